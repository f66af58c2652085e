/*
 * Click handler for the alert shown on a login mismatch. It reaches LoginActivity through the
 * helper's outer listener, signs out of Firebase and closes the dialog.
 */
package app.quiz2;

import android.content.DialogInterface;

public class RetryDialogListener implements DialogInterface.OnClickListener {
    public final LoginCompleteListener.LoginDialogHelper owner;

    public RetryDialogListener(LoginCompleteListener.LoginDialogHelper helper) { this.owner = helper; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.outer.activity.firebaseAuth.signOut();
        dialog.dismiss();
    }
}
