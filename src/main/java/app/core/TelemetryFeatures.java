package app.core;

public final class TelemetryFeatures {
    /**
     * Feature name and version 1 for client telemetry.
     */
    public static final ApiFeature clientTelemetry = new ApiFeature("CLIENT_TELEMETRY", 1L);

    public static final ApiFeature[] features = {
            TelemetryFeatures.clientTelemetry
    };
}
