/*
 * Closes quizList's community dialog if the follow-up update started by CommunityPostSaveListener
 * fails, reaching the dialog through that listener's holder.
 */
package com.cynonex.ab_qcm.PlayList;

import com.google.android.gms.tasks.OnFailureListener;

public class DismissDialogFailureListener implements OnFailureListener {
        public final CommunityPostSaveListener holder;

        public DismissDialogFailureListener(CommunityPostSaveListener holder) {
            this.holder = holder;
        }
        @Override
        public void onFailure(Exception e) {
            holder.holder.quizList.communityDialog.dismiss();
        }
    }
