package com.cynonex.ab_qcm.daz;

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
        // Must run before findViewById below, or the list lookup finds nothing.
        setContentView(R.layout.word_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DeviceInfo.getLabels();
        // Entries added below go after whatever this call already put in the list, in the order
        // written.
        final ArrayList<PhraseItem> items = loader.ItemListFactory.createList(-7503069574514953157L, getSupportActionBar());

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503069626054560709L), 19, 615));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503069789263317957L), 5, 39));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503069853687827397L), 19, 1395));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503069913817369541L), 4, 19));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503069969651944389L), 5, 31));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503070012601617349L), 4, 59));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503070029781486533L), 0, 155));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503070102795930565L), 0, 351));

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
                builder.setTitle(decoding.StringDecoder.decode(-7503069454255868869L))
                        .setIcon(R.drawable.faux);
                // Value unused; the dialog shows no message
                String message = Q_check.formattedTime;
                // Not cancelable, so Back and outside taps do nothing and only the two buttons
                // close it.
                builder.setMessage(null)
                        .setCancelable(false)
                        .setPositiveButton(decoding.StringDecoder.decode(-7503069505795476421L), new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                Intent intent = new Intent(PhrasesAc.this, insc.class);
                                startActivity(intent);
                                // Finishing keeps this screen out of the back stack behind insc.
                                finish();
                            }
                        })
                        .setNegativeButton(decoding.StringDecoder.decode(-7503069544450182085L), new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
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
        // Returning true consumes Up, so the default handling in super does not also run.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(this, Q_check.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
