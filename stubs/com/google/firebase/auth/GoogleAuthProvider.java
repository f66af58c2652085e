// Stand-in for Firebase Authentication's GoogleAuthProvider: makes Google credentials (id token)
// for the in-memory FirebaseAuth.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    /**
     * Both tokens null is accepted here, while the library throws IllegalArgumentException.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new GoogleAuthCredential(idToken, accessToken);
    }
}
