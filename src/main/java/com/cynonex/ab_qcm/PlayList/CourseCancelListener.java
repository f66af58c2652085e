/*
 * Handles the course dialog's negative button by unchecking every entry of courseChecked. That
 * array is the one CoursePicker hands to the dialog, so the dialog reopens with nothing ticked.
 */
package com.cynonex.ab_qcm.PlayList;

import android.content.DialogInterface;

public class CourseCancelListener implements DialogInterface.OnClickListener {

    public final CoursePicker picker;

    public CourseCancelListener(CoursePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int size = picker.outer.courseChecked.length;
        for (int x = 0; x < size; x++) {
            picker.outer.courseChecked[x] = false;
        }
    }
}
