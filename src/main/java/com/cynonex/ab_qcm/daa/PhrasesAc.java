/*
 * Lists phrase entries and answers a tap on any entry with the same dialog, whichever entry was
 * picked. onCreate sets the layout, fills one list, hands it to a MixedListAdapter and registers a
 * click handler on that same list, so a click position indexes straight into it. The dialog either
 * opens the insc screen and ends this activity, or closes itself. The action bar's up arrow
 * returns to Q_check.
 */
package com.cynonex.ab_qcm.daa;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.R;
import com.cynonex.ab_qcm.insc;

import base.BaseActivity;

import app.quiz2.DeviceInfo;
import app.quiz2.MixedListAdapter;
import app.quiz2.PhraseItem;

public class PhrasesAc extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list);
        // Turning on the up arrow is what routes android.R.id.home to onOptionsItemSelected below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DeviceInfo.getLabels();

        // The list starts from what ItemListFactory returns for this key and the action bar; the
        // seven entries below are appended after anything it already holds.
        final java.util.ArrayList<PhraseItem> items = loader.ItemListFactory.createList(-7503066031166933957L, getSupportActionBar());

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503066117066279877L), 16, 701));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503066280275037125L), 7, 68));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503066344699546565L), 11, 104));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503066400534121413L), 11, 382));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503066439188827077L), 2, 26));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503066473548565445L), 9, 39));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503066546563009477L), 0, 28));

        // The adapter and the click handler share this list object, so row p in the view is
        // items.get(p) as long as nothing changes the list afterwards.
        MixedListAdapter adapter = new MixedListAdapter(this, items, R.color.category_phrases, 0);
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        // Every entry opens the same dialog
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                PhraseItem item = items.get(position);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PhrasesAc.this);
                builder.setTitle(decoding.StringDecoder.decode(-7503065910907849669L));
                builder.setIcon(R.drawable.faux);

                String timeStr = Q_check.formattedTime;
                builder.setMessage((CharSequence) null);
                // With cancelable off, the back key and outside taps leave the dialog open; only
                // its two buttons close it.
                builder.setCancelable(false);
                String buyNow = decoding.StringDecoder.decode(-7503065962447457221L);
                builder.setPositiveButton(buyNow, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        android.content.Intent intent = new android.content.Intent(PhrasesAc.this, insc.class);
                        startActivity(intent);
                        // Calling finish() after starting insc removes this list from the back
                        // stack, so going back from insc does not land here.
                        finish();
                    }
                });

                String dismiss = decoding.StringDecoder.decode(-7503066001102162885L);
                builder.setNegativeButton(dismiss, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes to Q_check explicitly and finishes this activity; returning true marks the event
        // handled, and any other item falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(PhrasesAc.this, Q_check.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
