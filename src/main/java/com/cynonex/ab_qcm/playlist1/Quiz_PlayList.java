/*
 * Runs a playlist of multiple-choice questions, one screen per question with up to twelve checkbox
 * choices, and grades a question as right only when all twelve per-choice flags equal 1. The
 * question objects and a parallel integer status list hold each question's state. updateQuestion
 * fills the screen and then advances mQuestionNumber, so handlers reach the shown question at
 * index mQuestionNumber - 1. Around the quiz it wires comments, replies, likes, reports, ratings,
 * playlists, sharing and notifications to Firestore and the Realtime Database. On stop, destroy or
 * back it writes status counts to Firestore and saves the status list and clock offset in the
 * activity's preferences, which loadplace reads once on resume.
 */
package com.cynonex.ab_qcm.playlist1;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;
import com.cynonex.ab_qcm.Community.Community;
import com.cynonex.ab_qcm.Notifications.NotificationModel;
import com.cynonex.ab_qcm.R;
import com.cynonex.ab_qcm.ScoreActivity2;
import com.cynonex.ab_qcm.Signal;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import playlists.PlaylistAdapter;
import adapters.QuestionGridAdapter;
import base.BaseActivity;
import androidx.core.content.ContextCompat;
import decoding.StringDecoder;
import com.google.gson.Gson;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.reflect.TypeToken;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.Transaction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.quiz2.ActionCallback;
import app.quiz2.CheckedState;
import app.quiz2.ResultDispatcher;
import app.quiz2.UserUpdateListener;
import app.quiz2.FailureDispatcher;
import app.quiz2.CommentNotifier;
import app.quiz2.CounterPrefs;
import app.quiz2.DataCallback;
import app.quiz2.DateFormatUtil;
import app.quiz2.QuizSuccessHandler;
import app.quiz2.DeviceInfo;
import app.quiz2.DocumentRefs;
import app.quiz2.FailureDispatcher2;
import app.quiz2.FailureHandler;
import app.quiz2.FirestoreFetcher;
import app.quiz2.FirestorePaths;
import app.quiz2.LayoutColorSetter;
import app.quiz2.LikeClickListener;
import app.quiz2.ListFailureDispatcher;
import app.quiz2.MapIntPutter;
import app.quiz2.MapRatingFiller;
import app.quiz2.KeyedCounts;
import app.quiz2.MultiTargetHandler;
import app.quiz2.NotifyCommentersListener;
import app.quiz2.PreferenceStore;
import app.quiz2.PrefsCounter;
import app.quiz2.QueryCallbackHandler;
import app.quiz2.QuestionItem;
import app.quiz2.RatingUpdateTask;
import app.quiz2.QuerySuccessHandler;
import app.quiz2.ReplyClickListener;
import app.quiz2.ScreenFailureHandler;
import app.quiz2.SortComparator;
import app.quiz2.StringAppender;
import app.quiz2.StringMaps;
import app.quiz2.SuccessDispatcher;
import app.quiz2.ToastHelper;

/**
 * Implementing ReplyClickListener and LikeClickListener lets getCommentsAndSort register this
 * activity on each CommentaireAdapter it builds, so reply and like taps in the comment list come
 * back to onReplyClick and onLikeClick.
 */
