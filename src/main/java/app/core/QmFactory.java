package app.core;

import java.util.concurrent.Executor;

/**
 * Each get call builds a new EventScheduler, reading every provider again at that moment.
 */
public final class QmFactory implements Factory<EventScheduler> {
    private final DelayedProvider<Executor> executorProvider;
    private final DelayedProvider<StringResolver> stringResolverProvider;
    private final DelayedProvider<Settings> settingsProvider;
    private final DelayedProvider<Dispatcher> dispatcherProvider;
    private final DelayedProvider<Storage> storageProvider;

    public QmFactory(final DelayedProvider<Executor> executorProvider, final DelayedProvider<StringResolver> stringResolverProvider, final DelayedProvider<Settings> settingsProvider, final DelayedProvider<Dispatcher> dispatcherProvider, final DelayedProvider<Storage> storageProvider) {
        this.executorProvider = executorProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.settingsProvider = settingsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * Parameter names differ from the field names; the order of arguments is what matters and must
     * match the EventScheduler constructor.
     */
    public static EventScheduler newInstance(final Executor scheduler, final StringResolver mapping, final Settings settings, final Dispatcher taskCallback, final Storage allowedSchemes) {
        return new EventScheduler(scheduler, mapping, settings, taskCallback, allowedSchemes);
    }

    /**
     * Providers are stored unread, so nothing they supply is resolved until get is called.
     */
    public static QmFactory create(final DelayedProvider<Executor> scheduler, final DelayedProvider<StringResolver> mapping, final DelayedProvider<Settings> settings, final DelayedProvider<Dispatcher> taskCallback, final DelayedProvider<Storage> allowedSchemes) {
        return new QmFactory(scheduler, mapping, settings, taskCallback, allowedSchemes);
    }

    @Override
    public EventScheduler get() {
        return newInstance(executorProvider.get(), this.stringResolverProvider.get(), this.settingsProvider.get(), this.dispatcherProvider.get(), this.storageProvider.get());
    }
}
