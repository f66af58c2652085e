/*
 * Attached by CommentPostSuccessListener to the comment reload query. On failure it shows a fixed
 * short toast on the activity and ignores the exception, leaving the views as they were when the
 * query started.
 */
package app.quiz;

import android.widget.Toast;

import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnFailureListener;

import decoding.StringDecoder;

// Montre yon mesaj lè chajman kòmantè yo echwe
 public class ShowToastOnLoadFailureListener implements OnFailureListener {
      public final Question_Activity activity;

    public ShowToastOnLoadFailureListener(Question_Activity activity) {
          this.activity = activity;
      }

    @Override
    public void onFailure(Exception e) {
    Toast.makeText(activity, StringDecoder.decode(-7503186732632853445L), Toast.LENGTH_SHORT).show();
    }
      }
