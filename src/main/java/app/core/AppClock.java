package app.core;

import java.util.TimeZone;

/**
 * Time origin of the chart x axes, which count seconds from it. The axis formatters show an x
 * value as the epoch time x seconds in the default zone, so the origin is set where that reads as
 * the clock time: the start of the current day, shifted by the zone's offset now against its
 * offset in 1970. x stays below a few days, small enough for float precision.
 */
public final class AppClock {

    /**
     * Milliseconds since the epoch, fixed when the class is first used.
     */
    public static final long startTime;

    static {
        long now = System.currentTimeMillis();
        TimeZone zone = TimeZone.getDefault();
        startTime = now - (now + zone.getOffset(now) - zone.getOffset(0)) % 86_400_000L;
    }
}
