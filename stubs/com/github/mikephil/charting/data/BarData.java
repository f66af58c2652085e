/* Stand-in for MPAndroidChart (not served): keeps what the app gives it; draws nothing. Members the app only calls under obfuscated names keep those names. */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    /** Bar width in x units (obfuscated name kept). */
    public float j = 0.85f;
    public BarData(BarDataSet... sets) { super(sets); }
}
