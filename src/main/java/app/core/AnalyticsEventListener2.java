package app.core;

import android.os.Bundle;

/**
 * Receives an event with its origin, name, parameters and timestamp.
 */
public interface AnalyticsEventListener2 {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
