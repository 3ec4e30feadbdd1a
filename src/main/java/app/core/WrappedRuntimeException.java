/*
 * Unchecked exception that wraps a throwable as its cause, taking its message from the cause's
 * toString.
 */
package app.core;

public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }
}
