/* Stand-in for MPAndroidChart (not served): keeps what the app gives it; draws nothing. Members the app only calls under obfuscated names keep those names. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

/**
 * setVisibleXRangeMaximum only stores the range; the library's chart uses it to limit how much of
 * the x axis one screen shows.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisRight = new YAxis();
    public float visibleXRangeMaximum;
    public float extraBottomOffset;

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisRight() { return axisRight; }

    public void setVisibleXRangeMaximum(float range) { visibleXRangeMaximum = range; }

    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }
}
