/*
 * Runs a quiz screen over the question list it shares with SearchActivity. updateQuestion fills
 * the views from questions[currentIndex] and then advances currentIndex, so every handler reads
 * the shown question at currentIndex - 1, while onNext, onPrev and the submit handler onClick move
 * through the list. Grading compares each of up to twelve checkboxes with an answer code split
 * from the question and keeps one flag per choice; an answer is right only when all twelve flags
 * are 1, with absent choices preset to 1. A graded answer opens an explanation dialog with an
 * optional video and a star rating, then updates the item's status, the score and stored counters.
 * Firestore and the Realtime Database back comments, replies, likes, reports with vote counts,
 * ratings, playlists and a live report counter, and each snapshot listener is replaced whenever a
 * new question or dialog registers it again.
 */
package com.cynonex.ab_qcm.searche;

import app.quiz.CommentsQueryListener;
import app.quiz.CommentsSnapshotListener;
import app.quiz.DismissClickListener;
import app.quiz.FavoriteIconUpdater;
import app.quiz.GridAdapter;
import app.quiz.LoadFailureListener;
import app.quiz.PostCommentClickListener;
import app.quiz.PushTokenListener;
import app.quiz.ResultHandler;
import app.quiz.SaveFailureListener;
import app.quiz.ShowToastOnFailureListener;
import app.quiz.SignalSuccessListener;
import app.quiz.SubmitAnswerClickListener;
import app.quiz.VideoStopDismissListener;
import app.quiz.VoidSuccessListener;

import app.quiz2.ActionCallback;
import app.quiz2.CheckedState;
import app.quiz2.CommentNotifier;
import app.quiz2.CounterPrefs;
import app.quiz2.DataCallback;
import app.quiz2.DateFormatUtil;
import app.quiz2.DeviceInfo;
import app.quiz2.DocumentRefs;
import app.quiz2.FailureDispatcher;
import app.quiz2.FailureDispatcher2;
import app.quiz2.FailureHandler2;
import app.quiz2.FirestoreFetcher;
import app.quiz2.FirestorePaths;
import app.quiz2.KeyedCounts;
import app.quiz2.LayoutColorSetter;
import app.quiz2.LikeClickListener;
import app.quiz2.ListFailureDispatcher;
import app.quiz2.MapIntPutter;
import app.quiz2.MapRatingFiller;
import app.quiz2.MultiTargetHandler;
import app.quiz2.QueryCallbackHandler;
import app.quiz2.NotifyCommentersListener;
import app.quiz2.PreferenceStore;
import app.quiz2.PrefsCounter;
import app.quiz2.QuestionItem;
import app.quiz2.RatingUpdateTask;
import app.quiz2.ReplyClickListener;
import app.quiz2.ScreenFailureHandler;
import app.quiz2.ToastHelper;
import app.quiz2.UserUpdateListener;
import app.quiz2.VoidSuccessDispatcher;

import app.screens.ProfileData;

import playlists.PlaylistAdapter;


import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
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
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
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

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import base.BaseActivity;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;
import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.Notifications.NotificationModel;
import com.cynonex.ab_qcm.Signal;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import decoding.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;


public class Question_Activity extends BaseActivity implements ReplyClickListener, LikeClickListener {

    /**
     * Shared by the static helpers. onCreate assigns it, and NewUpdateRating creates it itself
     * when a static call comes first, so that method never reads it as null.
     */
    public static FirebaseFirestore firestoreDb;
    /**
     * Ids of the question on screen. updateQuestion also copies them to CheckedState.
     */
    public static String currentQuestionId;
    public static String currentModuleId;

    /**
     * Looked up once in onCreate. The bookmark button reads markedIcon's visibility to decide
     * whether it is marking or unmarking the shown question.
     */
    public ImageView bookmarkButton, rightMenuButton, markedIcon, playStopButton, penButton, heartButton, backButton;
    /**
     * Each of these dialogs is rebuilt every time its trigger is tapped. The fields let nested
     * listeners, onReplyClick, loadSortedComments and the outside listener classes reach the most
     * recent instance.
     */
    public Dialog commentDialog, communityDialog, loadingDialog, playlistDialog, addListDialog;
    /**
     * Held so the colour swatches inside the pen dialog can close the dialog that contains them.
     */
    public AlertDialog colorDialog;
    /**
     * Drives the drawer grid. It is built once with the list length and refreshed with
     * notifyDataSetChanged each time the drawer opens.
     */
    public GridAdapter gridAdapter;
    /**
     * Background colour used when a word of the question text is tapped. It starts red and changes
     * only through the pen dialog.
     */
    public int highlightColor;
    /**
     * 0 while the chronometer runs and 1 while it is paused. The play/stop button toggles it, and
     * onCreate reads it to start or stop the chronometer.
     */
    public int timerState;

    public TextView scoreText, moduleText, caseText, questionText, averageRatingText;
    /**
     * Up to twelve answer boxes. updateQuestion sets their text and unchecks them, and onClick
     * grades each one against the matching choiceNCode.
     */
    public CheckBox choice1Box, choice2Box, choice3Box, choice4Box, choice5Box, choice6Box, choice7Box, choice8Box, choice9Box, choice10Box,
            choice11Box, choice12Box;

    /**
     * Its label also stands for the screen's mode: onClick compares the current label to choose
     * between grading, advancing and finishing.
     */
    public Button submitButton;
    public ImageButton drawerCloseButton;

    public ScrollView scrollView;
    public RadioGroup choiceGroup;
    /**
     * line1 to line12 are recoloured to show the answer. li6 to li12 are the rows taken out of
     * choiceGroup, and put back, for questions with fewer choices.
     */
    public LinearLayout line1Layout, line2Layout, line3Layout, line4Layout, line5Layout, line6Layout,
            line7Layout, line8Layout, line9Layout, line10Layout, line11Layout, line12Layout, li6Layout, li7Layout,
            li8Layout, li9Layout, li10Layout, li11Layout, li12Layout;

    public GridView questionGridView;

    public ListView playlistListView;
    public CommentaireAdapter commentAdapter;

    public Chronometer timerChronometer;
    /**
     * Chronometer base minus the clock at pause time, so zero or negative. On resume the base
     * becomes the clock plus this value, so counting continues from where it stopped.
     */
    public long elapsedTime;

    /**
     * token is stored on each new comment and reply. The three URLs come from the shown question
     * and are null when it has none.
     */
    public String explanationText, videoUrl, questionImageUrl, explanationImageUrl, token;
    /**
     * Answer codes for the shown question, split from its answers string. Codes 5 to 12 are
     * assigned only when the string has that many parts; otherwise they keep the value from an
     * earlier question.
     */
    public String choice1Code, choice2Code, choice3Code, choice4Code, choice5Code, choice6Code, choice7Code, choice8Code, choice9Code,
            choice10Code, choice11Code, choice12Code;

    // 1 when the choice was answered correctly (or does not exist)
    public int choice1Correct, choice2Correct, choice3Correct, choice4Correct, choice5Correct, choice6Correct, choice7Correct, choice8Correct,
            choice9Correct, choice10Correct, choice11Correct, choice12Correct;

    // 1 when the choice row was removed from the radio group
    public int li6Hidden, li7Hidden, li8Hidden, li9Hidden, li10Hidden, li11Hidden, li12Hidden;
    /**
     * correctCount starts from the intent extra and rises once per right answer. questionNumber
     * rises on every updateQuestion and is only written to preferences.
     */
    public int correctCount, questionNumber;
    public boolean lastAnswerCorrect;
    /**
     * Index one past the shown question once updateQuestion has run: after showing questions[0] it
     * holds 1. Every handler therefore reads questions.get(currentIndex - 1), and onPrev steps
     * back by two.
     */
    public int currentIndex;

    /**
     * Report object, rebuilt each time the report dialog's positive button sends a report.
     */
    public Signal signal;
    /**
     * Live Firestore listeners for the comment counter, the report card and the open comment list.
     * Each is removed before its replacement is registered, so only one of each kind stays active.
     */
    private ListenerRegistration commentCountRegistration, signalRegistration, commentsRegistration;
    /**
     * Shows the current question's average, filled by FirestoreRepository.loadRatings. Touches on
     * it only open the rating dialog.
     */
    public SimpleRatingBar ratingBar;

    public DrawerLayout drawerLayout;

    /**
     * Status values written here: onNext turns 0 into 1, the bookmark toggles between 3 and 1, a
     * right answer sets 2 and a wrong one sets 5, and both graded cases leave a 3 in place. The
     * drawer grid shows this list.
     */
    public final List<QuestionItem> questions;

    static {
        StringDecoder.decode(-7503202791515573189L);
        StringDecoder.decode(-7503202847350148037L);
        StringDecoder.decode(-7503202907479690181L);
    }

    /**
     * questions is the same list object as SearchActivity.selectedItems, so state changes made here
     * are visible through that field. currentIndex starts at 0, since no question has been shown
     * yet, and questionNumber at 1.
     */
    public Question_Activity() {
        new SearchActivity();
        questions = SearchActivity.selectedItems;
        choice12Correct = 0;
        li12Hidden = 0;
        correctCount = 0;
        // questionNumber counts from 1 and currentIndex from 0, and updateQuestion raises both
        // together. onPrev lowers only currentIndex, so after going back questionNumber runs ahead
        // of it.
        questionNumber = 1;
        currentIndex = 0;
        highlightColor = Color.RED;
        timerState = 0;
        elapsedTime = 0L;
    }

    /**
     * Applies one note to a question's stored rating. It reads the module's ratings document and
     * passes the result, the question id, the note and both listeners to RatingUpdateTask. The
     * method returns at once; success or failure arrives later through the listeners.
     */
    public static void NewUpdateRating(String moduleName, String questionId, double nouvelleNote, OnSuccessListener<Void> successListener, OnFailureListener failureListener) {
        // Lets this static method run even before onCreate has assigned the shared instance.
        if (firestoreDb == null) {
            firestoreDb = FirebaseFirestore.getInstance();
        }
        DocumentReference donneesReference = DocumentRefs.document(-7503198913160104901L, firestoreDb, moduleName);
        donneesReference.get().addOnCompleteListener(new RatingUpdateTask(questionId, nouvelleNote, donneesReference, successListener, failureListener, 4));
    }

    /**
     * Builds the first rating map for a question from a single note. The note picks one of five
     * bands: at least 4.5, 3.5, 2.5, 1.5 or 0.5. Every band passes one to the count helper that
     * all bands use, one to exactly one of five band slots and zero to the other four, then stores
     * the note under the band's own key. Example: 3.8 fails >= 4.5 and passes >= 3.5, so the
     * second slot gets 1.
     */
    public static Map<String, Object> createQuestionRating(double nouvelleNote) {
        HashMap<String, Object> donneesInitiales = new HashMap<>();
        // Boxed once and reused as the count values put into the map.
        Integer one = 1;
        Integer zero = 0;
        long noteKey;
        // Bands are tested from the top down, so a note of exactly 4.5 lands in the first band and
        // 4.49 in the second.
        if (nouvelleNote >= 4.5) {
            MapRatingFiller.putRatingAndCounts(nouvelleNote, donneesInitiales, MapIntPutter.putIntAndGet(-7503199793628400581L, donneesInitiales, one, -7503199840873040837L),
                    -7503199879527746501L, one, -7503199943952255941L, zero);
            KeyedCounts.putCounts(-7503200008376765381L, donneesInitiales, zero, -7503200077096242117L, zero, -7503200137225784261L, zero);
            noteKey = -7503200193060359109L;
        } else if (nouvelleNote >= 3.5) {
            MapRatingFiller.putRatingAndCounts(nouvelleNote, donneesInitiales, MapIntPutter.putIntAndGet(-7503200236010032069L, donneesInitiales, one, -7503200283254672325L),
                    -7503200321909377989L, zero, -7503200386333887429L, one);
            KeyedCounts.putCounts(-7503200450758396869L, donneesInitiales, zero, -7503200519477873605L, zero, -7503200579607415749L, zero);
            noteKey = -7503200635441990597L;
        } else if (nouvelleNote >= 2.5) {
            MapRatingFiller.putRatingAndCounts(nouvelleNote, donneesInitiales, MapIntPutter.putIntAndGet(-7503200678391663557L, donneesInitiales, one, -7503200725636303813L),
                    -7503200764291009477L, zero, -7503200828715518917L, zero);
            KeyedCounts.putCounts(-7503200893140028357L, donneesInitiales, one, -7503200961859505093L, zero, -7503201021989047237L, zero);
            noteKey = -7503201077823622085L;
        } else if (nouvelleNote >= 1.5) {
            MapRatingFiller.putRatingAndCounts(nouvelleNote, donneesInitiales, MapIntPutter.putIntAndGet(-7503201120773295045L, donneesInitiales, one, -7503201168017935301L),
                    -7503201206672640965L, zero, -7503201271097150405L, zero);
            KeyedCounts.putCounts(-7503201335521659845L, donneesInitiales, zero, -7503201404241136581L, one, -7503201464370678725L, zero);
            noteKey = -7503201520205253573L;
        } else {
            // A note below 0.5, or NaN, for which every comparison is false, leaves the map empty
            // with no note stored.
            if (!(nouvelleNote >= 0.5)) {
                return donneesInitiales;
            }
            MapRatingFiller.putRatingAndCounts(nouvelleNote, donneesInitiales, MapIntPutter.putIntAndGet(-7503201563154926533L, donneesInitiales, one, -7503201610399566789L),
                    -7503201649054272453L, zero, -7503201713478781893L, zero);
            KeyedCounts.putCounts(-7503201777903291333L, donneesInitiales, zero, -7503201846622768069L, zero, -7503201906752310213L, one);
            noteKey = -7503201962586885061L;
        }
        // Reached only by the five banded paths. noteKey holds the band's key, so the note is
        // stored under a different field for each band.
        donneesInitiales.put(StringDecoder.decode(noteKey), nouvelleNote);
        return donneesInitiales;
    }

