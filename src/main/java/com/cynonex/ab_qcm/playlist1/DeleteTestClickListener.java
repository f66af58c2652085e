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
import strings.StringDecoder;

/**
 * Asks for confirmation first. On the positive button it deletes the test's document under the
 * signed-in user and removes the row from the fragment's list.
 */
public class DeleteTestClickListener implements View.OnClickListener {
    public final com.cynonex.ab_qcm.playlist1.PlaylistViewHolder holder;
    public final int position;

    @Override
    public void onClick(final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.a.g = StringDecoder.decode(-7503162212664560581L);
        builder.a.n = false;
        builder.a.h = StringDecoder.decode(-7503162431707892677L);
        builder.a.i = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The position was captured at bind time and is read only when the user confirms.
                modelPlayList1 modelPlayList = holder.adapter.testList.get(position);
                String direct = modelPlayList.getTestDI();
                // Creates the shared Firestore instance on first use.
                if (FirestoreRepository.firestore == null) {
                    FirestoreRepository.firestore = FirebaseFirestore.d();
                }
                // The delete is not awaited: the local removal and the toast happen right away,
                // and the completion goes to LogUploadListener.
                FirestoreRepository.firestore.b(StringDecoder.decode(-7503074475072637893L)).p(FirebaseAuth.getInstance().f.b0())
                        .c(StringDecoder.decode(-7503074500842441669L)).p(direct)
                        .d().addOnCompleteListener(new LogUploadListener());
                if (holder.adapter.listener != null) {
                    // The listener must be a SessionDeletedHandler; any other implementation fails
                    // this cast.
                    PlaylistFragment.SessionDeletedHandler handler = (PlaylistFragment.SessionDeletedHandler) holder.adapter.listener;
                    handler.fragment.sessions.remove(modelPlayList);
                    handler.fragment.sessionAdapter.notifyDataSetChanged();
                }
                ToastHelper.showToast(-7503162079520574405L, view.getContext(), 0);
            }
        };
        builder.a.j = StringDecoder.decode(-7503162474657565637L);
        builder.a.k = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        };
        final AlertDialog create = builder.a();
        create.show();

    }

    public DeleteTestClickListener(final com.cynonex.ab_qcm.playlist1.PlaylistViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
    }


}
