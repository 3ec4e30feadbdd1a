/*
 * Checked exception that wraps another throwable as its cause, taking its message from the cause's
 * toString.
 */
package app.core;

public final class WrappedCheckedException extends Exception {
    public WrappedCheckedException(Throwable thrown) {
        super(thrown);
    }
}
