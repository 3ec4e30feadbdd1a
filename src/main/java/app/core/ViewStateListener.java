/*
 * Callbacks for when a view is attached, detached or recycled.
 */
package app.core;

import android.view.View;

public interface ViewStateListener {
    void onViewAttached(View view);
    void onViewDetached(View view);
    void onViewRecycled(View view);
}
