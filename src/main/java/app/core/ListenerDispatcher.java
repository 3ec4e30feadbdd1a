/*
 * Receives results and wraps each one in a DispatchTask that runs on the given executor, so the
 * work runs on the executor's thread rather than the caller's. Static accessors expose the lock
 * and the observer to other code in the package.
 */
package app.core;

import java.util.concurrent.Executor;

final class ListenerDispatcher implements OnResultListener {
    private final Object lock = new Object();
    private final Executor executor;
    private final TaskCallback observer;

    public ListenerDispatcher(final Executor executor, final TaskCallback callback) {
        this.executor = executor;
        this.observer = callback;
    }

    static Object getLock(final ListenerDispatcher dispatcher) {
        return dispatcher.lock;
    }

    static TaskCallback getObserver(final ListenerDispatcher dispatcher) {
        return dispatcher.observer;
    }

    @Override
    public final void onResult(final Result result) {
        // The observer is checked under the lock, and nothing is dispatched when no observer is
        // set.
        synchronized (this.lock) {
            if (this.observer == null) {
                return;
            }
        }

        // The task is submitted outside the lock, so a slow or blocking executor does not hold the
        // lock.
        this.executor.execute(new DispatchTask(this, result));
    }
}
