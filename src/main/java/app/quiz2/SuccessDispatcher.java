/*
 * Success listener shared through nine static constants for modes 0 to 8, each routing a task
 * result to one step. Modes 0 and 1 hand a query result to Cardio_034 and Cardio_036 to clear
 * notifications. Modes 2, 4 and 6 pass a Void result to acknowledgement, comment-deletion and
 * notification-added handlers. Modes 3, 5, 7 and 8 only cast the result, and any mode past 8
 * behaves like 8.
 */
package app.quiz2;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.Notifications.FirebaseMessagingService;
import com.cynonex.ab_qcm.PlayList.Quiz_List;
import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

public final class SuccessDispatcher implements OnSuccessListener {

    public static final SuccessDispatcher ON_COMMENT = new SuccessDispatcher(0);
    public static final SuccessDispatcher ON_LIST = new SuccessDispatcher(1);
    public static final SuccessDispatcher ON_COUNT = new SuccessDispatcher(2);
    public static final SuccessDispatcher ON_PLAYLIST = new SuccessDispatcher(3);
    public static final SuccessDispatcher ON_QUIZ = new SuccessDispatcher(4);
    public static final SuccessDispatcher ON_CHECK = new SuccessDispatcher(5);
    public static final SuccessDispatcher ON_PLAYLIST_SAVE = new SuccessDispatcher(6);
    public static final SuccessDispatcher ON_QUESTION = new SuccessDispatcher(7);
    public static final SuccessDispatcher ON_DEFAULT = new SuccessDispatcher(8);

    public final int mode;

    public SuccessDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onSuccess(Object result) {
        // Casting to Void throws ClassCastException for any non-null object, so every Void mode
        // must be attached to a task that reports null; the QuerySnapshot modes likewise need a
        // query task.
        switch (this.mode) {
            case 0: {
                // The whole snapshot goes to Cardio_034.deleteAllNotifications, which decides what
                // to remove.
                Cardio_034.deleteAllNotifications((QuerySnapshot) result);
                break;
            }
            case 1: {
                Cardio_036.clearNotifications((QuerySnapshot) result);
                break;
            }
            case 2: {
                Cardio_036.onNotificationAck((Void) result);
                break;
            }
            case 3: {
                Void v1 = (Void) result;
                List<QuestionItem> list = FirebaseMessagingService.questionList;
                break;
            }
            case 4: {
                Quiz_List.onDeleteCommentDone((Void) result);
                break;
            }
            case 5: {
                Void v2 = (Void) result;
                String s = Q_check.formattedTime;
                break;
            }
            case 6: {
                Quiz_PlayList.onNotificationAdded((Void) result);
                break;
            }
            case 7: {
                Void v3 = (Void) result;
                break;
            }
            default: {
                Void v4 = (Void) result;
                FirebaseFirestore db = Question_Activity.firestoreDb;
                break;
            }
        }
    }
}
