/*
 * Failure callback for a Play services task. It shows the exception message as a short toast and
 * then dismisses the activity's loading dialog.
 */
package app.quiz2;

import android.widget.Toast;

import com.cynonex.ab_qcm.suppCompte;
import com.google.android.gms.tasks.OnFailureListener;

public class DismissOnFailureListener implements OnFailureListener {
    public final suppCompte activity;

    public DismissOnFailureListener(suppCompte activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }
}
