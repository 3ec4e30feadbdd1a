/*
 * Holds an Options.Builder, a set of registered names and an EventReceiver. The registry creates
 * that receiver for itself and adds it to the given event bus during construction.
 */
package app.core;

import java.util.HashSet;
import java.util.Set;

public final class CallbackRegistry {
    Set<String> registeredNames;
    private Options.Builder callback;
    private EventBus eventBus;
    private EventReceiver receiver;

    public CallbackRegistry(EventBus eventBus, Options.Builder callback) {
        this.callback = callback;
        this.eventBus = eventBus;
        this.receiver = new EventReceiver(this);
        this.eventBus.addReceiver(this.receiver);
        // The set is created after the receiver has joined the bus.
        this.registeredNames = new HashSet<>();
    }

    /**
     * Static accessor that reads the private builder of a given registry.
     */
    static Options.Builder getCallback(CallbackRegistry registry) {
        return registry.callback;
    }
}
