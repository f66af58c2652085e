/*
 * Handles the result of a sign-in attempt started from LoginActivity. On success it reads the user
 * document whose id is the signed-in uid. LoginDialogHelper compares one stored field of that
 * document with a fixed decoded value and then with the device's build fingerprint. Either match
 * opens Q_check and closes the login screen. Otherwise an alert is shown whose only button signs
 * the user out through RetryDialogListener. On failure the task's error message is shown as a
 * toast.
 */
package app.quiz2;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.auth.AuthResult;
import com.cynonex.ab_qcm.LoginActivity;
import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

public class LoginCompleteListener implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;

    public LoginCompleteListener(LoginActivity act) { this.activity = act; }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // Reached only when the task succeeded, so the uid belongs to the account that has
            // just signed in.
            String uid = activity.firebaseAuth.getCurrentUser().getUid();
            activity.firestore.collection(decoding.StringDecoder.decode(-7503103466101885893L))
                    .document(uid).get()
                    .addOnSuccessListener(new LoginDialogHelper());
        } else {
            Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Runs in both branches right away, before the profile read completes; on a mismatch the
        // helper dismisses the dialog again.
        activity.loadingDialog.dismiss();
    }

    // Vérifie l'empreinte enregistrée de l'utilisateur avant d'ouvrir l'écran principal
    public class LoginDialogHelper implements OnSuccessListener {
        public final LoginCompleteListener outer = LoginCompleteListener.this;

        @Override
        public void onSuccess(Object o) {
            DocumentSnapshot snapshot = (DocumentSnapshot) o;
            // When the user document does not exist, nothing happens, and the user stays on the
            // login screen with no message.
            if (snapshot.exists()) {
                String storedFp = snapshot.get(decoding.StringDecoder.decode(-7503103264238422981L), String.class).toString();
                // The fixed decoded value is checked before the device fingerprint, so a document
                // holding that value opens the main screen on any device.
                if (storedFp.equals(decoding.StringDecoder.decode(-7503103294303194053L))) {
                    Toast.makeText(activity, decoding.StringDecoder.decode(-7503103388792474565L), Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity, Q_check.class));
                    // Finishing the login activity removes it from the back stack, so Back does
                    // not return to it.
                    activity.finish();
                } else if (storedFp.equals(DeviceInfo.getBuildFingerprint())) {
                    Toast.makeText(activity, decoding.StringDecoder.decode(-7503103311483063237L), Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity, Q_check.class));
                    activity.finish();
                } else {
                    activity.loadingDialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(DeviceInfo.TAG_PRODUCT);
                    builder.setIcon(R.drawable.faux);
                    builder.setMessage(DeviceInfo.TAG_USER);
                    // The button signs the user out, so the next attempt starts from a signed-out
                    // account.
                    builder.setPositiveButton(decoding.StringDecoder.decode(-7503103298598161349L), new RetryDialogListener(this));
                    builder.show();
                }
            }
        }
    }
}
