/*
 * Adds the size of one fetched query result to the running total in the shared counts array, then
 * passes that total to the quiz list's comment-icon method. For example, with counts[0] at 3 and
 * two results of 2 and 1, the icon gets 5 and then 6.
 */
package com.cynonex.ab_qcm.PlayList;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

public class CommentCountUpdateListener implements OnSuccessListener {
    public final PlaylistCommentCountListener state;

    public CommentCountUpdateListener(PlaylistCommentCountListener state) {
        this.state = state;
    }

    @Override
    public void onSuccess(Object object) {
        QuerySnapshot snapshot = (QuerySnapshot) object;
        int commentCount = snapshot.size();
        state.counts[0] += commentCount;
        state.owner.quizList.mettreAJourIcôneCommentairesss(state.counts[0]);
    }
}
