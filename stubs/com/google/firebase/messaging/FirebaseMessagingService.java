// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the service base class whose
// onMessageReceived gets each push message; a started MESSAGING_EVENT intent (as FcmSendEndpoint
// delivers one) is turned into a RemoteMessage for it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if ("com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            // Runs onMessageReceived on the main thread, while the SDK calls it on a background
            // thread.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
