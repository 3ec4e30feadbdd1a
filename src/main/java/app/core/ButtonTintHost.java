package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Exposes the support button tint list and tint mode.
 */
public interface ButtonTintHost {

    /**
     * Tint list and mode applied to the button drawable. Getters return the current values.
     */
    ColorStateList getSupportButtonTintList();

    void setSupportButtonTintList(ColorStateList tint);

    void setSupportButtonTintMode(PorterDuff.Mode tintMode);

    PorterDuff.Mode getSupportButtonTintMode();
}
