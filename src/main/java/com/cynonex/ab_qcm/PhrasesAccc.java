/*
 * Lists the phrases of a module and, when one is tapped, works out which question sources it has
 * and how many questions each holds, then opens PhrasesAcSource. The rows come from three parallel
 * lists in the extras. A tap reads one database node once. One pass over the children collects the
 * distinct sources of those matching the module and the tapped phrase, and a second pass per
 * source counts them. The names and counts go out as parallel lists in the same order. The fields
 * phraseNames and phraseCounts carry them, and both are emptied after each launch so the next tap
 * starts empty.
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

import app.quiz2.MixedListAdapter;
import app.quiz2.PhraseItem;

import java.util.ArrayList;

public class PhrasesAccc extends AppCompatActivity {

    public TextView moduleNameView, sourcesCountView, coursCountView, questionCountView;
    public ImageView backButton;
    public DatabaseReference queryRef;
    /**
     * Distinct source names of the tapped phrase, in first-seen order. phraseCounts holds their
     * counts at the same indexes.
     */
    public ArrayList<String> phraseNames;
    public Dialog loadingDialog;
    public ArrayList<Integer> phraseCounts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list2023);
        moduleNameView = findViewById(R.id.moduleName);
        sourcesCountView = findViewById(R.id.SourcesNb);
        questionCountView = findViewById(R.id.QuestionNb);
        coursCountView = findViewById(R.id.CoursNb);
        backButton = findViewById(R.id.backB);
        phraseNames = new ArrayList<>();
        phraseCounts = new ArrayList<>();
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_layout);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView dialog_text = loadingDialog.findViewById(R.id.dialog_text);
        dialog_text.setText(StringDecoder.decode(-7503104887736060869L));

        // The launching intent must carry extras. With none, bundle is null and the next line
        // throws.
        Bundle bundle = getIntent().getExtras();
        final int sourcesCount = bundle.getInt(StringDecoder.decode(-7503104990815275973L));
        final int questionCount = bundle.getInt(StringDecoder.decode(-7503105029469981637L));
        final String moduleName = bundle.getString(StringDecoder.decode(-7503105055239785413L));
        // phraseNamesList, questionCounts and sourceCounts are indexed together in the row loop.
        // Both count lists must be at least as long as the names list.
        final ArrayList<String> phraseNamesList = bundle.getStringArrayList(StringDecoder.decode(-7503105072419654597L));
        final ArrayList<Integer> questionCounts = bundle.getIntegerArrayList(StringDecoder.decode(-7503105089599523781L));
        final ArrayList<Integer> sourceCounts = bundle.getIntegerArrayList(StringDecoder.decode(-7503105106779392965L));
        moduleNameView.setText(moduleName);
        sourcesCountView.setText(StringDecoder.decode(-7503105123959262149L) + sourcesCount);
        questionCountView.setText(StringDecoder.decode(-7503105171203902405L) + questionCount);
        coursCountView.setText(StringDecoder.decode(-7503105205563640773L) + phraseNamesList.size());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final ArrayList<PhraseItem> items = new ArrayList<>();
        for (int i = 0; i < phraseNamesList.size(); i++) {
            // For example, names [P1, P2], question counts [12, 4] and source counts [2, 1] give
            // rows (P1, 12, 2) and (P2, 4, 1).
            items.add(new PhraseItem(phraseNamesList.get(i), questionCounts.get(i), sourceCounts.get(i)));
        }
        final MixedListAdapter adapter = new MixedListAdapter(this, items, R.color.category_phrases, 0);
        final ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhraseItem item = items.get(position);
                // The dialog is shown before the asynchronous read starts, and onDataChange closes
                // it.
                loadingDialog.show();
                queryRef = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(-7503104857671289797L));

                ValueEventListener valueEventCallback = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Dismissed first, before the two passes over the children run.
                        loadingDialog.dismiss();
                        Iterable<DataSnapshot> children = dataSnapshot.getChildren();

                        // First pass. It keeps each child whose module and phrase match the tapped
                        // row and records its source once, with contains guarding against
                        // duplicates.
                        for (DataSnapshot snapshot : children) {
                            String moduleColumn = snapshot.child(StringDecoder.decode(-7503104526958808005L)).getValue(String.class);
                            String questionSource = snapshot.child(StringDecoder.decode(-7503104574203448261L)).getValue(String.class);
                            String phraseColumn = snapshot.child(StringDecoder.decode(-7503104604268219333L)).getValue(String.class);
                            if (moduleName.equals(moduleColumn) && item.name.equals(phraseColumn)) {
                                if (!phraseNames.contains(questionSource)) {
                                    phraseNames.add(questionSource);
                                }
                            }
                        }

                        // Count the matching questions of each collected source
                        for (int i = 0; i < phraseNames.size(); i++) {
                            // Second pass, repeated for each collected source, so the work grows
                            // with sources times children. For matching children with sources A,
                            // B, A, the first pass gives [A, B] and this loop gives counts [2, 1].
                            Iterable<DataSnapshot> children2 = dataSnapshot.getChildren();
                            int count = 0;
                            for (DataSnapshot snapshot : children2) {
                                String moduleColumn = snapshot.child(StringDecoder.decode(-7503104642922924997L)).getValue(String.class);
                                String questionSource = snapshot.child(StringDecoder.decode(-7503104690167565253L)).getValue(String.class);
                                String phraseColumn = snapshot.child(StringDecoder.decode(-7503104720232336325L)).getValue(String.class);
                                if (moduleName.equals(moduleColumn) && item.name.equals(phraseColumn)) {
                                    if (questionSource.equals(phraseNames.get(i))) {
                                        count++;
                                    }
                                }
                            }
                            // Added in the same order as the names, so index i of phraseCounts
                            // counts phraseNames.get(i).
                            phraseCounts.add(count);
                        }

                        Intent intent = new Intent(PhrasesAccc.this, PhrasesAcSource.class);
                        Bundle bundle = new Bundle();
                        // The total sent on is the row's questionCount from the extras, not a sum
                        // of the counts just computed.
                        bundle.putInt(StringDecoder.decode(-7503104758887041989L), item.questionCount);
                        bundle.putString(StringDecoder.decode(-7503104784656845765L), moduleName);
                        bundle.putString(StringDecoder.decode(-7503104801836714949L), item.name);
                        bundle.putStringArrayList(StringDecoder.decode(-7503104819016584133L), phraseNames);
                        bundle.putIntegerArrayList(StringDecoder.decode(-7503104840491420613L), phraseCounts);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Emptied after the launch so a later tap does not append to this tap's
                        // names and counts.
                        phraseNames.clear();
                        phraseCounts.clear();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // On a cancelled read only the dialog closes, and nothing is launched.
                        loadingDialog.dismiss();
                    }

                };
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
