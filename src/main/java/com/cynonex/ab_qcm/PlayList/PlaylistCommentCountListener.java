/*
 * Counts a playlist's comments in two stages that share the counts array. This listener sets
 * counts[0] to the number of comment documents. It then starts one fetch per comment on
 * callback.document(commentId), and each CommentCountUpdateListener adds its result to that same
 * slot. An empty snapshot starts no fetches and so never updates the icon.
 */
package com.cynonex.ab_qcm.PlayList;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.quiz2.FirestoreFetcher;
import com.google.firebase.firestore.CollectionReference;

public class PlaylistCommentCountListener implements OnSuccessListener {
    public final CommentSubmitCallback owner;
    public final int[] counts;
    public final CollectionReference callback;

    public PlaylistCommentCountListener(CommentSubmitCallback owner, int[] counts, CollectionReference callback) {
        this.owner = owner;
        this.counts = counts;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object object) {
        QuerySnapshot commentsSnapshot = (QuerySnapshot) object;
        // The value is assigned here, not added, so any total left from an earlier run is replaced
        // before the per-comment fetches add to it.
        this.counts[0] = commentsSnapshot.size();
        for (QueryDocumentSnapshot commentDoc : commentsSnapshot) {
            String commentId = commentDoc.getId();
            FirestoreFetcher.fetchDocument(-7503120542891854789L, callback.document(commentId))
                    .addOnSuccessListener(new CommentCountUpdateListener(this));
        }
    }
}
