/*
 * Failure callback that neither stores the activity nor reacts to the failed task.
 */
package app.quiz;

import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnFailureListener;

public class LoadFailureListener implements OnFailureListener {
    public LoadFailureListener(Question_Activity activity) {
    }

    @Override
    public void onFailure(Exception e) {

    }
}
