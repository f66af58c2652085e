package com.cynonex.ab_qcm.edaaa;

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
        final ArrayList<PhraseItem> items = loader.ItemListFactory.createList(-7503080878868876229L, getSupportActionBar());

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503080969063189445L), 22, 615));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503081132271946693L), 2, 25));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503081196696456133L), 3, 22));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503081256825998277L), 2, 28));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503081312660573125L), 1, 70));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503081329840442309L), 1, 20));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503081372790115269L), 1, 15));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503081432919657413L), 2, 17));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503081505934101445L), 0, 400));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503081574653578181L), 0, 179));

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
                builder.setTitle(decoding.StringDecoder.decode(-7503080758609791941L))
                        .setIcon(R.drawable.faux);
                // Value unused; the dialog shows no message
                String message = Q_check.formattedTime;
                // Not cancelable, so Back and outside taps are ignored and only the two buttons
                // close it.
                builder.setMessage(null)
                        .setCancelable(false)
                        .setPositiveButton(decoding.StringDecoder.decode(-7503080810149399493L), new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                Intent intent = new Intent(PhrasesAc.this, insc.class);
                                startActivity(intent);
                                // Finishing removes this screen, so Back from insc does not land
                                // here.
                                finish();
                            }
                        })
                        .setNegativeButton(decoding.StringDecoder.decode(-7503080848804105157L), new android.content.DialogInterface.OnClickListener() {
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
        // Returning true consumes Up, so super does not also handle it.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(this, Q_check.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
