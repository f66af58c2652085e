/*
 * Shows a list of phrase rows: a base list from ItemListFactory plus three fixed PhraseItem rows,
 * drawn by MixedListAdapter in the phrases category colour. Tapping any row opens the same dialog,
 * which does not depend on the row. Its positive button opens insc and closes this screen, and its
 * negative button only cancels the dialog. The action bar's Up arrow goes back to Q_check and also
 * finishes this screen, so neither exit leaves this activity on the back stack.
 */
package com.cynonex.ab_qcm.eddedac;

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

import app.quiz2.DeviceInfo;
import app.quiz2.MixedListAdapter;
import app.quiz2.PhraseItem;

import java.util.ArrayList;

public class PhrasesAc extends BaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list);

        // Shows the Up arrow; its clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DeviceInfo.getLabels();

        // The factory receives the action bar along with the key. The list is final so the click
        // listener below can read it.
        final ArrayList<PhraseItem> items = ItemListFactory.createList(-7503095069440822213L,getSupportActionBar());

        // The fixed rows go after the factory's rows, so their positions follow the factory list's
        // size. The two ints for each row go to PhraseItem unchanged.
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503095151045200837L), 8, 107));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503095211174742981L), 3, 142));
        items.add(new PhraseItem(decoding.StringDecoder.decode(-7503095271304285125L), 0, 128));

        // The adapter wraps this same list object, so a list position matches an adapter position.
        MixedListAdapter adapter = new MixedListAdapter(this, items, R.color.category_phrases, 0);

        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long id)
            {
                // Reads from items by position, which is valid because the adapter shows exactly
                // this list in this order.
                final PhraseItem selectedItem = items.get( position );

                final AlertDialog.Builder builder = new AlertDialog.Builder(PhrasesAc.this);

                builder.setTitle(decoding.StringDecoder.decode(-7503094949181737925L));
                builder.setIcon(R.drawable.faux);
                final String formattedTime = Q_check.formattedTime;
                builder.setMessage(null);
                // With cancelable set to false, Back and taps outside the dialog do not close it,
                // so only the two buttons dismiss it.
                builder.setCancelable(false);

                builder.setPositiveButton(decoding.StringDecoder.decode(-7503095000721345477L), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id)
                    {
                        final Intent intent = new Intent(PhrasesAc.this, insc.class);
                        PhrasesAc.this.startActivity(intent);
                        // finish() removes this screen, so pressing Back from insc does not return
                        // here.
                        PhrasesAc.this.finish();
                    }
                });

                builder.setNegativeButton(decoding.StringDecoder.decode(-7503095039376051141L), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id)
                    {
                        dialog.cancel();
                    }
                });

                final AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final int id = item.getItemId();

        // appui sur le bouton retour
        if (id == android.R.id.home)
        {
            // Up starts Q_check explicitly instead of using the default parent navigation.
            // Returning true marks the event as handled.
            Intent intent = new Intent(PhrasesAc.this, Q_check.class);
            startActivity(intent);
            finish();
            return true;
        }

        // All other menu items fall through to the base class.
        return super.onOptionsItemSelected(item);
    }
}
