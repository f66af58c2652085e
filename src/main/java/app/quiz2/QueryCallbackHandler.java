package app.quiz2;

import android.util.Log;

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
import callbacks.UpdateCallbacks;
import campaign.CampaignKey;
import decoding.StringDecoder;
import inapp.InAppMessagingClient;
import proto.LiteMessage;
import sink.ByteSink;

/**
 * Same layout as MultiTargetHandler, but type 5 records a click event instead of an impression.
 */
public final class QueryCallbackHandler implements OnSuccessListener {
    public final int type;
    public final Object first;
    public final Object second;

    public QueryCallbackHandler(FirebaseFirestore firebaseFirestore, String str, int type) {
        this.type = type;
        this.first = firebaseFirestore;
        this.second = str;
    }

    public QueryCallbackHandler(InAppMessagingClient client, CampaignKey campaignKey) {
        this.type = 5;
        this.first = client;
        this.second = campaignKey;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Types 0 and 3 to 4 cast the result to a_2, and types 1 and 2 to QuerySnapshot. The task
        // feeding each type must yield that kind.
        switch (this.type) {
            case 0: {
                Cardio_034.notifyFollowersOfComment((FirebaseFirestore) this.first, (String) this.second, (com.google.firebase.firestore.a_2) obj);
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
                Quiz_PlayList.saveNotificationId((FirebaseFirestore) this.first, (String) this.second, (com.google.firebase.firestore.a_2) obj);
                break;
            }
            case 4: {
                FirebaseFirestore firebaseFirestore = (FirebaseFirestore) this.first;
                String str = (String) this.second;
                com.google.firebase.firestore.a_2 key = (com.google.firebase.firestore.a_2) obj;
                FirebaseFirestore db = Question_Activity.firestoreDb;
                // The id from f() is used both as the document name and as the value passed to i.
                String id = key.f();
                Log.v(StringDecoder.decode(-7503202168745315269L), StringDecoder.decode(-7503202181630217157L));
                firebaseFirestore.b(StringDecoder.decode(-7503202198810086341L)).p(str).c(StringDecoder.decode(-7503202224579890117L)).document(id).i(StringDecoder.decode(-7503202284709432261L), id).addOnSuccessListener(UpdateCallbacks.ID_SAVED).addOnFailureListener(FailureDispatcher2.DEFAULT_FAILURE);
                break;
            }
            default: {
                InAppMessagingClient client = (InAppMessagingClient) this.first;
                CampaignKey campaignKey = (CampaignKey) this.second;
                String s = (String) obj;
                InAppMessagingClient.ProtoStoreHandle handle = client.handle;
                // Click event; otherwise built and written exactly like the impression in
                // MultiTargetHandler.
                EventType eventType = EventType.CLICK_EVENT_TYPE;
                LiteMessage.Builder builder = client.createEventBuilder(campaignKey, s);
                builder.copyOnWrite();
                CampaignEvent.setEventType((CampaignEvent) builder.instance, eventType);
                byte[] bytes = ((CampaignEvent) builder.build()).toByteArray();
                ((ByteSink) handle).write(bytes);
                return;
            }
        }
    }
}
