/*
 * Success callback for Void tasks whose kind is chosen at construction. Only kind 0 acts, passing
 * the result to Cardio_036.onDeleteAck; the other three constants do nothing after the cast.
 */
package app.quiz2;

import com.cynonex.ab_qcm.Cardio_036;
import com.google.android.gms.tasks.OnSuccessListener;

public final class VoidSuccessDispatcher
        implements OnSuccessListener {

    public final int kind;

    public VoidSuccessDispatcher(int k) {
        kind = k;
    }

    @Override
    public void onSuccess(Object s) {
        Void v = (Void) s;
        switch (kind) {
            case 0:
                Cardio_036.onDeleteAck(v);
                break;
            case 1:
                break;
            case 2:
                break;
            default:
        }
    }

    // ---------- constantes pré-instanciées ----------
    public static final VoidSuccessDispatcher CARDIO_SUCCESS =
            new VoidSuccessDispatcher(0);

    /**
     * Kind 1 has an empty case, so LOG_ONLY behaves the same as IGNORE.
     */
    public static final VoidSuccessDispatcher LOG_ONLY =
            new VoidSuccessDispatcher(1);

    public static final VoidSuccessDispatcher IGNORE =
            new VoidSuccessDispatcher(2);

    /**
     * Kind 3 has no case and falls to the empty default.
     */
    public static final VoidSuccessDispatcher IGNORE_ALT =
            new VoidSuccessDispatcher(3);
}
