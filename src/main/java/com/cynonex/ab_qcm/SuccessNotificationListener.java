/*
 * After a successful write, shows a short toast on cardio and then sends a topic notification. The
 * notification is built from decoded strings and the current user's profile name, with two
 * key-value data entries attached before send is called.
 */
package com.cynonex.ab_qcm;

import android.widget.Toast;

import com.cynonex.ab_qcm.Notifications.TopicNotificationSender;
import com.google.android.gms.tasks.OnSuccessListener;

import decoding.StringDecoder;
import app.quiz2.KeyPrefixer;

public class SuccessNotificationListener implements OnSuccessListener<Void> {
    public final Cardio_036.SendClickListener.SendCallback cardioCallback;

    public SuccessNotificationListener(Cardio_036.SendClickListener.SendCallback cardioCallback) {
        this.cardioCallback = cardioCallback;
    }

    @Override public void onSuccess(Void unused) {
        Toast.makeText(cardioCallback.outer.cardio, StringDecoder.decode(-7503027359281400773L), Toast.LENGTH_SHORT).show();
        TopicNotificationSender sentTopic = new TopicNotificationSender(StringDecoder.decode(-7503027393641139141L),
                StringDecoder.decode(-7503028050771135429L), StringDecoder.decode(-7503028128080546757L),
                KeyPrefixer.prependKey(new StringBuilder().append(StringDecoder.decode(-7503028218274859973L)), FirestoreRepository.userProfile.name, -7503028244044663749L),
                cardioCallback.outer.cardio.getApplicationContext(), cardioCallback.outer.cardio);
        // Both data entries are added before send(), so they are part of the notification that is
        // sent.
        sentTopic.addData(StringDecoder.decode(-7503028725081000901L), StringDecoder.decode(-7503028746555837381L));
        sentTopic.addData(StringDecoder.decode(-7503028768030673861L), StringDecoder.decode(-7503028789505510341L));
        sentTopic.send();
    }
}
