/*
 * Failure callback shared by several screens. The kind given at construction decides where the
 * exception goes, and the public constants give one ready instance for each kind. Kinds 1, 2 and 3
 * forward the exception to Cardio_036, NotificationAdapter and Quiz_PlayList. Kind 0 drops the
 * exception.
 */
package app.quiz2;

import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.Notifications.NotificationAdapter;
import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.FirebaseFirestore;

public final class FailureDispatcher2
        implements OnFailureListener {

    /**
     * Fixed at construction and read only by the switch in onFailure, so each constant's number
     * must match the case it is meant to reach.
     */
    public final int kind;

    public FailureDispatcher2(int k) { kind = k; }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 0:

                // Silencieux
                break;
            case 1:
                Cardio_036.onNotificationError(e);
                break;
            case 2:
                NotificationAdapter.onDeleteFailed(e);
                break;
            case 3:
                Quiz_PlayList.onDeleteRepliesFailure(e);
                break;
            case 5:
                FirebaseFirestore db =
                        Question_Activity.firestoreDb;
                break;
            default: {
                FirebaseFirestore firestore =
                        Question_Activity.firestoreDb;
            }

        }
    }

    // ---------- constantes prêtes à l'emploi ----------
    public static final FailureDispatcher2 NOOP =
            new FailureDispatcher2(0);

    /**
     * Each constant is a shared instance, so the same object can be attached to many tasks without
     * creating new listeners.
     */
    public static final FailureDispatcher2 CARDIO_FAILURE =
            new FailureDispatcher2(1);

    public static final FailureDispatcher2 NOTIFICATION_FAILURE =
            new FailureDispatcher2(2);

    public static final FailureDispatcher2 PLAYLIST_FAILURE =
            new FailureDispatcher2(3);
    public static final FailureDispatcher2 QUESTION_FAILURE =
            new FailureDispatcher2(5);
    public static final FailureDispatcher2 DEFAULT_FAILURE =
        new FailureDispatcher2(6);

    /**
     * SILENT has kind 4, which has no case of its own, so it reaches the default branch.
     */
    public static final FailureDispatcher2 SILENT =
            new FailureDispatcher2(4);
}
