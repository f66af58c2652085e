/*
 * Plays a three-question quiz with one right, one wrong and one untouched answer, then checks the
 * ScoreActivity it leads to: the pie slices, the progress text and the home button. answer ticks
 * boxes, confirms the result dialog and idles the looper so the dialog's listener has run.
 */
package com.cynonex.ab_qcm;

import static com.cynonex.ab_qcm.QuizPlayerTest.check;
import static com.cynonex.ab_qcm.QuizPlayerTest.play;
import static com.cynonex.ab_qcm.QuizPlayerTest.question;
import static com.cynonex.ab_qcm.QuizPlayerTest.t;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The score screen after a quiz: pie of the results, progress, back home. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    static void answer(Cardio_034 quiz, int... boxes) {
        check(quiz, boxes);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        QuizPlayerTest.idle();
    }

    @Test
    public void scoreScreenChartsTheResults() {
        QuizPlayerTest.signInNewUser();
        // All three questions have A as their only right answer.
        Cardio_034 quiz = play(question("201", "CardT5s", true, false, false, false), question("202", "CardT5s", true, false, false, false),
                question("203", "CardT5s", true, false, false, false));
        answer(quiz, R.id.choice1);                  // right: 2
        quiz.findViewById(R.id.next).performClick();
        answer(quiz, R.id.choice2);                  // wrong: 5
        // The submit label that leads to quiz() is never set (hidden-string stop), so quiz() is
        // called as that branch does.
        quiz.quiz();
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), next.getComponent().getClassName());

        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, next).setup().get();
        List<PieEntry> slices = ((PieData) score.chart.getData()).getDataSets().get(0).getEntries();
        // There is one slice per outcome, in the order right, wrong, untouched; the untouched
        // slice counts the single unanswered question.
        assertEquals(3, slices.size());
        assertEquals(t(-7503179710361324485L), slices.get(0).getLabel());   // status 2
        assertEquals(t(-7503179770490866629L), slices.get(1).getLabel());   // status 5
        assertEquals(t(-7503179890749950917L), slices.get(2).getLabel());   // untouched
        assertEquals(1f, slices.get(2).getValue(), 0f);
        // 2 of 3 questions were answered; 66 matches 2 × 100 / 3 with the fraction dropped.
        assertEquals(2 + t(-7503179942289558469L) + 3 + t(-7503179950879493061L) + 66 + t(-7503179963764394949L),
                ((TextView) score.findViewById(R.id.questiontraite)).getText().toString());
        // The home button leads back to Q_check.
        score.findViewById(R.id.home).performClick();
        assertEquals(Q_check.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
    }
}
