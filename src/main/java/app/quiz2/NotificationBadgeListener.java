/*
 * Keeps two navigation drawer badges and a header counter in step with one Firestore document, and
 * runs again on every snapshot. Two long fields of the document hold separate counts. Each
 * non-zero count inflates a badge view onto its menu item, Notification or Community. A zero or
 * missing count removes that badge. The sum of the counts sets the text of the activity's
 * notificationView and decides whether it and cardNb are visible.
 */
package app.quiz2;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.R;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.Objects;

import decoding.StringDecoder;

public class NotificationBadgeListener implements EventListener<DocumentSnapshot> {
    public final Q_check activity;

    public NotificationBadgeListener(Q_check activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(DocumentSnapshot dataSnapshot, FirebaseFirestoreException error) {
        // An error, a null snapshot or a document that does not exist returns early. The badges
        // and counter from the previous snapshot stay as they are instead of being cleared.
        if (error != null || dataSnapshot == null || !dataSnapshot.exists()) {
            return;
        }
        Long notificationCount = dataSnapshot.getLong(StringDecoder.decode(-7503166353013033925L));
        Long messageCount = dataSnapshot.getLong(StringDecoder.decode(-7503166417437543365L));
        // Only counts that are non-null and non-zero add to this total. For example, counts 3 and
        // 2 give 5, while 3 and null give 3.
        long totalNotifications = 0L;
        Q_check activity = this.activity;
        String formattedTime = Q_check.formattedTime;
        Objects.requireNonNull(activity);
        if (notificationCount != null && notificationCount.longValue() != 0L) {
            long count = notificationCount;
            totalNotifications += count;
            MenuItem item = ((NavigationView) activity.findViewById(R.id.nav_view))
                    .getMenu()
                    .findItem(R.id.Notification);
            // A fresh view is inflated on every event and replaces the item's previous action
            // view, so the badge shows the latest count. Passing a null root means no parent
            // layout parameters are applied.
            View actionView = activity.getLayoutInflater()
                    .inflate(R.layout.action_view_menu_item, null);
            TextView countTxt = actionView.findViewById(R.id.badgee);
            // The badge text is a decoded prefix followed by the count.
            countTxt.setText(StringDecoder.decode(-7503173160536198085L) + count);
            item.setActionView(actionView);
        } else {
            ((NavigationView) activity.findViewById(R.id.nav_view))
                    .getMenu()
                    .findItem(R.id.Notification)
                    .setActionView(null);
        }
        if (messageCount != null && messageCount.longValue() != 0L) {
            long count = messageCount;
            totalNotifications += count;
            MenuItem item = ((NavigationView) activity.findViewById(R.id.nav_view))
                    .getMenu()
                    .findItem(R.id.Community);
            View actionView = activity.getLayoutInflater()
                    .inflate(R.layout.action_view_menu_item, null);
            TextView countTxt = actionView.findViewById(R.id.badgee);
            countTxt.setText(StringDecoder.decode(-7503173169126132677L) + count);
            item.setActionView(actionView);
        } else {
            ((NavigationView) activity.findViewById(R.id.nav_view))
                    .getMenu()
                    .findItem(R.id.Community)
                    .setActionView(null);
        }
        // Only zero is tested for each count, so a negative count still gets a badge. It can also
        // bring the total to zero or below and hide the counter, as 2 and -2 would.
        if (totalNotifications > 0L) {
            activity.notificationView.setText(StringDecoder.decode(-7503173177716067269L) + totalNotifications);
            activity.notificationView.setVisibility(View.VISIBLE);
            activity.cardNb.setVisibility(View.VISIBLE);
        } else {
            activity.notificationView.setVisibility(View.GONE);
            activity.cardNb.setVisibility(View.GONE);
        }
    }
}
