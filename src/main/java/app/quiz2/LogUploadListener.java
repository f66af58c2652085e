/*
 * Completion callback that logs the outcome of a void task and does nothing else. Success writes a
 * debug entry, and failure writes a warning with getException attached, each using its own decoded
 * tag and message.
 */
package app.quiz2;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import decoding.StringDecoder;

public class LogUploadListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            String tag = StringDecoder.decode(-7503071056278670277L);
            String msg = StringDecoder.decode(-7503071116408212421L);
            Log.d(tag, msg);
        } else {
            String tag = StringDecoder.decode(-7503071249552198597L);
            String msg = StringDecoder.decode(-7503071309681740741L);
            Log.w(tag, msg, task.getException());
        }
    }
}
