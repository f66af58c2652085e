/*
 * Keeps the app's Firestore-backed state in static fields and exposes static methods that read or
 * write it. loadUserProfile fills userProfile and puts a new ProfileData at the front of profiles.
 * loadPlaylistInfo looks up a document by that front entry's accountType and appends to ratings;
 * within this class only loadUserProfile adds to profiles, so it must succeed first.
 * loadPlaylistItems rebuilds playlistItems. Each loader reports through ActionCallback, calling
 * onSecondaryAction on success and onPrimaryAction on failure or a missing document, while the
 * rating methods hand snapshots to RatingStatsListener and DataCallback.
 */
package com.cynonex.ab_qcm;

import android.app.Dialog;
import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.ViewGroup;

import com.cynonex.ab_qcm.PlayList.modelPlayList;
import com.cynonex.ab_qcm.playlist1.modelPlayList1;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.quiz2.ActionCallback;
import app.quiz2.DataCallback;
import app.quiz2.DeviceInfo;
import app.quiz2.DocumentRefs;
import app.quiz2.FirestoreFetcher;
import app.quiz2.FirestoreIntReader;
import app.quiz2.MapHelper;
import app.quiz2.RatingStatsListener;
import app.screens.ProfileData;
import decoding.StringDecoder;
import evaluations.EvaluationEntry;
import model.QuizItem;

public class FirestoreRepository {

    /**
     * Created lazily by whichever method runs first. Every method checks for null and calls
     * FirebaseFirestore.getInstance() before use, so callers need no setup step.
     */
    public static FirebaseFirestore firestore;

    public static List<modelPlayList> playlists = new ArrayList();
    /**
     * Rebuilt by loadPlaylistItems. The list is cleared when the call starts, before the fetch, so
     * it stays empty if the fetch fails and holds one modelPlayList1 per document after success.
     */
    public static List<modelPlayList1> playlistItems = new ArrayList();

    /**
     * Starts from eight decoded constant strings. loadUserProfile later overwrites eight of its
     * fields in place rather than replacing the object, so every alias below sees the loaded
     * values.
     */
    public static ProfileData userProfile = new ProfileData(
            StringDecoder.decode(-7503079800832084933L),
            StringDecoder.decode(-7503079813716986821L),
            StringDecoder.decode(-7503079826601888709L),
            StringDecoder.decode(-7503079839486790597L),
            StringDecoder.decode(-7503079852371692485L),
            StringDecoder.decode(-7503079865256594373L),
            StringDecoder.decode(-7503079878141496261L),
            StringDecoder.decode(-7503079891026398149L)
    );

    /**
     * The same profile object as userProfile, under the names other screens read it by.
     */
    public static ProfileData currentUser = userProfile;
    public static ProfileData AppConfigValues = userProfile;

    public static List<QuizItem> evaluations = new ArrayList();
    /**
     * Appended to by loadPlaylistInfo, one EvaluationEntry per call that finds its document, and
     * never cleared here. MenuItemAdapter reads only the first entry's chapters, so entries added
     * by later calls do not change what it checks.
     */
    public static List<EvaluationEntry> ratings = new ArrayList();
    /**
     * Newest profile sits at index 0 because loadUserProfile inserts at the front.
     * loadPlaylistInfo reads that index, so it throws on an empty list.
     */
    public static List<ProfileData> profiles = new ArrayList();

    public interface ResultCallback {
        void onResult(boolean success);
    }

