/*
 * Offers a Parcelable base class with overridable hooks for drawables, tint, color states and
 * text, each taking a context, three ints and two flags. Every default here does nothing: the
 * drawable and color methods return null, transformText returns its input unchanged, and release
 * is empty. Subclasses therefore override only the hooks they need.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

/**
 * Kept abstract because describeContents and writeToParcel from Parcelable are not implemented
 * here and fall to subclasses.
 */
public abstract class DrawableProvider implements Parcelable {
    public Drawable createDrawable(Context context, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean1, boolean paramBoolean2)
    {
        return null;
    }
    public CharSequence transformText(Context context, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean1, boolean paramBoolean2, CharSequence text)
    {
        return text;
    }

    public Drawable loadDrawable(Context context, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean1, boolean paramBoolean2)
    {
        return null;
    }
    public Drawable createTintDrawable(Context context, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean1, boolean paramBoolean2)
    {
        return null;
    }
    public void release(Context context) {}
    public ColorStateList getColorStateList(Context context, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean1, boolean paramBoolean2)
    {
        return null;
    }


    public Drawable getStateDrawable(Context context, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean1, boolean paramBoolean2)
    {
        return null;
    }
}
