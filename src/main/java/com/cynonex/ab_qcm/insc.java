/*
 * onCreate binds the form, copies Q_check.formattedTime into registrationDate and reads the
 * network country code. It then checks connectivity and the date, showing a non-cancellable retry
 * dialog when either is missing. The photo view opens a content picker, and onActivityResult turns
 * the result into imageUri and the preview. The upload button checks the three fields and the
 * photo in that order before upload builds a Storage path from the date and the trimmed name and
 * hands the task to the listeners.
 */
package com.cynonex.ab_qcm;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import app.quiz2.ErrorToastFailureListener;
import app.quiz2.ImageUploadListener;
import app.quiz2.RestartActivityClickListener;
import app.quiz2.RestartClickListener;
import app.quiz2.UploadProgressListener;
import base.BaseActivity;
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

/**
 * Subscription screen reached from the locked catalogues: the user gives name, e-mail and phone and
 * picks a photo (the payment proof); the photo is uploaded to Storage, then ImageUploadListener and
 * MemberSaveListener save a Member record and reset the form. The registration date is the
 * network time Q_check synchronised; without network or without that date the screen offers to
 * restart at Q_check.
 */
public class insc extends BaseActivity {
    /**
     * Request code that onActivityResult compares against, so the picker's result is told apart
     * from other results.
     */
    public static final int PICK_IMAGE = 1;

    public static int status;

    public int retryCount;
    public TextView inscriptionTitle;
    public CircularProgressButton uploadButton;
    public EditText nameInput;
    public EditText emailInput;
    public EditText phoneInput;
    public ImageView photoView;
    public Uri imageUri;
    /**
     * Copied once in onCreate and used in the Storage file name.
     */
    public String registrationDate;
    public String countryIso;
    public Member member;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insc);

        inscriptionTitle = findViewById(R.id.inscription_title);
        uploadButton = findViewById(R.id.upload_button);
        nameInput = findViewById(R.id.insc_name);
        emailInput = findViewById(R.id.insc_email);
        phoneInput = findViewById(R.id.insc_phone);
        photoView = findViewById(R.id.insc_photo);

        // Read only at creation, so a time synchronised later is seen only when the screen starts
        // again, which is what the retry dialog offers.
        registrationDate = Q_check.formattedTime;
        TelephonyManager telephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        countryIso = telephony != null ? telephony.getNetworkCountryIso() : null;

        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        // The network check comes first. The date is checked only when connected, so at most one
        // dialog appears.
        if (network == null || !network.isConnected()) {
            // Non-cancellable, so the retry button is the only way out.
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.close_wifi)
                    .setTitle("Pas de connexion")
                    .setMessage("Vérifiez votre connexion internet puis réessayez.")
                    .setPositiveButton("Réessayer", new RestartActivityClickListener(this))
                    .setCancelable(false)
                    .show();
        } else if (registrationDate == null) {
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.doctor)
                    .setTitle("Date indisponible")
                    .setMessage("La date n'a pas pu être obtenue.")
                    .setPositiveButton("Réessayer", new RestartClickListener(this))
                    .setCancelable(false)
                    .show();
        }

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first problem, so only one error shows at a time. For
                // example, with both name and e-mail empty, only the name is marked. Because of
                // trim, input made only of spaces counts as empty.
                if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
                    nameInput.setError("saisir votre nom et prenom");
                } else if (TextUtils.isEmpty(emailInput.getText().toString().trim())) {
                    emailInput.setError("saisir votre E-mail");
                } else if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
                    phoneInput.setError("saisir votre numéro de téléphone");
                } else if (imageUri == null) {
                    Toast.makeText(insc.this, "Choisir une photo", Toast.LENGTH_SHORT).show();
                } else {
                    upload();
                }
            }
        });
    }

    /** Uploads the picked photo; progress, success and failure go to the app.quiz2 listeners. */
    public void upload() {
        // The object name joins the date and the trimmed name with an underscore inside the insc
        // folder, so the same date and name always give the same path.
        StorageReference photoRef = FirebaseStorage.getInstance().getReference()
                .child("insc")
                .child(registrationDate + "_" + nameInput.getText().toString().trim());
        // Listeners are attached after putFile has started. A Task still delivers results to
        // listeners added later, so none is missed. ImageUploadListener receives this same
        // reference.
        photoRef.putFile(imageUri)
                .addOnSuccessListener(new ImageUploadListener(this, photoRef))
                .addOnFailureListener(new ErrorToastFailureListener(this))
                .addOnProgressListener(new UploadProgressListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without a URI, leaves the earlier imageUri and preview
        // as they were.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            photoView.setImageURI(imageUri);
        }
    }
}
