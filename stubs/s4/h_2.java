package s4;

import android.view.View;

import app.ui.text.CodeTextWatcher;

/**
 * Stand-in for FirebaseUI Auth's confirmation-code callback (sign-in UI, not rebuilt), the listener
 * its code screen gives CodeTextWatcher: a is that screen, w0 its submit button.
 */
public class h_2 implements CodeTextWatcher.CodeCompleteListener {
    public Screen a;

    public static class Screen {
        public View w0;
    }
}
