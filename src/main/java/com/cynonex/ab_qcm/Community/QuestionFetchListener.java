/*
 * Receives the single read started by ItemClickListener and turns the question node into a
 * QuestionItem. When the node exists, it reads the question text, twenty-one answer children, and
 * the pdfLink and hours values. It then adds the item to the adapter's shared library and starts
 * Cardio_036 with the question, its key and the library. Finally it dismisses the progress dialog
 * and increments the entry's view count. Both the missing-node branch and a cancelled read only
 * dismiss the dialog.
 */
package com.cynonex.ab_qcm.Community;

import android.content.Intent;
import android.view.View;

import com.cynonex.ab_qcm.Cardio_036;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.io.Serializable;

import app.quiz2.QuestionItem;

import decoding.StringDecoder;

public class QuestionFetchListener implements ValueEventListener {
    public final ItemClickListener itemClickListener;
    public final View view;

    public QuestionFetchListener(ItemClickListener outerInstance, View view) {
        this.itemClickListener = outerInstance;
        this.view = view;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // When the node does not exist, no screen opens, the dialog is dismissed and no view
        // is counted.
        if (snapshot.exists()) {
            // The node's key equals the qcm child name used in the query. It identifies the
            // question both inside QuestionItem and as an intent extra.
            String key = snapshot.getKey();
            // Each child read returns null when that child is absent, so missing answers reach
            // QuestionItem as null instead of failing.
            String question = snapshot.child(StringDecoder.decode(-7503060434824547269L)).getValue(String.class);
            String answer1 = snapshot.child(StringDecoder.decode(-7503060482069187525L)).getValue(String.class);
            String answer2 = snapshot.child(StringDecoder.decode(-7503060512133958597L)).getValue(String.class);
            String answer3 = snapshot.child(StringDecoder.decode(-7503060550788664261L)).getValue(String.class);
            String answer4 = snapshot.child(StringDecoder.decode(-7503060598033304517L)).getValue(String.class);
            String answer5 = snapshot.child(StringDecoder.decode(-7503060636688010181L)).getValue(String.class);
            String answer6 = snapshot.child(StringDecoder.decode(-7503060666752781253L)).getValue(String.class);
            String answer7 = snapshot.child(StringDecoder.decode(-7503060696817552325L)).getValue(String.class);
            String answer8 = snapshot.child(StringDecoder.decode(-7503060752652127173L)).getValue(String.class);
            String answer9 = snapshot.child(StringDecoder.decode(-7503060808486702021L)).getValue(String.class);
            String answer10 = snapshot.child(StringDecoder.decode(-7503060864321276869L)).getValue(String.class);
            String answer11 = snapshot.child(StringDecoder.decode(-7503060920155851717L)).getValue(String.class);
            String answer12 = snapshot.child(StringDecoder.decode(-7503060975990426565L)).getValue(String.class);
            String answer13 = snapshot.child(StringDecoder.decode(-7503061031825001413L)).getValue(String.class);
            String answer14 = snapshot.child(StringDecoder.decode(-7503061087659576261L)).getValue(String.class);
            String answer15 = snapshot.child(StringDecoder.decode(-7503061143494151109L)).getValue(String.class);
            String answer16 = snapshot.child(StringDecoder.decode(-7503061199328725957L)).getValue(String.class);
            String answer17 = snapshot.child(StringDecoder.decode(-7503061255163300805L)).getValue(String.class);
            String answer18 = snapshot.child(StringDecoder.decode(-7503061310997875653L)).getValue(String.class);
            String answer19 = snapshot.child(StringDecoder.decode(-7503061366832450501L)).getValue(String.class);
            String answer20 = snapshot.child(StringDecoder.decode(-7503061405487156165L)).getValue(String.class);
            String answer21 = snapshot.child(StringDecoder.decode(-7503061448436829125L)).getValue(String.class);
            String pdfLink = snapshot.child(StringDecoder.decode(-7503061491386502085L)).getValue(String.class);
            String hours = snapshot.child(StringDecoder.decode(-7503061534336175045L)).getValue(String.class);

            // Arguments are passed by position in the order shown, so reordering them changes
            // which value lands in which QuestionItem field. The question text is not part of the
            // item and travels as an intent extra instead.
            QuestionItem questionItem = new QuestionItem(key, answer3, answer5, answer4, answer6, answer7, answer8,
                    answer9, answer10, answer11, answer12, answer13, answer14, answer15, answer16, answer17, answer18,
                    answer19, answer20, answer21, pdfLink, hours, 0);
            CommunityAdapter.mQuestionLibrary.add(questionItem);

            Intent intent = new Intent(view.getContext(), Cardio_036.class);
            intent.putExtra(StringDecoder.decode(-7503061581580815301L), question);
            intent.putExtra(StringDecoder.decode(-7503061628825455557L), key);
            // The cast works because the list was created as an ArrayList, which implements
            // Serializable.
            intent.putExtra(StringDecoder.decode(-7503061663185193925L), (Serializable) CommunityAdapter.mQuestionLibrary);
            view.getContext().startActivity(intent);
            // Dismissed only after startActivity, so the dialog stays up until the new screen is
            // launched.
            itemClickListener.adapter.progressDialog.dismiss();
            itemClickListener.adapter.incrementVu(itemClickListener.community.getCommunityID(), itemClickListener.viewHolder);
        } else {
            itemClickListener.adapter.progressDialog.dismiss();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled read, such as one refused by database rules, leaves the user on the list
        // with the dialog closed.
        itemClickListener.adapter.progressDialog.dismiss();
    }
}
