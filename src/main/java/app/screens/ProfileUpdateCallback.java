/*
 * Reports the result of a profile save. onPrimaryAction shows a toast and dismisses
 * ProfileFragment's progress dialog; onSecondaryAction shows a different toast, restores the
 * stored values through resetFields, and dismisses the dialog.
 */
package app.screens;

import android.widget.Toast;

import app.quiz2.ActionCallback;

import decoding.StringDecoder;

public class ProfileUpdateCallback implements ActionCallback {
    public final ProfileFragment owner;

    public ProfileUpdateCallback(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPrimaryAction() {
        // The toast is skipped when the fragment is detached, but the dialog is still dismissed.
        if (owner.getActivity() != null) {
            Toast.makeText(owner.getActivity(), StringDecoder.decode(-7503096538319637445L), Toast.LENGTH_SHORT).show();
        }
        owner.progressDialog.dismiss();
    }

    @Override
    public void onSecondaryAction() {
        if (owner.getActivity() != null) {
            Toast.makeText(owner.getActivity(), StringDecoder.decode(-7503096448125324229L), Toast.LENGTH_SHORT).show();
        }
        owner.resetFields();
        owner.progressDialog.dismiss();
    }
}
