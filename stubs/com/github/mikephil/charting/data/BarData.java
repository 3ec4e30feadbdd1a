package com.github.mikephil.charting.data;

import java.util.List;

/*
 * A small stand-in for MPAndroidChart, which is not served to this build: only the classes and
 * members the program calls. The bar data sets of a BarChart and the width of their bars.
 */
public class BarData extends ChartData<BarDataSet> {

    /**
     * In x-axis units; 1 makes neighbouring bars one unit apart touch.
     */
    private final float barWidth = 0.85f;

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    /**
     * Always 0.85 here; MPAndroidChart's setBarWidth can change it.
     */
    public float getBarWidth() {
        return barWidth;
    }
}
