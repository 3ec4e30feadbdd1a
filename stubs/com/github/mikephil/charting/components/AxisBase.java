package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

/*
 * A small stand-in for MPAndroidChart, which is not served to this build: only the classes and
 * members the program calls. An axis: its range (fixed by setAxisMinimum/Maximum, else taken from
 * the data), its label positions (mEntries), their formatter and the colours and typeface of its
 * labels and grid lines.
 */
public abstract class AxisBase {

    /**
     * The values that get a label and a grid line, as the chart last computed them.
     */
    public float[] mEntries = new float[0];
    public int mEntryCount;

    private boolean enabled = true;
    private boolean customMinimum;
    private boolean customMaximum;
    private float minimum;
    private float maximum;
    private int labelCount = 6;
    private ValueFormatter valueFormatter = new ValueFormatter();
    private int gridColor = Color.GRAY;
    private int textColor = Color.BLACK;
    private Typeface typeface;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        minimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        maximum = max;
    }

    /**
     * The fixed minimum, or dataMin when none was set.
     */
    public float getAxisMinimum(float dataMin) {
        return customMinimum ? minimum : dataMin;
    }

    /**
     * The fixed maximum, or dataMax when none was set.
     */
    public float getAxisMaximum(float dataMax) {
        return customMaximum ? maximum : dataMax;
    }

    /**
     * About how many labels the axis gets; they sit on round steps.
     */
    public void setLabelCount(int count) {
        // Kept as given; MPAndroidChart clamps the count to 2..25.
        this.labelCount = count;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * Puts the label positions at the multiples of a round step (1, 2 or 5 times a power of ten)
     * between min and max, about labelCount of them; -100..-20 with 6 labels gives -100, -80, ...,
     * -20.
     */
    public void computeEntries(float min, float max) {
        float range = max - min;
        // A count of zero or less gives no labels here.
        if (!(range > 0) || labelCount <= 0) {
            mEntries = new float[0];
            mEntryCount = 0;
            return;
        }
        double raw = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = 10 * magnitude;
        for (int factor : new int[]{1, 2, 5}) {
            if (factor * magnitude >= raw) {
                step = factor * magnitude;
                break;
            }
        }
        double first = Math.ceil(min / step) * step;
        int count = 0;
        while (first + count * step <= max + step * 1e-6) {
            count++;
        }
        mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            mEntries[i] = (float) (first + i * step);
        }
        mEntryCount = count;
    }
}
