package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

/**
 * Every hook is a no-op by default: drawables and colours return null and text passes through
 * unchanged. Subclasses override only what they need.
 */
public abstract class DrawableProvider implements Parcelable {
    public Drawable createDrawable(Context paramContext, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean1, boolean paramBoolean2)
    {
        return null;
    }
    public CharSequence transformText(Context paramContext, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean1, boolean paramBoolean2, CharSequence paramCharSequence)
    {
        // The text is returned as given, with no transformation.
        return paramCharSequence;
    }

    public Drawable loadDrawable(Context paramContext, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean1, boolean paramBoolean2)
    {
        return null;
    }
    public Drawable createTintDrawable(Context paramContext, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean1, boolean paramBoolean2)
    {
        return null;
    }
    /**
     * Releases nothing by default.
     */
    public void release(Context paramContext) {}
    public ColorStateList getColorStateList(Context paramContext, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean1, boolean paramBoolean2)
    {
        return null;
    }


    public Drawable getStateDrawable(Context paramContext, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean1, boolean paramBoolean2)
    {
        return null;
    }
}
