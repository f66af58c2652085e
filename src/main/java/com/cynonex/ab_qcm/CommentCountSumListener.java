/*
 * Second-stage callback for CommentCountLoader. It adds this query's size to the loader's shared
 * counts[0], then passes the running total to the owner activity's mettreAJourIcôneCommentairesss,
 * once for every result that arrives.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

public class CommentCountSumListener implements OnSuccessListener<QuerySnapshot> {
    public final CommentCountLoader loader;

    public CommentCountSumListener(CommentCountLoader loader) {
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
