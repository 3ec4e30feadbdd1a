package app.core;

import android.graphics.Typeface;

/**
 * The typeface of the charts' labels and legends.
 */
public final class FontUtils {

    /**
     * Created once when the class loads and shared by every chart.
     */
    private static final Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);

    public static Typeface getTypeface() {
        return typeface;
    }
}
