package app.core;

import android.os.SystemClock;

/**
 * Time source based on {@link SystemClock#elapsedRealtime()}: milliseconds since boot,
 * not affected by changes of the system time.
 */
public class ElapsedRealtimeClock implements TimeSource {

    @Override
    public long getTimeMillis() {
        // Keeps counting through deep sleep, so intervals include sleep time.
        return SystemClock.elapsedRealtime();
    }
}
