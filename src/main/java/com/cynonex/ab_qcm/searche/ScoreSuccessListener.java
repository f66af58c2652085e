/*
 * Adds one fetch's result size to its ScoreAggregateListener's shared total. It then reports that
 * total through Question_Activity.setCommentCount for the outer listener's activity.
 */
package com.cynonex.ab_qcm.searche;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

public class ScoreSuccessListener implements OnSuccessListener<QuerySnapshot> {
    public final ScoreAggregateListener aggregator;

    public ScoreSuccessListener(ScoreAggregateListener aggregateListener) {
        aggregator = aggregateListener;
    }

    @Override
    public void onSuccess(QuerySnapshot documentSnapshotSub) {
        int countSub = documentSnapshotSub.size();
        // Adds to index 0 of the array shared by all callbacks of the same aggregation.
        aggregator.counter[0] += countSub;
        // Mettre à jour le compte à la fin de chaque traitement
        Question_Activity.setCommentCount(aggregator.outer.activity, aggregator.counter[0]);
    }
}
