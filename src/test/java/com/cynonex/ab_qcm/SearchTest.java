/*
 * Exercises SearchActivity and Question_Activity against the Realtime Database under Robolectric.
 * Each test writes questions under ZZtest and sets the module list through the shared
 * FirestoreRepository.ratings. It then builds SearchActivity, picks modules in its multi-choice
 * dialog and searches; a hit is opened as Question_Activity from the started intent. The main
 * looper is idled after each dialog button and search, so database replies have arrived before
 * results or toasts are read.
 */
package com.cynonex.ab_qcm;

import static decoding.StringDecoder.decode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.cynonex.ab_qcm.searche.Question_Activity;
import com.cynonex.ab_qcm.searche.SearchActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import evaluations.EvaluationEntry;

/**
 * Search (drawer item R.id.Search starts SearchActivity with a plain Intent): modules are ticked in
 * the dialog, the keyword is matched against ZZtest/<module>/<n>/Enonce, a result opens
 * Question_Activity on that question.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates the account, then signs in with the same password, idling after each so the auth
     * tasks complete.
     */
    static void signIn(String email) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        idle();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1");
        idle();
    }

    /** A question row as SearchResultListener reads it; the answer key uses the separator Question_Activity splits on. */
    static Map<String, Object> question(String module, String statement) {
        Map<String, Object> m = new HashMap<>();
        m.put("Specialite", module);
        m.put("Source", "Source 1");
        m.put("Chapitre", "Chapitre 1");
        m.put("Enonce", statement);
        for (String l : new String[]{"A", "B", "C", "D", "E"}) m.put("Proposition" + l, "Proposition " + l);
        // Twelve "0" entries are joined by that separator, so splitting gives twelve parts.
        m.put("Resultat", String.join(decode(-7503191573060996037L), Collections.nCopies(12, "0")));
        m.put("Solutions", "Explication");
        return m;
    }

    /** Makes the module list (FirestoreRepository.ratings.get(0).chapters) hold just these modules: the list is shared by the whole run. */
    static void offerModule(String... modules) {
        FirestoreRepository.ratings.clear();
        // The modules are wrapped in an ArrayList so the list can grow or shrink; Arrays.asList
        // alone is fixed-size.
        FirestoreRepository.ratings.add(new EvaluationEntry("t", "d", new ArrayList<>(java.util.Arrays.asList(modules))));
    }

    /** Opens the module dialog, ticks the rows showing these names, presses the given button; returns the dialog. */
    static AlertDialog pickModules(SearchActivity s, int button, String... names) {
        s.selectedModulesText.performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = d.getListView();
        for (String name : names) {
            // The row is the name's position in moduleNames, so the click lands on the row that
            // shows that name; a name not in the list gives -1.
            int row = java.util.Arrays.asList(s.moduleNames).indexOf(name);
            rows.performItemClick(rows, row, row);
        }
        d.getButton(button).performClick();
        idle();
        return d;
    }

    @Test
    public void keywordSearchInAChosenModuleListsTheMatchAndOpensIt() {
        signIn("search.user@test.dz");
        String module = "SearchCardio";
        FirebaseDatabase.getInstance().getReference("ZZtest").child(module).child("7")
                .setValue(question(module, "Quelle enzyme digère l'amidon ?"));
        FirebaseDatabase.getInstance().getReference("ZZtest").child(module).child("8")
                .setValue(question(module, "Quel nerf innerve le diaphragme ?"));
        FirebaseDatabase.getInstance().getReference("ZZtest").child("SearchPneumo").child("1")
                .setValue(question("SearchPneumo", "Quel germe cause la tuberculose ?"));
        offerModule(module, "SearchPneumo");

        // The match is in the first module only; the last module to reply has none.
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        pickModules(s, DialogInterface.BUTTON_POSITIVE, module, "SearchPneumo");
        // The chosen modules are joined with commas and no spaces, in list order.
        assertEquals(module + ",SearchPneumo", s.selectedModulesText.getText().toString());
        // The keyword is padded and upper-case; the hit found below shows that the search trims it
        // and ignores case.
        s.searchField.setText("  ENZYME ");
        s.searchButton.performClick();
        idle();

        assertEquals(1, s.resultList.getAdapter().getCount());
        // There is no toast: once a result exists, the later module's empty reply does not
        // announce that nothing matched.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("Quelle enzyme digère l'amidon ?", s.results.get(0).question);
        // Clicking the first result starts Question_Activity, which is built from that intent and
        // shows the question numbered from 1.
        s.resultList.performItemClick(s.resultList, 0, 0);
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(Question_Activity.class.getName(), next.getComponent().getClassName());

        Question_Activity q = Robolectric.buildActivity(Question_Activity.class, next).setup().get();
        idle();
        assertTrue(q.questionText.getText().toString().startsWith("1"));
        assertTrue(q.questionText.getText().toString().endsWith("Quelle enzyme digère l'amidon ?"));
        assertEquals("Proposition A", q.choice1Box.getText().toString());
    }

    @Test
    public void searchNeedsAModuleAndAKeywordAndSaysWhenNothingMatches() {
        String module = "SearchNeuro";
        FirebaseDatabase.getInstance().getReference("ZZtest").child(module).child("1")
                .setValue(question(module, "Quel nerf innerve le diaphragme ?"));
        offerModule(module);
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();

        // No module is chosen yet, so the keyword is not searched and a toast asks for a module.
        s.searchField.setText("nerf");
        s.searchButton.performClick();
        assertEquals("Veuillez sélectionner au moins un modules svp !", ShadowToast.getTextOfLatestToast());

        // "Sélectionner Tout" (row 0) ticks every module; "Supprimer tout" empties the choice again.
        pickModules(s, DialogInterface.BUTTON_POSITIVE, "Sélectionner Tout");
        java.util.List<String> modules = FirestoreRepository.ratings.get(0).chapters;
        // Row 0 is "Sélectionner Tout", so the expected text joins every entry of the shared
        // chapters list after index 0.
        assertEquals(String.join(",", modules.subList(1, modules.size())), s.selectedModulesText.getText().toString());
        // The neutral button clears both the shown text and selectedIndices.
        pickModules(s, DialogInterface.BUTTON_NEUTRAL, "Sélectionner Tout");
        assertEquals("", s.selectedModulesText.getText().toString());
        assertTrue(s.selectedIndices.isEmpty());

        pickModules(s, DialogInterface.BUTTON_POSITIVE, module);
        // Spaces alone count as no keyword.
        s.searchField.setText("   ");
        s.searchButton.performClick();
        assertEquals("Veuillez entrer une questione de recherche !", ShadowToast.getTextOfLatestToast());

        // No question contains "rein": the toast says nothing was found, the list is empty and no
        // activity is started.
        s.searchField.setText("rein");
        s.searchButton.performClick();
        idle();
        assertEquals("Aucun résultat trouvé", ShadowToast.getTextOfLatestToast());
        assertEquals(0, s.resultList.getAdapter().getCount());
        assertNull(shadowOf(s).getNextStartedActivity());
    }
}
