// Stand-in for Firebase Authentication's GoogleAuthCredential: a Google id token; the in-memory
// FirebaseAuth keeps one account per id token.
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    final String idToken;

    /**
     * The access token is dropped, so only the id token can sign in.
     */
    GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
