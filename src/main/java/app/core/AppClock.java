package app.core;

/**
 * Time origin of the chart x axes, which count seconds from it.
 */
public final class AppClock {

    /**
     * Milliseconds since the epoch, taken when the class is first used.
     */
    public static final long startTime = System.currentTimeMillis();
}
