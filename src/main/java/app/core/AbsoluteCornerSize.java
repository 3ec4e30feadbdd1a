/*
 * Corner size that ignores the shape's bounds and always reports the radius fixed at construction;
 * two instances are equal when their radii compare equal with ==, and the hash comes from that
 * same boxed radius.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    private final float radius;

    public AbsoluteCornerSize(float radius) {
        this.radius = radius;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        }
        if (this.radius == ((AbsoluteCornerSize) obj).radius) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.radius)});
    }

    @Override
    public float getCornerSize(RectF rectF) {
        return this.radius;
    }
}
