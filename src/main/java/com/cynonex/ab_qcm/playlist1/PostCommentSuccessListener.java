/*
 * Runs after a comment post succeeds. A push notification goes to the comment owner only when the
 * owner's token is present and differs from the current token, and the owner id differs from the
 * poster's id. In that case it replaces the owner's stored notification record with one carrying
 * the badge count plus one, then sends through FcmNotificationSender. Whether or not a
 * notification is sent, it then resets the input field and re-sorts the comment list.
 */
package com.cynonex.ab_qcm.playlist1;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.Notifications.FcmNotificationSender;
import com.google.android.gms.tasks.OnSuccessListener;

import app.quiz2.KeyPrefixer;

public class PostCommentSuccessListener implements OnSuccessListener<Void>
{
    public final Quiz_PlayList.CommentClickListener.PostListener parent;

    @Override
    public void onSuccess(final Void aVoid)
    {
        // Envoyer une notification au PROPRIÉTAIRE du commentaire
        if ( parent.parent.ownerToken != null && !parent.parent.ownerToken.equals( parent.parent.owner.token ) )
        {
            // The id check also skips users notifying themselves when the tokens differ, for
            // example the same account on another device.
            if( parent.parent.ownerToken != null && !parent.parent.ownerId.equals( parent.userId ) )
         {
            // Créer l’instance du sender
            final FcmNotificationSender sender = new FcmNotificationSender(
                    parent.parent.ownerToken,
                    decoding.StringDecoder.decode(-7503140282561547205L) + parent.commentId,
                    KeyPrefixer.prependKey(new StringBuilder(), FirestoreRepository.AppConfigValues.name, -7503140338396122053L),
                    parent.parent.owner.getApplicationContext(),
                    parent.parent.owner
            );

            // Ajouter optionnellement des données supplémentaires
            sender.putData(decoding.StringDecoder.decode(-7503140471540108229L), parent.commentId);
            // The push data carries badgeCount as received, while the stored record below uses the
            // value plus one.
            sender.putData(decoding.StringDecoder.decode(-7503140493014944709L), parent.badgeCount);
            // The owner's old notification record is removed before the new one is added.
            parent.parent.owner.suppNotification(parent.parent.ownerId);
            // parseInt throws NumberFormatException if badgeCount is not a decimal integer. That
            // would stop this callback before the send and before the input is reset. "3" becomes
            // 4.
            int comptBadge = Integer.parseInt( parent.badgeCount );
            comptBadge = comptBadge + 1;
            parent.parent.owner.addNotification(
                    parent.parent.ownerId ,
                    decoding.StringDecoder.decode(-7503140514489781189L) + parent.commentId + decoding.StringDecoder.decode(-7503140578914290629L) + comptBadge + decoding.StringDecoder.decode(-7503140608979061701L),
                    KeyPrefixer.prependKey(new StringBuilder(), FirestoreRepository.AppConfigValues.name, -7503140617568996293L),
                    parent.commentId,
                    parent.badgeCount
            );
            // Envoyer
            sender.send();
         }// fin du if
        }
        // Reached on every success, whether or not a notification was sent.
        parent.parent.input.setText(decoding.StringDecoder.decode(-7503140750712982469L));
        parent.parent.owner.getCommentsAndSort( parent.parent.commentList);
    }// fin de onSuccess post Comment

    public PostCommentSuccessListener(Quiz_PlayList.CommentClickListener.PostListener parent ) {
        this.parent = parent;
    }
}
