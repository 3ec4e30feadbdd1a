/*
 * Receives a finished call's result, typed to a CallResult subtype.
 */
package app.core;

public interface CallResultCallback<R extends CallResult> {
    public abstract void onResult(R result);
}
