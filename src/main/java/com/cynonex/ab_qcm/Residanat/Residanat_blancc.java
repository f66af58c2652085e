/*
 * Runs a timed multiple-choice exam screen: the question list comes from residanat_blanc1,
 * updateQuestion draws one question, onClick grades it, and once the list is used up the score and
 * elapsed time go to ScoreActivity. The submit button's text also serves as the screen state, so
 * onClick picks between advancing, finishing and grading by comparing that text with fixed
 * strings. currentIndex is shared by every handler; after updateQuestion it points one past the
 * question on screen, which is why onNext, the mark toggle and onPrev work from currentIndex - 1.
 * Option rows 6 to 12 are taken out of the radio group when a question lacks them, and
 * updateGroupeView must put them back before the next question is drawn. A question scores a point
 * only when all twelve per-option flags end at 1.
 */
package com.cynonex.ab_qcm.Residanat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import app.quiz2.CheckedState;
import app.quiz2.CounterPrefs;
import app.quiz2.DateFormatUtil;
import app.quiz2.LayoutColorSetter;
import app.quiz2.PreferenceStore;
import app.quiz2.QuestionItem;
import app.quiz2.StringAppender;

import base.BaseActivity;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.R;
import com.cynonex.ab_qcm.ScoreActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import ui.ImageTouchListener;
import ui.QuestionGridAdapter;

/**
 * Activity whose state lives in public fields shared by the View-argument handlers (onClick,
 * onNext, onPrev, Onrepyte) and the listeners set up in onCreate. A single View parameter is the
 * signature Android needs for click handlers declared in layout XML.
 */
public class Residanat_blancc extends BaseActivity {

    /**
     * Set by updateQuestion to the module of the question on screen and copied into
     * CheckedState.savedValue. Because the field is static it is visible to other classes and is
     * not tied to one activity instance.
     */
    public static String currentTitle;
    /**
     * Set by updateQuestion to the id of the question on screen, together with
     * CheckedState.pendingValue. Paired with currentTitle when ratings are loaded.
     */
    public static String currentId;
    /**
     * Index of the next question to draw. updateQuestion shows questions.get(currentIndex) and
     * then increments it, so starting from 0 the first question is shown and the field becomes 1.
     */
    public int currentIndex = 0;
    /**
     * Moves forward with currentIndex in updateQuestion and is written out by saveplace.
     */
    public int questionNumber = 1;
    /**
     * Count of questions answered fully right. It starts from an intent extra in onCreate and is
     * reset by Onrepyte and on finishing.
     */
    public int score = 0;
    /**
     * Question list taken from a new residanat_blanc1 instance when this activity is built. List
     * order sets the shown numbering, and this activity changes each item's status field.
     */
    public final List<QuestionItem> questions = new residanat_blanc1().questions ;

    public TextView questionText , scoreText ,casText, moduleText ;
    public CheckBox choiceBox1, choiceBox2, choiceBox3, choiceBox4, choiceBox5, choiceBox6, choiceBox7, choiceBox8, choiceBox9, choiceBox10, choiceBox11, choiceBox12;
    public Button submitButton ;
    public RadioGroup radioGroup ;

    /**
     * Per-option agreement flags, 0 or 1. Int fields default to 0, so all twelve start at 0 even
     * though only the last has an initializer. updateQuestion sets a flag to 1 in advance for any
     * option the answer key does not cover.
     */
    public int correct1 , correct2 , correct3 , correct4 ,correct5 ,correct6 ,correct7 ,correct8 ,correct9 ,correct10 ,correct11 ,correct12 = 0 ;
    /**
     * answerKeyN hold the parts of the current question's answers string. A key beyond the split
     * length keeps its value from an earlier question, but its flag is set to 1 in advance, so
     * grading never depends on it.
     */
    public String explanation,imageUrl , answerKey1, answerKey2, answerKey3, answerKey4, answerKey5 , answerKey6 , answerKey7 , answerKey8 , answerKey9 , answerKey10 , answerKey11 , answerKey12;


    public Chronometer timer ;
    public ImageView markIcon , backIcon , rightMenuIcon ,penIcon,  markButton;
    public DrawerLayout drawerLayout;
    public ImageButton drawerCloseButton ;
    public GridView questionGrid ;
    public QuestionGridAdapter questionListAdapter ;
    public Dialog infoDialog ;
    public AlertDialog colorDialog;
    public LinearLayout lineLayout1 , lineLayout2 , lineLayout3 , lineLayout4 , lineLayout5 , lineLayout6 , lineLayout7 , lineLayout8 , lineLayout9 , lineLayout10 , lineLayout11 , lineLayout12 ;
    /**
     * Each flag is 1 while the matching optionLayout is detached from radioGroup, and 0 once
     * updateGroupeView has added it back.
     */
    public int hiddenOptionLayout6 = 0, hiddenOptionLayout7 = 0, hiddenOptionLayout8 = 0, hiddenOptionLayout9 = 0, hiddenOptionLayout10 = 0, hiddenOptionLayout11 = 0 , hiddenOptionLayout12 = 0;
    public LinearLayout optionLayout6, optionLayout7, optionLayout8, optionLayout9, optionLayout10, optionLayout11, optionLayout12;
    public ScrollView scrollView;
    public SimpleRatingBar ratingBar;
    public TextView  averageText ;
    /**
     * ARGB colour used by the question-text touch listener for highlight spans. It starts as
     * opaque red and is replaced through the pen colour dialog.
     */
    public int highlightColor = 0xFFFF0000;

    static {
        decoding.StringDecoder.decode(-7503179482728057797L);
        decoding.StringDecoder.decode(-7503179538562632645L);
        decoding.StringDecoder.decode(-7503179598692174789L);
    }

