/*
 * Failure callback for reply writes that takes no action, so the screen stays as it was.
 */
package com.cynonex.ab_qcm.PlayList;

import com.google.android.gms.tasks.OnFailureListener;

public class NoOpCommentFailureListener implements OnFailureListener {
        public NoOpCommentFailureListener(CommentReplyHolder holder) {}
        
        @Override
        public void onFailure(Exception e) {
            // Pas besoin de refaire quelque chose
        }
    }
