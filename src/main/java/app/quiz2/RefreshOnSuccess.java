/*
 * Success listener for a Void task that calls the owner's onSecondaryAction each time it is
 * notified of success; it keeps no other state.
 */
package app.quiz2;

import com.google.android.gms.tasks.OnSuccessListener;

public class RefreshOnSuccess implements OnSuccessListener<Void> {
    public final ActionCallback owner;

    public RefreshOnSuccess(ActionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void unused) {
        owner.onSecondaryAction();
    }
}
