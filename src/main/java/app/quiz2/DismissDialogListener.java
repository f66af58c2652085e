/*
 * Dialog button listener that only dismisses its own dialog; the Q_check passed to the constructor
 * is not stored.
 */
package app.quiz2;

import android.content.DialogInterface;

import com.cynonex.ab_qcm.Q_check;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(final Q_check quizCheck) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
