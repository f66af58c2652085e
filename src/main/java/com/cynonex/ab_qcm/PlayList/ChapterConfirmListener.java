/*
 * Applies the chapter choice. It turns the checked positions into chapter keys and a joined label.
 * It then asks the database once for each selected session, so that ChapterTagCallback can count
 * courses within those chapters. The course lists are reset first, so each callback rebuilds them
 * from scratch, and the progress dialog shown here is hidden by that callback rather than by this
 * method.
 */
package com.cynonex.ab_qcm.PlayList;

import android.content.DialogInterface;

import com.google.firebase.database.FirebaseDatabase;

import decoding.StringDecoder;

public class ChapterConfirmListener implements DialogInterface.OnClickListener {

    public final ChapterPicker picker;

    public ChapterConfirmListener(ChapterPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        picker.outer.progressDialog.show();
        picker.outer.courseKeys.clear();
        // Index 0 of courseKeys gets a fixed StringDecoder entry, in line with the row the course
        // item listener treats as select-all.
        picker.outer.courseKeys.add(0, StringDecoder.decode(-7503107816903756741L));
        picker.outer.courseLabels.clear();
        picker.outer.selectedChapterKeys.clear();
        StringBuilder text = new StringBuilder();
        // Each position indexes both chapterKeyArray and chapterLabelArray, which
        // LessonTagCallback fills in the same loop, so key and label stay paired. The separator
        // goes only between entries: positions [1, 3] give label1 + sep + label3.
        for (int j = 0; j < picker.outer.selectedChapterPositions.size(); j++) {
            picker.outer.selectedChapterKeys.add(picker.outer.chapterKeyArray[picker.outer.selectedChapterPositions.get(j)]);
            text.append(picker.outer.chapterLabelArray[picker.outer.selectedChapterPositions.get(j)]);
            if (j != picker.outer.selectedChapterPositions.size() - 1) {
                text.append(StringDecoder.decode(-7503107894213168069L));
            }
        }
        // The map is cleared once here, and every session's callback then adds into it, so counts
        // add up across all selected sessions.
        picker.outer.tagCounts.clear();
        for (int i = 0; i < picker.outer.selectedSessionPositions.size(); i++) {
            // The shared reference field is overwritten on each pass and ends up holding the node
            // of the last selected session.
            picker.outer.reference = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(-7503107902803102661L)).child(picker.outer.sessionKeyArray[picker.outer.selectedSessionPositions.get(i)]);
            picker.outer.reference.addValueEventListener(new ChapterTagCallback(this));
        }
        // Unchecking the shared flags makes the next chapter dialog open with nothing ticked.
        for (int k = 0; k < picker.outer.chapterChecked.length; k++) {
            picker.outer.chapterChecked[k] = false;
        }
        picker.label.setText(text.toString());
    }
}
