package com.cynonex.ab_qcm.Residanat;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Registration write failures are ignored, and the activity is not stored.
 */
public class RegistrationFailureListener implements OnFailureListener {
    public RegistrationFailureListener(residanat_blanc1 activity) {
    }

    @Override
    public void onFailure(Exception e) {
    }
}
