package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * A small stand-in for MPAndroidChart, which is not served to this build: only the classes and
 * members the program calls. A data set keeps its entries (in the order given, which a chart draws
 * in), its label, its colour and how its values are labelled.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private final List<T> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private List<Integer> valueColors = Collections.singletonList(Color.BLACK);
    private boolean drawValues = true;
    private ValueFormatter valueFormatter;

    /**
     * A null list gives an empty data set.
     */
    public DataSet(List<T> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Value labels take these colours in turn, one per entry.
     */
    public void setValueTextColors(List<Integer> colors) {
        this.valueColors = colors;
    }

    public void setValueTextColor(int color) {
        this.valueColors = Collections.singletonList(color);
    }

    @Override
    public int getValueTextColor(int index) {
        return valueColors.get(index % valueColors.size());
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    /**
     * Null means the chart's default formatter.
     */
    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        // Null when none was set; MPAndroidChart returns its default formatter instead.
        return valueFormatter;
    }
}
