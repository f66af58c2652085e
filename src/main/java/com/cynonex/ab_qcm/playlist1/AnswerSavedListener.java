package com.cynonex.ab_qcm.playlist1;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * After an answer is saved, this updates the status text and reloads the thread for commentId.
 */
public class AnswerSavedListener implements  OnSuccessListener<Void>
{
    public final Quiz_PlayList.AnswerClick.AnswerConfirm.AnswerListener owner;

    public AnswerSavedListener(Quiz_PlayList.AnswerClick.AnswerConfirm.AnswerListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSuccess( Void aVoid)
    {
        owner.parent.statusView.setText(decoding.StringDecoder.decode(-7503144818047011781L));
        owner.parent.parent.list.chargerEtAfficherCommentairesExistant00(owner.parent.commentId);
        // commentId is passed here where PostCommentSuccessListener passes sortKey.
        owner.parent.parent.list.getCommentsAndSort( owner.parent.commentId  );
    }// fin de OnSuccess de updatingAnswer
}
