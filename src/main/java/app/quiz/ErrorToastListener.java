/*
 * Shows a short toast with a failed task's exception message. The activity of the owning
 * PostCommentClickListener serves as the context.
 */
package app.quiz;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public class ErrorToastListener implements OnFailureListener {
    public final PostCommentClickListener outer;

    public ErrorToastListener(PostCommentClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(outer.activity, e.getMessage(), Toast.LENGTH_SHORT).show();

    }
}
