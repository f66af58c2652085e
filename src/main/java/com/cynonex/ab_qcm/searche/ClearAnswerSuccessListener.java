/*
 * On a successful write, sets a decoded status text on the wrapped listener's view. It then passes
 * that listener's activity and comment list to Question_Activity.loadComments and to
 * loadSortedComments, in that order.
 */
package com.cynonex.ab_qcm.searche;

import com.google.android.gms.tasks.OnSuccessListener;

import decoding.StringDecoder;

public class ClearAnswerSuccessListener implements OnSuccessListener<Void> {

    public final Question_Activity.CommentAddedListener listener;
    @Override
    public void onSuccess(Void aVoid) {
        listener.statusText.setText(StringDecoder.decode(-7503189550131399621L));
        // Both loads get the same activity and list from the wrapped listener, and the sorted load
        // always runs second.
        Question_Activity.loadComments(listener.activity, listener.commentList);
        Question_Activity.loadSortedComments(listener.activity, listener.commentList);
    }

    public ClearAnswerSuccessListener(Question_Activity.CommentAddedListener voteListener) {
        listener = voteListener;
    }
}
