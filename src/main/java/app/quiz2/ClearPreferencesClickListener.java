/*
 * Dialog button handler that clears every shared-preferences file it can list and resets the
 * in-memory labels in CheckedState. It then shows a short toast and reopens the navigation drawer.
 * Preference names come from listing a subdirectory of the app's data directory.
 */
package app.quiz2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.R;

import decoding.StringDecoder;

import java.io.File;

public class ClearPreferencesClickListener implements DialogInterface.OnClickListener {
    public final Q_check activity;

    public ClearPreferencesClickListener(Q_check activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getFilesDir's parent is the app's private data directory, and the preference
        // subdirectory is resolved under it.
        File dataDir = activity.getFilesDir().getParentFile();
        File prefsDir = new File(dataDir, StringDecoder.decode(-7503166168329440197L));
        String[] children = prefsDir.list();

        // list() returns null when the directory is absent or unreadable, so nothing is cleared in
        // that case.
        if (children != null) {
            for (String child : children) {
                // Each file name becomes the name getSharedPreferences expects by replacing one
                // decoded substring with another.
                String prefName = child.replace(StringDecoder.decode(-7503166224164015045L), StringDecoder.decode(-7503166245638851525L));
                // commit writes synchronously, so the files are cleared before the toast appears.
                activity.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().clear().commit();
            }
        }

        // The in-memory labels are reset as well, because clearing the files does not touch
        // CheckedState.
        CheckedState.checkedLabel = StringDecoder.decode(-7503166249933818821L);
        CheckedState.checkedLabelAlt = StringDecoder.decode(-7503166284293557189L);
        Toast.makeText(activity, StringDecoder.decode(-7503166318653295557L), Toast.LENGTH_SHORT).show();
        // The drawer is looked up in the view tree again rather than taken from the stored field.
        activity.drawerLayout = (DrawerLayout) activity.findViewById(R.id.drwer_layout);
        activity.drawerLayout.openDrawer(Gravity.START);
    }
}
