/*
 * Static fields shared across the app: labels, saved and pending strings, and a checked-item list.
 */
package app.quiz2;

import java.util.ArrayList;

public class CheckedState {

    public static String checkedLabel = "Checked";

    public static String checkedLabelAlt = "Checked";

    public static String savedValue;

    public static ArrayList<String> checkedItems = new ArrayList<String>();

    public static String pendingValue;

    static {
        new ArrayList<>();
    }

}
