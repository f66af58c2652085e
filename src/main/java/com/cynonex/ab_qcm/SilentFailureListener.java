/*
 * Failure listener that swallows any exception without feedback. The SendCallback passed in is
 * discarded.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnFailureListener;

public class SilentFailureListener implements OnFailureListener {
    public SilentFailureListener(Cardio_036.SendClickListener.SendCallback callback) {
        // callback not needed
    }
    @Override public void onFailure(Exception e) {}
}
