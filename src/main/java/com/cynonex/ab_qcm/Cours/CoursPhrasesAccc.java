/*
 * Shows a module's sources with their question and correct counts, lets the user tick some, then
 * counts how many database entries under the ticked sources belong to each cours and hands the
 * result to CoursPhrasesAcSource. onCreate reads totals, the source names and two per-source count
 * lists from the intent. It builds a select-all row plus one row per source and reuses sourceNames
 * as the live selection. The circular button performs a single-value read of the module node and
 * makes two passes over its children. The first collects distinct cours names, the second counts
 * entries per name, and the next screen then starts with those lists in its extras.
 */
package com.cynonex.ab_qcm.Cours;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.R;

import androidx.appcompat.app.AppCompatActivity;


import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;


import app.course.CourseItem;
import app.course.CourseItemAdapter;

import decoding.StringDecoder;

public class CoursPhrasesAccc extends AppCompatActivity {
    public TextView moduleNameText;
    public TextView sourcesNbText;
    public TextView questionNbText;
    public TextView coursNbText;
    public ImageView backButton;
    public Dialog loadingDialog;
    public Button circularButton;
    public DatabaseReference queryRef;
    /**
     * Distinct cours names found by the latest query, in first-seen order. It is emptied after
     * each hand-off.
     */
    public ArrayList<String> uniqueWords;
    /**
     * Match count per name, aligned by index with uniqueWords.
     */
    public ArrayList<Integer> wordCounts;

