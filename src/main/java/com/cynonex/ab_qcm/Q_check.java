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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.itparsa.circlenavigation.CircleNavigationView;

import e8.g7_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import app.quiz2.CacheErrorConsumer;
import app.quiz2.DeviceInfo;
import app.quiz2.EventConsumer;
import app.quiz2.FlagCheckListener;
import app.quiz2.ResetAndRestartClickListener;
import app.quiz2.RestartClickListener2;
import database.DataSnapshot;
import database.DatabaseError;
import database.DatabaseService;
import database.ValueEventCallback;
import strings.StringDecoder;
import update.UpdateCheckListener;

/**
 * Home screen: starts a network time sync before the rest of startup and retries by relaunching
 * itself. It also sets up the drawer, circle menu, link icons and typewriter text.
 */
public class Q_check extends base.BaseActivity implements MenuItemAdapter.OnItemClickListener, NavigationView.a_2, ui.LoadingDialog {

    public ImageView bgImage, cloverImage;
    public View testView, testHiddenView;
    public Animation frameAnimation;
    public LinearLayout splashTextLayout, textHomeLayout, sosLayout;
    public RecyclerView numbersRecycler;
    public CharSequence fullText;
    public int typedCount;
    /**
     * Milliseconds between typed characters.
     */
    public long typeDelay = 200L;
    public int retryCount;
    public Handler handler = new Handler();
    public CircleNavigationView circleNav;
    public SharedPreferences prefs;
    public DrawerLayout drawerLayout;
    public TextView notificationView, emailView, profileNameView;
    public FirebaseAuth auth;
    public MenuItemAdapter drawerAdapter;
    public ArrayList<String> titles;
    public ArrayList<String> subtitles;
    public ArrayList<Integer> itemIds;
    public ArrayList<Integer> scores;
    public LinearLayout rootLayout;
    public FirebaseFirestore firestore = FirebaseFirestore.d();
    /**
     * Set to 1 or 0 from the remote value read in onCreate.
     */
    public int state = 0;
    public Dialog loadingDialog;
    public Dialog infoDialog, secondDialog;
    public CardView cardNb;


    public String[] choices;
    public TextView textView;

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