    /**
     * Asks for confirmation, then restarts the quiz from the first question with the score at
     * zero.
     */
    public void Onrepyte(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Residanat_blancc.this);
        builder.setMessage(decoding.StringDecoder.decode(-7503176308747226053L));
        // Not cancelable, so a back press or a tap outside does not dismiss it; the user has to
        // pick one of the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(decoding.StringDecoder.decode(-7503176493430819781L), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Resetting to 0 means the next updateQuestion draws questions.get(0) and leaves
                // currentIndex at 1, the same state as right after onCreate.
                currentIndex = 0;
                questionNumber = 1;
                score = 0;
                // Rows detached for the question on screen have to be added back before the first
                // question is drawn again, or they would stay missing.
                updateGroupeView();
                updateQuestion();
                int currentscore = score;
                updateScoreText();

            }
        });
        builder.setNegativeButton(decoding.StringDecoder.decode(-7503176510610688965L), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Button handler with three outcomes picked by the current button text: advance to the next
     * question, finish and open the score screen, or grade the current answers.
     */
    public void onClick(View view) {
        // The advance label: restore any detached option rows, then draw the question at
        // currentIndex.
        if(submitButton.getText().equals(decoding.StringDecoder.decode(-7503176772603694021L))) {
            updateGroupeView();
            // The finish label: the score and the chronometer's shown text are passed to
            // ScoreActivity as extras.
            updateQuestion();   }else if(submitButton.getText().equals(decoding.StringDecoder.decode(-7503176806963432389L))) {
            Intent intent = new Intent(this, ScoreActivity.class);
            intent.putExtra(decoding.StringDecoder.decode(-7503179336699169733L),score);
            intent.putExtra(decoding.StringDecoder.decode(-7503179362468973509L),timer.getText().toString());
            // Progress is zeroed and saved before leaving. Reading the preferences back returns
            // the values just written (0, 0, 0), because saveplace stored every key, so the
            // defaults in the getInt calls are not used here.
            currentIndex = 0 ;
            score = 0;
            questionNumber = 0;
            saveplace();
            SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
            currentIndex = sharedPreferences.getInt(decoding.StringDecoder.decode(-7503176149833436101L), 0);
            questionNumber = sharedPreferences.getInt(decoding.StringDecoder.decode(-7503176205668010949L), 1);
            score = sharedPreferences.getInt(decoding.StringDecoder.decode(-7503176265797553093L), 0);
            // finish() removes this screen, so going back from the score screen does not return to
            // a finished quiz.
            startActivity(intent);
            finish();
        }

        else if (!choiceBox1.isChecked() && !choiceBox2.isChecked() && !choiceBox3.isChecked() && !choiceBox4.isChecked() && !choiceBox5.isChecked() && !choiceBox6.isChecked() && !choiceBox7.isChecked() && !choiceBox8.isChecked() && !choiceBox9.isChecked() && !choiceBox10.isChecked() && !choiceBox11.isChecked() && !choiceBox12.isChecked()) {

            // Nothing checked: show a toast and return before any flag or the score changes, so
            // the user can try again on the same question.
            Toast.makeText(this, decoding.StringDecoder.decode(-7503179190670281669L), Toast.LENGTH_SHORT).show();
            return;
        } else {
            // An option is right when its check state matches its key: a checked box needs the key
            // to equal one fixed string, and an unchecked box needs it to equal another. Example:
            // box 1 unchecked while answerKey1 holds the checked-state string, so neither test
            // passes and correct1 stays 0.
            if (choiceBox1.isChecked() ? decoding.StringDecoder.decode(-7503176845618138053L).equals(answerKey1) : decoding.StringDecoder.decode(-7503176867092974533L).equals(answerKey1))
                correct1 = 1;
            if (choiceBox2.isChecked() ? decoding.StringDecoder.decode(-7503176892862778309L).equals(answerKey2) : decoding.StringDecoder.decode(-7503176914337614789L).equals(answerKey2))
                correct2 = 1;
            if (choiceBox3.isChecked() ? decoding.StringDecoder.decode(-7503176940107418565L).equals(answerKey3) : decoding.StringDecoder.decode(-7503176961582255045L).equals(answerKey3))
                correct3 = 1;
            if (choiceBox4.isChecked() ? decoding.StringDecoder.decode(-7503176987352058821L).equals(answerKey4) : decoding.StringDecoder.decode(-7503177008826895301L).equals(answerKey4))
                correct4 = 1;
            // Option 5 is graded the same way; for a question whose key has only four parts,
            // correct5 was already set to 1 by updateQuestion, and this test can only raise a
            // flag, never lower it.
            if (choiceBox5.isChecked() ? decoding.StringDecoder.decode(-7503177034596699077L).equals(answerKey5) : decoding.StringDecoder.decode(-7503177056071535557L).equals(answerKey5))
                correct5 = 1;
            // Options 6 to 12 are graded the same way and may also swap explanation for another
            // string when it equals a given value. That swap has no effect on the flags or the
            // score.
            if (choiceBox6.isChecked()) {
                if (decoding.StringDecoder.decode(-7503177081841339333L).equals(answerKey6)) {
                    correct6 = 1;
                    // explanation is always assigned by updateQuestion before grading can happen,
                    // so the equals call has a non-null receiver.
                    if (explanation.equals(decoding.StringDecoder.decode(-7503177103316175813L)))
                        explanation = decoding.StringDecoder.decode(-7503177107611143109L);
                }
            } else {
                if (decoding.StringDecoder.decode(-7503177210690358213L).equals(answerKey6)) {
                    correct6 = 1;
                } else {
                    if (explanation.equals(decoding.StringDecoder.decode(-7503177236460161989L)))
                        explanation = decoding.StringDecoder.decode(-7503177240755129285L);
                }
            }
            if (choiceBox7.isChecked()) {
                if (decoding.StringDecoder.decode(-7503177343834344389L).equals(answerKey7)) {
                    correct7 = 1;
                    if (explanation.equals(decoding.StringDecoder.decode(-7503177365309180869L)))
                        explanation = decoding.StringDecoder.decode(-7503177369604148165L);
                }
            } else {
                if (decoding.StringDecoder.decode(-7503177472683363269L).equals(answerKey7)) {
                    correct7 = 1;
                } else {
                    if (explanation.equals(decoding.StringDecoder.decode(-7503177498453167045L)))
                        explanation = decoding.StringDecoder.decode(-7503177502748134341L);
                }
            }
            if (choiceBox8.isChecked()) {
                if (decoding.StringDecoder.decode(-7503177605827349445L).equals(answerKey8)) {
                    correct8 = 1;
                    if (explanation.equals(decoding.StringDecoder.decode(-7503177627302185925L)))
                        explanation = decoding.StringDecoder.decode(-7503177631597153221L);
                }
            } else {
                if (decoding.StringDecoder.decode(-7503177734676368325L).equals(answerKey8)) {
                    correct8 = 1;
                    // Verbose log entry only; grading goes on as in the other branches.
                    Log.v(decoding.StringDecoder.decode(-7503177760446172101L), decoding.StringDecoder.decode(-7503177773331073989L));
                } else {
                    if (explanation.equals(decoding.StringDecoder.decode(-7503177820575714245L)))
                        explanation = decoding.StringDecoder.decode(-7503177824870681541L);
                }

            }
            if (choiceBox9.isChecked()) {
                if (decoding.StringDecoder.decode(-7503177927949896645L).equals(answerKey9)) {
                    correct9 = 1;
                    if (explanation.equals(decoding.StringDecoder.decode(-7503177949424733125L)))
                        explanation = decoding.StringDecoder.decode(-7503177953719700421L);
                }
            } else {
                if (decoding.StringDecoder.decode(-7503178056798915525L).equals(answerKey9)) {
                    correct9 = 1;
                } else {
                    if (explanation.equals(decoding.StringDecoder.decode(-7503178082568719301L)))
                        explanation = decoding.StringDecoder.decode(-7503178086863686597L);
                }

            }
            if (choiceBox10.isChecked()) {
                if (decoding.StringDecoder.decode(-7503178189942901701L).equals(answerKey10)) {
                    correct10 = 1;
                    if (explanation.equals(decoding.StringDecoder.decode(-7503178211417738181L)))
                        explanation = decoding.StringDecoder.decode(-7503178215712705477L);
                }
            } else {
                if (decoding.StringDecoder.decode(-7503178318791920581L).equals(answerKey10)) {
                    correct10 = 1;
                } else {
                    if (explanation.equals(decoding.StringDecoder.decode(-7503178344561724357L)))
                        explanation = decoding.StringDecoder.decode(-7503178348856691653L);
                }

            }
            if (choiceBox11.isChecked()) {
                if (decoding.StringDecoder.decode(-7503178451935906757L).equals(answerKey11)) {
                    correct11 = 1;
                    if (explanation.equals(decoding.StringDecoder.decode(-7503178473410743237L)))
                        explanation = decoding.StringDecoder.decode(-7503178477705710533L);
                }
            } else {
                if (decoding.StringDecoder.decode(-7503178580784925637L).equals(answerKey11)) {
                    correct11 = 1;
                } else {
                    if (explanation.equals(decoding.StringDecoder.decode(-7503178606554729413L)))
                        explanation = decoding.StringDecoder.decode(-7503178610849696709L);
                }

            }
            if (choiceBox12.isChecked()) {
                if (decoding.StringDecoder.decode(-7503178713928911813L).equals(answerKey12)) {
                    correct12 = 1;
                    if (explanation.equals(decoding.StringDecoder.decode(-7503178735403748293L)))
                        explanation = decoding.StringDecoder.decode(-7503178739698715589L);
                }
            } else {
                if (decoding.StringDecoder.decode(-7503178842777930693L).equals(answerKey12)) {
                    correct12 = 1;
                } else {
                    if (explanation.equals(decoding.StringDecoder.decode(-7503178868547734469L)))
                        explanation = decoding.StringDecoder.decode(-7503178872842701765L);
                }

            }
            // A question counts only when every one of the twelve options was answered right
            if (correct1 + correct2 + correct3 + correct4 + correct5 + correct6 + correct7 + correct8 + correct9 + correct10 + correct11 + correct12 == 12) {
                // A correct answer raises the score before onOk relabels the button, and
                // updateScoreText at the end shows the new total.
                score++;
                onOk();

                // The sound plays only when the stored feedback setting in
                // CheckedState.checkedLabel equals the given string. A new MediaPlayer is created
                // for each graded answer.
                if (CheckedState.checkedLabel.equals(decoding.StringDecoder.decode(-7503178975921916869L))) {
                    MediaPlayer mp = MediaPlayer.create(this, R.raw.correct);
                    mp.start();
                }

                if (CheckedState.checkedLabelAlt.equals(decoding.StringDecoder.decode(-7503179010281655237L))) {
                    // The system service is looked up by name and cast to Vibrator. A 100 ms pulse
                    // is sent only when the device reports vibration hardware.
                    Vibrator v = (Vibrator) getSystemService(decoding.StringDecoder.decode(-7503179044641393605L));
                    if (v.hasVibrator()) {
                        v.vibrate(100);
                    }
                }




            }else        {
                // A wrong answer still relabels the button through onOk, so the user can move on.
                // The same sound and vibration pair follows, checked against its own comparison
                // strings.
                onOk();
                if (CheckedState.checkedLabel.equals(decoding.StringDecoder.decode(-7503179083296099269L))) {
                    MediaPlayer mp = MediaPlayer.create(this, R.raw.correct);
                    mp.start();

                }
                if (CheckedState.checkedLabelAlt.equals(decoding.StringDecoder.decode(-7503179117655837637L))) {
                    Vibrator v = (Vibrator) getSystemService(decoding.StringDecoder.decode(-7503179152015576005L));
                    if (v.hasVibrator()) {
                        v.vibrate(100);
                    }

                }}

            // Every flag is cleared after grading so a second press starts from zero.
            // updateQuestion clears them again and sets the uncovered ones in advance for the next
            // question.
            correct1 = 0 ;
            correct2 =0 ;
            correct3 =0 ;
            correct4 =0 ;
            correct5 =0 ;
            correct6 =0 ;
            correct7 =0 ;
            correct8 =0 ;
            correct9 =0 ;
            correct10 =0 ;
            correct11 =0 ;
            correct12 =0 ;
            // The score label is refreshed whatever the result, keeping it in step with score.
            updateScoreText();



        }
    }

    /**
     * Moves forward without grading the question on screen.
     */
    public void onNext(View v) {
        if(currentIndex < questions.size()) {
        // The question on screen is at currentIndex - 1. Its status goes from 0 to 1 only if it is
        // still 0, so a question marked 3 keeps its mark. This needs updateQuestion to have run at
        // least once, which onCreate does.
        if(questions.get(currentIndex-1).status==0) {questions.get(currentIndex - 1).status = 1; }
        updateGroupeView();
        updateQuestion();
        } else {
            // Past the last question: show a toast and stay put.
            Toast.makeText(this, decoding.StringDecoder.decode(-7503176540675460037L), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_list_layout);
        Intent intent = getIntent();
        // The score can be seeded from the launching intent; when the extra is missing it starts
        // at 0.
        score = intent.getIntExtra(decoding.StringDecoder.decode(-7503174659479784389L), 0);

        // Starts the Mobile Ads SDK; the completion callback is empty, so nothing here waits for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        scoreText = findViewById(R.id.score);
        casText = findViewById(R.id.cas);
        moduleText = findViewById(R.id.module);
        TextView timeText = findViewById(R.id.time);
        questionText = findViewById(R.id.question);
        radioGroup = findViewById(R.id.radio_group);
        choiceBox1 = findViewById(R.id.choice1);
        choiceBox2 = findViewById(R.id.choice2);
        choiceBox3 = findViewById(R.id.choice3);
        choiceBox4 = findViewById(R.id.choice4);
        choiceBox5 = findViewById(R.id.choice5);
        choiceBox6 = findViewById(R.id.choice6);
        choiceBox7 = findViewById(R.id.choice7);
        choiceBox8 = findViewById(R.id.choice8);
        choiceBox9 = findViewById(R.id.choice9);
        choiceBox10 = findViewById(R.id.choice10);
        choiceBox11 = findViewById(R.id.choice11);
        choiceBox12 = findViewById(R.id.choice12);
        submitButton = findViewById(R.id.submit);
        lineLayout1 = findViewById(R.id.line1);
        lineLayout2 = findViewById(R.id.line2);
        lineLayout3 = findViewById(R.id.line3);
        lineLayout4 = findViewById(R.id.line4);
        lineLayout5 = findViewById(R.id.line5);
        lineLayout6 = findViewById(R.id.line6);
        lineLayout7 = findViewById(R.id.line7);
        lineLayout8 = findViewById(R.id.line8);
        lineLayout9 = findViewById(R.id.line9);
        lineLayout10 = findViewById(R.id.line10);
        lineLayout11 = findViewById(R.id.line11);
        lineLayout12 = findViewById(R.id.line12);

        optionLayout6 = findViewById(R.id.li6);
        optionLayout7 = findViewById(R.id.li7);
        optionLayout8 = findViewById(R.id.li8);
        optionLayout9 = findViewById(R.id.li9);
        optionLayout10 = findViewById(R.id.li10);
        optionLayout11 = findViewById(R.id.li11);
        optionLayout12 = findViewById(R.id.li12);
        scrollView = findViewById(R.id.scrol);
        rightMenuIcon = findViewById(R.id.right_menu);
        drawerLayout = findViewById(R.id.drwer_layout);
        drawerCloseButton = findViewById(R.id.drawerCloseB);
        markIcon = findViewById(R.id.markk);
        markButton = findViewById(R.id.markB);
        ImageView heartIcon = findViewById(R.id.heart);
        ImageView playStopIcon = findViewById(R.id.playStop);
        backIcon = findViewById(R.id.btn_back);
        questionGrid = findViewById(R.id.ques_list_gv);
        timer = findViewById(R.id.simpleChronometer);
        // Non-cancelable info dialog whose text is set once here. Its window is sized to wrap its
        // content after setContentView has inflated it.
        infoDialog = new Dialog(this);
        infoDialog.setContentView(R.layout.dialog_layout);
        infoDialog.setCancelable(false);
        penIcon = findViewById(R.id.pen);
        infoDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView dialogText = (TextView) infoDialog.findViewById(R.id.dialog_text);
        dialogText.setText(decoding.StringDecoder.decode(-7503174685249588165L));
        ratingBar = findViewById(R.id.rating_bar);

        averageText = findViewById(R.id.average);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish(); // This will close the activity
            }
        });
        // The grid adapter gets the question count and this activity, which it receives as its
        // context.
        questionListAdapter = new QuestionGridAdapter(this, questions.size());
        questionGrid.setAdapter(questionListAdapter);
        drawerCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The question drawer slides in from the END edge; closing is skipped when it is
                // already closed.
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
            }
        });
        rightMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                    // The grid is refreshed right before opening so it shows status changes
                    // (visited, marked) made since it was last seen.
                    questionListAdapter.notifyDataSetChanged();
                    drawerLayout.openDrawer(Gravity.END);
                }
            }
        });
        markButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the mark on the question on screen (currentIndex - 1): marking sets
                // status 3 and shows the icon, unmarking sets status 1 and hides it, even if the
                // question had status 0 before it was marked.
                if (markIcon.getVisibility() != View.VISIBLE) {
                    markIcon.setVisibility(View.VISIBLE);
                    questions.get(currentIndex - 1).status = 3;
                } else {
                    markIcon.setVisibility(View.GONE);
                    questions.get(currentIndex - 1).status = 1;
                }
            }
        });
        // First draw: updateGroupeView does nothing here because every hidden flag is still 0;
        // updateQuestion shows question 0 and leaves currentIndex at 1; updateScoreText shows the
        // seeded score over the total.
        updateGroupeView();
        updateQuestion();
        updateScoreText();
        // Each tap builds a new colour-picker dialog and stores it in colorDialog. Each swatch
        // sets highlightColor and dismisses that dialog.
        penIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Residanat_blancc.this);
                builder.setTitle( decoding.StringDecoder.decode(-7503174290112596933L) );
                builder.setMessage(decoding.StringDecoder.decode(-7503174427551550405L));
                builder.setIcon(R.drawable.ic_pen1);
                LayoutInflater inflater = Residanat_blancc.this.getLayoutInflater();
                // Swatch listeners read colorDialog when clicked, and by then the field holds the
                // dialog created below, because it is assigned before show().
                View dialogView = inflater.inflate(R.layout.color_choices, null);
                View colorRed = dialogView.findViewById(R.id.color_red);
                colorRed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Literal opaque red ARGB, the same as the starting highlightColor.
                        highlightColor = 0xFFFF0000;
                        colorDialog.dismiss();
                    }
                });
                View colorGreen = dialogView.findViewById(R.id.color_green);
                colorGreen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a few colour names and
                        // throws IllegalArgumentException on anything else.
                        highlightColor = Color.parseColor( decoding.StringDecoder.decode(-7503173972285017029L));
                        colorDialog.dismiss();
                    }
                });
                View colorYellow = dialogView.findViewById(R.id.color_yellow);
                colorYellow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor(decoding.StringDecoder.decode(-7503174015234689989L));
                        colorDialog.dismiss();
                    }
                });
                View colorPur = dialogView.findViewById(R.id.color_rose);
                colorPur.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor( decoding.StringDecoder.decode(-7503174049594428357L));
                        colorDialog.dismiss();
                    }
                });

                View colorRoseClair = dialogView.findViewById(R.id.color_rose_clair);
                colorRoseClair.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor( decoding.StringDecoder.decode(-7503174083954166725L));
                        colorDialog.dismiss();
                    }
                });
                View colorblue = dialogView.findViewById(R.id.color_blue);
                colorblue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor(decoding.StringDecoder.decode(-7503174126903839685L));
                        colorDialog.dismiss();
                    }
                });
                View colorOrange = dialogView.findViewById(R.id.color_orange);
                colorOrange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor(decoding.StringDecoder.decode(-7503174161263578053L));
                        colorDialog.dismiss();
                    }
                });


                View colorTartri = dialogView.findViewById(R.id.color_tartri);
                colorTartri.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor( decoding.StringDecoder.decode(-7503174204213251013L));
                        colorDialog.dismiss();
                    }
                });

                View colorPistou = dialogView.findViewById(R.id.color_tartri);
                colorPistou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor(decoding.StringDecoder.decode(-7503174247162923973L));
                        colorDialog.dismiss();
                    }
                });

                View colorSfar = dialogView.findViewById(R.id.color_sfar);
                colorSfar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor(decoding.StringDecoder.decode(-7503173894975605701L));
                        colorDialog.dismiss();
                    }
                });



                View colorCyan = dialogView.findViewById(R.id.color_cyan);
                colorCyan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Literal opaque cyan ARGB value.
                        highlightColor = 0xFF00FFFF;
                        colorDialog.dismiss();
                    }
                });


                View colorWhite = dialogView.findViewById(R.id.color_white);
                colorWhite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightColor = Color.parseColor(decoding.StringDecoder.decode(-7503173929335344069L));
                        colorDialog.dismiss();
                    }
                });

                // The inflated swatch layout becomes the dialog body, under the title, message and
                // pen icon set above.
                builder.setView(dialogView);
                colorDialog = builder.create();
                colorDialog.show();
            }
        });

        // The text stays selectable while the touch listener adds highlight spans to the word
        // under the finger.
        questionText.setTextIsSelectable(true);
        questionText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch point becomes a character offset: the Layout finds the line at y, then
                // the character on that line nearest x.
                int x = (int) event.getX();
                int y = (int) event.getY();
                Layout layout = questionText.getLayout();
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);
                String text = questionText.getText().toString();
                // Start of the word: one past the last separator at or before the offset, or 0
                // when there is none, since lastIndexOf returns -1. Example: separator at 5,
                // offset 8, so start is 6.
                int startIndex = text.lastIndexOf(decoding.StringDecoder.decode(-7503174642299915205L), offset) + 1;
                // End of the word: the first separator at or after the offset, or -1 when none
                // follows.
                int endIndex = text.indexOf( decoding.StringDecoder.decode(-7503174650889849797L), offset);
                // Building the SpannableString from the TextView's current text keeps earlier
                // spans, so highlights add up until updateQuestion sets fresh text.
                SpannableString str = new SpannableString(questionText.getText());
                // The swap keeps start at or below end. Example: a touch right on a separator at 5
                // gives start 6 and end 5, which after the swap become 5 and 6, so that one
                // character gets highlighted.
                if (startIndex > endIndex) {
                    int temp = startIndex;
                    startIndex = endIndex;
                    endIndex = temp;
                }
                // setSpan throws on indices outside the text, so the span is added only when start
                // is non-negative and end is within the text length.
                if (startIndex >= 0 && endIndex < text.length()) {
                    str.setSpan(new BackgroundColorSpan(highlightColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                questionText.setText(str);
                // Returning true consumes every touch event, including moves, so the TextView's
                // own touch handling does not run for those events.
                return true;
            }
        });
    }

    /**
     * Sets the button label after grading. currentIndex already points past the question on
     * screen, so currentIndex < size means another question exists. Example: with 10 questions,
     * grading the last one leaves currentIndex at 10 and the other label is chosen.
     */
    public final void onOk(){
        submitButton.setText(decoding.StringDecoder.decode(currentIndex < questions.size() ? -7503179383943809989L : -7503179418303548357L));
    }

    /**
     * Goes back one question. The one on screen is currentIndex - 1, so two steps back reach the
     * previous one, which updateQuestion draws and then increments past. Example: showing index 3
     * with currentIndex 4 goes to 2, draws index 2 and leaves 3. The check stops this on the first
     * question.
     */
    public void onPrev(View v) {
        if (currentIndex > 1) {
            currentIndex--;
            currentIndex--;
            updateGroupeView();
            updateQuestion();
        } else {
            Toast.makeText(this, decoding.StringDecoder.decode(-7503176656639577029L), Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * Writes currentIndex, questionNumber and score to this activity's private preferences
     * (getPreferences is scoped to the activity class) under fixed keys.
     */
    public void saveplace() {
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(decoding.StringDecoder.decode(-7503175990919646149L), currentIndex);
        editor.putInt(decoding.StringDecoder.decode(-7503176046754220997L), questionNumber);
        editor.putInt(decoding.StringDecoder.decode(-7503176106883763141L), score);
        editor.apply();
        editor.commit();
    }


    /**
     * Label made of a prefix, the score, a separator and the question count; for example a score
     * of 3 out of 20 shows the prefix, 3, the separator, then 20.
     */
    public final void updateScoreText() {
        scoreText.setText(decoding.StringDecoder.decode(-7503176527790558149L) + score + decoding.StringDecoder.decode(-7503176532085525445L) + questions.size());
    }

    /**
     * Adds back each option row that updateQuestion took out, checking 6 to 12 in order and
     * clearing its flag. addView appends each one after the group's current children.
     */
    public void updateGroupeView() {
        if (hiddenOptionLayout6 == 1) {
            radioGroup.addView(optionLayout6);
            hiddenOptionLayout6 = 0;
        }
        if (hiddenOptionLayout7 == 1) {
            radioGroup.addView(optionLayout7);
            hiddenOptionLayout7 = 0;
        }
        if (hiddenOptionLayout8 == 1) {
            radioGroup.addView(optionLayout8);
            hiddenOptionLayout8 = 0;
        }

        if (hiddenOptionLayout9 == 1) {
            radioGroup.addView(optionLayout9);
            hiddenOptionLayout9 = 0;
        }

        if (hiddenOptionLayout10 == 1) {
            radioGroup.addView(optionLayout10);
            hiddenOptionLayout10 = 0;
        }

        if (hiddenOptionLayout11 == 1) {
            radioGroup.addView(optionLayout11);
            hiddenOptionLayout11 = 0;
        }

        if (hiddenOptionLayout12 == 1) {
            radioGroup.addView(optionLayout12);
            hiddenOptionLayout12 = 0;
        }

    }

    /**
     * Draws questions.get(currentIndex) when it exists: text, image, choices and answer key, then
     * saves progress and advances currentIndex. If the list is used up, it switches the button to
     * its final label and stops the timer.
     */
    public void updateQuestion() {
        if (currentIndex < questions.size()) {


            // The mark icon follows the stored status: shown only for status 3.
            if (questions.get(currentIndex).status == 3) {
                markIcon.setVisibility(View.VISIBLE);
            } else {
                markIcon.setVisibility(View.GONE);
            }

            // Back to the grading label, so the next onClick grades this question.
            submitButton.setText( decoding.StringDecoder.decode(-7503174788328803269L));

            // Each of the twelve option rows is styled with LayoutColorSetter.applyLayoutColor,
            // each with its own constant.
            LayoutColorSetter.applyLayoutColor(-7503174822688541637L, lineLayout1);
            LayoutColorSetter.applyLayoutColor(-7503174865638214597L, lineLayout2);
            LayoutColorSetter.applyLayoutColor(-7503174908587887557L, lineLayout3);
            LayoutColorSetter.applyLayoutColor(-7503174951537560517L, lineLayout4);
            LayoutColorSetter.applyLayoutColor(-7503174994487233477L, lineLayout5);
            LayoutColorSetter.applyLayoutColor(-7503175037436906437L, lineLayout6);
            LayoutColorSetter.applyLayoutColor(-7503175080386579397L, lineLayout7);
            LayoutColorSetter.applyLayoutColor(-7503175123336252357L, lineLayout8);
            LayoutColorSetter.applyLayoutColor(-7503175166285925317L, lineLayout9);
            LayoutColorSetter.applyLayoutColor(-7503175209235598277L, lineLayout10);
            LayoutColorSetter.applyLayoutColor(-7503175252185271237L ,lineLayout11);
            LayoutColorSetter.applyLayoutColor(-7503175295134944197L ,lineLayout12);

            moduleText.setText(questions.get(currentIndex).module);
            // replaceAll takes a regular expression, so the first string is a pattern, not literal
            // text.
            casText.setText(questions.get(currentIndex).caseText.replaceAll( decoding.StringDecoder.decode(-7503175338084617157L),  decoding.StringDecoder.decode(-7503175355264486341L)));

            // The question number is 1-based: currentIndex 0 prints 1, then the separator, then
            // the question text.
            questionText.setText((currentIndex + 1) + decoding.StringDecoder.decode(-7503175363854420933L) + questions.get(currentIndex).question.replaceAll( decoding.StringDecoder.decode(-7503175376739322821L),  decoding.StringDecoder.decode(-7503175393919192005L)));

            // When the question has an image path, the container is cleared and a new ImageView
            // loaded by Glide is added at full width. MATRIX scaling lets ImageTouchListener
            // control its transform.
            if (questions.get(currentIndex).statementImagePath != null) {
                LinearLayout linearLayout = findViewById(R.id.linTest);
                linearLayout.removeAllViews();
                ImageView imageView = new ImageView(Residanat_blancc.this);
                imageUrl = questions.get(currentIndex).statementImagePath ;
                Glide.with(Residanat_blancc.this).load(imageUrl).into(imageView);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(params);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                imageView.setOnTouchListener(new ImageTouchListener(Residanat_blancc.this, imageView));
                linearLayout.addView(imageView);


            } else {
                // With no image, the container is still cleared so an earlier question's picture
                // does not stay on screen.
                LinearLayout linearLayout = findViewById(R.id.linTest);
                linearLayout.removeAllViews();

            }


            // Choices 1 to 4 are always set; choice 5 is hidden with INVISIBLE, which keeps its
            // space, when it is null or equals a fixed string. The null check comes first so
            // equals is never called on null.
            choiceBox1.setText(questions.get(currentIndex).choice1);
            choiceBox2.setText(questions.get(currentIndex).choice2);
            choiceBox3.setText(questions.get(currentIndex).choice3);
            choiceBox4.setText(questions.get(currentIndex).choice4);
            if (questions.get(currentIndex).choice5 != null && !questions.get(currentIndex).choice5.equals(decoding.StringDecoder.decode(-7503175402509126597L))) {
                choiceBox5.setVisibility(View.VISIBLE);
                choiceBox5.setText(questions.get(currentIndex).choice5);
            } else {
                choiceBox5.setVisibility(View.INVISIBLE);
            }
            // A missing choice 6 to 12 detaches its whole row from radioGroup and sets its flag;
            // the box text is not updated, but a detached row is not shown.
            if (questions.get(currentIndex).choice6 == null) {
                radioGroup.removeView(optionLayout6);
                hiddenOptionLayout6 = 1;
            } else {
                choiceBox6.setText(questions.get(currentIndex).choice6);
            }
            if (questions.get(currentIndex).choice7 == null) {
                radioGroup.removeView(optionLayout7);
                hiddenOptionLayout7 = 1;
            } else {
                choiceBox7.setText(questions.get(currentIndex).choice7);
            }
            if (questions.get(currentIndex).choice8 == null) {
                radioGroup.removeView(optionLayout8);
                hiddenOptionLayout8 = 1;

            } else {
                choiceBox8.setText(questions.get(currentIndex).choice8);
            }
            if (questions.get(currentIndex).choice9 == null) {
                radioGroup.removeView(optionLayout9);
                hiddenOptionLayout9 = 1;

            } else {
                choiceBox9.setText(questions.get(currentIndex).choice9);
            }
            if (questions.get(currentIndex).choice10 == null) {
                radioGroup.removeView(optionLayout10);
                hiddenOptionLayout10 = 1;

            } else {
                choiceBox10.setText(questions.get(currentIndex).choice10);
            }
            if (questions.get(currentIndex).choice11 == null) {
                radioGroup.removeView(optionLayout11);
                hiddenOptionLayout11 = 1;

            } else {
                choiceBox11.setText(questions.get(currentIndex).choice11);
            }
            if (questions.get(currentIndex).choice12 == null) {
                radioGroup.removeView(optionLayout12);
                hiddenOptionLayout12 = 1;

            } else {
                choiceBox12.setText(questions.get(currentIndex).choice12);
            }


            // The answers string is split by a pattern; String.split drops trailing empty parts,
            // which lowers split.length. The first four keys are read without a length check, so
            // fewer than four parts throws ArrayIndexOutOfBoundsException.
            String[] split = questions.get(currentIndex).answers.split( decoding.StringDecoder.decode(-7503175406804093893L));
            // explanation is restarted for this question, and each answer key matching a marker
            // string adds text through StringAppender.
            explanation = decoding.StringDecoder.decode(-7503175415394028485L);
            // Flags are cleared before any are set to 1 in advance, so nothing carries over from
            // the previous question.
            correct1 = correct2 = correct3 = correct4 = correct5 = correct6 = correct7 = correct8 = correct9 = correct10 = correct11 = correct12 = 0;
            answerKey1 = split[0];
            if (answerKey1.equals( decoding.StringDecoder.decode(-7503175509883308997L))) {
                explanation = StringAppender.appendAndGet(-7503175531358145477L, new StringBuilder().append(explanation));
            }
            answerKey2 = split[1];

            if (answerKey2.equals( decoding.StringDecoder.decode(-7503175539948080069L))) {
                explanation = StringAppender.appendAndGet(-7503175561422916549L, new StringBuilder().append(explanation));
            }
            answerKey3 = split[2];
            if (answerKey3.equals( decoding.StringDecoder.decode(-7503175570012851141L))) {
                explanation = StringAppender.appendAndGet(-7503175591487687621L, new StringBuilder().append(explanation));
            }
            answerKey4 = split[3];
            if (answerKey4.equals( decoding.StringDecoder.decode(-7503175600077622213L))) {
                explanation = StringAppender.appendAndGet(-7503175621552458693L, new StringBuilder().append(explanation));
            }
            if (split.length > 4) {
                answerKey5 = split[4];
                if (answerKey5.equals(decoding.StringDecoder.decode(-7503175630142393285L))) {
                    explanation = StringAppender.appendAndGet(-7503175651617229765L, new StringBuilder().append(explanation));
                }
            } else correct5 = 1;
            if (split.length > 5) {
                answerKey6 = split[5];
                if (answerKey6.equals(decoding.StringDecoder.decode(-7503175660207164357L))) {
                    explanation = StringAppender.appendAndGet(-7503175681682000837L, new StringBuilder().append(explanation));
                }
            } else correct6 = 1;
            if (split.length > 6) {
                answerKey7 = split[6];
                if (answerKey7.equals(decoding.StringDecoder.decode(-7503175690271935429L))) {
                    explanation = StringAppender.appendAndGet(-7503175711746771909L, new StringBuilder().append(explanation));
                }
            } else correct7 = 1;
            if (split.length > 7) {
                answerKey8 = split[7];
                if (answerKey8.equals(decoding.StringDecoder.decode(-7503175720336706501L))) {
                    explanation = StringAppender.appendAndGet(-7503175741811542981L, new StringBuilder().append(explanation));
                }
            } else correct8 = 1;
            if (split.length > 8) {
                answerKey9 = split[8];
                if (answerKey9.equals(decoding.StringDecoder.decode(-7503175750401477573L))) {
                    explanation = StringAppender.appendAndGet(-7503175771876314053L, new StringBuilder().append(explanation));
                }
            } else correct9 = 1;
            if (split.length > 9) {
                answerKey10 = split[9];
                if (answerKey10.equals(decoding.StringDecoder.decode(-7503175780466248645L))) {
                    explanation = StringAppender.appendAndGet(-7503175801941085125L, new StringBuilder().append(explanation));
                }
            } else correct10 = 1;
            if (split.length > 10) {
                answerKey11 = split[10];
                if (answerKey11.equals(decoding.StringDecoder.decode(-7503175810531019717L))) {
                    explanation = StringAppender.appendAndGet(-7503175832005856197L, new StringBuilder().append(explanation));
                }
            } else correct11 = 1;
            if (split.length > 11) {
                answerKey12 = split[11];
                if (answerKey12.equals(decoding.StringDecoder.decode(-7503175840595790789L))) {
                    explanation = StringAppender.appendAndGet(-7503175862070627269L, new StringBuilder().append(explanation));
                }
            } else correct12 = 1;


            // When the question has a comment, it is added to explanation after a separator, with
            // the same pattern replacement used on other texts.
            if (questions.get(currentIndex).comment != null) {
                StringBuilder temp = new StringBuilder().append(explanation);
                explanation = temp.append(decoding.StringDecoder.decode(-7503175870660561861L)).append(questions.get(currentIndex).comment.replaceAll( decoding.StringDecoder.decode(-7503175879250496453L),  decoding.StringDecoder.decode(-7503175896430365637L))).toString();

            }


            // Chained assignment: the module goes into both currentTitle and
            // CheckedState.savedValue, and the id into both currentId and
            // CheckedState.pendingValue.
            currentTitle = CheckedState.savedValue = questions.get(currentIndex).module ;
            currentId =  CheckedState.pendingValue = questions.get(currentIndex).id;
            // The rating bar and average text are handed to FirestoreRepository.loadRatings along
            // with this question's module and id.
            FirestoreRepository.loadRatings(currentTitle, currentId, ratingBar, averageText);
            // Progress is saved before incrementing, so the stored index is that of the question
            // now on screen.
            saveplace();
            // From here on, the question on screen is at currentIndex - 1.
            currentIndex++;
            questionNumber++;
            // All boxes are unchecked, including those in detached rows, so answers do not carry
            // over to the next question.
            choiceBox1.setChecked(false);
            choiceBox2.setChecked(false);
            choiceBox3.setChecked(false);
            choiceBox4.setChecked(false);
            choiceBox5.setChecked(false);
            choiceBox6.setChecked(false);
            choiceBox7.setChecked(false);
            choiceBox8.setChecked(false);
            choiceBox9.setChecked(false);
            choiceBox10.setChecked(false);
            choiceBox11.setChecked(false);
            choiceBox12.setChecked(false);
            // Scrolls back to the top so the new question starts at its case and statement.
            scrollView.scrollTo(0, 0);
            // The date pattern string is used with the default locale, and
            // DateFormatUtil.formatNow gives the current date in that format.
            SimpleDateFormat dateFormat = new SimpleDateFormat( decoding.StringDecoder.decode(-7503175905020300229L), Locale.getDefault());
            String currentDate = DateFormatUtil.formatNow(dateFormat);
            // Counters are updated only if a following question exists, and they are recorded for
            // the module and topic at the new currentIndex. Example: after drawing index 0, index
            // 1's module and topic are counted.
            if (currentIndex < questions.size()) {
                PreferenceStore.incrementCounter(this, currentDate, questions.get(currentIndex).module, true);
                CounterPrefs.recordVisit(Residanat_blancc.this, currentDate, questions.get(currentIndex).topic, true);

            }
        } else {

            // No question left: the button gets its final label and the chronometer stops, and
            // currentIndex stays equal to the list size.
            submitButton.setText( decoding.StringDecoder.decode(-7503175952264940485L));
            timer.stop();
 }}
}
