/*
 * Keeps selectedChapterPositions in step with the chapter dialog's checkboxes. Row 0 acts on the
 * whole list: checking it ticks every unchecked row and records its position, and unchecking it
 * clears every flag, every row and the list. Any other row adds or removes only its own position.
 * The list is kept sorted ascending, so ChapterConfirmListener joins labels in dialog order.
 */
package com.cynonex.ab_qcm.PlayList;

import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.Collections;

public class ChapterItemListener implements DialogInterface.OnMultiChoiceClickListener {

    public final ChapterPicker picker;

    public ChapterItemListener(ChapterPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {

        ListView listView = ((AlertDialog) dialog).getListView();
        // item 0 selects or clears every chapter
        if (isChecked) {
            if (which == 0) {
                for (int j = 0; j < picker.outer.chapterKeyArray.length; j++) {
                    // Rows that are already checked are skipped, so a position picked earlier is
                    // never added twice. For example, with row 2 already checked, checking row 0
                    // adds every position except 2.
                    if (!listView.isItemChecked(j)) {
                        listView.setItemChecked(j, true);
                        picker.outer.selectedChapterPositions.add(j);
                        Collections.sort(picker.outer.selectedChapterPositions);
                    }
                }
            }else {
                picker.outer.selectedChapterPositions.add(which);
                Collections.sort(picker.outer.selectedChapterPositions);
            }

        }else {
            // Unchecking row 0 empties the selection and unticks every row and every
            // chapterChecked flag, up to the length of chapterKeyArray.
            if (which == 0) {
                for (int j = 0; j < picker.outer.chapterKeyArray.length; j++) {
                    picker.outer.chapterChecked[j] = false;
                    picker.outer.selectedChapterPositions.clear();
                    listView.setItemChecked(j, false);
                    Collections.sort(picker.outer.selectedChapterPositions);
                }
            }else {
                // Integer.valueOf makes this call List.remove(Object), so it removes the value
                // which rather than the element at index which. For example, with [1, 4],
                // unchecking row 4 leaves [1].
                picker.outer.selectedChapterPositions.remove(Integer.valueOf(which));
            }
        }
    }
}
