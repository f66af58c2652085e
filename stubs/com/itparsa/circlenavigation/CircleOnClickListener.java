package com.itparsa.circlenavigation;

/**
 * Stand-in for CircleOnClickListener of the CircleNavigation library (com.itparsa.circlenavigation,
 * not served): told which item was tapped.
 */
public interface CircleOnClickListener {
    void onCentreButtonClick();

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}
