/*
 * Dialog button handler that resets the activity's retry counter, opens Q_check and then finishes
 * the current activities.
 */
package app.quiz2;

import android.content.DialogInterface;
import android.content.Intent;

import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.insc;

public class RestartClickListener implements DialogInterface.OnClickListener {
    public final insc activity;

    public RestartClickListener(insc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retryCount = 0;
        // The new screen is started before finishAffinity closes this activity and those below it
        // that share its affinity.
        Intent intent = new Intent(activity, Q_check.class);
        activity.startActivity(intent);
        activity.finishAffinity();
    }
}
