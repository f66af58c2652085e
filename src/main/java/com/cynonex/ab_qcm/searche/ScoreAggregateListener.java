/*
 * Computes a total count across a collection: the top-level documents plus the documents returned
 * by one fetch per top-level document. onSuccess resets the shared total to the top-level size,
 * and each ScoreSuccessListener adds its result size. It reports the updated total through
 * Question_Activity.setCommentCount.
 */
package com.cynonex.ab_qcm.searche;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.quiz2.FirestoreFetcher;
import com.google.firebase.firestore.CollectionReference;

public class ScoreAggregateListener implements OnSuccessListener<QuerySnapshot> {
    public final Question_Activity.CommentAddedListener outer;
    /**
     * Shared one-element total. Only index 0 is used, and each onSuccess call overwrites it.
     */
    public final int[] counter;
    public final CollectionReference documents;

    public ScoreAggregateListener(Question_Activity.CommentAddedListener voteListener, int[] countHolder, CollectionReference commentListHolder) {
        outer = voteListener;
        counter = countHolder;
        documents = commentListHolder;
    }

    @Override
    public void onSuccess(QuerySnapshot snapshots) {
        // Initialiser le compte pour ce document
        counter[0] = snapshots.size();
        // Parcourir la collection
        for (QueryDocumentSnapshot queryDocumentSnapshot : snapshots) {
            String docId = queryDocumentSnapshot.getId();

            // Example: 3 documents whose fetches return 2, 0 and 5 move the total from 3 to 5, 5
            // and 10. Each step is displayed, so intermediate totals appear until the last fetch
            // completes.
            Task<QuerySnapshot> subDocRef = FirestoreFetcher.fetchDocument(-7503189554426366917L, documents.document(docId));

            // Obtenez la taille de la sous-collection
            // Récupérer les documents de la sous-collection
            subDocRef
                    .addOnSuccessListener(new ScoreSuccessListener(this));
        }

    }
}
