package app.core;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Base class for workers that repeatedly run a task on a background thread.
 *
 * @param <T> the result type
 */
public abstract class PeriodicWorker<T> {

    public interface DataListener<T> {
        void onDataUpdate(T result);
    }

    public abstract class PeriodicTask implements Runnable {

        /**
         * Cleared by stop so that an in-flight run does not schedule itself again.
         */
        private volatile boolean running = true;

        public abstract T compute();

        private void deliver(T result) {
            if (listener != null) {
                listener.onDataUpdate(result);
            }
        }

        @Override
        public void run() {
            // schedule the next run before computing this one
            if (running) {
                // Scheduling happens first, so runs start intervalMs apart regardless of how long
                // compute takes.
                handler.postDelayed(this, intervalMs);
            }

            // compute runs on the background thread. The listener is always called on the
            // mainHandler thread.
            T result = compute();
            mainHandler.post(() -> deliver(result));
        }

        void setRunning(boolean running) {
            this.running = running;
        }
    }

    private final String threadName;
    private final int intervalMs;

    /**
     * The no-arg Handler binds to the looper of the thread that constructs the worker, which must
     * have one.
     */
    private final Handler mainHandler = new Handler();
    private Handler handler;
    private PeriodicTask task;
    private DataListener<T> listener;

    protected PeriodicWorker(String threadName, int intervalMs) {
        this.threadName = threadName;
        this.intervalMs = intervalMs;
    }

    /**
     * Creates the periodic task; called from {@link #start()}.
     */
    protected abstract PeriodicTask createTask();

    /**
     * Sets the listener notified with results on the main thread. First call wins.
     */
    public void setListener(DataListener<T> listener) {
        // Later calls are ignored until clearListener resets the listener.
        if (this.listener == null) {
            this.listener = listener;
        }
    }

    /**
     * Stops the worker: cancels the task and quits its thread.
     */
    public void stop() {
        // stop needs a prior start, because task and handler are set only there.
        task.setRunning(false);
        handler.removeCallbacks(task);
        task = null;
        // The quit is posted rather than called directly, so it runs after any run already
        // executing. quitSafely still lets earlier messages finish.
        handler.post(this::quitThread);
    }

    /**
     * Starts the worker: spawns a background thread and schedules the task.
     */
    public void start() {
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        handler = new Handler(thread.getLooper());

        task = createTask();
        task.setRunning(true);
        // The first run happens immediately, and each later run happens intervalMs after the
        // previous one started.
        handler.post(task);
    }

    private void quitThread() {
        handler.getLooper().quitSafely();
    }

    /**
     * Removes the listener.
     */
    public void clearListener() {
        if (listener != null) {
            listener = null;
        }
    }
}
