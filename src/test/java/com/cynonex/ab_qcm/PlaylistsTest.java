/*
 * Tests the playlist screen and its player, reusing SessionsTest's signIn, host, row and idle
 * helpers. seedPlaylist writes a playlist document to Firestore, and seedQuestion writes the
 * questions it points to into the Realtime Database. unlocked() replaces
 * FirestoreRepository.ratings so only the listed modules count as available. Each test hosts a
 * fresh PlaylistFragment that loads the signed-in user's playlists, clicks a button on a row, then
 * checks the toast, the dialog, the started Intent, or what is left in Firestore and
 * SharedPreferences. decode() supplies the field and collection names.
 */
package com.cynonex.ab_qcm;

import static com.cynonex.ab_qcm.SessionsTest.host;
import static com.cynonex.ab_qcm.SessionsTest.idle;
import static com.cynonex.ab_qcm.SessionsTest.row;
import static com.cynonex.ab_qcm.SessionsTest.signIn;
import static decoding.StringDecoder.decode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.playlist1.testRecyclerPlayListAdapter;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import app.quiz2.DocumentRefs;
import app.screens.PlaylistFragment;
import evaluations.EvaluationEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Playlists of favourite questions (jobs E6-E8) and their player Quiz_PlayList. PlaylistFragment
 * is hosted in a plain activity, as Q_check would host it in R.id.main_frame.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {

    /** A playlist as the heart button stores it: question key to module, six counts, a title. */
    static void seedPlaylist(String uid, String id, String title, Map<String, Object> questions) {
        Map<String, Object> doc = new HashMap<>();
        doc.put(decode(-7503095971383954373L), questions);
        long[] keys = {-7503095988563823557L, -7503096048693365701L, -7503096065873234885L,
                -7503096078758136773L, -7503096091643038661L, -7503096104527940549L};
        // For two questions the stored counts are 1, 2, 6, 3, 1, 0. The listing shows 1 and 2 in
        // lastpos, and the statistics dialog reads 6, 3 and 1 back as pie slices summing to 10.
        long[] counts = {1, questions.size(), 6, 3, 1, 0};
        for (int k = 0; k < keys.length; k++) doc.put(decode(keys[k]), counts[k]);
        doc.put(decode(-7503096117412842437L), title);
        DocumentRefs.document(-7503095589131865029L, FirebaseFirestore.getInstance(), uid)
                .collection(decode(-7503095614901668805L)).document(id).set(doc);
        idle();
    }

    static Map<String, Object> questions(String... keyThenModule) {
        // A TreeMap keeps question keys sorted (k1 before k2), which is why the player shows
        // "Premiere" first and "Seconde" after onNext.
        Map<String, Object> m = new TreeMap<>();
        for (int i = 0; i < keyThenModule.length; i += 2) m.put(keyThenModule[i], keyThenModule[i + 1]);
        return m;
    }

    static void unlocked(String... modules) {
        // ratings is static and outlives a single test, so it is emptied before the one entry
        // listing the unlocked modules is added.
        FirestoreRepository.ratings.clear();
        FirestoreRepository.ratings.add(new EvaluationEntry("t", "d", new ArrayList<>(Arrays.asList(modules))));
    }

    /** A question in the Realtime Database, under the field names StartTestClickListener reads. */
    static void seedQuestion(String module, String key, String prompt) {
        Map<String, Object> q = new HashMap<>();
        q.put(decode(-7503160030821174213L), module);
        q.put(decode(-7503160078065814469L), "Cas");
        q.put(decode(-7503160116720520133L), "Cours1");
        q.put(decode(-7503160146785291205L), prompt);
        q.put(decode(-7503160176850062277L), "A");
        // The five answer flags are joined with the decoded separator into a single string field.
        q.put(decode(-7503160846864960453L), String.join(decode(-7503148735057185733L), "v", "f", "v", "f", "f"));
        FirebaseDatabase.getInstance().getReference(decode(-7503161426685545413L)).child(module).child(key).setValue(q);
        idle();
    }

    @Test
    public void listsMyPlaylistsWithTheirCount() {
        String uid = signIn();
        seedPlaylist(uid, "p1", "Ma liste", questions("q1", "Cardio", "q2", "Cardio"));
        PlaylistFragment f = host(new PlaylistFragment());
        assertEquals(1, f.playlists.size());
        assertEquals(decode(-7503096138887678917L) + 1 + decode(-7503096147477613509L), f.countText.getText().toString());
        View row = row(f.recyclerView, 0);
        assertEquals("Ma liste", ((TextView) row.findViewById(R.id.testTitle)).getText().toString());
        assertEquals("1" + decode(-7503163037298281413L) + "2", ((TextView) row.findViewById(R.id.lastpos)).getText().toString());
        assertFalse(f.loadingDialog.isShowing());
    }

    @Test
    public void startLoadsThePlaylistQuestionsAndQuizPlayListShowsThem() {
        String uid = signIn();
        unlocked("Cardio");
        seedQuestion("Cardio", "k1", "Premiere");
        seedQuestion("Cardio", "k2", "Seconde");
        seedPlaylist(uid, "play", "A jouer", questions("k1", "Cardio", "k2", "Cardio"));
        PlaylistFragment f = host(new PlaylistFragment());
        row(f.recyclerView, 0).findViewById(R.id.testStart).performClick();
        idle();
        // Starting a playlist fills the adapter's static question list, one entry per playlist
        // key, with every status at 0.
        assertEquals(2, testRecyclerPlayListAdapter.mQuestionLibrary.size());
        assertEquals(Arrays.asList(0, 0), testRecyclerPlayListAdapter.statuss);
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(Quiz_PlayList.class.getName(), next.getComponent().getClassName());

        Quiz_PlayList quiz = Robolectric.buildActivity(Quiz_PlayList.class, next).setup().get();
        idle();
        TextView shown = quiz.findViewById(R.id.question);
        // endsWith is used because the question view puts other text in front of the statement.
        assertTrue(shown.getText().toString(), shown.getText().toString().endsWith("Premiere"));
        assertEquals("A", ((TextView) quiz.findViewById(R.id.choice1)).getText().toString());
        quiz.onNext(null);
        assertTrue(shown.getText().toString().endsWith("Seconde"));
        quiz.onPrev(null);
        assertTrue(shown.getText().toString().endsWith("Premiere"));
    }

    @Test
    public void resumingAPlaylistKeepsTheOtherPlaylistsSavedProgress() {
        String uid = signIn();
        unlocked("Cardio");
        seedQuestion("Cardio", "k1", "Premiere");
        seedPlaylist(uid, "resume", "A reprendre", questions("k1", "Cardio"));
        PlaylistFragment f = host(new PlaylistFragment());
        row(f.recyclerView, 0).findViewById(R.id.testStart).performClick();
        idle();
        // The starter writes the id and position under other hidden keys than the player reads.
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity()
                .putExtra(decode(-7503147369257585605L), "resume").putExtra(decode(-7503147399322356677L), 1);
        // The player gets the amended Intent, and its latest dialog's positive button is clicked
        // only after the saved progress below is written.
        Quiz_PlayList quiz = Robolectric.buildActivity(Quiz_PlayList.class, next).setup().get();
        idle();
        android.content.SharedPreferences saved = quiz.getPreferences(0);
        // commit() writes synchronously, so both entries are stored before the dialog handler
        // reads them. Only the "resume" entry may be removed; "other" must survive.
        saved.edit().putString("resume", "[2]").putString("other", "[5,2]").commit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(saved.getString("resume", null));
        assertEquals("[5,2]", saved.getString("other", null));
    }

    @Test
    public void startRefusesLockedModulesAndEmptyPlaylists() {
        String uid = signIn();
        unlocked("Cardio");
        // k9 belongs to Neuro, which unlocked() leaves out, so starting this playlist is refused.
        seedPlaylist(uid, "locked", "Verrouillee", questions("k9", "Neuro"));
        seedPlaylist(uid, "vide", "Vide", questions());
        PlaylistFragment f = host(new PlaylistFragment());
        row(f.recyclerView, 0).findViewById(R.id.testStart).performClick();
        idle();
        assertEquals(decode(-7503161456750316485L), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(f.getActivity()).getNextStartedActivity());

        // Confirms the empty playlist is at index 1 before clicking buttons on that row.
        assertEquals("Vide", f.playlists.get(1).getTestName());
        row(f.recyclerView, 1).findViewById(R.id.testStart).performClick();
        // With no questions, both the start and the statistics buttons only show a toast and open
        // nothing.
        assertEquals(decode(-7503161954966522821L), ShadowToast.getTextOfLatestToast());
        row(f.recyclerView, 1).findViewById(R.id.testRepet).performClick();
        assertEquals(decode(-7503162895564360645L), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(f.getActivity()).getNextStartedActivity());
    }

    @Test
    public void statisticsShowTheAnswerPie() {
        String uid = signIn();
        seedPlaylist(uid, "st", "Stats", questions("q1", "Cardio"));
        PlaylistFragment f = host(new PlaylistFragment());
        row(f.recyclerView, 0).findViewById(R.id.testRepet).performClick();
        testRecyclerPlayListAdapter adapter = f.adapter;
        assertEquals("Stats", adapter.TestName.getText().toString());
        // QuesTr shows 10, the sum of the 6, 3 and 1 slices, then the decoded separator, then 1.
        assertEquals("10" + decode(-7503162509017304005L) + "1", adapter.QuesTr.getText().toString());
        List<PieEntry> slices = adapter.pieChart.getData().getDataSets().get(0).getEntries();
        assertEquals(Arrays.asList(6f, 3f, 1f), Arrays.asList(slices.get(0).getValue(), slices.get(1).getValue(), slices.get(2).getValue()));
        // Statistics open in a dialog, and the adapter's back view closes it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        adapter.back.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheRowAndTheDocument() {
        String uid = signIn();
        seedPlaylist(uid, "gone", "A supprimer", questions("q1", "Cardio"));
        // The delete targets the user's playlist document under the names DeleteTestClickListener
        // uses; a copy of the playlist is stored there.
        DocumentReference target = FirebaseFirestore.getInstance().collection(decode(-7503074475072637893L)).document(uid)
                .collection(decode(-7503074500842441669L)).document("gone");
        target.set(new HashMap<String, Object>(Map.of("x", 1L)));
        idle();
        PlaylistFragment f = host(new PlaylistFragment());

        row(f.recyclerView, 0).findViewById(R.id.testDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leaves both the row and the document in place.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, f.playlists.size());

        row(f.recyclerView, 0).findViewById(R.id.testDelete).performClick();
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, f.playlists.size());
        assertEquals(0, f.recyclerView.getAdapter().getItemCount());
        Task<DocumentSnapshot> t = target.get();
        idle();
        // After confirming, the row, the adapter item and the Firestore document are all gone.
        assertFalse(t.getResult().exists());
    }
}
