package app.core;

/**
 * Callback receiving one typed result.
 */
public interface ResultCallback2<R extends CallResult> {
    public abstract void onResult(R result);
}
