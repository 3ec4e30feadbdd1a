/*
 * Wraps android.util.Log with tags prefixed by "TRuntime." and checks Log.isLoggable before
 * logging. Below Android O the tag is cut to 23 characters, the limit older releases enforce.
 */
package app.core;

import android.os.Build;
import android.util.Log;

public final class TraceLog {
    /**
     * Suffix "NetworkScheduler" gives "TRuntime.NetworkScheduler", which is 25 characters; below O
     * it is cut to "TRuntime.NetworkSchedul".
     */
    private static String buildTag(String suffix) {
        String fullTag = "TRuntime." + suffix;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return prefixTag("TRuntime.", suffix);
        }
        return fullTag;
    }

    public static void debug(String tag, String format, Object arg) {
        String fullTag = buildTag(tag);
        // The check avoids the String.format cost when debug output is off.
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    public static void debugArgs(String tag, String format, Object... args) {
        String fullTag = buildTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, args));
        }
    }

    /**
     * Unlike the other levels, error logs format as the literal message without formatting and
     * attaches the throwable.
     */
    public static void error(String tag, String format, Throwable tr) {
        String fullTag = buildTag(tag);
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, format, tr);
        }
    }

    public static void info(String tag, String format, Object arg) {
        String fullTag = buildTag(tag);
        if (Log.isLoggable(fullTag, Log.INFO)) {
            Log.i(fullTag, String.format(format, arg));
        }
    }

    private static String prefixTag(String prefix, String suffix) {
        String tag = prefix + suffix;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static void warning(String tag, String format, Object arg) {
        String fullTag = buildTag(tag);
        if (Log.isLoggable(fullTag, Log.WARN)) {
            Log.w(fullTag, String.format(format, arg));
        }
    }
}
