package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;

import decoding.StringDecoder;

public class CommentDeletedListener implements OnSuccessListener<Void> {
    public final CardioListenerM0 owner;

    public CommentDeletedListener(CardioListenerM0 owner) {
        this.owner = owner;
    }

    /**
     * Same reset, load and sort order as after a save, all for listViewCommentaires.
     */
    @Override
    public void onSuccess(Void result) {
        this.owner.inner.textView.setText(StringDecoder.decode(-7503006039063743429L));
        this.owner.inner.middle.activity.chargerEtAfficherCommentairesExistant00(this.owner.inner.middle.activity.listViewCommentaires);
        this.owner.inner.middle.activity.getCommentsAndSort(this.owner.inner.middle.activity.listViewCommentaires);
    }
}
