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

import fieldvalue.LongValues;

import app.quiz2.FailureHandler;
import app.quiz2.QuestionItem;
import app.quiz2.QuizSuccessHandler;
import app.quiz2.ScreenFailureHandler;
import app.quiz2.SuccessDispatcher;

import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.Community.CommunityActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import database.DataSnapshot;
import database.DatabaseError;
import database.DatabaseNode;
import database.DatabaseService;
import database.ValueEventCallback;

import mapping.ValueConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import messaging.CommentOrder;

import notification.ExpandedTextStyle;
import notification.NotificationBuilder;

/**
 * Handles each incoming message: plays the default notification sound, vibrates, adds 1 to a
 * counter in the user's "USERS" document, then posts a notification. The tap opens either the
 * community screen or a quiz screen holding the fetched question.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    public NotificationManager notificationManager;
    /**
     * Static, so it lives for the whole process. This class only ever appends to it, so each quiz
     * notification carries every question fetched since the process started.
     */
    public static List<QuestionItem> questionList = new ArrayList<>();

    @Override
    public void c(CommentOrder remoteMessage) {
        // Both keys must be present whenever the data payload is non-empty, because equals is
        // called on them below.
        String MODULE_KEY = (String) remoteMessage.getData().get("key1");
        String QCM_KEY = (String) remoteMessage.getData().get("key2");

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), soundUri);
        r.play();
        // setLooping exists only from API 28. Before that, the ringtone plays once by default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            r.setLooping(false);
        }

        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Waits 100 ms, vibrates 300 ms, pauses 300 ms, then vibrates 300 ms. Repeat index -1
        // plays the pattern once.
        v.vibrate(new long[]{100, 300, 300, 300}, -1);


        // The message must carry a notification part. Its icon name is looked up as a drawable of
        // this package, and an unknown name yields 0.
        int resourceId = getResources().getIdentifier(remoteMessage.getNotification().icon, "drawable", getPackageName());
        NotificationBuilder builder = new NotificationBuilder(this, "CHANNEL_ID");
        builder.notification.icon = resourceId;
        // With no data entries, only the sound and vibration happen and nothing is posted.
        if (remoteMessage.getData().size() > 0) {
            // "COMM" in both keys marks a community message. Any other pair is used as a module
            // key and a question key into the "ZZtest" tree.
            if (MODULE_KEY.equals("COMM") && QCM_KEY.equals("COMM")) {
                // The increment is applied by Firestore on the server, so messages arriving close
                // together each add 1 rather than overwriting one another.
                FirebaseFirestore.d().b("USERS").p(FirebaseAuth.getInstance().f.b0())
                        .i("nbNotificationCommunity", LongValues.increment(1)).addOnSuccessListener(SuccessDispatcher.ON_PLAYLIST).addOnFailureListener(ScreenFailureHandler.notificationFailure);
                Intent intent = new Intent(getApplicationContext(), CommunityActivity.class);
                intent.putExtra("MODULE_KEY", MODULE_KEY);
                intent.putExtra("QCM_KEY", QCM_KEY);
                intent.putExtra("QUESTION_LIST", (Serializable) questionList);
                // NEW_TASK is required to start an activity from a service context. SINGLE_TOP
                // reuses an instance already on top instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent;
                // From Android 12 a PendingIntent must state its mutability. With request code 1
                // and FLAG_UPDATE_CURRENT, a newer notification for the same activity overwrites
                // the extras of an earlier pending one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1,
                            intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                builder.setTitle(remoteMessage.getNotification().title);
                builder.setText(remoteMessage.getNotification().body);
                builder.contentIntent = pendingIntent;
                ExpandedTextStyle textStyle = new ExpandedTextStyle();
                textStyle.setBigText(remoteMessage.getNotification().body);
                builder.setStyle(textStyle);
                builder.setAutoCancel(true);
                // Priority only matters before Android 8. From then on, the channel importance
                // decides how the notification is shown.
                builder.priority = 2;
                notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Calling this again with an existing id creates no duplicate, and it does not
                    // change the importance of a channel that already exists.
                    NotificationChannel channel = new NotificationChannel("Your_channel_id", "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(channel);
                    builder.channelId = "Your_channel_id";
                }
                // Fixed id 100, so each new notification replaces the previous one instead of
                // stacking.
                notificationManager.notify(100, builder.build());
            } else {
                FirebaseFirestore.d().b("USERS").p(FirebaseAuth.getInstance().f.b0())
                        .i("nbNotification", LongValues.increment(1)).addOnSuccessListener(QuizSuccessHandler.ON_LIST).addOnFailureListener(FailureHandler.messagingFailure);
                // The question is read asynchronously, so the notification is posted only after
                // the snapshot arrives. If the question is missing or the read is cancelled,
                // nothing is posted.
                DatabaseNode xx = DatabaseService.getInstance().getReference("ZZtest").child(MODULE_KEY);
                xx.child(QCM_KEY).readOnce(new ValueEventCallback() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            String keyGet2 = ValueConverter.convert(dataSnapshot.child("Specialite").indexed.node.getValue(), String.class);
                            String keyGet3 = ValueConverter.convert(dataSnapshot.child("Source").indexed.node.getValue(), String.class);
                            String keyGet4 = ValueConverter.convert(dataSnapshot.child("Chapitre").indexed.node.getValue(), String.class);
                            String question_id = dataSnapshot.getKey();
                            String type_qcm = ValueConverter.convert(dataSnapshot.child("Specialite").indexed.node.getValue(), String.class);
                            String chapitre = ValueConverter.convert(dataSnapshot.child("Chapitre").indexed.node.getValue(), String.class);
                            String source = ValueConverter.convert(dataSnapshot.child("Source").indexed.node.getValue(), String.class);
                            String enonce = ValueConverter.convert(dataSnapshot.child("Enonce").indexed.node.getValue(), String.class);
                            String propositionA = ValueConverter.convert(dataSnapshot.child("PropositionA").indexed.node.getValue(), String.class);
                            String propositionB = ValueConverter.convert(dataSnapshot.child("PropositionB").indexed.node.getValue(), String.class);
                            String propositionC = ValueConverter.convert(dataSnapshot.child("PropositionC").indexed.node.getValue(), String.class);
                            String propositionD = ValueConverter.convert(dataSnapshot.child("PropositionD").indexed.node.getValue(), String.class);
                            String propositionE = ValueConverter.convert(dataSnapshot.child("PropositionE").indexed.node.getValue(), String.class);
                            String propositionF = ValueConverter.convert(dataSnapshot.child("PropositionF").indexed.node.getValue(), String.class);
                            String propositionG = ValueConverter.convert(dataSnapshot.child("PropositionG").indexed.node.getValue(), String.class);
                            String propositionH = ValueConverter.convert(dataSnapshot.child("PropositionH").indexed.node.getValue(), String.class);
                            String propositionI = ValueConverter.convert(dataSnapshot.child("PropositionI").indexed.node.getValue(), String.class);
                            String propositionJ = ValueConverter.convert(dataSnapshot.child("PropositionJ").indexed.node.getValue(), String.class);
                            String propositionK = ValueConverter.convert(dataSnapshot.child("PropositionK").indexed.node.getValue(), String.class);
                            String propositionL = ValueConverter.convert(dataSnapshot.child("PropositionL").indexed.node.getValue(), String.class);
                            String resultat = ValueConverter.convert(dataSnapshot.child("Resultat").indexed.node.getValue(), String.class);
                            String solutions = ValueConverter.convert(dataSnapshot.child("Solutions").indexed.node.getValue(), String.class);
                            String vedioPath = ValueConverter.convert(dataSnapshot.child("VedioPath").indexed.node.getValue(), String.class);
                            String ImagePath = ValueConverter.convert(dataSnapshot.child("ImagePath").indexed.node.getValue(), String.class);
                            String EnoncePath = ValueConverter.convert(dataSnapshot.child("EnoncePath").indexed.node.getValue(), String.class);
                            // The constructor takes source before chapitre, which is not the order
                            // in which they are read above.
                            QuestionItem questionItem = new QuestionItem(question_id, type_qcm, source, chapitre, enonce, propositionA,
                                    propositionB, propositionC, propositionD, propositionE, propositionF, propositionG,
                                    propositionH, propositionI, propositionJ, propositionK, propositionL, resultat, solutions, vedioPath, ImagePath, EnoncePath, 0);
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
                            builder.setTitle(remoteMessage.getNotification().title);
                            builder.setText(remoteMessage.getNotification().body);
                            builder.contentIntent = pendingIntent;
                            ExpandedTextStyle textStyle = new ExpandedTextStyle();
                            textStyle.setBigText(remoteMessage.getNotification().body);
                            builder.setStyle(textStyle);
                            builder.setAutoCancel(true);
                            builder.priority = 2;
                            // The builder is the one from the enclosing call, captured by this
                            // callback.
                            notificationManager = (NotificationManager) FirebaseMessagingService.this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel channel = new NotificationChannel("Your_channel_id", "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);
                                notificationManager.createNotificationChannel(channel);
                                builder.channelId = "Your_channel_id";
                            }
                            notificationManager.notify(100, builder.build());
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

            }
        }

    }
}
