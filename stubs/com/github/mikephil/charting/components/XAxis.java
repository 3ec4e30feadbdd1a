package com.github.mikephil.charting.components;

/*
 * A small stand-in for MPAndroidChart, which is not served to this build: only the classes and
 * members the program calls. The horizontal axis; its labels are drawn below the chart.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        /**
         * Only BOTTOM; MPAndroidChart also has TOP and other positions.
         */
        BOTTOM
    }

    /**
     * BOTTOM, the only position, is where the labels are drawn.
     */
    public void setPosition(XAxisPosition position) {
    }
}
