/*
 * Shows a list of phrase entries and sends taps elsewhere. onCreate takes a starting list from
 * ItemListFactory, appends nine fixed PhraseItem rows, and binds them to the list view through
 * MixedListAdapter. Tapping any row opens a dialog: its positive button opens insc and closes this
 * screen, and its negative one only dismisses it. The action bar's up arrow leads back to Q_check.
 */
package com.cynonex.ab_qcm.aa;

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
        // The layout must be set before findViewById(R.id.list) below, or that lookup finds no
        // list view.
        setContentView(R.layout.word_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DeviceInfo.getLabels();
        // The rows added below are appended to the factory's list, so anything it already holds
        // comes first. The list is final because the click listener reads it.
        final ArrayList<PhraseItem> items = ItemListFactory.createList(-7502997101236800453l, getSupportActionBar());
        // Rows appear in the order they are added. Each one pairs a decoded label with two
        // integers that go to PhraseItem unchanged.
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7502997230085819333l), 41, 691));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7502997333165034437l), 1, 4));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7502997397589543877l), 10, 62));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7502997457719086021l), 9, 35));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7502997513553660869l), 8, 149));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7502997547913399237l), 9, 22));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7502997577978170309l), 7, 45));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7502997625222810565l), 11, 54));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7502997698237254597l), 0, 27));
        // The adapter gets this same list, so a tapped position indexes the matching entry in
        // items.
        final MixedListAdapter adapter = new MixedListAdapter(this, items, R.color.category_phrases, 0);
        final ListView listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                    int position, long id) {
            final PhraseItem selectedItem = items.get(position);
            AlertDialog.Builder builder=new AlertDialog.Builder(PhrasesAc.this);
            builder.setTitle((CharSequence)(decoding.StringDecoder.decode(-7502996980977716165l))).setIcon(R.drawable.faux);
            String formattedTime = Q_check.formattedTime;
            // Because the dialog is not cancelable, back presses and outside taps leave it open,
            // and only its two buttons close it.
            builder.setMessage(null).setCancelable(false).setPositiveButton(decoding.StringDecoder.decode(-7502997032517323717l), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent i=new Intent(PhrasesAc.this, insc.class);
                    startActivity(i);
                    // Finishing after starting insc means back navigation from there does not
                    // return to this list.
                    finish();
                }
            }).setNegativeButton(decoding.StringDecoder.decode(-7502997071172029381l), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }).create().show();
}
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {// Handle presses on the action bar items
        // Only the up arrow is handled here. Other menu items go to the base activity.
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
