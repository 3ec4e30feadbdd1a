package app.core;

/**
 * A source of periodic data for a screen.
 */
public interface DataSource {

    /**
     * Receives each new set of data on the main thread.
     */
    interface DataListener<T> {
        /**
         * Called on the main thread, so views may be updated directly.
         */
        void onDataUpdated(T data);
    }
}
