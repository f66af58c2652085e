/*
 * Dialog button handler that sets the activity's retryCount back to 0, starts a new Q_check, and
 * calls finishAffinity. finishAffinity closes this activity and the ones below it in the task, so
 * the flow starts over.
 */
package app.quiz2;

import android.content.DialogInterface;
import android.content.Intent;

import com.cynonex.ab_qcm.Q_check;

public class ResetAndRestartClickListener implements DialogInterface.OnClickListener {
    public final Q_check activity;

    public ResetAndRestartClickListener(Q_check activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retryCount = 0;

        Intent processIntent = new Intent(activity, Q_check.class);
        activity.startActivity(processIntent);
        activity.finishAffinity();
    }
}
