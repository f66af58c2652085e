/*
 * Applies the course choice: it maps the checked positions to course keys, joins their labels into
 * the course field and unchecks courseChecked for the next opening. No database call is made here.
 * The keys are read later, when createList's confirm button filters questions and saves the
 * playlist.
 */
package com.cynonex.ab_qcm.PlayList;

import android.content.DialogInterface;

import decoding.StringDecoder;

public class CourseConfirmListener implements DialogInterface.OnClickListener {

    public final CoursePicker picker;

    public CourseConfirmListener(CoursePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Questions gathered earlier are discarded; the confirm button refills this static list
        // using the new course keys.
        createList.allQuestions.clear();
        picker.outer.selectedCourseKeys.clear();
        StringBuilder text = new StringBuilder();
        for (int j = 0; j < picker.outer.selectedCoursePositions.size(); j++) {
            // Key and label come from the same position, which relies on ChapterTagCallback
            // building both arrays in one loop.
            text.append(picker.outer.courseLabelArray[picker.outer.selectedCoursePositions.get(j)]);
            picker.outer.selectedCourseKeys.add(picker.outer.courseKeyArray[picker.outer.selectedCoursePositions.get(j)]);
            if (j != picker.outer.selectedCoursePositions.size() - 1) {
                text.append(StringDecoder.decode(-7503108345184734149L));
            }
        }
        for (int k = 0; k < picker.outer.courseChecked.length; k++) {
            picker.outer.courseChecked[k] = false;
        }
        picker.label.setText(text.toString());
    }
}
