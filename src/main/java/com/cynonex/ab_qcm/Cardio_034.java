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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import base.BaseActivity;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.ListenerRegistration;
import com.cynonex.ab_qcm.Community.Community;
import com.cynonex.ab_qcm.Cours.CoursPhrasesAcSource;
import com.cynonex.ab_qcm.Notifications.NotificationModel;
import com.cynonex.ab_qcm.Notifications.TopicNotificationSender;
import com.cynonex.ab_qcm.playlist1.modelPlayList1;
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
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import decoding.StringDecoder;
import app.quiz2.ActionCallback;
import app.quiz2.CardioSuccessListener;
import app.quiz2.CheckedState;
import app.quiz2.CommentNotifier;
import app.quiz2.CounterPrefs;
import app.quiz2.DateFormatUtil;
import app.quiz2.DeviceInfo;
import app.quiz2.DocumentRefs;
import app.quiz2.FailureDispatcher;
import app.quiz2.FailureDispatcher2;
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
import app.quiz2.QuestionGridAdapter;
import app.quiz2.QuestionItem;
import androidx.core.content.ContextCompat;
import app.quiz2.ReplyClickListener;
import app.quiz2.NotifyCommentersListener;
import app.quiz2.ScreenFailureHandler;
import app.quiz2.StringAppender;
import app.quiz2.StringMaps;
import app.quiz2.ToastHelper;
import app.quiz2.VoidSuccessListener;
import playlists.PlaylistAdapter;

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

/**
 * Implements the reply and like callbacks that CommentaireAdapter invokes on this activity; both
 * build Firestore paths from the question at mQuestionNumber - 1, and onReplyClick also looks up
 * views in customDialog, so it needs a comments dialog to have been opened first.
 */
public class Cardio_034 extends BaseActivity implements ReplyClickListener,LikeClickListener {
    private static final int REQUEST_MEDIA_PROJECTION = 1;
    /**
     * Holds the same list object as CoursPhrasesAcSource.questionList, not a copy, so status
     * values written here are seen by anything else reading that list. The codes this class writes
     * are 1 from onNext or when unmarking, 2 after a right answer, 3 when marked, and 5 after a
     * wrong answer; 3 is kept by the answer dialogs.
     */
    private final List<QuestionItem> mQuestionLibraryy;
    // Firebase instance variables
    private FirebaseFirestore g_firestore;
    /**
     * Static so the static rating methods can start a transaction without an activity reference;
     * onCreate sets it, and NewUpdateRating fills it itself when it is still null.
     */
    public static FirebaseFirestore g_store;

    private ScrollView scrollView;
    private TextView mQuestionView;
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
    /**
     * a to l are the per-choice match flags for boxes one to twelve. onClick sets a flag to 1 when
     * its box's state agrees with its answer part, and a total of 12 means a right answer.
     * updateQuestion zeroes them and presets to 1 the flags of choice positions the answer string
     * does not reach, so a five-part answer string leaves only a to e to be earned.
     */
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
    public int l = 0;
    /**
     * mb6 to mb12 are 1 while the matching row mL6 to mL12 is out of mRadioGroup because the
     * question has no such choice. updateGroupeView re-adds the row and clears the flag, which
     * keeps a row from being added a second time.
     */
    public int mb6;
    public int mb7;
    public int mb8;
    public int mb9;
    public int mb10;
    public int mb11;
    public int mb12 = 0;
    private RadioGroup mRadioGroup;
    private TextView mScoreView;
    private TextView mModule;
    private TextView mCasView;
    private ImageView markB;
    private ImageView markImage;
    private Button submit;

    /**
     * Count of right gradings. It starts from the intent extra read in onCreate, is shown by
     * updateScore, and is cleared by Quiz1.
     */
    public int mScore = 0;
    /**
     * Advanced together with mQuestionNumber in updateQuestion and written and read by saveplace
     * and loadplace.
     */
    public int mQuestion = 1;
    /**
     * After updateQuestion this is one more than the index of the shown question: showing index 0
     * leaves 1, so handlers read get(mQuestionNumber - 1). goToQuestion and onPrev set it to the
     * index to show next before calling updateQuestion, and onOk compares it with the list size to
     * tell whether another question follows.
     */
    public int mQuestionNumber = 0;

    private LinearLayout mL1;
    private LinearLayout mL2;
    private LinearLayout mL3;
    private LinearLayout mL4;
    private LinearLayout mL5;
    /**
     * mL6 to mL12 are the choice rows removed from and re-added to mRadioGroup depending on
     * whether the shown question has a sixth to twelfth choice.
     */
    private LinearLayout mL6;
    private LinearLayout mL7;
    private LinearLayout mL8;
    private LinearLayout mL9;
    private LinearLayout mL10;
    private LinearLayout mL11;
    private LinearLayout mL12;

    /**
     * mLine1 to mLine12 are the rows onOk colours when their answer part equals the decoded
     * marker; updateQuestion applies another colour to all twelve whenever a new question is
     * shown.
     */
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
    /**
     * Started from onCreate while dr is 0, paused and resumed by playpause, stopped when
     * updateQuestion runs past the last question, and its text is passed to ScoreActivity by
     * Quiz1.
     */
    private Chronometer simpleChronometer;
    private TextView TimerView;
    private ImageView heart;
    private ImageView back;
    private ImageView pen;
    /**
     * Colour picker dialog from the pen button. It is a field because the colour buttons'
     * listeners are built before the dialog exists and must dismiss it when clicked.
     */
    private AlertDialog dialog;
    /**
     * Background colour of the next highlight that the question text's touch listener adds; the
     * pen dialog changes it and red is the starting value.
     */
    private int selectedColor = Color.RED;
    /**
     * Scratch value in onClick holding the decoded state string of the box being graded before it
     * is compared with that box's answer part.
     */
    private String rb;
    /**
     * Non-cancelable waiting dialog, created in onCreate, shown while playlists load or a playlist
     * is saved.
     */
    private Dialog progressDialog;
    /**
     * Playlist dialog opened from the heart button; recreated on each click.
     */
    private Dialog progressDialog1;
    /**
     * Dialog for naming a new playlist, opened from the playlist dialog's add button.
     */
    private Dialog progressDialog2;
    public static final String SaveQuestion = StringDecoder.decode(-7503021664154766277L);
    public static final String SavemQu = StringDecoder.decode(-7503021719989341125L);
    public static final String SaveScore = StringDecoder.decode(-7503021780118883269L);
    private AdView mAdView;
    private DrawerLayout drawer;
    private ImageView right_menu;
    private GridView quesListGV;
    private QuestionGridAdapter girdAdapter;
    private ImageButton drawerCloseB;

    private ListView testView;
    private SimpleRatingBar ratingBarr;
    private TextView average_rating;
    private TextView dialogText;
    private ImageView playpause;
    /**
     * Chronometer state toggled by playpause: 0 while running, 1 while paused. onCreate starts the
     * chronometer when it is 0.
     */
    public int dr=0;
    /**
     * Chronometer base minus elapsed realtime at the moment of pausing, so zero or negative;
     * adding it back to the clock on resume keeps the displayed time where it was.
     */
    public long timeWhenStopped = 0;

    /**
     * Id of the shown question, static so the rating, comment count and playlist code can read it;
     * updateQuestion sets it together with CheckedState.pendingValue.
     */
    public static String key;
    /**
     * Module of the shown question, set with key in updateQuestion and mirrored into
     * CheckedState.savedValue; the rating and comment paths combine the two.
     */
    public static String keyModule;
    /**
     * Result image and video paths of the shown question, refreshed by updateQuestion; a null
     * mVedioPath leaves the result dialog without its video button.
     */
    private String mImagePath;
    private String mVedioPath;
    private ViewGroup parentView;

    /**
     * Explanation shown in the result dialog: the decoded fragments updateQuestion appends for
     * answer parts equal to a marker, followed by the question's own comment when it has one.
     * While grading boxes six to twelve, onClick swaps it for another decoded text when it still
     * equals a decoded value.
     */
    private String mComentair;
    private String mEnoncePath;

    ListView listViewCommentaires;
    /**
     * Most recent CommentaireAdapter built by a comment loader; onLikeClick refreshes it, and
     * onCountRepliesLoaded replaces it with an adapter built for the count.
     */
    public CommentaireAdapter adapter;
    /**
     * Comments dialog opened from the counter or the comment button; getCommentsAndSort and
     * onReplyClick look up views inside it.
     */
    private Dialog customDialog;
    private Signal signal;
    /**
     * Stored Firestore listeners for the comment list, the comment count and the report count.
     * Each is removed before its replacement is attached and all three are removed in onDestroy,
     * so at most one of each kind stays live.
     */
    private ListenerRegistration commentsRegistration;
    private ListenerRegistration commentCountRegistration;
    private ListenerRegistration signaleRegistration;
    /**
     * Result of the last grading. onClick clears the flags right after showing the dialog, so the
     * video dialog's button reads this value to record a right or a wrong attempt.
     */
    private boolean lastAnswerCorrect;

    /**
     * Runs when the framework creates the activity, before onCreate, so the list is in place for
     * onCreate's grid adapter and its first updateQuestion.
     */
    public Cardio_034() {
        // Instanciée pour initialiser la source des questions
        new CoursPhrasesAcSource();
        mQuestionLibraryy = CoursPhrasesAcSource.questionList;
    }

