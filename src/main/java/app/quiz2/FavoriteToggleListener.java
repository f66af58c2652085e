/*
 * Completion callback that toggles one entry of a map field in a Firestore document and keeps a
 * counter in step. It reads the map stored under key, adds or removes the entry keyed by the
 * decimal form of id, and moves the counter by one. It then writes the whole map back to a
 * document under the current user's uid. Nothing is written when the read fails or the document
 * does not exist.
 */
package app.quiz2;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FieldValue;

import decoding.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class FavoriteToggleListener implements OnCompleteListener<DocumentSnapshot> {
    /**
     * Field name used twice: to read the map from the snapshot and as the field path the updated
     * map is written to.
     */
    public final String key;
    public final int id;
    public final String value;
    public final String docId;
    
    public FavoriteToggleListener(String key, int id, String value, String docId) {
        this.key = key;
        this.id = id;
        this.value = value;
        this.docId = docId;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            DocumentSnapshot doc = task.getResult();
            if (doc.exists()) {
                // A missing field gives null, so the toggle then starts from an empty map.
                Map<String, String> map = (Map<String, String>) doc.get(key);
                if (map == null) {
                    map = new HashMap<>();
                }

                // If id is absent, the entry is added and the counter gets FieldValue.increment(1L). If id is
                // present, the entry is removed and the counter gets FieldValue.increment(-1L), so repeated taps
                // alternate.
                String existingValue = map.get(Integer.toString(id));
                if (existingValue == null) {
                    map.put(Integer.toString(id), value);
                    // getCurrentUser is dereferenced without a check, so a signed-in user is
                    // required. The counter update and the map write below are two separate update
                    // calls.
                    FirestoreRepository.firestore.collection(StringDecoder.decode(-7503070802875599813L))
                            .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                            .collection(StringDecoder.decode(-7503070828645403589L))
                            .document(docId)
                            .update(StringDecoder.decode(-7503070875890043845L), FieldValue.increment(1L));
                } else {
                    map.remove(Integer.toString(id));
                    FirestoreRepository.firestore.collection(StringDecoder.decode(-7503070893069913029L))
                            .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                            .collection(StringDecoder.decode(-7503070918839716805L))
                            .document(docId)
                            .update(StringDecoder.decode(-7503070966084357061L), FieldValue.increment(-1L));
                }

                // The whole map replaces the field. For example, toggling id 7 on an empty map
                // writes a single entry "7" holding value.
                FirestoreRepository.firestore.collection(StringDecoder.decode(-7503070983264226245L))
                        .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .collection(StringDecoder.decode(-7503071009034030021L))
                        .document(docId)
                        .update(this.key, map);
            }
        }
    }
}
