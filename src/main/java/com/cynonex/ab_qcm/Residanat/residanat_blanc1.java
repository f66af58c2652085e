/*
 * Drives a mock-exam screen. It keeps the candidate count and the current user's registration
 * status in step with Firestore document RESIDANAT/1, and lets the user register into that
 * document. It also starts a countdown toward a deadline read once from Realtime Database at
 * Errors/time. A flag read through FlagCheckListener can lock the register button. The start
 * button loads every question under ZZtest/Biochimie into the static questions list and opens
 * Residanat_blancc only after that list is filled. Every listener is attached in onCreate, and the
 * results arrive asynchronously in any order.
 */
package com.cynonex.ab_qcm.Residanat;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.quiz2.FlagCheckListener;
import app.quiz2.QuestionItem;

import base.BaseActivity;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timer.ExamCountDownTimer;

public class residanat_blanc1 extends BaseActivity {
    public TextView timeTextView;
    public TextView candidatesTextView;
    public TextView infoTextView;
    public Button registerButton;
    public DatabaseReference quizRef;
    public Dialog loadingDialog;
    public Button startButton;

    /**
     * Deadline in epoch milliseconds, parsed from the Errors/time string; it stays 0 until that
     * read succeeds.
     */
    public long deadlineMillis;
    public DatabaseReference timeRef;
    /**
     * Static, so the list outlives this activity instance. It is cleared in onCreate and again
     * before each load so that questions do not pile up across visits.
     */
    public static List<QuestionItem> questions = new ArrayList<>();
    /**
     * Taken from the candidats field of RESIDANAT/1, and 0 when that field is missing.
     */
    public int candidateCount;

