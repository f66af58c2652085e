/*
 * Keeps selectedCoursePositions in step with the course dialog's checkboxes. Row 0 acts on the
 * whole list: checking it ticks every unchecked row and records its position, and unchecking it
 * clears every flag, every row and the list. Any other row adds or removes only its own position.
 * Sorting keeps the positions ascending, so CourseConfirmListener joins labels in dialog order.
 */
package com.cynonex.ab_qcm.PlayList;

import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.Collections;

public class CourseItemListener implements DialogInterface.OnMultiChoiceClickListener {

    public final CoursePicker picker;

    public CourseItemListener(CoursePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        ListView listView = ((AlertDialog) dialog).getListView();
        // item 0 selects or clears every course
        if (isChecked) {
            if (which == 0) {
                for (int j = 0; j < picker.outer.courseKeyArray.length; j++) {
                    // Rows already checked are skipped, so no position is recorded twice when row
                    // 0 is checked after some single rows.
                    if (!listView.isItemChecked(j)) {
                        listView.setItemChecked(j, true);
                        picker.outer.selectedCoursePositions.add(j);
                        Collections.sort(picker.outer.selectedCoursePositions);
                    }
                }
            }else {
                picker.outer.selectedCoursePositions.add(which);
                Collections.sort(picker.outer.selectedCoursePositions);
            }
        }else {
            // Unchecking row 0 empties the selection and unticks every row and every courseChecked
            // flag, up to the length of courseKeyArray.
            if (which == 0) {
                for (int j = 0; j < picker.outer.courseKeyArray.length; j++) {
                    picker.outer.courseChecked[j] = false;
                    picker.outer.selectedCoursePositions.clear();
                    listView.setItemChecked(j, false);
                    Collections.sort(picker.outer.selectedCoursePositions);
                }
            }else {
                // Integer.valueOf selects List.remove(Object), so the value which is removed
                // rather than the element at index which. For example, with [2, 5], unchecking row
                // 5 leaves [2].
                picker.outer.selectedCoursePositions.remove(Integer.valueOf(which));
            }
        }
    }
}
