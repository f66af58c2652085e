package app.screens;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.testlist.TestListAdapter;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.PlayList.createList;
import com.cynonex.ab_qcm.PlayList.modelPlayList;
import com.cynonex.ab_qcm.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.List;

import app.quiz2.DeviceInfo;
import decoding.StringDecoder;

/**
 * Screen listing the user's sessions. Each onResume() reloads them, and the add button enforces a
 * per-profile list limit.
 */
public class SessionFragment extends Fragment {

    /**
     * onResume() clears this list and never reassigns it, and each new adapter is given this same
     * instance.
     */
    public List<modelPlayList> sessions=new ArrayList<modelPlayList>();

    public Button addButton;
    /**
     * The list limit depends only on the first entry of FirestoreRepository.profiles.
     */
    public static final int ZERO_INDEX = 0;

    public RecyclerView recyclerView;

    public TestListAdapter sessionAdapter;
    public Dialog loadingDialog;
    private boolean reattached;
    private ListenerRegistration sessionsRegistration;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_session, container, false);
        recyclerView=view.findViewById(R.id.test_recycler_view);
        TextView tw=view.findViewById(R.id.textView10);
        addButton = view.findViewById(R.id.addList);
        loadingDialog = new Dialog(getActivity());
        // Commit, once only, a transaction on this fragment that detaches it and attaches it again
        if (!reattached) {
            reattached = true;
            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            ft.detach(SessionFragment.this);
            ft.attach(SessionFragment.this);
            ft.commit();
        }
        loadingDialog.setContentView(R.layout.dialog_layout);
        // Back and outside taps cannot close the dialog; only the dismiss call in onResume() closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView dialogText = loadingDialog.findViewById(R.id.dialog_text);
        dialogText.setText(StringDecoder.decode(-7503098578429103045L));

        loadingDialog.show();
        LinearLayoutManager l=new LinearLayoutManager(getActivity());
        l.setOrientation(1);
        recyclerView.setLayoutManager(l);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Profiles of type TAG_TYPE may hold 5 lists, all others 30
                int maxlists;
                // Needs at least one profile, and that profile's type must not be null, or equals
                // is called on null.
                if(!FirestoreRepository.profiles.get(ZERO_INDEX).accountType.equals(DeviceInfo.TAG_TYPE))
                    maxlists=30;
                else
                    maxlists=5;
                // The limit is reached when the count equals maxlists. With 5, a sixth list is
                // refused and the basic-limit message is shown; the general message is used for
                // any other limit.
                if(sessionAdapter.getItemCount()<maxlists) {
                    startActivity(new Intent(getActivity(), createList.class));
                }

                else
                    Toast.makeText(getActivity(),maxlists==5? DeviceInfo.BASIC_LIST_LIMIT_MESSAGE :DeviceInfo.LIST_LIMIT_MESSAGE,Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }

    /**
     * This runs on every resume, so the list is emptied first to keep rows from an earlier pass out
     * of the new adapter.
     */
    @Override
    public void onResume() {
        super.onResume();

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        sessions.clear();
        sessionsRegistration = firestore.collection(StringDecoder.decode(-7503098681508318149L))
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection(StringDecoder.decode(-7503098707278121925L))
                .addSnapshotListener(new PlaylistSnapshotListener(this));
        loadingDialog.dismiss();
        // A fresh adapter is built on every call, always over the cleared list.
        sessionAdapter=new TestListAdapter(sessions);
        recyclerView.setAdapter(sessionAdapter);
        sessionAdapter.callback = new SessionListener() {};
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sessionsRegistration != null) {
            sessionsRegistration.remove();
            sessionsRegistration = null;
        }
    }
    /**
     * Declares no methods, so the empty anonymous callback has nothing to implement.
     */
    public interface SessionListener {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, so older devices skip the tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = requireActivity().getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.startcolor));
        }


    }
}
