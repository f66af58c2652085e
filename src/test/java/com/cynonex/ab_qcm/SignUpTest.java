/*
 * Robolectric tests of the sign-up path. openFromLogin reaches the form through the real launcher
 * and the login screen's sign-up view, and fill types every field and picks a faculty and a study
 * year. Each test then presses the sign-up button and runs idle before reading any result. Results
 * are read from four places: the signed-in Auth user, the stored profile and counter documents,
 * the next started activity and the loading dialog.
 */
package com.cynonex.ab_qcm;

import static com.cynonex.ab_qcm.LoginTest.idle;
import static decoding.StringDecoder.decode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import app.quiz2.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Sign up from the login screen: SignUpActivity's form and pickers, then SignUpCompleteListener's batch. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /** The Auth stand-in is shared by the whole run: leave no one signed in. */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * The counter document that a successful sign-up raises by one; the first test seeds it and
     * reads it back.
     */
    static DocumentReference counter() {
        return FirebaseFirestore.getInstance().collection(decode(-7503073401330813893L)).document(decode(-7503073427100617669L));
    }

    /**
     * Runs idle before reading, because Task.getResult throws IllegalStateException on a task that
     * has not completed.
     */
    static <T> T result(Task<T> task) {
        idle();
        return task.getResult();
    }

    /**
     * Opens the form the way a user does. The launcher screen is cast to LoginActivity and its
     * sign-up view is clicked. The intent that click started goes to buildActivity, so the form
     * gets the same extras, and setup takes it through create, start and resume.
     */
    static SignUpActivity openFromLogin() throws Exception {
        LoginActivity login = (LoginActivity) StartTest.startLauncher();
        login.signUpView.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
    }

    /**
     * The click must open an AlertDialog list, since getLatestDialog returns the last dialog
     * shown; clickOnItem then chooses by zero-based index.
     */
    static void pick(android.widget.TextView picker, int item) {
        picker.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        idle();
    }

    /**
     * Fills the fields with fixed valid text, except the four values the caller passes, then picks
     * faculty 0 and study year 6. The first test shows these become "Alger" and "Interne" in the
     * stored profile.
     */
    static SignUpActivity fill(String email, String phone, String password, String confirmation) throws Exception {
        SignUpActivity s = openFromLogin();
        s.nameField.setText("Amel Kaci");
        s.emailField.setText(email);
        s.phoneField.setText(phone);
        s.univField.setText("02/03/2001");
        s.passwordField.setText(password);
        s.confirmPasswordField.setText(confirmation);
        pick(s.facultyView, 0);
        pick(s.studyYearView, 6);
        return s;
    }

    @Test
    public void signUpCreatesTheAccountWritesTheProfileAndOpensTheHomeScreen() throws Exception {
        // Seeds the counter at 41 so the check below can see the sign-up add exactly one (41 + 1 =
        // 42).
        counter().set(Collections.singletonMap(decode(-7503073478640225221L), 41L));
        idle();
        SignUpActivity s = fill("signup.ok@test.dz", "0555123456", "secret1", "secret1");
        // The picker shows the choice with three leading spaces, while the profile stores it
        // trimmed as "Alger".
        assertEquals("   Alger", s.facultyView.getText().toString());
        s.signUpButton.performClick();
        idle();

        // A successful sign-up leaves the new user signed in, and that uid is the id of the
        // profile document.
        String uid = FirebaseAuth.getInstance().getUid();
        assertNotNull(uid);
        DocumentSnapshot user = result(FirebaseFirestore.getInstance()
                .collection(decode(-7503073375561010117L)).document(uid).get());
        assertEquals("signup.ok@test.dz", user.getString(decode(-7503072993308920773L)));
        assertEquals("Alger", user.getString(decode(-7503073135042841541L)));
        assertEquals("Interne", user.getString(decode(-7503073169402579909L)));
        // The profile also records the device's build fingerprint.
        assertEquals(DeviceInfo.getBuildFingerprint(), user.getString(decode(-7503073345496239045L)));
        assertEquals(42L, (long) result(counter().get()).getLong(decode(-7503073478640225221L)));

        // On success the form hands over to Q_check, finishes itself and closes its loading
        // dialog.
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(Q_check.class.getName(), next.getComponent().getClassName());
        assertTrue(s.isFinishing());
        assertFalse(s.loadingDialog.isShowing());
    }

    @Test
    public void anEmailAlreadyInUseFailsTheSignUp() throws Exception {
        // Registers the address first, then signs out, so the form's attempt starts with nobody
        // signed in and fails only because the address is taken.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("signup.taken@test.dz", "secret1");
        idle();
        FirebaseAuth.getInstance().signOut();
        SignUpActivity s = fill("signup.taken@test.dz", "0555123456", "secret2", "secret2");
        s.signUpButton.performClick();
        idle();
        assertEquals("L'inscription a \u00e9chou\u00e9", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(s).getNextStartedActivity());
        assertFalse(s.loadingDialog.isShowing());
    }

    @Test
    public void theFormStopsAtTheFirstEmptyOrWrongField() throws Exception {
        // The phone number has a dash and the two passwords differ. The phone error is the one
        // reported, so the phone is checked before the passwords and the first failing check ends
        // the attempt.
        SignUpActivity s = fill("signup.form@test.dz", "0555-12345", "secret1", "secret2");
        s.signUpButton.performClick();
        assertEquals("saisir correcte numéro de téléphone", s.phoneField.getError().toString());

        // Once the phone is fixed, the password mismatch shows as a toast rather than as a field
        // error.
        s.phoneField.setText("0555123456");
        s.signUpButton.performClick();
        assertEquals("Les 2 mots de passe sont différents", ShadowToast.getTextOfLatestToast());

        // With the passwords matching, an emptied name is rejected. After idle no account exists
        // and no loading dialog shows, so a failing check never starts the sign-up.
        s.confirmPasswordField.setText("secret1");
        s.nameField.setText("");
        s.signUpButton.performClick();
        assertEquals("saisir votre nom et prenom", s.nameField.getError().toString());
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(s.loadingDialog.isShowing());

        // A new form with every text field valid but no faculty picked: the faculty picker is
        // itself a required field and reports its own error.
        SignUpActivity empty = openFromLogin();
        empty.nameField.setText("Amel Kaci");
        empty.emailField.setText("signup.form@test.dz");
        empty.phoneField.setText("0555123456");
        empty.univField.setText("02/03/2001");
        empty.passwordField.setText("secret1");
        empty.confirmPasswordField.setText("secret1");
        empty.signUpButton.performClick();
        assertEquals("choisir votre faculté", empty.facultyView.getError().toString());
        assertFalse(empty.loadingDialog.isShowing());
    }
}
