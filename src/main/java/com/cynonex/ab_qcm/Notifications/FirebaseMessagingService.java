/*
 * Handles incoming FCM messages: every message first plays the default notification sound and
 * vibrates, and then, when it carries data, the key1 and key2 entries choose one of two paths.
 * When both equal COMM, the signed-in user's nbNotificationCommunity counter in Firestore is
 * incremented and a notification opening CommunityActivity is posted at once. Any other pair
 * increments nbNotification instead and reads the question at ZZtest/key1/key2 from the Realtime
 * Database once. It stores that question alone in the static questionList and only then posts a
 * notification opening Cardio_036 with that list. Both paths post under the same id and channel,
 * so a new notification replaces the one shown before.
 */
package com.cynonex.ab_qcm.Notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import com.google.firebase.firestore.FieldValue;

import app.quiz2.FailureHandler;
import app.quiz2.QuestionItem;
import app.quiz2.QuizSuccessHandler;
import app.quiz2.ScreenFailureHandler;
import app.quiz2.SuccessDispatcher;

import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.Community.CommunityActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    public NotificationManager notificationManager;
    /**
     * Static, so it lives for the whole process. It is cleared before each fetched question is
     * added, so each quiz notification carries only the notified question.
     */
    public static List<QuestionItem> questionList = new ArrayList<>();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // key1 and key2 are data entries set by the sender; each is null when the message has no
        // such entry.
        String MODULE_KEY = (String) remoteMessage.getData().get("key1");
        String QCM_KEY = (String) remoteMessage.getData().get("key2");

        // Sound and vibration run for every received message, before and regardless of which
        // branch follows or whether anything is posted.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), soundUri);
        r.play();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Ringtone.setLooping exists only from API 28, so older devices skip this call.
            r.setLooping(false);
        }

        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Pattern in milliseconds: wait 100, vibrate 300, pause 300, vibrate 300; the repeat index
        // -1 plays it once.
        v.vibrate(new long[]{100, 300, 300, 300}, -1);


        // The icon named in the notification part is looked up by name among the app's drawables;
        // getIdentifier yields 0 when no drawable has that name.
        int resourceId = getResources().getIdentifier(remoteMessage.getNotification().getIcon(), "drawable", getPackageName());
        // One builder serves both branches, including the database callback that finishes it
        // later; on API 26 and above its channel id is replaced by the channel created just before
        // posting.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "CHANNEL_ID");
        builder.setSmallIcon(resourceId);
        if (remoteMessage.getData().size() > 0) {
            // Both keys set to COMM mark a community message; any other pair is used as the module
            // and question keys of a quiz question.
            if (MODULE_KEY.equals("COMM") && QCM_KEY.equals("COMM")) {
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                // FieldValue.increment adds 1 atomically on the server, so concurrent messages do
                // not overwrite each other's counts; a Firestore update fails if the user document
                // does not exist.
                FirebaseFirestore.getInstance().collection("USERS").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .update("nbNotificationCommunity", FieldValue.increment(1)).addOnSuccessListener(SuccessDispatcher.ON_PLAYLIST).addOnFailureListener(ScreenFailureHandler.notificationFailure);
                }
                Intent intent = new Intent(getApplicationContext(), CommunityActivity.class);
                intent.putExtra("MODULE_KEY", MODULE_KEY);
                intent.putExtra("QCM_KEY", QCM_KEY);
                // The community intent carries whatever questionList holds at this moment: the
                // question left by the last quiz message, or an empty list.
                intent.putExtra("QUESTION_LIST", (Serializable) questionList);
                // NEW_TASK is needed to start an activity from a service context; SINGLE_TOP lets
                // an instance already on top receive the intent instead of a new one being
                // created.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent;
                // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is
                // added there. Request code 1 is shared, and PendingIntents are matched by
                // component and action but not by extras, so FLAG_UPDATE_CURRENT makes a later
                // notification of the same branch rewrite the extras of the earlier one's
                // PendingIntent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1,
                            intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                builder.setContentTitle(remoteMessage.getNotification().getTitle());
                builder.setContentText(remoteMessage.getNotification().getBody());
                builder.setContentIntent(pendingIntent);
                NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
                textStyle.bigText(remoteMessage.getNotification().getBody());
                builder.setStyle(textStyle);
                builder.setAutoCancel(true);
                // 2 equals NotificationCompat.PRIORITY_MAX; it only matters below API 26, where
                // channels do not exist and priority decides how the notification appears.
                builder.setPriority(2);
                notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel whose id already exists does not change its importance,
                    // so only the first creation's settings take effect and later calls change
                    // nothing.
                    NotificationChannel channel = new NotificationChannel("Your_channel_id", "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(channel);
                    builder.setChannelId("Your_channel_id");
                }
                // The fixed id 100 makes each new notification replace the current one instead of
                // stacking.
                notificationManager.notify(100, builder.build());
            } else {
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                FirebaseFirestore.getInstance().collection("USERS").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .update("nbNotification", FieldValue.increment(1)).addOnSuccessListener(QuizSuccessHandler.ON_LIST).addOnFailureListener(FailureHandler.messagingFailure);
                }
                // The question lives at ZZtest/<key1>/<key2>, the same path NotificationAdapter
                // reads when a stored notification is tapped.
                DatabaseReference xx = FirebaseDatabase.getInstance().getReference("ZZtest").child(MODULE_KEY);
                // A single-value listener reads once and detaches. It runs later on the main
                // thread, after onMessageReceived has returned, and nothing is posted unless the
                // node exists.
                xx.child(QCM_KEY).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            String keyGet2 = dataSnapshot.child("Specialite").getValue(String.class);
                            String keyGet3 = dataSnapshot.child("Source").getValue(String.class);
                            String keyGet4 = dataSnapshot.child("Chapitre").getValue(String.class);
                            // The snapshot key is the question key from key2, used as the question
                            // id.
                            String question_id = dataSnapshot.getKey();
                            String type_qcm = dataSnapshot.child("Specialite").getValue(String.class);
                            String chapitre = dataSnapshot.child("Chapitre").getValue(String.class);
                            String source = dataSnapshot.child("Source").getValue(String.class);
                            String enonce = dataSnapshot.child("Enonce").getValue(String.class);
                            String propositionA = dataSnapshot.child("PropositionA").getValue(String.class);
                            String propositionB = dataSnapshot.child("PropositionB").getValue(String.class);
                            String propositionC = dataSnapshot.child("PropositionC").getValue(String.class);
                            String propositionD = dataSnapshot.child("PropositionD").getValue(String.class);
                            String propositionE = dataSnapshot.child("PropositionE").getValue(String.class);
                            String propositionF = dataSnapshot.child("PropositionF").getValue(String.class);
                            String propositionG = dataSnapshot.child("PropositionG").getValue(String.class);
                            String propositionH = dataSnapshot.child("PropositionH").getValue(String.class);
                            String propositionI = dataSnapshot.child("PropositionI").getValue(String.class);
                            String propositionJ = dataSnapshot.child("PropositionJ").getValue(String.class);
                            String propositionK = dataSnapshot.child("PropositionK").getValue(String.class);
                            String propositionL = dataSnapshot.child("PropositionL").getValue(String.class);
                            String resultat = dataSnapshot.child("Resultat").getValue(String.class);
                            String solutions = dataSnapshot.child("Solutions").getValue(String.class);
                            String vedioPath = dataSnapshot.child("VedioPath").getValue(String.class);
                            String ImagePath = dataSnapshot.child("ImagePath").getValue(String.class);
                            String EnoncePath = dataSnapshot.child("EnoncePath").getValue(String.class);
                            // Missing children read as null, so absent propositions or media paths
                            // reach QuestionItem as null.
                            QuestionItem questionItem = new QuestionItem(question_id, type_qcm, source, chapitre, enonce, propositionA,
                                    propositionB, propositionC, propositionD, propositionE, propositionF, propositionG,
                                    propositionH, propositionI, propositionJ, propositionK, propositionL, resultat, solutions, vedioPath, ImagePath, EnoncePath, 0);
                            // Clearing first keeps the list to exactly this one question; because
                            // the list is static, the community branch and later messages see this
                            // same content.
                            questionList.clear();
                            questionList.add(questionItem);
                            Intent intent = new Intent(getApplicationContext(), Cardio_036.class);
                            intent.putExtra("MODULE_KEY", MODULE_KEY);
                            intent.putExtra("QCM_KEY", QCM_KEY);
                            intent.putExtra("QUESTION_LIST", (Serializable) questionList);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            PendingIntent pendingIntent;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1,
                                        intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            } else {
                                pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            }
                            // Title and body come from the message's notification part, not from
                            // the fetched question.
                            builder.setContentTitle(remoteMessage.getNotification().getTitle());
                            builder.setContentText(remoteMessage.getNotification().getBody());
                            builder.setContentIntent(pendingIntent);
                            NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
                            textStyle.bigText(remoteMessage.getNotification().getBody());
                            builder.setStyle(textStyle);
                            builder.setAutoCancel(true);
                            builder.setPriority(2);
                            // Qualified with the outer class because this code runs inside the
                            // anonymous listener.
                            notificationManager = (NotificationManager) FirebaseMessagingService.this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel channel = new NotificationChannel("Your_channel_id", "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);
                                notificationManager.createNotificationChannel(channel);
                                builder.setChannelId("Your_channel_id");
                            }
                            notificationManager.notify(100, builder.build());
                        }
                    }

                    // A cancelled read, for example one refused by database rules, posts no
                    // notification; the sound and vibration have already happened by then.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

            }
        }

    }
}
