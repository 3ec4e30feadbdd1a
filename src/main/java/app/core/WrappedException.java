/*
 * ChainedException subtype built only from a cause, with no message of its own.
 */
package app.core;

public class WrappedException extends ChainedException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
