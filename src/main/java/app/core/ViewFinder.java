package app.core;

import android.view.View;

/**
 * Looks up a child view for the generated-style binding classes, which check the result for null.
 */
public final class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View rootView, int id) {
        // Unchecked cast: a wrong T throws ClassCastException at the caller, not here.
        return (T) rootView.findViewById(id);
    }
}
