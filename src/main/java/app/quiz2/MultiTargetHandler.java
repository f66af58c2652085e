package app.quiz2;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.PlayList.Quiz_List;
import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.inappmessaging.EventType;

import analytics.CampaignEvent;
import campaign.CampaignKey;
import decoding.StringDecoder;
import inapp.InAppMessagingClient;
import proto.LiteMessage;
import sink.ByteSink;

/**
 * first and second are untyped. The constructor used decides what they hold, and type decides how
 * they are cast.
 */
public final class MultiTargetHandler implements OnSuccessListener {
    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0: {
                Cardio_034.trimOldNotifications((FirebaseFirestore) this.first, (String) this.second, (QuerySnapshot) obj);
                break;
            }
            case 1: {
                Cardio_036.writeNotification((FirebaseFirestore) this.first, (String) this.second, (com.google.firebase.firestore.a_2) obj);
                break;
            }
            case 2: {
                Quiz_List.logAddNotification((FirebaseFirestore) this.first, (String) this.second, (com.google.firebase.firestore.a_2) obj);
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
                // Acts only when 100 or more results came back. The value passed on is size − 49:
                // for example, 120 results give 71.
                int size = ((QuerySnapshot) obj).size();
                if (size >= 100) {
                    firebaseFirestore.b(StringDecoder.decode(-7503202061371132869L)).p(str).c(StringDecoder.decode(-7503202087140936645L)).orderBy(StringDecoder.decode(-7503202147270478789L)).d(size - 49).c().addOnSuccessListener(QuizSuccessHandler.ON_QUESTION_LOAD);
                    break;
                }
                break;
            }
            default: {
                // Type 5 is set only by the in-app constructor, which is what makes these casts
                // hold. Records an impression event for the campaign.
                InAppMessagingClient client = (InAppMessagingClient) this.first;
                CampaignKey campaignKey = (CampaignKey) this.second;
                String s = (String) obj;
                InAppMessagingClient.ProtoStoreHandle handle = client.handle;
                EventType eventType = EventType.IMPRESSION_EVENT_TYPE;
                LiteMessage.Builder builder = client.createEventBuilder(campaignKey, s);
                // The event type is written straight into builder.instance, so copyOnWrite runs
                // first.
                builder.copyOnWrite();
                CampaignEvent.setEventType((CampaignEvent) builder.instance, eventType);
                byte[] bytes = ((CampaignEvent) builder.build()).toByteArray();
                ((ByteSink) handle).write(bytes);
                return;
            }
        }
    }

    /**
     * For types 0 to 4. Passing 5 here would cast a FirebaseFirestore to InAppMessagingClient.
     */
    public MultiTargetHandler(FirebaseFirestore firebaseFirestore, String str, int type) {
        this.type = type;
        this.first = firebaseFirestore;
        this.second = str;
    }

    public MultiTargetHandler(InAppMessagingClient client, CampaignKey campaignKey) {
        this.type = 5;
        this.first = client;
        this.second = campaignKey;
    }

    public final Object first;
    public final Object second;
    public final int type;
}
