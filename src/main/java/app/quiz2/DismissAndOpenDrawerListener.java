/*
 * View click handler that closes the activity's info dialog and then opens the navigation drawer
 * from the start edge.
 */
package app.quiz2;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.R;

public class DismissAndOpenDrawerListener implements View.OnClickListener {
    public final Q_check activity;

    public DismissAndOpenDrawerListener(Q_check activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.infoDialog.dismiss();
        // The field is reassigned from the layout first, so the open call works even if it was
        // never set before.
        activity.drawerLayout = (DrawerLayout) activity.findViewById(R.id.drwer_layout);
        activity.drawerLayout.openDrawer(Gravity.START);
    }
}
