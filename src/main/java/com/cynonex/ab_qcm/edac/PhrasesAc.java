package com.cynonex.ab_qcm.edac;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.R;
import com.cynonex.ab_qcm.insc;

import base.BaseActivity;

import java.util.ArrayList;

import app.quiz2.PhraseItem;
import app.quiz2.MixedListAdapter;
import app.quiz2.DeviceInfo;

/**
 * Screen listing phrase entries. Tapping any entry opens a confirmation dialog, and Up returns to
 * Q_check.
 */
public class PhrasesAc extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById below, or the list lookup finds nothing.
        setContentView(R.layout.word_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DeviceInfo.getLabels();
        // The entries that follow are appended after whatever this call already holds, so their
        // order here is their order on screen.
        final ArrayList<PhraseItem> items = loader.ItemListFactory.createList(-7503081763632139205L, getSupportActionBar());

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503081853826452421L), 23, 528));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503082017035209669L), 4, 32));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503082081459719109L), 20, 243));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503082141589261253L), 0, 87));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503082197423836101L), 4, 117));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503082231783574469L), 1, 16));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503082274733247429L), 3, 45));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503082334862789573L), 2, 11));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503082373517495237L), 1, 3));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503082416467168197L), 0, 40));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503082489481612229L), 0, 494));

        MixedListAdapter adapter = new MixedListAdapter(this, items, R.color.category_phrases, 0);

        ListView listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                // Position indexes the same list the adapter holds, so changing entries without
                // notifying the adapter breaks this lookup.
                PhraseItem clickedItem = items.get(position);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PhrasesAc.this);
                builder.setTitle(decoding.StringDecoder.decode(-7503081643373054917L))
                        .setIcon(R.drawable.faux);
                // Value unused; the dialog shows no message
                String message = Q_check.formattedTime;
                // Not cancelable, so Back and outside taps are ignored and only the two buttons
                // close it.
                builder.setMessage(null)
                        .setCancelable(false)
                        .setPositiveButton(decoding.StringDecoder.decode(-7503081694912662469L), new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                Intent intent = new Intent(PhrasesAc.this, insc.class);
                                startActivity(intent);
                                // Finishing removes this screen, so Back from insc does not land
                                // here.
                                finish();
                            }
                        })
                        .setNegativeButton(decoding.StringDecoder.decode(-7503081733567368133L), new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                // This button is the only way to close the dialog while staying on
                                // this screen.
                                dialog.cancel();
                            }
                        })
                        .create()
                        .show();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes Up, so super does not also handle it.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(this, Q_check.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
