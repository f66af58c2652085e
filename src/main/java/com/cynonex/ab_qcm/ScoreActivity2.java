/*
 * Shows the same results screen as the other score activity, but the questions come from
 * testRecyclerPlayListAdapter.mQuestionLibrary. A timing string from the intent extras fills the
 * time label. Every question's status is counted into wrong, correct, skipped and partial totals,
 * which become the slices of a pie chart. A label states how many questions were handled, out of
 * how many, and as what integer percentage. The chart centre shows twenty times the wrong count
 * divided by the library size, formatted with df. The home button goes to Q_check and ends this
 * screen, while the other button ends this activity and those below it with the same affinity.
 */
package com.cynonex.ab_qcm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonex.ab_qcm.playlist1.testRecyclerPlayListAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.util.ArrayList;

import decoding.StringDecoder;
import base.BaseActivity;

public class ScoreActivity2 extends BaseActivity {

    public ImageView homeButton,coursButton;
    public int wrongCount, correctCount, skippedCount;
    public int partialCount = 0;

    public TextView totalTimeView,questionsView;

    public PieChart pieChart;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hight_score);
        // The library size is read once into tot, which later divides scoreRes for the centre
        // text.
        int tot = testRecyclerPlayListAdapter.mQuestionLibrary.size();
        homeButton        = findViewById(R.id.home);
        coursButton        = findViewById(R.id.cours);
        totalTimeView = findViewById(R.id.totalTime);
        questionsView=findViewById(R.id.questiontraite);

        Intent intent = getIntent();
        intent.getIntExtra(StringDecoder.decode(-7503180517815176133L), 0);
        Bundle extra = intent.getExtras();
        // A missing key yields null here, and concatenating it prints the literal text "null" in
        // the time label.
        String timinig = extra.getString(StringDecoder.decode(-7503180543584979909L));
        totalTimeView.setText(timinig + StringDecoder.decode(-7503180565059816389L));
        pieChart = findViewById(R.id.pieChart);

        ArrayList<PieEntry> quizResults = new ArrayList<>();
        // The codes map as follows: 1 is correct, 2 is wrong, 0 is skipped and 5 is partial.
        // Questions with any other status change none of the counters.
        for (int i = 0; i < testRecyclerPlayListAdapter.mQuestionLibrary.size(); i++) {
            switch (testRecyclerPlayListAdapter.mQuestionLibrary.get(i).status) {
                case 1:
                    correctCount++;
                    break;
                case 2:
                    wrongCount++;
                    break;
                case 0:
                    skippedCount++;
                    break;
                case 5:
                    partialCount++;
                    break;
            }
        }
        // Each slice is added only when its count is positive, so the chart lists wrong, partial,
        // correct and skipped in that order and omits empty ones.
        if (wrongCount > 0)
        {
            quizResults.add(new PieEntry((float) wrongCount, StringDecoder.decode(-7503180586534652869L)));
        }
        if (partialCount > 0) {
            quizResults.add(new PieEntry((float) partialCount, StringDecoder.decode(-7503180646664195013L)));
        }
        if (correctCount > 0) {
            quizResults.add(new PieEntry((float) correctCount, StringDecoder.decode(-7503180711088704453L)));
        }
        if (skippedCount > 0) {
            quizResults.add(new PieEntry((float) skippedCount, StringDecoder.decode(-7503180766923279301L)));
        }

        // Skipped questions are excluded from the numerator but not from the denominator. For
        // example, 4 handled out of 6 gives 400 / 6 = 66 with integer division.
        int allQuestionsEtudie=((100 * (correctCount+wrongCount+partialCount))/ testRecyclerPlayListAdapter.mQuestionLibrary.size());
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(-7503180796988050373L));
        
        questionsView.setText((correctCount+wrongCount+partialCount)+StringDecoder.decode(-7503180818462886853L)
                + testRecyclerPlayListAdapter.mQuestionLibrary.size()+ StringDecoder.decode(-7503180827052821445L)
                +allQuestionsEtudie+ StringDecoder.decode(-7503180839937723333L));

        // This value depends on the wrong count alone. For example, 2 wrong with tot at 8 gives
        // 40.0 / 8 = 5.0 in the centre text.
        double scoreRes=((wrongCount *20));
        PieDataSet pieDataSet = new PieDataSet(quizResults, StringDecoder.decode(-7503180852822625221L));

        pieDataSet.setColors(ColorTemplate.a);
        pieDataSet.H0(Color.BLACK);
        pieDataSet.I0(20f);
        pieDataSet.h = 20f;
        PieData pieData = new PieData(pieDataSet);
        pieChart.setData(pieData);
        pieChart.getDescription().a = false;
        pieChart.setCenterTextSize(16);  // for the size of number in the piechart at the middle
        pieChart.setCenterText(StringDecoder.decode(-7503180857117592517L) + df.format(scoreRes/(tot))+ StringDecoder.decode(-7503180938721971141L));  // for the number in the piechart at the middle
        pieChart.animate();  // for animation of piechart

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() runs after the new activity is started, so this screen does not remain
                // on the back stack.
                Intent intent=new Intent(ScoreActivity2.this, Q_check.class);
                startActivity(intent);
                finish();
            }
        });

        coursButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity along with the activities beneath it that share its affinity.
                finishAffinity();
            }
        });
    }
}
