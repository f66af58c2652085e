package x4;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import n4.f_2;
import o4.g_2;

/**
 * Stand-in for FirebaseUI Auth's ProviderSignInBase (sign-in UI, not rebuilt), the base of the
 * provider view models: f holds the provider's arguments, g the outcome; b and d are the clear and
 * create hooks, f handles a result, g starts the sign-in.
 */
public abstract class c_2<T> {
    public T f;
    public final MutableLiveData<g_2<f_2>> g = new MutableLiveData<>();

    /**
     * Ignores application, unlike FirebaseUI, whose view models hand it to AndroidViewModel.
     */
    public c_2(Application application) {
    }

    public void b() {
    }

    public void d() {
    }

    public abstract void f(int requestCode, int resultCode, Intent intent);

    public abstract void g(q4.c_2 helper);
}
