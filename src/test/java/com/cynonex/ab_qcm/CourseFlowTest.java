/*
 * Tests the course path through its real screens, using realtime-database entries that seed writes
 * under five roots. A screen is built, its handler or button is driven, and the Intent it started
 * is read from its shadow. rekey renames that Intent's extras to the ids the next screen reads,
 * and the next screen is built from the result. ParcelingInstrumentation turns every started
 * Intent into a parcelled copy, so later changes the app makes to its lists cannot reach the next
 * screen. Each step seeds, registers or clicks, then idles, then reads the started activity, in
 * that order.
 */
package com.cynonex.ab_qcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonex.ab_qcm.Cours.CoursPhrasesAcSource;
import com.cynonex.ab_qcm.Cours.CoursPhrasesAccc;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.quiz2.CourseResultHandler;
import decoding.StringDecoder;

/**
 * Module grid -> CoursPhrasesAccc (sources) -> CoursPhrasesAcSource (courses) -> Cardio_034, and
 * the unlaunched PhrasesAccc -> PhrasesAcSource path. Each screen reads its RTDB entries under its
 * own decode(...) root and field ids, so a seeded entry carries every one of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CourseFlowTest.ParcelingInstrumentation.class)
public class CourseFlowTest {

    /**
     * startActivity hands Android a parcelled copy of the Intent, so lists the app clears right
     * after the call stay in the started screen's extras; Robolectric keeps the same object.
     */
    @Implements(Instrumentation.class)
    public static class ParcelingInstrumentation extends ShadowInstrumentation {
        /**
         * Runs for every startActivity in these tests, passing a rebuilt Intent in place of the
         * caller's one.
         */
        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(android.content.Context who, IBinder contextThread,
                IBinder token, Activity target, Intent intent, int requestCode, Bundle options) {
            Parcel p = Parcel.obtain();
            // writeToParcel serializes the extras, including Serializable lists, into the parcel.
            // The copy therefore holds their contents as they were at this call.
            intent.writeToParcel(p, 0);
            // Rewinds to the start; without it createFromParcel would read from the end of the
            // written data.
            p.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(p);
            // The copy has already been read out of the parcel, so the parcel can go back to the
            // pool before the start continues.
            p.recycle();
            return super.execStartActivity(who, contextThread, token, target, copy, requestCode, options);
        }
    }

    static String t(long n) {
        // Shorthand for StringDecoder.decode, used for every field id, root and extra key below.
        return StringDecoder.decode(n);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One question entry of module/source/cours, under the roots and field ids of every screen. */
    static void seed(String module, String key, String source, String cours, String question) {
        // One map is shared by every root, so an entry carries the field ids of all the screens at
        // once.
        Map<String, Object> e = new HashMap<>();
        // The ten ids in this loop all receive the module name.
        for (long n : new long[] {-7503168242798644165L, -7503168358762761157L, -7503062204351073221L, -7503062320315190213L,
                -7503063132064009157L, -7503063248028126149L, -7503104526958808005L, -7503104642922924997L, -7503105244218346437L,
                -7503105360182463429L}) {
            e.put(t(n), module);
        }
        // CourseResultHandler, CoursPhrasesAccc: title/cours and id/source; CoursPhrasesAcSource
        // filters its course rows on -7503063179308649413 and the previous screen's sources on
        // -7503063209373420485. PhrasesAccc/PhrasesAcSource: source and phrase (= cours).
        for (long n : new long[] {-7503168290043284421L, -7503168406007401413L, -7503062251595713477L, -7503062367559830469L,
                -7503063179308649413L, -7503104604268219333L, -7503104720232336325L, -7503105321527757765L}) {
            e.put(t(n), cours);
        }
        // These eight ids receive the source name.
        for (long n : new long[] {-7503168320108055493L, -7503168436072172485L, -7503062281660484549L, -7503062397624601541L,
                -7503063209373420485L, -7503104574203448261L, -7503104690167565253L, -7503105291462986693L}) {
            e.put(t(n), source);
        }
        e.put(t(-7503063363992243141L), question); // CoursPhrasesAcSource: question text
        e.put(t(-7503105476146580421L), question); // PhrasesAcSource: question text
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        // The first three roots nest the entry as module, then key. The last two use one flattened
        // child, so module "ModT5a" with key "q1" is stored as "ModT5aq1". The first root is the
        // one CourseResultHandler is attached to in these tests.
        db.getReference(t(-7503169320835435461L)).child(module).child(key).setValue(e);
        db.getReference(t(-7503062565128326085L)).child(module).child(key).setValue(e);
        db.getReference(t(-7503064278820277189L)).child(module).child(key).setValue(e);
        db.getReference(t(-7503104857671289797L)).child(module + key).setValue(e);
        db.getReference(t(-7503106390974614469L)).child(module + key).setValue(e);
    }

    /**
     * The extras a launching screen wrote, under the ids the started screen reads: each pair of
     * screens uses different hidden ids for the same values. Started with the Intent as written,
     * the next screen stops on a null list: CoursPhrasesAccc.java:97, CoursPhrasesAcSource.java:87,
     * PhrasesAcSource.java:82.
     */
    static Intent rekey(Intent written, long[] writtenIds, long[] readIds) {
        // getExtras returns null for an Intent without extras, and in.get would then throw
        // NullPointerException.
        Bundle in = written.getExtras();
        Bundle out = new Bundle();
        // writtenIds[i] is paired with readIds[i], so both arrays must list the same values in the
        // same order. An id the writer never used yields a null value, and a non-Serializable
        // value throws ClassCastException.
        for (int i = 0; i < writtenIds.length; i++) {
            out.putSerializable(t(readIds[i]), (Serializable) in.get(t(writtenIds[i])));
        }
        // The copy keeps the written component, so the next screen is the one the app chose.
        // replaceExtras drops every extra that was not renamed.
        return new Intent(written).replaceExtras(out);
    }

    static void clickRow(ListView list, int position) {
        // getView with a null convertView builds a fresh row. performItemClick then calls the
        // list's item listener with the position used as both position and id, without the row
        // being attached or laid out.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void moduleTapCountsSourcesAndCourses() {
        // Three questions: S1 has C1 and C2, S2 has C1. That gives 2 distinct courses, 3
        // questions, sources [S1, S2], courses per source [2, 1] and questions per source [2, 1],
        // as asserted below.
        seed("ModT5a", "q1", "S1", "C1", "Q1");
        seed("ModT5a", "q2", "S1", "C2", "Q2");
        seed("ModT5a", "q3", "S2", "C1", "Q3");
        // What MenuItemAdapter does for an unlocked module; Q_check's onCreate is not run.
        Q_check home = Robolectric.buildActivity(Q_check.class).get();
        home.titles = new ArrayList<>();
        home.uniqueIds = new ArrayList<>();
        home.itemIds = new ArrayList<>();
        home.scores = new ArrayList<>();
        home.loadingDialog = new Dialog(home);
        // The dialog is shown only so the test can check that the handler closes it.
        home.loadingDialog.show();
        FirebaseDatabase.getInstance().getReference(t(-7503169320835435461L)).child("ModT5a")
                .addListenerForSingleValueEvent(new CourseResultHandler(home, "ModT5a"));   // as MenuItemAdapter registers it
        idle();

        // Thanks to ParcelingInstrumentation, these extras keep their lists even though the
        // handler empties uniqueIds after starting the screen.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CoursPhrasesAccc.class.getName(), next.getComponent().getClassName());
        Bundle b = next.getExtras();
        assertEquals(2, b.getInt(t(-7503168474726878149L)));                    // distinct courses
        assertEquals(3, b.getInt(t(-7503168513381583813L)));                    // questions
        assertEquals("ModT5a", b.getString(t(-7503168539151387589L)));
        assertEquals(Arrays.asList("S1", "S2"), b.getStringArrayList(t(-7503168556331256773L)));
        assertEquals(Arrays.asList(2, 1), b.getIntegerArrayList(t(-7503168573511125957L)));  // courses per source
        assertEquals(Arrays.asList(2, 1), b.getIntegerArrayList(t(-7503168590690995141L)));  // questions per source
        // The handler closes the loading dialog and leaves uniqueIds empty once the next screen is
        // started.
        assertTrue(!home.loadingDialog.isShowing() && home.uniqueIds.isEmpty());
    }

    @Test
    public void sourcesThenCoursesFillTheQuizList() {
        // Four questions: S1 has C1 and C2, S2 has C1, S3 has C1.
        seed("ModT5b", "q1", "S1", "C1", "Q1");
        seed("ModT5b", "q2", "S1", "C2", "Q2");
        seed("ModT5b", "q3", "S2", "C1", "Q3");
        seed("ModT5b", "q4", "S3", "C1", "Q4");
        Q_check home = Robolectric.buildActivity(Q_check.class).get();
        home.titles = new ArrayList<>();
        home.uniqueIds = new ArrayList<>();
        home.itemIds = new ArrayList<>();
        home.scores = new ArrayList<>();
        home.loadingDialog = new Dialog(home);
        // The dialog is never shown here; the handler runs regardless.
        FirebaseDatabase.getInstance().getReference(t(-7503169320835435461L)).child("ModT5b")
                .addListenerForSingleValueEvent(new CourseResultHandler(home, "ModT5b"));   // as MenuItemAdapter registers it
        idle();
        // The six counts and lists CourseResultHandler wrote are renamed to the ids
        // CoursPhrasesAccc reads.
        Intent toSources = rekey(shadowOf(home).getNextStartedActivity(),
                new long[] {-7503168474726878149L, -7503168513381583813L, -7503168539151387589L, -7503168556331256773L, -7503168573511125957L, -7503168590690995141L},
                new long[] {-7503062831416298437L, -7503062870071004101L, -7503062895840807877L, -7503062913020677061L, -7503062930200546245L, -7503062947380415429L});

        CoursPhrasesAccc sources = Robolectric.buildActivity(CoursPhrasesAccc.class, toSources).setup().get();
        // Each label is its decoded prefix followed by a number. The three numbers, 2, 4 and 3,
        // come from the handler's counts for these four questions.
        assertEquals(t(-7503062964560284613L) + 2, ((TextView) sources.findViewById(R.id.SourcesNb)).getText().toString());
        assertEquals(t(-7503063011804924869L) + 4, ((TextView) sources.findViewById(R.id.QuestionNb)).getText().toString());
        assertEquals(t(-7503063046164663237L) + 3, ((TextView) sources.findViewById(R.id.CoursNb)).getText().toString());
        ListView list = sources.findViewById(R.id.list);
        // Four rows: a select-all row first, then S1, S2 and S3.
        assertEquals(4, list.getAdapter().getCount());
        clickRow(list, 0);   // select all
        clickRow(list, 3);   // drop S3
        // The button is reached through its field and clicked like a user would.
        sources.circularButton.performClick();
        idle();
        Intent written = shadowOf(sources).getNextStartedActivity();
        assertEquals(CoursPhrasesAcSource.class.getName(), written.getComponent().getClassName());
        // After dropping S3, three questions remain (q1, q2, q3). Their courses are [C1, C2], and
        // their counts are [2, 1]: C1 appears in q1 and q3, C2 only in q2.
        assertEquals(3, written.getExtras().getInt(t(-7503062453459176389L)));
        assertEquals(Arrays.asList("C1", "C2"), written.getExtras().getStringArrayList(t(-7503062479228980165L)));
        assertEquals(Arrays.asList(2, 1), written.getExtras().getIntegerArrayList(t(-7503062517883685829L)));

        Intent toCourses = rekey(written,
                new long[] {-7503062436279307205L, -7503062453459176389L, -7503062479228980165L, -7503062500703816645L, -7503062517883685829L},
                new long[] {-7503064549403216837L, -7503064566583086021L, -7503064592352889797L, -7503064613827726277L, -7503064631007595461L});
        // The courses screen is built from the renamed extras, never from the Intent as written.
        CoursPhrasesAcSource courses = Robolectric.buildActivity(CoursPhrasesAcSource.class, toCourses).setup().get();
        ListView rows = courses.findViewById(R.id.list);
        // Three rows: the select-all row, then C1 and C2.
        assertEquals(3, rows.getAdapter().getCount());
        clickRow(rows, 1);   // C1
        courses.startButton.performClick();
        idle();

        // The quiz screen receives no list through its Intent; the questions are read from the
        // static CoursPhrasesAcSource.questionList.
        Intent quiz = shadowOf(courses).getNextStartedActivity();
        assertEquals(Cardio_034.class.getName(), quiz.getComponent().getClassName());
        assertEquals(2, CoursPhrasesAcSource.questionList.size());   // C1 from S1 and S2, not S3
        assertEquals("Q1", CoursPhrasesAcSource.questionList.get(0).question);
        assertEquals("ModT5b", CoursPhrasesAcSource.questionList.get(0).module);

        // A later change under the module opens neither screen again.
        seed("ModT5b", "q5", "S1", "C1", "Q5");
        // Lets any listener still attached under the module's roots deliver the new q5 entry.
        idle();
        assertNull(shadowOf(sources).getNextStartedActivity());
        assertNull(shadowOf(courses).getNextStartedActivity());
    }

    @Test
    public void phrasesPathOpensTheQuizWithItsSources() {
        // P1 appears under both S1 and S2, so choosing P1 must lead to sources [S1, S2].
        seed("ModT5c", "q1", "S1", "P1", "Q1");
        seed("ModT5c", "q2", "S2", "P1", "Q2");
        // Nothing launches PhrasesAccc: its Intent carries the extras it reads.
        Bundle in = new Bundle();
        // The values are 2, 2, the module, the one phrase P1, and the counts [2] and [2], stored
        // under PhrasesAccc's own decoded ids.
        in.putInt(t(-7503104990815275973L), 2);
        in.putInt(t(-7503105029469981637L), 2);
        in.putString(t(-7503105055239785413L), "ModT5c");
        in.putStringArrayList(t(-7503105072419654597L), new ArrayList<>(Arrays.asList("P1")));
        in.putIntegerArrayList(t(-7503105089599523781L), new ArrayList<>(Arrays.asList(2)));
        in.putIntegerArrayList(t(-7503105106779392965L), new ArrayList<>(Arrays.asList(2)));
        PhrasesAccc phrases = Robolectric.buildActivity(PhrasesAccc.class, new Intent().putExtras(in)).setup().get();
        // Row 0 is clicked; it leads to PhrasesAcSource with sources [S1, S2].
        clickRow(phrases.findViewById(R.id.list), 0);
        idle();
        Intent written = shadowOf(phrases).getNextStartedActivity();
        assertEquals(PhrasesAcSource.class.getName(), written.getComponent().getClassName());
        assertEquals(Arrays.asList("S1", "S2"), written.getExtras().getStringArrayList(t(-7503104819016584133L)));

        // The read ids are not in ascending order. Only their positions pair them with the written
        // ids.
        Intent toSources = rekey(written,
                new long[] {-7503104758887041989L, -7503104784656845765L, -7503104801836714949L, -7503104819016584133L, -7503104840491420613L},
                new long[] {-7503106558478339013L, -7503106524118600645L, -7503106541298469829L, -7503106584248142789L, -7503106605722979269L});
        PhrasesAcSource source = Robolectric.buildActivity(PhrasesAcSource.class, toSources).setup().get();
        // Position 2 is S2, behind the row at 0 and S1 at 1. Choosing it leaves only q2.
        clickRow(source.findViewById(R.id.list), 2);   // S2
        source.startButton.performClick();
        idle();
        assertEquals(Cardio_034.class.getName(), shadowOf(source).getNextStartedActivity().getComponent().getClassName());
        // The static PhrasesAcSource.questionList holds the result; it has a single entry, Q2.
        assertEquals(1, PhrasesAcSource.questionList.size());
        assertEquals("Q2", PhrasesAcSource.questionList.get(0).question);
    }
}
