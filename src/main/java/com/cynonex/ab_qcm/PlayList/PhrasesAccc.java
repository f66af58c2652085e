/*
 * Activity that lists the signed-in user's playlists. onCreate shows a non-cancelable loading
 * dialog, clears the shared FirestoreRepository.playlists, and fetches a document keyed by the
 * user's uid through FirestoreFetcher. PlayListLoader or RetryFailureListener2 then calls back
 * into the ActionCallback. The secondary action binds a TestListAdapter over the shared playlists
 * and the primary action shows a toast; both dismiss the dialog. The add button opens createList.
 */
package com.cynonex.ab_qcm.PlayList;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.testlist.TestListAdapter;
import app.quiz2.ActionCallback;
import app.quiz2.FirestoreFetcher;
import app.quiz2.PlayListLoader;
import app.quiz2.RetryFailureListener2;

import decoding.StringDecoder;

public class PhrasesAccc extends BaseActivity {

    public RecyclerView recyclerView;
    public TestListAdapter adapter;
    public Button addListButton;
    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_activty_play_list);
        recyclerView = findViewById(R.id.test_recycler_view);
        addListButton = findViewById(R.id.addList);
        ImageView imageView = findViewById(R.id.testStart);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Initialize Loading Dialog
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_layout);
        // Not cancelable, so back press or an outside touch cannot close it; only the two
        // callbacks or onDestroy dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((TextView) loadingDialog.findViewById(R.id.dialog_text))
                .setText(StringDecoder.decode(-7503111781158570949L));
        loadingDialog.show();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Prépare le callback pour le fetcher
        ActionCallback actionCallback = new ActionCallback() {
            @Override
            public void onPrimaryAction() {
                Toast.makeText(PhrasesAccc.this, StringDecoder.decode(-7503111583590075333L), Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }

            @Override
            public void onSecondaryAction() {
                // The adapter is built here, inside the fetch callback, over the same shared list
                // that onCreate clears before fetching.
                adapter = new TestListAdapter(FirestoreRepository.playlists);
                recyclerView.setAdapter(adapter);
                loadingDialog.dismiss();
            }
        };

        // Initialise Firestore
        if (FirestoreRepository.firestore == null) {
            FirestoreRepository.firestore = FirebaseFirestore.getInstance();
        }

        // playlists is static shared state, so clearing it before the fetch keeps entries from an
        // earlier visit out of the new list.
        FirestoreRepository.playlists.clear();

        // getCurrentUser() returns null when nobody is signed in, so this screen needs a signed-in
        // user before it opens.
        FirestoreFetcher.fetchDocument(
                        -7503072499387681733L,
                        FirestoreRepository.firestore
                                .collection(StringDecoder.decode(-7503072473617877957L))
                                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                )
                .addOnSuccessListener(new PlayListLoader(actionCallback))
                .addOnFailureListener(new RetryFailureListener2(actionCallback));

        // Loading happens only in onCreate, so the list is not reloaded when the user comes back
        // from createList.
        addListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PhrasesAccc.this, createList.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving its window if the activity is destroyed
        // while loading.
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
