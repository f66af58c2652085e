/*
 * Success callback that casts the task's result to Void and does nothing else; the activity
 * argument is not stored.
 */
package app.quiz;

import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnSuccessListener;

public class VoidSuccessListener implements OnSuccessListener {
    public VoidSuccessListener(Question_Activity activity) {
    }

    @Override
    public void onSuccess(Object o) {
        Void updatedUser = (Void) o;
    }
}
