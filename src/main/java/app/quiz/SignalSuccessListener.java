/*
 * When a task succeeds, it calls the activity's signaleListner with the subject and question ids
 * captured at construction. The task's Void result is only cast.
 */
package app.quiz;

import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnSuccessListener;

public class SignalSuccessListener implements OnSuccessListener {
    public final Question_Activity activity;
    public final String subjectId;
    public final String questionId;


    public SignalSuccessListener(Question_Activity activity, String subjectId, String questionId) {
        this.activity = activity;
        this.subjectId = subjectId;
        this.questionId = questionId;
    }

    @Override
    public void onSuccess(Object o) {
        Void updatedUser = (Void) o;
        // The ids are fixed at construction, so the call uses the question that was current when
        // the task started, even if the activity has moved on since.
        activity.signaleListner(subjectId, questionId);
    }


}
