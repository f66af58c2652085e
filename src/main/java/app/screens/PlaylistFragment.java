/*
 * Shows the signed-in user's playlists in a vertical RecyclerView. onCreateView binds the views,
 * runs a one-time detach and re-attach of the fragment, and shows a loading dialog that cannot be
 * cancelled. onResume registers a Firestore snapshot listener on a subcollection of the user's
 * document and sets up a new adapter over `playlists`, and onPause removes that listener.
 * PlaylistSnapshotListener refills `playlists`, updates countText, notifies `adapter` and
 * dismisses `loadingDialog`, so it depends on all four fields this fragment sets up.
 */
package app.screens;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz2.DocumentRefs;

import com.cynonex.ab_qcm.R;
import com.cynonex.ab_qcm.playlist1.modelPlayList1;
import com.cynonex.ab_qcm.playlist1.testRecyclerPlayListAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import decoding.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's playlists vertically. Data arrives through a Firestore snapshot listener
 * registered in onResume().
 */
public class PlaylistFragment extends Fragment {

    public RecyclerView recyclerView;
    public testRecyclerPlayListAdapter adapter;
    public Dialog loadingDialog;
    public static final int fragmentFlag = 0;
    public TextView countText;
    /**
     * The snapshot listener clears and refills this list in place, and onResume passes it to each
     * new adapter.
     */
    public List<modelPlayList1> playlists = new ArrayList<>();
    /**
     * Set on the first onCreateView so the detach/attach transaction runs at most once per
     * instance; each re-attach creates the view again, so without the flag every pass would commit
     * another transaction.
     */
    private boolean viewReattached = false;
    /**
     * Kept so onPause can remove the listener. It is null before the first resume and after each
     * pause.
     */
    private ListenerRegistration playlistsRegistration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View playlistFragmentView = inflater.inflate(R.layout.fragment_playlist, container, false);
        recyclerView = playlistFragmentView.findViewById(R.id.test_recycler_view);

        countText = playlistFragmentView.findViewById(R.id.textView10);
        Button addSession = playlistFragmentView.findViewById(R.id.addList);

        // Detach and re-attach this fragment in one transaction, once only
        if (!viewReattached) {
            viewReattached = true;
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.detach(this);
            fragmentTransaction.attach(this);
            fragmentTransaction.commit();
        }

        // A recreated view, such as the one the detach/attach produces, would otherwise leave the
        // earlier dialog on screen with no reference left to dismiss it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new Dialog(getActivity());
        loadingDialog.setContentView(R.layout.dialog_layout);
        // Because the dialog cannot be cancelled, it stays until the snapshot listener dismisses
        // it, after either data or an error.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = loadingDialog.findViewById(R.id.dialog_text);
        textView.setText(StringDecoder.decode(-7503095486052649925L));
        loadingDialog.show();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        return playlistFragmentView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // getCurrentUser() is dereferenced directly, so a user must be signed in. A new
        // registration is made on each resume and removed on each pause, so at most one is active
        // at a time.
        playlistsRegistration = DocumentRefs.document(-7503095589131865029L, FirebaseFirestore.getInstance(), FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection(StringDecoder.decode(-7503095614901668805L)).addSnapshotListener(new PlaylistSnapshotListener(this));
        // A new adapter is built on every resume, and the listener notifies whichever adapter this
        // field holds when a snapshot arrives.
        adapter = new testRecyclerPlayListAdapter(playlists);
        recyclerView.setAdapter(adapter);
        // The handler gives the adapter a path back to this fragment.
        adapter.setOnSessionDeletedListener(new SessionDeletedHandler(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the registration stops snapshot events while the fragment is paused, and
        // clearing the field prevents a second remove on the next pause.
        if (playlistsRegistration != null) {
            playlistsRegistration.remove();
            playlistsRegistration = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same API 21 guard as the other screens, because setStatusBarColor does not exist before
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = requireActivity().getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.startcolor));
        }
    }


    /**
     * Declares no methods; it serves as the type that setOnSessionDeletedListener takes.
     */
    public interface SessionDeletedListener {

    }

    /**
     * The listener this fragment gives its adapter; DeleteTestClickListener reaches the fragment's
     * list and adapter through it.
     */
    public static class SessionDeletedHandler implements SessionDeletedListener {
        public final PlaylistFragment fragment;

        public SessionDeletedHandler(PlaylistFragment fragment) {
            this.fragment = fragment;
        }
    }
}
