/*
 * Measures a rectangle as a fixed fraction of its shorter side. Equality and the hash depend only
 * on that fraction.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class ScaleRatio implements RectMeasure {
    private static float minSide(RectF rect) {
        return Math.min(rect.width(), rect.height());
    }

    private final float scale;

    public ScaleRatio(float scale) { this.scale = scale; }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ScaleRatio)) {
            return false;
        } else {
            ScaleRatio other = (ScaleRatio) object;
            return this.scale == other.scale;
        }
    }

    @Override
    public float apply(RectF parentRect) {
        // For example, scale 0.5 on a 200 by 100 rectangle gives 0.5 × 100 = 50.
        return scale * minSide(parentRect);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.scale});
    }
}
