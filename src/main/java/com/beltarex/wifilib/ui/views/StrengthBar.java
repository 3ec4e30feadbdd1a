/*
 * Text bar that shows a name over a layered background whose fifth layer is tinted and given a
 * drawable level. signalLevel turns an RSSI into a level from 0 to 9999, and levelToColor turns
 * such a level into a red-to-green color. Both produce values that updateBar accepts.
 */
package com.beltarex.wifilib.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.wifi.WifiManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.beltarex.wifimonitoringpro.R;

public class StrengthBar extends AppCompatTextView {
    public StrengthBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public static int signalLevel(int rssi) {
        return WifiManager.calculateSignalLevel(rssi, 10000);
    }

    /**
     * The product is cast to int before the integer division, so the hue is a whole degree. For
     * example, level 5000 gives 600000 / 10000 = 60, which is yellow.
     */
    public static int levelToColor(int level) {
        //max = 10000, hue goes from red (0) to green (120)
        return Color.HSVToColor(new float[]{(int)(level * 120f) / 10000, 1, 1});
    }

    public void updateBar(String name, int color, int value) {
        setText(name);

        LayerDrawable fill = (LayerDrawable) getBackground();
        Drawable drawFill = fill.getDrawable(4);
        drawFill.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        // Drawable levels run from 0 to 10000, the same scale signalLevel uses.
        drawFill.setLevel(value);
        drawableStateChanged();
    }

    public StrengthBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.widget_strength_bar);
    }
}
