/*
 * Adds one fetch's result size to the total held by its DocumentCountListener. It then shows the
 * new total through Question_Activity.setCommentCount on the parent listener's activity.
 */
package com.cynonex.ab_qcm.searche;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

public class ScoreCountSuccessListener implements OnSuccessListener<QuerySnapshot> {
    public final DocumentCountListener aggregator;

    public ScoreCountSuccessListener(DocumentCountListener countListener) {
        aggregator = countListener;
    }


    @Override
    public void onSuccess(QuerySnapshot documentSnapshotSub) {
        int countSub = documentSnapshotSub.size();
        // Adds to the shared array rather than a local copy, so every sibling callback sees the
        // growing total.
        aggregator.counter[0] += countSub;
        // Mettre à jour le compte à la fin de chaque traitement
        Question_Activity.setCommentCount(aggregator.parentListener.activity, aggregator.counter[0]);
    }
}
