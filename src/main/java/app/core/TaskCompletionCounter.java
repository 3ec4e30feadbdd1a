package app.core;

import java.util.concurrent.ExecutionException;

/**
 * Utility class for handling the counting of tasks results,
 * invoking the stated Task's success or failure accordingly
 */
final class TaskCompletionCounter<T> implements TaskOutcomeListener<T> {
    /**
     * Completion requires success + failure + cancel to equal this value exactly. With 0 tasks
     * nothing completes, because the check runs only after a notification.
     */
    private final int totalTasks;
    private final ResultTask taskResult;
    private final Object lock = new Object();
    private int cancelCount;
    private int failureCount;
    private int successCount;
    /**
     * Only the most recent failure is kept as the cause. The message still counts all of them, for
     * example "2 out of 3 underlying tasks failed".
     */
    private Exception failure;
    private boolean cancelled;


    public TaskCompletionCounter(int totalTasks, ResultTask taskResult) {
        this.totalTasks = totalTasks;
        this.taskResult = taskResult;
    }

    private final void checkCompletion() {
        // All tasks have received a notification of completion.
        if (successCount + failureCount + cancelCount == totalTasks) {
            // Give priority to notifying of underlying task failure.
            if (failure != null) {
                taskResult.setException(
                        new ExecutionException(
                                failureCount + " out of " + totalTasks + " underlying tasks failed", failure));
            } else if (cancelled) {
                taskResult.setCanceled();
            } else {
                taskResult.setResult(null);
            }
        }
    }

    /**
     * Invoked when one of the underlying tasks being counted was canceled
     */
    @Override
    public final void onCanceled() {
        // All counters change under one lock, so concurrent callbacks cannot both see the final
        // count.
        synchronized (lock) {
            cancelCount++;
            cancelled = true;
            checkCompletion();
        }
    }

    /**
     * Invoked when one of the underlying tasks being counted has successfully completed
     *
     * @param result the object provided by the underlying Task in its completion
     */
    @Override
    public final void onSuccess(T result) {
        synchronized (lock) {
            successCount++;
            checkCompletion();
        }
    }

    /**
     * Invoked when one of the underlying tasks being counted has a failure
     *
     * @param e the {@link Exception} provided by the underlying Task in its completion
     */
    @Override
    public final void onFailure(Exception e) {
        synchronized (lock) {
            failureCount++;
            failure = e;
            checkCompletion();
        }
    }
}
