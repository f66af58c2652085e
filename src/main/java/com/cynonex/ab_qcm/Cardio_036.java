/*
 * Runs a multiple-choice quiz screen over a list of QuestionItem objects passed in the starting
 * intent. It shows one question at a time with up to twelve checkbox choices, grades each
 * submission against a per-choice answer key, and keeps a score and a chronometer. The list index
 * mQuestionNumber, the match flags a to l and the row flags mb6 to mb12 are shared state that
 * updateGroupeView, updateQuestion and onClick read and write, in that order, on every move
 * between questions. Around each question it wires Firestore features: threaded comments with
 * replies, likes and notifications, report counters, star ratings kept per module, and playlist
 * membership shown on the heart icon. It also offers text highlighting, pinch zoom on images, and
 * sharing a screenshot through the system chooser or a community post.
 */
package com.cynonex.ab_qcm;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import base.BaseActivity;
import decoding.StringDecoder;
import grid.GridAdapter;
import playlists.PlaylistAdapter;

import com.cynonex.ab_qcm.Community.Community;
import com.cynonex.ab_qcm.Notifications.NotificationModel;
import com.cynonex.ab_qcm.playlist1.modelPlayList1;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.messaging.FirebaseMessaging;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.quiz2.ActionCallback;
import app.quiz2.CheckedState;
import app.quiz2.CommentNotifier;
import app.quiz2.CounterPrefs;
import app.quiz2.DeviceInfo;
import app.quiz2.DocumentRefs;
import app.quiz2.FailureDispatcher;
import app.quiz2.FailureHandler;
import app.quiz2.FailureHandler2;
import app.quiz2.FirestoreFetcher;
import app.quiz2.FirestorePaths;
import app.quiz2.KeyedCounts;
import app.quiz2.LayoutColorSetter;
import app.quiz2.LikeClickListener;
import app.quiz2.MapIntPutter;
import app.quiz2.MapRatingFiller;
import app.quiz2.PreferenceStore;
import app.quiz2.PrefsCounter;
import app.quiz2.QuestionItem;
import app.quiz2.ReplyClickListener;
import app.quiz2.NotifyCommentersListener;
import app.quiz2.ScreenFailureHandler;
import app.quiz2.StringAppender;
import app.quiz2.StringMaps;
import app.quiz2.ToastHelper;
import app.quiz2.VoidSuccessDispatcher;
import app.quiz2.VoidSuccessListener;

/**
 * Implements both adapter callbacks so that getCommentsAndSort can register this activity with
 * every CommentaireAdapter it builds; taps on reply or like in the comment list then arrive in
 * onReplyClick and onLikeClick here.
 */
public class Cardio_036 extends BaseActivity implements  ReplyClickListener,LikeClickListener {
    private TextView  mScoreView;
    private TextView  mCasView;
    private TextView TimerView;
    private TextView  mModule;

    /**
     * Each flag is set to 1 by updateQuestion when it detaches choice row 6 to 12 from mRadioGroup
     * because that choice is null. updateGroupeView reattaches every flagged row and clears its
     * flag, so a flag at 1 means the row is currently out of the group.
     */
    public int mb6,mb7,mb8,mb9,mb10,mb11,mb12 = 0;
    /**
     * One flag per choice, 1 when that choice's checked state agrees with its key entry.
     * updateQuestion zeroes them all and presets to 1 those past the key's length; onClick only
     * ever raises them to 1, so a sum of 12 means full agreement. Example: a five-entry key
     * presets f to l, leaving a to e to be earned by the user.
     */
    public int a,b,c,d,e,f,g,h,i,j,k,l = 0;
    /**
     * Result of the last grading. The OK button of the video dialog reads it, because that dialog
     * records the attempt in place of the answer dialog's own positive button.
     */
    private boolean lastAnswerCorrect;
    public int mScore = 0;
    public String token;
    /**
     * Static and shared by all instances; NewUpdateRating fills it on first use so that the static
     * rating methods can run transactions without needing an activity.
     */
    public static FirebaseFirestore g_store ;
    /**
     * mQuestionNumber is the index of the next question to show: updateQuestion displays that
     * index and then increments it. The question on screen is therefore always at mQuestionNumber
     * - 1, which is why the comment, report, mark and like code all subtract one.
     */
    public int mQuestion =1, mQuestionNumber = 0;
    Dialog communityDialog;
    private Signal signal;
    private ListView testView;
    /**
     * Kept so that each new question removes the previous listener before it adds its own, which
     * leaves at most one comment-count listener and one report listener active at a time.
     */
    private ListenerRegistration commentsRegistration;
    private ListenerRegistration signaleRegistration;
    private  TextView mQuestionView;

    private DrawerLayout drawer;
    private Dialog customDialog;
    private GridView quesListGV;
    private ImageButton drawerCloseB;
    public static final String SaveQuestion = StringDecoder.decode(-7503043916380326853L);
    public static final String SavemQu = StringDecoder.decode(-7503043972214901701L);
    public static final String SaveScore = StringDecoder.decode(-7503044032344443845L);

    /**
     * After onCreate this points to the same list object as mQuestionLibraryy; being static, it
     * stays reachable after this activity finishes.
     */
    public static List<QuestionItem> mQuestionLibrarypip = new ArrayList<>();
    /**
     * Latest comment adapter. getCommentsAndSort replaces it on every snapshot and
     * onCommentListLoaded replaces it too; onLikeClick notifies whichever one is current.
     */
    public CommentaireAdapter adapter;
    private static final int REQUEST_MEDIA_PROJECTION = 1;
    private ImageView playpause, back,markB,markImage,heart, pen;
    private Chronometer simpleChronometer;
    private Dialog progressDialog;
    private Dialog progressDialog1;
    private Dialog progressDialog2;
    private SimpleRatingBar ratingBarr;
    private TextView  average_rating;
    private AlertDialog dialog;
    /**
     * Background color used by the question-text touch handler for highlights; the pen dialog
     * changes it, and it starts as red.
     */
    private int selectedColor = Color.RED;

    private  FirebaseFirestore g_firestore;

    /**
     * 0 while the chronometer runs and 1 while it is paused by the playpause button.
     */
    public int dr = 0;

    /**
     * Elapsed time at the last pause, stored as base minus now, so it is zero or negative; adding
     * it to elapsedRealtime on resume gives a base that shows the same time again.
     */
    public long timeWhenStopped = 0L;

    private TextView dialogText;
    private GridAdapter girdAdapter;


    /**
     * Id and module of the question on screen, set by updateQuestion. The rating, comment-count
     * and playlist code read them; being static, they are shared by every instance of this screen.
     */
    public static String key, keyModule;

    private AdView mAdView;
    private ViewGroup parentView;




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




    private String rb;
    /**
     * mLine1 to mLine12 are the choice rows that updateQuestion and onOk recolor. mL6 to mL12 are
     * the row containers that updateQuestion detaches from mRadioGroup and updateGroupeView
     * reattaches.
     */
    private LinearLayout mLine1,mLine2,mLine3,mLine4,mLine5,mLine6,mLine7,mLine8,mLine9,mLine10,mLine11,mLine12 ;
    private LinearLayout mL1,mL2,mL3,mL4,mL5,mL6,mL7,mL8,mL9,mL10,mL11,mL12;


    private ScrollView scrollView;

    private ImageView right_menu;
    private String mVedioPath, mImagePath;
    /**
     * Values copied out of the current QuestionItem by updateQuestion: the answer key split into
     * one entry per choice. onClick grades against them and onOk colors rows from them.
     */
    private String mAnswer,mAnswer2,mAnswer3,mAnswer4,mAnswer5,mAnswer6,mAnswer7,mAnswer8,mAnswer9,mAnswer10,mAnswer11,mAnswer12;
    /**
     * Explanation text shown in the answer dialog. updateQuestion builds it from the key entries
     * and the question's comment, and onClick may swap it for another text while grading choices 6
     * to 12.
     */
    private String mComentair  ;

    private String mEnoncePath;
    private Button submit;
    /**
     * Question list received from the intent. Each item's status field is changed in place: 1
     * seen, 2 answered right, 3 marked, 5 answered wrong, and 0 as long as none of these has been
     * set.
     */
    private List<QuestionItem> mQuestionLibraryy;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_list_layout);

        Intent intent = getIntent();
        if (intent != null) {
            String selectedOption = intent.getStringExtra(StringDecoder.decode(-7503031692903402437L));
            String titreModule = intent.getStringExtra(StringDecoder.decode(-7503031740148042693L));
            // The question list arrives as a Serializable extra. Without it mQuestionLibraryy
            // stays null and the GridAdapter line below fails, so every caller must pass the list.
            List<QuestionItem> questionLibrary = (List<QuestionItem>) intent.getSerializableExtra(StringDecoder.decode(-7503031774507781061L));

            // Both fields point to one list object, so status changes made through
            // mQuestionLibraryy are seen through the static field as well.
            mQuestionLibraryy = questionLibrary;
            mQuestionLibrarypip=questionLibrary;
            // Mettez à jour votre interface utilisateur avec ces données
            updateUI(selectedOption, titreModule, questionLibrary);
        }



        g_firestore = FirebaseFirestore.getInstance();
        mScoreView = (TextView) findViewById(R.id.score);
        mCasView = (TextView) findViewById(R.id.cas);
        mModule = (TextView) findViewById(R.id.module);
        TimerView = (TextView)findViewById(R.id.time);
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

        submit = (Button) findViewById(R.id.submit);
        mLine1=(LinearLayout) findViewById(R.id.line1);
        mLine2=(LinearLayout) findViewById(R.id.line2);
        mLine3=(LinearLayout) findViewById(R.id.line3);
        mLine4=(LinearLayout) findViewById(R.id.line4);
        mLine5=(LinearLayout) findViewById(R.id.line5);
        mLine6=(LinearLayout) findViewById(R.id.line6);
        mLine7=(LinearLayout) findViewById(R.id.line7);
        mLine8=(LinearLayout) findViewById(R.id.line8);
        mLine9=(LinearLayout) findViewById(R.id.line9);
        mLine10=(LinearLayout) findViewById(R.id.line10);
        mLine11=(LinearLayout) findViewById(R.id.line11);
        mLine12=(LinearLayout) findViewById(R.id.line12);
        mL6=(LinearLayout) findViewById(R.id.li6);
        mL7=(LinearLayout) findViewById(R.id.li7);
        mL8=(LinearLayout) findViewById(R.id.li8);
        mL9=(LinearLayout) findViewById(R.id.li9);
        mL10=(LinearLayout) findViewById(R.id.li10);
        mL11=(LinearLayout) findViewById(R.id.li11);
        mL12=(LinearLayout) findViewById(R.id.li12);

        scrollView = (ScrollView)findViewById(R.id.scrol);

        right_menu = findViewById(R.id.right_menu);
        drawer = findViewById(R.id.drwer_layout);
        drawerCloseB = findViewById(R.id.drawerCloseB);
        markImage = findViewById(R.id.markk);
        markB = findViewById(R.id.markB);
        heart = findViewById(R.id.heart);
        playpause = findViewById(R.id.playStop);
        back = findViewById(R.id.btn_back);
        quesListGV = (GridView) findViewById(R.id.ques_list_gv);
        simpleChronometer = (Chronometer)findViewById(R.id.simpleChronometer);

        // Shared non-cancellable busy indicator. The playlist code shows it before each Firestore
        // call, and each callback dismisses it.
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.dialog_layout);
        progressDialog.setCancelable(false);
        pen = findViewById(R.id.pen);
        progressDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        dialogText = progressDialog.findViewById(R.id.dialog_text);
        dialogText.setText(StringDecoder.decode(-7503031834637323205L));

        ratingBarr = (SimpleRatingBar) findViewById(R.id.rating_bar);
        average_rating = (TextView) findViewById(R.id.average);
        // Consumes every touch, so the bar's own value never changes here; lifting the finger
        // opens the rating dialog for the current keyModule and key instead.
        ratingBarr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_UP){
                    FirestoreRepository.showRatingDialog(keyModule,key,Cardio_036.this);
                }
                return true;
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Cardio_036.this.finish();
            }
        });
        heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A fresh full-screen playlist dialog is built on each tap. testView is set to
                // null first so that the add button below does nothing until the playlist has
                // loaded.
                progressDialog1 = new Dialog(view.getContext());
                progressDialog1.setContentView(R.layout.dialog_playlist);
                progressDialog1.setCancelable(true);
                progressDialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
                testView = null;

                //recuperation de playlist

                progressDialog.show();
                // The onPrimaryAction path only shows a toast and stops the spinner. The
                // onSecondaryAction path binds FirestoreRepository.playlistItems to the list and
                // shows the empty view when there are no rows.
                FirestoreRepository.loadPlaylistItems(new ActionCallback() {
                    @Override
                    public void onPrimaryAction() {
                        ToastHelper.showToast(-7503026745101077445L,progressDialog1.getContext(),Toast.LENGTH_SHORT);
                        progressDialog.dismiss();
                    }
                    @Override
                    public void onSecondaryAction() {
                        progressDialog.dismiss();
                        testView = (ListView) progressDialog1.findViewById(R.id.test_recycler_view1);
                        testView.setAdapter(new PlaylistAdapter(progressDialog1.getContext(), FirestoreRepository.playlistItems));
                        ((PlaylistAdapter)testView.getAdapter()).notifyDataSetChanged();
                        LinearLayout empty = (LinearLayout)progressDialog1.findViewById(R.id.empty);

                        // The empty view is only ever made visible here; it is hidden again after
                        // a playlist is created.
                        if(testView.getAdapter().getCount()==0){
                            empty.setVisibility(View.VISIBLE);
                        }
                    }
                });
                Button addNewPlaylist = (Button) progressDialog1.findViewById(R.id.addPlayList);
                addNewPlaylist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        //recuperer le type de compte pour la limitation  : 10,3
                        int nbrPremium;
                        // Accounts whose type equals DeviceInfo.TAG_TYPE may hold 3 playlists and
                        // all others 10. The first entry of FirestoreRepository.profiles must
                        // already be loaded here.
                        String type = FirestoreRepository.profiles.get(0).accountType;
                        if(type.equals(DeviceInfo.TAG_TYPE)){
                            nbrPremium = 3;
                        }
                        else  nbrPremium = 10;
                        //verifier si inferieur à la limite

                        if (testView == null) return;
                        // The count comes from the loaded list view. Example: with a limit of 3
                        // and 3 rows shown, the create dialog is refused and the limit message
                        // appears instead.
                        int nbrPlay= testView.getCount();
                        if (nbrPlay < nbrPremium) {
                            progressDialog2 = new Dialog(view.getContext());
                            progressDialog2.setContentView(R.layout.custom_addlist);
                            progressDialog2.setCancelable(true);
                            progressDialog2.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
                            TextView Create = (TextView) progressDialog2.findViewById(R.id.creer);
                            if(Create != null){
                                Create.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        EditText playlistName = (EditText) progressDialog2.findViewById(R.id.playList_name);
                                        if(playlistName != null){
                                            // An empty name does nothing. A non-empty name is
                                            // saved through saveReview with zero values and an
                                            // empty map; the playlists are then reloaded and
                                            // rebound so the new one shows up.
                                            if(playlistName.length() != 0) {
                                                progressDialog.show();
                                                String subject = playlistName.getText().toString();

                                                FirestoreRepository.saveReview(0, 0, 0, 0, 0, 0, subject, new ArrayMap<>(),new ActionCallback() {
                                                    @Override
                                                    public void onPrimaryAction() {
                                                        progressDialog.dismiss();
                                                        ToastHelper.showToast(-7503027191777676229L,progressDialog2.getContext(),Toast.LENGTH_SHORT);
                                                        progressDialog2.dismiss();
                                                    }
                                                    @Override
                                                    public void onSecondaryAction() {
                                                        progressDialog.dismiss();


                                                        // Reloading after the save refreshes
                                                        // FirestoreRepository.playlistItems, and the list
                                                        // gets a new adapter on it. The empty view is
                                                        // hidden, and the create dialog closes only on this
                                                        // path.
                                                        FirestoreRepository.loadPlaylistItems(new ActionCallback() {
                                                            @Override
                                                            public void onPrimaryAction() {
                                                                ToastHelper.showToast(-7503027080108526533L,progressDialog2.getContext(),Toast.LENGTH_SHORT);
                                                            }
                                                            @Override
                                                            public void onSecondaryAction() {
                                                                LinearLayout empty = (LinearLayout)progressDialog1.findViewById(R.id.empty);
                                                                empty.setVisibility(View.GONE);

                                                                testView = (ListView) progressDialog1.findViewById(R.id.test_recycler_view1);
                                                                testView.setAdapter(new PlaylistAdapter(progressDialog1.getContext(), FirestoreRepository.playlistItems));
                                                                ToastHelper.showToast(-7503026942669573061L,progressDialog2.getContext(),Toast.LENGTH_SHORT);
                                                                progressDialog2.dismiss();
                                                            }
                                                        });
                                                    }
                                                });
                                            }

                                        }
                                    }
                                });
                            }
                            // Cancel closes only the create dialog; the playlist dialog underneath
                            // stays open.
                            TextView Annuler = (TextView) progressDialog2.findViewById(R.id.annuler);
                            if(Annuler != null){
                                Annuler.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        progressDialog2.dismiss();
                                    }
                                });
                            }
                            progressDialog2.show();
                        }
                        else {
                            String premium, gratuit;
                            premium = DeviceInfo.limitReachedMessageAlt;
                            gratuit = DeviceInfo.limitReachedMessage;
                            String message;
                            // nbrPremium is 3 only on the DeviceInfo.TAG_TYPE path, so it picks
                            // which of the two limit messages is shown.
                            if(nbrPremium == 3)   message = premium;
                            else  message = gratuit;
                            Toast.makeText(progressDialog1.getContext(), message , Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                // Closing the playlist dialog runs checkHeart again, so the heart icon follows any
                // change just made to the playlists.
                ImageView imageBack = (ImageView) progressDialog1.findViewById(R.id.imageback);
                imageBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressDialog1.dismiss();
                        checkHeart();
                    }
                });

                progressDialog1.show();
            }

        });

        // The grid gets only the number of questions; right_menu notifies it before opening the
        // drawer so that it redraws with the current state.
        girdAdapter = new GridAdapter(this, mQuestionLibraryy.size());
        quesListGV.setAdapter(girdAdapter);

        drawerCloseB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer.isDrawerOpen(GravityCompat.END))
                    drawer.closeDrawer(GravityCompat.END);
            }
        });

        playpause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dr == 0) {
                    // Pausing stores base minus now, and resuming sets base to now plus that
                    // offset. Example: base 1000 ms and a pause at 61000 give -60000; resuming at
                    // 100000 sets base 40000, so the display continues from 60 seconds.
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
            }
        });

        right_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is opened only when it is closed; a tap while it is open does
                // nothing.
                if (!drawer.isDrawerOpen(GravityCompat.END)) {

                    girdAdapter.notifyDataSetChanged();
                    drawer.openDrawer(GravityCompat.END);

                }

            }
        });

