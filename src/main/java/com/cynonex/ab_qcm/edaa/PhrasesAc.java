package com.cynonex.ab_qcm.edaa;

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
        // The entries that follow are appended after whatever this call already holds, and appear
        // in the order written.
        final ArrayList<PhraseItem> items = loader.ItemListFactory.createList(-7503080024170384325L, getSupportActionBar());

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503080165904305093L), 29, 437));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503080329113062341L), 9, 80));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503080393537571781L), 47, 453));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503080453667113925L), 6, 24));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503080509501688773L), 6, 102));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503080543861427141L), 4, 36));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503080586811100101L), 5, 32));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503080625465805765L), 7, 42));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503080698480249797L), 0, 419));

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
                builder.setTitle(decoding.StringDecoder.decode(-7503079903911300037L))
                        .setIcon(R.drawable.faux);
                // Value unused; the dialog shows no message
                String message = Q_check.formattedTime;
                // Not cancelable, so Back and outside taps are ignored and only the two buttons
                // close it.
                builder.setMessage(null)
                        .setCancelable(false)
                        .setPositiveButton(decoding.StringDecoder.decode(-7503079955450907589L), new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                Intent intent = new Intent(PhrasesAc.this, insc.class);
                                startActivity(intent);
                                // Finishing removes this screen, so Back from insc does not land
                                // here.
                                finish();
                            }
                        })
                        .setNegativeButton(decoding.StringDecoder.decode(-7503079994105613253L), new android.content.DialogInterface.OnClickListener() {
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
