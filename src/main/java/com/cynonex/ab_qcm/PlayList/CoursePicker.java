/*
 * Opens the course multi-choice dialog once the chapter step is done, and wires item clicks to
 * CourseItemListener and the three buttons to the Course confirm, cancel and reset listeners. The
 * rows come from courseLabelArray and courseChecked, which ChapterTagCallback builds after a
 * chapter confirmation. Its requirement view is the chapter label, so the dialog is refused with a
 * toast while that label still shows a fixed text.
 */
package com.cynonex.ab_qcm.PlayList;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cynonex.ab_qcm.R;

import decoding.StringDecoder;

public class CoursePicker implements View.OnClickListener {

    /**
     * outer holds the shared course arrays and lists. requirement is the chapter label checked
     * before opening, and label is the course TextView that the confirm and reset listeners
     * rewrite.
     */
    public final createList outer;
    public final TextView requirement;
    public final TextView label;

    public CoursePicker(createList outer, TextView requirement, TextView label) {
        this.outer = outer;
        this.requirement = requirement;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // The dialog opens only when the chapter label differs from a fixed StringDecoder text.
        if (!requirement.getText().equals(StringDecoder.decode(-7503108358069636037L))) {
            AlertDialog.Builder courseBuilder = new AlertDialog.Builder(outer, R.style.AlertDialogTheme);
            String title = StringDecoder.decode(-7503108362364603333L);
            courseBuilder.setTitle(title);
            // The label is reset and the earlier positions are dropped, so each opening starts
            // from an empty selection.
            label.setText(StringDecoder.decode(-7503108452558916549L));
            outer.selectedCoursePositions.clear();
            // Not cancelable, so the back key does not close the dialog; its buttons do.
            courseBuilder.setCancelable(false);
            courseBuilder.setMultiChoiceItems(outer.courseLabelArray,outer.courseChecked, new CourseItemListener(this));
            String confirm = StringDecoder.decode(-7503108456853883845L);
            courseBuilder.setPositiveButton(confirm, new CourseConfirmListener(this));
            String cancel = StringDecoder.decode(-7503108469738785733L);
            courseBuilder.setNegativeButton(cancel, new CourseCancelListener(this));
            String reset = StringDecoder.decode(-7503108504098524101L);
            courseBuilder.setNeutralButton(reset, new CourseResetListener(this));
            courseBuilder.create().show();
        } else {
            Toast.makeText(outer, StringDecoder.decode(-7503108568523033541L), Toast.LENGTH_SHORT).show();
        }
    }
}
