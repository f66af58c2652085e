/* Stand-in for MPAndroidChart (not served): keeps what the app gives it; draws nothing. Members the app only calls under obfuscated names keep those names. */
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Labels an axis with the value at each index. */
public class IndexAxisValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) { this.values = new ArrayList<>(values); }

    /**
     * A fractional value such as 1.6 still gets the label at index 2 here, while MPAndroidChart
     * returns an empty string for it.
     */
    public String getFormattedValue(float value) {
        int i = Math.round(value);
        return i >= 0 && i < values.size() ? values.get(i) : "";
    }
}
