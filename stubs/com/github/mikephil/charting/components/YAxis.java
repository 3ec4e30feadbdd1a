package com.github.mikephil.charting.components;

/*
 * A small stand-in for MPAndroidChart, which is not served to this build: only the classes and
 * members the program calls. A vertical axis; the chart draws the left one's labels.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        /**
         * Only LEFT; MPAndroidChart also has RIGHT.
         */
        LEFT
    }
}
