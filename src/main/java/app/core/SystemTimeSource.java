package app.core;

/**
 * A time source that uses the system wall clock to deliver the current timestamp.
 */
public class SystemTimeSource implements TimeSource {

    @Override
    public long now() {
        // This is wall-clock time, so it can jump when the user or network changes the clock.
        return System.currentTimeMillis();
    }
}
