/*
 * Turns a completed document read into a single boolean for a ResultCallback. Each branch reads
 * one field as a String and compares it with one expected string taken from StringDecoder. Every
 * path through onComplete ends in exactly one onResult call followed by a break, so the callback
 * hears once per completion.
 */
package app.quiz2;

import com.cynonex.ab_qcm.FirestoreRepository.ResultCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import decoding.StringDecoder;

/**
 * Reports true only when the task succeeded, the document exists and the field equals the expected
 * string. Every other path reports false.
 */
public final class FlagCheckListener implements OnCompleteListener {

    /**
     * Chooses which field and expected value are checked; 0 and 1 each have their own pair, and
     * any other value uses a third pair.
     */
    public final int mode;
    /**
     * Receives the outcome; onComplete calls onResult on it unconditionally, so it must be
     * non-null.
     */
    public final ResultCallback callback;

    public FlagCheckListener(ResultCallback callback, int mode) {
        this.mode = mode;
        // Both branches assign the same callback, so the mode has no effect on construction.
        if (mode != 1) {
            this.callback = callback;
        } else {
            this.callback = callback;
        }
    }

    @Override
    public final void onComplete(Task task) {
        int m = this.mode;
        // Starts false, so a failed task, a missing document or a null field all reach
        // onResult(false).
        boolean v = false;
        switch (m) {
            case 0: {
                ResultCallback cb = this.callback;
                // getResult is only reached for a successful task, since calling it on a failed
                // Task throws instead of returning.
                if (task.isSuccessful()) {
                    DocumentSnapshot doc = (DocumentSnapshot) task.getResult();
                    if (doc.exists()) {
                        // Asking for String.class gives null when the field is absent, and the
                        // null check below turns that into false.
                        String valStatus = doc.get(StringDecoder.decode(-7503078057075362757L), String.class);
                        // The null check must come first because equals is called on the read
                        // value. Example: if the field holds the expected string, v becomes true
                        // and onResult(true) follows; any other string leaves v false.
                        if (valStatus != null && valStatus.equals(StringDecoder.decode(-7503078082845166533L))) {
                            v = true;
                        }
                    }
                }
                cb.onResult(v);
                break;
            }
            case 1: {
                ResultCallback cb = this.callback;
                if (task.isSuccessful()) {
                    DocumentSnapshot doc = (DocumentSnapshot) task.getResult();
                    if (doc.exists()) {
                        String valStatus = doc.get(StringDecoder.decode(-7503077962586082245L), String.class);
                        if (valStatus != null && valStatus.equals(StringDecoder.decode(-7503077984060918725L))) {
                            v = true;
                        }
                    }
                }
                cb.onResult(v);
                break;
            }
            default: {
                ResultCallback cb = this.callback;
                if (task.isSuccessful()) {
                    DocumentSnapshot doc = (DocumentSnapshot) task.getResult();
                    if (doc.exists()) {
                        String valStatus = doc.get(StringDecoder.decode(-7503077996945820613L), String.class);
                        if (valStatus != null && valStatus.equals(StringDecoder.decode(-7503078044190460869L))) {
                            v = true;
                        }
                    }
                }
                cb.onResult(v);
                break;
            }
        }
    }
}
