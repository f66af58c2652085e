package app.quiz2;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;

import java.util.Map;

import decoding.StringDecoder;
import sync.KeyUpdateFailureListener;
import sync.KeyUpdateSuccessListener;

/**
 * After a document read, every top-level field holding an empty map is deleted through
 * document.update with FieldValue.delete(). Each write gets success and failure listeners tagged with its key.
 */
public final class DocumentSyncListener implements OnCompleteListener {

    public final DocumentReference database;
    public final String userId;

    public DocumentSyncListener(DocumentReference database, String userId) {
        this.database = database;
        this.userId = userId;
    }

    @Override
    public final void onComplete(Task task) {
        DocumentReference document = this.database;
        String user = this.userId;
        if (task.isSuccessful()) {
            DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
            if (snapshot.exists()) {
                Map<String, Object> data = snapshot.getData();
                // Fields holding an empty map are reset on the document
                for (String key : data.keySet()) {
                    Object objValue = data.get(key);
                    Log.v(StringDecoder.decode(-7503078095730068421L), String.valueOf(objValue));
                    if (objValue instanceof Map && ((Map) objValue).isEmpty()) {
                        Log.v(StringDecoder.decode(-7503078112909937605L), String.valueOf(objValue));
                        // Writes are issued without waiting, so several may be in flight and
                        // finish in any order.
                        document.update(key, FieldValue.delete())
                                .addOnSuccessListener(new KeyUpdateSuccessListener(key))
                                .addOnFailureListener(new KeyUpdateFailureListener(key));
                    }
                }
            } else {
                // When the document does not exist nothing is written; only a log line carrying the user id.
                Log.v(StringDecoder.decode(-7503078130089806789L), StringDecoder.decode(-7503078194514316229L) + user);
            }
        } else {
            // A failed read is logged with the exception and the user id, and is not retried.
            Log.v(StringDecoder.decode(-7503078353428106181L),
                    KeyJoiner.appendKey(-7503078417852615621L, new StringBuilder(), user),
                    task.getException());
        }
    }
}