    /**
     * Builds the screen: finds the views, wires every button to its dialog or Firestore action,
     * starts the chronometer and shows the first question. The listeners registered here run
     * later, so they read currentIndex after updateQuestion has already advanced it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cynonex.ab_qcm.R.layout.question_list_layout);
        firestoreDb = FirebaseFirestore.getInstance();
        // Score passed in by the caller; without the extra it starts at 0.
        correctCount = getIntent().getIntExtra(StringDecoder.decode(-7503190825736686533L), 0);
        // The callback ignores the initialization status.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        scoreText = findViewById(com.cynonex.ab_qcm.R.id.score);
        caseText = findViewById(com.cynonex.ab_qcm.R.id.cas);
        moduleText = findViewById(com.cynonex.ab_qcm.R.id.module);
        TextView timeText = findViewById(com.cynonex.ab_qcm.R.id.time);
        questionText = findViewById(com.cynonex.ab_qcm.R.id.question);
        choiceGroup = findViewById(com.cynonex.ab_qcm.R.id.radio_group);
        choice1Box = findViewById(com.cynonex.ab_qcm.R.id.choice1);
        choice2Box = findViewById(com.cynonex.ab_qcm.R.id.choice2);
        choice3Box = findViewById(com.cynonex.ab_qcm.R.id.choice3);
        choice4Box = findViewById(com.cynonex.ab_qcm.R.id.choice4);
        choice5Box = findViewById(com.cynonex.ab_qcm.R.id.choice5);
        choice6Box = findViewById(com.cynonex.ab_qcm.R.id.choice6);
        choice7Box = findViewById(com.cynonex.ab_qcm.R.id.choice7);
        choice8Box = findViewById(com.cynonex.ab_qcm.R.id.choice8);
        choice9Box = findViewById(com.cynonex.ab_qcm.R.id.choice9);
        choice10Box = findViewById(com.cynonex.ab_qcm.R.id.choice10);
        choice11Box = findViewById(com.cynonex.ab_qcm.R.id.choice11);
        choice12Box = findViewById(com.cynonex.ab_qcm.R.id.choice12);
        submitButton = findViewById(com.cynonex.ab_qcm.R.id.submit);
        line1Layout = findViewById(com.cynonex.ab_qcm.R.id.line1);
        line2Layout = findViewById(com.cynonex.ab_qcm.R.id.line2);
        line3Layout = findViewById(com.cynonex.ab_qcm.R.id.line3);
        line4Layout = findViewById(com.cynonex.ab_qcm.R.id.line4);
        line5Layout = findViewById(com.cynonex.ab_qcm.R.id.line5);
        line6Layout = findViewById(com.cynonex.ab_qcm.R.id.line6);
        line7Layout = findViewById(com.cynonex.ab_qcm.R.id.line7);
        line8Layout = findViewById(com.cynonex.ab_qcm.R.id.line8);
        line9Layout = findViewById(com.cynonex.ab_qcm.R.id.line9);
        line10Layout = findViewById(com.cynonex.ab_qcm.R.id.line10);
        line11Layout = findViewById(com.cynonex.ab_qcm.R.id.line11);
        line12Layout = findViewById(com.cynonex.ab_qcm.R.id.line12);
        li6Layout = findViewById(com.cynonex.ab_qcm.R.id.li6);
        li7Layout = findViewById(com.cynonex.ab_qcm.R.id.li7);
        li8Layout = findViewById(com.cynonex.ab_qcm.R.id.li8);
        li9Layout = findViewById(com.cynonex.ab_qcm.R.id.li9);
        li10Layout = findViewById(com.cynonex.ab_qcm.R.id.li10);
        li11Layout = findViewById(com.cynonex.ab_qcm.R.id.li11);
        li12Layout = findViewById(com.cynonex.ab_qcm.R.id.li12);
        scrollView = findViewById(com.cynonex.ab_qcm.R.id.scrol);
        rightMenuButton = findViewById(com.cynonex.ab_qcm.R.id.right_menu);
        drawerLayout = findViewById(com.cynonex.ab_qcm.R.id.drwer_layout);
        drawerCloseButton = findViewById(com.cynonex.ab_qcm.R.id.drawerCloseB);
        markedIcon = findViewById(com.cynonex.ab_qcm.R.id.markk);
        bookmarkButton = findViewById(com.cynonex.ab_qcm.R.id.markB);
        heartButton = findViewById(com.cynonex.ab_qcm.R.id.heart);
        playStopButton = findViewById(com.cynonex.ab_qcm.R.id.playStop);
        backButton = findViewById(com.cynonex.ab_qcm.R.id.btn_back);
        questionGridView = findViewById(com.cynonex.ab_qcm.R.id.ques_list_gv);
        timerChronometer = findViewById(com.cynonex.ab_qcm.R.id.simpleChronometer);
        // Progress dialog shared by the playlist actions. setCancelable(false) means only the
        // callbacks that dismiss it can close it.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(com.cynonex.ab_qcm.R.layout.dialog_layout);
        loadingDialog.setCancelable(false);
        penButton = findViewById(com.cynonex.ab_qcm.R.id.pen);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView loadingTextView = loadingDialog.findViewById(com.cynonex.ab_qcm.R.id.dialog_text);
        loadingTextView.setText(StringDecoder.decode(-7503190851506490309L));

        ratingBar = findViewById(com.cynonex.ab_qcm.R.id.rating_bar);

        averageRatingText = findViewById(com.cynonex.ab_qcm.R.id.average);
        // Opens the rating dialog for the shown question when the finger lifts, using the static
        // ids that updateQuestion set.
        ratingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    FirestoreRepository.showRatingDialog(currentModuleId, currentQuestionId, Question_Activity.this);
                }
                // Consuming every event keeps the bar from moving under the finger, so it only
                // ever shows what loadRatings set.
                return true;
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        heartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new playlist dialog per tap. The callbacks below read this field, so they act
                // on the dialog from the latest tap.
                playlistDialog = new Dialog(v.getContext());
                playlistDialog.setContentView(com.cynonex.ab_qcm.R.layout.dialog_playlist);
                playlistDialog.setCancelable(true);
                playlistDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                // Stays up until loadPlaylistItems answers through one of its two actions; each
                // action dismisses it.
                loadingDialog.show();


                FirestoreRepository.loadPlaylistItems(new ActionCallback() {
                    @Override
                    public void onPrimaryAction() {
                        // The primary action only shows a toast and leaves the list without an
                        // adapter.
                        ToastHelper.showToast(-7503187213669190597L, playlistDialog.getContext(), Toast.LENGTH_SHORT);
                        loadingDialog.dismiss();

                    }

                    @Override
                    public void onSecondaryAction() {
                        loadingDialog.dismiss();
                        // The secondary action binds a fresh adapter over
                        // FirestoreRepository.playlistItems, the list the load has filled.
                        playlistListView = playlistDialog.findViewById(com.cynonex.ab_qcm.R.id.test_recycler_view1);
                        playlistListView.setAdapter(new PlaylistAdapter(playlistDialog.getContext(), FirestoreRepository.playlistItems));
                        ((PlaylistAdapter) playlistListView.getAdapter()).notifyDataSetChanged();
                        LinearLayout emptylin = playlistDialog.findViewById(com.cynonex.ab_qcm.R.id.empty);

                        // The empty view is only shown here. A successful create later hides it
                        // again.
                        if (playlistListView.getAdapter().getCount() == 0) {
                            emptylin.setVisibility(View.VISIBLE);
                        }

                    }

                });

                // The add button caps how many lists the user can have and opens a naming dialog
                // below that cap.
                Button addButton = (Button) playlistDialog.findViewById(com.cynonex.ab_qcm.R.id.addPlayList);

                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int limit;
                        // Limit on the number of lists: 10, or 3 when the first profile's account
                        // type equals DeviceInfo.TAG_TYPE. Example: such an account with 3 rows
                        // shown reaches the else branch and gets the alternate message.
                        if (!((ProfileData) ((ArrayList) FirestoreRepository.profiles).get(0)).accountType.equals(DeviceInfo.TAG_TYPE)) {
                            limit = 10;
                        } else {
                            limit = 3;
                        }

                        // Counts the rows of this dialog's list view, so the cap follows whatever
                        // loadPlaylistItems last delivered to it. Until a load succeeds the list
                        // has no adapter and the tap does nothing.
                        ListView shownList = playlistDialog.findViewById(com.cynonex.ab_qcm.R.id.test_recycler_view1);
                        if (shownList.getAdapter() == null) {
                            return;
                        }
                        // Below the limit, a small dialog asks for the new list's name.
                        if (shownList.getCount() < limit) {

                            addListDialog = new Dialog(view.getContext());
                            addListDialog.setContentView(com.cynonex.ab_qcm.R.layout.custom_addlist);
                            addListDialog.setCancelable(true);
                            addListDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

                            TextView createButton = addListDialog.findViewById(com.cynonex.ab_qcm.R.id.creer);
                            // The create and cancel views are looked up with null checks, so the
                            // dialog still opens if either is missing from the layout.
                            if (createButton != null) {
                                createButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final EditText name = addListDialog.findViewById(com.cynonex.ab_qcm.R.id.playList_name);
                                        // An empty name does nothing: no request is made and no
                                        // message is shown.
                                        if (name != null && name.length() != 0) {
                                            loadingDialog.show();
                                            // Creates the list with zero counts, the typed name
                                            // and an empty map. The loading dialog covers the
                                            // request.
                                            FirestoreRepository.saveReview(0, 0, 0, 0, 0, 0, name.getText().toString(), new ArrayMap<>(), new ActionCallback() {

                                                @Override
                                                public void onPrimaryAction() {
                                                    loadingDialog.dismiss();
                                                    // On the primary action the naming dialog closes
                                                    // after a toast, and the lists are not reloaded.
                                                    ToastHelper.showToast(-7503187660345789381L, addListDialog.getContext(), Toast.LENGTH_SHORT);
                                                    addListDialog.dismiss();
                                                }

                                                @Override
                                                public void onSecondaryAction() {
                                                    loadingDialog.dismiss();
                                                    // After the save, the lists are loaded again so the
                                                    // playlist dialog shows the new entry.
                                                    FirestoreRepository.loadPlaylistItems(new ActionCallback() {

                                                        @Override
                                                        public void onPrimaryAction() {
                                                            ToastHelper.showToast(-7503187548676639685L, addListDialog.getContext(), Toast.LENGTH_SHORT);
                                                        }

                                                        @Override
                                                        public void onSecondaryAction() {
                                                            // Hides the empty view the first load may have
                                                            // shown, then rebinds the list to the reloaded
                                                            // items.
                                                            LinearLayout emptylin = playlistDialog.findViewById(com.cynonex.ab_qcm.R.id.empty);
                                                            emptylin.setVisibility(View.GONE);
                                                            playlistListView = playlistDialog.findViewById(com.cynonex.ab_qcm.R.id.test_recycler_view1);
                                                            playlistListView.setAdapter(new PlaylistAdapter(playlistDialog.getContext(), FirestoreRepository.playlistItems));
                                                            ToastHelper.showToast(-7503187411237686213L, addListDialog.getContext(), Toast.LENGTH_SHORT);
                                                            addListDialog.dismiss();
                                                        }
                                                    });
                                                }
                                            });

                                        }
                                    }
                                });
                            }
                            TextView cancelButton = addListDialog.findViewById(com.cynonex.ab_qcm.R.id.annuler);

                            if (cancelButton != null) {
                                cancelButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        addListDialog.dismiss();
                                    }
                                });
                            }
                            addListDialog.show();

                        } else {
                            Context context;
                            String message;
                            // The limit value tells which kind of account reached its cap, and so
                            // which message to show.
                            if (limit != 3) {
                                context = playlistDialog.getContext();
                                message = DeviceInfo.limitReachedMessage;
                            } else {
                                context = playlistDialog.getContext();
                                message = DeviceInfo.limitReachedMessageAlt;
                            }

                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }


                    }
                });

                ImageView retourArrow = playlistDialog.findViewById(com.cynonex.ab_qcm.R.id.imageback);

                retourArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing reloads the lists and hands the result to FavoriteIconUpdater
                        // with this activity, the same call updateQuestion makes for each
                        // question.
                        playlistDialog.dismiss();
                        FirestoreRepository.loadPlaylistItems(new FavoriteIconUpdater(Question_Activity.this));

                    }
                });
                playlistDialog.show();
            }
        });
        // One grid cell per question. The count is taken once, from the list as it is at creation.
        gridAdapter = new GridAdapter(this, questions.size());
        questionGridView.setAdapter(gridAdapter);
        drawerCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer opens from the end edge, and this button only ever closes it.
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
            }
        });
        playStopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pause: store base minus the clock, which is zero or negative. Example: base 1000
                // and clock 61000 give -60000, that is 60 s elapsed.
                if (timerState == 0) {
                    elapsedTime = timerChronometer.getBase() - SystemClock.elapsedRealtime();
                    timerChronometer.stop();
                    playStopButton.setImageResource(com.cynonex.ab_qcm.R.drawable.ic_play);
                    timerState = 1;
                } else {
                    // Resume: base = clock + elapsedTime. Continuing the example, a clock of
                    // 100000 gives base 40000, so the display reads 60 s again and carries on.
                    timerChronometer.setBase(SystemClock.elapsedRealtime() + elapsedTime);
                    timerChronometer.start();
                    playStopButton.setImageResource(com.cynonex.ab_qcm.R.drawable.ic_pause);
                    timerState = 0;
                }
            }
        });
        rightMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                    // Refreshing first lets the grid show statuses that changed since the drawer
                    // was last open.
                    gridAdapter.notifyDataSetChanged();
                    drawerLayout.openDrawer(Gravity.END);
                }
            }
        });
        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marking sets status 3 on the shown question. Unmarking sets 1 whatever the
                // status was before, so a graded 2 or 5 becomes 1.
                if (markedIcon.getVisibility() != View.VISIBLE) {
                    markedIcon.setVisibility(View.VISIBLE);
                    questions.get(currentIndex - 1).status = 3;

                } else {
                    markedIcon.setVisibility(View.GONE);
                    questions.get(currentIndex - 1).status = 1;
                }


            }
        });
        TextView commentCountTextView = findViewById(com.cynonex.ab_qcm.R.id.texte_nombre_commentaires);
        commentCountTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts an asynchronous token request. The send button reads the token field as
                // it stands when pressed, which may still hold an earlier value.
                fetchPushToken(Question_Activity.this);
                // A fresh dialog each time it opens. loadSortedComments attaches the live list and
                // its dismiss cleanup to this instance.
                commentDialog = new Dialog(Question_Activity.this);
                commentDialog.setContentView(com.cynonex.ab_qcm.R.layout.dialog_commentaires);
                commentDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                EditText editText = commentDialog.findViewById(com.cynonex.ab_qcm.R.id.editTextCommentaire);
                ImageButton commentButton = commentDialog.findViewById(com.cynonex.ab_qcm.R.id.buttonCommenter);
                ListView listViewCommentaires = commentDialog.findViewById(com.cynonex.ab_qcm.R.id.listViewCommentaires);
                ImageView backButton = commentDialog.findViewById(com.cynonex.ab_qcm.R.id.btn_back);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commentDialog.dismiss();
                    }
                });
                commentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a network nothing is written and a toast explains why.
                        if (isNetworkAvailable(Question_Activity.this)) {
                            String commentText = editText.getText().toString();

                            // An empty comment is refused with a toast.
                            if (!commentText.isEmpty()) {

                                // The author id is the signed-in user's uid. getCurrentUser
                                // returns null when no user is signed in.
                                String commentID = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                fetchPushToken(Question_Activity.this);
                                // Top-level comment: parent id null and flag false, where
                                // onReplyClick passes the parent's id and true.
                                final Commentaire commentaire = new Commentaire(commentText, FirestoreRepository.userProfile.name, null, false, commentID, null, 0, token);

                                FirebaseFirestore db = FirebaseFirestore.getInstance();
                                // The shown question is at currentIndex - 1, because
                                // updateQuestion advanced currentIndex after filling the screen.
                                String moduleId = questions.get(currentIndex - 1).module;
                                String questionId = questions.get(currentIndex - 1).id.toString();
                                CollectionReference commentsCollection = FirestorePaths.queryDocument(-7503190275980872645L, db, moduleId, questionId);

                                // Runs once Firestore has created the new document. The anonymous
                                // subclass gives the follow-up listeners this activity, the input
                                // field and the list.
                                commentsCollection.add(commentaire).addOnSuccessListener(new CommentAddedListener(editText, listViewCommentaires) {
                                    @Override
                                    public void onSuccess(Object result) {
                                        DocumentReference documentReference = (DocumentReference) result;
                                        String q = documentReference.getId();
                                        // Sets the first decoded field to null and the second to
                                        // the new document's own id, which is known only after add
                                        // completes.
                                        documentReference.update(StringDecoder.decode(-7503189588786105285L), null, StringDecoder.decode(-7503189674685451205L), q)
                                                .addOnSuccessListener(new ClearAnswerSuccessListener(this)).addOnFailureListener(new ScoreFailureListener(this));
                                        // Reads the whole comment collection so CommentNotifier
                                        // can send notifications about the new comment.
                                        commentsCollection.get().addOnSuccessListener(new CommentNotifier(this, moduleId, commentaire, questionId)).addOnFailureListener(ListFailureDispatcher.ERROR_5);

                                        String moduleIeritemsId = questions.get(currentIndex - 1).module;
                                        String questionIeritems = questions.get(currentIndex - 1).id.toString();
                                        // The same collection, built again from the shown
                                        // question's ids, for ScoreAggregateListener.
                                        CollectionReference commentsCollection1 = FirestorePaths.queryDocument(-7503189721930091461L, FirebaseFirestore.getInstance(), moduleIeritemsId, questionIeritems);

                                        // A one-element int array, created fresh for each post and
                                        // passed to the listener together with the collection.
                                        int[] querySnapshotSize = new int[1];
                                        commentsCollection1.get().addOnSuccessListener(new ScoreAggregateListener(this, querySnapshotSize, commentsCollection1));
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {

                                    }
                                });

                            } else {
                                Toast.makeText(Question_Activity.this, StringDecoder.decode(-7503190340405382085L), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(Question_Activity.this, StringDecoder.decode(-7503190503614139333L), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Attaches the live, ordered comment list before the dialog appears.
                loadSortedComments(Question_Activity.this, listViewCommentaires);

                commentDialog.show();
            }
        });
        // Opens the same comment dialog as the counter text, with the same posting rules, but uses
        // its own listener classes and field keys for the follow-ups.
        LinearLayout commenterLayout = findViewById(com.cynonex.ab_qcm.R.id.commente);
        commenterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchPushToken(Question_Activity.this);
                commentDialog = new Dialog(Question_Activity.this);
                commentDialog.setContentView(com.cynonex.ab_qcm.R.layout.dialog_commentaires);
                commentDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                EditText editText = commentDialog.findViewById(com.cynonex.ab_qcm.R.id.editTextCommentaire);
                ImageButton commentButton = commentDialog.findViewById(com.cynonex.ab_qcm.R.id.buttonCommenter);
                ListView listViewCommentaires = commentDialog.findViewById(com.cynonex.ab_qcm.R.id.listViewCommentaires);
                ImageView backButton = commentDialog.findViewById(com.cynonex.ab_qcm.R.id.btn_back);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commentDialog.dismiss();
                    }
                });
                commentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isNetworkAvailable(Question_Activity.this)) {
                            String commentText = editText.getText().toString();

                            if (!commentText.isEmpty()) {

                                String commentID = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                fetchPushToken(Question_Activity.this);
                                final Commentaire commentaire = new Commentaire(commentText, FirestoreRepository.userProfile.name, null, false, commentID, null, 0, token);

                                FirebaseFirestore db = FirebaseFirestore.getInstance();
                                String moduleId = questions.get(currentIndex - 1).module;
                                String questionId = questions.get(currentIndex - 1).id.toString();
                                CollectionReference commentsCollection = FirestorePaths.queryDocument(-7503181681751313349L, db, moduleId, questionId);

                                // Same follow-ups as in the counter's dialog: a field update,
                                // notifications and a count, through this row's listener classes.
                                commentsCollection.add(commentaire).addOnSuccessListener(new CommentButtonAddedListener(editText, listViewCommentaires) {
                                    @Override
                                    public void onSuccess(Object result) {
                                        DocumentReference documentReference = (DocumentReference) result;
                                        String q = documentReference.getId();
                                        documentReference.update(StringDecoder.decode(-7503180994556545989L), null, StringDecoder.decode(-7503181080455891909L), q)
                                                .addOnSuccessListener(new ResetAnswerSuccessListener(this)).addOnFailureListener(new AnswerFailureListener(this));
                                        commentsCollection.get().addOnSuccessListener(new CommentNotifier(this, moduleId, commentaire, questionId)).addOnFailureListener(ListFailureDispatcher.ERROR_6);
                                        String moduleIeritemsId = questions.get(currentIndex - 1).module;
                                        String questionIeritems = questions.get(currentIndex - 1).id.toString();
                                        CollectionReference commentsCollection1 = FirestorePaths.queryDocument(-7503181127700532165L, FirebaseFirestore.getInstance(), moduleIeritemsId, questionIeritems);

                                        int[] querySnapshotSize = new int[1];
                                        commentsCollection1.get().addOnSuccessListener(new DocumentCountListener(this, querySnapshotSize, commentsCollection1));
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {

                                    }
                                });

                            } else {
                                Toast.makeText(Question_Activity.this, StringDecoder.decode(-7503181746175822789L), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(Question_Activity.this, StringDecoder.decode(-7503181909384580037L), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                loadSortedComments(Question_Activity.this, listViewCommentaires);

                commentDialog.show();
            }
        });

        LinearLayout share = findViewById(com.cynonex.ab_qcm.R.id.partage);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the activity's content view as it is on screen.
                View content = getWindow().getDecorView().findViewById(android.R.id.content);
                // The background is set to white first, so transparent areas come out white in the
                // JPEG, which has no alpha channel.
                content.setBackgroundColor(Color.WHITE);
                content.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                // An ARGB bitmap the size of the content view; drawing the view into its canvas
                // renders the current screen.
                Bitmap imageBitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(imageBitmap);
                content.draw(canvas);

                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                int quality = 90;

                // A fixed file name in the app cache, so each share overwrites the previous
                // capture.
                File cachePath = new File(getCacheDir(), StringDecoder.decode(-7503198389174094789L));
                try (FileOutputStream stream = new FileOutputStream(cachePath)) {
                    imageBitmap.compress(format, quality, stream);
                    // The authority string must match a FileProvider declared for the app, or
                    // getUriForFile throws IllegalArgumentException.
                    Uri photoURI = FileProvider.getUriForFile(
                            getApplicationContext(), StringDecoder.decode(-7503198457893571525L),
                            cachePath);
                    showCombinedShareDialog(photoURI);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        LinearLayout signalLayout = findViewById(com.cynonex.ab_qcm.R.id.signale);
        signalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Report dialog with a reason spinner, a free-text remark and live vote counts per
                // reason.
                AlertDialog.Builder builder = new AlertDialog.Builder(Question_Activity.this);

                View viewInflated = getLayoutInflater().inflate(com.cynonex.ab_qcm.R.layout.radio, null);

                builder.setTitle(StringDecoder.decode(-7503182888637123525L));
                builder.setIcon(com.cynonex.ab_qcm.R.drawable.doctor);

                Spinner spinner = viewInflated.findViewById(com.cynonex.ab_qcm.R.id.spinner);

                EditText editText = viewInflated.findViewById(com.cynonex.ab_qcm.R.id.edit_text);
                // Seven decoded reason entries for the spinner.
                ArrayList<String> textList = new ArrayList<>();
                textList.add(StringDecoder.decode(-7503182996011305925L));
                textList.add(StringDecoder.decode(-7503183146335161285L));
                textList.add(StringDecoder.decode(-7503183318133853125L));
                textList.add(StringDecoder.decode(-7503183386853329861L));
                textList.add(StringDecoder.decode(-7503183575831890885L));
                textList.add(StringDecoder.decode(-7503183807760124869L));
                textList.add(StringDecoder.decode(-7503183966673914821L));

                // databaseList keeps the reasons as Firestore keys, while ResultHandler receives
                // both lists and may change textList. At submit, the spinner's position in
                // textList picks the key at the same position in databaseList.
                ArrayList<String> databaseList = new ArrayList<>(textList);

                FirebaseFirestore db = FirebaseFirestore.getInstance();
                String moduleIdreports = questions.get(currentIndex - 1).module;
                String questionIdreports = questions.get(currentIndex - 1).id.toString();

                // One snapshot listener per reason document under the shown question, each given
                // its reason key and both lists.
                for (String type : databaseList) {
                    db.collection(StringDecoder.decode(-7503198341929454533L)).document(moduleIdreports).collection(questionIdreports).document(type)
                            .addSnapshotListener(new ResultHandler(Question_Activity.this, type, databaseList, textList));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(Question_Activity.this, android.R.layout.simple_spinner_item, textList);
                adapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
                spinner.setAdapter(adapter);

                // Only the two buttons can close the dialog.
                builder.setCancelable(false);

                builder.setPositiveButton(StringDecoder.decode(-7503183992443718597L), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Without a connection a toast appears and nothing is sent.
                        if (DeviceInfo.isNetworkConnected(Question_Activity.this))
                        {
                            // One decoded entry is refused with a toast instead of being sent.
                            if (!spinner.getSelectedItem().toString().equalsIgnoreCase(StringDecoder.decode(-7503182231507127237L)))
                            {
                                // Reports go to the Realtime Database under a fixed child, while
                                // the vote counts below go to Firestore.
                                DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child(StringDecoder.decode(-7503182381830982597L));
                                signal = new Signal();

                                // currentIndex equals the shown question's 1-based position, so it
                                // serves as the question number.
                                signal.setNum_Question(String.valueOf(currentIndex));
                                signal.setQuestion(questions.get(currentIndex - 1).question);
                                // One text that joins the question's id, module, topic and case
                                // with decoded separators.
                                signal.setClass_name(StringDecoder.decode(-7503182411895753669L) + questions.get(currentIndex - 1).id
                                        + StringDecoder.decode(-7503182450550459333L) + questions.get(currentIndex - 1).module
                                        + StringDecoder.decode(-7503182459140393925L) + questions.get(currentIndex - 1).topic
                                        + StringDecoder.decode(-7503182467730328517L) + questions.get(currentIndex - 1).caseText);

                                signal.setRaison(spinner.getSelectedItem().toString());
                                signal.setRemarque(editText.getText().toString());
                                // push() creates a new unique child, so every report is stored as
                                // a separate entry.
                                databaseReference.push().setValue(signal);

                                // Two counters rise per report: one under a fixed decoded key and
                                // one under the chosen reason's key.
                                incrementVote(Question_Activity.this, StringDecoder.decode(-7503182476320263109L));
                                // Maps the spinner label to its position, then to the key at the
                                // same position in databaseList.
                                int position = textList.indexOf(spinner.getSelectedItem().toString());
                                incrementVote(Question_Activity.this, databaseList.get(position));
                                Toast.makeText(Question_Activity.this, StringDecoder.decode(-7503182510680001477L), Toast.LENGTH_SHORT).show();
                            }
                            else
                            { Toast.makeText(Question_Activity.this, StringDecoder.decode(-7503182545039739845L), Toast.LENGTH_SHORT).show(); }
                        }
                        else
                        {
                            Toast.makeText(Question_Activity.this, StringDecoder.decode(-7503182678183726021L), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                builder.setNegativeButton(StringDecoder.decode(-7503184026803456965L), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.setView(viewInflated);
                builder.create().show();
            }
        });

        // timerState is 0 at creation, so the chronometer starts.
        if (timerState == 0) {
            timerChronometer.start();
        } else {
            timerChronometer.stop();
        }
        // Rows removed for an earlier question are put back first. updateQuestion then removes
        // those the first question lacks and advances currentIndex to 1, and updateScore shows the
        // starting score.
        updateGroupeView();
        updateQuestion();
        updateScore();

        penButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colour picker: each swatch sets highlightColor and closes the dialog. The choice
                // applies only to later taps on the question text.
                AlertDialog.Builder builder = new AlertDialog.Builder(Question_Activity.this);
                builder.setTitle(StringDecoder.decode(-7503184456300186565L));
                String msg = StringDecoder.decode(-7503184593739140037L);
                builder.setMessage(msg);
                builder.setIcon(com.cynonex.ab_qcm.R.drawable.ic_pen1);
                View dialogView = getLayoutInflater().inflate(com.cynonex.ab_qcm.R.layout.color_choices, null);

                dialogView.findViewById(com.cynonex.ab_qcm.R.id.color_red).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.RED;

                        colorDialog.dismiss();
                    }
                });
                dialogView.findViewById(com.cynonex.ab_qcm.R.id.color_green).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // parseColor throws IllegalArgumentException for a string it cannot parse.
                        highlightColor = Color.parseColor(StringDecoder.decode(-7503184138472606661L));
                        colorDialog.dismiss();
                    }
                });
                dialogView.findViewById(com.cynonex.ab_qcm.R.id.color_yellow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor(StringDecoder.decode(-7503184181422279621L));
                        colorDialog.dismiss();
                    }
                });
                dialogView.findViewById(com.cynonex.ab_qcm.R.id.color_rose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor(StringDecoder.decode(-7503184215782017989L));
                        colorDialog.dismiss();
                    }
                });
                dialogView.findViewById(com.cynonex.ab_qcm.R.id.color_rose_clair).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor(StringDecoder.decode(-7503184250141756357L));
                        colorDialog.dismiss();
                    }
                });
                dialogView.findViewById(com.cynonex.ab_qcm.R.id.color_blue).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor(StringDecoder.decode(-7503184293091429317L));
                        colorDialog.dismiss();
                    }
                });
                dialogView.findViewById(com.cynonex.ab_qcm.R.id.color_orange).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor(StringDecoder.decode(-7503184327451167685L));
                        colorDialog.dismiss();
                    }
                });
                dialogView.findViewById(com.cynonex.ab_qcm.R.id.color_tartri).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor(StringDecoder.decode(-7503184370400840645L));
                        colorDialog.dismiss();
                    }
                });
                dialogView.findViewById(com.cynonex.ab_qcm.R.id.color_tartri).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor(StringDecoder.decode(-7503184413350513605L));
                        colorDialog.dismiss();
                    }
                });
                dialogView.findViewById(com.cynonex.ab_qcm.R.id.color_sfar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor(StringDecoder.decode(-7503184061163195333L));
                        colorDialog.dismiss();
                    }
                });
                dialogView.findViewById(com.cynonex.ab_qcm.R.id.color_cyan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.CYAN;

                        colorDialog.dismiss();
                    }
                });
                dialogView.findViewById(com.cynonex.ab_qcm.R.id.color_white).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor(StringDecoder.decode(-7503184095522933701L));
                        colorDialog.dismiss();
                    }
                });

                builder.setView(dialogView);
                // Stored in colorDialog before it is shown, so the swatch listeners can dismiss
                // it.
                colorDialog = builder.create();

                colorDialog.show();

            }
        });
        questionText.setTextIsSelectable(true);
        questionText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Finds the character under the finger: first the line at y, then the offset at x
                // within that line.
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();

                Layout layout = questionText.getLayout();
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);

                String text = questionText.getText().toString();
                // The word runs from just after the last separator at or before the offset to the
                // next separator at or after it. When no separator comes before, lastIndexOf
                // returns -1 and start becomes 0.
                int start = text.lastIndexOf(StringDecoder.decode(-7503184808487504837L), offset) + 1;
                int end = text.indexOf(StringDecoder.decode(-7503184817077439429L), offset);
                SpannableString spannableString = new SpannableString(questionText.getText());

                // When no separator follows, end is -1, and the swap makes start -1, so the range
                // test adds no span. Tapping a separator itself gives start = offset + 1 and end =
                // offset, and the swap turns that into the separator's one-character range.
                if (start > end) {
                    int temp = start;
                    start = end;
                    end = temp;
                }

                if (start >= 0 && end < text.length()) {
                    BackgroundColorSpan colorSpan = new BackgroundColorSpan(highlightColor);
                    spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The spannable is built from the current text, so earlier highlights stay and
                // each tap adds one more span.
                questionText.setText(spannableString);

                // Returning true stops the TextView's own touch handling for every event.
                return true;
            }
        });
    }

    /**
     * Submit button handler. The current label picks the action: one decoded label advances,
     * another finishes the activity, and any other label grades the checked boxes. Grading sets a
     * flag for each choice whose box state agrees with its code, and the answer is right only when
     * all twelve flags are 1.
     */
    public void onClick(View view) {
        // Left alignment for the star bars built in the explanation dialogs.
        SimpleRatingBar.Gravity mGravity = SimpleRatingBar.Gravity.Left;
        if (submitButton.getText().equals(StringDecoder.decode(-7503192719817264069L))) {
            // Advancing puts removed rows back before updateQuestion lays out the next question.
            updateGroupeView();
            updateQuestion();
        } else if (submitButton.getText().equals(StringDecoder.decode(-7503192754177002437L))) {
            finish();
        } else {
            // At least one box must be checked; otherwise a toast appears and nothing is graded.
            if (!choice1Box.isChecked() && !choice2Box.isChecked() && !choice3Box.isChecked() && !choice4Box.isChecked() &&
                    !choice5Box.isChecked() && !choice6Box.isChecked() && !choice7Box.isChecked() && !choice8Box.isChecked() &&
                    !choice9Box.isChecked() && !choice10Box.isChecked() && !choice11Box.isChecked() && !choice12Box.isChecked()) {
                Toast.makeText(Question_Activity.this, StringDecoder.decode(-7503196318999858117L), Toast.LENGTH_SHORT).show();
            } else {

                // A checked box is right when its code equals one decoded value, an unchecked box
                // when it equals another. Either match sets the flag to 1, so leaving a box empty
                // can also count as right when its code says so.
                if ((choice1Box.isChecked()) ? StringDecoder.decode(-7503192792831708101L).equals(choice1Code) : StringDecoder.decode(-7503192814306544581L).equals(choice1Code)) {
                    choice1Correct = 1;
                }

                if ((choice2Box.isChecked()) ? StringDecoder.decode(-7503192840076348357L).equals(choice2Code) : StringDecoder.decode(-7503192861551184837L).equals(choice2Code)) {
                    choice2Correct = 1;
                }

                if ((choice3Box.isChecked()) ? StringDecoder.decode(-7503192887320988613L).equals(choice3Code) : StringDecoder.decode(-7503192908795825093L).equals(choice3Code)) {
                    choice3Correct = 1;
                }

                if ((choice4Box.isChecked()) ? StringDecoder.decode(-7503192934565628869L).equals(choice4Code) : StringDecoder.decode(-7503192956040465349L).equals(choice4Code)) {
                    choice4Correct = 1;
                }

                if ((choice5Box.isChecked()) ? StringDecoder.decode(-7503192981810269125L).equals(choice5Code) : StringDecoder.decode(-7503193003285105605L).equals(choice5Code)) {
                    choice5Correct = 1;
                }


                // Choices 6 to 12 are graded the same way. They may also replace explanationText
                // with another decoded text when it equals a given decoded value, either for a
                // checked box that matches or for an unchecked box that does not.
                if (choice6Box.isChecked()) {

                    if (StringDecoder.decode(-7503193029054909381L).equals(choice6Code)) {
                        choice6Correct = 1;

                        if (explanationText.equals(StringDecoder.decode(-7503193050529745861L))) {
                            explanationText = StringDecoder.decode(-7503193054824713157L);
                        }
                    }
                } else {
                    if (StringDecoder.decode(-7503193157903928261L).equals(choice6Code)) {
                        choice6Correct = 1;
                    } else {
                        if (explanationText.equals(StringDecoder.decode(-7503193183673732037L))) {
                            explanationText = StringDecoder.decode(-7503193187968699333L);
                        }
                    }
                }

                if (choice7Box.isChecked()) {
                    if (StringDecoder.decode(-7503193291047914437L).equals(choice7Code)) {
                        choice7Correct = 1;
                        if (explanationText.equals(StringDecoder.decode(-7503193312522750917L))) {
                            explanationText = StringDecoder.decode(-7503193316817718213L);
                        }
                    }
                } else {
                    if (StringDecoder.decode(-7503193419896933317L).equals(choice7Code)) {
                        choice7Correct = 1;
                    } else {
                        if (explanationText.equals(StringDecoder.decode(-7503193445666737093L))) {
                            explanationText = StringDecoder.decode(-7503193449961704389L);
                        }
                    }
                }

                if (choice8Box.isChecked()) {
                    if (StringDecoder.decode(-7503193553040919493L).equals(choice8Code)) {
                        choice8Correct = 1;
                        if (explanationText.equals(StringDecoder.decode(-7503193574515755973L))) {
                            explanationText = StringDecoder.decode(-7503193578810723269L);
                        }
                    }
                } else {
                    if (StringDecoder.decode(-7503193681889938373L).equals(choice8Code)) {
                        Log.v(StringDecoder.decode(-7503193707659742149L), StringDecoder.decode(-7503193720544644037L));
                        choice8Correct = 1;
                    } else {
                        if (explanationText.equals(StringDecoder.decode(-7503193767789284293L))) {
                            explanationText = StringDecoder.decode(-7503193772084251589L);
                        }
                    }
                }

                if (choice9Box.isChecked()) {
                    if (StringDecoder.decode(-7503193875163466693L).equals(choice9Code)) {
                        choice9Correct = 1;
                        if (explanationText.equals(StringDecoder.decode(-7503193896638303173L))) {
                            explanationText = StringDecoder.decode(-7503193900933270469L);
                        }
                    }
                } else {
                    if (StringDecoder.decode(-7503194004012485573L).equals(choice9Code)) {
                        choice9Correct = 1;
                    } else {
                        if (explanationText.equals(StringDecoder.decode(-7503194029782289349L))) {
                            explanationText = StringDecoder.decode(-7503194034077256645L);
                        }
                    }
                }

                if (choice10Box.isChecked()) {
                    if (StringDecoder.decode(-7503194137156471749L).equals(choice10Code)) {
                        choice10Correct = 1;
                        if (explanationText.equals(StringDecoder.decode(-7503194158631308229L))) {
                            explanationText = StringDecoder.decode(-7503194162926275525L);
                        }
                    }
                } else {
                    if (StringDecoder.decode(-7503194266005490629L).equals(choice10Code)) {
                        choice10Correct = 1;
                    }
                    else {
                        if (explanationText.equals(StringDecoder.decode(-7503194291775294405L))) {
                            explanationText = StringDecoder.decode(-7503194296070261701L);
                        }
                    }
                }

                if (choice11Box.isChecked()) {
                    if (StringDecoder.decode(-7503194399149476805L).equals(choice11Code)) {
                        choice11Correct = 1;
                        if (explanationText.equals(StringDecoder.decode(-7503194420624313285L))) {
                            explanationText = StringDecoder.decode(-7503194424919280581L);
                        }
                    }
                } else {
                    if (StringDecoder.decode(-7503194527998495685L).equals(choice11Code)) {
                        choice11Correct = 1;
                    } else {
                        if (explanationText.equals(StringDecoder.decode(-7503194553768299461L))) {
                            explanationText = StringDecoder.decode(-7503194558063266757L);
                        }
                    }
                }

                if (choice12Box.isChecked()) {
                    if (StringDecoder.decode(-7503194661142481861L).equals(choice12Code)) {
                        choice12Correct = 1;
                        if (explanationText.equals(StringDecoder.decode(-7503194682617318341L))) {
                            explanationText = StringDecoder.decode(-7503194686912285637L);
                        }
                    }
                } else {
                    if (StringDecoder.decode(-7503194789991500741L).equals(choice12Code)) {
                        choice12Correct = 1;
                    } else {
                        if (explanationText.equals(StringDecoder.decode(-7503194815761304517L))) {
                            explanationText = StringDecoder.decode(-7503194820056271813L);
                        }
                    }
                }

                // Absent choices were preset to 1 by updateQuestion. Example: a four-choice
                // question starts with eight flags at 1, so all four boxes right gives 12 and one
                // wrong box gives 11.
                int totalCorrectChoices = choice1Correct + choice2Correct + choice3Correct + choice4Correct + choice5Correct +
                        choice6Correct + choice7Correct + choice8Correct + choice9Correct + choice10Correct +
                        choice11Correct + choice12Correct;
                lastAnswerCorrect = totalCorrectChoices == 12;

                if (totalCorrectChoices == 12) {
                    // Counted for each graded right answer, so grading the same question again
                    // after onPrev counts it again.
                    correctCount++;
                    // Sound and vibration each depend on a label stored in CheckedState matching a
                    // decoded value.
                    if (CheckedState.checkedLabel.equals(StringDecoder.decode(-7503194923135486917L))) {
                        MediaPlayer.create(this, com.cynonex.ab_qcm.R.raw.correct).start();
                    }
                    if (CheckedState.checkedLabelAlt.equals(StringDecoder.decode(-7503194957495225285L))) {
                        // The service name is decoded. A device without a vibrator is skipped.
                        Vibrator v = (Vibrator) getSystemService(StringDecoder.decode(-7503194991854963653L));
                        if (v.hasVibrator()) {
                            v.vibrate(100);
                        }
                    }

                    Toast.makeText(Question_Activity.this, StringDecoder.decode(-7503195030509669317L), Toast.LENGTH_SHORT).show();
                    // Explanation dialog: the text, then the explanation image, then a star bar
                    // for rating the question.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(Question_Activity.this);
                    builder.setTitle(StringDecoder.decode(-7503195073459342277L));
                    LinearLayout layout = new LinearLayout(Question_Activity.this);
                    layout.setOrientation(LinearLayout.VERTICAL);

                    ImageView explImage = new ImageView(Question_Activity.this);
                    // Glide loads the image asynchronously into the view after the dialog is
                    // built.
                    Glide.with(this)
                            .load(explanationImageUrl)
                            .into(explImage);
                    explImage.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    explImage.setAdjustViewBounds(true);
                    explImage.setScaleType(ImageView.ScaleType.MATRIX);
                    // The image can be dragged and pinched. The MATRIX scale type lets
                    // setImageMatrix take effect.
                    onShowImage(explImage);

                    TextView explText = new TextView(Question_Activity.this);
                    explText.setText(explanationText);
                    explText.setTextColor(-16777216);
                    explText.setTextSize(16);
                    explText.setPadding(20, 20, 20, 20);
                    // Lets a long explanation scroll inside its TextView.
                    explText.setMovementMethod(new ScrollingMovementMethod());

                    layout.addView(explText);
                    layout.addView(explImage);

                    TextView ratingtext = new TextView(Question_Activity.this);
                    ratingtext.setText(StringDecoder.decode(-7503195116409015237L));
                    ratingtext.setTextColor(-16777216);
                    ratingtext.setTextSize(20);
                    ratingtext.setPaintFlags(ratingtext.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    ratingtext.setTypeface(null, Typeface.BOLD);
                    ratingtext.setPadding(25, 5, 0, 0);

                    TextView mTittle = new TextView(Question_Activity.this);
                    mTittle.setText(StringDecoder.decode(-7503195193718426565L));
                    mTittle.setTextColor(-16777216);
                    mTittle.setTextSize(15);
                    mTittle.setPadding(25, 0, 0, 20);
                    layout.addView(ratingtext);
                    layout.addView(mTittle);
                    // This local bar shadows the field ratingBar, and the positive button below
                    // reads this one. It starts at 0 and stays there, so no note is sent unless
                    // the user picks stars.
                    SimpleRatingBar ratingBar = new SimpleRatingBar(this);
                    ratingBar.setNumberOfStars(5);
                    ratingBar.setRating(0f);
                    ratingBar.setStepSize(0.5f);
                    ratingBar.setStarSize(100);
                    ratingBar.setStarsSeparation(10);
                    ratingBar.setStarBorderWidth(2);
                    ratingBar.setStarCornerRadius(5);
                    ratingBar.setBorderColor(getResources().getColor(com.cynonex.ab_qcm.R.color.black));
                    ratingBar.setFillColor(getResources().getColor(com.cynonex.ab_qcm.R.color.black));
                    ratingBar.setPressedBorderColor(getResources().getColor(com.cynonex.ab_qcm.R.color.black));
                    ratingBar.setPressedFillColor(getResources().getColor(com.cynonex.ab_qcm.R.color.black));
                    ratingBar.setIndicator(false);

                    ratingBar.setDrawBorderEnabled(true);
                    ratingBar.setGravity(mGravity);
                    layout.addView(ratingBar);
                    // Animates the bar to 0, the value it already holds.
                    SimpleRatingBar.AnimationBuilder animationBuilder = ratingBar.getAnimationBuilder();
                    animationBuilder.setRatingTarget(0f);
                    animationBuilder.setDuration(500);
                    animationBuilder.setInterpolator(new BounceInterpolator());
                    animationBuilder.start();

                    ScrollView scrollView = new ScrollView(Question_Activity.this);
                    scrollView.addView(layout);
                    builder.setView(scrollView);

                    builder.setIcon(com.cynonex.ab_qcm.R.drawable.correct);

                    // Confirming records the attempt with a date stamp, stores the status, colours
                    // the rows the codes mark and sends the rating only when stars were picked.
                    builder.setPositiveButton(StringDecoder.decode(-7503195575970515909L), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String strDate = DateFormatUtil.formatNow(new SimpleDateFormat(StringDecoder.decode(-7503184825667374021L), Locale.getDefault()));
                            PrefsCounter.recordAttempt(Question_Activity.this, strDate, true);

                            // A bookmarked question keeps status 3; any other becomes 2.
                            if (questions.get(currentIndex - 1).status != 3) {
                                questions.get(currentIndex - 1).status = 2;
                            }
                            // Also sets the submit label for the next step, which onClick reads on
                            // the following press.
                            updateChoiceVisibility(Question_Activity.this);
                            if (ratingBar.getRating() != 0)
                            {
                                // Uses the ids of the question on screen. These are still this
                                // question's, since moving on needs another press after the dialog
                                // closes.
                                NewUpdateRating(currentModuleId, currentQuestionId, ratingBar.getRating(), VoidSuccessDispatcher.LOG_ONLY, FailureDispatcher.ERROR_4);
                            }
                        }
                    });

                    // The video button appears only when the question has a video.
                    if (videoUrl != null) {
                        builder.setNegativeButton(StringDecoder.decode(-7503195588855417797L), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showVideoDialog(Question_Activity.this);
                            }
                        });
                    }

                    // Only the buttons can close the dialog.
                    builder.setCancelable(false);
                    // show() returns at once, so the flag reset and score update below run before
                    // the user reads the dialog.
                    builder.show();

                    // The flags are cleared here, after a graded answer. updateQuestion also
                    // clears flags 5 to 12, then sets to 1 those the next question lacks.
                    choice1Correct = 0;
                    choice2Correct = 0;
                    choice3Correct = 0;
                    choice4Correct = 0;
                    choice5Correct = 0;
                    choice6Correct = 0;
                    choice7Correct = 0;
                    choice8Correct = 0;
                    choice9Correct = 0;
                    choice10Correct = 0;
                    choice11Correct = 0;
                    choice12Correct = 0;

                    // Shows the raised count against the list size.
                    updateScore();

                } else {
                    // Wrong answer: the same dialog, but correctCount stays unchanged, the
                    // vibration lasts 200 ms instead of 100, and the status becomes 5.
                    if (CheckedState.checkedLabel.equals(StringDecoder.decode(-7503195636100058053L))) {
                        MediaPlayer.create(this, com.cynonex.ab_qcm.R.raw.wrong).start();
                    }
                    if (CheckedState.checkedLabelAlt.equals(StringDecoder.decode(-7503195670459796421L))) {
                        Vibrator v = (Vibrator) getSystemService(StringDecoder.decode(-7503195704819534789L));
                        if (v.hasVibrator()) {
                            v.vibrate(200);
                        }
                    }

                    Toast.makeText(Question_Activity.this, StringDecoder.decode(-7503195743474240453L), Toast.LENGTH_SHORT).show();


                    final AlertDialog.Builder builder = new AlertDialog.Builder(Question_Activity.this);
                    builder.setTitle(StringDecoder.decode(-7503195773539011525L));
                    LinearLayout layout = new LinearLayout(Question_Activity.this);
                    layout.setOrientation(LinearLayout.VERTICAL);

                    ImageView explImage = new ImageView(Question_Activity.this);
                    Glide.with(this)
                            .load(explanationImageUrl)
                            .into(explImage);
                    explImage.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    explImage.setAdjustViewBounds(true);
                    explImage.setScaleType(ImageView.ScaleType.MATRIX);
                    onShowImage(explImage);

                    TextView explText = new TextView(Question_Activity.this);
                    explText.setText(explanationText);
                    explText.setTextColor(-16777216);
                    explText.setTextSize(16);
                    explText.setPadding(20, 20, 20, 20);
                    explText.setMovementMethod(new ScrollingMovementMethod());

                    layout.addView(explText);
                    layout.addView(explImage);

                    TextView ratingtext = new TextView(Question_Activity.this);
                    ratingtext.setText(StringDecoder.decode(-7503195799308815301L));
                    ratingtext.setTextColor(-16777216);
                    ratingtext.setTextSize(20);
                    ratingtext.setPaintFlags(ratingtext.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    ratingtext.setTypeface(null, Typeface.BOLD);
                    ratingtext.setPadding(25, 5, 0, 0);

                    TextView mTittle = new TextView(Question_Activity.this);
                    mTittle.setText(StringDecoder.decode(-7503195876618226629L));
                    mTittle.setTextColor(-16777216);
                    mTittle.setTextSize(15);
                    mTittle.setPadding(25, 0, 0, 20);
                    layout.addView(ratingtext);
                    layout.addView(mTittle);
                    SimpleRatingBar ratingBar = new SimpleRatingBar(this);
                    ratingBar.setNumberOfStars(5);
                    ratingBar.setRating(0f);
                    ratingBar.setStepSize(0.5f);
                    ratingBar.setStarSize(100);
                    ratingBar.setStarsSeparation(10);
                    ratingBar.setStarBorderWidth(2);
                    ratingBar.setStarCornerRadius(5);
                    ratingBar.setBorderColor(getResources().getColor(com.cynonex.ab_qcm.R.color.black));
                    ratingBar.setFillColor(getResources().getColor(com.cynonex.ab_qcm.R.color.black));
                    ratingBar.setPressedBorderColor(getResources().getColor(com.cynonex.ab_qcm.R.color.black));
                    ratingBar.setPressedFillColor(getResources().getColor(com.cynonex.ab_qcm.R.color.black));
                    ratingBar.setIndicator(false);

                    ratingBar.setDrawBorderEnabled(true);
                    ratingBar.setGravity(mGravity);
                    layout.addView(ratingBar);
                    SimpleRatingBar.AnimationBuilder animationBuilder = ratingBar.getAnimationBuilder();
                    animationBuilder.setRatingTarget(0f);
                    animationBuilder.setDuration(500);
                    animationBuilder.setInterpolator(new BounceInterpolator());
                    animationBuilder.start();

                    ScrollView scrollView = new ScrollView(Question_Activity.this);
                    scrollView.addView(layout);
                    builder.setView(scrollView);

                    builder.setIcon(com.cynonex.ab_qcm.R.drawable.faux);

                    builder.setPositiveButton(StringDecoder.decode(-7503196258870315973L), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String strDate = DateFormatUtil.formatNow(new SimpleDateFormat(StringDecoder.decode(-7503184872912014277L), Locale.getDefault()));
                            PrefsCounter.recordAttempt(Question_Activity.this, strDate, false);
                            // A bookmarked question keeps status 3; any other becomes 5.
                            if (questions.get(currentIndex - 1).status != 3) {
                                questions.get(currentIndex - 1).status = 5;
                            }
                            updateChoiceVisibility(Question_Activity.this);
                            if (ratingBar.getRating() != 0) {
                                // The same rating call as on the right-answer path, with different
                                // result listeners.
                                NewUpdateRating(currentModuleId, currentQuestionId, ratingBar.getRating(), VoidSuccessDispatcher.IGNORE, FailureHandler2.questionHandler);
                            }
                        }
                    });

