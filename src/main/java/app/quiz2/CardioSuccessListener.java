/*
 * Success callback for tasks whose result is a Void. The code fixed at construction picks the
 * action: only code 0 passes the result to Cardio_034.ignoreDeleteSuccess.
 */
package app.quiz2;

import com.cynonex.ab_qcm.Cardio_034;
import com.google.android.gms.tasks.OnSuccessListener;

public final class CardioSuccessListener
        implements OnSuccessListener {

    public final int code;

    public CardioSuccessListener(int c) { code = c; }

    @Override
    public void onSuccess(Object s) {
        Void v = (Void) s;
        switch (code) {
            case 0:
                Cardio_034.ignoreDeleteSuccess(v);
                break;
            // Any other code, such as the 1 of DEFAULT_COMPLETE, does nothing after the cast.
            default:
        }
    }

    public static final CardioSuccessListener CARDIO_COMPLETE =
            new CardioSuccessListener(0);

    public static final CardioSuccessListener DEFAULT_COMPLETE =
            new CardioSuccessListener(1);
}
