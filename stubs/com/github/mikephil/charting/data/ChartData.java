/* Stand-in for MPAndroidChart (not served): keeps what the app gives it; draws nothing. Members the app only calls under obfuscated names keep those names. */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<?>> {
    private final List<T> dataSets;

    /**
     * Keeps a fixed-size view of the array and computes no min or max, unlike MPAndroidChart.
     */
    @SafeVarargs
    public ChartData(T... sets) { dataSets = Arrays.asList(sets); }

    public List<T> getDataSets() { return dataSets; }
}
