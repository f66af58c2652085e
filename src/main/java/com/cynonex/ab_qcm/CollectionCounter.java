/*
 * Receives the documents of a Firestore collection and stores their count in a shared one-element
 * array. It then fetches each listed document again through the same collection reference. Every
 * fetch result goes to a CommentCountAddListener that is given this object.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import com.google.firebase.firestore.CollectionReference;
import app.quiz2.FirestoreFetcher;

public class CollectionCounter implements OnSuccessListener<QuerySnapshot> {
    public final Cardio_034.CommentButtonAddedListener parent;
    /**
     * A one-element array, so the count written on success is visible to the caller that passed it
     * in. Each call overwrites it rather than adding to it.
     */
    public final int[] sizeHolder;
    public final CollectionReference callback;

    @Override
    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
        sizeHolder[0] = queryDocumentSnapshots.size();
        for (QueryDocumentSnapshot document : queryDocumentSnapshots){
            // Each result's id is looked up again in callback, so a query that returns three
            // documents starts three fetches.
            FirestoreFetcher.fetchDocument(-7503006043358710725L, callback.document(document.getId())).addOnSuccessListener(new CommentCountAddListener(this));
        }
    }

    public CollectionCounter(final Cardio_034.CommentButtonAddedListener parent, final int[] sizeHolder, final CollectionReference callback) {
        this.parent = parent;
        this.sizeHolder = sizeHolder;
        this.callback = callback;
    }
}
