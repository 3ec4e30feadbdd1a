package app.core;

import android.graphics.drawable.Drawable;

/**
 * Holds a drawable icon.
 */
public interface IconHolder {

    /**
     * Sets the icon.
     *
     * @param iconDrawable Icon drawable.
     */
    void setIcon(Drawable iconDrawable);


    /**
     * Returns the icon.
     *
     * @return Icon drawable.
     */
    Drawable getIcon();
}
