/*
 * Success callback of a Play update-info request for Q_check. It reads Q_check.state when the info
 * arrives, not when the listener is built, so a change to state before the callback is honoured.
 */
package update;

import android.content.IntentSender;

import com.cynonex.ab_qcm.Q_check;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Receives the store's update info for Q_check. When an update is available it starts the update
 * flow for request 100 (Q_check.onActivityResult relaunches the app when it succeeds): an
 * immediate update when the remote version flag set Q_check.state to 1, else a flexible one.
 */
public class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
    public final Q_check activity;
    public final AppUpdateManager updateManager;

    public UpdateCheckListener(Q_check activity, AppUpdateManager updateManager) {
        this.activity = activity;
        this.updateManager = updateManager;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Any state other than 1, including 0, requests a flexible update.
        int updateType = activity.state == 1 ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(updateType)) {
            try {
                updateManager.startUpdateFlowForResult(appUpdateInfo, updateType, activity, 100);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only printed; no other update path is tried.
                e.printStackTrace();
            }
        }
    }
}
