/*
 * Clears the session step: every sessionChecked flag, the selected positions and the label text.
 * It keeps sessionKeyArray and sessionLabelArray, so the rows stay available. The work sits inside
 * the loop, so an empty sessionChecked changes nothing.
 */
package com.cynonex.ab_qcm.PlayList;

import android.content.DialogInterface;

import decoding.StringDecoder;

public class LessonResetListener implements DialogInterface.OnClickListener {

    public final LessonPicker picker;

    public LessonResetListener(LessonPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int size = picker.outer.sessionChecked.length;

        for (int x = 0; x < size; x++) {
            picker.outer.sessionChecked[x] = false;
            picker.outer.selectedSessionPositions.clear();
            picker.label.setText(StringDecoder.decode(-7503107322982517701L));
        }
    }
}
