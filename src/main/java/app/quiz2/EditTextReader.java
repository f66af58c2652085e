/*
 * Returns an EditText's current text with leading and trailing whitespace removed.
 */
package app.quiz2;

import android.widget.EditText;

public final class EditTextReader {
    public static String readTrimmed(EditText editText) { return editText.getText().toString().trim(); }
}
