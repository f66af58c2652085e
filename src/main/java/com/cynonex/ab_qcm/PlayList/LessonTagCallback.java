/*
 * Counts one session's questions per value of a single question field, and turns the running
 * totals into the chapter dialog's rows. LessonConfirmListener registers one instance per selected
 * session after clearing tagCounts. Each reply adds into that shared map and then rebuilds
 * chapterKeys, chapterLabels, their arrays and chapterChecked from all the totals so far, then
 * hides the progress dialog.
 */
package com.cynonex.ab_qcm.PlayList;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import decoding.StringDecoder;

import java.util.Map;

public class LessonTagCallback implements ValueEventListener {
    public final LessonConfirmListener confirm;

    public LessonTagCallback(LessonConfirmListener confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Every question is counted, with no filter. For example, session A with three questions
        // of chapter X, and session B with two of X and one of Y, give X → 5 and Y → 1 once both
        // replies are in.
        for (DataSnapshot question : snapshot.getChildren()) {
            String course = question.child(StringDecoder.decode(-7503106876305918917L)).getValue(String.class);
            if (confirm.picker.outer.tagCounts.containsKey(course)) {
                int count = confirm.picker.outer.tagCounts.get(course) + 1;
                confirm.picker.outer.tagCounts.put(course, count);
            } else {
                confirm.picker.outer.tagCounts.put(course, 1);
            }
        }

        // The lists are rebuilt on every reply, with a fixed entry at index 0 for the select-all
        // row. Keys and labels are added in the same loop, so index i of both names the same
        // chapter, whatever order the HashMap yields.
        confirm.picker.outer.chapterKeys.clear();
        confirm.picker.outer.chapterKeys.add(0, StringDecoder.decode(-7503106914960624581L));
        confirm.picker.outer.chapterLabels.clear();
        confirm.picker.outer.chapterLabels.add(0, StringDecoder.decode(-7503106992270035909L));
        for (Map.Entry<String, Integer> entry : confirm.picker.outer.tagCounts.entrySet()) {
            String course = entry.getKey();
            int count = entry.getValue();
            // Each label is the chapter value, a fixed text, the count and a closing fixed text.
            String chapterLabel = course + StringDecoder.decode(-7503107069579447237L) + count + StringDecoder.decode(-7503107095349251013L);
            confirm.picker.outer.chapterLabels.add(chapterLabel);
            confirm.picker.outer.chapterKeys.add(course);
        }
        confirm.picker.outer.chapterLabelArray = confirm.picker.outer.chapterLabels.toArray(new String[0]);
        confirm.picker.outer.chapterKeyArray = confirm.picker.outer.chapterKeys.toArray(new String[0]);
        // A new all-false array sized to the keys, including index 0, so the chapter dialog opens
        // unchecked with one flag per row.
        confirm.picker.outer.chapterChecked = new boolean[confirm.picker.outer.chapterKeys.size()];
        confirm.picker.outer.progressDialog.dismiss();
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // On failure the progress dialog is hidden and the database's error message is shown, and
        // the chapter arrays keep their earlier values.
        confirm.picker.outer.progressDialog.dismiss();
        Toast.makeText(confirm.picker.outer, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
