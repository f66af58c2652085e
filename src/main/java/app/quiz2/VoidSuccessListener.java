/*
 * Accepts a task success whose result should be Void and otherwise does nothing. All four kinds
 * perform the same cast and discard its result. Void has no instances, so only a null result
 * passes the cast and any other object throws ClassCastException.
 */
package app.quiz2;

import com.google.android.gms.tasks.OnSuccessListener;

public final class VoidSuccessListener implements OnSuccessListener {
    public static final VoidSuccessListener ZERO = new VoidSuccessListener(0);
    public static final VoidSuccessListener ONE = new VoidSuccessListener(1);
    public static final VoidSuccessListener TWO = new VoidSuccessListener(2);
    public static final VoidSuccessListener THREE = new VoidSuccessListener(3);

    public final int kind;

    public VoidSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                Void result_0 = (Void)result;
                break;
            case 1:
                Void result_1 = (Void)result;
                break;
            case 2:
                Void result_2 = (Void)result;
                break;
            case 3:
            // Kinds outside 0 to 3 share the kind-3 branch.
            default:
                Void result_3 = (Void)result;
                break;
        }
    }
}
