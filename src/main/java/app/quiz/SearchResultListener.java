/*
 * Collects search hits for SearchActivity from the Realtime Database. For each child row whose
 * Enonce contains the query text, ignoring case, it builds a QuestionItem from the row's string
 * fields and appends it to activity.results. The activity's results list, completedCount and
 * moduleCount are shared by one listener per module reply. A cancelled read closes the dialog and
 * shows the database error message in a toast.
 */
package app.quiz;

import android.widget.Toast;

import com.cynonex.ab_qcm.searche.SearchActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import app.quiz2.QuestionItem;

// Listener rezilta rechèch la
public class SearchResultListener implements ValueEventListener {
    public final SearchActivity activity;
    /**
     * Lowercased for each row and compared with the lowercased Enonce, so the query "Coeur"
     * matches the statement "Le coeur droit".
     */
    public final String query;

    public SearchResultListener(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;

    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        // Only the direct children of the snapshot are scanned, and each child's key becomes the
        // QuestionItem id.
        for (DataSnapshot dataRow : snapshot.getChildren()) {
            // The null check below skips any row where this conversion gives null.
            String enonce = CustomClassMapper.convertToCustomClass(dataRow.child("Enonce").getValue(), String.class);

            if (enonce != null && enonce.toLowerCase().contains(query.toLowerCase())) {

                // Ekstrè chan yo
                String itemId = dataRow.getKey();
                String specialite = CustomClassMapper.convertToCustomClass(dataRow.child("Specialite").getValue(), String.class);
                String Chapitre = CustomClassMapper.convertToCustomClass(dataRow.child("Chapitre").getValue(), String.class);
                String source = CustomClassMapper.convertToCustomClass(dataRow.child("Source").getValue(), String.class);
                String Enonce = CustomClassMapper.convertToCustomClass(dataRow.child("Enonce").getValue(), String.class);
                String PropositionA = CustomClassMapper.convertToCustomClass(dataRow.child("PropositionA").getValue(), String.class);
                String PropositionB = CustomClassMapper.convertToCustomClass(dataRow.child("PropositionB").getValue(), String.class);
                String PropositionC = CustomClassMapper.convertToCustomClass(dataRow.child("PropositionC").getValue(), String.class);
                String PropositionD = CustomClassMapper.convertToCustomClass(dataRow.child("PropositionD").getValue(), String.class);
                String PropositionE = CustomClassMapper.convertToCustomClass(dataRow.child("PropositionE").getValue(), String.class);
                String PropositionF = CustomClassMapper.convertToCustomClass(dataRow.child("PropositionF").getValue(), String.class);
                String PropositionG = CustomClassMapper.convertToCustomClass(dataRow.child("PropositionG").getValue(), String.class);
                String PropositionH = CustomClassMapper.convertToCustomClass(dataRow.child("PropositionH").getValue(), String.class);
                String PropositionI = CustomClassMapper.convertToCustomClass(dataRow.child("PropositionI").getValue(), String.class);
                String PropositionJ = CustomClassMapper.convertToCustomClass(dataRow.child("PropositionJ").getValue(), String.class);
                String PropositionK = CustomClassMapper.convertToCustomClass(dataRow.child("PropositionK").getValue(), String.class);
                String PropositionL = CustomClassMapper.convertToCustomClass(dataRow.child("PropositionL").getValue(), String.class);
                String Resultat = CustomClassMapper.convertToCustomClass(dataRow.child("Resultat").getValue(), String.class);
                String Solutions = CustomClassMapper.convertToCustomClass(dataRow.child("Solutions").getValue(), String.class);
                String VedioPath = CustomClassMapper.convertToCustomClass(dataRow.child("VedioPath").getValue(), String.class);
                String ImagePath = CustomClassMapper.convertToCustomClass(dataRow.child("ImagePath").getValue(), String.class);
                String EnoncePath = CustomClassMapper.convertToCustomClass(dataRow.child("EnoncePath").getValue(), String.class);

                // The arguments pass source before Chapitre, the reverse of the order in which
                // they were read above.
                QuestionItem question = new QuestionItem(itemId, specialite, source, Chapitre, Enonce, PropositionA, PropositionB, PropositionC, PropositionD, PropositionE, PropositionF, PropositionG, PropositionH, PropositionI, PropositionJ, PropositionK, PropositionL, Resultat,
                        Solutions, VedioPath, ImagePath, EnoncePath, 0);
                // Hits are appended without clearing the list, so results keeps whatever it held
                // before plus these rows.
                activity.results.add(question);

            }
        }

        // Lè tout modil yo fin reponn, fèmen dyalòg la epi mete lis la ajou
        activity.completedCount++;
        // The dialog closes and the list refreshes only when the last module replies; the
        // no-result toast then depends on the rows of every module.
        if (activity.moduleCount == activity.completedCount) {
            // The block fires on equality, not on reaching or passing moduleCount. With
            // moduleCount 3, the first two replies only raise completedCount to 1 and 2, and the
            // third raises it to 3 and runs this block.
            activity.loadingDialog.dismiss();
            if (activity.results.isEmpty()) {
                Toast.makeText(activity, "Aucun r\u00e9sultat trouv\u00e9", Toast.LENGTH_SHORT).show();
            }
            // The adapter is notified whether or not results is empty, so the list view is
            // refreshed in both cases.
            activity.resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // completedCount is not raised here, so after a cancelled module read the completion block
        // in onDataChange never runs for that search. This handler closes the dialog in its place.
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "\u00c9chec de la recherche : " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
