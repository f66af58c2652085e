package com.cynonex.ab_qcm;

import com.cynonex.ab_qcm.Notifications.FcmNotificationSender;
import com.google.android.gms.tasks.OnSuccessListener;

import decoding.StringDecoder;
import app.quiz2.KeyPrefixer;

/**
 * After a comment is saved, it may notify the post's user, then clears the input and reloads the
 * comment list.
 */
public class CommentPostSuccessListener implements OnSuccessListener<Void> {
    public final Cardio_034.SendCommentClickListener.SaveCommentCallback cardioCallback;

    public CommentPostSuccessListener(Cardio_034.SendCommentClickListener.SaveCommentCallback cardioCallback) {
        this.cardioCallback = cardioCallback;
    }

    @Override public void onSuccess(Void unused) {
        // A notification is sent only when the parent's author token differs from cardio.token and
        // the parent's author is not the replying user. Otherwise only the reset below runs.
        if (cardioCallback.outer.parentAuthorToken != null && !cardioCallback.outer.parentAuthorToken.equals(cardioCallback.outer.cardio.token)
                && !cardioCallback.outer.parentAuthorId.equals(cardioCallback.userId)) {
            FcmNotificationSender sentDevice = new FcmNotificationSender(cardioCallback.outer.parentAuthorToken,
                    StringDecoder.decode(-7503000541505604549L) + cardioCallback.moduleId,
                    KeyPrefixer.prependKey(new StringBuilder(), FirestoreRepository.userProfile.name, -7503000597340179397L),
                    cardioCallback.outer.cardio.getApplicationContext(), cardioCallback.outer.cardio);
            sentDevice.putData(StringDecoder.decode(-7503000730484165573L), cardioCallback.moduleId);
            sentDevice.putData(StringDecoder.decode(-7503000751959002053L), cardioCallback.questionId);

            // Called before addNotification for the same parentAuthorId, so the stored entry is rebuilt
            // after each new comment.
            cardioCallback.outer.cardio.suppNotification(cardioCallback.outer.parentAuthorId);
            // The text shows the question id plus one, for example "4" becomes 5. A non-numeric
            // id throws NumberFormatException.
            int questionNumber = Integer.parseInt(cardioCallback.questionId) + 1;
            cardioCallback.outer.cardio.addNotification(cardioCallback.outer.parentAuthorId,
                    StringDecoder.decode(-7503000773433838533L) + cardioCallback.moduleId + StringDecoder.decode(-7503000837858347973L) + questionNumber + StringDecoder.decode(-7503000867923119045L),
                    KeyPrefixer.prependKey(new StringBuilder(), FirestoreRepository.userProfile.name, -7503000876513053637L),
                    cardioCallback.moduleId, cardioCallback.questionId);
            // Sent after the stored notification has been updated.
            sentDevice.send();
        }

        // Runs whether or not a notification was sent, so a successful post always clears the
        // field and refreshes the list.
        cardioCallback.outer.input.setText(StringDecoder.decode(-7503001009657039813L));
        cardioCallback.outer.cardio.getCommentsAndSort(cardioCallback.outer.cardio.listViewCommentaires);
    }
}
