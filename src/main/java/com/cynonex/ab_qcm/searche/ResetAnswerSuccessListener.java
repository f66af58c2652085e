package com.cynonex.ab_qcm.searche;

import com.google.android.gms.tasks.OnSuccessListener;

import strings.StringDecoder;

/**
 * After the write succeeds: status text first, then a plain comment reload, then the sorted
 * reload, in that order.
 */
public class ResetAnswerSuccessListener implements OnSuccessListener<Void> {
    public final QuestionActivityListenerA listener;
    @Override
    public void onSuccess(Void aVoid) {
        listener.outer.statusText.setText(StringDecoder.decode(-7503180955901840325L));
        Question_Activity.loadComments(listener.outer.middle.activity, listener.outer.commentList);
        Question_Activity.loadSortedComments(listener.outer.middle.activity, listener.outer.commentList);
    }

    public ResetAnswerSuccessListener(QuestionActivityListenerA answerListener) {
        listener = answerListener;
    }

}
