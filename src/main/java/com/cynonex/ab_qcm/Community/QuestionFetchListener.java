package com.cynonex.ab_qcm.Community;

import android.content.Intent;
import android.view.View;

import com.cynonex.ab_qcm.Cardio_036;

import database.DatabaseError;
import database.DataSnapshot;
import database.ValueEventCallback;

import converter.ValueConverter;

import java.io.Serializable;

import app.quiz2.QuestionItem;

import strings.StringDecoder;

/**
 * Turns one fetched question node into a QuestionItem, then opens Cardio_036 with it.
 */
public class QuestionFetchListener implements ValueEventCallback {
    public final ItemClickListener itemClickListener;
    public final View view;

    public QuestionFetchListener(ItemClickListener outerInstance, View view) {
        this.itemClickListener = outerInstance;
        this.view = view;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // When the node does not exist, no screen opens, the dialog is not dismissed and no view
        // is counted.
        if (snapshot.exists()) {
            // The node's key is both the item's first constructor argument and an intent extra.
            String key = snapshot.getKey();
            // Each child is read and converted to String on its own line. The question text goes
            // only into an intent extra.
            String question = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503060434824547269L)).indexedNode.node.getValue(), String.class);
            String answer1 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503060482069187525L)).indexedNode.node.getValue(), String.class);
            String answer2 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503060512133958597L)).indexedNode.node.getValue(), String.class);
            String answer3 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503060550788664261L)).indexedNode.node.getValue(), String.class);
            String answer4 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503060598033304517L)).indexedNode.node.getValue(), String.class);
            String answer5 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503060636688010181L)).indexedNode.node.getValue(), String.class);
            String answer6 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503060666752781253L)).indexedNode.node.getValue(), String.class);
            String answer7 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503060696817552325L)).indexedNode.node.getValue(), String.class);
            String answer8 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503060752652127173L)).indexedNode.node.getValue(), String.class);
            String answer9 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503060808486702021L)).indexedNode.node.getValue(), String.class);
            String answer10 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503060864321276869L)).indexedNode.node.getValue(), String.class);
            String answer11 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503060920155851717L)).indexedNode.node.getValue(), String.class);
            String answer12 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503060975990426565L)).indexedNode.node.getValue(), String.class);
            String answer13 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503061031825001413L)).indexedNode.node.getValue(), String.class);
            String answer14 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503061087659576261L)).indexedNode.node.getValue(), String.class);
            String answer15 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503061143494151109L)).indexedNode.node.getValue(), String.class);
            String answer16 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503061199328725957L)).indexedNode.node.getValue(), String.class);
            String answer17 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503061255163300805L)).indexedNode.node.getValue(), String.class);
            String answer18 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503061310997875653L)).indexedNode.node.getValue(), String.class);
            String answer19 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503061366832450501L)).indexedNode.node.getValue(), String.class);
            String answer20 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503061405487156165L)).indexedNode.node.getValue(), String.class);
            String answer21 = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503061448436829125L)).indexedNode.node.getValue(), String.class);
            String pdfLink = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503061491386502085L)).indexedNode.node.getValue(), String.class);
            String hours = ValueConverter.convert(snapshot.child(StringDecoder.decode(-7503061534336175045L)).indexedNode.node.getValue(), String.class);

            // The arguments are positional. Their order here decides which value fills each
            // QuestionItem field, so keep it when editing. The last argument is always 0.
            QuestionItem questionItem = new QuestionItem(key, answer3, answer5, answer4, answer6, answer7, answer8,
                    answer9, answer10, answer11, answer12, answer13, answer14, answer15, answer16, answer17, answer18,
                    answer19, answer20, answer21, pdfLink, hours, 0);
            CommunityAdapter.mQuestionLibrary.add(questionItem);

            Intent intent = new Intent(view.getContext(), Cardio_036.class);
            intent.putExtra(StringDecoder.decode(-7503061581580815301L), question);
            intent.putExtra(StringDecoder.decode(-7503061628825455557L), key);
            // The cast works because the static field holds an ArrayList, which is Serializable.
            // Assigning a list type that is not Serializable would make this cast throw.
            intent.putExtra(StringDecoder.decode(-7503061663185193925L), (Serializable) CommunityAdapter.mQuestionLibrary);
            view.getContext().startActivity(intent);
            // The dialog is closed only after the next screen has been started.
            itemClickListener.adapter.progressDialog.dismiss();
            // The view count goes up only after the data has loaded and the screen has opened.
            itemClickListener.adapter.incrementVu(itemClickListener.community.getCommunityID(), itemClickListener.viewHolder);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        itemClickListener.adapter.progressDialog.dismiss();
    }
}
