package adapters;

import android.content.Context;

import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.playlist1.testRecyclerPlayListAdapter;

import app.quiz2.StatusGridAdapter;

/**
 * Question grid of the playlist player Quiz_PlayList (the same grid as app.quiz2.QuestionGridAdapter for
 * Cardio_034, drawn by StatusGridAdapter). Each status is read from
 * testRecyclerPlayListAdapter.mQuestionLibrary, which needs at least questionCount entries.
 */
public class QuestionGridAdapter extends StatusGridAdapter {

    public QuestionGridAdapter(Context c, int num) {
        super(c, num);
    }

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
