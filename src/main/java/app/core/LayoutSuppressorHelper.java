/*
 * Turns layout suppression on or off for a ViewGroup. From API 29 it calls suppressLayout
 * directly. Below that it makes a guarded call that, after the first NoSuchMethodError, stops
 * trying for the rest of the process.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewGroup;

class LayoutSuppressorHelper {
    /**
     * Static and never set back to true, so a single failure turns off every later attempt on
     * older platforms.
     */
    private static boolean suppressLayoutAvailable = true;

    static void setSuppressLayout(final ViewGroup viewGroup, final boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) viewGroup.suppressLayout(suppress);
        else setSuppressLayoutSafe(viewGroup, suppress);
    }

    static ViewGroupHandle create(final ViewGroup viewGroup) {
        return new ViewGroupHandleImpl(viewGroup);
    }

    @SuppressLint("NewApi")
    private static void setSuppressLayoutSafe(final ViewGroup viewGroup, final boolean suppress) {
        if (suppressLayoutAvailable) {
            try {
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError noSuchMethodError) {
                // The method is missing on this platform; stop trying to call it.
                suppressLayoutAvailable = false;
            }
        }
    }
}
