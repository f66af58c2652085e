/*
 * Counts in two stages for a Cardio_036.CommentAddedListener. The first query's size seeds
 * counts[0], then each returned document's id names a document under queryFactory for a follow-up
 * FirestoreFetcher query. Each follow-up result reaches a CommentCountSumListener, which adds its
 * size to the same array and refreshes the owner's activity. With three top-level documents whose
 * follow-ups return 2, 0 and 5, the total starts at 3 and ends at 10 whatever order the fetches
 * finish in.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.quiz2.FirestoreFetcher;
import com.google.firebase.firestore.CollectionReference;

public class CommentCountLoader implements OnSuccessListener<QuerySnapshot> {
    public final CollectionReference queryFactory;
    public final Cardio_036.CommentAddedListener owner;
    public final int[] counts;

    public CommentCountLoader(Cardio_036.CommentAddedListener owner, int[] counts, CollectionReference queryFactory) {
        this.owner = owner;
        this.counts = counts;
        this.queryFactory = queryFactory;
    }

    @Override
    public void onSuccess(QuerySnapshot querySnapshot) {
        // Plain assignment replaces any earlier total, and only afterwards do the nested fetches
        // add to it through the shared array.
        this.counts[0] = querySnapshot.size();

        for (QueryDocumentSnapshot snapshot : querySnapshot) {
            String subCollectionId = snapshot.getId();

            FirestoreFetcher.fetchDocument(
                    -7503030421593082821L,
                    queryFactory.document(subCollectionId)
            ).addOnSuccessListener(
                    new CommentCountSumListener(this)
            );
        }
    }
}
