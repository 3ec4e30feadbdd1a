package app.core;

import android.view.View;

/**
 * Lambda-friendly consumer that applies an action to a view.
 */
public interface ViewAction {
    /**
     * Has a single abstract method, so a lambda or method reference fits.
     */
    void apply(View view);
}
