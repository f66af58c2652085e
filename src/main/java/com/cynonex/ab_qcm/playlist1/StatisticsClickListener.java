/*
 * Opens a full-screen statistics dialog for one saved test. It shows the test's name, how many
 * questions were handled out of the total, and a pie chart of right, wrong and unanswered counts.
 * The dialog's views are looked up and kept in the adapter's fields. A score out of 20 appears at
 * the chart's centre when any answer exists, and a fixed text appears otherwise.
 */
package com.cynonex.ab_qcm.playlist1;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.cynonex.ab_qcm.R;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.quiz2.ToastHelper;
import decoding.StringDecoder;

public class StatisticsClickListener implements View.OnClickListener {
    public final testRecyclerPlayListAdapter.PlaylistViewHolder holder;
    public final int position;

    @Override
    public void onClick(final View view) {
        // Returns silently when there are no rows. A test whose question map is empty gets a toast
        // instead of the dialog.
        if (this.holder.adapter.testList == null || this.holder.adapter.testList.isEmpty()) {
            return;
        }
        if (this.holder.adapter.testList.get(this.position).getMyMap().isEmpty()) {
            ToastHelper.showToast(-7503162895564360645L, view.getContext(), 1);
            return;
        }
        holder.adapter.progressDialog1 = new Dialog(view.getContext());
        holder.adapter.progressDialog1.setContentView(R.layout.statisitique_layout);
        // Cancelable, so the back key closes it as well as the back view wired below.
        holder.adapter.progressDialog1.setCancelable(true);
        holder.adapter.progressDialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        holder.adapter.pieChart = holder.adapter.progressDialog1.findViewById(R.id.pieChart);
        holder.adapter.QuesTr = holder.adapter.progressDialog1.findViewById(R.id.questiontraite);
        holder.adapter.TestName = holder.adapter.progressDialog1.findViewById(R.id.testname);
        holder.adapter.back = holder.adapter.progressDialog1.findViewById(R.id.back);
        holder.adapter.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.adapter.progressDialog1.dismiss();
            }
        });
        int TestReponseJust = holder.adapter.testList.get(this.position).getTestReponseJust();
        int TestReponseFausse = holder.adapter.testList.get(this.position).getTestReponseFausse();
        int TestSansReponse = holder.adapter.testList.get(this.position).getTestSansReponse();
        int TestNbQuestion = holder.adapter.testList.get(this.position).getTestNBQ();
        holder.adapter.TestName.setText(holder.adapter.testList.get(this.position).getTestName());
        // The handled count is the sum of the three outcomes. For example, 7 right, 2 wrong and 1
        // unanswered out of 20 questions gives 10, then the decoded separator, then 20.
        holder.adapter.QuesTr.setText(new StringBuilder().append(TestReponseJust + TestReponseFausse + TestSansReponse).append(StringDecoder.decode(-7503162509017304005L)).append(TestNbQuestion).toString());
        // Slices are added in right, wrong, unanswered order, each with its count as its value.
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(TestReponseJust, StringDecoder.decode(-7503162534787107781L)));
        entries.add(new PieEntry(TestReponseFausse, StringDecoder.decode(-7503162594916649925L)));
        entries.add(new PieEntry(TestSansReponse, StringDecoder.decode(-7503162659341159365L)));
        PieDataSet dataSet = new PieDataSet(entries, StringDecoder.decode(-7503162715175734213L));
        dataSet.setColors(ColorTemplate.a);
        dataSet.H0(-16777216);
        dataSet.I0(20.0f);
        dataSet.h = 20.0f;
        PieData pieData = new PieData(dataSet);
        holder.adapter.pieChart.setData(pieData);
        holder.adapter.pieChart.getDescription().a = false;
        holder.adapter.pieChart.setCenterTextSize(16.0f);
        DecimalFormat df2 = new DecimalFormat(StringDecoder.decode(-7503162719470701509L));
        // The guard keeps the divisor non-zero. The score uses integer arithmetic scaled to 20.
        // With 7 right, 2 wrong and 1 unanswered it is 7*20/10 = 14. With 3 right out of 7 it is
        // 60/7 = 8, the fraction dropped before df2 formats it.
        if (TestReponseJust > 0 || TestReponseFausse > 0 || TestSansReponse > 0) {
            holder.adapter.pieChart.setCenterText(StringDecoder.decode(-7503162740945537989L) + df2.format(TestReponseJust * 20 / (TestReponseJust + TestReponseFausse + TestSansReponse)) + StringDecoder.decode(-7503162822549916613L));
        } else {
            holder.adapter.pieChart.setCenterText(StringDecoder.decode(-7503162839729785797L));
        }
        holder.adapter.pieChart.animate();
        holder.adapter.progressDialog1.show();
    }

    public StatisticsClickListener(final testRecyclerPlayListAdapter.PlaylistViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
    }
}
