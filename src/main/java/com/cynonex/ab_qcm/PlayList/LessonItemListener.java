/*
 * Keeps selectedSessionPositions in step with the session dialog's checkboxes. Row 0 acts on the
 * whole list: checking it ticks every unchecked row and records its position, and unchecking it
 * clears every flag, every row and the list. Any other row adds or removes only its own position.
 * Sorting keeps positions ascending, so LessonConfirmListener joins labels and queries sessions in
 * dialog order.
 */
package com.cynonex.ab_qcm.PlayList;

import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.Collections;

public class LessonItemListener implements DialogInterface.OnMultiChoiceClickListener {

    public final LessonPicker picker;

    public LessonItemListener(LessonPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {

        ListView listView = ((AlertDialog) dialog).getListView();
        // item 0 selects or clears every session
        if (isChecked) {
            if (which == 0) {
                for (int j = 0; j < picker.outer.sessionKeyArray.length; j++) {
                    // Rows already checked are skipped, so a position chosen earlier is not added
                    // a second time by select-all.
                    if (!listView.isItemChecked(j)) {
                        listView.setItemChecked(j, true);
                        picker.outer.selectedSessionPositions.add(j);
                        Collections.sort(picker.outer.selectedSessionPositions);
                    }
                }
            }else {
                picker.outer.selectedSessionPositions.add(which);
                Collections.sort(picker.outer.selectedSessionPositions);
            }
        }else {
            // Unchecking row 0 empties the selection and unticks every row and every
            // sessionChecked flag, up to the length of sessionKeyArray.
            if (which == 0) {
                for (int j = 0; j < picker.outer.sessionKeyArray.length; j++) {
                    picker.outer.sessionChecked[j] = false;
                    picker.outer.selectedSessionPositions.clear();
                    listView.setItemChecked(j, false);
                    Collections.sort(picker.outer.selectedSessionPositions);
                }
            }else {
                // Integer.valueOf selects List.remove(Object), so the value which is removed, not
                // the element at index which. For example, with [1, 3], unchecking row 3 leaves
                // [1].
                picker.outer.selectedSessionPositions.remove(Integer.valueOf(which));
            }
        }
    }
}
