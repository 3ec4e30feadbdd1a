/*
 * Builds EventScheduler instances from five dependencies that are held as providers, so nothing is
 * fetched when the factory is constructed. create and the constructor are two equivalent ways to
 * build the factory. get resolves every provider at call time and passes the values to
 * newInstance, the shared path that turns already-resolved values into an EventScheduler.
 */
package app.core;

import java.util.concurrent.Executor;

public final class EventSchedulerFactory implements Factory<EventScheduler> {
    private final DelayedProvider<Executor> executorProvider;
    private final DelayedProvider<StringResolver> stringResolverProvider;
    private final DelayedProvider<Settings> settingsProvider;
    private final DelayedProvider<Dispatcher> dispatcherProvider;
    private final DelayedProvider<Storage> storageProvider;

    public EventSchedulerFactory(final DelayedProvider<Executor> executorProvider, final DelayedProvider<StringResolver> stringResolverProvider, final DelayedProvider<Settings> settingsProvider, final DelayedProvider<Dispatcher> dispatcherProvider, final DelayedProvider<Storage> storageProvider) {
        this.executorProvider = executorProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.settingsProvider = settingsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * The order of arguments must match the EventScheduler constructor.
     */
    public static EventScheduler newInstance(final Executor executor, final StringResolver stringResolver, final Settings settings, final Dispatcher dispatcher, final Storage storage) {
        return new EventScheduler(executor, stringResolver, settings, dispatcher, storage);
    }

    public static EventSchedulerFactory create(final DelayedProvider<Executor> executorProvider, final DelayedProvider<StringResolver> stringResolverProvider, final DelayedProvider<Settings> settingsProvider, final DelayedProvider<Dispatcher> dispatcherProvider, final DelayedProvider<Storage> storageProvider) {
        return new EventSchedulerFactory(executorProvider, stringResolverProvider, settingsProvider, dispatcherProvider, storageProvider);
    }

    @Override
    public EventScheduler get() {
        // Each call fetches all five values again and constructs a fresh EventScheduler, so
        // callers that want one shared scheduler must keep the result themselves.
        return newInstance(executorProvider.get(), this.stringResolverProvider.get(), this.settingsProvider.get(), this.dispatcherProvider.get(), this.storageProvider.get());
    }
}
