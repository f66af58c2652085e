/* Stand-in for MPAndroidChart (not served): keeps what the app gives it; draws nothing. Members the app only calls under obfuscated names keep those names. */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    /** Whether the component is shown (obfuscated name kept). */
    public boolean a = true;
}
