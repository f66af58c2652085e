/*
 * Closes the activity's loading dialog when the reply id update fails, reaching the activity
 * through the AddReplyListener. The exception is neither shown nor logged.
 */
package app.quiz;

import com.google.android.gms.tasks.OnFailureListener;

// Fèmen dyalòg chajman an si mizajou a echwe
 public class ProgressDismissFailureListener implements OnFailureListener {
        public final AddReplyListener holder;

        public ProgressDismissFailureListener(AddReplyListener holder) {
            this.holder = holder;
        }

        @Override
        public void onFailure(Exception e) {

            holder.registration.outer.activity.loadingDialog.dismiss();
        }
    }
