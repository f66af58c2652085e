/*
 * Success listener for a Void task that only calls the owner's onSecondaryAction when the task
 * succeeds; it holds nothing besides the owner.
 */
package app.quiz2;

import com.google.android.gms.tasks.OnSuccessListener;

public class RefreshOnSuccessTwo implements OnSuccessListener<Void> {
    public final ActionCallback owner;

    public RefreshOnSuccessTwo(ActionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void unused) {
        owner.onSecondaryAction();
    }
}
