package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/*
 * A small stand-in for MPAndroidChart, which is not served to this build: only the classes and
 * members the program calls. Drawn by a chart at each highlighted value.
 */
public interface IMarker {

    /**
     * Called with the highlighted entry before each draw.
     */
    void refreshContent(Entry entry, Highlight highlight);

    /**
     * (posX, posY) is the entry's position in pixels.
     */
    void draw(Canvas canvas, float posX, float posY);
}
