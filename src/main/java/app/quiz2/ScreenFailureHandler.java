/*
 * An OnFailureListener whose type, fixed at construction, picks what happens to a failed task;
 * fifteen shared instances cover types 0 to 14. Types 0, 1, 2, 5, 6, 9 and 10 pass the exception
 * to a static method on a screen class. Types 4, 8, 12 and 13 read a static field and drop the
 * failure. Types 3, 7, 11 and 14 take the default branch and do nothing.
 */
package app.quiz2;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.Notifications.FirebaseMessagingService;
import com.cynonex.ab_qcm.PlayList.Quiz_List;
import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

public final class ScreenFailureHandler implements OnFailureListener {
    @Override
    public final void onFailure(Exception e) {
        // A type outside 0 to 14 also reaches the default branch, so the failure is ignored.
        switch (this.type) {
            case 0: {
                Cardio_034.onNotificationIdFailed(e);
                break;
            }
            case 1: {
                // Types 1 and 2 both go to Cardio_036 but to different methods, so swapping their
                // constants changes which handler runs.
                Cardio_036.onDeleteCommentFailure(e);
                break;
            }
            case 2: {
                Cardio_036.onNotificationFailure(e);
                break;
            }
            case 4: {
                // only reads the shared field; the failure is otherwise ignored
                List<QuestionItem> list = FirebaseMessagingService.questionList;
                break;
            }
            case 5: {
                Quiz_List.handleDeleteCommentError(e);
                break;
            }
            case 6: {
                Quiz_List.onCommentCleanupError(e);
                break;
            }
            case 8: {
                // only reads the shared field; the failure is otherwise ignored
                String time = Q_check.formattedTime;
                break;
            }
            case 9: {
                Quiz_PlayList.ignoreNotificationFailure(e);
                break;
            }
            case 10: {
                Quiz_PlayList.ignoreNotificationError(e);
                break;
            }
            case 12: {
                // only reads the shared field; the failure is otherwise ignored
                FirebaseFirestore db = Question_Activity.firestoreDb;
                break;
            }
            case 13: {
                // only reads the shared field; the failure is otherwise ignored
                FirebaseFirestore db = Question_Activity.firestoreDb;
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * The constructor is public, so types beyond the shared constants can be built; such types
     * take the default branch.
     */
    public ScreenFailureHandler(int type) {
        this.type = type;
    }

    /**
     * Each constant's branch follows from its type, not its name: messagingFailure,
     * questionCheckFailure, playlistRemoveFailure and ignoredFailure all take the default branch.
     */
    public static final ScreenFailureHandler cardioSetupFailure = new ScreenFailureHandler(0);
    public static final ScreenFailureHandler cardioVersionFailure = new ScreenFailureHandler(1);
    public static final ScreenFailureHandler cardioLoadFailure = new ScreenFailureHandler(2);
    public static final ScreenFailureHandler messagingFailure = new ScreenFailureHandler(3);
    public static final ScreenFailureHandler notificationFailure = new ScreenFailureHandler(4);
    public static final ScreenFailureHandler quizListLoadFailure = new ScreenFailureHandler(5);
    public static final ScreenFailureHandler quizListSaveFailure = new ScreenFailureHandler(6);
    public static final ScreenFailureHandler questionCheckFailure = new ScreenFailureHandler(7);
    public static final ScreenFailureHandler checkTimeFailure = new ScreenFailureHandler(8);
    public static final ScreenFailureHandler playlistLoadFailure = new ScreenFailureHandler(9);
    public static final ScreenFailureHandler playlistSaveFailure = new ScreenFailureHandler(10);
    public static final ScreenFailureHandler playlistRemoveFailure = new ScreenFailureHandler(11);
    public static final ScreenFailureHandler questionFirestoreFailure = new ScreenFailureHandler(12);
    /**
     * QuerySuccessHandler attaches this instance to each document delete it issues, so those
     * failures are dropped.
     */
    public static final ScreenFailureHandler questionRefreshFailure = new ScreenFailureHandler(13);
    public static final ScreenFailureHandler ignoredFailure = new ScreenFailureHandler(14);
    /**
     * Read only in onFailure and final, so an instance always handles failures the same way.
     */
    public final int type;
}
