/*
 * Completion listener that routes a rating save to a handler chosen by kind. Kinds 0 to 3 pass the
 * same arguments and task to static methods on other classes, and any other kind handles the
 * rating here. If the earlier task succeeded, a Firestore transaction reads the ratings document,
 * then updates or creates the nested map for questionId (count, sum, star buckets and average) and
 * writes the whole document back. The outcome goes to the supplied success and failure listeners.
 */
package app.quiz2;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.PlayList.Quiz_List;
import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import decoding.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public final class RatingUpdateTask implements OnCompleteListener {

    /**
     * 0 to 3 select another class's handler, and every other value runs the inline transaction.
     */
    public final int kind;

    /**
     * Key of the nested per-question map inside the ratings document.
     */
    public final String questionId;
    /**
     * The new rating, added to the sum and sorted into one star bucket.
     */
    public final double rating;
    public final DocumentReference docRef;
    public final OnSuccessListener successListener;
    public final OnFailureListener failureListener;

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                Cardio_034.updateRatingResult(this.questionId, this.rating, this.docRef, this.successListener, this.failureListener, task);
                return;
            case 1:
                Cardio_036.onRatingSaved(this.questionId, this.rating, this.docRef, this.successListener, this.failureListener, task);
                return;
            case 2:

                Quiz_List.handleRatingResult(this.questionId, this.rating, this.docRef, this.successListener, this.failureListener, task);
                return;
            case 3:
                Quiz_PlayList.onRatingUpdated(this.questionId, this.rating, this.docRef, this.successListener, this.failureListener, task);
                return;
            default: {

                String questionId = this.questionId;
                double rating = this.rating;
                DocumentReference docRef = this.docRef;
                OnSuccessListener successListener = this.successListener;
                OnFailureListener failureListener = this.failureListener;

                if (task.isSuccessful()) {
                    // Read, counted and written in one transaction: if another rating lands in
                    // between, Firestore runs this again on the fresh document.
                    Question_Activity.firestoreDb.runTransaction(new Transaction.Function<Void>() {
                        @Override
                        public Void apply(Transaction transaction) throws FirebaseFirestoreException {
                    // Firestore requires a transaction's reads to come before its writes, so the
                    // document is fetched first.
                    DocumentSnapshot result = transaction.get(docRef);
                    // Starts empty, so a missing document is written back holding only this
                    // question's entry.
                    Map rawMap = new HashMap();

                    if (result != null && result.exists()) {
                        // rawMap becomes the document's full data, so the set below keeps the
                        // entries of other questions.
                        rawMap = result.getData();
                        if (rawMap.containsKey(questionId)) {
                            Map questionMap = (Map) rawMap.get(questionId);

                            // Each counter may be absent and then counts as 0. Whole numbers
                            // stored in Firestore come back as Long.
                            Long countValue = (Long) questionMap.get(StringDecoder.decode(-7503198951814810565L));
                            int count = (countValue != null) ? countValue.intValue() : 0;
                            Long fiveStarsValue = (Long) questionMap.get(StringDecoder.decode(-7503198999059450821L));
                            int fiveStars = (fiveStarsValue != null) ? fiveStarsValue.intValue() : 0;
                            Long fourStarsValue = (Long) questionMap.get(StringDecoder.decode(-7503199063483960261L));
                            int fourStars = (fourStarsValue != null) ? fourStarsValue.intValue() : 0;
                            Long threeStarsValue = (Long) questionMap.get(StringDecoder.decode(-7503199127908469701L));
                            int threeStars = (threeStarsValue != null) ? threeStarsValue.intValue() : 0;
                            Long twoStarsValue = (Long) questionMap.get(StringDecoder.decode(-7503199196627946437L));
                            int twoStars = (twoStarsValue != null) ? twoStarsValue.intValue() : 0;
                            Long oneStarsValue = (Long) questionMap.get(StringDecoder.decode(-7503199256757488581L));
                            int oneStars = (oneStarsValue != null) ? oneStarsValue.intValue() : 0;
                            Double sumValue = (Double) questionMap.get(StringDecoder.decode(-7503199312592063429L));
                            double sum = sumValue != null ? sumValue.doubleValue() : 0.0d;

                            // Example: count 3 and sum 12.0 with a rating of 4.0 become count 4
                            // and sum 16.0, which gives an average of 4.0.
                            count++;
                            sum += rating;

                            // Count the rating in its star bucket
                            if (rating >= 4.5d) {
                                // The thresholds round to the nearest star, so 4.5 and up is five
                                // and 2.7 is three. A rating under 0.5 joins no bucket but still
                                // raises count and sum.
                                fiveStars++;
                            } else if (rating >= 3.5d) {
                                fourStars++;
                            } else if (rating >= 2.5d) {
                                threeStars++;
                            } else if (rating >= 1.5d) {
                                twoStars++;
                            } else if (rating >= 0.5d) {
                                oneStars++;
                            }

                            // The updated counters go back into the nested map that rawMap holds,
                            // so the write below carries them.
                            questionMap.put(StringDecoder.decode(-7503199351246769093L), Integer.valueOf(count));
                            questionMap.put(StringDecoder.decode(-7503199398491409349L), Double.valueOf(sum));
                            questionMap.put(StringDecoder.decode(-7503199437146115013L), Integer.valueOf(fiveStars));
                            questionMap.put(StringDecoder.decode(-7503199501570624453L), Integer.valueOf(fourStars));
                            questionMap.put(StringDecoder.decode(-7503199565995133893L), Integer.valueOf(threeStars));
                            questionMap.put(StringDecoder.decode(-7503199634714610629L), Integer.valueOf(twoStars));
                            questionMap.put(StringDecoder.decode(-7503199694844152773L), Integer.valueOf(oneStars));
                            // count is at least 1 here because it was just incremented, so the
                            // division is defined.
                            questionMap.put(StringDecoder.decode(-7503199750678727621L), Double.valueOf(sum / count));
                        } else {
                            // createQuestionRating builds the first entry for a question that has
                            // no stored map yet.
                            rawMap.put(questionId, Question_Activity.createQuestionRating(rating));
                        }
                    } else {
                        rawMap.put(questionId, Question_Activity.createQuestionRating(rating));
                    }

                    // set replaces the whole document with rawMap, which is why the full data was
                    // read into it.
                    transaction.set(docRef, rawMap);
                    // The transaction has no result value, so success listeners receive null.
                    return null;
                        }
                    })
                            .addOnSuccessListener(successListener)
                            .addOnFailureListener(failureListener);
                } else {
                    // When the earlier task failed, no transaction runs and its exception goes
                    // straight to the failure listener.
                    failureListener.onFailure(task.getException());
                }
            }
        }
    }

    public RatingUpdateTask(String questionId, double rating, DocumentReference docRef,
                     OnSuccessListener successListener, OnFailureListener failureListener,
                     int kind) {
        this.kind = kind;
        this.questionId = questionId;
        this.rating = rating;
        this.docRef = docRef;
        this.successListener = successListener;
        this.failureListener = failureListener;
    }

}
