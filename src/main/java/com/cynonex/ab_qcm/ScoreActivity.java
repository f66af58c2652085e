/*
 * Summarises a finished quiz from the static CoursPhrasesAcSource.questionList. Each question's
 * status is tallied into four counters. A pie chart gets one slice per nonzero counter, and text
 * shows answered over total with an integer percentage. The chart centre shows a value from the
 * partial count alone, scaled to 20. One button opens Q_check, and the other finishes this
 * activity and those below it in the task.
 */
package com.cynonex.ab_qcm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import decoding.StringDecoder;

import com.cynonex.ab_qcm.Cours.CoursPhrasesAcSource;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ScoreActivity extends AppCompatActivity {
    public PieChart chart;
    /**
     * Counters start at the field default of 0 and are only incremented in onCreate.
     */
    public int blankCount, correctCount, partialCount;
    public TextView totalTimeView, progressView;
    public ImageView homeButton, coursButton;
    public int wrongCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hight_score);
        // Size taken once for the two divisions below, and guarded against 0 there.
        int questionListSize = CoursPhrasesAcSource.questionList.size();
        homeButton = findViewById(R.id.home);
        coursButton = findViewById(R.id.cours);
        totalTimeView = findViewById(R.id.totalTime);
        progressView = findViewById(R.id.questiontraite);
        Intent intent = getIntent();
        intent.getIntExtra(StringDecoder.decode(-7503179641641847749L), 0);
        Bundle bundle = intent.getExtras();
        // The launching intent must carry extras. With none, bundle is null and the next line
        // throws.
        final String totalTime = bundle.getString(StringDecoder.decode(-7503179667411651525L));
        totalTimeView.setText(totalTime + StringDecoder.decode(-7503179688886488005L));
        chart = findViewById(R.id.pieChart);
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        for (int i = 0; i < CoursPhrasesAcSource.questionList.size(); i++) {
            int success = CoursPhrasesAcSource.questionList.get(i).status;
            // Only statuses 5, 2, 1 and 0 are tallied. A question with any other status lands in
            // no slice but still counts in the total size.
            switch (success) {
                case 5:
                    wrongCount++;
                    break;
                case 2:
                    partialCount++;
                    break;
                case 1:
                    correctCount++;
                    break;
                case 0:
                    blankCount++;
                    break;
            }
        }

        // Slices are added only for nonzero counts, in the order partial, wrong, correct, blank,
        // so no empty slice is drawn.
        if (partialCount > 0) {
            pieEntries.add(new PieEntry(partialCount, StringDecoder.decode(-7503179710361324485L)));
        }
        if (wrongCount > 0) {
            pieEntries.add(new PieEntry(wrongCount, StringDecoder.decode(-7503179770490866629L)));
        }
        if (correctCount > 0) {
            pieEntries.add(new PieEntry(correctCount, StringDecoder.decode(-7503179834915376069L)));
        }
        if (blankCount > 0) {
            pieEntries.add(new PieEntry(blankCount, StringDecoder.decode(-7503179890749950917L)));
        }
        int progressValue = 0;
        if (questionListSize != 0) {
            // Integer division truncates. With 7 answered of 9, 700 / 9 gives 77.
            progressValue = ((correctCount + partialCount + wrongCount) * 100) / questionListSize;
        }
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(-7503179920814721989L));
        progressView.setText(correctCount + partialCount + wrongCount + StringDecoder.decode(-7503179942289558469L) + CoursPhrasesAcSource.questionList.size() + StringDecoder.decode(-7503179950879493061L) + progressValue
                + StringDecoder.decode(-7503179963764394949L));
        double summaryFinalPercentage = 0;
        if (questionListSize != 0) {
            // The division is in double because of the + 0.0. With 3 partial of 12, 60 / 12.0
            // gives 5.0, and all partial gives 20.
            summaryFinalPercentage = (20 * partialCount) / (questionListSize + 0.0);
        }
        PieDataSet pieDataSet = new PieDataSet(pieEntries, StringDecoder.decode(-7503179976649296837L));
        pieDataSet.setColors(ColorTemplate.a);
        pieDataSet.H0(Color.BLACK);
        pieDataSet.I0(20f);
        pieDataSet.h = 20;
        PieData pieData = new PieData(pieDataSet);
        chart.setData(pieData);
        chart.getDescription().a = false;
        chart.setCenterTextSize(16f);
        chart.setCenterText(StringDecoder.decode(-7503179980944264133L) + decimalFormat.format(summaryFinalPercentage) + StringDecoder.decode(-7503180062548642757L));
        chart.animate();
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Q_check and finishes this screen.
                Intent intent = new Intent(ScoreActivity.this, Q_check.class);
                startActivity(intent);
                finish();
            }
        });
        coursButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity.
                finishAffinity();
            }
        });
    }
}
