/*
 * Tests the community list screen end to end. seedPost writes posts, their two counter documents
 * and their comments into Firestore, and a node under the realtime database's decoded root holds
 * the question that a tapped row loads. Data is always seeded and the main looper idled before
 * CommunityActivity is built, so its first queries already see the posts. The RecyclerView is then
 * laid out by hand so rows exist, and each write, read or click is followed by idle() before its
 * outcome is asserted. The last test builds Cardio_036 directly, without going through a row.
 */
package com.cynonex.ab_qcm;

import static decoding.StringDecoder.decode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonex.ab_qcm.Community.CommunityActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.quiz2.QuestionItem;

/**
 * Community (drawer item R.id.Community starts CommunityActivity with a plain Intent): questions
 * newest first with view and comment counts; a row loads its question from the realtime database,
 * opens Cardio_036 with it and counts one view.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /** Child names QuestionFetchListener reads, in its order (question text, then 21 answers, pdf, hours). */
    static final long[] QUESTION_FIELDS = {-7503060434824547269L, -7503060482069187525L, -7503060512133958597L,
            -7503060550788664261L, -7503060598033304517L, -7503060636688010181L, -7503060666752781253L,
            -7503060696817552325L, -7503060752652127173L, -7503060808486702021L, -7503060864321276869L,
            -7503060920155851717L, -7503060975990426565L, -7503061031825001413L, -7503061087659576261L,
            -7503061143494151109L, -7503061199328725957L, -7503061255163300805L, -7503061310997875653L,
            -7503061366832450501L, -7503061405487156165L, -7503061448436829125L};

    /**
     * Runs every task queued on the main looper. Firebase callbacks and posted view work only run
     * when the test calls this, so every write, read and click below is followed by it before
     * anything is checked.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a map from alternating key/value arguments: map("a", 1, "b", 2) gives {a=1, b=2}.
     * Keys must be Strings or the cast throws ClassCastException, an odd argument count throws
     * ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its later value.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A community post, its view counters (read and incremented) and its comments. */
    static void seedPost(String id, String module, String qcm, String text, long order, long views, int comments) {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // The post document is keyed by id, and its communityID repeats that id. The last field,
        // under decode(-7503060224371149765L), holds order. In the first test the post with order
        // 10002 is expected in row 0, above the one with 10001, even though both carry a
        // near-identical new Date().
        store.collection(decode(-7503060142766771141L)).document(id).set(map("module", module, "qcm", qcm,
                "cours", "Cours " + qcm, "communityQuestion", text, "userName", "Amine", "communityID", id,
                "date", new Date(), decode(-7503060224371149765L), order));
        // Both counter documents start at the same views value. The tap test reads back only the
        // second one, in decode(-7503061963832904645L).
        store.collection(decode(-7503062122746694597L)).document(id).set(map(decode(-7503061869343624133L), views));
        store.collection(decode(-7503061963832904645L)).document(id).set(map(decode(-7503062045437283269L), views));
        // Comments are stored under module, then qcm, not under the post id. The count shown on a
        // row matches the documents there: 3 for CommCardio/12.
        for (int i = 0; i < comments; i++) {
            store.collection(decode(-7503062058322185157L)).document(module).collection(qcm).document("c" + i)
                    .set(map("text", "commentaire " + i));
        }
    }

    static RecyclerView.ViewHolder row(CommunityActivity a, int position) {
        // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView bind its visible
        // rows. Without it findViewHolderForAdapterPosition returns null, and it also returns null
        // for any position outside the laid-out rows.
        RecyclerView list = a.findViewById(R.id.ViewCommentaires);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    static String text(RecyclerView.ViewHolder h, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    static Object stored(String collection, String doc, String field) {
        // idle() must run between get() and getResult(). The task only completes when the looper
        // runs, and getResult on an incomplete Task throws IllegalStateException.
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection(collection).document(doc).get();
        idle();
        return read.getResult().get(field);
    }

    @Test
    public void newestQuestionFirstAndATapOpensItInCardio036AndCountsAView() {
        // The account is created before the screen opens; the idle after the seeding lets this
        // call complete too.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("community.user@test.dz", "secret1");
        // The old post has order 10001, 2 views and no comments. The new one has order 10002, 5
        // views and 3 comments, so it must come first.
        seedPost("comm-old", "CommNeuro", "3", "Ancienne question ?", 10001L, 2L, 0);
        seedPost("comm-new", "CommCardio", "12", "Pourquoi le QRS est-il large ?", 10002L, 5L, 3);
        Map<String, Object> node = new HashMap<>();
        // Each of the 22 child names gets "valeur i" for its index i, so any field the listener
        // turns into a QuestionItem value can be traced back by its number.
        for (int i = 0; i < QUESTION_FIELDS.length; i++) node.put(decode(QUESTION_FIELDS[i]), "valeur " + i);
        // Child 0 is overwritten with the real question text, which the tap must carry as a string
        // extra.
        node.put(decode(QUESTION_FIELDS[0]), "Quel est le signe ECG du bloc de branche ?");
        // The node sits under the root at CommCardio/12, the module and qcm of comm-new, so only
        // that row finds a question.
        FirebaseDatabase.getInstance().getReference(decode(-7503061826393951173L)).child("CommCardio").child("12").setValue(node);
        idle();

        // A plain Intent, as the drawer item sends.
        CommunityActivity a = Robolectric.buildActivity(CommunityActivity.class, new Intent()).setup().get();
        idle();
        RecyclerView.ViewHolder first = row(a, 0);
        // Runs whatever the first row's binding queued before its texts are compared.
        idle();
        assertEquals("CommCardio", text(first, R.id.communityModule));
        assertEquals("Cours 12", text(first, R.id.textCours));
        assertEquals("Amine", text(first, R.id.communityUser));
        assertEquals("Pourquoi le QRS est-il large ?", text(first, R.id.communityQuestion));
        assertEquals("5", text(first, R.id.nbVu));
        assertEquals("3", text(first, R.id.nbCommente));
        // The second row is laid out by a fresh call to row(), which measures the list again.
        assertEquals("Ancienne question ?", text(row(a, 1), R.id.communityQuestion));

        // The tap reads the question node, starts Cardio_036 and writes the view count. The idle
        // lets the read and the write complete before the started Intent and the stored count are
        // checked.
        first.itemView.performClick();
        idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Cardio_036.class.getName(), next.getComponent().getClassName());
        assertEquals("Quel est le signe ECG du bloc de branche ?", next.getStringExtra(decode(-7503061581580815301L)));
        // Unchecked cast of the Serializable extra. The one item carries the qcm "12" as its id,
        // and "valeur 6" as its question: child 6 in QUESTION_FIELDS order becomes
        // QuestionItem.question, while child 0 travels separately as the string extra above.
        List<QuestionItem> questions = (List<QuestionItem>) next.getSerializableExtra(decode(-7503061663185193925L));
        assertEquals(1, questions.size());
        assertEquals("12", questions.get(0).id);
        assertEquals("valeur 6", questions.get(0).question);
        // One tap raises the stored count from the seeded 5 to 6.
        assertEquals(6L, stored(decode(-7503061963832904645L), "comm-new", decode(-7503062045437283269L)));
    }

    @Test
    public void aRowWithoutItsQuestionOpensNothingAndCountsNoView() {
        // No realtime node is written for CommGone/99, so the row's lookup finds nothing.
        seedPost("comm-gone", "CommGone", "99", "Question supprimée ?", 5L, 4L, 0);
        idle();
        CommunityActivity a = Robolectric.buildActivity(CommunityActivity.class, new Intent()).setup().get();
        idle();
        RecyclerView list = a.findViewById(R.id.ViewCommentaires);
        // With order 5 this post is expected below any others, so the last adapter position is
        // used rather than a fixed index.
        RecyclerView.ViewHolder last = row(a, list.getAdapter().getItemCount() - 1);
        assertEquals("Question supprimée ?", text(last, R.id.communityQuestion));
        last.itemView.performClick();
        idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());   // the wait dialog closes
        // The count stays at the seeded 4: no view is recorded when no question is found.
        assertEquals(4L, stored(decode(-7503061963832904645L), "comm-gone", decode(-7503062045437283269L)));

        // The back button on this screen finishes the activity.
        a.findViewById(R.id.btn_backk).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Cardio_036 reads its extras under its own hidden keys, not the ones QuestionFetchListener
     * writes (nor the plain MODULE_KEY/QCM_KEY/QUESTION_LIST of the notification paths), so the
     * question goes in here under the keys Cardio_036 reads.
     */
    @Test
    public void cardio036ShowsTheQuestionItIsGiven() {
        // Cardio_036 is opened by a signed-in user; the idle completes the account creation first.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("cardio036.user@test.dz", "secret1");
        idle();
        // Five answers are filled and the remaining answer slots are null. The argument after them
        // is twelve "0" strings joined by decode(-7503032556191828933L), and the last argument is
        // 0.
        QuestionItem q = new QuestionItem("12", "CommCardio", "Source 1", "Chapitre 1", "Quel est le signe ECG du bloc de branche ?",
                "QRS large", "PR court", "Onde delta", "ST sus-décalé", "T négative", null, null, null, null, null, null, null,
                String.join(decode(-7503032556191828933L), Collections.nCopies(12, "0")), "Explication", null, null, null, 0);
        // An explicit component, so buildActivity receives an Intent naming Cardio_036.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Cardio_036.class);
        intent.putExtra(decode(-7503031692903402437L), "Quel est le signe ECG du bloc de branche ?");
        intent.putExtra(decode(-7503031740148042693L), "CommCardio");
        // The list is copied into an ArrayList and passed as a Serializable extra.
        intent.putExtra(decode(-7503031774507781061L), new java.util.ArrayList<>(Collections.singletonList(q)));

        Cardio_036 c = Robolectric.buildActivity(Cardio_036.class, intent).setup().get();
        idle();
        String shown = ((TextView) c.findViewById(R.id.question)).getText().toString();
        // The question view puts something before the text, here beginning with "1", so only the
        // two ends are compared.
        assertTrue(shown.startsWith("1"));
        assertTrue(shown.endsWith("Quel est le signe ECG du bloc de branche ?"));
        assertEquals("QRS large", ((TextView) c.findViewById(R.id.choice1)).getText().toString());
    }
}
