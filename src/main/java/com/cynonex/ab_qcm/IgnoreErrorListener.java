/*
 * Discards its owner argument and does nothing on failure, so any task it is attached to fails
 * silently.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnFailureListener;

public class IgnoreErrorListener implements OnFailureListener {
    public IgnoreErrorListener(Cardio_034.CommentButtonAddedListener owner) {
    }

    @Override
    public void onFailure(Exception exc) {
    }
}
