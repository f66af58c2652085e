/*
 * Supplies the two hooks the shared grid base class calls for the playlist player. A cell's status
 * is the status field of the entry at the same index in the playlist's static question list, and a
 * tap is forwarded to Quiz_PlayList.goToQuestion with the cell's position.
 */
package adapters;

import android.content.Context;

import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.playlist1.testRecyclerPlayListAdapter;



/**
 * Question grid of the playlist player Quiz_PlayList (drawn by app.quiz2.QuestionGridAdapter, the grid of
 * Cardio_034). Each status is read from
 * testRecyclerPlayListAdapter.mQuestionLibrary, which needs at least questionCount entries.
 */
public class QuestionGridAdapter extends app.quiz2.QuestionGridAdapter {

    public QuestionGridAdapter(Context c, int num) {
        super(c, num);
    }

    /**
     * The grid's cell index is used directly as a list index, so cell n always shows entry n.
     */
    @Override
    protected int statusAt(int position) {
        return testRecyclerPlayListAdapter.mQuestionLibrary.get(position).status;
    }

    @Override
    protected void open(int position) {
        // Clicks do nothing unless the context is a Quiz_PlayList.
        if (context instanceof Quiz_PlayList) {
            ((Quiz_PlayList) context).goToQuestion(position);
        }
    }
}
