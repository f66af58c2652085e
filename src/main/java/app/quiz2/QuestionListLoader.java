/*
 * Builds a QuizItem from five string fields of each query result document and appends it to the
 * shared static FirestoreRepository.evaluations. It then calls the callback's secondary action
 * once. A missing field reaches the QuizItem as a null string.
 */
package app.quiz2;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

import model.QuizItem;
import decoding.StringDecoder;

public class QuestionListLoader implements OnSuccessListener {
    public final ActionCallback callback;

    public QuestionListLoader(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        for (QueryDocumentSnapshot document : ((QuerySnapshot) result)) {
            String title = document.get(StringDecoder.decode(-7503071868027489221L), String.class);
            String quizId = document.get(StringDecoder.decode(-7503071889502325701L), String.class);
            String imageUrl = document.get(StringDecoder.decode(-7503071910977162181L), String.class);
            String category = document.get(StringDecoder.decode(-7503071928157031365L), String.class);
            String subcategory = document.get(StringDecoder.decode(-7503071949631867845L), String.class);
            List<QuizItem> quizList = FirestoreRepository.evaluations;
            // The constructor takes id, title, category, subcategory and image URL, which is not
            // the order of the reads above.
            QuizItem quizItem = new QuizItem(quizId, title, category, subcategory, imageUrl);
            quizList.add(quizItem);
        }
        // This call runs even when the query returned no documents.
        callback.onSecondaryAction();
    }
}
