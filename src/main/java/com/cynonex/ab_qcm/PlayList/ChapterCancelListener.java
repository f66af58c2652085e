/*
 * Handles the chapter dialog's negative button: it unchecks every entry of chapterChecked and
 * closes the dialog. That array is the one ChapterPicker passes to setMultiChoiceItems, so the
 * next dialog opens with no row ticked. The selection lists are left as they are.
 */
package com.cynonex.ab_qcm.PlayList;

import android.content.DialogInterface;

public class ChapterCancelListener implements DialogInterface.OnClickListener {

    public final ChapterPicker picker;

    public ChapterCancelListener(ChapterPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int size = picker.outer.chapterChecked.length;

        for (int x = 0; x < size; x++) {
            picker.outer.chapterChecked[x] = false;
        }
        dialog.dismiss();
    }
}
