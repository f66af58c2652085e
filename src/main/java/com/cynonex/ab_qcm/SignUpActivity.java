/*
 * Collects sign-up details from a form, validates them, and creates a Firebase Authentication
 * account with the email and password. Faculty and study year are chosen from single-choice
 * dialogs that write the chosen item into a text view. A tap on the sign-up button reads and trims
 * every field, then runs a chain of checks that stops at the first failure. Only when every check
 * passes is the non-cancelable loading dialog shown and account creation started. The result is
 * handed to SignUpCompleteListener, and the back button simply finishes the activity.
 */
package com.cynonex.ab_qcm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;

import app.quiz2.EditTextReader;
import app.quiz2.SignUpCompleteListener;
import base.BaseActivity;

public class SignUpActivity extends BaseActivity {

    public EditText nameField,emailField, phoneField, univField, passwordField, confirmPasswordField;
    public TextView facultyView, studyYearView;
    public Button signUpButton;

    public ImageView backButton;

    // backend
    public FirebaseAuth auth;
    public Dialog loadingDialog;

    /**
     * These are refilled on each sign-up tap, and birthDate holds the text read from univField.
     */
    public String fullName,email,phoneNumber,birthDate,password,confirmPassword,faculty,studyYear;


    /**
     * Shown as single-choice options. The chosen entry, with three leading spaces, becomes the
     * view's text.
     */
    public String [] faculties = {"Alger", "Annaba", "Batna", "Béjaia", "Béchar", "Blida", "Constantine", "Laghaout", "Mostganem", "Oran", "Ourgla", "Sétif", "Sidi Belabbes", "Tizi Ouzou", "Tlemcen"};
    public String [] studyYears={"1ére année", "2éme année", "3éme année", "4éme année", "5éme année", "6éme année", "Interne", "Médecine généraliste", "Résident"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        nameField = findViewById(R.id.username);
        emailField = findViewById(R.id.emailID);
        phoneField = findViewById(R.id.tel);
        univField = findViewById(R.id.univ);
        passwordField = findViewById(R.id.password);
        confirmPasswordField = findViewById(R.id.confirm_pass);
        signUpButton = findViewById(R.id.signUpB);
        backButton = findViewById(R.id.backB);
        facultyView=findViewById(R.id.fac);
        studyYearView=findViewById(R.id.annee);

        // step loading icon dialog
        loadingDialog=new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_layout);
        // Because the dialog is not cancelable, neither Back nor an outside tap can close it, so
        // it must be dismissed from code.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView dialogText      =loadingDialog.findViewById(R.id.dialog_text);
        dialogText.setText("Inscription en cours ...!");

        // initialise firbase
        auth = FirebaseAuth.getInstance();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignUpActivity.this.finish();
            }
        });

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullName = EditTextReader.readTrimmed(nameField);
                email = EditTextReader.readTrimmed(emailField);
                phoneNumber = EditTextReader.readTrimmed(phoneField);
                birthDate = EditTextReader.readTrimmed(univField);
                password = EditTextReader.readTrimmed(passwordField);
                confirmPassword = EditTextReader.readTrimmed(confirmPasswordField);
                // Selections are stored with three leading spaces, and trim removes them before
                // the values are kept.
                faculty=facultyView.getText().toString().trim();
                studyYear=studyYearView.getText().toString().trim();

                // The checks run in order and stop at the first failure, so each tap shows only
                // one error. valid becomes true only when every check passes.
                boolean valid = false;
                if      (fullName.isEmpty())          nameField.setError("saisir votre nom et prenom");
                else if (email.isEmpty())             emailField.setError("saisir votre E-mail");
                else if (phoneNumber.isEmpty())       phoneField.setError("saisir votre numéro de téléphone");
                else if (phoneNumber.length() != 10 || !TextUtils.isDigitsOnly(phoneNumber)) {
                    phoneField.setError("saisir correcte numéro de téléphone");
                }else if (birthDate.isEmpty())        univField.setError("saisir votre date de naissance");
                else if (password.isEmpty())          passwordField.setError("saisir votre mot de pass");
                else if (confirmPassword.isEmpty())   confirmPasswordField.setError("confirmer votre mot de pass");
                else if (password.compareTo(confirmPassword)!=0) {
                    Toast.makeText(SignUpActivity.this,"Les 2 mots de passe sont différents",Toast.LENGTH_SHORT).show();
                }else if (facultyView.getText().equals("")) {
                    facultyView.setError("choisir votre faculté");
                }else if (studyYearView.getText().equals("")) {
                    studyYearView.setError("choisir votre année d'étude");
                }else valid=true;

                if (valid) {
                    // The dialog is shown before the asynchronous account creation starts.
                    loadingDialog.show();
                    // The checks above already guarantee that both strings are non-empty, so these
                    // calls pass here. They would throw only if that validation changed.
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(password);
                    // Because the activity is passed here, the listener is tied to the activity's
                    // lifecycle and is removed when it stops.
                    auth.createUserWithEmailAndPassword(email, password)
                            .addOnCompleteListener(SignUpActivity.this, new SignUpCompleteListener(SignUpActivity.this));
                }
            }
        });

        facultyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SignUpActivity.this);
                builder.setTitle("Sélectionner votre faculté");
                // An index of -1 means no item is preselected. Tapping an item sets the text and
                // closes the dialog at once, with no confirm button.
                builder.setSingleChoiceItems(faculties,-1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        facultyView.setText("   "+faculties[which]);
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        studyYearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SignUpActivity.this);
                builder.setTitle("Sélectionner votre année d'étude");
                // This works the same way as the faculty picker: there is no preselection, and a
                // single tap stores the year with leading spaces and dismisses the dialog.
                builder.setSingleChoiceItems(studyYears,-1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        studyYearView.setText("   "+studyYears[which]);
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
    }
}
