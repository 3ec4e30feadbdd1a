package app.core;

import com.google.android.gms.common.api.Status;

/**
 * Helper methods for Task<T> API
 */
public class TaskResultHelper {

    /**
     * Finishes task setting result or error.
     *  @param <ResultT> The result type of the completion source.
     * @param status    Status of result
     * @param result    Result or null
     */
    public static <ResultT> void completeTask(
            Status status, ResultT result, ResultCompletionSource<ResultT> completionSource) {
        // On failure the result argument is ignored, so it may be null. The status is turned into
        // an exception instead.
        if(status.isSuccess()) {
            completionSource.setResult(result);
        } else {
            completionSource.setException(StatusExceptions.fromStatus(status));
        }
    }
}