     /**
      * Attaches one Firestore listener per report reason, each on a document named after the
      * reason under the shown question's path, and rewrites that reason's label in signalements as
      * the reason, decoded text, the count and more decoded text. signalementsCopie keeps the
      * unchanged reasons, so indexOf on the copy still finds the right slot after an earlier
      * rewrite; for example a count of 4 for the third reason rewrites entry 2.
      */
     private void getNombreSignalementss(ArrayList<String>signalements,ArrayList<String>signalementsCopie){
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // mQuestionNumber is already one past the shown index, hence the minus one.
        String moduleName = mQuestionLibraryy.get( mQuestionNumber - 1).module;
        String sourceName =mQuestionLibraryy.get( mQuestionNumber - 1).id.toString();
       for (String key: signalementsCopie) {
           firestore.collection(StringDecoder.decode(-7503014830861798341L)).document(moduleName).collection(sourceName).document(key)
                   .addSnapshotListener(new EventListener() {
                       @Override
                       public void onEvent(@Nullable Object snapshotObj, @Nullable FirebaseFirestoreException e) {
                           DocumentSnapshot snapshot = (DocumentSnapshot) snapshotObj;
                           // Errors, a missing document and a missing field all leave the reason's
                           // label without a count.
                           if (e == null) {
                               if (snapshot != null && snapshot.exists()) {
                                   Long nombreSignalementss = snapshot.getLong(key);
                                   if (nombreSignalementss != null) {
                                       // The copy is searched because the live list may already
                                       // hold a rewritten label for this reason.
                                       int index = signalementsCopie.indexOf(key);
                                       String  modifiedItem = key + StringDecoder.decode(-7503002955277224901L) + nombreSignalementss + StringDecoder.decode(-7503002968162126789L);
                                       signalements.set(index, modifiedItem);

                                       new ArrayAdapter<>(Cardio_034.this, android.R.layout.simple_spinner_item, signalements);
                                   }
                               }
                           }
                       }
                   });
       }

    }
    /**
     * Adds one to the field named item inside the document named item under the shown question's
     * path. FieldValue.increment is applied by the server and counts a missing field as 0, and
     * merge keeps the document's other fields, so two reports of the same reason give 1 and then
     * 2. On success the report-count listener is attached again for this question; failures are
     * dropped.
     */
    private void updateSignale(String item){
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        String moduleName = mQuestionLibraryy.get( mQuestionNumber - 1).module;
        String sourceName =mQuestionLibraryy.get( mQuestionNumber - 1).id.toString();
        DocumentReference articleIdRef = FirestorePaths.queryDocument(-7503014702012779461L, firestore, moduleName, sourceName).document(item);
        Map<String, Object> data = new HashMap<>();

        data.put(item, FieldValue.increment(1L)); // Incrément de 1
        articleIdRef.set(data, SetOptions.merge())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        signaleListner (moduleName,sourceName);

                    }
                })
        .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                })         ;

    }

    /**
     * Click handler of the submit button, chosen by its label. One decoded label advances
     * (re-adding removed rows, then loading the next question), another ends the quiz through
     * quiz, and any other label grades. Grading with no box checked only shows a toast. Otherwise
     * each box yields its flag, the total picks the right or wrong dialog, and the flags are
     * cleared and the score text refreshed.
     */
    public void onClick(View v) {
        // Left alignment shared by the star bars of both result dialogs.
        SimpleRatingBar.Gravity gravity = SimpleRatingBar.Gravity.Left;
        if (submit.getText().equals(StringDecoder.decode(-7503009208749607877L))) {
            // updateGroupeView must come first so rows removed for the previous question are back
            // in the group before updateQuestion removes the new question's missing choices.
            updateGroupeView();
            updateQuestion();
        } else if (submit.getText().equals(StringDecoder.decode(-7503009243109346245L))) {
             quiz();
        } else if (!mButtonChoice1.isChecked() && !mButtonChoice2.isChecked()
                && !mButtonChoice3.isChecked() && !mButtonChoice4.isChecked()
                && !mButtonChoice5.isChecked() && !mButtonChoice6.isChecked()
                && !mButtonChoice7.isChecked() && !mButtonChoice8.isChecked()
                && !mButtonChoice9.isChecked() && !mButtonChoice10.isChecked()
                && !mButtonChoice11.isChecked()&& !mButtonChoice12.isChecked()) {
            Toast.makeText(Cardio_034.this, StringDecoder.decode(-7503012807932201925L), Toast.LENGTH_SHORT).show();
        } else {
            // For boxes one to five, a decoded string chosen by whether the box is checked is
            // compared with that box's answer part, and a match sets the box's flag. No match
            // leaves the flag at 0, or at the 1 updateQuestion preset when the answer string has
            // no part for that box.
            if (mButtonChoice1.isChecked()) {
                rb = StringDecoder.decode(-7503009281764051909L);
            } else {
                rb = StringDecoder.decode(-7503009303238888389L);
            }

            if (rb.equals(mAnswer)) {
                a = 1;
            }
            if (mButtonChoice2.isChecked()) {
                rb = StringDecoder.decode(-7503009329008692165L);
            } else {
                rb = StringDecoder.decode(-7503009350483528645L);
            }
            if (rb.equals(mAnswer2)) {
                b = 1;
            }
            if (mButtonChoice3.isChecked()) {
                rb = StringDecoder.decode(-7503009376253332421L);
            } else {
                rb = StringDecoder.decode(-7503009397728168901L);
            }
            if (rb.equals(mAnswer3)) {
                c = 1;
            }
            if (mButtonChoice4.isChecked()) {
                rb = StringDecoder.decode(-7503009423497972677L);
            } else {
                rb = StringDecoder.decode(-7503009444972809157L);
            }
            if (rb.equals(mAnswer4)) {
                d = 1;
            }
            if (mButtonChoice5.isChecked()) {
                rb = StringDecoder.decode(-7503009470742612933L);
            } else {
                rb = StringDecoder.decode(-7503009492217449413L);
            }
            if (rb.equals(mAnswer5)) {
                e = 1;
            }
            // Boxes six to twelve are graded the same way. In addition, when the box is checked
            // and matches, or unchecked and does not match, and the explanation still equals a
            // decoded value, the explanation is replaced by another decoded text.
            if (mButtonChoice6.isChecked()) {
                rb = StringDecoder.decode(-7503009517987253189L);
                if (rb.equals(mAnswer6)) {
                    f = 1;
                    if (mComentair.equals(StringDecoder.decode(-7503009539462089669L))){
                        mComentair = StringDecoder.decode(-7503009543757056965L);
                    }
                }
            } else {
                rb = StringDecoder.decode(-7503009646836272069L);
                if (rb.equals(mAnswer6)) {
                    f = 1;
                }else{
                    if (mComentair.equals(StringDecoder.decode(-7503009672606075845L))){
                        mComentair = StringDecoder.decode(-7503009676901043141L);
                    }
                }
            }

            if (mButtonChoice7.isChecked()) {
                rb = StringDecoder.decode(-7503009779980258245L);

                if (rb.equals(mAnswer7)) {
                    g = 1;
                    if (mComentair.equals(StringDecoder.decode(-7503009801455094725L))){
                        mComentair = StringDecoder.decode(-7503009805750062021L);

                    }
                }
            } else {
                rb = StringDecoder.decode(-7503009908829277125L);

                if (rb.equals(mAnswer7)) {
                    g = 1;
                }else{
                    if (mComentair.equals(StringDecoder.decode(-7503009934599080901L))){
                        mComentair = StringDecoder.decode(-7503009938894048197L);
                    }
                }

            }

            if (mButtonChoice8.isChecked()) {
                rb = StringDecoder.decode(-7503010041973263301L);

                if (rb.equals(mAnswer8)) {
                    h = 1;
                    if (mComentair.equals(StringDecoder.decode(-7503010063448099781L))){
                        mComentair = StringDecoder.decode(-7503010067743067077L);

                    }
                }
            } else {
                rb = StringDecoder.decode(-7503010170822282181L);

                if (rb.equals(mAnswer8)) {
                    Log.v(StringDecoder.decode(-7503010196592085957L), StringDecoder.decode(-7503010209476987845L));
                    h = 1;
                }else{
                    if (mComentair.equals(StringDecoder.decode(-7503010256721628101L))){
                        mComentair = StringDecoder.decode(-7503010261016595397L);

                    }
                }

            }
            if (mButtonChoice9.isChecked()) {
                rb = StringDecoder.decode(-7503010364095810501L);

                if (rb.equals(mAnswer9)) {
                    i = 1;
                    if (mComentair.equals(StringDecoder.decode(-7503010385570646981L))){
                        mComentair = StringDecoder.decode(-7503010389865614277L);
                    }

                }
            } else {
                rb = StringDecoder.decode(-7503010492944829381L);

                if (rb.equals(mAnswer9)) {
                    i = 1;
                }else{
                    if (mComentair.equals(StringDecoder.decode(-7503010518714633157L))){
                        mComentair = StringDecoder.decode(-7503010523009600453L);
                    }
                }
            }
            if (mButtonChoice10.isChecked()) {
                rb = StringDecoder.decode(-7503010626088815557L);

                if (rb.equals(mAnswer10)) {
                    j = 1;
                    if (mComentair.equals(StringDecoder.decode(-7503010647563652037L))){
                        mComentair = StringDecoder.decode(-7503010651858619333L);
                    }
                }
            } else {
                rb = StringDecoder.decode(-7503010754937834437L);

                if (rb.equals(mAnswer10)) {
                    j = 1;
                }else{
                    if (mComentair.equals(StringDecoder.decode(-7503010780707638213L))){
                        mComentair = StringDecoder.decode(-7503010785002605509L);
                    }
                }
            }
            if (mButtonChoice11.isChecked()) {
                rb = StringDecoder.decode(-7503010888081820613L);

                if (rb.equals(mAnswer11)) {
                    k = 1;
                    if (mComentair.equals(StringDecoder.decode(-7503010909556657093L))){
                        mComentair = StringDecoder.decode(-7503010913851624389L);
                    }

                }
            } else {
                rb = StringDecoder.decode(-7503011016930839493L);

                if (rb.equals(mAnswer11)) {
                    k = 1;
                }else{
                    if (mComentair.equals(StringDecoder.decode(-7503011042700643269L))){
                        mComentair = StringDecoder.decode(-7503011046995610565L);
                    }
                }
            }
            if (mButtonChoice12.isChecked()) {
                rb = StringDecoder.decode(-7503011150074825669L);

                if (rb.equals(mAnswer12)) {
                    l = 1;
                    if (mComentair.equals(StringDecoder.decode(-7503011171549662149L))){
                        mComentair =StringDecoder.decode(-7503011175844629445L);
                    }

                }
            } else {
                rb = StringDecoder.decode(-7503011278923844549L);

                if (rb.equals(mAnswer12)) {
                    l = 1;
                }else{
                    if (mComentair.equals(StringDecoder.decode(-7503011304693648325L))){
                        mComentair = StringDecoder.decode(-7503011308988615621L);
                    }
                }
            }

            AlertDialog.Builder builder;
            // The flags are 0 or 1, so a total of 12 means every one is 1. Example: a four-part
            // answer string presets e to l, giving 8, so a to d must all match to reach 12.
            lastAnswerCorrect = (a + b + c + d + e + f + g + h + i + j + k + l) == 12;
            if ((a + b + c + d
                    + e+f+g+h
                    + i+j+k+l) == 12) {
                // Raised before the dialog so the updateScore call at the end of grading shows the
                // new value.
                mScore++;
                // Sound and vibration depend on the two CheckedState settings matching decoded
                // values; the wrong branch has the same checks with the wrong sound.
                if (CheckedState.checkedLabel.equals(StringDecoder.decode(-7503011412067830725L))) {
                    MediaPlayer mp = MediaPlayer.create(Cardio_034.this, R.raw.correct);
                    mp.start();
                }
                if (CheckedState.checkedLabelAlt.equals(StringDecoder.decode(-7503011446427569093L))){
                    // hasVibrator guards devices without one; the right answer vibrates for 100
                    // ms, the wrong one for 200 ms.
                    Vibrator vibrator = (Vibrator) getSystemService(StringDecoder.decode(-7503011480787307461L));
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(100);
                    }}
                Toast.makeText(Cardio_034.this, StringDecoder.decode(-7503011519442013125L), Toast.LENGTH_SHORT).show();
                // The dialog body stacks the explanation, the image, a decoded heading, a decoded
                // description and a star bar inside a scroll view, so long explanations stay
                // reachable.
                builder = new AlertDialog.Builder(this);
                builder.setTitle(StringDecoder.decode(-7503011562391686085L));
                String imagePath = mImagePath;
                ImageView imageView = new ImageView(this);
                // Loaded through Glide into a new ImageView built for this dialog, so each grading
                // gets its own zoom state.
                Glide.get(this)
                        .getRequestManagerRetriever().get(this).load(imagePath)
                        .into(imageView);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setAdjustViewBounds(true);
                // MATRIX scale type is what lets onShowImage's matrix move and scale the image.
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                onShowImage(imageView);
                TextView texx = new TextView(this);
                texx.setText(mComentair);
                texx.setTextColor(Color.BLACK);
                texx.setTextSize(16);
                texx.setPadding(20,20,20,20);
                texx.setMovementMethod(new ScrollingMovementMethod());
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.addView(texx);
                linearLayout.addView(imageView);
                TextView texte = new TextView(this);
                String description = StringDecoder.decode(-7503011605341359045L);
                texte.setText(description);
                texte.setTextColor(Color.BLACK); // Texte en noir
                texte.setTextSize(20); // Définir la taille du texte
                texte.setPaintFlags(texte.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // Souligner le texte
                texte.setTypeface(null, Typeface.BOLD);
                texte.setPadding(25, 5, 0, 0);
                TextView textoo = new TextView(this);
                String description1 = StringDecoder.decode(-7503011682650770373L) ;

                textoo.setText(description1);
                textoo.setTextColor(Color.BLACK); // Texte en noir
                textoo.setTextSize(15); // Définir la taille du texte
                textoo.setPadding(25, 0, 0, 20);
                linearLayout.addView(texte);
                linearLayout.addView(textoo);

                SimpleRatingBar ratingBar = new SimpleRatingBar(this);
                ratingBar.setNumberOfStars(5);
                // The bar starts at 0 and the animation below keeps it there, so a bar the user
                // does not touch sends no rating from the positive button.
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

                ratingBar.setIndicator(false); // Permet à l'utilisateur de sélectionner les étoiles en appuyant dessus et en glissant.
                ratingBar.setDrawBorderEnabled(true); // Dessine une bordure autour des étoiles.
                ratingBar.setGravity(gravity); // Définit la gravité des étoiles.

                // Ajouter le SimpleRatingBar à la mise en page
                linearLayout.addView(ratingBar);

                // Configuration de l'animation pour le SimpleRatingBar
                SimpleRatingBar.AnimationBuilder animationBuilder = ratingBar.getAnimationBuilder();
                animationBuilder.setRatingTarget(0f); // Note cible de l'animation
                animationBuilder.setDuration(500L); // Durée de l'animation en millisecondes
                animationBuilder.setInterpolator(new BounceInterpolator()); // Interpolateur Bounce
                animationBuilder.start();


                ScrollView scrollView = new ScrollView(this);
                scrollView.addView(linearLayout);

                builder.setView(scrollView);
                builder.setIcon(R.drawable.correct);
                // The OK button records today's attempt as right, sets status 2 unless the
                // question is marked (3), colours the right rows and sets the next label through
                // onOk, and sends a rating only when stars were chosen, since the bar starts at 0.
                builder.setPositiveButton(StringDecoder.decode(-7503012064902859717L), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Locale locale = Locale.getDefault();
                        // The date text comes from a decoded pattern in the default locale and
                        // keys the per-day attempt counts kept by PrefsCounter.
                        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(-7503000352527043525L), locale);
                        String todayQuiz = DateFormatUtil.formatNow(sdf);
                        PrefsCounter.recordAttempt(Cardio_034.this, todayQuiz, true);
                        if (mQuestionLibraryy.get(mQuestionNumber -1).status!=3){
                            mQuestionLibraryy.get(mQuestionNumber - 1).status = 2;}
                        onOk();
                        if(ratingBar.getRating()!=0){
                            NewUpdateRating(keyModule, key, ratingBar.getRating(),VoidSuccessListener.ZERO,FailureHandler2.zeroHandler);
                        }
                    }
                });
                // The video button appears only when the question has a video. It opens
                // onShowVedio instead of calling onOk; that dialog's button does the attempt
                // recording and onOk that OK would have done.
                if (mVedioPath!=null){
                    String label = StringDecoder.decode(-7503012077787761605L);
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Appel de la méthode onShowVideo
                            onShowVedio();
                        }
                    };
                    builder.setNegativeButton(label, listener);
                }} else {
                // The wrong branch builds the same dialog with the wrong sound, a longer
                // vibration, the faux icon, status 5 and its own rating callbacks.
                if (CheckedState.checkedLabel.equals(StringDecoder.decode(-7503012125032401861L))) {
                    MediaPlayer mp = MediaPlayer.create(Cardio_034.this, R.raw.wrong);
                    mp.start();
                }
                if (CheckedState.checkedLabelAlt.equals(StringDecoder.decode(-7503012159392140229L))){
                    Vibrator vibrator = (Vibrator) getSystemService(StringDecoder.decode(-7503012193751878597L));
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(200);
                    }}
                Toast.makeText(Cardio_034.this, StringDecoder.decode(-7503012232406584261L), Toast.LENGTH_SHORT).show();
                builder = new AlertDialog.Builder(this);
                builder.setTitle(StringDecoder.decode(-7503012262471355333L));
                String imagePath = mImagePath;
                ImageView imageView = new ImageView(this);
                Glide.get(this)
                        .getRequestManagerRetriever().get(this).load(imagePath)
                        .into(imageView);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                onShowImage(imageView);
                TextView texx = new TextView(this);
                texx.setText(mComentair);
                texx.setTextColor(Color.BLACK);
                texx.setTextSize(16);
                texx.setPadding(20,20,20,20);
                texx.setMovementMethod(new ScrollingMovementMethod());
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.addView(texx);
                linearLayout.addView(imageView);
                TextView texte = new TextView(this);
                String description = StringDecoder.decode(-7503012288241159109L);
                texte.setText(description);
                texte.setTextColor(Color.BLACK); // Texte en noir
                texte.setTextSize(20); // Définir la taille du texte
                texte.setPaintFlags(texte.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // Souligner le texte
                texte.setTypeface(null, Typeface.BOLD);
                texte.setPadding(25, 5, 0, 0);
                TextView textoo = new TextView(this);
                String description1 = StringDecoder.decode(-7503012365550570437L);

                textoo.setText(description1);
                textoo.setTextColor(Color.BLACK); // Texte en noir
                textoo.setTextSize(15); // Définir la taille du texte
                textoo.setPadding(25, 0, 0, 20);
                linearLayout.addView(texte);
                linearLayout.addView(textoo);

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

                ratingBar.setIndicator(false); // Permet à l'utilisateur de sélectionner les étoiles en appuyant dessus et en glissant.
                ratingBar.setDrawBorderEnabled(true); // Dessine une bordure autour des étoiles.
                ratingBar.setGravity(gravity); // Définit la gravité des étoiles.

                // Ajouter le SimpleRatingBar à la mise en page
                linearLayout.addView(ratingBar);

                // Configuration de l'animation pour le SimpleRatingBar
                SimpleRatingBar.AnimationBuilder animationBuilder = ratingBar.getAnimationBuilder();
                animationBuilder.setRatingTarget(0f); // Note cible de l'animation
                animationBuilder.setDuration(500L); // Durée de l'animation en millisecondes
                animationBuilder.setInterpolator(new BounceInterpolator()); // Interpolateur Bounce
                animationBuilder.start();


                ScrollView scrollView = new ScrollView(this);
                scrollView.addView(linearLayout);

                builder.setView(scrollView);
                builder.setIcon(R.drawable.faux);
                builder.setPositiveButton(StringDecoder.decode(-7503012747802659781L), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Locale locale = Locale.getDefault();
                        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(-7503000399771683781L), locale);
                        String todayQuiz = DateFormatUtil.formatNow(sdf);
                        PrefsCounter.recordAttempt(Cardio_034.this, todayQuiz, false);
                        if (mQuestionLibraryy.get(mQuestionNumber -1).status!=3){
                            mQuestionLibraryy.get(mQuestionNumber - 1).status = 5;}
                        onOk();
                        if(ratingBar.getRating()!=0){

                            NewUpdateRating(keyModule, key, ratingBar.getRating(),CardioSuccessListener.DEFAULT_COMPLETE,ScreenFailureHandler.cardioSetupFailure);
                        }
                    }
                });
                if (mVedioPath!=null){
                    String label = StringDecoder.decode(-7503012760687561669L);
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Appel de la méthode onShowVideo
                            onShowVedio();
                        }
                    };
                    builder.setNegativeButton(label, listener);
                }

            }
            // Not cancelable, so the dialog can only be left through a button, and those buttons
            // either record the attempt and call onOk or open the video dialog that does.
            builder.setCancelable(false);
            builder.show();
            // The flags are cleared as soon as the dialog is up; lastAnswerCorrect already holds
            // the result for the video path.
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

    /**
     * Builds the entry for a question's first rating. The rating picks one bucket: 4.5 and up is
     * the first, then 3.5, 2.5, 1.5 and 0.5. MapIntPutter receives rat (1) in every branch, and
     * across the two count helpers exactly one of five positions gets rat while the other four get
     * rat2 (0), the position moving with the bucket. The rating is also stored under a decoded
     * key. Example: 3.5 lands in the second branch; a rating under 0.5 matches none and an empty
     * map is returned.
     */
    public static Map<String, Object> createQuestionRating(double rating) {
        Integer rat = 1;
        Integer rat2 = 0;
        Map<String, Object> Mapp = new HashMap<>();

        if (rating >= 4.5) {
            String five=MapIntPutter.putIntAndGet(-7503016282560744389L, Mapp, rat, -7503016329805384645L);
           MapRatingFiller.putRatingAndCounts(rating,Mapp,five, -7503016368460090309L, rat, -7503016432884599749L, rat2);
           KeyedCounts.putCounts(-7503016497309109189L, Mapp, rat2, -7503016566028585925L, rat2, -7503016626158128069L, rat2);
            Mapp.put(StringDecoder.decode(-7503016681992702917L), rating);
        } else if (rating >= 3.5) {
            String four=MapIntPutter.putIntAndGet(-7503016724942375877L, Mapp, rat, -7503016772187016133L);
           MapRatingFiller.putRatingAndCounts(rating,Mapp,four, -7503016810841721797L, rat2, -7503016875266231237L, rat);
            KeyedCounts.putCounts(-7503016939690740677L, Mapp, rat2, -7503017008410217413L, rat2, -7503017068539759557L, rat2);
            Mapp.put(StringDecoder.decode(-7503017124374334405L), rating);
        } else if (rating >= 2.5) {
            String three=MapIntPutter.putIntAndGet(-7503017167324007365L, Mapp, rat, -7503017214568647621L);
           MapRatingFiller.putRatingAndCounts(rating,Mapp,three, -7503017253223353285L, rat2, -7503017317647862725L, rat2);
            KeyedCounts.putCounts(-7503017382072372165L, Mapp, rat, -7503017450791848901L, rat2, -7503017510921391045L, rat2);
            Mapp.put(StringDecoder.decode(-7503017566755965893L), rating);
        } else if (rating >= 1.5) {
            String two=MapIntPutter.putIntAndGet(-7503017609705638853L, Mapp, rat, -7503017656950279109L);
           MapRatingFiller.putRatingAndCounts(rating,Mapp,two, -7503017695604984773L, rat2, -7503017760029494213L, rat2);
            KeyedCounts.putCounts(-7503017824454003653L, Mapp, rat2, -7503017893173480389L, rat, -7503017953303022533L, rat2);
            Mapp.put(StringDecoder.decode(-7503018009137597381L), rating);
        } else if (rating >= 0.5) {
            String one=MapIntPutter.putIntAndGet(-7503018052087270341L, Mapp, rat, -7503018099331910597L);
           MapRatingFiller.putRatingAndCounts(rating,Mapp,one, -7503018137986616261L, rat2, -7503018202411125701L, rat2);
            KeyedCounts.putCounts(-7503018266835635141L, Mapp, rat2, -7503018335555111877L, rat2, -7503018395684654021L, rat);
            Mapp.put(StringDecoder.decode(-7503018451519228869L), rating);
        }

        return Mapp;
    }
    /**
     * Deletes the comment's document under the question path and, on success, hands over to
     * removeRepliesAfterDelete. Both callers pass the comment's parent id for questionId and for
     * parentCommentId, so that method receives the same value twice.
     */
    final void deleteCommentAndReplies(String commentId,String questionId,String module,String source,String parentCommentId) {
        CollectionReference questionRef = FirestorePaths.queryDocument(-7503014379890232261L, FirebaseFirestore.getInstance(), module, source);
        DocumentReference commentRef = questionRef.document(commentId);
        commentRef.delete().addOnSuccessListener(
                unused -> removeRepliesAfterDelete(questionId, parentCommentId, questionRef, commentId, unused)
        ).addOnFailureListener(Cardio_034::onCommentDeleteFailed);
    }
    /**
     * The test passes when r is null or equals s; with the callers above passing the same value
     * for both, it passes for every call shown. The documents whose decoded field equals the
     * deleted id are then queried and deleted in deleteRepliesSnapshot; deeper levels of replies
     * are not part of this query.
     */
    public static void removeRepliesAfterDelete(String  r,String s,CollectionReference questionRef,String commentId,Void unused){
        if (r == null || r.equals(s)) {
            // Effacer les réponses directement liées à ce commentaire
            questionRef.whereEqualTo(StringDecoder.decode(-7503020908240522181L), commentId)
                    .get().addOnSuccessListener(querySnapshot -> deleteRepliesSnapshot(questionRef, querySnapshot))
                    .addOnFailureListener(Cardio_034::onRepliesQueryFailed);
        }
    }
    /**
     * Issues one delete per matching document; results go to empty handlers, so a failed delete
     * leaves that reply stored.
     */
    public static void deleteRepliesSnapshot(CollectionReference questionRef,QuerySnapshot querySnapshot){
        for (DocumentSnapshot document : querySnapshot) {
            questionRef.document(document.getId()).delete()
                    .addOnSuccessListener(Cardio_034::ignoreDeleteSuccess).addOnFailureListener(Cardio_034::onReplyDeleteFailed);
        }
    }
    /**
     * Attaches a live listener to the shown question's comments ordered by a decoded field. On
     * each change it rebuilds the list, orders it into threads with sortComments, installs a fresh
     * adapter with reply, like and delete callbacks, and toggles the empty view in customDialog.
     * The previous registration is removed first and dismissing the dialog removes the new one.
     */
    final void getCommentsAndSort(ListView viewww) {
        List<Commentaire> commentaires = new ArrayList<>();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        String moduleName =mQuestionLibraryy.get( mQuestionNumber - 1).module;
        String sourceName =mQuestionLibraryy.get( mQuestionNumber - 1).id.toString();
        CollectionReference commentsCollection = FirestorePaths.queryDocument(-7503014444314741701L, firestore, moduleName, sourceName);
        if (commentsRegistration != null) {
            commentsRegistration.remove();
        }
        // Set before the listener is stored; the lambda reads the field when the dialog is
        // dismissed, so it removes whichever registration is current then.
        customDialog.setOnDismissListener(dialogInterface -> commentsRegistration.remove());
        commentsRegistration = commentsCollection.orderBy(StringDecoder.decode(-7503014508739251141L), Query.Direction.ASCENDING).addSnapshotListener(new EventListener() {
                    @Override
                    public void onEvent(@Nullable Object valuee, @Nullable FirebaseFirestoreException e) {
                        QuerySnapshot value = (QuerySnapshot) valuee;
                        // On error the list keeps whatever was last shown.
                        if (e != null) {
                            return;
                        }
                        commentaires.clear();
                        for (QueryDocumentSnapshot document : value) {
                            Commentaire comment = document.toObject(Commentaire.class);
                            commentaires.add(comment);
                        }
                        sortComments(commentaires);
                        adapter = new CommentaireAdapter(Cardio_034.this, commentaires);
                        viewww.setAdapter(adapter);
                        LinearLayout  listempty=customDialog.findViewById(R.id.empty);
                        if (viewww.getAdapter().getCount() == 0) {listempty.setVisibility(View.VISIBLE);}else{listempty.setVisibility(View.GONE);}
                        adapter.notifyDataSetChanged();
                        // Ajout de l'écouteur de l'action d'ajout de commentaire
                        adapter.setOnReplyClickListener(Cardio_034.this);
                        adapter.setLikeClickListener(Cardio_034.this);
                        // Deleting removes the entry from the local list at once and refreshes the
                        // count; the live listener then redraws from the server's state.
                        adapter.setOnDeleteClickListener(new CommentaireAdapter.DeleteClickListener() {
                            @Override
                            public void delete(Commentaire commentaire) {
                                // Supprimer le commentaire de la base de données Firestore

                                deleteCommentAndReplies(commentaire.getCommenteID(),commentaire.getCommentaireParentId(), moduleName, sourceName,commentaire.getCommentaireParentId());

                                // Mettre à jour la liste des commentaires
                                commentaires.remove(commentaire);
                                adapter.notifyDataSetChanged();
                                // Charger et afficher les commentaires existants
                                chargerEtAfficherCommentairesExistant0052();
                            }});
                    }});

    }
    /**
     * Reads comments from the path built from keyModule and key, and for each comment also queries
     * a decoded subcollection of replies ordered by a decoded field; onRepliesLoaded merges each
     * batch into one list for the given ListView.
     */
    final void chargerEtAfficherCommentairesExistant00(ListView listView) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        String moduleName = mQuestionLibraryy.get(mQuestionNumber - 1).module;
        String sourceName = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
        CollectionReference questionRef = firestore.collection(StringDecoder.decode(-7503013903148862405L))
                .document(keyModule).collection(key);
        questionRef.orderBy(StringDecoder.decode(-7503013967573371845L), Query.Direction.ASCENDING)
                .addSnapshotListener((value, error) -> showCommentsWithReplies(questionRef, listView, moduleName, sourceName,
                        (QuerySnapshot) value, error));
    }
    private void showCommentsWithReplies(CollectionReference questionRef, ListView listView, String moduleName,
            String sourceName, QuerySnapshot value, FirebaseFirestoreException error) {
        // A listener error shows a decoded toast and leaves the list unchanged.
        if (error != null) {
            Toast.makeText(this, StringDecoder.decode(-7503021350622153669L), Toast.LENGTH_SHORT).show();
            return;
        }
        // One list is shared by every reply callback of this snapshot. All top-level comments are
        // added in the loop before any callback runs, because the success callbacks are delivered
        // later on the main thread.
        List<Commentaire> commentaires = new ArrayList<>();
        for (QueryDocumentSnapshot commentDoc : value) {
            commentaires.add(commentDoc.toObject(Commentaire.class));
            questionRef.document(commentDoc.getId()).collection(StringDecoder.decode(-7503021526715812805L))
                    .orderBy(StringDecoder.decode(-7503021561075551173L), Query.Direction.ASCENDING).get()
                    .addOnSuccessListener(replies -> onRepliesLoaded(commentaires, listView, moduleName, sourceName, replies));
        }
    }
    /**
     * Runs once per top-level comment, so the shared list is re-sorted by date and a new adapter
     * installed after each batch of replies, each time with everything gathered so far. Example:
     * two comments with 1 and 3 replies end with a six-entry adapter after the second callback.
     * The order here is by date alone, not grouped into threads.
     */
    private void onRepliesLoaded(List<Commentaire> commentaires, ListView listView, String moduleName, String sourceName,
            QuerySnapshot replies) {
        for (QueryDocumentSnapshot replyDoc : replies) {
            commentaires.add(replyDoc.toObject(Commentaire.class));
        }
        Collections.sort(commentaires, Cardio_034::compareCommentsByDate);
        if (commentaires.isEmpty()) {
            Toast.makeText(this, StringDecoder.decode(-7503021582550387653L), Toast.LENGTH_SHORT).show();
        } else {
            listView.setAdapter(adapter = new CommentaireAdapter(this, commentaires));
            adapter.notifyDataSetChanged();
            adapter.setOnReplyClickListener(this);
            adapter.setLikeClickListener(this);
            adapter.setOnDeleteClickListener(new CommentaireAdapter.DeleteClickListener() {
                @Override
                public void delete(Commentaire commentaire) {
                    deleteCommentAndReplies(commentaire.getCommenteID(), commentaire.getCommentaireParentId(), moduleName,
                            sourceName, commentaire.getCommentaireParentId());
                    commentaires.remove(commentaire);
                    adapter.notifyDataSetChanged();
                    chargerEtAfficherCommentairesExistant0052();
                }
            });
        }
    }
    /**
     * Colours the rows whose answer part equals a decoded marker, then sets the submit label.
     * Because mQuestionNumber is already one past the shown index, mQuestionNumber < size means
     * another question follows. Example: with 10 questions, after the last one (index 9) it is 10
     * and the finishing label is used.
     */
    private void onOk() {
        // Marquer les lignes des bonnes réponses
        if (mAnswer != null && mAnswer.equals(StringDecoder.decode(-7503013001205730245L))) {
            LayoutColorSetter.applyLayoutColor(-7503013022680566725L, mLine1);
        }
        if (mAnswer2 != null && mAnswer2.equals(StringDecoder.decode(-7503013057040305093L))) {
            LayoutColorSetter.applyLayoutColor(-7503013078515141573L, mLine2);
        }
        if (mAnswer3 != null && mAnswer3.equals(StringDecoder.decode(-7503013112874879941L))) {
            LayoutColorSetter.applyLayoutColor(-7503013134349716421L, mLine3);
        }
        if (mAnswer4 != null && mAnswer4.equals(StringDecoder.decode(-7503013168709454789L))) {
            LayoutColorSetter.applyLayoutColor(-7503013190184291269L, mLine4);
        }
        if (mAnswer5 != null && mAnswer5.equals(StringDecoder.decode(-7503013224544029637L))) {
            LayoutColorSetter.applyLayoutColor(-7503013246018866117L, mLine5);
        }
        if (mAnswer6 != null && mAnswer6.equals(StringDecoder.decode(-7503013280378604485L))) {
            LayoutColorSetter.applyLayoutColor(-7503013301853440965L, mLine6);
        }
        if (mAnswer7 != null && mAnswer7.equals(StringDecoder.decode(-7503013336213179333L))) {
            LayoutColorSetter.applyLayoutColor(-7503013357688015813L, mLine7);
        }
        if (mAnswer8 != null && mAnswer8.equals(StringDecoder.decode(-7503013392047754181L))) {
            LayoutColorSetter.applyLayoutColor(-7503013413522590661L, mLine8);
        }
        if (mAnswer9 != null && mAnswer9.equals(StringDecoder.decode(-7503013447882329029L))) {
            LayoutColorSetter.applyLayoutColor(-7503013469357165509L, mLine9);
        }
        if (mAnswer10 != null && mAnswer10.equals(StringDecoder.decode(-7503013503716903877L))) {
            LayoutColorSetter.applyLayoutColor(-7503013525191740357L, mLine10);
        }
        if (mAnswer11 != null && mAnswer11.equals(StringDecoder.decode(-7503013559551478725L))) {
            LayoutColorSetter.applyLayoutColor(-7503013581026315205L, mLine11);
        }
        if (mAnswer12 != null && mAnswer12.equals(StringDecoder.decode(-7503013615386053573L))) {
            LayoutColorSetter.applyLayoutColor(-7503013636860890053L, mLine12);
        }
        if (mQuestionNumber < mQuestionLibraryy.size() ) {
            submit.setText(StringDecoder.decode(-7503013671220628421L));
        } else {
            submit.setText(StringDecoder.decode(-7503013705580366789L));
        }
    }
    /**
     * Plays mVedioPath in a dialog with media controls. It replaces the result dialog's OK button,
     * so its own button repeats that bookkeeping from lastAnswerCorrect: the daily attempt, status
     * 2 or 5 unless the question is marked, and onOk. Dismissing the dialog stops playback if it
     * is still running.
     */
    private void onShowVedio(){



        // Create a VideoView to hold and display the video
        VideoView videoView = new VideoView(this);
        String videoUrl1 = mVedioPath;
        videoView.setVideoPath(videoUrl1);

        // Add playback controls to the VideoView
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        // Create the AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Set the dialog's custom view (VideoView)
        builder.setView(videoView);
        String label = StringDecoder.decode(-7503013744235072453L);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (lastAnswerCorrect) {
                    Locale locale = Locale.getDefault();
                    SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(-7503000447016324037L), locale);
                    String todayQuiz = DateFormatUtil.formatNow(sdf);
                    PrefsCounter.recordAttempt(Cardio_034.this, todayQuiz, true);
                    if (mQuestionLibraryy.get(mQuestionNumber -1).status!=3){
                    mQuestionLibraryy.get(mQuestionNumber - 1).status = 2;}
                } else {
                    Locale locale = Locale.getDefault();
                    SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(-7503000494260964293L), locale);
                    String todayQuiz = DateFormatUtil.formatNow(sdf);
                    PrefsCounter.recordAttempt(Cardio_034.this, todayQuiz, false);
                    if (mQuestionLibraryy.get(mQuestionNumber -1).status!=3){
                    mQuestionLibraryy.get(mQuestionNumber - 1).status = 5;}
                }onOk()  ;
            }
        };
        builder.setPositiveButton(label, listener);

        builder.setCancelable(false);
        // Create the AlertDialog and show it
        Dialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stop the playing media when the dialog is closed
                if (videoView.isPlaying()) {
                    videoView.stopPlayback();
                }
            }
        });

        dialog.show();

        // Start playing the video
        videoView.start();
    }
    /**
     * Shows a decoded placeholder, then keeps a live count of the shown question's comments and
     * their replies in the counter view, replacing the earlier count listener. With no comments no
     * reply query runs, so the placeholder stays.
     */
    final void chargerEtAfficherCommentairesExistant0052() {
        TextView viewww = findViewById(R.id.texte_nombre_commentaires);
        viewww.setText(StringDecoder.decode(-7503013989048208325L));
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        CollectionReference questionRef = firestore.collection(StringDecoder.decode(-7503014053472717765L))
                .document(keyModule).collection(key);
        if (commentCountRegistration != null) {
            commentCountRegistration.remove();
        }
        commentCountRegistration = questionRef.orderBy(StringDecoder.decode(-7503014117897227205L), Query.Direction.ASCENDING).addSnapshotListener(
                (value, error) -> countCommentsWithReplies(questionRef, viewww, (QuerySnapshot) value, error));

    }
    /**
     * A listener error shows a decoded toast; otherwise every comment is added to one shared list
     * and its reply subcollection is fetched once.
     */
    private void countCommentsWithReplies(CollectionReference questionRef, TextView viewww, QuerySnapshot value,
            FirebaseFirestoreException error) {
        if (error != null) {
            Toast.makeText(this, StringDecoder.decode(-7503020994139868101L), Toast.LENGTH_SHORT).show();
            return;
        }
        List<Commentaire> commentaires = new ArrayList<>();
        for (QueryDocumentSnapshot commentDoc : value) {
            commentaires.add(commentDoc.toObject(Commentaire.class));
            questionRef.document(commentDoc.getId()).collection(StringDecoder.decode(-7503021170233527237L))
                    .orderBy(StringDecoder.decode(-7503021204593265605L), Query.Direction.ASCENDING).get()
                    .addOnSuccessListener(replies -> onCountRepliesLoaded(commentaires, viewww, replies));
        }
    }
    /**
     * Called once per top-level comment with that comment's replies; it adds them to the shared
     * list and writes the list size with a decoded suffix, so the count grows as batches arrive.
     * Example: 3 comments with 0, 2 and 1 replies end at 6 after the last callback. The non-empty
     * case also stores a new adapter for this list in the adapter field.
     */
    public void onCountRepliesLoaded(List<Commentaire> commentaires, TextView viewww, QuerySnapshot replies) {
        for (QueryDocumentSnapshot replyDoc : replies) {
            commentaires.add(replyDoc.toObject(Commentaire.class));
        }
        Collections.sort(commentaires, Cardio_034::compareCommentsByTimestamp);
        String countText;
        if (commentaires.isEmpty()) {
            countText = StringDecoder.decode(-7503021226068102085L);
        } else {
            adapter = new CommentaireAdapter(this, commentaires);
            countText = commentaires.size() + StringDecoder.decode(-7503021290492611525L);
        }
        viewww.setText(countText);
    }

    /**
     * One-time variant that takes module and id as arguments: it reads the comments once, and for
     * each one queries its replies and passes them, together with the shared list, to
     * CommentsQuerySuccessListener. A failed top-level query shows a decoded toast.
     */
    final void chargerEtAfficherCommentairesExistant0053(String moduleName,String sQuesrionId) {
        TextView  viewww=findViewById(R.id.texte_nombre_commentaires);
        viewww.setText(StringDecoder.decode(-7503014139372063685L));
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        CollectionReference questionRef =FirestorePaths.queryDocument(-7503014203796573125L, firestore, moduleName, sQuesrionId);
        questionRef.orderBy(StringDecoder.decode(-7503014268221082565L), Query.Direction.ASCENDING).get()
                .addOnSuccessListener(
                        new CommentsLoader() {
                            @Override
                            public void onSuccess(QuerySnapshot commentSnapshots) {
                                List<Commentaire> commentaires = new ArrayList<>();
                                for (QueryDocumentSnapshot commentDoc : commentSnapshots) {
                                    Commentaire commentaire = commentDoc.toObject(Commentaire.class);
                                    commentaires.add(commentaire);

                                    CollectionReference repliesCollection = questionRef.document(commentDoc.getId())
                                            .collection(StringDecoder.decode(-7503002311032130501L));
                                    repliesCollection.orderBy(StringDecoder.decode(-7503002345391868869L), Query.Direction.ASCENDING).get()
                                            .addOnSuccessListener(new CommentsQuerySuccessListener(this,commentaires));
                                }

                            }
                        }
                ).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(Cardio_034.this, StringDecoder.decode(-7503001945959910341L), Toast.LENGTH_SHORT).show();

                    }});
    }
    /**
     * Writes the given count followed by a decoded suffix into the counter view.
     */
    final void mettreAJourIcôneCommentairesss(int count) {
        String countText = String.valueOf(count);
        ((TextView) findViewById(R.id.texte_nombre_commentaires))
                .setText(new StringBuilder().append(countText).append(StringDecoder.decode(-7503013770004876229L)).toString());
    }
    /**
     * Reloads the playlists; in onSecondaryAction the heart is filled with the ver colour when a
     * playlist's map holds key mapped to keyModule, and otherwise shows the empty heart with the
     * translucent colour. The scan stops at the first match.
     */
    private void checkHeart() {
        FirestoreRepository.loadPlaylistItems(new ActionCallback() {
            @Override
            public void onPrimaryAction() {}

            @Override
            public void onSecondaryAction() {
                boolean isMatchFound = false;

                List<modelPlayList1> modelList = FirestoreRepository.playlistItems;
                for (modelPlayList1 model : modelList) {
                    Map<Integer, String> myMap = model.getMyMap();
                    if (myMap != null && myMap.containsKey(key) && myMap.get(key).equals(keyModule)) {
                        isMatchFound = true;
                        break; // Sortie immédiate dès qu'une correspondance est trouvée
                    }
                }

                if (isMatchFound) {
                    heart.setImageResource(R.drawable.ic_favorite);
                    int red = ContextCompat.getColor(Cardio_034.this, R.color.ver);
                    heart.setColorFilter(red, PorterDuff.Mode.SRC_IN);
                } else {
                    heart.setImageResource(R.drawable.ic_heart);
                    int deepPurple = ContextCompat.getColor(Cardio_034.this, R.color.white_with_alpha);
                    heart.setColorFilter(deepPurple, PorterDuff.Mode.SRC_IN);
                }
            }
        });
    }
    /**
     * Draws the content view into an ARGB_8888 bitmap of its own size and passes it on as JPEG at
     * quality 90. The view must already be laid out, since a width or height of 0 makes
     * createBitmap throw.
     */
    private void captureAndShareScreenshot() {
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // A white background fills areas that would otherwise be transparent, which JPEG cannot
        // store.
        rootView.setBackgroundColor(Color.WHITE);

        rootView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        rootView.draw(canvas);

        saveBitmapAndShare(bitmap, Bitmap.CompressFormat.JPEG, 90);
    }
    /**
     * getActiveNetworkInfo returns null with no network, so the null check comes first.
     */
    private boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(StringDecoder.decode(-7503020594707909573L));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnected();
    }
    /**
     * The token request finishes later; token is written only on success with a non-null result.
     */
    private void getToken(){
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if(task.isSuccessful() && task.getResult()!=null){
                    token=task.getResult();
                }

            }
        });
    }
    /**
     * Holds the result of the last successful getToken; comments, replies and community posts read
     * it when they are built.
     */
    public String token;
    Dialog communityDialog;
    /**
     * Adds drag and pinch zoom: ACTION_DOWN starts a drag from the touch point, a second finger
     * switches to scaling about the two fingers' midpoint, and each move while dragging or scaling
     * rebuilds the matrix from savedMatrix, so the gesture is applied relative to its start. The
     * ImageView must use ScaleType.MATRIX for setImageMatrix to take effect, which every caller
     * here sets.
     */
    private void onShowImage(ImageView imageView){
        // Ajouter un écouteur de touch sur l'ImageView
        imageView.setOnTouchListener(new View.OnTouchListener() {
            // 0 idle, 1 dragging, 2 scaling.
            int mode = 0;

            // Matrice utilisée pour scaler l'image
            Matrix matrix = new Matrix();
            Matrix savedMatrix = new Matrix();

            // Variables pour la gestion du scaling
            float oldDist;
            float startX, startY, midX, midY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        mode = 1; // Mode drag
                        startX = event.getX();
                        startY = event.getY();
                        // Saving the matrix at gesture start lets each move rebuild from it
                        // instead of stacking offsets event by event.
                        savedMatrix.set(matrix);
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        mode = 2; // Mode scaling
                        oldDist = spacing(event);
                        midX = (event.getX(0) + event.getX(1)) / 2;
                        midY = (event.getY(0) + event.getY(1)) / 2;
                        savedMatrix.set(matrix);
                        break;

                    case MotionEvent.ACTION_UP:
                    // Lifting any finger ends the gesture; a finger left down does nothing until
                    // the next ACTION_DOWN.
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = 0;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (mode == 1) {
                            // Mode drag
                            matrix.set(savedMatrix);
                            // Example: a drag from (100, 100) to (130, 90) translates the saved
                            // matrix by (30, -10).
                            matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                        } else if (mode == 2) {
                            // Mode scaling
                            float scale = spacing(event) / oldDist;
                            // Example: fingers 100 px apart when the second one went down and 150
                            // px apart now give a scale of 1.5 about that starting midpoint.
                            matrix.set(savedMatrix);
                            matrix.postScale(scale, scale, midX, midY);
                        }
                        break;
                }

                // Appliquer la matrice à l'ImageView
                imageView.setImageMatrix(matrix);

                // Returning true claims the event, so this listener keeps receiving the rest of
                // the gesture.
                return true;
            }

            // Calculer la distance entre deux points du toucher
            private float spacing(MotionEvent event) {
                float x = event.getX(0) - event.getX(1);
                float y = event.getY(0) - event.getY(1);
                return (float) Math.sqrt(y * y + x * x);
            }
        });
    }
    /**
     * Adds a NotificationModel to a decoded subcollection of the document DocumentRefs builds for
     * key; onNotificationAdded then writes the generated id into the new document, because that id
     * exists only after add succeeds.
     */
    public final void addNotification(String key,String signaleTo,String userId,String qcmKey, String Qmqckey) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        // Créer une nouvelle instance de NotificationModel
        NotificationModel notification = new NotificationModel(signaleTo,userId,qcmKey, Qmqckey,null );

        // Ajouter la notification au document de l'utilisateur
        DocumentRefs.document(-7503014530214087621L, firestore, key)
                .collection(StringDecoder.decode(-7503014555983891397L)).add(notification)
                .addOnSuccessListener(documentReference -> onNotificationAdded(firestore, key, documentReference))
                .addOnFailureListener(Cardio_034::onNotificationFailed);
    }
    public static void onNotificationSaved(Void aVoid){

    }
    public static void onNotificationFailed(Exception e){

    }
    /**
     * Stores the new document's own id in a decoded field with update, which needs the document to
     * exist, as it does after add.
     */
    public static void onNotificationAdded(FirebaseFirestore firestore, String key, DocumentReference documentReference) {
        // Enregistrer l'identifiant généré dans la notification
        String notificationId = documentReference.getId();
        DocumentRefs.document(-7503020757916666821L, firestore, key)
                .collection(StringDecoder.decode(-7503020783686470597L)).document(notificationId)
                .update(StringDecoder.decode(-7503020843816012741L), notificationId)
                .addOnSuccessListener(Cardio_034::onNotificationSaved)
                .addOnFailureListener(Cardio_034::onNotificationIdFailed);
    }
    public static void onNotificationIdFailed(Exception e){

    }
    public static void deleteAllNotifications(QuerySnapshot querySnapshot){
        for (DocumentSnapshot doc : querySnapshot) {
            doc.getReference().delete();
        }
    }
    /**
     * Counts the notifications; from 100 up it deletes the first notificationCount - 49 in
     * ascending order of a decoded field, leaving 49. Example: 120 notifications delete 71. Below
     * 100 nothing is deleted.
     */
    public static void trimOldNotifications(FirebaseFirestore firestore,String key,QuerySnapshot document) {
        // Vérifiez le nombre total de notifications
        int notificationCount = document.size();

        // À partir de 100 notifications, supprimer les premières selon l'ordre de tri
        if (notificationCount >= 100) {
            DocumentReference userRef = DocumentRefs.document(-7503020650542484421L, firestore, key);
            CollectionReference notificationsRef = userRef.collection(StringDecoder.decode(-7503020676312288197L));
            notificationsRef.orderBy(StringDecoder.decode(-7503020736441830341L)).limit(notificationCount - 49) // Nombre de notifications à supprimer
                    .get()
                    .addOnSuccessListener(Cardio_034::deleteAllNotifications);

        }
    }
    /**
     * Sends a topic message through TopicNotificationSender built from decoded strings and the app
     * context, with two decoded data entries added before send.
     */
    void notifyALusers() {

        TopicNotificationSender senderq = new TopicNotificationSender(StringDecoder.decode(-7503018494468901829L), StringDecoder.decode(-7503019151598898117L),
                StringDecoder.decode(-7503019228908309445L), StringDecoder.decode(-7503019340577459141L), getApplicationContext(), Cardio_034.this);
        senderq.addData(StringDecoder.decode(-7503020508808563653L),StringDecoder.decode(-7503020530283400133L));
        senderq.addData(StringDecoder.decode(-7503020551758236613L),StringDecoder.decode(-7503020573233073093L));
        senderq.send();
    }
    /**
     * Fetches the user's notifications through FirestoreFetcher for the document DocumentRefs
     * builds for key, then trims them with trimOldNotifications.
     */
    public final void suppNotification(String key) {

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        DocumentReference userRef = DocumentRefs.document(-7503014616113433541L, firestore, key);
        FirestoreFetcher.fetchDocument(-7503014641883237317L, userRef)
                .addOnSuccessListener(querySnapshot -> trimOldNotifications(firestore, key, querySnapshot));
    }

    /**
     * Builds an intent with a decoded action, the image Uri under a decoded extra and a decoded
     * type, and lets the user pick the receiving app through the system chooser.
     */
    private void shareImage(Uri imageUri) {
        Intent imageIntent = new Intent(StringDecoder.decode(-7503015079969901509L));
        imageIntent.putExtra(StringDecoder.decode(-7503015195934018501L), imageUri);
        imageIntent.setType(StringDecoder.decode(-7503015316193102789L));

        startActivity(Intent.createChooser(imageIntent, StringDecoder.decode(-7503015350552841157L)));
    }
    /**
     * Writes count + 1 to a decoded field of the comment, an absolute value from the count the
     * adapter passed rather than a server increment: a count of 4 writes 5. Results go to empty
     * handlers.
     */
    private void onLikeComment(String commentId,String moduleName,String sourceName,int count) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        CollectionReference commentsCollection = firestore.collection(StringDecoder.decode(-7503014289695919045L)).document(moduleName).collection(sourceName);
        DocumentReference commentToUpdate = commentsCollection.document(commentId);
        // Incrémentez le nombre de likes dans la base de données
        commentToUpdate.update(StringDecoder.decode(-7503014354120428485L), (count + 1))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {


                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });
    }
    /**
     * Builds the path from the question at mQuestionNumber - 1; the adapter refresh redraws the
     * rows already held, and the new count reaches the list through the live comments listener
     * when one is attached.
     */
    @Override
    public void onLikeClick(String commentId,int nbr) {
        onLikeComment(commentId,mQuestionLibraryy.get( mQuestionNumber - 1).module, mQuestionLibraryy.get(mQuestionNumber - 1).id.toString(),nbr);
        if (adapter != null ) {
            adapter.notifyDataSetChanged();
        }

    }
    /**
     * Watches the document with a decoded id under the question's path and shows the count card
     * with a decoded field's value; the card is hidden when the document is absent, and a document
     * without the field leaves the card as it was. The earlier registration is removed first so a
     * previous question's count cannot overwrite the one shown.
     */
    private void signaleListner(String moduleName,String sourceName){
        // Créer une référence pour le document des signalements de la question
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference itemIdRef = FirestorePaths.queryDocument(-7503014749257419717L, firestore, moduleName, sourceName)
                .document(StringDecoder.decode(-7503014796502059973L));

        // Ajouter un écouteur d'instantané au document
        if (signaleRegistration != null) {
            signaleRegistration.remove();
        }
        signaleRegistration = itemIdRef.addSnapshotListener(new EventListener() {
            @Override
            public void onEvent(@Nullable Object snapshotObj, @Nullable FirebaseFirestoreException e) {
                DocumentSnapshot snapshot = (DocumentSnapshot) snapshotObj;
                if (e != null) {

                    return;
                }
                FrameLayout cardNbSignqle= findViewById(R.id.cardNbSignqle);
                TextView textViewSignale= findViewById(R.id.textViewSignale);

                // Vérifier si le document existe
                if (snapshot != null && snapshot.exists()) {
                    // Récupérer la valeur du champ spécifique dans le document
                    Long value = snapshot.getLong(StringDecoder.decode(-7503002920917486533L));
                    // Afficher la valeur dans le TextView
                    if (value != null) {
                        cardNbSignqle.setVisibility(View.VISIBLE);
                        textViewSignale.setText(String.valueOf(value));
                    }
                } else {
                    // Le document n'existe pas
                    cardNbSignqle.setVisibility(View.GONE);
                }
            }
        });}


    public static void onCommentDeleteFailed(Exception e){

    }
    public static void onRepliesQueryFailed(Exception e){

    }
    public static void ignoreDeleteSuccess(Void aVoid){

    }
    public static void onReplyDeleteFailed(Exception e){

    }
    /**
     * Orders comments into threads: all are sorted by date, then each top-level one (parent id
     * null) is followed depth-first by its replies through addRepliesToSortedComments, and the
     * list is refilled in place so the caller's reference holds the result. Example: A (top,
     * first), B (top, second) and C (reply to A, third) become A, C, B. A comment whose parent
     * chain does not reach a top-level comment is left out.
     */
    private void sortComments(List<Commentaire> commentaires) {
        List<Commentaire> commentairesTri = new ArrayList<>();

        // Trier d'abord les commentaires par date croissante
        Collections.sort(commentaires, new Comparator<Commentaire>() {
            @Override
            public int compare(Commentaire o1, Commentaire o2) {
                // getDate must be non-null on the compared comments, or compareTo throws.
                return o1.getDate().compareTo(o2.getDate());
            }
        });

        // Ajouter tous les commentaires directs à la nouvelle liste
        for (Commentaire commentaire : commentaires) {
            if (commentaire.getCommentaireParentId() == null) {
                commentairesTri.add(commentaire);
                // Ajouter les réponses à la nouvelle liste en utilisant une fonction récursive
                addRepliesToSortedComments(commentaire.getCommenteID(), commentaires, commentairesTri);
            }
        }

        // Remplacer la liste originale par la nouvelle liste triée
        commentaires.clear();
        commentaires.addAll(commentairesTri);
    }

    /**
     * Scans the whole date-sorted list for entries whose parent id equals parentId, so one
     * parent's replies keep date order, and each reply's own replies are appended right after it.
     */
    private void addRepliesToSortedComments(String parentId, List<Commentaire> commentaires, List<Commentaire> repliesList) {
        for (Commentaire reply : commentaires) {
            if (parentId != null && parentId.equals(reply.getCommentaireParentId())) {
                repliesList.add(reply);
                // Ajouter les réponses de cette réponse
                addRepliesToSortedComments(reply.getCommenteID(), commentaires, repliesList);
            }
        }
    }
    /**
     * Ascending by getDate, the same ordering as compareCommentsByTimestamp.
     */
    public static int compareCommentsByDate(Commentaire c1, Commentaire c2) {
        return c1.getDate().compareTo(c2.getDate());
    }

    /**
     * Ascending by getDate; used by the comment count path.
     */
    public static int compareCommentsByTimestamp(Commentaire c1, Commentaire c2) {
        return c1.getDate().compareTo(c2.getDate());
    }

    ////partage

    private void saveBitmapAndShare(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        // Writes to a fixed decoded file name in the cache directory, so each screenshot
        // overwrites the last, and exposes it through FileProvider under a decoded authority that
        // must match the provider declared for the app. On IOException the stack trace is printed
        // and no dialog opens.
        File imagePath = new File(getCacheDir(), StringDecoder.decode(-7503014878106438597L));
        try (FileOutputStream fos = new FileOutputStream(imagePath)) {
            bitmap.compress(format, quality, fos);
            // Get the image Uri using FileProvider
            Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), StringDecoder.decode(-7503014946825915333L), imagePath);
            showCombinedShareDialog(imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Bottom sheet offering the system chooser or a community post; cancel only closes the sheet.
     * The system option leaves the sheet open, while the community option opens its dialog and
     * closes the sheet.
     */
    private void showCombinedShareDialog(Uri imageUri){
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.custom_share_layout);
        bottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout systemshare=bottomSheetDialog.findViewById(R.id.System);
        LinearLayout commun=bottomSheetDialog.findViewById(R.id.Community);
        Button cancelButton = bottomSheetDialog.findViewById(R.id.annulerD);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        systemshare.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               shareImage(imageUri);
                                           }
                                       }
        );
        commun.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          showCommunityDialog();
                                          bottomSheetDialog.dismiss();
                                      }
                                  }
        );
        bottomSheetDialog.show();

    }
    /**
     * Posts the typed text as a Community document for the shown question. On success the document
     * gets its own id written into a decoded field, and the same text is added as a top-level
     * Commentaire under the question's comments. Empty text does nothing; a failed post closes the
     * dialog.
     */
    private void showCommunityDialog() {
        communityDialog = new Dialog(this);
        communityDialog.setContentView(R.layout.bottom_sheet_add_community_question);
        communityDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText questionEditText = communityDialog.findViewById(R.id.questionEditText);
        Button submitButton = communityDialog.findViewById(R.id.submitQuestionButton);
        Button cancelButton = communityDialog.findViewById(R.id.cancelButton);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               communityDialog.dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commentText = questionEditText.getText().toString();

                // The post dereferences the signed-in user and FirestoreRepository.userProfile, so
                // both must be present when submit is pressed.
                if (!commentText.isEmpty()) {
                    String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    String moduleName = mQuestionLibraryy.get(mQuestionNumber - 1).module;
                    String sourceName = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
                    String quest=mQuestionLibraryy.get(mQuestionNumber - 1).topic;
                    getToken();
                    Community community = new Community(moduleName,sourceName,quest,commentText,FirestoreRepository.userProfile.name,userId,token,null);
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    CollectionReference commentsCollection = firestore.collection(StringDecoder.decode(-7503004681854077893L));
                    // CommunityPostListener carries the module and id so the follow-up listeners
                    // created inside can reach them.
                    commentsCollection.add(community).addOnSuccessListener(new CommunityPostListener(moduleName, sourceName) {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {
                            documentReference.update(StringDecoder.decode(-7503004565889960901L), documentReference.getId())
                                    .addOnSuccessListener(new CommunityNotifySuccessListener(this))
                                    .addOnFailureListener(new ToastFailureListener(this));

                            Commentaire commentaire = new Commentaire(commentText, FirestoreRepository.userProfile.name ,null,false, userId,null,0,token);
                            CollectionReference questionRef = firestore.collection(StringDecoder.decode(-7503004617429568453L)).document(moduleName).collection(sourceName);
                            questionRef.add(commentaire)
                                    .addOnSuccessListener(new CommentIdListener(this));
                        }
                    })
                            .addOnFailureListener(new OnFailureListener() {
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
     * Binds views, wires every button, starts the chronometer and shows the first question. The
     * first updateQuestion needs the list from the constructor and the views bound here; with a
     * non-empty list it shows index 0 and leaves mQuestionNumber at 1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_list_layout);
        g_firestore = FirebaseFirestore.getInstance();
        g_store = FirebaseFirestore.getInstance();

        // Score carried in by the intent under a decoded key, 0 when absent.
        mScore = getIntent().getIntExtra(StringDecoder.decode(-7503007314669030341L), 0);

        mScoreView = findViewById(R.id.score);
        mCasView = findViewById(R.id.cas);
        mModule = findViewById(R.id.module);

        TimerView = findViewById(R.id.time);
        mQuestionView = (TextView) findViewById(R.id.question);

        mRadioGroup = findViewById(R.id.radio_group);
        mButtonChoice1 = findViewById(R.id.choice1);
        mButtonChoice2 = findViewById(R.id.choice2);
        mButtonChoice3 = findViewById(R.id.choice3);
        mButtonChoice4 = findViewById(R.id.choice4);
        mButtonChoice5 = findViewById(R.id.choice5);
        mButtonChoice6 = findViewById(R.id.choice6);
        mButtonChoice7 = findViewById(R.id.choice7);
        mButtonChoice8= findViewById(R.id.choice8);
        mButtonChoice9 = findViewById(R.id.choice9);
        mButtonChoice10 = findViewById(R.id.choice10);
        mButtonChoice11 = findViewById(R.id.choice11);
        mButtonChoice12 = findViewById(R.id.choice12);
        submit = (Button) findViewById(R.id.submit);

        mLine1 = (LinearLayout) findViewById(R.id.line1);
        mLine2 = (LinearLayout) findViewById(R.id.line2);
        mLine3 = (LinearLayout) findViewById(R.id.line3);
        mLine4 = (LinearLayout) findViewById(R.id.line4);
        mLine5 = (LinearLayout) findViewById(R.id.line5);
        mLine6 = findViewById(R.id.line6);
        mLine7 = findViewById(R.id.line7);
        mLine8 = findViewById(R.id.line8);
        mLine9 = findViewById(R.id.line9);
        mLine10 = findViewById(R.id.line10);
        mLine11 = findViewById(R.id.line11);
        mLine12 = findViewById(R.id.line12);

        mL6 = findViewById(R.id.li6);
        mL7 = findViewById(R.id.li7);
        mL8= findViewById(R.id.li8);
        mL9= findViewById(R.id.li9);
        mL10 = findViewById(R.id.li10);
        mL11 = findViewById(R.id.li11);
        mL12 = findViewById(R.id.li12);

        scrollView=findViewById(R.id.scrol);

        right_menu = findViewById(R.id.right_menu);
        drawer = findViewById(R.id.drwer_layout);
        drawerCloseB = findViewById(R.id.drawerCloseB);

        markImage = findViewById(R.id.markk);
        markB = findViewById(R.id.markB);
        heart=findViewById(R.id.heart);
        playpause=findViewById(R.id.playStop);
        back=findViewById(R.id.btn_back);
        quesListGV = findViewById(R.id.ques_list_gv);

        simpleChronometer =  findViewById(R.id.simpleChronometer); // initiate a chronometer

        // Created once and reused by the playlist flows; not cancelable, so it stays until their
        // callbacks dismiss it.
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.dialog_layout);
        progressDialog.setCancelable(false);
        pen = findViewById(R.id.pen);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogText = progressDialog.findViewById(R.id.dialog_text);
        dialogText.setText(StringDecoder.decode(-7503007340438834117L));
        ratingBarr=findViewById(R.id.rating_bar);
        average_rating=findViewById(R.id.average);
        // The header rating bar consumes every touch, so its stars cannot be changed by hand;
        // lifting the finger opens FirestoreRepository's rating dialog for the shown question.
        ratingBarr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    FirestoreRepository.showRatingDialog(keyModule, key,Cardio_034.this);
                    return true;
                }
                // Le toucher est toujours consommé
                return true;
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }});
        // Opens the playlist dialog and loads the playlists behind the waiting dialog. testView
        // stays null until the load reports success, so the add button does nothing before then.
        heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog1 = new Dialog(view.getContext());
                progressDialog1.setContentView(R.layout.dialog_playlist);
                progressDialog1.setCancelable(true);
                progressDialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                testView = null;
                progressDialog.show();

                FirestoreRepository.loadPlaylistItems(new ActionCallback() {
                    @Override
                    public  void onPrimaryAction() {
                        ToastHelper.showToast(-7503002366866705349L,progressDialog1.getContext(), 0);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onSecondaryAction() {
                        progressDialog.dismiss();
                        testView =progressDialog1.findViewById(R.id.test_recycler_view1);
                        testView.setAdapter(new PlaylistAdapter(progressDialog1.getContext(), FirestoreRepository.playlistItems));
                        PlaylistAdapter tes = (PlaylistAdapter) testView.getAdapter();
                        tes.notifyDataSetChanged();

                        LinearLayout  listempty=progressDialog1.findViewById(R.id.empty);
                        if (testView.getAdapter().getCount() == 0) {listempty.setVisibility(View.VISIBLE);}
                    }
                } );

                Button addPlayList = progressDialog1.findViewById(R.id.addPlayList);
                addPlayList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        int nbr;
                        // Playlist limit: 5 when the first profile's account type equals
                        // DeviceInfo.TAG_TYPE, 20 otherwise; the naming dialog opens only while
                        // the list shows fewer entries than that.
                        if(!FirestoreRepository.profiles.get(0).accountType.equals(DeviceInfo.TAG_TYPE)){nbr=20;}else{nbr=5;}
                        if (testView == null) {
                            return;
                        }
                        if(testView.getCount()<nbr){
                            progressDialog2 = new Dialog(view1.getContext());
                            progressDialog2.setContentView(R.layout.custom_addlist);
                            progressDialog2.setCancelable(true);
                            progressDialog2.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            TextView pose = progressDialog2.findViewById(R.id.creer);
                            if (pose != null) {
                                pose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        progressDialog.show();
                                        EditText playName = progressDialog2.findViewById(R.id.playList_name);
                                        // A missing or empty name closes the waiting dialog and
                                        // leaves the naming dialog open.
                                        if (playName == null || playName.length() == 0) {
                                            progressDialog.dismiss();
                                            return;
                                        }
                                        Map<Integer,String> ma = new ArrayMap<>();

                                        // saveReview receives zeros and an empty map with the
                                        // name; on success the playlists are reloaded and the list
                                        // redrawn with the empty view hidden.
                                        FirestoreRepository.saveReview(0,0,0,0,0,0,playName.getText().toString(),ma,new ActionCallback() {
                                            @Override
                                            public void onPrimaryAction() {
                                                progressDialog.dismiss();
                                                ToastHelper.showToast(-7503002813543304133L,progressDialog2.getContext(), 0);
                                                progressDialog2.dismiss();

                                            }

                                            @Override
                                            public void onSecondaryAction() {
                                                progressDialog.dismiss();
                                                FirestoreRepository.loadPlaylistItems( new ActionCallback() {
                                                    @Override
                                                    public void onPrimaryAction() {
                                                        ToastHelper.showToast(-7503002701874154437L,progressDialog2.getContext(), 0);
                                                    }

                                                    @Override
                                                    public void onSecondaryAction() {
                                                        LinearLayout  listempty=progressDialog1.findViewById(R.id.empty);
                                                        listempty.setVisibility(View.GONE);
                                                        testView =progressDialog1.findViewById(R.id.test_recycler_view1);
                                                        testView.setAdapter(new PlaylistAdapter(progressDialog1.getContext(), FirestoreRepository.playlistItems));

                                                        ToastHelper.showToast(-7503002564435200965L,progressDialog2.getContext(), 0);
                                                        progressDialog2.dismiss();}
                                                });

                                            }
                                        });

                                    }});}
                            TextView can = progressDialog2.findViewById(R.id.annuler);
                            if (can != null) {
                                can.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        progressDialog2.dismiss();

                                    }});}

                            progressDialog2.show();}
                        else {String message;
                            if (nbr!=3){message =DeviceInfo.limitReachedMessage;}
                            else{ message =DeviceInfo.limitReachedMessageAlt;}
                            Toast.makeText(progressDialog1.getContext(),  message, Toast.LENGTH_SHORT).show();}
                    }
                });
                // Closing the playlist dialog re-checks the heart, since a playlist may have
                // changed while it was open.
                ImageView back = progressDialog1 .findViewById(R.id.imageback);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressDialog1.dismiss();
                        checkHeart();

                    }});

                progressDialog1.show();
            }});
        // Grid sized to the question count; the drawer refreshes it before it opens.
        girdAdapter = new QuestionGridAdapter(this, mQuestionLibraryy.size());
        quesListGV.setAdapter(girdAdapter);
        drawerCloseB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(drawer.isDrawerOpen(GravityCompat.END)){
                    drawer.closeDrawer(GravityCompat.END);
                }

            }
        });
        // Pausing stores base minus now; resuming sets base to now plus that value. Example: base
        // 1000 ms paused at 61000 stores -60000; resumed at 90000 the base becomes 30000, so the
        // display continues from 60 s.
        playpause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dr==0){

                    // method to stop timer
                    timeWhenStopped = simpleChronometer.getBase() - SystemClock.elapsedRealtime();
                    simpleChronometer.stop();
                    playpause.setImageResource(R.drawable.ic_play);
                    dr=1;
                }else {

                    // method to start timer
                    simpleChronometer.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
                    simpleChronometer.start();
                    playpause.setImageResource(R.drawable.ic_pause);
                    dr=0;
                }


            }
        });
        // Refreshing before opening makes the grid redraw with the current data.
        right_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!drawer.isDrawerOpen(GravityCompat.END)){
                    girdAdapter.notifyDataSetChanged();
                    drawer.openDrawer(GravityCompat.END);
                }

            }
        });
        // Toggles the mark image and sets the shown question's status to 3 when marking or 1 when
        // unmarking.
        markB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (markImage.getVisibility() == View.VISIBLE) {
                    markImage.setVisibility(View.GONE);
                    mQuestionLibraryy.get(mQuestionNumber - 1).status = 1;

                } else {
                    markImage.setVisibility(View.VISIBLE);
                    mQuestionLibraryy.get(mQuestionNumber - 1).status = 3;
                }
            }
        });

        TextView nbCommentaire = findViewById(R.id.texte_nombre_commentaires);
        LinearLayout commente = findViewById(R.id.commente);
        // Opens the comments dialog from the counter. Its send button posts a top-level comment
        // when online and the text is not empty, then sets one decoded field of the new document
        // to null and another to its id, notifies through CommentNotifier and recounts through
        // CommentCountScanner. getCommentsAndSort attaches the live list before the dialog is
        // shown.
        nbCommentaire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getToken();
                customDialog = new Dialog(Cardio_034.this);
                customDialog.setContentView(R.layout.dialog_commentaires);
                customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                EditText editTextCommentaire = customDialog.findViewById(R.id.editTextCommentaire);
                ImageButton buttonCommenter = customDialog.findViewById(R.id.buttonCommenter);
                listViewCommentaires = customDialog.findViewById(R.id.listViewCommentaires);

                ImageView back = customDialog .findViewById(R.id.btn_back);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();

                    }});
                buttonCommenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Offline or empty sends show decoded toasts and post nothing.
                        if (isConnectedToInternet()){
                            String commentText = editTextCommentaire.getText().toString();

                            if (!commentText.isEmpty()) {
                                String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                getToken();
                                Commentaire commentaire = new Commentaire(commentText, FirestoreRepository.userProfile.name ,null,false, userId,null,0,token);
                                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                                String moduleName = mQuestionLibraryy.get(mQuestionNumber - 1).module;
                                String sourceName = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
                                CollectionReference commentsCollection = FirestorePaths.queryDocument(-7503005489307929541L, firestore, moduleName, sourceName);
                                commentsCollection.add(commentaire)
                                        .addOnSuccessListener(new CommentAddedListener(editTextCommentaire) {
                                            @Override
                                            public void onSuccess(DocumentReference documentReference) {
                                                String commentId = documentReference.getId();
                                                String content = StringDecoder.decode(-7503004888012508101L);
                                                documentReference.update(StringDecoder.decode(-7503004802113162181L),null , content, commentId)
                                                        .addOnSuccessListener(new CommentSavedListener(this)).addOnFailureListener(new IgnoreFailureListener(this));
                                                commentsCollection.get().addOnSuccessListener(new CommentNotifier(this,moduleName,commentaire,sourceName)).addOnFailureListener(FailureDispatcher.ERROR_2);
                                                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                                                // Module and id are read again from the current
                                                // index when the write completes.
                                                String moduleName = mQuestionLibraryy.get(mQuestionNumber - 1).module;
                                                String sourceName = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
                                                CollectionReference questionRef = FirestorePaths.queryDocument(-7503004935257148357L, firestore, moduleName, sourceName);
                                                // A one-element array so the scanner can change the
                                                // count it is given.
                                                int[] count = {0}; // Initialiser le comptage

                                                questionRef.get()
                                                        .addOnSuccessListener(new CommentCountScanner(this ,count,questionRef) );
                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {

                                            }
                                        });

                            } else {Toast.makeText(Cardio_034.this, StringDecoder.decode(-7503005553732438981L), Toast.LENGTH_SHORT).show();}
                        }else {Toast.makeText(Cardio_034.this, StringDecoder.decode(-7503005716941196229L), Toast.LENGTH_SHORT).show();}
                    }
                });

                getCommentsAndSort(listViewCommentaires);

                customDialog.show();
            }
        });
        // Same dialog from the comment button; it differs in the follow-up listeners and in the
        // decoded path and message keys.
        commente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getToken();
                customDialog = new Dialog(Cardio_034.this);
                customDialog.setContentView(R.layout.dialog_commentaires);
                customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                EditText editTextCommentaire = customDialog.findViewById(R.id.editTextCommentaire);
                ImageButton buttonCommenter = customDialog.findViewById(R.id.buttonCommenter);
                listViewCommentaires = customDialog.findViewById(R.id.listViewCommentaires);

                ImageView back = customDialog .findViewById(R.id.btn_back);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();

                    }});
                buttonCommenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isConnectedToInternet()){
                            String commentText = editTextCommentaire.getText().toString();

                            if (!commentText.isEmpty()) {
                                String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                getToken();
                                Commentaire commentaire = new Commentaire(commentText, FirestoreRepository.userProfile.name ,null,false, userId,null,0,token);
                                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                                String moduleName = mQuestionLibraryy.get(mQuestionNumber - 1).module;
                                String sourceName = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
                                CollectionReference commentsCollection = FirestorePaths.queryDocument(-7503006764913216453L, firestore, moduleName, sourceName);
                                        commentsCollection.add(commentaire)
                                        .addOnSuccessListener(new CommentButtonAddedListener(editTextCommentaire) {
                                            @Override
                                            public void onSuccess(DocumentReference documentReference) {
                                                String commentId = documentReference.getId();
                                                String content = StringDecoder.decode(-7503006163617795013L);
                                                documentReference.update(StringDecoder.decode(-7503006077718449093L),null , content, commentId)
                                                        .addOnSuccessListener(new CommentDeletedListener(this)).addOnFailureListener(new IgnoreErrorListener(this));
                                                commentsCollection.get().addOnSuccessListener(new CommentNotifier(this,moduleName,commentaire,sourceName)).addOnFailureListener(FailureDispatcher2.NOOP);
                                                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                                                String moduleName = mQuestionLibraryy.get(mQuestionNumber - 1).module;
                                                String sourceName = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
                                                CollectionReference questionRef = FirestorePaths.queryDocument(-7503006210862435269L, firestore, moduleName, sourceName);
                                                int[] count = {0}; // Initialiser le comptage

                                                questionRef.get()
                                                        .addOnSuccessListener(new CollectionCounter(this ,count,questionRef) );
                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {

                                            }
                                        });

                            } else {Toast.makeText(Cardio_034.this, StringDecoder.decode(-7503006829337725893L), Toast.LENGTH_SHORT).show();}
                        }else {Toast.makeText(Cardio_034.this, StringDecoder.decode(-7503006992546483141L), Toast.LENGTH_SHORT).show();}
                    }
                });

                getCommentsAndSort(listViewCommentaires);

                customDialog.show();
            }
        });
        LinearLayout partag = findViewById(R.id.partage);


        // Share button: the screenshot is taken first, then the share choices open.
        partag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureAndShareScreenshot();

            }
        });
        // Report dialog: seven decoded reasons fill the spinner, and getNombreSignalementss starts
        // rewriting their labels with live counts.
        LinearLayout signalement = findViewById(R.id.signale);
        signalement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder builderr = new AlertDialog.Builder(Cardio_034.this);


