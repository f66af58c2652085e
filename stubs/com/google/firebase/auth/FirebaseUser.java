// Stand-in for Firebase Authentication's FirebaseUser: one account of the in-memory FirebaseAuth
// (uid, email, password).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    final String password;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String password) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** Deletes the account; a deleted user is signed out. */
    public Task<Void> delete() {
        // Always succeeds for a known account, with no recent-login check; the library can fail
        // this with FirebaseAuthRecentLoginRequiredException.
        return auth.remove(this) ? FirebaseAuth.done(null) : FirebaseAuth.failed(FirebaseAuth.userNotFound());
    }
}