    static {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.residanablanc);
        // Clears questions left from an earlier visit before any new load can start.
        residanat_blanc1.questions.clear();
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_layout);
        // The dialog cannot be dismissed by the user, so it only closes when the question read
        // finishes or is cancelled.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView dialogText = loadingDialog.findViewById(R.id.dialog_text);
        dialogText.setText("Connexion en cours ...!");
        timeTextView = findViewById(R.id.timetextview);
        candidatesTextView = findViewById(R.id.tcondi);
        infoTextView = findViewById(R.id.L1);
        registerButton = findViewById(R.id.inscription_utton);
        startButton = findViewById(R.id.commencer_utton);
        startButton.setVisibility(View.GONE);
        // The deadline string lives at Errors/time in Realtime Database, not in Firestore.
        timeRef = FirebaseDatabase.getInstance().getReference().child("Errors").child("time");
       // This realtime listener runs on every change to RESIDANAT/1, so the count and the
       // registration text follow other users' registrations without a reload.
       FirebaseFirestore.getInstance().collection("RESIDANAT")
       .document("1").addSnapshotListener(new EventListener() {// Écouter les mises à jour en temps réel
          @Override
           public void onEvent( Object object, FirebaseFirestoreException firestoreException) {
              DocumentSnapshot snapshot = (DocumentSnapshot) object;
                // On a listener error the callback returns early, and the views keep whatever they
                // last showed.
                if (firestoreException != null) {
                   return;
                }
                if (snapshot != null && snapshot.exists()) {
                    List<String> userIds = (List<String>) snapshot.get("userIds");
                    Long candidates = (Long) snapshot.get("candidats");
                  candidateCount = (candidates != null) ? candidates.intValue() : 0;
                    // The current user must be signed in, because getCurrentUser() is dereferenced
                    // without a null check.
                    if (userIds != null && userIds.contains(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
               // The displayed code is the first three characters of the email, a hyphen, then the
               // first four of the uid. For example, an email starting "sam" and a uid starting
               // "k3Pz" give "sam-k3Pz". substring throws if the email is shorter than three
               // characters or the uid shorter than four.
               String cod = FirebaseAuth.getInstance().getCurrentUser().getUid().substring(0, 4);
              String fillariate = FirebaseAuth.getInstance().getCurrentUser().getEmail().substring(0, 3);
              candidatesTextView.setText("Nombre de Condidats : " + String.valueOf(candidateCount));
              infoTextView.setText("Inscription déjà effectu\n Votre Code : " + fillariate + "-" + cod);

                    } else {
                              candidatesTextView.setText("Nombre de Condidats : " + String.valueOf(candidateCount));

                    }
                }
            }

           });

       FirebaseFirestore sharedFirestore = FirestoreRepository.firestore;
       // The collection and document names are decoded at runtime. FlagCheckListener turns the
       // read into a boolean, and true disables the register button and replaces its label.
       FirebaseFirestore.getInstance().collection(decoding.StringDecoder.decode(-7503077911046474693L))
                      .document(decoding.StringDecoder.decode(-7503077953996147653L)).get()
                .addOnCompleteListener(new FlagCheckListener(new FirestoreRepository.ResultCallback() {
                   @Override
                   public void onResult(boolean flag) {
                       if (flag) {
                          registerButton.setText("La période d'inscription est terminée");
                          registerButton.setEnabled(false);
                         registerButton.setClickable(false);
                        }
                    }
                }, 1));

        // Each tap reloads the full question set from scratch.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                // Clearing here keeps a second tap from appending a second copy of the same
                // questions.
                residanat_blanc1.questions.clear();
                quizRef = FirebaseDatabase.getInstance().getReference("ZZtest").child("Biochimie");
                // A single-value read fetches the Biochimie node once and does not keep listening
                // afterwards.
                quizRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each child of Biochimie becomes one QuestionItem, keyed by the child's
                        // key, with every field read as a String.
                        for (DataSnapshot questionSnapshot : dataSnapshot.getChildren()) {
                            String questionId = questionSnapshot.getKey();
                            // Absent children give a null value, so a question that lacks a field
                            // gets null for it.
                            String processusTypeQuestion = CustomClassMapper.convertToCustomClass(questionSnapshot.child("Specialite").getValue(), String.class);
                            String source = CustomClassMapper.convertToCustomClass(questionSnapshot.child("Source").getValue(), String.class);
                            String chapitre = CustomClassMapper.convertToCustomClass(questionSnapshot.child("Chapitre").getValue(), String.class);
                            String enonce = CustomClassMapper.convertToCustomClass(questionSnapshot.child("Enonce").getValue(), String.class);
                            String propositionA = CustomClassMapper.convertToCustomClass(questionSnapshot.child("PropositionA").getValue(), String.class);
                            String propositionB = CustomClassMapper.convertToCustomClass(questionSnapshot.child("PropositionB").getValue(), String.class);
                            String propositionC = CustomClassMapper.convertToCustomClass(questionSnapshot.child("PropositionC").getValue(), String.class);
                            String propositionD = CustomClassMapper.convertToCustomClass(questionSnapshot.child("PropositionD").getValue(), String.class);
                            String propositionE = CustomClassMapper.convertToCustomClass(questionSnapshot.child("PropositionE").getValue(), String.class);
                            String propositionF = CustomClassMapper.convertToCustomClass(questionSnapshot.child("PropositionF").getValue(), String.class);
                            String propositionG = CustomClassMapper.convertToCustomClass(questionSnapshot.child("PropositionG").getValue(), String.class);
                            String propositionH = CustomClassMapper.convertToCustomClass(questionSnapshot.child("PropositionH").getValue(), String.class);
                            String propositionI = CustomClassMapper.convertToCustomClass(questionSnapshot.child("PropositionI").getValue(), String.class);
                            String propositionJ = CustomClassMapper.convertToCustomClass(questionSnapshot.child("PropositionJ").getValue(), String.class);
                            String propositionK = CustomClassMapper.convertToCustomClass(questionSnapshot.child("PropositionK").getValue(), String.class);


                            String propositionL = CustomClassMapper.convertToCustomClass(questionSnapshot.child("PropositionL").getValue(), String.class);
                            String resultat = CustomClassMapper.convertToCustomClass(questionSnapshot.child("Resultat").getValue(), String.class);
                            String solution = CustomClassMapper.convertToCustomClass(questionSnapshot.child("Solutions").getValue(), String.class);
                            String video = CustomClassMapper.convertToCustomClass(questionSnapshot.child("VedioPath").getValue(), String.class);
                            String imagepath = CustomClassMapper.convertToCustomClass(questionSnapshot.child("ImagePath").getValue(), String.class);
                            String enoncepath = CustomClassMapper.convertToCustomClass(questionSnapshot.child("EnoncePath").getValue(), String.class);

                            QuestionItem questionItem = new QuestionItem(questionId,processusTypeQuestion, source,chapitre,enonce, propositionA, propositionB, propositionC, propositionD,
                                    propositionE, propositionF, propositionG, propositionH,propositionI,propositionJ,propositionK,propositionL,resultat,solution,video,
                                    imagepath,enoncepath,0);


                            residanat_blanc1.questions.add(questionItem);

                        }

                        // The dialog is closed and the next activity started only after the loop,
                        // so Residanat_blancc starts with the complete list.
                        loadingDialog.dismiss();
                        Intent intent = new Intent(residanat_blanc1.this,Residanat_blancc.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // On a cancelled read only the dialog closes; no navigation happens and
                        // questions stays empty.
                        loadingDialog.dismiss();

                    }
                });
                // This toast appears as soon as the read is requested, before any data arrives.
                Toast.makeText(residanat_blanc1.this, "yaw", Toast.LENGTH_SHORT).show();


            }
        });


        // Registration reads RESIDANAT/1 first, and nothing is written if the document does not
        // exist.
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same document the realtime listener above watches, so a successful
                // registration also updates the count and text through that listener.
                DocumentReference docRef = FirebaseFirestore.getInstance().collection("RESIDANAT").document("1");

                // The registration check below compares the user's uid with userIds; a uid already
                // in the list only gets a toast.
                docRef.get().addOnSuccessListener(new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object object) {
                        DocumentSnapshot snapshot = (DocumentSnapshot) object;
                        if (snapshot.exists()) {
                            List<String> userIds = (List<String>) snapshot.get("userIds");

                            // Vérifier si userId est dans la liste
                            if (userIds != null && userIds.contains(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
                                // L'utilisateur est déjà inscrit
                                Toast.makeText(residanat_blanc1.this, "Inscription déjà effectuée", Toast.LENGTH_SHORT).show();
                            } else {
                                // Ajouter l'utilisateur à la liste userIds et incrémenter candidats

                               docRef.update("candidats", FieldValue.increment(1L));


                              // The count increment and this id addition are two separate update
                              // calls, and only this one has success and failure listeners.
                              // arrayUnion receives the single uid as its only element.
                              docRef.update("userIds", FieldValue.arrayUnion(Arrays.asList(FirebaseAuth.getInstance().getCurrentUser().getUid()).toArray()))
                                        .addOnSuccessListener(new RegistrationSuccessListener(residanat_blanc1.this))
                                        .addOnFailureListener(new RegistrationFailureListener(residanat_blanc1.this));

                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    // A failed read of the document is dropped, and nothing is shown to the user.
                    @Override
                    public void onFailure(Exception e) {
                    }
                });

            }
        });


    // A single read of the deadline starts the countdown. When the node does not exist, no timer
    // is created.
    timeRef.addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange( DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
          String dateTimeString = CustomClassMapper.convertToCustomClass(dataSnapshot.getValue(), String.class);
          // The pattern is day, month, four-digit year, hour, minute and second, separated by
          // colons. It is parsed in the device's default locale and time zone.
          SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy:HH:mm:ss", Locale.getDefault());
          try {
            // Convertir la date en millisecondes depuis l'epoch
            Date date = sdf.parse(dateTimeString);
            deadlineMillis = date.getTime();
            // The duration is the deadline minus the current time, ticking every 1000 ms. A
            // deadline already past gives a negative duration.
            new ExamCountDownTimer(residanat_blanc1.this,deadlineMillis - System.currentTimeMillis() , 1000L).start();
          } catch (ParseException e) {
            // A string that does not match the pattern is only logged, and no timer starts.
            e.printStackTrace();
          }
        }
      }

      // A cancelled deadline read is ignored, so the screen shows no countdown.
      @Override
      public void onCancelled( DatabaseError databaseError) {

      }



    });




    }

  }
