/*
 * Plain view whose background is the widget_color_view layer drawable, set when it is built;
 * setColor tints only the first layer of that drawable with a given color and asks the view to
 * refresh it.
 */
package com.beltarex.wifilib.ui.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.beltarex.wifimonitoringpro.R;

public class ColorView extends View {
    public ColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setColor(int color) {
        // Relies on the background still being the layer drawable set in the constructor; any
        // other background type makes this cast throw.
        LayerDrawable fill = (LayerDrawable) getBackground();
        Drawable drawFill = fill.getDrawable(0);
        // MULTIPLY scales each channel of layer 0 by the color, so white areas take the color
        // exactly and darker areas stay darker.
        drawFill.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));

        drawableStateChanged();
    }

    public ColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.widget_color_view);
    }
}
