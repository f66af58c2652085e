/*
 * Runs after a report write succeeds. It shows a short toast, then builds a
 * TopicNotificationSender from three decoded strings, a key built by KeyPrefixer and the activity
 * context. It adds two decoded key/value data pairs and sends the notification.
 */
package com.cynonex.ab_qcm.playlist1;

import android.widget.Toast;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.Notifications.TopicNotificationSender;
import com.google.android.gms.tasks.OnSuccessListener;

import app.quiz2.KeyPrefixer;

public class ReportSuccessListener implements OnSuccessListener<Void> {

    public final Quiz_PlayList.CommunityPostListener parent;

    @Override
    public void onSuccess(final Void aVoid)
    {
        // parent.list is both the toast context and, below, the sender's owner.
        Toast.makeText(parent.list , decoding.StringDecoder.decode(-7503143035635583941L), Toast.LENGTH_SHORT).show();
        // Créer l’instance du sender
        final TopicNotificationSender sender = new TopicNotificationSender(
                decoding.StringDecoder.decode(-7503143069995322309L),
                decoding.StringDecoder.decode(-7503143727125318597L),
                decoding.StringDecoder.decode(-7503143804434729925L),
                KeyPrefixer.prependKey(new StringBuilder().append(decoding.StringDecoder.decode(-7503143894629043141L)), FirestoreRepository.AppConfigValues.name, -7503143920398846917L),
                parent.list.getApplicationContext(),
                parent.list
        );

        // Ajouter optionnellement des données supplémentaires
        sender.addData(decoding.StringDecoder.decode(-7503144401435184069L), decoding.StringDecoder.decode(-7503144422910020549L));
        sender.addData(decoding.StringDecoder.decode(-7503144444384857029L), decoding.StringDecoder.decode(-7503144465859693509L));
        // Both data pairs are added before send() is called.
        sender.send();
    }// fin de onSuccess

    public ReportSuccessListener(Quiz_PlayList.CommunityPostListener parent) {
        this.parent = parent;
    }
}
