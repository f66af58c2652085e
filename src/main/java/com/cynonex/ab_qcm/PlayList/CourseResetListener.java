/*
 * Clears the course step: every courseChecked flag, the selected positions and the label text.
 * Unlike the chapter reset, it keeps courseKeyArray and courseLabelArray, so the dialog can reopen
 * with the same rows. The work sits inside the loop, so an empty courseChecked changes nothing.
 */
package com.cynonex.ab_qcm.PlayList;

import android.content.DialogInterface;

import decoding.StringDecoder;

public class CourseResetListener implements DialogInterface.OnClickListener {

    public final CoursePicker picker;

    public CourseResetListener(CoursePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int size = picker.outer.courseChecked.length;
        for (int x = 0; x < size; x++) {
            picker.outer.courseChecked[x] = false;
            picker.outer.selectedCoursePositions.clear();
            picker.label.setText(StringDecoder.decode(-7503108353774668741L));
        }
    }
}
