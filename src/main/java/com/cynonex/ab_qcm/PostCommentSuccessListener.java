/*
 * Runs after a reply is saved. If the target token is set, differs from the activity's own token,
 * and the post id differs from the comment input, it builds an FCM notification with two data
 * entries. It then replaces the activity's notification for the post and sends the FCM
 * notification. In the end it clears the comment input and reloads the comments in the current
 * sort order.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;

import com.cynonex.ab_qcm.Notifications.FcmNotificationSender;

import app.quiz2.KeyPrefixer;
import decoding.StringDecoder;

public class PostCommentSuccessListener implements OnSuccessListener<Void> {
    public final Cardio_036.CommentClickListener.ReplySavedListener owner;

    @Override
    public void onSuccess(Void unused) {
        // A null token skips notifying; a token equal to the activity's own token also skips it,
        // so the activity never targets its own token.
        if(this.owner.captured.token != null && !this.owner.captured.token.equals(this.owner.captured.owner.token) && !this.owner.captured.postId.equals(this.owner.commentInput)){
            final FcmNotificationSender notif;
            (notif = new FcmNotificationSender(this.owner.captured.token, StringDecoder.decode(-7503024606207364037L) + this.owner.authorName, KeyPrefixer.prependKey(new StringBuilder(), FirestoreRepository.userProfile.name, -7503024662041938885L), this.owner.captured.owner.getApplicationContext(), this.owner.captured.owner)).putData(StringDecoder.decode(-7503024795185925061L), this.owner.authorName);
            notif.putData(StringDecoder.decode(-7503024816660761541L), this.owner.token);
            // The old notification for the post is removed before a new one is added under the
            // same post id.
            this.owner.captured.owner.suppNotification(this.owner.captured.postId);
            // n is owner.token parsed as an int plus one, so a token of "4" puts 5 into the
            // message. A non-numeric token throws NumberFormatException before send, the input
            // clearing and the reload run.
            final int n;
            final Cardio_036 activity;
            (activity = this.owner.captured.owner).addNotification(this.owner.captured.postId, StringDecoder.decode(-7503024838135598021L) + this.owner.authorName + StringDecoder.decode(-7503024902560107461L) + (n = Integer.parseInt(this.owner.token) + 1) + StringDecoder.decode(-7503024932624878533L), KeyPrefixer.prependKey(new StringBuilder(), FirestoreRepository.userProfile.name, -7503024941214813125L), this.owner.authorName, this.owner.token);
            // Sending comes last, after the activity's notification records are updated.
            notif.send();
        }
        // This runs whether or not a notification was sent.
        this.owner.captured.commentInput.setText(StringDecoder.decode(-7503025074358799301L));
        this.owner.captured.owner.getCommentsAndSort(this.owner.captured.sortOrder);
    }

    public PostCommentSuccessListener(final Cardio_036.CommentClickListener.ReplySavedListener owner) {
        this.owner = owner;
    }
}
