/*
 * Shows a list of phrase entries where a tap on any row opens one fixed dialog, not a view of that
 * entry. The list built in onCreate feeds both the MixedListAdapter and the click handler, so
 * clicked positions map directly to list indexes. The dialog offers a way into the insc screen or
 * a way to close it, and the up arrow leads back to Q_check.
 */
package com.cynonex.ab_qcm.daaa;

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
        // Needed so the home item reaches onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DeviceInfo.getLabels();

        // Six entries follow, appended in written order after whatever createList returns for this
        // key and action bar.
        final java.util.ArrayList<PhraseItem> items = loader.ItemListFactory.createList(-7503066726951635909L, getSupportActionBar());

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503066894455360453L), 15, 511));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503067057664117701L), 4, 26));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503067122088627141L), 15, 115));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503067182218169285L), 3, 40));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503067238052744133L), 5, 33));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503067311067188165L), 0, 170));

        MixedListAdapter adapter = new MixedListAdapter(this, items, R.color.category_phrases, 0);
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        // Every entry opens the same dialog
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The adapter was built on this same list, so position picks the tapped entry; a
                // position outside 0 to size minus one would make ArrayList.get throw.
                PhraseItem item = items.get(position);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PhrasesAc.this);
                builder.setTitle(decoding.StringDecoder.decode(-7503066606692551621L));
                builder.setIcon(R.drawable.faux);

                String timeStr = Q_check.formattedTime;
                builder.setMessage((CharSequence) null);
                // Not cancelable: back and outside taps do nothing, so the user must choose one of
                // the two buttons.
                builder.setCancelable(false);
                String buyNow = decoding.StringDecoder.decode(-7503066658232159173L);
                builder.setPositiveButton(buyNow, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        android.content.Intent intent = new android.content.Intent(PhrasesAc.this, insc.class);
                        startActivity(intent);
                        // Finishing here means back from insc skips this list.
                        finish();
                    }
                });

                String dismiss = decoding.StringDecoder.decode(-7503066696886864837L);
                builder.setNegativeButton(dismiss, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel() only dismisses the dialog; the list stays on screen and can be
                        // tapped again.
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
        // Up starts Q_check and ends this activity, consuming the event with true; other items go
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(PhrasesAc.this, Q_check.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
