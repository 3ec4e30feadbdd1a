/*
 * Completion listener that acts only on canceled tasks, running CanceledCallbackRunnable on the
 * given executor unless the stored callback is null; the lock guards that null check and is
 * exposed, with the callback, through the static accessors.
 */
package app.core;

import java.util.concurrent.Executor;

final class ExecutorCallback implements TaskCompletionListener {
    private CancelListener callback;
    private final Executor executor;
    private final Object lock = new Object();

    public ExecutorCallback(Executor executor, CancelListener callback) {
        this.executor = executor;
        this.callback = callback;
    }

    static CancelListener getCallback(ExecutorCallback target) {
        return target.callback;
    }

    static Object getLock(ExecutorCallback target) {
        return target.lock;
    }

    @Override
    public final void onComplete(ResultTask task) {
        if (task.isCanceled()) {
            synchronized (this.lock) {
                if (this.callback == null) {
                    return;
                }
            }
            this.executor.execute(new CanceledCallbackRunnable(this));
        }
    }
}
