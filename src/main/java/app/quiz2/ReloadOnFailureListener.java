/*
 * Turns any task failure into a call to the callback's primary action and drops the exception
 * itself.
 */
package app.quiz2;

import com.google.android.gms.tasks.OnFailureListener;

public class ReloadOnFailureListener implements OnFailureListener {

    public final ActionCallback callback;

    public ReloadOnFailureListener(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        callback.onPrimaryAction();
    }
}
