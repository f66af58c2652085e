/*
 * Firestore query-snapshot listener shared by two screens. The constructor used sets `kind` (0 for
 * PlaylistFragment, 1 for SessionFragment), and onEvent casts `target` to match. On success it
 * clears the fragment's list, builds one model object per document from a map or lists, the
 * document id, one string field and several integer counts, and then notifies the adapter. On
 * error it only logs. Either way it dismisses the fragment's loading dialog, so the dialog closes
 * even when loading fails.
 */
package app.screens;

import android.util.Log;

import com.cynonex.ab_qcm.PlayList.modelPlayList;
import com.cynonex.ab_qcm.playlist1.modelPlayList1;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import decoding.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class PlaylistSnapshotListener implements EventListener<QuerySnapshot> {
    /**
     * 0 selects the playlist branch. Any other value falls to default, which casts the target to
     * SessionFragment.
     */
    public final int kind;
    /**
     * Typed as Object so one field can hold either fragment; the cast in onEvent relies on `kind`
     * matching the constructor that was used.
     */
    public final Object target;

    public PlaylistSnapshotListener(PlaylistFragment target) {
        kind = 0;
        this.target = target;
    }

    public PlaylistSnapshotListener(SessionFragment target) {
        kind = 1;
        this.target = target;
    }

    @Override
    public final void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
        switch (kind) {
            case 0: {
                PlaylistFragment playlistFragment = (PlaylistFragment) target;
                QuerySnapshot querySnapshot = value;
                // On error the list is not cleared, so the rows shown before stay on screen.
                if (error == null) {
                    // Each event carries the full query result rather than a change set, so
                    // clearing first makes the list mirror the snapshot exactly.
                    playlistFragment.playlists.clear();
                    Iterator<QueryDocumentSnapshot> iterator = querySnapshot.iterator();
                    while (iterator.hasNext()) {
                        QueryDocumentSnapshot document = iterator.next();
                        // The unchecked cast throws ClassCastException if the field holds another
                        // type; a missing field gives null, which is passed on as is.
                        Map fields = (Map) document.get(StringDecoder.decode(-7503095971383954373L));
                        // Each count is unboxed with intValue(), so a null returned by getLong throws
                        // here.
                        int count1 = document.getLong(StringDecoder.decode(-7503095988563823557L)).intValue();
                        int count2 = document.getLong(StringDecoder.decode(-7503096048693365701L)).intValue();
                        int count3 = document.getLong(StringDecoder.decode(-7503096065873234885L)).intValue();
                        int count4 = document.getLong(StringDecoder.decode(-7503096078758136773L)).intValue();
                        int count5 = document.getLong(StringDecoder.decode(-7503096091643038661L)).intValue();
                        int count6 = document.getLong(StringDecoder.decode(-7503096104527940549L)).intValue();
                        // The argument order differs from the read order. After the two zeros come
                        // count3 to count6, then count1 and count2; for example, count3 is the
                        // sixth argument and count1 is the tenth.
                        playlistFragment.playlists.add(new modelPlayList1(fields, document.getId(),
                                document.getString(StringDecoder.decode(-7503096117412842437L)), 0, 0,
                                count3, count4, count5, count6, count1, count2));
                    }
                    // The text is a prefix, then the list size, then a suffix; three documents
                    // give prefix + "3" + suffix.
                    playlistFragment.countText.setText(StringDecoder.decode(-7503096138887678917L)
                            + playlistFragment.playlists.size() + StringDecoder.decode(-7503096147477613509L));
                    // A full notify is used because the whole list was rebuilt rather than edited
                    // item by item.
                    playlistFragment.adapter.notifyDataSetChanged();
                } else {
                    Log.e(StringDecoder.decode(-7503095662146309061L),
                            StringDecoder.decode(-7503095705095982021L) + error.getMessage());
                }
                // This sits outside the if/else so the dialog closes on success and on error
                // alike.
                playlistFragment.loadingDialog.dismiss();
                break;
            }
            default: {
                // Reached for any `kind` other than 0, so the target must be a SessionFragment.
                SessionFragment sessionFragment = (SessionFragment) target;
                QuerySnapshot querySnapshot = value;
                if (error == null) {
                    sessionFragment.sessions.clear();
                    Iterator<QueryDocumentSnapshot> iterator = querySnapshot.iterator();
                    while (iterator.hasNext()) {
                        QueryDocumentSnapshot document = iterator.next();
                        // Unchecked casts, as in the playlist branch; each list may be null if its
                        // field is absent.
                        ArrayList list1 = (ArrayList) document.get(StringDecoder.decode(-7503099055170472901L));
                        ArrayList list2 = (ArrayList) document.get(StringDecoder.decode(-7503099111005047749L));
                        ArrayList list3 = (ArrayList) document.get(StringDecoder.decode(-7503099158249688005L));
                        // All eight counts are unboxed, so any missing numeric field throws a
                        // NullPointerException, as in the playlist branch.
                        int count1 = document.getLong(StringDecoder.decode(-7503099214084262853L)).intValue();
                        int count2 = document.getLong(StringDecoder.decode(-7503099274213804997L)).intValue();
                        int count3 = document.getLong(StringDecoder.decode(-7503099291393674181L)).intValue();
                        int count4 = document.getLong(StringDecoder.decode(-7503099304278576069L)).intValue();
                        int count5 = document.getLong(StringDecoder.decode(-7503099317163477957L)).intValue();
                        int count6 = document.getLong(StringDecoder.decode(-7503099330048379845L)).intValue();
                        int count7 = document.getLong(StringDecoder.decode(-7503099342933281733L)).intValue();
                        int count8 = document.getLong(StringDecoder.decode(-7503099372998052805L)).intValue();
                        // Same pattern as above: two zeros, then count3 to count6, count1 and
                        // count2, and last count7 and count8.
                        sessionFragment.sessions.add(new modelPlayList(list1, list2, list3, document.getId(),
                                document.getString(StringDecoder.decode(-7503099415947725765L)), 0, 0,
                                count3, count4, count5, count6, count1, count2, count7, count8));
                    }
                    // Unlike the playlist branch, this branch updates no count text.
                    sessionFragment.sessionAdapter.notifyDataSetChanged();
                } else {
                    Log.e(StringDecoder.decode(-7503098750227794885L),
                            StringDecoder.decode(-7503098793177467845L) + error.getMessage());
                }
                sessionFragment.loadingDialog.dismiss();
                break;
            }
        }
    }
}
