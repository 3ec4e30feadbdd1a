package app.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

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
            Status status, ResultT result, com.google.android.gms.tasks.TaskCompletionSource<ResultT> completionSource) {
        // On failure the result argument is ignored, so it may be null. The status is turned into
        // an exception instead.
        if(status.isSuccess()) {
            completionSource.setResult(result);
        } else {
            completionSource.setException(ApiExceptionUtil.fromStatus(status));
        }
    }
}
