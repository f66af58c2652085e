/*
 * Finishes the sign-out chain: once the Google sign-out task completes, whether it succeeded or
 * not, the activity reached through the two outer fields opens LoginActivity and closes itself.
 */
package com.cynonex.ab_qcm;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SignOutCompleteListener implements OnCompleteListener<Void> {
    public final GoogleSignOutClickListener outer;

    public SignOutCompleteListener(GoogleSignOutClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onComplete(Task<Void> task) {
        Intent i = new Intent(outer.outer.outer, LoginActivity.class);
        // Clearing the task removes every activity below, so Back cannot return to the signed-out
        // screens.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        outer.outer.outer.startActivity(i);
        outer.outer.outer.finish();
    }
}
