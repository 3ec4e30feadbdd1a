package com.github.mikephil.charting.components;

/*
 * A small stand-in for MPAndroidChart, which is not served to this build: only the classes and
 * members the program calls. The program removes the chart description (setDescription(null)),
 * so this stand-in has none to draw.
 */
public class Description {
}
