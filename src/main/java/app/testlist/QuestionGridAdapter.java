/*
 * The same grid as the playlist variant, bound to the session player instead. statusAt reads the
 * static pendingTests list that StartClickListener fills before it opens Quiz_List, and a tap asks
 * Quiz_List to show that question.
 */
package app.testlist;

import android.content.Context;

import com.cynonex.ab_qcm.PlayList.Quiz_List;



/**
 * Question grid of the session player Quiz_List (drawn by app.quiz2.QuestionGridAdapter, the grid of
 * Cardio_034). Each status is read from TestListAdapter.pendingTests,
 * which needs at least questionCount entries.
 */
public class QuestionGridAdapter extends app.quiz2.QuestionGridAdapter {

    public QuestionGridAdapter(Context c, int num) {
        super(c, num);
    }

    @Override
    protected int statusAt(int position) {
        // StartClickListener adds every question with status 0, so each cell starts as not seen.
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
