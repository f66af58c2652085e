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

import androidx.fragment.app.a0_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz2.DocumentRefs;

import com.cynonex.ab_qcm.R;
import com.cynonex.ab_qcm.playlist1.modelPlayList1;
import com.cynonex.ab_qcm.playlist1.testRecyclerPlayListAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import decoding.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's playlists vertically. Data arrives through a Firestore snapshot listener
 * registered in U().
 */
public class PlaylistFragment extends n_2 {

    public RecyclerView recyclerView;
    public testRecyclerPlayListAdapter adapter;
    public Dialog loadingDialog;
    public static final int fragmentFlag = 0;
    public TextView countText;
    public List<modelPlayList1> playlists = new ArrayList<>();

    @Override
    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View playlistFragmentView = inflater.inflate(R.layout.fragment_playlist, container, false);
        recyclerView = playlistFragmentView.findViewById(R.id.test_recycler_view);

        countText = playlistFragmentView.findViewById(R.id.textView10);
        Button addSession = playlistFragmentView.findViewById(R.id.addList);

        // Detach and re-attach this fragment in one transaction
        a0_2 fragmentManager = K;
        a_2 fragmentTransaction = new a_2(fragmentManager);
        fragmentTransaction.j(this);
        h0_2.a_2 add = new h0_2.a_2(7, this);
        fragmentTransaction.b(add);
        fragmentTransaction.c();

        // The user cannot cancel this dialog. It stays up until the snapshot listener dismisses it
        // after the first result or error.
        loadingDialog = new Dialog(h());
        loadingDialog.setContentView(R.layout.dialog_layout);
        loadingDialog.setCancelable(false);
        // -2 is WRAP_CONTENT for both width and height.
        loadingDialog.getWindow().setLayout(-2, -2);
        TextView textView = loadingDialog.findViewById(R.id.dialog_text);
        textView.setText(StringDecoder.decode(-7503095486052649925L));
        loadingDialog.show();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(h());
        linearLayoutManager.l1(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        return playlistFragmentView;
    }


    @Override
    public void U() {
        W = true;
        DocumentRefs.document(-7503095589131865029L, FirebaseFirestore.d(), FirebaseAuth.getInstance().f.b0())
                .c(StringDecoder.decode(-7503095614901668805L)).a(new PlaylistSnapshotListener(this));
        adapter = new testRecyclerPlayListAdapter(playlists);
        recyclerView.setAdapter(adapter);
        adapter.setOnSessionDeletedListener(new PlaylistFragment.SessionDeletedListener() {

        });
    }

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        // setStatusBarColor needs API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = g0().getWindow();
            window.setStatusBarColor(z().getColor(R.color.startcolor));
        }
    }


    public interface SessionDeletedListener {

    }
}
