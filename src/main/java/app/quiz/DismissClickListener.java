/*
 * Closes the activity's community dialog when the view is clicked; the clicked View is not used.
 */
package app.quiz;

import android.view.View;

import com.cynonex.ab_qcm.searche.Question_Activity;

public class DismissClickListener implements View.OnClickListener {
    public final Question_Activity activity;

    public DismissClickListener(Question_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.communityDialog.dismiss();
    }
}
