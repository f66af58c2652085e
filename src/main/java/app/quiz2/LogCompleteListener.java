/*
 * Writes a verbose log entry when a task finishes. The tag and message strings are decoded on each
 * call. A failed task logs a different pair of decoded strings and also passes along the task's
 * exception. The listener holds no state, so one shared INSTANCE serves all callers.
 */
package app.quiz2;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import decoding.StringDecoder;

public final class LogCompleteListener implements OnCompleteListener {
    public static final LogCompleteListener INSTANCE = new LogCompleteListener();

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.v(StringDecoder.decode(-7503167847661652933L), StringDecoder.decode(-7503167864841522117L));
        } else {
            Log.v(StringDecoder.decode(-7503168053820083141L), StringDecoder.decode(-7503168070999952325L), task.getException());
        }
    }
}
