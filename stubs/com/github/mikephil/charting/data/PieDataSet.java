/* Stand-in for MPAndroidChart (not served): keeps what the app gives it; draws nothing. Members the app only calls under obfuscated names keep those names. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    /** Space between slices (obfuscated name kept). */
    public float h;

    public PieDataSet(List<PieEntry> entries, String label) { super(entries, label); }
}
