/*
 * Compares the caller's Looper with the main Looper; threads without a Looper give false.
 */
package app.core;

import android.os.Looper;

public final class ThreadUtils {
    public static boolean isMainThread() {
        return (Looper.getMainLooper() == Looper.myLooper());
    }
}
