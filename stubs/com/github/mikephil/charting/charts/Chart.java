/* Stand-in for MPAndroidChart (not served): keeps what the app gives it; draws nothing. Members the app only calls under obfuscated names keep those names. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

/** A chart view holding its data, description and legend. */
public abstract class Chart<T> extends View {
    private T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    public int animationMillis;

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * setData only stores the data, and e only records the time; the library's chart animates its
     * values over that time.
     */
    public void setData(T value) { data = value; invalidate(); }

    public T getData() { return data; }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    /** Clears the data (obfuscated name kept: the app calls it only as g()). */
    public void g() { data = null; invalidate(); }

    /** Animates the values in over the given time (obfuscated name kept: e(int)). */
    public void e(int millis) { animationMillis = millis; }
}
