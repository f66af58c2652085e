/*
 * After a write succeeds, builds a push message with FcmNotificationSender, records a view, calls
 * Question_Activity.sendNotification and sends the message, but only when the guard passes. In
 * every case it then sets a decoded status text and calls loadSortedComments on the comment list.
 */
package com.cynonex.ab_qcm.searche;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.Notifications.FcmNotificationSender;
import com.google.android.gms.tasks.OnSuccessListener;

import app.quiz2.KeyPrefixer;
import decoding.StringDecoder;

public class NotificationSuccessListener implements OnSuccessListener<Void> {
    public final Question_Activity.CommentClickListener.ReplySavedListener listener;

    @Override
    public void onSuccess(Void aVoid) {
        // Notifies only when middle.ownerId is set, differs from the owner's token, and
        // middle.userId differs from authorId. Otherwise only the status update below runs.
        if (listener.middle.ownerId != null && !listener.middle.ownerId.equals(listener.middle.owner.token) &&!listener.middle.userId.equals(listener.authorId)) {
            FcmNotificationSender sender = new FcmNotificationSender(listener.middle.ownerId, StringDecoder.decode(-7503185014645935045L) + listener.questionId, KeyPrefixer.prependKey(new StringBuilder(), FirestoreRepository.userProfile.name, -7503185070480509893L), listener.middle.owner.getApplicationContext(), listener.middle.owner);
            sender.putData(StringDecoder.decode(-7503185203624496069L), listener.questionId);
            sender.putData(StringDecoder.decode(-7503185225099332549L), listener.ownerId);

            Question_Activity.recordQuestionView(listener.middle.owner, listener.middle.userId);

            // ownerId is parsed as an integer and embedded plus one, so "2" appears as 3. A
            // non-numeric ownerId throws NumberFormatException here, before sender.send().
            Question_Activity.sendNotification(listener.middle.owner, listener.middle.userId, StringDecoder.decode(-7503185246574169029L) + listener.questionId + StringDecoder.decode(-7503185310998678469L) + (Integer.parseInt(listener.ownerId) + 1) + StringDecoder.decode(-7503185341063449541L), KeyPrefixer.prependKey(new StringBuilder(), FirestoreRepository.userProfile.name, -7503185349653384133L), listener.questionId, listener.ownerId);

            // Sent last, after both data entries have been attached to the sender.
            sender.send();
        }


        listener.middle.statusText.setText(StringDecoder.decode(-7503185482797370309L));
        Question_Activity.loadSortedComments(listener.middle.owner, listener.middle.commentList);// Appliquer le tri
    }

    public NotificationSuccessListener(Question_Activity.CommentClickListener.ReplySavedListener sendNotifyListener) {
        listener = sendNotifyListener;
    }

}
