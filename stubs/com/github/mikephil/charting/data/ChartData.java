package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * A small stand-in for MPAndroidChart, which is not served to this build: only the classes and
 * members the program calls. Keeps the data sets a chart draws and their value bounds.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    private final List<T> dataSets;
    private boolean highlightEnabled = true;

    /**
     * A null list gives data without sets.
     */
    public ChartData(List<T> dataSets) {
        // MPAndroidChart keeps a null list as null.
        this.dataSets = dataSets != null ? dataSets : new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /**
     * Null when there is no set at that index.
     */
    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return null;
        }
        return dataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /**
     * Removes every data set.
     */
    public void clearValues() {
        dataSets.clear();
    }

    /**
     * Turns the value labels of every set on or off.
     */
    public void setDrawValues(boolean enabled) {
        for (T set : dataSets) {
            set.setDrawValues(enabled);
        }
    }

    /**
     * Whether the chart marks its highlighted values.
     */
    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public float getXMin() {
        return bound(true, true);
    }

    public float getXMax() {
        return bound(true, false);
    }

    public float getYMin() {
        return bound(false, true);
    }

    public float getYMax() {
        return bound(false, false);
    }

    /**
     * 0 when there are no entries.
     */
    private float bound(boolean x, boolean min) {
        // Empty data gives 0 here; MPAndroidChart's bounds stay at the float extremes.
        float result = 0;
        boolean found = false;
        for (T set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float value = x ? entry.getX() : entry.getY();
                if (!found || (min ? value < result : value > result)) {
                    result = value;
                    found = true;
                }
            }
        }
        return result;
    }
}
