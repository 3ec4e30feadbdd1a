package app.core;

/**
 * Whether the monitoring service runs; MonitoringApplication keeps the current value.
 */
public enum ServiceState {
    /**
     * SignalHistory keeps scanning only while the state is ON.
     */
    ON,
    OFF
}
