/*
 * Reaches the screen through its owner chain, owner.outer.cardio. It closes the community dialog
 * before it asks for the comment count again, so the dialog must exist by the time the save
 * succeeds.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

/**
 * Runs once the community question has also been saved as a comment on the question on screen
 * (Cardio_036.showCommunityDialog): the community dialog closes and the comment count is read
 * again, so it includes the new comment.
 */
public class CommentSaveSuccessListener implements OnSuccessListener<DocumentReference> {
    public final Cardio_036.SendClickListener.SendCallback owner;

    public CommentSaveSuccessListener(Cardio_036.SendClickListener.SendCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(DocumentReference documentReference) {
        Cardio_036 activity = owner.outer.cardio;
        activity.communityDialog.dismiss();
        activity.chargerEtAfficherCommentairesExistant0052();
    }
}
