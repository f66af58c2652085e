package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;

import decoding.StringDecoder;

public class CommentSavedListener implements OnSuccessListener<Void> {
    public final CardioListenerL0 owner;

    public CommentSavedListener(CardioListenerL0 owner) {
        this.owner = owner;
    }

    /**
     * The text view is reset, then comments for listViewCommentaires are loaded and sorted. This
     * is the same order used after a delete.
     */
    @Override
    public void onSuccess(Void result) {
        this.owner.inner.textView.setText(StringDecoder.decode(-7503004763458456517L));
        this.owner.inner.middle.activity.chargerEtAfficherCommentairesExistant00(this.owner.inner.middle.activity.listViewCommentaires);
        this.owner.inner.middle.activity.getCommentsAndSort(this.owner.inner.middle.activity.listViewCommentaires);
    }
}
