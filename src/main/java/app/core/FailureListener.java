package app.core;

/**
 * Callback that receives the exception which ended an operation.
 */
public interface FailureListener {
    /**
     * Called with the exception that caused a failure.
     *
     * @param e the exception that caused the failure.
     */
    void onFailure(Exception e);
}
