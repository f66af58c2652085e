package app.testlist;

import android.content.Context;

import com.cynonex.ab_qcm.PlayList.Quiz_List;

import app.quiz2.StatusGridAdapter;

/**
 * Question grid of the session player Quiz_List (the same grid as app.quiz2.QuestionGridAdapter for
 * Cardio_034, drawn by StatusGridAdapter). Each status is read from TestListAdapter.pendingTests,
 * which needs at least questionCount entries.
 */
public class QuestionGridAdapter extends StatusGridAdapter {

    public QuestionGridAdapter(Context c, int num) {
        super(c, num);
    }

    @Override
    protected int statusAt(int position) {
        return TestListAdapter.pendingTests.get(position).status;
    }

    @Override
    protected void open(int position) {
        // Clicks do nothing unless the context is a Quiz_List.
        if (context instanceof Quiz_List) {
            ((Quiz_List) context).goToQuestion(position);
        }
    }
}
