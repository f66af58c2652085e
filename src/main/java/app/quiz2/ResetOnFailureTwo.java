/*
 * Failure listener that drops the exception and calls the owner's onPrimaryAction each time the
 * attached task fails.
 */
package app.quiz2;

import com.google.android.gms.tasks.OnFailureListener;

public class ResetOnFailureTwo implements OnFailureListener {
    public final ActionCallback owner;

    public ResetOnFailureTwo(ActionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        owner.onPrimaryAction();
    }
}
