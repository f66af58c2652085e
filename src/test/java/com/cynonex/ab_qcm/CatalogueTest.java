/*
 * Robolectric tests of a locked module catalogue and the subscription form it leads to. The first
 * test walks the whole buying path: the catalogue title and first row, the buy offer, the form's
 * field checks, the photo upload to Storage, and the Member record read back from the realtime
 * database. The second test covers declining the offer, the home button, and a form opened without
 * a known date.
 */
package com.cynonex.ab_qcm;

import static decoding.StringDecoder.decode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cynonex.ab_qcm.aa.PhrasesAc;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A locked module catalogue (aa.PhrasesAc, one of the 13): every row offers to buy, and the offer
 * opens the subscription screen insc, whose form checks its fields, uploads the payment photo to
 * Storage and saves a Member record in the realtime database.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Runs every task queued on the main looper, so Firebase callbacks and dialog clicks take
     * effect before the next assert.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asks the adapter for a fresh row view at a position, outside the ListView's layout, so any
     * row can be read without scrolling.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void aLockedRowOffersToBuyAndTheSubscriptionFormSavesTheMember() throws Exception {
        PhrasesAc catalogue = Robolectric.buildActivity(PhrasesAc.class, new Intent()).setup().get();
        assertEquals(decode(-7502997101236800453L), catalogue.getSupportActionBar().getTitle().toString());
        ListView list = catalogue.findViewById(R.id.list);
        assertEquals(9, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals(decode(-7502997230085819333L), ((TextView) first.findViewById(R.id.default_text_view)).getText().toString());
        assertEquals("41", ((TextView) first.findViewById(R.id.nbCours)).getText().toString());
        assertEquals("691", ((TextView) first.findViewById(R.id.nbuestion)).getText().toString());

        // Tapping any row, here the fourth, opens the buy offer, because every module is locked.
        list.performItemClick(list, 3, 3);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(catalogue).getNextStartedActivity();
        assertEquals(insc.class.getName(), next.getComponent().getClassName());
        // Accepting the offer starts insc and finishes the catalogue, so the catalogue is not left
        // behind the form.
        assertTrue(catalogue.isFinishing());

        // The form needs this static date. It also names the uploaded file and becomes the dur
        // field of the saved Member.
        Q_check.formattedTime = "15-12-2026";
        insc form = Robolectric.buildActivity(insc.class, next).setup().get();
        // Each submit stops at the first missing input, in the order name, email, phone, then
        // photo, so one input is filled per step.
        form.uploadButton.performClick();
        assertNotNull(form.nameInput.getError());
        form.nameInput.setText("Amine Benali");
        form.uploadButton.performClick();
        assertNotNull(form.emailInput.getError());
        form.emailInput.setText("amine@test.dz");
        form.uploadButton.performClick();
        assertNotNull(form.phoneInput.getError());
        form.phoneInput.setText("0555123456");
        form.uploadButton.performClick();
        assertEquals("Choisir une photo", ShadowToast.getTextOfLatestToast());

        form.photoView.performClick();
        // Tapping the photo asks for any image through a content picker launched for a result.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The picked photo: the pick result's Uri is set as onActivityResult would (its
        // setImageURI preview can't decode a file under this JVM).
        java.io.File photo = java.io.File.createTempFile("recu", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        form.imageUri = android.net.Uri.fromFile(photo);
        form.uploadButton.performClick();
        idle();
        // A successful submit clears the form and replaces the title text.
        assertEquals("", form.nameInput.getText().toString());
        assertEquals(decode(-7503102684417838021L), form.inscriptionTitle.getText().toString());
        // The Storage object is named by the date and the full name joined with an underscore. A
        // download URL exists only if the upload went through.
        Task<android.net.Uri> url = FirebaseStorage.getInstance().getReference().child("insc").child("15-12-2026_Amine Benali").getDownloadUrl();
        idle();
        assertTrue(url.isSuccessful());
        final List<Member> saved = new ArrayList<>();
        // Members are read two levels deep, one node per path and then one per member, and
        // collected into a list.
        FirebaseDatabase.getInstance().getReference(decode(-7503102319345617861L)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot members) {
                for (DataSnapshot path : members.getChildren())
                    for (DataSnapshot m : path.getChildren()) saved.add(m.getValue(Member.class));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        // Exactly one Member is saved, holding the name, email, phone and date that were entered.
        assertEquals(1, saved.size());
        assertEquals("Amine Benali", saved.get(0).nom);
        assertEquals("amine@test.dz", saved.get(0).email);
        assertEquals("0555123456", saved.get(0).ph);
        assertEquals("15-12-2026", saved.get(0).dur);
    }

    @Test
    public void declineKeepsTheCatalogueUpGoesHomeAndAMissingDateOffersARestart() {
        PhrasesAc catalogue = Robolectric.buildActivity(PhrasesAc.class, new Intent()).setup().get();
        ListView list = catalogue.findViewById(R.id.list);
        list.performItemClick(list, 0, 0);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining closes the offer and starts nothing, so the catalogue stays usable.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(offer.isShowing());
        assertNull(shadowOf(catalogue).getNextStartedActivity());
        assertFalse(catalogue.isFinishing());

        // The home button goes to Q_check and finishes the catalogue, rather than only going back.
        catalogue.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(Q_check.class.getName(), shadowOf(catalogue).getNextStartedActivity().getComponent().getClassName());
        assertTrue(catalogue.isFinishing());

        // With no known date the form cannot name its upload, so it opens a dialog offering a
        // restart as soon as it is set up.
        Q_check.formattedTime = null;
        insc form = Robolectric.buildActivity(insc.class, new Intent()).setup().get();
        android.app.Dialog restart = ShadowDialog.getLatestDialog();
        assertTrue(restart.isShowing());
        assertEquals("La date n'a pas pu être obtenue.", ((TextView) restart.findViewById(android.R.id.message)).getText().toString());
    }
}
