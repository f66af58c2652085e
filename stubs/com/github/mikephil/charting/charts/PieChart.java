/* Stand-in for MPAndroidChart (not served): keeps what the app gives it; draws nothing. Members the app only calls under obfuscated names keep those names. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    private float centerTextSize;

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * The centre text and its size are only stored; the library's pie chart draws the text in its
     * centre.
     */
    public void setCenterText(CharSequence text) { centerText = text; }

    public void setCenterTextSize(float size) { centerTextSize = size; }
}
