/*
 * Tests the home screen Q_check by driving its own handlers, since its onCreate cannot run to the
 * end here. home() takes the activity through the lifecycle and assigns the fields onCreate leaves
 * unset. onCreateListener builds, by reflection, the anonymous listeners onCreate declares, picked
 * by their order in the compiled class numbering. Each test signs a user in or seeds Firestore and
 * the realtime database, idles, fires a listener, menu item or button, and then checks views,
 * dialogs, preferences, toasts or the started Intent. FirestoreRepository.ratings is static and is
 * cleared before the module tests.
 */
package com.cynonex.ab_qcm;

import static decoding.StringDecoder.decode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonex.ab_qcm.Community.CommunityActivity;
import com.cynonex.ab_qcm.Cours.CoursPhrasesAccc;
import com.cynonex.ab_qcm.Residanat.residanat_blanc1;
import com.cynonex.ab_qcm.searche.SearchActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.itparsa.circlenavigation.CircleOnClickListener;

import app.quiz2.DeviceInfo;
import app.quiz2.NotificationBadgeListener;
import app.quiz2.ResetAndRestartClickListener;
import app.quiz2.RestartClickListener2;
import app.screens.HomeFragment;
import app.screens.PlaylistFragment;
import app.screens.ProfileFragment;
import app.screens.SessionFragment;
import app.screens.StatisticsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Home screen Q_check. Its onCreate stops at DeviceInfo.isNetworkConnected (getSystemService of a
 * hidden name is null), before its package check, which stays in force. So each test takes Q_check
 * as far as onCreate gets (the window, the drawer and the fragment host exist), sets the fields
 * onCreate would set after that point, and drives the real handlers and listeners; those onCreate
 * creates as anonymous classes are built from their compiled classes.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Q_check as far as it gets: onCreate runs up to its stop in DeviceInfo.isNetworkConnected, then
     * the lifecycle goes on; the fields onCreate would assign after that point are assigned here.
     */
    static Q_check home() {
        // The controller is kept so the lifecycle can go on after create() throws.
        ActivityController<Q_check> controller = Robolectric.buildActivity(Q_check.class);
        try {
            // create() is expected to throw NullPointerException; if it returns, fail() stops the
            // test.
            controller.create();
            fail("onCreate passed the network check");
        } catch (NullPointerException stop) {
            // The top stack frame must be isNetworkConnected, so any other NullPointerException
            // still fails the test.
            assertEquals("isNetworkConnected", stop.getStackTrace()[0].getMethodName());
        }
        // The lifecycle goes on from start() after the failed create(); the views inflated before
        // the stop are already in place.
        Q_check q = controller.start().resume().visible().get();
        q.testView = q.findViewById(R.id.test);
        q.notificationView = q.findViewById(R.id.textViewNotificaton);
        q.cardNb = q.findViewById(R.id.cardNb);
        q.loadingDialog = new Dialog(q);
        // The loading dialog gets the same layout onCreate would give it.
        q.loadingDialog.setContentView(R.layout.dialog_layout);
        q.titles = new ArrayList<>();
        q.uniqueIds = new ArrayList<>();
        q.itemIds = new ArrayList<>();
        q.scores = new ArrayList<>();
        q.rootLayout = q.findViewById(R.id.rlayout);
        q.auth = FirebaseAuth.getInstance();
        // The activity's own private preferences, the file the settings test reads its switch
        // values back from.
        q.prefs = q.getPreferences(Context.MODE_PRIVATE);
        q.splashTextLayout = q.findViewById(R.id.textsplash);
        q.textHomeLayout = q.findViewById(R.id.texthome);
        q.frameAnimation = AnimationUtils.loadAnimation(q, R.anim.frombottom);
        q.numbersRecycler = q.findViewById(R.id.rvNumbers);
        q.circleNav = q.findViewById(R.id.navigation);
        return q;
    }

    /**
     * The k-th listener of the given type that onCreate creates as an anonymous class, built for q
     * (View.OnClickListener: 0 insta, 1 face, 2 mail, 3 menu).
     */
    static <T> T onCreateListener(Q_check q, Class<T> type, int k) throws Exception {
        // Walks Q_check$1, Q_check$2 and so on. The loop has no upper bound, so asking for more
        // matches than exist ends in ClassNotFoundException from Class.forName.
        for (int n = 1; ; n++) {
            Class<?> c = Class.forName(Q_check.class.getName() + "$" + n);
            // k is counted down only on classes that match both the type and onCreate. So k = 3
            // for View.OnClickListener returns the fourth such class in numbering order, the menu
            // listener.
            if (type.isAssignableFrom(c) && c.getEnclosingMethod().getName().equals("onCreate") && k-- == 0) {
                // The only constructor parameter expected is the enclosing Q_check. A listener
                // that captured local variables would have a longer constructor, and this call
                // would throw NoSuchMethodException.
                Constructor<?> make = c.getDeclaredConstructor(Q_check.class);
                make.setAccessible(true);
                return type.cast(make.newInstance(q));
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with onCreate's k-th click listener on it; gives the started intent. */
    static Intent click(Q_check q, int id, int k) throws Exception {
        View view = q.findViewById(id);
        // The reflected listener replaces whatever listener the view had before.
        view.setOnClickListener(onCreateListener(q, View.OnClickListener.class, k));
        view.performClick();
        // Returns null if the click started nothing.
        return shadowOf(q).getNextStartedActivity();
    }

    static void pressStart(Q_check q) {
        Button start = q.findViewById(R.id.demarrer);
        // StartClickListener is attached by hand because onCreate stops before assigning it.
        start.setOnClickListener(new StartClickListener(q));
        start.performClick();
        // Lets the reads and posts the start button queued finish before the module list is
        // checked.
        idle();
    }

    static String signIn(String email) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The account is created and the idle completes it before the explicit sign-in.
        // getCurrentUser would be null, and getUid throw NullPointerException, if the sign-in did
        // not complete.
        auth.createUserWithEmailAndPassword(email, "secret1");
        idle();
        auth.signInWithEmailAndPassword(email, "secret1");
        idle();
        return auth.getCurrentUser().getUid();
    }

    static Map<String, Object> map(Object... kv) {
        // Alternating String keys and values; the same rules apply as for CommunityTest.map.
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void menuOpensTheDrawerWithTheProfileAndEachItemOpensItsScreen() throws Exception {
        String uid = signIn("home.drawer@test.dz");
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // The profile document for uid holds the name and email that the drawer header shows.
        store.collection(decode(-7503073504410028997L)).document(uid).set(map(
                decode(-7503072052711082949L), "Amine", decode(-7503072112840625093L), "home.drawer@test.dz"));
        // One notification under USERS/uid/notifications; the notification dialog's list must show
        // exactly this entry.
        store.collection("USERS").document(uid).collection("notifications").document("n1")
                .set(map("title", "Nouveau QCM", "body", "Cardiologie", "notificationId", "n1", "date", new Date()));
        // This document sets the flag that, as checked below, hides suppCompte.
        store.collection(decode(-7503077859506867141L)).document(decode(-7503077902456540101L))
                .set(map(decode(-7503077996945820613L), decode(-7503078044190460869L)));
        idle();
        Q_check q = home();

        View menu = q.findViewById(R.id.test);
        // Index 3 among onCreate's click listeners is the menu one.
        menu.setOnClickListener(onCreateListener(q, View.OnClickListener.class, 3));
        menu.performClick();
        // Lets delayed tasks from the click run for one second, long enough for the drawer to
        // start opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DrawerLayout drawer = q.findViewById(R.id.drwer_layout);
        // The slide runs in computeScroll, which Robolectric does not draw: run its last step.
        drawer.computeScroll();
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView nav = q.findViewById(R.id.nav_view);
        assertEquals("Amine", ((TextView) nav.getHeaderView(0).findViewById(R.id.profilename)).getText().toString());
        assertEquals("home.drawer@test.dz", ((TextView) nav.getHeaderView(0).findViewById(R.id.emailid)).getText().toString());

        Menu items = nav.getMenu();
        // A set flag hides "delete my account"; no flag leaves Résidanat shown.
        assertFalse(items.findItem(R.id.suppCompte).isVisible());
        assertTrue(items.findItem(R.id.Residanat).isVisible());
        // The handler itself, for every item (a hidden item keeps its handler).
        Object[][] screens = {{R.id.Community, CommunityActivity.class}, {R.id.Search, SearchActivity.class},
                {R.id.Residanat, residanat_blanc1.class}, {R.id.suppCompte, suppCompte.class}};
        for (Object[] s : screens) {
            // performIdentifierAction calls the item's handler directly, so hidden items are
            // covered too. getNextStartedActivity removes each Intent as it reads it, so every
            // pass sees only its own start.
            items.performIdentifierAction((Integer) s[0], 0);
            Intent next = shadowOf(q).getNextStartedActivity();
            assertEquals(((Class<?>) s[1]).getName(), next.getComponent().getClassName());
        }

        items.performIdentifierAction(R.id.Notification, 0);
        idle();
        // The notification item opens a dialog whose list is filled from the seeded notification.
        Dialog notifications = ShadowDialog.getLatestDialog();
        RecyclerView list = notifications.findViewById(R.id.notificationList);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Nouveau QCM", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        items.performIdentifierAction(R.id.Deconnexion, 0);
        AlertDialog signOut = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(signOut.isShowing());
        assertEquals("Voulez-vous vous déconnecter ?",
                ((TextView) signOut.findViewById(android.R.id.message)).getText().toString());
        // Confirming signs the user out and starts LoginActivity.
        signOut.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(q).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void circleItemsPutTheirScreensInMainFrame() throws Exception {
        signIn("home.circle@test.dz");
        Q_check q = home();
        // The first CircleOnClickListener that onCreate declares.
        CircleOnClickListener circle = onCreateListener(q, CircleOnClickListener.class, 0);
        Class<?>[] screens = {ProfileFragment.class, StatisticsFragment.class, SessionFragment.class, PlaylistFragment.class};
        for (int i = 0; i < screens.length; i++) {
            // Item index i must show screens[i]; the label argument is not used by the check.
            circle.onItemClick(i, "");
            idle();
            // Showing a screen hides the home layout.
            assertEquals(View.GONE, q.rootLayout.getVisibility());
            Fragment shown = q.getSupportFragmentManager().findFragmentById(R.id.main_frame);
            assertEquals(screens[i], shown.getClass());
            // The fragment's view is a direct child of main_frame, which proves it was added to
            // that container.
            assertSame(q.findViewById(R.id.main_frame), shown.requireView().getParent());
        }
    }

    @Test
    public void startShowsTheModulesLockedOnesStayLockedAndAnOpenOneOpensItsCourses() throws Exception {
        String uid = signIn("home.modules@test.dz");
        // One adapter row is expected per label.
        String[] modules = DeviceInfo.getLabels();
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // The user document names the account type "t4-type".
        store.collection(decode(-7503073504410028997L)).document(uid).set(map(decode(-7503072353358793669L), "t4-type"));
        // The type's document lists only modules[1], so every other module is locked.
        store.collection(decode(-7503074578151852997L)).document("t4-type")
                .set(map(decode(-7503072014056377285L), new ArrayList<>(Arrays.asList(modules[1]))));
        // One question for modules[1], using the first six field ids that seed in CourseFlowTest
        // also writes, with the same module, course and source.
        FirebaseDatabase.getInstance().getReference(decode(-7503169320835435461L)).child(modules[1]).child("q1").setValue(map(
                decode(-7503168242798644165L), modules[1], decode(-7503168290043284421L), "Cours 1", decode(-7503168320108055493L), "Source 1",
                decode(-7503168358762761157L), modules[1], decode(-7503168406007401413L), "Cours 1", decode(-7503168436072172485L), "Source 1"));
        idle();
        // ratings is static, so anything earlier tests left in it is cleared before the list is
        // built.
        FirestoreRepository.ratings.clear();
        Q_check q = home();

        pressStart(q);
        assertEquals(View.GONE, q.splashTextLayout.getVisibility());
        assertEquals(View.VISIBLE, q.circleNav.getVisibility());
        assertEquals(modules.length, q.numbersRecycler.getAdapter().getItemCount());
        // A locked position gets the lock icon; the unlocked position 1 gets 0, meaning no icon.
        assertEquals(android.R.drawable.ic_lock_lock, q.drawerAdapter.lockIcons[0]);
        assertEquals(0, q.drawerAdapter.lockIcons[1]);

        // A locked module only shows a dialog and starts nothing; its positive button returns
        // main_frame to HomeFragment.
        q.numbersRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        AlertDialog locked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(locked.isShowing());
        assertNull(shadowOf(q).getNextStartedActivity());
        locked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(q.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof HomeFragment);

        // The open module runs the same handler as CourseFlowTest and starts CoursPhrasesAccc for
        // modules[1].
        q.numbersRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Intent courses = shadowOf(q).getNextStartedActivity();
        assertEquals(CoursPhrasesAccc.class.getName(), courses.getComponent().getClassName());
        assertEquals(modules[1], courses.getStringExtra(decode(-7503168539151387589L)));
        // One distinct course, "Cours 1", from the single seeded question.
        assertEquals(1, courses.getIntExtra(decode(-7503168474726878149L), 0));
        assertFalse(q.loadingDialog.isShowing());
    }

    @Test
    public void anAccountTypeWithoutItsListLeavesEveryModuleLocked() throws Exception {
        String uid = signIn("home.notype@test.dz");
        // "t4-unlisted" has no document in the type collection, so no module is unlocked,
        // modules[1] included.
        FirebaseFirestore.getInstance().collection(decode(-7503073504410028997L)).document(uid)
                .set(map(decode(-7503072353358793669L), "t4-unlisted"));
        idle();
        FirestoreRepository.ratings.clear();
        Q_check q = home();

        pressStart(q);
        assertEquals(android.R.drawable.ic_lock_lock, q.drawerAdapter.lockIcons[1]);
        q.numbersRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(q).getNextStartedActivity());
    }

    @Test
    public void settingsSwitchesSaveTheirChoiceAndResetAsksFirst() {
        signIn("home.settings@test.dz");
        Q_check q = home();
        NavigationView nav = q.findViewById(R.id.nav_view);
        // q is registered as the listener by hand because onCreate never reaches that point.
        nav.setNavigationItemSelectedListener(q);
        nav.getMenu().performIdentifierAction(R.id.Parametres, 0);
        Dialog settings = ShadowDialog.getLatestDialog();
        CompoundButton sound = settings.findViewById(R.id.switchSound);
        CompoundButton vibration = settings.findViewById(R.id.switchVibration);
        // Both switches start checked when nothing is stored.
        assertTrue(sound.isChecked() && vibration.isChecked());
        sound.performClick();
        vibration.performClick();
        // The default passed to getBoolean is true, so false here proves the click stored false.
        assertFalse(q.prefs.getBoolean(decode(-7503173392464432069L), true));
        assertFalse(q.prefs.getBoolean(decode(-7503173263615413189L), true));

        settings.findViewById(R.id.resetPrefs).performClick();
        idle();
        // The reset button closes the settings dialog before asking for confirmation.
        assertFalse(settings.isShowing());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // ClearPreferencesClickListener clears the files of a folder whose name is hidden
        // (decode(-7503166168329440197L)); with the token no folder is found, so only its toast is
        // checked here.
        assertEquals(decode(-7503166318653295557L), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksFireTheirIntentsAsWritten() throws Exception {
        Q_check q = home();
        // Index 0 is the Instagram link; the asserted package and data come from decoded values
        // and DeviceInfo.TAG_HOST.
        Intent insta = click(q, R.id.insta, 0);
        assertEquals(decode(-7503166520516758469L), insta.getAction());
        assertEquals(decode(-7503166636480875461L), insta.getPackage());
        assertEquals(DeviceInfo.TAG_HOST, insta.getDataString());
        // The Facebook app (decode(-7503169625778113477L)) is not installed: the bare page address.
        Intent face = click(q, R.id.face, 1);
        assertEquals(decode(-7503166846934272965L), face.getAction());
        assertEquals(DeviceInfo.TAG_DEVICE, face.getDataString());
        // The mail link wraps its own Intent in a chooser, so its details are read from
        // EXTRA_INTENT.
        Intent mail = click(q, R.id.mail, 2);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent email = mail.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(decode(-7503166962898389957L), email.getAction());
        // The first address in the decoded array extra must equal the decoded value.
        assertEquals(decode(-7503167242071264197L), email.getStringArrayExtra(decode(-7503167126107147205L))[0]);
    }

    @Test
    public void unreadCountsShowOnTheDrawerBadgesAndTheCounterCard() {
        String uid = signIn("home.badges@test.dz");
        Q_check q = home();
        // NotificationBadgeListener is attached by hand to the user's document, as onCreate would
        // do.
        FirebaseFirestore.getInstance().collection("USERS").document(uid).addSnapshotListener(new NotificationBadgeListener(q));
        FirebaseFirestore.getInstance().collection("USERS").document(uid)
                .set(map(decode(-7503166353013033925L), 3L, decode(-7503166417437543365L), 2L));
        idle();
        Menu items = ((NavigationView) q.findViewById(R.id.nav_view)).getMenu();
        TextView badge = items.findItem(R.id.Notification).getActionView().findViewById(R.id.badgee);
        assertEquals(decode(-7503173160536198085L) + 3, badge.getText().toString());
        assertEquals(decode(-7503173177716067269L) + 5, q.notificationView.getText().toString());
        assertEquals(View.VISIBLE, q.cardNb.getVisibility());

        // Setting both counts to 0 clears them.
        FirebaseFirestore.getInstance().collection("USERS").document(uid)
                .set(map(decode(-7503166353013033925L), 0L, decode(-7503166417437543365L), 0L));
        idle();
        // At zero the Community item has no action view, and the card is hidden.
        assertNull(items.findItem(R.id.Community).getActionView());
        assertEquals(View.GONE, q.cardNb.getVisibility());
    }

    @Test
    public void theStartupDialogsRestartButtonsRelaunchTheHomeScreen() {
        Q_check q = home();
        // A nonzero retry count shows that the reset sets it back to 0.
        q.retryCount = 6;
        // Confirming relaunches Q_check and finishes the current instance.
        new ResetAndRestartClickListener(q).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, q.retryCount);
        assertEquals(Q_check.class.getName(), shadowOf(q).getNextStartedActivity().getComponent().getClassName());
        assertTrue(q.isFinishing());

        Q_check offline = home();
        // The offline dialog's button relaunches and finishes without touching retryCount.
        new RestartClickListener2(offline).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Q_check.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
        assertTrue(offline.isFinishing());
    }

    @Test
    public void theVersionFlagSetsTheState() {
        Q_check q = home();
        // The flag node sits under a decoded child of the database root.
        DatabaseReference flags = FirebaseDatabase.getInstance().getReference().child(decode(-7503168736719883205L));
        // The same first field with one decoded value for the second field gives state 1; the
        // second write, with another value, gives 0.
        flags.setValue(map(decode(-7503166000825715653L), "v", decode(-7503166043775388613L), decode(-7503166086725061573L)));
        idle();
        assertEquals(1, q.state);
        flags.setValue(map(decode(-7503166000825715653L), "v", decode(-7503166043775388613L), decode(-7503166129674734533L)));
        idle();
        assertEquals(0, q.state);
    }

    @Test
    public void theSplashTypesItsTextOneCharacterAtATime() {
        Q_check q = home();
        q.textView = q.findViewById(R.id.text_view);
        q.fullText = decode(-7503168998712888261L);
        q.typedCount = 0;
        // The typewriter runnable is started by hand because onCreate stops before starting it.
        q.handler.postDelayed(q.typeWriter, q.typeDelay);
        // After three delays two characters are shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * q.typeDelay));
        assertEquals(q.fullText.subSequence(0, 2).toString(), q.textView.getText().toString());
        // Five seconds is long enough for the whole text to be typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(q.fullText.toString(), q.textView.getText().toString());
        // Once the full text is shown the runnable stops posting itself, so nothing remains
        // queued.
        assertFalse(q.handler.hasCallbacks(q.typeWriter));
    }
}
