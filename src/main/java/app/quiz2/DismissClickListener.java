/*
 * View click handler that only dismisses the activity's second dialog and changes no other state.
 */
package app.quiz2;

import android.view.View;

import com.cynonex.ab_qcm.Q_check;

public class DismissClickListener implements View.OnClickListener {
    public final Q_check activity;

    public DismissClickListener(Q_check activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondDialog.dismiss();
    }
}
