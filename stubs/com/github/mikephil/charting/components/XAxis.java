package com.github.mikephil.charting.components;

/**
 * Stands in for MPAndroidChart's XAxis (no registry here serves MPAndroidChart): the horizontal
 * axis, with its labels drawn at the top or bottom of the chart.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) { position = pos; }

    public XAxisPosition getPosition() { return position; }
}
