/*
 * Opens the session multi-choice dialog from the session label, with rows from sessionLabelArray
 * and flags from sessionChecked, both filled by createList's session load. Unlike the chapter and
 * course pickers, it has no prerequisite check. Item clicks go to LessonItemListener and the three
 * buttons to the Lesson confirm, cancel and reset listeners, which all reach shared state through
 * this picker's outer field.
 */
package com.cynonex.ab_qcm.PlayList;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cynonex.ab_qcm.R;

import decoding.StringDecoder;

public class LessonPicker implements View.OnClickListener {
    public final createList outer;
    public final TextView label;

    public LessonPicker(createList outer, TextView label) {
        this.outer = outer;
        this.label = label;
    }

    @Override
    public void onClick(View v) {

            AlertDialog.Builder lessonBuilder = new AlertDialog.Builder(outer, R.style.AlertDialogTheme);
            String title = StringDecoder.decode(-7503107327277484997L);
            lessonBuilder.setTitle(title);
            // The label is reset and the old selection dropped, so confirming without ticking
            // anything gives an empty label and no session keys.
            label.setText(StringDecoder.decode(-7503107417471798213L));
        outer.selectedSessionPositions.clear();
            // Not cancelable, so only the dialog's buttons close it.
            lessonBuilder.setCancelable(false);
            lessonBuilder.setMultiChoiceItems(outer.sessionLabelArray, outer.sessionChecked, new LessonItemListener(this));
            String confirm = StringDecoder.decode(-7503107421766765509L);
            lessonBuilder.setPositiveButton(confirm, new LessonConfirmListener(this));
            String cancel = StringDecoder.decode(-7503107434651667397L);
            lessonBuilder.setNegativeButton(cancel, new LessonCancelListener(this));
            String reset = StringDecoder.decode(-7503107469011405765L);
            lessonBuilder.setNeutralButton(reset, new LessonResetListener(this));
            lessonBuilder.create().show();

    }
}
