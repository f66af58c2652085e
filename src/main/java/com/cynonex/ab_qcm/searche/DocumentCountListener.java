/*
 * Counts the documents in a collection plus, for each of them, the documents returned by a second
 * fetch, keeping one running total in a shared one-element array. onSuccess seeds the total with
 * the top-level size and starts one fetch per document. Each ScoreCountSuccessListener then adds
 * its result size and passes the new total to Question_Activity.setCommentCount.
 */
package com.cynonex.ab_qcm.searche;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.quiz2.FirestoreFetcher;
import com.google.firebase.firestore.CollectionReference;

public class DocumentCountListener implements OnSuccessListener<QuerySnapshot>{
    public final Question_Activity.CommentButtonAddedListener parentListener;
    /**
     * One-element array so that callbacks finishing later can add to one shared total; only index
     * 0 is used.
     */
    public final int[] counter;
    public final CollectionReference documents;

    public DocumentCountListener(Question_Activity.CommentButtonAddedListener upvoteScoreListener, int[] countHolder, CollectionReference commentListHolder) {
        parentListener = upvoteScoreListener;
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

            // Each fetch is keyed by the document's own id. The sizes are added in whatever order
            // the fetches complete.
            Task<QuerySnapshot> subDocRef = FirestoreFetcher.fetchDocument(-7503180960196807621L, documents.document(docId));

            // Obtenez la taille de la sous-collection
            // Récupérer les documents de la sous-collection
            subDocRef
                    .addOnSuccessListener(new ScoreCountSuccessListener(this));
        }

    }
}
