/*
 * Runs after a Void task succeeds for a CommentAddedListener. It resets that listener's input
 * field to a decoded string, reloads comments into the shared comment list, and then calls
 * getCommentsAndSort on that same list, in that order.
 */
package com.cynonex.ab_qcm.playlist1;

import com.google.android.gms.tasks.OnSuccessListener;

public class AnswerSavedListener implements  OnSuccessListener<Void>
{
    public final Quiz_PlayList.CommentAddedListener owner;

    public AnswerSavedListener(Quiz_PlayList.CommentAddedListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSuccess( Void aVoid)
    {
        owner.input.setText(decoding.StringDecoder.decode(-7503144818047011781L));
        owner.activity.chargerEtAfficherCommentairesExistant00(owner.commentList);
        // commentId is passed here where PostCommentSuccessListener passes commentList.
        owner.activity.getCommentsAndSort( owner.commentList  );
    }// fin de OnSuccess de updatingAnswer
}
