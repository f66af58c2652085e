package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;

public class ReloadCommentsSuccessListener implements OnSuccessListener<Void> {
    public final ReplyLookupSuccessListener parentListener;

    public ReloadCommentsSuccessListener(ReplyLookupSuccessListener parentListener) {
        this.parentListener = parentListener;
    }

    /**
     * The reload starts before the dialog closes; both happen only after the write succeeded.
     */
    @Override public void onSuccess(Void unused) {
        // reload comments
        parentListener.parent.outer.cardio.chargerEtAfficherCommentairesExistant0053(
                parentListener.parent.userId, parentListener.parent.postId);
        // close dialog
        parentListener.parent.outer.cardio.communityDialog.dismiss();
    }
}
