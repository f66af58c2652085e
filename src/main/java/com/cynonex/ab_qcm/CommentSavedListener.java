/*
 * Once the Void task succeeds, writes a decoded string into the Cardio_034 owner's textView. It
 * then hands the activity's listViewCommentaires to chargerEtAfficherCommentairesExistant00,
 * followed by getCommentsAndSort on the same list.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;

import decoding.StringDecoder;

public class CommentSavedListener implements OnSuccessListener<Void> {
    public final Cardio_034.CommentAddedListener owner;

    public CommentSavedListener(Cardio_034.CommentAddedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void result) {
        this.owner.textView.setText(StringDecoder.decode(-7503004763458456517L));
        this.owner.activity.chargerEtAfficherCommentairesExistant00(this.owner.activity.listViewCommentaires);
        this.owner.activity.getCommentsAndSort(this.owner.activity.listViewCommentaires);
    }
}
