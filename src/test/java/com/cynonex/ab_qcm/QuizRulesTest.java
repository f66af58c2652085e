/*
 * Checks the rules behind the Cardio_034 quiz player under Robolectric: how a multiple-answer
 * question is scored, how many playlists each account type may create, and which documents go when
 * a comment is deleted. Each scoring test signs in a fresh user and builds the player with play
 * over question rows. It ticks boxes with check, confirms the result dialog with ok, then reads
 * mScore and the status in CoursPhrasesAcSource.questionList (2 for a right answer, 5 for a wrong
 * one). The main looper is idled after clicks and writes so listeners and Firestore callbacks have
 * run before an assertion.
 */
package com.cynonex.ab_qcm;

import static com.cynonex.ab_qcm.QuizPlayerTest.check;
import static com.cynonex.ab_qcm.QuizPlayerTest.play;
import static com.cynonex.ab_qcm.QuizPlayerTest.question;
import static com.cynonex.ab_qcm.QuizPlayerTest.t;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.app.Dialog;

import app.quiz2.DeviceInfo;
import app.quiz2.FirestorePaths;
import com.cynonex.ab_qcm.Cours.CoursPhrasesAcSource;

/**
 * The rules under the quiz player: scoring a multiple-answer question, the playlist limit,
 * deleting a comment thread.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest {

    /** The result dialog's button (its listener runs from the dialog's handler). */
    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Without this idle the assertions that follow would run before the button's listener.
        QuizPlayerTest.idle();
    }

    @Test
    public void aQuestionScoresOnlyWhenEveryUsedSlotMatches() {
        QuizPlayerTest.signInNewUser();
        // Expected outcomes: 301 right with A and C, 302 wrong, 303 wrong, 304 right and 305
        // right, so the final score is 1 + 0 + 0 + 1 + 1 = 3.
        Cardio_034 quiz = play(
                question("301", "CardT5r", true, false, true, false),           // 4 answers: slots 5-12 count as matched
                question("302", "CardT5r", false, false, false, false, true),   // 5 answers: slot 5 must match too
                question("303", "CardT5r", false, true, false, false, false),
                question("304", "CardT5r", false, false, false, false, true),
                question("305", "CardT5r", true, false, false, false, false, false, false, false));  // 8 answers, H unchecked
        check(quiz, R.id.choice1, R.id.choice3);
        // mScore already counts the answer before the dialog is confirmed; the stored status is
        // read only after ok().
        assertEquals(1, quiz.mScore);
        ok();
        assertEquals(2, CoursPhrasesAcSource.questionList.get(0).status);

        quiz.findViewById(R.id.next).performClick();
        check(quiz, R.id.choice1);                  // slot 1 wrong, slot 5 missed
        ok();
        quiz.findViewById(R.id.next).performClick();
        check(quiz, R.id.choice2, R.id.choice3);    // one box too many
        ok();
        quiz.findViewById(R.id.next).performClick();
        check(quiz, R.id.choice5);                  // the unchecked boxes match "unchecked"
        ok();
        quiz.findViewById(R.id.next).performClick();
        check(quiz, R.id.choice1);
        assertEquals(3, quiz.mScore);
        ok();
        // Indices 1 to 3 are questions 302 to 304: the two wrong answers are stored as 5 and the
        // right one as 2.
        assertEquals(5, CoursPhrasesAcSource.questionList.get(1).status);
        assertEquals(5, CoursPhrasesAcSource.questionList.get(2).status);
        assertEquals(2, CoursPhrasesAcSource.questionList.get(3).status);
    }

    @Test
    public void aSkippedShorterQuestionLeavesNoSlotMatchedForTheNext() {
        QuizPlayerTest.signInNewUser();
        Cardio_034 quiz = play(
                question("321", "CardT5r", true, false, true, false),
                question("322", "CardT5r", true, false, false, false, true));
        // 321 is skipped unanswered; had its unused slots 5 to 12 still counted as matched,
        // ticking A alone would score 322 and the score would be 1, not 0.
        quiz.findViewById(R.id.next).performClick();
        check(quiz, R.id.choice1);                  // E left unchecked
        assertEquals(0, quiz.mScore);
        ok();
        assertEquals(5, CoursPhrasesAcSource.questionList.get(1).status);
    }

    @Test
    public void playlistLimitIsFiveForTheLimitedAccountAndTwentyOtherwise() {
        QuizPlayerTest.signInNewUser();
        for (int n = 1; n <= 20; n++) {
            QuizPlayerTest.seedPlaylist("L" + n, "L" + n);
            // Only the counts on either side of each limit are tried: 4 and 5 around the limit of
            // 5, and 19 and 20 around the limit of 20.
            if (n == 4 || n == 5 || n == 19 || n == 20) {
                for (String type : new String[] {DeviceInfo.TAG_TYPE, "premium"}) {
                    FirestoreRepository.profiles.get(0).accountType = type;
                    Cardio_034 quiz = play(question("131", "CardT5d", true, true, true, true));
                    quiz.findViewById(R.id.heart).performClick();
                    QuizPlayerTest.idle();
                    Dialog playlists = ShadowDialog.getLatestDialog();
                    playlists.findViewById(R.id.addPlayList).performClick();
                    // If the add was refused, the playlists dialog is still the latest one.
                    boolean opened = ShadowDialog.getLatestDialog() != playlists;
                    // Worked case: at n = 5 the TAG_TYPE account gets 5 < 5, false, so it is
                    // refused, while premium gets 5 < 20, true.
                    boolean allowed = n < (type.equals(DeviceInfo.TAG_TYPE) ? 5 : 20);
                    assertEquals(type + " with " + n, allowed, opened);
                    if (!allowed) assertEquals(DeviceInfo.limitReachedMessage, ShadowToast.getTextOfLatestToast());
                }
            }
        }
    }

    /**
     * The success listener fills the list only once the looper is idled, so the idle before
     * returning is required or the list comes back empty.
     */
    static List<String> ids(CollectionReference col) {
        List<String> ids = new ArrayList<>();
        col.get().addOnSuccessListener((QuerySnapshot s) -> s.forEach(d -> ids.add(d.getId())));
        QuizPlayerTest.idle();
        return ids;
    }

    @Test
    public void deletingACommentTakesItsRepliesOnly() {
        QuizPlayerTest.signInNewUser();
        Cardio_034 quiz = play(question("311", "CardT5r", true, true, true, true));
        // The same category and question pair is passed to deleteCommentAndReplies below, so both
        // refer to this one thread.
        CollectionReference thread = FirestorePaths.queryDocument(-7503014379890232261L, FirebaseFirestore.getInstance(), "CardT5r", "311");
        // Each pair is a document id and its parent id; a null parent makes a top-level comment,
        // and a non-null one makes a reply to that comment.
        String[][] docs = {{"c1", null}, {"r1", "c1"}, {"r2", "c1"}, {"c2", null}, {"r3", "c2"}};
        for (String[] d : docs) {
            Map<String, Object> m = new HashMap<>();
            m.put("texte", d[0]);
            // Only replies get the parent field, named by t; top-level comments have no such
            // field.
            if (d[1] != null) m.put(t(-7503020908240522181L), d[1]);
            thread.document(d[0]).set(m);
        }
        QuizPlayerTest.idle();

        // Deleting c1 also removes r1 and r2, whose parent is c1, and leaves c2 with its reply r3.
        quiz.deleteCommentAndReplies("c1", null, "CardT5r", "311", null);        // a comment: its replies go with it
        QuizPlayerTest.idle();
        assertEquals(List.of("c2", "r3"), ids(thread));
        quiz.deleteCommentAndReplies("r3", "c2", "CardT5r", "311", "c2");        // a reply: only itself
        QuizPlayerTest.idle();
        assertEquals(List.of("c2"), ids(thread));
    }
}
