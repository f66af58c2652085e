/*
 * One OnSuccessListener whose mode picks either a static handler in another class or an inline
 * action; the eight constants cover modes 0 to 7. Modes 0, 2 and 5 pass the Void result to
 * notification and comment handlers, and mode 4 passes a query result to
 * Quiz_PlayList.removeNotifications. Mode 6 deletes every document the query returned. Modes 1 and
 * 3 only cast the result and read a static field.
 */
package app.quiz2;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Notifications.FirebaseMessagingService;
import com.cynonex.ab_qcm.PlayList.Quiz_List;
import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

/**
 * Success listener chosen by mode, like SuccessDispatcher, but its mode numbers map to different
 * callbacks. Result casts: QuerySnapshot for 4 and 6, Runnable for 7 and above, Void
 * otherwise.
 */
public final class QuizSuccessHandler implements OnSuccessListener {

    public static final QuizSuccessHandler ON_COMMENT = new QuizSuccessHandler(0);
    public static final QuizSuccessHandler ON_LIST = new QuizSuccessHandler(1);
    public static final QuizSuccessHandler ON_COUNT = new QuizSuccessHandler(2);
    public static final QuizSuccessHandler ON_CHECK = new QuizSuccessHandler(3);
    public static final QuizSuccessHandler ON_PLAYLIST = new QuizSuccessHandler(4);
    public static final QuizSuccessHandler ON_PLAYLIST_LOAD = new QuizSuccessHandler(5);
    public static final QuizSuccessHandler ON_QUESTION_LOAD = new QuizSuccessHandler(6);
    public static final QuizSuccessHandler ON_DEFAULT = new QuizSuccessHandler(7);

    public final int mode;

    public QuizSuccessHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast in each case is the only type check, so a constant must be attached to a task
        // whose result type matches; a mismatch throws ClassCastException inside the success
        // callback.
        switch (this.mode) {
            case 0:
                // Casting null to Void succeeds, and null is the result a Void task delivers.
                Cardio_034.onNotificationSaved((Void) result);
                break;
            case 1: {
                Void unused = (Void) result;
                List<QuestionItem> list = FirebaseMessagingService.questionList;
                break;
            }
            case 2:
                Quiz_List.onNotificationAdded((Void) result);
                break;
            case 3: {
                Void unused2 = (Void) result;
                String str = Q_check.formattedTime;
                break;
            }
            case 4:
                Quiz_PlayList.removeNotifications((QuerySnapshot) result);
                break;
            case 5:
                Quiz_PlayList.onCommentDeleted((Void) result);
                break;
            case 6: {
                QuerySnapshot snapshot = (QuerySnapshot) result;
                FirebaseFirestore firebaseFirestore = Question_Activity.firestoreDb;
                // Iterating the snapshot visits each matched document once, and each gets its own
                // delete with no listener attached, so failures are not reported here. An empty
                // result deletes nothing.
                for (DocumentSnapshot documentSnapshot : snapshot) {
                    documentSnapshot.getReference().delete();
                }
                break;
            }
            // Mode 7 and any unlisted mode expect the task result itself to be a Runnable. It
            // is run synchronously inside onSuccess.
            default:
                ((Runnable) result).run();
                break;
        }
    }
}
