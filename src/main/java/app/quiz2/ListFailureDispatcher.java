/*
 * Sends a Firestore task failure to a static handler on another screen, chosen by an integer kind
 * fixed at construction. Shared instances ERROR_0 to ERROR_8 are built in advance. Only kinds 0, 2
 * and 4 reach a handler, so the other six instances silently drop the exception.
 */
package app.quiz2;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.PlayList.Quiz_List;
import com.google.android.gms.tasks.OnFailureListener;

public final class ListFailureDispatcher implements OnFailureListener {
    public static final ListFailureDispatcher ERROR_0 = new ListFailureDispatcher(0);
    public static final ListFailureDispatcher ERROR_1 = new ListFailureDispatcher(1);
    public static final ListFailureDispatcher ERROR_2 = new ListFailureDispatcher(2);
    public static final ListFailureDispatcher ERROR_3 = new ListFailureDispatcher(3);
    public static final ListFailureDispatcher ERROR_4 = new ListFailureDispatcher(4);
    public static final ListFailureDispatcher ERROR_5 = new ListFailureDispatcher(5);
    public static final ListFailureDispatcher ERROR_6 = new ListFailureDispatcher(6);
    public static final ListFailureDispatcher ERROR_7 = new ListFailureDispatcher(7);
    public static final ListFailureDispatcher ERROR_8 = new ListFailureDispatcher(8);

    /**
     * This value picks the branch in onFailure. Any value without a case is ignored.
     */
    public final int kind;

    public ListFailureDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        // Example: ERROR_4 goes to Quiz_List.handleDeleteRepliesError. ERROR_3 matches no case
        // here, although the same kind is handled in FailureDispatcher.
        switch (kind) {
            case 4:
                Quiz_List.handleDeleteRepliesError(e);
                break;
            case 2:
                Cardio_036.onDeleteError(e);
                break;
            case 0:
                Cardio_034.onRepliesQueryFailed(e);
                break;
            default:
                break;
        }
    }
}
