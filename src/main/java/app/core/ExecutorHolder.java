package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The process-wide background executor and a handler on the main thread.
 */
public final class ExecutorHolder {

    /**
     * Runs each task on a pooled background thread; tasks may run at the same time.
     */
    public static final Executor executor = Executors.newCachedThreadPool();

    /**
     * For posting UI work back to the main thread after background tasks.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * No instances; only the static fields are used.
     */
    private ExecutorHolder() {
    }
}
