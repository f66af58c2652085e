/*
 * Displays a list of phrase entries and reacts to a tap on any row with the same dialog,
 * regardless of the row. onCreate must set the layout before findViewById; it then builds one
 * list, gives it to a MixedListAdapter and reads from it again in the click listener, so positions
 * and indexes agree. The dialog's positive button opens insc and closes this screen, its negative
 * button only closes the dialog. The action bar's up arrow returns to Q_check.
 */
package com.cynonex.ab_qcm.dacc;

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
        // The up arrow set here is what sends android.R.id.home to onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DeviceInfo.getLabels();

        // The list is whatever ItemListFactory returns for this key and the action bar; fourteen
        // entries are then appended to it in the order written.
        final java.util.ArrayList<PhraseItem> items = loader.ItemListFactory.createList(-7503068513658031045L, getSupportActionBar());

        // Each PhraseItem takes a decoded label and two integers exactly as written; moving a line
        // moves that row in the list.
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503068616737246149L), 42, 787));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503068779946003397L), 12, 132));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503068844370512837L), 18, 173));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503068904500054981L), 0, 96));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503068960334629829L), 6, 42));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503069003284302789L), 4, 25));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503069046233975749L), 3, 76));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503069063413844933L), 8, 44));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503069110658485189L), 8, 214));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503069145018223557L), 2, 35));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503069183672929221L), 1, 15));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503069243802471365L), 0, 267));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503069316816915397L), 0, 400));

        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503069385536392133L), 0, 215));

        // The adapter wraps the same items object that the listener reads, so row p maps to
        // items.get(p) as long as the list is left unchanged from here on.
        MixedListAdapter adapter = new MixedListAdapter(this, items, R.color.category_phrases, 0);
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        // Every entry opens the same dialog
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position comes from the shared list's adapter, so it falls within 0 to size
                // minus one; any other value would make ArrayList.get throw.
                PhraseItem item = items.get(position);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PhrasesAc.this);
                builder.setTitle(decoding.StringDecoder.decode(-7503068393398946757L));
                builder.setIcon(R.drawable.faux);

                String timeStr = Q_check.formattedTime;
                builder.setMessage((CharSequence) null);
                // Back and outside taps cannot close this dialog; the user has to pick one of its
                // buttons.
                builder.setCancelable(false);
                String buyNow = decoding.StringDecoder.decode(-7503068444938554309L);
                builder.setPositiveButton(buyNow, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        android.content.Intent intent = new android.content.Intent(PhrasesAc.this, insc.class);
                        startActivity(intent);
                        // Finishing after the start keeps this screen off the back stack behind
                        // insc.
                        finish();
                    }
                });

                String dismiss = decoding.StringDecoder.decode(-7503068483593259973L);
                builder.setNegativeButton(dismiss, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the dialog goes away; the user stays on the list.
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
        // Up launches Q_check and finishes this activity, returning true so the event counts as
        // handled; anything else is passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(PhrasesAc.this, Q_check.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