    /**
     * Builds one review map and stores it as a new document in a subcollection of the signed-in
     * user's document. A user must be signed in, because getCurrentUser() returns null otherwise
     * and getUid() would throw before any write. A committed write calls onSecondaryAction and a
     * failed one calls onPrimaryAction.
     */
    public static void saveReview(
            int rating,
            int reliability,
            int beauty,
            int integrity,
            int accuracy,
            int clarity,
            String comment,
            Map<Integer, String> answers,
            final ActionCallback callback) {

        Map<String, Object> review = new ArrayMap<>();
        // The comment text goes in first. In the nested chain that follows, each argument is
        // evaluated before its call, so clarity is handled first, then accuracy, beauty,
        // reliability and rating. integrity is stored last, under the key returned by the
        // outermost call.
        review.put(
                StringDecoder.decode(-7503073942496693189L),
                comment
        );

        // Each nested call stores one score and yields the key for the next entry.
        review.put(
                MapHelper.putAndDecode(
                        rating,
                        review,
                        MapHelper.putAndDecode(
                                reliability,
                                review,
                                MapHelper.putAndDecode(
                                        beauty,
                                        review,
                                        MapHelper.putAndDecode(
                                                accuracy,
                                                review,
                                                MapHelper.putAndDecode(
                                                        clarity,
                                                        review,
                                                        StringDecoder.decode(-7503073963971529669L),
                                                        -7503073981151398853L
                                                ),
                                                -7503074041280940997L
                                        ),
                                        -7503074054165842885L
                                ),
                                -7503074067050744773L
                        ),
                        -7503074079935646661L
                ),
                integrity
        );
        review.put(StringDecoder.decode(-7503074092820548549L), answers);

        if (firestore == null) {
            firestore = FirebaseFirestore.getInstance();
        }

        // document() with no argument generates a fresh id, so each call adds another review
        // instead of replacing an earlier one.
        DocumentReference document = firestore
                .collection(StringDecoder.decode(-7503074110000417733L))
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection(StringDecoder.decode(-7503074135770221509L))
                .document();

        // The batch holds just this single set, and its commit task carries the success and
        // failure listeners.
        WriteBatch writer = firestore.batch();
        writer.set(document, review);
        writer
                .commit()
                .addOnSuccessListener(
                        new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                            callback.onSecondaryAction();
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                            callback.onPrimaryAction();
                            }
                        });
    }



    /**
     * Precondition: profiles must be non-empty, because its first entry's account type picks the
     * document. Otherwise get(0) throws IndexOutOfBoundsException before any read starts.
     */
    public static void loadPlaylistInfo(final ActionCallback callback) {
        if (firestore == null) {
            firestore = FirebaseFirestore.getInstance();
        }
        // The document id is the accountType of profiles' first entry, so every call made while
        // that entry stays first reads the same document.
        firestore.collection(StringDecoder.decode(-7503074578151852997L))
                .document(profiles.get(0).accountType)
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // An existing document yields two string fields and a list, which become
                        // one new EvaluationEntry in ratings before success is reported.
                        if (documentSnapshot.exists()) {
                            String title = documentSnapshot.get(StringDecoder.decode(-7503071975401671621L), String.class);
                            String doctor = documentSnapshot.get(StringDecoder.decode(-7503071996876508101L), String.class);
                            // A missing field reads as null here. Whatever list is stored becomes
                            // the chapters of the new entry, which MenuItemAdapter checks row
                            // titles against.
                            ArrayList<String> chapters = (ArrayList<String>) documentSnapshot.get(StringDecoder.decode(-7503072014056377285L));
                            ratings.add(new EvaluationEntry(title, doctor, chapters));
                            callback.onSecondaryAction();
                        } else {
                            // With no document for that account type, one user field is set to
                            // DeviceInfo.TAG_TYPE and onPrimaryAction runs right after. The update
                            // is not awaited, so the callback can fire before the write completes.
                            setUserField(StringDecoder.decode(-7503072031236246469L), DeviceInfo.TAG_TYPE);
                            callback.onPrimaryAction();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        callback.onPrimaryAction();
                    }
                });

    }


    /**
     * Reloads playlistItems from the query that FirestoreFetcher builds on the signed-in user's
     * document, turning each result document into one modelPlayList1. The clear below runs before
     * the fetch, so a failed fetch leaves the list empty and a second call made before the first
     * returns can add both results to it.
     */
    public static void loadPlaylistItems(final ActionCallback callback) {
        if (firestore == null) {
            firestore = FirebaseFirestore.getInstance();
        }
        playlistItems.clear();

        FirestoreFetcher.fetchDocument(
                        -7503074208784665541L,
                        firestore
                                .collection(StringDecoder.decode(-7503074183014861765L))
                                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                ).addOnSuccessListener(
                        new OnSuccessListener<QuerySnapshot>() {
                            @Override
                            public void onSuccess(QuerySnapshot snapshot) {
                                for (QueryDocumentSnapshot doc : snapshot) {

                                    // Stored as a raw Map; a missing field gives this item a null
                                    // map.
                                    Map info =
                                            (Map) doc
                                                    .get(StringDecoder.decode(-7503070635371875269L));

                                    // Each count is read with its own key constant through
                                    // FirestoreIntReader, which decides what an absent or
                                    // non-numeric field becomes.
                                    int total =
                                            FirestoreIntReader.readInt(
                                                    -7503070652551744453L,
                                                    doc
                                            );

                                    int answers =
                                            FirestoreIntReader.readInt(
                                                    -7503070712681286597L,
                                                    doc
                                            );

                                    int schools =
                                            FirestoreIntReader.readInt(
                                                    -7503070729861155781L,
                                                    doc
                                            );

                                    int validated =
                                            FirestoreIntReader.readInt(
                                                    -7503070742746057669L,
                                                    doc
                                            );

                                    int happy =
                                            FirestoreIntReader.readInt(
                                                    -7503070755630959557L,
                                                    doc
                                            );

                                    int attendance =
                                            FirestoreIntReader.readInt(
                                                    -7503070768515861445L,
                                                    doc
                                            );

                                    // The constructor order differs from the read order. Two
                                    // literal zeros come right after the name, then schools,
                                    // validated, happy and attendance, with total and answers
                                    // last, so a new count has to be placed by position.
                                    playlistItems.add(
                                            new modelPlayList1(
                                                    info,
                                                    doc.getId(),
                                                    doc.get(
                                                            StringDecoder.decode(-7503070781400763333L),
                                                            String.class
                                                    ),
                                                    0,
                                                    0,
                                                    schools,
                                                    validated,
                                                    happy,
                                                    attendance,
                                                    total,
                                                    answers
                                            )
                                    );
                                }
                                // Runs after the loop even when the snapshot has no documents, so
                                // success can mean an empty playlistItems.
                                callback.onSecondaryAction();
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                callback.onPrimaryAction();
                            }
                        });
    }

    /**
     * Writes one int field of the document named by uid, inside a subcollection of the signed-in
     * user's document. No listener is attached, so the result is never checked. Firestore's
     * update() fails when the target document does not exist.
     */
    public static void setUserScore(String uid, String field, int value) {
        if (firestore == null) {
            firestore = FirebaseFirestore.getInstance();
        }
        firestore
                .collection(StringDecoder.decode(-7503074402058193861L))
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection(StringDecoder.decode(-7503074427827997637L))
                .document(uid)
                .update(field, value);
    }

    /**
     * Has the same shape as setUserScore but uses its own pair of collection key constants. It is
     * likewise neither awaited nor checked.
     */
    public static void setUserProgress(String uid, String field, int value) {
        if (firestore == null) {
            firestore = FirebaseFirestore.getInstance();
        }
        firestore
                .collection(StringDecoder.decode(-7503073753518132165L))
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection(StringDecoder.decode(-7503073779287935941L))
                .document(uid)
                .update(field, value);
    }

    /**
     * Updates a single field directly on the signed-in user's document, with no listener.
     * loadPlaylistInfo calls it when the account-type document is missing.
     */
    public static void setUserField(String field, String value) {
        if (firestore == null) {
            firestore = FirebaseFirestore.getInstance();
        }
        firestore
                .collection(StringDecoder.decode(-7503073822237608901L))
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .update(field, value);
    }


    /**
     * Reads the signed-in user's document and copies eight string fields onto userProfile in
     * place. It then inserts at index 0 of profiles a new ProfileData whose first six arguments
     * are decoded constants and whose last two come from this snapshot. Success calls
     * onSecondaryAction and failure calls onPrimaryAction.
     */
    public static void loadUserProfile(final ActionCallback callback2) {
        if (firestore == null) {
            firestore = FirebaseFirestore.getInstance();
        }
        firestore
                .collection(StringDecoder.decode(-7503073504410028997L))
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // No exists() check is made: for a missing document each get returns null,
                        // so userProfile's fields become null while the success path still runs
                        // and still inserts a profile.
                        userProfile.name = documentSnapshot.get(
                                StringDecoder.decode(-7503072052711082949L),
                                String.class
                        );
                        userProfile.surname = documentSnapshot.get(
                                StringDecoder.decode(-7503072074185919429L),
                                String.class
                        );
                        userProfile.email = documentSnapshot.get(
                                StringDecoder.decode(-7503072112840625093L),
                                String.class
                        );
                        userProfile.phone = documentSnapshot.get(
                                StringDecoder.decode(-7503072130020494277L),
                                String.class
                        );
                        userProfile.country = documentSnapshot.get(
                                StringDecoder.decode(-7503072194445003717L),
                                String.class
                        );
                        userProfile.city = documentSnapshot.get(
                                StringDecoder.decode(-7503072228804742085L),
                                String.class
                        );
                        userProfile.accountType = documentSnapshot.get(
                                StringDecoder.decode(-7503072288934284229L),
                                String.class
                        );
                        userProfile.lastSeen = documentSnapshot.get(
                                StringDecoder.decode(-7503072310409120709L),
                                String.class
                        );

                        // These values stay local. avatarVal and lastSeenVal become the last two
                        // arguments of the ProfileData inserted below and are not written to
                        // userProfile.
                        String avatarVal = documentSnapshot.get(
                                StringDecoder.decode(-7503072353358793669L),
                                String.class
                        );
                        String schoolVal = documentSnapshot.get(
                                StringDecoder.decode(-7503072374833630149L),
                                String.class
                        );
                        String lastSeenVal = documentSnapshot.get(
                                StringDecoder.decode(-7503072404898401221L),
                                String.class
                        );

                        // Inserting at 0 makes this the entry that loadPlaylistInfo reads. Each
                        // call adds one more entry, so earlier profiles shift right and remain in
                        // the list.
                        profiles.add(
                                0,
                                new ProfileData(
                                        StringDecoder.decode(-7503072447848074181L),
                                        StringDecoder.decode(-7503072452143041477L),
                                        StringDecoder.decode(-7503072456438008773L),
                                        StringDecoder.decode(-7503072460732976069L),
                                        StringDecoder.decode(-7503072465027943365L),
                                        StringDecoder.decode(-7503072469322910661L),
                                        avatarVal,
                                        lastSeenVal
                                )
                        );

                        callback2.onSecondaryAction();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        callback2.onPrimaryAction();
                    }
                });
    }

    /**
     * Opens a cancelable rating dialog, finds its star bar, three texts, five per-star texts and
     * five progress bars, and starts one read of the quizId document. RatingStatsListener fills
     * those views when the read completes. The dialog is shown right away, so the read can finish
     * after the user has already dismissed it.
     */
    public static void showRatingDialog(
            final String quizId,
            final String playlistId,
            Context context) {

        final Dialog ratingDialog = new Dialog(context);
        ratingDialog.setContentView(R.layout.rating_dialog);
        ratingDialog.setCancelable(true);
        ratingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final SimpleRatingBar  ratingTotal         = (SimpleRatingBar)  ratingDialog.findViewById(R.id.rating_total);
        final TextView  average            = (TextView)  ratingDialog.findViewById(R.id.averagetotal);
        final TextView  evaluationTotal    = (TextView)  ratingDialog.findViewById(R.id.evaluation_total);

        final TextView average5Text = (TextView) ratingDialog.findViewById(R.id.average5);

        final TextView average4Text = (TextView) ratingDialog.findViewById(R.id.average4);

        final TextView average3Text = (TextView) ratingDialog.findViewById(R.id.average3);

        final TextView average2Text = (TextView) ratingDialog.findViewById(R.id.average2);

        final TextView average1Text = (TextView) ratingDialog.findViewById(R.id.average1);

        final ProgressBar  progressBar5Heard1 = (ProgressBar) ratingDialog.findViewById(R.id.testProgressBar5);

        final ProgressBar  progressBar4Heard1 = (ProgressBar) ratingDialog.findViewById(R.id.testProgressBar4);

        final ProgressBar  progressBar3Heard1 = (ProgressBar) ratingDialog.findViewById(R.id.testProgressBar3);

        final ProgressBar  progressBar2Heard1 = (ProgressBar) ratingDialog.findViewById(R.id.testProgressBar2);

        final ProgressBar  progressBar1Heard1 = (ProgressBar) ratingDialog.findViewById(R.id.testProgressBar1);

        ((ImageView) ratingDialog.findViewById(R.id.RatingBack))
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            ratingDialog.dismiss();
                            }
                        });

        if (firestore == null) {
            firestore = FirebaseFirestore.getInstance();
        }

        // addOnCompleteListener passes both outcomes to RatingStatsListener, unlike the separate
        // success and failure listeners used elsewhere in this class.
        firestore
                .collection(StringDecoder.decode(-7503074646871329733L))
                .document(quizId)
                .get()
                .addOnCompleteListener(
                        new RatingStatsListener(
                                playlistId,
                                ratingTotal,
                                average,
                                average5Text,
                                average4Text,
                                average3Text,
                                average2Text,
                                average1Text,
                                progressBar5Heard1,
                                progressBar4Heard1,
                                progressBar3Heard1,
                                progressBar2Heard1,
                                progressBar1Heard1,
                                evaluationTotal
                        )
                );

        // Called before the read returns, so the views first appear with their layout values until
        // RatingStatsListener updates them.
        ratingDialog.show();
    }

    /**
     * Attaches a snapshot listener to the reference DocumentRefs builds for playlistId.
     * DataCallback then updates ratingBar and textView with quizId on the first snapshot and on
     * every later change. No registration is kept, so each call adds one more live listener that
     * nothing here removes.
     */
    public static void loadRatings(
            String playlistId,
            String quizId,
            SimpleRatingBar  ratingBar,
            TextView  textView) {

        if (firestore == null) {
            firestore = FirebaseFirestore.getInstance();
        }
        DocumentRefs.document(
                        -7503074608216624069L,
                        firestore,
                        playlistId
                )
                .addSnapshotListener(
                        new DataCallback(
                                quizId,
                                ratingBar,
                                textView
                        )
                );
    }





}
