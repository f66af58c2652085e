/*
 * Adds the size of one query result to the running total in the CollectionCounter's sizeHolder
 * array, then passes the new total to mettreAJourIcôneCommentairesss on the parent's activity.
 * Each arriving result triggers its own update, so the shown value climbs step by step.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

public class CommentCountAddListener implements OnSuccessListener<QuerySnapshot> {
    public final CollectionCounter loader;

    public CommentCountAddListener(CollectionCounter loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(QuerySnapshot querySnapshot) {
        int size = querySnapshot.size();
        int[] counts = this.loader.sizeHolder;
        counts[0] = counts[0] + size;
        this.loader.parent.activity.mettreAJourIcôneCommentairesss(counts[0]);
    }
}
