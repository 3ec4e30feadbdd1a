package app.core;

import android.os.Bundle;

/**
 * Event listener that forwards events with registered names to the registry's callback.
 */
final class EventReceiver implements EventBus.EventListener {

    private final CallbackRegistry registry;

    public EventReceiver(CallbackRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        // Names not in the registry are dropped; the origin is not looked at.
        if (!registry.registeredNames.contains(name)) return;

        final Bundle rawData = new Bundle();
        // The mapped name goes under the key "events" and is delivered with message code 2.
        rawData.putString("events", EventNameMapper.map(name));
        CallbackRegistry.getCallback(registry).onMessageTriggered(2, rawData);
    }
}
