package k4;

import android.content.Intent;

import com.facebook.login.LoginManager;

/**
 * Stand-in for the Facebook SDK's login callback (sign-in service, not rebuilt) that hands a login
 * screen's result to the manager and the app's callback; this one handles none.
 */
public class c_2 implements j4.a_2.a_3 {
    public c_2(LoginManager manager, d4.e_2<e_2> callback) {
    }

    public boolean a(int resultCode, Intent data) {
        // Always false: no login result reaches the manager or the callback, unlike the SDK's
        // login callback.
        return false;
    }
}
