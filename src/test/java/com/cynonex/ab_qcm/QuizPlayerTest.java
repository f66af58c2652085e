/*
 * Drives the Cardio_034 quiz activity under Robolectric with real Firebase Auth and Firestore
 * instances, clicking and touching its views and then checking views, dialogs, toasts and stored
 * documents. Before each test, signIn creates a fresh user. The test then seeds Firestore, builds
 * QuestionItems with question, and starts the activity through play, which loads them into the
 * static CoursPhrasesAcSource.questionList. Firestore and Auth results arrive on the main looper,
 * so actions are followed by idle before their effects are asserted. Most collection names, field
 * keys and expected labels come from t.
 */
package com.cynonex.ab_qcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cynonex.ab_qcm.Cours.CoursPhrasesAcSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.quiz2.FirestorePaths;
import app.quiz2.QuestionItem;
import app.screens.ProfileData;
import decoding.StringDecoder;

/**
 * The quiz player Cardio_034 as CoursPhrasesAcSource opens it: the questions in
 * CoursPhrasesAcSource.questionList, an Intent without extras.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizPlayerTest {

    /** Per slot 1..8: the token a checked box gives, then the one an unchecked box gives. */
    static final long[][] SLOT = {
            {-7503009281764051909L, -7503009303238888389L}, {-7503009329008692165L, -7503009350483528645L},
            {-7503009376253332421L, -7503009397728168901L}, {-7503009423497972677L, -7503009444972809157L},
            {-7503009470742612933L, -7503009492217449413L}, {-7503009517987253189L, -7503009646836272069L},
            {-7503009779980258245L, -7503009908829277125L}, {-7503010041973263301L, -7503010170822282181L}};

    /**
     * Turns a numeric token into the string the tests write or compare against, by passing it to
     * StringDecoder.decode.
     */
    static String t(long n) {
        return StringDecoder.decode(n);
    }

    /**
     * Runs every task queued on the main looper. Auth and Firestore completion listeners and
     * posted UI work run only then, so asserting without this first would see the state from
     * before the call.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A playlist document as loadPlaylistItems reads it (name and its six counters). */
    static void seedPlaylist(String id, String name) {
        // Field map for the playlist document: the name under one decoded key, then the six
        // counters.
        Map<String, Object> p = new HashMap<>();
        p.put(t(-7503070781400763333L), name);
        for (long n : new long[] {-7503070652551744453L, -7503070712681286597L, -7503070729861155781L, -7503070742746057669L,
                -7503070755630959557L, -7503070768515861445L}) {
            // Each counter starts at zero, stored as a long.
            p.put(t(n), 0L);
        }
        // The path includes the uid of the user created in @Before, so this helper is only valid
        // inside a test. idle flushes the write so the activity can read it once started.
        FirebaseFirestore.getInstance().collection(t(-7503074183014861765L)).document(uid).collection(t(-7503074208784665541L)).document(id).set(p);
        idle();
    }

    /** A question whose answer string expects the given boxes checked (the DB values seeded as the tokens the player compares). */
    static QuestionItem question(String id, String module, boolean... expected) {
        // Builds a question with four fixed choices and an answer string made of one token per
        // expected flag.
        QuestionItem q = new QuestionItem();
        q.id = id; q.module = module; q.topic = "HTA"; q.caseText = "Cas " + id; q.question = "Question " + id;
        // A fifth choice exists only when more than four flags are given, so the usual four-flag
        // calls leave choice5 null.
        q.choice1 = "A"; q.choice2 = "B"; q.choice3 = "C"; q.choice4 = "D"; q.choice5 = expected.length > 4 ? "E" : null;
        StringBuilder answers = new StringBuilder();
        for (int i = 0; i < expected.length; i++) {
            // Slot i takes SLOT[i][0] when box i must be checked and SLOT[i][1] when it must not,
            // with a separator token between slots. For example, flags true,false,true,false give
            // SLOT[0][0], SLOT[1][1], SLOT[2][0], SLOT[3][1]. More than eight flags would run past
            // SLOT and throw.
            answers.append(i == 0 ? "" : t(-7503008061993339845L)).append(t(SLOT[i][expected[i] ? 0 : 1]));
        }
        q.answers = answers.toString();
        return q;
    }

    static Cardio_034 play(QuestionItem... questions) {
        // questionList is static and outlives each test, so it is cleared before the new questions
        // are added.
        CoursPhrasesAcSource.questionList.clear();
        for (QuestionItem q : questions) CoursPhrasesAcSource.questionList.add(q);
        // setup runs the activity through create, start and resume. The following idle lets the
        // loads it starts complete before the caller asserts anything.
        Cardio_034 quiz = Robolectric.buildActivity(Cardio_034.class).setup().get();
        idle();
        return quiz;
    }

    static String text(Cardio_034 quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /**
     * Checks only the listed boxes and leaves the others as they are, then submits. The idle lets
     * the result toast and dialog appear.
     */
    static void check(Cardio_034 quiz, int... boxes) {
        for (int id : boxes) ((CheckBox) quiz.findViewById(id)).setChecked(true);
        quiz.findViewById(R.id.submit).performClick();
        idle();
    }

    /**
     * Static so the static helpers can build user-scoped paths. It is reassigned for every test.
     */
    static String uid;

    @Before
    public void signIn() {
        signInNewUser();
    }

    static void signInNewUser() {
        // A random address gives each test a new account. The creation task only completes on
        // idle, and only after that is the current user non-null.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(UUID.randomUUID() + "@t5.fr", "secret1");
        idle();
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirestoreRepository.userProfile.name = "Ali";
        // Adds a profile at the front of the static profiles list on every sign-in.
        FirestoreRepository.profiles.add(0, new ProfileData("n", "s", "e", "p", "c", "v", "premium", "l"));
    }

    @Test
    public void checkingAnAnswerScoresItAndRecordsTheResult() {
        // Question 101 expects boxes 1 and 3, and question 102 expects box 2 only, so both answers
        // given below are correct.
        Cardio_034 quiz = play(question("101", "CardT5a", true, false, true, false), question("102", "CardT5a", false, true, false, false));
        assertEquals("1" + t(-7503008019043666885L) + "Question 101", text(quiz, R.id.question));
        // Rows are reset to the neutral colour when a question is shown.
        assertEquals(Color.parseColor(t(-7503007477877787589L)), ((ColorDrawable) quiz.findViewById(R.id.line1).getBackground()).getColor());

        // Checking exactly the expected boxes is expected to count as right.
        check(quiz, R.id.choice1, R.id.choice3);
        // The score label is compared with two decoded tokens placed around the numbers 1 and 2,
        // after one of two questions has been answered.
        assertEquals(t(-7503008963936472005L) + 1 + t(-7503008968231439301L) + 2, text(quiz, R.id.score));
        assertEquals(t(-7503011519442013125L), ShadowToast.getTextOfLatestToast());
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        stars(result.getWindow().getDecorView()).setRating(4f);   // the user picks four stars
        // Confirming through the positive button commits the answer. Status 2 is what a confirmed
        // right answer leaves, while the next test shows 1 for skipped and 3 for flagged.
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, CoursPhrasesAcSource.questionList.get(0).status);
        // onOk leaves the label that means "next"; onClick compares it with another hidden string.
        assertEquals(t(-7503013671220628421L), text(quiz, R.id.submit));
        // The rating the result dialog carried is stored for the question.
        DocumentSnapshot[] rating = new DocumentSnapshot[1];
        // The same document holds the ratings for the whole module, with the question id as the
        // field name, so both questions are read from one place.
        app.quiz2.DocumentRefs.document(-7503015402092448709L, FirebaseFirestore.getInstance(), "CardT5a").get()
                .addOnSuccessListener(s -> rating[0] = s);
        idle();
        assertNotNull(rating[0].get("101"));
        // A result confirmed without touching the stars stores no rating.
        quiz.findViewById(R.id.next).performClick();
        check(quiz, R.id.choice2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        app.quiz2.DocumentRefs.document(-7503015402092448709L, FirebaseFirestore.getInstance(), "CardT5a").get()
                .addOnSuccessListener(s -> rating[0] = s);
        idle();
        assertEquals(2, CoursPhrasesAcSource.questionList.get(1).status);
        // The second result was confirmed with the stars untouched, so no field for question 102
        // appears.
        assertNull(rating[0].get("102"));
    }

    /** The rating bar inside a dialog's view tree. */
    static SimpleRatingBar stars(View view) {
        // Searches the view tree depth-first and returns the first SimpleRatingBar it meets, or
        // null when the tree has none.
        if (view instanceof SimpleRatingBar) return (SimpleRatingBar) view;
        // A leaf that is not a rating bar ends this branch of the search.
        if (!(view instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            SimpleRatingBar found = stars(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void navigatesFlagsPausesAndHighlights() {
        QuestionItem second = question("112", "CardT5b", true, true, true, true);
        // The separator token inside the text marks where the highlight added later must end.
        second.question = "Question 112" + t(-7503000343937108933L) + "suite";   // the highlight's end separator
        Cardio_034 quiz = play(question("111", "CardT5b", true, true, true, true), second);
        quiz.findViewById(R.id.next).performClick();
        String shown2 = "2" + t(-7503008019043666885L) + second.question;
        assertEquals(shown2, text(quiz, R.id.question));
        // Moving on without answering leaves the first question marked as skipped.
        assertEquals(1, CoursPhrasesAcSource.questionList.get(0).status);       // skipped
        // The position shown is saved (0-based) under the ids saveplace writes.
        assertEquals(1, quiz.getPreferences(0).getInt(t(-7503008646108892101L), -1));
        quiz.findViewById(R.id.markB).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.markk).getVisibility());
        // The mark button flags the shown question (status 3) and shows the markk view. Going back
        // to the unflagged question hides that view again.
        assertEquals(3, CoursPhrasesAcSource.questionList.get(1).status);
        quiz.findViewById(R.id.prev).performClick();
        assertEquals("1" + t(-7503008019043666885L) + "Question 111", text(quiz, R.id.question));
        assertEquals(View.GONE, quiz.findViewById(R.id.markk).getVisibility());

        // The question grid in the right drawer jumps to a question.
        quiz.findViewById(R.id.right_menu).performClick();
        // Opening the drawer fills the grid adapter with one cell per question, two here.
        idle();
        GridView grid = quiz.findViewById(R.id.ques_list_gv);
        assertEquals(2, grid.getAdapter().getCount());
        // Asking the adapter for a new cell view and clicking it jumps to the question at that
        // position, index 1.
        grid.getAdapter().getView(1, null, grid).performClick();
        idle();
        assertEquals(shown2, text(quiz, R.id.question));

        // Pause and resume the timer.
        quiz.findViewById(R.id.playStop).performClick();
        // The dr field is 1 while the timer is paused and 0 again after the second click.
        assertEquals(1, quiz.dr);
        assertTrue(quiz.timeWhenStopped <= 0);
        quiz.findViewById(R.id.playStop).performClick();
        assertEquals(0, quiz.dr);

        // Highlight colour: cyan, then a touch on the question marks its text up to the separator.
        quiz.findViewById(R.id.pen).performClick();
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing a colour dismisses the chooser and sets the colour that the next touch on the
        // question applies.
        colours.findViewById(R.id.color_cyan).performClick();
        assertFalse(colours.isShowing());
        TextView shown = quiz.findViewById(R.id.question);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (0,0) is enough to apply the highlight. Exactly one span is
        // expected afterwards.
        shown.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        BackgroundColorSpan[] marks = ((Spanned) shown.getText()).getSpans(0, shown.length(), BackgroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals(Color.CYAN, marks[0].getBackgroundColor());
        // The span ends where the separator starts in the displayed text. The displayed text
        // includes the "2" and token prefix, so the index is taken from shown2 and not from
        // second.question.
        assertEquals(shown2.indexOf(t(-7503000343937108933L)), ((Spanned) shown.getText()).getSpanEnd(marks[0]));
    }

    @Test
    public void addsTheQuestionToAPlaylistAndCreatesOne() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Seeds the playlist that the heart dialog lists. The list is expected to have one row,
        // named Revoir.
        seedPlaylist("P1", "Revoir");
        // The row's toggle reads and writes the playlist document under another pair of hidden ids.
        DocumentReference toggled = db.collection(t(-7503070983264226245L)).document(uid).collection(t(-7503071009034030021L)).document("P1");
        // An empty document at the toggle's path gives the row click something to read and update.
        toggled.set(new HashMap<>());
        idle();
        Cardio_034 quiz = play(question("121", "CardT5c", true, true, true, true));
        quiz.findViewById(R.id.heart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.addPlayList).performClick();   // before the list has loaded: nothing
        idle();
        Dialog playlists = ShadowDialog.getLatestDialog();
        ListView list = playlists.findViewById(R.id.test_recycler_view1);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Revoir", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // Clicking the row records the question in the playlist, as a map from question id to
        // module under a decoded key.
        row.performClick();
        idle();
        Map<?, ?>[] map = new Map<?, ?>[1];
        toggled.get().addOnSuccessListener(s -> map[0] = (Map<?, ?>) s.get(t(-7503070635371875269L)));
        idle();
        assertEquals("CardT5c", map[0].get("121"));

        playlists.findViewById(R.id.addPlayList).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        // With an empty name, clicking creer must not leave a wait dialog showing, so the latest
        // dialog is expected to be closed.
        create.findViewById(R.id.creer).performClick();                                  // no name: no wait dialog left up
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) create.findViewById(R.id.playList_name)).setText("Cardio dur");
        create.findViewById(R.id.creer).performClick();
        idle();
        // saveReview writes the new playlist (the list reloads from loadPlaylistItems' ids, which differ).
        QuerySnapshot[] saved = new QuerySnapshot[1];
        db.collection(t(-7503074110000417733L)).document(uid).collection(t(-7503074135770221509L)).get().addOnSuccessListener(s -> saved[0] = s);
        idle();
        // Exactly one playlist is expected at this path, the one just created, whose name is
        // stored under a decoded key.
        assertEquals(1, saved[0].size());
        assertEquals("Cardio dur", saved[0].iterator().next().getString(t(-7503073942496693189L)));
    }

    @Test
    public void commentsAreListedCountedAndLiked() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Map<String, Object> c = new HashMap<>();
        // The top-level comment belongs to the current uid, so its delete button should be
        // visible. The reply copies these fields and then overrides them with another author, its
        // own id and c1 as parent.
        c.put("texte", "Bonne question"); c.put("utilisateur", "Ali"); c.put("userID", uid); c.put("commenteID", "c1");
        c.put("date", new Date(1000)); c.put("jaime", 2L);
        c.put(t(-7503014508739251141L), 1L); c.put(t(-7503014117897227205L), 1L);
        Map<String, Object> r = new HashMap<>(c);
        r.put("texte", "Merci"); r.put("userID", "u9"); r.put("commenteID", "r1"); r.put("commentaireParentId", "c1");
        r.put("estReponse", true); r.put("date", new Date(2000)); r.put("jaime", 0L);
        // Seeded at three separate places: the list the activity shows, the document that likes
        // update, and the collection where comments and their nested replies are counted.
        CollectionReference listed = FirestorePaths.queryDocument(-7503014444314741701L, db, "CardT5e", "141");
        listed.document("c1").set(c);
        listed.document("r1").set(r);
        db.collection(t(-7503014289695919045L)).document("CardT5e").collection("141").document("c1").set(c);   // where likes go
        CollectionReference counted = db.collection(t(-7503014053472717765L)).document("CardT5e").collection("141");
        counted.document("c1").set(c);
        Map<String, Object> reply = new HashMap<>(r);
        reply.put(t(-7503021204593265605L), 1L);
        // The reply is nested under c1 here. With one comment and one reply, the count label is
        // expected to start with 2.
        counted.document("c1").collection(t(-7503021170233527237L)).document("r1").set(reply);
        idle();

        Cardio_034 quiz = play(question("141", "CardT5e", true, true, true, true));
        assertEquals(2 + t(-7503021290492611525L), text(quiz, R.id.texte_nombre_commentaires));

        quiz.findViewById(R.id.texte_nombre_commentaires).performClick();
        idle();
        ListView comments = quiz.listViewCommentaires;
        assertEquals(2, comments.getAdapter().getCount());
        View first = comments.getAdapter().getView(0, null, comments);
        assertEquals("Bonne question", ((TextView) first.findViewById(R.id.commentaire_text_view)).getText().toString());
        // The delete control is shown only for the current user's own comment, so the second row,
        // by another user, has it hidden.
        assertEquals(View.VISIBLE, first.findViewById(R.id.supprimerCommente).getVisibility());   // my own comment
        View second = comments.getAdapter().getView(1, null, comments);
        assertEquals(View.GONE, second.findViewById(R.id.supprimerCommente).getVisibility());

        first.findViewById(R.id.jaime).performClick();
        idle();
        Object[] likes = new Object[1];
        db.collection(t(-7503014289695919045L)).document("CardT5e").collection("141").document("c1").get()
                .addOnSuccessListener(s -> likes[0] = s.get(t(-7503014354120428485L)));
        idle();
        // The seeded like count of 2 becomes 3 after one click.
        assertEquals(3L, ((Number) likes[0]).longValue());

        // Deleting my comment takes it off the list at once (Firestore side: QuizRulesTest).
        first.findViewById(R.id.supprimerCommente).performClick();
        idle();
        // The adapter shrinks from two rows to one right after deletion.
        assertEquals(1, comments.getAdapter().getCount());
    }

    @Test
    public void reportRatingImageAndVideoDialogsOpen() {
        // All four boxes are expected, so checking all four gives a right answer.
        QuestionItem q = question("151", "CardT5f", true, true, true, true);
        q.statementImagePath = "https://example.org/ecg.png";
        q.videoPath = "https://example.org/ecg.mp4";
        Cardio_034 quiz = play(q);
        // The statement image is shown under the question (loaded by Glide).
        assertEquals(1, ((android.widget.LinearLayout) quiz.findViewById(R.id.linTest)).getChildCount());
        // The result dialog offers the question's video.
        check(quiz, R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        AlertDialog video = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        assertEquals(t(-7503013744235072453L), video.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        quiz.findViewById(R.id.signale).performClick();
        AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner reasons = report.findViewById(R.id.spinner);
        // The report spinner offers seven reasons, and the first item is compared with a decoded
        // token.
        assertEquals(7, reasons.getAdapter().getCount());
        assertEquals(t(-7502998522870975429L), reasons.getAdapter().getItem(0));

        long now = SystemClock.uptimeMillis();
        // ACTION_UP on the rating bar in the activity opens a separate rating dialog, recognised
        // by its rating_total view.
        quiz.findViewById(R.id.rating_bar).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertNotNull(rating.findViewById(R.id.rating_total));
        assertTrue(rating.isShowing());

        // Closing the video records the answer given before it: right.
        video.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Closing the video commits the pending right answer, so the status becomes 2 only at this
        // point.
        assertEquals(2, CoursPhrasesAcSource.questionList.get(0).status);
    }
}
