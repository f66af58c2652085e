/*
 * Lets the user tick sources of a module, then loads the matching quiz questions from Firebase and
 * opens Cardio_034. onCreate reads from the launching intent a module name, a question total, two
 * string lists and a list of counts. It shows a select-all row followed by one row per name in
 * sourceNames, then empties sourceNames so that it holds only the ticked names. The list click
 * handler keeps the row ticks and sourceNames in step. The start button reads the module's node
 * once, keeps the children whose cours and source are both selected, fills the shared static
 * questionList and starts the quiz screen.
 */
package com.cynonex.ab_qcm.Cours;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.R;

import androidx.appcompat.app.AppCompatActivity;


import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;


import app.quiz2.ItemListAdapter;
import app.quiz2.QuestionItem;
import app.quiz2.ResultState;

import decoding.StringDecoder;

public class CoursPhrasesAcSource extends AppCompatActivity {
    /**
     * Static, so its contents outlive this activity and other classes can read it without passing
     * it through the intent. It is cleared in onCreate and again before every query, so each load
     * starts from an empty list.
     */
    public static List<QuestionItem> questionList = new ArrayList<>();
    public Dialog loadingDialog;
    public TextView moduleNameText;
    public TextView sourcesNbText;
    public TextView questionNbText;
    public TextView coursNbText;
    public ImageView backButton;
    public ImageView startButton;
    /**
     * Set afresh on every start tap to the module's child node; the query below uses this same
     * reference.
     */
    public DatabaseReference queryRef;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list2024);
        moduleNameText = findViewById(R.id.moduleName);
        sourcesNbText = findViewById(R.id.SourcesNb);
        questionNbText = findViewById(R.id.QuestionNb);
        coursNbText = findViewById(R.id.CoursNb);
        backButton = findViewById(R.id.backB);
        startButton = findViewById(R.id.startB);
        // Cleared here because the list is static and may still hold questions from an earlier
        // visit.
        questionList.clear();
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_layout);
        // Not cancelable, so back or an outside tap cannot close the loading dialog; only
        // onDataChange or onCancelled dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView dialogText = loadingDialog.findViewById(R.id.dialog_text);
        dialogText.setText(StringDecoder.decode(-7503064446324001733L));
        // Getting data from intent
        Bundle bundle = getIntent().getExtras();
        final String moduleName = bundle.getString(StringDecoder.decode(-7503064549403216837L));
        int questionNb = bundle.getInt(StringDecoder.decode(-7503064566583086021L));
        ArrayList<String> sourceNames = bundle.getStringArrayList(StringDecoder.decode(-7503064592352889797L));
        ArrayList<String> coursNames = bundle.getStringArrayList(StringDecoder.decode(-7503064613827726277L));
        // counts is read by the same index as sourceNames, so it must have at least as many
        // entries as sourceNames.
        ArrayList<Integer> counts = bundle.getIntegerArrayList(StringDecoder.decode(-7503064631007595461L));
        moduleNameText.setText(moduleName);
        sourcesNbText.setText(StringDecoder.decode(-7503064648187464645L));
        questionNbText.setText(StringDecoder.decode(-7503064652482431941L)+questionNb);
        coursNbText.setText(StringDecoder.decode(-7503064686842170309L)+sourceNames.size());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Creating ResultState items from the data
        ArrayList<ResultState> items = new ArrayList<>();
        // Row 0 is the select-all row showing the total questionNb. Rows 1..n map one-to-one onto
        // sourceNames, so a source row's list index is its sourceNames index plus one.
        ResultState r=new ResultState(false,StringDecoder.decode(-7503064729791843269L),questionNb);
        items.add(r);
        for (int i = 0; i < sourceNames.size(); i++) {
            ResultState item = new ResultState(false, sourceNames.get(i),counts.get(i));
            items.add(item);
        }
        // Creating the adapter
        final ItemListAdapter adapter = new ItemListAdapter( this, items);
        // find the list view
        final ListView list = findViewById(R.id.list);

        // Set the adapter
        list.setAdapter(adapter);

        // From here on sourceNames is reused as the selection. It starts empty to match the
        // all-unticked rows, and the click handler adds and removes row messages from it.
        sourceNames.clear();


        // set the onItemClick listener for the ListView
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                // The ResultState is changed in place. The row flags and sourceNames are kept in
                // agreement on every path through this handler.
                ResultState item = items.get(position);
                if (position == 0) {
                    if (item.success) {
                        // if the first item is checked, uncheck all items
                        for (int i = 1; i < items.size(); i++) {
                            // Row 0's flag is written inside the loop, so with no source rows the
                            // loop never runs and the select-all row never changes. remove drops
                            // only the first equal entry, which is enough because every add is
                            // guarded by contains.
                            items.get(0).success = false;
                            items.get(i).success = false;
                            sourceNames.remove(items.get(i).message);
                        }
                    } else {
                        // if the first item is not checked, check all items
                        for (int i = 1; i < items.size(); i++) {
                            items.get(0).success = true;
                            items.get(i).success = true;
                            // The contains guard keeps sourceNames free of duplicates. For
                            // example, with rows A and B where B is already ticked, select-all
                            // adds only A, giving [B, A].
                            if (!sourceNames.contains(items.get(i).message)) {
                                sourceNames.add(items.get(i).message);
                            }
                        }
                    }
                } else {
                    // Toggling a single row leaves row 0 as it was, so the select-all mark can
                    // stay ticked after one source is unticked; the next tap on row 0 then unticks
                    // everything.
                    if (item.success) {
                        // if the item is checked, uncheck it
                        item.success = false;
                        sourceNames.remove(items.get(position).message);
                    } else {
                        // if the item is not checked, check it
                        item.success = true;
                        if (!sourceNames.contains(items.get(position).message)) {
                            sourceNames.add(items.get(position).message);
                        }
                    }
                }
                // update the item in the list view
                items.set(position, item);
                adapter.items = items;
                adapter.notifyDataSetChanged();

            }
        });


        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // if there are selected items, start the quiz
                if (sourceNames.size() != 0) {
                    loadingDialog.show();
                    // Emptied before the query so that questions from a previous launch are not
                    // mixed into the new result.
                    questionList.clear();
                    // Reads the module's child under a fixed root node.
                    // addListenerForSingleValueEvent delivers one snapshot and then detaches, so
                    // each tap yields at most one callback.
                    queryRef = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(-7503064278820277189L)).child(moduleName);
                    DatabaseReference query = queryRef;
                    ValueEventListener listener = new ValueEventListener() {
                                        @Override
                                        public void onDataChange(DataSnapshot snapshot) {
                                            for (DataSnapshot dataSnapshot : snapshot.getChildren())
                                            {
                                                // Each child is tested on three string fields. An
                                                // absent field reads as null, and because equals and
                                                // contains are called on moduleName and the lists,
                                                // such a child does not throw.
                                                String module = dataSnapshot.child(StringDecoder.decode(-7503063132064009157L)).getValue(String.class);
                                                String source = dataSnapshot.child(StringDecoder.decode(-7503063179308649413L)).getValue(String.class);
                                                String coursName = dataSnapshot.child(StringDecoder.decode(-7503063209373420485L)).getValue(String.class);
                                                // Keep only entries of the module with a selected cours and source
                                                if (moduleName.equals(module) && coursNames.contains(coursName) && sourceNames.contains(source) ) {
                                                    // The child's key becomes the question's key. The
                                                    // other fields are read as strings and are null when
                                                    // absent.
                                                    String key = dataSnapshot.getKey();
                                                    String questionID = dataSnapshot.child(StringDecoder.decode(-7503063248028126149L)).getValue(String.class);
                                                    String questionAns = dataSnapshot.child(StringDecoder.decode(-7503063295272766405L)).getValue(String.class);
                                                    String option1 = dataSnapshot.child(StringDecoder.decode(-7503063333927472069L)).getValue(String.class);
                                                    String option2 = dataSnapshot.child(StringDecoder.decode(-7503063363992243141L)).getValue(String.class);
                                                    String option3 = dataSnapshot.child(StringDecoder.decode(-7503063394057014213L)).getValue(String.class);
                                                    String option4 = dataSnapshot.child(StringDecoder.decode(-7503063449891589061L)).getValue(String.class);
                                                    String option5 = dataSnapshot.child(StringDecoder.decode(-7503063505726163909L)).getValue(String.class);
                                                    String option6 = dataSnapshot.child(StringDecoder.decode(-7503063561560738757L)).getValue(String.class);
                                                    String option7 = dataSnapshot.child(StringDecoder.decode(-7503063617395313605L)).getValue(String.class);
                                                    String option8 = dataSnapshot.child(StringDecoder.decode(-7503063673229888453L)).getValue(String.class);
                                                    String option9 = dataSnapshot.child(StringDecoder.decode(-7503063729064463301L)).getValue(String.class);
                                                    String option10 = dataSnapshot.child(StringDecoder.decode(-7503063784899038149L)).getValue(String.class);
                                                    String option11 = dataSnapshot.child(StringDecoder.decode(-7503063840733612997L)).getValue(String.class);
                                                    String option12 = dataSnapshot.child(StringDecoder.decode(-7503063896568187845L)).getValue(String.class);
                                                    String answer2 = dataSnapshot.child(StringDecoder.decode(-7503063952402762693L)).getValue(String.class);
                                                    String answer3 = dataSnapshot.child(StringDecoder.decode(-7503064008237337541L)).getValue(String.class);
                                                    String answer4 = dataSnapshot.child(StringDecoder.decode(-7503064064071912389L)).getValue(String.class);
                                                    String answer5 = dataSnapshot.child(StringDecoder.decode(-7503064102726618053L)).getValue(String.class);
                                                    String answer6 = dataSnapshot.child(StringDecoder.decode(-7503064145676291013L)).getValue(String.class);
                                                    String answer7 = dataSnapshot.child(StringDecoder.decode(-7503064188625963973L)).getValue(String.class);
                                                    String waitingState = dataSnapshot.child(StringDecoder.decode(-7503064231575636933L)).getValue(String.class);

                                                    // The arguments follow the constructor's order, not
                                                    // the order they were read in: option1 is passed
                                                    // before questionAns. The last argument is always 0.
                                                    QuestionItem question = new QuestionItem(key,questionID,option1,questionAns,option2,option3,option4,option5,option6,option7,option8,option9,option10,option11,option12,answer2,answer3,answer4,answer5,answer6,answer7,waitingState,0);
                                                    // Adding created quiz question to result list
                                                    questionList.add(question);
                                                }
                                            }
                                            // questionList is complete before Cardio_034 is started,
                                            // and it is empty when no entry matched.
                                            loadingDialog.dismiss();
                                            // Started whatever the size of questionList, so the
                                            // next screen sees zero questions when nothing
                                            // matched.
                                            Intent intent = new Intent(CoursPhrasesAcSource.this, Cardio_034.class);
                                            startActivity(intent);
                                            // The selection is emptied once the quiz is launched,
                                            // and every row is unticked to match.
                                            sourceNames.clear();
                                            // Resetting every row, row 0 included, together with
                                            // sourceNames keeps the rule that a row is ticked
                                            // exactly when its name is in sourceNames. When the
                                            // user comes back to this screen, nothing is selected.
                                            for (ResultState row : items) {
                                                row.success = false;
                                            }
                                            adapter.notifyDataSetChanged();

                                        }

                                        @Override
                                        public void onCancelled(DatabaseError error) {
                                            // On failure only the dialog closes; questionList stays
                                            // empty and no screen opens.
                                            loadingDialog.dismiss();

                                        }
                                    };
                    // register the listener on the query
                    query.addListenerForSingleValueEvent(listener);

                } else {
                    // if there are no selected items, show a toast to the user
                    Toast.makeText(CoursPhrasesAcSource.this, StringDecoder.decode(-7503064308885048261L), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the action bar's up arrow is handled here. It opens Q_check explicitly instead of
        // going back through the back stack, then finishes this screen; every other item goes to
        // the superclass.
        switch (id) {
            case android.R.id.home:
                // Navigate up to the parent activity
                Intent intent = new Intent(this, Q_check.class);
                startActivity(intent);
                finish(); // Finish the current activity
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
