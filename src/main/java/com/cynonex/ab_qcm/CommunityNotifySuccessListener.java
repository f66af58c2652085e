/*
 * Reaches the screen through the owning listener's cardio field. The notification is sent first
 * and the dialog closed second, and the Void result carries nothing that is read.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs once the community post holds its own id: tells every subscriber of the community topic
 * through Cardio_034.notifyALusers, then closes the community dialog.
 */
public class CommunityNotifySuccessListener implements OnSuccessListener<Void> {
    public final Cardio_034.CommunityPostListener owner;

    public CommunityNotifySuccessListener(Cardio_034.CommunityPostListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void unused) {
        owner.cardio.notifyALusers();
        owner.cardio.communityDialog.dismiss();
    }
}
