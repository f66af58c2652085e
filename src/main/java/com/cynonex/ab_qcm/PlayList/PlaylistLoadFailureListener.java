/*
 * Does nothing on failure: the owner argument is not stored and the exception is dropped.
 */
package com.cynonex.ab_qcm.PlayList;

import com.google.android.gms.tasks.OnFailureListener;

public class PlaylistLoadFailureListener implements OnFailureListener {
    public PlaylistLoadFailureListener(CommentSubmitCallback owner) {
    }

    @Override
    public void onFailure(Exception e) {
    }
}
