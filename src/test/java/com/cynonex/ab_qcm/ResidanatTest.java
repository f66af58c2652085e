/*
 * Runs the mock-exam screens residanat_blanc1 and Residanat_blancc against Firestore and the
 * Realtime Database under Robolectric. seedExam writes the exam document with its candidate count
 * and registered user ids, the registration-closed flag and the start time. residanat_blanc1 then
 * reads them and counts down to the start. Once the start has passed, it loads the
 * ZZtest/Biochimie questions into its static questions list before starting Residanat_blancc. The
 * looper is idled after setup, clicks and writes, and the countdown is moved forward with idleFor
 * rather than by waiting.
 */
package com.cynonex.ab_qcm;

import static decoding.StringDecoder.decode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cynonex.ab_qcm.Residanat.Residanat_blancc;
import com.cynonex.ab_qcm.Residanat.residanat_blanc1;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Mock Résidanat exam (drawer item R.id.Residanat starts residanat_blanc1 with a plain Intent):
 * registration in RESIDANAT/1, countdown to Errors/time, start loads ZZtest/Biochimie and opens
 * Residanat_blancc.
 */
@RunWith(RobolectricTestRunner.class)
public class ResidanatTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates the account, then signs in with the same password; the returned uid is what the
     * screen shows in the user's code and stores in userIds.
     */
    static String signIn(String email) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        idle();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1");
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /**
     * Builds a map from alternating keys and values: ("a", 1, "b", 2) gives a→1 and b→2. An odd
     * argument count throws ArrayIndexOutOfBoundsException at kv[i + 1], and a non-String key
     * throws ClassCastException.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * A Biochimie question row with five propositions and a Resultat of twelve "0" entries joined
     * by the separator that decode returns.
     */
    static Map<String, Object> question(String statement) {
        Map<String, Object> m = map("Specialite", "Biochimie", "Source", "Source 1", "Chapitre", "Enzymes",
                "Enonce", statement, "Solutions", "Explication",
                "Resultat", String.join(decode(-7503175406804093893L), Collections.nCopies(12, "0")));
        for (String l : new String[]{"A", "B", "C", "D", "E"}) m.put("Proposition" + l, "Proposition " + l);
        return m;
    }

    /** RESIDANAT/1 with the given count and registered users; the registration-closed flag set or not. */
    static void seedExam(long candidates, List<String> userIds, boolean closed, long secondsToStart) {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        store.collection("RESIDANAT").document("1").set(map("candidats", candidates, "userIds", userIds));
        store.collection(decode(-7503077911046474693L)).document(decode(-7503077953996147653L))
                .set(map(decode(-7503077962586082245L), closed ? decode(-7503077984060918725L) : "ouvert"));
        // The start is now plus secondsToStart, formatted as dd:MM:yyyy:HH:mm:ss in the default
        // locale; a negative value puts it in the past.
        String start = new SimpleDateFormat("dd:MM:yyyy:HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + secondsToStart * 1000L));
        FirebaseDatabase.getInstance().getReference().child("Errors").child("time").setValue(start);
        idle();
    }

    @Test
    public void registerCountDownThenStartTheMockExamOnQuestionOne() {
        String uid = signIn("residanat.one@test.dz");
        FirebaseDatabase.getInstance().getReference("ZZtest").child("Biochimie").child("1").setValue(question("Quelle enzyme digère l'amidon ?"));
        FirebaseDatabase.getInstance().getReference("ZZtest").child("Biochimie").child("2").setValue(question("Quel est le rôle de la lipase ?"));
        // 41 candidates, nobody registered, registration open, and the start 90 seconds ahead.
        seedExam(41L, new ArrayList<>(), false, 90);

        residanat_blanc1 a = Robolectric.buildActivity(residanat_blanc1.class, new Intent()).setup().get();
        idle();
        assertEquals("Nombre de Condidats : 41", a.candidatesTextView.getText().toString());
        assertTrue(a.registerButton.isEnabled());
        assertEquals(View.GONE, a.startButton.getVisibility());
        // 90 seconds ahead reads as 0 days, 00 hours and 01 minute; the seconds are not checked
        // because a little time passes during setup.
        assertTrue(a.timeTextView.getText().toString().startsWith("0 j 00:01:"));

        // A successful registration raises the count from 41 to 42 and shows the code res-
        // followed by the first four characters of the uid.
        a.registerButton.performClick();
        idle();
        assertEquals("Inscription réussie", ShadowToast.getTextOfLatestToast());
        assertEquals("Nombre de Condidats : 42", a.candidatesTextView.getText().toString());
        assertEquals("Inscription déjà effectu\n Votre Code : res-" + uid.substring(0, 4), a.infoTextView.getText().toString());
        com.google.android.gms.tasks.Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("RESIDANAT").document("1").get();
        idle();
        DocumentSnapshot exam = read.getResult();
        assertTrue(((List<?>) exam.get("userIds")).contains(uid));

        // Advancing the clock 91 seconds passes the 90-second start: the countdown stops at zero
        // and the Start button appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals("00:00:00", a.timeTextView.getText().toString());
        assertEquals(View.VISIBLE, a.startButton.getVisibility());

        a.startButton.performClick();
        idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Residanat_blancc.class.getName(), next.getComponent().getClassName());
        // Both ZZtest/Biochimie children are loaded before Residanat_blancc is built from the
        // captured intent.
        assertEquals(2, residanat_blanc1.questions.size());

        Residanat_blancc exam1 = Robolectric.buildActivity(Residanat_blancc.class, next).setup().get();
        idle();
        assertTrue(exam1.questionText.getText().toString().startsWith("1"));
        assertTrue(exam1.questionText.getText().toString().endsWith("Quelle enzyme digère l'amidon ?"));
        assertEquals("Proposition A", exam1.choiceBox1.getText().toString());
    }

    @Test
    public void aSecondRegistrationIsRefusedAndAClosedPeriodDisablesRegistering() {
        String uid = signIn("residanat.two@test.dz");
        // This user is already in userIds, and the start was 60 seconds ago.
        seedExam(7L, new ArrayList<>(Collections.singletonList(uid)), false, -60);

        residanat_blanc1 a = Robolectric.buildActivity(residanat_blanc1.class, new Intent()).setup().get();
        idle();
        // Already registered: the code shows at once; a deadline already past shows Start at once.
        assertEquals("Inscription déjà effectu\n Votre Code : res-" + uid.substring(0, 4), a.infoTextView.getText().toString());
        assertEquals(View.VISIBLE, a.startButton.getVisibility());
        a.registerButton.performClick();
        idle();
        // A second registration is refused and the count stays at 7.
        assertEquals("Inscription déjà effectuée", ShadowToast.getTextOfLatestToast());
        assertEquals("Nombre de Condidats : 7", a.candidatesTextView.getText().toString());

        // The data is reseeded with the flag closed and the start an hour away, and a new activity
        // reads the fresh state: registering is disabled with its label changed, and Start stays
        // hidden.
        seedExam(7L, new ArrayList<>(), true, 3600);
        residanat_blanc1 closed = Robolectric.buildActivity(residanat_blanc1.class, new Intent()).setup().get();
        idle();
        assertFalse(closed.registerButton.isEnabled());
        assertEquals("La période d'inscription est terminée", closed.registerButton.getText().toString());
        assertEquals(View.GONE, closed.startButton.getVisibility());
    }
}
