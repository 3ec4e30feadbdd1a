/*
 * Callback that receives a single AvailabilityResult.
 */
package app.core;

public interface ResultCallback {
    public void accept(AvailabilityResult result);
}