// Inflate the layout for the dialog
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.radio, null);
                builderr.setTitle(StringDecoder.decode(-7502998415496793029L));
                builderr.setIcon(R.drawable.doctor);
// Get a reference to the Spinner and EditText in the dialog layout
                Spinner spinner = dialogLayout.findViewById(R.id.spinner);
                EditText editText = dialogLayout.findViewById(R.id.edit_text);
// Initialize an ArrayList with the report reasons
                ArrayList<String> signalements= new ArrayList<>();
                signalements.add(StringDecoder.decode(-7502998522870975429L));
                signalements.add(StringDecoder.decode(-7502998673194830789L));
                signalements.add(StringDecoder.decode(-7502998844993522629L));
                signalements.add(StringDecoder.decode(-7502998913712999365L));
                signalements.add(StringDecoder.decode(-7502999102691560389L));
                signalements.add(StringDecoder.decode(-7502999334619794373L));
                signalements.add(StringDecoder.decode(-7502999493533584325L));
                // An unchanged copy, because the labels in signalements gain counts while the copy
                // keeps the reason keys used in Firestore.
                ArrayList<String> signalementsCopie = new ArrayList<>(signalements);
                getNombreSignalementss(signalements,signalementsCopie);
// Create an ArrayAdapter using the string array and a default spinner layout
                ArrayAdapter<String> adapter = new ArrayAdapter<>(Cardio_034.this, android.R.layout.simple_spinner_item, signalements);
// Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
// Apply the adapter to the spinner
                spinner.setAdapter(adapter);
// Set the positive button

                builderr.setCancelable(false);
                builderr.setPositiveButton(StringDecoder.decode(-7502999519303388101L), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Needs a network and a selection other than a decoded value. The report
                        // is pushed to the Realtime Database under a decoded node, then two
                        // Firestore counters are raised: one under a decoded key and one for the
                        // chosen reason.
                        if (DeviceInfo.isNetworkConnected(Cardio_034.this)) {
                            if(!(spinner.getSelectedItem().toString().equalsIgnoreCase(StringDecoder.decode(-7502997758366796741L)))){
                                DatabaseReference nodee = FirebaseDatabase.getInstance().getReference().child(StringDecoder.decode(-7502997908690652101L));
                                signal = new Signal();

                                signal.setNum_Question(String.valueOf(mQuestionNumber));
                                signal.setQuestion(mQuestionLibraryy.get(  mQuestionNumber - 1).question);

                                // Joins the question's id, module, topic and case text with
                                // decoded separators.
                                signal.setClass_name(StringDecoder.decode(-7502997938755423173L) + mQuestionLibraryy.get( mQuestionNumber - 1).id +
                                        StringDecoder.decode(-7502997977410128837L) + mQuestionLibraryy.get( mQuestionNumber - 1).module +
                                        StringDecoder.decode(-7502997986000063429L) + mQuestionLibraryy.get( mQuestionNumber - 1).topic +
                                        StringDecoder.decode(-7502997994589998021L) + mQuestionLibraryy.get(mQuestionNumber - 1).caseText);
                                signal.setRaison(spinner.getSelectedItem().toString());
                                signal.setRemarque(editText.getText().toString());

                                nodee.push().setValue(signal);
                                updateSignale(StringDecoder.decode(-7502998003179932613L));
                                // The spinner holds the label as shown, possibly with a count
                                // appended; its index in signalements picks the raw reason from
                                // the copy. Example: the third entry gives index 2 and the copy's
                                // third reason.
                                int indexOfCopiedItem = signalements.indexOf(spinner.getSelectedItem().toString());
                                updateSignale(signalementsCopie.get(indexOfCopiedItem));

// Display a success message
                                Toast.makeText(Cardio_034.this, StringDecoder.decode(-7502998037539670981L), Toast.LENGTH_SHORT).show();}else{Toast.makeText(Cardio_034.this, StringDecoder.decode(-7502998071899409349L), Toast.LENGTH_SHORT).show();}}else{
                            Toast.makeText(Cardio_034.this, StringDecoder.decode(-7502998205043395525L), Toast.LENGTH_SHORT).show();
                        }}
                }).setNegativeButton(StringDecoder.decode(-7502999553663126469L),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setView(dialogLayout);

// Create and show the dialog
                builderr.create().show();

            }
        });
