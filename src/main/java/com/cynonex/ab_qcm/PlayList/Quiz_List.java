/*
 * Runs a multiple-answer quiz over a shared question list, one question at a time with up to
 * twelve checkbox choices, and records each question's status, the score and the elapsed time.
 * updateQuestion shows the question at index mQuestionNumber and then advances that counter, so
 * the rest of the class reads the shown question at mQuestionNumber - 1. updateGroupeView has to
 * run before each updateQuestion to restore the choice rows the previous question removed.
 * Submitting compares every checkbox with its expected token through the flags a to l, then shows
 * a result dialog whose OK button sets the status and reveals the answers through onOk. Firestore
 * listeners keep the comment count, report card and rating current, while dialogs for comments,
 * replies, likes, reports, playlists and sharing write to Firestore or the Realtime Database.
 * Statuses and the chronometer offset go to SharedPreferences when the screen is left and can be
 * restored when the list is reopened at a saved position.
 */
package com.cynonex.ab_qcm.PlayList;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.Layout;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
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
import android.view.ViewGroup;
import android.content.Context;
import android.text.Spanned;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import base.BaseActivity;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;
import com.cynonex.ab_qcm.Community.Community;
import com.cynonex.ab_qcm.Notifications.NotificationModel;
import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.R;
import com.cynonex.ab_qcm.ScoreActivity1;
import com.cynonex.ab_qcm.Signal;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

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
import java.util.Random;

import playlists.PlaylistAdapter;
import app.testlist.QuestionGridAdapter;
import app.testlist.TestListAdapter;
import app.quiz2.CheckedState;
import app.quiz2.DeviceInfo;
import app.quiz2.FirestoreFetcher;
import app.quiz2.CounterPrefs;
import app.quiz2.PrefsCounter;
import app.quiz2.DateFormatUtil;
import app.quiz2.DocumentRefs;
import app.quiz2.FirestorePaths;
import app.quiz2.LayoutColorSetter;
import app.quiz2.ActionCallback;
import app.quiz2.PreferenceStore;
import app.quiz2.LikeClickListener;
import app.quiz2.ReplyClickListener;
import app.quiz2.QuestionItem;
import app.quiz2.StringMaps;
import app.quiz2.MapIntPutter;
import app.quiz2.KeyedCounts;
import app.quiz2.MapRatingFiller;
import app.quiz2.StringAppender;
import app.quiz2.ToastHelper;
import decoding.StringDecoder;

/**
 * Implements ReplyClickListener and LikeClickListener so that getCommentsAndSort can register this
 * activity on every CommentaireAdapter it builds; reply and like taps then arrive in onReplyClick
 * and onLikeClick, which read the shown question through mQuestionNumber - 1.
 */
public class Quiz_List extends BaseActivity implements ReplyClickListener, LikeClickListener {
    /**
     * Shared Firestore handle for the static rating code and for updatePosition. Each of them
     * creates it lazily on first use, so the static methods work even before any instance has
     * touched it.
     */
    public static FirebaseFirestore g_store;
    /**
     * Id of the question updateQuestion last displayed; keyModule below holds its module. Both are
     * static so that the static rating path, checkHeart and the rating dialog can read them, and
     * both change every time updateQuestion shows a new question.
     */
    public static String key;
    public static String keyModule;
    public static final String SaveQuestion = StringDecoder.decode(-7503134407046286277L);
    public static final String SavemQu = StringDecoder.decode(-7503134462880861125L);
    public static final String SaveScore = StringDecoder.decode(-7503134523010403269L);
    private TextView TimerView;
    /**
     * a through l hold one flag per choice: 1 when choice N's checked state agrees with its
     * expected token, or when the question has no answer N. onClick counts a submission as correct
     * only when all twelve flags are 1, a sum of 12.
     */
    public int a;
    public CommentaireAdapter adapter;
    private TextView average_rating;
    public int b;
    private ImageView back;
    public int c;
    Dialog communityDialog;
    private Dialog customDialog;
    public int d;
    private AlertDialog dialog;
    private TextView dialogText;
    private DrawerLayout drawer;
    private ImageButton drawerCloseB;
    public int e;
    public int f;
    public int g;
    private QuestionGridAdapter girdAdapter;
    public int h;
    private ImageView heart;
    public int i;
    public int j;
    public int k;
    /**
     * Saved position from the Intent. 0 starts fresh; any other value opens the resume dialog,
     * which puts the display on the lastPos-th question counting from 1.
     */
    private int lastPos;
    /**
     * Playlist id. It serves as the SharedPreferences key for the saved statuses and as the
     * document id for the progress and position writes.
     */
    private String listId;
    private AdView mAdView;
    /**
     * mAnswer to mAnswer12 are the expected tokens that updateQuestion splits from the question's
     * answers string. onClick compares each one with the marker for its checkbox state, and onOk
     * compares them with a marker to color the lines.
     */
    private String mAnswer;
    private String mAnswer10;
    private String mAnswer11;
    private String mAnswer12;
    private String mAnswer2;
    private String mAnswer3;
    private String mAnswer4;
    private String mAnswer5;
    private String mAnswer6;
    private String mAnswer7;
    private String mAnswer8;
    private String mAnswer9;
    private CheckBox mButtonChoice1;
    private CheckBox mButtonChoice10;
    private CheckBox mButtonChoice11;
    private CheckBox mButtonChoice12;
    private CheckBox mButtonChoice2;
    private CheckBox mButtonChoice3;
    private CheckBox mButtonChoice4;
    private CheckBox mButtonChoice5;
    private CheckBox mButtonChoice6;
    private CheckBox mButtonChoice7;
    private CheckBox mButtonChoice8;
    private CheckBox mButtonChoice9;
    private TextView mCasView;
    /**
     * Text shown in the result dialog: the explanation built from the answer tokens, plus the
     * question's own comment when there is one. onClick may swap it for another text before the
     * dialog is built.
     */
    private String mComentair;
    private String mEnoncePath;
    private String mImagePath;
    private LinearLayout mL1;
    private LinearLayout mL10;
    private LinearLayout mL11;
    private LinearLayout mL12;
    private LinearLayout mL2;
    private LinearLayout mL3;
    private LinearLayout mL4;
    private LinearLayout mL5;
    private LinearLayout mL6;
    private LinearLayout mL7;
    private LinearLayout mL8;
    private LinearLayout mL9;
    private LinearLayout mLine1;
    private LinearLayout mLine10;
    private LinearLayout mLine11;
    private LinearLayout mLine12;
    private LinearLayout mLine2;
    private LinearLayout mLine3;
    private LinearLayout mLine4;
    private LinearLayout mLine5;
    private LinearLayout mLine6;
    private LinearLayout mLine7;
    private LinearLayout mLine8;
    private LinearLayout mLine9;
    private TextView mModule;
    private TextView mQuestionView;
    private RadioGroup mRadioGroup;
    private TextView mScoreView;
    private String mVedioPath;
    private ImageView markB;
    private ImageView markImage;
    /**
     * mb6 to mb12 are 1 while updateQuestion has removed choice row N from mRadioGroup because the
     * question has no choice N. updateGroupeView adds those rows back and clears the flags.
     */
    public int mb10;
    public int mb11;
    public int mb6;
    public int mb7;
    public int mb8;
    public int mb9;
    /**
     * Statuses that loadplace restores from JSON. It is null when nothing was saved under the
     * playlist id, and the resume listener checks for that.
     */
    public ArrayList<Integer> myList;
    private ImageView pen;
    private ImageView playpause;
    private Dialog progressDialog;
    private Dialog progressDialog1;
    private Dialog progressDialog2;
    private GridView quesListGV;
    private SimpleRatingBar ratingBarr;
    private String rb;
    private ImageView right_menu;
    private ScrollView scrollView;
    public Signal signal;
    private Chronometer simpleChronometer;
    private Button submit;
    /**
     * Shuffle switch from the Intent. The value 1 shuffles the question list with a fixed seed;
     * any other value keeps the given order.
     */
    private int testAleatoire;
    private ListView testView;
    public String token;
    /**
     * Questions in display order. This list object is shared, as the constructor's note explains,
     * so shuffling it reorders the shared list.
     */
    private final List<QuestionItem> mQuestionLibraryy;
    /**
     * One status code per question, in the same order as mQuestionLibraryy, kept equal to each
     * question's status field. onNext raises 0 to 1, a correct OK sets 2, markB sets 3 or back to
     * 1, and a wrong OK sets 5.
     */
    private final ArrayList<Integer> status;
    public int l;
    public int mb12;
    /**
     * Number of correct submissions, counted by onClick. It can start from an Intent extra and is
     * shown against the list size by updateScore.
     */
    public int mScore;
    /**
     * Before updateQuestion runs, this is the index to show; afterwards it is one past the shown
     * index. Example: after index 0 is shown it holds 1, and the shown question is read at
     * mQuestionNumber - 1.
     */
    public int mQuestion;
    public int mQuestionNumber;
    public int listCount;
    /**
     * Pause flag toggled by playpause: 0 while the chronometer runs, 1 after the user pauses it.
     * onCreate and onRestart only start the clock when it is 0.
     */
    public int dr;
    /**
     * Chronometer base minus elapsedRealtime at the moment the clock stops, so it is zero or
     * negative. Adding it to a later elapsedRealtime gives a base that continues the count instead
     * of restarting it.
     */
    public long timeWhenStopped;
    /**
     * Background color for word highlights in the question text. The pen dialog's swatches set it;
     * it starts at the same value the red swatch assigns.
     */
    private int selectedColor;
    /**
     * Registrations are kept so that each listener can be removed before its replacement is
     * attached, and again in onDestroy. Without them, listeners for earlier questions would keep
     * writing into the views.
     */
    private ListenerRegistration commentsRegistration;
    private ListenerRegistration commentCountRegistration;
    private ListenerRegistration signaleRegistration;
    /**
     * Result of the latest submission. It is stored in a field because onShowVedio's OK button
     * runs after onClick has returned and cleared the flags.
     */
    private boolean lastAnswerCorrect;

