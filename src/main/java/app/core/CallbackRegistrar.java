/*
 * Holds an Options.Builder and, on construction, creates an AnalyticsEventListener bound to itself
 * and registers it on the given EventBus; the static getter gives package code the stored builder.
 */
package app.core;

public final class CallbackRegistrar {
    private Options.Builder callback;
    private AnalyticsEventListener listener;
    private EventBus eventBus;

    public CallbackRegistrar(EventBus eventBus, Options.Builder callback) {
        this.callback = callback;
        this.eventBus = eventBus;
        this.listener = new AnalyticsEventListener(this);
        this.eventBus.register(this.listener);
    }

    static Options.Builder getCallback(CallbackRegistrar callbackRegistrar) {
        return callbackRegistrar.callback;
    }
}