// Initialize the timer
        if(dr==0){
        // dr is still 0 when onCreate reaches this point, so the chronometer starts.
        simpleChronometer.start();}else{
            simpleChronometer.stop();    }

        // Same order as onClick's advance branch: re-add rows, show the question, then the score.
        updateGroupeView();
        updateQuestion();
        updateScore(mScore);
        // Colour picker; each colour button sets selectedColor from a constant or a decoded colour
        // string and closes the dialog held in the dialog field.
        pen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Cardio_034.this);
                String title = StringDecoder.decode(-7502999983159856069L);
                builder.setTitle(title);
                String message = StringDecoder.decode(-7503000120598809541L);
                builder.setMessage(message);
                builder.setIcon(R.drawable.ic_pen1);
                // Inflate the custom colour choices
                LayoutInflater inflater = getLayoutInflater();
                View colorChoicesView = inflater.inflate(R.layout.color_choices, null);
                colorChoicesView.findViewById(R.id.color_red).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
// Set the selected colour to red
                        selectedColor = Color.RED;
// Dismiss the dialog
                        dialog.dismiss();
                    }});
                colorChoicesView.findViewById(R.id.color_green).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
// Set the selected colour to green
                        selectedColor = Color.parseColor(StringDecoder.decode(-7502999665332276165L));
