/*
 * Sends the user to the login screen when a task finishes, whether it succeeded or failed.
 */
package app.quiz2;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.cynonex.ab_qcm.LoginActivity;
import com.cynonex.ab_qcm.Q_check;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class LoginRedirectListener implements OnCompleteListener<Void> {
    public final Q_check activity;

    public LoginRedirectListener(Q_check activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the existing task, so the login screen becomes
        // its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // Also finishes this activity explicitly after the launch.
        activity.finish();
    }
}
