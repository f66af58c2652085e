/*
 * Reacts to a compound button toggle by storing a label in a CheckedState static field and saving
 * the checked flag as a boolean in the owner's SharedPreferences. The mode picks which label and
 * key are used: mode 0 writes CheckedState.checkedLabel and one preference key, and every other
 * mode writes checkedLabelAlt and a second key. In each mode the true and false branches write the
 * same key, so once apply finishes the stored boolean matches the latest toggle.
 */
package app.quiz2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.cynonex.ab_qcm.Q_check;

import java.util.Objects;

import decoding.StringDecoder;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the branch in onCheckedChanged; only 0 is special, and any other value takes the
     * default branch.
     */
    public final int mode;
    /**
     * Provides the prefs that are written; requireNonNull in the handler throws
     * NullPointerException if this is null.
     */
    public final Q_check owner;

    public CheckedChangeListener(Q_check owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                Q_check owner = this.owner;
                String s_1 = Q_check.formattedTime;
                Objects.requireNonNull(owner);
                // isChecked chooses both the label string and the boolean stored, so the label and
                // the preference value always change together.
                if (isChecked) {
                    String stringDecoder = StringDecoder.decode(-7503173315155020741L);
                    CheckedState.checkedLabel = stringDecoder;
                    SharedPreferences prefs = owner.prefs;
                    String p1 = StringDecoder.decode(-7503173392464432069L);
                    // apply() queues the write in the background instead of blocking the calling
                    // thread as commit() would.
                    prefs.edit().putBoolean(p1, true).apply();
                } else {
                    String stringDecoder2 = StringDecoder.decode(-7503173349514759109L);
                    CheckedState.checkedLabel = stringDecoder2;
                    SharedPreferences prefs = owner.prefs;
                    String p2 = StringDecoder.decode(-7503173392464432069L);
                    prefs.edit().putBoolean(p2, false).apply();
                }
                break;
            }
            default: {
                Q_check owner2 = this.owner;
                String s_2 = Q_check.formattedTime;
                Objects.requireNonNull(owner2);
                if (isChecked) {
                    String stringDecoder3 = StringDecoder.decode(-7503173186306001861L);
                    CheckedState.checkedLabelAlt = stringDecoder3;
                    SharedPreferences prefs2 = owner2.prefs;
                    String p3 = StringDecoder.decode(-7503173263615413189L);
                    prefs2.edit().putBoolean(p3, true).apply();
                } else {
                    String stringDecoder4 = StringDecoder.decode(-7503173220665740229L);
                    CheckedState.checkedLabelAlt = stringDecoder4;
                    SharedPreferences prefs2 = owner2.prefs;
                    String p4 = StringDecoder.decode(-7503173263615413189L);
                    prefs2.edit().putBoolean(p4, false).apply();
                }
                break;
            }
        }
    }
}
