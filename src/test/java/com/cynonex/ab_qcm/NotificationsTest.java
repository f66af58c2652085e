/*
 * Tests the notification features with Robolectric and Firebase services running in the test
 * process, through a small set of shared helpers. signIn() creates and signs in a user. map()
 * builds documents from alternating keys and values. doc() and stored() address and read Firestore
 * paths, and row() forces a RecyclerView layout so its view holders exist. One test fills the list
 * through ResultDispatcher and then opens and deletes rows. Another feeds RemoteMessage bundles to
 * FirebaseMessagingService and inspects the posted notification. The last replays the push that
 * CommentNotifier sends through a local endpoint. Every asynchronous step is followed by idle().
 */
package com.cynonex.ab_qcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonex.ab_qcm.Community.CommunityActivity;
import com.cynonex.ab_qcm.Notifications.FirebaseMessagingService;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FcmSendEndpoint;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.util.DataSource;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.quiz2.CommentNotifier;
import app.quiz2.FirestorePaths;
import app.quiz2.QuestionItem;
import app.quiz2.ResultDispatcher;
import decoding.StringDecoder;

/**
 * Notifications: the list of USERS/{uid}/notifications (ResultDispatcher kind 3, as the drawer's
 * Notification item fills it) opens a notification's question in Cardio_036 or deletes it after
 * the bottom-sheet confirmation; a push message posts a system notification that opens Cardio_036
 * or CommunityActivity; a new comment is sent through the stand-in FCM send endpoint
 * (FcmSendEndpoint) to the device of another commenter.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String signIn(String email) {
        // Each call uses the fixed password "secret1", and each task is drained before the next,
        // so getCurrentUser() is set when the uid is read.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        idle();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1");
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Even indices are keys cast to String, odd ones their values: map("a", 1, "b", 2) gives
        // {a=1, b=2}. An odd-length array throws on its last key.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static void seedQuestion(String module, String qcm, String statement) {
        // The question is stored at ZZtest/module/qcm, with an answer string "0" and two
        // propositions.
        FirebaseDatabase.getInstance().getReference("ZZtest").child(module).child(qcm).setValue(map(
                "Specialite", module, "Source", "Source 1", "Chapitre", "Chapitre 1", "Enonce", statement,
                "PropositionA", "Proposition A", "PropositionB", "Proposition B", "Resultat", "0", "Solutions", "Explication"));
    }

    /** The document at a path of collection/document segments. */
    static DocumentReference doc(String path) {
        // "USERS/u/notifications/n1" splits into four segments: collection USERS, document u, then
        // the subcollection notifications and document n1. A path with an odd segment count throws
        // on p[i + 1].
        String[] p = path.split("/");
        DocumentReference d = FirebaseFirestore.getInstance().collection(p[0]).document(p[1]);
        for (int i = 2; i < p.length; i += 2) d = d.collection(p[i]).document(p[i + 1]);
        return d;
    }

    static Object stored(String path, String field) {
        Task<DocumentSnapshot> read = doc(path).get();
        idle();
        // get(field) on the snapshot of a missing document returns null, which is how the delete
        // checks below tell that a document is gone.
        return read.getResult().get(field);
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measuring with 0 (unspecified) and laying out at 1080x1920 makes the RecyclerView bind
        // its visible rows; without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    static String text(RecyclerView.ViewHolder h, int id) {
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theListOpensANotificationsQuestionAndDeletesAfterConfirming() {
        String uid = signIn("notif.list@test.dz");
        seedQuestion("NotifCardio", "5", "Quel est le traitement de la FA ?");
        String notifications = "USERS/" + uid + "/notifications/";
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // The three dates fall on today, exactly 24 h earlier (86,400,000 ms), and the epoch, so
        // the rows exercise the "today" and "yesterday" labels. n3 has no module or qcm.
        doc(notifications + "n1").set(map("title", "Nouvelle réponse", "body", "Karim a répondu",
                "module", "NotifCardio", "qcm", "5", "notificationId", "n1", "date", new Date()));
        doc(notifications + "n2").set(map("title", "Nouveau QCM", "body", "Cardiologie",
                "module", "NotifCardio", "qcm", "6", "notificationId", "n2", "date", new Date(System.currentTimeMillis() - 86_400_000L)));
        doc(notifications + "n3").set(map("title", "Rappel", "body", "Session", "notificationId", "n3", "date", new Date(0)));
        idle();

        Q_check home = Robolectric.buildActivity(Q_check.class).get();
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        // The query result goes to ResultDispatcher the way the drawer passes it, and the adapter
        // exists only after the idle() below.
        store.collection("USERS").document(uid).collection("notifications").get()
                .addOnSuccessListener(new ResultDispatcher(home, list, home));
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = row(list, 0);
        assertEquals("Nouvelle réponse", text(first, R.id.title));
        assertEquals("Karim a répondu", text(first, R.id.body));
        // profileId shows the first character of the body ("K" here), not of the title, which
        // starts with "N".
        assertEquals("K", text(first, R.id.profileId));
        assertTrue(text(first, R.id.date).startsWith("Aujourd'hui à "));
        assertTrue(text(row(list, 1), R.id.date).startsWith("Hier à "));

        // Opening a row reads its question from the Realtime Database under module/qcm, so the
        // Intent is checked only after the read completes.
        first.itemView.performClick();
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Cardio_036.class.getName(), next.getComponent().getClassName());
        assertEquals("NotifCardio", next.getStringExtra("MODULE_KEY"));
        List<QuestionItem> questions = (List<QuestionItem>) next.getSerializableExtra("QUESTION_LIST");
        assertEquals("Quel est le traitement de la FA ?", questions.get(0).question);
        row(list, 1).itemView.performClick();              // its question is gone: nothing opens, the wait ends
        idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        // The waiting dialog shown during the lookup is closed even when nothing opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Cancel keeps the notification; confirm deletes it from Firestore and from the list,
        // also for a row that moved up after an earlier delete.
        row(list, 1).itemView.findViewById(R.id.suppNoti).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.cancelButton).performClick();
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Nouveau QCM", stored(notifications + "n2", "title"));
        // Row 0 is deleted twice. n1 goes first, then n2, which has moved up to position 0. The
        // count falls 3 to 2 to 1, and only n3 stays in Firestore.
        for (int deleted = 1; deleted <= 2; deleted++) {
            row(list, 0).itemView.findViewById(R.id.suppNoti).performClick();
            sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.confirmButton).performClick();
            idle();
            assertTrue(!sheet.isShowing());
            assertEquals(3 - deleted, list.getAdapter().getItemCount());
        }
        assertNull(stored(notifications + "n1", "title"));
        assertNull(stored(notifications + "n2", "title"));
        assertEquals("Rappel", stored(notifications + "n3", "title"));
    }

    /**
     * key1 carries the module and key2 the question number. The gcm.n.* entries give the
     * RemoteMessage a notification part with a title, body and icon.
     */
    static RemoteMessage push(String key1, String key2) {
        Bundle b = new Bundle();
        b.putString("key1", key1);
        b.putString("key2", key2);
        b.putString("gcm.n.title", "QCM Médecine");
        b.putString("gcm.n.body", "Une nouvelle réponse vous attend");
        b.putString("gcm.n.icon", "abb");
        return new RemoteMessage(b);
    }

    /** The device's default notification sound, which the service plays first. */
    static void defaultSound() {
        // Gives the shadow media player a 300 ms clip for the default notification URI, so the
        // service's playback of that sound has media to load.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    @Test
    public void aPushPostsANotificationThatOpensTheQuestionOrTheCommunity() {
        String uid = signIn("notif.push@test.dz");
        // Both counters start at 0, so each push's increment shows up as exactly 1.
        doc("USERS/" + uid).set(map("nbNotification", 0L, "nbNotificationCommunity", 0L));
        seedQuestion("PushCardio", "9", "Quelle est la cause du souffle ?");
        idle();
        defaultSound();
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);

        service.onMessageReceived(push("PushCardio", "9"));
        idle();
        // The service posts under id 100, so the community push below replaces the quiz one and
        // the manager still holds a single notification.
        Notification shown = notifications.getNotification(100);
        assertEquals("QCM Médecine", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Cardio_036.class.getName(), open.getComponent().getClassName());
        List<QuestionItem> questions = (List<QuestionItem>) open.getSerializableExtra("QUESTION_LIST");
        // Only the last list element is checked: while signed in the list can hold more than the
        // notified question, whereas signed out it holds just that one.
        assertEquals("Quelle est la cause du souffle ?", questions.get(questions.size() - 1).question);
        assertEquals(1L, stored("USERS/" + uid, "nbNotification"));

        service.onMessageReceived(push("COMM", "COMM"));
        idle();
        open = shadowOf(notifications.getNotification(100).contentIntent).getSavedIntent();
        assertEquals(CommunityActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1L, stored("USERS/" + uid, "nbNotificationCommunity"));
        assertEquals(1, notifications.size());

        // Signed out, a second quiz push still posts, with only the notified question.
        FirebaseAuth.getInstance().signOut();
        service.onMessageReceived(push("PushCardio", "9"));
        idle();
        open = shadowOf(notifications.getNotification(100).contentIntent).getSavedIntent();
        assertEquals(1, ((List<QuestionItem>) open.getSerializableExtra("QUESTION_LIST")).size());

        // A question that is not in the database posts nothing.
        manager.cancelAll();
        // cancelAll() clears the earlier id-100 notification first, so a size of 0 shows that this
        // push for a missing question posted nothing.
        service.onMessageReceived(push("PushCardio", "404"));
        idle();
        assertEquals(0, notifications.size());
    }

    /**
     * A comment saved on a question in Cardio_034's comment dialog: CommentNotifier sends it to the
     * token stored with the question's other comment; waits (at most 5 s) for the send to come back.
     */
    static void commentOn(Cardio_034 quiz, String question, String otherToken) throws InterruptedException {
        CollectionReference comments = FirestorePaths.queryDocument(-7503005489307929541L, FirebaseFirestore.getInstance(), "SendCardio", question);
        comments.document("c1").set(map("texte", "Bonne question", "userID", "u1", "userToken", otherToken));
        idle();
        // The anonymous subclass overrides onSuccess with an empty body, so the comment-added
        // callback does nothing. CommentNotifier receives the snapshot of the comments query.
        comments.get().addOnSuccessListener(new CommentNotifier(quiz.new CommentAddedListener(null) {
            @Override public void onSuccess(DocumentReference reference) {}
        }, "SendCardio", new Commentaire("Je confirme", "Ali", null, false, "u2", null, 0, quiz.token), question));
        idle();
        // The loop polls for up to 250 x 20 ms = 5 s while the looper is idle, stopping once the
        // send's response has queued work on the main thread. The idle() after it then runs that
        // work.
        for (int i = 0; i < 250 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(20);
        idle();
    }

    @Test
    public void aCommentIsPushedThroughTheSendEndpointToTheOtherCommentersDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This app's own messaging token; the second comment stores it, so the endpoint has a
        // device in this process to deliver to.
        Task<String> device = FirebaseMessaging.getInstance().getToken();
        idle();
        Cardio_034 quiz = Robolectric.buildActivity(Cardio_034.class).get();
        quiz.token = "poster-device";   // the poster's own device, whose token CommentNotifier skips
        try (FcmSendEndpoint endpoint = new FcmSendEndpoint(app)) {
            // The property sends CommentNotifier's requests to the local endpoint. It is cleared
            // in finally, so later tests never see it, even after a failure.
            System.setProperty("fcm.send.url", endpoint.url());
            commentOn(quiz, "12", "unknown-device");
            // A token that matches no device starts no service.
            assertNull(shadowOf(app).getNextStartedService());

            commentOn(quiz, "13", device.getResult());
            Intent push = shadowOf(app).getNextStartedService();
            assertEquals(FirebaseMessagingService.class.getName(), push.getComponent().getClassName());
            assertEquals("Ali" + StringDecoder.decode(-7503005059811199941L), push.getStringExtra("gcm.n.body"));
            // The service sounds and vibrates, then reads the data under "key1" and "key2"; the
            // comment's data is written under hidden keys, so it stops there (nothing is posted).
            defaultSound();
            try {
                // startCommand(0, 1) passes flags 0 and start id 1, delivering the received push
                // Intent to the service as the system would.
                Robolectric.buildService(FirebaseMessagingService.class, push).create().startCommand(0, 1);
                fail("the data had key1");
            } catch (NullPointerException stop) {
                assertTrue(stop.getMessage().contains("\"MODULE_KEY\" is null"));
            }
            // A four-entry vibration pattern proves the service vibrated before it stopped on the
            // missing key.
            assertEquals(4, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getPattern().length);
        } finally {
            System.clearProperty("fcm.send.url");
        }
    }
}
