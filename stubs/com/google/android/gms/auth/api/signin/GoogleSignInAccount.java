package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for play-services-auth's GoogleSignInAccount (not on the class path): a signed-in Google
 * account as far as the app reads it (its ID token).
 */
public class GoogleSignInAccount {
    private final String idToken;
    private final String email;

    public GoogleSignInAccount(String idToken, String email) {
        this.idToken = idToken;
        this.email = email;
    }

    public String getIdToken() {
        return idToken;
    }
}
