/*
 * Sends a Firestore task failure to a static handler on another screen, chosen by an integer kind
 * fixed at construction. The shared instances ERROR_0 to ERROR_8 let callers pass a listener
 * without creating a new one. Only kinds 0, 1, 3 and 6 reach a handler. Every other kind falls to
 * the default branch, which drops the exception.
 */
package app.quiz2;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureDispatcher implements OnFailureListener {
    public static final FailureDispatcher ERROR_0 = new FailureDispatcher(0);
    public static final FailureDispatcher ERROR_1 = new FailureDispatcher(1);
    public static final FailureDispatcher ERROR_2 = new FailureDispatcher(2);
    public static final FailureDispatcher ERROR_3 = new FailureDispatcher(3);
    public static final FailureDispatcher ERROR_4 = new FailureDispatcher(4);
    public static final FailureDispatcher ERROR_5 = new FailureDispatcher(5);
    public static final FailureDispatcher ERROR_6 = new FailureDispatcher(6);
    public static final FailureDispatcher ERROR_7 = new FailureDispatcher(7);
    public static final FailureDispatcher ERROR_8 = new FailureDispatcher(8);

    /**
     * This value picks the branch in onFailure. Values without a case, including negatives, are
     * ignored.
     */
    public final int kind;

    public FailureDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        // Example: ERROR_1 has kind 1, so its exception goes to Cardio_034.onCommentDeleteFailed.
        // ERROR_2 has kind 2, so it matches no case and does nothing.
        switch (kind) {
            case 6:
                Quiz_PlayList.ignoreReplyDeleteFailure(e);
                break;
            case 3:
                Cardio_036.onDeleteRepliesError(e);
                break;
            case 1:
                Cardio_034.onCommentDeleteFailed(e);
                break;
            case 0:
                Cardio_034.onReplyDeleteFailed(e);
                break;
            default:
                break;
        }
    }
}
