/*
 * Counts one session's questions per course, keeping only questions in the chapters the user
 * selected, and turns the running totals into the course dialog's rows. ChapterConfirmListener
 * registers one instance per selected session after clearing tagCounts. Each reply therefore adds
 * into the same map and then rebuilds courseKeys, courseLabels, their arrays and courseChecked
 * from all the totals so far. It also hides the progress dialog the confirm listener showed.
 */
package com.cynonex.ab_qcm.PlayList;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import decoding.StringDecoder;

import java.util.Map;

public class ChapterTagCallback implements ValueEventListener {

    public final ChapterConfirmListener confirm ;

    public ChapterTagCallback(ChapterConfirmListener confirm ) {
        this.confirm = confirm;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Each child is one question, and it is counted once for each selected position whose key
        // equals its chapter field. Example: with chapter X selected and questions (X, c1), (X,
        // c1) and (Y, c2), tagCounts gains c1 → 2, and c2 is not counted.
        for (DataSnapshot question : snapshot.getChildren()) {
            String chapter = question.child(StringDecoder.decode(-7503107533435915205L)).getValue(String.class);
            String course = question.child(StringDecoder.decode(-7503107572090620869L)).getValue(String.class);
            for (int j : confirm.picker.outer.selectedChapterPositions) {
                if (confirm.picker.outer.chapterKeyArray[j].equals(chapter)) {
                    if (confirm.picker.outer.tagCounts.containsKey(course)) {
                        int count = confirm.picker.outer.tagCounts.get(course) + 1;
                        confirm.picker.outer.tagCounts.put(course, count);
                    } else {
                        confirm.picker.outer.tagCounts.put(course, 1);
                    }
                }
            }
        }
        // The lists are rebuilt from scratch on every reply, with a fixed entry at index 0 for the
        // select-all row. Course keys and labels are added in the same loop, so index i of both
        // names the same course, even though HashMap iteration order is unspecified.
        confirm.picker.outer.courseKeys.clear();
        confirm.picker.outer.courseKeys.add(0, StringDecoder.decode(-7503107602155391941L));
        confirm.picker.outer.courseLabels.clear();
        confirm.picker.outer.courseLabels.add(0, StringDecoder.decode(-7503107679464803269L));
        for (Map.Entry<String, Integer> entry : confirm.picker.outer.tagCounts.entrySet()) {
            String course = entry.getKey();
            int count = entry.getValue();
            // Each label is the course value, a fixed text, the count and a closing fixed text.
            String courseLabel = course + StringDecoder.decode(-7503107756774214597L) + count + StringDecoder.decode(-7503107782544018373L);
            confirm.picker.outer.courseLabels.add(courseLabel);
            confirm.picker.outer.courseKeys.add(course);
        }
        confirm.picker.outer.courseKeyArray = confirm.picker.outer.courseKeys.toArray(new String[0]);
        confirm.picker.outer.courseLabelArray = confirm.picker.outer.courseLabels.toArray(new String[0]);
        // A new all-false array, sized to the keys including index 0, makes the course dialog open
        // unchecked with one flag per row.
        confirm.picker.outer.courseChecked = new boolean[confirm.picker.outer.courseKeys.size()];
        confirm.picker.outer.progressDialog.dismiss();
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // On failure the progress dialog is hidden and the database's error message is shown, and
        // the course arrays keep their earlier values.
        confirm.picker.outer.progressDialog.dismiss();
        Toast.makeText(confirm.picker.outer, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
