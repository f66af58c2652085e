package com.itparsa.circlenavigation;

import java.io.Serializable;

/**
 * Stand-in for CircleItem of the CircleNavigation library (com.itparsa.circlenavigation, not
 * served): one menu entry, a name and an icon.
 */
public class CircleItem implements Serializable {
    private final String itemName;
    private final int itemIcon;

    public CircleItem(String itemName, int itemIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }
}
