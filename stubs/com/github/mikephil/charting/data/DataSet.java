/* Stand-in for MPAndroidChart (not served): keeps what the app gives it; draws nothing. Members the app only calls under obfuscated names keep those names. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> {
    private final List<E> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    public int valueTextColor;
    /**
     * Stored as given, while MPAndroidChart's setter first converts the size from dp to pixels.
     */
    public float valueTextSize;

    public DataSet(List<E> entries, String label) { this.entries = entries; this.label = label; }

    public List<E> getEntries() { return entries; }

    public void setColors(int... values) {
        colors.clear();
        for (int v : values) colors.add(v);
    }

    /** Sets one colour (obfuscated name kept). */
    public void F0(int color) { setColors(color); }

    /** Sets the value text colour (obfuscated name kept). */
    public void H0(int color) { valueTextColor = color; }

    /** Sets the value text size (obfuscated name kept). */
    public void I0(float size) { valueTextSize = size; }
}
