/*
 * Schedules events asynchronously. send hands the work to the executor and returns at once.
 * scheduleEvent then resolves the context's backend by name, transforms the event with it, and,
 * inside runSynchronized, persists it and calls uploader.schedule with the context and 1. The
 * callback receives null on success, or the exception when the backend is missing or a step
 * throws.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventScheduler implements Scheduler {
    /**
     * Log records appear under EventRuntime's class name, not under this class's name.
     */
    private static final Logger LOG = Logger.getLogger(EventRuntime.class.getName());
    private final Executor executor;
    private final StringResolver transportRegistry;
    private final Settings uploader;
    private final Dispatcher eventStore;
    private final Storage workScheduler;

    public EventScheduler(Executor executor, StringResolver transportRegistry, Settings uploader, Dispatcher eventStore, Storage workScheduler) {
        this.executor = executor;
        this.transportRegistry = transportRegistry;
        this.uploader = uploader;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }

    @Override
    public void send(EventContext transportContext,
                     Event event,
                     ScheduleCallback callback) {
        // The callback runs later on whatever thread the executor uses, so scheduling may not be
        // finished when send returns.
        executor.execute(() -> scheduleEvent(transportContext, callback, event));
    }

    private void scheduleEvent(EventContext transportContext, ScheduleCallback callback, Event event) {
        try {
            Backend backend = this.transportRegistry.resolve(transportContext.getBackendName());
            // A missing backend is reported to the callback as IllegalArgumentException, and
            // nothing is stored.
            if(backend == null) {
                String message = String.format("Transport backend '%s' is not registered",
                        transportContext.getBackendName());
                LOG.warning(message);
                callback.onScheduled(new IllegalArgumentException(message));
            } else {
                Event transformedEvent = backend.transform(event);
                // Persisting and the upload scheduling call run together inside runSynchronized.
                // The success callback fires only after that call returns.
                this.workScheduler.runSynchronized(() -> this.persistEvent(transportContext, transformedEvent));
                callback.onScheduled(null);
            }
        } catch (Exception e) {
            LOG.warning("Error scheduling event " + e.getMessage());
            callback.onScheduled(e);
        }
    }

    private Object persistEvent(EventContext transportContext, Event event) {
        this.eventStore.persist(transportContext, event);
        this.uploader.schedule(transportContext, 1);
        return null;
    }
}
