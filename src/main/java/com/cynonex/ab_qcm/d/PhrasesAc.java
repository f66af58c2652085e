/*
 * Displays a phrase list and handles what a tap leads to. onCreate builds the rows by taking
 * ItemListFactory's list for the action bar and appending ten fixed PhraseItem entries. It then
 * hands them to MixedListAdapter on the list view. Any tapped row raises a dialog with two
 * choices: open insc and finish this screen, or close the dialog. The up arrow goes back to
 * Q_check.
 */
package com.cynonex.ab_qcm.d;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import base.BaseActivity;

import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.R;
import com.cynonex.ab_qcm.insc;

import loader.ItemListFactory;

import java.util.ArrayList;

import app.quiz2.DeviceInfo;
import app.quiz2.MixedListAdapter;
import app.quiz2.PhraseItem;

public class PhrasesAc extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById(R.id.list) below depends on this layout being set first.
        setContentView(R.layout.word_list);
        // Once enabled, the up arrow is delivered to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DeviceInfo.getLabels();
        // The ten adds below are appended to this list, so the rows it already holds are shown
        // first. It must be final for the anonymous listener to use it.
        final ArrayList<PhraseItem> items=ItemListFactory.createList(-7503065056209357765l, getSupportActionBar());
        // On screen, the rows follow the order of these adds. Each pairs a decoded label with two
        // integers passed unchanged to PhraseItem.
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503065206533213125l), 19, 649));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503065369741970373l), 11, 88));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503065434166479813l), 19, 492));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503065494296021957l), 10, 145));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503065550130596805l), 8, 95));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503065593080269765l), 1, 3));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503065666094713797l), 7, 214));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503065700454452165l), 0, 57));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503065773468896197l), 0, 400));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503065842188372933l), 0, 312));
        // The adapter and the listener share one list, so positions line up with
        // items.get(position).
        final MixedListAdapter adapter=new MixedListAdapter(this, items, R.color.category_phrases, 0);
        final ListView listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id)  {
                final PhraseItem selectedItem = items.get(position);
                AlertDialog.Builder builder=new AlertDialog.Builder(PhrasesAc.this);
                builder.setTitle((CharSequence)(decoding.StringDecoder.decode(-7503064935950273477l))).setIcon(R.drawable.faux);
                String formattedTime = Q_check.formattedTime;
                // Since the dialog is not cancelable, only its buttons close it, and back presses
                // or outside taps do not.
                builder.setMessage(null).setCancelable(false).setPositiveButton(decoding.StringDecoder.decode(-7503064987489881029l), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i=new Intent(PhrasesAc.this, insc.class);
                        startActivity(i);
                        // Finishing here stops the back button on insc from returning to this
                        // list.
                        finish();
                    }
                }).setNegativeButton(decoding.StringDecoder.decode(-7503065026144586693l), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel just closes the dialog and leaves the list in place.
                        dialog.cancel();
                    }
                }).create().show();
}
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {// Handle presses on the action bar items
        // Only the up arrow is consumed here, returning true. Other items go to super.
        switch (item.getItemId()) {
            case android.R.id.home:

                // The up arrow explicitly opens Q_check and then finishes this activity.
                startActivity(new Intent(this, Q_check.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
