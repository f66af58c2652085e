/*
 * Shows one phrase of a module as a checklist of question sources and, on start, loads the
 * matching questions and opens Cardio_034. Row 0 ticks or unticks every source at once, and the
 * other rows toggle one source each. The source-name list from the extras first fills the rows and
 * is then emptied, so from then on it holds only the ticked names. Pressing start reads one
 * database node once and keeps each child whose module and phrase match the extras and whose
 * source is ticked. Those children become QuestionItem entries in the public static questionList,
 * which is emptied both on create and on every start press.
 */
package com.cynonex.ab_qcm;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import decoding.StringDecoder;

import app.quiz2.ItemListAdapter;
import app.quiz2.QuestionItem;
import app.quiz2.ResultState;

import java.util.ArrayList;
import java.util.List;

public class PhrasesAcSource extends AppCompatActivity {

    /**
     * Static, so it outlives this activity and is reachable from other classes. It is emptied in
     * onCreate and on each start press, and filled only inside onDataChange.
     */
    public static List<QuestionItem> questionList = new ArrayList<>();
    public TextView moduleNameView, sourcesCountView, coursCountView, questionCountView;
    public ImageView backButton;
    public DatabaseReference queryRef;
    /**
     * Non-cancelable, so the user cannot dismiss it while the read is pending. It closes only when
     * the read delivers data or is cancelled.
     */
    public Dialog loadingDialog;
    public ImageView startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list2024);
        moduleNameView = findViewById(R.id.moduleName);
        sourcesCountView = findViewById(R.id.SourcesNb);
        questionCountView = findViewById(R.id.QuestionNb);
        coursCountView = findViewById(R.id.CoursNb);
        backButton = findViewById(R.id.backB);
        startButton = findViewById(R.id.startB);
        // The static list keeps the questions of an earlier visit, so it is emptied here before
        // anything reads it again.
        questionList.clear();
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_layout);
        loadingDialog.setCancelable(false);
        // getWindow() is only read after setContentView, so the dialog window exists and is sized
        // to its content.
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView dialog_text = loadingDialog.findViewById(R.id.dialog_text);
        dialog_text.setText(StringDecoder.decode(-7503106421039385541L));

        // The launching intent must carry extras. With none, bundle is null and the next line
        // throws.
        Bundle bundle = getIntent().getExtras();
        final String moduleName = bundle.getString(StringDecoder.decode(-7503106524118600645L));
        final String phraseName = bundle.getString(StringDecoder.decode(-7503106541298469829L));
        final int questionCount = bundle.getInt(StringDecoder.decode(-7503106558478339013L));
        // Read together with the next list as parallel lists. sourceQuestionCount.get(i) is the
        // count for selectedSources.get(i), so the counts list must be at least as long as the
        // names list, or the row loop below throws.
        final ArrayList<String> selectedSources = bundle.getStringArrayList(StringDecoder.decode(-7503106584248142789L));
        final ArrayList<Integer> sourceQuestionCount = bundle.getIntegerArrayList(StringDecoder.decode(-7503106605722979269L));
        moduleNameView.setText(moduleName);
        sourcesCountView.setText(StringDecoder.decode(-7503106622902848453L));
        questionCountView.setText(StringDecoder.decode(-7503106627197815749L) + questionCount);
        // The source count is taken here, before the list is emptied a few lines down.
        coursCountView.setText(StringDecoder.decode(-7503106661557554117L) + selectedSources.size());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Row 0 is the all-sources row carrying the total questionCount, and row k is source k-1
        // with its own count. For example, names [A, B] with counts [3, 5] and a total of 8 give
        // rows (all, 8), (A, 3), (B, 5), all unticked.
        final ArrayList<ResultState> items = new ArrayList<>();
        items.add(new ResultState(false, StringDecoder.decode(-7503106704507227077L), questionCount));
        for (int i = 0; i < selectedSources.size(); i++) {
            items.add(new ResultState(false, selectedSources.get(i), sourceQuestionCount.get(i)));
        }
        final ItemListAdapter adapter = new ItemListAdapter(this, items);
        final ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        // From here selectedSources holds only the ticked names. The names themselves live on in
        // each row's message.
        selectedSources.clear();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // success is the row's tick and message is its source name. isSelected is read
                // before any change, so it is the state the tap flips.
                ResultState result = items.get(i);
                boolean isSelected = result.success;

                // Row 0 selects or clears every source at once
                if (i == 0) {
                    // Row 0's own tick is set inside the loop. With no sources, the loop body
                    // never runs and row 0 can never become ticked.
                    if (isSelected) {
                        for (int k = 1; k < items.size(); k++) {
                            items.get(0).success = false;
                            items.get(k).success = false;
                            selectedSources.remove(items.get(k).message);
                        }
                    } else {
                        for (int k = 1; k < items.size(); k++) {
                            items.get(0).success = true;
                            items.get(k).success = true;
                            // The contains check keeps names unique. ArrayList.remove(Object)
                            // drops only the first match, so a duplicate would survive an untick.
                            if (!selectedSources.contains(items.get(k).message)) {
                                selectedSources.add(items.get(k).message);
                            }
                        }
                    }
                } else {
                    // A single-row toggle leaves row 0's tick unchanged, even when this makes
                    // every source ticked or unticked.
                    if (isSelected) {
                        result.success = false;
                        selectedSources.remove(items.get(i).message);
                    } else {
                        result.success = true;
                        if (!selectedSources.contains(items.get(i).message)) {
                            selectedSources.add(items.get(i).message);
                        }
                    }
                }

                // result is the same object already in items, so this set and the adapter
                // assignment change nothing. notifyDataSetChanged is what redraws the ticks.
                items.set(i, result);
                adapter.items = items;
                adapter.notifyDataSetChanged();
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before the read is started, because the read is asynchronous
                // and the result arrives later in onDataChange.
                loadingDialog.show();
                // Clear previous questions
                questionList.clear();

                // Retrieve questions from Firebase
                queryRef = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(-7503106390974614469L));

                // Runs once with the whole node. Filtering happens here in the client, so every
                // child under the node is downloaded.
                ValueEventListener valueEventCallback = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Iterable<DataSnapshot> children = dataSnapshot.getChildren();

                        // A child missing a field reads as null. moduleName.equals(null) and
                        // phraseName.equals(null) are false, so such a child is skipped.
                        // moduleName and phraseName themselves must be non-null or this throws.
                        for (DataSnapshot snapshot : children) {
                            String moduleNameValue = snapshot.child(StringDecoder.decode(-7503105244218346437L)).getValue(String.class);
                            String sourceValue = snapshot.child(StringDecoder.decode(-7503105291462986693L)).getValue(String.class);
                            String phraseNameValue = snapshot.child(StringDecoder.decode(-7503105321527757765L)).getValue(String.class);

                            // With nothing ticked, selectedSources is empty and no child matches.
                            // questionList then stays empty, yet Cardio_034 is still launched.
                            if (moduleName.equals(moduleNameValue) && phraseName.equals(phraseNameValue) && selectedSources.contains(sourceValue)) {
                                // The child's key becomes the question id.
                                String qid = snapshot.getKey();
                                // getValue(String.class) yields null for an absent child, so
                                // missing fields reach the constructor as null. The constructor
                                // gets field 3 before field 2, the others in order, then 0.
                                String questionField1 = snapshot.child(StringDecoder.decode(-7503105360182463429L)).getValue(String.class);
                                String questionField2 = snapshot.child(StringDecoder.decode(-7503105407427103685L)).getValue(String.class);
                                String questionField3 = snapshot.child(StringDecoder.decode(-7503105446081809349L)).getValue(String.class);
                                String questionField4 = snapshot.child(StringDecoder.decode(-7503105476146580421L)).getValue(String.class);
                                String questionField5 = snapshot.child(StringDecoder.decode(-7503105506211351493L)).getValue(String.class);
                                String questionField6 = snapshot.child(StringDecoder.decode(-7503105562045926341L)).getValue(String.class);
                                String questionField7 = snapshot.child(StringDecoder.decode(-7503105617880501189L)).getValue(String.class);
                                String questionField8 = snapshot.child(StringDecoder.decode(-7503105673715076037L)).getValue(String.class);
                                String questionField9 = snapshot.child(StringDecoder.decode(-7503105729549650885L)).getValue(String.class);
                                String questionField10 = snapshot.child(StringDecoder.decode(-7503105785384225733L)).getValue(String.class);
                                String questionField11 = snapshot.child(StringDecoder.decode(-7503105841218800581L)).getValue(String.class);
                                String questionField12 = snapshot.child(StringDecoder.decode(-7503105897053375429L)).getValue(String.class);
                                String questionField13 = snapshot.child(StringDecoder.decode(-7503105952887950277L)).getValue(String.class);
                                String questionField14 = snapshot.child(StringDecoder.decode(-7503106008722525125L)).getValue(String.class);
                                String questionField15 = snapshot.child(StringDecoder.decode(-7503106064557099973L)).getValue(String.class);
                                String questionField16 = snapshot.child(StringDecoder.decode(-7503106120391674821L)).getValue(String.class);
                                String questionField17 = snapshot.child(StringDecoder.decode(-7503106176226249669L)).getValue(String.class);
                                String questionField18 = snapshot.child(StringDecoder.decode(-7503106214880955333L)).getValue(String.class);
                                String questionField19 = snapshot.child(StringDecoder.decode(-7503106257830628293L)).getValue(String.class);
                                String questionField20 = snapshot.child(StringDecoder.decode(-7503106300780301253L)).getValue(String.class);
                                String questionField21 = snapshot.child(StringDecoder.decode(-7503106343729974213L)).getValue(String.class);

                                // Create QuestionItem object with retrieved values
                                QuestionItem dataItem = new QuestionItem(qid, questionField1, questionField3, questionField2, questionField4,
                                        questionField5, questionField6, questionField7, questionField8, questionField9, questionField10,
                                        questionField11, questionField12, questionField13, questionField14, questionField15,
                                        questionField16, questionField17, questionField18, questionField19, questionField20,
                                        questionField21, 0);
                                // Add QuestionItem to the list
                                questionList.add(dataItem);
                            }
                        }
                        // Dismissed only after the loop, so the dialog covers the whole filtering
                        // pass.
                        loadingDialog.dismiss();

                        // Start the specific quiz activity (e.g., Cardio_034) with retrieved data
                        Intent intent = new Intent(PhrasesAcSource.this, Cardio_034.class);
                        // questionList is filled synchronously above, so it is complete before
                        // this launch.
                        startActivity(intent);

                        // The ticked-name list is emptied after launch, and every row is unticked to match.
                        selectedSources.clear();
                        for (ResultState row : items) {
                            row.success = false;
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // On a cancelled read only the dialog closes. Nothing is launched, and
                        // questionList stays as cleared at the press.
                        loadingDialog.dismiss();
                    }

                };
                // addListenerForSingleValueEvent delivers the current value once and is then
                // removed, so later changes under the node do not deliver again.
                queryRef.addListenerForSingleValueEvent(valueEventCallback);
            }
        });

    }

    /**
     * The home/up item goes to Q_check and finishes this screen; every other item goes to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this, Q_check.class);
                startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
