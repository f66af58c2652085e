/*
 * Adds the size of one query result to the running total held in counter.counts[0] and pushes the
 * new total to quizList's comment icon. Results accumulate: sizes 2 then 3 show 2, then 5.
 */
package com.cynonex.ab_qcm.PlayList;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

public class CommentSizeSumListener implements OnSuccessListener<QuerySnapshot> {
        public final PlaylistCountSuccessListener counter;

        public CommentSizeSumListener(PlaylistCountSuccessListener counter) {
            this.counter = counter;
        }

        @Override
        public void onSuccess(QuerySnapshot querySnapshot) {
            int size = querySnapshot.size();
            counter.counts[0] += size;
            counter.owner.quizList.mettreAJourIcôneCommentairesss(counter.counts[0]);
        }
    }
