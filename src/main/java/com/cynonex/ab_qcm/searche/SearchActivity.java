/*
 * Search screen. The user picks modules from a multi-choice dialog built from the first rating
 * entry's chapters, then types a query. The search button starts one Realtime Database
 * single-value read per selected module under the "ZZtest" node, each handled by a
 * SearchResultListener holding this activity and the query. Results go into the results list
 * behind resultAdapter. Tapping a row puts that item in the static selectedItems and opens
 * Question_Activity. The dialog callbacks and the search handler share selectedIndices and
 * moduleNames.
 */
package com.cynonex.ab_qcm.searche;

import app.quiz.QuestionAdapter;
import app.quiz.SearchResultListener;
import app.quiz2.DocumentRefs;
import app.quiz2.DocumentSyncListener;
import app.quiz2.EditTextReader;
import app.quiz2.QuestionItem;
import base.BaseActivity;
import evaluations.EvaluationEntry;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity {


    /**
     * Tapping this text opens the module dialog. After Ok it shows the chosen names joined by
     * commas, and the search handler reads it.
     */
    public TextView selectedModulesText;
    /**
     * Non-cancelable progress dialog that is reused for every search.
     */
    public Dialog loadingDialog;

    public EditText searchField;
    public Button searchButton;

    public ListView resultList;
    public QuestionAdapter resultAdapter;

    /**
     * moduleList is reassigned to the chapters list of FirestoreRepository.ratings' first entry
     * each time the dialog opens. It refers to that same list, so inserting the select-all label
     * changes the repository's list too.
     */
    public ArrayList<String> moduleList = new ArrayList<>();
    public String[] moduleNames;
    /**
     * Initial check states given to setMultiChoiceItems. A new all-false array is created each
     * time the dialog opens.
     */
    public boolean[] moduleChecked;
    /**
     * Appended on every Ok press and not cleared anywhere in this class.
     */
    public ArrayList<String> selectedModuleNames = new ArrayList<>();
    /**
     * Positions into moduleNames of the checked rows, sorted ascending after each add. Ok and the
     * search loop both read it.
     */
    public ArrayList<Integer> selectedIndices = new ArrayList<>();

    /**
     * Backing list for resultAdapter. It is cleared at each search and indexed by position on item
     * click.
     */
    public List<QuestionItem> results;
    /**
     * Static, so the tapped item outlives this activity. It holds exactly one item after a row
     * click.
     */
    public static List<QuestionItem> selectedItems = new ArrayList<>();
    /**
     * Both counters are reset per search: moduleCount to the number of reads started,
     * completedCount to 0. SearchResultListener receives this activity.
     */
    public int completedCount;
    public int moduleCount;
    public ImageView backButton ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        backButton = findViewById(R.id.backB);

        selectedModulesText = findViewById(R.id.spinner);

        // Built once per activity. setCancelable(false) means back or an outside tap cannot close
        // it.
        loadingDialog = new Dialog(this);
        // Définir le layout du dialogue
        loadingDialog.setContentView(R.layout.dialog_layout);
        loadingDialog.setCancelable(false);
        // Ajuster la taille de la fenêtre du dialogue
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Mettre à jour le texte du dialogue
        TextView dialogText = loadingDialog.findViewById(R.id.dialog_text);
        dialogText.setText("Connexion en cours ...!");
        searchField = findViewById(R.id.editTextSearch);
        searchButton = findViewById(R.id.buttonSearch);
        resultList = findViewById(R.id.listViewResults);

        // finish() closes this screen and returns to the previous activity.
        backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View v) {
                finish();
            }
        });

        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Cleared first so Question_Activity starts with only the tapped question in the
                // list.
                selectedItems.clear();
                QuestionItem x= results.get(position);
                selectedItems.add(x);

                // The intent carries no extras; the chosen item travels only through the static
                // selectedItems.
                Intent intent = new Intent(SearchActivity.this, Question_Activity.class);
                startActivity(intent);
                // Logs 1, since the list was just cleared and given one item.
                Log.v("DDR", String.valueOf(selectedItems.size()));
            }
        });

        results = new ArrayList<>();
        // The adapter is built over results, the same list the click handler indexes by position.
        resultAdapter = new QuestionAdapter(this, results);
        resultList.setAdapter(resultAdapter);

        selectedModulesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lire la liste des modules
                moduleList = ((EvaluationEntry) FirestoreRepository.ratings.get(0)).chapters;

                // The equals check stops the label being inserted again on later opens, because
                // the inserted label persists in the shared list. An empty chapters list makes
                // get(0) throw.
                if (!moduleList.get(0).equals("Sélectionner Tout")) {
                    moduleList.add(0, "Sélectionner Tout");
                }

                // Names and check states are rebuilt from the current list, so their lengths
                // always match.
                moduleNames = moduleList.toArray(new String[0]);
                moduleChecked = new boolean[moduleList.size()];

                // Créer et afficher le dialogue MultiChoice
                AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this,R.style.AlertDialogTheme);
                builder.setTitle("Sélectionner Modules");
                // Opening the dialog drops the previous selection before any choice is made.
                // selectedModuleNames is left untouched.
                selectedModulesText.setText("");
                selectedIndices.clear();

                // Not cancelable, so the dialog closes only through Ok, Annuler or Supprimer tout.
                builder.setCancelable(false);

                builder.setMultiChoiceItems(moduleNames, moduleChecked, new DialogInterface.OnMultiChoiceClickListener() {

                            @Override
                            public void onClick (DialogInterface dialog, int indexSelected, boolean isChecked){

                                // Rows are changed through the dialog's ListView so that the
                                // on-screen checkmarks follow the select-all entry.
                                ListView listView = ((AlertDialog) dialog).getListView();

                                if (isChecked) {
                                    // Checking entry 0 checks each row not yet checked and records
                                    // its index, re-sorting after every add.
                                    if (indexSelected == 0) {
                                        for (int i = 0; i < moduleNames.length; i++) {
                                            if (!listView.isItemChecked(i)) {
                                                listView.setItemChecked(i, true);
                                                selectedIndices.add(i);
                                                Collections.sort(selectedIndices);
                                            }
                                        }
                                    } else {
                                        selectedIndices.add(indexSelected);
                                        Collections.sort(selectedIndices);
                                    }
                                } else {
                                    // Unchecking entry 0 unchecks every row. Clearing
                                    // selectedIndices inside the loop leaves it empty when the
                                    // loop ends.
                                    if (indexSelected == 0) {
                                        for (int i = 0; i < moduleNames.length; i++) {
                                            moduleChecked[i] = false;
                                            selectedIndices.clear();
                                            listView.setItemChecked(i, false);
                                            Collections.sort(selectedIndices);
                                        }
                                    } else {
                                        // Integer.valueOf makes this remove by value. remove(int)
                                        // would instead drop whatever sits at that position.
                                        selectedIndices.remove(Integer.valueOf(indexSelected));
                                    }
                                }
                            }
                        }
                )

                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Récupération des valeurs sélectionnées
                                StringBuilder stringBuilder = new StringBuilder();
                                // Joins names in index order with commas and no spaces. For
                                // example, indices [1, 3] over names [select-all, A, B, C] give
                                // "A,C".
                                for (int j = 0; j < selectedIndices.size(); j++) {
                                    stringBuilder.append(moduleNames[selectedIndices.get(j)]);
                                    // Ajouter à la liste des modules sélectionnées
                                    selectedModuleNames.add(moduleNames[selectedIndices.get(j)]);
                                    // Ajouter une virgule sauf pour la dernière sélection
                                    if (j != selectedIndices.size() - 1) {
                                        stringBuilder.append(",");
                                    }
                                }
                                // Resets the initial-state array once the selection has been read.
                                for (int i = 0; i < moduleChecked.length; i++) {
                                    moduleChecked[i] = false;
                                }

                                // Afficher les modules sélectionnées
                                selectedModulesText.setText(stringBuilder.toString());
                                loadingDialog.dismiss();

                            }
                        })

                        .setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Annuler resets only moduleChecked. selectedIndices keeps every
                                // toggle made while the dialog was open, while the text stays
                                // empty from the open step.
                                for (int i = 0; i < moduleChecked.length; i++) {
                                    moduleChecked[i] = false;
                                }
                            }
                        })

                        .setNeutralButton("Supprimer tout", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Supprimer tout leaves both selectedIndices and the text empty.
                                // The clearing runs on each loop pass.
                                for (int i = 0; i < moduleChecked.length; i++) {
                                    moduleChecked[i] = false;
                                    selectedIndices.clear();
                                    selectedModulesText.setText("");
                                }
                            }
                        })

                        .create().show();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The comma-joined names shown in the text view become the path for
                // DocumentRefs.document and DocumentSyncListener. This runs before the checks
                // below, when a module is selected (an empty document id throws).
                String path = selectedModulesText.getText().toString().trim();
                // Created on first use and kept in FirestoreRepository.firestore for later calls.
                FirebaseFirestore db = FirestoreRepository.firestore == null ? (FirestoreRepository.firestore = FirebaseFirestore.getInstance()) : FirestoreRepository.firestore;
                if (!path.isEmpty()) {
                // DocumentSyncListener gets both the reference and the path, for use once the get
                // completes.
                DocumentReference collectionRef = DocumentRefs.document(-7503077773607521221L, db, path);
                Task dr = collectionRef.get();
                dr.addOnCompleteListener(new DocumentSyncListener(collectionRef, path));
                }

                if (selectedModulesText.getText().equals("")) {

                    Toast.makeText(SearchActivity.this, "Veuillez sélectionner au moins un modules svp !", Toast.LENGTH_SHORT).show();
                } else {

                    // A query of only whitespace counts as empty, matching the trimmed read below.
                    if (searchField.getText().toString().trim().isEmpty()) {
                        Toast.makeText(SearchActivity.this, "Veuillez entrer une questione de recherche !", Toast.LENGTH_SHORT).show();
                    } else {
                        // Adapter and list are cleared together, so results from a previous search
                        // are gone before the new reads return.
                        resultAdapter.clear();
                        loadingDialog.show();

                        String searchText = EditTextReader.readTrimmed(searchField);
                        results.clear();
                        // moduleCount equals the number of reads the loop below starts.
                        moduleCount = selectedIndices.size();
                        completedCount = 0;
                        loadingDialog.show();

                        for (int i = 0; i < selectedIndices.size(); i++)
                        {
                            // Each read targets the child of "ZZtest" named by the module at that
                            // index. With no indices, no read starts while the progress dialog
                            // stays shown.
                            FirebaseDatabase.getInstance().getReference("ZZtest").child(moduleNames[selectedIndices.get(i).intValue()])
                                    .addListenerForSingleValueEvent(new SearchResultListener(SearchActivity.this, searchText));
                        }
                    }
                }
            }
        });


    }


}
