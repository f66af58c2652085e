/*
 * Runs after the new community document has been updated with its own id. It shows a confirmation
 * toast, then builds a topic notification whose body includes the poster's name. It attaches two
 * data entries, sends the notification and closes the community dialog.
 */
package app.quiz;

import android.widget.Toast;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.Notifications.TopicNotificationSender;
import com.google.android.gms.tasks.OnSuccessListener;
import decoding.StringDecoder;

import app.quiz2.KeyPrefixer;

public class SuccessNotifyListener implements OnSuccessListener {
    public final PostCommentClickListener outer;

    public SuccessNotifyListener(PostCommentClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object o) {
        Void updatedUser = (Void) o;
        // The activity of the owning PostCommentClickListener is the toast's context; the Void
        // result is only cast.
        Toast.makeText(outer.activity, StringDecoder.decode(-7503187767719971781L), Toast.LENGTH_SHORT).show();
        // The last argument combines a prefixed builder with the user's name.
        final TopicNotificationSender _notificationSender = new TopicNotificationSender(StringDecoder.decode(-7503187802079710149L), StringDecoder.decode(-7503188459209706437L), StringDecoder.decode(-7503188536519117765L), KeyPrefixer.prependKey(new StringBuilder().append(StringDecoder.decode(-7503188626713430981L)), FirestoreRepository.userProfile.name, -7503188652483234757L), outer.activity.getApplicationContext(), outer.activity);
        // Data entries are added before send(), so they travel with the notification.
        _notificationSender.addData(StringDecoder.decode(-7503189133519571909L), StringDecoder.decode(-7503189154994408389L));
        _notificationSender.addData(StringDecoder.decode(-7503189176469244869L), StringDecoder.decode(-7503189197944081349L));
        _notificationSender.send();
        // The dialog closes here only after the id update succeeded. If the update fails,
        // ErrorToastListener shows the error and the dialog stays open.
        outer.activity.communityDialog.dismiss();
    }
}
