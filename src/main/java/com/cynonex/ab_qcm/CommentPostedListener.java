package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;

import decoding.StringDecoder;

public class CommentPostedListener implements OnSuccessListener<Void> {
    public final CardioListenerN0 owner;

    public CommentPostedListener(CardioListenerN0 owner) {
        this.owner = owner;
    }

    /**
     * The text view is reset first. Comments for val$commentId are then loaded and sorted, in that
     * order.
     */
    @Override
    public void onSuccess(Void result) {
        this.owner.inner.val$textView.setText(StringDecoder.decode(-7503030417298115525L));
        this.owner.inner.middle.activity.chargerEtAfficherCommentairesExistant00(this.owner.inner.val$commentId);
        this.owner.inner.middle.activity.getCommentsAndSort(this.owner.inner.val$commentId);
    }
}
