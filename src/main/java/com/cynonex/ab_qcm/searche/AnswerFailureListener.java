/*
 * Failure callback that ignores both its constructor argument and the exception, so a failed task
 * has no visible effect.
 */
package com.cynonex.ab_qcm.searche;

import com.google.android.gms.tasks.OnFailureListener;

public class AnswerFailureListener implements OnFailureListener {


    public AnswerFailureListener(Question_Activity.CommentButtonAddedListener answerListener) {

    }

    @Override
    public void onFailure(Exception e) {

    }
}
