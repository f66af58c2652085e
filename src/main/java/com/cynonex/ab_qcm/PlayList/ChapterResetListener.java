/*
 * Clears the chapter step entirely: every checked flag, the selection, the label text, and the
 * chapter key and label arrays. Afterwards the chapter dialog has no rows until a session
 * confirmation rebuilds them through LessonTagCallback. All of this sits inside the loop over
 * chapterChecked, so nothing is reset when that array is empty.
 */
package com.cynonex.ab_qcm.PlayList;

import android.content.DialogInterface;

import decoding.StringDecoder;

public class ChapterResetListener implements DialogInterface.OnClickListener {

    public final ChapterPicker picker;

    public ChapterResetListener(ChapterPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int size = picker.outer.chapterChecked.length;

        for (int x = 0; x < size; x++) {
            picker.outer.chapterChecked[x] = false;
            picker.outer.chapterKeyArray = new String[]{};
            picker.outer.chapterLabelArray = new String[]{};
            picker.outer.selectedChapterPositions.clear();
            picker.label.setText(StringDecoder.decode(-7503107932867873733L));
        }
    }
}
