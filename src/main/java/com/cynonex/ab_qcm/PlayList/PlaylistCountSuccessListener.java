/*
 * Has the same two-stage shape as the comment counter, but its owner is a CommentReplyHolder.
 * counts[0] is reset to the number of comment documents. Then each comment's document under
 * callback gets its own FirestoreFetcher.fetchDocument call, and the call's success goes to a
 * CommentSizeSumListener that receives this listener and so can reach the shared counts array.
 */
package com.cynonex.ab_qcm.PlayList;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.quiz2.FirestoreFetcher;
import com.google.firebase.firestore.CollectionReference;

public class PlaylistCountSuccessListener implements OnSuccessListener {
    public final int[] counts;
    public final CommentReplyHolder owner;
    public final CollectionReference callback;

    public PlaylistCountSuccessListener(CommentReplyHolder owner, int[] counts, CollectionReference callback) {
        this.owner = owner;
        this.counts = counts;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object object) {
        QuerySnapshot comments = (QuerySnapshot) object;
        counts[0] = comments.size();
        for (QueryDocumentSnapshot comment : comments) {
            String commentId = comment.getId();
            FirestoreFetcher.fetchDocument(-7503119267286567877L, callback.document(commentId))
                    .addOnSuccessListener(new CommentSizeSumListener(this));
        }
    }
}
