package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for play-services-auth's GoogleSignIn (not on the class path). A result intent holds an
 * account only if it carries the EXTRA_ID_TOKEN extra; otherwise the task fails with
 * ApiException(SIGN_IN_FAILED = 12500).
 */
public final class GoogleSignIn {
    public static final String EXTRA_ID_TOKEN = "googleSignInIdToken";
    public static final String EXTRA_EMAIL = "googleSignInEmail";

    static GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    /**
     * The context is ignored: only the account stored by getSignedInAccountFromIntent in this
     * process comes back, never one saved on the device.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID_TOKEN) == null) {
            return Tasks.forException(new ApiException(new Status(12500)));
        }
        lastAccount = new GoogleSignInAccount(data.getStringExtra(EXTRA_ID_TOKEN), data.getStringExtra(EXTRA_EMAIL));
        return Tasks.forResult(lastAccount);
    }
}
