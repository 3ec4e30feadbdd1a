/*
 * Declares a client telemetry Feature at version 1 and a one-element array listing it.
 */
package app.core;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature clientTelemetry = new Feature("CLIENT_TELEMETRY", 1L);

    public static final Feature[] features = {
            TelemetryFeatures.clientTelemetry
    };
}
