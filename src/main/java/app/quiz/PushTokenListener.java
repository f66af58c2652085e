/*
 * Serves as the completion callback of a push-token request. When the task finishes it writes the
 * result into the Question_Activity's public token field, so later reads of that field get the
 * newest token.
 */
package app.quiz;

import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Keeps the device's push token in the activity's token field once the token request completes; a
 * failed or empty request leaves the previous value.
 */
public class PushTokenListener implements OnCompleteListener<String> {
    public final Question_Activity activity;

    public PushTokenListener(Question_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<String> task) {
        // isSuccessful is tested first because getResult throws on a failed task.
        if (task.isSuccessful() && task.getResult() != null) {
            activity.token = task.getResult();
        }
    }
}
