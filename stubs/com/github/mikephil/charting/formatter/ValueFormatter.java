package com.github.mikephil.charting.formatter;

/*
 * A small stand-in for MPAndroidChart, which is not served to this build: only the classes and
 * members the program calls. Turns an axis or data value into its label; this default shows the
 * number with at most one decimal.
 */
public class ValueFormatter {

    public String getFormattedValue(float value) {
        // MPAndroidChart's base returns String.valueOf(value).
        if (value == (int) value) {
            return String.valueOf((int) value);
        }
        return String.valueOf(Math.round(value * 10) / 10f);
    }
}
