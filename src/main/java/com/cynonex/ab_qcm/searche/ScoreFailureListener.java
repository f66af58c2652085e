/*
 * Failure callback that ignores its argument and the exception; failed tasks are not reported.
 */
package com.cynonex.ab_qcm.searche;

import com.google.android.gms.tasks.OnFailureListener;

public class ScoreFailureListener implements OnFailureListener {

    public ScoreFailureListener(Question_Activity.CommentAddedListener upvoteScoreListener) {
    }

    @Override
    public void onFailure(Exception e) {

    }
}
