/*
 * Handles a tap on a community row. It shows a fresh non-cancelable progress dialog, then asks the
 * Realtime Database once for the node under a decoded root, the entry's module and its qcm. The
 * dialog and the reference are kept on the adapter so QuestionFetchListener can dismiss the dialog
 * when the read ends.
 */
package com.cynonex.ab_qcm.Community;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.cynonex.ab_qcm.R;

import com.google.firebase.database.FirebaseDatabase;

import decoding.StringDecoder;

public class ItemClickListener implements View.OnClickListener {
    public final CommunityAdapter adapter;
    public final Community community;
    public final CommunityAdapter.CommunityViewHolder viewHolder;

    public ItemClickListener(CommunityAdapter adapter,
                             Community community,
                             CommunityAdapter.CommunityViewHolder viewHolder) {
        this.adapter = adapter;
        this.community = community;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Empties the shared static list so questions from an earlier tap are not passed along
        // with this one.
        CommunityAdapter.mQuestionLibrary.clear();
        adapter.progressDialog = new Dialog(view.getContext());
        adapter.progressDialog.setContentView(R.layout.dialog_layout);
        adapter.progressDialog.setCancelable(false);
        adapter.progressDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        adapter.dialogText = adapter.progressDialog.findViewById(R.id.dialog_text);
        adapter.dialogText.setText(StringDecoder.decode(-7503061723314736069L));
        adapter.progressDialog.show();

        String module = community.getModule();
        String qcm = community.getQcm().toString();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        adapter.mmRootref = database.getReference(StringDecoder.decode(-7503061826393951173L)).child(module);
        // addListenerForSingleValueEvent fires once and then detaches, so later changes to the
        // node do not reopen the screen.
        adapter.mmRootref.child(qcm).addListenerForSingleValueEvent(new QuestionFetchListener(this, view));
    }
}
