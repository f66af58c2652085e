/*
 * Asks for confirmation before deleting a saved test, then removes it from Firestore and from the
 * playlist screen. testRecyclerPlayListAdapter builds one listener per row, with the row's holder
 * and its position at bind time. On confirmation it reads the modelPlayList1 at that position and
 * deletes the matching document under the signed-in user's subcollection. When the adapter has a
 * deletion listener, it also drops the same model from the fragment's list and refreshes that
 * fragment's adapter.
 */
package com.cynonex.ab_qcm.playlist1;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.quiz2.LogUploadListener;
import app.quiz2.ToastHelper;
import app.screens.PlaylistFragment;
import decoding.StringDecoder;

public class DeleteTestClickListener implements View.OnClickListener {
    public final testRecyclerPlayListAdapter.PlaylistViewHolder holder;
    public final int position;

    @Override
    public void onClick(final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(StringDecoder.decode(-7503162212664560581L));
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(StringDecoder.decode(-7503162431707892677L), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                modelPlayList1 modelPlayList = holder.adapter.testList.get(position);
                String direct = modelPlayList.getTestDI();
                // FirestoreRepository.firestore is a shared static, created lazily here if no
                // earlier code has set it.
                if (FirestoreRepository.firestore == null) {
                    FirestoreRepository.firestore = FirebaseFirestore.getInstance();
                }
                // Assumes a signed-in user, since getCurrentUser() returns null otherwise. The
                // delete runs asynchronously, and its outcome goes only to LogUploadListener. The
                // local removal below runs without waiting for it.
                FirestoreRepository.firestore.collection(StringDecoder.decode(-7503074475072637893L)).document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .collection(StringDecoder.decode(-7503074500842441669L)).document(direct)
                        .delete().addOnCompleteListener(new LogUploadListener());
                if (holder.adapter.listener != null) {
                    // The cast requires the listener set through setOnSessionDeletedListener to be
                    // a SessionDeletedHandler; any other implementation throws ClassCastException
                    // here.
                    PlaylistFragment.SessionDeletedHandler handler = (PlaylistFragment.SessionDeletedHandler) holder.adapter.listener;
                    handler.fragment.playlists.remove(modelPlayList);
                    handler.fragment.adapter.notifyDataSetChanged();
                }
                ToastHelper.showToast(-7503162079520574405L, view.getContext(), 0);
            }
        });
        builder.setNegativeButton(StringDecoder.decode(-7503162474657565637L), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        final AlertDialog create = builder.create();
        create.show();

    }

    public DeleteTestClickListener(final testRecyclerPlayListAdapter.PlaylistViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
    }


}
