/*
 * Adapts Firestore snapshot listeners to three screens by storing a kind plus three untyped slots
 * whose meaning depends on which constructor ran. The rating listener turns a per-user entry in a
 * document into an average shown on a rating bar and a text view. The playlist listener hands the
 * whole event to Quiz_PlayList. The question listener converts each comment document to a
 * Commentaire and collects them in one list. It then fetches each comment's sub-collection in
 * ascending order and passes the results to a ResultDispatcher that shares that list and the count
 * view.
 */
package app.quiz2;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class DataCallback implements EventListener {
    /**
     * Holds the user id for kind 2 and the owning activity for kinds 4 and 5. It is only read
     * after a cast that matches kind.
     */
    public final Object target;
    /**
     * A SimpleRatingBar for kind 2; otherwise the comments CollectionReference used to reach each
     * comment's sub-collection.
     */
    public final Object ref;
    /**
     * The average-rating text for kind 2, or the comment-count text for kinds 4 and 5.
     */
    public final TextView view;


    public final int kind;

    @Override
    public final void onEvent(Object evtObj, FirebaseFirestoreException err) {
        // Kind 4 delegates to a static handler on its screen. Kind 2 fills a rating bar. Kind 5 falls through to the Question_Activity code after the switch.
        switch (kind) {
            case 2: {
                String userId = (String) target;
                SimpleRatingBar ratingBar = (SimpleRatingBar) ref;
                TextView averageText = view;
                DocumentSnapshot snapshot = (DocumentSnapshot) evtObj;
                FirebaseFirestore db = FirestoreRepository.firestore;
                // A listener error is only logged, so the rating bar and text keep whatever they
                // showed before.
                if (err != null) {
                    Log.e(decoding.StringDecoder.decode(-7503079349860518853L), decoding.StringDecoder.decode(
                            -7503079392810191813L) + err.getMessage());
                } else {
                    String content;
                    if (snapshot != null && snapshot.exists()) {
                        Map<String, Object> documents = snapshot.getData();
                        // The document maps each user id to a nested map of counters. A missing
                        // document and a missing user entry both reset the bar to 0, but they show
                        // different texts.
                        if (documents != null && documents.containsKey(userId)) {
                            Map<String, Object> userMap = (Map<String, Object>) documents.get(userId);
                            Long totalRatingsLong = (Long) userMap.get(decoding.StringDecoder.decode(
                                    -7503079659098164165L));
                            int totalRatings = (totalRatingsLong != null) ? totalRatingsLong.intValue() : 0;
                            Double sumRatingsDouble = (Double) userMap.get(decoding.StringDecoder.decode(
                                    -7503079706342804421L));
                            double sumRatings = (sumRatingsDouble != null) ? sumRatingsDouble.doubleValue() : 0.0D;
                            double rating1 = 0.0D;
                            // Avoids dividing by zero. For example, a sum of 9.0 over 2 ratings
                            // gives 4.5, which is sent to the bar as 4.5f and formatted into the
                            // text.
                            if (totalRatings != 0)
                                rating1 = sumRatings / totalRatings;
                            ratingBar.setRating((float) rating1);
                            content = String.format(decoding.StringDecoder.decode(-7503079744997510085L), new Object[] {
                                    Double.valueOf(rating1) });
                        } else {
                            ratingBar.setRating(0.0F);
                            content = decoding.StringDecoder.decode(-7503079766472346565L);
                        }
                    } else {
                        ratingBar.setRating(0.0F);
                        content = decoding.StringDecoder.decode(-7503079783652215749L);
                    }
                    averageText.setText(content);
                }
                return;
            }
            case 4:
                Quiz_PlayList.onCommentsLoaded((Quiz_PlayList) target, (CollectionReference) ref, view,
                        (QuerySnapshot) evtObj, err);
                return;
        }
        Question_Activity activity = (Question_Activity) target;
        CollectionReference commentHolder = (CollectionReference) ref;
        TextView commentCountText = view;
        QuerySnapshot snapshots = (QuerySnapshot) evtObj;
        FirebaseFirestore firestoreDb = Question_Activity.firestoreDb;
        // Throws NullPointerException before any Firestore work if the activity slot is null.
        Objects.requireNonNull(activity);
        if (err == null) {
            // Every ResultDispatcher created in the loop below receives this same list, not a copy
            // of its own.
            ArrayList<Commentaire> mainComments = new ArrayList<>();
            for (QueryDocumentSnapshot commentDoc : snapshots) {
                Commentaire comment = commentDoc.toObject(Commentaire.class);
                mainComments.add(comment);
                // Each comment starts its own asynchronous get on a sub-collection under that
                // comment's document id, and the results arrive independently of one another.
                commentHolder
                        .document(commentDoc.getId())
                        .collection(decoding.StringDecoder.decode(-7503202611126946757L))
                        .orderBy(decoding.StringDecoder.decode(-7503202645486685125L), Query.Direction.ASCENDING)
                        .get()
                        .addOnSuccessListener(new ResultDispatcher(activity, mainComments, commentCountText));
            }
            return;

        }
        // A listener error shows a short toast and skips the loop entirely.
        Toast.makeText(activity, decoding.StringDecoder.decode(-7503202435033287621L), Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Each constructor fixes kind, so the argument types decide which branch onEvent takes.
     */
    public DataCallback(Quiz_PlayList activity, CollectionReference commentHolder, TextView textView) {
        this.kind = 4;
        this.target = activity;
        ref = commentHolder;
        view = textView;
    }

    public DataCallback(Question_Activity activity, CollectionReference commentHolder, TextView textView) {
        this.kind = 5;
        this.target = activity;
        ref = commentHolder;
        view = textView;
    }

    public DataCallback(String userId, SimpleRatingBar ratingBar, TextView textView) {
        this.kind = 2;
        this.target = userId;
        ref = ratingBar;
        view = textView;
    }
}
