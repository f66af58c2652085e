/*
 * Failure listener for saving a comment that ignores the exception. The constructor's callback
 * argument is not stored.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnFailureListener;

public class SilentCommentFailureListener implements OnFailureListener {
    public SilentCommentFailureListener(Cardio_034.SendCommentClickListener.SaveCommentCallback callback) {
        // callback not needed
    }
    @Override public void onFailure(Exception e) {}
}
