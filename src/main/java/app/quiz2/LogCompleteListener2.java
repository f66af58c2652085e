/*
 * Completion callback for a void task that only logs. Success writes a debug line, and failure
 * writes a warning carrying the task's exception. The tag and message are decoded from numeric
 * ids.
 */
package app.quiz2;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import decoding.StringDecoder;

public class LogCompleteListener2 implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            String tag = StringDecoder.decode(-7503070205875145669L);
            String msg = StringDecoder.decode(-7503070266004687813L);
            Log.d(tag, msg);
        } else {
            String tag = StringDecoder.decode(-7503070399148673989L);
            String msg = StringDecoder.decode(-7503070459278216133L);
            Log.w(tag, msg, task.getException());
        }
    }
}
