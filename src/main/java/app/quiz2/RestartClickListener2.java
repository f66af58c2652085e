/*
 * Dialog button handler that relaunches Q_check from itself. A new instance starts, then
 * finishAffinity closes the current one and those below it. Unlike the reset variant, retryCount
 * is left untouched.
 */
package app.quiz2;

import android.content.DialogInterface;
import android.content.Intent;

import com.cynonex.ab_qcm.Q_check;

public class RestartClickListener2 implements DialogInterface.OnClickListener {
    public final Q_check activity;

    public RestartClickListener2(Q_check activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent processIntent = new Intent(activity, Q_check.class);
        activity.startActivity(processIntent);
        activity.finishAffinity();
    }
}
