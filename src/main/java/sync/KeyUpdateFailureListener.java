/*
 * Failure callback for a task. It logs the failed field key at verbose level under the
 * DocumentSync tag, with the exception's stack trace attached.
 */
package sync;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed reset of one document field (DocumentSyncListener); nothing is retried.
 */
public class KeyUpdateFailureListener implements OnFailureListener {
    public final String key;

    public KeyUpdateFailureListener(String key) {
        this.key = key;
    }

    @Override
    public void onFailure(Exception e) {
        Log.v("DocumentSync", "field reset failed: " + key, e);
    }
}
