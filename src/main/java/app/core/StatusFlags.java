package app.core;

/**
 * Reports whether a task is done or cancelled.
 */
public interface StatusFlags {

    /**
     * Reports whether the task is done and whether it was cancelled.
     */
    boolean isDone();

    boolean isCancelled();
}
