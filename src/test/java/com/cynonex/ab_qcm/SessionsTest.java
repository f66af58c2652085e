/*
 * Covers the revision-session screens under Robolectric. These are SessionFragment's list, its
 * limit on new sessions, deletion, statistics and start, then the createList form, the Quiz_List
 * player and the PhrasesAccc screen. Sessions are seeded as Firestore documents under the
 * signed-in user's uid, and questions as Realtime Database rows, with collection and field names
 * taken from decode. SessionFragment is hosted in a plain AppCompatActivity, and its rows are read
 * only after forcing a layout pass on the RecyclerView. Setups, writes and clicks are followed by
 * an idle of the main looper so listeners and database replies have run before an assertion.
 */
package com.cynonex.ab_qcm;

import static decoding.StringDecoder.decode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonex.ab_qcm.PlayList.PhrasesAccc;
import com.cynonex.ab_qcm.PlayList.Quiz_List;
import com.cynonex.ab_qcm.PlayList.createList;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.github.mikephil.charting.data.PieEntry;

import app.screens.ProfileData;
import app.screens.SessionFragment;
import app.testlist.TestListAdapter;
import evaluations.EvaluationEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Revision sessions (jobs E1-E5, E9) and their player Quiz_List. SessionFragment is hosted in a
 * plain activity, as Q_check would host it in R.id.main_frame.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionsTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A random email gives each test a new user with no sessions; the uid is read right after
     * creation, with no separate sign-in.
     */
    static String signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(UUID.randomUUID() + "@test.fr", "secret123");
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** The user's session document, where SessionFragment lists and DeleteClickListener deletes. */
    static DocumentReference sessionDoc(String uid, String id) {
        return FirebaseFirestore.getInstance().collection(decode(-7503098681508318149L)).document(uid)
                .collection(decode(-7503098707278121925L)).document(id);
    }

    /** A session as createList stores it: modules, chapters, courses, eight counts, title. */
    static void seedSession(String uid, String id, String title, long questions, long lastPos) {
        Map<String, Object> s = new HashMap<>();
        s.put(decode(-7503099055170472901L), new ArrayList<>(Arrays.asList("Cardio")));
        s.put(decode(-7503099111005047749L), new ArrayList<>(Arrays.asList("Chap1")));
        s.put(decode(-7503099158249688005L), new ArrayList<>(Arrays.asList("Cours1")));
        long[] keys = {-7503099214084262853L, -7503099274213804997L, -7503099291393674181L, -7503099304278576069L,
                -7503099317163477957L, -7503099330048379845L, -7503099342933281733L, -7503099372998052805L};
        long[] counts = {lastPos, questions, 7, 2, 1, 0, 0, 0};
        for (int k = 0; k < keys.length; k++) s.put(decode(keys[k]), counts[k]);
        s.put(decode(-7503099415947725765L), title);
        sessionDoc(uid, id).set(s);
        idle();
    }

    /**
     * commitNow attaches the fragment before returning, so its views exist when the looper is
     * idled for its reads.
     */
    static <F extends Fragment> F host(F f) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return f;
    }

    /**
     * Measures and lays out the list at 1000 by 2000 so the layout manager binds the rows;
     * findViewByPosition gives null for a row that was never laid out.
     */
    static View row(RecyclerView rv, int i) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /**
     * The extra idle lets the session query reply and fill the adapter.
     */
    static SessionFragment sessionList() {
        SessionFragment f = host(new SessionFragment());
        idle();
        return f;
    }

    /**
     * The shared profile list is cleared first because it outlives each test, then holds a single
     * profile of the given account type.
     */
    static void profile(String accountType) {
        FirestoreRepository.profiles.clear();
        FirestoreRepository.profiles.add(new ProfileData("Amel", "B", "a@b.fr", "0555", "DZ", "Alger", accountType, "0"));
    }

    @Test
    public void listsMySessionsWithTheirProgress() {
        String uid = signIn();
        seedSession(uid, "s1", "Ma session", 40, 13);
        SessionFragment f = sessionList();
        assertEquals(1, f.sessions.size());
        View row = row(f.recyclerView, 0);
        assertEquals("Ma session", ((TextView) row.findViewById(R.id.testTitle)).getText().toString());
        // The progress text is last position 13, then the separator that decode returns, then the
        // total of 40.
        assertEquals("13" + decode(-7503137349098884037L) + "40", ((TextView) row.findViewById(R.id.lastpos)).getText().toString());
        // 13 of 40 is 32.5 percent; the bar shows 32, with the fraction dropped.
        assertEquals(32, ((android.widget.ProgressBar) row.findViewById(R.id.testProgressBar)).getProgress());
        // The loading dialog is gone once the list has loaded.
        assertFalse(f.loadingDialog.isShowing());
    }

    @Test
    public void addButtonOpensCreateListUntilTheLimitOfTheAccountType() {
        String uid = signIn();
        // Five sessions already exist before the list is opened.
        for (int i = 0; i < 5; i++) seedSession(uid, "s" + i, "S" + i, 10, 0);
        SessionFragment f = sessionList();
        // The profile is set after the list loads, so the account type is read when the button is
        // pressed: the limited type is refused at five sessions with BASIC_LIST_LIMIT_MESSAGE, and
        // nothing starts.
        profile(app.quiz2.DeviceInfo.TAG_TYPE);
        f.addButton.performClick();
        assertNull(shadowOf(f.getActivity()).getNextStartedActivity());
        assertEquals(app.quiz2.DeviceInfo.BASIC_LIST_LIMIT_MESSAGE, ShadowToast.getTextOfLatestToast());

        // A premium account with the same five sessions opens createList.
        profile("premium");
        f.addButton.performClick();
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(createList.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deleteRemovesTheRowAndTheDocument() {
        String uid = signIn();
        seedSession(uid, "gone", "A supprimer", 10, 0);
        SessionFragment f = sessionList();
        // Delete removes the session from sessions and from the adapter, and removes its document,
        // which is then read back as not existing.
        row(f.recyclerView, 0).findViewById(R.id.testDelete).performClick();
        idle();
        assertEquals(0, f.sessions.size());
        assertEquals(0, f.recyclerView.getAdapter().getItemCount());
        Task<DocumentSnapshot> t = sessionDoc(uid, "gone").get();
        idle();
        assertFalse(t.getResult().exists());
    }

    @Test
    public void statisticsShowTheAnswerPie() {
        String uid = signIn();
        seedSession(uid, "st", "Stats", 20, 0);
        SessionFragment f = sessionList();
        // The repeat button opens the adapter's statistics dialog, titled with the session's name.
        row(f.recyclerView, 0).findViewById(R.id.testRepet).performClick();
        TestListAdapter adapter = f.sessionAdapter;
        assertTrue(adapter.statsDialog.isShowing());
        assertEquals("Stats", adapter.testNameView.getText().toString());
        // 10 of 20 are treated: the seeded counts 7, 2 and 1 add up to 10, and those three are the
        // pie's slices in order.
        assertEquals("10" + decode(-7503136945371958213L) + "20", adapter.questionsTreated.getText().toString());
        List<PieEntry> slices = adapter.pieChart.getData().getDataSets().get(0).getEntries();
        assertEquals(Arrays.asList(7f, 2f, 1f), Arrays.asList(slices.get(0).getValue(), slices.get(1).getValue(), slices.get(2).getValue()));
        // The back button dismisses the statistics dialog.
        adapter.backButton.performClick();
        assertFalse(adapter.statsDialog.isShowing());
    }

    /** A session question in the Realtime Database, under the field names StartClickListener reads. */
    static void seedQuestion(String key, String course, String prompt) {
        Map<String, Object> q = new HashMap<>();
        q.put(decode(-7503108766091529157L), "Cardio");
        q.put(decode(-7503108813336169413L), "Chap1");
        q.put(decode(-7503108851990875077L), course);
        q.put(decode(-7503108882055646149L), prompt);
        q.put(decode(-7503108912120417221L), "A");
        q.put(decode(-7503109582135315397L), String.join(decode(-7503123180001774533L), "v", "f", "v", "f", "f"));
        FirebaseDatabase.getInstance().getReference(decode(-7503109960092437445L)).child("Cardio").child(key).setValue(q);
        idle();
    }

    @Test
    public void startLoadsTheSessionQuestionsAndQuizListShowsThem() {
        String uid = signIn();
        // The session covers Chap1 and Cours1 and holds 2 questions.
        seedSession(uid, "go", "Partie", 2, 0);
        seedQuestion("q1", "Cours1", "Question un");
        // q2 is in Cours9, outside the session, so only q1 and q3 are expected to be taken.
        seedQuestion("q2", "Cours9", "Hors session");
        seedQuestion("q3", "Cours1", "Question deux");
        SessionFragment f = sessionList();
        row(f.recyclerView, 0).findViewById(R.id.testStart).performClick();
        idle();
        // Only the questions of the session's chapters and courses are taken.
        assertEquals(2, TestListAdapter.pendingTests.size());
        // There is one 0 entry per pending question.
        assertEquals(Arrays.asList(0, 0), TestListAdapter.selectedIds);
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(Quiz_List.class.getName(), next.getComponent().getClassName());
        // The started intent carries the session id go as an extra.
        assertEquals("go", next.getStringExtra(decode(-7503121814202174405L)));

        Quiz_List quiz = Robolectric.buildActivity(Quiz_List.class, next).setup().get();
        idle();
        TextView shown = quiz.findViewById(R.id.question);
        assertTrue(shown.getText().toString(), shown.getText().toString().endsWith("Question un"));
        assertEquals("A", ((TextView) quiz.findViewById(R.id.choice1)).getText().toString());
        // onNext and onPrev are called directly with a null view, and they step between the two
        // questions in order.
        quiz.onNext(null);
        assertTrue(shown.getText().toString().endsWith("Question deux"));
        quiz.onPrev(null);
        assertTrue(shown.getText().toString().endsWith("Question un"));
    }

    /** Ticks row {@code which} of the latest multi-choice dialog, then presses its positive button. */
    static void pick(int which) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = d.getListView();
        // The row view is built through the adapter so performItemClick is given a real child
        // view.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void createListSavesTheSessionPickedThroughTheThreePickers() {
        String uid = signIn();
        profile("premium");
        FirestoreRepository.ratings.clear();
        FirestoreRepository.ratings.add(new EvaluationEntry("t", "d", new ArrayList<>(Arrays.asList("Pneumo"))));
        // One question, under each root and field name the screen and its pickers read.
        Map<String, Object> q = new HashMap<>();
        // The same question is written under four roots, with the chapter under three field names
        // and the course under two, so every picker and the save step find it.
        q.put(decode(-7503110518438185925L), "Pneumo");
        for (long field : new long[]{-7503106876305918917L, -7503107533435915205L, -7503108813336169413L}) q.put(decode(field), "Chap1");
        for (long field : new long[]{-7503107572090620869L, -7503108851990875077L}) q.put(decode(field), "Cours1");
        q.put(decode(-7503108882055646149L), "Enonce");
        for (long root : new long[]{-7503111553525304261L, -7503107292917746629L, -7503107902803102661L, -7503109960092437445L}) {
            FirebaseDatabase.getInstance().getReference(decode(root)).child("Pneumo").child("q1").setValue(q);
        }
        idle();

        createList screen = Robolectric.buildActivity(createList.class).setup().get();
        idle();
        // sessionKeyArray has two entries for the single module Pneumo; picking row 1 selects
        // Pneumo, as the assertion below shows.
        assertEquals(2, screen.sessionKeyArray.length);
        screen.findViewById(R.id.spinner).performClick();
        pick(1);
        assertEquals(Arrays.asList("Pneumo"), screen.selectedSessionKeys);
        screen.findViewById(R.id.Source).performClick();
        pick(1);
        assertEquals(Arrays.asList("Chap1"), screen.selectedChapterKeys);
        screen.findViewById(R.id.Cours).performClick();
        pick(1);
        assertEquals(Arrays.asList("Cours1"), screen.selectedCourseKeys);

        // Saving shows the progress dialog until the reads reply; after the idle the screen
        // finishes and exactly one session is stored for the user.
        screen.findViewById(R.id.button2).performClick();
        assertTrue(screen.progressDialog.isShowing());     // up until the session reads reply
        idle();
        assertTrue(screen.isFinishing());
        Task<QuerySnapshot> saved = FirebaseFirestore.getInstance().collection(decode(-7503072924589444037L)).document(uid)
                .collection(decode(-7503072950359247813L)).get();
        idle();
        assertEquals(1, saved.getResult().size());
        DocumentSnapshot doc = saved.getResult().iterator().next();
        // The stored title equals the field's text, one count is 1, and the course list is Cours1
        // alone.
        assertEquals(screen.titleField.getText().toString(), doc.getString(decode(-7503072542337354693L)));
        assertEquals(1L, (long) doc.getLong(decode(-7503072563812191173L)));
        assertEquals(Arrays.asList("Cours1"), doc.get(decode(-7503072868754869189L)));
    }

    @Test
    public void createListRefusesAnEmptyTitle() {
        signIn();
        profile("premium");
        createList screen = Robolectric.buildActivity(createList.class).setup().get();
        idle();
        // Switching the default title off enables the field; the user then empties it.
        ((android.widget.Switch) screen.findViewById(R.id.switc)).setChecked(false);
        assertTrue(screen.titleField.isEnabled());
        screen.titleField.setText("");
        // With the title empty, saving is refused with a toast and the screen stays open.
        screen.findViewById(R.id.button2).performClick();
        idle();
        assertEquals(decode(-7503109809768582085L), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void oldSessionScreenListsTheSessions() {
        String uid = signIn();
        // An older session document: three lists, eight counts all set to 4 and a title, under its
        // own collection path.
        Map<String, Object> d = new HashMap<>();
        d.put(decode(-7503071485775399877L), new ArrayList<>(Arrays.asList("Cardio")));
        d.put(decode(-7503071541609974725L), new ArrayList<>(Arrays.asList("Chap1")));
        d.put(decode(-7503071588854614981L), new ArrayList<>(Arrays.asList("Cours1")));
        for (long id : new long[]{-7503071644689189829L, -7503071704818731973L, -7503071721998601157L, -7503071734883503045L,
                -7503071747768404933L, -7503071760653306821L, -7503071773538208709L, -7503071803602979781L}) {
            d.put(decode(id), 4L);
        }
        d.put(decode(-7503071846552652741L), "Ancienne session");
        FirebaseFirestore.getInstance().collection(decode(-7503072473617877957L)).document(uid)
                .collection(decode(-7503072499387681733L)).document("old1").set(d);
        idle();
        // PhrasesAccc lists that one session by its title, and its add button opens createList.
        PhrasesAccc screen = Robolectric.buildActivity(PhrasesAccc.class).setup().get();
        idle();
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("Ancienne session", ((TextView) row(screen.recyclerView, 0).findViewById(R.id.testTitle)).getText().toString());
        screen.addListButton.performClick();
        assertEquals(createList.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
