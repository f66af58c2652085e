// Stand-in for Firebase Authentication's AuthCredential: what the in-memory FirebaseAuth signs in
// with (here a Google credential, made by GoogleAuthProvider.getCredential).
package com.google.firebase.auth;

public abstract class AuthCredential {
}
