package com.cynonex.ab_qcm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.quiz2.AccountDeleter;
import app.quiz2.DismissOnFailureListener;
import app.quiz2.EditTextReader;
import app.quiz2.EmptyCheckReleaseListener;
import app.quiz2.IgnoreFailureListener;

import base.BaseActivity;

/**
 * Screen where the user fills in email and password, confirms in a dialog, and only then is the
 * account call made.
 */
public class suppCompte extends BaseActivity {
    public EditText emailField; // Champ de saisie pour l'e-mail de l'utilisateur
    public EditText passwordField; // Champ de saisie pour le mot de passe de l'utilisateur
    public Button deleteButton; // Bouton pour supprimer le compte de l'utilisateur
    public Button cancelButton; // Bouton pour annuler la suppression du compte
    public FirebaseFirestore firestore;
    public FirebaseAuth auth;

    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account); // Définir la vue de contenu pour cette activité

        // Initialisation des champs de saisie et des boutons
        emailField = (EditText)findViewById(R.id.questionEditText);
        passwordField = (EditText)findViewById(R.id.questionEditText1);

        // Initialisation de la boîte de dialogue de chargement
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_layout); // Définir la vue de contenu pour la boîte de dialogue
        loadingDialog.setCancelable(false); // Empêcher la fermeture de la boîte de dialogue en appuyant sur le bouton retour du périphérique
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView text = (TextView)loadingDialog.findViewById(R.id.dialog_text);
        text.setText("Connexion en cours ...!"); // Définir le texte de la boîte de dialogue

        deleteButton = (Button)findViewById(R.id.suppCompteButton);
        cancelButton = (Button)findViewById(R.id.cancelButton);
        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();

        // Définir le comportement de clic pour le bouton d'annulation
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suppCompte.this.finish(); // Terminer l'activité lors du clic sur le bouton d'annulation
            }
        });

        // Définir le comportement de clic pour le bouton de suppression du compte
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean shouldProceed = true; // Variable pour suivre s'il faut procéder à la suppression du compte

                // Vérifier si le champ d'e-mail est vide
                if(emailField.getText().toString().isEmpty()){
                    // Afficher un message d'erreur et définir shouldProceed à false
                    emailField.setError("saisir votre E-mail svp ..! ");
                    shouldProceed = false;
                }
                // Vérifier si le champ de mot de passe est vide
                else if(passwordField.getText().toString().isEmpty()){
                    // Afficher un message d'erreur et définir shouldProceed à false
                    passwordField.setError("saisir votre mot de pass svp ..! ");
                    shouldProceed = false;
                }

                // Si shouldProceed est vrai, procéder à la suppression du compte
                if (shouldProceed) {
                    // Afficher une boîte de dialogue de confirmation
                    AlertDialog.Builder builder = new AlertDialog.Builder(suppCompte.this);
                    builder.setTitle("Confirmation");
                    builder.setMessage("Êtes-vous sûr de vouloir supprimer votre compte ? Cette action est irréversible.");

                    // Définir le bouton positif de la boîte de dialogue de confirmation
                    builder.setPositiveButton("Oui", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Si l'utilisateur confirme, procéder à la suppression du compte
                            loadingDialog.show(); // Afficher la boîte de dialogue de chargement
                            // Authentifier l'utilisateur avec les identifiants saisis avant la suppression du compte
                            auth.signInWithEmailAndPassword(EditTextReader.readTrimmed(emailField), passwordField.getText().toString().trim())
                                    .addOnCompleteListener(suppCompte.this, new AccountDeleter(suppCompte.this))
                                    .addOnFailureListener(new DismissOnFailureListener(suppCompte.this));
                        }
                    });

                    // Définir le bouton négatif de la boîte de dialogue de confirmation
                    builder.setNegativeButton("Non", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Si l'utilisateur refuse, fermer la boîte de dialogue sans supprimer le compte
                            dialog.dismiss();
                        }
                    });

                    // Afficher la boîte de dialogue de confirmation
                    builder.show();
                }
            }
        });
        // Set touch listener to handle drawable clicks
        passwordField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable. It must be set,
                    // or getBounds is called on null and throws.
                    if (event.getRawX() >= (passwordField.getRight() - passwordField.getCompoundDrawables()[2].getBounds().width())) {
                        // Toggle password visibility
                        if (passwordField.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                            // A null transformation shows plain text, and the end icon is swapped
                            // to match the new state.
                            passwordField.setTransformationMethod(null);
                            passwordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password, 0, R.drawable.ic_visibility, 0);
                        } else {
                            passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            passwordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password, 0, R.drawable.ic_visibility_off, 0);
                        }
                        // Returning true keeps the EditText from handling this ACTION_UP itself.
                        // The ACTION_DOWN before it has already reached the field.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Static helper that works through the given activity's firestore instance. The path starts
     * with "USERS" and continues with collName and docId. Success and failure each go to a
     * listener built with the activity.
     */
    public static void deleteUserDocument(final suppCompte captured, final String collName, final String docId) {
        captured.firestore.collection("USERS")
                .document(collName)
                .collection(docId).get().addOnSuccessListener(new EmptyCheckReleaseListener(captured)).addOnFailureListener(new IgnoreFailureListener(captured));
    }
}
