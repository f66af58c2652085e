package app.auth.viewmodel;

import androidx.lifecycle.MutableLiveData;

import n4.f_2;
import o4.g_2;

/**
 * Stand-in for FirebaseUI Auth's sign-in kick-starter (sign-in UI, not rebuilt) that
 * SignInCompleteListener reports to: g holds the outcome; i takes a saved credential, k moves on to
 * the choice of sign-in method. Signs nobody in.
 */
public class GoogleSignInViewModel {
    public final MutableLiveData<g_2<f_2>> g = new MutableLiveData<>();

    public void i(Object credential) {
    }

    public void k() {
    }
}
