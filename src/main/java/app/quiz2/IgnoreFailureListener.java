/*
 * Swallows a task failure and takes no action. The constructor argument is neither stored nor
 * used.
 */
package app.quiz2;

import com.cynonex.ab_qcm.suppCompte;
import com.google.android.gms.tasks.OnFailureListener;

public class IgnoreFailureListener implements OnFailureListener {

    public IgnoreFailureListener(suppCompte dest) {
        
    }

    @Override
    public void onFailure(Exception e) {
        // Error ignored
    }
}