// Dismiss the dialog
                        dialog.dismiss();
                    }});
                colorChoicesView.findViewById(R.id.color_yellow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
// Set the selected colour
                        selectedColor = Color.parseColor(StringDecoder.decode(-7502999708281949125L));
// Dismiss the dialog
                        dialog.dismiss();
                    }});
                colorChoicesView.findViewById(R.id.color_rose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
// Set the selected colour
                        selectedColor = Color.parseColor(StringDecoder.decode(-7502999742641687493L));
// Dismiss the dialog
                        dialog.dismiss();
                    }});
                colorChoicesView.findViewById(R.id.color_rose_clair).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
// Set the selected colour
                        selectedColor = Color.parseColor(StringDecoder.decode(-7502999777001425861L));
// Dismiss the dialog
                        dialog.dismiss();
                    }});
                colorChoicesView.findViewById(R.id.color_blue).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
// Set the selected colour
                        selectedColor = Color.parseColor(StringDecoder.decode(-7502999819951098821L));
// Dismiss the dialog
                        dialog.dismiss();
                    }});
                colorChoicesView.findViewById(R.id.color_orange).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
// Set the selected colour
                        selectedColor = Color.parseColor(StringDecoder.decode(-7502999854310837189L));
// Dismiss the dialog
                        dialog.dismiss();
                    }});
                colorChoicesView.findViewById(R.id.color_tartri).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
// Set the selected colour
                        selectedColor = Color.parseColor(StringDecoder.decode(-7502999897260510149L));
// Dismiss the dialog
                        dialog.dismiss();
                    }});
                colorChoicesView.findViewById(R.id.color_tartri).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
// Set the selected colour
                        selectedColor = Color.parseColor(StringDecoder.decode(-7502999940210183109L));
// Dismiss the dialog
                        dialog.dismiss();
                    }});
                colorChoicesView.findViewById(R.id.color_sfar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
// Set the selected colour
                        selectedColor = Color.parseColor(StringDecoder.decode(-7502999588022864837L));
// Dismiss the dialog
                        dialog.dismiss();
                    }});
                colorChoicesView.findViewById(R.id.color_cyan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
// Set the selected colour to cyan
                        selectedColor = Color.CYAN;
// Dismiss the dialog
                        dialog.dismiss();
                    }});
                colorChoicesView.findViewById(R.id.color_white).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
