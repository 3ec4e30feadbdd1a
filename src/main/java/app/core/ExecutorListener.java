/*
 * Forwards successful results to a SuccessCallback on a given Executor. onResult ignores failed
 * results, checks under the lock that a listener is set, and then submits a ResultRunnable
 * carrying this object and the result; the static accessors give package code the lock and
 * listener.
 */
package app.core;

import java.util.concurrent.Executor;

final class ExecutorListener implements OnResultListener {
    private final Executor executor;
    private final SuccessCallback listener;
    private final Object lock = new Object();

    public ExecutorListener(Executor executor, SuccessCallback listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static Object getLock(ExecutorListener executorListener) {
        return executorListener.lock;
    }

    static SuccessCallback getListener(ExecutorListener executorListener) {
        return executorListener.listener;
    }

    @Override
    public final void onResult(Result result) {
        if (result.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }

            // Submitted after leaving the synchronized block, so the lock is not held while the
            // executor accepts the task.
            this.executor.execute(new ResultRunnable(this, result));
        }
    }
}
