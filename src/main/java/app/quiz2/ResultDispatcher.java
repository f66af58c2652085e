/*
 * Single success callback that routes a task result by a kind fixed by the constructor used. Each
 * constructor stores its three arguments in target, payload and view, and onSuccess casts them
 * back for that kind. Kinds 0, 1, 2 and 4 pass a QuerySnapshot of comments to a screen. Kind 5
 * fills the comment list itself, and kind 3 builds Q_check's notification list. Kinds 6 and 7 log
 * in-app messaging dismiss and render-error events. Kind 8 chains a SuccessContinuation into a
 * TaskCompletionSource.
 */
package app.quiz2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;
import com.cynonex.ab_qcm.Notifications.NotificationAdapter;
import com.cynonex.ab_qcm.Notifications.NotificationModel;
import com.cynonex.ab_qcm.PlayList.Quiz_List;
import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.inappmessaging.CampaignAnalytics;
import com.google.firebase.inappmessaging.DismissType;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason;
import com.google.firebase.inappmessaging.RenderErrorReason;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.LoadingDialog;

public final class ResultDispatcher
        implements OnSuccessListener {

    /**
     * The three fields hold different types for each kind. The casts in onSuccess are correct only
     * while kind matches the constructor that filled them.
     */
    public final Object target;
    public final Object payload;
    public final Object view;
    /**
     * 0 to 5 are screen callbacks, 6 and 7 log metrics, and 8 chains a continuation. Kind 8 has no
     * case of its own and runs through default.
     */
    public final int kind;

    public ResultDispatcher(Cardio_034 t, List l, TextView v) {
        kind = 0;
        target = t;
        payload = l;
        view = v;
    }

    public ResultDispatcher(Cardio_036 t, List l, TextView v) {
        kind = 1;
        target = t;
        payload = l;
        view = v;
    }

    public ResultDispatcher(Quiz_List t, List l, TextView v) {
        kind = 2;
        target = t;
        payload = l;
        view = v;
    }

    /**
     * For kind 3, payload holds the RecyclerView that receives the new notification adapter, and
     * view holds the loading dialog.
     */
    public ResultDispatcher(Q_check t, RecyclerView rv,  LoadingDialog dialog) {
        kind = 3;
        target = t;
        payload = rv;
        view = dialog;
    }

    public ResultDispatcher(Quiz_PlayList t, List l, TextView v) {
        kind = 4;
        target = t;
        payload = l;
        view = v;
    }

    public ResultDispatcher(Question_Activity t, List l, TextView v) {
        kind = 5;
        target = t;
        payload = l;
        view = v;
    }

    /**
     * Kind 8 passes the incoming result to continuation.then, then copies the outcome of the
     * returned task into source.
     */
    public ResultDispatcher(SuccessContinuation continuation, TaskCompletionSource source, CancellationTokenSource cancellation) {
        kind = 8;
        target = continuation;
        payload = source;
        view = cancellation;
    }

    /**
     * An error reason gives kind 7, which logs a render error. A dismiss type gives kind 6, which
     * logs a dismiss. Only the argument's type picks between them.
     */
    public ResultDispatcher(MetricsLoggerClient t, InAppMessage k, InAppMessagingErrorReason tr) {
        kind = 7;
        target = t;
        payload = k;
        view = tr;
    }

    public ResultDispatcher(MetricsLoggerClient t, InAppMessage k, InAppMessagingDismissType tr) {
        kind = 6;
        target = t;
        payload = k;
        view = tr;
    }

    @Override
    public void onSuccess(Object s) {
        switch (kind) {
            case 0:
                ((Cardio_034) target).onCountRepliesLoaded((List) payload, (TextView) view, (QuerySnapshot) s);
                break;
            case 1:
                ((Cardio_036) target).onCommentListLoaded((List) payload, (TextView) view, (QuerySnapshot) s);
                break;
            case 2:
                Quiz_List.showCommentCount((Quiz_List) target, (List) payload, (TextView) view, (QuerySnapshot) s);
                break;
            case 5: {
                Question_Activity act = (Question_Activity) target;
                List<Commentaire> list = (List<Commentaire>) payload;
                TextView cnt = (TextView) view;
                QuerySnapshot snap = (QuerySnapshot) s;
                // Documents are appended to the caller's list, so they add to anything it already
                // holds. The whole list is then sorted by SortComparator.BY_DATE.
                for (DocumentSnapshot d : snap) list.add(d.toObject(Commentaire.class));
                Collections.sort(list, SortComparator.BY_DATE);
                // An empty list gives one decoded text. Otherwise the size is followed by a
                // decoded suffix, so 3 comments give "3" plus the suffix.
                String txt = list.isEmpty()? decoding.StringDecoder.decode(-7503202666961521605L) : (list.size() + decoding.StringDecoder.decode(-7503202731386031045L));
                // The adapter is replaced only when there are comments; with none,
                // act.commentAdapter keeps its earlier value.
                if (!list.isEmpty()) act.commentAdapter = new CommentaireAdapter(act, list);
                cnt.setText(txt);
                break;
            }
            case 4:
                Quiz_PlayList.loadCommentsIntoView((Quiz_PlayList) target,
                        (List) payload,
                        (TextView) view,
                        (QuerySnapshot) s);
                break;
            case 3:

                // Build the list of notifications
                RecyclerView rv = (RecyclerView) payload;
                QuerySnapshot snapshot = (QuerySnapshot) s;
                Q_check act = (Q_check) target;

                ArrayList<NotificationModel> list = new ArrayList<>();
                for (DocumentSnapshot ds : snapshot) {
                    NotificationModel n = ds.toObject(NotificationModel.class);
                    // Documents that map to null are skipped, so the list can be shorter than the
                    // snapshot.
                    if (n != null) list.add(n);
                }

                NotificationAdapter newAdapter = new NotificationAdapter(act, list);
                // Each load installs a fresh adapter over a new list, so earlier notifications are
                // not merged with the new result.
                rv.setAdapter(newAdapter);
                newAdapter.notifyDataSetChanged();
                break;
            case 6: {
                MetricsLoggerClient client = (MetricsLoggerClient) target;
                InAppMessage key = (InAppMessage) payload;
                InAppMessagingDismissType trig = (InAppMessagingDismissType) view;
                // The success value is the string passed to createCampaignAnalyticsBuilder
                // together with the message.
                String s2 = (String) s;
                // The dismiss type is mapped to its analytics type through dismissTransform before
                // the event is built.
                DismissType type = MetricsLoggerClient.dismissTransform.get(trig);
                CampaignAnalytics.Builder builder = client.createCampaignAnalyticsBuilder(key, s2);
                builder.setDismissType(type);
                // The built event is serialized to bytes before it reaches the engagement logger;
                // kind 7 follows the same path with a render-error reason.
                client.engagementMetricsLogger.logEvent(builder.build().toByteArray());
                break;
            }
            case 7: {
                MetricsLoggerClient client = (MetricsLoggerClient) target;
                InAppMessage key = (InAppMessage) payload;
                InAppMessagingErrorReason trig = (InAppMessagingErrorReason) view;
                String s2 = (String) s;
                // The error reason is mapped to its analytics reason through errorTransform before
                // the event is built.
                RenderErrorReason reason = MetricsLoggerClient.errorTransform.get(trig);
                CampaignAnalytics.Builder builder = client.createCampaignAnalyticsBuilder(key, s2);
                builder.setRenderErrorReason(reason);
                client.engagementMetricsLogger.logEvent(builder.build().toByteArray());
                break;
            }
            default: {
                SuccessContinuation continuation = (SuccessContinuation) target;
                TaskCompletionSource source = (TaskCompletionSource) payload;
                CancellationTokenSource cancellation = (CancellationTokenSource) view;
                Task task;
                try {
                    // If then() throws, either catch completes source with an exception and
                    // returns before any listener is attached to a next task.
                    task = continuation.then(s);
                } catch (RuntimeExecutionException e) {
                    // Report the wrapped cause when there is one
                    Exception failure = e;
                    // For example, a RuntimeExecutionException wrapping an IOException fails
                    // source with the IOException; a wrapper whose cause is not an Exception is
                    // reported as is.
                    if (e.getCause() instanceof Exception) {
                        failure = (Exception) e.getCause();
                    }
                    source.setException(failure);
                    return;
                } catch (Exception e) {
                    source.setException(e);
                    return;
                }
                // The next task's success and failure complete source, and its cancellation
                // cancels through the token source given to the constructor.
                task.addOnSuccessListener(source::setResult);
                task.addOnFailureListener(source::setException);
                task.addOnCanceledListener(cancellation::cancel);
                break;
            }
        }
    }
}
