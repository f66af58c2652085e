/*
 * Counts in two stages for a Cardio_034.CommentAddedListener. The first query's size becomes
 * counts[0], then each returned document id is resolved under queryFactory and fetched again.
 * Every follow-up result goes to a CommentCountTotalListener, which adds to the same one-element
 * array. The array is shared by reference, so all partial sums meet in one total that grows as
 * each fetch lands.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.quiz2.FirestoreFetcher;
import com.google.firebase.firestore.CollectionReference;

public class CommentCountScanner implements OnSuccessListener<QuerySnapshot> {
    public final CollectionReference queryFactory;
    public final Cardio_034.CommentAddedListener owner;
    public final int[] counts;

    public CommentCountScanner(Cardio_034.CommentAddedListener owner, int[] counts, CollectionReference queryFactory) {
        this.owner = owner;
        this.counts = counts;
        this.queryFactory = queryFactory;
    }

    @Override
    public void onSuccess(QuerySnapshot querySnapshot) {
        // Seeding by assignment means a repeated call restarts the count from this query's size
        // rather than adding to the old total.
        this.counts[0] = querySnapshot.size();
        for (QueryDocumentSnapshot documentSnapshot : querySnapshot) {
            String commentId = documentSnapshot.getId();

            FirestoreFetcher.fetchDocument(-7503004767753423813L, queryFactory.document(commentId)).addOnSuccessListener(new CommentCountTotalListener(this));
        }
    }
}
