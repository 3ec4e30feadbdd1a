/*
 * Implements ViewStateListener with empty attach and recycle callbacks, so neither event has any
 * effect.
 */
package app.core;

import android.view.View;

public class EmptyViewListener implements ViewStateListener {
    @Override // app.core.ViewStateListener
    public void onViewAttached(View view) {
    }

    @Override // app.core.ViewStateListener
    public void onViewRecycled(View view) {
    }
}
