package com.itparsa.circlenavigation;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CircleNavigationView of the CircleNavigation library (com.itparsa.circlenavigation,
 * not served): a plain horizontal bar holding one icon per added item. Tapping an icon tells the
 * listener its index and name (onItemReselected when it is the item already selected). No circle
 * drawing, no animation, no badges.
 */
public class CircleNavigationView extends LinearLayout {
    private final List<CircleItem> items = new ArrayList<>();
    private CircleOnClickListener listener;
    private int selectedIndex = -1;
    private Bundle savedInstanceState;

    /**
     * No centre button is built, so onCentreButtonClick is never called here, unlike the library's
     * view.
     */
    public CircleNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void initWithSaveInstanceState(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    public void addCircleItem(CircleItem item) {
        final int index = items.size();
        items.add(item);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.getItemIcon());
        icon.setContentDescription(item.getItemName());
        icon.setOnClickListener(v -> onItemTapped(index));
        addView(icon, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setCircleOnClickListener(CircleOnClickListener listener) {
        this.listener = listener;
    }

    private void onItemTapped(int index) {
        if (listener == null) {
            selectedIndex = index;
            return;
        }
        String name = items.get(index).getItemName();
        if (index == selectedIndex) {
            listener.onItemReselected(index, name);
        } else {
            selectedIndex = index;
            listener.onItemClick(index, name);
        }
    }
}
