/*
 * Keeps a code field formatted as typed characters followed by separator padding. Each change
 * strips spaces and separators, keeps at most six characters, and rewrites the field padded with
 * the separator. The watcher detaches itself while rewriting so its own edit does not re-trigger
 * it. It then sets w0 enabled only when all six characters are present.
 */
package app.ui.text;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Collections;

import s4.h_2;

/** Watches the content of an {@link EditText}, so that if it's filled, it triggers a success event. */
public final class CodeTextWatcher implements TextWatcher {
    public final CodeCompleteListener listener;
    public final EditText editText;
    public final String[] separators;
    public final String separator;

    public CodeTextWatcher(EditText editText, int codeLength, String separator, CodeCompleteListener listener) {
        this.editText = editText;
        // Index n holds n copies of the separator, from 0 up to codeLength; the padding lookup
        // needs codeLength to be at least 6.
        this.separators = new String[codeLength + 1];
        for (int numberOfSeparators = 0; numberOfSeparators <= codeLength; numberOfSeparators++)
            this.separators[numberOfSeparators] = TextUtils.join("", Collections.nCopies(numberOfSeparators, separator));
        this.listener = listener;
        this.separator = separator;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String cleanInput = charSequence.toString().replaceAll(" ", "");
        // The separator is used as a regex pattern here.
        cleanInput = cleanInput.replaceAll(this.separator, "");
        // The code is at most six characters long
        int inputLength = Math.min(cleanInput.length(), 6);
        String buggyNumber = cleanInput.substring(0, inputLength);
        this.editText.removeTextChangedListener(this);
        // Example with separator "-": input "12-3" cleans to "123" and becomes "123---".
        this.editText.setText(new StringBuilder(buggyNumber).append(this.separators[6 - inputLength]).toString());
        // The cursor sits after the real characters, before the padding.
        this.editText.setSelection(inputLength);
        this.editText.addTextChangedListener(this);
        if (inputLength == 6 && this.listener != null)
            ((h_2) this.listener).a.w0.setEnabled(true);
        else {
            if (this.listener != null) {
                ((h_2) this.listener).a.w0.setEnabled(false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /** Callback when as many digits as expected have been filled. */
    public interface CodeCompleteListener {
    }
}
