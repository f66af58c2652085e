/*
 * Dialog button handler that cancels the dialog whose button was pressed, whatever the button
 * index.
 */
package app.quiz2;

import android.content.DialogInterface;

import com.cynonex.ab_qcm.Q_check;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(Q_check activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