                    if (videoUrl != null) {
                        builder.setNegativeButton(StringDecoder.decode(-7503196271755217861L), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showVideoDialog(Question_Activity.this);
                            }
                        });
                    }

                    builder.setCancelable(false);
                    builder.show();

                    // Flags are cleared here too, so the next grading starts from updateQuestion's
                    // presets.
                    choice1Correct = 0;
                    choice2Correct = 0;
                    choice3Correct = 0;
                    choice4Correct = 0;
                    choice5Correct = 0;
                    choice6Correct = 0;
                    choice7Correct = 0;
                    choice8Correct = 0;
                    choice9Correct = 0;
                    choice10Correct = 0;
                    choice11Correct = 0;
                    choice12Correct = 0;

                    // Refreshes the score text even though the count has not changed.
                    updateScore();

                }

            }
        }
    }

    /**
     * Like handler called by the comment adapter. It writes likes + 1 as a fixed value computed
     * from the count passed in: a comment shown with 4 likes is set to 5. The list is refreshed at
     * once, before the write completes.
     */
    @Override
    public void onLikeClick(String commentId, int likes) {
        String moduleId = questions.get(currentIndex - 1).module;
        String questionId = questions.get(currentIndex - 1).id.toString();
        FirebaseFirestore.getInstance().collection(StringDecoder.decode(-7503197800763575237L)).document(moduleId).collection(questionId).document(commentId)
                .update(StringDecoder.decode(-7503197865188084677L), likes + 1).addOnSuccessListener(new VoidSuccessListener(this))
                .addOnFailureListener(new LoadFailureListener(this));
        // When no adapter is stored in commentAdapter, nothing is refreshed.
        BaseAdapter adapter = commentAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Moves to the next question when one exists. currentIndex < size means a later question
     * exists: with 10 questions, showing the tenth leaves currentIndex at 10, so only the toast
     * appears.
     */
    public void onNext(View v) {
        if (currentIndex < questions.size()) {
            // Leaving a question with status 0 sets it to 1; statuses 2, 3 and 5 are kept.
            if (questions.get(currentIndex - 1).status == 0) {
                questions.get(currentIndex - 1).status = 1;
            }
            // Rows are put back first so updateQuestion can remove exactly those the next question
            // lacks.
            updateGroupeView();
            updateQuestion();
        } else {
            Toast.makeText(Question_Activity.this, StringDecoder.decode(-7503192487889030085L), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lays out questions[currentIndex], then advances currentIndex and questionNumber, so
     * afterwards the shown question is at currentIndex - 1. It resets row colours, boxes and
     * scroll, builds answer codes and explanation text, re-registers the report and comment-count
     * listeners, loads the rating, saves progress and records counters. Past the end it only sets
     * the final label and stops the chronometer. Callers run updateGroupeView first so earlier
     * removed rows are back.
     */
    public void updateQuestion() {
        if (currentIndex < questions.size()) {

            // The bookmark icon follows the stored status of the question about to be shown.
            if (questions.get(currentIndex).status == 3) {
                markedIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                markedIcon.setVisibility(View.GONE);
            }
            // Resets the submit label, so the next press grades.
            submitButton.setText(StringDecoder.decode(-7503190954585705413L));
            // Every row colour is reset before the new question; updateChoiceVisibility repaints
            // some of them after grading.
            LayoutColorSetter.applyLayoutColor(-7503190988945443781L, line1Layout);
            LayoutColorSetter.applyLayoutColor(-7503191031895116741L, line2Layout);
            LayoutColorSetter.applyLayoutColor(-7503191074844789701L, line3Layout);
            LayoutColorSetter.applyLayoutColor(-7503191117794462661L, line4Layout);
            LayoutColorSetter.applyLayoutColor(-7503191160744135621L, line5Layout);
            LayoutColorSetter.applyLayoutColor(-7503191203693808581L, line6Layout);
            LayoutColorSetter.applyLayoutColor(-7503191246643481541L, line7Layout);
            LayoutColorSetter.applyLayoutColor(-7503191289593154501L, line8Layout);
            LayoutColorSetter.applyLayoutColor(-7503191332542827461L, line9Layout);
            LayoutColorSetter.applyLayoutColor(-7503191375492500421L, line10Layout);
            LayoutColorSetter.applyLayoutColor(-7503191418442173381L, line11Layout);
            LayoutColorSetter.applyLayoutColor(-7503191461391846341L, line12Layout);

            // Moves the live report counter to this question; the previous listener is removed
            // inside.
            signaleListner(questions.get(currentIndex).module, questions.get(currentIndex).id);
            FirestoreRepository.loadPlaylistItems(new FavoriteIconUpdater(this));
            moduleText.setText(questions.get(currentIndex).module);
            // replaceAll treats the decoded first argument as a regular expression.
            caseText.setText(questions.get(currentIndex).caseText.replaceAll(StringDecoder.decode(-7503191504341519301L), StringDecoder.decode(-7503191521521388485L)));
            // The prefix is currentIndex + 1, the question's 1-based position, followed by a
            // decoded separator and the question text.
            questionText.setText((currentIndex + 1) + StringDecoder.decode(-7503191530111323077L) + questions.get(currentIndex).question.replaceAll(StringDecoder.decode(-7503191542996224965L), StringDecoder.decode(-7503191560176094149L)));

            // The statement image area is cleared for every question and refilled only when the
            // question has a path, so no image carries over.
            if (questions.get(currentIndex).statementImagePath != null) {
                LinearLayout linearLayout = findViewById(com.cynonex.ab_qcm.R.id.linTest);
                linearLayout.removeAllViews();
                ImageView imageView = new ImageView(this);
                questionImageUrl = questions.get(currentIndex).statementImagePath;

                Glide.with(this)
                        .load(questionImageUrl)
                        .into(imageView);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                onShowImage(imageView);
                linearLayout.addView(imageView);
            }
            else
            {
                LinearLayout linearLayout = findViewById(com.cynonex.ab_qcm.R.id.linTest);
                linearLayout.removeAllViews();
            }
            // Choices 1 to 4 are always shown, and their text is set even when null.
            choice1Box.setText(questions.get(currentIndex).choice1);
            choice2Box.setText(questions.get(currentIndex).choice2);
            choice3Box.setText(questions.get(currentIndex).choice3);
            choice4Box.setText(questions.get(currentIndex).choice4);


            // Choice 5 is hidden with INVISIBLE, which keeps its space, when it is null or equals
            // a decoded value. Rows 6 to 12 are removed from the group instead.
            if (questions.get(currentIndex).choice5 == null || questions.get(currentIndex).choice5.equals(StringDecoder.decode(-7503191568766028741L)))
            {
                choice5Box.setVisibility(View.INVISIBLE);
            }
            else
            {
                choice5Box.setVisibility(View.VISIBLE);
                choice5Box.setText(questions.get(currentIndex).choice5);
            }
            // The flag marks the row as out of the group, so updateGroupeView adds it back exactly
            // once; adding a row that is still in the group would throw IllegalStateException.
            if (questions.get(currentIndex).choice6 == null) {
                choiceGroup.removeView(li6Layout);
                li6Hidden = 1;
            } else {
                choice6Box.setText(questions.get(currentIndex).choice6);
            }
            if (questions.get(currentIndex).choice7 == null) {
                choiceGroup.removeView(li7Layout);
                li7Hidden = 1;

            } else {
                choice7Box.setText(questions.get(currentIndex).choice7);
            }
            if (questions.get(currentIndex).choice8 == null) {
                li8Hidden = 1;
                choiceGroup.removeView(li8Layout);

            }
            else {
                choice8Box.setText(questions.get(currentIndex).choice8);
            }
            if (questions.get(currentIndex).choice9 == null) {
                choiceGroup.removeView(li9Layout);
                li9Hidden = 1;

            }
            else {
                choice9Box.setText(questions.get(currentIndex).choice9);
            }
            if (questions.get(currentIndex).choice10 == null) {
                choiceGroup.removeView(li10Layout);
                li10Hidden = 1;
            }
            else {
                choice10Box.setText(questions.get(currentIndex).choice10);
            }
            if (questions.get(currentIndex).choice11 == null) {
                choiceGroup.removeView(li11Layout);
                li11Hidden = 1;
            }
            else {
                choice11Box.setText(questions.get(currentIndex).choice11);
            }
            if (questions.get(currentIndex).choice12 == null) {
                choiceGroup.removeView(li12Layout);
                li12Hidden = 1;
            } else {
                choice12Box.setText(questions.get(currentIndex).choice12);
            }


            // One code per choice, split on a decoded separator. String.split treats it as a
            // regular expression and drops trailing empty parts. At least four parts are needed,
            // since codes 1 to 4 are read without a length check.
            String[] codesString = questions.get(currentIndex).answers.split(StringDecoder.decode(-7503191573060996037L));
            // Explanation prefix: a decoded start, extended by one decoded piece for each code
            // that equals a marker value.
            String explanate = StringDecoder.decode(-7503191581650930629L);

            choice1Code = codesString[0];
            if (choice1Code.equals(StringDecoder.decode(-7503191676140211141L))) {
                String besp = StringDecoder.decode(-7503191697615047621L);
                explanate += besp;
            }
            choice2Code = codesString[1];
            if (choice2Code.equals(StringDecoder.decode(-7503191706204982213L))) {
                String besp = StringDecoder.decode(-7503191727679818693L);
                explanate += besp;
            }

            choice3Code = codesString[2];
            if (choice3Code.equals(StringDecoder.decode(-7503191736269753285L))) {
                String besp = StringDecoder.decode(-7503191757744589765L);
                explanate += besp;
            }
            choice4Code = codesString[3];
            if (choice4Code.equals(StringDecoder.decode(-7503191766334524357L))) {
                String besp = StringDecoder.decode(-7503191787809360837L);
                explanate += besp;
            }
            // Flags 5 to 12 start at 0 and become 1 only for choices past the end of the codes;
            // flags 1 to 4 stay as the last grading cleared them. Example: 6 codes set choice5Code
            // and choice6Code, and flags 7 to 12 become 1.
            choice5Correct = choice6Correct = choice7Correct = choice8Correct = choice9Correct = choice10Correct = choice11Correct = choice12Correct = 0;
            if (codesString.length > 4) {
                choice5Code = codesString[4];
                if (choice5Code.equals(StringDecoder.decode(-7503191796399295429L))) {
                    String besp = StringDecoder.decode(-7503191817874131909L);
                    explanate += besp;
                }
            } else {
                choice5Correct = 1;
            }
            if (codesString.length > 5) {
                choice6Code = codesString[5];
                if (choice6Code.equals(StringDecoder.decode(-7503191826464066501L))) {
                    String besp = StringDecoder.decode(-7503191847938902981L);
                    explanate += besp;
                }
            } else {
                choice6Correct = 1;
            }
            if (codesString.length > 6) {
                choice7Code = codesString[6];
                if (choice7Code.equals(StringDecoder.decode(-7503191856528837573L))) {
                    String besp = StringDecoder.decode(-7503191878003674053L);
                    explanate += besp;
                }
            } else {
                choice7Correct = 1;
            }
            if (codesString.length > 7) {
                choice8Code = codesString[7];
                if (choice8Code.equals(StringDecoder.decode(-7503191886593608645L))) {
                    String besp = StringDecoder.decode(-7503191908068445125L);
                    explanate += besp;
                }
            } else {
                choice8Correct = 1;
            }
            if (codesString.length > 8) {
                choice9Code = codesString[8];
                if (choice9Code.equals(StringDecoder.decode(-7503191916658379717L))) {
                    String besp = StringDecoder.decode(-7503191938133216197L);
                    explanate += besp;
                }
            } else {
                choice9Correct = 1;
            }
            if (codesString.length > 9) {
                choice10Code = codesString[9];
                if (choice10Code.equals(StringDecoder.decode(-7503191946723150789L))) {
                    String besp = StringDecoder.decode(-7503191968197987269L);
                    explanate += besp;
                }
            } else {
                choice10Correct = 1;
            }
            if (codesString.length > 10) {
                choice11Code = codesString[10];
                if (choice11Code.equals(StringDecoder.decode(-7503191976787921861L))) {
                    String besp = StringDecoder.decode(-7503191998262758341L);
                    explanate += besp;
                }
            } else {
                choice11Correct = 1;
            }
            if (codesString.length > 11) {
                choice12Code = codesString[11];
                if (choice12Code.equals(StringDecoder.decode(-7503192006852692933L))) {
                    String besp = StringDecoder.decode(-7503192028327529413L);
                    explanate += besp;
                }
            } else {
                choice12Correct = 1;
            }
            // The question's own comment, after a regular-expression replacement, follows the
            // built prefix and a decoded separator.
            if (questions.get(currentIndex).comment != null) {
                explanationText = explanate + StringDecoder.decode(-7503192036917464005L) + questions.get(currentIndex).comment.replaceAll(StringDecoder.decode(-7503192045507398597L), StringDecoder.decode(-7503192062687267781L));
            } else {
                explanationText = explanate;
            }
            if (questions.get(currentIndex).videoPath != null) {
                videoUrl = questions.get(currentIndex).videoPath;
            } else {
                videoUrl = null;
            }

            if (questions.get(currentIndex).imagePath != null) {
                explanationImageUrl = questions.get(currentIndex).imagePath;
            } else {
                explanationImageUrl = null;
            }

            CheckedState.savedValue = currentModuleId = questions.get(currentIndex).module;
            CheckedState.pendingValue = currentQuestionId = questions.get(currentIndex).id;

            // Both calls use the ids just set, so they must come after the assignments.
            chargerEtAfficherCommentairesExistant0052();
            FirestoreRepository.loadRatings(currentModuleId, currentQuestionId, ratingBar, averageRatingText);
            // getPreferences uses a file private to this activity class. The saved index is the
            // 0-based position of the question now shown, taken before the increment.
            SharedPreferences preferences = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(StringDecoder.decode(-7503192157176548293L), currentIndex);
            editor.putInt(StringDecoder.decode(-7503192213011123141L), questionNumber);
            editor.putInt(StringDecoder.decode(-7503192273140665285L), correctCount);
            // apply schedules the write, and commit then writes synchronously on this thread.
            editor.apply();
            editor.commit();
            // From here on, the shown question is at currentIndex - 1.
            currentIndex++;
            questionNumber++;
            // Every box starts unchecked for the new question, hidden ones included.
            choice1Box.setChecked(false);
            choice2Box.setChecked(false);
            choice3Box.setChecked(false);
            choice4Box.setChecked(false);
            choice5Box.setChecked(false);
            choice6Box.setChecked(false);
            choice7Box.setChecked(false);
            choice8Box.setChecked(false);
            choice9Box.setChecked(false);
            choice10Box.setChecked(false);
            choice11Box.setChecked(false);
            choice12Box.setChecked(false);
            scrollView.scrollTo(0, 0);
            String strDate = DateFormatUtil.formatNow(new SimpleDateFormat(StringDecoder.decode(-7503192071277202373L), Locale.getDefault()));
            // After the increment, currentIndex points at the following question, so these
            // counters are recorded under that question's module and topic. Nothing is recorded
            // when the shown question is the last.
            if (currentIndex < questions.size()) {
                PreferenceStore.incrementCounter(this, strDate, questions.get(currentIndex).module, true);
                CounterPrefs.recordVisit(this, strDate, questions.get(currentIndex).topic, true);
            }

        } else {
            // All questions have been shown: the button gets its final label and the chronometer
            // stops.
            submitButton.setText(StringDecoder.decode(-7503192118521842629L));
            timerChronometer.stop();
        }
    }

    /**
     * Shows correctCount and the list size with decoded text around them; 3 right out of 10 shows
     * the prefix, 3, the separator and 10.
     */
    public final void updateScore() {
        scoreText.setText(StringDecoder.decode(-7503192475004128197L) + correctCount + StringDecoder.decode(-7503192479299095493L) + questions.size());
    }

    /**
     * True only when there is an active network and it reports itself connected. The service name
     * is decoded.
     */
    public static boolean isNetworkAvailable(Question_Activity activity) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(StringDecoder.decode(-7503202005536558021L));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    /**
     * Requests the messaging token. PushTokenListener receives the result later, so nothing is
     * available when this returns.
     */
    public static void fetchPushToken(Question_Activity activity) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new PushTokenListener(activity));
    }


    /**
     * Listens to this question's comments in ascending order; CommentsSnapshotListener fills
     * commentaires and the list on each change. Each call replaces the previous listener, and
     * closing the comment dialog removes it.
     */
    public static void loadSortedComments(Question_Activity activity, final ListView listView) {
        final List<Commentaire> commentaires = new ArrayList<>();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Reads the shown question at currentIndex - 1, so updateQuestion must have run first.
        String moduleId = activity.questions.get(activity.currentIndex - 1).module;
        String questionId = activity.questions.get(activity.currentIndex - 1).id.toString();

        if (activity.commentsRegistration != null) {
            activity.commentsRegistration.remove();
        }
        activity.commentsRegistration = FirestorePaths.queryDocument(-7503197955382397893L, db, moduleId, questionId)
                .orderBy(StringDecoder.decode(-7503198019806907333L), Query.Direction.ASCENDING)
                .addSnapshotListener(new CommentsSnapshotListener(activity, commentaires, listView, moduleId, questionId));
        activity.commentDialog.setOnDismissListener(dialogInterface -> activity.commentsRegistration.remove());

    }


    /**
     * Reads the module's document through FirestoreFetcher and, on success, hands the module id to
     * MultiTargetHandler. No failure listener is attached.
     */
    public static void recordQuestionView(Question_Activity activity, String moduleId) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        FirestoreFetcher.fetchDocument(-7503198152950893509L, DocumentRefs.document(-7503198127181089733L, db, moduleId)).addOnSuccessListener(new MultiTargetHandler(db, moduleId, 4));
    }

    /**
     * One-time read of the shown question's comments in ascending order, passed to
     * CommentsQueryListener. A failed read shows a toast through ShowToastOnFailureListener.
     */
    public static void loadComments(Question_Activity activity, final ListView listView) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String moduleId = activity.questions.get(activity.currentIndex - 1).module;
        String questionId = activity.questions.get(activity.currentIndex - 1).id.toString();
        // The path uses the static ids, while the listener gets ids from
        // questions.get(currentIndex - 1). updateQuestion sets both from the same item, so they
        // agree.
        CollectionReference commentsCollection = db.collection(StringDecoder.decode(-7503197414216518597L)).document(currentModuleId).collection(currentQuestionId);
        commentsCollection.orderBy(StringDecoder.decode(-7503197478641028037L), Query.Direction.ASCENDING)
                .get().addOnSuccessListener(new CommentsQueryListener(activity, commentsCollection, listView, moduleId, questionId)).addOnFailureListener(new ShowToastOnFailureListener(activity));
    }

    /**
     * Writes the count followed by a decoded suffix into the counter text.
     */
    public static void setCommentCount(Question_Activity question_activity, int size) {
        String commentCount = String.valueOf(size);
        TextView textView = question_activity.findViewById(com.cynonex.ab_qcm.R.id.texte_nombre_commentaires);
        textView.setText(commentCount + StringDecoder.decode(-7503197281072532421L));
    }

    /**
     * Adds a NotificationModel to a sub-collection of the target user's document.
     * QueryCallbackHandler handles success and FailureHandler2.questionHandler handles failure.
     */
    public static void sendNotification(Question_Activity activity, String userId, String title, String message, String senderName, String senderToken) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        NotificationModel model = new NotificationModel(title, message, senderName, senderToken, null);
        DocumentRefs.document(-7503198041281743813L, db, userId).collection(StringDecoder.decode(-7503198067051547589L)).add(model)
                .addOnSuccessListener(new QueryCallbackHandler(db, userId, 4)).addOnFailureListener(FailureHandler2.questionHandler);
    }

    /**
     * Deletes the document voteKey in this question's collection. UserUpdateListener takes over
     * after a successful delete.
     */
    public static void loadUserVote(Question_Activity question_activity, String voteKey, String userId, String moduleId, String questionId, String targetId) {
        CollectionReference voteDocRef = FirestorePaths.queryDocument(-7503197890957888453L, FirebaseFirestore.getInstance(), moduleId, questionId);
        voteDocRef.document(voteKey).delete().addOnSuccessListener(new UserUpdateListener(userId, targetId, voteDocRef, voteKey, 4)).addOnFailureListener(FailureDispatcher2.QUESTION_FAILURE);
    }

    /**
     * Colours the rows whose code equals a decoded marker and leaves the others as updateQuestion
     * reset them. Then it sets the submit label from what remains: with 10 questions, currentIndex
     * 4 gives the first label and 10 gives the second.
     */
    public static void updateChoiceVisibility(Question_Activity activity) {
        // The null checks cover codes that were never assigned.
        if (activity.choice1Code != null && activity.choice1Code.equals(StringDecoder.decode(-7503196512273386437L))) {
            LayoutColorSetter.applyLayoutColor(-7503196533748222917L, activity.line1Layout);
        }

        if (activity.choice2Code != null && activity.choice2Code.equals(StringDecoder.decode(-7503196568107961285L))) {
            LayoutColorSetter.applyLayoutColor(-7503196589582797765L, activity.line2Layout);
        }

        if (activity.choice3Code != null && activity.choice3Code.equals(StringDecoder.decode(-7503196623942536133L))) {
            LayoutColorSetter.applyLayoutColor(-7503196645417372613L, activity.line3Layout);
        }

        if (activity.choice4Code != null && activity.choice4Code.equals(StringDecoder.decode(-7503196679777110981L))) {
            LayoutColorSetter.applyLayoutColor(-7503196701251947461L, activity.line4Layout);
        }

        if (activity.choice5Code != null && activity.choice5Code.equals(StringDecoder.decode(-7503196735611685829L))) {
            LayoutColorSetter.applyLayoutColor(-7503196757086522309L, activity.line5Layout);
        }

        if (activity.choice6Code != null && activity.choice6Code.equals(StringDecoder.decode(-7503196791446260677L))) {
            LayoutColorSetter.applyLayoutColor(-7503196812921097157L, activity.line6Layout);
        }

        if (activity.choice7Code != null && activity.choice7Code.equals(StringDecoder.decode(-7503196847280835525L))) {
            LayoutColorSetter.applyLayoutColor(-7503196868755672005L, activity.line7Layout);
        }

        if (activity.choice8Code != null && activity.choice8Code.equals(StringDecoder.decode(-7503196903115410373L))) {
            LayoutColorSetter.applyLayoutColor(-7503196924590246853L, activity.line8Layout);
        }

        if (activity.choice9Code != null && activity.choice9Code.equals(StringDecoder.decode(-7503196958949985221L))) {
            LayoutColorSetter.applyLayoutColor(-7503196980424821701L, activity.line9Layout);
        }

        if (activity.choice10Code != null && activity.choice10Code.equals(StringDecoder.decode(-7503197014784560069L))) {
            LayoutColorSetter.applyLayoutColor(-7503197036259396549L, activity.line10Layout);
        }

        if (activity.choice11Code != null && activity.choice11Code.equals(StringDecoder.decode(-7503197070619134917L))) {
            LayoutColorSetter.applyLayoutColor(-7503197092093971397L, activity.line11Layout);
        }

        if (activity.choice12Code != null && activity.choice12Code.equals(StringDecoder.decode(-7503197126453709765L))) {
            LayoutColorSetter.applyLayoutColor(-7503197147928546245L, activity.line12Layout);
        }

        int totalQuestions = activity.questions.size();
        activity.submitButton.setText(StringDecoder.decode(activity.currentIndex < totalQuestions ? -7503197182288284613L : -7503197216648022981L));
    }

    /**
     * Goes back one question. currentIndex > 1 means the shown question is not the first.
     * Subtracting 2 undoes updateQuestion's increment and steps back one: showing the third
     * question (currentIndex 3) gives currentIndex 1, which updateQuestion shows and raises to 2.
     */
    public void onPrev(View v) {
        if (currentIndex > 1) {
            currentIndex = currentIndex - 2;

            updateGroupeView();
            updateQuestion();
        } else {
            Toast.makeText(Question_Activity.this, StringDecoder.decode(-7503192603853147077L), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds one to a per-reason counter under the shown question. The document and its field share
     * the key; merge keeps other fields and FieldValue.increment adds on the server. A missing
     * document or field starts at 1, and concurrent reports each count, so two reports on the same
     * reason give 2.
     */
    public static void incrementVote(Question_Activity question_activity, String optionKey) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        final String moduleId = question_activity.questions.get(question_activity.currentIndex - 1).module;
        final String questionId = question_activity.questions.get(question_activity.currentIndex - 1).id.toString();

        final CollectionReference questionRef = FirestorePaths.queryDocument(-7503198213080435653L, db, moduleId, questionId);

        Map<String, Object> updatedValue = new HashMap<>();
        updatedValue.put(optionKey, FieldValue.increment(1L));

        questionRef.document(optionKey).set(updatedValue, SetOptions.merge()).addOnSuccessListener(new SignalSuccessListener(question_activity, moduleId, questionId)).addOnFailureListener(new SaveFailureListener(question_activity));
    }

    /**
     * Puts back every row removed for an earlier question and clears its flag. addView appends, so
     * re-added rows go after those that stayed, in order 6 to 12.
     */
    public void updateGroupeView() {
        if (li6Hidden == 1) {
            choiceGroup.addView(li6Layout);
            li6Hidden = 0;
        }
        if (li7Hidden == 1) {
            choiceGroup.addView(li7Layout);
            li7Hidden = 0;
        }
        if (li8Hidden == 1) {
            choiceGroup.addView(li8Layout);
            li8Hidden = 0;
        }
        if (li9Hidden == 1) {
            choiceGroup.addView(li9Layout);
            li9Hidden = 0;
        }
        if (li10Hidden == 1) {
            choiceGroup.addView(li10Layout);
            li10Hidden = 0;
        }

        if (li11Hidden == 1) {
            choiceGroup.addView(li11Layout);
            li11Hidden = 0;
        }

        if (li12Hidden == 1) {
            choiceGroup.addView(li12Layout);
            li12Hidden = 0;
        }

    }

    /**
     * Appends the replies under parentId depth first: each direct reply, then its own replies,
     * before the next direct reply. Example: A has replies B and D, and C replies to B; the call
     * for A gives B, C, D. A null parentId adds nothing, and every level scans the whole list.
     */
    public final void addRepliesToSortedComments(String parentId, List<Commentaire> allComments, List<Commentaire> sortedComments) {
        for (Commentaire commentaire : allComments) {
            if (parentId != null && parentId.equals(commentaire.getCommentaireParentId())) {
                sortedComments.add(commentaire);
                addRepliesToSortedComments(commentaire.getCommenteID(), allComments, sortedComments);
            }
        }
    }

    /**
     * Turns the comment dialog into a reply box. It prefills a highlighted mention, shows the
     * keyboard and replaces the send button's listener, so the next press posts a reply to
     * commentID. The replacement stays until the dialog is opened again, which sets the plain
     * listener.
     */
    @Override
    public void onReplyClick(String commentID, String parentAuthorName, String parentAuthorToken, String parentAuthorId) {

        final EditText editText = commentDialog.findViewById(com.cynonex.ab_qcm.R.id.editTextCommentaire);
        ListView listView = commentDialog.findViewById(com.cynonex.ab_qcm.R.id.listViewCommentaires);

        // Mention text: the parent author's name between two decoded pieces, highlighted over its
        // whole length.
        String commentUserNameText = StringDecoder.decode(-7503197341202074565L) + parentAuthorName + StringDecoder.decode(-7503197349792009157L);
        SpannableString spannableString = new SpannableString(commentUserNameText);
        int mentionColor = ContextCompat.getColor(this, com.cynonex.ab_qcm.R.color.com_facebook_button_background_color_selected);
        spannableString.setSpan(new BackgroundColorSpan(mentionColor), 0, commentUserNameText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setText(spannableString);
        // Puts the cursor after the mention so typing continues the reply.
        editText.setSelection(spannableString.length());
        editText.requestFocus();

        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(StringDecoder.decode(-7503197358381943749L));
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        ImageButton commentByb = commentDialog.findViewById(com.cynonex.ab_qcm.R.id.buttonCommenter);
        commentByb.setOnClickListener(new CommentClickListener(parentAuthorToken, parentAuthorId, editText, listView) {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable(Question_Activity.this)) {
                    String commentText = editText.getText().toString();
                    String commentUserIntentId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    fetchPushToken(Question_Activity.this);
                    // Reply: parent id commentID and flag true, carrying the token as it stands
                    // now.
                    Commentaire comment = new Commentaire(commentText, FirestoreRepository.userProfile.name, commentID, true, commentUserIntentId, null, 0, Question_Activity.this.token);

                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    String moduleId = questions.get(currentIndex - 1).module;
                    String questionId = questions.get(currentIndex - 1).id.toString();
                    CollectionReference commentsCollection = FirestorePaths.queryDocument(-7503185534336977861L, db, moduleId, questionId);
                    // The anonymous subclass carries the replying user's id and the question's
                    // module and id for NotificationSuccessListener.
                    commentsCollection.add(comment).addOnSuccessListener(new ReplySavedListener(commentUserIntentId, moduleId, questionId) {
                        @Override
                        public void onSuccess(Object result) {
                            DocumentReference documentReference = (DocumentReference) result;
                            // Stores the new document's own id in a decoded field.
                            documentReference.update(StringDecoder.decode(-7503185487092337605L), documentReference.getId())
                                    .addOnSuccessListener(new NotificationSuccessListener(this)).addOnFailureListener(new ResultFailureListener(this));

                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {

                        }
                    });
                    // Starts right away without waiting for the add, so the snapshot may or may
                    // not contain the new reply. NotifyCommentersListener gets the parent author's
                    // id and token and the replying user's id.
                    commentsCollection.get().addOnSuccessListener(new NotifyCommentersListener(this, parentAuthorId, commentUserIntentId, parentAuthorToken, moduleId, questionId)).addOnFailureListener(ScreenFailureHandler.questionFirestoreFailure);
                } else {
                    Toast.makeText(Question_Activity.this, StringDecoder.decode(-7503185598761487301L), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Keeps the comment counter live for the current ids. It shows a decoded placeholder, drops
     * the earlier listener and lets DataCallback update the text on every change. currentModuleId
     * and currentQuestionId must be set first.
     */
    public final void chargerEtAfficherCommentairesExistant0052() {

        TextView commentCountTextView = findViewById(com.cynonex.ab_qcm.R.id.texte_nombre_commentaires);
        commentCountTextView.setText(StringDecoder.decode(-7503197500115864517L));
        if (commentCountRegistration != null) {
            commentCountRegistration.remove();
        }
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        CollectionReference commentsCollection = db.collection(StringDecoder.decode(-7503197564540373957L)).document(currentModuleId).collection(currentQuestionId);
        commentCountRegistration = commentsCollection.orderBy(StringDecoder.decode(-7503197628964883397L), Query.Direction.ASCENDING).addSnapshotListener(new DataCallback(Question_Activity.this, commentsCollection, commentCountTextView));
    }

    /**
     * Plays the shown question's video in a non-cancelable dialog with media controls.
     * VideoStopDismissListener receives the dialog's dismissal together with the video view.
     */
    public static void showVideoDialog(Question_Activity activity) {
        VideoView videoView = new VideoView(activity);
        videoView.setVideoPath(activity.videoUrl);
        MediaController mediaController = new MediaController(activity);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(videoView);
        dialogBuilder.setPositiveButton(StringDecoder.decode(-7503197255302728645L), new SubmitAnswerClickListener(activity));
        dialogBuilder.setCancelable(false);
        AlertDialog dialog = dialogBuilder.create();
        dialog.setOnDismissListener(new VideoStopDismissListener(activity, videoView));
        dialog.show();
        // Playback starts after the dialog is shown, when the view is attached.
        videoView.start();
    }

    /**
     * Bottom sheet with two share routes for the captured image: the system share sheet, or a
     * dialog for posting a question to the community.
     */
    public final void showCombinedShareDialog(Uri imageUri) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(com.cynonex.ab_qcm.R.layout.custom_share_layout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        LinearLayout btnSystem = dialog.findViewById(com.cynonex.ab_qcm.R.id.System);
        LinearLayout btnCommunity = dialog.findViewById(com.cynonex.ab_qcm.R.id.Community);
        Button cancelButton = dialog.findViewById(com.cynonex.ab_qcm.R.id.annulerD);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A send intent with the image URI under a decoded extra key and a decoded type.
                Intent shareIntent = new Intent(StringDecoder.decode(-7503198591037557701L));
                shareIntent.putExtra(StringDecoder.decode(-7503198707001674693L), imageUri);
                shareIntent.setType(StringDecoder.decode(-7503198827260758981L));
                // createChooser makes the system ask for a target every time.
                startActivity(Intent.createChooser(shareIntent, StringDecoder.decode(-7503198861620497349L)));

            }
        });
        btnCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The community dialog replaces the share sheet, which closes once the dialog is
                // shown.
                communityDialog = new Dialog(Question_Activity.this);
                communityDialog.setContentView(com.cynonex.ab_qcm.R.layout.bottom_sheet_add_community_question);
                communityDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


                EditText questionEditText = communityDialog.findViewById(com.cynonex.ab_qcm.R.id.questionEditText);
                Button submitButton = communityDialog.findViewById(com.cynonex.ab_qcm.R.id.submitQuestionButton);
                Button cancelButton = communityDialog.findViewById(com.cynonex.ab_qcm.R.id.cancelButton);


                cancelButton.setOnClickListener(new DismissClickListener(Question_Activity.this));

                // PostCommentClickListener reads the typed text from questionEditText.
                submitButton.setOnClickListener(new PostCommentClickListener(Question_Activity.this, questionEditText));

                communityDialog.show();
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    // Drag with one finger, pinch to zoom with two
    public final void onShowImage(ImageView imageView) {
        // The state lives in this listener, so each image keeps its own transform. mode is 0 when
        // idle, 1 when dragging and 2 when pinching.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            private int mode = 0;

            private float startX, startY;
            private float oldDist, midX, midY;
            private Matrix matrix = new Matrix(), savedMatrix = new Matrix();

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Masking removes the pointer-index bits, so second-finger down and up events
                // match their cases.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        mode = 1;
                        startX = event.getX();
                        startY = event.getY();
                        // Moves and scales start from the matrix saved at the start of the
                        // gesture, so offsets are measured from there and do not pile up event by
                        // event.
                        savedMatrix.set(matrix);
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        mode = 2;
                        // A pinch starts: the finger distance and the midpoint are stored, and the
                        // midpoint is the fixed point of the zoom.
                        oldDist = spacing(event);
                        midX = (event.getX(0) + event.getX(1)) / 2;
                        midY = (event.getY(0) + event.getY(1)) / 2;
                        savedMatrix.set(matrix);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == 1) {
                            matrix.set(savedMatrix);
                            // Example: a start at (100, 100) and a finger at (130, 90) shift the
                            // image 30 right and 10 up.
                            matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                        } else if (mode == 2) {
                            float newDist = spacing(event);
                            // Ratio of the current finger distance to the starting one: 100 px
                            // growing to 150 px gives 1.5.
                            float scale = newDist / oldDist;
                            matrix.set(savedMatrix);
                            matrix.postScale(scale, scale, midX, midY);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        mode = 0;
                        break;
                    // Lifting either finger ends the gesture; the finger still down does not drag
                    // until a new down event.
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = 0;
                        break;
                }
                // Applied on every event; the MATRIX scale type set by the callers makes it
                // visible.
                imageView.setImageMatrix(matrix);
                return true;
            }

            // Euclidean distance between the first two pointers.
            private float spacing(MotionEvent event) {
                float x = event.getX(0) - event.getX(1);
                float y = event.getY(0) - event.getY(1);
                return (float) Math.sqrt(y * y + x * x);
            }
        });
    }

    /**
     * Shows a question's report count from a live document in its collection. The previous
     * listener is removed first, so only the current question updates the card.
     */
    public final void signaleListner(String moduleId, String questionId) {
        if (signalRegistration != null) {
            signalRegistration.remove();
        }
        signalRegistration = FirestorePaths.queryDocument(-7503198260325075909L, FirebaseFirestore.getInstance(), moduleId, questionId)
                .document(StringDecoder.decode(-7503198307569716165L)).addSnapshotListener(new EventListener() {
                    @Override
                    public void onEvent(Object value, FirebaseFirestoreException error) {
                        DocumentSnapshot snapshot = (DocumentSnapshot) value;
                        // On an error the card stays as it is.
                        if (error == null) {
                            CardView cardView = findViewById(com.cynonex.ab_qcm.R.id.cardNbSignqle);
                            TextView signalTextView = findViewById(com.cynonex.ab_qcm.R.id.textViewSignale);

                            // The card shows the count when the document has the field and is
                            // hidden when the document does not exist. An existing document
                            // without the field leaves the card unchanged.
                            if (snapshot != null && snapshot.exists()) {
                                Long nombre_signles = snapshot.getLong(StringDecoder.decode(-7503187153539648453L));
                                if (nombre_signles != null) {
                                    cardView.setVisibility(View.VISIBLE);
                                    signalTextView.setText(String.valueOf(nombre_signles));
                                }
                            } else {
                                cardView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Listener for the new comment's document in the dialog opened from the comment counter. It
     * names what the follow-up listeners (ClearAnswerSuccessListener, ScoreFailureListener,
     * CommentNotifier, ScoreAggregateListener) read: this activity, the dialog's input field and
     * its comment list.
     */
    public abstract class CommentAddedListener implements OnSuccessListener {
        /**
         * The enclosing activity, exposed for the follow-up listeners.
         */
        public final Question_Activity activity = Question_Activity.this;
        public final EditText statusText;
        public final ListView commentList;

        CommentAddedListener(EditText statusText, ListView commentList) {
            this.statusText = statusText;
            this.commentList = commentList;
        }
    }

    /**
     * The same listener for the dialog opened from the comment row; its follow-ups are
     * ResetAnswerSuccessListener, AnswerFailureListener, CommentNotifier and DocumentCountListener.
     */
    public abstract class CommentButtonAddedListener extends CommentAddedListener {
        CommentButtonAddedListener(EditText statusText, ListView commentList) {
            super(statusText, commentList);
        }
    }

    /**
     * Send button of a reply (set by onReplyClick). ownerId and userId are the token and the user
     * id of the replied comment's author, as CommentaireAdapter passes them; statusText and
     * commentList are the dialog's field and list.
     */
    public abstract class CommentClickListener implements View.OnClickListener {
        /**
         * The enclosing activity, exposed for the listeners that handle the saved reply.
         */
        public final Question_Activity owner = Question_Activity.this;
        public final String ownerId;
        public final String userId;
        public final EditText statusText;
        public final ListView commentList;

        CommentClickListener(String ownerId, String userId, EditText statusText, ListView commentList) {
            this.ownerId = ownerId;
            this.userId = userId;
            this.statusText = statusText;
            this.commentList = commentList;
        }

        /**
         * Listener for the saved reply's document: authorId is the replying user's id, questionId
         * the question's module and ownerId the question's id, as NotificationSuccessListener
         * uses them.
         */
        public abstract class ReplySavedListener implements OnSuccessListener {
            /**
             * The enclosing click listener, giving access to the parent author's token and id and
             * to the dialog's views.
             */
            public final CommentClickListener middle = CommentClickListener.this;
            public final String authorId;
            public final String questionId;
            public final String ownerId;

            ReplySavedListener(String authorId, String questionId, String ownerId) {
                this.authorId = authorId;
                this.questionId = questionId;
                this.ownerId = ownerId;
            }
        }
    }
}
