/*
 * Routes a successful task's result by type, with the same two-constructor layout as
 * MultiTargetHandler. Types 0 to 3 hand the Firestore instance, the string and the result to a
 * static method on a screen class. Type 4 writes a document's own id into a field of that
 * document. Any other type, which the second constructor sets to 5, logs an in-app messaging
 * click. The fields are untyped and cast in each branch, so pairing a constructor with a type it
 * was not made for fails at the cast.
 */
package app.quiz2;

import android.util.Log;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.PlayList.Quiz_List;
import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.inappmessaging.CampaignAnalytics;
import com.google.firebase.inappmessaging.EventType;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;

import decoding.StringDecoder;

public final class QueryCallbackHandler implements OnSuccessListener {
    public final int type;
    /**
     * These hold either a Firestore instance and a string or a metrics client and a message,
     * depending on the constructor used.
     */
    public final Object first;
    public final Object second;

    /**
     * For types 0 to 4; in type 4 the string names the document under the decoded top-level
     * collection.
     */
    public QueryCallbackHandler(FirebaseFirestore firebaseFirestore, String str, int type) {
        this.type = type;
        this.first = firebaseFirestore;
        this.second = str;
    }

    /**
     * Fixes type 5, so onSuccess takes the default branch with a metrics client and a message.
     */
    public QueryCallbackHandler(MetricsLoggerClient client, InAppMessage campaignKey) {
        this.type = 5;
        this.first = client;
        this.second = campaignKey;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Types 0 and 3 to 4 cast the result to DocumentReference, and types 1 and 2 to QuerySnapshot. The task
        // feeding each type must yield that kind.
        switch (this.type) {
            case 0: {
                Cardio_034.onNotificationAdded((FirebaseFirestore) this.first, (String) this.second, (DocumentReference) obj);
                break;
            }
            case 1: {
                Cardio_036.trimNotifications((FirebaseFirestore) this.first, (String) this.second, (QuerySnapshot) obj);
                break;
            }
            case 2: {
                Quiz_List.handleSuppNotificationResult((FirebaseFirestore) this.first, (String) this.second, (QuerySnapshot) obj);
                break;
            }
            case 3: {
                Quiz_PlayList.saveNotificationId((FirebaseFirestore) this.first, (String) this.second, (DocumentReference) obj);
                break;
            }
            case 4: {
                FirebaseFirestore firebaseFirestore = (FirebaseFirestore) this.first;
                String str = (String) this.second;
                DocumentReference key = (DocumentReference) obj;
                FirebaseFirestore db = Question_Activity.firestoreDb;
                // The id from getId() is used both as the document name and as the value passed to i.
                String id = key.getId();
                // Logs a fixed decoded tag and message at verbose level before the write.
                Log.v(StringDecoder.decode(-7503202168745315269L), StringDecoder.decode(-7503202181630217157L));
                // Path: decoded collection, then document str, then decoded subcollection, then
                // document id; one decoded field is set to id, and the outcome goes to the shared
                // SuccessDispatcher and FailureDispatcher2 listeners. Firestore update fails when
                // the document does not exist, so obj must point to an existing document.
                firebaseFirestore.collection(StringDecoder.decode(-7503202198810086341L)).document(str).collection(StringDecoder.decode(-7503202224579890117L)).document(id).update(StringDecoder.decode(-7503202284709432261L), id).addOnSuccessListener(SuccessDispatcher.ON_DEFAULT).addOnFailureListener(FailureDispatcher2.DEFAULT_FAILURE);
                break;
            }
            default: {
                MetricsLoggerClient client = (MetricsLoggerClient) this.first;
                InAppMessage campaignKey = (InAppMessage) this.second;
                // In this branch the task result must be a String; it is passed with the message
                // to build the analytics record.
                String s = (String) obj;
                // Clicks are recorded here, while MultiTargetHandler's default branch records
                // impressions.
                EventType eventType = EventType.CLICK_EVENT_TYPE;
                CampaignAnalytics.Builder builder = client.createCampaignAnalyticsBuilder(campaignKey, s);
                builder.setEventType(eventType);
                byte[] bytes = builder.build().toByteArray();
                client.engagementMetricsLogger.logEvent(bytes);
                return;
            }
        }
    }
}
