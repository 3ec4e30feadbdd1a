/*
 * Checks that a context and a throwable were given, then returns false; a failed check is logged
 * rather than thrown, so every path returns false.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

public final class CrashReporter {

    private static final String[] IGNORED_PACKAGE_PREFIXES =
            new String[]{"android.", "com.android.", "dalvik.", "java.", "javax."};

    public static boolean reportToDropBox(Context context, final Throwable throwable) {
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(throwable);
            return false;
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
            return false;
        }
    }
}