public class Quiz_PlayList extends BaseActivity
        implements ReplyClickListener, LikeClickListener {

    /**
     * Static and created on first use by updatePlayListPosition or NewUpdateRating.
     * applyRatingUpdate reads it without a null check, so a rating transaction depends on
     * NewUpdateRating having set it first.
     */
    public static FirebaseFirestore g_store;
    /**
     * updateQuestion sets key and keyModule to the shown question's id and module. Because both
     * are static, every instance of the activity shares them. checkHeart, the rating bar, the
     * rating upload and the live comment counter read them.
     */
    public static String key;
    public static String keyModule;
    /**
     * These three names are decoded once, when the class is loaded.
     */
    public static final String SaveQuestion = StringDecoder.decode(-7503159871907384261L);
    public static final String SavemQu = StringDecoder.decode(-7503159927741959109L);
    public static final String SaveScore = StringDecoder.decode(-7503159987871501253L);

    /**
     * Holds the status list that loadplace reads from preferences. It is null when nothing was
     * saved, and the resume path checks for that before copying it.
     */
    public ArrayList<Integer> myList;

    private AdView mAdView;
    /**
     * The questions, taken from a testRecyclerPlayListAdapter in the constructor. Each item's
     * status field is kept equal to the entry at the same index in status. Every index used here
     * assumes both lists have the same length and order.
     */
    private final List<QuestionItem> mQuestionLibraryy;
    /**
     * Integer status per question, read by update and saved by saveplace. onNext turns 0 into 1.
     * The OK buttons set 2 after a right answer and 5 after a wrong one, but never over 3. The
     * mark button toggles 3, and unmarking sets 1.
     */
    private final ArrayList<Integer> status;
    private ListView testView;
    private TextView dialogText;
    public CommentaireAdapter adapter;
    private Dialog customDialog;
    private Dialog progressDialog;
    private Dialog progressDialog1;
    private Dialog progressDialog2;


    private DrawerLayout drawer;
    private ImageButton drawerCloseB;
    private ImageView right_menu;
    private ImageView markImage;
    private ImageView markB;
    private ImageView playpause;
    private ImageView pen;
    private AlertDialog dialog;

    private ScrollView scrollView;
    private TextView mModule;
    private TextView mQuestionView;
    private TextView mCasView;
    private TextView mScoreView;

    // Set to 1 when the matching choice was answered correctly
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
    public int k;
    public int l;
    /**
     * Set at the end of grading, before the flags are reset, so the video dialog can still tell
     * whether the last graded answer was right after a–l are back to 0.
     */
    private boolean answeredCorrectly;
    /**
     * Each registration is removed before a new listener replaces it, and all three are removed in
     * onDestroy. That keeps at most one live listener of each kind.
     */
    private ListenerRegistration commentsRegistration;
    private ListenerRegistration commentCountRegistration;
    private ListenerRegistration signaleRegistration;

    private RadioGroup mRadioGroup;
    private CheckBox mButtonChoice1;
    private CheckBox mButtonChoice2;
    private CheckBox mButtonChoice3;
    private CheckBox mButtonChoice4;
    private CheckBox mButtonChoice5;
    private CheckBox mButtonChoice6;
    private CheckBox mButtonChoice7;
    private CheckBox mButtonChoice8;
    private CheckBox mButtonChoice9;
    private CheckBox mButtonChoice10;
    private CheckBox mButtonChoice11;
    private CheckBox mButtonChoice12;

    private Button submit;
    private LinearLayout mLine1;
    private LinearLayout mLine2;
    private LinearLayout mLine3;
    private LinearLayout mLine4;
    private LinearLayout mLine5;
    private LinearLayout mLine6;
    private LinearLayout mLine7;
    private LinearLayout mLine8;
    private LinearLayout mLine9;
    private LinearLayout mLine10;
    private LinearLayout mLine11;
    private LinearLayout mLine12;
    private LinearLayout mL6;
    private LinearLayout mL7;
    private LinearLayout mL8;
    private LinearLayout mL9;
    private LinearLayout mL10;
    private LinearLayout mL11;
    private LinearLayout mL12;

    // Set to 1 when the matching choice row was removed from the group
    public int mb6;
    public int mb7;
    public int mb8;
    public int mb9;
    public int mb10;
    public int mb11;
    public int mb12;

    /**
     * Intent extra. 0 starts at the first question. Any other value opens the resume dialog, which
     * shows question lastPos (1-based).
     */
    private int lastPos;
    private int testAleatoire;

    /**
     * mQuestionNumber is the index of the next question updateQuestion will show. Once a question
     * is on screen, it is one more than that question's index.
     */
    public int mQuestion = 1;
    public int mQuestionNumber;
    /**
     * Clock state from the play/pause button: 0 means the chronometer runs, 1 means it is paused.
     * onRestart resumes the clock only when this is 0.
     */
    public int dr;
    /**
     * Filled in asynchronously by getToken. A comment built right after getToken is called can
     * still carry the token from an earlier call, or null on the first one.
     */
    public String token;
    /**
     * Chronometer base minus the current elapsed time, so it is the negative of the time shown.
     * For example, base 1000 ms and now 61000 ms gives -60000. Setting the base to now + (-60000)
     * later shows 1:00 again.
     */
    public long timeWhenStopped;
    public int mScore;

    /**
     * Explanation text shown in the grading dialog. updateQuestion builds it from the answer
     * fields and the question's comment, and onClick may swap it for another decoded text when
     * choices 6–12 match.
     */
    private String mComentair;
    private String mEnoncePath;
    private String mAnswer;
    private String mAnswer2;
    private String mAnswer3;
    private String mAnswer4;
    private String mAnswer5;
    private String mAnswer6;
    private String mAnswer7;
    private String mAnswer8;
    private String mAnswer9;
    private String mAnswer10;
    private String mAnswer11;
    private String mAnswer12;
    private String rb;
    private String mVedioPath;
    private String mImagePath;

    private String listId;
    private QuestionGridAdapter girdAdapter;
    private GridView quesListGV;
    private TextView TimerView;
    private Chronometer simpleChronometer;


    private SimpleRatingBar ratingBarr;
    private TextView average_rating;
    private ImageView heart;
    private ImageView back;


    /**
     * Background color for words tapped in the question text. The pen dialog changes it, and it
     * defaults to red.
     */
    private int selectedColor = Color.RED;
    public Signal signal;


    /**
     * Takes the question list and the status list from the fields of two
     * testRecyclerPlayListAdapter instances. Every index into one list is also used on the other,
     * so they must line up entry for entry.
     */
    public Quiz_PlayList() {
        testRecyclerPlayListAdapter testAdapter = new testRecyclerPlayListAdapter();
        mQuestionLibraryy = testAdapter.mQuestionLibrary;
        testRecyclerPlayListAdapter testAdapter2 = new testRecyclerPlayListAdapter();
        status = testAdapter2.statuss;
    }

    /**
     * Reads the list id, resume position and score from the Intent, binds all views, then wires
     * the playlist, comment, report, share, highlight and clock handlers. It ends by either
     * showing the first question or asking whether to resume at lastPos.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_list_layout);

        Intent test2 = getIntent();
        // The extras are read before any view is touched. If they are absent, the defaults are a
        // null listId and lastPos = 0, which means a fresh start.
        listId = test2.getStringExtra(StringDecoder.decode(-7503147369257585605L));
        lastPos = test2.getIntExtra(StringDecoder.decode(-7503147399322356677L), 0);
        testAleatoire = test2.getIntExtra(StringDecoder.decode(-7503147433682095045L), 0);
        mScore = test2.getIntExtra(StringDecoder.decode(-7503147468041833413L), 0);
        myList=new ArrayList<>();



        mScoreView = findViewById(R.id.score);
        mCasView = findViewById(R.id.cas);
        mModule = findViewById(R.id.module);
        TimerView = findViewById(R.id.time);

        mQuestionView = (TextView) findViewById(R.id.question);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        mButtonChoice1 = (CheckBox) findViewById(R.id.choice1);
        mButtonChoice2 = (CheckBox) findViewById(R.id.choice2);
        mButtonChoice3 = (CheckBox) findViewById(R.id.choice3);
        mButtonChoice4 = (CheckBox) findViewById(R.id.choice4);
        mButtonChoice5 = (CheckBox) findViewById(R.id.choice5);
        mButtonChoice6 = (CheckBox) findViewById(R.id.choice6);
        mButtonChoice7 = (CheckBox) findViewById(R.id.choice7);
        mButtonChoice8 = (CheckBox) findViewById(R.id.choice8);
        mButtonChoice9 = (CheckBox) findViewById(R.id.choice9);
        mButtonChoice10 = (CheckBox) findViewById(R.id.choice10);
        mButtonChoice11 = (CheckBox) findViewById(R.id.choice11);
        mButtonChoice12 = (CheckBox) findViewById(R.id.choice12);

        submit = findViewById(R.id.submit);
        mLine1 = findViewById(R.id.line1);
        mLine2 = findViewById(R.id.line2);
        mLine3 = findViewById(R.id.line3);
        mLine4 = findViewById(R.id.line4);
        mLine5 = findViewById(R.id.line5);
        mLine6 = findViewById(R.id.line6);
        mLine7 = findViewById(R.id.line7);
        mLine8 = findViewById(R.id.line8);
        mLine9 = findViewById(R.id.line9);
        mLine10 = findViewById(R.id.line10);
        mLine11 = findViewById(R.id.line11);
        mLine12 = findViewById(R.id.line12);

        mL6 = findViewById(R.id.li6);
        mL7 = findViewById(R.id.li7);
        mL8 = findViewById(R.id.li8);
        mL9 = findViewById(R.id.li9);
        mL10 = findViewById(R.id.li10);
        mL11 = findViewById(R.id.li11);
        mL12 = findViewById(R.id.li12);


        scrollView = findViewById(R.id.scrol);
        right_menu = findViewById(R.id.right_menu);
        drawer = findViewById(R.id.drwer_layout);
        drawerCloseB = findViewById(R.id.drawerCloseB);
        markImage = findViewById(R.id.markk);
        markB = findViewById(R.id.markB);
        playpause = findViewById(R.id.playStop);
        pen = findViewById(R.id.pen);
        heart = findViewById(R.id.heart);

        back = findViewById(R.id.btn_back);
        quesListGV = (GridView)findViewById(R.id.ques_list_gv);

        simpleChronometer = (Chronometer)findViewById(R.id.simpleChronometer);
        // Non-cancelable progress dialog. It is shown while a new playlist is being saved and
        // dismissed by either callback of saveReview.
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.dialog_layout);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogText = progressDialog.findViewById(R.id.dialog_text);
        dialogText.setText(StringDecoder.decode(-7503147493811637189L));


        ratingBarr=  findViewById(R.id.rating_bar);
        average_rating=  findViewById(R.id.average);
        // Opens the rating dialog when the finger lifts. Returning true consumes every touch
        // event, so the bar never changes its own value; it only displays what loadRatings puts in
        // it.
        ratingBarr.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                FirestoreRepository.showRatingDialog(keyModule,key, Quiz_PlayList.this);
            }
            return true;
        });
        // The back button saves the same data as onStop: status counts to Firestore and the place
        // to preferences. It does this before finish, so the saved state is current even before
        // onStop runs and saves it again.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update();
                saveplace(listId);
                finish();
            }
        });


        // The heart opens a full-screen dialog listing the user's playlists. The list is bound
        // only after loadPlaylistItems reports success through onSecondaryAction, and the empty
        // view is shown when it holds no item.
        heart.setOnClickListener(view -> {
            progressDialog1 = new Dialog(view.getContext());
            progressDialog1.setContentView(R.layout.dialog_playlist);
            progressDialog1.setCancelable(true);
            progressDialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Reset to null so the add button below does nothing until this load has bound a fresh
            // list view.
            testView = null;
            FirestoreRepository.loadPlaylistItems(new ActionCallback() {
                @Override
                public void onPrimaryAction() {
                    ToastHelper.showToast(-7503142421455260613L,progressDialog1.getContext(), Toast.LENGTH_SHORT);
                }

                @Override
                public void onSecondaryAction() {
                    testView = progressDialog1.findViewById(R.id.test_recycler_view1);
                    testView.setAdapter(new PlaylistAdapter(progressDialog1.getContext(), FirestoreRepository.playlistItems));
                    ((PlaylistAdapter) testView.getAdapter()).notifyDataSetChanged();
                    LinearLayout empty = progressDialog1.findViewById(R.id.empty);

                    if (testView.getAdapter().getCount() == 0) {
                        empty.setVisibility(View.VISIBLE);
                    }
                }
            });


            progressDialog1.findViewById(R.id.addPlayList).setOnClickListener(view1 -> {
                // Limited accounts may create fewer playlists
                int playlistLimit = !FirestoreRepository.profiles.get(0).accountType.equals(DeviceInfo.TAG_TYPE) ? 10 : 3;
                if (testView == null) return;
                // testView.getCount() is the number of playlists shown. For example, a limited
                // account with 3 playlists hits the limit of 3 and gets the limit message, chosen
                // by which limit applied.
                if (testView.getCount() < playlistLimit) {
                    progressDialog2 = new Dialog(view1.getContext());
                    progressDialog2.setContentView(R.layout.custom_addlist);
                    progressDialog2.setCancelable(true);
                    progressDialog2.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView btnOK = progressDialog2.findViewById(R.id.creer);
                    if (btnOK != null) {
                        btnOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EditText playListName = progressDialog2.findViewById(R.id.playList_name);
                                // A blank name does nothing. No toast is shown and the dialog
                                // stays open.
                                if (playListName != null && playListName.length() != 0) {
                                    progressDialog.show();
                                    // saveReview is called with zero counters and an empty map to
                                    // create the playlist. onPrimaryAction closes the name dialog
                                    // with a toast. onSecondaryAction reloads the playlists and
                                    // rebinds the list so the new one appears.
                                    FirestoreRepository.saveReview(0,0,0,0,0,0,playListName.getText().toString(),new ArrayMap<>(),new ActionCallback() {
                                        @Override
                                        public void onPrimaryAction() {
                                            progressDialog.dismiss();
                                            ToastHelper.showToast(-7503142868131859397L,progressDialog2.getContext(), Toast.LENGTH_SHORT);
                                            progressDialog2.dismiss();
                                        }

                                        @Override
                                        public void onSecondaryAction() {
                                            progressDialog.dismiss();
                                            FirestoreRepository.loadPlaylistItems(new ActionCallback() {
                                                @Override
                                                public void onPrimaryAction() {
                                                    ToastHelper.showToast(-7503142756462709701L,progressDialog2.getContext(), Toast.LENGTH_SHORT);
                                                }

                                                @Override
                                                public void onSecondaryAction() {
                                                    // A playlist now exists, so the empty view is hidden
                                                    // before the list is rebound to
                                                    // FirestoreRepository.playlistItems.
                                                    LinearLayout empty = progressDialog1.findViewById(R.id.empty);
                                                    empty.setVisibility(View.GONE);
                                                    testView = progressDialog1.findViewById(R.id.test_recycler_view1);
                                                    testView.setAdapter(new PlaylistAdapter(progressDialog1.getContext(), FirestoreRepository.playlistItems));
                                                    ToastHelper.showToast(-7503142619023756229L,progressDialog2.getContext(), Toast.LENGTH_SHORT);
                                                    progressDialog2.dismiss();
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });
                    }
                    TextView btnNO = progressDialog2.findViewById(R.id.annuler);
                    if (btnNO != null) {
                        btnNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressDialog2.dismiss();
                            }
                        });
                    }
                    progressDialog2.show();
                } else {
                    Toast.makeText(progressDialog1.getContext(), playlistLimit != 3 ? DeviceInfo.limitReachedMessage : DeviceInfo.limitReachedMessageAlt, Toast.LENGTH_SHORT).show();
                }

            });
            // Closing the dialog re-runs checkHeart, because the question may have been added to
            // or removed from a playlist while it was open.
            progressDialog1.findViewById(R.id.imageback).setOnClickListener(v ->{
                progressDialog1.dismiss();
                checkHeart();
            });

            progressDialog1.show();
        });

        // The grid gets one cell per question. right_menu refreshes it before opening the drawer
        // so changed statuses are drawn.
        girdAdapter = new QuestionGridAdapter(this, mQuestionLibraryy.size());
        quesListGV.setAdapter(girdAdapter);


        drawerCloseB.setOnClickListener(view -> {
            if (drawer.isDrawerOpen(GravityCompat.END))
                drawer.closeDrawer(GravityCompat.END);
        });

        // Pause stores the offset base - now and stops the clock. Play sets base = now + offset,
        // so the time paused is not counted. For example, pausing at 2:00 and resuming 30 s later
        // still shows 2:00.
        playpause.setOnClickListener(view -> {
            if (dr == 0) {
                timeWhenStopped = simpleChronometer.getBase() - SystemClock.elapsedRealtime();
                simpleChronometer.stop();
                playpause.setImageResource(R.drawable.ic_play);
                dr = 1;
            } else {
                simpleChronometer.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
                simpleChronometer.start();
                playpause.setImageResource(R.drawable.ic_pause);
                dr = 0;
            }
        });

        right_menu.setOnClickListener(view -> {
            if (!drawer.isDrawerOpen(GravityCompat.END)) {
                girdAdapter.notifyDataSetChanged();
                drawer.openDrawer(GravityCompat.END);
            }
        });

        // Toggles the mark on the shown question (index mQuestionNumber - 1) in both lists.
        // Unmarking always sets status 1, which drops any earlier 2 or 5.
        markB.setOnClickListener(view -> {
            if (markImage.getVisibility() != View.VISIBLE) {
                markImage.setVisibility(View.VISIBLE);
                mQuestionLibraryy.get((mQuestionNumber - 1)).status = 3;
                status.set((mQuestionNumber - 1), 3);
            } else {
                markImage.setVisibility(View.GONE);
                mQuestionLibraryy.get((mQuestionNumber - 1)).status = 1;
                status.set((mQuestionNumber - 1), 1);
            }
        });

        // Opens the comment dialog for the shown question. The send button posts a top-level
        // comment, and getCommentsAndSort keeps the list live until the dialog is dismissed.
        TextView nbComment = findViewById(R.id.texte_nombre_commentaires);
        nbComment.setOnClickListener(view -> {
            getToken();
            customDialog = new Dialog(Quiz_PlayList.this);
            customDialog.setContentView(R.layout.dialog_commentaires);
            customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            EditText commentayire = customDialog.findViewById(R.id.editTextCommentaire);
            ImageButton sendCommentaire = customDialog.findViewById(R.id.buttonCommenter);
            ImageView back = customDialog.findViewById(R.id.btn_back);
            ListView listView = customDialog.findViewById(R.id.listViewCommentaires);
            back.setOnClickListener(view1 ->  customDialog.dismiss());
            // Posting needs a connection and non-empty text. getToken is asynchronous, so the
            // token in the new Commentaire is whatever an earlier call stored.
            sendCommentaire.setOnClickListener(view1 -> {
                if (isConnectedToInternet()){
                    String commentText = commentayire.getText().toString();
                    if (!commentText.isEmpty()) {
                        String user = FirebaseAuth.getInstance().getCurrentUser().getUid();
                        getToken();
                        Commentaire commentaire = new Commentaire(commentText,FirestoreRepository.currentUser.name,null,false,user,null,0,token);
                        FirebaseFirestore firestoreDb = FirebaseFirestore.getInstance();
                        // Module and id are copied when sending, so the callbacks still address
                        // this question even if the user moves on before they run.
                        final String moduleCopy = mQuestionLibraryy.get(mQuestionNumber - 1).module;
                        final String questionPlayListIDCopy = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();

                        final CollectionReference commentListRef = FirestorePaths.queryDocument(-7503145543896484805L, firestoreDb, moduleCopy, questionPlayListIDCopy);
                        commentListRef.add(commentaire).addOnSuccessListener(new CommentAddedListener(commentayire, listView) {
                            @Override
                            public void onSuccess(DocumentReference documentReference) {
                                String documentId = documentReference.getId();
                                // After the add succeeds, the new document's id is written into
                                // it, together with a null field. The list is then read again to
                                // notify other commenters, and the comments are recounted.
                                documentReference.update(StringDecoder.decode(-7503144856701717445L), null,StringDecoder.decode(-7503144942601063365L), documentId).addOnSuccessListener(new AnswerSavedListener(this))
                                        .addOnFailureListener(new IgnoreFailureListener(this));
                                commentListRef.get().addOnSuccessListener(new CommentNotifier(this,moduleCopy, commentaire, questionPlayListIDCopy)).addOnFailureListener(FailureHandler.playListFailure);
                                final String moduleT = mQuestionLibraryy.get(mQuestionNumber - 1).module;
                                final String questionPlayListID = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
                                CollectionReference commentList = FirestorePaths.queryDocument(-7503144989845703621L, FirebaseFirestore.getInstance(), moduleT, questionPlayListID);
                                // The count is kept in a one-element array so
                                // CommentCountLoopListener can change it while it loops through
                                // the list.
                                final int[] nombreCommentss = {0};

                                commentList.get().addOnSuccessListener(new CommentCountLoopListener(this, nombreCommentss, commentList));
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                            }
                        });
                    } else {
                        Toast.makeText(Quiz_PlayList.this, StringDecoder.decode(-7503145608320994245L), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Quiz_PlayList.this, StringDecoder.decode(-7503145771529751493L), Toast.LENGTH_SHORT).show();
                }
            });
            getCommentsAndSort(listView);

            customDialog.show();
        });

        // Same dialog as the comment counter opens, reached from the comment button. It differs
        // only in the success and failure listener classes it attaches after posting.
        LinearLayout commentaires = findViewById(R.id.commente);
        commentaires.setOnClickListener(view -> {
            getToken();
            customDialog = new Dialog(Quiz_PlayList.this);
            customDialog.setContentView(R.layout.dialog_commentaires);
            customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            EditText commentayire = customDialog.findViewById(R.id.editTextCommentaire);
            ImageButton sendCommentaire = customDialog.findViewById(R.id.buttonCommenter);
            ImageView back = customDialog.findViewById(R.id.btn_back);
            ListView listView = customDialog.findViewById(R.id.listViewCommentaires);
            back.setOnClickListener(view1 ->  customDialog.dismiss());
            sendCommentaire.setOnClickListener(view1 -> {
                if (isConnectedToInternet()){
                    String commentText = commentayire.getText().toString();
                    if (!commentText.isEmpty()) {

                        String user = FirebaseAuth.getInstance().getCurrentUser().getUid();
                        getToken();
                        Commentaire commentaire = new Commentaire(commentText, FirestoreRepository.currentUser.name,null,false,user,null,0,token);

                        FirebaseFirestore firestoreDb = FirebaseFirestore.getInstance();
                        final String moduleCopy = mQuestionLibraryy.get(mQuestionNumber - 1).module;
                        final String questionPlayListIDCopy = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();

                        final CollectionReference commentListRef = FirestorePaths.queryDocument(-7503146819501771717L,firestoreDb, moduleCopy, questionPlayListIDCopy);

                        commentListRef.add(commentaire).addOnSuccessListener(new CommentButtonAddedListener(commentayire, listView) {
                            @Override
                            public void onSuccess(DocumentReference documentReference) {

                                String documentId = documentReference.getId();
                                documentReference.update(StringDecoder.decode(-7503146132307004357L),null,StringDecoder.decode(-7503146218206350277L),documentId).addOnSuccessListener(new ResponseSavedListener(this))
                                        .addOnFailureListener(new SilentFailureListener2(this));
                                commentListRef.get().addOnSuccessListener(new CommentNotifier(this,moduleCopy,commentaire,questionPlayListIDCopy)).addOnFailureListener(FailureHandler.playListFailure);
                                final String moduleT = mQuestionLibraryy.get(mQuestionNumber - 1).module;
                                final String questionPlayListID = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
                                CollectionReference commentList = FirestorePaths.queryDocument(-7503146265450990533L, FirebaseFirestore.getInstance(), moduleT, questionPlayListID);
                                final int[] nombreCommentss = {0};

                                commentList.get().addOnSuccessListener(new QuestionCountListener(this,nombreCommentss,commentList));
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                            }
                        });
                    } else {
                        Toast.makeText(Quiz_PlayList.this, StringDecoder.decode(-7503146883926281157L), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(Quiz_PlayList.this, StringDecoder.decode(-7503147047135038405L), Toast.LENGTH_SHORT).show();
                }
            });
            getCommentsAndSort(listView);
            customDialog.show();
        });

        LinearLayout partager = findViewById(R.id.partage);
        partager.setOnClickListener(view -> captureAndShareScreenshot());


        // Builds the report dialog. The spinner lists seven decoded reasons, and
        // getNombreSignalementss adds live report counts to their labels.
        LinearLayout signale = findViewById(R.id.signale);
        signale.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(Quiz_PlayList.this);
            View dialogView = getLayoutInflater().inflate(R.layout.radio, null);
            builder.setTitle(StringDecoder.decode(-7503138096423193541L));
            builder.setIcon(R.drawable.doctor);
            Spinner spinner = dialogView.findViewById(R.id.spinner);
            EditText editText = dialogView.findViewById(R.id.edit_text);

            ArrayList<String> options = new ArrayList<>();
            options.add(StringDecoder.decode(-7503138203797375941L));
            options.add(StringDecoder.decode(-7503138354121231301L));
            options.add(StringDecoder.decode(-7503138525919923141L));
            options.add(StringDecoder.decode(-7503138594639399877L));
            options.add(StringDecoder.decode(-7503138783617960901L));
            options.add(StringDecoder.decode(-7503139015546194885L));
            options.add(StringDecoder.decode(-7503139174459984837L));
            // options feeds the spinner and may later carry counts in its labels. reasons is an
            // untouched copy with the same order, so the plain reason name can be found by index.
            ArrayList<String> reasons = new ArrayList<>(options);
            // The order of the arguments matters. The method writes labels into options, the list
            // the ArrayAdapter below holds, and looks up names in reasons.
            getNombreSignalementss(options,reasons);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
            adapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
            spinner.setAdapter(adapter);

            builder.setCancelable(false);
            builder.setPositiveButton(StringDecoder.decode(-7503139200229788613L),  (dialogInterface, which) -> {
                if (DeviceInfo.isNetworkConnected(this)){
                // A selection equal to the first decoded label, compared ignoring case, shows a
                // toast and sends nothing. Any other choice is sent.
                if (!spinner.getSelectedItem().toString().equalsIgnoreCase(StringDecoder.decode(-7503137439293197253L))) {
                    // Each report is pushed under a new Realtime Database key. It records the
                    // 1-based question number, the text, the reason, the remark and an identifier
                    // joined from id, module, topic and case text.
                    DatabaseReference databaseNode = FirebaseDatabase.getInstance().getReference().child(StringDecoder.decode(-7503137589617052613L));
                    signal=new Signal();
                    signal.setNum_Question(String.valueOf(mQuestionNumber));
                    signal.setQuestion(mQuestionLibraryy.get(mQuestionNumber - 1).question);
                    signal.setClass_name(StringDecoder.decode(-7503137619681823685L)+mQuestionLibraryy.get(mQuestionNumber - 1).id+StringDecoder.decode(-7503137658336529349L)+mQuestionLibraryy.get(mQuestionNumber - 1).module+StringDecoder.decode(-7503137666926463941L)+mQuestionLibraryy.get(mQuestionNumber - 1).topic+StringDecoder.decode(-7503137675516398533L)+mQuestionLibraryy.get(mQuestionNumber - 1).caseText);
                    signal.setRaison(spinner.getSelectedItem().toString());
                    signal.setRemarque(editText.getText().toString());
                    databaseNode.push().setValue(signal);
                    // Two counters go up: one under a fixed decoded name for every report, and one
                    // named after the chosen reason.
                    updateSignale(StringDecoder.decode(-7503137684106333125L));
                    // The shown label may carry a count, so its index is looked up in options and
                    // the plain name is taken from reasons. For example, the label at index 2
                    // gives reasons.get(2).
                    int index = options.indexOf(spinner.getSelectedItem().toString());
                    String questionId = reasons.get(index);
                    updateSignale(questionId);
                    Toast.makeText(this, StringDecoder.decode(-7503137718466071493L), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, StringDecoder.decode(-7503137752825809861L), Toast.LENGTH_SHORT).show();
                }
                }else {
                    Toast.makeText(this, StringDecoder.decode(-7503137885969796037L), Toast.LENGTH_SHORT).show();
                }
            });
            builder.setNegativeButton(StringDecoder.decode(-7503139234589526981L),  (dialogInterface, which) -> dialogInterface.cancel());
            builder.setView(dialogView);
            builder.create().show();

        });

        // dr is still 0 here unless something set it earlier, so a new screen starts its clock
        // running.
        if (dr == 0) {
            simpleChronometer.start();
        } else {
            simpleChronometer.stop();
        }
        if(lastPos == 0){
            updateGroupeView();
            updateQuestion();
            updateScore(mScore);
        }
        else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String msg = StringDecoder.decode(-7503147596890852293L)
                    + System.lineSeparator() + StringDecoder.decode(-7503147854588890053L);

            builder.setMessage(msg);
            builder.setCancelable(false);
            builder.setPositiveButton(StringDecoder.decode(-7503148022092614597L),  (dialogInterface, which) -> {

                // loadplace restarts the clock from the saved offset and reads the saved status
                // list. When one exists, it replaces both status and each question's status, and
                // it must hold at least one entry per question.
                loadplace(listId);
                if (myList != null) {
                    status.clear();
                    status.addAll(myList);
                    for (int i = 0; i < mQuestionLibraryy.size(); i++) {
                        QuestionItem currentQuestion = mQuestionLibraryy.get(i);
                        currentQuestion.status = myList.get(i);
                        mQuestionLibraryy.set(i, currentQuestion);
                    }
                }

                // updateQuestion shows index mQuestionNumber and stores mQuestionNumber + 1 as the
                // position. So a stored lastPos of 5 gives index 4, which is question 5 again.
                mQuestionNumber = lastPos - 1;
                updateGroupeView();
                updateQuestion();
                updateScore(mScore);

            });
            builder.setNegativeButton(StringDecoder.decode(-7503148065042287557L),  (dialogInterface, which) -> {
                // Starting over writes position 1 to the user's score document and resets the
                // counters before the first question is drawn.
                FirestoreRepository.setUserScore(listId, StringDecoder.decode(-7503139268949265349L), 1);
                mQuestionNumber = 0;
                mQuestion = 1;
                mScore = 0;
                updateGroupeView();
                updateQuestion();
                updateScore(mScore);

                dialogInterface.cancel();
            });
            builder.create().show();
        }
        // The pen dialog offers highlight colors. Each swatch sets selectedColor and dismisses the
        // dialog, which is assigned before it is shown, so the field is set by the time any swatch
        // can be tapped.
        pen.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(Quiz_PlayList.this);
            String msg = StringDecoder.decode(-7503139724215798725L);
            builder.setTitle(msg);
            msg = StringDecoder.decode(-7503139861654752197L);
            builder.setMessage(msg);

            builder.setIcon(R.drawable.ic_pen1);
            View dialogView = getLayoutInflater().inflate(R.layout.color_choices, null);
            dialogView.findViewById(R.id.color_red).setOnClickListener(view1 -> {
                selectedColor = Color.RED;
                dialog.dismiss();
            });

            dialogView.findViewById(R.id.color_green).setOnClickListener(view1 -> {
                selectedColor = Color.parseColor(StringDecoder.decode(-7503139406388218821L));
                dialog.dismiss();
            });

            dialogView.findViewById(R.id.color_yellow).setOnClickListener(view1 -> {
                selectedColor = Color.parseColor(StringDecoder.decode(-7503139449337891781L));
                dialog.dismiss();
            });
            dialogView.findViewById(R.id.color_rose).setOnClickListener(view1 -> {
                selectedColor = Color.parseColor(StringDecoder.decode(-7503139483697630149L));
                dialog.dismiss();
            });
            dialogView.findViewById(R.id.color_rose_clair).setOnClickListener(view1 -> {
                selectedColor = Color.parseColor(StringDecoder.decode(-7503139518057368517L));
                dialog.dismiss();
            });
            dialogView.findViewById(R.id.color_blue).setOnClickListener(view1 -> {
                selectedColor = Color.parseColor(StringDecoder.decode(-7503139561007041477L));
                dialog.dismiss();
            });
            dialogView.findViewById(R.id.color_orange).setOnClickListener(view1 -> {
                selectedColor = Color.parseColor(StringDecoder.decode(-7503139595366779845L));
                dialog.dismiss();
            });
            dialogView.findViewById(R.id.color_tartri).setOnClickListener(view1 -> {
                selectedColor = Color.parseColor(StringDecoder.decode(-7503139638316452805L));
                dialog.dismiss();
            });

            dialogView.findViewById(R.id.color_tartri).setOnClickListener(view1 -> {
                selectedColor = Color.parseColor(StringDecoder.decode(-7503139681266125765L));
                dialog.dismiss();
            });
            dialogView.findViewById(R.id.color_sfar).setOnClickListener(view1 -> {
                selectedColor = Color.parseColor(StringDecoder.decode(-7503139329078807493L));
                dialog.dismiss();
            });
            dialogView.findViewById(R.id.color_cyan).setOnClickListener(view1 -> {
                selectedColor = Color.CYAN;
                dialog.dismiss();
            });
            dialogView.findViewById(R.id.color_white).setOnClickListener(view1 -> {
                selectedColor = Color.parseColor(StringDecoder.decode(-7503139363438545861L));
                dialog.dismiss();
            });
            builder.setView(dialogView);
            dialog = builder.create();
            dialog.show();

        });
        mQuestionView.setTextIsSelectable(true);
        // Each touch event re-highlights the word under the finger. The offset under (x, y) is
        // found, then the nearest separator on each side bounds the span. For example, with
        // separators at 5 and 11 and a touch at 8, start is 6 and end is 11.
        mQuestionView.setOnTouchListener((v, event) -> {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Layout layout = mQuestionView.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            int start,end;
            String text = mQuestionView.getText().toString();
            start = text.lastIndexOf(StringDecoder.decode(-7503140076403116997L), offset) + 1;
            end = text.indexOf(StringDecoder.decode(-7503140084993051589L), offset);
            // The new SpannableString copies the spans already on the text, so earlier highlights
            // stay when another word is colored.
            SpannableString spannableString = new SpannableString(mQuestionView.getText());
            // When no separator follows the touch, end is -1. The swap then makes start -1, and
            // the check below adds no span.
            if (start > end) {
                int temp = start;
                start = end;
                end = temp;
            }
            if (start >= 0 && end < text.length()) {
                spannableString.setSpan(new BackgroundColorSpan(selectedColor),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mQuestionView.setText(spannableString);
            return true;
        });

    }
    /**
     * Fills the heart when any of the user's playlists has an entry under key whose value equals
     * keyModule, and shows the outline icon otherwise. When loading fails, onPrimaryAction leaves
     * the heart as it was.
     */
    private void checkHeart() {
        FirestoreRepository.loadPlaylistItems(new ActionCallback() {
            @Override
            public void onPrimaryAction() {

            }

            @Override
            public void onSecondaryAction() {
                boolean trouver = false;
                for (modelPlayList1 m : ((ArrayList<modelPlayList1>) FirestoreRepository.playlistItems)) {
                    Map<Integer, String> myMap = m.getMyMap();
                    if (myMap != null) {
                        if (myMap.containsKey(key) && myMap.get(key).equals(keyModule)) {
                            trouver = true;
                            break;
                        }
                    }
                }
                if (trouver) {
                    heart.setImageResource(R.drawable.ic_favorite);
                    int color = ContextCompat.getColor(Quiz_PlayList.this, R.color.ver);
                    heart.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }else {
                    heart.setImageResource(R.drawable.ic_heart);
                    int color = ContextCompat.getColor(Quiz_PlayList.this, R.color.white_with_alpha);
                    heart.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }
        });
    }

    @Override
    public void onLikeClick(String commentaireID, int nombreJaime) {
        onLikeComment(commentaireID,mQuestionLibraryy.get(mQuestionNumber - 1).module,mQuestionLibraryy.get(mQuestionNumber - 1).id.toString(),nombreJaime);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the adapter's count plus one, so 4 becomes 5. The value is overwritten with a plain
     * update instead of FieldValue.increment, and both callbacks are empty.
     */
    private void onLikeComment(String commenteID, String moduleName, String QuestionPlaylist, int nombreLoves) {
        FirebaseFirestore.getInstance().collection(StringDecoder.decode(-7503154838205713349L)).document(moduleName).collection(QuestionPlaylist).document(commenteID)
                .update(StringDecoder.decode(-7503154902630222789L), nombreLoves + 1)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    /**
     * Shows the question at index pos, re-adding any choice rows the previous question removed,
     * and closes the drawer if it is open.
     */
    public void goToQuestion(int pos){
        mQuestionNumber = pos;
        updateGroupeView();
        updateQuestion();
        updateScore(mScore);
        if (drawer.isDrawerOpen(GravityCompat.END))
            drawer.closeDrawer(GravityCompat.END);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
       if (commentsRegistration != null) commentsRegistration.remove();
       if (commentCountRegistration != null) commentCountRegistration.remove();
       if (signaleRegistration != null) signaleRegistration.remove();
       update();
       saveplace(listId);
    }

    @Override
    public void onStop(){
        super.onStop();
        update();
        saveplace(listId);
    }

    @Override
    public void onRestart(){
        super.onRestart();
        if (dr == 0) {
            simpleChronometer.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
            simpleChronometer.start();
        }
    }

    /**
     * The submit button works in three states chosen by its text. One label shows the next
     * question, another opens the result screen, and any other text grades the checked choices.
     */
    public void onClick(View v){

        if (submit.getText().equals(StringDecoder.decode(-7503149770144304069L))){
            updateGroupeView();
            updateQuestion();
        }else if (submit.getText().equals(StringDecoder.decode(-7503149804504042437L))) {
            quiz();
        }else {
            // Grading needs at least one checked box. Otherwise only a toast is shown.
            if (!(mButtonChoice1.isChecked()) && !(mButtonChoice2.isChecked()) && !(mButtonChoice3.isChecked()) && !(mButtonChoice4.isChecked())
                    && !(mButtonChoice5.isChecked()) && !(mButtonChoice6.isChecked()) && !(mButtonChoice7.isChecked()) && !(mButtonChoice8.isChecked())
                    && !(mButtonChoice9.isChecked()) && !(mButtonChoice10.isChecked()) && !(mButtonChoice11.isChecked()) && !(mButtonChoice12.isChecked()))
                Toast.makeText(this, StringDecoder.decode(-7503153304902388677L), Toast.LENGTH_SHORT).show();
            else {
                // Each choice gives one decoded label when checked and another when unchecked. Its
                // flag becomes 1 when that label equals the expected token, so a choice is right
                // when its checked state matches. For example, an expected "checked" token for
                // choice 3 needs the box ticked.
                if (mButtonChoice1.isChecked())
                {
                    rb = StringDecoder.decode(-7503149843158748101L);
                    if ((rb).equals(mAnswer))
                        a = 1;
                } else {
                    rb = StringDecoder.decode(-7503149864633584581L);
                    if ((rb).equals(mAnswer))
                        a = 1;
                }
                if (mButtonChoice2.isChecked())
                {
                    rb = StringDecoder.decode(-7503149890403388357L);
                    if ((rb).equals(mAnswer2))
                        b = 1;
                } else {
                    rb = StringDecoder.decode(-7503149911878224837L);
                    if ((rb).equals(mAnswer2))
                        b = 1;
                }if (mButtonChoice3.isChecked())
                {
                    rb = StringDecoder.decode(-7503149937648028613L);
                    if ((rb).equals(mAnswer3))
                        c = 1;
                } else {
                    rb = StringDecoder.decode(-7503149959122865093L);
                    if ((rb).equals(mAnswer3))
                        c = 1;
                }if (mButtonChoice4.isChecked())
                {
                    rb = StringDecoder.decode(-7503149984892668869L);
                    if ((rb).equals(mAnswer4))
                        d = 1;
                } else {
                    rb = StringDecoder.decode(-7503150006367505349L);
                    if ((rb).equals(mAnswer4))
                        d = 1;
                }if (mButtonChoice5.isChecked())
                {
                    rb = StringDecoder.decode(-7503150032137309125L);
                    if ((rb).equals(mAnswer5))
                        e = 1;
                } else {
                    rb = StringDecoder.decode(-7503150053612145605L);
                    if ((rb).equals(mAnswer5))
                        e = 1;
                }if (mButtonChoice6.isChecked())
                {
                    // For choices 6 to 12, a match can also replace mComentair with another
                    // decoded text when it currently equals a given decoded value.
                    rb = StringDecoder.decode(-7503150079381949381L);
                    if ((rb).equals(mAnswer6)) {
                        f = 1;
                        if (mComentair.equals(StringDecoder.decode(-7503150100856785861L))) {
                            mComentair = StringDecoder.decode(-7503150105151753157L);
                        }
                    }
                } else {
                    rb = StringDecoder.decode(-7503150208230968261L);
                    if ((rb).equals(mAnswer6))
                        f = 1;
                           else if (mComentair.equals(StringDecoder.decode(-7503150234000772037L))) {
                                 mComentair = StringDecoder.decode(-7503150238295739333L);
                    }
                }if (mButtonChoice7.isChecked())
                {
                    rb = StringDecoder.decode(-7503150341374954437L);
                    if ((rb).equals(mAnswer7)) {
                        g = 1;
                        if(mComentair.equals(StringDecoder.decode(-7503150362849790917L)))
                        {
                            mComentair = StringDecoder.decode(-7503150367144758213L);
                        }
                    }
                } else {
                    rb = StringDecoder.decode(-7503150470223973317L);
                    if ((rb).equals(mAnswer7))
                        g = 1;
                            else if(mComentair.equals(StringDecoder.decode(-7503150495993777093L))) {
                                mComentair = StringDecoder.decode(-7503150500288744389L);
                    }
                }if (mButtonChoice8.isChecked())
                {
                    rb = StringDecoder.decode(-7503150603367959493L);
                    if ((rb).equals(mAnswer8)) {
                        h = 1;
                        if (mComentair.equals(StringDecoder.decode(-7503150624842795973L)))
                             mComentair = StringDecoder.decode(-7503150629137763269L);
                    }
                } else {
                    rb = StringDecoder.decode(-7503150732216978373L);
                    if ((rb).equals(mAnswer8))
                        h = 1;
                            else if(mComentair.equals(StringDecoder.decode(-7503150757986782149L)))
                                mComentair = StringDecoder.decode(-7503150762281749445L);
                    }
                if (mButtonChoice9.isChecked())
                {
                    rb = StringDecoder.decode(-7503150865360964549L);
                    if ((rb).equals(mAnswer9)) {
                        i = 1;
                        if (mComentair.equals(StringDecoder.decode(-7503150886835801029L)))
                              mComentair = StringDecoder.decode(-7503150891130768325L);
                    }
                } else {
                    rb = StringDecoder.decode(-7503150994209983429L);
                    if ((rb).equals(mAnswer9))
                        i = 1;
                           else if(mComentair.equals(StringDecoder.decode(-7503151019979787205L)))
                                 mComentair = StringDecoder.decode(-7503151024274754501L);
                }
                if (mButtonChoice10.isChecked())
                {
                    rb = StringDecoder.decode(-7503151127353969605L);
                    if ((rb).equals(mAnswer10)) {
                        j = 1;
                        if(mComentair.equals(StringDecoder.decode(-7503151148828806085L)))
                                mComentair = StringDecoder.decode(-7503151153123773381L);
                    }
                } else {
                    rb = StringDecoder.decode(-7503151256202988485L);
                    if ((rb).equals(mAnswer10))
                        j = 1;
                            else if (mComentair.equals(StringDecoder.decode(-7503151281972792261L)))
                                     mComentair = StringDecoder.decode(-7503151286267759557L);
                }
                if (mButtonChoice11.isChecked())
                {
                    rb = StringDecoder.decode(-7503151389346974661L);
                    if ((rb).equals(mAnswer11)) {
                        k = 1;
                        if (mComentair.equals(StringDecoder.decode(-7503151410821811141L)))
                            mComentair = StringDecoder.decode(-7503151415116778437L);
                    }
                } else {
                    rb = StringDecoder.decode(-7503151518195993541L);
                    if ((rb).equals(mAnswer11))
                        k = 1;
                            else if(mComentair.equals(StringDecoder.decode(-7503151543965797317L)))
                                  mComentair = StringDecoder.decode(-7503151548260764613L);

                }
                if (mButtonChoice12.isChecked())
                {
                    rb = StringDecoder.decode(-7503151651339979717L);
                    if ((rb).equals(mAnswer12)) {
                        l = 1;
                          if(mComentair.equals(StringDecoder.decode(-7503151672814816197L)))
                                mComentair = StringDecoder.decode(-7503151677109783493L);
                    }
                } else {
                    rb = StringDecoder.decode(-7503151780188998597L);
                    if ((rb).equals(mAnswer12))
                        l = 1;
                               else if(mComentair.equals(StringDecoder.decode(-7503151805958802373L)))
                                mComentair = StringDecoder.decode(-7503151810253769669L);
                }


                // updateQuestion set the flags of choices missing from the answer string to 1. So
                // a four-answer question starts at 8, and a–d must all match to reach 12.
                if ((a + b + c + d + e + f + g + h + i + j + k + l) == 12)
                {
                    // Every fully right grading adds one to the score, which updateScore shows
                    // below.
                    mScore++;

                    // The sound and the vibration each depend on a setting label in CheckedState.
                    if (CheckedState.checkedLabel.equals(StringDecoder.decode(-7503151913332984773L))){
                        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.correct);
                        mediaPlayer.start();
                    }
                    if (CheckedState.checkedLabelAlt.equals(StringDecoder.decode(-7503151947692723141L))){
                        Vibrator vibrator = (Vibrator) getSystemService(StringDecoder.decode(-7503151982052461509L));
                        if (vibrator.hasVibrator()) {
                            vibrator.vibrate(100);
                        }
                    }
                    Toast.makeText(this, StringDecoder.decode(-7503152020707167173L), Toast.LENGTH_SHORT).show();

                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
                    mBuilder.setTitle(StringDecoder.decode(-7503152063656840133L));

                    // The explanation image is loaded by Glide and given pan and pinch handling by
                    // onShowImage. It is drawn with ScaleType.MATRIX so the touch matrix applies.
                    ImageView imageView = new ImageView(this);
                    Glide.with(this)
                            .load(mImagePath)
                            .into(imageView);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                    onShowImage(imageView);

                    TextView textView = new TextView(this);
                    textView.setText(mComentair);
                    textView.setTextColor(Color.BLACK);
                    textView.setTextSize(16);
                    textView.setPadding(20, 20, 20, 20);
                    textView.setMovementMethod(new ScrollingMovementMethod());
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.addView(textView);
                    linearLayout.addView(imageView);

                    TextView textViewNote = new TextView(this);
                    textViewNote.setText(StringDecoder.decode(-7503152102311545797L));
                    textViewNote.setTextColor(Color.BLACK);
                    textViewNote.setTextSize(20);
                    textViewNote.setPaintFlags(textViewNote.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    textViewNote.setTypeface(null, Typeface.BOLD);
                    textViewNote.setPadding(25, 5, 0, 0);

                    TextView textViewDessous = new TextView(this);
                    textViewDessous.setText(StringDecoder.decode(-7503152179620957125L));
                    textViewDessous.setTextColor(Color.BLACK);
                    textViewDessous.setTextSize(15);
                    textViewDessous.setPadding(25, 0, 0, 20);

                    linearLayout.addView(textViewNote);
                    linearLayout.addView(textViewDessous);
                    SimpleRatingBar ratingBar = new SimpleRatingBar(this);
                    ratingBar.setNumberOfStars(5);
                    // The bar starts at 0 and stays there. With steps of 0.5 over five stars,
                    // the user can pick 0 to 5 in halves.
                    ratingBar.setRating(0f);
                    ratingBar.setStepSize(0.5f);
                    ratingBar.setStarSize(100f);
                    ratingBar.setStarsSeparation(10f);
                    ratingBar.setStarBorderWidth(2f);
                    ratingBar.setStarCornerRadius(5f);
                    ratingBar.setBorderColor(getResources().getColor(R.color.black));
                    ratingBar.setFillColor(getResources().getColor(R.color.black));
                    ratingBar.setPressedBorderColor(getResources().getColor(R.color.black));
                    ratingBar.setPressedFillColor(getResources().getColor(R.color.black));
                    ratingBar.setIndicator(false);
                    ratingBar.setDrawBorderEnabled(true);
                    ratingBar.setGravity(SimpleRatingBar.Gravity.Left);
                    linearLayout.addView(ratingBar);

                    // The animation target is 0, so the bar bounces but keeps a rating of 0 until
                    // the user taps it.
                    SimpleRatingBar.AnimationBuilder animationBuilder = ratingBar.getAnimationBuilder();
                    animationBuilder.setRatingTarget(0f);
                    animationBuilder.setDuration(500);
                    animationBuilder.setInterpolator(new BounceInterpolator());
                    animationBuilder.start();
                    ScrollView scrollView = new ScrollView(this);
                    scrollView.addView(linearLayout);
                    mBuilder.setView(scrollView);


                    mBuilder.setIcon(R.drawable.correct);
                    // OK records a right attempt for today, sets status 2 unless the question is
                    // marked (3), colors the answer rows through onOk, and sends the rating only
                    // when stars were picked.
                    mBuilder.setPositiveButton(StringDecoder.decode(-7503152561873046469L), (dialogInterface, which) -> {
                            String dateToday = DateFormatUtil.formatNow(new SimpleDateFormat(StringDecoder.decode(-7503140093582986181L), Locale.getDefault()));
                            PrefsCounter.recordAttempt(Quiz_PlayList.this, dateToday, true);
                            if (!(mQuestionLibraryy.get(mQuestionNumber - 1).status == 3)) {
                                            mQuestionLibraryy.get(mQuestionNumber - 1).status = 2;
                                            status.set((mQuestionNumber - 1), 2);
                            }

                            onOk();
                        // A rating of 0 means no stars were picked, and nothing is sent.
                        if (ratingBar.getRating()!=0.00)
                            NewUpdateRating(keyModule, key, ratingBar.getRating(), SuccessDispatcher.ON_DEFAULT, FailureDispatcher2.SILENT);
                    });
                    // The video button replaces OK for this grading: onShowVedio then records the
                    // attempt and sets the status through answeredCorrectly.
                    if (mVedioPath!=null)
                        mBuilder.setNegativeButton(StringDecoder.decode(-7503152574757948357L), (dialogInterface, which) -> {
                                    onShowVedio();
                        });
                    mBuilder.setCancelable(false);
                    mBuilder.show();
                }
                else
                {
                    // Wrong branch. It is the same dialog with a longer vibration, a different
                    // icon and decoded texts, and OK records a wrong attempt and status 5.
                    if (CheckedState.checkedLabel.equals(StringDecoder.decode(-7503152622002588613L))){
                        MediaPlayer mp2 = MediaPlayer.create(this, R.raw.wrong);
                        mp2.start();
                    }
                    if (CheckedState.checkedLabelAlt.equals(StringDecoder.decode(-7503152656362326981L))){
                        Vibrator vibrator = (Vibrator) getSystemService(StringDecoder.decode(-7503152690722065349L));
                        if (vibrator.hasVibrator()) {
                            vibrator.vibrate(200);
                        }
                    }
                    Toast.makeText(this, StringDecoder.decode(-7503152729376771013L), Toast.LENGTH_SHORT).show();

                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
                    mBuilder.setTitle(StringDecoder.decode(-7503152759441542085L));

                    ImageView imageView = new ImageView(this);
                    Glide.with(this)
                            .load(mImagePath)
                            .into(imageView);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                    onShowImage(imageView);

                    TextView textView = new TextView(this);
                    textView.setText(mComentair);
                    textView.setTextColor(Color.BLACK);
                    textView.setTextSize(16);
                    textView.setPadding(20, 20, 20, 20);
                    textView.setMovementMethod(new ScrollingMovementMethod());
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.addView(textView);
                    linearLayout.addView(imageView);

                    TextView textViewNote = new TextView(this);
                    textViewNote.setText(StringDecoder.decode(-7503152785211345861L));
                    textViewNote.setTextColor(Color.BLACK);
                    textViewNote.setTextSize(20);
                    textViewNote.setPaintFlags(textViewNote.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    textViewNote.setTypeface(null, Typeface.BOLD);
                    textViewNote.setPadding(25, 5, 0, 0);

                    TextView textViewDessous = new TextView(this);
                    textViewDessous.setText(StringDecoder.decode(-7503152862520757189L));
                    textViewDessous.setTextColor(Color.BLACK);
                    textViewDessous.setTextSize(15);
                    textViewDessous.setPadding(25, 0, 0, 20);

                    linearLayout.addView(textViewNote);
                    linearLayout.addView(textViewDessous);
                    SimpleRatingBar ratingBar = new SimpleRatingBar(this);
                    ratingBar.setNumberOfStars(5);
                    ratingBar.setRating(0f);
                    ratingBar.setStepSize(0.5f);
                    ratingBar.setStarSize(100f);
                    ratingBar.setStarsSeparation(10f);
                    ratingBar.setStarBorderWidth(2f);
                    ratingBar.setStarCornerRadius(5f);
                    ratingBar.setBorderColor(getResources().getColor(R.color.black));
                    ratingBar.setFillColor(getResources().getColor(R.color.black));
                    ratingBar.setPressedBorderColor(getResources().getColor(R.color.black));
                    ratingBar.setPressedFillColor(getResources().getColor(R.color.black));
                    ratingBar.setIndicator(false);
                    ratingBar.setDrawBorderEnabled(true);
                    ratingBar.setGravity(SimpleRatingBar.Gravity.Left);
                    linearLayout.addView(ratingBar);

                    SimpleRatingBar.AnimationBuilder animationBuilder = ratingBar.getAnimationBuilder();
                    animationBuilder.setRatingTarget(0f);
                    animationBuilder.setDuration(500);
                    animationBuilder.setInterpolator(new BounceInterpolator());
                    animationBuilder.start();
                    ScrollView scrollView = new ScrollView(this);
                    scrollView.addView(linearLayout);
                    mBuilder.setView(scrollView);

                    mBuilder.setIcon(R.drawable.faux);

                    mBuilder.setPositiveButton(StringDecoder.decode(-7503153244772846533L), (dialogInterface, which) -> {
                String dateToday = DateFormatUtil.formatNow(new SimpleDateFormat(StringDecoder.decode(-7503140140827626437L), Locale.getDefault()));
                PrefsCounter.recordAttempt(this,dateToday,false);
                if (!(mQuestionLibraryy.get(mQuestionNumber - 1).status == 3)) {
                    mQuestionLibraryy.get(mQuestionNumber - 1).status = 5;
                    status.set((mQuestionNumber - 1), 5);
                }

                onOk();
                if (ratingBar.getRating()!=0.00)
                            NewUpdateRating(keyModule, key, ratingBar.getRating(),SuccessDispatcher.ON_DEFAULT,ScreenFailureHandler.ignoredFailure);

            });

                 if (mVedioPath!=null)
                           mBuilder.setNegativeButton(StringDecoder.decode(-7503153257657748421L), (dialogInterface, which) -> onShowVedio());
                    mBuilder.setCancelable(false);
                    mBuilder.show();
                }
                // Computed before the flags are reset, because onShowVedio reads it after this
                // method has returned.
                answeredCorrectly = (a + b + c + d + e + f + g + h + i + j + k + l) == 12;
                a = 0;
                b = 0;
                c = 0;
                d = 0;
                e = 0;
                f = 0;
                g = 0;
                h = 0;
                i = 0;
                j = 0;
                k = 0;
                l = 0;
                updateScore(mScore);

            }
        }
    }


    /**
     * Fills the screen with the question at index mQuestionNumber. It prepares the answer tokens
     * and explanation, points key and keyModule at it, attaches the comment-count and report
     * listeners, and stores the position. It then advances mQuestionNumber and clears the boxes.
     */
    public void updateQuestion() {

        // Past the last question, the submit label changes to the end label and the clock stops.
        // Nothing else is drawn.
        if (mQuestionNumber < mQuestionLibraryy.size()) {
            if (mQuestionLibraryy.get(mQuestionNumber).status == 3) {
                markImage.setVisibility(View.VISIBLE);
            } else {
                markImage.setVisibility(View.GONE);
            }

            submit.setText(StringDecoder.decode(-7503148116581895109L));
            // Every row color is reset, since onOk may have colored rows of the previous question.
            LayoutColorSetter.applyLayoutColor(-7503148150941633477L, mLine1);
            LayoutColorSetter.applyLayoutColor(-7503148193891306437L, mLine2);
            LayoutColorSetter.applyLayoutColor(-7503148236840979397L, mLine3);
            LayoutColorSetter.applyLayoutColor(-7503148279790652357L, mLine4);
            LayoutColorSetter.applyLayoutColor(-7503148322740325317L, mLine5);
            LayoutColorSetter.applyLayoutColor(-7503148365689998277L, mLine6);
            LayoutColorSetter.applyLayoutColor(-7503148408639671237L, mLine7);
            LayoutColorSetter.applyLayoutColor(-7503148451589344197L, mLine8);
            LayoutColorSetter.applyLayoutColor(-7503148494539017157L, mLine9);
            LayoutColorSetter.applyLayoutColor(-7503148537488690117L, mLine10);
            LayoutColorSetter.applyLayoutColor(-7503148580438363077L, mLine11);
            LayoutColorSetter.applyLayoutColor(-7503148623388036037L, mLine12);


            // Swaps the live report-count listener to this question.
            signaleListner(mQuestionLibraryy.get(mQuestionNumber).module,mQuestionLibraryy.get(mQuestionNumber).id);

            checkHeart();

            mModule.setText(mQuestionLibraryy.get(mQuestionNumber).module);
            mCasView.setText(mQuestionLibraryy.get(mQuestionNumber).caseText.replaceAll(StringDecoder.decode(-7503148666337708997L), StringDecoder.decode(-7503148683517578181L)));
            mQuestionView.setText(((mQuestionNumber + 1)) +  StringDecoder.decode(-7503148692107512773L) + mQuestionLibraryy.get(mQuestionNumber).question.replaceAll(StringDecoder.decode(-7503148704992414661L), StringDecoder.decode(-7503148722172283845L)));


            if (mQuestionLibraryy.get(mQuestionNumber).statementImagePath != null) {
                LinearLayout linearLayouts = findViewById(R.id.linTest);
                linearLayouts.removeAllViews();

                ImageView imageView = new ImageView(this);
                mEnoncePath = mQuestionLibraryy.get(mQuestionNumber).statementImagePath;
                Glide.with(this).load(mEnoncePath).into(imageView);

                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                onShowImage(imageView);
                linearLayouts.addView(imageView);
            } else {
                LinearLayout linearLayouts = findViewById(R.id.linTest);
                linearLayouts.removeAllViews();
            }

            mButtonChoice1.setText(mQuestionLibraryy.get(mQuestionNumber).choice1);
            mButtonChoice2.setText(mQuestionLibraryy.get(mQuestionNumber).choice2);
            mButtonChoice3.setText(mQuestionLibraryy.get(mQuestionNumber).choice3);
            mButtonChoice4.setText(mQuestionLibraryy.get(mQuestionNumber).choice4);

            // Choice 5 is hidden, not removed, when it is null or equals a decoded value.
            // INVISIBLE keeps its space in the layout.
            if (mQuestionLibraryy.get(mQuestionNumber).choice5 == null || mQuestionLibraryy.get(mQuestionNumber).choice5.equals(StringDecoder.decode(-7503148730762218437L))) {
                mButtonChoice5.setVisibility(View.INVISIBLE);
            } else {
                mButtonChoice5.setVisibility(View.VISIBLE);
                mButtonChoice5.setText(mQuestionLibraryy.get(mQuestionNumber).choice5);
            }


            // Choice rows 6–12 are removed from the group when empty, and the matching mb flag is
            // set. updateGroupeView must run before the next updateQuestion to add them back.
            // Because addView appends, re-added rows go to the end of the group in order 6 to 12.
            if ((mQuestionLibraryy.get(mQuestionNumber).choice6) == null) {
                mb6 = 1;
                mRadioGroup.removeView(mL6);
            } else {
                mButtonChoice6.setText(mQuestionLibraryy.get(mQuestionNumber).choice6);
            }

            if ((mQuestionLibraryy.get(mQuestionNumber).choice7) == null) {
                mb7 = 1;
                mRadioGroup.removeView(mL7);
            } else {
                mButtonChoice7.setText(mQuestionLibraryy.get(mQuestionNumber).choice7);
            }

            if ((mQuestionLibraryy.get(mQuestionNumber).choice8) == null) {
                mb8 = 1;
                mRadioGroup.removeView(mL8);
            } else {
                mButtonChoice8.setText(mQuestionLibraryy.get(mQuestionNumber).choice8);
            }

            if ((mQuestionLibraryy.get(mQuestionNumber).choice9) == null) {
                mb9 = 1;
                mRadioGroup.removeView(mL9);
            } else {
                mButtonChoice9.setText(mQuestionLibraryy.get(mQuestionNumber).choice9);
            }

            if ((mQuestionLibraryy.get(mQuestionNumber).choice10) == null) {
                mb10 = 1;
                mRadioGroup.removeView(mL10);
            } else {
                mButtonChoice10.setText(mQuestionLibraryy.get(mQuestionNumber).choice10);
            }

            if ((mQuestionLibraryy.get(mQuestionNumber).choice11) == null) {
                mb11 = 1;
                mRadioGroup.removeView(mL11);
            } else {
                mButtonChoice11.setText(mQuestionLibraryy.get(mQuestionNumber).choice11);
            }

            if ((mQuestionLibraryy.get(mQuestionNumber).choice12) == null) {
                mb12 = 1;
                mRadioGroup.removeView(mL12);
            } else {
                mButtonChoice12.setText(mQuestionLibraryy.get(mQuestionNumber).choice12);
            }

            // The answer string is split on a decoded separator and needs at least four fields,
            // since the first four are read without a length check.
            String[] aAnswer = mQuestionLibraryy.get(mQuestionNumber).answers.split(StringDecoder.decode(-7503148735057185733L));
            // mComentairrr starts from a decoded text. Each answer field equal to a decoded token
            // appends another decoded piece through StringAppender.
            String mComentairrr= StringDecoder.decode(-7503148743647120325L);
            mAnswer = aAnswer[0];



            if (mAnswer.equals(StringDecoder.decode(-7503148838136400837L)))
                mComentairrr = StringAppender.appendAndGet(-7503148859611237317L, new StringBuilder().append(mComentairrr));
            mAnswer2 = aAnswer[1];
            if (mAnswer2.equals(StringDecoder.decode(-7503148868201171909L)))
                mComentairrr = StringAppender.appendAndGet(-7503148889676008389L, new StringBuilder().append(mComentairrr));

            mAnswer3 = aAnswer[2];
            if (mAnswer3.equals(StringDecoder.decode(-7503148898265942981L)))
                mComentairrr = StringAppender.appendAndGet(-7503148919740779461L, new StringBuilder().append(mComentairrr));

            mAnswer4 = aAnswer[3];
            if (mAnswer4.equals(StringDecoder.decode(-7503148928330714053L)))
                mComentairrr = StringAppender.appendAndGet(-7503148949805550533L, new StringBuilder().append(mComentairrr));


            // All flags are cleared. Then each choice from 5 to 12 with no answer field gets its
            // flag set to 1, so it counts as right. For example, six fields leave g–l at 1, and
            // a–f must match.
            a = 0; b = 0; c = 0; d = 0; e = 0; f = 0; g = 0; h = 0; i = 0; j = 0; k = 0; l = 0;
            if (aAnswer.length>4) {
                mAnswer5 = aAnswer[4];
                if (mAnswer5.equals(StringDecoder.decode(-7503148958395485125L)))
                    mComentairrr = StringAppender.appendAndGet(-7503148979870321605L, new StringBuilder().append(mComentairrr));
            }else
                e = 1;

            if (aAnswer.length>5) {
                mAnswer6 = aAnswer[5];
                if (mAnswer6.equals(StringDecoder.decode(-7503148988460256197L)))
                    mComentairrr = StringAppender.appendAndGet(-7503149009935092677L, new StringBuilder().append(mComentairrr));
            }else
                f = 1;

            if (aAnswer.length>6) {
                mAnswer7 = aAnswer[6];
                if (mAnswer7.equals(StringDecoder.decode(-7503149018525027269L)))
                    mComentairrr = StringAppender.appendAndGet(-7503149039999863749L, new StringBuilder().append(mComentairrr));
            }else
                g = 1;
            if (aAnswer.length>7) {
                mAnswer8 = aAnswer[7];
                if (mAnswer8.equals(StringDecoder.decode(-7503149048589798341L)))
                    mComentairrr = StringAppender.appendAndGet(-7503149070064634821L, new StringBuilder().append(mComentairrr));
            }else
                h = 1;
            if (aAnswer.length>8) {
                mAnswer9 = aAnswer[8];
                if (mAnswer9.equals(StringDecoder.decode(-7503149078654569413L)))
                    mComentairrr = StringAppender.appendAndGet(-7503149100129405893L, new StringBuilder().append(mComentairrr));
            }else
                i = 1;

            if (aAnswer.length>9) {
                mAnswer10 = aAnswer[9];
                if (mAnswer10.equals(StringDecoder.decode(-7503149108719340485L)))
                    mComentairrr = StringAppender.appendAndGet(-7503149130194176965L, new StringBuilder().append(mComentairrr));
            }else
                j = 1;
            if (aAnswer.length>10) {
                mAnswer11 = aAnswer[10];
                if (mAnswer11.equals(StringDecoder.decode(-7503149138784111557L)))
                    mComentairrr = StringAppender.appendAndGet(-7503149160258948037L, new StringBuilder().append(mComentairrr));
            }else
                k = 1;
            if (aAnswer.length>11) {
                mAnswer12 = aAnswer[11];
                if (mAnswer12.equals(StringDecoder.decode(-7503149168848882629L)))
                    mComentairrr = StringAppender.appendAndGet(-7503149190323719109L, new StringBuilder().append(mComentairrr));
            }else
                l = 1;

            // The question's own comment, when present, follows the built text after a decoded
            // separator, with one decoded pattern replaced.
            if (mQuestionLibraryy.get(mQuestionNumber).comment!=null)
                mComentair = new StringBuilder().append(mComentairrr).append(StringDecoder.decode(-7503149198913653701L)).append(mQuestionLibraryy.get(mQuestionNumber).comment.replaceAll(StringDecoder.decode(-7503149207503588293L), StringDecoder.decode(-7503149224683457477L))).toString();
            else
                mComentair=mComentairrr;

            if (mQuestionLibraryy.get(mQuestionNumber).videoPath!=null)
                mVedioPath = mQuestionLibraryy.get(mQuestionNumber).videoPath;
            else
                mVedioPath = null;

            if (mQuestionLibraryy.get(mQuestionNumber).imagePath!=null)
                mImagePath = mQuestionLibraryy.get(mQuestionNumber).imagePath;
            else
                mImagePath = null;

            // keyModule and key must be set before loadRatings and the comment counter below,
            // since both read them.
            CheckedState.savedValue=keyModule=mQuestionLibraryy.get(mQuestionNumber).module;
            key=mQuestionLibraryy.get(mQuestionNumber).id;

            FirestoreRepository.loadRatings(keyModule, key, ratingBarr, average_rating);
            CheckedState.pendingValue=key;
            chargerEtAfficherCommentairesExistant0052();

            // The 1-based position is stored before the increment. This is the value that later
            // comes back as lastPos.
            FirestoreRepository.setUserScore(listId, StringDecoder.decode(-7503149233273392069L), (mQuestionNumber + 1));

            // From here on the shown question is at mQuestionNumber - 1, which is why every
            // handler subtracts one.
            mQuestionNumber++;
            mQuestion += 1;
            mButtonChoice1.setChecked(false);
            mButtonChoice2.setChecked(false);
            mButtonChoice3.setChecked(false);
            mButtonChoice4.setChecked(false);
            mButtonChoice5.setChecked(false);
            mButtonChoice6.setChecked(false);
            mButtonChoice7.setChecked(false);
            mButtonChoice8.setChecked(false);
            mButtonChoice9.setChecked(false);
            mButtonChoice10.setChecked(false);
            mButtonChoice11.setChecked(false);
            mButtonChoice12.setChecked(false);
            scrollView.scrollTo(0, 0);
            // The daily counters take module and topic from index mQuestionNumber, which now
            // points to the next question. They are skipped when the shown question is the last
            // one.
            String dateToday = DateFormatUtil.formatNow(new SimpleDateFormat(StringDecoder.decode(-7503149293402934213L), Locale.getDefault()));
            if(mQuestionNumber < mQuestionLibraryy.size()){
                PreferenceStore.incrementCounter(this,dateToday,mQuestionLibraryy.get(mQuestionNumber).module,true);
                CounterPrefs.recordVisit(this,dateToday,mQuestionLibraryy.get((mQuestionNumber)).topic,true);

            }
        }else {
            submit.setText(StringDecoder.decode(-7503149340647574469L));
            simpleChronometer.stop();
        }
    }

private void updateScore(int point) {

    // Shows mScore and the number of questions, joined by decoded texts, for example a score of 3
    // out of 20.
    mScoreView.setText(StringDecoder.decode(-7503149525331168197L) + mScore + StringDecoder.decode(-7503149529626135493L) + mQuestionLibraryy.size());
}

/**
 * Stores the status list as JSON under the key pos (the list id) and the clock offset under a
 * fixed decoded key, then stops the clock. apply writes asynchronously.
 */
public void saveplace(String pos){

    Gson gson = new Gson();
    String json = gson.toJson(status);
    // getPreferences(Context.MODE_PRIVATE) is this activity's private preferences file.
    SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = settings.edit();
    editor.putString(pos,json);
    // The offset is negative; for example, -90000 means 1:30 had passed. loadplace and onRestart
    // add it back to the current time.
    timeWhenStopped = simpleChronometer.getBase() - SystemClock.elapsedRealtime();
    editor.putLong(StringDecoder.decode(-7503149379302280133L), timeWhenStopped);
    simpleChronometer.stop();

    editor.apply();
}
/**
 * Restores the clock and reads the saved status list. It then removes this list id's entry and
 * the clock offset, so saved state is read only once. With nothing saved the offset is 0 and the
 * clock restarts from 0:00.
 */
public void loadplace(String pos){
    SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
    String restoredText = prefs.getString(pos, null);
    long timeWhenStopp = prefs.getLong(StringDecoder.decode(-7503149452316724165L), 0);
    simpleChronometer.setBase(SystemClock.elapsedRealtime() + timeWhenStopp);
    simpleChronometer.start();
    // With no saved entry restoredText is null, Gson returns null, and the resume path then keeps
    // the current statuses.
    myList = (ArrayList) new Gson().fromJson(restoredText, new TypeToken<ArrayList<Integer>>() {}.getType());

    SharedPreferences.Editor editor = prefs.edit();
    editor.remove(pos);
    editor.remove(StringDecoder.decode(-7503149452316724165L));
    editor.apply();

}

public void quiz() {
    Quiz1();
}

/**
 * Opens ScoreActivity2 with the score and the clock text, resets the counters, and finishes. The
 * result screen therefore replaces this one, and back does not return to it.
 */
public void Quiz1(){
    Intent intent = new Intent(this, ScoreActivity2.class);
    intent.putExtra(StringDecoder.decode(-7503153450931276741L), mScore);
    intent.putExtra(StringDecoder.decode(-7503153476701080517L),simpleChronometer.getText().toString());
    mQuestionNumber = 0;
    mScore = 0;
    mQuestion = 0;
    startActivity(intent);
    finish();
}

/**
 * Plays the video in a non-cancelable dialog. Its button sets the question's status from whether
 * the last graded answer was fully correct and then runs onOk. Dismissing the dialog stops
 * playback if the video is still playing.
 */
private void onShowVedio() {
    VideoView videoView = new VideoView(this);
    videoView.setVideoPath(mVedioPath);
    MediaController mediaController = new MediaController(this);
    mediaController.setAnchorView(videoView);
    videoView.setMediaController(mediaController);

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(videoView);
    builder.setPositiveButton(StringDecoder.decode(-7503154292744866757L), (dialogInterface, which) -> {

        // The status goes to the shown question (index mQuestionNumber - 1), as with the OK
        // buttons. A marked question (3) keeps its mark.
        if (answeredCorrectly) {

            String dateToday = DateFormatUtil.formatNow(new SimpleDateFormat(StringDecoder.decode(-7503140188072266693L), Locale.getDefault()));
            PrefsCounter.recordAttempt(Quiz_PlayList.this,dateToday,true);
            if (!(mQuestionLibraryy.get(mQuestionNumber - 1).status == 3)) {
                        mQuestionLibraryy.get((mQuestionNumber - 1)).status = 2;
                        status.set((mQuestionNumber - 1), 2);
            }

        }else {

            String dateToday = DateFormatUtil.formatNow(new SimpleDateFormat(StringDecoder.decode(-7503140235316906949L), Locale.getDefault()));
            PrefsCounter.recordAttempt(Quiz_PlayList.this,dateToday,false);
            if (!(mQuestionLibraryy.get(mQuestionNumber - 1).status == 3)) {

                        mQuestionLibraryy.get((mQuestionNumber - 1)).status = 5;
                        status.set((mQuestionNumber - 1), 5);
            }

        }
        onOk();
    });
    builder.setCancelable(false);
    AlertDialog videoDialog = builder.create();
    videoDialog.setOnDismissListener(dialogInterface -> {
        if (videoView.isPlaying()) videoView.stopPlayback();
    });
    videoDialog.show();
    // Playback starts after show, once the VideoView is attached to the dialog.
    videoView.start();
}

/**
 * Colors the row of each choice whose answer token equals a decoded value. It then sets the submit
 * label by whether any question follows the shown one. For example, with 20 questions and the last
 * shown, mQuestionNumber is 20 and the second label is used.
 */
private void onOk() {
    if (mAnswer != null && mAnswer.equals(StringDecoder.decode(-7503153549715524549L)))
        LayoutColorSetter.applyLayoutColor(-7503153571190361029L, mLine1);
    if (mAnswer2 != null && mAnswer2.equals(StringDecoder.decode(-7503153605550099397L)))
        LayoutColorSetter.applyLayoutColor(-7503153627024935877L, mLine2);
    if (mAnswer3 != null && mAnswer3.equals(StringDecoder.decode(-7503153661384674245L)))
        LayoutColorSetter.applyLayoutColor(-7503153682859510725L, mLine3);
    if (mAnswer4 != null && mAnswer4.equals(StringDecoder.decode(-7503153717219249093L)))
        LayoutColorSetter.applyLayoutColor(-7503153738694085573L, mLine4);
    if (mAnswer5 != null && mAnswer5.equals(StringDecoder.decode(-7503153773053823941L)))
        LayoutColorSetter.applyLayoutColor(-7503153794528660421L, mLine5);
    if (mAnswer6 != null && mAnswer6.equals(StringDecoder.decode(-7503153828888398789L)))
        LayoutColorSetter.applyLayoutColor(-7503153850363235269L, mLine6);
    if (mAnswer7 != null && mAnswer7.equals(StringDecoder.decode(-7503153884722973637L)))
        LayoutColorSetter.applyLayoutColor(-7503153906197810117L, mLine7);
    if (mAnswer8 != null && mAnswer8.equals(StringDecoder.decode(-7503153940557548485L)))
        LayoutColorSetter.applyLayoutColor(-7503153962032384965L, mLine8);
    if (mAnswer9 != null && mAnswer9.equals(StringDecoder.decode(-7503153996392123333L)))
        LayoutColorSetter.applyLayoutColor(-7503154017866959813L, mLine9);
    if (mAnswer10 != null && mAnswer10.equals(StringDecoder.decode(-7503154052226698181L)))
        LayoutColorSetter.applyLayoutColor(-7503154073701534661L, mLine10);
    if (mAnswer11 != null && mAnswer11.equals(StringDecoder.decode(-7503154108061273029L)))
        LayoutColorSetter.applyLayoutColor(-7503154129536109509L, mLine11);
    if (mAnswer12 != null && mAnswer12.equals(StringDecoder.decode(-7503154163895847877L)))
        LayoutColorSetter.applyLayoutColor(-7503154185370684357L, mLine12);
    if (mQuestionNumber < mQuestionLibraryy.size())
        submit.setText(StringDecoder.decode(-7503154219730422725L));
    else
        submit.setText(StringDecoder.decode(-7503154254090161093L));
}

/**
 * Lets one finger move the image and two fingers zoom it. Each move rebuilds the matrix from
 * savedMatrix, the state when the gesture began, so changes do not pile up from event to event.
 */
private void onShowImage(ImageView imge) {
    imge.setOnTouchListener(new View.OnTouchListener() {
        Matrix matrix = new Matrix();
        Matrix savedMatrix = new Matrix();
        int mode = 0;
        float midX, midY, oldDist, startX, startY;

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            switch (e.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mode = 1;
                    startX = e.getX();
                    startY = e.getY();
                    savedMatrix.set(matrix);
                    break;

                // The second finger switches to zoom mode. It stores their distance and midpoint
                // as the reference for scaling.
                case MotionEvent.ACTION_POINTER_DOWN:
                    mode = 2;
                    oldDist = spacing(e);
                    midX = (e.getX(0) + e.getX(1)) / 2;
                    midY = (e.getY(0) + e.getY(1)) / 2;
                    savedMatrix.set(matrix);
                    break;

                case MotionEvent.ACTION_UP:
                // Lifting any finger ends the gesture. Panning resumes only after a new
                // first-finger down.
                case MotionEvent.ACTION_POINTER_UP:
                    mode = 0;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (mode == 1) {
                        matrix.set(savedMatrix);
                        matrix.postTranslate(e.getX() - startX, e.getY() - startY);
                    } else if (mode == 2) {
                        // Scale is the current finger distance over the starting one. For example,
                        // 150 px now against 100 px at start zooms 1.5 times around the stored
                        // midpoint.
                        float scale = spacing(e) / oldDist;
                        matrix.set(savedMatrix);
                        matrix.postScale(scale, scale, midX, midY);
                    }
                    break;
            }
            imge.setImageMatrix(matrix);
            return true;
        }

        // Reads pointers 0 and 1, so it is only called while two fingers are down.
        private float spacing(MotionEvent e) {
            float x = e.getX(0) - e.getX(1);
            float y = e.getY(0) - e.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        }
    });
}

/**
 * Puts back every choice row that updateQuestion removed for the previous question and clears its
 * flag. Each call to updateQuestion needs this first, or rows removed earlier stay gone.
 */
public void updateGroupeView() {
    if (mb6 == 1) {
        mRadioGroup.addView(mL6);
        mb6 = 0;
    }
    if (mb7 == 1) {
        mRadioGroup.addView(mL7);
        mb7 = 0;
    }
    if (mb8 == 1) {
        mRadioGroup.addView(mL8);
        mb8 = 0;
    }
    if (mb9 == 1) {
        mRadioGroup.addView(mL9);
        mb9 = 0;
    }
    if (mb10 == 1) {
        mRadioGroup.addView(mL10);
        mb10 = 0;
    }
    if (mb11 == 1) {
        mRadioGroup.addView(mL11);
        mb11 = 0;
    }

    if (mb12 == 1) {
        mRadioGroup.addView(mL12);
        mb12 = 0;
    }

}

public void onPrev(View view) {
    // mQuestionNumber is one past the shown question, so subtracting 2 goes back one. For example,
    // showing index 2 gives 3 - 2 = 1, and updateQuestion shows index 1. On the first question a
    // toast is shown.
    if (mQuestionNumber > 1) {
        mQuestionNumber = mQuestionNumber - 2;
        updateGroupeView();
        updateQuestion();
    } else {
        Toast.makeText(this, StringDecoder.decode(-7503149654180187077L), Toast.LENGTH_SHORT).show();
    }
}
public void onNext(View view) {
    if (mQuestionNumber < mQuestionLibraryy.size()) {
        // Moving forward marks an untouched question (0) as seen (1). Answered or marked statuses
        // stay as they are.
        if ((mQuestionLibraryy.get((mQuestionNumber) - 1).status == 0)) {
            mQuestionLibraryy.get(mQuestionNumber - 1).status = 1;
            status.set((mQuestionNumber - 1), 1);
        }
        updateGroupeView();
        updateQuestion();
    } else {
        if ((mQuestionLibraryy.get((mQuestionNumber) - 1).status == 0)) {
            mQuestionLibraryy.get(mQuestionNumber - 1).status = 1;
            status.set((mQuestionNumber - 1), 1);
        }
        Toast.makeText(this, StringDecoder.decode(-7503149538216070085L), Toast.LENGTH_SHORT).show();
    }
}

/**
 * Attaches a live listener to the shown question's comments. On each snapshot it rebuilds the list
 * with replies placed under their parents, builds a new adapter, toggles the empty view and
 * registers this activity for reply, like and delete callbacks.
 */
final void getCommentsAndSort(ListView listView) {
        final List<Commentaire> commentaires = new ArrayList<>();
        final FirebaseFirestore db = FirebaseFirestore.getInstance();
        final String module = mQuestionLibraryy.get(mQuestionNumber - 1).module;
        final String questionId = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
        final CollectionReference commentaireCollection = FirestorePaths.queryDocument(-7503154992824536005L,db,module, questionId);

        if (commentsRegistration != null) commentsRegistration.remove();
        commentsRegistration = commentaireCollection.orderBy(StringDecoder.decode(-7503155057249045445L), Query.Direction.ASCENDING)
                .addSnapshotListener(new RepliesLoader(module, questionId, commentaires) {
                    @Override
                    public void onEvent(QuerySnapshot snapshots, FirebaseFirestoreException e) {
                        // On a listener error the list keeps what it last showed.
                        if (e != null) {
                            return;
                        }
                        commentaires.clear();
                        for (QueryDocumentSnapshot document : snapshots) {
                            Commentaire commentaire = document.toObject(Commentaire.class);
                            commentaires.add(commentaire);
                        }

                        sortComments(commentaires);

                        adapter = new CommentaireAdapter(Quiz_PlayList.this, commentaires);
                        listView.setAdapter(adapter);
                        LinearLayout emptyLayout = customDialog.findViewById(R.id.empty);

                        if (listView.getAdapter().getCount() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();

                        adapter.setOnReplyClickListener(Quiz_PlayList.this);
                        adapter.setLikeClickListener(Quiz_PlayList.this);
                        adapter.setOnDeleteClickListener(new ReplyDeleteListener(this));

                    }
                });
        // Dismissing the dialog ends the live listener, so a closed dialog receives no updates.
        customDialog.setOnDismissListener(dialogInterface -> commentsRegistration.remove());
    }
    /**
     * Sorts all comments by date, then rebuilds the list depth-first so each top-level comment is
     * followed by its replies. For example, A, B top-level, r1 replying to A and r2 replying to r1
     * gives A, r1, r2, B. A reply whose parent is missing is left out, and every date must be
     * non-null.
     */
    private void sortComments(List<Commentaire> comments) {
        List<Commentaire> sortedComments = new ArrayList<>();
        Collections.sort(comments, new Comparator<Commentaire>() {
            @Override
            public int compare(Commentaire c1, Commentaire c2) {
                return c1.getDate().compareTo(c2.getDate());
            }
        });
        for (Commentaire comment : comments) {
            if (comment.getCommentaireParentId() == null) {
                sortedComments.add(comment);
                addRepliesToSortedComments(comment.getCommenteID(), comments, sortedComments);
            }
        }
        comments.clear();
        comments.addAll(sortedComments);
    }
    /**
     * Scans the whole list at each level, adding direct replies of parentId in date order and
     * recursing into each one.
     */
    private void addRepliesToSortedComments(String parentId, List<Commentaire> comments, List<Commentaire> sortedComments) {
        for (Commentaire comment : comments) {
            if (parentId != null && parentId.equals(comment.getCommentaireParentId())) {
                sortedComments.add(comment);
                addRepliesToSortedComments(comment.getCommenteID(), comments, sortedComments);
            }
        }
    }

    @Override
public void onReplyClick(String parentId, String parentAuthorName, String parentAuthorToken, String parentAuthorId) {

        EditText commentayire = customDialog.findViewById(R.id.editTextCommentaire);
        ListView listView = customDialog.findViewById(R.id.listViewCommentaires);

    // Prefills the field with a highlighted prefix quoting the author. The whole field is sent,
    // prefix included. The send button is rebound to post replies and keeps doing so until the
    // dialog is built again.
    String replyMessage = StringDecoder.decode(-7503154378644212677L) + parentAuthorName + StringDecoder.decode(-7503154387234147269L);
    SpannableString spannableString = new SpannableString(replyMessage);
    int startIndex = 0;
    int endIndex = replyMessage.length();
    int backgroundColor = ContextCompat.getColor(this, R.color.com_facebook_button_background_color_selected);
    spannableString.setSpan(new BackgroundColorSpan(backgroundColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    commentayire.setText(spannableString);
    commentayire.setSelection(spannableString.length());
    commentayire.requestFocus();
    // Forces the soft keyboard open so the user can type the reply at once.
    InputMethodManager imm = (InputMethodManager) getSystemService(StringDecoder.decode(-7503154395824081861L));
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    ImageButton sendCommentaire = customDialog.findViewById(R.id.buttonCommenter);
    sendCommentaire.setOnClickListener(new CommentClickListener(parentAuthorToken, parentAuthorId, commentayire, listView) {
        @Override
        public void onClick(View v) {
            if (isConnectedToInternet()){
            String commentText = commentayire.getText().toString();
                String user = FirebaseAuth.getInstance().getCurrentUser().getUid();
                getToken();
                // Unlike a top-level comment, the reply carries the parent id and a true flag.
                // sortComments uses the parent id to place it.
                Commentaire commentaire = new Commentaire(commentText,FirestoreRepository.currentUser.name,parentId,true,user,null,0,token);

            FirebaseFirestore firestoreDb = FirebaseFirestore.getInstance();
            final String moduleCopy = mQuestionLibraryy.get(mQuestionNumber - 1).module;
            final String questionPlayListIDCopy = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();

            CollectionReference commentListRef = FirestorePaths.queryDocument(-7503140802252590021L, firestoreDb, moduleCopy, questionPlayListIDCopy);
            commentListRef.add(commentaire).addOnSuccessListener(new PostListener(user, moduleCopy, questionPlayListIDCopy) {
                @Override
                public void onSuccess(DocumentReference documentReference) {
                    // After the add succeeds, the document's id is written into one of its fields.
                    documentReference.update(StringDecoder.decode(-7503140755007949765L),documentReference.getId()).addOnSuccessListener(new PostCommentSuccessListener(this))
                            .addOnFailureListener(new NoOpFailureListener(this));
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                }
            });
                // The notification read starts right after add is issued, without waiting for it.
                // NotifyCommentersListener gets the replied comment's author id and token along
                // with the sender's id.
                commentListRef.get().addOnSuccessListener(new NotifyCommentersListener(this,parentAuthorId,user,parentAuthorToken,moduleCopy, questionPlayListIDCopy)).addOnFailureListener(ListFailureDispatcher.ERROR_8);

            }else {
                Toast.makeText(Quiz_PlayList.this, StringDecoder.decode(-7503140866677099461L), Toast.LENGTH_SHORT).show();
            }
        }
    });


}

/**
 * One-off read of the comments under keyModule and key. For each top-level comment it fetches a
 * dated sub-collection and hands the growing list to CommentsLoadListener.
 */
final void chargerEtAfficherCommentairesExistant00(ListView listView) {
    final FirebaseFirestore db = FirebaseFirestore.getInstance();
    final String module = mQuestionLibraryy.get(mQuestionNumber - 1).module;
    final String questionId = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
    final CollectionReference commentairesDocRef = db.collection(StringDecoder.decode(-7503154451658656709L))
            .document(keyModule).collection(key);

    commentairesDocRef.orderBy(StringDecoder.decode(-7503154516083166149L), Query.Direction.ASCENDING)
            .get()
            .addOnSuccessListener(new CommentsLoader(listView, module, questionId) {
                @Override
                public void onSuccess(QuerySnapshot commentSnapshots) {
                    List<Commentaire> commentaires = new ArrayList<>();

                    for (QueryDocumentSnapshot documentSnapshot : commentSnapshots) {
                        Commentaire commentaire = documentSnapshot.toObject(Commentaire.class);
                        commentaires.add(commentaire);

                        commentairesDocRef.document(documentSnapshot.getId()).collection(StringDecoder.decode(-7503141944713890757L))
                                .orderBy(StringDecoder.decode(-7503141979073629125L), Query.Direction.ASCENDING)
                                .get()
                                .addOnSuccessListener(new CommentsLoadListener(this, commentaires));
                    }
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(Quiz_PlayList.this, StringDecoder.decode(-7503141687015852997L), Toast.LENGTH_SHORT).show();
                }
            });
}

/**
 * Same one-off read as the method above, but for the module and question id it is given. It shows
 * a decoded loading text in the counter first, and CommentCountLoadListener gets the results.
 */
final void chargerEtAfficherCommentairesExistant0053(String module, String questionId) {

    // Set the initial text for the TextView while loading
    ((TextView) findViewById(R.id.texte_nombre_commentaires)).setText(StringDecoder.decode(-7503154687881857989L));

    // Get a reference to the collection of comments
    final CollectionReference commentairesDocRef = FirestorePaths.queryDocument(-7503154752306367429L, FirebaseFirestore.getInstance(), module, questionId);

    commentairesDocRef.orderBy(StringDecoder.decode(-7503154816730876869L), Query.Direction.ASCENDING)
            .get()

            .addOnSuccessListener(new CommentCountLoader() {
                @Override
                public void onSuccess(QuerySnapshot commentSnapshots) {
                    List<Commentaire> commentaires = new ArrayList<>();

                    for (QueryDocumentSnapshot documentSnapshot : commentSnapshots) {
                        Commentaire commentaire = documentSnapshot.toObject(Commentaire.class);
                        commentaires.add(commentaire);

                        commentairesDocRef.document(documentSnapshot.getId()).collection(StringDecoder.decode(-7503142365620685765L))
                                .orderBy(StringDecoder.decode(-7503142399980424133L), Query.Direction.ASCENDING)
                                .get()
                                .addOnSuccessListener(new CommentCountLoadListener(this, commentaires));
                    }
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(Quiz_PlayList.this, StringDecoder.decode(-7503142000548465605L), Toast.LENGTH_SHORT).show();
                }
            });

}
   /**
    * Reads keyModule and key, so updateQuestion must set them before calling this. Each call
    * replaces the previous live listener.
    */
   final void chargerEtAfficherCommentairesExistant0052() {
        // Set the initial text for the TextView while loading
        TextView TextComment = findViewById(R.id.texte_nombre_commentaires);
        TextComment.setText(StringDecoder.decode(-7503154537558002629L));

        // Get a reference to the collection of comments
        CollectionReference commentairesDocRef = FirebaseFirestore.getInstance().collection(StringDecoder.decode(-7503154601982512069L))
                .document(keyModule).collection(key);
        if (commentCountRegistration != null) commentCountRegistration.remove();
        // DataCallback receives every change with the collection and the counter view. Keeping the
        // registration lets the next question remove this listener.
        commentCountRegistration = commentairesDocRef.orderBy(StringDecoder.decode(-7503154666407021509L), Query.Direction.ASCENDING).addSnapshotListener(new DataCallback(this, commentairesDocRef, TextComment));
    }

    /**
     * Writes the number followed by a decoded suffix, for example 7 and the suffix.
     */
    final void mettreAJourIcôneCommentairesss(int nombreCommentaires) {
        String count = String.valueOf(nombreCommentaires);
        ((TextView) findViewById(R.id.texte_nombre_commentaires))
                .setText(new StringBuilder().append(count).append(StringDecoder.decode(-7503154318514670533L)).toString());
    }

    /**
     * Deletes one comment. On success UserUpdateListener gets the parent and root ids and the
     * collection, so replies can be removed after it.
     */
    final void deleteCommentAndReplies(String commentId, String parentId, String module, String questionId, String rootCommentId) {
        CollectionReference commentListRef = FirestorePaths.queryDocument(-7503154928400026565L, FirebaseFirestore.getInstance(), module, questionId);
        commentListRef.document(commentId).delete()
                .addOnSuccessListener(new UserUpdateListener(parentId, rootCommentId, commentListRef, commentId, 3))
                .addOnFailureListener(FailureDispatcher.ERROR_6);
    }

/**
 * Follows one report-count document of the question. The card shows the count when the document
 * has the field and hides when the document is missing. A document without the field leaves the
 * card as it was.
 */
private void signaleListner(String module,String questionID){
    final CollectionReference commentaireCollection = FirestorePaths.queryDocument(-7503155297767214021L, FirebaseFirestore.getInstance(), module, questionID);
    if (signaleRegistration != null) signaleRegistration.remove();
    signaleRegistration = commentaireCollection.document(StringDecoder.decode(-7503155345011854277L)).addSnapshotListener(new EventListener<DocumentSnapshot>() {
        @Override
        public void onEvent(DocumentSnapshot documentSnapshot, FirebaseFirestoreException e) {
            if (e != null) {
                return;
            }
            FrameLayout cardNombreSignale = findViewById(R.id.cardNbSignqle);
            TextView signalementTextView = findViewById(R.id.textViewSignale);

            if (documentSnapshot != null && documentSnapshot.exists()) {
                Long nombreSignalement = documentSnapshot.getLong(StringDecoder.decode(-7503142975506041797L));
                if (nombreSignalement != null) {
                    cardNombreSignale.setVisibility(View.VISIBLE);
                    signalementTextView.setText(String.valueOf(nombreSignalement));
                }
            } else {
                cardNombreSignale.setVisibility(View.GONE);
            }


        }
    });
}


/**
 * True only when an active network exists and reports connected. With no active network the result
 * is false.
 */
private boolean isConnectedToInternet() {

    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(StringDecoder.decode(-7503159115993140165L));
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    return networkInfo != null && networkInfo.isConnected();
}
/**
 * Called with the spinner list as the first argument and the plain names as the second. Each
 * name's live count replaces the label at the same index with name, decoded text, count and
 * decoded text. The spinner's adapter holds that same list.
 */
private void getNombreSignalementss(ArrayList<String> reasons,ArrayList<String> choices) {


    FirebaseFirestore firestoreDb = FirebaseFirestore.getInstance();
    final String Module = mQuestionLibraryy.get(mQuestionNumber - 1).module;
    final String questionPlayListID = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
    for (String choise : choices) {
        firestoreDb.collection(StringDecoder.decode(-7503155379371592645L)).document(Module).collection(questionPlayListID).document(choise)
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(DocumentSnapshot documentSnapshot, FirebaseFirestoreException e) {
                        if (e == null && documentSnapshot != null && documentSnapshot.exists()) {
                            Long nombreSignalement = documentSnapshot.getLong(choise);
                            if (nombreSignalement != null) {
                                int index = choices.indexOf(choise);
                                reasons.set(index, choise + StringDecoder.decode(-7503143009865780165L) + nombreSignalement + StringDecoder.decode(-7503143022750682053L));
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(Quiz_PlayList.this, android.R.layout.simple_spinner_item, reasons);
                            }
                        }
                    }
                });

    }
}



    /**
     * Runs only when the earlier get succeeded; otherwise the failure listener gets the task's
     * exception. In the transaction it updates the rating entry for questionId, or adds one, and
     * writes the whole document back.
     */
    private static void applyRatingUpdate(String questionId, double averageRating, DocumentReference question, OnSuccessListener<Void> OnSuccessListener, OnFailureListener OnFailureListener, Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            // Read, counted and written in one transaction: if another rating lands in between,
            // Firestore runs this again on the fresh document.
            g_store.runTransaction(new Transaction.Function<Void>() {
                @Override
                public Void apply(Transaction transaction) throws FirebaseFirestoreException {
            DocumentSnapshot documentSnapshot = transaction.get(question);
            HashMap<String, Object> data = new HashMap<>();
            // existingData starts as data, so when the document is missing, the map written is
            // data holding the new entry.
            Map<String, Object> existingData = data;
            if (documentSnapshot != null && documentSnapshot.exists()) {
                existingData = documentSnapshot.getData();
                if (existingData.containsKey(questionId)) {
                    // The stored entry must be a map. updateQuestionRating changes it in place, so
                    // the set below writes the change.
                    Map<String, Object> question_ratings = (Map<String, Object>) existingData.get(questionId);
                    updateQuestionRating(question_ratings, averageRating);
                } else {
                    Map<String, Object> question_ratings = createQuestionRating(averageRating);
                    existingData.put(questionId, question_ratings);
                }
            } else {
                Map<String, Object> question_ratings = createQuestionRating(averageRating);
                data.put(questionId, question_ratings);
            }
            // set without merge replaces the document with this map. The map holds every field
            // read above, so only the changed entry differs.
            transaction.set(question, existingData);
            return null;
                }
            }).addOnSuccessListener(OnSuccessListener).addOnFailureListener(OnFailureListener);

        } else {
            OnFailureListener.onFailure(task.getException());
        }

    }
  /**
   * Entry for a first rating. In each branch the putIntAndGet call gets one, and exactly one other
   * counter argument gets one. The thresholds match updateQuestionRating: 4.5 and up, 3.5, 2.5,
   * 1.5, and 0.5. The average itself goes under the branch's decoded key.
   */
  private static Map<String, Object> createQuestionRating(double averageRating) {
        HashMap<String, Object> question_ratings = new HashMap<>();
        Integer one = 1;
        Integer zero = 0;
        long averageKey;
        if (averageRating >= 4.5) {
            MapRatingFiller.putRatingAndCounts(averageRating, question_ratings, MapIntPutter.putIntAndGet(-7503156831070538693L, question_ratings, one, -7503156878315178949L),
                    -7503156916969884613L, one, -7503156981394394053L, zero);
            KeyedCounts.putCounts(-7503157045818903493L, question_ratings, zero, -7503157114538380229L, zero, -7503157174667922373L, zero);
            averageKey = -7503157230502497221L;
        } else if (averageRating >= 3.5) {
            MapRatingFiller.putRatingAndCounts(averageRating, question_ratings, MapIntPutter.putIntAndGet(-7503157273452170181L, question_ratings, one, -7503157320696810437L),
                    -7503157359351516101L, zero, -7503157423776025541L, one);
            KeyedCounts.putCounts(-7503157488200534981L, question_ratings, zero, -7503157556920011717L, zero, -7503157617049553861L, zero);
            averageKey = -7503157672884128709L;
        } else if (averageRating >= 2.5) {
            MapRatingFiller.putRatingAndCounts(averageRating, question_ratings, MapIntPutter.putIntAndGet(-7503157715833801669L, question_ratings, one, -7503157763078441925L),
                    -7503157801733147589L, zero, -7503157866157657029L, zero);
            KeyedCounts.putCounts(-7503157930582166469L, question_ratings, one, -7503157999301643205L, zero, -7503158059431185349L, zero);
            averageKey = -7503158115265760197L;
        } else if (averageRating >= 1.5) {
            MapRatingFiller.putRatingAndCounts(averageRating, question_ratings, MapIntPutter.putIntAndGet(-7503158158215433157L, question_ratings, one, -7503158205460073413L),
                    -7503158244114779077L, zero, -7503158308539288517L, zero);
            KeyedCounts.putCounts(-7503158372963797957L, question_ratings, zero, -7503158441683274693L, one, -7503158501812816837L, zero);
            averageKey = -7503158557647391685L;
        } else {
            // A value below 0.5 returns an empty map, so the question gets an entry without
            // counters. Callers skip 0, and the bar steps by 0.5, so the lowest value sent is 0.5.
            if (!(averageRating >= 0.5)) {
                return question_ratings;
            }
            MapRatingFiller.putRatingAndCounts(averageRating, question_ratings, MapIntPutter.putIntAndGet(-7503158600597064645L, question_ratings, one, -7503158647841704901L),
                    -7503158686496410565L, zero, -7503158750920920005L, zero);
            KeyedCounts.putCounts(-7503158815345429445L, question_ratings, zero, -7503158884064906181L, zero, -7503158944194448325L, one);
            averageKey = -7503159000029023173L;
        }
        question_ratings.put(StringDecoder.decode(averageKey), averageRating);
        return question_ratings;
    }
    /**
     * Adds one rating to a stored entry. Missing counters count as 0, counts are read as Long and
     * the sum as Double. For example, 3 ratings summing 12.0 plus 4.5 gives 4 ratings, a sum of
     * 16.5, an average of 4.125, and one more in the top bucket.
     */
    private static void updateQuestionRating(Map<String, Object> question_ratings, double averageRating) {
        Long totalRatingsValue = (Long) question_ratings.get(StringDecoder.decode(-7503155989256948677L));
        int totalRatings = totalRatingsValue != null ? totalRatingsValue.intValue() : 0;
        Long rating5Value = (Long) question_ratings.get(StringDecoder.decode(-7503156036501588933L));
        int rating5 = rating5Value != null ? rating5Value.intValue() : 0;
        Long rating4Value = (Long) question_ratings.get(StringDecoder.decode(-7503156100926098373L));
        int rating4 = rating4Value != null ? rating4Value.intValue() : 0;
        Long rating3Value = (Long) question_ratings.get(StringDecoder.decode(-7503156165350607813L));
        int rating3 = rating3Value != null ? rating3Value.intValue() : 0;
        Long rating2Value = (Long) question_ratings.get(StringDecoder.decode(-7503156234070084549L));
        int rating2 = rating2Value != null ? rating2Value.intValue() : 0;
        Long rating1Value = (Long) question_ratings.get(StringDecoder.decode(-7503156294199626693L));
        int rating1 = rating1Value != null ? rating1Value.intValue() : 0;
        Double totalSumValue = (Double) question_ratings.get(StringDecoder.decode(-7503156350034201541L));
        double totalSum = totalSumValue != null ? totalSumValue.doubleValue() : 0.0;
        int newtotalRating = totalRatings + 1;
        double newTotalSum = totalSum + averageRating;
        if (averageRating >= 4.5) rating5++;
        else if (averageRating >= 3.5) rating4++;
        else if (averageRating >= 2.5) rating3++;
        else if (averageRating >= 1.5) rating2++;
        else if (averageRating >= 0.5) rating1++;
        // The nested StringMaps calls store the counters under decoded keys. Each outer put stores
        // a value under the key its inner call returns: the new sum, then the average, newTotalSum
        // / newtotalRating.
        question_ratings.put(StringMaps.putAndGetKey(newtotalRating, question_ratings, StringDecoder.decode(-7503156388688907205L), -7503156435933547461L), newTotalSum);
        question_ratings.put(StringMaps.putAndGetKey(rating1, question_ratings, StringMaps.putAndGetKey(rating2, question_ratings, StringMaps.putAndGetKey(rating3, question_ratings, StringMaps.putAndGetKey(rating4, question_ratings, StringMaps.putAndGetKey(rating5, question_ratings, StringDecoder.decode(-7503156474588253125L), -7503156539012762565L), -7503156603437272005L), -7503156672156748741L), -7503156732286290885L), -7503156788120865733L), newTotalSum / newtotalRating);
    }


    /**
     * Adds a NotificationModel to a decoded sub-collection of docId's document. On success
     * MultiTargetHandler gets the store and docId.
     */
    public final void addNotification(String docId, String titre, String body, String userId, String commentaireId) {
        FirebaseFirestore snapshot = FirebaseFirestore.getInstance();
        NotificationModel notificationModel = new NotificationModel(titre,body,userId,commentaireId,null);
        DocumentRefs.document(-7503155078723881925L, snapshot, docId).collection(StringDecoder.decode(-7503155104493685701L)).add(notificationModel)
                .addOnSuccessListener(new MultiTargetHandler(snapshot,docId,3)).addOnFailureListener(ScreenFailureHandler.playlistLoadFailure);
    }
   /**
    * Fetches docId's notifications and passes the result to QueryCallbackHandler.
    */
   public final void suppNotification(String docId) {
        FirebaseFirestore db =  FirebaseFirestore.getInstance();
        FirestoreFetcher.fetchDocument( -7503155190393031621L, DocumentRefs.document( -7503155164623227845L, db,docId)).addOnSuccessListener(new QueryCallbackHandler(db,docId,3));
    }

    /**
     * Draws the content view into a bitmap of its size, which must be nonzero, so the view has to
     * be laid out. The background is set white first because JPEG has no alpha, so transparent
     * areas would not stay transparent.
     */
    private void captureAndShareScreenshot() {
        View view = getWindow().getDecorView().findViewById(android.R.id.content);
        view.setBackgroundColor(Color.WHITE);
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 90;
        saveBitmapAndShare(bitmap, format, quality);
    }
    /**
     * Writes the image to a fixed file in the cache directory, replacing the previous one. It
     * builds a FileProvider URI, whose authority must match a provider the app declares. A write
     * error is only printed.
     */
    private void saveBitmapAndShare(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        File cacheDir = getCacheDir();
        File imageFile = new File(cacheDir, StringDecoder.decode(-7503155426616232901L));
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            bitmap.compress(format, quality, fos);
            Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), StringDecoder.decode(-7503155495335709637L), imageFile);
            showCombinedShareDialog(imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void shareImage(Uri imageUri) {
        Intent shareIntent = new Intent(StringDecoder.decode(-7503155628479695813L));
        shareIntent.putExtra(StringDecoder.decode(-7503155744443812805L), imageUri);
        shareIntent.setType(StringDecoder.decode(-7503155864702897093L));
        startActivity(Intent.createChooser(shareIntent, StringDecoder.decode(-7503155899062635461L)));
    }

    /**
     * Bottom sheet with two targets: the system share sheet for the image, or a community post,
     * which closes the sheet first.
     */
    private void showCombinedShareDialog(Uri imageUri) {
        BottomSheetDialog shareDialog = new BottomSheetDialog(this);
        shareDialog.setContentView(R.layout.custom_share_layout);
        shareDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout systemShare = shareDialog.findViewById(R.id.System);
        LinearLayout communityShare = shareDialog.findViewById(R.id.Community);
        Button cancelButton = shareDialog.findViewById(R.id.annulerD);
        cancelButton.setOnClickListener(view -> shareDialog.dismiss());
        systemShare.setOnClickListener(view -> shareImage(imageUri));
        communityShare.setOnClickListener(view -> {
            showCommunityDialog();
            shareDialog.dismiss();
        });
        shareDialog.show();
    }

    Dialog communityDialog;
    /**
     * Posts a community question for the shown question. After the add it writes the new
     * document's id into it and copies the same text as a top-level comment under the question. A
     * failed add closes the dialog.
     */
    private void showCommunityDialog() {
        communityDialog = new Dialog(Quiz_PlayList.this);
        communityDialog.setContentView(R.layout.bottom_sheet_add_community_question);
        communityDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText questionEditText = communityDialog.findViewById(R.id.questionEditText);
        Button submitQuestionButton = communityDialog.findViewById(R.id.submitQuestionButton);
        Button cancelButton = communityDialog.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(view -> {
            communityDialog.dismiss();
        });
        submitQuestionButton.setOnClickListener(v -> {
            String questionText = questionEditText.getText().toString();
            if (!questionText.isEmpty()) {
                String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                String module = mQuestionLibraryy.get((mQuestionNumber - 1)).module;
                String questionPlayListID = mQuestionLibraryy.get((mQuestionNumber - 1)).id.toString();
                String spe = mQuestionLibraryy.get((mQuestionNumber - 1)).topic;
                getToken();
                Community question = new Community(module,questionPlayListID,spe,questionText,FirestoreRepository.currentUser.name,userId,token,null);
                FirebaseFirestore.getInstance().collection(StringDecoder.decode(-7503144736442633157L)).add(question).addOnSuccessListener(new CommunityPostListener(module, questionPlayListID) {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        documentReference.update(StringDecoder.decode(-7503144620478516165L),documentReference.getId()).addOnSuccessListener(new ReportSuccessListener(this))
                                .addOnFailureListener(new SilentFailureListener(this));
                        Commentaire commentaire = new Commentaire(questionText,FirestoreRepository.currentUser.name,null,false,userId,null,0,token);

                        FirebaseFirestore.getInstance().collection(StringDecoder.decode(-7503144672018123717L)).document(module).collection(questionPlayListID)
                                .add(commentaire).addOnSuccessListener(new UserDocumentListener(this));
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        communityDialog.dismiss();
                    }
                });
            }

        });
        communityDialog.show();
    }
    /**
     * FieldValue.increment with merge creates the counter document if needed and adds one without
     * reading it first. On success the report listener is attached again so the card picks up the
     * document.
     */
    private void updateSignale(String nomeSignalement) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String module = mQuestionLibraryy.get((mQuestionNumber - 1)).module;
        String questionPlayListID = mQuestionLibraryy.get((mQuestionNumber - 1)).id.toString();
        CollectionReference commentaireDocRef = FirestorePaths.queryDocument(-7503155250522573765L, db, module, questionPlayListID);

        Map<String, Object> signale = new HashMap<>();
        signale.put(nomeSignalement, FieldValue.increment(1L));

        commentaireDocRef.document(nomeSignalement).set(signale, SetOptions.merge())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        signaleListner(module,questionPlayListID);
                    }
                })

                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                });
    }
    /**
     * Counts statuses 0, 1, 5 and 2 and writes each count to the user's playlist document; marked
     * questions (3) are not counted. For example, [2, 2, 5, 1, 3] writes 0, 1, 2 and 1.
     */
    private void update(){
        int pos_currNot = Collections.frequency(status, 0);
        int pos_noRep = Collections.frequency(status, 1);
        int pos_noBon = Collections.frequency(status, 5);
        int pos_bon = Collections.frequency(status, 2);
        updatePlayListPosition(listId, StringDecoder.decode(-7503153498175916997L), pos_currNot);
        updatePlayListPosition(listId, StringDecoder.decode(-7503153511060818885L), pos_noRep);
        updatePlayListPosition(listId, StringDecoder.decode(-7503153523945720773L), pos_bon);
        updatePlayListPosition(listId, StringDecoder.decode(-7503153536830622661L), pos_noBon);

    }
    /**
     * update on a missing document fails, and no listener is attached, so the failure passes
     * silently. g_store is created on first use.
     */
    private void updatePlayListPosition(String listId, String position, int progress) {
        if(g_store ==null) {
            g_store = FirebaseFirestore.getInstance();
        }
        g_store.collection(StringDecoder.decode(-7503159042978696133L)).document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection(StringDecoder.decode(-7503159068748499909L)).document(listId).update(position, progress);
    }

    /**
     * Asynchronous. The token field changes only when the task succeeds with a non-null value.
     */
    private void getToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    token = task.getResult();
                }
            }
        });
    }

    /**
     * Creates g_store if needed, reads the decoded document for questionId, and hands the result
     * to RatingUpdateTask with the rating and both listeners.
     */
    public static void NewUpdateRating(String questionId, String playListId, double newFeedback, OnSuccessListener<Void> OnSuccessListener, OnFailureListener OnFailureListener) {
        if (g_store == null) {
            g_store = FirebaseFirestore.getInstance();
        }
        DocumentReference questionRef = DocumentRefs.document(-7503155950602243013L, g_store, questionId);
        questionRef.get().addOnCompleteListener(new RatingUpdateTask(playListId, newFeedback, questionRef, OnSuccessListener, OnFailureListener,3));
    }

    /**
     * These public static methods forward to private ones in this class, so listener classes can
     * reach them by name.
     */
    public static void deleteRepliesForComment(CollectionReference commentListRef, QuerySnapshot replySnapshots) {
        deleteReplies(commentListRef, replySnapshots);
    }

    public static void ignoreReplyDeleteFailure(Exception exception) {
        ignoreRepliesFetchFailure(exception);
    }

    public static void onNotificationAdded(Void aVoid) {
        noopNotificationAdded(aVoid);
    }

    public static void saveNotificationId(FirebaseFirestore mStore, String docId, DocumentReference notificationRef) {
        saveNotificationRef(mStore, docId, notificationRef);
    }

    public static void removeNotifications(QuerySnapshot querySnapshot) {
        removeAllNotifications(querySnapshot);
    }

    public static int compareByDate(Commentaire comment1, Commentaire comment2) {
        return compareCommentsByDate(comment1, comment2);
    }

    public static void onCommentDeleted(Void aVoid) {
        noopCommentDeleted(aVoid);
    }

    public static void onNotificationsCounted(FirebaseFirestore firestore, String docId, QuerySnapshot querySnapshot) {
        removeOldNotifications(firestore, docId, querySnapshot);
    }

    public static void deleteTopLevelComment(String parentId, String rootCommentId, CollectionReference commentListRef, String commentId, Void aVoid) {
        deleteRepliesOf(parentId, rootCommentId, commentListRef, commentId, aVoid);
    }

    public static void loadCommentsIntoView(Quiz_PlayList activity, List commentaires, TextView countView, QuerySnapshot replySnapshots) {
        activity.countComments(commentaires, countView, replySnapshots);
    }

    public static void ignoreDeleteFailure(Exception exception) {
        ignoreCommentDeleteFailure(exception);
    }

    public static void onCommentsLoaded(Quiz_PlayList activity, CollectionReference commentListRef, TextView countView, QuerySnapshot snapshots,
            FirebaseFirestoreException error) {
        activity.loadCommentsSnapshot(commentListRef, countView, snapshots, error);
    }

    public static void ignoreNotificationFailure(Exception exception) {
        ignoreNotificationRefFailure(exception);
    }

    public static void onDeleteRepliesFailure(Exception exception) {
        ignoreRepliesDeleteFailure(exception);
    }

    public static void onRatingUpdated(String questionId, double averageRating, DocumentReference question, OnSuccessListener listener,
            OnFailureListener failureListener, Task task) {
        applyRatingUpdate(questionId, averageRating, question, listener, failureListener, task);
    }

    public static void ignoreNotificationError(Exception exception) {
        ignoreNotificationAddFailure(exception);
    }

    private static void ignoreNotificationAddFailure(Exception exception) {
    }

    private static void saveNotificationRef(FirebaseFirestore mStore, String docId, DocumentReference commentDocRef) {
        String notificationId = commentDocRef.getId();
        DocumentRefs.document(-7503159279201897413L, mStore, docId).collection(StringDecoder.decode(-7503159304971701189L)).document(notificationId)
                .update(StringDecoder.decode(-7503159365101243333L), notificationId)
                .addOnSuccessListener(SuccessDispatcher.ON_PLAYLIST_SAVE)
                .addOnFailureListener(ScreenFailureHandler.playlistSaveFailure);
    }

    private static void ignoreNotificationRefFailure(Exception exception) {
    }

    private static void noopNotificationAdded(Void aVoid) {
    }

    private static int compareCommentsByDate(Commentaire comment1, Commentaire comment2) {
        return comment1.getDate().compareTo(comment2.getDate());
    }

    /**
     * Appends the reply documents to the given list, sorts it by date and shows the count. For
     * example, 3 comments plus 2 replies show 5. Because each call appends to the list it is
     * passed, repeated calls with the same list raise the count.
     */
    private void countComments(List commentaires, TextView countView, QuerySnapshot replySnapshots) {
        for (QueryDocumentSnapshot replyDocument : replySnapshots) {
            commentaires.add(replyDocument.toObject(Commentaire.class));
        }
        Collections.sort(commentaires, SortComparator.BY_DATE);
        String countText;
        if (commentaires.isEmpty()) {
            countText = StringDecoder.decode(-7503159747353332677L);
        } else {
            adapter = new CommentaireAdapter(this, commentaires);
            countText = commentaires.size() + StringDecoder.decode(-7503159811777842117L);
        }
        countView.setText(countText);
    }

    /**
     * On error a toast is shown and nothing changes. Otherwise the top-level comments are
     * collected, and each one's dated sub-collection is fetched. Every ResultDispatcher gets the
     * same list and counter view.
     */
    private void loadCommentsSnapshot(CollectionReference commentListRef, TextView countView, QuerySnapshot snapshots,
            FirebaseFirestoreException error) {
        if (error != null) {
            Toast.makeText(this, StringDecoder.decode(-7503159515425098693L), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<Commentaire> commentaires = new ArrayList<>();
        for (QueryDocumentSnapshot document : snapshots) {
            commentaires.add(document.toObject(Commentaire.class));
            commentListRef.document(document.getId()).collection(StringDecoder.decode(-7503159691518757829L))
                    .orderBy(StringDecoder.decode(-7503159725878496197L), Query.Direction.ASCENDING).get()
                    .addOnSuccessListener(new ResultDispatcher(this, commentaires, countView));
        }
    }

    private static void noopCommentDeleted(Void aVoid) {
    }

    private static void ignoreCommentDeleteFailure(Exception exception) {
    }

    /**
     * Deletes each returned document by its id in the collection it is given.
     */
    private static void deleteReplies(CollectionReference commentListDocRef, QuerySnapshot replySnapshots) {
        for (QueryDocumentSnapshot replyDoc : replySnapshots) {
            commentListDocRef.document(replyDoc.getId())
                    .delete()
                    .addOnSuccessListener(QuizSuccessHandler.ON_PLAYLIST_LOAD)
                    .addOnFailureListener(FailureDispatcher.ERROR_6);
        }
    }

    private static void ignoreRepliesFetchFailure(Exception exception) {
    }

    /**
     * Looks up comments that reference commentId only when the deleted comment is top-level
     * (parent null) or a direct child of the root. QuerySuccessHandler gets the result.
     */
    private static void deleteRepliesOf(String parentId, String rootCommentId, CollectionReference commentListRef, String commentId, Void aVoid) {
        if (parentId == null || parentId.equals(rootCommentId)) {
            commentListRef.whereEqualTo(StringDecoder.decode(-7503159429525752773L), commentId).get()
                    .addOnSuccessListener(new QuerySuccessHandler(commentListRef, 3))
                    .addOnFailureListener(FailureDispatcher2.PLAYLIST_FAILURE);
        }
    }

    private static void ignoreRepliesDeleteFailure(Exception exception) {
    }

    private static void removeAllNotifications(QuerySnapshot querySnapshot) {
        for (DocumentSnapshot document : querySnapshot) {
            document.getReference().delete();
        }
    }

    // Keeps the notification list short once it reaches 100 entries
    public static void removeOldNotifications(FirebaseFirestore firestore, String docId, QuerySnapshot querySnapshot) {
        int count = querySnapshot.size();
        if (count >= 100) {
            Query notificationsQuery = DocumentRefs.document(-7503159171827715013L, firestore, docId)
                    .collection(StringDecoder.decode(-7503159197597518789L))
                    .orderBy(StringDecoder.decode(-7503159257727060933L));
            // Selects count minus 49 documents in ascending order of the decoded field, for
            // example 51 of 100 or 71 of 120. That leaves 49 outside the selection, which
            // QuizSuccessHandler.ON_PLAYLIST receives.
            count -= 49;
            notificationsQuery.limit(count).get().addOnSuccessListener(QuizSuccessHandler.ON_PLAYLIST);
        }
    }


    /**
     * Success listener for a new comment's document, from the dialog opened by the comment counter
     * (texte_nombre_commentaires). It names what the follow-up listeners (AnswerSavedListener,
     * IgnoreFailureListener, CommentNotifier, CommentCountLoopListener) read: this activity, the
     * dialog's input field and its comment list.
     */
    public abstract class CommentAddedListener implements OnSuccessListener<DocumentReference> {
        public final Quiz_PlayList activity = Quiz_PlayList.this;
        public final EditText input;
        public final ListView commentList;

        CommentAddedListener(EditText input, ListView commentList) {
            this.input = input;
            this.commentList = commentList;
        }
    }

    /**
     * The same listener for the dialog opened from the comment button (commente); its follow-ups
     * are ResponseSavedListener, SilentFailureListener2, CommentNotifier and QuestionCountListener.
     */
    public abstract class CommentButtonAddedListener extends CommentAddedListener {
        CommentButtonAddedListener(EditText input, ListView commentList) {
            super(input, commentList);
        }
    }

    /**
     * Send button of a reply (set by onReplyClick). ownerToken and ownerId are the token and the
     * user id of the replied comment's author, as CommentaireAdapter passes them; input is
     * the dialog's field and commentList its comment list. NotifyCommentersListener reads owner.
     */
    public abstract class CommentClickListener implements View.OnClickListener {
        public final Quiz_PlayList owner = Quiz_PlayList.this;
        public final String ownerToken;
        public final String ownerId;
        public final EditText input;
        public final ListView commentList;

        CommentClickListener(String ownerToken, String ownerId, EditText input, ListView commentList) {
            this.ownerToken = ownerToken;
            this.ownerId = ownerId;
            this.input = input;
            this.commentList = commentList;
        }

        /**
         * Listener for the reply's new document, read by PostCommentSuccessListener and
         * NoOpFailureListener: the sender's id and the two values the notification carries.
         */
        public abstract class PostListener implements OnSuccessListener<DocumentReference> {
            public final CommentClickListener parent = CommentClickListener.this;
            public final String userId;
            public final String commentId;
            public final String badgeCount;

            /**
             * At its only construction in this file, userId is the sender's uid, commentId the
             * module and badgeCount the question id.
             */
            PostListener(String userId, String commentId, String badgeCount) {
                this.userId = userId;
                this.commentId = commentId;
                this.badgeCount = badgeCount;
            }
        }
    }

    /**
     * Live listener of getCommentsAndSort; ReplyDeleteListener reads the question (targetId is the
     * module, targetKey the question id) and the shown list.
     */
    public abstract class RepliesLoader implements EventListener<QuerySnapshot> {
        public final Quiz_PlayList list = Quiz_PlayList.this;
        public final String targetId;
        public final String targetKey;
        public final List<Commentaire> comments;

        RepliesLoader(String targetId, String targetKey, List<Commentaire> comments) {
            this.targetId = targetId;
            this.targetKey = targetKey;
            this.comments = comments;
        }
    }

    /**
     * Top-level comments query of chargerEtAfficherCommentairesExistant00; CommentsLoadListener
     * and CommentDeleteListener read the list view and the question (module, question id).
     */
    public abstract class CommentsLoader implements OnSuccessListener<QuerySnapshot> {
        public final Quiz_PlayList list = Quiz_PlayList.this;
        public final ListView listView;
        public final String targetId;
        public final String targetKey;

        CommentsLoader(ListView listView, String targetId, String targetKey) {
            this.listView = listView;
            this.targetId = targetId;
            this.targetKey = targetKey;
        }
    }

    /**
     * Top-level comments query of chargerEtAfficherCommentairesExistant0053, read by
     * CommentCountLoadListener.
     */
    public abstract class CommentCountLoader implements OnSuccessListener<QuerySnapshot> {
        public final Quiz_PlayList list = Quiz_PlayList.this;
    }

    /**
     * Listener for the community post's document. targetId and targetKey (module, question id) name
     * the question the post copies its first comment to; ReportSuccessListener,
     * SilentFailureListener and UserDocumentListener read them.
     */
    public abstract class CommunityPostListener implements OnSuccessListener<DocumentReference> {
        public final Quiz_PlayList list = Quiz_PlayList.this;
        public final String targetId;
        public final String targetKey;

        CommunityPostListener(String targetId, String targetKey) {
            this.targetId = targetId;
            this.targetKey = targetKey;
        }
    }
}
