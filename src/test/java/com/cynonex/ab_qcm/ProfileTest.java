/*
 * Robolectric tests for the profile and statistics screens. Each test signs in a user through the
 * helpers shared from SessionsTest and seeds the state the screen reads: the static profile in
 * FirestoreRepository, a user document in Firestore, or counters in SharedPreferences. It then
 * hosts the fragment, drives its views by clicks and checks what is shown and what was written.
 * idle() must follow every Firestore call or click that starts asynchronous work, because results
 * are delivered only when the main looper drains. loadedProfile changes shared static state, so it
 * is called before the fragment is hosted.
 */
package com.cynonex.ab_qcm;

import static com.cynonex.ab_qcm.SessionsTest.host;
import static com.cynonex.ab_qcm.SessionsTest.idle;
import static com.cynonex.ab_qcm.SessionsTest.signIn;
import static decoding.StringDecoder.decode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import app.screens.ProfileData;
import app.screens.ProfileFragment;
import app.screens.StatisticsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My profile (job F1) and my statistics (job F2), each fragment hosted in a plain activity, as
 * Q_check would host it in R.id.main_frame.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** The signed-in user's profile, as FirestoreRepository holds it once loaded. */
    static void loadedProfile() {
        // Writes into the shared instance in place, so the fragment hosted afterwards and the
        // later assertions on FirestoreRepository.AppConfigValues read the same values.
        ProfileData p = FirestoreRepository.AppConfigValues;
        p.name = "amel";
        p.email = "amel@test.fr";
        p.phone = "0555000000";
        p.birthDate = "01/01/2000";
        p.faculty = "Alger";
        p.year = "3";
    }

    /**
     * The signed-in user's document is a decoded collection name, then the uid. Tests use it both
     * to seed the document and to read back what the fragment saved.
     */
    static DocumentReference userDoc(String uid) {
        return FirebaseFirestore.getInstance().collection(decode(-7503073727748328389L)).document(uid);
    }

    @Test
    public void editAndSaveWritesTheUserDocument() {
        String uid = signIn();
        // The document must exist before saving, because the save updates it and the second test
        // shows that this fails on a missing document. The extra field "x" lets the test prove the
        // save keeps existing fields.
        userDoc(uid).set(new HashMap<String, Object>(Map.of("x", "y")));
        idle();
        loadedProfile();
        ProfileFragment f = host(new ProfileFragment());
        // The initial is the loaded name's first letter, upper-cased, so the lower-case test name
        // gives "A".
        assertEquals("A", f.initialText.getText().toString());
        assertEquals("amel@test.fr", f.emailField.getText().toString());
        // Outside edit mode the fields are disabled and the save and cancel bar stays hidden.
        assertFalse(f.usernameField.isEnabled());
        assertEquals(View.GONE, f.buttonLayout.getVisibility());

        // Clicking the edit area enables the fields and shows the button bar; the new values are
        // typed only after that.
        f.editLayout.performClick();
        assertTrue(f.usernameField.isEnabled());
        assertEquals(View.VISIBLE, f.buttonLayout.getVisibility());
        f.usernameField.setText("Nadia");
        f.phoneField.setText("0666123456");
        f.saveButton.performClick();
        // Drains the looper so the Firestore update completes and its success listener refreshes
        // the cache and the views.
        idle();

        Task<DocumentSnapshot> t = userDoc(uid).get();
        idle();
        DocumentSnapshot d = t.getResult();
        // The changed name and phone are written under decoded keys. The untouched birth date is
        // written too, and "x" is still there afterwards.
        assertEquals("Nadia", d.getString(decode(-7503073530179832773L)));
        assertEquals("0666123456", d.getString(decode(-7503073551654669253L)));
        assertEquals("01/01/2000", d.getString(decode(-7503073568834538437L)));
        assertEquals("y", d.getString("x"));
        // On success the static profile and the name header take the new value, edit mode ends and
        // the progress dialog is dismissed.
        assertEquals("Nadia", FirestoreRepository.AppConfigValues.name);
        assertEquals("Nadia", f.nameText.getText().toString());
        assertFalse(f.usernameField.isEnabled());
        assertFalse(f.progressDialog.isShowing());
    }

    @Test
    public void cancelInvalidInputAndAFailedSaveKeepTheProfile() {
        String uid = signIn();
        loadedProfile();
        ProfileFragment f = host(new ProfileFragment());
        f.editLayout.performClick();
        f.usernameField.setText("Autre");
        // Cancel puts the loaded values back into the fields and hides the bar, discarding the
        // typed name.
        f.cancelButton.performClick();
        assertEquals("amel", f.usernameField.getText().toString());
        assertEquals(View.GONE, f.buttonLayout.getVisibility());

        f.editLayout.performClick();
        // An eight-digit number is rejected before any write: an error is set on the field and no
        // progress dialog is shown.
        f.phoneField.setText("05551234");
        f.saveButton.performClick();
        assertEquals(decode(-7503098075917929413L), f.phoneField.getError().toString());
        assertFalse(f.progressDialog.isShowing());

        // No user document yet: the update fails and nothing is kept.
        f.phoneField.setText("0555123456");
        f.usernameField.setText("Autre");
        f.saveButton.performClick();
        idle();
        // With no user document the update fails and a toast reports it, while the cached name
        // stays as loaded.
        assertEquals(decode(-7503096538319637445L), ShadowToast.getTextOfLatestToast());
        assertEquals("amel", FirestoreRepository.AppConfigValues.name);
        Task<DocumentSnapshot> t = userDoc(uid).get();
        idle();
        // Reading the document back shows the failed update created nothing.
        assertFalse(t.getResult().exists());
        assertFalse(f.progressDialog.isShowing());
    }

    /**
     * Entries of the chart's data set at index set. The tests check only the first entry's Y value
     * against the seeded counter.
     */
    static List<BarEntry> bars(StatisticsFragment f, int set) {
        return ((BarDataSet) f.chart.getData().getDataSets().get(set)).getEntries();
    }

    @Test
    public void statisticsChartTheDaysModulesAndCourses() {
        Context app = RuntimeEnvironment.getApplication();
        // Two daily counters for the same day, written under two key prefixes, become the two data
        // sets of the days view, with values 4 and 1.
        app.getSharedPreferences(decode(-7503163058773117893L), Context.MODE_PRIVATE).edit()
                .putInt(decode(-7503163428140305349L) + "2026-12-14", 4)
                .putInt(decode(-7503163574169193413L) + "2026-12-14", 1).commit();
        // Module and course counters use keys joined from a prefix, the day and the name, each
        // part split by a decoded separator.
        String moduleSep = decode(-7503100025833081797L);
        app.getSharedPreferences(decode(-7503164308608601029L), Context.MODE_PRIVATE).edit()
                .putInt(decode(-7503164544831802309L) + moduleSep + "2026-12-14" + moduleSep + "Cardiologie et vaisseaux", 7).commit();
        String courseSep = decode(-7503100343660661701L);
        app.getSharedPreferences(decode(-7503165133242321861L), Context.MODE_PRIVATE).edit()
                .putInt(decode(-7503165382350425029L) + courseSep + "2026-12-14" + courseSep + "Souffles", 2).commit();

        StatisticsFragment f = host(new StatisticsFragment());
        // The days view is the default: two data sets, each starting with that day's counter.
        assertEquals(2, f.chart.getData().getDataSets().size());
        assertEquals(4f, bars(f, 0).get(0).getY(), 0f);
        assertEquals(1f, bars(f, 1).get(0).getY(), 0f);

        // The modules view shows one bar per module, here the seeded 7.
        f.parModulesIcon.performClick();
        assertEquals(7f, bars(f, 0).get(0).getY(), 0f);
        // Labels longer than 15 characters are cut.
        assertEquals("Cardiologie et " + decode(-7503100657193274309L), f.chart.getXAxis().f.getFormattedValue(0));

        // The courses view shows the seeded 2, and "Souffles" is short enough to be labelled
        // whole.
        f.parCoursIcon.performClick();
        assertEquals(2f, bars(f, 0).get(0).getY(), 0f);
        assertEquals("Souffles", f.chart.getXAxis().f.getFormattedValue(0));

        // Going back to the days view rebuilds both data sets from the same preferences.
        f.days7Icon.performClick();
        assertEquals(2, f.chart.getData().getDataSets().size());
        assertEquals(4f, bars(f, 0).get(0).getY(), 0f);
    }
}
