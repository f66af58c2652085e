/*
 * Each listener keeps the row's view holder and the position it was created with. A click looks up
 * the session at that index in the adapter's tests list, issues the Firestore delete and updates
 * the list without waiting for the result.
 */
package app.testlist;

import android.view.View;

import com.cynonex.ab_qcm.PlayList.modelPlayList;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import decoding.StringDecoder;

/**
 * Delete button of a session row. It deletes the session's document from the collection
 * SessionFragment lists (the signed-in user's sessions) and removes the row at once; the delete is
 * not awaited.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final TestListAdapter.TestViewHolder holder;
    public final int position;

    public DeleteClickListener(TestListAdapter.TestViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Returns when the list is null or the position is past its end, for instance after the
        // list shrank.
        if (holder.adapter.tests == null || position >= holder.adapter.tests.size()) {
            return;
        }
        modelPlayList session = holder.adapter.tests.get(position);
        // Path is the top collection, then the signed-in user's uid, then the sub-collection, then
        // the session's getTestDI id. getCurrentUser() must be non-null here, so a user must be
        // signed in.
        FirebaseFirestore.getInstance().collection(StringDecoder.decode(-7503098681508318149L))
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection(StringDecoder.decode(-7503098707278121925L))
                .document(session.getTestDI())
                .delete();
        // The row is removed before the delete finishes. notifyDataSetChanged then redraws the
        // whole list, and the rows after it move up by one.
        holder.adapter.tests.remove(session);
        holder.adapter.notifyDataSetChanged();
    }
}
