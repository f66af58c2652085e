package com.cynonex.ab_qcm.Residanat;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Registration write failures are ignored, and the owner is not stored.
 */
public class RegistrationFailureListener implements OnFailureListener {
    public RegistrationFailureListener(RegistrationCheckListener owner) {
    }

    @Override
    public void onFailure(Exception e) {
    }
}
