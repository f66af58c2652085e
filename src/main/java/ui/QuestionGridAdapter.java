/*
 * Plugs the mock exam's static question list into the shared question-grid base class and makes a
 * tap jump the Residanat_blancc screen to that question. The jump sets currentIndex first, then
 * refreshes the group view, the question and the score text, so each refresh reads the new index.
 */
package ui;

import android.content.Context;
import android.view.Gravity;

import com.cynonex.ab_qcm.Residanat.Residanat_blancc;
import com.cynonex.ab_qcm.Residanat.residanat_blanc1;



/**
 * Question number grid in the mock exam's drawer (drawn by app.quiz2.QuestionGridAdapter). Each cell is tinted by
 * the status of the same position in residanat_blanc1.questions, so count must not exceed that list's
 * size; a tap shows that question and closes the drawer.
 */
public class QuestionGridAdapter extends app.quiz2.QuestionGridAdapter {

    public QuestionGridAdapter(Context context, int count) {
        super(context, count);
    }

    @Override
    protected int statusAt(int position) {
        return residanat_blanc1.questions.get(position).status;
    }

    @Override
    protected void open(int position) {
        // Taps do nothing when the grid was built with any other context.
        if (context instanceof Residanat_blancc) {
            Residanat_blancc activity = (Residanat_blancc) context;
            // updateQuestion shows the question at currentIndex, which the label numbers
            // position + 1.
            activity.currentIndex = position;
            activity.updateGroupeView();
            activity.updateQuestion();
            activity.updateScoreText();
            // Closes the end-side drawer only if it is open.
            if (activity.drawerLayout.isDrawerOpen(Gravity.END)) {
                activity.drawerLayout.closeDrawer(Gravity.END);
            }
        }
    }
}
