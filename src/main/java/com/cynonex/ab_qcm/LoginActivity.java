/*
 * Login screen for email and password sign-in with Firebase, plus handling of a Google sign-in
 * result that arrives through onActivityResult. onCreate binds the views, prepares a loading
 * dialog that cannot be cancelled, builds Google sign-in options from the app's web client id, and
 * installs the click and touch handlers. The login button checks the fields, shows the dialog and
 * passes completion to LoginCompleteListener and failure to LoginFailureListener. A Google result
 * is turned into a Firebase credential and completed by LoginCompleteListener2. Nothing in this
 * class hides the dialog again.
 */
package com.cynonex.ab_qcm;

import android.accounts.Account;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import app.quiz2.EditTextReader;
import app.quiz2.LoginCompleteListener;
import app.quiz2.LoginCompleteListener2;
import app.quiz2.LoginFailureListener;
import decoding.StringDecoder;

public class LoginActivity extends AppCompatActivity {
    public EditText emailField;
    public EditText passwordField;


    public Button loginButton;
    public TextView forgotPasswordView, signUpView;

    public FirebaseAuth firebaseAuth;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results tagged with RC_SIGN_IN (104) are handled; other request codes get only the
        // superclass call above.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String idToken = account.getIdToken();
                // Shown before the Firebase call so the user cannot act while the credential is
                // checked; the dialog cannot be cancelled.
                loadingDialog.show();
                // Only the Google id token is passed; the access-token argument is null.
                AuthCredential firebaseCredential = GoogleAuthProvider.getCredential(idToken, null);
                firebaseAuth.signInWithCredential(firebaseCredential)
                        .addOnCompleteListener(this, new LoginCompleteListener2(this));
            } catch (ApiException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    public Dialog loadingDialog;
    /**
     * Public and not final; the Google sign-in must be started with this same value, or
     * onActivityResult will not recognise its result.
     */
    public int RC_SIGN_IN = 104;
    public FirebaseFirestore firestore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        emailField = findViewById(R.id.email_id);
        passwordField = findViewById(R.id.password);
        loginButton = findViewById(R.id.loginB);
        forgotPasswordView = findViewById(R.id.forgot_pass);
        signUpView = findViewById(R.id.singupB);

        UUID.randomUUID().toString();

        // Created once per activity and shown by both sign-in paths.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_layout);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView msg = loadingDialog.findViewById(R.id.dialog_text);
        msg.setText(StringDecoder.decode(-7503103629310643141L));
        firebaseAuth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();

        // Configure Google Sign In
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultOptions, "null reference");
        HashSet scopes = new HashSet<>(defaultOptions.b);
        boolean serverAuthCodeRequested = defaultOptions.e;
        boolean forceCodeForRefreshToken = defaultOptions.f;
        String serverClientId = defaultOptions.g;
        Account account = defaultOptions.c_4;
        String hostedDomain = defaultOptions.h;
        Map extensions = GoogleSignInOptions.L(defaultOptions.i);
        String logSessionId = defaultOptions.j;
        String clientId = getString(R.string.default_web_client_id);
        // checkNotEmpty throws if the string resource is empty; the next check throws when the
        // defaults already name a different server client id.
        Preconditions.checkNotEmpty(clientId);
        Preconditions.checkArgument(serverClientId == null || serverClientId.equals(clientId),
                "two different server client ids provided");
        scopes.add(GoogleSignInOptions.F);
        if (scopes.contains(GoogleSignInOptions.I)) {
            Scope scope = GoogleSignInOptions.H;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.G);
        }
        // Takes the checked clientId in the server client id position; the other values are
        // carried over from the defaults.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);
        new GoogleSignInClient(this, gso);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first empty field gets an error: an empty email skips the password
                // check, so both errors never show at once.
                boolean allowLogin = true;

                if (emailField.getText().toString().isEmpty()) {
                    emailField.setError(StringDecoder.decode(-7503103732389858245L));
                    allowLogin = false;
                } else if (passwordField.getText().toString().isEmpty()) {
                    passwordField.setError(StringDecoder.decode(-7503103856943909829L));
                    allowLogin = false;
                }
                if (allowLogin) {
                    loadingDialog.show();
                    // Both values are trimmed before sending, while the emptiness checks above
                    // test the untrimmed text, so a field of only spaces passes them and is sent
                    // as an empty string.
                    firebaseAuth.signInWithEmailAndPassword(EditTextReader.readTrimmed(emailField), passwordField.getText().toString().trim())
                            .addOnCompleteListener(LoginActivity.this, new LoginCompleteListener(LoginActivity.this))
                            .addOnFailureListener(new LoginFailureListener(LoginActivity.this));
                }

            }
        });



        forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, resetP.class);
                startActivity(intent);
            }
        });


        passwordField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable, and it must be
                    // set or getBounds is called on null. A release whose raw x lies within that
                    // drawable's width of the field's right edge toggles visibility.
                    if (event.getRawX() >= passwordField.getRight() - passwordField.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()) {
                        // Compared by identity with the shared PasswordTransformationMethod
                        // instance; any other method, including null, counts as visible and is
                        // switched back to hidden.
                        if (passwordField.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                            // Afficher le mot de passe
                            passwordField.setTransformationMethod(null);
                            passwordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password, 0, R.drawable.ic_visibility, 0);
                        } else {
                            // Masquer le mot de passe
                            passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            passwordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password, 0, R.drawable.ic_visibility_off, 0);

                        }
                        // Returning true consumes the release so it is not also handled as a tap
                        // on the text; every other touch returns false and is handled normally.
                        return true;
                    }
                }
                return false;
            }
        });
        signUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
                startActivity(intent);
            }
        });
    }
}
