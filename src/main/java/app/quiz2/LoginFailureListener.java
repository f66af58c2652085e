/*
 * Failure callback for a LoginActivity task. It shows the exception's message as a short toast and
 * does not touch the loading dialog.
 */
package app.quiz2;

import android.widget.Toast;

import com.cynonex.ab_qcm.LoginActivity;

public class LoginFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final LoginActivity activity;

    public LoginFailureListener(LoginActivity act) { this.activity = act; }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
