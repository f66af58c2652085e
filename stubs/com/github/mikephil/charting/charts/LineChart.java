/* Stand-in for MPAndroidChart (not served): keeps what the app gives it; draws nothing. Members the app only calls under obfuscated names keep those names. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Typed to Object here; the library types LineChart to LineData.
 */
public class LineChart extends Chart<Object> {
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
}
