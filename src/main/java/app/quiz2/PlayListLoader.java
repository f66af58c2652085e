/*
 * Turns each document from a successful query into a modelPlayList and appends it to the shared
 * static FirestoreRepository.playlists. It then calls the callback's secondary action once, after
 * the loop. Three list fields are read as raw ArrayLists, and eight integers are read through
 * FirestoreIntReader using encoded field keys. This listener only appends and never clears the
 * list, so loading again adds to the entries already there.
 */
package app.quiz2;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.PlayList.modelPlayList;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import decoding.StringDecoder;

public class PlayListLoader implements OnSuccessListener {
    public final ActionCallback callback;

    public PlayListLoader(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // An empty result skips the loop, but the callback still fires.
        for (QueryDocumentSnapshot document : (QuerySnapshot) result) {
            // A missing field yields null, which is passed on unchanged. A field that holds a
            // value other than a list makes the cast throw ClassCastException.
            ArrayList emailList = (ArrayList) document.get(StringDecoder.decode(-7503071485775399877L));
            ArrayList docNameList = (ArrayList) document.get(StringDecoder.decode(-7503071541609974725L));
            ArrayList nameList = (ArrayList) document.get(StringDecoder.decode(-7503071588854614981L));
            int correctAnswers = FirestoreIntReader.readInt(-7503071644689189829L, document);
            int incorrectAnswers = FirestoreIntReader.readInt(-7503071704818731973L, document);
            int totalQuestions = FirestoreIntReader.readInt(-7503071721998601157L, document);
            int failedQuestions = FirestoreIntReader.readInt(-7503071734883503045L, document);
            int timeTaken = FirestoreIntReader.readInt(-7503071747768404933L, document);
            int attempts = FirestoreIntReader.readInt(-7503071760653306821L, document);
            int rating = FirestoreIntReader.readInt(-7503071773538208709L, document);
            int status = FirestoreIntReader.readInt(-7503071803602979781L, document);
            List<modelPlayList> list = FirestoreRepository.playlists;
            // The document ID fills the userId slot, while a separate string field supplies docId.
            String userId = document.getId();
            String docId = document.get(StringDecoder.decode(-7503071846552652741L), String.class);
            // The two literal zeros fill constructor slots that are not read from the document.
            // The argument order differs from the order of the reads above, so keep each position
            // matched to the modelPlayList constructor when editing.
            modelPlayList model = new modelPlayList(emailList, docNameList, nameList, userId, docId,
                    0, 0, totalQuestions, failedQuestions, timeTaken, attempts, correctAnswers, incorrectAnswers, rating, status);
            list.add(model);
        }
        callback.onSecondaryAction();
    }
}