//-----------------------------------marqé la question----------------------------------------------
        markB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking sets status 3, which grading keeps unchanged. Unmarking sets status 1,
                // which also replaces an earlier 2 or 5 for that question.
                if (markImage.getVisibility() != View.VISIBLE)
                {
                    markImage.setVisibility(View.VISIBLE);
                    mQuestionLibraryy.get(mQuestionNumber-1).status=3;
                }
                else
                {
                    markImage.setVisibility(View.GONE);
                    mQuestionLibraryy.get(mQuestionNumber-1).status=1;
                }


            }
        });
      // The comment-count label and the commente button each build the same comments dialog.
      // getToken starts fetching the messaging token so that a comment sent later can carry it.
      TextView commentair=(TextView) findViewById(R.id.texte_nombre_commentaires);
        commentair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              getToken();

                customDialog = new Dialog(Cardio_036.this);
                customDialog.setContentView(R.layout.dialog_commentaires);
                customDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);


                EditText editTextCommentaire = customDialog.findViewById(R.id.editTextCommentaire);
                ImageButton buttonCommenter = customDialog.findViewById(R.id.buttonCommenter);
                ListView listViewCommentaires = customDialog.findViewById(R.id.listViewCommentaires);
                ImageView back =customDialog.findViewById(R.id.btn_back);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });

                buttonCommenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Sending needs a network connection and non-empty text. The comment is
                        // top-level: its parent id is null and its reply flag is false.
                        if(!isConnectedToInternet()){
                            Toast.makeText(Cardio_036.this, StringDecoder.decode(-7503030095175568325L), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String contenuCommentaire = editTextCommentaire.getText().toString();

                        if(!contenuCommentaire.isEmpty()) {

                            // A signed-in user is required here. token holds whatever an earlier
                            // getToken call stored; the call on the next line completes later, so
                            // it can only affect later comments.
                            String iduser = FirebaseAuth.getInstance().getCurrentUser().getUid();
                            getToken();
                            Commentaire commentaire = new Commentaire(contenuCommentaire, FirestoreRepository.userProfile.name, null, false, iduser, null, 0,token);

                            FirebaseFirestore db_c = FirebaseFirestore.getInstance();

                            String module = mQuestionLibraryy.get(mQuestionNumber - 1).module;
                            String num_question = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
                            // Comments are kept in one collection per module and question id,
                            // which FirestorePaths.queryDocument builds from these two values.
                            CollectionReference commentsRef = FirestorePaths.queryDocument(-7503029867542301637L, db_c, module, num_question);

                            commentsRef.add(commentaire)
                            .addOnSuccessListener(new CommentAddedListener(editTextCommentaire, listViewCommentaires) {
                                @Override
                                public void onSuccess(DocumentReference documentReference) {
                                    // Once the add succeeds, the new document is updated with two
                                    // fields, one set to null and one to its own id, so the
                                    // comment carries its own document id.
                                    String commentId = documentReference.getId();
                                    documentReference.update(StringDecoder.decode(-7503029180347534277L), null,StringDecoder.decode(-7503029266246880197L), commentId)
                                            .addOnSuccessListener(new CommentPostedListener(this)).addOnFailureListener(FailureHandler.silentFailure);


                                    // Two further reads of the same collection follow the save.
                                    // CommentNotifier receives this comment together with its
                                    // module and question id, and CommentCountLoader receives a
                                    // counter and the collection.
                                    commentsRef.get().addOnSuccessListener(new CommentNotifier(this,module,commentaire,num_question)).addOnFailureListener(FailureHandler.silentFailure);

                                    //notifier tous les autres commenteur sur la question
                                    String module1 = mQuestionLibraryy.get(mQuestionNumber - 1).module;
                                    String num_question1 = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
                                    CollectionReference commentsRef1 = FirestorePaths.queryDocument(-7503029313491520453L,FirebaseFirestore.getInstance(),module1,num_question1);

                                    // The one-element array gives CommentCountLoader a counter it
                                    // can change from inside its callback, starting at 0.
                                    final int[] i = {0};
                                    commentsRef1.get().addOnSuccessListener(new CommentCountLoader(this,i,commentsRef1));
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {

                                }
                            });

                        } else {
                            Toast.makeText(Cardio_036.this, StringDecoder.decode(-7503029931966811077L), Toast.LENGTH_SHORT).show();
                        }
                    }
                });


                // The list is filled by a live listener that is removed when this dialog is
                // dismissed.
                getCommentsAndSort(listViewCommentaires);
                customDialog.show();

            }
        });


     // Builds the same dialog and the same sending steps as the comment-count label above, with
     // its own decoded collection and message keys and a CommentButtonAddedListener.
     LinearLayout btn_commentaires=(LinearLayout) findViewById(R.id.commente);
        btn_commentaires.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getToken();

                customDialog = new Dialog(Cardio_036.this);
                customDialog.setContentView(R.layout.dialog_commentaires);
                customDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);


                EditText editTextCommentaire = customDialog.findViewById(R.id.editTextCommentaire);
                ImageButton buttonCommenter = customDialog.findViewById(R.id.buttonCommenter);
                ListView listViewCommentaires = customDialog.findViewById(R.id.listViewCommentaires);
                ImageView back =customDialog.findViewById(R.id.btn_back);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });

                buttonCommenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(!isConnectedToInternet()){
                            Toast.makeText(Cardio_036.this, StringDecoder.decode(-7503031370780855237L), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String contenuCommentaire = editTextCommentaire.getText().toString();

                        if(!contenuCommentaire.isEmpty()) {

                            String iduser = FirebaseAuth.getInstance().getCurrentUser().getUid();
                            getToken();
                            Commentaire commentaire = new Commentaire(contenuCommentaire, FirestoreRepository.userProfile.name, null, false, iduser, null, 0,token);

                            FirebaseFirestore db_c = FirebaseFirestore.getInstance();

                            String module = mQuestionLibraryy.get(mQuestionNumber - 1).module;
                            String num_question = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
                            CollectionReference commentsRef = FirestorePaths.queryDocument(-7503031143147588549L, db_c, module, num_question);

                            commentsRef.add(commentaire)
                                    .addOnSuccessListener(new CommentButtonAddedListener(editTextCommentaire, listViewCommentaires) {
                                        @Override
                                        public void onSuccess(DocumentReference documentReference) {
                                            String commentId = documentReference.getId();
                                            documentReference.update(StringDecoder.decode(-7503030455952821189L), null,StringDecoder.decode(-7503030541852167109L), commentId)
                                                    .addOnSuccessListener(new CommentPostedListener(this)).addOnFailureListener(FailureHandler.silentFailure);


                                            commentsRef.get().addOnSuccessListener(new CommentNotifier(this,module,commentaire,num_question)).addOnFailureListener(FailureHandler.silentFailure);
                                            //notifier tous les autres commenteur sur la question
                                            String module1 = mQuestionLibraryy.get(mQuestionNumber - 1).module;
                                            String num_question1 = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
                                            CollectionReference commentsRef1 = FirestorePaths.queryDocument(-7503030589096807365L,FirebaseFirestore.getInstance(),module1,num_question1);

                                            final int[] i = {0};
                                            commentsRef1.get().addOnSuccessListener(new CommentCountLoader(this,i,commentsRef1));
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {

                                        }
                                    });

                        } else {
                            Toast.makeText(Cardio_036.this, StringDecoder.decode(-7503031207572097989L), Toast.LENGTH_SHORT).show();
                        }
                    }
                });


                getCommentsAndSort(listViewCommentaires);
                customDialog.show();

            }
        });

      LinearLayout partage=(LinearLayout)findViewById(R.id.partage);
        partage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the visible content of the activity and opens the share choices for it.
                captureAndShareScreenshot();
            }
        });

        LinearLayout signale=(LinearLayout)findViewById(R.id.signale);
        signale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Report dialog: a spinner of categories with counts and a free-text remark. It
                // can only be closed with its two buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(Cardio_036.this);

                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.radio, null);
                String title = StringDecoder.decode(-7503022480198552517L);


                builder.setTitle(title);
                builder.setIcon(R.drawable.doctor);
                Spinner spinner = (Spinner) dialogView.findViewById(R.id.spinner);
                EditText edit = (EditText) dialogView.findViewById(R.id.edit_text);

                ArrayList<String> items = new ArrayList<String>();
                items.add(StringDecoder.decode(-7503022587572734917L));
                items.add(StringDecoder.decode(-7503022737896590277L));
                items.add(StringDecoder.decode(-7503022909695282117L));
                items.add(StringDecoder.decode(-7503022978414758853L));
                items.add(StringDecoder.decode(-7503023167393319877L));
                items.add(StringDecoder.decode(-7503023399321553861L));
                items.add(StringDecoder.decode(-7503023558235343813L));
                // keys keeps the plain category labels, which name the count documents. items is
                // later rewritten with counts for display, and the two lists stay aligned by
                // position.
                ArrayList<String> keys = new ArrayList<>(items);

                // The listeners fire asynchronously, so the counts may appear in the spinner after
                // the dialog has already opened.
                getNombreSignalementss(items,keys); // cette fonction a pour but de prendre le nombre de signalement de suivant la question pour chaque categorie
                //le resulatat se place à c'est position dans le tableau items

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(Cardio_036.this, android.R.layout.simple_spinner_item, items);
                adapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
                spinner.setAdapter(adapter);

                builder.setCancelable(false);
                builder.setPositiveButton(StringDecoder.decode(-7503023584005147589L), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Le code à exécuter lorsque l'utilisateur clique sur le bouton


                        String key3 = StringDecoder.decode(-7503022067881692101L);
                        // Nothing is recorded while offline. The report is sent only when the
                        // selected item differs from the fixed label checked on the next line.
                        if(!DeviceInfo.isNetworkConnected(Cardio_036.this)){
                            Toast.makeText(Cardio_036.this, StringDecoder.decode(-7503022269745155013L), Toast.LENGTH_SHORT).show();


                            return;
                        }else {

                            if(!(spinner.getSelectedItem().toString()).equalsIgnoreCase(StringDecoder.decode(-7503021823068556229L))){
                                // The report itself goes to the Realtime Database as a pushed
                                // child, while the counters below are kept in Firestore.
                                DatabaseReference signalRef = FirebaseDatabase.getInstance().getReference().child(StringDecoder.decode(-7503021973392411589L));

                                QuestionItem current = mQuestionLibraryy.get(mQuestionNumber - 1);
                                signal = new Signal();
                                signal.setNum_Question(String.valueOf(mQuestionNumber));
                                signal.setQuestion(current.question);
                                // class_name joins the question id, module, topic and case text
                                // with fixed separators, so the report names the exact question.
                                signal.setClass_name(StringDecoder.decode(-7503022003457182661L)+ current.id + StringDecoder.decode(-7503022042111888325L) + current.module + StringDecoder.decode(-7503022050701822917L)+ current.topic + StringDecoder.decode(-7503022059291757509L)+ current.caseText);
                                signal.setRaison(spinner.getSelectedItem().toString());
                                signal.setRemarque(edit.getText().toString());

                                signalRef.push().setValue(signal);

                                // Each report increments two counters: the total under key3, and
                                // the chosen category. The category is found by the selected
                                // label's position in items, so a label that already shows a count
                                // still maps back to its plain key; for example, index 2 in items
                                // gives keys[2].
                                updateSignale(key3);
                                int index = items.indexOf(spinner.getSelectedItem().toString());
                                updateSignale(keys.get(index));
                                Toast.makeText(Cardio_036.this, StringDecoder.decode(-7503022102241430469L), Toast.LENGTH_SHORT).show();

                            }else Toast.makeText(Cardio_036.this, StringDecoder.decode(-7503022136601168837L), Toast.LENGTH_SHORT).show();

                        }



                    }
                });

                builder.setNegativeButton(StringDecoder.decode(-7503023618364885957L), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Le code à exécuter lorsque l'utilisateur clique sur le bouton annuler
                        dialog.cancel();
                    }
                });

                builder.setView(dialogView);

                AlertDialog dialog = builder.create();
                dialog.show();
            }

        });

        // dr is always 0 at this point, so the chronometer starts counting as soon as the activity
        // opens.
        if (dr == 0) {
            simpleChronometer.start();
        } else {
            simpleChronometer.stop();
        }


        //mettre à jour et demarrer les questions
        updateGroupeView();
        // With mQuestionNumber still 0 this shows the first question. loadplace is not called
        // here, so a saved position is not restored.
        updateQuestion();
        updateScore(mScore);


        //on click sur pen

        pen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each color view sets selectedColor and then dismisses the dialog field. That
                // field is assigned by builder.create() below, before any of these views can be
                // clicked.
                AlertDialog.Builder builder = new AlertDialog.Builder(Cardio_036.this);
                String title = StringDecoder.decode(-7503024047861615557L);
                builder.setTitle(title);
                String msg = StringDecoder.decode(-7503024185300569029L);
                builder.setMessage(msg);
                builder.setIcon(R.drawable.ic_pen1);

                View dialogView = getLayoutInflater().inflate(R.layout.color_choices, null);

                // Gérez les événements de clic pour chaque couleur
                dialogView.findViewById(R.id.color_red).setOnClickListener(v -> {
                    selectedColor = Color.RED;
                    dialog.dismiss();
                });
                dialogView.findViewById(R.id.color_green).setOnClickListener(v -> {
                    selectedColor = Color.parseColor(StringDecoder.decode(-7503023730034035653L));
                    dialog.dismiss();
                });
                dialogView.findViewById(R.id.color_yellow).setOnClickListener(v -> {
                    selectedColor = Color.parseColor(StringDecoder.decode(-7503023772983708613L));
                    dialog.dismiss();
                });
                dialogView.findViewById(R.id.color_rose).setOnClickListener(v -> {
                    selectedColor = Color.parseColor(StringDecoder.decode(-7503023807343446981L));
                    dialog.dismiss();
                });
                dialogView.findViewById(R.id.color_rose_clair).setOnClickListener(v -> {
                    selectedColor = Color.parseColor(StringDecoder.decode(-7503023841703185349L));
                    dialog.dismiss();
                });
                dialogView.findViewById(R.id.color_blue).setOnClickListener(v -> {
                    selectedColor = Color.parseColor(StringDecoder.decode(-7503023884652858309L));
                    dialog.dismiss();
                });
                dialogView.findViewById(R.id.color_orange).setOnClickListener(v -> {
                    selectedColor = Color.parseColor(StringDecoder.decode(-7503023919012596677L));
                    dialog.dismiss();
                });
                dialogView.findViewById(R.id.color_tartri).setOnClickListener(v -> {
                    selectedColor = Color.parseColor(StringDecoder.decode(-7503023961962269637L));
                    dialog.dismiss();
                });

                dialogView.findViewById(R.id.color_tartri).setOnClickListener(v -> {
                    selectedColor = Color.parseColor(StringDecoder.decode(-7503024004911942597L));
                    dialog.dismiss();
                });

                dialogView.findViewById(R.id.color_sfar).setOnClickListener(v -> {
                    selectedColor = Color.parseColor(StringDecoder.decode(-7503023652724624325L));
                    dialog.dismiss();
                });

                dialogView.findViewById(R.id.color_cyan).setOnClickListener(v -> {
                    selectedColor = Color.CYAN;  // Utilisation de la constante prédéfinie pour le cyan
                    dialog.dismiss();
                });

                dialogView.findViewById(R.id.color_white).setOnClickListener(v -> {
                    selectedColor = Color.parseColor(StringDecoder.decode(-7503023687084362693L));
                    dialog.dismiss();
                });

                builder.setView(dialogView);
                dialog = builder.create();
                dialog.show();

            }
        });

        mQuestionView.setTextIsSelectable(true);
        mQuestionView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch point is mapped to a character offset. The highlight runs from just
                // after the last point before the offset to the next point1 after it; a
                // lastIndexOf result of -1 makes start 0, the beginning of the text.
                int x = (int) event.getX();
                int y = (int) event.getY();

                Layout layout = mQuestionView.getLayout();
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);

                String text = mQuestionView.getText().toString();
                String point = StringDecoder.decode(-7503024400048933829L);
                String point1 = StringDecoder.decode(-7503024408638868421L);


                // Example: when no point1 follows the offset, end is -1. start is then greater,
                // the swap makes start -1, and the range check below skips the span.
                int start = text.lastIndexOf(point, offset) + 1;
                int end = text.indexOf(point1, offset);

                // Built from the current text, so spans from earlier touches are copied over and
                // highlights build up.
                SpannableString spannableString = new SpannableString(mQuestionView.getText());
                if (start > end) {
                    int temp = start;
                    start = end;
                    end = temp;
                }

                if (start >= 0 && end < text.length()) {
                    BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(selectedColor);
                    spannableString.setSpan(backgroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mQuestionView.setText(spannableString);

                // Returning true consumes the event, so every touch event, moves included, runs
                // this highlighting again.
                return true;
            }
        });



    }
