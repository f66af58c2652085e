/*
 * Drives the launcher's login flow end to end under Robolectric, with Firebase Auth and Firestore
 * running in the test process. Each test seeds an account with account(): it creates the user,
 * stores a fingerprint in the user document and signs out. logIn() then starts the launcher, fills
 * both fields and clicks the button. idle() drains the main looper after every asynchronous step,
 * so the listeners have run before anything is asserted. The tests cover the matching-device and
 * mismatch outcomes, the wrong-password toast, and the password eye icon on two screens.
 */
package com.cynonex.ab_qcm;

import static decoding.StringDecoder.decode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.quiz2.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Log in on the launcher screen: LoginCompleteListener, its device check, LoginFailureListener, RetryDialogListener. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The Auth stand-in is shared by the whole run: leave no one signed in. */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Auth and Firestore deliver their callbacks on the main looper, so without this drain the
     * assertions would see the state from before the listeners ran.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An account whose user document (read by LoginCompleteListener) holds the given fingerprint. */
    static void account(String email, String password, String fingerprint) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Creating a user also signs it in, which is why auth.getUid() below names the new
        // account.
        auth.createUserWithEmailAndPassword(email, password);
        idle();
        Map<String, Object> user = new HashMap<>();
        user.put(decode(-7503103264238422981L), fingerprint);
        FirebaseFirestore.getInstance().collection(decode(-7503103466101885893L)).document(auth.getUid()).set(user);
        // Signing out here means the login under test always starts with no current user.
        auth.signOut();
        idle();
    }

    static LoginActivity logIn(String email, String password) throws Exception {
        LoginActivity login = (LoginActivity) StartTest.startLauncher();
        login.emailField.setText(email);
        login.passwordField.setText(password);
        // performClick runs the click handler synchronously, but the sign-in and the user-document
        // read finish only during the idle() that follows.
        login.loginButton.performClick();
        idle();
        return login;
    }

    @Test
    public void logsInOnTheDeviceItSignedUpWithAndOpensTheHomeScreen() throws Exception {
        // The build fingerprint is stored, so the value in the user document equals what the
        // device check compares it with on this run.
        account("login.ok@test.dz", "secret1", DeviceInfo.getBuildFingerprint());
        LoginActivity login = logIn("login.ok@test.dz", "secret1");

        assertEquals("login.ok@test.dz", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals(decode(-7503103311483063237L), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the queued Intent, so a second call in the same test
        // returns null.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Q_check.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertFalse(login.loadingDialog.isShowing());
    }

    @Test
    public void aWrongPasswordOrAnotherDeviceKeepsTheUserOut() throws Exception {
        // The stored fingerprint differs from DeviceInfo.getBuildFingerprint(), so a login with
        // the right password reaches the mismatch branch instead of the home screen.
        account("login.other@test.dz", "secret1", "another device");

        LoginActivity login = logIn("login.other@test.dz", "wrong1");
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.loadingDialog.isShowing());

        // Same account, correct password: Auth signs in (the user is non-null below), and only
        // afterwards does the fingerprint comparison show the dialog in place of Q_check.
        login = logIn("login.other@test.dz", "secret1");
        AlertDialog mismatch = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(mismatch.isShowing());
        assertEquals(DeviceInfo.TAG_USER, shadowOf(mismatch).getMessage().toString());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // The positive button signs the user out and closes the dialog, and no activity is started
        // afterwards.
        mismatch.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(mismatch.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** ACTION_UP on the eye icon (right edge) unmasks, a second one masks again; a touch elsewhere does nothing. */
    static void checkEyeIcon(EditText password) {
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // getRight() - 1 is an x just inside the right edge, where the end drawable sits when the
        // view's left is 0; x = 1 lies at the opposite edge.
        int right = password.getRight() - 1;
        // The arguments are down time, event time, action, x, y and meta state; only ACTION_UP is
        // sent, with no preceding ACTION_DOWN.
        password.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        password.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, right, 1, 0));
        // A null transformation method means the password is shown as plain text.
        assertNull(password.getTransformationMethod());
        password.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, right, 1, 0));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void theEyeIconShowsAndHidesThePasswordOnLoginAndDeleteAccount() throws Exception {
        LoginActivity login = (LoginActivity) StartTest.startLauncher();
        idle();
        checkEyeIcon(login.passwordField);
        // The delete-account screen is built through setup() so it passes through create, start
        // and resume before its field is touched.
        suppCompte delete = Robolectric.buildActivity(suppCompte.class, new Intent(login, suppCompte.class)).setup().get();
        idle();
        checkEyeIcon(delete.passwordField);
    }
}
