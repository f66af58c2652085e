package app.quiz2;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Listener that triggers a callback when a failure occurs.
 */
public class RetryFailureListener2 implements OnFailureListener  {
    public final ActionCallback callback;

    public RetryFailureListener2(ActionCallback callback) {
        this.callback= callback;
    }

    /**
     * The exception is ignored; any failure triggers the primary action.
     */
    @Override
    public void onFailure(Exception e) {
        callback.onPrimaryAction();
    }
}
