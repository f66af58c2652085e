package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Every failure is dropped without effect, and the constructor argument is not kept.
 */
public class IgnoreFailureListener implements OnFailureListener {
    public IgnoreFailureListener(CardioListenerL0 cardioListenerL0) {
    }

    @Override
    public void onFailure(Exception exc) {
    }
}
