/*
 * A single OnFailureListener class whose int type picks how a failed task is handled, with nine
 * shared instances for types 0 to 8. Types 0, 4 and 7 pass the exception to a static method on a
 * screen class. Types 3 and 6 read a static field and drop the failure. Types 1, 2, 5 and 8 take
 * the default branch and do nothing.
 */
package app.quiz2;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Notifications.FirebaseMessagingService;
import com.cynonex.ab_qcm.PlayList.Quiz_List;
import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.List;

public final class FailureHandler implements OnFailureListener {
    /**
     * Fixed at construction; a value outside 0 to 8 falls to the default branch and the failure is
     * ignored.
     */
    public final int type;

    public FailureHandler(int t) {
        this.type = t;
    }

    /**
     * The handlers keep no state besides type, so one shared instance can be attached to any
     * number of tasks.
     */
    public static final FailureHandler cardioFailure = new FailureHandler(0);
    public static final FailureHandler silentFailure = new FailureHandler(1);
    public static final FailureHandler discardedFailure = new FailureHandler(2);
    public static final FailureHandler messagingFailure = new FailureHandler(3);
    public static final FailureHandler quizListFailure = new FailureHandler(4);
    public static final FailureHandler ignoredFailure = new FailureHandler(5);
    public static final FailureHandler checkFailure = new FailureHandler(6);
    public static final FailureHandler playListFailure = new FailureHandler(7);
    public static final FailureHandler skippedFailure = new FailureHandler(8);

    @Override
    public final void onFailure(Exception e) {
        switch (this.type) {
            case 0: {
                Cardio_034.onNotificationFailed(e);
                break;
            }
            case 3: {
                // only reads the shared field; the failure is otherwise ignored
                List<QuestionItem> list = FirebaseMessagingService.questionList;
                break;
            }
            case 4: {
                Quiz_List.handleAddNotificationError(e);
                break;
            }
            case 6: {
                // only reads the shared field; the failure is otherwise ignored
                String time = Q_check.formattedTime;
                break;
            }
            case 7: {
                Quiz_PlayList.ignoreDeleteFailure(e);
                break;
            }
            default: {
                break;
            }
        }
    }
}
