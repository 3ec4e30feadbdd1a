/*
 * Converts milliseconds to whole seconds, passing -1 through unchanged.
 */
package app.core;

public final class TimeUnits {
    public static int toSeconds(int millis) {
        if (millis == -1) return -1;
        // Integer division truncates, so 1999 gives 1 and -1500 gives -1.
        return millis / 1000;
    }
}
