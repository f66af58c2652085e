package com.cynonex.ab_qcm.Residanat;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public class RegistrationSuccessListener implements OnSuccessListener {
  public final RegistrationCheckListener owner;

  public RegistrationSuccessListener(RegistrationCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object aVoid) {
        Toast.makeText(owner.parent.activity, "Inscription réussie", Toast.LENGTH_SHORT).show();
    }
}
