/*
 * Failure callback that ignores its argument and the exception; a failed task produces no effect.
 */
package com.cynonex.ab_qcm.searche;

import com.google.android.gms.tasks.OnFailureListener;

public class ResultFailureListener implements OnFailureListener{

public ResultFailureListener(Question_Activity.CommentClickListener.ReplySavedListener resultListener) {

}

    @Override
    public void onFailure(Exception e) {

    }
}
