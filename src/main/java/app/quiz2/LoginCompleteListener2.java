/*
 * Handles a sign-in task result for a LoginActivity. In both outcomes the loading dialog is
 * dismissed first; then a short toast shows either a fixed success text or the exception's
 * message.
 */
package app.quiz2;

import android.widget.Toast;


import com.cynonex.ab_qcm.LoginActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import java.util.Objects;

import decoding.StringDecoder;

public class LoginCompleteListener2 implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;

    public LoginCompleteListener2(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            LoginActivity loginActivity = this.activity;
            loginActivity.loadingDialog.dismiss();
            Toast.makeText(loginActivity, StringDecoder.decode(-7503103491871689669L), Toast.LENGTH_SHORT).show();
            // On success these checks throw NullPointerException if firebaseAuth or the signed-in
            // user is null; their values are not otherwise used here.
            Objects.requireNonNull(loginActivity.firebaseAuth);
            Objects.requireNonNull(task.getResult().getUser());
        } else {
            LoginActivity loginActivity2 = this.activity;
            loginActivity2.loadingDialog.dismiss();
            Toast.makeText(loginActivity2, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
