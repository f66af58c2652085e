/*
 * After a comment is written, sets the status text to a decoded message, then reloads and re-sorts
 * the comments for the same playlistId that the owner holds.
 */
package com.cynonex.ab_qcm.PlayList;

import com.google.android.gms.tasks.OnSuccessListener;

public class CommentPostedListener implements OnSuccessListener {
    public final CommentSubmitCallback owner;

    public CommentPostedListener(CommentSubmitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object aVoid) {
        owner.statusText.setText(decoding.StringDecoder.decode(-7503120538596887493L));
        owner.quizList.chargerEtAfficherCommentairesExistant00(owner.playlistId);
        owner.quizList.getCommentsAndSort(owner.playlistId);
    }
}
