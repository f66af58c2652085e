/*
 * Runs after the user document update succeeds. It reloads the comments for the owner's target id
 * and key, then closes the community dialog.
 */
package com.cynonex.ab_qcm.playlist1;

import com.google.android.gms.tasks.OnSuccessListener;

public class ReloadCommentsListener implements OnSuccessListener<Void> {

    public ReloadCommentsListener(UserDocumentListener parent) {
        this.parent = parent;
    }

    public final UserDocumentListener parent;

    @Override
    public void onSuccess( Void aVoid )
    {
        // Recharger les commentaires
        parent.owner.list.chargerEtAfficherCommentairesExistant0053( parent.owner.targetId, parent.owner.targetKey );
        // Dismissed after starting the reload, so the dialog closes on success as well as on
        // failure (see DismissDialogFailureListener).
        parent.owner.list.communityDialog.dismiss();
    }
}
