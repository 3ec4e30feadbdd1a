package com.github.mikephil.charting.components;

/*
 * A small stand-in for MPAndroidChart, which is not served to this build: only the classes and
 * members the program calls. The program turns the legend off (it lists its networks itself), so
 * this stand-in never draws one.
 */
public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
