package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/*
 * A small stand-in for MPAndroidChart, which is not served to this build: only the classes and
 * members the program calls. Scales values from the axis ranges to pixels of the content rect.
 */
public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1;
    private float yMin;
    private float yRange = 1;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * An empty range is drawn as a range of 1.
     */
    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xRange = xMax > xMin ? xMax - xMin : 1;
        this.yMin = yMin;
        this.yRange = yMax > yMin ? yMax - yMin : 1;
    }

    public float xToPixel(float x) {
        RectF content = viewPortHandler.getContentRect();
        // This ignores zoom and pan, which the library's Transformer applies through its matrices.
        return content.left + (x - xMin) / xRange * content.width();
    }

    public float yToPixel(float y) {
        RectF content = viewPortHandler.getContentRect();
        return content.bottom - (y - yMin) / yRange * content.height();
    }
}
