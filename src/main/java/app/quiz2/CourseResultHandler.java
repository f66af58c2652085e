/*
 * Turns a Firebase Realtime Database read into per-phrase tallies and opens the CoursPhrasesAccc
 * screen with them. It makes two passes over the same snapshot. The first pass counts children
 * whose first field equals phrase and collects their distinct ids and titles into lists held on
 * the Q_check activity. The second pass counts, for each collected id, its matching children and
 * their distinct titles. Those Q_check lists are shared state: they are filled here, put into the
 * Intent's Bundle and cleared after the screen starts. The loading dialog is dismissed on both
 * success and cancel.
 */
package app.quiz2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cynonex.ab_qcm.Cours.CoursPhrasesAccc;
import com.cynonex.ab_qcm.Q_check;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import decoding.StringDecoder;

    public class CourseResultHandler implements ValueEventListener {
        public final Q_check quizCheck;
        public final String phrase;


        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // Set after the first pass to the number of distinct titles among the children that
            // match the phrase.
            int score = 0;
            // Counts every child whose first field equals phrase, so duplicates are included.
            int score2 = 0;
            // Matches found for the id currently scanned in the second pass; reset to 0 after each
            // id that had any.
            int groupCount = 0;


            int index2 = 0;

                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    String s1 = ds.child(StringDecoder.decode(-7503168242798644165L)).getValue(String.class);
                    String s3 = ds.child(StringDecoder.decode(-7503168290043284421L)).getValue(String.class);
                    String s2 = ds.child(StringDecoder.decode(-7503168320108055493L)).getValue(String.class);


                    // Example: three matching children with ids A, A, B and titles X, Y, X give
                    // score2 3, uniqueIds [A, B] and titles [X, Y], so score becomes 2.
                    if (s1.equals(phrase)) {
                        score2++;

                        if (!quizCheck.uniqueIds.contains(s2)) {
                            quizCheck.uniqueIds.add(s2);
                        }
                        if (!quizCheck.titles.contains(s3)) {
                            quizCheck.titles.add(s3);
                        }

                    }
                }

            score = quizCheck.titles.size();
            // titles is emptied so the second pass can reuse it as the set of distinct titles for
            // one id at a time.
            quizCheck.titles.clear();

            // Every child is rescanned once for each distinct id, so the work grows as ids times
            // children.
            while ((index2 < quizCheck.uniqueIds.size())) {
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    String s1 = ds.child(StringDecoder.decode(-7503168358762761157L)).getValue(String.class);
                    String s3 = ds.child(StringDecoder.decode(-7503168406007401413L)).getValue(String.class);
                    String s2 = ds.child(StringDecoder.decode(-7503168436072172485L)).getValue(String.class);


                    if (s1.equals(phrase)) {

                        if (s2.equals(quizCheck.uniqueIds.get(index2))) {
                            ++groupCount;

                            if (!quizCheck.titles.contains(s3)) {
                                quizCheck.titles.add(s3);
                            }
                        }
                    }
                }
                /**
                 * every unique id
                 */
                if (groupCount != 0) {
                    // scores and itemIds grow in step, so index i of each describes the same id;
                    // in the example, A gives 2 titles from 2 children and B gives 1 from 1, so
                    // scores is [2, 1] and itemIds is [2, 1].
                    quizCheck.scores.add(quizCheck.titles.size());
                    quizCheck.itemIds.add(groupCount);
                    quizCheck.titles.clear();
                    groupCount = 0;
                }
                ++index2;
            }

            quizCheck.loadingDialog.dismiss();
            Intent in = new Intent(quizCheck, CoursPhrasesAccc.class);
            Bundle b = new Bundle();
            b.putInt(StringDecoder.decode(-7503168474726878149L), score);
            b.putInt(StringDecoder.decode(-7503168513381583813L), score2);
            b.putString(StringDecoder.decode(-7503168539151387589L), phrase);
            b.putStringArrayList(StringDecoder.decode(-7503168556331256773L), quizCheck.uniqueIds);
            b.putIntegerArrayList(StringDecoder.decode(-7503168573511125957L), quizCheck.scores);
            b.putIntegerArrayList(StringDecoder.decode(-7503168590690995141L), quizCheck.itemIds);
            in.putExtras(b);
            quizCheck.startActivity(in);
            // The shared lists are emptied after the Intent is sent, so the next read starts from
            // empty lists.
            quizCheck.itemIds.clear();
            quizCheck.scores.clear();
            quizCheck.titles.clear();
            quizCheck.uniqueIds.clear();

        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // On cancel the user sees a short decoded message and the dialog closes; no screen
            // starts and the shared lists are left as they are.
            Toast.makeText(quizCheck, StringDecoder.decode(-7503168607870864325L), Toast.LENGTH_SHORT).show();
            quizCheck.loadingDialog.dismiss();
        }

        /**
         * phrase is the value each child's first field is compared against; quizCheck supplies the
         * shared lists, the dialog and the Context for the Intent.
         */
        public CourseResultHandler(Q_check quizCheck, String phrase) {
            this.quizCheck = quizCheck;
            this.phrase = phrase;
        }
    }
