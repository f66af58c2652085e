/*
 * Shows a short registration-confirmed toast on the given activity once the write that adds the
 * user's id to userIds succeeds.
 */
package com.cynonex.ab_qcm.Residanat;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public class RegistrationSuccessListener implements OnSuccessListener {
  public final residanat_blanc1 activity;

  public RegistrationSuccessListener(residanat_blanc1 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object aVoid) {
        Toast.makeText(activity, "Inscription réussie", Toast.LENGTH_SHORT).show();
    }
}
