/*
 * Runs after a Void task succeeds for a CommentButtonAddedListener. It resets the input to a
 * decoded string, reloads comments into the shared list, and then re-sorts that same list.
 */
package com.cynonex.ab_qcm.playlist1;

import com.google.android.gms.tasks.OnSuccessListener;

public class ResponseSavedListener implements  OnSuccessListener<Void>
{
    public final Quiz_PlayList.CommentButtonAddedListener owner;

    public ResponseSavedListener(Quiz_PlayList.CommentButtonAddedListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void aVoid)
    {
        owner.input.setText(decoding.StringDecoder.decode(-7503146093652298693L));
        owner.activity.chargerEtAfficherCommentairesExistant00(owner.commentList);
        owner.activity.getCommentsAndSort( owner.commentList  );
    }// fin de OnSuccess de updatingAnswer
}
