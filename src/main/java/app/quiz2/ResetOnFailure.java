/*
 * Failure listener that ignores the exception and calls the owner's onPrimaryAction whenever the
 * task it is attached to fails.
 */
package app.quiz2;

import com.google.android.gms.tasks.OnFailureListener;

public class ResetOnFailure implements OnFailureListener {
    public final ActionCallback owner;

    public ResetOnFailure(ActionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        owner.onPrimaryAction();
    }
}
