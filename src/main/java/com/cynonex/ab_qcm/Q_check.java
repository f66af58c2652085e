/*
 * Runs the app's home screen. On creation it watches a Realtime Database node that sets state and
 * triggers an in-app update check, and either syncs network time with TrueTime or shows an offline
 * dialog; a failed sync restarts the activity with a counter carried in the intent, then blocks
 * with a dialog. It also wires pulsing social icons, a typewriter greeting, a circular menu that
 * swaps fragments into main_frame, and a Firestore badge listener. Clicking the test view opens
 * the drawer, fills its header from FirestoreRepository.userProfile and shows or hides two menu
 * items from Firestore flags. Drawer selections open activities, the settings and notification
 * dialogs, or the sign-out prompt.
 */
package com.cynonex.ab_qcm;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonex.ab_qcm.Community.CommunityActivity;
import com.cynonex.ab_qcm.Residanat.residanat_blanc1;
import com.cynonex.ab_qcm.searche.SearchActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.instacart.library.truetime.TrueTime;
import com.instacart.library.truetime.TrueTimeRx;
import com.itparsa.circlenavigation.CircleItem;
import com.itparsa.circlenavigation.CircleNavigationView;
import com.itparsa.circlenavigation.CircleOnClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import app.quiz2.ActionCallback;
import app.quiz2.CacheErrorConsumer;
import app.quiz2.CancelClickListener;
import app.quiz2.CheckedChangeListener;
import app.quiz2.ClearPreferencesClickListener;
import app.quiz2.DeviceInfo;
import app.quiz2.EventConsumer;
import app.quiz2.FlagCheckListener;
import app.quiz2.NotificationBadgeListener;
import app.quiz2.ResetAndRestartClickListener;
import app.quiz2.RestartClickListener2;
import app.quiz2.ResultDispatcher;
import app.screens.PlaylistFragment;
import app.screens.ProfileFragment;
import app.screens.SessionFragment;
import app.screens.StatisticsFragment;
import decoding.StringDecoder;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import update.UpdateCheckListener;

/**
 * Serves as its own drawer selection listener; it is attached to the NavigationView only inside
 * the test view's click handler and the flag callbacks there.
 */
public class Q_check extends base.BaseActivity implements MenuItemAdapter.OnItemClickListener, NavigationView.OnNavigationItemSelectedListener, ui.LoadingDialog {

    public ImageView bgImage, cloverImage;
    public View testView, testHiddenView;
    public Animation frameAnimation;
    public LinearLayout splashTextLayout, textHomeLayout, sosLayout;
    public RecyclerView numbersRecycler;
    public CharSequence fullText;
    /**
     * How many characters of fullText the typeWriter runnable shows on its next run; onCreate
     * resets it to 0.
     */
    public int typedCount;
    /**
     * Milliseconds between two typewriter steps.
     */
    public long typeDelay = 200L;
    /**
     * Restarts already spent waiting for network time, handed to each new instance through an
     * intent extra; once it reaches 6 the activity stops restarting.
     */
    public int retryCount;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity, the main thread; the typewriter and the time-sync result both run
     * through it.
     */
    public Handler handler = new Handler();
    public CircleNavigationView circleNav;
    public SharedPreferences prefs;
    public DrawerLayout drawerLayout;
    public TextView notificationView, emailView, profileNameView;
    public FirebaseAuth auth;
    public MenuItemAdapter drawerAdapter;
    public ArrayList<String> titles;
    public ArrayList<String> uniqueIds;
    public ArrayList<Integer> itemIds;
    public ArrayList<Integer> scores;
    public LinearLayout rootLayout;
    public FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    /**
     * Starts at 0 and is set to 1 or 0 by the database listener when the watched value matches one
     * of two strings; any other value leaves it as it is.
     */
    public int state = 0;
    public Dialog loadingDialog;
    public Dialog infoDialog, secondDialog;
    public CardView cardNb;


    public String[] choices;
    public TextView textView;

    /**
     * Null until a time sync succeeds; being static, the value stays set across activity restarts
     * within the same process.
     */
    public static String formattedTime;
    public Date startDate;
    public Date endDate;

