/* Stand-in for MPAndroidChart (not served): keeps what the app gives it; draws nothing. Members the app only calls under obfuscated names keep those names. */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) { super(entries, label); }
}
