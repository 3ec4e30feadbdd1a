package app.core;

/**
 * Registers an AnalyticsEventListener on the bus as soon as it is constructed.
 */
public final class CallbackRegistrar {
    private Options.Builder callback;
    private AnalyticsEventListener listener;
    private EventBus registrar;

    public CallbackRegistrar(EventBus registrar, Options.Builder callback) {
        this.callback = callback;
        this.registrar = registrar;
        this.listener = new AnalyticsEventListener(this);
        // Registration runs in the constructor, after the fields are set.
        this.registrar.register(this.listener);
    }

    static Options.Builder getCallback(CallbackRegistrar callbackRegistrar) {
        return callbackRegistrar.callback;
    }
}
