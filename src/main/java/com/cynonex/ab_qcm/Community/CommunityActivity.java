/*
 * Screen that lists community questions. onCreate wires up the list, the back button and a
 * non-cancelable progress dialog, then starts one Firestore query on a collection, ordered
 * descending by one field. The query's callbacks go through static helpers that drop the result
 * once the activity is destroyed. Otherwise the result refills the communityQuestions list, which
 * CommunityAdapter holds by reference, and the dialog is dismissed. The back button simply
 * finishes the activity.
 */
package com.cynonex.ab_qcm.Community;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonex.ab_qcm.R;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import base.BaseActivity;

import decoding.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class CommunityActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private CommunityAdapter adapter;
    private ImageView back;
    /**
     * Created once and never replaced. The adapter keeps this same list object, so later clear and
     * add calls show up after notifyDataSetChanged.
     */
    private List<Community> communityQuestions = new ArrayList<>();
    private Dialog progressDialog;
    private TextView dialogText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_daialog);

        recyclerView = findViewById(R.id.ViewCommentaires);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        back = findViewById(R.id.btn_backk);
        back.setOnClickListener(view -> onBackClick(CommunityActivity.this, view));
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.dialog_layout);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogText = progressDialog.findViewById(R.id.dialog_text);
        dialogText.setText(StringDecoder.decode(-7503060039687556037L));
        // The query starts before the adapter exists. This works because Firestore delivers its
        // success callback on the main thread, which cannot run until onCreate returns, and by
        // then adapter is set.
        loadData();
        adapter = new CommunityAdapter(communityQuestions);
        recyclerView.setAdapter(adapter);
    }
    private void loadData() {
        progressDialog.show();

        // Load data from Firestore
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection(StringDecoder.decode(-7503060142766771141L))
                .orderBy(StringDecoder.decode(-7503060224371149765L), Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(querySnapshot -> showQuestions(this, querySnapshot))
                .addOnFailureListener(e -> logLoadError(this, e));
    }
    // Static entry points used by the listeners
    public static void onBackClick(CommunityActivity activity, View view) {
        activity.handleBackClick(view);
    }

    public static void logLoadError(CommunityActivity activity, Exception e) {
        // Drops a result that arrives after the activity was destroyed, so the handler never
        // touches the views or dialog of a dead screen.
        if (activity.isDestroyed()) return;
        activity.handleLoadError(e);
    }

    public static void showQuestions(CommunityActivity activity, QuerySnapshot querySnapshot) {
        if (activity.isDestroyed()) return;
        activity.handleLoadSuccess(querySnapshot);
    }

    private void handleBackClick(View view) {
        finish();
    }

    private void handleLoadError(Exception e) {
        Log.e(StringDecoder.decode(-7503060245845986245L), StringDecoder.decode(-7503060323155397573L) + e.getMessage());
        progressDialog.dismiss();
    }

    private void handleLoadSuccess(QuerySnapshot querySnapshot) {
        // Clearing first makes each load replace the rows rather than append to them. With an
        // empty result the list ends empty and no rows show.
        communityQuestions.clear();
        for (DocumentSnapshot document : querySnapshot) {
            Community communityQuestion = document.toObject(Community.class);
            communityQuestions.add(communityQuestion);
        }
        adapter.notifyDataSetChanged();
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here as well so the dialog is not left on a window that is going away, for
        // example when the query is still pending at exit.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
