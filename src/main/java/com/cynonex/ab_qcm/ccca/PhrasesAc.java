/*
 * Presents a list of phrase rows and handles taps on them. The list comes from ItemListFactory,
 * tied to the action bar, and gets ten more fixed PhraseItem entries. MixedListAdapter then binds
 * it to the list view. Selecting any row shows a dialog whose positive button moves to insc and
 * finishes this screen, and whose negative button just closes it. The up arrow returns to Q_check.
 */
package com.cynonex.ab_qcm.ccca;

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
        // The content view must exist before R.id.list is looked up below, otherwise no list view
        // is found.
        setContentView(R.layout.word_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DeviceInfo.getLabels();
        // The list is final so the click listener can read it. The entries added after it are
        // appended, so the factory's own entries stay ahead of them.
        final ArrayList<PhraseItem> items=ItemListFactory.createList(-7503045050251692997l, getSupportActionBar());
        // Each row combines a decoded label with two integers handed unchanged to PhraseItem, and
        // the add order fixes the row order.
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503045200575548357l), 36, 942));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503045363784305605l), 8, 90));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503045428208815045l), 54, 533));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503045488338357189l), 6, 25));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503045544172932037l), 7, 92));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503045600007506885l), 7, 42));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503045642957179845l), 8, 99));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503045703086721989l), 0, 43));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503045776101166021l), 0, 400));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503045844820642757l), 0, 403));
        // Passing the same items instance means an adapter position is also a valid index into
        // items.
        final MixedListAdapter adapter=new MixedListAdapter(this, items, R.color.category_phrases, 0);
        final ListView listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id)  {
                final PhraseItem selectedItem = items.get(position);
                AlertDialog.Builder builder=new AlertDialog.Builder(PhrasesAc.this);
                builder.setTitle((CharSequence)(decoding.StringDecoder.decode(-7503044929992608709l))).setIcon(R.drawable.faux);
                String formattedTime = Q_check.formattedTime;
                // The dialog cannot be dismissed by back or an outside tap, so the user must pick
                // one of the two buttons.
                builder.setMessage(null).setCancelable(false).setPositiveButton(decoding.StringDecoder.decode(-7503044981532216261l), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(PhrasesAc.this, insc.class);
                        startActivity(i);
                        // The activity finishes after insc starts, so going back from insc skips
                        // this list.
                        finish();
                    }
                }).setNegativeButton(decoding.StringDecoder.decode(-7503045020186921925l), new DialogInterface.OnClickListener() { @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only hides the dialog, and nothing else changes.
                    dialog.cancel();
                }
                }).create().show();
            }
        });
    }

public boolean onOptionsItemSelected(MenuItem item) {        // Handle presses on the action bar items
        // android.R.id.home is the up arrow enabled in onCreate. Every other item falls to the
        // default branch.
        switch (item.getItemId()) {
        case android.R.id.home:

        // Q_check is started explicitly and this activity is finished, instead of relying on the
        // normal up behaviour.
        startActivity(new Intent(this, Q_check.class));
        finish();
        return true;
        default:
        return super.onOptionsItemSelected(item);
        }
        }
        }