        com.google.firebase.database.a_2 historyRef = DatabaseService
                .b().c().f(StringDecoder.decode(-7503168736719883205L));
        ValueEventCallback historyCallback = new ValueEventCallback() {
            @Override
            public void onDataChange(final DataSnapshot snapshot) {
                // A missing key or an empty value returns early, and no update check runs.
                if (!snapshot.f(StringDecoder.decode(-7503166000825715653L))) {
                    return;
                }
                String vrsn = snapshot.a(StringDecoder.decode(-7503166043775388613L)).e().toString();
                if (vrsn.isEmpty()) {
                    return;
                }
                // Only these two values change state. Any other non-empty value leaves it as it
                // was but still triggers the update check.
                if (vrsn.equals(StringDecoder.decode(-7503166086725061573L))) {
                    state = 1;
                }
                if (vrsn.equals(StringDecoder.decode(-7503166129674734533L))) {
                    state = 0;
                }

                n9.b_2 updateManager = g7_2.d(Q_check.this);
                w9.k_2 updateInfoTask = g7_2.d(Q_check.this).a();
                updateInfoTask.a(w9.d_2.a, new UpdateCheckListener(Q_check.this, updateManager));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        historyRef.a(new jb.n0_2(historyRef.a, historyCallback, historyRef.c()));

        Intent intent = getIntent();
        // Defaults to 0 on a normal launch. The key must match the one written when the activity
        // restarts itself below, or the retry limit never advances.
        retryCount = intent.getIntExtra(StringDecoder.decode(-7503168766784654277L), 0);
        if (DeviceInfo.isNetworkConnected(Q_check.this)) {
            // Starts the TrueTime sync on the scheduler; the consumers receive the result.
            hf.q_2 timeSync = com.instacart.library.truetime.b_2.g.d(DeviceInfo.TIME_SERVER);
            hf.p_2 scheduler = cg.a_2.b;
            // Throws with the given message if no scheduler is available.
            Objects.requireNonNull(scheduler, "scheduler is null");
            qf.d_2 timeObserver = new qf.d_2<>(EventConsumer.INSTANCE, CacheErrorConsumer.INSTANCE);
            // A NullPointerException propagates unchanged. Any other failure is passed to the
            // handler and then rethrown as a NullPointerException with the original as its cause,
            // so callers only ever see that one type.
            try {
                vf.f_2 subscribeObserver = new vf.f_2<>(timeObserver, timeSync);
                nf.b_2.i(timeObserver, subscribeObserver);
                jf.b_2 scheduled = scheduler.b(subscribeObserver);
                nf.b_2.h(subscribeObserver.b, scheduled);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                com.google.common.collect.e_2.A(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
            // Only true once a time sync has completed. Otherwise no network date is available and
            // the retry path runs.
            if (com.instacart.library.truetime.a_2.a()) {


                Date date = com.instacart.library.truetime.a_2.b();
                SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(-7503169535583800261L));
                // Static, so the value is shared by every instance. It stays unset until a sync
                // succeeds in some instance.
                formattedTime = dateFormat.format(date);

            } else {
                // Relaunches this activity at most 6 times, carrying the incremented count in the
                // intent. After the sixth relaunch, a failed sync shows a dialog instead of
                // restarting again.
                if (retryCount < 6) {
                    // Increment the retry count
                    retryCount++;
                    // Restart the activity
                    Intent i = new Intent(this, Q_check.class);
                    i.putExtra(StringDecoder.decode(-7503169484044192709L), retryCount);
                    startActivity(i);
                    finishAffinity();
                } else {

                    androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(this);
                    AlertController.b_2 params = builder.a;
                    params.e = DeviceInfo.TAG_DISPLAY;
                    params.c = R.drawable.doctor;
                    params.g = DeviceInfo.TAG_MODEL;
                    params.h = StringDecoder.decode(-7503169492634127301L);
                    params.i = new ResetAndRestartClickListener(Q_check.this);
                    params.n = false;
                    builder.c();
                }
            }
        } else {


            androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(this);
            AlertController.b_2 params = builder.a;
            params.e = DeviceInfo.TAG_DISPLAY;
            params.c = R.drawable.close_wifi;
            params.g = DeviceInfo.TAG_ID;
            params.h = StringDecoder.decode(-7503169582828440517L);
            params.i = new RestartClickListener2(Q_check.this);
            params.n = false;
            builder.c();
        }


        testHiddenView = findViewById(R.id.test);
        Button b = findViewById(R.id.demarrer);
        bgImage = findViewById(R.id.bgapp);

        cloverImage = findViewById(R.id.clover);





        // Later overridden to INVISIBLE on the same view.
        testHiddenView.setVisibility(View.GONE);

        // This is the same R.id.test view as testHiddenView, so INVISIBLE replaces the GONE set
        // above. The view keeps its layout space but is not drawn, and its click listener below is
        // still attached.
        testView = findViewById(R.id.test);
        testView.setVisibility(View.INVISIBLE);

        notificationView = findViewById(R.id.textViewNotificaton);
        notificationView.setVisibility(View.GONE);

        cardNb = findViewById(R.id.cardNb);
        cardNb.setVisibility(View.GONE);

        textView = findViewById(R.id.text_view);

        //********************************************************

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_layout);
        // Not dismissible by back press or an outside touch.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView dialogText = loadingDialog.findViewById(R.id.dialog_text);
        dialogText.setText(StringDecoder.decode(-7503168775374588869L));


        new ArrayList<>();
        new ArrayList<>();
        titles = new ArrayList<>();
        subtitles = new ArrayList<>();
        itemIds = new ArrayList<>();
        scores = new ArrayList<>();
        rootLayout = findViewById(R.id.rlayout);
        auth = FirebaseAuth.getInstance();

        AppConfig.firestore = FirebaseFirestore.d();

        ImageView insta = findViewById(R.id.insta);
        AnimationUtils.loadAnimation(this, R.anim.top_wave);
        PropertyValuesHolder scaleXAnimator = PropertyValuesHolder.ofFloat(StringDecoder.decode(-7503168878453803973L), 1.2f);
        PropertyValuesHolder scaleYAnimator = PropertyValuesHolder.ofFloat(StringDecoder.decode(-7503168908518575045L), 1.2f);
        // Animates from the current scale to 1.2 over 1000 ms, then back, forever, giving a 2 s
        // pulse on each axis.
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
        ObjectAnimator scaleAnimatorp = ObjectAnimator.ofPropertyValuesHolder(face, scaleXAnimatorp, scaleYAnimatorp);
        scaleAnimatorp.setDuration(1000);
        scaleAnimatorp.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimatorp.setRepeatMode(ValueAnimator.REVERSE);
        scaleAnimatorp.start();

        fullText = StringDecoder.decode(-7503168998712888261L);
        // Resets the counter so typing starts again from an empty string.
        typedCount = 0;
        textView.setText(StringDecoder.decode(-7503169870591249349L));
        // Clearing pending runs first keeps two typewriter chains from interleaving on the shared
        // handler if this is reached again.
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
        circleNav.setVisibility(View.GONE);


        circleNav.K = savedInstanceState;
        // Items appear in the order they are added.
        circleNav.l.add(new ue.d_2(StringDecoder.decode(-7503169140446809029L), R.drawable.ic_account));
        circleNav.l.add(new ue.d_2(StringDecoder.decode(-7503169174806547397L), R.drawable.ic_stat));
        circleNav.l.add(new ue.d_2(StringDecoder.decode(-7503169226346154949L), R.drawable.ic_session));
        circleNav.l.add(new ue.d_2(StringDecoder.decode(-7503169260705893317L), R.drawable.ic_favorite));

        circleNav.setCircleOnClickListener(new ue.j_2() {
        });


        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the intent restricted to one package first. If no activity in that package
                // handles it, the same URI is retried without a package restriction.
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
                    PackageInfo pinfo = Q_check.this.getPackageManager().getPackageInfo(StringDecoder.decode(-7503169625778113477L), 0);
                    int versionCode = pinfo.versionCode;
                    // The URL form depends on the installed version code of that package. If the
                    // package is absent, the bare TAG_DEVICE value is used as the URL.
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
                // The chooser lets the user pick any app that accepts this send intent.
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
                // A true flag hides the Residanat item and a false flag shows it. The false branch
                // ends visible because the second setVisible wins.
                AppConfig.ResultCallback residanatCallback = new AppConfig.ResultCallback() {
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
                // Only fills the shared AppConfig field. The query below obtains its own instance
                // directly.
                if (AppConfig.firestore == null) {
                    AppConfig.firestore = FirebaseFirestore.d();
                }
                FirebaseFirestore.d()
                        .b(StringDecoder.decode(-7503077807967259589L))
                        .p(StringDecoder.decode(-7503077850916932549L)).e().addOnCompleteListener(new FlagCheckListener(residanatCallback, 0));


                // Same rule as above, applied to the suppCompte item.
                AppConfig.ResultCallback suppCallback = new AppConfig.ResultCallback() {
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
                if (AppConfig.firestore == null) {
                    AppConfig.firestore = FirebaseFirestore.d();
                }
                FirebaseFirestore.d()
                        .b(StringDecoder.decode(-7503077859506867141L))
                        .p(StringDecoder.decode(-7503077902456540101L)).e().addOnCompleteListener(new FlagCheckListener(suppCallback, 2));

                drawerLayout = findViewById(R.id.drwer_layout);
                // Opens the drawer and fills the header only when it is not already open.
                // AppConfig.userProfile must already be set, or the header text lookup fails.
                if (!drawerLayout.m(GravityCompat.START)) {
                    drawerLayout.q(GravityCompat.START);
                    NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
                    navigationView.setNavigationItemSelectedListener(Q_check.this);
                    View headerView = navigationView.g.b.getChildAt(0);
                    profileNameView = (TextView) headerView.findViewById(R.id.profilename);
                    emailView = (TextView) headerView.findViewById(R.id.emailid);

                    profileNameView.setText(AppConfig.userProfile.name);
                    emailView.setText(AppConfig.userProfile.email);
                }

            }
        });

    }

    public final void replaceFragment(androidx.fragment.app.n_2 fragment) {

        androidx.fragment.app.a0_2 fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);

        fragmentTransaction.f(R.id.main_frame, fragment, null);
        fragmentTransaction.c();

    }


    /**
     * Reposts itself on the shared handler until the whole text is shown.
     */
    public Runnable typeWriter = new Runnable() {
        @Override
        public void run() {

            textView.setText(fullText.subSequence(0, typedCount++));

            // Each run shows one more character, because subSequence uses the count before the
            // increment. For a 5-character text the runs show 0, 1, 2, 3, 4 and 5 characters and
            // then stop once the count reaches 6, so six runs at 200 ms take about 1.2 s.
            if (typedCount <= fullText.length())
                handler.postDelayed(typeWriter, typeDelay);

        }
    };



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On a successful result for request 100, relaunches this app's launch activity. CLEAR_TOP
        // finishes any activities above an existing instance of it in this task.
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
