package com.cynonex.ab_qcm.playlist1;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * After a response is saved, this updates the status text and reloads the thread identified by
 * commentId.
 */
public class ResponseSavedListener implements  OnSuccessListener<Void>
{
    public final Quiz_PlayList.ResponseClick.ResponseConfirm.ResponseListener owner;

    public ResponseSavedListener(Quiz_PlayList.ResponseClick.ResponseConfirm.ResponseListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void aVoid)
    {
        owner.parent.statusView.setText(decoding.StringDecoder.decode(-7503146093652298693L));
        owner.parent.parent.list.chargerEtAfficherCommentairesExistant00(owner.parent.commentId);
        owner.parent.parent.list.getCommentsAndSort( owner.parent.commentId  );
    }// fin de OnSuccess de updatingAnswer
}
