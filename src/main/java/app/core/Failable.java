package app.core;

/**
 * Supplies a failure cause.
 */
public abstract class Failable {

    protected Failable() {
    }

    /**
     * Subclasses return the cause of the failure.
     */
    protected abstract Throwable getThrowable();
}
