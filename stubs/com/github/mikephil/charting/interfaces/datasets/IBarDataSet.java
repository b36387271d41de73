package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Stands in for MPAndroidChart's IBarDataSet (no registry here serves MPAndroidChart): what a bar
 * chart reads from one series.
 */
public interface IBarDataSet {
    void setValueTextColor(int color);

    int getValueTextColor();

    int getColor();

    String getLabel();

    List<BarEntry> getEntries();
}
