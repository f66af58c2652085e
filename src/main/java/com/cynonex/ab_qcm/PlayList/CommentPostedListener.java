package com.cynonex.ab_qcm.PlayList;

import com.google.android.gms.tasks.OnSuccessListener;

public class CommentPostedListener implements OnSuccessListener {
    public final CommentSubmitCallback owner;

    public CommentPostedListener(CommentSubmitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object aVoid) {
        owner.grandparent.statusText.setText(decoding.StringDecoder.decode(-7503120538596887493L));
        owner.grandparent.parent.activity.chargerEtAfficherCommentairesExistant00(owner.grandparent.playlistId);
        owner.grandparent.parent.activity.getCommentsAndSort(owner.grandparent.playlistId);
    }
}
