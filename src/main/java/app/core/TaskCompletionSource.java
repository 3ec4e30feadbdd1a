/*
 * Producer side of a ResultTask: it owns one task, forwards each set or trySet call to it, and
 * getTask returns that same task for consumers to observe.
 */
package app.core;

public class TaskCompletionSource<TResult> {
    private final ResultTaskImpl<TResult> task = new ResultTaskImpl<>();

    public boolean trySetResult(TResult result) {
        return this.task.trySetResult(result);
    }

    public void setResult(TResult result) {
        this.task.setResult(result);
    }

    public boolean trySetException(Exception exception) {
        return this.task.trySetException(exception);
    }

    public ResultTask<TResult> getTask() {
        return this.task;
    }

    public void setException(Exception exception) {
        this.task.setException(exception);
    }
}
