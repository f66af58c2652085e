/*
 * Robolectric tests for three account flows: a password-reset mail, account deletion after signing
 * in again, and sign-out from the home screen. The helpers build each screen the way a user
 * reaches it and submit it. Every asynchronous step is followed by idle(), so Firebase callbacks,
 * dialogs and toasts have landed before the asserts.
 */
package com.cynonex.ab_qcm;

import static com.cynonex.ab_qcm.LoginTest.idle;
import static com.cynonex.ab_qcm.SignUpTest.result;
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

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.quiz2.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Reset password (resetP), delete account (suppCompte), sign out (SignOutPrompt from Q_check's drawer). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** The Auth stand-in is shared by the whole run: leave no one signed in. */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Leaves the new user signed in, which is why tests that need a signed-out start call signOut
     * right after.
     */
    static String account(String email) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword(email, "secret1");
        idle();
        return auth.getUid();
    }

    static resetP openReset() throws Exception {
        // The reset screen is built from the intent that the login screen's forgot-password link
        // starts, so the link's wiring is exercised too.
        LoginActivity login = (LoginActivity) StartTest.startLauncher();
        login.forgotPasswordView.performClick();
        return Robolectric.buildActivity(resetP.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    static suppCompte deleteScreen(String email, String password) {
        // Submits the filled form and returns with any confirmation dialog still open, for the
        // caller to confirm or inspect.
        suppCompte s = Robolectric.buildActivity(suppCompte.class,
                new Intent(RuntimeEnvironment.getApplication(), suppCompte.class)).setup().get();
        s.emailField.setText(email);
        s.passwordField.setText(password);
        s.deleteButton.performClick();
        return s;
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void resetSendsTheMailAndSaysSo() throws Exception {
        account("reset.ok@test.dz");
        FirebaseAuth.getInstance().signOut();
        resetP r = openReset();
        r.emailInput.setText("reset.ok@test.dz");
        r.resetButton.performClick();
        idle();
        // The check reads the set of addresses a reset mail went to, which proves the send
        // happened and not just the toast.
        assertTrue(FirebaseAuth.SENT_PASSWORD_RESET_EMAILS.contains("reset.ok@test.dz"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Email de réinitialisation du mot de passe envoyé avec succès"));
        assertFalse(r.loadingDialog.isShowing());
    }

    @Test
    public void deleteSignsInAgainDeletesTheAccountAndItsDataAndReturnsToLogin() throws Exception {
        String uid = account("delete.ok@test.dz");
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // Seeds a user document and one playlist document under it, so the test can show the
        // delete removes both.
        store.collection("USERS").document(uid).set(Collections.singletonMap("name", "Amel"));
        store.collection("USERS").document(uid).collection("PLAY_LIST").document("p1").set(Collections.singletonMap("title", "Cardio"));
        FirebaseAuth.getInstance().signOut();
        idle();

        // The right password is given while no one is signed in, so deletion has to sign in again
        // before it removes anything.
        suppCompte s = deleteScreen("delete.ok@test.dz", "secret1");
        confirm();

        assertEquals("Compte supprimé avec succès", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(result(store.collection("USERS").document(uid).get()).exists());
        assertTrue(result(store.collection("USERS").document(uid).collection("PLAY_LIST").get()).isEmpty());
        // Signing in again with the old password must fail, which proves the account itself was
        // removed and not only signed out.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("delete.ok@test.dz", "secret1");
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signOutFromTheHomeScreenLeavesFirebaseAndGoogleAndClearsTheTask() throws Exception {
        String uid = account("signout.ok@test.dz");
        FirebaseFirestore.getInstance().collection(decode(-7503073822237608901L)).document(uid)
                .set(Collections.singletonMap("name", "Amel"));
        // Signs in to Google as well, so the test can check that sign-out clears both providers.
        GoogleSignIn.getSignedInAccountFromIntent(new Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "token"));
        idle();
        // get() without setup() skips onCreate, so the home screen's own loading never runs; the
        // prompt only needs the activity object.
        Q_check home = Robolectric.buildActivity(Q_check.class).get();

        new SignOutPrompt(home).show();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(GoogleSignIn.getLastSignedInAccount(home));
        // Sign-out writes DeviceInfo.TAG_TYPE into a field of the user's document, and the
        // assertion reads it back.
        assertEquals(DeviceInfo.TAG_TYPE, result(FirebaseFirestore.getInstance().collection(decode(-7503073822237608901L))
                .document(uid).get()).getString(decode(-7503167680157928389L)));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Exactly these two flags: the login screen starts a fresh task, and back cannot return to
        // the home screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(home.isFinishing());
    }

    @Test
    public void wrongPasswordUnknownEmailAndEmptyFieldsAreRefused() throws Exception {
        account("delete.refused@test.dz");
        FirebaseAuth.getInstance().signOut();

        suppCompte s = deleteScreen("delete.refused@test.dz", "wrong1");
        // A wrong password must surface Auth's error text, start no screen and hide the loading
        // dialog. The account must also survive.
        confirm();
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(s).getNextStartedActivity());
        assertFalse(s.loadingDialog.isShowing());
        FirebaseAuth.getInstance().signInWithEmailAndPassword("delete.refused@test.dz", "secret1");
        idle();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());

        // An empty password is marked as an error on the field itself.
        suppCompte empty = deleteScreen("delete.refused@test.dz", "");
        assertEquals("saisir votre mot de pass svp ..! ", empty.passwordField.getError().toString());

        resetP r = openReset();
        // With the email field empty, the reset screen refuses at once with a toast and sends
        // nothing.
        r.resetButton.performClick();
        assertEquals("Veuillez saisir votre e-mail, s'il vous plaît.", ShadowToast.getTextOfLatestToast());
        // An address that has no account makes the reset fail, and it is not recorded as sent.
        r.emailInput.setText("nobody@test.dz");
        r.resetButton.performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Échec lors de la transmission"));
        assertFalse(FirebaseAuth.SENT_PASSWORD_RESET_EMAILS.contains("nobody@test.dz"));
    }
}
