/*
 * Plugs Cardio_036's question list into the shared question-grid base class. statusAt supplies
 * each cell's status by position, and open sends a tapped cell's position to that screen's
 * goToQuestion. The list is static, so Cardio_036 must fill it before the grid asks for a status.
 */
package grid;

import android.content.Context;

import com.cynonex.ab_qcm.Cardio_036;

import app.quiz2.QuestionGridAdapter;

/**
 * Question-number grid of Cardio_036 (the drawer of its question screen, drawn by app.quiz2.QuestionGridAdapter).
 * Each status is read from Cardio_036.mQuestionLibrarypip, the list that screen was given; that list
 * needs at least questionCount entries.
 */
public class GridAdapter extends QuestionGridAdapter {

    public GridAdapter(Context c, int num) {
        super(c, num);
    }

    @Override
    protected int statusAt(int position) {
        // Reads the static list at every call rather than a copy taken at construction; a position
        // past its end throws IndexOutOfBoundsException.
        return Cardio_036.mQuestionLibrarypip.get(position).status;
    }

    @Override
    protected void open(int position) {
        // Clicks do nothing unless the context is a Cardio_036.
        if (context instanceof Cardio_036) {
            ((Cardio_036) context).goToQuestion(position);
        }
    }
}
