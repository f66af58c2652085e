package o4;

import android.app.PendingIntent;

/**
 * Stand-in for FirebaseUI Auth's PendingIntentRequiredException (sign-in UI, not rebuilt): a
 * failure that needs the given intent started for the given request code.
 */
public class d_2 extends Exception {
    public final PendingIntent pendingIntent;
    public final int requestCode;

    public d_2(PendingIntent pendingIntent, int requestCode) {
        this.pendingIntent = pendingIntent;
        this.requestCode = requestCode;
    }
}
