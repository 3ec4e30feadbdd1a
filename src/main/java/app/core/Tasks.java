package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Helper for creating and awaiting {@link Result} operations.
 */

public final class Tasks {

    /**
     * Creates an already completed {@link Result} with the given result.
     *
     * @param result the result value to initialize the {@link Result} with.
     */
    public static <ResultT> Result<ResultT> forResult(ResultT result) {
        TaskSource<ResultT> taskImpl = new TaskSource<ResultT>();
        // The returned result is already complete with this value.
        taskImpl.setResult(result);
        return taskImpl;
    }

    /**
     * Creates an already completed {@link Result} with the given exception.
     *
     * @param exception the exception to initialize the {@link Result} with.
     */
    public static <ResultT> Result<ResultT> forException(Exception exception) {
        TaskSource<ResultT> taskImpl = new TaskSource<ResultT>();
        taskImpl.setException(exception);
        return taskImpl;
    }

    private static <T> void attachWaiter(Result<T> task, CompletionListener waiter) {
        Executor executor = TaskExecutors.serialExecutor;
        // The waiter is registered for success, failure and cancellation, so any outcome releases
        // it.
        task.addOnSuccessListener(executor, waiter);
        task.addOnFailureListener(executor, waiter);
        task.addOnCanceledListener(executor, waiter);
    }

    /**
     * Returns the result of a successful task, or throws its exception wrapped.
     */
    private static <T> T getResult(Result<T> task) throws ExecutionException {
        // Meant for a completed task. A task that is not successful, including one still running,
        // goes to the throw path.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    /**
     * Blocks the current thread and waits for a {@link Result} to complete.
     *
     * <p>If the task is unsuccessful, the exception will be wrapped in an {@link
     * java.util.concurrent.ExecutionException}.
     *
     * @throws ExecutionException thrown if the task has completed unsuccessful.
     * @throws InterruptedException if the current thread was interrupted while waiting
     */
    public static <ResultT> ResultT await(Result<ResultT> task)
            throws InterruptedException, ExecutionException {
        Preconditions3.requireNonNull(task, "Task must not be null");

        // A task that is already complete returns without attaching listeners or blocking.
        if (task.isComplete()) {
            return getResult(task);
        }

        CompletionWaiter waiter = new CompletionWaiter(null);
        attachWaiter(task, waiter);
        // Blocks until a listener fires. An interrupt while waiting surfaces as
        // InterruptedException.
        waiter.await();
        // Reads the outcome only after the waiter is released.
        return getResult(task);
    }
}
