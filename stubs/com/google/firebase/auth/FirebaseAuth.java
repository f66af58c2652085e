// Stand-in for Firebase Authentication (FirebaseAuth): accounts (email, password, uid) kept in
// memory for the whole process, the signed-in user, and the password-reset mails "sent"
// (SENT_PASSWORD_RESET_EMAILS). Results come back as Tasks completed on the main looper; failures
// carry the FirebaseAuthException subclasses and error codes of the real service.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Every address a password-reset mail was sent to, oldest first. */
    public static final List<String> SENT_PASSWORD_RESET_EMAILS = Collections.synchronizedList(new ArrayList<>());

    /** Accounts by lower-cased email (or "google.com:" + id token for Google accounts). */
    final Map<String, FirebaseUser> accounts = new LinkedHashMap<>();
    /**
     * Held only in memory, so no one is signed in after a process restart, while the library
     * restores the last user on the device.
     */
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The signed-in user's uid, or null when no one is signed in. */
    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        if (!isEmail(email)) {
            return failed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (password.length() < 6) {
            return failed(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        String key = email.toLowerCase(Locale.ROOT);
        if (accounts.containsKey(key)) {
            return failed(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(this, newUid(), email, password);
        accounts.put(key, user);
        currentUser = user;
        return done(new AuthResult(user));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        Exception e = checkPassword(email, password);
        if (e != null) {
            return failed(e);
        }
        currentUser = accounts.get(email.toLowerCase(Locale.ROOT));
        return done(new AuthResult(currentUser));
    }

    /** A Google credential signs in the account of its id token, creating it on first use. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Any credential other than a Google one makes this cast throw ClassCastException, while
        // the library also signs in with email, phone and other provider credentials.
        GoogleAuthCredential c = (GoogleAuthCredential) credential;
        if (c.idToken == null || c.idToken.isEmpty()) {
            return failed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        // Accounts are keyed by the token itself, so a fresh id token for the same Google user
        // makes a second account with a new uid; the service matches the Google account instead.
        String key = "google.com:" + c.idToken;
        FirebaseUser user = accounts.get(key);
        if (user == null) {
            // Google accounts get a null email here, while the service fills it in from the Google
            // profile.
            user = new FirebaseUser(this, newUid(), null, null);
            accounts.put(key, user);
        }
        currentUser = user;
        return done(new AuthResult(user));
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        checkNotEmpty(email);
        if (!isEmail(email)) {
            return failed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (!accounts.containsKey(email.toLowerCase(Locale.ROOT))) {
            return failed(userNotFound());
        }
        SENT_PASSWORD_RESET_EMAILS.add(email);
        return done(null);
    }

    // ---- internals used by FirebaseUser ----

    /** Null when email and password match an account, else the exception the service gives. */
    synchronized Exception checkPassword(String email, String password) {
        if (!isEmail(email)) {
            return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        FirebaseUser user = accounts.get(email.toLowerCase(Locale.ROOT));
        if (user == null) {
            return userNotFound();
        }
        if (!password.equals(user.password)) {
            return new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password.");
        }
        return null;
    }

    synchronized boolean remove(FirebaseUser user) {
        boolean removed = accounts.values().remove(user);
        if (currentUser == user) {
            currentUser = null;
        }
        return removed;
    }

    static FirebaseAuthInvalidUserException userNotFound() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.");
    }

    static <T> Task<T> done(final T result) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.setResult(result));
        return source.getTask();
    }

    static <T> Task<T> failed(final Exception e) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.setException(e));
        return source.getTask();
    }

    private static void checkNotEmpty(String s) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    private static boolean isEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static String newUid() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            sb.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
        }
        return sb.toString();
    }
}
