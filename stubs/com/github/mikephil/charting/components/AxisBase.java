/* Stand-in for MPAndroidChart (not served): keeps what the app gives it; draws nothing. Members the app only calls under obfuscated names keep those names. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /** Label formatter (obfuscated name kept). */
    public IndexAxisValueFormatter f;
    /** Whether grid lines are drawn (obfuscated name kept). */
    public boolean q = true;
    /**
     * e only stores this value; the library's setGranularity also turns granularity on.
     */
    public float granularity;

    /** Sets the granularity (obfuscated name kept). */
    public void e(float value) { granularity = value; }
}
