/*
 * Ignores its owner and has an empty onFailure, so a failed task it is attached to produces no
 * effect.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnFailureListener;

public class IgnoreFailureListener implements OnFailureListener {
    public IgnoreFailureListener(Cardio_034.CommentAddedListener owner) {
    }

    @Override
    public void onFailure(Exception exc) {
    }
}
