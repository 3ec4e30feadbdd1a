package app.core;

/**
 * Receives results, optionally together with a status.
 */
public interface ResultCallbackHandler<T> {

    void notifyResult(TaskResult<T> result);

    /**
     * Delivers a result together with its status.
     */
    void notifyResultWithStatus(TaskResult<T> result, ResultStatus status);
}