// Set the selected colour
                        selectedColor = Color.parseColor(StringDecoder.decode(-7502999622382603205L));
// Dismiss the dialog
                        dialog.dismiss();
                    }});
// Set the colour choices view
                builder.setView(colorChoicesView);
// Create the dialog
                dialog = builder.create();

// Show the dialog
                dialog.show();
            }
        });
        // Selectable text keeps the text's spans, so the highlights added below stay visible.
        mQuestionView.setTextIsSelectable(true);

        // Each touch event highlights the run of text around the touched offset: startPos is just
        // after the last decoded separator before it, endPos the next separator after it. When
        // none follows, indexOf gives -1, the swap makes startPos -1, and nothing is added.
        // SpannableString copies the current text's spans, so earlier highlights remain.
        mQuestionView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
// Get the coordinates of the touch
                int x = (int) event.getX();
                int y = (int) event.getY();

// Get the text starting position of the touch

                Layout layout = mQuestionView.getLayout();
                // The line under y is found first, then the character offset nearest x on that
                // line.
                int oriz = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                String question = mQuestionView.getText().toString();
                int startPos = question.lastIndexOf(StringDecoder.decode(-7503000335347174341L), oriz) + 1;
                int endPos = question.indexOf(StringDecoder.decode(-7503000343937108933L), oriz);
// Get the text of the question

                SpannableString highlightPhrase = new SpannableString(mQuestionView.getText());

// Highlight the selected text
                if (startPos > endPos) {
                    int temp = startPos;
                    startPos = endPos;
                    endPos = temp;
                }
                // setSpan throws for positions outside the text, hence the bounds check.
                if (startPos >= 0 && endPos < question.length()) {
                    highlightPhrase.setSpan(new BackgroundColorSpan(selectedColor), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mQuestionView.setText(highlightPhrase);

                return true;
            }
        });


    }
    /**
     * Continuation of NewUpdateRating's read: a failed read goes straight to failureListener with
     * its exception, and a successful one starts the transaction. Inside, the rating is added to
     * the question's nested map by updateQuestionRating or a new entry is made by
     * createQuestionRating, and both listeners then receive the transaction's outcome.
     */
    public static void updateRatingResult(String questionId,double rating,DocumentReference docRef,OnSuccessListener successListener,OnFailureListener failureListener, Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            // Read, counted and written in one transaction: if another rating lands in between,
            // Firestore runs this again on the fresh document.
            g_store.runTransaction(new Transaction.Function<Void>() {
                @Override
                public Void apply(Transaction transaction) throws FirebaseFirestoreException {
            DocumentSnapshot document = transaction.get(docRef);
            Map<String, Object> existingData = new HashMap<>();
            if (document != null && document.exists()) {
                existingData = document.getData();

                // The nested map is changed in place by updateQuestionRating. Because it is the
                // same object held inside existingData, the write below carries those changes
                // without an explicit put.
                if (existingData.containsKey(questionId)) {
                    // L'ID de la question existe déjà, mettre à jour le rating
                    Map<String,Object> data=(Map<String,Object>)existingData.get(questionId);
                    updateQuestionRating(data,rating);
                } else {
                    // L'ID de la question n'existe pas, ajouter un nouveau rating
                    existingData.put(questionId, createQuestionRating(rating));
                }
            } else {
                // Le document n'existe pas, créez-le et ajoutez le premier rating
                existingData.put(questionId, createQuestionRating(rating));
            }

            // Mettre à jour le document dans la base de données
            // set() without merge replaces the whole document with existingData. Every other
            // question's entry must therefore be in this map, which is why the full document data
            // is read first.
            transaction.set(docRef, existingData);
            return null;
                }
            })
                    .addOnSuccessListener(successListener)
                    .addOnFailureListener(failureListener);


        } else {
            failureListener.onFailure(task.getException());
        }
    }
    /**
     * Reads the count, the five star counts and the stored average, with missing values as 0; the
     * casts expect Long for counts and Double for the average. It advances count and sum, raises
     * the star bucket with createQuestionRating's thresholds, writes back through StringMaps under
     * decoded keys, and stores the sum divided by the new count. Example: stored 4.0, count 1 and
     * a new 2.0 give count 2, sum 6.0 and 3.0 stored.
     */
    public static void updateQuestionRating(Map<String, Object> questionData, double newRating) {
        Long ratingCountValue = (Long) questionData.get(StringDecoder.decode(-7503015440747154373L));
        int ratingCount = ratingCountValue != null ? ratingCountValue.intValue() : 0;
        Long fiveStarValue = (Long) questionData.get(StringDecoder.decode(-7503015487991794629L));
        int fiveStarRatings = fiveStarValue != null ? fiveStarValue.intValue() : 0;
        Long fourStarValue = (Long) questionData.get(StringDecoder.decode(-7503015552416304069L));
        int fourStarRatings = fourStarValue != null ? fourStarValue.intValue() : 0;
        Long threeStarValue = (Long) questionData.get(StringDecoder.decode(-7503015616840813509L));
        int threeStarRatings = threeStarValue != null ? threeStarValue.intValue() : 0;
        Long twoStarValue = (Long) questionData.get(StringDecoder.decode(-7503015685560290245L));
        int twoStarRatings = twoStarValue != null ? twoStarValue.intValue() : 0;
        Long oneStarValue = (Long) questionData.get(StringDecoder.decode(-7503015745689832389L));
        int oneStarRatings = oneStarValue != null ? oneStarValue.intValue() : 0;
        Double averageValue = (Double) questionData.get(StringDecoder.decode(-7503015801524407237L));
        double averageRating = averageValue != null ? averageValue.doubleValue() : 0.0;
            // Count and sum advance before bucketing, so a rating under 0.5 raises the count
            // without raising a star bucket.
            ratingCount=ratingCount+1;
            double rating = averageRating + newRating;
        if (newRating >= 4.5) {
            // Ajouter un avis à 5 étoiles
            fiveStarRatings++;

        } else if (newRating >= 3.5) {
            // Ajouter un avis à 4 étoiles
            fourStarRatings++;
        } else if (newRating >= 2.5) {
            // Ajouter un avis à 3 étoiles
            threeStarRatings++;

        } else if (newRating >= 1.5) {
            // Ajouter un avis à 2 étoiles
            twoStarRatings++;
        } else if (newRating >= 0.5) {
            // Ajouter un avis à 1 étoile
            oneStarRatings++;
        }
            questionData.put(StringMaps.putAndGetKey(ratingCount, questionData,StringDecoder.decode(-7503015840179112901L), -7503015887423753157L), rating);
        // Evaluated innermost first, from the five-star count to the one-star count; each call's
        // returned string is the key argument of the next, and the last one becomes rt.
        String rt = StringMaps.putAndGetKey(oneStarRatings, questionData, StringMaps.putAndGetKey(twoStarRatings, questionData, StringMaps.putAndGetKey(threeStarRatings, questionData, StringMaps.putAndGetKey(fourStarRatings, questionData, StringMaps.putAndGetKey(fiveStarRatings, questionData, StringDecoder.decode(-7503015926078458821L), -7503015990502968261L),-7503016054927477701L),-7503016123646954437L), -7503016183776496581L), -7503016239611071429L);
        // The sum over the new count; with count 2 and sum 6.0 this is 3.0.
        double avControlerRating = rating / (double) ratingCount;
        questionData.put(rt, avControlerRating);
    }
/**
 * Entry point for a rating: the first argument names the document through DocumentRefs and the
 * second is the key of the question's entry inside it, so callers passing keyModule and key keep
 * one document per module with an entry per question id. A failed read is reported to fail without
 * starting the transaction.
 */
