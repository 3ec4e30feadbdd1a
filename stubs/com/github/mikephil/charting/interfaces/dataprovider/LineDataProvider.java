package com.github.mikephil.charting.interfaces.dataprovider;

/*
 * A small stand-in for MPAndroidChart, which is not served to this build: only the classes and
 * members the program calls. The chart a fill formatter is asked about (a LineChart).
 */
public interface LineDataProvider {
}
