package app.core;

/**
 * Callback that receives a {@link ResultCallback3}.
 *
 * @param <TResult> The type of the result
 */
public interface CompletionCallback<TResult> {
    /**
     * Receives the wrapping ResultCallback3, not a bare TResult value.
     */
    void onResult(ResultCallback3<TResult> result);
}