// fonction pour recuperer le nombre de signalement pour chaque categorie
    private void getNombreSignalementss(ArrayList<String> items,ArrayList<String> keys) {

        // Attaches one Firestore snapshot listener per category key under the current question's
        // report collection. Each update replaces the entry at that key's position in items with
        // the key, the count and fixed text. The spinner's ArrayAdapter was built on this same
        // items list, so the new text shows when the spinner next draws.
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String module = mQuestionLibraryy.get(mQuestionNumber - 1).module;
        String question = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
        for (String key : keys) {
            db.collection(StringDecoder.decode(-7503039325060287429L)).document(module).collection(question).document(key).addSnapshotListener(new EventListener() {
                @Override
                public void onEvent(Object o1, FirebaseFirestoreException error) {
                    DocumentSnapshot documentSnapshot=(DocumentSnapshot)o1;
                    // A failed or empty event leaves the item's text as it was.
                    if(error != null || documentSnapshot == null ) return;
                    if (documentSnapshot.exists()) {
                        Long nbre_signal = documentSnapshot.getLong(key);
                        if(nbre_signal!=null){
                            // keys.indexOf gives this category's position, which is also its
                            // position in items, because keys was copied from items before any
                            // entry was rewritten.
                            int index = keys.indexOf(key);
                            String text=key+ StringDecoder.decode(-7503027333511596997L)+nbre_signal+ StringDecoder.decode(-7503027346396498885L);
                            items.set(index, text);

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(Cardio_036.this, android.R.layout.simple_spinner_item, items);
                        }
                    }

                }
            });
        }

    }


    /**
     * Plays mVedioPath in a non-cancellable dialog, opened from the answer dialog's negative
     * button. That button closes the answer dialog without its own bookkeeping, so the OK button
     * here records the attempt, sets the status and calls onOk, using lastAnswerCorrect saved by
     * onClick.
     */
    private void onShowVedio(){
        VideoView videoView = new VideoView(this);
        videoView.setVideoPath(mVedioPath);

        // Créer un MediaController
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);

        // Associer le MediaController à la VideoView
        videoView.setMediaController(mediaController);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setView(videoView);

        String key3 = StringDecoder.decode(-7503038238433561541L);
        DialogInterface.OnClickListener listener3 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Same recording as the answer dialog's positive button: an attempt stored under
                // today's formatted date, then status 2 or 5 unless the question is marked with 3.
                if(lastAnswerCorrect){
                    SimpleDateFormat simpleDateFormat=new SimpleDateFormat(StringDecoder.decode(-7503024511718083525L), Locale.getDefault());
                    String date=simpleDateFormat.format(new Date());
                    PrefsCounter.recordAttempt(Cardio_036.this, date, true);
                    if(mQuestionLibraryy.get(mQuestionNumber-1).status!=3){
                        mQuestionLibraryy.get(mQuestionNumber-1).status=2;}
                }
                else {
                    SimpleDateFormat simpleDateFormat=new SimpleDateFormat(StringDecoder.decode(-7503024558962723781L), Locale.getDefault());
                    String date=simpleDateFormat.format(new Date());
                    PrefsCounter.recordAttempt(Cardio_036.this, date, false);
                    if(mQuestionLibraryy.get(mQuestionNumber-1).status!=3){
                        mQuestionLibraryy.get(mQuestionNumber-1).status=5;}
                }
                onOk();

            }
        };
        dialog.setPositiveButton(key3, listener3);
        dialog.setCancelable(false);
        AlertDialog alertDialog = dialog.create();

