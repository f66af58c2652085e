/*
 * A click rebuilds the session's question set from scratch. It empties the two static lists that
 * Quiz_List and its grid read, shows a wait dialog kept on the adapter, and starts one
 * single-value read per module. The reads answer in any order: each one appends its matches to
 * pendingTests and bumps a shared counter, and whichever answers last closes the dialog, sizes
 * selectedIds to match and starts Quiz_List. onClick returns as soon as the reads have been
 * issued.
 */
package app.testlist;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import android.view.ViewGroup;

import com.cynonex.ab_qcm.PlayList.Quiz_List;
import com.cynonex.ab_qcm.PlayList.modelPlayList;
import com.cynonex.ab_qcm.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;

import app.quiz2.QuestionItem;
import decoding.StringDecoder;

/**
 * Start button of a session row. It reads the questions of the session's modules from the Realtime
 * Database the way createList picked them (chapter and course among the session's chosen ones, at
 * most its question count), puts them in the shared TestListAdapter lists and opens Quiz_List
 * once every module has answered. The database paths and Intent keys are those createList and
 * Quiz_List use.
 */
public class StartClickListener implements View.OnClickListener {
    public final TestListAdapter.TestViewHolder holder;
    public final int position;

    public StartClickListener(TestListAdapter.TestViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        if (holder.adapter.tests == null || holder.adapter.tests.isEmpty()) {
            return;
        }
        final modelPlayList session = holder.adapter.tests.get(position);
        final ArrayList<String> modules = session.getTestModules();
        // Checked before the dialog appears. With no modules the loop would issue no reads,
        // nothing would reach the dismiss below, and the non-cancellable dialog would stay up.
        if (modules == null || modules.isEmpty()) {
            return;
        }
        // Resetting the shared lists keeps questions from an earlier session out of this one.
        TestListAdapter.pendingTests.clear();
        TestListAdapter.selectedIds.clear();
        // The dialog and its text view are kept on the adapter rather than in locals.
        // setCancelable(false) holds the user there until the last read, or a failed one,
        // dismisses it.
        holder.adapter.dialog = new Dialog(view.getContext());
        holder.adapter.dialog.setContentView(R.layout.dialog_layout);
        holder.adapter.dialog.setCancelable(false);
        holder.adapter.dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.adapter.headerText = holder.adapter.dialog.findViewById(R.id.dialog_text);
        holder.adapter.dialog.show();
        // A one-element array, so the listeners can count the modules that have answered.
        final int[] answered = {0};
        // This loop only starts the reads. Everything after it runs later, in the callbacks.
        for (String module : modules) {
            // Each pass points helper at one module's child of the same root node, so after the
            // loop helper holds only the last module's reference. Each listener is attached to its
            // own reference.
            holder.adapter.helper = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(-7503109960092437445L)).child(module);
            holder.adapter.helper.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // The cap is checked against the shared list, so it limits the total across
                    // all modules, not each module. For example, with a question count of 20 and a
                    // first-answering module that has 25 matches, that module adds 20 and later
                    // modules add none.
                    for (DataSnapshot question : snapshot.getChildren()) {
                        if (TestListAdapter.pendingTests.size() >= session.getTestNBQ()) {
                            break;
                        }
                        // The child's key becomes the question id. The other values are read as
                        // Strings, and a missing child gives null rather than an error.
                        String title = question.getKey();
                        String library = question.child(StringDecoder.decode(-7503108766091529157L)).getValue(String.class);
                        String chapter = question.child(StringDecoder.decode(-7503108813336169413L)).getValue(String.class);
                        String course = question.child(StringDecoder.decode(-7503108851990875077L)).getValue(String.class);
                        String prompt = question.child(StringDecoder.decode(-7503108882055646149L)).getValue(String.class);
                        String ansA = question.child(StringDecoder.decode(-7503108912120417221L)).getValue(String.class);
                        String ansB = question.child(StringDecoder.decode(-7503108967954992069L)).getValue(String.class);
                        String ansC = question.child(StringDecoder.decode(-7503109023789566917L)).getValue(String.class);
                        String ansD = question.child(StringDecoder.decode(-7503109079624141765L)).getValue(String.class);
                        String ansE = question.child(StringDecoder.decode(-7503109135458716613L)).getValue(String.class);
                        String corA = question.child(StringDecoder.decode(-7503109191293291461L)).getValue(String.class);
                        String corB = question.child(StringDecoder.decode(-7503109247127866309L)).getValue(String.class);
                        String corC = question.child(StringDecoder.decode(-7503109302962441157L)).getValue(String.class);
                        String corD = question.child(StringDecoder.decode(-7503109358797016005L)).getValue(String.class);
                        String corE = question.child(StringDecoder.decode(-7503109414631590853L)).getValue(String.class);
                        String def = question.child(StringDecoder.decode(-7503109470466165701L)).getValue(String.class);
                        String defA = question.child(StringDecoder.decode(-7503109526300740549L)).getValue(String.class);
                        String defB = question.child(StringDecoder.decode(-7503109582135315397L)).getValue(String.class);
                        String defC = question.child(StringDecoder.decode(-7503109620790021061L)).getValue(String.class);
                        String defD = question.child(StringDecoder.decode(-7503109663739694021L)).getValue(String.class);
                        String defE = question.child(StringDecoder.decode(-7503109706689366981L)).getValue(String.class);
                        String comment = question.child(StringDecoder.decode(-7503109749639039941L)).getValue(String.class);
                        // createList stores the session, chapter and course keys in that order, and the
                        // session list reads them back as testModules, testCours and testSours.
                        if (session.getTestCours().contains(chapter) && session.getTestSours().contains(course)) {
                            // Same rule as createList: with comments shown, a question whose defB
                            // is null or empty is left out.
                            if (session.getTestComntr() != 0 && TextUtils.isEmpty(defB)) {
                                // Skips only this child. The cap check still runs for the next
                                // one, and skipped questions never count toward the question
                                // count.
                                continue;
                            }
                            // Arguments go by position, so the course lands in topic and the
                            // chapter in caseText. Status 0 marks each question as not seen.
                            TestListAdapter.pendingTests.add(new QuestionItem(title, library, course, chapter, prompt, ansA, ansB, ansC, ansD, ansE, corA, corB, corC, corD, corE, def, defA, defB, defC, defD, defE, comment, 0));
                        }
                    }
                    // Counted whether or not this module added anything, so a module with no
                    // matches, or one cut off by the cap, still lets the final reply start the
                    // player.
                    answered[0]++;
                    // Only the reply that brings the count up to the module total goes on. For
                    // example, with three modules, the third reply to arrive, whichever module it
                    // is, sees 3.
                    if (answered[0] == modules.size()) {
                        holder.adapter.dialog.dismiss();
                        // Nothing is started when no question matched any more.
                        if (!TestListAdapter.pendingTests.isEmpty()) {
                            // One 0 (unseen) per question, so both shared lists have the same size.
                            TestListAdapter.selectedIds.addAll(Collections.nCopies(TestListAdapter.pendingTests.size(), 0));
                            // The extras carry only the session id, the resume position and two
                            // options. The questions reach Quiz_List through the static
                            // pendingTests and selectedIds lists.
                            Intent intent = new Intent(view.getContext(), Quiz_List.class);
                            intent.putExtra(StringDecoder.decode(-7503121814202174405L), session.getTestDI());
                            intent.putExtra(StringDecoder.decode(-7503121844266945477L), session.getLastPosition());
                            intent.putExtra(StringDecoder.decode(-7503121878626683845L), session.getTestAleatoire());
                            intent.putExtra(StringDecoder.decode(-7503121912986422213L), session.getTestReponseJust());
                            view.getContext().startActivity(intent);
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // A failed read closes the dialog and shows the error but does not increment
                    // the counter, so this click never reaches the start step. Questions already
                    // appended stay in pendingTests until the next click clears them.
                    holder.adapter.dialog.dismiss();
                    Toast.makeText(view.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
