package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Stands in for MPAndroidChart's AxisBase (no registry here serves MPAndroidChart): the label
 * colour, size, formatter and grid-line switch of one chart axis.
 */
public class AxisBase {
    int textColor = Color.BLACK;
    float textSize = 10f;
    boolean drawGridLines = true;
    IAxisValueFormatter formatter = (value, axis) -> String.valueOf((int) value);

    public void setTextColor(int color) { textColor = color; }

    public int getTextColor() { return textColor; }

    /** Size in dp. */
    public void setTextSize(float size) { textSize = size; }

    public float getTextSize() { return textSize; }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setValueFormatter(IAxisValueFormatter f) { formatter = f; }

    public IAxisValueFormatter getValueFormatter() { return formatter; }
}
