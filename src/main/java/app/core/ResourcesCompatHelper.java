package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

@SuppressLint("RestrictedAPI")
public final class ResourcesCompatHelper {


    /**
     * Delegates to ContextCompat. id must be a color resource id resolvable in context.
     */
    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        // id is a drawable resource id, resolved against the given context.
        return androidx.appcompat.widget.ResourceManagerInternal.get().getDrawable(context, id);
    }
}
