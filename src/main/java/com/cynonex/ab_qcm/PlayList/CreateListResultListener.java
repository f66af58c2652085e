/*
 * Handles the two outcomes of creating a list. Both outcomes dismiss the activity's progress
 * dialog and show a short toast with a decoded message. Only the secondary outcome also closes the
 * activity; the primary one leaves it open.
 */
package com.cynonex.ab_qcm.PlayList;

import android.widget.Toast;

import app.quiz2.ActionCallback;

public class CreateListResultListener implements ActionCallback {
  public final CreateListHandler owner;

  public CreateListResultListener(CreateListHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onPrimaryAction() {
        owner.activity.progressDialog.dismiss();
        Toast.makeText(owner.activity, decoding.StringDecoder.decode(-7503110106121325509L), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSecondaryAction() {
        owner.activity.progressDialog.dismiss();
        Toast.makeText(owner.activity, decoding.StringDecoder.decode(-7503109990157208517L), Toast.LENGTH_SHORT).show();
        owner.activity.finish();
    }
}
