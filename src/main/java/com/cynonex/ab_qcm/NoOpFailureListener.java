/*
 * A failure listener that does nothing with the exception it gets. The constructor argument is not
 * kept, so a failure of the task it is attached to has no effect here.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnFailureListener;

public class NoOpFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
    }

    public NoOpFailureListener(final Cardio_036.CommentClickListener.ReplySavedListener captured) {
    }
}
