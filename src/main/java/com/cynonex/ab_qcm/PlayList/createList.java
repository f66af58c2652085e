/*
 * Builds a question playlist in three dependent steps (sessions, then chapters, then courses) and
 * saves it for the signed-in user. onCreate loads the session list from the realtime database. The
 * Lesson, Chapter and Course pickers share state through this activity's public fields: each
 * confirm listener stores the selected keys and causes the next step's key, label and checked
 * arrays to be built. The confirm button reads every selected session, keeps questions whose
 * chapter and course are both selected, up to maxQuestions, and writes a playlist document to
 * Firestore in a batch.
 */
package com.cynonex.ab_qcm.PlayList;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import base.BaseActivity;
import decoding.StringDecoder;

import app.quiz2.ActionCallback;
import app.quiz2.CheckedState;
import app.quiz2.MixedListAdapter;
import app.quiz2.QuestionItem;
import app.quiz2.RefreshOnSuccess;
import app.quiz2.ReloadOnFailureListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class createList extends BaseActivity {
    /**
     * Course rows, rebuilt together by ChapterTagCallback so index i of each names the same
     * course; the dialog shows the labels and confirmation reads the keys.
     */
    public String[] courseLabelArray;
    public String[] courseKeyArray;
    /**
     * Blocking dialog shared by this screen and the picker listeners; it is not cancelable, so it
     * stays until code dismisses it.
     */
    public Dialog progressDialog;
    public EditText titleField;
    /**
     * Last database reference queried; the confirm listeners and the confirm button overwrite it
     * on each query.
     */
    public DatabaseReference reference;
    /**
     * Chapter rows, rebuilt together by LessonTagCallback after a session confirmation.
     */
    public String[] chapterLabelArray;
    public String[] chapterKeyArray;
    /**
     * Session rows, rebuilt in onCreate each time a session's question count arrives.
     */
    public String[] sessionLabelArray;
    public String[] sessionKeyArray;
    /**
     * Static, so one list serves every instance of this screen. The confirm button fills it with
     * matching questions, and CourseConfirmListener empties it.
     */
    public static List<QuestionItem>allQuestions = new ArrayList<>();
    public Switch defaultTitleSwitch;
    public Switch randomOrderSwitch;
    public Switch commentSwitch;
    /**
     * Set to 1 or 0 by the random-order and comment switches, and 0 until a switch changes. Both
     * values go into the saved playlist, and showComments also decides whether questions with an
     * empty defB are skipped.
     */
    public int randomOrder;
    public int showComments;
    /**
     * Checked flags handed to each dialog; each array is sized to its key list at the time that
     * list was built.
     */
    public boolean[] sessionChecked;
    public boolean[] chapterChecked;
    public boolean[] courseChecked;
    /**
     * Keys chosen in each step, stored as lists in the saved playlist.
     */
    public ArrayList<String>selectedSessionKeys = new ArrayList<>();
    public ArrayList<String>selectedCourseKeys = new ArrayList<>();
    public ArrayList<String>selectedChapterKeys = new ArrayList<>();
    /**
     * Maps a tag value to a question count, shared by LessonTagCallback and ChapterTagCallback;
     * each confirm listener clears it before registering its callbacks.
     */
    public HashMap<String, Integer>tagCounts = new HashMap<>();
    /**
     * Sorted row positions ticked in each dialog; they index the matching key and label arrays.
     */
    public ArrayList<Integer>selectedSessionPositions = new ArrayList<>();
    public ArrayList<Integer>selectedChapterPositions = new ArrayList<>();
    public ArrayList<Integer>selectedCoursePositions = new ArrayList<>();
    /**
     * Growable lists that are turned into the arrays above; each gets a fixed entry at index 0
     * before any real entry is added.
     */
    public ArrayList<String>chapterKeys = new ArrayList<>();
    public ArrayList<String>chapterLabels = new ArrayList<>();
    public ArrayList<String>sessionKeys = new ArrayList<>();
    public ArrayList<String>sessionLabels = new ArrayList<>();
    public ArrayList<String>courseKeys = new ArrayList<>();
    public ArrayList<String>courseLabels = new ArrayList<>();
    public Button confirmButton;
    public Button cancelButton;
    /**
     * Upper bound on the questions gathered; the count field's watcher sets it, and it falls back
     * to 1000 when the field is blank or 0.
     */
    public int maxQuestions = 1000;

    /**
     * This screen as the save listener sees it; the only instance is passed to
     * CreateListResultListener.
     */
    public CreateListHandler resultCallback = new CreateListHandler(this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.session);
        // color the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.startcolor));
        }
        //initialisation
        TextView spinner = findViewById(R.id.spinner);
        TextView sourceSpinner = findViewById(R.id.Source);
        TextView courseSpinner = findViewById(R.id.Cours);
        cancelButton = findViewById(R.id.anuller);
        titleField =  findViewById(R.id.sessionTitre);
        defaultTitleSwitch = findViewById(R.id.switc);
        randomOrderSwitch = findViewById(R.id.testAleatoire);
        commentSwitch = findViewById(R.id.testcomntr);
        confirmButton = findViewById(R.id.button2);
        // The progress dialog wraps its content and cannot be cancelled by the user, so every path
        // that shows it must dismiss it.
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.dialog_layout);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView text = progressDialog.findViewById(R.id.dialog_text);
        text.setText(StringDecoder.decode(-7503110690236877765L));
        // The default-title switch starts on, so the title field starts locked and filled with a
        // date-based title.
        defaultTitleSwitch.setChecked(true);
        titleField.setEnabled(false);
        // The date is formatted once here and captured by the switch listener, so toggling the
        // switch always reuses this same date.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(-7503110965114784709L));
        String date = sdf.format(new Date());
        titleField.setHint(StringDecoder.decode(-7503111025244326853L) + date + StringDecoder.decode(-7503111076783934405L));
        titleField.setText(StringDecoder.decode(-7503111085373868997L) + date + StringDecoder.decode(-7503111136913476549L));
        defaultTitleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On: the field is locked and refilled with the date-based title. Off: the field
                // is unlocked and emptied, with the date-based title kept as a hint.
                if( isChecked ){
                    titleField.setEnabled(false);
                    titleField.setText(StringDecoder.decode(-7503106751751867333L) + date + StringDecoder.decode(-7503106803291474885L));
                }
                else{
                    titleField.setEnabled(true);
                    titleField.setText(StringDecoder.decode(-7503106811881409477L));
                    titleField.setHint(StringDecoder.decode(-7503106816176376773L) + date + StringDecoder.decode(-7503106867715984325L));
                }
            }
        });
        randomOrderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored as 1 or 0 because it goes into the saved map as an int.
                if(isChecked){
                    randomOrder = 1;
                }else{
                    randomOrder = 0;
                }
            }
        });
        commentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored as 1 or 0; a nonzero value also makes the confirm button skip questions
                // whose defB is empty.
                if(isChecked){
                    showComments = 1;
                }else{
                    showComments = 0;
                }

            }
        });
        //button anuller closes this screen
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView plus = findViewById(R.id.plus);
        ImageView moins = findViewById(R.id.moins);
        EditText nombreDurQuestion = findViewById(R.id.nbQuestion);

        //actions on the increase quantity questions
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current count; a blank field counts as 0. The text watcher below keeps
                // the field between 0 and 1000.
                int nbr = TextUtils.isEmpty(nombreDurQuestion.getText()) ? 0 : Integer.parseInt(nombreDurQuestion.getText().toString());
                // Plus stops at 1000, the same upper bound the watcher enforces.
                if(nbr < 1000) {
                    nbr++;
                    nombreDurQuestion.setText(String.valueOf(nbr));
                }
            }
        });
        //action on decrease
        moins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nbr = TextUtils.isEmpty(nombreDurQuestion.getText()) ? 0 : Integer.parseInt(nombreDurQuestion.getText().toString());
                // Minus stops at 0, the same lower bound the watcher enforces.
                if( nbr > 0 ) {
                    nbr--;
                    nombreDurQuestion.setText(String.valueOf(nbr));
                }
            }
        });
        // keep the question count within range; an empty or zero count means 1000
        nombreDurQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The value is left alone when the text equals a fixed StringDecoder text.
                // Otherwise it is parsed, and values above 1000 or below 0 are replaced by fixed
                // texts. Calling setText from here runs this watcher again on the new text.
                if(!s.toString().equals(StringDecoder.decode(-7503110432538840005L))){
                    int x = Integer.parseInt(s.toString());
                    if (x > 1000){
                            nombreDurQuestion.setText(StringDecoder.decode(-7503110436833807301L));
                    }
                    if (x < 0) {
                        nombreDurQuestion.setText(StringDecoder.decode(-7503110458308643781L));

                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                // For example, "250" gives maxQuestions 250, "0" gives 1000, and blank or
                // whitespace-only text gives 1000.
                String x = nombreDurQuestion.getText().toString();
                if(x.toString().trim().length() > 0 ) {
                    int xx = Integer.parseInt(x);
                    if(xx == 0){
                        maxQuestions = 1000;
                    }else{
                        maxQuestions = xx;
                    }
                }else{
                    maxQuestions = 1000;
                }
                }
        });

        // Both callbacks are empty, so this screen takes no action on either outcome of the load.
        FirestoreRepository.loadPlaylistInfo(new ActionCallback(){
            @Override
            public void onPrimaryAction() {
            }

            @Override
            public void onSecondaryAction() {
            }
        });
        ArrayList<Object> list = new ArrayList<>();
        MixedListAdapter adapter = new MixedListAdapter(this, list, R.color.category_phrases, 1);
        // Index 0 of each key and label list holds a fixed entry, matching the row that the item
        // listeners treat as select-all.
        sessionKeys.add(0, StringDecoder.decode(-7503111145503411141L));
        sessionLabels.add(0, StringDecoder.decode(-7503111222812822469L));
        chapterKeys.add(0, StringDecoder.decode(-7503111300122233797L));
        chapterLabels.add(0, StringDecoder.decode(-7503111377431645125L));
        courseKeys.add(0,StringDecoder.decode(-7503111454741056453L));
        chapterLabels = CheckedState.checkedItems;
        Log.v(StringDecoder.decode(-7503111532050467781L), String.valueOf(chapterLabels.size()));
        // load the sessions offered by the session picker, with their question counts
        progressDialog.show();
        // Reads the root node that lists the sessions; addValueEventListener keeps this listener
        // active, so it runs again on each later change.
        reference = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(-7503111553525304261L));
        reference.addValueEventListener(new ValueEventListener(){

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // When the node is missing, the dialog is hidden and a toast is shown instead of
                // the list.
                if(snapshot.exists()){
                    progressDialog.dismiss();

                    for (DataSnapshot session: snapshot.getChildren()) {
                        String sessionTitle = session.getKey();
                        // Because this listener fires again on every change, keys already in
                        // sessionKeys are skipped so no session is added twice.
                        if (!sessionKeys.contains(sessionTitle)) {
                            // Only sessions listed in FirestoreRepository.ratings.get(0).chapters are
                            // offered.
                            if (FirestoreRepository.ratings.get(0).chapters.contains(sessionTitle)){
                                sessionKeys.add(sessionTitle);
                                // The count query keeps the children whose ordered field lies
                                // between the session key and itself, that is, equals it. The
                                // count becomes part of the label. Each reply rebuilds both
                                // session arrays, so they hold every session whose count has come
                                // back.
                                reference.child(sessionTitle).orderByChild(StringDecoder.decode(-7503110518438185925L))
                                        .startAt(sessionTitle).endAt(sessionTitle).addValueEventListener(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        long count = snapshot.getChildrenCount();
                                        sessionLabels.add(sessionTitle + StringDecoder.decode(-7503110466898578373L) + count + StringDecoder.decode(-7503110484078447557L));
                                        sessionLabelArray = sessionLabels.toArray(new String[0]);
                                        sessionKeyArray = sessionKeys.toArray(new String[0]);
                                    }

                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                        progressDialog.dismiss();
                                        Toast.makeText(createList.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }

                    }
                    // Sized to all keys, including index 0, at the end of this pass, even while
                    // some count replies are still pending.
                    sessionChecked = new boolean[sessionKeys.size()];
                }else{
                    progressDialog.dismiss();
                    Toast.makeText(createList.this, StringDecoder.decode(-7503110565682826181L), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                progressDialog.dismiss();
                Toast.makeText(createList.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // session, chapter and course pickers
        spinner.setOnClickListener(new LessonPicker(this, spinner));
        // The chapter picker checks the session label and the course picker checks the chapter
        // label, so the steps must be done in order.
        sourceSpinner.setOnClickListener(new ChapterPicker(this, spinner, sourceSpinner));
        courseSpinner.setOnClickListener(new CoursePicker(this, sourceSpinner, courseSpinner));

        // calculate test questions
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is refused while any step's label still equals its fixed StringDecoder
                // text, or while the title is empty.
                if (spinner.getText().equals(StringDecoder.decode(-7503109796883680197L)) ||
                        sourceSpinner.getText().equals(StringDecoder.decode(-7503109801178647493L)) ||
                        courseSpinner.getText().equals(StringDecoder.decode(-7503109805473614789L)) ||
                        titleField.getText().length() == 0) {
                    Toast.makeText(createList.this, StringDecoder.decode(-7503109809768582085L), Toast.LENGTH_SHORT).show();
                }else {
                    progressDialog.show();
                    allQuestions.clear();
                    // A one-element array, because an anonymous listener can change the contents
                    // of a captured local but cannot reassign it. It counts the session replies
                    // received.
                    final int[]sessionCount = {0};
                    for (int i = 0; i <selectedSessionPositions.size(); i++){
                        // One query per selected session, all sharing the counter and the static
                        // question list.
                        reference = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(-7503109960092437445L)).child(sessionKeyArray[selectedSessionPositions.get(i)]);
                        reference.addValueEventListener(new ValueEventListener(){
                                @Override
                                public void onDataChange(DataSnapshot snapshot) {
                                    for (DataSnapshot question: snapshot.getChildren()) {
                                        // Once the list reaches maxQuestions, the remaining
                                        // questions of this and later replies are skipped. For
                                        // example, with maxQuestions 10 and 8 questions already
                                        // gathered, only questions reached while the size is below
                                        // 10 are read.
                                        if(allQuestions.size() < maxQuestions) {
                                            String title = question.getKey();
                                            String library = question.child(StringDecoder.decode(-7503108766091529157L)).getValue(String.class);
                                            String chapter = question.child(StringDecoder.decode(-7503108813336169413L)).getValue(String.class);
                                            String course = question.child(StringDecoder.decode(-7503108851990875077L)).getValue(String.class);
                                            String prompt = question.child(StringDecoder.decode(-7503108882055646149L)).getValue(String.class);
                                            String ansA = question.child(StringDecoder.decode(-7503108912120417221L)).getValue(String.class);
                                            String ansB = question.child(StringDecoder.decode(-7503108967954992069L)).getValue(String.class);
                                            String ansC = question.child(StringDecoder.decode(-7503109023789566917L)).getValue(String.class);
                                            String ansD = question.child(StringDecoder.decode(-7503109079624141765L)).getValue(String.class);
                                            String ansE = question.child(StringDecoder.decode(-7503109135458716613L)).getValue(String.class);
                                            String corA = question.child(StringDecoder.decode(-7503109191293291461L)).getValue(String.class);
                                            String corB = question.child(StringDecoder.decode(-7503109247127866309L)).getValue(String.class);
                                            String corC = question.child(StringDecoder.decode(-7503109302962441157L)).getValue(String.class);
                                            String corD = question.child(StringDecoder.decode(-7503109358797016005L)).getValue(String.class);
                                            String corE = question.child(StringDecoder.decode(-7503109414631590853L)).getValue(String.class);
                                            String def = question.child(StringDecoder.decode(-7503109470466165701L)).getValue(String.class);
                                            String defA = question.child(StringDecoder.decode(-7503109526300740549L)).getValue(String.class);
                                            String defB = question.child(StringDecoder.decode(-7503109582135315397L)).getValue(String.class);
                                            String defC = question.child(StringDecoder.decode(-7503109620790021061L)).getValue(String.class);
                                            String defD = question.child(StringDecoder.decode(-7503109663739694021L)).getValue(String.class);
                                            String defE = question.child(StringDecoder.decode(-7503109706689366981L)).getValue(String.class);
                                            String comment = question.child(StringDecoder.decode(-7503109749639039941L)).getValue(String.class);
                                            // A question is added once for each selected chapter
                                            // and course pair it matches. When comments are on, a
                                            // question with an empty defB is skipped by continue,
                                            // which moves on to the next course position.
                                            for (int chapterPosition : selectedChapterPositions) {
                                                if (chapterKeyArray[chapterPosition].equals(chapter)) {
                                                    for (int coursePosition : selectedCoursePositions) {
                                                        if (courseKeyArray[coursePosition].equals(course)) {
                                                            QuestionItem item;
                                                            if(showComments == 0) {
                                                                item = new QuestionItem(title, library, course, chapter, prompt, ansA, ansB, ansC, ansD, ansE, corA, corB, corC, corD, corE, def, defA, defB, defC, defD, defE, comment, 0);
                                                            }else{
                                                                if (TextUtils.isEmpty(defB))continue;
                                                                item = new QuestionItem(title, library, course, chapter, prompt, ansA, ansB, ansC, ansD, ansE, corA, corB, corC, corD, corE, def, defA, defB, defC, defD, defE, comment, 0);
                                                            }
                                                            allQuestions.add(item);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // When the counter reaches the number of selected sessions,
                                    // every reply has been read and the playlist is stored.
                                    sessionCount[0] += 1;
                                    // every selected session has been read: store the playlist
                                    if(sessionCount[0] == selectedSessionPositions.size()) {
                                        progressDialog.show();
                                        // An empty result is not saved; the user gets a toast
                                        // instead.
                                        if (allQuestions.size() > 0) {
                                            int size = allQuestions.size();
                                            int comments = showComments;
                                            int random = randomOrder;
                                            String playlistTitle = titleField.getText().toString();
                                            CreateListResultListener saveListener = new CreateListResultListener(resultCallback);
                                            // The map holds the title, the question count, five
                                            // fields set to 0, the two switch flags and the three
                                            // selected key lists, each under a StringDecoder key.
                                            ArrayMap<String, Object> map = new ArrayMap<>();
                                            map.put(StringDecoder.decode(-7503072542337354693L), playlistTitle);
                                            map.put(StringDecoder.decode(-7503072563812191173L), size);
                                            map.put(StringDecoder.decode(-7503072580992060357L), 0);
                                            map.put(StringDecoder.decode(-7503072641121602501L), 0);
                                            map.put(StringDecoder.decode(-7503072654006504389L), 0);
                                            map.put(StringDecoder.decode(-7503072666891406277L), 0);
                                            map.put(StringDecoder.decode(-7503072679776308165L), 0);
                                            map.put(StringDecoder.decode(-7503072692661210053L), comments);
                                            map.put(StringDecoder.decode(-7503072722725981125L), random);
                                            map.put(StringDecoder.decode(-7503072765675654085L), selectedSessionKeys);
                                            map.put(StringDecoder.decode(-7503072821510228933L), selectedChapterKeys);
                                            map.put(StringDecoder.decode(-7503072868754869189L), selectedCourseKeys);
                                            // Created on first use and kept in FirestoreRepository for later
                                            // calls.
                                            if (FirestoreRepository.firestore == null) {
                                                FirestoreRepository.firestore = FirebaseFirestore.getInstance();
                                            }
                                            DocumentReference document = FirestoreRepository.firestore.collection(StringDecoder.decode(-7503072924589444037L))
                                                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                                    .collection(StringDecoder.decode(-7503072950359247813L))
                                                    .document();
                                            // A batch holding a single set. The outcome goes to
                                            // RefreshOnSuccess or ReloadOnFailureListener, both
                                            // holding saveListener, which wraps resultCallback.
                                            WriteBatch batch = FirestoreRepository.firestore.batch();
                                            batch.set(document, map);
                                            batch.commit().addOnSuccessListener(new RefreshOnSuccess(saveListener))
                                                    .addOnFailureListener(new ReloadOnFailureListener(saveListener));
                                        } else {
                                            progressDialog.dismiss();
                                            Toast.makeText(createList.this, StringDecoder.decode(-7503110269330082757L), Toast.LENGTH_SHORT).show();
                                        }
                                    }


                                }
                                @Override
                                public void onCancelled(DatabaseError error) {
                                    // A failed session read hides the dialog and shows the
                                    // database message. The counter is not advanced, so no save
                                    // follows.
                                    progressDialog.dismiss();
                                    Toast.makeText(createList.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });

                    }
                    // With no session selected no reply will come, so the dialog is hidden here.
                    if (selectedSessionPositions.isEmpty()) {
                        progressDialog.dismiss();
                    }
                }
            }


        });

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed, because a dialog still showing
        // on a destroyed activity leaks its window.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
