/* Stand-in for MPAndroidChart (not served): keeps what the app gives it; draws nothing. Members the app only calls under obfuscated names keep those names. */
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
    private ColorTemplate() {}

    /** The library's material palette (obfuscated name kept). */
    public static final int[] a = {0xFF2ECC71, 0xFFF1C40F, 0xFFE74C3C, 0xFF3498DB};
}
