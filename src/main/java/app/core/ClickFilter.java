package app.core;

import android.os.SystemClock;

/**
 * Drops a second click on the same view id that comes within 500 ms of the first.
 */
public final class ClickFilter {

    private static int lastId;
    private static long lastTime;

    public static boolean isRepeatedClick(int id) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is monotonic, so a wall-clock change cannot block or pass a click.
        boolean repeated = id == lastId && now - lastTime < 500;
        // Every click, repeated or not, restarts the window, so steady fast tapping stays
        // filtered.
        lastId = id;
        lastTime = now;
        return repeated;
    }
}
