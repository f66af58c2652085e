/*
 * Completion handler for a one-time Firestore document read that fills a detailed rating panel for
 * one user. From the nested map under the user id it reads a total count, five per-star counts and
 * a rating sum. It then sets the rating bar, the average text, the per-star counts, the per-star
 * percentage bars and a total label. A missing document or entry resets only the bar and the
 * average text, and a failed task changes nothing.
 */
package app.quiz2;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.Map;

public final class RatingStatsListener implements OnCompleteListener {
    /**
     * The key of this user's nested entry in the document's top-level map.
     */
    public final String userId;
    public final SimpleRatingBar ratingBar;
    public final TextView averageText;
    public final TextView oneCountText;
    public final TextView twoCountText;
    public final TextView threeCountText;
    public final TextView fourCountText;
    public final TextView fiveCountText;
    public final ProgressBar oneBar;
    public final ProgressBar twoBar;
    public final ProgressBar threeBar;
    public final ProgressBar fourBar;
    public final ProgressBar fiveBar;
    public final TextView totalText;

    @Override
    public final void onComplete(Task task) {
        String message,  userId1 = userId;
        SimpleRatingBar ratingBar = this.ratingBar;
        TextView averageText = this.averageText;
        TextView oneCountText = this.oneCountText;
        TextView twoCountText = this.twoCountText;
        TextView threeCountText = this.threeCountText;
        TextView fourCountText = this.fourCountText;
        TextView fiveCountText = this.fiveCountText;
        ProgressBar oneBar = this.oneBar;
        ProgressBar twoBar = this.twoBar;
        ProgressBar threeBar = this.threeBar;
        ProgressBar fourBar = this.fourBar;
        ProgressBar fiveBar = this.fiveBar;
        TextView totalText = this.totalText;
        // A failed task returns without touching any view, so earlier values stay on screen.
        if (task.isSuccessful()) {
            DocumentSnapshot document = (DocumentSnapshot)task.getResult();
            if (document != null && document.exists()) {
                Map<String, Object> documents = document.getData();
                // Top-level keys are user ids. An absent key shows the bar at 0 with a fallback
                // text that differs from the one used when the document itself is missing.
                if (documents.containsKey(userId1)) {
                    Map<String, Object> rating = (Map<String, Object>)documents.get(userId1);
                    // Each counter is read as a Long and the sum as a Double, so they must be
                    // stored with those numeric types or the cast throws. A missing field counts
                    // as 0.
                    Long count1Long = (Long)rating.get(decoding.StringDecoder.decode(-7503078843054377925L));
                    int totalRatings = (count1Long != null) ? count1Long.intValue() : 0;
                    Long oneCount = (Long)rating.get(decoding.StringDecoder.decode(-7503078890299018181L));
                    int oneStars = (oneCount != null) ? oneCount.intValue() : 0;
                    Long twoCount = (Long)rating.get(decoding.StringDecoder.decode(-7503078954723527621L));
                    int twoStars = (twoCount != null) ? twoCount.intValue() : 0;
                    Long threeCount = (Long)rating.get(decoding.StringDecoder.decode(-7503079019148037061L));
                    int threeStars = (threeCount != null) ? threeCount.intValue() : 0;
                    Long fourCount = (Long)rating.get(decoding.StringDecoder.decode(-7503079087867513797L));
                    int fourStars = (fourCount != null) ? fourCount.intValue() : 0;
                    Long fiveCount = (Long)rating.get(decoding.StringDecoder.decode(-7503079147997055941L));
                    int fiveStars = (fiveCount != null) ? fiveCount.intValue() : 0;
                    Double sumRatingsDouble = (Double)rating.get(decoding.StringDecoder.decode(-7503079203831630789L));
                    double sumRatings = (sumRatingsDouble != null) ? sumRatingsDouble.doubleValue() : 0.0D;
                    double averageRating = 0.0D;
                    // An average needs at least one rating. For example, a sum of 42.0 over 10
                    // ratings gives 4.2, while a total of 0 leaves it at 0.0.
                    if (totalRatings != 0)
                        averageRating = sumRatings / totalRatings;
                    ratingBar.setRating((float)averageRating);
                    averageText.setText(String.format(decoding.StringDecoder.decode(
                            -7503079242486336453L), new Object[] { Double.valueOf(averageRating) }));
                    oneCountText.setText(String.valueOf(oneStars));
                    twoCountText.setText(String.valueOf(twoStars));
                    threeCountText.setText(String.valueOf(threeStars));
                    fourCountText.setText(String.valueOf(fourStars));
                    fiveCountText.setText(String.valueOf(fiveStars));
                    // Percentages use integer division and truncate. For example, 1 one-star
                    // rating out of 3 gives 33, so the five bars can add up to less than 100. A
                    // zero count sets 0 directly, without dividing.
                    if (oneStars == 0) {
                        oneBar.setProgress(0);
                    } else {
                        oneBar.setProgress(oneStars * 100 / totalRatings);
                    }
                    if (twoStars == 0) {
                        twoBar.setProgress(0);
                    } else {
                        twoBar.setProgress(twoStars * 100 / totalRatings);
                    }
                    if (threeStars == 0) {
                        threeBar.setProgress(0);
                    } else {
                        threeBar.setProgress(threeStars * 100 / totalRatings);
                    }
                    if (fourStars == 0) {
                        fourBar.setProgress(0);
                    } else {
                        fourBar.setProgress(fourStars * 100 / totalRatings);
                    }
                    if (fiveStars == 0) {
                        fiveBar.setProgress(0);
                    } else {
                        fiveBar.setProgress(fiveStars * 100 / totalRatings);
                    }
                    // The total label is the count followed by a decoded suffix; for example, 10
                    // and then the suffix.
                    StringBuilder sb = new StringBuilder();
                    sb.append(totalRatings);
                    String ratingText = decoding.StringDecoder.decode(-7503079263961172933L);
                    sb.append(ratingText);
                    String str = sb.toString();
                    totalText.setText(str);
                } else {
                    // Only the bar and the average text are reset here. The per-star texts,
                    // progress bars and total label keep their previous values.
                    ratingBar.setRating(0.0F);
                    message = decoding.StringDecoder.decode(-7503079315500780485L);
                    averageText.setText(message);
                }
            } else {
                ratingBar.setRating(0.0F);
                message = decoding.StringDecoder.decode(-7503079332680649669L);
                averageText.setText(message);
            }
        }
    }

    /**
     * The user id and all thirteen views are fixed at construction and held until the task
     * completes.
     */
    public RatingStatsListener(String userId, SimpleRatingBar ratingBar, TextView averageText, TextView oneCountText, TextView twoCountText, TextView threeCountText, TextView fourCountText, TextView fiveCountText, ProgressBar oneBar, ProgressBar twoBar, ProgressBar threeBar, ProgressBar fourBar, ProgressBar fiveBar, TextView totalText) {
        this.userId = userId;
        this.ratingBar = ratingBar;
        this.averageText = averageText;
        this.oneCountText = oneCountText;
        this.twoCountText = twoCountText;
        this.threeCountText = threeCountText;
        this.fourCountText = fourCountText;
        this.fiveCountText = fiveCountText;
        this.oneBar = oneBar;
        this.twoBar = twoBar;
        this.threeBar = threeBar;
        this.fourBar = fourBar;
        this.fiveBar = fiveBar;
        this.totalText = totalText;
    }
}
