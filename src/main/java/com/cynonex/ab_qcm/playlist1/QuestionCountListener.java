/*
 * Handles a finished Firestore query by recording how many documents it returned, then fetching
 * each of them again from the stored collection reference. counts is a one-element array written
 * in place, so any holder of the same array sees the total. Each per-document fetch reports to a
 * CountUpdateListener that receives this listener, and through it the owner, counts and the
 * collection.
 */
package com.cynonex.ab_qcm.playlist1;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Iterator;

import app.quiz2.FirestoreFetcher;

public class QuestionCountListener implements OnSuccessListener {
    public final Quiz_PlayList.CommentButtonAddedListener owner;
    public final int[] counts;
    public final com.google.firebase.firestore.CollectionReference callback;

    @Override
    public void onSuccess(Object result) {
        QuerySnapshot snapshot = (QuerySnapshot) result;
        // Written before any fetch starts. An empty result leaves 0 and starts no fetch.
        this.counts[0] = snapshot.size();
        Iterator<QueryDocumentSnapshot> iterator = snapshot.iterator();

        while (iterator.hasNext()) {
            String docId = ( (QueryDocumentSnapshot) iterator.next() ).getId();
            FirestoreFetcher.fetchDocument(-7503146097947265989L, this.callback.document(docId))
                    .addOnSuccessListener(new CountUpdateListener(this));
        }

    }


    public QuestionCountListener(final Quiz_PlayList.CommentButtonAddedListener owner, final int[] counts, final com.google.firebase.firestore.CollectionReference callback) {
        this.owner = owner;
        this.counts = counts;
        this.callback = callback;
    }


}
