/*
 * A single OnSuccessListener class that routes a task's result by type. Types 0 to 3 forward the
 * Firestore instance, the string and the result to a static method on a screen class. Type 4 runs
 * a follow-up query when a subcollection has grown large. Any other type, which the second
 * constructor sets to 5, logs an in-app messaging impression. The stored objects are untyped and
 * cast in each branch, so the task must yield the kind that branch casts to: a QuerySnapshot for
 * 0, 3 and 4, a DocumentReference for 1 and 2, and a String for the default.
 */
package app.quiz2;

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

public final class MultiTargetHandler implements OnSuccessListener {
    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0: {
                Cardio_034.trimOldNotifications((FirebaseFirestore) this.first, (String) this.second, (QuerySnapshot) obj);
                break;
            }
            case 1: {
                Cardio_036.writeNotification((FirebaseFirestore) this.first, (String) this.second, (DocumentReference) obj);
                break;
            }
            case 2: {
                Quiz_List.logAddNotification((FirebaseFirestore) this.first, (String) this.second, (DocumentReference) obj);
                break;
            }
            case 3: {
                Quiz_PlayList.removeOldNotifications((FirebaseFirestore) this.first, (String) this.second, (QuerySnapshot) obj);
                break;
            }
            case 4: {
                FirebaseFirestore firebaseFirestore = (FirebaseFirestore) this.first;
                String str = (String) this.second;
                FirebaseFirestore db = Question_Activity.firestoreDb;
                // size is the number of documents the finished query returned.
                int size = ((QuerySnapshot) obj).size();
                // Example: 120 results pass the threshold, so the same subcollection is ordered by
                // a decoded field and the first 71 (size minus 49) are fetched for
                // QuizSuccessHandler.ON_QUESTION_LOAD; below 100 nothing is queried.
                if (size >= 100) {
                    firebaseFirestore.collection(StringDecoder.decode(-7503202061371132869L)).document(str).collection(StringDecoder.decode(-7503202087140936645L)).orderBy(StringDecoder.decode(-7503202147270478789L)).limit(size - 49).get().addOnSuccessListener(QuizSuccessHandler.ON_QUESTION_LOAD);
                    break;
                }
                break;
            }
            default: {
                // In this branch first is the metrics client, second is the message, and the
                // String result is passed with them to build the analytics record.
                MetricsLoggerClient client = (MetricsLoggerClient) this.first;
                InAppMessage campaignKey = (InAppMessage) this.second;
                String s = (String) obj;
                // Impressions are recorded here, while QueryCallbackHandler's default branch
                // records clicks with the same steps.
                EventType eventType = EventType.IMPRESSION_EVENT_TYPE;
                CampaignAnalytics.Builder builder = client.createCampaignAnalyticsBuilder(campaignKey, s);
                builder.setEventType(eventType);
                byte[] bytes = builder.build().toByteArray();
                client.engagementMetricsLogger.logEvent(bytes);
                return;
            }
        }
    }

    /**
     * For types 0 to 4. Passing 5 here would cast a FirebaseFirestore to MetricsLoggerClient.
     */
    public MultiTargetHandler(FirebaseFirestore firebaseFirestore, String str, int type) {
        this.type = type;
        this.first = firebaseFirestore;
        this.second = str;
    }

    /**
     * Sets type 5, which onSuccess handles in its default branch.
     */
    public MultiTargetHandler(MetricsLoggerClient client, InAppMessage campaignKey) {
        this.type = 5;
        this.first = client;
        this.second = campaignKey;
    }

    /**
     * Held as Object so one class can carry both constructor shapes; what each field holds depends
     * on type.
     */
    public final Object first;
    public final Object second;
    public final int type;
}
