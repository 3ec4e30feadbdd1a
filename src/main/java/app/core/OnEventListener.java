/*
 * Callback receiving one event with its origin, name, parameter bundle and timestamp.
 */
package app.core;

import android.os.Bundle;

public interface OnEventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
