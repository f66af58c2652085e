/*
 * Handles the session dialog's negative button by unchecking every entry of sessionChecked. That
 * array is the one LessonPicker passes to the dialog, so the dialog reopens with nothing ticked.
 */
package com.cynonex.ab_qcm.PlayList;

import android.content.DialogInterface;

public class LessonCancelListener implements DialogInterface.OnClickListener {

    public final LessonPicker picker;

    public LessonCancelListener(LessonPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int size = picker.outer.sessionChecked.length;

        for (int x = 0; x < size; x++) {
            picker.outer.sessionChecked[x] = false;
        }
    }
}
