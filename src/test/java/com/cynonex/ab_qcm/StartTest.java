/*
 * Starts the app as Android would, prints its first screen as text, then checks that pressing
 * login with empty fields stops at the e-mail field. SignUpTest also uses startLauncher to reach
 * the sign-up form through this same screen.
 */
package com.cynonex.ab_qcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: the launcher activity that the manifest names, started as Android starts
 * it. README: {@code mvn -B -q test -Dtest=StartTest} prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Asks the package manager for the MAIN/LAUNCHER intent and builds whatever class it names, so
     * the test follows the manifest rather than a fixed class. asSubclass throws
     * ClassCastException if that class is not an Activity.
     */
    static Activity startLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names no MAIN/LAUNCHER activity", launch);
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, launch).setup().get();
    }

    /**
     * Walks the tree depth-first and prints one line per visible TextView, which includes buttons.
     * An EditText is labelled a field, a clickable TextView a button, and anything else text. A
     * view that is not VISIBLE is skipped together with all its children.
     */
    static void print(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String kind = v instanceof EditText ? "field" : v.isClickable() ? "button" : "text";
            String hint = t.getHint() == null ? "" : " (hint: " + t.getHint() + ")";
            out.append(kind).append(": ").append(t.getText()).append(hint).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), out);
        }
    }

    @Test
    public void startsOnTheLoginScreenAndChecksTheEmailFirst() throws Exception {
        FirebaseAuth.getInstance().signOut(); // the Auth stand-in is shared by the whole run
        Activity screen = startLauncher();
        StringBuilder shown = new StringBuilder("== " + screen.getClass().getSimpleName() + " ==\n");
        print(screen.getWindow().getDecorView(), shown);
        System.out.print(shown);
        assertEquals(LoginActivity.class, screen.getClass());

        LoginActivity login = (LoginActivity) screen;
        // Both fields are empty here; only the e-mail field gets an error, so validation stops at
        // the first failing field.
        login.findViewById(R.id.loginB).performClick();
        assertNotNull(login.emailField.getError());
        assertNull(login.passwordField.getError());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
