/*
 * Works out the x span and highest value over all entries, then draws the baseline, grid lines and
 * labels, the bars with their values, and the description. Unlike MPAndroidChart, it offers no
 * touch, zoom, scrolling, legend or y axes.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Stands in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart is served by no
 * registry here). It draws its data on the Canvas: one rectangle per entry in the set's colour,
 * scaled to the highest value, the value above each bar, grid lines and the x-axis labels from the
 * axis formatter at each whole x position. At most the visible x range is shown, from the lowest x.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private float visibleXRange = Float.MAX_VALUE;
    private float scaleX = 1f, scaleY = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() { return data; }

    public XAxis getXAxis() { return xAxis; }

    public Description getDescription() { return description; }

    /**
     * Only clips the drawing from the lowest x. With no scrolling, entries past the range stay
     * hidden, unlike the library.
     */
    public void setVisibleXRangeMaximum(float maxXRange) { visibleXRange = maxXRange; }

    /** The smallest zoom factors allowed; the chart is drawn unzoomed, at least at these factors. */
    public void setScaleMinima(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (data != null) data.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float half = data.getBarWidth() / 2f, minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                minX = Math.min(minX, e.getX() - half);
                maxX = Math.max(maxX, e.getX() + half);
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) return;
        maxX = Math.min(maxX, minX + visibleXRange);
        if (maxY <= 0f) maxY = 1f;
        float textSize = sp(xAxis.getTextSize());
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + textSize * 1.5f, bottom = getHeight() - getPaddingBottom() - textSize * 1.5f;
        float xScale = (right - left) / (maxX - minX), yScale = (bottom - top) / maxY;

        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(xAxis.getTextColor());
        canvas.drawLine(left, bottom, right, bottom, paint);
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? top - textSize * 0.5f : bottom + textSize * 1.2f;
        for (int x = (int) Math.ceil(minX); x <= maxX; x++) {
            float px = left + (x - minX) * xScale;
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setAlpha(60);
                canvas.drawLine(px, top, px, bottom, paint);
                paint.setAlpha(255);
            }
            String label;
            // A formatter that throws gives an empty label here instead of failing the draw.
            try {
                label = xAxis.getValueFormatter().getFormattedValue(x, xAxis);
            } catch (RuntimeException outOfLabels) {
                label = "";
            }
            canvas.drawText(label, px, labelY, paint);
        }
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                if (e.getX() + half < minX || e.getX() - half > maxX) continue;
                float l = left + (e.getX() - half - minX) * xScale, r = left + (e.getX() + half - minX) * xScale;
                float t = bottom - e.getY() * yScale;
                paint.setColor(set.getColor());
                canvas.drawRect(l, t, r, bottom, paint);
                paint.setColor(set.getValueTextColor());
                canvas.drawText(String.valueOf(e.getY()), (l + r) / 2f, t - textSize * 0.3f, paint);
            }
        }
        if (description.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(description.getText(), right, getHeight() - getPaddingBottom() - 2f, paint);
        }
    }
}
