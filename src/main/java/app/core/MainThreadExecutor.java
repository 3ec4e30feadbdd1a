package app.core;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Main thread executor that runs a task through a main thread Handler.
 */
public enum MainThreadExecutor implements Executor {
    INSTANCE;

    /**
     * Bound to the main looper, so posted tasks run on the UI thread whatever thread calls
     * execute.
     */
    @SuppressLint("ThreadPoolCreation") private static final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // Runs the command asynchronously on a later loop pass, even when execute is called from
        // the main thread.
        mainThreadHandler.post(command);
    }
}
