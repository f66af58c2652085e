/*
 * Shows the signed-in user's playlists in a list and, on a tap, toggles the current question in
 * the tapped playlist. getView binds a name and a click listener to each row, and the click calls
 * toggleQuestion. toggleQuestion reads the playlist document and passes the result to
 * FavoriteToggleListener. The question's key and module come from static CheckedState fields, so
 * those must be set before a row is tapped.
 */
package playlists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.playlist1.modelPlayList1;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

import app.quiz2.CheckedState;
import app.quiz2.FavoriteToggleListener;
import decoding.StringDecoder;

/**
 * Rows of the quiz players' playlist dialog (dialog_playlist): one row per playlist of the user,
 * showing its name. A tap adds the question on screen (key CheckedState.pendingValue, module
 * CheckedState.savedValue) to that playlist, or takes it out when it is already there, through
 * FavoriteToggleListener on the playlist's document.
 */
public class PlaylistAdapter extends BaseAdapter {
    private final Context context;
    private final List<modelPlayList1> playlists;

    public PlaylistAdapter(Context context, List<modelPlayList1> playlists) {
        this.context = context;
        this.playlists = playlists;
    }

    @Override
    public int getCount() {
        return playlists.size();
    }

    @Override
    public Object getItem(int position) {
        return playlists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates the platform one-line layout only when no recycled row is passed in; a
            // recycled row keeps its view and gets new text.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        modelPlayList1 playlist = playlists.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(playlist.getTestName());
        // The click listener is replaced on every bind, so a recycled row never toggles the
        // playlist it showed before.
        convertView.setOnClickListener(view -> toggleQuestion(playlist));
        return convertView;
    }

    /**
     * Reads the playlist's document (the path FavoriteToggleListener writes) and lets the listener
     * flip the current question in the playlist's question map.
     */
    private void toggleQuestion(modelPlayList1 playlist) {
        // Creates the shared Firestore instance on first use, so a tap works even when nothing set
        // it earlier.
        if (FirestoreRepository.firestore == null) {
            FirestoreRepository.firestore = FirebaseFirestore.getInstance();
        }
        // When no user is signed in, getCurrentUser() is null and this chain throws. A
        // pendingValue that is not a decimal integer makes parseInt throw NumberFormatException.
        FirestoreRepository.firestore.collection(StringDecoder.decode(-7503070983264226245L))
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection(StringDecoder.decode(-7503071009034030021L))
                .document(playlist.getTestDI())
                .get()
                .addOnCompleteListener(new FavoriteToggleListener(StringDecoder.decode(-7503070635371875269L),
                        Integer.parseInt(CheckedState.pendingValue), CheckedState.savedValue, playlist.getTestDI()));
    }
}
