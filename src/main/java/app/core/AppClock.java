package app.core;

/**
 * Time origin of the chart x axes, which count seconds from it; the axis formatters add it back
 * to show the clock time. x stays small enough for float precision.
 */
public final class AppClock {

    /**
     * Milliseconds since the epoch, fixed when the class is first used.
     */
    public static final long startTime = System.currentTimeMillis();
}
