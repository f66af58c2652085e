/*
 * Dialog button handler that works on two of Q_check's shared fields, rootLayout and drawerLayout.
 * It switches the screen to HomeFragment whichever button index triggered it.
 */
package app.quiz2;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.R;

import app.screens.HomeFragment;

public class DrawerOpenClickListener implements DialogInterface.OnClickListener {
    public final Q_check activity;

    public DrawerOpenClickListener(Q_check activity) {
        this.activity = activity;
    }

    /**
     * Hides the root layout and shows HomeFragment, then opens the navigation drawer from the
     * start edge.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.rootLayout.setVisibility(View.GONE);
        activity.replaceFragment(new HomeFragment());
        // drawerLayout is refreshed from the view tree each time, so opening it does not depend on
        // the field having been assigned earlier.
        activity.drawerLayout = (DrawerLayout) activity.findViewById(R.id.drwer_layout);
        activity.drawerLayout.openDrawer(Gravity.START);
    }
}
