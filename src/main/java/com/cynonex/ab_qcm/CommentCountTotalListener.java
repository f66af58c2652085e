/*
 * Second-stage callback for CommentCountScanner. It adds this query's size to the scanner's shared
 * counts[0] and hands the running total to the owner activity's mettreAJourIcôneCommentairesss
 * each time a result arrives.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

public class CommentCountTotalListener implements OnSuccessListener<QuerySnapshot> {
    public final CommentCountScanner loader;

    public CommentCountTotalListener(CommentCountScanner loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(QuerySnapshot querySnapshot) {
        int size = querySnapshot.size();
        int[] counts = this.loader.counts;
        counts[0] = counts[0] + size;
        this.loader.owner.activity.mettreAJourIcôneCommentairesss(counts[0]);
    }
}
