/*
 * Follows the same sequence as CommentSavedListener, but for a Cardio_036 owner and on the owner's
 * own listView instead of the activity's list. It sets a decoded string on textView, then calls
 * chargerEtAfficherCommentairesExistant00 and getCommentsAndSort with that list.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;

import decoding.StringDecoder;

public class CommentPostedListener implements OnSuccessListener<Void> {
    public final Cardio_036.CommentAddedListener owner;

    public CommentPostedListener(Cardio_036.CommentAddedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void result) {
        this.owner.textView.setText(StringDecoder.decode(-7503030417298115525L));
        this.owner.activity.chargerEtAfficherCommentairesExistant00(this.owner.listView);
        this.owner.activity.getCommentsAndSort(this.owner.listView);
    }
}
