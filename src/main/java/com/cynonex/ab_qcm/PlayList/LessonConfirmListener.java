/*
 * Applies the session choice. It records the chosen session keys, joins their labels into the
 * session field, and registers a LessonTagCallback on each chosen session's node so the chapter
 * dialog's rows can be counted. The chapter lists are first reset to their fixed first entry, and
 * tagCounts is cleared once so the callbacks build totals across sessions. The progress dialog is
 * shown and then hidden at the end of this method, and each callback hides it again when its data
 * arrives.
 */
package com.cynonex.ab_qcm.PlayList;

import android.content.DialogInterface;

import com.google.firebase.database.FirebaseDatabase;

import decoding.StringDecoder;

public class LessonConfirmListener implements DialogInterface.OnClickListener {

    public final LessonPicker picker;

    public LessonConfirmListener(LessonPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

            picker.outer.progressDialog.show();
            picker.outer.chapterKeys.clear();
            // Index 0 holds a fixed StringDecoder entry, in line with the row the chapter item
            // listener treats as select-all.
            picker.outer.chapterKeys.add(0, StringDecoder.decode(-7503107129708989381L));
            picker.outer.chapterLabels.clear();
            picker.outer.chapterLabels.add(0, StringDecoder.decode(-7503107207018400709L));
            picker.outer.selectedSessionKeys.clear();
            StringBuilder text = new StringBuilder();
            for (int j = 0; j < picker.outer.selectedSessionPositions.size(); j++) {
                text.append(picker.outer.sessionLabelArray[picker.outer.selectedSessionPositions.get(j)]);
                picker.outer.selectedSessionKeys.add(picker.outer.sessionKeyArray[picker.outer.selectedSessionPositions.get(j)]);
                // The separator goes only between labels: positions [2, 5] give label2 + sep +
                // label5.
                if (j != picker.outer.selectedSessionPositions.size() - 1) {
                    text.append(StringDecoder.decode(-7503107284327812037L));
                }
            }
            // Cleared once before any callback runs, so every session's reply adds into the same
            // totals.
            picker.outer.tagCounts.clear();
            for (int i = 0; i < picker.outer.selectedSessionPositions.size(); i++) {
                // addValueEventListener stays registered, so the callback runs once the data loads
                // and again whenever that session's data changes. The shared reference field ends
                // up holding the last session's node.
                picker.outer.reference = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(-7503107292917746629L)).child(picker.outer.sessionKeyArray[picker.outer.selectedSessionPositions.get(i)]);
                picker.outer.reference.addValueEventListener(new LessonTagCallback(this));
            }
            // Unchecking the shared flags makes the next session dialog open with nothing ticked.
            for (int k = 0; k < picker.outer.sessionChecked.length; k++) {
                picker.outer.sessionChecked[k] = false;
            }
            picker.label.setText(text.toString());
            picker.outer.progressDialog.dismiss();
    }
}
