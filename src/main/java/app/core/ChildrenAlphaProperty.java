/*
 * Gives a ViewGroup one alpha value that animation code can read and write. Setting it applies the
 * value to every current child and keeps it in a view tag; children added later are not changed.
 */
package app.core;

import android.util.Property;
import android.view.ViewGroup;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    private ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup viewGroup) {
        Float alpha = (Float) viewGroup.getTag(TagKeys.CHILDREN_ALPHA_TAG);
        // Reads as fully opaque (1) until a value has been set.
        return alpha != null ? alpha : 1f;
    }

    @Override
    public void set(ViewGroup viewGroup, Float alpha) {
        // The value is unboxed, so it must not be null.
        viewGroup.setTag(TagKeys.CHILDREN_ALPHA_TAG, alpha.floatValue());
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(alpha.floatValue());
        }
    }
}
