package app.core;

/**
 * Told of each change of the monitoring service's state, and of the current one when added.
 */
public interface ServiceStateListener {
    /**
     * Receives the state now in force, ON or OFF.
     */
    void onStateChanged(ServiceState state);
}
