package app.core;

import android.os.Bundle;

/**
 * Event listener that forwards events with registered names to the registry's callback.
 */
final class EventReceiver implements EventBus.EventListener {

    private final CallbackRegistry eventSource;

    public EventReceiver(CallbackRegistry registry) {
        this.eventSource = registry;
    }

    @Override
    public final void onEvent(String eventName, String data, Bundle params, long timestamp) {
        // Matching uses the data argument, not eventName; names not in the registry are dropped.
        if (!eventSource.registeredNames.contains(data)) return;

        final Bundle rawData = new Bundle();
        // The mapped name goes under the key "events" and is delivered with message code 2.
        rawData.putString("events", EventNameMapper.map(data));
        CallbackRegistry.getCallback(eventSource).onMessageTriggered(2, rawData);
    }
}
