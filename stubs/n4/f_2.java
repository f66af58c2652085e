package n4;

import android.content.Intent;

import java.io.Serializable;

/**
 * Stand-in for FirebaseUI Auth's IdpResponse (sign-in UI, not rebuilt): b reads the response a
 * sign-in screen put in its result intent.
 */
public class f_2 implements Serializable {
    public static f_2 b(Intent intent) {
        return intent == null ? null : (f_2) intent.getSerializableExtra("extra_idp_response");
    }
}
