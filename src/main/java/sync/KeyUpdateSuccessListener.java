/*
 * Success callback for a task. It logs the updated field key at verbose level under the
 * DocumentSync tag; the Void result carries nothing.
 */
package sync;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Logs that the reset of one document field (DocumentSyncListener) went through.
 */
public class KeyUpdateSuccessListener implements OnSuccessListener<Void> {
    public final String key;

    public KeyUpdateSuccessListener(String key) {
        this.key = key;
    }

    @Override
    public void onSuccess(Void unused) {
        Log.v("DocumentSync", "field reset: " + key);
    }
}