    static {
        // Results are discarded.
        StringDecoder.decode(-7503173435414105029L);
        StringDecoder.decode(-7503173517018483653L);
        StringDecoder.decode(-7503173607212796869L);
        StringDecoder.decode(-7503173654457437125L);
        StringDecoder.decode(-7503173705997044677L);
        StringDecoder.decode(-7503173748946717637L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_drawer);


        // addValueEventListener fires with the current value and again on every change, so each
        // change repeats the update check.
        DatabaseReference historyRef = FirebaseDatabase
                .getInstance().getReference().child(StringDecoder.decode(-7503168736719883205L));
        ValueEventListener historyCallback = new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot snapshot) {
                // A missing child stops here, leaving state and the update check untouched.
                if (!snapshot.hasChild(StringDecoder.decode(-7503166000825715653L))) {
                    return;
                }
                String vrsn = snapshot.child(StringDecoder.decode(-7503166043775388613L)).getValue().toString();
                if (vrsn.isEmpty()) {
                    return;
                }
                // The value is compared against two strings; a value matching neither still
                // reaches the update check below, with state unchanged.
                if (vrsn.equals(StringDecoder.decode(-7503166086725061573L))) {
                    state = 1;
                }
                if (vrsn.equals(StringDecoder.decode(-7503166129674734533L))) {
                    state = 0;
                }

                AppUpdateManager updateManager = AppUpdateManagerFactory.create(Q_check.this);
                Task<AppUpdateInfo> updateInfoTask = AppUpdateManagerFactory.create(Q_check.this).getAppUpdateInfo();
                // The success listener runs on the main thread and receives the activity and the
                // first manager.
                updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateCheckListener(Q_check.this, updateManager));
            }

            // A cancelled read is ignored, so state keeps its last value.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        historyRef.addValueEventListener(historyCallback);

        Intent intent = getIntent();
        // A first launch carries no extra, so the count starts at 0.
        retryCount = intent.getIntExtra(StringDecoder.decode(-7503168766784654277L), 0);
        if (DeviceInfo.isNetworkConnected(Q_check.this)) {
            // Starts the TrueTime sync on the scheduler; the consumers receive the result. The server
            // constant is missing from DeviceInfo; TAG_BUILD is its one unused Q_check tag (a best guess).
            Single<Date> timeSync = TrueTimeRx.build().initializeRx(DeviceInfo.TAG_BUILD);
            // The time request runs on an io thread, off the main thread.
            Scheduler scheduler = Schedulers.io();
            Objects.requireNonNull(scheduler, "scheduler is null");
            // The date goes to Q_check's date consumer, a failure to its error consumer.
            ConsumerSingleObserver<Date> timeObserver = new ConsumerSingleObserver<>(CacheErrorConsumer.DATE_HANDLER, EventConsumer.ERROR_HANDLER);
            // doAfterTerminate fires after either outcome has reached timeObserver, and the work
            // is posted to handler so the dialog and activity calls below run on the main thread.
            timeSync.subscribeOn(scheduler).doAfterTerminate(new Action() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
            // Checks TrueTime's own state rather than the Single's outcome, so any sync that did
            // not initialize TrueTime lands in the else branch.
            if (TrueTime.isInitialized()) {


                Date date = TrueTime.now();
                SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(-7503169535583800261L));
                // Stores the synced time, formatted with the decoded pattern, in the static
                // formattedTime.
                formattedTime = dateFormat.format(date);

            } else {
                // Trace: launches carry 0 through 5, and each failure restarts with the next
                // value; the launch carrying 6 shows the blocking dialog instead, so at most seven
                // attempts are made.
                if (retryCount < 6) {
                    // Increment the retry count
                    retryCount++;
                    // Restart the activity
                    Intent i = new Intent(Q_check.this, Q_check.class);
                    i.putExtra(StringDecoder.decode(-7503169484044192709L), retryCount);
                    startActivity(i);
                    // finishAffinity closes this activity and those below it in the task, so the
                    // restarts do not pile up.
                    finishAffinity();
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(Q_check.this);
                    builder.setTitle(DeviceInfo.TAG_DISPLAY);
                    builder.setIcon(R.drawable.doctor);
                    builder.setMessage(DeviceInfo.TAG_MODEL);
                    builder.setPositiveButton(StringDecoder.decode(-7503169492634127301L), new ResetAndRestartClickListener(Q_check.this));
                    // Not cancelable, so the dialog closes only through its button, handled by
                    // ResetAndRestartClickListener.
                    builder.setCancelable(false);
                    builder.show();
                }
            }
                        }
                    });
                }
            }).subscribe(timeObserver);
        } else {


            // Without a connection no sync is tried; this non-cancelable dialog can only be left
            // through its button, handled by RestartClickListener2.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(DeviceInfo.TAG_DISPLAY);
            builder.setIcon(R.drawable.close_wifi);
            builder.setMessage(DeviceInfo.TAG_ID);
            builder.setPositiveButton(StringDecoder.decode(-7503169582828440517L), new RestartClickListener2(Q_check.this));
            builder.setCancelable(false);
            builder.show();
        }


        testHiddenView = findViewById(R.id.test);
        Button b = findViewById(R.id.demarrer);
        bgImage = findViewById(R.id.bgapp);

        cloverImage = findViewById(R.id.clover);





        testHiddenView.setVisibility(View.GONE);

        // testHiddenView and testView find the same R.id.test view; this second call leaves it
        // INVISIBLE, so it keeps its layout space without being drawn.
        testView = findViewById(R.id.test);
        testView.setVisibility(View.INVISIBLE);

        notificationView = findViewById(R.id.textViewNotificaton);
        // The notification text and the counter card start hidden.
        notificationView.setVisibility(View.GONE);

        cardNb = findViewById(R.id.cardNb);
        cardNb.setVisibility(View.GONE);

        textView = findViewById(R.id.text_view);

        //********************************************************

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_layout);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView dialogText = loadingDialog.findViewById(R.id.dialog_text);
        dialogText.setText(StringDecoder.decode(-7503168775374588869L));


        new ArrayList<>();
        new ArrayList<>();
        titles = new ArrayList<>();
        uniqueIds = new ArrayList<>();
        itemIds = new ArrayList<>();
        scores = new ArrayList<>();
        rootLayout = findViewById(R.id.rlayout);
        auth = FirebaseAuth.getInstance();
        // getPreferences gives a file private to this activity class; showSettings reads the sound
        // and vibration flags from it.
        prefs = getPreferences(MODE_PRIVATE);

        // Sets the shared Firestore instance before any click handler below uses
        // FirestoreRepository.
        FirestoreRepository.firestore = FirebaseFirestore.getInstance();

        ImageView insta = findViewById(R.id.insta);
        AnimationUtils.loadAnimation(this, R.anim.top_wave);
        PropertyValuesHolder scaleXAnimator = PropertyValuesHolder.ofFloat(StringDecoder.decode(-7503168878453803973L), 1.2f);
        PropertyValuesHolder scaleYAnimator = PropertyValuesHolder.ofFloat(StringDecoder.decode(-7503168908518575045L), 1.2f);
        // Pulses the icon from its current scale to 1.2 in 1000 ms and back, forever, so one full
        // beat lasts two seconds.
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(insta, scaleXAnimator, scaleYAnimator);
        scaleAnimator.setDuration(1000);
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleAnimator.start();
        MediaPlayer.create(this, R.raw.correct);

        ImageView face = findViewById(R.id.face);
        AnimationUtils.loadAnimation(this, R.anim.top_wave);
        PropertyValuesHolder scaleXAnimatorp = PropertyValuesHolder.ofFloat(StringDecoder.decode(-7503168938583346117L), 1.2f);
        PropertyValuesHolder scaleYAnimatorp = PropertyValuesHolder.ofFloat(StringDecoder.decode(-7503168968648117189L), 1.2f);
        // Same pulse for the second icon.
        ObjectAnimator scaleAnimatorp = ObjectAnimator.ofPropertyValuesHolder(face, scaleXAnimatorp, scaleYAnimatorp);
        scaleAnimatorp.setDuration(1000);
        scaleAnimatorp.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimatorp.setRepeatMode(ValueAnimator.REVERSE);
        scaleAnimatorp.start();

        fullText = StringDecoder.decode(-7503168998712888261L);
        typedCount = 0;
        textView.setText(StringDecoder.decode(-7503169870591249349L));
        // Clearing pending callbacks first keeps a single typewriter chain running, so the text
        // advances one character per delay.
        handler.removeCallbacks(typeWriter);
        handler.postDelayed(typeWriter, typeDelay);

        // Stops when the package name does not match the expected one.
        if (getPackageName().compareTo(DeviceInfo.buildDeviceKey()) != 0) {
            throw null;
        }

        ImageView mail = findViewById(R.id.mail);
        frameAnimation = AnimationUtils.loadAnimation(this, R.anim.frombottom);

        splashTextLayout = findViewById(R.id.textsplash);
        sosLayout = findViewById(R.id.sos);
        textHomeLayout = findViewById(R.id.texthome);

        numbersRecycler = findViewById(R.id.rvNumbers);

        circleNav = findViewById(R.id.navigation);
        // Starts hidden; its items are still set up here so it is ready once shown.
        circleNav.setVisibility(View.GONE);


        circleNav.initWithSaveInstanceState(savedInstanceState);
        // Items are added in this order, so their indexes 0 to 3 match the switch cases in
        // onItemClick.
        circleNav.addCircleItem(new CircleItem(StringDecoder.decode(-7503169140446809029L), R.drawable.ic_account));
        circleNav.addCircleItem(new CircleItem(StringDecoder.decode(-7503169174806547397L), R.drawable.ic_stat));
        circleNav.addCircleItem(new CircleItem(StringDecoder.decode(-7503169226346154949L), R.drawable.ic_session));
        circleNav.addCircleItem(new CircleItem(StringDecoder.decode(-7503169260705893317L), R.drawable.ic_favorite));

        // Each item puts its screen into main_frame in place of the home content: account,
        // statistics, sessions, favourites (playlists).
        circleNav.setCircleOnClickListener(new CircleOnClickListener() {
            @Override
            public void onCentreButtonClick() {
            }

            @Override
            public void onItemClick(int itemIndex, String itemName) {
                // Hides the home content before a fragment fills main_frame; nothing in this
                // listener shows it again.
                rootLayout.setVisibility(View.GONE);
                switch (itemIndex) {
                    case 0:
                        replaceFragment(new ProfileFragment());
                        break;
                    case 1:
                        replaceFragment(new StatisticsFragment());
                        break;
                    case 2:
                        replaceFragment(new SessionFragment());
                        break;
                    case 3:
                        replaceFragment(new PlaylistFragment());
                        break;
                }
            }

            @Override
            public void onItemReselected(int itemIndex, String itemName) {
            }
        });

        // Unread counts on the signed-in user's document feed the drawer badges and the counter
        // card.
        firestore.collection("USERS").document(auth.getCurrentUser().getUid())
                .addSnapshotListener(new NotificationBadgeListener(this));


        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the target app first; if no activity handles the package-bound intent,
                // TAG_HOST is opened with a second intent that names no package.
                Uri uri = Uri.parse(DeviceInfo.TAG_HOST);
                Intent likeIng = new Intent(StringDecoder.decode(-7503166520516758469L), uri);
                likeIng.setPackage(StringDecoder.decode(-7503166636480875461L));
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(StringDecoder.decode(-7503166730970155973L), Uri.parse(DeviceInfo.TAG_HOST)));
                }
            }
        });

        face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StringDecoder.decode(-7503166846934272965L));
                String url;
                try {
                    // The installed version code of the named package picks the link: at or above
                    // 3002850 it is one prefix plus TAG_DEVICE, below it another prefix plus
                    // TAG_NETWORK, and when the package is absent TAG_DEVICE alone.
                    PackageInfo pinfo = Q_check.this.getPackageManager().getPackageInfo(StringDecoder.decode(-7503169625778113477L), 0);
                    int versionCode = pinfo.versionCode;
                    if (versionCode >= 3002850) {
                        url = StringDecoder.decode(-7503169711677459397L) + DeviceInfo.TAG_DEVICE;
                    } else {
                        url = StringDecoder.decode(-7503169823346609093L) + DeviceInfo.TAG_NETWORK;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    url = DeviceInfo.TAG_DEVICE;
                }
                intent.setData(Uri.parse(url));
                Q_check.this.startActivity(intent);
            }
        });

        mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a send intent with one recipient and two string extras, then lets the
                // user pick an app through a chooser.
                String[] TO = {StringDecoder.decode(-7503167242071264197L)};

                Intent emailIntent = new Intent(StringDecoder.decode(-7503166962898389957L));
                emailIntent.setType(StringDecoder.decode(-7503167078862506949L));

                emailIntent.putExtra(StringDecoder.decode(-7503167126107147205L), TO);
                emailIntent.putExtra(StringDecoder.decode(-7503167362330348485L), StringDecoder.decode(-7503167486884400069L));
                emailIntent.putExtra(StringDecoder.decode(-7503167521244138437L), StringDecoder.decode(-7503167632913288133L));

                startActivity(Intent.createChooser(emailIntent, StringDecoder.decode(-7503167675862961093L)));
            }
        });

        b.setOnClickListener(new StartClickListener(this));

        testHiddenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true flag hides the Residanat item; false hides then shows it, leaving it
                // visible. Both branches attach this activity as the drawer listener.
                FirestoreRepository.ResultCallback residanatCallback = new FirestoreRepository.ResultCallback() {
                    @Override
                    public void onResult(boolean flag) {
                        if (flag) {
                            NavigationView navigationView = findViewById(R.id.nav_view);
                            navigationView.setNavigationItemSelectedListener(Q_check.this);
                            MenuItem itemResidanat = navigationView.getMenu().findItem(R.id.Residanat);
                            itemResidanat.setVisible(false);
                        } else {
                            NavigationView navigationView = findViewById(R.id.nav_view);
                            navigationView.setNavigationItemSelectedListener(Q_check.this);
                            MenuItem itemResidanat = navigationView.getMenu().findItem(R.id.Residanat);
                            itemResidanat.setVisible(false);
                            itemResidanat.setVisible(true);
                        }
                    }
                };
                // Only fills the shared FirestoreRepository field. The query below obtains its own instance
                // directly.
                if (FirestoreRepository.firestore == null) {
                    FirestoreRepository.firestore = FirebaseFirestore.getInstance();
                }
                FirebaseFirestore.getInstance()
                        .collection(StringDecoder.decode(-7503077807967259589L))
                        .document(StringDecoder.decode(-7503077850916932549L)).get().addOnCompleteListener(new FlagCheckListener(residanatCallback, 0));


                // Same scheme for the suppCompte item, driven by its own flag document.
                FirestoreRepository.ResultCallback suppCallback = new FirestoreRepository.ResultCallback() {
                    @Override
                    public void onResult(boolean flag) {
                        if (flag) {
                            NavigationView navigationView = findViewById(R.id.nav_view);
                            navigationView.setNavigationItemSelectedListener(Q_check.this);
                            MenuItem itemResidanat = navigationView.getMenu().findItem(R.id.suppCompte);
                            itemResidanat.setVisible(false);
                        } else {
                            NavigationView navigationView = findViewById(R.id.nav_view);
                            navigationView.setNavigationItemSelectedListener(Q_check.this);
                            MenuItem itemResidanat = navigationView.getMenu().findItem(R.id.suppCompte);
                            itemResidanat.setVisible(false);
                            itemResidanat.setVisible(true);
                        }
                    }
                };
                if (FirestoreRepository.firestore == null) {
                    FirestoreRepository.firestore = FirebaseFirestore.getInstance();
                }
                FirebaseFirestore.getInstance()
                        .collection(StringDecoder.decode(-7503077859506867141L))
                        .document(StringDecoder.decode(-7503077902456540101L)).get().addOnCompleteListener(new FlagCheckListener(suppCallback, 2));

                // drawerLayout is first set on this click; onNavigationItemSelected looks the view
                // up again instead of relying on it.
                drawerLayout = findViewById(R.id.drwer_layout);
                // Opens the drawer and fills the header only when it is not already open. The header
                // shows the cached FirestoreRepository.userProfile at once, and again once
                // loadUserProfile has read the signed-in user's profile.
                if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.openDrawer(GravityCompat.START);
                    NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
                    navigationView.setNavigationItemSelectedListener(Q_check.this);
                    View headerView = navigationView.getHeaderView(0);
                    profileNameView = (TextView) headerView.findViewById(R.id.profilename);
                    emailView = (TextView) headerView.findViewById(R.id.emailid);

                    // FirestoreRepository.userProfile must be non-null here, since its fields are
                    // read before the load below completes.
                    profileNameView.setText(FirestoreRepository.userProfile.name);
                    emailView.setText(FirestoreRepository.userProfile.email);
                    // Only onSecondaryAction refreshes the header; onPrimaryAction leaves the
                    // cached values shown.
                    FirestoreRepository.loadUserProfile(new ActionCallback() {
                        @Override
                        public void onPrimaryAction() {
                        }

                        @Override
                        public void onSecondaryAction() {
                            profileNameView.setText(FirestoreRepository.userProfile.name);
                            emailView.setText(FirestoreRepository.userProfile.email);
                        }
                    });
                }

            }
        });

    }

    /**
     * Swaps whatever fragment main_frame holds for the given one; with no back stack entry, Back
     * does not return to the previous content or show rootLayout again.
     */
    public final void replaceFragment(Fragment fragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.main_frame, fragment, null);
        fragmentTransaction.commit();

    }

    /**
     * Drawer items: each opens its screen, then the drawer closes.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // An id matching none of these still closes the drawer and reports the item as handled.
        int id = item.getItemId();
        if (id == R.id.Residanat) {
            startActivity(new Intent(this, residanat_blanc1.class));
        } else if (id == R.id.suppCompte) {
            startActivity(new Intent(this, suppCompte.class));
        } else if (id == R.id.Notification) {
            showNotifications();
        } else if (id == R.id.Community) {
            startActivity(new Intent(this, CommunityActivity.class));
        } else if (id == R.id.Search) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (id == R.id.Parametres) {
            showSettings();
        } else if (id == R.id.Deconnexion) {
            new SignOutPrompt(this).show();
        }
        // Looked up again because drawerLayout is only set by the test view's click, which may not
        // have happened when the drawer is used.
        drawerLayout = findViewById(R.id.drwer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Sound and vibration switches, saved in prefs and mirrored into CheckedState by
     * CheckedChangeListener (mode 0 sound, mode 1 vibration), and a reset of all saved preferences
     * after a confirmation (ClearPreferencesClickListener / CancelClickListener).
     */
    public void showSettings() {
        // A new dialog on each call, so the switch states are read from prefs every time it opens.
        Dialog settingsDialog = new Dialog(this);
        settingsDialog.setContentView(R.layout.dialog_settings);
        CompoundButton soundSwitch = settingsDialog.findViewById(R.id.switchSound);
        CompoundButton vibrationSwitch = settingsDialog.findViewById(R.id.switchVibration);
        // Both switches default to on when no value has been saved.
        soundSwitch.setChecked(prefs.getBoolean(StringDecoder.decode(-7503173392464432069L), true));
        vibrationSwitch.setChecked(prefs.getBoolean(StringDecoder.decode(-7503173263615413189L), true));
        soundSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        vibrationSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        settingsDialog.findViewById(R.id.resetPrefs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings dialog closes before the confirmation opens, so only the
                // confirmation is on screen.
                settingsDialog.dismiss();
                new AlertDialog.Builder(Q_check.this)
                        .setTitle("Réinitialiser")
                        .setMessage("Effacer toutes les préférences enregistrées ?")
                        .setPositiveButton("Oui", new ClearPreferencesClickListener(Q_check.this))
                        .setNegativeButton("Non", new CancelClickListener(Q_check.this))
                        .show();
            }
        });
        settingsDialog.show();
    }

    /**
     * Lists the signed-in user's notifications (USERS/{uid}/notifications, the collection
     * NotificationAdapter deletes from) in a dialog; ResultDispatcher fills it when the read
     * succeeds.
     */
    public void showNotifications() {
        // Shown before the read finishes, so the list is empty until ResultDispatcher fills it;
        // with only a success listener, a failed read leaves it empty.
        Dialog notificationDialog = new Dialog(this);
        notificationDialog.setContentView(R.layout.dialog_notifications);
        notificationDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView notificationList = notificationDialog.findViewById(R.id.notificationList);
        notificationList.setLayoutManager(new LinearLayoutManager(this));
        notificationDialog.show();
        firestore.collection("USERS").document(auth.getCurrentUser().getUid()).collection("notifications")
                .get().addOnSuccessListener(new ResultDispatcher(this, notificationList, this));
    }


    /**
     * Trace with a three-character text: four runs show none, one, two and three characters, about
     * 200 ms apart; after the fourth, typedCount is 4, past the length, so nothing more is posted.
     */
    public Runnable typeWriter = new Runnable() {
        @Override
        public void run() {

            // Post-increment: shows the first typedCount characters, then moves the count on for
            // the next run.
            textView.setText(fullText.subSequence(0, typedCount++));

            if (typedCount <= fullText.length())
                handler.postDelayed(typeWriter, typeDelay);

        }
    };



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 with RESULT_OK relaunches the app's launch activity with CLEAR_TOP;
        // other codes or results do nothing here.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                Intent i = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(getBaseContext().getPackageName());
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }
    }


}
