/*
 * Loads every question of a saved test from the Realtime Database and opens Quiz_PlayList once all
 * of them have arrived. The row's modelPlayList1 supplies a map from question key to category, and
 * each allowed category gets one single-value read. Each result becomes a QuestionItem appended to
 * the static testRecyclerPlayListAdapter.mQuestionLibrary. A one-element counter shared by the
 * callbacks tracks completions. When it equals the map size, the static statuss list is rebuilt
 * and the activity is started with the test id and the last position.
 */
package com.cynonex.ab_qcm.playlist1;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import app.quiz2.QuestionItem;
import app.quiz2.ToastHelper;
import decoding.StringDecoder;

public class StartTestClickListener implements View.OnClickListener {
    public final testRecyclerPlayListAdapter.PlaylistViewHolder holder;
    public final int position;


    @Override
    public void onClick(final View view) {
        // Returns silently when there are no rows to read from.
        if (this.holder.adapter.testList == null || this.holder.adapter.testList.isEmpty()) {
            return;
        }
        if (this.holder.adapter.testList.get(this.position).getMyMap().isEmpty()) {
            ToastHelper.showToast(-7503161954966522821L, view.getContext(), 1);
        } else {
            // The static lists are cleared before any new read starts, so questions from an
            // earlier test do not mix with this one.
            testRecyclerPlayListAdapter.mQuestionLibrary.clear();
            testRecyclerPlayListAdapter.statuss.clear();
            // The progress dialog is stored on the adapter so the callbacks below can dismiss it.
            holder.adapter.progressDialog = new Dialog(view.getContext());
            holder.adapter.progressDialog.setContentView(R.layout.dialog_layout);
            holder.adapter.progressDialog.setCancelable(false);
            holder.adapter.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.adapter.dialogText = holder.adapter.progressDialog.findViewById(R.id.dialog_text);
            holder.adapter.dialogText.setText(StringDecoder.decode(-7503161323606330309L));
            holder.adapter.progressDialog.show();
            final String testDI = holder.adapter.testList.get(this.position).getTestDI();
            final Map questions = holder.adapter.testList.get(this.position).getMyMap();
            // An array rather than an int because the anonymous listener can only capture
            // effectively final locals. Each successful read increments its single slot in place.
            final int[] counter = {0};
            for (Map.Entry entry : (Set<Map.Entry>) questions.entrySet()) {
                final String key = String.valueOf(entry.getKey());
                // The value is the category checked against the chapters list, and the key is the
                // question id under that category. FirestoreRepository.ratings must hold at least
                // one entry for get(0) to succeed.
                String value = (String) entry.getValue();
                // Only categories listed in the chapters of the first loaded FirestoreRepository.ratings entry
                // (the module-unlock rule of MenuItemAdapter) are loaded. For any other
                // entry the dialog is dismissed and a toast is shown, and the loop then continues
                // with the remaining entries.
                if (FirestoreRepository.ratings.get(0).chapters.contains(value)) {
                    // The path is root/category/questionKey. The adapter field is overwritten on
                    // each pass, so after the loop it holds only the last reference, while the
                    // local query keeps this pass's one.
                    holder.adapter.mmRootref = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(-7503161426685545413L)).child(value).child(key);
                    Query query = holder.adapter.mmRootref;
                    ValueEventListener valueListener = new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            DataSnapshot snapshot = dataSnapshot;
                            String questionKey = snapshot.getKey();
                            // Each child is read as a String, and a missing child gives null
                            // rather than an error.
                            String s = snapshot.child(StringDecoder.decode(-7503160030821174213L)).getValue(String.class);
                            String s2 = snapshot.child(StringDecoder.decode(-7503160078065814469L)).getValue(String.class);
                            String s3 = snapshot.child(StringDecoder.decode(-7503160116720520133L)).getValue(String.class);
                            String s4 = snapshot.child(StringDecoder.decode(-7503160146785291205L)).getValue(String.class);
                            String s6 = snapshot.child(StringDecoder.decode(-7503160176850062277L)).getValue(String.class);
                            String s7 = snapshot.child(StringDecoder.decode(-7503160232684637125L)).getValue(String.class);
                            String s8 = snapshot.child(StringDecoder.decode(-7503160288519211973L)).getValue(String.class);
                            String s9 = snapshot.child(StringDecoder.decode(-7503160344353786821L)).getValue(String.class);
                            String s10 = snapshot.child(StringDecoder.decode(-7503160400188361669L)).getValue(String.class);
                            String s11 = snapshot.child(StringDecoder.decode(-7503160456022936517L)).getValue(String.class);
                            String s12 = snapshot.child(StringDecoder.decode(-7503160511857511365L)).getValue(String.class);
                            String s13 = snapshot.child(StringDecoder.decode(-7503160567692086213L)).getValue(String.class);
                            String s14 = snapshot.child(StringDecoder.decode(-7503160623526661061L)).getValue(String.class);
                            String s15 = snapshot.child(StringDecoder.decode(-7503160679361235909L)).getValue(String.class);
                            String s16 = snapshot.child(StringDecoder.decode(-7503160735195810757L)).getValue(String.class);
                            String s17 = snapshot.child(StringDecoder.decode(-7503160791030385605L)).getValue(String.class);
                            String s18 = snapshot.child(StringDecoder.decode(-7503160846864960453L)).getValue(String.class);
                            String s19 = snapshot.child(StringDecoder.decode(-7503160885519666117L)).getValue(String.class);
                            String s20 = snapshot.child(StringDecoder.decode(-7503160928469339077L)).getValue(String.class);
                            String s21 = snapshot.child(StringDecoder.decode(-7503160971419012037L)).getValue(String.class);
                            String s22 = snapshot.child(StringDecoder.decode(-7503161014368684997L)).getValue(String.class);
                            // Values are passed in read order except that s3 comes before s2, and
                            // there is no s5. The argument order here, not the read order, decides
                            // which value lands in which parameter. The trailing 0 is a fixed
                            // argument.
                            QuestionItem question = new QuestionItem(questionKey, s, s3, s2, s4, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18, s19, s20, s21, s22, 0);
                            // Items are appended in the order the callbacks complete, which need
                            // not match the map's iteration order.
                            testRecyclerPlayListAdapter.mQuestionLibrary.add(question);
                            holder.adapter.progressDialog.dismiss();
                            // loaded aliases counter, so the increment updates the shared slot. If
                            // any entry is skipped by the chapter check or its read is cancelled,
                            // the count never reaches questions.size() and no activity starts.
                            int[] loaded = counter;
                            loaded[0] = loaded[0] + 1;
                            // Start the quiz once every question of the map has been loaded
                            if (loaded[0] == questions.size()) {
                                // One 0 per loaded question: 12 questions give a list of twelve
                                // zeros. It is sized from the library, not from the map.
                                testRecyclerPlayListAdapter.statuss = new ArrayList<>(Collections.nCopies(testRecyclerPlayListAdapter.mQuestionLibrary.size(), 0));
                                holder.adapter.progressDialog.dismiss();
                                Intent intent2 = new Intent(view.getContext(), Quiz_PlayList.class);
                                intent2.putExtra(StringDecoder.decode(-7503161061613325253L), testDI);
                                intent2.putExtra(StringDecoder.decode(-7503161091678096325L), holder.adapter.testList.get(position).getLastPosition());
                                view.getContext().startActivity(intent2);
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // Dismisses the shared dialog even while other reads are pending.
                            // Their later results are still added to the library.
                            holder.adapter.progressDialog.dismiss();
                            ToastHelper.showToast(-7503161126037834693L, view.getContext(), 0);
                        }
                    };
                    // A single-value listener delivers one result and then detaches, so each
                    // question is read once per click.
                    query.addListenerForSingleValueEvent(valueListener);
                } else {
                    holder.adapter.progressDialog.dismiss();
                    ToastHelper.showToast(-7503161456750316485L, view.getContext(), 1);
                }
            }
        }
    }

    public StartTestClickListener(final testRecyclerPlayListAdapter.PlaylistViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
    }
}
