package com.github.mikephil.charting.data;

/**
 * Stands in for MPAndroidChart's BarEntry (no registry here serves MPAndroidChart): one bar, its x
 * position, its height and an attached object.
 */
public class BarEntry {
    float x;
    final float y;
    final Object data;

    public BarEntry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public Object getData() { return data; }
}
