/*
 * Uses the owning CommunityPostListener's cardio screen as the toast context. It shows only the
 * exception's message and does not close the community dialog.
 */
package com.cynonex.ab_qcm;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shows the failure's message when the community post's id could not be written.
 */
public class ToastFailureListener implements OnFailureListener {
    public final Cardio_034.CommunityPostListener owner;

    public ToastFailureListener(Cardio_034.CommunityPostListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(owner.cardio, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
