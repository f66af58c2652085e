/*
 * Runs when the user confirms sign-out in the dialog. It writes a user field through
 * FirestoreRepository, signs out of Firebase, then builds Google sign-in options from the library
 * defaults plus the app's web client id and signs that Google client out. The activity is reached
 * through SignOutPrompt's outer field, and the asynchronous Google sign-out hands off to
 * SignOutCompleteListener.
 */
package com.cynonex.ab_qcm;

import android.accounts.Account;
import android.content.DialogInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.quiz2.DeviceInfo;
import decoding.StringDecoder;

public class GoogleSignOutClickListener implements DialogInterface.OnClickListener {
    /**
     * The dialog that owns this listener; its own outer field is the Q_check activity used for
     * resources and for the Google client.
     */
    public final SignOutPrompt outer;

    public GoogleSignOutClickListener(SignOutPrompt outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Sent before the Firebase sign-out on the next line, so the write is issued while the
        // user is still signed in.
        FirestoreRepository.setUserField(StringDecoder.decode(-7503167680157928389L), DeviceInfo.TAG_TYPE);

        FirebaseAuth.getInstance().signOut();
        // Copies the default sign-in options and sets the web client id.
        GoogleSignInOptions defaults = GoogleSignInOptions.DEFAULT_SIGN_IN;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaults, "null reference");
        // Copies the default scope set so the additions and removals below leave DEFAULT_SIGN_IN
        // itself unchanged.
        Set<Scope> scopes = new HashSet<>(defaults.b);
        // Each value read from the defaults from here on is passed unchanged to the constructor
        // below.
        boolean serverAuthCodeRequested = defaults.e;
        boolean forceCodeForRefreshToken = defaults.f;
        String existingClientId = defaults.g;
        Account account = defaults.c_4;
        String hostedDomain = defaults.h;
        Map extensions = GoogleSignInOptions.L(defaults.i);
        String logSessionId = defaults.j;
        String clientId = outer.outer.getString(R.string.default_web_client_id);
        Preconditions.checkNotEmpty(clientId);
        // Throws IllegalArgumentException when the defaults already carry a different client id; a
        // null one passes.
        Preconditions.checkArgument(existingClientId == null || existingClientId.equals(clientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.F);
        if (scopes.contains(GoogleSignInOptions.I)) {
            Scope scope = GoogleSignInOptions.H;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // F was added above, so the set is never empty here and G is added in every case.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.G);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);
        Q_check activity = outer.outer;
        // The client is built on the activity and the new options, so its sign-out applies to
        // those options.
        GoogleSignInClient mGoogleSignInClient = new GoogleSignInClient(activity, gso);
        mGoogleSignInClient.signOut().addOnCompleteListener(new SignOutCompleteListener(this));
    }
}
