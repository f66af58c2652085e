/*
 * When the Void task succeeds, sets a decoded string on the owner's textView. It then passes the
 * activity's listViewCommentaires first to chargerEtAfficherCommentairesExistant00 and then to
 * getCommentsAndSort.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;

import decoding.StringDecoder;

public class CommentDeletedListener implements OnSuccessListener<Void> {
    public final Cardio_034.CommentButtonAddedListener owner;

    public CommentDeletedListener(Cardio_034.CommentButtonAddedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void result) {
        this.owner.textView.setText(StringDecoder.decode(-7503006039063743429L));
        this.owner.activity.chargerEtAfficherCommentairesExistant00(this.owner.activity.listViewCommentaires);
        this.owner.activity.getCommentsAndSort(this.owner.activity.listViewCommentaires);
    }
}
