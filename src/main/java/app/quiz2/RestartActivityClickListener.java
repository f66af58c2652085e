/*
 * Dialog button handler on the insc screen that opens Q_check and calls finishAffinity. This
 * closes insc and the activities below it in the task, so Back does not return to them.
 */
package app.quiz2;

import android.content.DialogInterface;
import android.content.Intent;

import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.insc;

public class RestartActivityClickListener implements DialogInterface.OnClickListener {
    public final insc activity;

    public RestartActivityClickListener(insc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent processIntent = new Intent(activity, Q_check.class);
        activity.startActivity(processIntent);
        activity.finishAffinity();
    }
}
