/*
 * Turns an EditText's Enter key and IME done action into one onDone callback.
 */
package app.ui.text;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/** Support calling a callback when an {@link EditText} action is called on it. */
public class EditorActionHelper {
    public interface OnDoneListener {
        /** Callback when a done action is triggered. */
        void onDone();
    }

    public static void setOnDoneListener(EditText editText, final OnDoneListener listener) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Hardware Enter fires only on key-up but both key events are consumed, so the
                // key-down does nothing else.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        listener.onDone();
                    }
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    listener.onDone();
                    return true;
                }

                return false;
            }
        });
    }
}