public static void NewUpdateRating(String questionId,String userId, double rating,OnSuccessListener<Void>sucCallbafc, OnFailureListener fail) {
    if (g_store == null) {
        g_store = FirebaseFirestore.getInstance();
    }
    DocumentReference docRef = DocumentRefs.document(-7503015402092448709L, g_store, questionId);
    // updateRatingResult reads the document again inside a transaction, so two ratings landing
    // at the same moment are both counted.
    docRef.get().addOnCompleteListener(task -> updateRatingResult(userId, rating, docRef, sucCallbafc, fail, task));
}
    /**
     * Opens ScoreActivity with the score and the chronometer text under decoded keys, resets
     * index, score and counter to 0, saves them and reads them back, then finishes this activity.
     */
    public void Quiz1() {
        Intent intent = new Intent(Cardio_034.this, ScoreActivity.class);
        intent.putExtra(StringDecoder.decode(-7503012953961089989L), mScore);
        intent.putExtra(StringDecoder.decode(-7503012979730893765L), simpleChronometer.getText().toString());
        mQuestionNumber = 0;
        mScore = 0;
        mQuestion = 0;
        saveplace();
        loadplace();

        startActivity(intent);
        finish();
    }

    /**
     * position is the 0-based index to show: updateQuestion displays that entry and leaves
     * mQuestionNumber at position + 1. Removed rows are re-added first, and the drawer closes if
     * it is open.
     */
    public void goToQuestion(int position) {
        mQuestionNumber = position;
        updateGroupeView();
        updateQuestion();
        updateScore(mScore);
        if(drawer.isDrawerOpen(GravityCompat.END)){
            drawer.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * mQuestionNumber is one past the shown index, so subtracting 2 makes updateQuestion show the
     * previous entry. Example: showing index 3 (mQuestionNumber 4) sets 2, shows index 2 and
     * leaves 3. On the first question a decoded toast is shown instead.
     */
    public void onPrev(View v) {
        if (mQuestionNumber > 1) {
            mQuestionNumber = mQuestionNumber - 2;
            updateGroupeView();
            updateQuestion();
        } else {
            Toast.makeText(Cardio_034.this, StringDecoder.decode(-7503009092785490885L), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Moves on while another question follows; a question still at status 0 becomes 1 when left,
     * and other statuses are kept.
     */
    public void onNext(View v) {
        if (mQuestionNumber < mQuestionLibraryy.size()) {
            if (mQuestionLibraryy.get(mQuestionNumber -1).status==0){
            mQuestionLibraryy.get(mQuestionNumber -1).status=1;}
            updateGroupeView();
            updateQuestion();
        } else {
            Toast.makeText(Cardio_034.this, StringDecoder.decode(-7503008976821373893L), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Ends the quiz through Quiz1.
     */
    public void quiz() {
        Quiz1();

    }

    /**
     * Reads index, counter and score from this activity's private preferences under decoded keys,
     * with defaults 0, 1 and 0.
     */
    public void loadplace() {

        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        mQuestionNumber = preferences.getInt(StringDecoder.decode(-7503008805022682053L), 0);
        mQuestion = preferences.getInt(StringDecoder.decode(-7503008860857256901L), 1);
        mScore = preferences.getInt(StringDecoder.decode(-7503008920986799045L), 0);

    }

    /**
     * Writes the three values under decoded keys; updateQuestion calls it before advancing, so the
     * saved index is that of the question being shown.
     */
    public void saveplace() {
        SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(StringDecoder.decode(-7503008646108892101L), mQuestionNumber);
        editor.putInt(StringDecoder.decode(-7503008701943466949L), mQuestion);
        editor.putInt(StringDecoder.decode(-7503008762073009093L), mScore);
        editor.apply();
        editor.commit();

    }

    /**
     * Shows the entry at index mQuestionNumber, then advances the index by one, which is why the
     * rest of the class reads get(mQuestionNumber - 1). While an entry exists it refreshes row
     * colours, report listener, heart, texts, statement image, choices, answer parts, flags and
     * explanation. It also publishes key and keyModule, starts the comment count and ratings,
     * saves, clears the boxes and scrolls to the top. Past the end it sets the finishing label and
     * stops the chronometer.
     */
    public void updateQuestion() {

        if (mQuestionNumber < mQuestionLibraryy.size() ) {
            // A marked question (status 3) shows the mark image again when revisited.
            if (mQuestionLibraryy.get(mQuestionNumber ).status==3){
                markImage.setVisibility(View.VISIBLE);
            }else {markImage.setVisibility(View.GONE);}
            submit.setText(StringDecoder.decode(-7503007443518049221L));
            LayoutColorSetter.applyLayoutColor(-7503007477877787589L, mLine1);
            LayoutColorSetter.applyLayoutColor(-7503007520827460549L, mLine2);
            LayoutColorSetter.applyLayoutColor(-7503007563777133509L, mLine3);
            LayoutColorSetter.applyLayoutColor(-7503007606726806469L, mLine4);
            LayoutColorSetter.applyLayoutColor(-7503007649676479429L, mLine5);
            LayoutColorSetter.applyLayoutColor(-7503007692626152389L, mLine6);
            LayoutColorSetter.applyLayoutColor(-7503007735575825349L, mLine7);
            LayoutColorSetter.applyLayoutColor(-7503007778525498309L, mLine8);
            LayoutColorSetter.applyLayoutColor(-7503007821475171269L, mLine9);
            LayoutColorSetter.applyLayoutColor(-7503007864424844229L, mLine10);
            LayoutColorSetter.applyLayoutColor(-7503007907374517189L, mLine11);
            LayoutColorSetter.applyLayoutColor(-7503007950324190149L, mLine12);
signaleListner(mQuestionLibraryy.get(mQuestionNumber ).module,mQuestionLibraryy.get(mQuestionNumber ).id);
checkHeart();
            mModule.setText(mQuestionLibraryy.get(mQuestionNumber).module);
            String cas = mQuestionLibraryy.get(mQuestionNumber).caseText.replaceAll(StringDecoder.decode(-7503007993273863109L), StringDecoder.decode(-7503008010453732293L));
            mCasView.setText( cas);
            String question = mQuestionLibraryy.get(mQuestionNumber).question.replaceAll(StringDecoder.decode(-7503008031928568773L), StringDecoder.decode(-7503008049108437957L));
            // The shown number is index + 1 followed by a decoded separator.
            mQuestionView.setText(( 1 + mQuestionNumber) + StringDecoder.decode(-7503008019043666885L) + question);
            if(mQuestionLibraryy.get(mQuestionNumber).statementImagePath!=null) {
                LinearLayout linear = findViewById(R.id.linTest);
                // The statement area is cleared on every question so an earlier image does not
                // stay.
                linear.removeAllViews();
                ImageView  imageView = new ImageView(this);
                mEnoncePath=mQuestionLibraryy.get(mQuestionNumber).statementImagePath;
                Glide.with(this)
                        .load(mEnoncePath)
                        .into(imageView);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                onShowImage(imageView);
                linear.addView(imageView);

            }else{LinearLayout linear = findViewById(R.id.linTest);
                linear.removeAllViews();}

            mButtonChoice1.setText(mQuestionLibraryy.get(mQuestionNumber).choice1);
            mButtonChoice2.setText(mQuestionLibraryy.get(mQuestionNumber).choice2);
            mButtonChoice3.setText(mQuestionLibraryy.get(mQuestionNumber).choice3);
            mButtonChoice4.setText(mQuestionLibraryy.get(mQuestionNumber).choice4);
            // Choice five is hidden with INVISIBLE, which keeps its space, when absent or equal to
            // a decoded value; choices six to twelve are instead removed from the group and
            // flagged for updateGroupeView.
            if (mQuestionLibraryy.get(mQuestionNumber).choice5 == null || mQuestionLibraryy.get(mQuestionNumber).choice5.equals(StringDecoder.decode(-7503008057698372549L))) {
// États nuls ou invalides pour le bouton 5
                mButtonChoice5.setVisibility(View.INVISIBLE);
            } else {
                mButtonChoice5.setVisibility(View.VISIBLE);
                mButtonChoice5.setText(mQuestionLibraryy.get(mQuestionNumber).choice5);
            }

            // A row removed here stays out until updateGroupeView re-adds it; calling removeView
            // on a row that is already out has no effect.
            if (mQuestionLibraryy.get(mQuestionNumber).choice6 == null) {
                mRadioGroup.removeView(mL6);
                mb6 = 1;

            } else {
                mButtonChoice6.setText(mQuestionLibraryy.get(mQuestionNumber).choice6);

            }
            if (mQuestionLibraryy.get(mQuestionNumber).choice7 == null) {
                mRadioGroup.removeView(mL7);
                mb7 = 1;

            } else {
                mButtonChoice7.setText(mQuestionLibraryy.get(mQuestionNumber).choice7);

            }if (mQuestionLibraryy.get(mQuestionNumber).choice8 == null) {
                mb8 = 1;
                mRadioGroup.removeView(mL8);

            } else {
                mButtonChoice8.setText(mQuestionLibraryy.get(mQuestionNumber).choice8);

            }if (mQuestionLibraryy.get(mQuestionNumber).choice9 == null) {
                mRadioGroup.removeView(mL9);
                mb9 = 1;
            } else {
                mButtonChoice9.setText(mQuestionLibraryy.get(mQuestionNumber).choice9);

            }if (mQuestionLibraryy.get(mQuestionNumber).choice10 == null) {
                mRadioGroup.removeView(mL10);
                mb10 = 1;
            } else {
                mButtonChoice10.setText(mQuestionLibraryy.get(mQuestionNumber).choice10);

            }if (mQuestionLibraryy.get(mQuestionNumber).choice11 == null) {
                mRadioGroup.removeView(mL11);
                mb11 = 1;

            } else {
                mButtonChoice11.setText(mQuestionLibraryy.get(mQuestionNumber).choice11);

            }if (mQuestionLibraryy.get(mQuestionNumber).choice12 == null) {
                mRadioGroup.removeView(mL12);
                mb12 = 1;

            } else {
                mButtonChoice12.setText(mQuestionLibraryy.get(mQuestionNumber).choice12);

            }
// Utiliser split pour analyser la chaîne des réponses
            String[] parts1 = mQuestionLibraryy.get(mQuestionNumber).answers.split(StringDecoder.decode(-7503008061993339845L));
            String comment = StringDecoder.decode(-7503008070583274437L);

            mAnswer = parts1[0];
            if (mAnswer.equals(StringDecoder.decode(-7503008165072554949L))) {
                comment = StringAppender.appendAndGet(-7503008186547391429L,new StringBuilder().append(comment));
            }
            mAnswer2 = parts1[1];
            if (mAnswer2.equals(StringDecoder.decode(-7503008195137326021L))) {
                comment = StringAppender.appendAndGet(-7503008216612162501L,new StringBuilder().append(comment));

            }
            mAnswer3 = parts1[2];
            if (mAnswer3.equals(StringDecoder.decode(-7503008225202097093L))) {
                comment = StringAppender.appendAndGet(-7503008246676933573L,new StringBuilder().append(comment));
            }
            mAnswer4 = parts1[3];
            if (mAnswer4.equals(StringDecoder.decode(-7503008255266868165L))) {
                comment = StringAppender.appendAndGet(-7503008276741704645L,new StringBuilder().append(comment));

            }
            // Flags are cleared here and preset to 1 below for each choice position the answer
            // string does not reach, so onClick's total of 12 depends only on the covered choices.
            a = b = c = d = e = f = g = h = i = j = k = l = 0;
            if (parts1.length>4){
                mAnswer5 = parts1[4];
                if (mAnswer5.equals(StringDecoder.decode(-7503008285331639237L))) {
                    comment = StringAppender.appendAndGet(-7503008306806475717L,new StringBuilder().append(comment));

                }}else { e=1;}
            if (parts1.length>5){
                mAnswer6 = parts1[5];
                if (mAnswer6.equals(StringDecoder.decode(-7503008315396410309L))) {
                    comment = StringAppender.appendAndGet(-7503008336871246789L,new StringBuilder().append(comment));

                }}else {f=1;}
            if (parts1.length>6){
                mAnswer7 = parts1[6];
                if (mAnswer7.equals(StringDecoder.decode(-7503008345461181381L))) {
                    comment = StringAppender.appendAndGet(-7503008366936017861L,new StringBuilder().append(comment));

                }}else {g=1;}
            if (parts1.length>7){
                mAnswer8 = parts1[7];
                if (mAnswer8.equals(StringDecoder.decode(-7503008375525952453L))) {
                    comment = StringAppender.appendAndGet(-7503008397000788933L,new StringBuilder().append(comment));

                }}else {h=1;}
            if (parts1.length>8){
                mAnswer9 = parts1[8];
                if (mAnswer9.equals(StringDecoder.decode(-7503008405590723525L))) {
                    comment = StringAppender.appendAndGet(-7503008427065560005L,new StringBuilder().append(comment));

                }} else {i=1;}
            if (parts1.length>9){
                mAnswer10 = parts1[9];
                if (mAnswer10.equals(StringDecoder.decode(-7503008435655494597L))) {
                    comment = StringAppender.appendAndGet(-7503008457130331077L,new StringBuilder().append(comment));

                }}else {j=1;}
            if (parts1.length>10){
                mAnswer11 = parts1[10];
                if (mAnswer11.equals(StringDecoder.decode(-7503008465720265669L))) {
                    comment = StringAppender.appendAndGet(-7503008487195102149L,new StringBuilder().append(comment));

                }} else {k=1;}
            if (parts1.length>11){
                mAnswer12 = parts1[11];
                if (mAnswer12.equals(StringDecoder.decode(-7503008495785036741L))) {
                    comment = StringAppender.appendAndGet(-7503008517259873221L,new StringBuilder().append(comment));

                }}else {l=1;}
            // The question's own comment follows the generated text after a decoded separator,
            // with one decoded pattern replaced throughout.
            if (mQuestionLibraryy.get(mQuestionNumber).comment!=null){
                mComentair = new StringBuilder().append(comment).append(StringDecoder.decode(-7503008525849807813L)).append(mQuestionLibraryy.get(mQuestionNumber).comment.replaceAll(StringDecoder.decode(-7503008534439742405L), StringDecoder.decode(-7503008551619611589L))).toString();}else{
                mComentair=comment;
            }
            if (mQuestionLibraryy.get(mQuestionNumber).videoPath!=null){
                mVedioPath = mQuestionLibraryy.get(mQuestionNumber).videoPath;}else{mVedioPath=null;
            }
            if (mQuestionLibraryy.get(mQuestionNumber).imagePath!=null){
                mImagePath = mQuestionLibraryy.get(mQuestionNumber).imagePath;}else{mImagePath=null;
            }
            // The shown question's module and id go both to the static fields read by ratings,
            // comments and playlists and to CheckedState.
            CheckedState.savedValue = keyModule = mQuestionLibraryy.get(mQuestionNumber).module;
            CheckedState.pendingValue = key = mQuestionLibraryy.get(mQuestionNumber ).id;
            chargerEtAfficherCommentairesExistant0052();

            // g_firestore is set in onCreate, so the ratings load once the activity exists.
            if(g_firestore!=null){
                FirestoreRepository.loadRatings(keyModule, key,ratingBarr,average_rating);
            }
            saveplace();
            // From here mQuestionNumber is one past the shown index.
            mQuestionNumber = mQuestionNumber + 1;
            mQuestion = mQuestion + 1;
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
            String todayQuiz;
            Locale locale = Locale.getDefault();
            SimpleDateFormat sdf = new SimpleDateFormat( StringDecoder.decode(-7503008560209546181L), locale);
            todayQuiz = DateFormatUtil.formatNow(sdf);
            // Guarded because the daily counters read the entry at the new index, which does not
            // exist once the last question is shown.
            if (mQuestionNumber < mQuestionLibraryy.size() ) {

            PreferenceStore.incrementCounter(this, todayQuiz,
                    mQuestionLibraryy.get(mQuestionNumber).module, true);
            CounterPrefs.recordVisit(this, todayQuiz, mQuestionLibraryy.get(mQuestionNumber).topic, true);
        }
        } else {
            submit.setText(StringDecoder.decode(-7503008607454186437L));
            simpleChronometer.stop();// stop a chronometer
        }

    }

    /**
     * Shows mScore and the library size with decoded text around them; for example 3 right out of
     * 20 puts 3 and 20 in the text.
     */
    private void updateScore(int point) {
        mScoreView.setText(StringDecoder.decode(-7503008963936472005L) + mScore + StringDecoder.decode(-7503008968231439301L) + mQuestionLibraryy.size());
    }
    /**
     * Re-adds rows removed for the previous question and clears their flags; adding a view that
     * already has a parent throws IllegalStateException, which the flags prevent. Re-added rows
     * are appended after mRadioGroup's existing children, in order six to twelve.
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
        }if (mb9 == 1) {
            mRadioGroup.addView(mL9);
            mb9 = 0;
        }if (mb10 == 1) {
            mRadioGroup.addView(mL10);
            mb10 = 0;
        }if (mb11 == 1) {
            mRadioGroup.addView(mL11);
            mb11 = 0;
        }if (mb12 == 1) {
            mRadioGroup.addView(mL12);
            mb12 = 0;
        }


    }

    /**
     * Removes the three stored listeners so Firestore stops calling back into a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        if (commentsRegistration != null) {
            commentsRegistration.remove();
        }
        if (commentCountRegistration != null) {
            commentCountRegistration.remove();
        }
        if (signaleRegistration != null) {
            signaleRegistration.remove();
        }
        super.onDestroy();
    }

    /**
     * Starts a reply in the open comments dialog: fills the field with a highlighted decoded
     * mention of the author, moves the cursor to its end, forces the keyboard and replaces the
     * send button's listener. That listener posts a Commentaire marked as a reply with parentId,
     * writes the new id into a decoded field, reloads the thread and notifies the commenters. The
     * button keeps this reply behaviour while that dialog stays open.
     */
    @Override
    public void onReplyClick(String parentId,String parentAuthorName,String parentAuthorToken,String parentAuthorId)  {
        EditText editTextCommentaire = customDialog.findViewById(R.id.editTextCommentaire);

        listViewCommentaires = customDialog.findViewById(R.id.listViewCommentaires);
        // Remplir automatiquement le champ d'édition du commentaire avec le nom d'utilisateur
        String replyText = StringDecoder.decode(-7503013830134418373L) + parentAuthorName + StringDecoder.decode(-7503013838724352965L);

// Créer un SpannableString à partir du texte de réponse
        SpannableString spannableString = new SpannableString(replyText);

// Surligner le texte de réponse
        int color = ContextCompat.getColor(Cardio_034.this, R.color.com_facebook_button_background_color_selected);
        // The highlight covers the whole prefilled text; later typing extends past it, given the
        // exclusive span flags.
        spannableString.setSpan(new BackgroundColorSpan(color), 0, replyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
// Appliquer le SpannableString à l'EditText
        editTextCommentaire.setText(spannableString);

// Placer le curseur à la fin du texte
        editTextCommentaire.setSelection(spannableString.length());

// Afficher le clavier
        editTextCommentaire.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(StringDecoder.decode(-7503013847314287557L));
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        ImageButton buttonCommenter = customDialog.findViewById(R.id.buttonCommenter);
        buttonCommenter.setOnClickListener(new SendCommentClickListener(parentAuthorToken, parentAuthorId, editTextCommentaire) {
            @Override
            public void onClick(View v) {
                // Offline sends show a decoded toast and post nothing.
                if (isConnectedToInternet()) {
                    String replyMessage = editTextCommentaire.getText().toString();
                    String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    getToken();
                    Commentaire replyComment = new Commentaire(replyMessage, FirestoreRepository.userProfile.name, parentId, true, userId, null, 0,token);
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    String moduleId = mQuestionLibraryy.get(mQuestionNumber - 1).module;
                    String sourceId = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();

// Accédez l'article souhaité dans la collection
                    CollectionReference commentsCollection = FirestorePaths.queryDocument(-7503001061196647365L, firestore, moduleId, sourceId);
                    commentsCollection
                            .add(replyComment)
                            .addOnSuccessListener(new SaveCommentCallback(userId, moduleId, sourceId) {
                                @Override
                                public void onSuccess(DocumentReference documentReference) {
                                    String commentId = documentReference.getId();
                                    String content = StringDecoder.decode(-7503001013952007109L);
                                    // The reply's own id is stored in a decoded field, since the
                                    // id exists only after add, and the list is reloaded without
                                    // waiting for that write.
                                    documentReference.update(content, commentId).addOnSuccessListener(new CommentPostSuccessListener(this)).addOnFailureListener(new SilentCommentFailureListener(this));
                                    getCommentsAndSort(listViewCommentaires);
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {

                                }
                            });
                    // Reads the comments at once, without waiting for the reply to be stored, and
                    // hands them to NotifyCommentersListener with the parent author's id and
                    // token.
                    commentsCollection .get().addOnSuccessListener(new NotifyCommentersListener( this,parentAuthorId,userId,parentAuthorToken ,moduleId,sourceId)).addOnFailureListener(FailureHandler.silentFailure);
                } else {
                    Toast.makeText(Cardio_034.this, StringDecoder.decode(-7503001125621156805L), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Listener for the new comment's document in the dialog opened from the comment counter. It
     * names what the follow-up listeners (CommentSavedListener, IgnoreFailureListener,
     * CommentNotifier, CommentCountScanner) read: this activity and the dialog's input field.
     */
    public abstract class CommentAddedListener implements OnSuccessListener<DocumentReference> {
        /**
         * Captured so the follow-up listeners, which receive this listener, can reach the
         * activity.
         */
        public final Cardio_034 activity = Cardio_034.this;
        public final EditText textView;

        CommentAddedListener(EditText textView) {
            this.textView = textView;
        }
    }

    /**
     * The same listener for the dialog opened from the comment button; its follow-ups are
     * CommentDeletedListener, IgnoreErrorListener, CommentNotifier and CollectionCounter.
     */
    public abstract class CommentButtonAddedListener extends CommentAddedListener {
        CommentButtonAddedListener(EditText textView) {
            super(textView);
        }
    }

    /**
     * Listener for the community post's document. moduleName and sourceName name the question the
     * post copies its first comment to.
     */
    public abstract class CommunityPostListener implements OnSuccessListener<DocumentReference> {
        /**
         * Captured so the follow-up listeners created in onSuccess can reach the activity.
         */
        public final Cardio_034 cardio = Cardio_034.this;
        public final String moduleName;
        public final String sourceName;

        CommunityPostListener(String moduleName, String sourceName) {
            this.moduleName = moduleName;
            this.sourceName = sourceName;
        }
    }

    /**
     * Listener for the top-level comments query of chargerEtAfficherCommentairesExistant0053.
     */
    public abstract class CommentsLoader implements OnSuccessListener<QuerySnapshot> {
        public final Cardio_034 cardio = Cardio_034.this;
    }

    /**
     * Send button of a reply (set by onReplyClick). parentAuthorToken and parentAuthorId are the
     * token and the user id of the comment's author, as CommentaireAdapter passes them; input is
     * the dialog's field.
     */
    public abstract class SendCommentClickListener implements View.OnClickListener {
        public final Cardio_034 cardio = Cardio_034.this;
        public final String parentAuthorToken;
        public final String parentAuthorId;
        public final EditText input;

        SendCommentClickListener(String parentAuthorToken, String parentAuthorId, EditText input) {
            this.parentAuthorToken = parentAuthorToken;
            this.parentAuthorId = parentAuthorId;
            this.input = input;
        }

        /**
         * Listener for the saved reply's document: userId is the replying user's id, moduleId the
         * question's module and questionId the question's id, as CommentPostSuccessListener uses
         * them.
         */
        public abstract class SaveCommentCallback implements OnSuccessListener<DocumentReference> {
            /**
             * Lets the follow-up listeners reach the click listener and, through it, the parent
             * author's token and id.
             */
            public final SendCommentClickListener outer = SendCommentClickListener.this;
            public final String userId;
            public final String moduleId;
            public final String questionId;

            SaveCommentCallback(String userId, String moduleId, String questionId) {
                this.userId = userId;
                this.moduleId = moduleId;
                this.questionId = questionId;
            }
        }
    }
}