    public CoursPhrasesAccc() {
        // the created handler is not kept
        new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list2023);
        moduleNameText = findViewById(R.id.moduleName);
        sourcesNbText = findViewById(R.id.SourcesNb);
        questionNbText = findViewById(R.id.QuestionNb);
        coursNbText = findViewById(R.id.CoursNb);
        backButton = findViewById(R.id.backB);
        circularButton = findViewById(R.id.circularButton);
        uniqueWords = new ArrayList<>();
        wordCounts = new ArrayList<>();
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_layout);
        // Not cancelable, so the dialog closes only in the query callbacks.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView dialogText = loadingDialog.findViewById(R.id.dialog_text);
        dialogText.setText(StringDecoder.decode(-7503062728337083333L));
        // Getting data from intent
        Bundle bundle = getIntent().getExtras();
        int nbCours = bundle.getInt(StringDecoder.decode(-7503062831416298437L));
        int nbQuestion = bundle.getInt(StringDecoder.decode(-7503062870071004101L));
        final String moduleName = bundle.getString(StringDecoder.decode(-7503062895840807877L));
        ArrayList<String> sourceNames = bundle.getStringArrayList(StringDecoder.decode(-7503062913020677061L));
        ArrayList<Integer> questionNbs = bundle.getIntegerArrayList(StringDecoder.decode(-7503062930200546245L));
        ArrayList<Integer> correctNbs = bundle.getIntegerArrayList(StringDecoder.decode(-7503062947380415429L));
        moduleNameText.setText(moduleName);
        sourcesNbText.setText(StringDecoder.decode(-7503062964560284613L)+nbCours);
        questionNbText.setText(StringDecoder.decode(-7503063011804924869L)+nbQuestion);
        coursNbText.setText(StringDecoder.decode(-7503063046164663237L)+sourceNames.size());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Creating CourseItem items from the data
        ArrayList<CourseItem> items = new ArrayList<>();
        // The header row carries the totals nbCours and nbQuestion. Each following row carries one
        // source with its question and correct counts, at list index i+1 for sourceNames index i.
        CourseItem r=new CourseItem(false,StringDecoder.decode(-7503063084819368901L),nbCours,nbQuestion);
        items.add(r);
        for (int i = 0; i < sourceNames.size(); i++) {
            CourseItem item = new CourseItem(false, sourceNames.get(i),questionNbs.get(i),correctNbs.get(i));
            items.add(item);
        }
        // Creating the adapter
        final CourseItemAdapter adapter = new CourseItemAdapter( this, items);
        // find the list view
        final ListView list = findViewById(R.id.list);
        // Set the adapter
        list.setAdapter(adapter);
        // Emptied once the rows exist, so from now on it holds only ticked source names, starting
        // with none.
        sourceNames.clear();

        // set the onItemClick listener for the ListView
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                CourseItem item = items.get(position);
                // Read once before any change, so the branch follows the state at the moment of
                // the tap.
                boolean isChecked = item.checked;
                if (position == 0) {
                    if (isChecked) {
                        // if the first item is checked, uncheck all items
                        for (int i = 1; i < items.size(); i++) {
                            // Row 0's flag is written only inside the loop, so with no source rows
                            // it never changes. The contains guard on add and remove's single
                            // removal keep each name in the selection at most once.
                            items.get(0).checked = false;
                            items.get(i).checked = false;
                            sourceNames.remove(items.get(i).text);
                        }
                    } else {
                        // if the first item is not checked, check all items
                        for (int i = 1; i < items.size(); i++) {
                            items.get(0).checked = true;
                            items.get(i).checked = true;
                            if (!sourceNames.contains(items.get(i).text)) {
                                sourceNames.add(items.get(i).text);
                            }
                        }
                    }
                } else {
                    // Toggling a single row leaves row 0's mark as it was.
                    if (isChecked) {
                        // if the item is checked, uncheck it
                        item.checked = false;
                        sourceNames.remove(items.get(position).text);
                    } else {
                        // if the item is not checked, check it
                        item.checked = true;
                        if (!sourceNames.contains(items.get(position).text)) {
                            sourceNames.add(items.get(position).text);
                        }
                    }
                }
                // update the item in the list view
                items.set(position, item);
                adapter.items = items;
                adapter.notifyDataSetChanged();

            }
        });
        circularButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Nothing is queried unless at least one source is ticked.
                if (sourceNames.size() != 0) {
                    // A 100 ms bounce of the named property from 1 to 0.95 gives tap feedback. It
                    // runs on its own while the query proceeds.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(circularButton, StringDecoder.decode(-7503062535063555013L), 1f, 0.95f);
                    animator.setDuration(100); // duration of the animation in milliseconds
                    animator.setInterpolator(new BounceInterpolator());
                    animator.start();
                    loadingDialog.show();

                    // One-shot read of the module's node; the callback fires once, then the
                    // listener is removed.
                    queryRef = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(-7503062565128326085L)).child(moduleName);
                    DatabaseReference query = queryRef;
                    ValueEventListener listener = new ValueEventListener() {
                                        @Override
                                        public void onDataChange(DataSnapshot snapshot) {

                                            // First pass: add each cours name whose entry belongs
                                            // to this module and to a ticked source, once each, in
                                            // the order first seen.
                                            for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                                                String module = dataSnapshot.child(StringDecoder.decode(-7503062204351073221L)).getValue(String.class);
                                                String coursName = dataSnapshot.child(StringDecoder.decode(-7503062251595713477L)).getValue(String.class);
                                                String source = dataSnapshot.child(StringDecoder.decode(-7503062281660484549L)).getValue(String.class);
                                                if (moduleName.equals(module) && sourceNames.contains(source) && !uniqueWords.contains(coursName)) {
                                                    uniqueWords.add(coursName);
                                                }

                                            }
                                            // Second pass: for each distinct name, rescan all
                                            // children under the same module and source filter, so
                                            // the work grows as names times children. Example:
                                            // children (A, s1), (B, s1), (A, s2), (A, s3) with s1
                                            // and s2 ticked give uniqueWords [A, B] and wordCounts
                                            // [2, 1].
                                            for (int i = 0; i < uniqueWords.size(); i++) {
                                                int count=0;
                                                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                                                    String module = dataSnapshot.child(StringDecoder.decode(-7503062320315190213L)).getValue(String.class);
                                                    String coursName = dataSnapshot.child(StringDecoder.decode(-7503062367559830469L)).getValue(String.class);
                                                    String source = dataSnapshot.child(StringDecoder.decode(-7503062397624601541L)).getValue(String.class);
                                                    if (moduleName.equals(module) && sourceNames.contains(source) && (coursName.equals(uniqueWords.get(i)))) {
                                                        count++;
                                                    }
                                                }
                                                // Appended in the same order as uniqueWords, which
                                                // keeps the two lists index-aligned.
                                                wordCounts.add(count);
                                            }
                                            loadingDialog.dismiss();
                                            Intent intent = new Intent(CoursPhrasesAccc.this, CoursPhrasesAcSource.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString(StringDecoder.decode(-7503062436279307205L), moduleName);
                                            // The counts are summed as a long and narrowed to int
                                            // for the extra; in the example above the total is 3.
                                            long sum = wordCounts.stream().mapToLong(Integer::longValue).sum();
                                            bundle.putInt(StringDecoder.decode(-7503062453459176389L), (int) sum);
                                            // uniqueWords and wordCounts go out as parallel lists,
                                            // and their pairing by index must be kept by whoever
                                            // reads them.
                                            bundle.putStringArrayList(StringDecoder.decode(-7503062479228980165L), uniqueWords);
                                            bundle.putStringArrayList(StringDecoder.decode(-7503062500703816645L), sourceNames);
                                            bundle.putIntegerArrayList(StringDecoder.decode(-7503062517883685829L), wordCounts);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            // Without clearing, the next tap would skip names
                                            // already in uniqueWords yet append a fresh set of
                                            // counts, so the two lists would drift out of
                                            // alignment.
                                            uniqueWords.clear();
                                            wordCounts.clear();
                                        }

                                        @Override
                                        public void onCancelled(DatabaseError error) {
                                            // On failure only the dialog closes. The lists were
                                            // not touched, so they are still empty for the next
                                            // try.
                                            loadingDialog.dismiss();
                                        }
                                    };
                    // register the listener on the query
                    query.addListenerForSingleValueEvent(listener);
                } else {
                    // if there are no selected items, show a toast to the user
                    Toast.makeText(CoursPhrasesAccc.this, StringDecoder.decode(-7503062595193097157L), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the up arrow is handled; it opens Q_check and finishes this screen, and any other
        // item goes to the superclass.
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
