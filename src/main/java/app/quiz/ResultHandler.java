/*
 * Fills in one spinner label from a live document. When the document exists and holds a number
 * under the given key, the display text at the key's position in keys is replaced by the key, a
 * separator, the number and a suffix. The keys and displayItems lists are kept parallel, meaning
 * matching indexes describe the same entry.
 */
package app.quiz;

import android.widget.ArrayAdapter;

import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import decoding.StringDecoder;

import java.util.ArrayList;

public class ResultHandler implements EventListener {
    public final Question_Activity activity;
    public final String key;
    public final ArrayList keys;
    public final ArrayList displayItems;

    public ResultHandler(Question_Activity activity, String key, ArrayList keys, ArrayList displayItems) {
        this.activity = activity;
        this.key = key;
        this.keys = keys;
        this.displayItems = displayItems;
    }

    @Override
    public void onEvent(Object o, FirebaseFirestoreException e) {
        com.google.firebase.firestore.DocumentSnapshot _snapshot = (com.google.firebase.firestore.DocumentSnapshot) o;

        // Acts only when there is no error and the snapshot is present and exists.
        if (e == null && _snapshot != null && _snapshot.exists()) {
            // getLong returns null when the field is missing, and then nothing is changed.
            Long c = _snapshot.getLong(key);
            if (c != null) {
                // indexOf returns -1 if key is absent from keys, and set(-1, …) would then throw
                // IndexOutOfBoundsException.
                int index = keys.indexOf(key);
                // For example, with keys ["a","b"], key "b" and a stored value of 3,
                // displayItems[1] becomes "b" plus the first decoded string, then "3", then the
                // second decoded string.
                String parentId = key + StringDecoder.decode(-7503187187899386821L) + c + StringDecoder.decode(-7503187200784288709L);
                displayItems.set(index, parentId);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, displayItems);
            }
        }
    }
}
