/*
 * Contract for a widget that exposes its icon and view, reports its attached and selected state,
 * and takes padding and size.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

interface WidgetHost {
    Drawable getIcon();
    View getView();
    boolean isAttached();
    boolean isSelected();

    void setPadding(int left, int top, int right, int bottom);
    void setSize(int width, int height);
}
