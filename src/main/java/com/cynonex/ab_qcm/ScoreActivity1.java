/*
 * Shows a results screen for the tests in TestListAdapter.pendingTests. It reads a timing string
 * from the launching intent, tallies each test's status into four counters, and draws a pie chart
 * with one slice per non-zero counter. A text line gives the handled count out of the total plus a
 * whole-number percentage, and the chart centre shows a value derived from the wrong count divided
 * by the total. The home button opens Q_check and closes this screen. The other button finishes
 * this activity and the ones below it that share its affinity.
 */
package com.cynonex.ab_qcm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.util.ArrayList;

import decoding.StringDecoder;
import app.testlist.TestListAdapter;
import base.BaseActivity;

public class ScoreActivity1 extends BaseActivity {
    public ImageView homeButton, coursButton;
    public int wrongCount, correctCount, skippedCount;
    public int partialCount = 0;

    public TextView totalTimeView, questionsView;

    public PieChart pieChart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hight_score);
        // tot is captured before the tally and is used only as the divisor for the chart's centre
        // value.
        int tot = TestListAdapter.pendingTests.size();
        homeButton = findViewById(R.id.home);
        coursButton = findViewById(R.id.cours);
        totalTimeView = findViewById(R.id.totalTime);
        questionsView = findViewById(R.id.questiontraite);

        Intent intent = getIntent();
        intent.getIntExtra(StringDecoder.decode(-7503180079728511941L), 0);
        Bundle extra = intent.getExtras();
        // If the key is missing, getString returns null, and the concatenation below then displays
        // the text "null".
        String timinig = extra.getString(StringDecoder.decode(-7503180105498315717L));
        totalTimeView.setText(timinig + StringDecoder.decode(-7503180126973152197L));
        pieChart = findViewById(R.id.pieChart);

        ArrayList<PieEntry> quizResults = new ArrayList<>();
        // Status 1 counts as correct, 2 as wrong, 0 as skipped and 5 as partial. Any other value
        // falls through the switch and is left out of all four counters.
        for (int i = 0; i < TestListAdapter.pendingTests.size(); i++) {
            switch (TestListAdapter.pendingTests.get(i).status) {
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

        // Slices are added only for counts above zero, in the order wrong, partial, correct,
        // skipped, so an empty category never appears as a zero-size slice.
        if (wrongCount > 0) {
            quizResults.add(new PieEntry((float) wrongCount, StringDecoder.decode(-7503180148447988677L)));
        }
        if (partialCount > 0) {
            quizResults.add(new PieEntry((float) partialCount, StringDecoder.decode(-7503180208577530821L)));
        }
        if (correctCount > 0) {
            quizResults.add(new PieEntry((float) correctCount, StringDecoder.decode(-7503180273002040261L)));
        }
        if (skippedCount > 0) {
            quizResults.add(new PieEntry((float) skippedCount, StringDecoder.decode(-7503180328836615109L)));
        }

        // Whole-number percentage of tests with status 1, 2 or 5. For example, 7 handled out of 9
        // gives 700 / 9 = 77, truncated rather than rounded. Skipped tests count in the total but
        // not in the numerator.
        int allQuestionsEtudie = ((100 * (correctCount + wrongCount + partialCount)) / TestListAdapter.pendingTests.size());
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(-7503180358901386181L));

        questionsView.setText((correctCount + wrongCount + partialCount) + StringDecoder.decode(-7503180380376222661L)
                + TestListAdapter.pendingTests.size() + StringDecoder.decode(-7503180388966157253L)
                + allQuestionsEtudie + StringDecoder.decode(-7503180401851059141L));

        // Only the wrong count feeds this value. For example, 3 wrong gives 60.0, and with tot at
        // 10 the centre text formats 60.0 / 10 = 6.0 through df.
        double scoreRes = ((wrongCount * 20));

        PieDataSet pieDataSet = new PieDataSet(quizResults, StringDecoder.decode(-7503180414735961029L));
        pieDataSet.setColors(ColorTemplate.a);
        pieDataSet.H0(Color.BLACK);
        pieDataSet.I0(20f);
        pieDataSet.h = 20f;

        PieData pieData = new PieData(pieDataSet);
        pieChart.setData(pieData);
        pieChart.getDescription().a = false;
        pieChart.setCenterTextSize(16);
        pieChart.setCenterText(StringDecoder.decode(-7503180419030928325L) + df.format(scoreRes / (tot)) + StringDecoder.decode(-7503180500635306949L));
        pieChart.animate();

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling finish() after startActivity removes this results screen, so going back
                // from Q_check does not return here.
                Intent intent=new Intent(ScoreActivity1.this, Q_check.class);
                startActivity(intent);
                finish();
            }
        });

        coursButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this screen together with the activities below it in the
                // task that share its affinity.
                finishAffinity();
            }
        });
    }
}
