/*
 * On a successful write, sets a decoded status text. It then passes the wrapped listener's
 * activity and comment list first to Question_Activity.loadComments and then to
 * loadSortedComments.
 */
package com.cynonex.ab_qcm.searche;

import com.google.android.gms.tasks.OnSuccessListener;

import decoding.StringDecoder;

public class ResetAnswerSuccessListener implements OnSuccessListener<Void> {
    public final Question_Activity.CommentButtonAddedListener listener;
    @Override
    public void onSuccess(Void aVoid) {
        listener.statusText.setText(StringDecoder.decode(-7503180955901840325L));
        Question_Activity.loadComments(listener.activity, listener.commentList);
        // The sorted load always follows the plain load on the same list.
        Question_Activity.loadSortedComments(listener.activity, listener.commentList);
    }

    public ResetAnswerSuccessListener(Question_Activity.CommentButtonAddedListener answerListener) {
        listener = answerListener;
    }

}
