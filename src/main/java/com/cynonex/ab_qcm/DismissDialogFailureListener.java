/*
 * On task failure, dismisses the community dialog reached through parentListener.parent.cardio.
 * The exception is ignored and nothing else is shown.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnFailureListener;

public class DismissDialogFailureListener implements OnFailureListener {
    public final CommentIdListener parentListener;

    public DismissDialogFailureListener(CommentIdListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override public void onFailure(Exception e) {
        parentListener.parent.cardio.communityDialog.dismiss();
    }
}
