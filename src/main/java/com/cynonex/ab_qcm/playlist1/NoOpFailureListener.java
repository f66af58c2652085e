/*
 * Failure callback that drops the exception; the constructor argument is not stored.
 */
package com.cynonex.ab_qcm.playlist1;

import com.google.android.gms.tasks.OnFailureListener;

public class NoOpFailureListener implements OnFailureListener {
    public NoOpFailureListener(Quiz_PlayList.CommentClickListener.PostListener parent) {}

    @Override
    public void onFailure(Exception e) {
        // Action silencieuse en cas d’échec
    }
}
