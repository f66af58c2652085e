/*
 * Failure callback that ignores the exception's details and only calls the callback's primary
 * action, whatever the failure was.
 */
package app.quiz2;

import com.google.android.gms.tasks.OnFailureListener;

public class RetryFailureListener implements OnFailureListener {
    public final ActionCallback callback;

    public RetryFailureListener(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        callback.onPrimaryAction();
    }
}
