/* Stand-in for MPAndroidChart (not served): keeps what the app gives it; draws nothing. Members the app only calls under obfuscated names keep those names. */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }
}
