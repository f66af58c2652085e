/*
 * On a successful write, reloads the comments for the parent's moduleName and sourceName through
 * cardio, then dismisses communityDialog. The reload is started before the dialog closes.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;

public class ReloadCommentsSuccessListener implements OnSuccessListener<Void> {
    public final CommentIdListener parentListener;

    public ReloadCommentsSuccessListener(CommentIdListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override public void onSuccess(Void unused) {
        // reload comments
        parentListener.parent.cardio.chargerEtAfficherCommentairesExistant0053(
                parentListener.parent.moduleName, parentListener.parent.sourceName);
        // close dialog
        parentListener.parent.cardio.communityDialog.dismiss();
    }
}
