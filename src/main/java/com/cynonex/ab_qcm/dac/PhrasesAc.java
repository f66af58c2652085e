/*
 * Presents a list of phrase entries in which every row, when tapped, raises one identical dialog.
 * onCreate sets the layout before looking up the list view, builds the entry list, and shares that
 * list between a MixedListAdapter and the click listener, which keeps view positions equal to list
 * indexes. From the dialog the user either moves to insc, which closes this screen, or dismisses
 * it. The up arrow goes back to Q_check.
 */
package com.cynonex.ab_qcm.dac;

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
        // Enabling up here is what makes android.R.id.home arrive in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DeviceInfo.getLabels();

        // createList receives a key and the action bar; its returned list is extended below by
        // eleven entries, appended after anything it already holds.
        final java.util.ArrayList<PhraseItem> items = loader.ItemListFactory.createList(-7503067491455814597L, getSupportActionBar());

        // Each PhraseItem gets a decoded label and two integers passed as written; the order of
        // these lines is the order of the rows.
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503067684729342917L), 37, 1022));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503067847938100165L), 13, 135));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503067912362609605L), 26, 238));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503067972492151749L), 14, 134));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503068028326726597L), 7, 133));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503068088456268741L), 7, 49));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503068131405941701L), 7, 118));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503068148585810885L), 5, 148));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503068182945549253L), 9, 55));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503068255959993285L), 0, 400));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503068324679470021L), 0, 500));

        // Sharing items with the adapter keeps row p and items.get(p) the same entry, provided the
        // list is not changed after this point.
        MixedListAdapter adapter = new MixedListAdapter(this, items, R.color.category_phrases, 0);
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        // Every entry opens the same dialog
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                PhraseItem item = items.get(position);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PhrasesAc.this);
                builder.setTitle(decoding.StringDecoder.decode(-7503067371196730309L));
                builder.setIcon(R.drawable.faux);

                String timeStr = Q_check.formattedTime;
                builder.setMessage((CharSequence) null);
                // Cancelable is off, so back and outside taps are ignored and only a button closes
                // the dialog.
                builder.setCancelable(false);
                String buyNow = decoding.StringDecoder.decode(-7503067422736337861L);
                builder.setPositiveButton(buyNow, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        android.content.Intent intent = new android.content.Intent(PhrasesAc.this, insc.class);
                        startActivity(intent);
                        // finish() after startActivity drops this screen from the back stack, so
                        // returning from insc does not show it again.
                        finish();
                    }
                });

                String dismiss = decoding.StringDecoder.decode(-7503067461391043525L);
                builder.setNegativeButton(dismiss, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel() closes only the dialog and leaves the list in place.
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
        // The home item opens Q_check and finishes this activity, returning true; every other item
        // is left to the superclass.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(PhrasesAc.this, Q_check.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