// Arrêter la vidéo lorsque la boîte de dialogue est fermée
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (videoView.isPlaying()) {
                    videoView.stopPlayback();
                }
            }
        });
        alertDialog.show();
        videoView.start();
    }

    /**
     * Increments the counter field named by key, inside the document of the same name in the
     * current question's report collection. set with merge and FieldValue.increment creates the
     * document at 1 on the first report and adds 1 on the server afterwards, so two reports made
     * at once both count.
     */
    private void updateSignale(String key) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String module = mQuestionLibraryy.get(mQuestionNumber - 1).module;
        String num_question = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
        CollectionReference commentsRef = FirestorePaths.queryDocument(-7503039196211268549L,db,module,num_question);


        Map<String , Object> updates = new HashMap<>();
        updates.put(key,FieldValue.increment(1L));
        commentsRef.document(key).set(updates, SetOptions.merge()).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                // On success the report listener is attached again for the same question, so the
                // count card reflects the new total.
                signaleListner(module,num_question);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });


    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only mQuestionLibraryy is replaced. mQuestionLibrarypip, mQuestionNumber, the score and
        // the question on screen stay as they were until a navigation call reads the new list.
        super.onNewIntent(intent);
        if (intent != null) {
            String selectedOption = intent.getStringExtra(StringDecoder.decode(-7503039896290937797L));
            String titreModule = intent.getStringExtra(StringDecoder.decode(-7503039943535578053L));
            List<QuestionItem> questionLibrary = (List<QuestionItem>) intent.getSerializableExtra(StringDecoder.decode(-7503039977895316421L));
            mQuestionLibraryy = questionLibrary;
            // Mettez à jour votre interface utilisateur avec ces données
            updateUI(selectedOption, titreModule, questionLibrary);
        }
    }

    /**
     * Submit handler. The button text serves as the state: one label moves on to the next
     * question, another ends the quiz through quiz(), and any other text means the question on
     * screen is graded here.
     */
    public void onClick(View view) {
        SimpleRatingBar.Gravity alignment = SimpleRatingBar.Gravity.Left;
        if (submit.getText().equals(StringDecoder.decode(-7503033702948096965L))) {
            updateGroupeView();
            updateQuestion();
        } else {
            if (submit.getText().equals(StringDecoder.decode(-7503033737307835333L))) {
                quiz();
            } else {
                // Grading requires at least one checked box; otherwise only a toast is shown and
                // no flag changes.
                if (!(mButtonChoice1.isChecked()||mButtonChoice2.isChecked()||mButtonChoice3.isChecked()||mButtonChoice4.isChecked()||mButtonChoice5.isChecked()||mButtonChoice6.isChecked()||mButtonChoice7.isChecked()||mButtonChoice8.isChecked()||mButtonChoice9.isChecked()||mButtonChoice10.isChecked()||mButtonChoice11.isChecked()||mButtonChoice12.isChecked())) {
                    Toast.makeText(Cardio_036.this, StringDecoder.decode(-7503037302130691013L), Toast.LENGTH_SHORT).show();

                } else {
                    // For each choice, rb takes one of two fixed values according to whether the
                    // box is checked, and the flag is raised when rb equals that choice's key
                    // entry. Each key entry thus says whether that choice must be checked or must
                    // stay unchecked.
                    if (mButtonChoice1.isChecked()) {
                        rb=StringDecoder.decode(-7503033775962540997L);
                       if(rb.equals(mAnswer))  a =1;
                    } else {
                        rb=StringDecoder.decode(-7503033797437377477L);
                        if(rb.equals(mAnswer))a =1;

                    }
                    if (mButtonChoice2.isChecked()) {
                        rb = StringDecoder.decode(-7503033823207181253L);
                        if(rb.equals(mAnswer2))b =1;


                    } else {
                      rb=StringDecoder.decode(-7503033844682017733L);
                        if(rb.equals(mAnswer2))b =1;
                    }
                    if (mButtonChoice3.isChecked()) {
                        rb=StringDecoder.decode(-7503033870451821509L);
                        if(rb.equals(mAnswer3))c =1;

                    } else {
                        rb=StringDecoder.decode(-7503033891926657989L);
                        if(rb.equals(mAnswer3))c =1;
                    }
                    if (mButtonChoice4.isChecked()) {
                        rb=StringDecoder.decode(-7503033917696461765L);
                        if(rb.equals(mAnswer4))d =1;
                    } else {
                        rb=StringDecoder.decode(-7503033939171298245L);
                        if(rb.equals(mAnswer4))d =1;
                    }
                    if (mButtonChoice5.isChecked()) {
                        rb=StringDecoder.decode(-7503033964941102021L);
                        if(rb.equals(mAnswer5))e =1;
                    } else {
                        rb=StringDecoder.decode(-7503033986415938501L);
                        if(rb.equals(mAnswer5)) e=1;
                    }
                    // For choices 6 to 12, mComentair is also swapped for another fixed text when
                    // it equals a given value: on a match while checked, or on a mismatch while
                    // unchecked. The explanation thus depends on how those choices were answered.
                    if (mButtonChoice6.isChecked()) {
                        rb=StringDecoder.decode(-7503034012185742277L);
                        if(rb.equals(mAnswer6)){f= 1;
                            if(mComentair.equals(StringDecoder.decode(-7503034033660578757L))){mComentair=StringDecoder.decode(-7503034037955546053L);}}

                    } else {
                        rb=StringDecoder.decode(-7503034141034761157L);
                        if(rb.equals(mAnswer6))f= 1;
                        else{ if(mComentair.equals(StringDecoder.decode(-7503034166804564933L))){mComentair=StringDecoder.decode(-7503034171099532229L);}}
                    }

                    if (mButtonChoice7.isChecked()) {
                        rb=StringDecoder.decode(-7503034274178747333L);
                        if(rb.equals(mAnswer7)){g= 1;
                            if(mComentair.equals(StringDecoder.decode(-7503034295653583813L))){mComentair=StringDecoder.decode(-7503034299948551109L);}}

                    } else {
                        rb=StringDecoder.decode(-7503034403027766213L);
                        if(rb.equals(mAnswer7))g= 1;
                        else{ if(mComentair.equals(StringDecoder.decode(-7503034428797569989L))){mComentair=StringDecoder.decode(-7503034433092537285L);}}
                    }
                    if (mButtonChoice8.isChecked()) {
                        rb=StringDecoder.decode(-7503034536171752389L);
                        if(rb.equals(mAnswer8)){h= 1;
                            if(mComentair.equals(StringDecoder.decode(-7503034557646588869L))){mComentair=StringDecoder.decode(-7503034561941556165L);}}

                    } else {
                        rb=StringDecoder.decode(-7503034665020771269L);
                        if(rb.equals(mAnswer8)){Log.v(StringDecoder.decode(-7503034690790575045L), StringDecoder.decode(-7503034703675476933L));
                            h= 1;}
                        else{ if(mComentair.equals(StringDecoder.decode(-7503034750920117189L))){mComentair=StringDecoder.decode(-7503034755215084485L);}}
                    }
                    if (mButtonChoice9.isChecked()) {
                        rb=StringDecoder.decode(-7503034858294299589L);
                        if(rb.equals(mAnswer9)){i= 1;
                            if(mComentair.equals(StringDecoder.decode(-7503034879769136069L))){mComentair=StringDecoder.decode(-7503034884064103365L);}}

                    } else {
                        rb=StringDecoder.decode(-7503034987143318469L);
                        if(rb.equals(mAnswer9))i= 1;
                        else{ if(mComentair.equals(StringDecoder.decode(-7503035012913122245L))){mComentair=StringDecoder.decode(-7503035017208089541L);}}
                    }
                    if (mButtonChoice10.isChecked()) {
                        rb=StringDecoder.decode(-7503035120287304645L);
                        if(rb.equals(mAnswer10)){j= 1;
                            if(mComentair.equals(StringDecoder.decode(-7503035141762141125L))){mComentair=StringDecoder.decode(-7503035146057108421L);}}

                    } else {
                        rb=StringDecoder.decode(-7503035249136323525L);
                        if(rb.equals(mAnswer10))j= 1;
                        else{ if(mComentair.equals(StringDecoder.decode(-7503035274906127301L))){mComentair=StringDecoder.decode(-7503035279201094597L);}}
                    }

                    if (mButtonChoice11.isChecked()) {
                        rb=StringDecoder.decode(-7503035382280309701L);
                        if(rb.equals(mAnswer11)){k= 1;
                            if(mComentair.equals(StringDecoder.decode(-7503035403755146181L))){mComentair=StringDecoder.decode(-7503035408050113477L);}}

                    } else {
                        rb=StringDecoder.decode(-7503035511129328581L);
                        if(rb.equals(mAnswer11))k= 1;
                        else{ if(mComentair.equals(StringDecoder.decode(-7503035536899132357L))){mComentair=StringDecoder.decode(-7503035541194099653L);}}
                    }
                    if (mButtonChoice12.isChecked()) {
                        rb=StringDecoder.decode(-7503035644273314757L);
                        if(rb.equals(mAnswer12)){l= 1;
                            if(mComentair.equals(StringDecoder.decode(-7503035665748151237L))){mComentair=StringDecoder.decode(-7503035670043118533L);}}

                    } else {
                        rb=StringDecoder.decode(-7503035773122333637L);
                        if(rb.equals(mAnswer12))l= 1;
                        else{ if(mComentair.equals(StringDecoder.decode(-7503035798892137413L))){mComentair=StringDecoder.decode(-7503035803187104709L);}}
                    }
                    AlertDialog.Builder builder;
                    // All twelve flags at 1 means every shown choice matched and every absent one
                    // was preset. Example: a four-entry key presets e to l, eight flags, so the
                    // four visible choices must all agree for the sum to reach 12.
                    if(a+b+c+d+e+f+g+h+i+j+k+l==12) {
                        mScore++;


                        // Sound and vibration each follow a setting held in CheckedState; the
                        // vibration lasts 100 ms here and 200 ms for a wrong answer.
                        if(CheckedState.checkedLabel.equals(StringDecoder.decode(-7503035906266319813L))){
                            MediaPlayer.create(this, R.raw.correct).start();
                        }
                        if(CheckedState.checkedLabelAlt.equals(StringDecoder.decode(-7503035940626058181L))){

                            Vibrator v = (Vibrator) getSystemService(StringDecoder.decode(-7503035974985796549L));
                            if(v.hasVibrator()){
                                v.vibrate(100);
                            }
                        }

                        String key = StringDecoder.decode(-7503036013640502213L);
                        Toast.makeText(Cardio_036.this, key, Toast.LENGTH_SHORT).show();

                        String title = StringDecoder.decode(-7503036056590175173L);
                        builder = new AlertDialog.Builder(Cardio_036.this);
                        builder.setTitle(title);

                        // The answer dialog stacks the explanation text, the answer image with
                        // pinch zoom through onShowImage, a rating prompt and a five-star bar, all
                        // inside a ScrollView.
                        String imagepath = mImagePath;

                        ImageView imgg=new ImageView(this);
                        Glide.get(this).getRequestManagerRetriever().get(this).load(imagepath).into(imgg);
                        imgg.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        ));
                        imgg.setAdjustViewBounds(true);
                        imgg.setScaleType(ImageView.ScaleType.MATRIX);
                        onShowImage(imgg);

                        TextView textView = new TextView(this);
                        textView.setText(mComentair);
                        textView.setTextColor(Color.BLACK); // Mettre la couleur du texte en noir
                        textView.setTextSize(16); // Mettre une taille de texte appropriée
                        textView.setPadding(20, 20, 20, 20);
                        textView.setMovementMethod(new ScrollingMovementMethod()); // Pour rendre le TextView scrollable

                        LinearLayout linearLayout = new LinearLayout(this);
                        linearLayout.setOrientation(LinearLayout.VERTICAL); // Placer les widgets verticalement
                        linearLayout.addView(textView);
                        linearLayout.addView(imgg);

                        // *** Nouveau TextView et RatingBar ***
                        TextView contribuerTextView = new TextView(this);
                        contribuerTextView.setText(StringDecoder.decode(-7503036099539848133L));
                        contribuerTextView.setTextColor(Color.BLACK);
                        contribuerTextView.setTextSize(20);
                        contribuerTextView.setPaintFlags(contribuerTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // Ajoute la décoration de sous-ligne
                        contribuerTextView.setTypeface(null, Typeface.BOLD);
                        contribuerTextView.setPadding(25, 5, 0, 0);

                        TextView contenuTextView = new TextView(this);
                        contenuTextView.setText(StringDecoder.decode(-7503036176849259461L));
                        contenuTextView.setTextColor(Color.BLACK);
                        contenuTextView.setTextSize(15);
                        contenuTextView.setPadding(25, 0, 0, 20);
                        linearLayout.addView(contribuerTextView);
                        linearLayout.addView(contenuTextView);

                        //*rating bar*
                        final SimpleRatingBar ratingBar = new SimpleRatingBar(Cardio_036.this);
                        // Five stars in 0.5 steps starting at 0, so the value read on OK is either
                        // 0 or a multiple of 0.5 up to 5.
                        ratingBar.setNumberOfStars(5);
                        ratingBar.setRating(0f);
                        ratingBar.setStepSize(0.5f);
                        ratingBar.setStarSize(100.0f);
                        ratingBar.setStarsSeparation(10.0f);
                        ratingBar.setStarBorderWidth(2.0f);
                        ratingBar.setStarCornerRadius(5.0f);
                        ratingBar.setBorderColor(getResources().getColor(R.color.black));
                        ratingBar.setFillColor(getResources().getColor(R.color.black));
                        ratingBar.setPressedBorderColor(getResources().getColor(R.color.black));
                        ratingBar.setPressedFillColor(getResources().getColor(R.color.black));
                        ratingBar.setIndicator(false);
                        ratingBar.setDrawBorderEnabled(true);
                        ratingBar.setGravity(alignment);
                        linearLayout.addView(ratingBar);

                        //animation*
                        SimpleRatingBar.AnimationBuilder animationBuilder = ratingBar.getAnimationBuilder();
                        animationBuilder.setRatingTarget(0f);
                        animationBuilder.setDuration(500);
                        animationBuilder.setInterpolator(new BounceInterpolator());
                        animationBuilder.start();

                        ScrollView scrollView = new ScrollView(this);
                        scrollView.addView(linearLayout);

                        builder.setView(scrollView);

                        // Utilisation de l'image "correct" du dossier "drawable"
                        builder.setIcon(R.drawable.correct);

                        // Ajout du bouton positif
                        String positiveButtonText = StringDecoder.decode(-7503036559101348805L);
                        DialogInterface.OnClickListener positiveButtonClick = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK records a correct attempt under today's formatted date, sets
                                // status 2 unless the question is marked, then colors the key rows
                                // and relabels submit through onOk.
                                SimpleDateFormat simpleDateFormat=new SimpleDateFormat(StringDecoder.decode(-7503024417228803013L), Locale.getDefault());
                                String date=simpleDateFormat.format(new Date());
                                PrefsCounter.recordAttempt(Cardio_036.this, date, true);
                                if(mQuestionLibraryy.get(mQuestionNumber-1).status!=3){
                                mQuestionLibraryy.get(mQuestionNumber-1).status=2;}
                                onOk();
                                // A rating of 0 is not saved. The bar starts at 0 and moves in
                                // 0.5 steps, so any note sent is a multiple of 0.5 between 0.5 and
                                // 5, which matches the buckets in createQuestionRating.
                                if(ratingBar.getRating()!=0){
                                    NewUpdateRating(Cardio_036.keyModule,Cardio_036.key,ratingBar.getRating(), VoidSuccessDispatcher.IGNORE,FailureDispatcher.ERROR_2);
                                }
                            }
                        };

                        builder.setPositiveButton(positiveButtonText, positiveButtonClick);
                        // A video button is offered only when the question has a video. It closes
                        // this dialog and opens onShowVedio, which then does the bookkeeping in
                        // place of the OK button.
                        if(mVedioPath != null) {

                            String key3 = StringDecoder.decode(-7503036571986250693L);
                            DialogInterface.OnClickListener listener3 = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onShowVedio();

                                }
                            };
                            builder.setNegativeButton(key3, listener3);
                        }
                    }
                    else
                    {
                        // The wrong-answer branch builds the same dialog with the wrong sound, a
                        // 200 ms vibration and the faux icon. Its positive button records a failed
                        // attempt and sets status 5.
                        if(CheckedState.checkedLabel.equals(StringDecoder.decode(-7503036619230890949L))){
                            MediaPlayer.create(this, R.raw.wrong).start();
                        }
                        if(CheckedState.checkedLabelAlt.equals(StringDecoder.decode(-7503036653590629317L))){

                            Vibrator v = (Vibrator) getSystemService(StringDecoder.decode(-7503036687950367685L));
                            if(v.hasVibrator()){
                                v.vibrate(200);
                            }
                        }

                        String key = StringDecoder.decode(-7503036726605073349L);
                        Toast.makeText(Cardio_036.this, key, Toast.LENGTH_SHORT).show();

                        String title = StringDecoder.decode(-7503036756669844421L);
                        builder = new AlertDialog.Builder(Cardio_036.this);
                        builder.setTitle(title);

                        String imagepath = mImagePath;

                        ImageView imgg=new ImageView(this);
                        Glide.get(this).getRequestManagerRetriever().get(this).load(imagepath).into(imgg);
                        imgg.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        ));
                        imgg.setAdjustViewBounds(true);
                        imgg.setScaleType(ImageView.ScaleType.MATRIX);
                        onShowImage(imgg);

                        TextView textView = new TextView(this);
                        textView.setText(mComentair);
                       textView.setTextColor(Color.BLACK); // Mettre la couleur du texte en noir
                        textView.setTextSize(16); // Mettre une taille de texte appropriée
                        textView.setPadding(20, 20, 20, 20);
                        textView.setMovementMethod(new ScrollingMovementMethod()); // Pour rendre le TextView scrollable

                        LinearLayout linearLayout = new LinearLayout(this);
                        linearLayout.setOrientation(LinearLayout.VERTICAL); // Placer les widgets verticalement
                        linearLayout.addView(textView);
                        linearLayout.addView(imgg);

                        // *** Nouveau TextView et RatingBar ***
                        TextView contribuerTextView = new TextView(this);
                        contribuerTextView.setText(StringDecoder.decode(-7503036782439648197L));
                        contribuerTextView.setTextColor(Color.BLACK);
                        contribuerTextView.setTextSize(20);
                        contribuerTextView.setPaintFlags(contribuerTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // Ajoute la décoration de sous-ligne
                       contribuerTextView.setTypeface(null, Typeface.BOLD);
                        contribuerTextView.setPadding(25, 5, 0, 0);

                        TextView contenuTextView = new TextView(this);
                        contenuTextView.setText(StringDecoder.decode(-7503036859749059525L));
                        contenuTextView.setTextColor(Color.BLACK);
                        contenuTextView.setTextSize(15);
                        contenuTextView.setPadding(25, 0, 0, 20);
                        linearLayout.addView(contribuerTextView);
                        linearLayout.addView(contenuTextView);

                        //rating bar
                        final SimpleRatingBar ratingBar = new SimpleRatingBar(Cardio_036.this);
                        ratingBar.setNumberOfStars(5);
                        ratingBar.setRating(0f);
                        ratingBar.setStepSize(0.5f);
                        ratingBar.setStarSize(100.0f);
                        ratingBar.setStarsSeparation(10.0f);
                        ratingBar.setStarBorderWidth(2.0f);
                        ratingBar.setStarCornerRadius(5.0f);
                        ratingBar.setBorderColor(getResources().getColor(R.color.black));
                        ratingBar.setFillColor(getResources().getColor(R.color.black));
                        ratingBar.setPressedBorderColor(getResources().getColor(R.color.black));
                        ratingBar.setPressedFillColor(getResources().getColor(R.color.black));
                        ratingBar.setIndicator(false);
                        ratingBar.setDrawBorderEnabled(true);
                        ratingBar.setGravity(alignment);
                        linearLayout.addView(ratingBar);

                        SimpleRatingBar.AnimationBuilder animationBuilder = ratingBar.getAnimationBuilder();
                        animationBuilder.setRatingTarget(0f);
                        animationBuilder.setDuration(500);
                        animationBuilder.setInterpolator(new BounceInterpolator());
                        animationBuilder.start();

                        ScrollView scrollView = new ScrollView(this);
                        scrollView.addView(linearLayout);

                       builder.setView(scrollView);

                        builder.setIcon(R.drawable.faux);

                        // Ajout du bouton positif
                        String positiveButtonText = StringDecoder.decode(-7503037242001148869L);
                        DialogInterface.OnClickListener positiveButtonClick = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SimpleDateFormat simpleDateFormat=new SimpleDateFormat(StringDecoder.decode(-7503024464473443269L), Locale.getDefault());
                                String date=simpleDateFormat.format(new Date());
                                PrefsCounter.recordAttempt(Cardio_036.this, date, false);
                                if(mQuestionLibraryy.get(mQuestionNumber-1).status!=3){
                                mQuestionLibraryy.get(mQuestionNumber-1).status=5;}
                                onOk();
                                // Ratings given after a wrong answer are saved in the same way,
                                // only with different success and failure handlers.
                                if(ratingBar.getRating()!=0){
                                    NewUpdateRating(Cardio_036.keyModule,Cardio_036.key,ratingBar.getRating(), VoidSuccessListener.ONE,FailureHandler2.oneHandler);
                                }
                            }
                        };

                        builder.setPositiveButton(positiveButtonText, positiveButtonClick);
                        if(mVedioPath != null) {

                            String key3 = StringDecoder.decode(-7503037254886050757L);
                            DialogInterface.OnClickListener listener3 = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onShowVedio();

                                }
                            };
                            builder.setNegativeButton(key3, listener3);
                        }

                    }

                    // The answer dialog can only be closed with its buttons.
                    builder.setCancelable(false);
                    builder.show();

                    // Computed before the flags are zeroed below, an order that must be kept,
                    // since the video dialog reads it later. Zeroing also clears the presets,
                    // which updateQuestion sets again for the next question.
                    lastAnswerCorrect = a+b+c+d+e+f+g+h+i+j+k+l == 12;
                    //initialisation des var
                    a= 0; b= 0;c   = 0; d  = 0; e  = 0;
                    f= 0; g= 0; h  = 0; i  = 0; j = 0;
                    k=0; l=0;
                    updateScore(mScore);
                }
            }
        }
    }

    @Override
    public void onLikeClick(String commentId,int nbreLike) {
        // Likes apply to the question on screen, at index mQuestionNumber - 1.
        String module = mQuestionLibraryy.get(mQuestionNumber - 1).module;
        String question = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();

        onLikeComment(commentId,module,question,nbreLike);

        // Rafraîchir l'adaptateur pour mettre à jour l'affichage
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onNext(View view) {
        // Allowed only while a later question exists. Example: with 10 questions and index 9 on
        // screen, mQuestionNumber is 10 and only a toast appears. Otherwise status 0 becomes 1,
        // and the rows are reattached before updateQuestion may detach some of them again.
        if (mQuestionNumber < mQuestionLibraryy.size()) {
            if(mQuestionLibraryy.get(mQuestionNumber-1).status==0)
                mQuestionLibraryy.get(mQuestionNumber-1).status=1;
            updateGroupeView();
            updateQuestion();
        } else {
            Toast.makeText(this, StringDecoder.decode(-7503033471019862981L), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the question at index mQuestionNumber and then advances the index by one. Every caller
     * runs updateGroupeView first, so all choice rows are attached before this method detaches the
     * ones the new question lacks. Past the end it only switches the submit label and stops the
     * chronometer.
     */
    public void updateQuestion() {
        if (mQuestionNumber < mQuestionLibraryy.size()) {
            if(mQuestionLibraryy.get(mQuestionNumber).status==3) markImage.setVisibility(View.VISIBLE);
            else markImage.setVisibility(View.GONE);
            submit.setText(StringDecoder.decode(-7503031937716538309L));
            // Each row gets its starting color before the new question shows; onOk later recolors
            // the rows whose key entry matches.
            LayoutColorSetter.applyLayoutColor(-7503031972076276677L,mLine1);
            LayoutColorSetter.applyLayoutColor(-7503032015025949637L,mLine2);
            LayoutColorSetter.applyLayoutColor(-7503032057975622597L,mLine3);
            LayoutColorSetter.applyLayoutColor(-7503032100925295557L,mLine4);
            LayoutColorSetter.applyLayoutColor(-7503032143874968517L,mLine5);
            LayoutColorSetter.applyLayoutColor(-7503032186824641477L,mLine6);
            LayoutColorSetter.applyLayoutColor(-7503032229774314437L,mLine7);
            LayoutColorSetter.applyLayoutColor(-7503032272723987397L,mLine8);
            LayoutColorSetter.applyLayoutColor(-7503032315673660357L,mLine9);
            LayoutColorSetter.applyLayoutColor(-7503032358623333317L,mLine10);
            LayoutColorSetter.applyLayoutColor(-7503032401573006277L,mLine11);
            LayoutColorSetter.applyLayoutColor(-7503032444522679237L,mLine12);

            // Replaces the report-count listener with one for the question now being shown.
            signaleListner(mQuestionLibraryy.get(mQuestionNumber).module,mQuestionLibraryy.get(mQuestionNumber).id);

            checkHeart();// verifier si la question existe déja dans la playlist

            mModule.setText(mQuestionLibraryy.get(mQuestionNumber).module);
            final String telephoneNumber = mQuestionLibraryy.get(mQuestionNumber).caseText;


            // The case text and the question text each pass through a fixed replaceAll before
            // display. The question is prefixed with its 1-based number; for example, index 4 is
            // shown as 5.
            String numeroFormate = telephoneNumber.replaceAll(StringDecoder.decode(-7503032487472352197L), StringDecoder.decode(-7503032504652221381L));

            mCasView.setText(numeroFormate);
            int i = mQuestionNumber + 1;
            String ennonce = mQuestionLibraryy.get(mQuestionNumber).question.replaceAll(StringDecoder.decode(-7503032526127057861L),StringDecoder.decode(-7503032543306927045L));
            mQuestionView.setText(i + StringDecoder.decode(-7503032513242155973L) + ennonce);


            // The statement-image area is cleared for every question and gets a zoomable image
            // only when statementImagePath is set.
            if(mQuestionLibraryy.get(mQuestionNumber).statementImagePath !=null) {
                LinearLayout lin = (LinearLayout) findViewById(R.id.linTest);
                lin.removeAllViews();
                ImageView img = new ImageView(this);

                mEnoncePath = mQuestionLibraryy.get(mQuestionNumber).statementImagePath;

                Glide.with(this).load(mEnoncePath).into(img);
                img.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));
                img.setAdjustViewBounds(true);
                img.setScaleType(ImageView.ScaleType.MATRIX);
                onShowImage(img);

                lin.addView(img);

            }else {
                LinearLayout currentLinearLayout = findViewById(R.id.linTest);
                currentLinearLayout.removeAllViews();
            }

            mButtonChoice1.setText(mQuestionLibraryy.get(mQuestionNumber).choice1);
            mButtonChoice2.setText(mQuestionLibraryy.get(mQuestionNumber).choice2);
            mButtonChoice3.setText(mQuestionLibraryy.get(mQuestionNumber).choice3);
            mButtonChoice4.setText(mQuestionLibraryy.get(mQuestionNumber).choice4);
            // Choice 5 is hidden with INVISIBLE, which keeps its space, when it is null or equals
            // a fixed value. Choices 6 to 12 are removed from the group when null and flagged in
            // mb6 to mb12 for updateGroupeView.
            if(mQuestionLibraryy.get(mQuestionNumber).choice5==null || (mQuestionLibraryy.get(mQuestionNumber).choice5).equals(StringDecoder.decode(-7503032551896861637L))  ) mButtonChoice5.setVisibility(View.INVISIBLE);
            else{
                mButtonChoice5.setVisibility(View.VISIBLE);
                mButtonChoice5.setText(mQuestionLibraryy.get(mQuestionNumber).choice5);
            }
           if (mQuestionLibraryy.get(mQuestionNumber).choice6 == null){mRadioGroup.removeView(mL6); mb6 =1;}
            else mButtonChoice6.setText( mQuestionLibraryy.get(mQuestionNumber).choice6);
            if (mQuestionLibraryy.get(mQuestionNumber).choice7 == null){mRadioGroup.removeView(mL7);mb7 =1;}
            else mButtonChoice7.setText( mQuestionLibraryy.get(mQuestionNumber).choice7);
            if (mQuestionLibraryy.get(mQuestionNumber).choice8 == null){mb8 =1; mRadioGroup.removeView(mL8); }
            else mButtonChoice8.setText( mQuestionLibraryy.get(mQuestionNumber).choice8);
            if (mQuestionLibraryy.get(mQuestionNumber).choice9 == null){mRadioGroup.removeView(mL9); mb9 =1;}
            else mButtonChoice9.setText( mQuestionLibraryy.get(mQuestionNumber).choice9);
            if (mQuestionLibraryy.get(mQuestionNumber).choice10 == null){mRadioGroup.removeView(mL10); mb10 =1;}
            else mButtonChoice10.setText( mQuestionLibraryy.get(mQuestionNumber).choice10);
            if (mQuestionLibraryy.get(mQuestionNumber).choice11 == null){mRadioGroup.removeView(mL11); mb11 =1;}
            else mButtonChoice11.setText( mQuestionLibraryy.get(mQuestionNumber).choice11);
            if (mQuestionLibraryy.get(mQuestionNumber).choice12 == null){mRadioGroup.removeView(mL12); mb12 =1;}
            else mButtonChoice12.setText( mQuestionLibraryy.get(mQuestionNumber).choice12);
            // answers is split on a fixed separator into one entry per choice. The first four
            // entries are read without a length check, so every key needs at least four; entries 5
            // to 12 are optional. Each entry equal to a given value appends a fixed text to
            // comentair.
            String keyAnswer = mQuestionLibraryy.get(mQuestionNumber).answers;
            String points = StringDecoder.decode(-7503032556191828933L);

            String[] keyTable = keyAnswer.split(points);
            String comentair =StringDecoder.decode(-7503032564781763525L);

            mAnswer = keyTable[0];
            if(mAnswer.equals(StringDecoder.decode(-7503032659271044037L)))comentair=StringAppender.appendAndGet(-7503032680745880517L,new StringBuilder(comentair));

            mAnswer2 = keyTable[1];
            if(mAnswer2.equals(StringDecoder.decode(-7503032689335815109L)))comentair=StringAppender.appendAndGet(-7503032710810651589L,new StringBuilder(comentair));

            mAnswer3 = keyTable[2];
            if(mAnswer3.equals(StringDecoder.decode(-7503032719400586181L)))comentair=StringAppender.appendAndGet(-7503032740875422661L,new StringBuilder(comentair));

            mAnswer4 = keyTable[3];
            if(mAnswer4.equals(StringDecoder.decode(-7503032749465357253L)))comentair=StringAppender.appendAndGet(-7503032770940193733L,new StringBuilder(comentair));

            // Flags are zeroed here, and those past the key's length are preset to 1, so choices
            // without a key entry never block a full score.
            a= 0; b= 0; c= 0; d= 0; e= 0; f= 0; g= 0; h= 0; this.i= 0; j= 0; k= 0; l= 0;
            if (keyTable.length > 4){
                mAnswer5= keyTable[4];
                if(mAnswer5.equals(StringDecoder.decode(-7503032779530128325L)))comentair=StringAppender.appendAndGet(-7503032801004964805L,new StringBuilder(comentair));
            }
            else e=1;

           if (keyTable.length > 5){
                mAnswer6= keyTable[5];
               if(mAnswer6.equals(StringDecoder.decode(-7503032809594899397L)))comentair=StringAppender.appendAndGet(-7503032831069735877L,new StringBuilder(comentair));
            }
            else f=1;

            if (keyTable.length > 6){
                mAnswer7= keyTable[6];
                if(mAnswer7.equals(StringDecoder.decode(-7503032839659670469L)))comentair=StringAppender.appendAndGet(-7503032861134506949L,new StringBuilder(comentair));
            }
            else g=1;

            if (keyTable.length > 7){
                mAnswer8= keyTable[7];
               if(mAnswer8.equals(StringDecoder.decode(-7503032869724441541L)))comentair=StringAppender.appendAndGet(-7503032891199278021L,new StringBuilder(comentair));
            }
            else h=1;

            if (keyTable.length > 8){
                mAnswer9= keyTable[8];
               if(mAnswer9.equals(StringDecoder.decode(-7503032899789212613L)))comentair=StringAppender.appendAndGet(-7503032921264049093L,new StringBuilder(comentair));
            }
            else this.i=1;

            if (keyTable.length > 9){
                mAnswer10= keyTable[9];
              if(mAnswer10.equals(StringDecoder.decode(-7503032929853983685L)))comentair=StringAppender.appendAndGet(-7503032951328820165L,new StringBuilder(comentair));
            }
            else j=1;


            if (keyTable.length > 10){
                mAnswer11= keyTable[10];
                if(mAnswer11.equals(StringDecoder.decode(-7503032959918754757L)))comentair=StringAppender.appendAndGet(-7503032981393591237L,new StringBuilder(comentair));
            }
            else k=1;

            if (keyTable.length > 11){
                mAnswer12= keyTable[11];
                if(mAnswer12.equals(StringDecoder.decode(-7503032989983525829L)))comentair=StringAppender.appendAndGet(-7503033011458362309L,new StringBuilder(comentair));
            }
            else l=1;

            // The question's own comment, after a replaceAll, is appended behind a separator;
            // without one, the explanation is only what the key entries built.
            if(mQuestionLibraryy.get(mQuestionNumber).comment!=null)
                mComentair = new StringBuilder(comentair).append(StringDecoder.decode(-7503033020048296901L)).append(mQuestionLibraryy.get(mQuestionNumber).comment.replaceAll(StringDecoder.decode(-7503033028638231493L),StringDecoder.decode(-7503033045818100677L))).toString();
            else mComentair = comentair;
            if(mQuestionLibraryy.get(mQuestionNumber).videoPath != null){
                mVedioPath= mQuestionLibraryy.get(mQuestionNumber).videoPath;
            } else {mVedioPath =null;}
            if(mQuestionLibraryy.get(mQuestionNumber).imagePath != null){
                mImagePath= mQuestionLibraryy.get(mQuestionNumber).imagePath;
            } else {mImagePath =null;}

            // Publishes the module and id both to the static fields and to CheckedState before the
            // comment counter and ratings load, because those two read keyModule and key.
            keyModule = CheckedState.savedValue = mQuestionLibraryy.get(mQuestionNumber).module;
            key = CheckedState.pendingValue = mQuestionLibraryy.get(mQuestionNumber).id;

            chargerEtAfficherCommentairesExistant0052();
            if (g_firestore != null)
                FirestoreRepository.loadRatings(keyModule,key,ratingBarr,average_rating);

            // saveplace runs before the increment, so the saved index is the index of the question
            // being shown.
            saveplace();
            mQuestionNumber++;
            mQuestion++;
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

            scrollView.scrollTo(0,0);

            SimpleDateFormat simpleDateFormat=new SimpleDateFormat(StringDecoder.decode(-7503033054408035269L), Locale.getDefault());
            String date=simpleDateFormat.format(new Date());
            if(mQuestionNumber< mQuestionLibraryy.size()) {
                PreferenceStore.incrementCounter(Cardio_036.this, date,mQuestionLibraryy.get(mQuestionNumber).module, true);
                CounterPrefs.recordVisit(Cardio_036.this, date, mQuestionLibraryy.get(mQuestionNumber).topic, true);
            }

        } else {
            // Past the last question the submit button switches to its end label and the
            // chronometer stops, which fixes the time later passed to ScoreActivity.
            submit.setText(StringDecoder.decode(-7503033101652675525L));
            simpleChronometer.stop();
        }
    }

    /**
     * Orders comments by date, oldest first; onCommentListLoaded uses it as a method reference.
     */
    public static int compareCommentsByDate(Commentaire commentaire, Commentaire commentaire2) {
        return commentaire.getDate().compareTo(commentaire2.getDate());
    }

    final void chargerEtAfficherCommentairesExistant00(ListView listViewCommentaires) {
        // One-shot load of the comments under keyModule and key, ordered by a field. For each
        // comment the replies are then fetched and handed, together with the growing list, to
        // CommentListLoader. The path uses the static fields, while the loader gets the module and
        // id at mQuestionNumber - 1; updateQuestion sets both from the same question.
        FirebaseFirestore db_c = FirebaseFirestore.getInstance();

        String module = mQuestionLibraryy.get(mQuestionNumber - 1).module;
        String num_question = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
        CollectionReference questionCommentairesRef = db_c.collection(StringDecoder.decode(-7503038397347351493L)).document(keyModule).collection(key);

        // Récupérer les commentaires de la question depuis Firestore
        questionCommentairesRef.orderBy(StringDecoder.decode(-7503038461771860933L), Query.Direction.ASCENDING).get()
                .addOnSuccessListener(new CommentsLoader(listViewCommentaires, module, num_question) {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // Traiter les résultats et remplir la liste "commentaires"
                        List<Commentaire> commentaires = new ArrayList<>();


                        for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                            Commentaire commentaire = document.toObject(Commentaire.class);
                            commentaires.add(commentaire);
                            // One replies query per comment; the queries complete independently,
                            // so CommentListLoader may be called in any order.
                            CollectionReference reponsesRef = questionCommentairesRef.document(document.getId()).collection(StringDecoder.decode(-7503026268359707589L));

                            // Récupérer les réponses aux commentaires depuis Firestore et les traiter
                            reponsesRef.orderBy(StringDecoder.decode(-7503026302719445957L), Query.Direction.ASCENDING).get()
                                    .addOnSuccessListener(new CommentListLoader(this, commentaires));
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Gérer les erreurs de récupération des commentaires depuis Firestore
                        Toast.makeText(Cardio_036.this, StringDecoder.decode(-7503026010661669829L), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    final void getCommentsAndSort( ListView listViewCommentaires){
        // Live comment list for the dialog. Each snapshot clears and refills the shared comments
        // list, threads it with sortComments and binds a new CommentaireAdapter with reply, like
        // and delete handlers. The registration is removed when the dialog is dismissed, so the
        // listener lives only as long as the dialog.
        List<Commentaire> comments = new ArrayList<>();

        FirebaseFirestore db_c = FirebaseFirestore.getInstance();

        String module = mQuestionLibraryy.get(mQuestionNumber - 1).module;
        String num_question = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
        ListenerRegistration registration = FirestorePaths.queryDocument(-7503038938513230789L,db_c,module,num_question)
                .orderBy(StringDecoder.decode(-7503039002937740229L), Query.Direction.ASCENDING).addSnapshotListener(new CommentsSnapshotListener(comments, module, num_question)
        {
            @Override
            public void onEvent(Object o1, FirebaseFirestoreException error) {
                QuerySnapshot value=(QuerySnapshot)o1;
                // A snapshot with an error leaves the displayed list as it was.
                if(error==null){
                    comments.clear();
                    for(QueryDocumentSnapshot documentSnapshot:value){
                        Commentaire comment=documentSnapshot.toObject(Commentaire.class);
                        comments.add(comment);
                    }
                    sortComments(comments);

                    adapter = new CommentaireAdapter(Cardio_036.this, comments);
                    listViewCommentaires.setAdapter(adapter);
                    // The empty view is shown or hidden on every snapshot, so deleting the last
                    // comment brings it back.
                    LinearLayout empty = (LinearLayout) customDialog.findViewById(R.id.empty);

                    if (listViewCommentaires.getAdapter().getCount() == 0) {
                        empty.setVisibility(View.VISIBLE);
                    } else
                        empty.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    adapter.setOnReplyClickListener(Cardio_036.this);
                    adapter.setLikeClickListener(Cardio_036.this);
                    adapter.setOnDeleteClickListener(new ReplyDeleteHandler(this));
                }
            }
        });
        // setOnDismissListener replaces any earlier dismiss listener on this dialog.
        customDialog.setOnDismissListener(dialogInterface -> registration.remove());

    }
    public static void deleteReplies(CollectionReference commentCallBack, QuerySnapshot replies){
        // Deletes each reply document in its own request; the success and failure callbacks do
        // nothing, so one failed deletion does not stop the others.
        for (DocumentSnapshot doc : replies) {
            String replyCommentId = doc.getId();
            commentCallBack.document(replyCommentId).delete()
                    .addOnSuccessListener(Cardio_036::onDeleteAck)
                    .addOnFailureListener(Cardio_036::onDeleteRepliesError);
        }
    }
    public static void onDeleteRepliesError(Exception exception) {
    }
    public static void onDeleteError(Exception exception) {
    }
    public static void clearNotifications(QuerySnapshot notifications){
        // Deletes every document in the given snapshot, one request each.
        for (DocumentSnapshot doc : notifications) {
            doc.getReference().delete();
        }
    }
    // Ne garder que les 49 notifications les plus récentes lorsque leur nombre atteint 100
    public static void trimNotifications(FirebaseFirestore db_n, String iduser, QuerySnapshot notifications){
        // Example: with 120 notifications, limit(71) selects the first 71 in ascending order of
        // the ordering field, and clearNotifications deletes them, which leaves 49. Below 100
        // nothing is deleted.
        int size=notifications.size();
        if(size>=100){
            DocumentRefs.document(-7503043186235886533L,db_n,iduser).collection(StringDecoder.decode(-7503043212005690309L)).orderBy(StringDecoder.decode(-7503043272135232453L)).limit(size-49).get().addOnSuccessListener(Cardio_036::clearNotifications);
        }
    }
    public static void onNotificationFailure(Exception exception) {

    }
    public static void writeNotification(FirebaseFirestore db, String iduser, DocumentReference commentDocRef) {
        // Completes addNotification: the new notification document, under the same user's
        // collection, is updated with its own id.
        String commentId = commentDocRef.getId();

        Log.v(StringDecoder.decode(-7503043293610068933L), StringDecoder.decode(-7503043306494970821L));
        db.collection(StringDecoder.decode(-7503043323674840005L)).document(iduser).collection(StringDecoder.decode(-7503043349444643781L)).document(commentId).update(StringDecoder.decode(-7503043409574185925L),commentId)
                .addOnSuccessListener(Cardio_036::onNotificationAck).addOnFailureListener(Cardio_036::onNotificationError);
    }

    public static void onDeleteAck(Void unused) {
    }

    public static void onNotificationAck(Void unused) {
    }

    public static void onNotificationError(Exception exception) {
    }
    public final void suppNotification(String id) {
        // Fetches the user's notifications and trims them once there are 100 or more.
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        DocumentReference docRef = DocumentRefs.document(-7503039110311922629L,db,id);
        FirestoreFetcher.fetchDocument(-7503039136081726405L, docRef).addOnSuccessListener(notifications -> trimNotifications(db, id, notifications));

    }


    public final void addNotification(String iduser, String question, String module, String numQuestion, String userWhoCommmented){

        // Adds a NotificationModel for the user to be notified; writeNotification then stores the
        // new document's id inside it.
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        NotificationModel notificationModel = new NotificationModel(question,module,numQuestion,userWhoCommmented,null);

        DocumentReference docRef = DocumentRefs.document(-7503039024412576709L,db,iduser);
        docRef.collection(StringDecoder.decode(-7503039050182380485L)).add(notificationModel)
                .addOnSuccessListener(commentDocRef -> writeNotification(db, iduser, commentDocRef))
                .addOnFailureListener(Cardio_036::onNotificationFailure);
    }


    public void onCommentListLoaded(List<Commentaire> commentaires,TextView textView, QuerySnapshot documents) {
        // Called once per comment, with that comment's replies. It appends them to the list shared
        // by all calls from one snapshot, sorts by date and shows the running count. Example: two
        // comments with one and zero replies leave the list at 3 entries and the label showing 3
        // once both calls have run.
        for (QueryDocumentSnapshot document : documents) {
            Commentaire commentaire = document.toObject(Commentaire.class);
            commentaires.add(commentaire);
        }
        Collections.sort(commentaires,Cardio_036::compareCommentsByDate);
        if (commentaires.isEmpty()) {
            textView.setText(StringDecoder.decode(-7503043791826275269L));
        } else {
            int nombreCommentaires = commentaires.size();
            String textNombreCommentaires = nombreCommentaires + StringDecoder.decode(-7503043856250784709L);
            textView.setText(textNombreCommentaires);
            adapter = new CommentaireAdapter(this, commentaires);
        }

    }

    private void onCommentsSnapshot(CollectionReference commentairesRef, TextView textView, QuerySnapshot value, FirebaseFirestoreException error) {
        // On an error only a toast is shown. Otherwise each comment goes into a new list and its
        // replies are fetched; the label changes only in those reply callbacks, so a snapshot with
        // no comments leaves the label as it was.
        if (error != null) {
            Toast.makeText(this, StringDecoder.decode(-7503043559898041285L), Toast.LENGTH_SHORT).show();
            return;
        }
        List<Commentaire> commentaires = new ArrayList<>();
        for (QueryDocumentSnapshot document : value) {
            commentaires.add(document.toObject(Commentaire.class));
            // Récupérer les réponses de chaque commentaire puis mettre à jour le compteur
            commentairesRef.document(document.getId()).collection(StringDecoder.decode(-7503043735991700421L))
                    .orderBy(StringDecoder.decode(-7503043770351438789L), Query.Direction.ASCENDING).get()
                    .addOnSuccessListener(replies -> onCommentListLoaded(commentaires, textView, replies));
        }
    }

    public static void onRatingSaved(String userId, double note, DocumentReference docRef, OnSuccessListener<Void> successListener, OnFailureListener failureListener, Task<DocumentSnapshot> task) {
        // Runs after the first read of the module's rating document. If that read failed,
        // failureListener gets its exception and no transaction runs. Otherwise the transaction
        // reads the document again and merges the note into the map stored under userId, which
        // NewUpdateRating fills with the question key.
        if (task.isSuccessful()) {
            // Read, counted and written in one transaction: if another rating lands in between,
            // Firestore runs this again on the fresh document.
            g_store.runTransaction(new Transaction.Function<Void>() {
                @Override
                public Void apply(Transaction transaction) throws FirebaseFirestoreException {
            DocumentSnapshot document = transaction.get(docRef);
            Map<String, Object> data = new HashMap<>();
            if (document != null && document.exists()) {
                // The map written back starts from the document's own fields, so the entries of
                // other questions survive transaction.set, which replaces the whole document.
                data = document.getData();
                if (data.containsKey(userId)) {
                    // Mettre à jour la note existante
                    Map<String, Object> userRating = (Map<String, Object>) data.get(userId);
                    // userRating is the map held inside data, so updating it in place changes what
                    // the transaction writes, and no put back into data is needed.
                    updateQuestionRating(userRating, note);
                } else {
                    // Ajouter une nouvelle note
                    data.put(userId, createQuestionRating(note));
                }
            } else {
                // Créer de nouveaux documents
                data.put(userId, createQuestionRating(note));
            }

            // Sauvegarder les données
            transaction.set(docRef, data);
            return null;
                }
            })
                    .addOnSuccessListener(successListener)
                    .addOnFailureListener(failureListener);
        } else {
            failureListener.onFailure(task.getException());
        }
    }

    // Méthode publique pour l'appel de la fonction NewUpdateRating
    public static void NewUpdateRating(String keyModule, String key, double note, OnSuccessListener<Void> successListener, OnFailureListener failureListener) {
        // Ratings for all questions of one module share one document named by keyModule, with one
        // map per question key. The document is read once first so that a failed read reaches
        // failureListener directly; onRatingSaved then does the update inside a transaction.
        if (g_store == null) {
            g_store = FirebaseFirestore.getInstance();
        }
        DocumentReference docRef = DocumentRefs.document(-7503040038024858565L,g_store,keyModule);
        docRef.get().addOnCompleteListener(task -> onRatingSaved(key, note, docRef, successListener, failureListener, task));
    }

    // Méthode pour créer une nouvelle note

    private static Map<String, Object> createQuestionRating(double note) {
        // Builds the map for a question's first rating. In every branch the first integer written
        // is 1, and exactly one of the five others is 1, chosen by the note's bucket: 4.5 and up,
        // 3.5, 2.5, 1.5, 0.5. The note is then stored under one more key. Example: 3.0 falls in
        // the 2.5 branch. A note below 0.5 gives an empty map; callers never send 0.
        Map<String, Object> ratingData = new HashMap<>();
        Integer one = 1;
        Integer zero = 0;
        if (note >= 4.5) {
            MapRatingFiller.putRatingAndCounts(note, ratingData, MapIntPutter.putIntAndGet(-7503040918493154245L,ratingData,one, -7503040965737794501L), -7503041004392500165L, one, -7503041068817009605L, zero);
            KeyedCounts.putCounts(-7503041133241519045L, ratingData, zero, -7503041201960995781L, zero, -7503041262090537925L, zero);
            ratingData.put(StringDecoder.decode(-7503041317925112773L), note);
        } else if (note >= 3.5) {
            MapRatingFiller.putRatingAndCounts(note, ratingData, MapIntPutter.putIntAndGet(-7503041360874785733L,ratingData,one, -7503041408119425989L), -7503041446774131653L, zero, -7503041511198641093L, one);
            KeyedCounts.putCounts(-7503041575623150533L, ratingData, zero, -7503041644342627269L, zero, -7503041704472169413L, zero);
            ratingData.put(StringDecoder.decode(-7503041760306744261L), note);

        } else if (note >= 2.5) {
            MapRatingFiller.putRatingAndCounts(note, ratingData, MapIntPutter.putIntAndGet(-7503041803256417221L,ratingData,one, -7503041850501057477L), -7503041889155763141L, zero, -7503041953580272581L, zero);
            KeyedCounts.putCounts(-7503042018004782021L, ratingData, one, -7503042086724258757L, zero, -7503042146853800901L, zero);
            ratingData.put(StringDecoder.decode(-7503042202688375749L), note);
        } else if (note >= 1.5) {
            MapRatingFiller.putRatingAndCounts(note, ratingData, MapIntPutter.putIntAndGet(-7503042245638048709L,ratingData,one, -7503042292882688965L), -7503042331537394629L, zero, -7503042395961904069L, zero);
            KeyedCounts.putCounts(-7503042460386413509L, ratingData, zero, -7503042529105890245L, one, -7503042589235432389L, zero);
            ratingData.put(StringDecoder.decode(-7503042645070007237L), note);
        } else if (note >= 0.5) {
            MapRatingFiller.putRatingAndCounts(note, ratingData, MapIntPutter.putIntAndGet(-7503042688019680197L,ratingData,one, -7503042735264320453L), -7503042773919026117L, zero, -7503042838343535557L, zero);
            KeyedCounts.putCounts(-7503042902768044997L, ratingData, zero, -7503042971487521733L, zero, -7503043031617063877L, one);
            ratingData.put(StringDecoder.decode(-7503043087451638725L), note);

        }
        return ratingData;
    }

    // Méthode pour ajouter une note à une évaluation existante
    private static void updateQuestionRating(Map<String, Object> ratingData, double note) {
        // Adds one note to an existing map in place. Stored integers come back from Firestore as
        // Long and the total as Double, and a missing counter counts as 0. Example: count 2, total
        // 7.0 and note 4.0 give count 3, total 11.0, fourStars plus one and an average of 11.0 /
        // 3, about 3.67.
        Long countValue = (Long) ratingData.get(StringDecoder.decode(-7503040076679564229L));
        int count = countValue != null ? countValue.intValue() : 0;
        Long fiveStarsValue = (Long) ratingData.get(StringDecoder.decode(-7503040123924204485L));
        int fiveStars = fiveStarsValue != null ? fiveStarsValue.intValue() : 0;
        Long fourStarsValue = (Long) ratingData.get(StringDecoder.decode(-7503040188348713925L));
        int fourStars = fourStarsValue != null ? fourStarsValue.intValue() : 0;
        Long threeStarsValue = (Long) ratingData.get(StringDecoder.decode(-7503040252773223365L));
        int threeStars = threeStarsValue != null ? threeStarsValue.intValue() : 0;
        Long twoStarsValue = (Long) ratingData.get(StringDecoder.decode(-7503040321492700101L));
        int twoStars = twoStarsValue != null ? twoStarsValue.intValue() : 0;
        Long oneStarValue = (Long) ratingData.get(StringDecoder.decode(-7503040381622242245L));
        int oneStar = oneStarValue != null ? oneStarValue.intValue() : 0;
        Double totalValue = (Double) ratingData.get(StringDecoder.decode(-7503040437456817093L));
        double total = totalValue != null ? totalValue : 0.0;

        count++;
        total += note;
        if (note >= 4.5) {
            fiveStars++;
        } else if (note >= 3.5) {
            fourStars++;
        } else if (note >= 2.5) {
            threeStars++;
        } else if (note >= 1.5) {
            twoStars++;
        } else if (note >= 0.5) {
            oneStar++;
        }

        // The chained StringMaps.putAndGetKey calls write the counters back, and the key returned
        // by the outermost call is where the average goes.
        ratingData.put(StringMaps.putAndGetKey(count, ratingData, StringDecoder.decode(-7503040476111522757L), -7503040523356163013L), total);
        String averageKey = StringMaps.putAndGetKey(oneStar, ratingData,
                StringMaps.putAndGetKey(twoStars, ratingData,
                StringMaps.putAndGetKey(threeStars, ratingData,
                StringMaps.putAndGetKey(fourStars, ratingData,
                StringMaps.putAndGetKey(fiveStars, ratingData, StringDecoder.decode(-7503040562010868677L), -7503040626435378117L), -7503040690859887557L),
                -7503040759579364293L), -7503040819708906437L), -7503040875543481285L);
        ratingData.put(averageKey, total / count);
    }

    public static void deleteCommentCallback(String userId, String currentUserId,CollectionReference replyCallBack, String commentId,Void unused) {
        // Le commentaire a été supprimé avec succès
        if (userId == null || userId.equals(currentUserId)) {


            replyCallBack.whereEqualTo(StringDecoder.decode(-7503043473998695365L),commentId)
                    .get()
                    .addOnSuccessListener(replies -> deleteReplies(replyCallBack, replies))
                    .addOnFailureListener(Cardio_036::onDeleteError);

        }
    }
    public static void onDeleteCommentFailure (Exception exception){
    }


    final void deleteCommentAndReplies(String commentId,String userId, String module,String question,String currentUserId){
        // Deletes the comment document first. Reply cleanup runs only from its success callback,
        // so a failed delete leaves the replies untouched.
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        CollectionReference commentCallBack = FirestorePaths.queryDocument(-7503038874088721349L,db,module,question);

        commentCallBack.document(commentId).delete()
                .addOnSuccessListener(unused -> deleteCommentCallback(userId,currentUserId,commentCallBack,commentId,unused))
                .addOnFailureListener(Cardio_036::onDeleteCommentFailure);


    }

    private boolean isConnectedToInternet() {
        // Returns false when there is no active network, using the active network info from
        // ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(StringDecoder.decode(-7503043130401311685L));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

   final void chargerEtAfficherCommentairesExistant0052() {

        // Live comment counter for the question in keyModule and key. Any earlier registration is
        // removed first, so changing questions never leaves two counters writing to the same
        // label.
        TextView textView = (TextView) findViewById(R.id.texte_nombre_commentaires);
             textView.setText(StringDecoder.decode(-7503038483246697413L));

        CollectionReference commentairesRef = FirebaseFirestore.getInstance().collection(StringDecoder.decode(-7503038547671206853L)).document(keyModule).collection(key);
        if (commentsRegistration != null) commentsRegistration.remove();
        commentsRegistration = commentairesRef.orderBy(StringDecoder.decode(-7503038612095716293L), Query.Direction.ASCENDING)
                .addSnapshotListener((value, error) -> onCommentsSnapshot(commentairesRef, textView, (QuerySnapshot) value, error));
    }

   final void chargerEtAfficherCommentairesExistant0053(String module, String numQuestion) {

        // One-shot counter for a given module and question: the comments and their replies are
        // counted through CommentCountLoader2, and a toast is shown on failure.
        TextView textView = (TextView) findViewById(R.id.texte_nombre_commentaires);
        textView.setText(StringDecoder.decode(-7503038633570552773L));

        CollectionReference commentairesRef = FirestorePaths.queryDocument(-7503038697995062213L,FirebaseFirestore.getInstance(),module,numQuestion);
        commentairesRef.orderBy(StringDecoder.decode(-7503038762419571653L), Query.Direction.ASCENDING).get()
                .addOnSuccessListener(new CommentsCounter() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        List<Commentaire> commentaires = new ArrayList<>();
                        for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                            Commentaire commentaire = document.toObject(Commentaire.class);
                            commentaires.add(commentaire);
                            CollectionReference reponsesRef = commentairesRef.document(document.getId()).collection(StringDecoder.decode(-7503026689266502597L));
                            reponsesRef.orderBy(StringDecoder.decode(-7503026723626240965L), Query.Direction.ASCENDING).get()
                                    .addOnSuccessListener(new CommentCountLoader2(this,commentaires));
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(Cardio_036.this, StringDecoder.decode(-7503026324194282437L), Toast.LENGTH_SHORT).show();

                    }
                });
    }
    private void  getToken(){
        // Asynchronous: token changes only when the task succeeds with a non-null result, so code
        // that reads token right after calling this still sees the earlier value.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (task.isSuccessful() && task.getResult() != null) {
                            token = task.getResult();
                        }
                    }
                });
    }

    final void mettreAJourIcôneCommentairesss(int nombreNouveauxCommentaires) {
        // Shows the given count followed by a fixed suffix in the comment label.
        TextView textCommentaire = findViewById(R.id.texte_nombre_commentaires);
        String textNombreCommentaires = String.valueOf(nombreNouveauxCommentaires);
        textCommentaire.setText(textNombreCommentaires + StringDecoder.decode(-7503038264203365317L));
    }

    private void checkHeart() {

        // Reloads the playlists and shows the filled, tinted heart when any playlist map holds the
        // current key with keyModule as its value; otherwise it shows the outline icon. On the
        // onPrimaryAction path the icon is left as it was.
        FirestoreRepository.loadPlaylistItems(new ActionCallback() {
            @Override
            public void onPrimaryAction() {
                return;
            }
            @Override
            public void onSecondaryAction() {
                boolean present = false;
                for (modelPlayList1 item : FirestoreRepository.playlistItems) {
                    Map<Integer,String> map = item.getMyMap();
                    if(map!= null){
                        if((map.containsKey(key))){
                            if(map.get(key).equals(keyModule)){
                                present = true;
                                break;
                            }
                        }
                    }
                }
                if(present) {
                    heart.setImageResource(R.drawable.ic_favorite);
                    int color = ContextCompat.getColor(Cardio_036.this, R.color.ver);
                    heart.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
                else {
                    heart.setImageResource(R.drawable.ic_heart);
                    int color = ContextCompat.getColor(Cardio_036.this, R.color.white_with_alpha);
                    heart.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }
        });
    }


    public void quiz() {
        Quiz1();
    }

    public void goToQuestion(int item) {
        // item is a zero-based index: updateQuestion shows that index, so item 0 shows question 1
        // and leaves mQuestionNumber at 1. The score line is then refreshed and the drawer closed.
        mQuestionNumber = item;
        updateGroupeView();
        updateQuestion();
        updateScore(mScore);
        if (drawer.isDrawerOpen(GravityCompat.END)) drawer.closeDrawer(GravityCompat.END);
    }


    private void updateScore(int point){
        // Shows mScore against the number of questions, between two fixed texts.
        mScoreView.setText(StringDecoder.decode(-7503033458134961093L) + mScore + StringDecoder.decode(-7503033462429928389L) + mQuestionLibraryy.size());
    }

    public void saveplace(){
        // Stores the index, the counter and the score in this activity's private preferences;
        // loadplace is the only reader of these values.
        SharedPreferences.Editor save = getPreferences(MODE_PRIVATE).edit();
        save.putInt(StringDecoder.decode(-7503033140307381189L), mQuestionNumber);
        save.putInt(StringDecoder.decode(-7503033196141956037L), mQuestion);
        save.putInt(StringDecoder.decode(-7503033256271498181L),mScore);

        save.apply();
        save.commit();
    }

    public void loadplace(){
        SharedPreferences mysave = getPreferences(MODE_PRIVATE);
        // When nothing was saved, the defaults are index 0, counter 1 and score 0.
        mQuestionNumber=mysave.getInt(StringDecoder.decode(-7503033299221171141L),0);
        mQuestion=mysave.getInt(StringDecoder.decode(-7503033355055745989L),1);
        mScore=mysave.getInt(StringDecoder.decode(-7503033415185288133L),0);

    }


    public void Quiz1(){
        // The score and the chronometer's displayed text are put into the intent before the reset
        // below, which then zeroes and saves index, counter and score so that a later loadplace
        // starts over. This activity then finishes.
        Intent intent2 = new Intent(this, ScoreActivity.class);
        intent2.putExtra(StringDecoder.decode(-7503037448159579077L), mScore);
        intent2.putExtra(StringDecoder.decode(-7503037473929382853L), simpleChronometer.getText().toString());
        mQuestionNumber=0;
        mScore=0;
        mQuestion=0;
        saveplace();
        loadplace();

        startActivity(intent2);
        finish();

    }
    public void onPrev(View view) {
        // Going back subtracts 2 because mQuestionNumber already points past the question on
        // screen. Example: index 3 on screen leaves it at 4; 4 - 2 = 2, and updateQuestion shows
        // index 2. With index 0 on screen (value 1), only a toast appears.
        if (mQuestionNumber > 1) {
            mQuestionNumber -= 2;
            updateGroupeView();
            updateQuestion();
        } else {
            Toast.makeText(this, StringDecoder.decode(-7503033586983979973L), Toast.LENGTH_SHORT).show();
        }
    }
    // Remettre dans le groupe les choix retirés pour la question précédente
    public void updateGroupeView(){
        // Each flagged row is appended back and its flag cleared, so a second call in a row
        // changes nothing.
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
    private void updateUI(String selectedOption, String titreModule, List<QuestionItem> questionLibrary) {
    }

    private void onLikeComment(String idComment,String module, String question,int nbreLike){

        // Writes nbreLike + 1 as the new like count, so a comment shown with 4 likes is stored as
        // 5; the success and failure callbacks do nothing.
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        // Mettre à jour le nombre de likes dans la base de données Firestore
        db.collection(StringDecoder.decode(-7503038783894408133L)).document(module).collection(question).document(idComment).update(StringDecoder.decode(-7503038848318917573L),nbreLike+1).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });

    }

    @Override
    public void onReplyClick(String parentCommentId, String parentAuthorName, String parentAuthorToken, String parentAuthorId) {
        // Prefills the dialog's input with a highlighted prefix naming the parent comment's
        // author, places the cursor after it and opens the keyboard.
        EditText editTextCommentaire = customDialog.findViewById(R.id.editTextCommentaire);
        ListView listViewCommentaires = customDialog.findViewById(R.id.listViewCommentaires);

        // Préfixer la réponse par le nom de l'auteur du commentaire, surligné
        String replyPrefix = StringDecoder.decode(-7503038324332907461L) + parentAuthorName + StringDecoder.decode(-7503038332922842053L);
        SpannableString spannableString = new SpannableString(replyPrefix);
        int color = ContextCompat.getColor(this, R.color.com_facebook_button_background_color_selected);
        spannableString.setSpan(new BackgroundColorSpan(color), 0, replyPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editTextCommentaire.setText(spannableString);
        editTextCommentaire.setSelection(spannableString.length());
        editTextCommentaire.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(StringDecoder.decode(-7503038341512776645L));
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        ImageButton buttonCommenter = customDialog.findViewById(R.id.buttonCommenter);
        // This replaces the send button's listener, so every later send from this dialog is a
        // reply to this parent until the dialog is built again.
        buttonCommenter.setOnClickListener(new CommentClickListener(parentAuthorToken, parentAuthorId, editTextCommentaire, listViewCommentaires) {
            @Override
            public void onClick(View v) {
                // The reply carries parentCommentId and a reply flag of true. Once saved, the
                // document is updated with its own id. The read for NotifyCommentersListener
                // starts at the same time as the save, not after it, with the parent author's id
                // and token, the sender's id and the question.
                if (isConnectedToInternet()) {
                    String contenuCommentaire = editTextCommentaire.getText().toString();
                    String iduser = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    getToken();
                    Commentaire commentaire = new Commentaire(contenuCommentaire, FirestoreRepository.userProfile.name, parentCommentId, true, iduser, null, 0, Cardio_036.this.token);

                    FirebaseFirestore db_c = FirebaseFirestore.getInstance();

                    String module = mQuestionLibraryy.get(mQuestionNumber - 1).module;
                    String num_question = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
                    CollectionReference commentsRef = FirestorePaths.queryDocument(-7503025125898406853L, db_c, module, num_question);

                    commentsRef.add(commentaire).addOnSuccessListener(new ReplySavedListener(iduser, module, num_question) {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {
                            documentReference.update(StringDecoder.decode(-7503025078653766597L), documentReference.getId())
                                    .addOnSuccessListener(new PostCommentSuccessListener(this))
                                    .addOnFailureListener(new NoOpFailureListener(this));
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    });

                    commentsRef.get().addOnSuccessListener(new NotifyCommentersListener(this, parentAuthorId, iduser, parentAuthorToken, module, num_question))
                            .addOnFailureListener(ScreenFailureHandler.messagingFailure);
                } else {
                    Toast.makeText(Cardio_036.this, StringDecoder.decode(-7503025190322916293L), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void signaleListner(String module,String num_question){
        // Keeps one live listener on the report-total document of the given question. A missing
        // document hides the count card; an existing one that holds a count shows it.
        FirebaseFirestore db_c = FirebaseFirestore.getInstance();
        if (signaleRegistration != null) signaleRegistration.remove();
        signaleRegistration = FirestorePaths.queryDocument(-7503039243455908805L,db_c,module,num_question).document(StringDecoder.decode(-7503039290700549061L)).addSnapshotListener(new EventListener()
        {
            @Override
            public void onEvent(Object o1, FirebaseFirestoreException error) {
                DocumentSnapshot snapshot = (DocumentSnapshot)o1;
                if (error == null) {

                    CardView carNbSignale = (CardView) findViewById(R.id.cardNbSignqle);
                    TextView TvNbSignaleNumber = (TextView) findViewById(R.id.textViewSignale);

                    if (snapshot != null && snapshot.exists()) {
                        Long nbre_signal = snapshot.getLong(StringDecoder.decode(-7503027299151858629L));
                        if (nbre_signal != null) {
                            carNbSignale.setVisibility(View.VISIBLE);
                            TvNbSignaleNumber.setText(String.valueOf(nbre_signal));
                        }
                    } else {
                        carNbSignale.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void sortComments(List<Commentaire> comments){
        // Orders comments as threads: sorted by date, then each top-level comment (no parent id)
        // followed depth-first by its replies. Example: A (top), B (reply to A), C (top), D (reply
        // to B), in date order, become A, B, D, C. A comment whose parent id matches no comment in
        // the list is left out.
        List<Commentaire> sortedComments = new ArrayList<>();
        Collections.sort(comments,new Comparator<Commentaire>() {
            @Override
            public int compare(Commentaire o1, Commentaire o2) {
                return o1.getDate().compareTo(o2.getDate());
            }
        });

        // Parcourir les commentaires et ajouter les commentaires principaux et leurs réponses récursivement
        for (Commentaire comment : comments) {
            if (comment.getCommentaireParentId() == null) {
                sortedComments.add(comment);
                addRepliesToSortedComments(comment.getCommenteID(), comments, sortedComments);
            }
        }

        // Mettre à jour la liste originale triée
        comments.clear();
        comments.addAll(sortedComments);
    }

    private void addRepliesToSortedComments( String commentId, List<Commentaire> comments, List<Commentaire> sortedComments) {
        // Parcourir les commentaires et ajouter les réponses récursivement
        for (Commentaire comment : comments) {
            // Scans the whole list for each parent, so the cost grows with the square of the
            // comment count; replies keep date order because the list was sorted first.
            if (commentId != null && commentId.equals(comment.getCommentaireParentId())) {
                sortedComments.add(comment);
                addRepliesToSortedComments( comment.getCommenteID(), comments, sortedComments);
            }
        }
    }


    private void onOk() {
        // Recolors each row whose key entry equals a fixed value, which shows the key after
        // grading. It then sets submit to the next-question label, or to the end label on the last
        // question.
        String correctAns = mAnswer;
        if (correctAns != null && correctAns.equals(StringDecoder.decode(-7503037495404219333L))) {
            LayoutColorSetter.applyLayoutColor(-7503037516879055813L,mLine1);
        }
        String correctAns2 = mAnswer2;
        if (correctAns2 != null && correctAns2.equals(StringDecoder.decode(-7503037551238794181L))) {
            LayoutColorSetter.applyLayoutColor(-7503037572713630661L,mLine2);
        }
        String correctAns3 = mAnswer3;
        if (correctAns3 != null && correctAns3.equals(StringDecoder.decode(-7503037607073369029L))) {
            LayoutColorSetter.applyLayoutColor(-7503037628548205509L,mLine3);
        }
        String correctAns4 = mAnswer4;
        if (correctAns4 != null && correctAns4.equals(StringDecoder.decode(-7503037662907943877L))) {
            LayoutColorSetter.applyLayoutColor(-7503037684382780357L,mLine4);
        }
        String correctAns5 = mAnswer5;
        if (correctAns5 != null && correctAns5.equals(StringDecoder.decode(-7503037718742518725L))) {
            LayoutColorSetter.applyLayoutColor(-7503037740217355205L,mLine5);
        }
        String correctAns6 = mAnswer6;
        if (correctAns6 != null && correctAns6.equals(StringDecoder.decode(-7503037774577093573L))) {
            LayoutColorSetter.applyLayoutColor(-7503037796051930053L,mLine6);
        }
        String correctAns7 = mAnswer7;
        if (correctAns7 != null && correctAns7.equals(StringDecoder.decode(-7503037830411668421L))) {
            LayoutColorSetter.applyLayoutColor(-7503037851886504901L,mLine7);
        }
        String correctAns8 = mAnswer8;
        if (correctAns8 != null && correctAns8.equals(StringDecoder.decode(-7503037886246243269L))) {
            LayoutColorSetter.applyLayoutColor(-7503037907721079749L,mLine8);
        }
        String correctAns9 = mAnswer9;
        if (correctAns9 != null && correctAns9.equals(StringDecoder.decode(-7503037942080818117L))) {
            LayoutColorSetter.applyLayoutColor(-7503037963555654597L,mLine9);
        }
        String correctAns10 = mAnswer10;
        if (correctAns10 != null && correctAns10.equals(StringDecoder.decode(-7503037997915392965L))) {
            LayoutColorSetter.applyLayoutColor(-7503038019390229445L,mLine10);
        }
        String correctAns11 = mAnswer11;
        if (correctAns11 != null && correctAns11.equals(StringDecoder.decode(-7503038053749967813L))) {
            LayoutColorSetter.applyLayoutColor(-7503038075224804293L,mLine11);
        }
        String correctAns12 = mAnswer12;
        if (correctAns12 != null && correctAns12.equals(StringDecoder.decode(-7503038109584542661L))) {
            LayoutColorSetter.applyLayoutColor(-7503038131059379141L,mLine12);
        }


        if (mQuestionNumber < mQuestionLibraryy.size()) {
            submit.setText(StringDecoder.decode(-7503038165419117509L));
        }
        else submit.setText(StringDecoder.decode(-7503038199778855877L));


    }

    private void onShowImage(ImageView imgg){
        // Pan and pinch zoom through the view's image matrix, which takes effect because every
        // caller sets ScaleType.MATRIX. Each gesture starts from savedMatrix, the matrix at
        // touch-down, so movement does not add up across move events.
        imgg.setOnTouchListener(new View.OnTouchListener() {
            private Matrix matrix = new Matrix();
            private Matrix savedMatrix = new Matrix();

            // Variables pour le zoom et le déplacement
            private int mode = NONE;
            private float startX, startY;
            private float oldDistance;
            private float midX, midY;
            private static final int NONE = 0;
            private static final int DRAG = 1;
            private static final int ZOOM = 2;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        mode = DRAG;
                        startX = event.getX();
                        startY = event.getY();
                        savedMatrix.set(matrix);
                        break;
                    case MotionEvent.ACTION_UP:
                        mode = NONE;
                        break;
                    // Lifting either finger ends the gesture; panning resumes only with a new
                    // touch-down.
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = NONE;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Zoom scales by the ratio of the current finger distance to the distance
                        // when the second finger touched down, around the midpoint at that moment.
                        // Example: fingers 100 px apart moving to 150 px give a scale of 1.5.
                        mode = ZOOM;
                        oldDistance = spacing(event);
                        midX = (event.getX(0) + event.getX(1)) / 2;
                        midY = (event.getY(0) + event.getY(1)) / 2;
                        savedMatrix.set(matrix);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == DRAG) {
                            matrix.set(savedMatrix);
                            matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                        } else if (mode == ZOOM) {
                            float newDistance = spacing(event);
                            float scale = newDistance / oldDistance;
                            matrix.set(savedMatrix);
                            matrix.postScale(scale, scale, midX, midY);
                        }
                        break;
                }
                imgg.setImageMatrix(matrix);
                return true;
            }

            // Calcul de la distance entre deux points tactiles (pour le zoom)
            private float spacing(MotionEvent event) {
                float x = event.getX(0) - event.getX(1);
                float y = event.getY(0) - event.getY(1);
                return (float) Math.sqrt(x * x + y * y);
            }
        });
    }

    private void captureAndShareScreenshot() {
        // Draws the content view into an ARGB_8888 bitmap of its current size. The view's
        // background is set to white first so that transparent areas come out white in the JPEG,
        // and it stays white afterwards.
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        Bitmap screenshot = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        rootView.draw(canvas);
        // Sauvegarder et partager le screenshot
        saveBitmapAndShare(screenshot, Bitmap.CompressFormat.JPEG, 90);
    }

    private void saveBitmapAndShare(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        // Sauvegarder le screenshot en local
        File cacheDir = getCacheDir();
        // The JPEG goes to a fixed file name in the cache directory, overwritten on each share,
        // and FileProvider turns it into a content URI under the given authority. An IOException
        // only prints its stack trace, and no share dialog opens.
        File imageFile = new File(cacheDir, StringDecoder.decode(-7503039372304927685L));

        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            bitmap.compress(format, quality, fos);

            // Obtenez l'URI de l'image en utilisant un fournisseur de contenu
            Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), StringDecoder.decode(-7503039441024404421L), imageFile);
            showCombinedShareDialog(imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void shareImage(Uri imageUri) {
        // Partager l'image via Intent
        Intent shareIntent = new Intent(StringDecoder.decode(-7503039574168390597L));
        shareIntent.putExtra(StringDecoder.decode(-7503039690132507589L), imageUri);
        shareIntent.setType(StringDecoder.decode(-7503039810391591877L));
        startActivity(Intent.createChooser(shareIntent, StringDecoder.decode(-7503039844751330245L)));
    }

    private void showCombinedShareDialog(Uri imageUri) {
        // Offers two ways to share: the system chooser through shareImage, or a community post
        // through showCommunityDialog, which also closes this sheet.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.custom_share_layout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);

        // Liaison des vues du layout
        LinearLayout System = (LinearLayout) dialog.findViewById(R.id.System);
        LinearLayout Community = (LinearLayout) dialog.findViewById(R.id.Community);
        Button annuler= (Button) dialog.findViewById(R.id.annulerD);
        annuler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // Gérer le clic sur "Partage Système"
        System.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(imageUri);

            }
        });

        // Gérer le clic sur "Partage avec la Communauté"
        Community.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommunityDialog();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void showCommunityDialog() {
        // Afficher la boîte de dialogue permettant à l'utilisateur de poser une question à la communauté
        communityDialog= new Dialog(this);
        communityDialog.setContentView(R.layout.bottom_sheet_add_community_question);
        communityDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);



        EditText questionEditText = communityDialog.findViewById(R.id.questionEditText);
        Button submitQuestionButton = communityDialog.findViewById(R.id.submitQuestionButton);
        Button cancelButton = communityDialog.findViewById(R.id.cancelButton);


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                communityDialog.dismiss();
            }
        });

        submitQuestionButton.setOnClickListener(new SendClickListener() {
            @Override
            public void onClick(View v) {
                String question = questionEditText.getText().toString();
                if (!question.isEmpty()) {
                    String idUser= FirebaseAuth.getInstance().getCurrentUser().getUid();
                    String module = mQuestionLibraryy.get(mQuestionNumber - 1).module;
                    String num_question = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
                    String RóleDeQuestion=mQuestionLibraryy.get(mQuestionNumber-1).topic;
                    getToken();

                    Community community=new Community(module,num_question,RóleDeQuestion,question,FirestoreRepository.userProfile.name,idUser,token, null);

                    FirebaseFirestore db=FirebaseFirestore.getInstance();
                    CollectionReference commentairesRef=db.collection(StringDecoder.decode(-7503029060088449989L));
                    commentairesRef.add(community).addOnSuccessListener(new SendCallback() {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {

                                String commentId = documentReference.getId();
                                documentReference.update(StringDecoder.decode(-7503028944124332997L), commentId)
                                        .addOnSuccessListener(new SuccessNotificationListener(this)).addOnFailureListener(new SilentFailureListener(this));

                            Commentaire commentaire= new Commentaire(question,FirestoreRepository.userProfile.name,null,false,idUser,null,0,token);
                            FirebaseFirestore db_c = FirebaseFirestore.getInstance();
                               CollectionReference commentComCallback =db_c.collection(StringDecoder.decode(-7503028995663940549L)).document(module).collection(num_question);
                                commentComCallback.add(commentaire).addOnSuccessListener(new CommentSaveSuccessListener(this));
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                communityDialog.dismiss();
                            }
                        });
                }
            }
        });
        communityDialog.show();

    }

    /**
     * Listener for the new comment's document in the dialog opened from the comment counter
     * (texte_nombre_commentaires). It names what the follow-up listeners (CommentPostedListener,
     * CommentNotifier, CommentCountLoader) read: this activity, the dialog's input field and its
     * comment list.
     */
    public abstract class CommentAddedListener implements OnSuccessListener<DocumentReference> {
        public final Cardio_036 activity = Cardio_036.this;
        public final EditText textView;
        public final ListView listView;

        CommentAddedListener(EditText textView, ListView listView) {
            this.textView = textView;
            this.listView = listView;
        }
    }

    /**
     * The same listener for the dialog opened from the comment button (commente).
     */
    public abstract class CommentButtonAddedListener extends CommentAddedListener {
        CommentButtonAddedListener(EditText textView, ListView listView) {
            super(textView, listView);
        }
    }

    /**
     * Listener for the top-level comments query of chargerEtAfficherCommentairesExistant00.
     * CommentListLoader binds the comments to listView; its delete handler names the question by
     * postId (the module) and userId (the question id).
     */
    public abstract class CommentsLoader implements OnSuccessListener<QuerySnapshot> {
        public final Cardio_036 activity = Cardio_036.this;
        public final ListView listView;
        public final String postId;
        public final String userId;

        CommentsLoader(ListView listView, String postId, String userId) {
            this.listView = listView;
            this.postId = postId;
            this.userId = userId;
        }
    }

    /**
     * Listener for the top-level comments query of chargerEtAfficherCommentairesExistant0053, whose
     * follow-up (CommentCountLoader2) only shows the count.
     */
    public abstract class CommentsCounter implements OnSuccessListener<QuerySnapshot> {
        public final Cardio_036 activity = Cardio_036.this;
    }

    /**
     * Snapshot listener of getCommentsAndSort. ReplyDeleteHandler removes a deleted comment from
     * replies (the list shown) and names the question by postId (the module) and userId (the
     * question id).
     */
    public abstract class CommentsSnapshotListener implements EventListener {
        public final Cardio_036 activity = Cardio_036.this;
        public final List<Commentaire> replies;
        public final String postId;
        public final String userId;

        CommentsSnapshotListener(List<Commentaire> replies, String postId, String userId) {
            this.replies = replies;
            this.postId = postId;
            this.userId = userId;
        }
    }

    /**
     * Send button of a reply (set by onReplyClick). token and postId are the token and the user id
     * of the comment's author, as CommentaireAdapter passes them; commentInput is the dialog's field
     * and sortOrder its comment list.
     */
    public abstract class CommentClickListener implements View.OnClickListener {
        public final Cardio_036 owner = Cardio_036.this;
        public final String token;
        public final String postId;
        public final EditText commentInput;
        public final ListView sortOrder;

        CommentClickListener(String token, String postId, EditText commentInput, ListView sortOrder) {
            this.token = token;
            this.postId = postId;
            this.commentInput = commentInput;
            this.sortOrder = sortOrder;
        }

        /**
         * Listener for the saved reply's document: commentInput is the replying user's id,
         * authorName the question's module and token the question's id, as
         * PostCommentSuccessListener uses them.
         */
        public abstract class ReplySavedListener implements OnSuccessListener<DocumentReference> {
            /**
             * Lets the reply listeners reach the enclosing click listener and, through its owner
             * field, this activity.
             */
            public final CommentClickListener captured = CommentClickListener.this;
            public final String commentInput;
            public final String authorName;
            public final String token;

            ReplySavedListener(String commentInput, String authorName, String token) {
                this.commentInput = commentInput;
                this.authorName = authorName;
                this.token = token;
            }
        }
    }

    /**
     * Send button of the community question dialog (showCommunityDialog).
     */
    public abstract class SendClickListener implements View.OnClickListener {
        public final Cardio_036 cardio = Cardio_036.this;

        /**
         * Listener for the community post's document; SuccessNotificationListener and
         * SilentFailureListener reach the activity through outer.cardio.
         */
        public abstract class SendCallback implements OnSuccessListener<DocumentReference> {
            public final SendClickListener outer = SendClickListener.this;
        }
    }
}
