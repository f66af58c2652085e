/*
 * Failure callback for comment posts that does nothing, so a failed write leaves the status text
 * unchanged.
 */
package com.cynonex.ab_qcm.PlayList;

import com.google.android.gms.tasks.OnFailureListener;

public class NoOpFailureListener implements OnFailureListener {
        public NoOpFailureListener(CommentPostHolder holder) {}
        
        @Override
        public void onFailure(Exception e) {
            // Pas besoin de refaire quelque chose
        }
    }
