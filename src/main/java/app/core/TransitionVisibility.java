/*
 * Sets a view's visibility through the platform's transition-visibility method, except on API 28,
 * where the base class does it.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

class TransitionVisibility extends VisibilityBase {

    /**
     * Static, so once any instance finds the method missing, every instance skips the call from
     * then on.
     */
    private static boolean transitionVisibilitySupported = true;

    @Override
    @SuppressLint("NewApi")
    public void setVisibility(View view, int visibility) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            super.setVisibility(view, visibility);
        } else if (transitionVisibilitySupported) {
            // Stop trying once the platform method turns out to be missing
            try {
                view.setTransitionVisibility(visibility);
            } catch (NoSuchMethodError e) {
                transitionVisibilitySupported = false;
            }
        }
    }
}
