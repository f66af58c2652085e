package com.cynonex.ab_qcm;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import base.BaseActivity;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Screen that takes an email, sends it through FirebaseAuth, and reports by toast whether the
 * request succeeded or failed.
 */
public class resetP extends BaseActivity {
    // Composants d'interface utilisateur
    public ImageView backButton; // Bouton de retour
    public Button resetButton; // Bouton de réinitialisation du mot de passe
    public EditText emailInput; // Champ de saisie de l'email
    public FirebaseAuth auth; // Instance de FirebaseAuth pour gérer l'authentification
    public Dialog loadingDialog; // Boîte de dialogue de chargement

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // Appel de la méthode onCreate de la classe parente
        setContentView(R.layout.activity_sign_up22); // Définir la mise en page de l'activité

        emailInput = (EditText) findViewById(R.id.emailID); // Initialiser la saisie de l'email
        resetButton = (Button) findViewById(R.id.reset); // Initialiser le bouton de réinitialisation
        backButton = (ImageView)findViewById(R.id.backB); // Initialiser le bouton de retour

        // Initialiser la boîte de dialogue de chargement
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_layout); // Définir la mise en page de la boîte de dialogue
        loadingDialog.setCancelable(false); // Empêcher la fermeture de la boîte de dialogue à l'aide du bouton "Retour"
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView text = (TextView)loadingDialog.findViewById(R.id.dialog_text);
        text.setText("Connexion en cours ...!"); // Définir le texte de la boîte de dialogue

        // Initialiser l'instance de FirebaseAuth et le service Firebase
        auth = FirebaseAuth.getInstance();
        // The returned instance is not kept, so this line matters only for whatever getInstance
        // does when it is called.
        FirebaseDatabase.getInstance();

        // Définir l'écouteur de clic pour le bouton de retour
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // Terminer l'activité et revenir à l'écran précédent
            }
        });

        // Définir l'écouteur de clic pour le bouton de réinitialisation
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Vérifier si le champ de saisie de l'email n'est pas vide
                if(!emailInput.getText().toString().equals("")) {
                    // The dialog cannot be cancelled, so the screen stays blocked until onComplete
                    // dismisses it. Each branch below must therefore dismiss it.
                    loadingDialog.show(); // Afficher la boîte de dialogue de chargement
                    String email = emailInput.getText().toString();

                    // Envoyer un email de réinitialisation du mot de passe
                    auth.sendPasswordResetEmail(email).addOnCompleteListener(new OnCompleteListener<Void>() {
                        // onComplete runs for both success and failure, which is why the dialog is
                        // dismissed on both paths.
                        @Override
                        public void onComplete(Task<Void> task) {
                            // Vérifier si la tâche a réussi
                            if (task.isSuccessful()) {
                                loadingDialog.dismiss(); // Fermer la boîte de dialogue de chargement en cas de succès
                                Toast.makeText(resetP.this, "Email de réinitialisation du mot de passe envoyé avec succès,\nveuillez vérifier votre boîte email.", Toast.LENGTH_LONG).show();
                            }
                            else {
                                loadingDialog.dismiss(); // Fermer la boîte de dialogue de chargement en cas d'échec
                                Toast.makeText(resetP.this, "Échec lors de la transmission de l'email de réinitialisation du mot de passe,\nveuillez vérifier l'adresse email utilisée.", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
                else {
                    // This toast is short, while the result toasts use LENGTH_LONG for their
                    // two-line messages.
                    Toast.makeText(resetP.this, "Veuillez saisir votre e-mail, s'il vous plaît.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
