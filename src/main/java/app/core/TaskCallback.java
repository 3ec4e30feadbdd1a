package app.core;

/**
 * Interface to be implemented by callbacks that process the result of a task.
 */
public interface TaskCallback<ResultT> {
    /**
     * Called once the task finishes, with its result wrapped in Result.
     */
    void onComplete(Result<ResultT> res);
}