    final void chargerEtAfficherCommentairesExistant00(ListView listView) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        String module = mQuestionLibraryy.get(mQuestionNumber - 1).module;
        String questionId = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
        // The path uses the static keyModule and key, so it points at whichever question
        // updateQuestion last showed, not at module and questionId above.
        CollectionReference comments = firestore.collection(StringDecoder.decode(-7503128961027754949L))
                .document(keyModule).collection(key);
        // Reads the top-level comments once, then fetches the reply subcollection of each one.
        // Every reply batch adds to the same list and rewrites the count, so the label settles on
        // comments plus replies once the last batch arrives.
        comments.orderBy(StringDecoder.decode(-7503129025452264389L), Query.Direction.ASCENDING).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot snapshot) {
                ArrayList<Commentaire> list = new ArrayList<>();
                for (QueryDocumentSnapshot document : snapshot) {
                    list.add(document.toObject(Commentaire.class));
                    comments.document(document.getId()).collection(StringDecoder.decode(-7503116389658479557L))
                            .orderBy(StringDecoder.decode(-7503116424018217925L), Query.Direction.ASCENDING).get()
                            .addOnSuccessListener(replies -> {
                                for (QueryDocumentSnapshot reply : replies) {
                                    list.add(reply.toObject(Commentaire.class));
                                }
                                // Runs once per top-level comment. When there are no top-level
                                // comments it never runs, and the label keeps its previous text.
                                mettreAJourIcôneCommentairesss(list.size());
                            });
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // Only the failure of the top-level read is reported; failures of the reply reads
                // are not observed.
                Toast.makeText(Quiz_List.this, StringDecoder.decode(-7503116131960441797L), Toast.LENGTH_SHORT).show();
            }
        });
    }

    final void getCommentsAndSort(ListView listView) {
        List<Commentaire> comments = new ArrayList<>();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        String module = mQuestionLibraryy.get(mQuestionNumber - 1).module;
        String questionId = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
        // Only one live comment listener is kept: the registration from the previous dialog is
        // removed before a new one is attached.
        if (commentsRegistration != null) {
            commentsRegistration.remove();
        }
        // Live listener: every change to the question's comments rebuilds the list, sorts it into
        // threads and installs a fresh adapter on listView.
        commentsRegistration = FirestorePaths.queryDocument(-7503129502193634245L, firestore, module, questionId)
                .orderBy(StringDecoder.decode(-7503129566618143685L), Query.Direction.ASCENDING)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException error) {
                // An event with an error is ignored and leaves the last list on screen.
                if (error == null) {
                    // comments is the same list for every event, so it is cleared before it is
                    // refilled.
                    comments.clear();
                    for (QueryDocumentSnapshot document : snapshot) {
                        Commentaire commentaire = document.toObject(Commentaire.class);
                        comments.add(commentaire);
                    }
                    // sortComments reorders the list in place, so the adapter below receives the
                    // threaded order.
                    Quiz_List.this.sortComments(comments);
                    Quiz_List.this.adapter = new CommentaireAdapter(Quiz_List.this, comments);
                    listView.setAdapter(Quiz_List.this.adapter);
                    ((LinearLayout) Quiz_List.this.customDialog.findViewById(R.id.empty))
                            .setVisibility(listView.getAdapter().getCount() == 0 ? 0 : 8);
                    Quiz_List.this.adapter.notifyDataSetChanged();
                    // A new adapter is built on every event, so the reply, like and delete
                    // callbacks have to be attached again each time.
                    Quiz_List.this.adapter.setOnReplyClickListener(Quiz_List.this);
                    Quiz_List.this.adapter.setLikeClickListener(Quiz_List.this);
                    // The deleted comment's parent id is passed again as the last argument,
                    // expectedParentId.
                    Quiz_List.this.adapter.setOnDeleteClickListener(commentaire ->
                            Quiz_List.this.deleteCommentAndReplies(commentaire.getCommenteID(),
                                    commentaire.getCommentaireParentId(),
                                    mQuestionLibraryy.get(mQuestionNumber - 1).module,
                                    mQuestionLibraryy.get(mQuestionNumber - 1).id.toString(),
                                    commentaire.getCommentaireParentId()));
                }
            }
        });
        // Dismissing the dialog detaches the live listener, so it stops writing into the list of a
        // closed dialog.
        customDialog.setOnDismissListener(dialogInterface -> commentsRegistration.remove());
    }

    private void getNombreSignalementss(ArrayList<String> labels, ArrayList<String> reasons) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        String module = mQuestionLibraryy.get(mQuestionNumber - 1).module;
        String questionId = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
        // One document listener per reason under the question's report collection; each one reacts
        // to changes in its own count.
        for (String reason : reasons) {
            firestore.collection(StringDecoder.decode(-7503129888740690885L)).document(module).collection(questionId)
                    .document(reason).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException error) {
                    if (error == null && snapshot != null && snapshot.exists()) {
                        // The count sits in a field named after the reason, inside the document of
                        // the same name, which is the shape updateSignale writes.
                        Long count = snapshot.getLong(reason);
                        if (count != null) {
                            // reasons keeps the raw keys while labels is rewritten, so the index
                            // is looked up in reasons and stays valid after earlier rewrites.
                            int index = reasons.indexOf(reason);
                            // Example: a reason with a count of 3 becomes the reason text, a
                            // decoded separator, 3 and a decoded suffix.
                            String label = reason + StringDecoder.decode(-7503117454810368965L) + count
                                    + StringDecoder.decode(-7503117467695270853L);
                            // labels is the same list the spinner adapter in the report dialog
                            // wraps, so the new text appears once the spinner redraws.
                            labels.set(index, label);
                            new ArrayAdapter<>(Quiz_List.this, android.R.layout.simple_spinner_item, labels);
                        }
                    }
                }
            });
        }
    }

    /**
     * Plays the question's video in a non-cancelable dialog. Its OK button sets the status from
     * the result of the last submission, leaving status 3 untouched, then calls onOk.
     */
    private void onShowVedio() {
        // The MediaController is anchored to the video view and attached to it, so playback
        // controls appear over the video inside the dialog.
        VideoView videoView = new VideoView(this);
        videoView.setVideoPath(mVedioPath);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(videoView);
        String okText = StringDecoder.decode(-7503128802113964997L);
        // This OK runs instead of the result dialog's own OK, because choosing the video closes
        // that dialog without calling its positive listener.
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                QuestionItem question;
                int newStatus;
                if (lastAnswerCorrect) {
                    // The attempt is recorded under today's date string in the decoded format,
                    // with true for a correct result.
                    String date = DateFormatUtil.formatNow(
                            new SimpleDateFormat(StringDecoder.decode(-7503114633016855493L), Locale.getDefault()));
                    PrefsCounter.recordAttempt(Quiz_List.this, date, true);
                    // A marked question (status 3) keeps its mark. Otherwise the question object
                    // and the status list both get the new code, so the two stay in step.
                    if (mQuestionLibraryy.get(mQuestionNumber - 1).status != 3) {
                        question = mQuestionLibraryy.get(mQuestionNumber - 1);
                        newStatus = 2;
                        question.status = newStatus;
                        status.set(mQuestionNumber - 1, newStatus);
                    }
                } else {
                    String date = DateFormatUtil.formatNow(
                            new SimpleDateFormat(StringDecoder.decode(-7503114680261495749L), Locale.getDefault()));
                    PrefsCounter.recordAttempt(Quiz_List.this, date, false);
                    if (mQuestionLibraryy.get(mQuestionNumber - 1).status != 3) {
                        question = mQuestionLibraryy.get(mQuestionNumber - 1);
                        newStatus = 5;
                        question.status = newStatus;
                        status.set(mQuestionNumber - 1, newStatus);
                    }
                }
                Quiz_List.this.onOk();
            }
        };
        builder.setPositiveButton(okText, okListener);
        // The dialog is not cancelable, so it can only close through OK, which guarantees the
        // status update above runs.
        builder.setCancelable(false);
        Dialog videoDialog = builder.create();
        // Playback is stopped when the dialog closes, so the video does not keep playing after the
        // dialog is gone.
        videoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (videoView.isPlaying()) {
                    videoView.stopPlayback();
                }
            }
        });
        videoDialog.show();
        videoView.start();
    }

    private void updatePosition(String playListId, String field, int value) {
        // Lazy creation, the same as in NewUpdateRating, so this works whichever of the two runs
        // first.
        if (g_store == null) {
            g_store = FirebaseFirestore.getInstance();
        }
        // Writes one integer field on the user's playlist document. getCurrentUser must not be
        // null, so a signed-in user is required. update fails when the document does not exist,
        // and the result is not observed.
        g_store.collection(StringDecoder.decode(-7503133552347794373L))
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection(StringDecoder.decode(-7503133578117598149L)).document(playListId).update(field, value);
    }

    private void updateSignale(String reason) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        String module = mQuestionLibraryy.get(mQuestionNumber - 1).module;
        String questionId = mQuestionLibraryy.get(mQuestionNumber - 1).id.toString();
        CollectionReference reports = FirestorePaths.queryDocument(-7503129759891672005L, firestore, module, questionId);
        // FieldValue.increment adds 1 on the server, so concurrent reports are all counted. The
        // merge keeps the document's other fields.
        HashMap<String, Object> data = new HashMap<>();
        data.put(reason, FieldValue.increment(1L));
        // Once the write succeeds, signaleListner re-attaches the report-card listener for this
        // question. A failure is dropped.
        reports.document(reason).set(data, SetOptions.merge()).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                Quiz_List.this.signaleListner(module, questionId);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {}
        });
    }

    /**
     * Restores the saved statuses into myList and restarts the chronometer from the saved offset.
     * It then removes this playlist id's entry and the clock offset, so a saved place loads once.
     */
    public void loadplace(String playListId) {
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        String json = preferences.getString(playListId, null);
        // Offset stored by saveplace. It is 0 when none was saved, which restarts the clock from
        // zero.
        long elapsed = preferences.getLong(StringDecoder.decode(-7503123897261312965L), 0L);
        // The saved offset is zero or negative, so now plus offset continues the count. Example:
        // an offset of -90000 ms makes the chronometer show 1:30.
        simpleChronometer.setBase(SystemClock.elapsedRealtime() + elapsed);
        simpleChronometer.start();
        // When no JSON was saved the string is null and Gson returns null, so myList becomes null;
        // the resume listener in onCreate checks for that.
        myList = new Gson().fromJson(json, new TypeToken<ArrayList<Integer>>() {}.getType());
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(playListId);
        editor.remove(StringDecoder.decode(-7503123897261312965L));
        editor.apply();
    }

    public void onClick(View view) {
        // Gravity shared by the rating bars of both result dialogs.
        SimpleRatingBar.Gravity gravity = SimpleRatingBar.Gravity.Left;
        // The submit label carries the screen state: updateQuestion and onOk set it. The first two
        // comparisons move to the next question or to the score screen before any answer is
        // checked.
        if (submit.getText().equals(StringDecoder.decode(-7503124215088892869L))) {
            // updateGroupeView runs first so that rows removed for the last question are back
            // before updateQuestion fills them.
            updateGroupeView();
            updateQuestion();
        } else if (submit.getText().equals(StringDecoder.decode(-7503124249448631237L))) {
            quiz();
        } else if (!mButtonChoice1.isChecked() && !mButtonChoice2.isChecked() && !mButtonChoice3.isChecked()
                && !mButtonChoice4.isChecked() && !mButtonChoice5.isChecked() && !mButtonChoice6.isChecked()
                && !mButtonChoice7.isChecked() && !mButtonChoice8.isChecked() && !mButtonChoice9.isChecked()
                && !mButtonChoice10.isChecked() && !mButtonChoice11.isChecked() && !mButtonChoice12.isChecked()) {
            // At least one checkbox must be checked before a submission is scored; otherwise only
            // a toast is shown.
            Toast.makeText(this, StringDecoder.decode(-7503127814271486917L), Toast.LENGTH_SHORT).show();
        } else {
            // Each flag is 1 when the choice's checked state matches the expected answer
            if (mButtonChoice1.isChecked() ? (rb = StringDecoder.decode(-7503124288103336901L)).equals(mAnswer)
                    : (rb = StringDecoder.decode(-7503124309578173381L)).equals(mAnswer)) {
                a = 1;
            }
            if (mButtonChoice2.isChecked() ? (rb = StringDecoder.decode(-7503124335347977157L)).equals(mAnswer2)
                    : (rb = StringDecoder.decode(-7503124356822813637L)).equals(mAnswer2)) {
                b = 1;
            }
            if (mButtonChoice3.isChecked() ? (rb = StringDecoder.decode(-7503124382592617413L)).equals(mAnswer3)
                    : (rb = StringDecoder.decode(-7503124404067453893L)).equals(mAnswer3)) {
                c = 1;
            }
            if (mButtonChoice4.isChecked() ? (rb = StringDecoder.decode(-7503124429837257669L)).equals(mAnswer4)
                    : (rb = StringDecoder.decode(-7503124451312094149L)).equals(mAnswer4)) {
                d = 1;
            }
            if (mButtonChoice5.isChecked() ? (rb = StringDecoder.decode(-7503124477081897925L)).equals(mAnswer5)
                    : (rb = StringDecoder.decode(-7503124498556734405L)).equals(mAnswer5)) {
                e = 1;
            }
            // From choice 6 on, a checked matching choice may also swap mComentair when it equals
            // one decoded text. An unchecked choice that does not match may swap it too. These
            // calls need mComentair to be non-null, and updateQuestion sets it for each shown
            // question.
            if (mButtonChoice6.isChecked()) {
                if ((rb = StringDecoder.decode(-7503124524326538181L)).equals(mAnswer6)) {
                    f = 1;
                    if (mComentair.equals(StringDecoder.decode(-7503124545801374661L))) {
                        mComentair = StringDecoder.decode(-7503124550096341957L);
                    }
                }
            } else if ((rb = StringDecoder.decode(-7503124653175557061L)).equals(mAnswer6)) {
                f = 1;
            } else if (mComentair.equals(StringDecoder.decode(-7503124678945360837L))) {
                mComentair = StringDecoder.decode(-7503124683240328133L);
            }
            if (mButtonChoice7.isChecked()) {
                if ((rb = StringDecoder.decode(-7503124786319543237L)).equals(mAnswer7)) {
                    g = 1;
                    if (mComentair.equals(StringDecoder.decode(-7503124807794379717L))) {
                        mComentair = StringDecoder.decode(-7503124812089347013L);
                    }
                }
            } else if ((rb = StringDecoder.decode(-7503124915168562117L)).equals(mAnswer7)) {
                g = 1;
            } else if (mComentair.equals(StringDecoder.decode(-7503124940938365893L))) {
                mComentair = StringDecoder.decode(-7503124945233333189L);
            }
            if (mButtonChoice8.isChecked()) {
                if ((rb = StringDecoder.decode(-7503125048312548293L)).equals(mAnswer8)) {
                    h = 1;
                    if (mComentair.equals(StringDecoder.decode(-7503125069787384773L))) {
                        mComentair = StringDecoder.decode(-7503125074082352069L);
                    }
                }
            } else if ((rb = StringDecoder.decode(-7503125177161567173L)).equals(mAnswer8)) {
                h = 1;
                Log.v(StringDecoder.decode(-7503125202931370949L), StringDecoder.decode(-7503125215816272837L));
            } else if (mComentair.equals(StringDecoder.decode(-7503125263060913093L))) {
                mComentair = StringDecoder.decode(-7503125267355880389L);
            }
            if (mButtonChoice9.isChecked()) {
                if ((rb = StringDecoder.decode(-7503125370435095493L)).equals(mAnswer9)) {
                    i = 1;
                    if (mComentair.equals(StringDecoder.decode(-7503125391909931973L))) {
                        mComentair = StringDecoder.decode(-7503125396204899269L);
                    }
                }
            } else if ((rb = StringDecoder.decode(-7503125499284114373L)).equals(mAnswer9)) {
                i = 1;
            } else if (mComentair.equals(StringDecoder.decode(-7503125525053918149L))) {
                mComentair = StringDecoder.decode(-7503125529348885445L);
            }
            if (mButtonChoice10.isChecked()) {
                if ((rb = StringDecoder.decode(-7503125632428100549L)).equals(mAnswer10)) {
                    j = 1;
                    if (mComentair.equals(StringDecoder.decode(-7503125653902937029L))) {
                        mComentair = StringDecoder.decode(-7503125658197904325L);
                    }
                }
            } else if ((rb = StringDecoder.decode(-7503125761277119429L)).equals(mAnswer10)) {
                j = 1;
            } else if (mComentair.equals(StringDecoder.decode(-7503125787046923205L))) {
                mComentair = StringDecoder.decode(-7503125791341890501L);
            }
            if (mButtonChoice11.isChecked()) {
                if ((rb = StringDecoder.decode(-7503125894421105605L)).equals(mAnswer11)) {
                    k = 1;
                    if (mComentair.equals(StringDecoder.decode(-7503125915895942085L))) {
                        mComentair = StringDecoder.decode(-7503125920190909381L);
                    }
                }
            } else if ((rb = StringDecoder.decode(-7503126023270124485L)).equals(mAnswer11)) {
                k = 1;
            } else if (mComentair.equals(StringDecoder.decode(-7503126049039928261L))) {
                mComentair = StringDecoder.decode(-7503126053334895557L);
            }
            if (mButtonChoice12.isChecked()) {
                if ((rb = StringDecoder.decode(-7503126156414110661L)).equals(mAnswer12)) {
                    l = 1;
                    if (mComentair.equals(StringDecoder.decode(-7503126177888947141L))) {
                        mComentair = StringDecoder.decode(-7503126182183914437L);
                    }
                }
            } else if ((rb = StringDecoder.decode(-7503126285263129541L)).equals(mAnswer12)) {
                l = 1;
            } else if (mComentair.equals(StringDecoder.decode(-7503126311032933317L))) {
                mComentair = StringDecoder.decode(-7503126315327900613L);
            }
            AlertDialog.Builder builder;
            // Example: a question with five answers has f to l preset to 1, so a correct
            // submission needs a to e all at 1, which gives 5 + 7 = 12.
            lastAnswerCorrect = a + b + c + d + e + f + g + h + i + j + k + l == 12;
            if (lastAnswerCorrect) {
                mScore++;
                // Sound and vibration each depend on a setting held in CheckedState and compared
                // with a decoded value. A correct answer vibrates for 100 ms.
                if (CheckedState.checkedLabel.equals(StringDecoder.decode(-7503126418407115717L))) {
                    MediaPlayer.create(this, R.raw.correct).start();
                }
                if (CheckedState.checkedLabelAlt.equals(StringDecoder.decode(-7503126452766854085L))) {
                    // getSystemService receives the decoded service name. The cast assumes it
                    // returns a Vibrator, and hasVibrator skips devices without one.
                    Vibrator vibrator = (Vibrator) getSystemService(StringDecoder.decode(-7503126487126592453L));
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(100L);
                    }
                }
                Toast.makeText(this, StringDecoder.decode(-7503126525781298117L), Toast.LENGTH_SHORT).show();
                builder = new AlertDialog.Builder(this);
                builder.setTitle(StringDecoder.decode(-7503126568730971077L));
                // Result image: Glide loads mImagePath into a full-width view, and onShowImage
                // makes it draggable and zoomable. The MATRIX scale type lets the touch matrix
                // drive what is drawn.
                String imagePath = this.mImagePath;
                ImageView imageView = new ImageView(this);
                Glide.with(this).load(imagePath).into(imageView);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                onShowImage(imageView);
                TextView commentView = new TextView(this);
                commentView.setText(mComentair);
                commentView.setTextColor(-16777216);
                commentView.setTextSize(16.0F);
                commentView.setPadding(20, 20, 20, 20);
                // ScrollingMovementMethod lets a long comment scroll inside its own TextView.
                commentView.setMovementMethod(new ScrollingMovementMethod());
                // layout stacks the comment, image, rating title, hint and rating bar. The
                // ScrollView around it lets the whole dialog content scroll on small screens.
                LinearLayout layout = new LinearLayout(this);
                layout.setOrientation(1);
                layout.addView(commentView);
                layout.addView(imageView);
                TextView ratingTitle = new TextView(this);
                ratingTitle.setText(StringDecoder.decode(-7503126611680644037L));
                ratingTitle.setTextColor(-16777216);
                ratingTitle.setTextSize(20.0F);
                ratingTitle.setPaintFlags(ratingTitle.getPaintFlags() | 8);
                ratingTitle.setTypeface(null, 1);
                ratingTitle.setPadding(25, 5, 0, 0);
                TextView ratingHint = new TextView(this);
                ratingHint.setText(StringDecoder.decode(-7503126688990055365L));
                ratingHint.setTextColor(-16777216);
                ratingHint.setTextSize(15.0F);
                ratingHint.setPadding(25, 0, 0, 20);
                layout.addView(ratingTitle);
                layout.addView(ratingHint);
                // The rating bar starts at 0 with half-star steps over five stars, so any nonzero
                // rating is at least 0.5, which is what createQuestionRating and
                // updateQuestionRating bucket from.
                SimpleRatingBar ratingBar = new SimpleRatingBar(this);
                ratingBar.setNumberOfStars(5);
                ratingBar.setRating(0.0F);
                ratingBar.setStepSize(0.5F);
                ratingBar.setStarSize(100.0F);
                ratingBar.setStarsSeparation(10.0F);
                ratingBar.setStarBorderWidth(2.0F);
                ratingBar.setStarCornerRadius(5.0F);
                ratingBar.setBorderColor(getResources().getColor(R.color.black));
                ratingBar.setFillColor(getResources().getColor(R.color.black));
                ratingBar.setPressedBorderColor(getResources().getColor(R.color.black));
                ratingBar.setPressedFillColor(getResources().getColor(R.color.black));
                ratingBar.setIndicator(false);
                ratingBar.setDrawBorderEnabled(true);
                ratingBar.setGravity(gravity);
                layout.addView(ratingBar);
                SimpleRatingBar.AnimationBuilder animationBuilder = ratingBar.getAnimationBuilder();
                animationBuilder.setRatingTarget(0.0F);
                animationBuilder.setDuration(500L);
                animationBuilder.setInterpolator(new BounceInterpolator());
                animationBuilder.start();
                ScrollView scroll = new ScrollView(this);
                scroll.addView(layout);
                builder.setView(scroll);
                builder.setIcon(R.drawable.correct);
                String okText = StringDecoder.decode(-7503127071242144709L);
                // OK records a correct attempt for today's date string, sets status 2 unless the
                // question is marked, then reveals the answers and relabels submit through onOk.
                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        String date = DateFormatUtil.formatNow(
                                new SimpleDateFormat(StringDecoder.decode(-7503114538527574981L), Locale.getDefault()));
                        PrefsCounter.recordAttempt(Quiz_List.this, date, true);
                        if (mQuestionLibraryy.get(mQuestionNumber - 1).status != 3) {
                            mQuestionLibraryy.get(mQuestionNumber - 1).status = 2;
                            status.set(mQuestionNumber - 1, 2);
                        }
                        Quiz_List.this.onOk();
                        // The bar starts at 0, so no rating is sent unless the user picks stars.
                        // The write's success and failure are ignored.
                        if (ratingBar.getRating() != 0.0) {
                            // The rating goes to keyModule's rating document under key. While this
                            // non-cancelable dialog is up no other question can be shown, so both
                            // statics still refer to this question.
                            Quiz_List.NewUpdateRating(Quiz_List.keyModule, Quiz_List.key, ratingBar.getRating(),
                                    unused -> {}, exception -> {});
                        }
                    }
                };
                builder.setPositiveButton(okText, okListener);
                // The video button appears only for questions with a video path. It closes this
                // dialog without running the OK listener above, so onShowVedio sets the status and
                // the picked rating is not sent.
                if (mVedioPath != null) {
                    String videoText = StringDecoder.decode(-7503127084127046597L);
                    DialogInterface.OnClickListener videoListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            Quiz_List.this.onShowVedio();
                        }
                    };
                    builder.setNegativeButton(videoText, videoListener);
                }
            } else {
                // Wrong answer: the same dialog as the correct branch, with the wrong sound, a 200
                // ms vibration, the faux icon and status 5 on OK.
                if (CheckedState.checkedLabel.equals(StringDecoder.decode(-7503127131371686853L))) {
                    MediaPlayer.create(this, R.raw.wrong).start();
                }
                if (CheckedState.checkedLabelAlt.equals(StringDecoder.decode(-7503127165731425221L))) {
                    Vibrator vibrator = (Vibrator) getSystemService(StringDecoder.decode(-7503127200091163589L));
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(200L);
                    }
                }
                Toast.makeText(this, StringDecoder.decode(-7503127238745869253L), Toast.LENGTH_SHORT).show();
                builder = new AlertDialog.Builder(this);
                builder.setTitle(StringDecoder.decode(-7503127268810640325L));
                String imagePath = this.mImagePath;
                ImageView imageView = new ImageView(this);
                Glide.with(this).load(imagePath).into(imageView);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                onShowImage(imageView);
                TextView commentView = new TextView(this);
                commentView.setText(mComentair);
                commentView.setTextColor(-16777216);
                commentView.setTextSize(16.0F);
                commentView.setPadding(20, 20, 20, 20);
                commentView.setMovementMethod(new ScrollingMovementMethod());
                LinearLayout layout = new LinearLayout(this);
                layout.setOrientation(1);
                layout.addView(commentView);
                layout.addView(imageView);
                TextView ratingTitle = new TextView(this);
                ratingTitle.setText(StringDecoder.decode(-7503127294580444101L));
                ratingTitle.setTextColor(-16777216);
                ratingTitle.setTextSize(20.0F);
                ratingTitle.setPaintFlags(ratingTitle.getPaintFlags() | 8);
                ratingTitle.setTypeface(null, 1);
                ratingTitle.setPadding(25, 5, 0, 0);
                TextView ratingHint = new TextView(this);
                ratingHint.setText(StringDecoder.decode(-7503127371889855429L));
                ratingHint.setTextColor(-16777216);
                ratingHint.setTextSize(15.0F);
                ratingHint.setPadding(25, 0, 0, 20);
                layout.addView(ratingTitle);
                layout.addView(ratingHint);
                SimpleRatingBar ratingBar = new SimpleRatingBar(this);
                ratingBar.setNumberOfStars(5);
                ratingBar.setRating(0.0F);
                ratingBar.setStepSize(0.5F);
                ratingBar.setStarSize(100.0F);
                ratingBar.setStarsSeparation(10.0F);
                ratingBar.setStarBorderWidth(2.0F);
                ratingBar.setStarCornerRadius(5.0F);
                ratingBar.setBorderColor(getResources().getColor(R.color.black));
                ratingBar.setFillColor(getResources().getColor(R.color.black));
                ratingBar.setPressedBorderColor(getResources().getColor(R.color.black));
                ratingBar.setPressedFillColor(getResources().getColor(R.color.black));
                ratingBar.setIndicator(false);
                ratingBar.setDrawBorderEnabled(true);
                ratingBar.setGravity(gravity);
                layout.addView(ratingBar);
                SimpleRatingBar.AnimationBuilder animationBuilder = ratingBar.getAnimationBuilder();
                animationBuilder.setRatingTarget(0.0F);
                animationBuilder.setDuration(500L);
                animationBuilder.setInterpolator(new BounceInterpolator());
                animationBuilder.start();
                ScrollView scroll = new ScrollView(this);
                scroll.addView(layout);
                builder.setView(scroll);
                builder.setIcon(R.drawable.faux);
                String okText = StringDecoder.decode(-7503127754141944773L);
                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The attempt is recorded under today's date string with false, the
                        // counterpart of the correct branch.
                        String date = DateFormatUtil.formatNow(
                                new SimpleDateFormat(StringDecoder.decode(-7503114585772215237L), Locale.getDefault()));
                        PrefsCounter.recordAttempt(Quiz_List.this, date, false);
                        // As in the correct branch, a marked question keeps status 3, and both the
                        // object and the list get 5 otherwise.
                        if (mQuestionLibraryy.get(mQuestionNumber - 1).status != 3) {
                            mQuestionLibraryy.get(mQuestionNumber - 1).status = 5;
                            status.set(mQuestionNumber - 1, 5);
                        }
                        Quiz_List.this.onOk();
                        if (ratingBar.getRating() != 0.0) {
                            Quiz_List.NewUpdateRating(Quiz_List.keyModule, Quiz_List.key, ratingBar.getRating(),
                                    unused -> {}, exception -> {});
                        }
                    }
                };
                builder.setPositiveButton(okText, okListener);
                if (mVedioPath != null) {
                    String videoText = StringDecoder.decode(-7503127767026846661L);
                    DialogInterface.OnClickListener videoListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            Quiz_List.this.onShowVedio();
                        }
                    };
                    builder.setNegativeButton(videoText, videoListener);
                }
            }
            // The dialog cannot be cancelled, so it only closes through its buttons, each of which
            // sets a status.
            builder.setCancelable(false);
            builder.show();
            // Flags are cleared after the dialog is built. The listeners read lastAnswerCorrect,
            // not the flags, so clearing them here does not change what OK records.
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
            // The score label is refreshed right away, before the user closes the dialog.
            updateScore(mScore);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.question_list_layout);
        Intent intent = getIntent();
        // Intent extras: the playlist id, the saved position, the shuffle switch and the starting
        // score. The last three default to 0.
        listId = intent.getStringExtra(StringDecoder.decode(-7503121814202174405L));
        lastPos = intent.getIntExtra(StringDecoder.decode(-7503121844266945477L), 0);
        testAleatoire = intent.getIntExtra(StringDecoder.decode(-7503121878626683845L), 0);
        mScore = intent.getIntExtra(StringDecoder.decode(-7503121912986422213L), 0);
        // Empty until the resume path calls loadplace, which replaces it.
        myList = new ArrayList<>();
        mScoreView = (TextView) findViewById(R.id.score);
        mCasView = (TextView) findViewById(R.id.cas);
        mModule = (TextView) findViewById(R.id.module);
        TimerView = (TextView) findViewById(R.id.time);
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
        mLine1 = (LinearLayout) findViewById(R.id.line1);
        mLine2 = (LinearLayout) findViewById(R.id.line2);
        mLine3 = (LinearLayout) findViewById(R.id.line3);
        mLine4 = (LinearLayout) findViewById(R.id.line4);
        mLine5 = (LinearLayout) findViewById(R.id.line5);
        mLine6 = (LinearLayout) findViewById(R.id.line6);
        mLine7 = (LinearLayout) findViewById(R.id.line7);
        mLine8 = (LinearLayout) findViewById(R.id.line8);
        mLine9 = (LinearLayout) findViewById(R.id.line9);
        mLine10 = (LinearLayout) findViewById(R.id.line10);
        mLine11 = (LinearLayout) findViewById(R.id.line11);
        mLine12 = (LinearLayout) findViewById(R.id.line12);
        mL6 = (LinearLayout) findViewById(R.id.li6);
        mL7 = (LinearLayout) findViewById(R.id.li7);
        mL8 = (LinearLayout) findViewById(R.id.li8);
        mL9 = (LinearLayout) findViewById(R.id.li9);
        mL10 = (LinearLayout) findViewById(R.id.li10);
        mL11 = (LinearLayout) findViewById(R.id.li11);
        mL12 = (LinearLayout) findViewById(R.id.li12);
        scrollView = (ScrollView) findViewById(R.id.scrol);
        right_menu = (ImageView) findViewById(R.id.right_menu);
        drawer = (DrawerLayout) findViewById(R.id.drwer_layout);
        drawerCloseB = (ImageButton) findViewById(R.id.drawerCloseB);
        markImage = (ImageView) findViewById(R.id.markk);
        markB = (ImageView) findViewById(R.id.markB);
        playpause = (ImageView) findViewById(R.id.playStop);
        pen = (ImageView) findViewById(R.id.pen);
        heart = (ImageView) findViewById(R.id.heart);
        back = (ImageView) findViewById(R.id.btn_back);
        quesListGV = (GridView) findViewById(R.id.ques_list_gv);
        simpleChronometer = (Chronometer) findViewById(R.id.simpleChronometer);
        (progressDialog = new Dialog(this)).setContentView(R.layout.dialog_layout);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        (dialogText = (TextView) progressDialog.findViewById(R.id.dialog_text))
                .setText(StringDecoder.decode(-7503121938756225989L));
        ratingBarr = (SimpleRatingBar) findViewById(R.id.rating_bar);
        average_rating = (TextView) findViewById(R.id.average);
        // Consumes every touch, so the bar never changes by touch. Action code 1 opens the rating
        // dialog for the current keyModule and key.
        ratingBarr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == 1) {
                    FirestoreRepository.showRatingDialog(Quiz_List.keyModule, Quiz_List.key, Quiz_List.this);
                }
                return true;
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts and place are saved before finishing. onStop and onDestroy call the same
                // pair again.
                Quiz_List.this.update();
                Quiz_List.this.saveplace(Quiz_List.this.listId);
                Quiz_List.this.finish();
            }
        });
        heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new full-screen playlist dialog is built on each tap. testView is set to null
                // first, so the add button ignores taps until the playlists have loaded.
                Quiz_List.this.progressDialog1 = new Dialog(view.getContext());
                Quiz_List.this.progressDialog1.setContentView(R.layout.dialog_playlist);
                Quiz_List.this.progressDialog1.setCancelable(true);
                Quiz_List.this.progressDialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Quiz_List.this.testView = null;
                Quiz_List.this.progressDialog.show();
                // onPrimaryAction shows a toast and hides the loader. onSecondaryAction fills the
                // list from FirestoreRepository.playlistItems and shows the empty view when that
                // list has no rows.
                FirestoreRepository.loadPlaylistItems(new ActionCallback() {
                    @Override
                    public void onPrimaryAction() {
                        ToastHelper.showToast(-7503116866399849413L, Quiz_List.this.progressDialog1.getContext(), 0);
                        Quiz_List.this.progressDialog.dismiss();
                    }

                    @Override
                    public void onSecondaryAction() {
                        Quiz_List.this.progressDialog.dismiss();
                        Quiz_List.this.testView =
                                (ListView) Quiz_List.this.progressDialog1.findViewById(R.id.test_recycler_view1);
                        Quiz_List.this.testView.setAdapter(new PlaylistAdapter(
                                Quiz_List.this.progressDialog1.getContext(), FirestoreRepository.playlistItems));
                        ((PlaylistAdapter) Quiz_List.this.testView.getAdapter()).notifyDataSetChanged();
                        LinearLayout emptyView = (LinearLayout) Quiz_List.this.progressDialog1.findViewById(R.id.empty);
                        if (Quiz_List.this.testView.getAdapter().getCount() == 0) {
                            emptyView.setVisibility(0);
                        }
                    }
                });
                ((Button) Quiz_List.this.progressDialog1.findViewById(R.id.addPlayList))
                        .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View addView) {
                        int limit;
                        if (Quiz_List.this.testView == null) {
                            return;
                        }
                        // Non-free accounts may hold 10 playlists and free ones 3. profiles must
                        // already hold at least one entry. The count is the rows of this dialog's
                        // list, set in onSecondaryAction above.
                        if (!FirestoreRepository.profiles.get(0).accountType.equals(DeviceInfo.TAG_TYPE)) {
                            limit = 10;
                        } else {
                            limit = 3;
                        }
                        // Example: a free account with 3 playlists gets the limit message, while
                        // one with 2 opens the name dialog.
                        if (Quiz_List.this.testView.getCount() < limit) {
                            Quiz_List.this.progressDialog2 = new Dialog(addView.getContext());
                            Quiz_List.this.progressDialog2.setContentView(R.layout.custom_addlist);
                            Quiz_List.this.progressDialog2.setCancelable(true);
                            Quiz_List.this.progressDialog2.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            TextView createView = (TextView) Quiz_List.this.progressDialog2.findViewById(R.id.creer);
                            if (createView != null) {
                                createView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View clickedView) {
                                        Quiz_List.this.progressDialog.show();
                                        EditText nameInput =
                                                (EditText) Quiz_List.this.progressDialog2.findViewById(R.id.playList_name);
                                        // An empty name only hides the loader. A name creates a
                                        // playlist through saveReview with zero counters and an
                                        // empty map.
                                        if (nameInput != null && nameInput.length() != 0) {
                                            FirestoreRepository.saveReview(0, 0, 0, 0, 0, 0,
                                                    nameInput.getText().toString(), new ArrayMap<>(),
                                                    new ActionCallback() {
                                                @Override
                                                public void onPrimaryAction() {
                                                    Quiz_List.this.progressDialog.dismiss();
                                                    ToastHelper.showToast(-7503117313076448197L,
                                                            Quiz_List.this.progressDialog2.getContext(), 0);
                                                    Quiz_List.this.progressDialog2.dismiss();
                                                }

                                                // After a successful save the playlists are reloaded
                                                // and the list rebuilt, so the new playlist appears;
                                                // the empty view is then hidden and the name dialog
                                                // closed.
                                                @Override
                                                public void onSecondaryAction() {
                                                    Quiz_List.this.progressDialog.dismiss();
                                                    FirestoreRepository.loadPlaylistItems(new ActionCallback() {
                                                        @Override
                                                        public void onPrimaryAction() {
                                                            ToastHelper.showToast(-7503117201407298501L,
                                                                    Quiz_List.this.progressDialog2.getContext(), 0);
                                                        }

                                                        @Override
                                                        public void onSecondaryAction() {
                                                            ((LinearLayout) Quiz_List.this.progressDialog1.findViewById(R.id.empty))
                                                                    .setVisibility(8);
                                                            Quiz_List.this.testView = (ListView) Quiz_List.this.progressDialog1
                                                                    .findViewById(R.id.test_recycler_view1);
                                                            Quiz_List.this.testView.setAdapter(new PlaylistAdapter(
                                                                    Quiz_List.this.progressDialog1.getContext(),
                                                                    FirestoreRepository.playlistItems));
                                                            ToastHelper.showToast(-7503117063968345029L,
                                                                    Quiz_List.this.progressDialog2.getContext(), 0);
                                                            Quiz_List.this.progressDialog2.dismiss();
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
                                            Quiz_List.this.progressDialog.dismiss();
                                        }
                                    }
                                });
                            }
                            TextView cancelView = (TextView) Quiz_List.this.progressDialog2.findViewById(R.id.annuler);
                            if (cancelView != null) {
                                cancelView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View clickedView) {
                                        Quiz_List.this.progressDialog2.dismiss();
                                    }
                                });
                            }
                            Quiz_List.this.progressDialog2.show();
                        } else {
                            // The message follows the limit: one text for the limit of 10 and
                            // another for the limit of 3.
                            Toast.makeText(Quiz_List.this.progressDialog1.getContext(),
                                    limit != 3 ? DeviceInfo.limitReachedMessage : DeviceInfo.limitReachedMessageAlt, 0)
                                    .show();
                        }
                    }
                });
                ((ImageView) Quiz_List.this.progressDialog1.findViewById(R.id.imageback))
                        .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        // Closing the playlist dialog re-checks membership, so the heart shows
                        // changes made inside the dialog.
                        Quiz_List.this.progressDialog1.dismiss();
                        Quiz_List.this.checkHeart();
                    }
                });
                Quiz_List.this.progressDialog1.show();
            }
        });
        // The grid adapter is sized once, from the question count at this point.
        girdAdapter = new QuestionGridAdapter(this, mQuestionLibraryy.size());
        quesListGV.setAdapter(girdAdapter);
        drawerCloseB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button acts only when the drawer is open at that gravity, the same one
                // right_menu opens.
                if (Quiz_List.this.drawer.isDrawerOpen(8388613)) {
                    Quiz_List.this.drawer.closeDrawer(8388613);
                }
            }
        });
        playpause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with base 1000 and now 61000, pausing stores -60000. Resuming at now
                // 90000 sets base 30000, so the display continues from 1:00.
                if (Quiz_List.this.dr == 0) {
                    Quiz_List.this.timeWhenStopped =
                            Quiz_List.this.simpleChronometer.getBase() - SystemClock.elapsedRealtime();
                    Quiz_List.this.simpleChronometer.stop();
                    Quiz_List.this.playpause.setImageResource(R.drawable.ic_play);
                    Quiz_List.this.dr = 1;
                } else {
                    Quiz_List.this.simpleChronometer.setBase(SystemClock.elapsedRealtime() + Quiz_List.this.timeWhenStopped);
                    Quiz_List.this.simpleChronometer.start();
                    Quiz_List.this.playpause.setImageResource(R.drawable.ic_pause);
                    Quiz_List.this.dr = 0;
                }
            }
        });
        right_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Quiz_List.this.drawer.isDrawerOpen(8388613)) {
                    // notifyDataSetChanged runs before the drawer opens, so the grid redraws from
                    // current data.
                    Quiz_List.this.girdAdapter.notifyDataSetChanged();
                    Quiz_List.this.drawer.openDrawer(8388613);
                }
            }
        });
        markB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping toggles the mark. Unmarking sets status 1 whatever the status was before
                // the mark, so an answered question loses its 2 or 5.
                if (Quiz_List.this.markImage.getVisibility() != 0) {
                    Quiz_List.this.markImage.setVisibility(0);
                    Quiz_List.this.mQuestionLibraryy.get(Quiz_List.this.mQuestionNumber - 1).status = 3;
                    Quiz_List.this.status.set(Quiz_List.this.mQuestionNumber - 1, 3);
                } else {
                    Quiz_List.this.markImage.setVisibility(8);
                    Quiz_List.this.mQuestionLibraryy.get(Quiz_List.this.mQuestionNumber - 1).status = 1;
                    Quiz_List.this.status.set(Quiz_List.this.mQuestionNumber - 1, 1);
                }
            }
        });
        ((TextView) findViewById(R.id.texte_nombre_commentaires)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getToken starts fetching the messaging token when the dialog opens, so a send
                // shortly afterwards can include it.
                Quiz_List.this.getToken();
                Quiz_List.this.customDialog = new Dialog(Quiz_List.this);
                Quiz_List.this.customDialog.setContentView(R.layout.dialog_commentaires);
                Quiz_List.this.customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                EditText commentInput = (EditText) Quiz_List.this.customDialog.findViewById(R.id.editTextCommentaire);
                ImageButton sendButton = (ImageButton) Quiz_List.this.customDialog.findViewById(R.id.buttonCommenter);
                ListView commentsList = (ListView) Quiz_List.this.customDialog.findViewById(R.id.listViewCommentaires);
                ((ImageView) Quiz_List.this.customDialog.findViewById(R.id.btn_back))
                        .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        Quiz_List.this.customDialog.dismiss();
                    }
                });
                // CommentClickListener is an OnClickListener subclass that carries owner; all of
                // the send logic is in this onClick.
                sendButton.setOnClickListener(new CommentClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        long messageId;
                        // Offline and empty text each end in a toast chosen through messageId. A
                        // real send returns before reaching that toast.
                        if (Quiz_List.this.isConnectedToInternet()) {
                            String text = commentInput.getText().toString();
                            if (!text.isEmpty()) {
                                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                Quiz_List.this.getToken();
                                // A top-level comment: parent id null, reply flag false and 0
                                // likes. token is whatever getToken has stored so far, since its
                                // result arrives asynchronously.
                                Commentaire comment = new Commentaire(text, FirestoreRepository.userProfile.name, null,
                                        false, uid, null, 0, Quiz_List.this.token);
                                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                                String module = Quiz_List.this.mQuestionLibraryy.get(Quiz_List.this.mQuestionNumber
                                        - 1).module;
                                String questionId = Quiz_List.this.mQuestionLibraryy.get(Quiz_List.this.mQuestionNumber
                                        - 1).id.toString();
                                CollectionReference comments =
                                        FirestorePaths.queryDocument(-7503119988841073605L, firestore, module, questionId);
                                comments.add(comment).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                    @Override
                                    public void onSuccess(DocumentReference reference) {
                                        // After the add, a null field and the document's own id
                                        // are written into the new comment; the results of that
                                        // update are not used.
                                        String commentId = reference.getId();
                                        reference.update(StringDecoder.decode(-7503119301646306245L), null,
                                                StringDecoder.decode(-7503119387545652165L), commentId)
                                                .addOnSuccessListener(unused -> {})
                                                .addOnFailureListener(exception -> {});
                                        // The input is cleared only after a full read of the
                                        // comments succeeds.
                                        Task<QuerySnapshot> allComments = comments.get();
                                        allComments.addOnSuccessListener(snapshot -> commentInput.setText(""))
                                                .addOnFailureListener(exception -> {});
                                        String currentModule = Quiz_List.this.mQuestionLibraryy
                                                .get(Quiz_List.this.mQuestionNumber - 1).module;
                                        String currentQuestionId = Quiz_List.this.mQuestionLibraryy
                                                .get(Quiz_List.this.mQuestionNumber - 1).id.toString();
                                        CollectionReference countedComments = FirestorePaths.queryDocument(
                                                -7503119434790292421L, FirebaseFirestore.getInstance(), currentModule,
                                                currentQuestionId);
                                        // A one-element array lets the lambda hold the count. The
                                        // label then shows the number of top-level comments until
                                        // the live count listener rewrites it.
                                        int[] count = {0};
                                        countedComments.get().addOnSuccessListener(snapshot -> {
                                            count[0] = snapshot.size();
                                            Quiz_List.this.mettreAJourIcôneCommentairesss(count[0]);
                                        });
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception exception) {}
                                });
                                return;
                            }
                            messageId = -7503120053265583045L;
                        } else {
                            messageId = -7503120216474340293L;
                        }
                        Toast.makeText(Quiz_List.this, StringDecoder.decode(messageId), Toast.LENGTH_SHORT).show();
                    }
                });
                // The live list is started before the dialog is shown, and getCommentsAndSort sets
                // the dismiss listener that detaches it.
                Quiz_List.this.getCommentsAndSort(commentsList);
                Quiz_List.this.customDialog.show();
            }
        });
        ((LinearLayout) findViewById(R.id.commente)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same comment dialog, opened from the commente layout. Its handlers match
                // those of the count label above.
                Quiz_List.this.getToken();
                Quiz_List.this.customDialog = new Dialog(Quiz_List.this);
                Quiz_List.this.customDialog.setContentView(R.layout.dialog_commentaires);
                Quiz_List.this.customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                EditText commentInput = (EditText) Quiz_List.this.customDialog.findViewById(R.id.editTextCommentaire);
                ImageButton sendButton = (ImageButton) Quiz_List.this.customDialog.findViewById(R.id.buttonCommenter);
                ListView commentsList = (ListView) Quiz_List.this.customDialog.findViewById(R.id.listViewCommentaires);
                ((ImageView) Quiz_List.this.customDialog.findViewById(R.id.btn_back))
                        .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        Quiz_List.this.customDialog.dismiss();
                    }
                });
                sendButton.setOnClickListener(new CommentClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        long messageId;
                        if (Quiz_List.this.isConnectedToInternet()) {
                            String text = commentInput.getText().toString();
                            if (!text.isEmpty()) {
                                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                Quiz_List.this.getToken();
                                Commentaire comment = new Commentaire(text, FirestoreRepository.userProfile.name, null,
                                        false, uid, null, 0, Quiz_List.this.token);
                                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                                String module = Quiz_List.this.mQuestionLibraryy.get(Quiz_List.this.mQuestionNumber
                                        - 1).module;
                                String questionId = Quiz_List.this.mQuestionLibraryy.get(Quiz_List.this.mQuestionNumber
                                        - 1).id.toString();
                                CollectionReference comments =
                                        FirestorePaths.queryDocument(-7503121264446360517L, firestore, module, questionId);
                                comments.add(comment).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                    @Override
                                    public void onSuccess(DocumentReference reference) {
                                        String commentId = reference.getId();
                                        reference.update(StringDecoder.decode(-7503120577251593157L), null,
                                                StringDecoder.decode(-7503120663150939077L), commentId)
                                                .addOnSuccessListener(unused -> {})
                                                .addOnFailureListener(exception -> {});
                                        Task<QuerySnapshot> allComments = comments.get();
                                        allComments.addOnSuccessListener(snapshot -> commentInput.setText(""))
                                                .addOnFailureListener(exception -> {});
                                        String currentModule = Quiz_List.this.mQuestionLibraryy
                                                .get(Quiz_List.this.mQuestionNumber - 1).module;
                                        String currentQuestionId = Quiz_List.this.mQuestionLibraryy
                                                .get(Quiz_List.this.mQuestionNumber - 1).id.toString();
                                        CollectionReference countedComments = FirestorePaths.queryDocument(
                                                -7503120710395579333L, FirebaseFirestore.getInstance(), currentModule,
                                                currentQuestionId);
                                        int[] count = {0};
                                        countedComments.get().addOnSuccessListener(snapshot -> {
                                            count[0] = snapshot.size();
                                            Quiz_List.this.mettreAJourIcôneCommentairesss(count[0]);
                                        });
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception exception) {}
                                });
                                return;
                            }
                            messageId = -7503121328870869957L;
                        } else {
                            messageId = -7503121492079627205L;
                        }
                        Toast.makeText(Quiz_List.this, StringDecoder.decode(messageId), Toast.LENGTH_SHORT).show();
                    }
                });
                Quiz_List.this.getCommentsAndSort(commentsList);
                Quiz_List.this.customDialog.show();
            }
        });
        ((LinearLayout) findViewById(R.id.partage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Draws the screen into a bitmap and opens the share choices.
                Quiz_List.this.captureAndShareScreenshot();
            }
        });
        ((LinearLayout) findViewById(R.id.signale)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Quiz_List.this);
                View reportView = Quiz_List.this.getLayoutInflater().inflate(R.layout.radio, null);
                builder.setTitle(StringDecoder.decode(-7503112541367782341L));
                builder.setIcon(R.drawable.doctor);
                Spinner reasonSpinner = (Spinner) reportView.findViewById(R.id.spinner);
                EditText remarkInput = (EditText) reportView.findViewById(R.id.edit_text);
                ArrayList<String> labels = new ArrayList<>();
                labels.add(StringDecoder.decode(-7503112648741964741L));
                labels.add(StringDecoder.decode(-7503112799065820101L));
                labels.add(StringDecoder.decode(-7503112970864511941L));
                labels.add(StringDecoder.decode(-7503113039583988677L));
                labels.add(StringDecoder.decode(-7503113228562549701L));
                labels.add(StringDecoder.decode(-7503113460490783685L));
                labels.add(StringDecoder.decode(-7503113619404573637L));
                // reasons copies the labels before any count is written into them, so it keeps the
                // raw reason keys that the count listeners and updateSignale use.
                ArrayList<String> reasons = new ArrayList<>(labels);
                // Count listeners are attached before the adapter is built. Their updates land in
                // labels, which the adapter below wraps.
                Quiz_List.this.getNombreSignalementss(labels, reasons);
                ArrayAdapter<String> spinnerAdapter =
                        new ArrayAdapter<>(Quiz_List.this, android.R.layout.simple_spinner_item, labels);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
                reasonSpinner.setAdapter(spinnerAdapter);
                builder.setCancelable(false);
                String sendText = StringDecoder.decode(-7503113645174377413L);
                DialogInterface.OnClickListener sendListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        long messageId;
                        if (DeviceInfo.isNetworkConnected(Quiz_List.this)) {
                            // A selection equal, ignoring case, to one decoded text is refused
                            // with a toast; any other reason is sent.
                            if (!reasonSpinner.getSelectedItem().toString()
                                    .equalsIgnoreCase(StringDecoder.decode(-7503111884237786053L))) {
                                // The report goes to the Realtime Database as a pushed Signal
                                // holding the question number and text, a class name built from
                                // id, module, topic and case text, the reason and the remark.
                                DatabaseReference reports = FirebaseDatabase.getInstance().getReference()
                                        .child(StringDecoder.decode(-7503112034561641413L));
                                Quiz_List.this.signal = new Signal();
                                // mQuestionNumber is the 1-based number of the shown question, so
                                // it is stored as is.
                                Quiz_List.this.signal.setNum_Question(String.valueOf(Quiz_List.this.mQuestionNumber));
                                Quiz_List.this.signal.setQuestion(
                                        Quiz_List.this.mQuestionLibraryy.get(Quiz_List.this.mQuestionNumber - 1).question);
                                Quiz_List.this.signal.setClass_name(StringDecoder.decode(-7503112064626412485L)
                                        + Quiz_List.this.mQuestionLibraryy.get(Quiz_List.this.mQuestionNumber - 1).id
                                        + StringDecoder.decode(-7503112103281118149L)
                                        + Quiz_List.this.mQuestionLibraryy.get(Quiz_List.this.mQuestionNumber - 1).module
                                        + StringDecoder.decode(-7503112111871052741L)
                                        + Quiz_List.this.mQuestionLibraryy.get(Quiz_List.this.mQuestionNumber - 1).topic
                                        + StringDecoder.decode(-7503112120460987333L)
                                        + Quiz_List.this.mQuestionLibraryy.get(Quiz_List.this.mQuestionNumber - 1).caseText);
                                Quiz_List.this.signal.setRaison(reasonSpinner.getSelectedItem().toString());
                                Quiz_List.this.signal.setRemarque(remarkInput.getText().toString());
                                reports.push().setValue(Quiz_List.this.signal);
                                // Two Firestore counters are raised: one under a fixed decoded key
                                // and one under the chosen reason.
                                Quiz_List.this.updateSignale(StringDecoder.decode(-7503112129050921925L));
                                // labels may now carry counts, so the selected text is looked up
                                // in labels and its index is mapped into reasons to get the raw
                                // key.
                                int index = labels.indexOf(reasonSpinner.getSelectedItem().toString());
                                Quiz_List.this.updateSignale(reasons.get(index));
                                messageId = -7503112163410660293L;
                            } else {
                                messageId = -7503112197770398661L;
                            }
                        } else {
                            messageId = -7503112330914384837L;
                        }
                        Toast.makeText(Quiz_List.this, StringDecoder.decode(messageId), Toast.LENGTH_SHORT).show();
                    }
                };
                builder.setPositiveButton(sendText, sendListener);
                String cancelText = StringDecoder.decode(-7503113679534115781L);
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.cancel();
                    }
                };
                builder.setNegativeButton(cancelText, cancelListener);
                builder.setView(reportView);
                builder.create().show();
            }
        });
        // dr is 0 on a fresh instance, so the clock starts here unless it has been paused.
        if (dr == 0) {
            simpleChronometer.start();
        } else {
            simpleChronometer.stop();
        }
        if (lastPos == 0) {
            if (testAleatoire == 1) {
                // Fixed seed so the shuffled order is the same when the list is resumed
                Random random = new Random(186429753L);
                Collections.shuffle(mQuestionLibraryy, random);
            }
            // On a fresh start no rows have been removed yet, so updateGroupeView changes nothing.
            // The order is kept for consistency with the other callers.
            updateGroupeView();
            updateQuestion();
            updateScore(mScore);
        } else {
            // The resume dialog cannot be cancelled, so one of the two buttons must set up the
            // first question.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String message = StringDecoder.decode(-7503122041835441093L) + System.lineSeparator()
                    + StringDecoder.decode(-7503122299533478853L);
            builder.setMessage(message);
            builder.setCancelable(false);
            String resumeText = StringDecoder.decode(-7503122467037203397L);
            DialogInterface.OnClickListener resumeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // loadplace restarts the clock and fills myList before the shuffle and the
                    // status restore.
                    Quiz_List.this.loadplace(Quiz_List.this.listId);
                    if (Quiz_List.this.testAleatoire == 1) {
                        // The same seed on a list in the same starting order gives the same
                        // permutation as the earlier session, so the saved statuses line up with
                        // their questions.
                        Random random = new Random(186429753L);
                        Collections.shuffle(Quiz_List.this.mQuestionLibraryy, random);
                    }
                    // myList must hold at least one entry per question or get(index) throws. When
                    // nothing was saved it is null and the statuses stay as they are.
                    if (Quiz_List.this.myList != null) {
                        Quiz_List.this.status.clear();
                        Quiz_List.this.status.addAll(Quiz_List.this.myList);
                        for (int index = 0; index < Quiz_List.this.mQuestionLibraryy.size(); index++) {
                            QuestionItem question = Quiz_List.this.mQuestionLibraryy.get(index);
                            question.status = Quiz_List.this.myList.get(index).intValue();
                            Quiz_List.this.mQuestionLibraryy.set(index, question);
                        }
                    }
                    // Example: lastPos 4 sets mQuestionNumber to 3, and updateQuestion then shows
                    // index 3, numbered as question 4.
                    Quiz_List.this.mQuestionNumber = Quiz_List.this.lastPos - 1;
                    Quiz_List.this.updateGroupeView();
                    Quiz_List.this.updateQuestion();
                    Quiz_List.this.updateScore(Quiz_List.this.mScore);
                }
            };
            builder.setPositiveButton(resumeText, resumeListener);
            String restartText = StringDecoder.decode(-7503122509986876357L);
            DialogInterface.OnClickListener restartListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (Quiz_List.this.testAleatoire == 1) {
                        Random random = new Random(186429753L);
                        Collections.shuffle(Quiz_List.this.mQuestionLibraryy, random);
                    }
                    // Restart resets the stored progress to 1 and the counters to the first
                    // question. The statuses in status and on the questions are left as they are.
                    FirestoreRepository.setUserProgress(Quiz_List.this.listId,
                            StringDecoder.decode(-7503113713893854149L), 1);
                    Quiz_List.this.mQuestionNumber = 0;
                    Quiz_List.this.mQuestion = 1;
                    Quiz_List.this.mScore = 0;
                    Quiz_List.this.updateGroupeView();
                    Quiz_List.this.updateQuestion();
                    Quiz_List.this.updateScore(Quiz_List.this.mScore);
                    dialogInterface.cancel();
                }
            };
            builder.setNegativeButton(restartText, restartListener);
            builder.create().show();
        }
        pen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every swatch dismisses through the dialog field, which is assigned below before
                // the dialog is shown, so it is set before any swatch can be tapped.
                AlertDialog.Builder builder = new AlertDialog.Builder(Quiz_List.this);
                builder.setTitle(StringDecoder.decode(-7503114169160387525L));
                builder.setMessage(StringDecoder.decode(-7503114306599340997L));
                builder.setIcon(R.drawable.ic_pen1);
                View colorsView = Quiz_List.this.getLayoutInflater().inflate(R.layout.color_choices, null);
                colorsView.findViewById(R.id.color_red).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        Quiz_List.this.selectedColor = -65536;
                        Quiz_List.this.dialog.dismiss();
                    }
                });
                colorsView.findViewById(R.id.color_green).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        Quiz_List.this.selectedColor = Color.parseColor(StringDecoder.decode(-7503113851332807621L));
                        Quiz_List.this.dialog.dismiss();
                    }
                });
                colorsView.findViewById(R.id.color_yellow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        Quiz_List.this.selectedColor = Color.parseColor(StringDecoder.decode(-7503113894282480581L));
                        Quiz_List.this.dialog.dismiss();
                    }
                });
                colorsView.findViewById(R.id.color_rose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        Quiz_List.this.selectedColor = Color.parseColor(StringDecoder.decode(-7503113928642218949L));
                        Quiz_List.this.dialog.dismiss();
                    }
                });
                colorsView.findViewById(R.id.color_rose_clair).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        Quiz_List.this.selectedColor = Color.parseColor(StringDecoder.decode(-7503113963001957317L));
                        Quiz_List.this.dialog.dismiss();
                    }
                });
                colorsView.findViewById(R.id.color_blue).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        Quiz_List.this.selectedColor = Color.parseColor(StringDecoder.decode(-7503114005951630277L));
                        Quiz_List.this.dialog.dismiss();
                    }
                });
                colorsView.findViewById(R.id.color_orange).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        Quiz_List.this.selectedColor = Color.parseColor(StringDecoder.decode(-7503114040311368645L));
                        Quiz_List.this.dialog.dismiss();
                    }
                });
                colorsView.findViewById(R.id.color_tartri).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        Quiz_List.this.selectedColor = Color.parseColor(StringDecoder.decode(-7503114083261041605L));
                        Quiz_List.this.dialog.dismiss();
                    }
                });
                colorsView.findViewById(R.id.color_tartri).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        Quiz_List.this.selectedColor = Color.parseColor(StringDecoder.decode(-7503114126210714565L));
                        Quiz_List.this.dialog.dismiss();
                    }
                });
                colorsView.findViewById(R.id.color_sfar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        Quiz_List.this.selectedColor = Color.parseColor(StringDecoder.decode(-7503113774023396293L));
                        Quiz_List.this.dialog.dismiss();
                    }
                });
                colorsView.findViewById(R.id.color_cyan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        Quiz_List.this.selectedColor = -16711681;
                        Quiz_List.this.dialog.dismiss();
                    }
                });
                colorsView.findViewById(R.id.color_white).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        Quiz_List.this.selectedColor = Color.parseColor(StringDecoder.decode(-7503113808383134661L));
                        Quiz_List.this.dialog.dismiss();
                    }
                });
                builder.setView(colorsView);
                Quiz_List.this.dialog = builder.create();
                Quiz_List.this.dialog.show();
            }
        });
        mQuestionView.setTextIsSelectable(true);
        // Highlights the word under the touch point with the selected pen color
        mQuestionView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The touch point maps to a character offset. The word around it runs from just
                // after the last separator before the offset up to the next separator at or after
                // it.
                int x = (int) event.getX();
                int y = (int) event.getY();
                Layout layout = Quiz_List.this.mQuestionView.getLayout();
                int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                String text = Quiz_List.this.mQuestionView.getText().toString();
                // A -1 from lastIndexOf becomes 0, so the first word starts at the beginning of
                // the text.
                int start = text.lastIndexOf(StringDecoder.decode(-7503114521347705797L), offset) + 1;
                int end = text.indexOf(StringDecoder.decode(-7503114529937640389L), offset);
                // The SpannableString copies the spans already on the text, so earlier highlights
                // stay until updateQuestion sets new text.
                SpannableString highlighted = new SpannableString(Quiz_List.this.mQuestionView.getText());
                // Example: separators at 4 and 9 with offset 6 give start 5 and end 9, so
                // characters 5 to 8 are highlighted. With no separator after the offset, end is
                // -1; after the swap start is -1 and nothing is highlighted.
                if (start > end) {
                    int swap = start;
                    start = end;
                    end = swap;
                }
                if (start >= 0 && end < text.length()) {
                    highlighted.setSpan(new BackgroundColorSpan(Quiz_List.this.selectedColor), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                Quiz_List.this.mQuestionView.setText(highlighted);
                // Returning true consumes every touch, so the view's own handling does not receive
                // it, and each event of a gesture applies the highlight again.
                return true;
            }
        });
    }

    @Override
    public void onLikeClick(String commentId, int likes) {
        // Writes likes + 1 for the comment under the shown question. Once the write lands, the
        // live comment listener rebuilds the adapter from the stored value.
        onLikeComment(commentId, mQuestionLibraryy.get(mQuestionNumber - 1).module,
                mQuestionLibraryy.get(mQuestionNumber - 1).id.toString(), likes);
        BaseAdapter commentsAdapter = this.adapter;
        // The notify only redraws the current rows; the new count comes back through the listener.
        if (commentsAdapter != null) {
            commentsAdapter.notifyDataSetChanged();
        }
    }

    public void onNext(View view) {
        // Example: with 10 questions and question 10 shown, mQuestionNumber is 10, so only the
        // status is raised and the end toast shown. Statuses other than 0 are kept in both
        // branches.
        int questionNumber = this.mQuestionNumber;
        int size = mQuestionLibraryy.size();
        Integer viewed = 1;
        if (questionNumber < size) {
            if (mQuestionLibraryy.get(this.mQuestionNumber - 1).status == 0) {
                mQuestionLibraryy.get(this.mQuestionNumber - 1).status = 1;
                status.set(this.mQuestionNumber - 1, viewed);
            }
            // The rows are restored before updateQuestion fills the next question, the order every
            // navigation path uses.
            updateGroupeView();
            updateQuestion();
        } else {
            if (mQuestionLibraryy.get(this.mQuestionNumber - 1).status == 0) {
                mQuestionLibraryy.get(this.mQuestionNumber - 1).status = 1;
                status.set(this.mQuestionNumber - 1, viewed);
            }
            Toast.makeText(this, StringDecoder.decode(-7503123983160658885L), Toast.LENGTH_SHORT).show();
        }
    }

    public void updateQuestion() {
        // Past the last question, the end state is set instead of indexing out of range.
        if (mQuestionNumber < mQuestionLibraryy.size()) {
            // The mark image follows status 3 of the question about to be shown.
            if (mQuestionLibraryy.get(mQuestionNumber).status == 3) {
                markImage.setVisibility(0);
            } else {
                markImage.setVisibility(8);
            }
            submit.setText(StringDecoder.decode(-7503122561526483909L));
            // Each answer line gets its color through applyLayoutColor before onOk may recolor
            // some of them after a submission.
            LayoutColorSetter.applyLayoutColor(-7503122595886222277L, mLine1);
            LayoutColorSetter.applyLayoutColor(-7503122638835895237L, mLine2);
            LayoutColorSetter.applyLayoutColor(-7503122681785568197L, mLine3);
            LayoutColorSetter.applyLayoutColor(-7503122724735241157L, mLine4);
            LayoutColorSetter.applyLayoutColor(-7503122767684914117L, mLine5);
            LayoutColorSetter.applyLayoutColor(-7503122810634587077L, mLine6);
            LayoutColorSetter.applyLayoutColor(-7503122853584260037L, mLine7);
            LayoutColorSetter.applyLayoutColor(-7503122896533932997L, mLine8);
            LayoutColorSetter.applyLayoutColor(-7503122939483605957L, mLine9);
            LayoutColorSetter.applyLayoutColor(-7503122982433278917L, mLine10);
            LayoutColorSetter.applyLayoutColor(-7503123025382951877L, mLine11);
            LayoutColorSetter.applyLayoutColor(-7503123068332624837L, mLine12);
            // The report-card listener moves to the question about to be shown.
            signaleListner(mQuestionLibraryy.get(mQuestionNumber).module, mQuestionLibraryy.get(mQuestionNumber).id);
            checkHeart();
            mModule.setText(mQuestionLibraryy.get(mQuestionNumber).module);
            // Both case text and question text go through the same decoded replaceAll before being
            // shown.
            mCasView.setText(mQuestionLibraryy.get(mQuestionNumber).caseText
                    .replaceAll(StringDecoder.decode(-7503123111282297797L), StringDecoder.decode(-7503123128462166981L)));
            // The label number is mQuestionNumber + 1 because the increment happens later in this
            // method: index 0 is shown as 1.
            mQuestionView.setText(mQuestionNumber + 1 + StringDecoder.decode(-7503123137052101573L)
                    + mQuestionLibraryy.get(mQuestionNumber).question
                    .replaceAll(StringDecoder.decode(-7503123149937003461L), StringDecoder.decode(-7503123167116872645L)));
            // Questions with a statement image get it in linTest, with the same pan and zoom as
            // the result image. Otherwise linTest is emptied so the previous image goes away.
            if (mQuestionLibraryy.get(mQuestionNumber).statementImagePath != null) {
                LinearLayout layout = (LinearLayout) findViewById(R.id.linTest);
                layout.removeAllViews();
                ImageView statementImage = new ImageView(this);
                mEnoncePath = mQuestionLibraryy.get(mQuestionNumber).statementImagePath;
                Glide.with(this).load(mEnoncePath).into(statementImage);
                statementImage.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                statementImage.setAdjustViewBounds(true);
                statementImage.setScaleType(ImageView.ScaleType.MATRIX);
                onShowImage(statementImage);
                layout.addView(statementImage);
            } else {
                ((LinearLayout) findViewById(R.id.linTest)).removeAllViews();
            }
            mButtonChoice1.setText(mQuestionLibraryy.get(mQuestionNumber).choice1);
            mButtonChoice2.setText(mQuestionLibraryy.get(mQuestionNumber).choice2);
            mButtonChoice3.setText(mQuestionLibraryy.get(mQuestionNumber).choice3);
            mButtonChoice4.setText(mQuestionLibraryy.get(mQuestionNumber).choice4);
            // When choice5 is missing or equals one decoded text, the checkbox gets visibility 4
            // and keeps its row. Choices 6 to 12 have their rows removed instead.
            if (mQuestionLibraryy.get(mQuestionNumber).choice5 == null
                    || mQuestionLibraryy.get(mQuestionNumber).choice5.equals(StringDecoder.decode(-7503123175706807237L))) {
                mButtonChoice5.setVisibility(4);
            } else {
                mButtonChoice5.setVisibility(0);
                mButtonChoice5.setText(mQuestionLibraryy.get(mQuestionNumber).choice5);
            }
            // A missing choice removes its row and sets its mb flag. updateGroupeView must run
            // before the next call, or the row stays detached even for a question that has that
            // choice.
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
            }
            if (mQuestionLibraryy.get(mQuestionNumber).choice8 == null) {
                mb8 = 1;
                mRadioGroup.removeView(mL8);
            } else {
                mButtonChoice8.setText(mQuestionLibraryy.get(mQuestionNumber).choice8);
            }
            if (mQuestionLibraryy.get(mQuestionNumber).choice9 == null) {
                mRadioGroup.removeView(mL9);
                mb9 = 1;
            } else {
                mButtonChoice9.setText(mQuestionLibraryy.get(mQuestionNumber).choice9);
            }
            if (mQuestionLibraryy.get(mQuestionNumber).choice10 == null) {
                mRadioGroup.removeView(mL10);
                mb10 = 1;
            } else {
                mButtonChoice10.setText(mQuestionLibraryy.get(mQuestionNumber).choice10);
            }
            if (mQuestionLibraryy.get(mQuestionNumber).choice11 == null) {
                mRadioGroup.removeView(mL11);
                mb11 = 1;
            } else {
                mButtonChoice11.setText(mQuestionLibraryy.get(mQuestionNumber).choice11);
            }
            if (mQuestionLibraryy.get(mQuestionNumber).choice12 == null) {
                mRadioGroup.removeView(mL12);
                mb12 = 1;
            } else {
                mButtonChoice12.setText(mQuestionLibraryy.get(mQuestionNumber).choice12);
            }
            // answers must split into at least four parts or the reads below throw; the parts
            // after the fourth are optional.
            String[] answers = mQuestionLibraryy.get(mQuestionNumber).answers.split(StringDecoder.decode(-7503123180001774533L));
            // The explanation starts from a decoded text and gets one decoded piece appended for
            // each token that equals a decoded marker.
            String explanation = StringDecoder.decode(-7503123188591709125L);
            if ((mAnswer = answers[0]).equals(StringDecoder.decode(-7503123283080989637L))) {
                explanation = StringAppender.appendAndGet(-7503123304555826117L, new StringBuilder().append(explanation));
            }
            if ((mAnswer2 = answers[1]).equals(StringDecoder.decode(-7503123313145760709L))) {
                explanation = StringAppender.appendAndGet(-7503123334620597189L, new StringBuilder().append(explanation));
            }
            if ((mAnswer3 = answers[2]).equals(StringDecoder.decode(-7503123343210531781L))) {
                explanation = StringAppender.appendAndGet(-7503123364685368261L, new StringBuilder().append(explanation));
            }
            if ((mAnswer4 = answers[3]).equals(StringDecoder.decode(-7503123373275302853L))) {
                explanation = StringAppender.appendAndGet(-7503123394750139333L, new StringBuilder().append(explanation));
            }
            // All twelve flags are cleared before the optional answers are examined, so a 1 left
            // from an earlier question cannot count.
            a = b = c = d = e = f = g = h = i = j = k = l = 0;
            // Answers that the question doesn't have count as already correct
            if (answers.length > 4) {
                if ((mAnswer5 = answers[4]).equals(StringDecoder.decode(-7503123403340073925L))) {
                    explanation = StringAppender.appendAndGet(-7503123424814910405L, new StringBuilder().append(explanation));
                }
            } else {
                e = 1;
            }
            if (answers.length > 5) {
                if ((mAnswer6 = answers[5]).equals(StringDecoder.decode(-7503123433404844997L))) {
                    explanation = StringAppender.appendAndGet(-7503123454879681477L, new StringBuilder().append(explanation));
                }
            } else {
                f = 1;
            }
            if (answers.length > 6) {
                if ((mAnswer7 = answers[6]).equals(StringDecoder.decode(-7503123463469616069L))) {
                    explanation = StringAppender.appendAndGet(-7503123484944452549L, new StringBuilder().append(explanation));
                }
            } else {
                g = 1;
            }
            if (answers.length > 7) {
                if ((mAnswer8 = answers[7]).equals(StringDecoder.decode(-7503123493534387141L))) {
                    explanation = StringAppender.appendAndGet(-7503123515009223621L, new StringBuilder().append(explanation));
                }
            } else {
                h = 1;
            }
            if (answers.length > 8) {
                if ((mAnswer9 = answers[8]).equals(StringDecoder.decode(-7503123523599158213L))) {
                    explanation = StringAppender.appendAndGet(-7503123545073994693L, new StringBuilder().append(explanation));
                }
            } else {
                i = 1;
            }
            if (answers.length > 9) {
                if ((mAnswer10 = answers[9]).equals(StringDecoder.decode(-7503123553663929285L))) {
                    explanation = StringAppender.appendAndGet(-7503123575138765765L, new StringBuilder().append(explanation));
                }
            } else {
                j = 1;
            }
            if (answers.length > 10) {
                if ((mAnswer11 = answers[10]).equals(StringDecoder.decode(-7503123583728700357L))) {
                    explanation = StringAppender.appendAndGet(-7503123605203536837L, new StringBuilder().append(explanation));
                }
            } else {
                k = 1;
            }
            if (answers.length > 11) {
                if ((mAnswer12 = answers[11]).equals(StringDecoder.decode(-7503123613793471429L))) {
                    explanation = StringAppender.appendAndGet(-7503123635268307909L, new StringBuilder().append(explanation));
                }
            } else {
                l = 1;
            }
            // The question's comment is appended after a decoded separator, with the same kind of
            // replaceAll as the other texts; without a comment only the explanation is shown.
            if (mQuestionLibraryy.get(mQuestionNumber).comment != null) {
                mComentair = new StringBuilder().append(explanation).append(StringDecoder.decode(-7503123643858242501L))
                        .append(mQuestionLibraryy.get(mQuestionNumber).comment
                        .replaceAll(StringDecoder.decode(-7503123652448177093L), StringDecoder.decode(-7503123669628046277L)))
                        .toString();
            } else {
                mComentair = explanation;
            }
            // The paths are set to null when missing, so the video button and result image always
            // follow the shown question rather than an earlier one.
            if (mQuestionLibraryy.get(mQuestionNumber).videoPath != null) {
                mVedioPath = mQuestionLibraryy.get(mQuestionNumber).videoPath;
            } else {
                mVedioPath = null;
            }
            if (mQuestionLibraryy.get(mQuestionNumber).imagePath != null) {
                mImagePath = mQuestionLibraryy.get(mQuestionNumber).imagePath;
            } else {
                mImagePath = null;
            }
            // The shown question's module and id go into CheckedState and into the statics
            // keyModule and key, which the comment count, ratings, rating dialog and heart check
            // read.
            CheckedState.savedValue = keyModule = mQuestionLibraryy.get(mQuestionNumber).module;
            CheckedState.pendingValue = key = mQuestionLibraryy.get(mQuestionNumber).id;
            // This call builds its path from keyModule and key, so it has to come after they are
            // set above.
            chargerEtAfficherCommentairesExistant0052();
            FirestoreRepository.loadRatings(keyModule, key, ratingBarr, average_rating);
            // Progress is stored as the 1-based number of the shown question, taken before the
            // increment.
            FirestoreRepository.setUserProgress(listId, StringDecoder.decode(-7503123678217980869L), mQuestionNumber + 1);
            // After this the shown question is at mQuestionNumber - 1, which is what the rest of
            // the class reads.
            mQuestionNumber++;
            mQuestion++;
            // All twelve boxes are unchecked so the new question starts with no selection.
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
            String date = DateFormatUtil.formatNow(
                    new SimpleDateFormat(StringDecoder.decode(-7503123738347523013L), Locale.getDefault()));
            // After the increment, index mQuestionNumber is the question after the shown one. The
            // module and topic counters are raised for it only when it exists.
            if (mQuestionNumber < mQuestionLibraryy.size()) {
                PreferenceStore.incrementCounter(this, date, mQuestionLibraryy.get(mQuestionNumber).module, true);
                CounterPrefs.recordVisit(this, date, mQuestionLibraryy.get(mQuestionNumber).topic, true);
            }
        } else {
            // Past the end, submit gets its end label and the clock stops.
            submit.setText(StringDecoder.decode(-7503123785592163269L));
            simpleChronometer.stop();
        }
    }

    /**
     * mQuestionLibraryy and status are the lists TestListAdapter's statics refer to after
     * construction, not copies. Shuffling or editing them here changes those shared lists.
     */
    public Quiz_List() {
        // The TestListAdapter instances are not kept; only its static lists are read after each
        // construction.
        new TestListAdapter();
        mQuestionLibraryy = TestListAdapter.pendingTests;
        new TestListAdapter();
        status = TestListAdapter.selectedIds;
        // mQuestion starts at 1 and mQuestionNumber at 0, so the first updateQuestion shows index
        // 0. selectedColor starts at the value the red swatch sets.
        l = 0;
        mb12 = 0;
        mScore = 0;
        mQuestion = 1;
        mQuestionNumber = 0;
        listCount = 0;
        dr = 0;
        timeWhenStopped = 0L;
        selectedColor = -65536;
    }

    public static void NewUpdateRating(String questionKey, String ratingKey, double rating,
            OnSuccessListener<Void> onSuccess, OnFailureListener onFailure) {
        if (g_store == null) {
            g_store = FirebaseFirestore.getInstance();
        }
        // There is one rating document per questionKey, which the callers pass as keyModule; the
        // entry for each question inside it is keyed by ratingKey.
        DocumentReference ratings = DocumentRefs.document(-7503130459971341253L, g_store, questionKey);
        // This first get only checks that the document can be read. Its contents are not used,
        // because the transaction reads the document again.
        ratings.get().addOnCompleteListener(task -> handleRatingResult(ratingKey, rating, ratings, onSuccess, onFailure, task));
    }

    /**
     * Completion of NewUpdateRating's read of the rating document ratings.
     */
    public static void handleRatingResult(String ratingKey, double rating, DocumentReference ratings,
            OnSuccessListener onSuccess, OnFailureListener onFailure, Task<DocumentSnapshot> task) {
        // Because the read happens inside the transaction, the count and sum are computed from the
        // stored values at commit time.
        if (task.isSuccessful()) {
            // Read, counted and written in one transaction: if another rating lands in between,
            // Firestore runs this again on the fresh document.
            g_store.runTransaction(new Transaction.Function<Void>() {
                @Override
                public Void apply(Transaction transaction) throws FirebaseFirestoreException {
            // An existing document gets its nested entry updated in place or a new one added. A
            // missing document starts with only this question's entry.
            DocumentSnapshot result = transaction.get(ratings);
            Map<String, Object> data = new HashMap<>();
            if (result != null && result.exists()) {
                data = result.getData();
                if (data.containsKey(ratingKey)) {
                    // updateQuestionRating changes the nested map that data holds, so the set
                    // below writes the change without another put.
                    updateQuestionRating((Map<String, Object>) data.get(ratingKey), rating);
                } else {
                    data.put(ratingKey, createQuestionRating(rating));
                }
            } else {
                data.put(ratingKey, createQuestionRating(rating));
            }
            // set without merge replaces the whole document with data, which holds every other
            // question's entry as it was read.
            transaction.set(ratings, data);
            return null;
                }
            }).addOnSuccessListener(onSuccess).addOnFailureListener(onFailure);
        } else {
            // A failed first read reports its exception to onFailure, and no transaction runs.
            onFailure.onFailure(task.getException());
        }
    }

    public final void addNotification(String userId, String title, String message, String module, String questionId) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // The last field starts as null; logAddNotification fills it with the generated id after
        // the add.
        NotificationModel model = new NotificationModel(title, message, module, questionId, null);
        DocumentRefs.document(-7503129588092980165L, firestore, userId)
                .collection(StringDecoder.decode(-7503129613862783941L)).add(model)
                .addOnSuccessListener(reference -> logAddNotification(firestore, userId, reference))
                .addOnFailureListener(Quiz_List::handleAddNotificationError);
    }

    /**
     * Success of addNotification's add: writes the generated id into the notification.
     */
    public static void logAddNotification(FirebaseFirestore firestore, String userId, DocumentReference reference) {
        String notificationId = reference.getId();
        Log.v(StringDecoder.decode(-7503133784276028357L), StringDecoder.decode(-7503133797160930245L));
        // Second write: the document's generated id is stored in one of its own fields. Log.v
        // above runs before that write has finished.
        firestore.collection(StringDecoder.decode(-7503133814340799429L)).document(userId)
                .collection(StringDecoder.decode(-7503133840110603205L)).document(notificationId)
                .update(StringDecoder.decode(-7503133900240145349L), notificationId)
                .addOnSuccessListener(Quiz_List::onNotificationAdded).addOnFailureListener(Quiz_List::onNotificationError);
    }

    /**
     * Empty callbacks: the success and failure of the notification writes are not acted on.
     */
    public static void onNotificationAdded(Void unused) {}

    public static void onNotificationError(Exception exception) {}

    public static void handleAddNotificationError(Exception exception) {}

    /**
     * Depth-first: each reply is followed straight away by its own replies. Example: root A, B
     * replying to A, root C and D replying to B, in date order, give A, B, D, C.
     */
    private void addRepliesToSortedComments(String parentId, List<Commentaire> comments, List<Commentaire> sorted) {
        for (Commentaire commentaire : comments) {
            // A null parentId never matches, so top-level comments are never picked up as replies
            // here.
            if (parentId != null && parentId.equals(commentaire.getCommentaireParentId())) {
                sorted.add(commentaire);
                addRepliesToSortedComments(commentaire.getCommenteID(), comments, sorted);
            }
        }
    }

    private void captureAndShareScreenshot() {
        View content = getWindow().getDecorView().findViewById(android.R.id.content);
        // The content view gets a solid background and its layer type changed before drawing, so
        // the bitmap is not transparent behind the views.
        content.setBackgroundColor(-1);
        content.setLayerType(2, null);
        // createBitmap throws when width or height is 0, so the content view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        // Saved as JPEG at quality 90 and then offered for sharing.
        saveBitmapAndShare(bitmap, Bitmap.CompressFormat.JPEG, 90);
    }

    final void chargerEtAfficherCommentairesExistant0052() {
        TextView countView = (TextView) findViewById(R.id.texte_nombre_commentaires);
        // A placeholder is shown until the listener below reports counts.
        countView.setText(StringDecoder.decode(-7503129046927100869L));
        CollectionReference comments = FirebaseFirestore.getInstance()
                .collection(StringDecoder.decode(-7503129111351610309L)).document(keyModule).collection(key);
        // Only one count listener is kept; the old one is removed before the new one is attached.
        if (commentCountRegistration != null) {
            commentCountRegistration.remove();
        }
        commentCountRegistration = comments.orderBy(StringDecoder.decode(-7503129175776119749L), Query.Direction.ASCENDING)
                .addSnapshotListener((snapshot, error) -> {
                    // A listener error shows a toast and leaves the label as it was.
                    if (error != null) {
                        Toast.makeText(this, StringDecoder.decode(-7503134050564000709L), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A fresh list per event, so the reply batches from this event add to this
                    // event's list only.
                    ArrayList<Commentaire> list = new ArrayList<>();
                    for (QueryDocumentSnapshot document : snapshot) {
                        list.add(document.toObject(Commentaire.class));
                        // Each top-level comment's replies are fetched once, and each batch goes
                        // to showCommentCount. Example: three comments with 0, 2 and 1 replies
                        // finish at a label of 6 plus the decoded suffix.
                        comments.document(document.getId()).collection(StringDecoder.decode(-7503134226657659845L))
                                .orderBy(StringDecoder.decode(-7503134261017398213L), Query.Direction.ASCENDING).get()
                                .addOnSuccessListener(replies -> showCommentCount(this, list, countView, replies));
                    }
                });
    }

    /**
     * A batch of replies for chargerEtAfficherCommentairesExistant0052: adds them, re-sorts and
     * rewrites the count label.
     */
    public static void showCommentCount(Quiz_List quizList, List<Commentaire> list, TextView countView,
            QuerySnapshot replies) {
        for (QueryDocumentSnapshot reply : replies) {
            list.add(reply.toObject(Commentaire.class));
        }
        // The whole list is re-sorted by date on every batch; getDate must be non-null for every
        // entry.
        Collections.sort(list, Quiz_List::compareCommentDates);
        String countText;
        if (list.isEmpty()) {
            countText = StringDecoder.decode(-7503134282492234693L);
        } else {
            // A new adapter over the merged list replaces quizList.adapter, the field onLikeClick
            // notifies.
            quizList.adapter = new CommentaireAdapter(quizList, list);
            countText = list.size() + StringDecoder.decode(-7503134346916744133L);
        }
        // Each batch overwrites the label, so the final text comes from the last batch to arrive.
        countView.setText(countText);
    }

    public static int compareCommentDates(Commentaire first, Commentaire second) {
        // Ascending by date, the same order sortComments uses; a null date throws.
        return first.getDate().compareTo(second.getDate());
    }

    final void chargerEtAfficherCommentairesExistant0053(String module, String questionId) {
        ((TextView) findViewById(R.id.texte_nombre_commentaires)).setText(StringDecoder.decode(-7503129197250956229L));
        CollectionReference comments =
                FirestorePaths.queryDocument(-7503129261675465669L, FirebaseFirestore.getInstance(), module, questionId);
        comments.orderBy(StringDecoder.decode(-7503129326099975109L), Query.Direction.ASCENDING).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot snapshot) {
                ArrayList<Commentaire> list = new ArrayList<>();
                for (QueryDocumentSnapshot document : snapshot) {
                    list.add(document.toObject(Commentaire.class));
                    comments.document(document.getId()).collection(StringDecoder.decode(-7503116810565274565L))
                            .orderBy(StringDecoder.decode(-7503116844925012933L), Query.Direction.ASCENDING).get()
                            .addOnSuccessListener(replies -> {
                                for (QueryDocumentSnapshot reply : replies) {
                                    list.add(reply.toObject(Commentaire.class));
                                }
                                mettreAJourIcôneCommentairesss(list.size());
                            });
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Toast.makeText(Quiz_List.this, StringDecoder.decode(-7503116445493054405L), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void checkHeart() {
        // onPrimaryAction does nothing, so the heart keeps its current look when loading does not
        // reach onSecondaryAction.
        FirestoreRepository.loadPlaylistItems(new ActionCallback() {
            @Override
            public void onPrimaryAction() {}

            @Override
            public void onSecondaryAction() {
                boolean inPlayList = false;
                for (modelPlayList1 playList : FirestoreRepository.playlistItems) {
                    Map<Integer, String> myMap = playList.getMyMap();
                    // A question is in a playlist when the playlist's map has key Quiz_List.key
                    // with a value equal to Quiz_List.keyModule. The first match ends the search.
                    if (myMap != null && myMap.containsKey(Quiz_List.key)
                            && myMap.get(Quiz_List.key).equals(Quiz_List.keyModule)) {
                        inPlayList = true;
                        break;
                    }
                }
                int colorRes;
                if (inPlayList) {
                    Quiz_List.this.heart.setImageResource(R.drawable.ic_favorite);
                    colorRes = R.color.ver;
                } else {
                    Quiz_List.this.heart.setImageResource(R.drawable.ic_heart);
                    colorRes = R.color.white_with_alpha;
                }
                // The heart image and its tint both change, so the icon and its color follow
                // membership.
                int color = ContextCompat.getColor(Quiz_List.this, colorRes);
                Quiz_List.this.heart.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        });
    }

    private static Map<String, Object> createQuestionRating(double rating) {
        HashMap<String, Object> map = new HashMap<>();
        Integer one = 1;
        Integer zero = 0;
        long averageKey;
        // The same thresholds as updateQuestionRating. The helpers write a count of 1 and a 1 for
        // exactly one of the five bucket slots, which moves one slot along each time the rating
        // drops past a threshold. Example: 3.0 fills the third slot.
        if (rating >= 4.5) {
            MapRatingFiller.putRatingAndCounts(rating, map, MapIntPutter.putIntAndGet(-7503131340439636933L, map, one, -7503131387684277189L),
                    -7503131426338982853L, one, -7503131490763492293L, zero);
            KeyedCounts.putCounts(-7503131555188001733L, map, zero, -7503131623907478469L, zero, -7503131684037020613L,
                    zero);
            averageKey = -7503131739871595461L;
        } else if (rating >= 3.5) {
            MapRatingFiller.putRatingAndCounts(rating, map, MapIntPutter.putIntAndGet(-7503131782821268421L, map, one, -7503131830065908677L),
                    -7503131868720614341L, zero, -7503131933145123781L, one);
            KeyedCounts.putCounts(-7503131997569633221L, map, zero, -7503132066289109957L, zero, -7503132126418652101L,
                    zero);
            averageKey = -7503132182253226949L;
        } else if (rating >= 2.5) {
            MapRatingFiller.putRatingAndCounts(rating, map, MapIntPutter.putIntAndGet(-7503132225202899909L, map, one, -7503132272447540165L),
                    -7503132311102245829L, zero, -7503132375526755269L, zero);
            KeyedCounts.putCounts(-7503132439951264709L, map, one, -7503132508670741445L, zero, -7503132568800283589L,
                    zero);
            averageKey = -7503132624634858437L;
        } else if (rating >= 1.5) {
            MapRatingFiller.putRatingAndCounts(rating, map, MapIntPutter.putIntAndGet(-7503132667584531397L, map, one, -7503132714829171653L),
                    -7503132753483877317L, zero, -7503132817908386757L, zero);
            KeyedCounts.putCounts(-7503132882332896197L, map, zero, -7503132951052372933L, one, -7503133011181915077L,
                    zero);
            averageKey = -7503133067016489925L;
        } else {
            // Ratings below 0.5, including NaN, fail the test and return an empty map.
            if (!(rating >= 0.5)) {
                return map;
            }
            MapRatingFiller.putRatingAndCounts(rating, map, MapIntPutter.putIntAndGet(-7503133109966162885L, map, one, -7503133157210803141L),
                    -7503133195865508805L, zero, -7503133260290018245L, zero);
            KeyedCounts.putCounts(-7503133324714527685L, map, zero, -7503133393434004421L, zero, -7503133453563546565L,
                    one);
            averageKey = -7503133509398121413L;
        }
        // With a single rating, the average stored is the rating itself.
        map.put(StringDecoder.decode(averageKey), rating);
        return map;
    }

    final void deleteCommentAndReplies(String commentId, String parentId, String module, String questionId,
            String expectedParentId) {
        // The comment is deleted first; its replies are only looked up after that delete succeeds.
        CollectionReference comments =
                FirestorePaths.queryDocument(-7503129437769124805L, FirebaseFirestore.getInstance(), module, questionId);
        comments.document(commentId).delete()
                .addOnSuccessListener(unused -> deleteReplyAfterCheck(parentId, expectedParentId, comments, commentId, unused))
                .addOnFailureListener(Quiz_List::handleDeleteCommentError);
    }

    /**
     * After the comment is deleted: its direct replies are looked up and deleted when parentId is
     * null or equals expectedParentId.
     */
    public static void deleteReplyAfterCheck(String parentId, String expectedParentId, CollectionReference comments,
            String commentId, Void unused) {
        // The delete listener passes the same value as parentId and expectedParentId, so for those
        // calls the check holds and replies are looked up for every deleted comment.
        if (parentId == null || parentId.equals(expectedParentId)) {
            // Only direct replies are found, meaning documents whose decoded parent field equals
            // commentId; replies to those replies are not touched.
            comments.whereEqualTo(StringDecoder.decode(-7503133964664654789L), commentId).get()
                    .addOnSuccessListener(replies -> deleteAllReplies(comments, replies))
                    .addOnFailureListener(Quiz_List::handleDeleteRepliesError);
        }
    }

    public static void deleteAllReplies(CollectionReference comments, QuerySnapshot replies) {
        // Each reply is deleted in its own request, so a failure part way leaves some replies in
        // place.
        for (QueryDocumentSnapshot reply : replies) {
            comments.document(reply.getId()).delete().addOnSuccessListener(Quiz_List::onDeleteCommentDone)
                    .addOnFailureListener(Quiz_List::onCommentCleanupError);
        }
    }

    /**
     * Empty callbacks: the outcomes of the comment and reply deletes are not acted on.
     */
    public static void onDeleteCommentDone(Void unused) {}

    public static void onCommentCleanupError(Exception exception) {}

    public static void handleDeleteRepliesError(Exception exception) {}

    public static void handleDeleteCommentError(Exception exception) {}

    private void getToken() {
        // Asynchronous: token keeps its previous value until the task completes, and a failed or
        // null result leaves it unchanged.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    Quiz_List.this.token = task.getResult();
                }
            }
        });
    }

    private boolean isConnectedToInternet() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(StringDecoder.decode(-7503133621067271109L)))
                .getActiveNetworkInfo();
        // A null active network means no connection, and any existing network must also report
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    final void mettreAJourIcôneCommentairesss(int count) {
        // Writes the count followed by a decoded suffix into the same label the listeners update.
        String countText = String.valueOf(count);
        ((TextView) findViewById(R.id.texte_nombre_commentaires))
                .setText(new StringBuilder().append(countText).append(StringDecoder.decode(-7503128827883768773L))
                        .toString());
    }

    private void onLikeComment(String commentId, String module, String questionId, int likes) {
        // Writes likes + 1, computed from the count the adapter passed in, to the comment document
        // under module and questionId.
        FirebaseFirestore.getInstance().collection(StringDecoder.decode(-7503129347574811589L)).document(module)
                .collection(questionId).document(commentId)
                .update(StringDecoder.decode(-7503129411999321029L), likes + 1)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {}
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {}
        });
    }

    private void onOk() {
        // Reveals the expected answers: each line whose token equals a decoded marker gets a color
        // through applyLayoutColor. The null checks cover tokens that were never assigned.
        String mAnswer = this.mAnswer;
        if (mAnswer != null && mAnswer.equals(StringDecoder.decode(-7503128059084622789L))) {
            LayoutColorSetter.applyLayoutColor(-7503128080559459269L, mLine1);
        }
        String mAnswer2 = this.mAnswer2;
        if (mAnswer2 != null && mAnswer2.equals(StringDecoder.decode(-7503128114919197637L))) {
            LayoutColorSetter.applyLayoutColor(-7503128136394034117L, mLine2);
        }
        String mAnswer3 = this.mAnswer3;
        if (mAnswer3 != null && mAnswer3.equals(StringDecoder.decode(-7503128170753772485L))) {
            LayoutColorSetter.applyLayoutColor(-7503128192228608965L, mLine3);
        }
        String mAnswer4 = this.mAnswer4;
        if (mAnswer4 != null && mAnswer4.equals(StringDecoder.decode(-7503128226588347333L))) {
            LayoutColorSetter.applyLayoutColor(-7503128248063183813L, mLine4);
        }
        String mAnswer5 = this.mAnswer5;
        if (mAnswer5 != null && mAnswer5.equals(StringDecoder.decode(-7503128282422922181L))) {
            LayoutColorSetter.applyLayoutColor(-7503128303897758661L, mLine5);
        }
        String mAnswer6 = this.mAnswer6;
        if (mAnswer6 != null && mAnswer6.equals(StringDecoder.decode(-7503128338257497029L))) {
            LayoutColorSetter.applyLayoutColor(-7503128359732333509L, mLine6);
        }
        String mAnswer7 = this.mAnswer7;
        if (mAnswer7 != null && mAnswer7.equals(StringDecoder.decode(-7503128394092071877L))) {
            LayoutColorSetter.applyLayoutColor(-7503128415566908357L, mLine7);
        }
        String mAnswer8 = this.mAnswer8;
        if (mAnswer8 != null && mAnswer8.equals(StringDecoder.decode(-7503128449926646725L))) {
            LayoutColorSetter.applyLayoutColor(-7503128471401483205L, mLine8);
        }
        String mAnswer9 = this.mAnswer9;
        if (mAnswer9 != null && mAnswer9.equals(StringDecoder.decode(-7503128505761221573L))) {
            LayoutColorSetter.applyLayoutColor(-7503128527236058053L, mLine9);
        }
        String mAnswer10 = this.mAnswer10;
        if (mAnswer10 != null && mAnswer10.equals(StringDecoder.decode(-7503128561595796421L))) {
            LayoutColorSetter.applyLayoutColor(-7503128583070632901L, mLine10);
        }
        String mAnswer11 = this.mAnswer11;
        if (mAnswer11 != null && mAnswer11.equals(StringDecoder.decode(-7503128617430371269L))) {
            LayoutColorSetter.applyLayoutColor(-7503128638905207749L, mLine11);
        }
        String mAnswer12 = this.mAnswer12;
        if (mAnswer12 != null && mAnswer12.equals(StringDecoder.decode(-7503128673264946117L))) {
            LayoutColorSetter.applyLayoutColor(-7503128694739782597L, mLine12);
        }
        Button submit;
        long textId;
        // mQuestionNumber < size means another question follows the shown one. The submit label
        // then differs from the one at the last question, and onClick routes by that label.
        if (mQuestionNumber < mQuestionLibraryy.size()) {
            submit = this.submit;
            textId = -7503128729099520965L;
        } else {
            submit = this.submit;
            textId = -7503128763459259333L;
        }
        submit.setText(StringDecoder.decode(textId));
    }

    // Lets the user drag and pinch-zoom the image
    private void onShowImage(ImageView imageView) {
        // Each image gets its own listener, so drag state and matrix are kept per view.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            public float startX;
            public float startY;
            public float startDistance;
            public float midX;
            public float midY;
            public int mode = 0;
            public Matrix matrix = new Matrix();
            public Matrix savedMatrix = new Matrix();

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Masking with 0xff drops the pointer index from the action, so multi-pointer
                // actions compare as plain codes.
                int action = event.getAction() & 0xff;
                if (action != 0) {
                    if (action != 1) {
                        // Mode 1 drags: the matrix is reset to savedMatrix and shifted by the
                        // distance from the start point. Mode 2 scales savedMatrix by the ratio of
                        // the current spacing to the starting spacing, around the saved midpoint.
                        // Example: fingers 100 px apart at the start and 150 px now give a scale
                        // of 1.5.
                        if (action == 2) {
                            int currentMode = mode;
                            if (currentMode == 1) {
                                matrix.set(savedMatrix);
                                matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                            } else if (currentMode == 2) {
                                float scale = spacing(event) / startDistance;
                                matrix.set(savedMatrix);
                                matrix.postScale(scale, scale, midX, midY);
                            }
                        } else if (action == 5) {
                            // Entering mode 2 records the spacing and midpoint of pointers 0 and 1
                            // and saves the current matrix, so scaling starts from the image as it
                            // is.
                            mode = 2;
                            startDistance = spacing(event);
                            float firstX = event.getX(0);
                            midX = (event.getX(1) + firstX) / 2.0F;
                            float firstY = event.getY(0);
                            midY = (event.getY(1) + firstY) / 2.0F;
                            savedMatrix.set(matrix);
                        } else if (action == 6) {
                            mode = 0;
                        }
                    } else {
                        mode = 0;
                    }
                } else {
                    // Entering mode 1 records the start point and saves the matrix, so each move
                    // is measured from that point.
                    mode = 1;
                    startX = event.getX();
                    startY = event.getY();
                    savedMatrix.set(matrix);
                }
                // The matrix is applied after every event, including those that only change the
                // mode.
                imageView.setImageMatrix(matrix);
                return true;
            }

            public final float spacing(MotionEvent event) {
                float dx = event.getX(0) - event.getX(1);
                float dy = event.getY(0) - event.getY(1);
                // Euclidean distance between the first two pointers.
                return (float) Math.sqrt(dy * dy + dx * dx);
            }
        });
    }

    private void saveBitmapAndShare(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        File cacheDir = getCacheDir();
        // One fixed file name in the cache directory, overwritten by each share.
        File file = new File(cacheDir, StringDecoder.decode(-7503129935985331141L));
        // try-with-resources closes the stream whether compress succeeds or throws.
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(format, quality, stream);
            // FileProvider turns the file into a content URI under a decoded authority, which must
            // match a provider declared for the app or getUriForFile throws.
            showCombinedShareDialog(FileProvider.getUriForFile(getApplicationContext(),
                    StringDecoder.decode(-7503130004704807877L), file));
        } catch (IOException exception) {
            // On an IOException only the stack trace is printed, and no share dialog opens.
            exception.printStackTrace();
        }
    }

    private void shareImage(Uri uri) {
        // The URI goes in as an extra with a decoded action and type, and the chooser lets the
        // user pick the target app.
        Intent intent = new Intent(StringDecoder.decode(-7503130137848794053L));
        intent.putExtra(StringDecoder.decode(-7503130253812911045L), uri);
        intent.setType(StringDecoder.decode(-7503130374071995333L));
        startActivity(Intent.createChooser(intent, StringDecoder.decode(-7503130408431733701L)));
    }

    private void showCombinedShareDialog(Uri uri) {
        BottomSheetDialog shareDialog = new BottomSheetDialog(this);
        shareDialog.setContentView(R.layout.custom_share_layout);
        shareDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout systemShare = (LinearLayout) shareDialog.findViewById(R.id.System);
        LinearLayout communityShare = (LinearLayout) shareDialog.findViewById(R.id.Community);
        ((Button) shareDialog.findViewById(R.id.annulerD)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
        systemShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // System share leaves the sheet open behind the chooser.
                Quiz_List.this.shareImage(uri);
            }
        });
        communityShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The community option opens its own dialog and closes the sheet.
                Quiz_List.this.showCommunityDialog();
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
    }

    private void showCommunityDialog() {
        (communityDialog = new Dialog(this)).setContentView(R.layout.bottom_sheet_add_community_question);
        communityDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText questionInput = (EditText) communityDialog.findViewById(R.id.questionEditText);
        Button submitButton = (Button) communityDialog.findViewById(R.id.submitQuestionButton);
        ((Button) communityDialog.findViewById(R.id.cancelButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Quiz_List.this.communityDialog.dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String questionText = questionInput.getText().toString();
                // Empty text does nothing and the dialog stays open.
                if (!questionText.isEmpty()) {
                    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    String module = Quiz_List.this.mQuestionLibraryy.get(Quiz_List.this.mQuestionNumber - 1).module;
                    String questionId = Quiz_List.this.mQuestionLibraryy.get(Quiz_List.this.mQuestionNumber - 1).id
                            .toString();
                    String course = Quiz_List.this.mQuestionLibraryy.get(Quiz_List.this.mQuestionNumber - 1).topic;
                    Quiz_List.this.getToken();
                    // The community entry carries module, question id, topic, text, author name,
                    // uid and token; its id starts as null and is filled after the add.
                    Community community = new Community(module, questionId, course, questionText,
                            FirestoreRepository.userProfile.name, uid, Quiz_List.this.token, null);
                    FirebaseFirestore.getInstance().collection(StringDecoder.decode(-7503119181387221957L)).add(community)
                            .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference reference) {
                            // The dialog closes once the id write finishes, whether it succeeds or
                            // fails.
                            reference.update(StringDecoder.decode(-7503119065423104965L), reference.getId())
                                    .addOnSuccessListener(unused -> Quiz_List.this.communityDialog.dismiss())
                                    .addOnFailureListener(exception -> Quiz_List.this.communityDialog.dismiss());
                            // The same text is also posted as a top-level comment under the
                            // question, and the input is cleared when that add succeeds.
                            Commentaire commentaire = new Commentaire(questionText, FirestoreRepository.userProfile.name,
                                    null, false, uid, null, 0, Quiz_List.this.token);
                            FirebaseFirestore.getInstance().collection(StringDecoder.decode(-7503119116962712517L))
                                    .document(module).collection(questionId).add(commentaire)
                                    .addOnSuccessListener(commentReference -> questionInput.setText(""));
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            Quiz_List.this.communityDialog.dismiss();
                        }
                    });
                }
            }
        });
        communityDialog.show();
    }

    private void signaleListner(String module, String questionId) {
        // Only one report-card listener is kept; the one for the previous question is removed
        // first.
        if (signaleRegistration != null) {
            signaleRegistration.remove();
        }
        signaleRegistration = FirestorePaths.queryDocument(-7503129807136312261L, FirebaseFirestore.getInstance(), module, questionId)
                .document(StringDecoder.decode(-7503129854380952517L))
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException error) {
                // Errors are ignored and leave the card as it was.
                if (error == null) {
                    FrameLayout card = (CardView) Quiz_List.this.findViewById(R.id.cardNbSignqle);
                    TextView countView = (TextView) Quiz_List.this.findViewById(R.id.textViewSignale);
                    // An existing document with a count shows the card with that count. A missing
                    // document hides the card, and an existing one without the field leaves it as
                    // it was.
                    if (snapshot != null && snapshot.exists()) {
                        Long count = snapshot.getLong(StringDecoder.decode(-7503117420450630597L));
                        if (count != null) {
                            card.setVisibility(0);
                            countView.setText(String.valueOf(count));
                        }
                    } else {
                        card.setVisibility(8);
                    }
                }
            }
        });
    }

    // Orders comments by date and puts each reply right after its parent
    private void sortComments(List<Commentaire> comments) {
        // Example: root A at t1, reply B to A at t2 and root C at t3 give A, B, C. A reply whose
        // parent is not in the list is dropped.
        ArrayList<Commentaire> sorted = new ArrayList<>();
        Collections.sort(comments, new Comparator<Commentaire>() {
            @Override
            public int compare(Commentaire first, Commentaire second) {
                return first.getDate().compareTo(second.getDate());
            }
        });
        for (Commentaire commentaire : comments) {
            if (commentaire.getCommentaireParentId() == null) {
                sorted.add(commentaire);
                addRepliesToSortedComments(commentaire.getCommenteID(), comments, sorted);
            }
        }
        // The caller's list is replaced in place, so the list handed to the adapter holds the
        // threaded order.
        comments.clear();
        comments.addAll(sorted);
    }

    public final void suppNotification(String userId) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        FirestoreFetcher.fetchDocument(-7503129699762129861L, DocumentRefs.document(-7503129673992326085L, firestore, userId))
                .addOnSuccessListener(snapshot -> handleSuppNotificationResult(firestore, userId, snapshot));
    }

    /**
     * The user's notification list as read by suppNotification.
     */
    public static void handleSuppNotificationResult(FirebaseFirestore firestore, String userId, QuerySnapshot snapshot) {
        int size = snapshot.size();
        // Keeps the notification list from growing past 100 entries
        if (size >= 100) {
            // The removal query sorts the notifications in ascending order of a decoded field and
            // takes the first entries.
            Query oldest = DocumentRefs.document(-7503133676901845957L, firestore, userId)
                    .collection(StringDecoder.decode(-7503133702671649733L))
                    .orderBy(StringDecoder.decode(-7503133762801191877L));
            // Example: 100 notifications delete 51 and leave 49; 120 delete 71 and also leave 49.
            size -= 49;
            oldest.limit(size).get().addOnSuccessListener(oldNotifications -> {
                for (DocumentSnapshot notification : oldNotifications) {
                    // Each delete is its own request, and the results are not observed.
                    notification.getReference().delete();
                }
            });
        }
    }

    private void update() {
        // The counts come from status, not from the question objects. Marked questions (status 3)
        // count in none of the four.
        int unseen = Collections.frequency(status, 0);
        int seen = Collections.frequency(status, 1);
        int wrong = Collections.frequency(status, 5);
        int correct = Collections.frequency(status, 2);
        // Three counts go through updatePosition; the wrong-answer count goes through
        // setUserProgress.
        updatePosition(listId, StringDecoder.decode(-7503128007545015237L), unseen);
        updatePosition(listId, StringDecoder.decode(-7503128020429917125L), seen);
        updatePosition(listId, StringDecoder.decode(-7503128033314819013L), correct);
        FirestoreRepository.setUserProgress(listId, StringDecoder.decode(-7503128046199720901L), wrong);
    }

    private static void updateQuestionRating(Map<String, Object> map, double rating) {
        // Missing counts read as 0. The casts assume Firestore returns whole numbers as Long and
        // the sum as Double.
        Long countValue = (Long) map.get(StringDecoder.decode(-7503130498626046917L));
        int oneStar = 0;
        int count;
        if (countValue != null) {
            count = countValue.intValue();
        } else {
            count = 0;
        }
        Long fiveValue = (Long) map.get(StringDecoder.decode(-7503130545870687173L));
        int fiveStars;
        if (fiveValue != null) {
            fiveStars = fiveValue.intValue();
        } else {
            fiveStars = 0;
        }
        Long fourValue = (Long) map.get(StringDecoder.decode(-7503130610295196613L));
        int fourStars;
        if (fourValue != null) {
            fourStars = fourValue.intValue();
        } else {
            fourStars = 0;
        }
        Long threeValue = (Long) map.get(StringDecoder.decode(-7503130674719706053L));
        int threeStars;
        if (threeValue != null) {
            threeStars = threeValue.intValue();
        } else {
            threeStars = 0;
        }
        Long twoValue = (Long) map.get(StringDecoder.decode(-7503130743439182789L));
        int twoStars;
        if (twoValue != null) {
            twoStars = twoValue.intValue();
        } else {
            twoStars = 0;
        }
        Long oneValue = (Long) map.get(StringDecoder.decode(-7503130803568724933L));
        if (oneValue != null) {
            oneStar = oneValue.intValue();
        }
        Double sumValue = (Double) map.get(StringDecoder.decode(-7503130859403299781L));
        double sum = sumValue != null ? sumValue.doubleValue() : 0.0;
        // Example: count 3 and sum 12.0 plus a rating of 2.5 give count 4 and sum 14.5, raise the
        // third bucket, and give an average of 14.5 / 4 = 3.625.
        count++;
        double newSum = sum + rating;
        // A rating below 0.5 reaches no bucket but still raises the count and sum.
        if (rating >= 4.5) {
            fiveStars++;
        } else if (rating >= 3.5) {
            fourStars++;
        } else if (rating >= 2.5) {
            threeStars++;
        } else if (rating >= 1.5) {
            twoStars++;
        } else if (rating >= 0.5) {
            oneStar++;
        }
        map.put(StringMaps.putAndGetKey(count, map, StringDecoder.decode(-7503130898058005445L), -7503130945302645701L), newSum);
        // The chained putAndGetKey calls pass the new bucket counts into map; the key returned
        // last receives the average below.
        String averageKey = StringMaps.putAndGetKey(oneStar, map,
                StringMaps.putAndGetKey(twoStars, map,
                StringMaps.putAndGetKey(threeStars, map,
                StringMaps.putAndGetKey(fourStars, map,
                StringMaps.putAndGetKey(fiveStars, map, StringDecoder.decode(-7503130983957351365L), -7503131048381860805L),
                -7503131112806370245L),
                -7503131181525846981L), -7503131241655389125L), -7503131297489963973L);
        double total = count;
        map.put(averageKey, newSum / total);
    }

    private void updateScore(int score) {
        // The label shows mScore against the number of questions.
        mScoreView.setText(StringDecoder.decode(-7503123970275756997L) + mScore + StringDecoder.decode(-7503123974570724293L)
                + mQuestionLibraryy.size());
    }

    public void Quiz1() {
        Intent intent = new Intent(this, ScoreActivity1.class);
        // The score and the chronometer's displayed text go to ScoreActivity1. The counters are
        // reset and this activity finished.
        intent.putExtra(StringDecoder.decode(-7503127960300374981L), mScore);
        intent.putExtra(StringDecoder.decode(-7503127986070178757L), simpleChronometer.getText().toString());
        mQuestionNumber = 0;
        mScore = 0;
        mQuestion = 0;
        startActivity(intent);
        finish();
    }

    public void goToQuestion(int mQuestionNumber) {
        // The argument is a 0-based index. Example: goToQuestion(4) shows index 4, numbered 5, and
        // leaves mQuestionNumber at 5.
        this.mQuestionNumber = mQuestionNumber;
        updateGroupeView();
        updateQuestion();
        updateScore(mScore);
        // The drawer is closed so the chosen question is visible.
        if (drawer.isDrawerOpen(8388613)) {
            drawer.closeDrawer(8388613);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every Firestore listener is removed before the final save, so none of them can update
        // views of a destroyed activity.
        if (commentsRegistration != null) {
            commentsRegistration.remove();
        }
        if (commentCountRegistration != null) {
            commentCountRegistration.remove();
        }
        if (signaleRegistration != null) {
            signaleRegistration.remove();
        }
        update();
        saveplace(listId);
    }

    public void onPrev(View view) {
        int questionNumber = this.mQuestionNumber;
        // Example: with question 3 shown, mQuestionNumber is 3. It becomes 1, and updateQuestion
        // shows index 1, numbered 2. At the first question only a toast appears.
        if (questionNumber > 1) {
            questionNumber -= 2;
            this.mQuestionNumber = questionNumber;
            updateGroupeView();
            updateQuestion();
        } else {
            Toast.makeText(this, StringDecoder.decode(-7503124099124775877L), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReplyClick(String parentId, String userName, String parentAuthorToken, String parentAuthorId) {
        // customDialog must be the comments dialog currently open, since the views are looked up
        // in it.
        EditText commentInput = (EditText) customDialog.findViewById(R.id.editTextCommentaire);
        ListView commentsList = (ListView) customDialog.findViewById(R.id.listViewCommentaires);
        // The mention is a decoded prefix and suffix around userName, highlighted and placed in
        // the input with the cursor after it.
        String mention = StringDecoder.decode(-7503128888013310917L) + userName + StringDecoder.decode(-7503128896603245509L);
        SpannableString highlighted = new SpannableString(mention);
        int color = ContextCompat.getColor(this, R.color.com_facebook_button_background_color_selected);
        highlighted.setSpan(new BackgroundColorSpan(color), 0, mention.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        commentInput.setText(highlighted);
        commentInput.setSelection(highlighted.length());
        // The keyboard is forced open so the user can type the reply straight away.
        commentInput.requestFocus();
        ((InputMethodManager) getSystemService(StringDecoder.decode(-7503128905193180101L))).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        ((ImageButton) customDialog.findViewById(R.id.buttonCommenter))
                .setOnClickListener(new View.OnClickListener() {
            // This replaces the send button's listener. Later sends from this dialog post replies
            // to parentId until a new comments dialog is built.
            @Override
            public void onClick(View view) {
                if (Quiz_List.this.isConnectedToInternet()) {
                    String text = commentInput.getText().toString();
                    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    Quiz_List.this.getToken();
                    // The reply carries parentId and the reply flag true; its text includes the
                    // mention that was put in the input.
                    Commentaire reply = new Commentaire(text, FirestoreRepository.userProfile.name, parentId, true, uid,
                            null, 0, Quiz_List.this.token);
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    String module = Quiz_List.this.mQuestionLibraryy.get(Quiz_List.this.mQuestionNumber - 1).module;
                    String questionId = Quiz_List.this.mQuestionLibraryy.get(Quiz_List.this.mQuestionNumber - 1).id
                            .toString();
                    CollectionReference comments =
                            FirestorePaths.queryDocument(-7503115247197178821L, firestore, module, questionId);
                    comments.add(reply).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference reference) {
                            // The new document's own id is written into it, and the input is
                            // cleared after that write succeeds.
                            reference.update(StringDecoder.decode(-7503115199952538565L), reference.getId())
                                    .addOnSuccessListener(unused -> commentInput.setText(""))
                                    .addOnFailureListener(exception -> {});
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {}
                    });
                    // The count read is sent straight after the add, without waiting for it to
                    // finish.
                    Task<QuerySnapshot> allComments = comments.get();
                    allComments.addOnSuccessListener(snapshot ->
                            Quiz_List.this.mettreAJourIcôneCommentairesss(snapshot.size()))
                            .addOnFailureListener(exception -> {});
                } else {
                    Toast.makeText(Quiz_List.this, StringDecoder.decode(-7503115311621688261L), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // saveplace stops the clock and stores its offset; onRestart resumes from timeWhenStopped
        // when dr is 0.
        update();
        saveplace(listId);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // A clock paused by the user (dr 1) stays paused.
        if (dr == 0) {
            simpleChronometer.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
            simpleChronometer.start();
        }
    }

    public void quiz() {
        Quiz1();
    }

    public void saveplace(String playListId) {
        // status, not myList, is stored as JSON under the playlist id; loadplace reads it and
        // removes it.
        String json = new Gson().toJson(status);
        SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
        editor.putString(playListId, json);
        // The offset is taken before stop. Example: base 5000 and now 65000 store -60000, which
        // loadplace turns back into 1:00.
        timeWhenStopped = simpleChronometer.getBase() - SystemClock.elapsedRealtime();
        editor.putLong(StringDecoder.decode(-7503123824246868933L), timeWhenStopped);
        simpleChronometer.stop();
        editor.apply();
    }

    // Puts back the choice rows that updateQuestion removed for the previous question
    public void updateGroupeView() {
        // Rows are appended in order 6 to 12, so they come back after any rows still in the group.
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

    /**
     * Send button of the comment dialog. NotifyCommentersListener reaches this screen (its token
     * and notification methods) through owner.
     */
    public abstract class CommentClickListener implements View.OnClickListener {
        /**
         * Inner, non-static class, so owner is the enclosing activity instance.
         */
        public final Quiz_List owner = Quiz_List.this;
    }
}
