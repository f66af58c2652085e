/*
 * Builds a phrase list screen and decides where taps lead. onCreate starts from a list that
 * ItemListFactory returns for the action bar, adds ten fixed PhraseItem rows, and shows the list
 * with MixedListAdapter. A tap on any row raises a dialog that either opens insc and ends this
 * activity, or simply closes. Pressing the up arrow opens Q_check and finishes here.
 */
package com.cynonex.ab_qcm.ccc;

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
        // Setting word_list first is what lets findViewById(R.id.list) find the list view further
        // down.
        setContentView(R.layout.word_list);
        // This turns on the up arrow, whose presses reach onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DeviceInfo.getLabels();
        // The following adds extend this returned list in place, so any entries it starts with
        // come before the ten added here.
        final ArrayList<PhraseItem> items=ItemListFactory.createList(-7503044195553201093l, getSupportActionBar());
        // The order of these adds is the order of the rows on screen. The two integers are passed
        // straight into PhraseItem.
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503044281452547013l), 24, 711));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503044444661304261l), 6, 79));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503044509085813701l), 26, 374));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503044569215355845l), 5, 13));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503044625049930693l), 4, 88));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503044642229799877l), 4, 30));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503044685179472837l), 2, 112));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503044719539211205l), 0, 43));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503044792553655237l), 0, 400));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503044861273131973l), 0, 357));
        // Sharing the items list with the adapter keeps the click position and items.get(position)
        // pointing at the same row.
        final MixedListAdapter adapter=new MixedListAdapter(this, items, R.color.category_phrases, 0);
        final ListView listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id)  {
                final PhraseItem selectedItem = items.get(position);
                AlertDialog.Builder builder=new AlertDialog.Builder(PhrasesAc.this);
                builder.setTitle((CharSequence)(decoding.StringDecoder.decode(-7503044075294116805l))).setIcon(R.drawable.faux);
                String formattedTime = Q_check.formattedTime;
                // With setCancelable(false), the dialog stays up until one of its buttons is
                // pressed.
                builder.setMessage(null).setCancelable(false).setPositiveButton(decoding.StringDecoder.decode(-7503044126833724357l), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(PhrasesAc.this, insc.class);
                        startActivity(i);
                        // Calling finish right after startActivity removes this list from the back
                        // stack.
                        finish();
                    }
                }).setNegativeButton(decoding.StringDecoder.decode(-7503044165488430021l), new DialogInterface.OnClickListener() { @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling only closes the dialog, and the list stays as it was.
                            dialog.cancel();
                        }
                        }).create().show();
}
        });
    }

public boolean onOptionsItemSelected(MenuItem item) {        // Handle presses on the action bar items
        // Presses other than the up arrow are passed to super, which decides the return value.
        switch (item.getItemId()) {
        case android.R.id.home:

        startActivity(new Intent(this, Q_check.class));
        finish();
        return true;
default:
        return super.onOptionsItemSelected(item);
        }
        }
        }
