/*
 * Opens the chapter multi-choice dialog once the session step is done, and wires its item clicks
 * and three buttons to the chapter listeners. Those listeners reach this picker's fields through
 * their picker reference. The rows come from chapterLabelArray and chapterChecked, which
 * LessonTagCallback builds after a session confirmation. The requirement view is the session
 * label, so while that label still shows a fixed text the dialog is refused with a toast.
 */
package com.cynonex.ab_qcm.PlayList;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cynonex.ab_qcm.R;

import decoding.StringDecoder;

public class ChapterPicker implements View.OnClickListener {

    /**
     * outer is the screen whose shared arrays and lists the dialog reads and writes. requirement
     * is the session label checked before opening, and label is the chapter TextView that this
     * picker and its listeners rewrite.
     */
    public final createList outer;
    public final TextView requirement;
    public final TextView label;

    public ChapterPicker(createList outer, TextView requirement, TextView label) {
        this.outer = outer;
        this.requirement = requirement;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // The dialog opens only when the session label differs from a fixed StringDecoder text.
        if (!requirement.getText().equals(StringDecoder.decode(-7503107937162841029L))) {
            AlertDialog.Builder chapterBuilder = new AlertDialog.Builder(outer, R.style.AlertDialogTheme);
            String title = StringDecoder.decode(-7503107941457808325L);
            chapterBuilder.setTitle(title);
            // The label is reset and the earlier positions are dropped before the dialog opens, so
            // each opening starts with an empty selection that the item listener refills.
            label.setText(StringDecoder.decode(-7503108023062186949L));
            outer.selectedChapterPositions.clear();
            // With cancelable set to false, the back key cannot close the dialog; it closes
            // through its buttons.
            chapterBuilder.setCancelable(false);
            chapterBuilder.setMultiChoiceItems(outer.chapterLabelArray,outer.chapterChecked, new ChapterItemListener(this));
            String confirm = StringDecoder.decode(-7503108027357154245L);
            chapterBuilder.setPositiveButton(confirm, new ChapterConfirmListener(this));
            String cancel = StringDecoder.decode(-7503108040242056133L);
            chapterBuilder.setNegativeButton(cancel, new ChapterCancelListener(this));
            String reset = StringDecoder.decode(-7503108074601794501L);
            chapterBuilder.setNeutralButton(reset, new ChapterResetListener(this));
            chapterBuilder.create().show();
        } else {
            Toast.makeText(outer, StringDecoder.decode(-7503108139026303941L), Toast.LENGTH_SHORT).show();
        }
    }
}
