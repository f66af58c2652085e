/*
 * Opens a full-screen statistics dialog for one test row when its button is tapped. The listener
 * is created in the adapter's bind step with the row's holder and position. On click it reads that
 * test's correct, wrong and unanswered counts from the adapter's shared list. It stores the dialog
 * and its views in public adapter fields, fills a pie chart and a center score, and shows the
 * dialog.
 */
package app.testlist;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import com.cynonex.ab_qcm.R;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.util.ArrayList;

import decoding.StringDecoder;

public  class StatsClickListener implements View.OnClickListener {
    public final TestListAdapter.TestViewHolder holder;
    public final int position;

    public StatsClickListener(TestListAdapter.TestViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Without tests nothing happens; the bound position is also assumed to still be valid in
        // the list.
        if (holder.adapter.tests != null && !holder.adapter.tests.isEmpty()) {
            // Logique pour afficher les statistiques
            holder.adapter.statsDialog = new Dialog(v.getContext());
            // The views looked up below must exist in this layout, or the calls on them fail.
            holder.adapter.statsDialog.setContentView(R.layout.statisitique_layout);
            holder.adapter.statsDialog.setCancelable(true);
            // The window is sized after setContentView so the dialog covers the whole screen, not
            // the default dialog size.
            holder.adapter.statsDialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);

            // These go into adapter fields, so each click replaces whatever the previous dialog
            // left there.
            holder.adapter.pieChart = holder.adapter.statsDialog.findViewById(R.id.pieChart);
            holder.adapter.questionsTreated = holder.adapter.statsDialog.findViewById(R.id.questiontraite);
            holder.adapter.testNameView = holder.adapter.statsDialog.findViewById(R.id.testname);
            holder.adapter.backButton = holder.adapter.statsDialog.findViewById(R.id.back);

            // Listener pour le bouton "back"
            holder.adapter.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.adapter.statsDialog.dismiss();
                }
            });

            // The counts come from the element at the position captured when the row was bound.
            int rep = holder.adapter.tests.get(position).getTestReponseJust();
            int repf = holder.adapter.tests.get(position).getTestReponseFausse();
            int sreponse = holder.adapter.tests.get(position).getTestSansReponse();
            int nbquest = holder.adapter.tests.get(position).getTestNBQ();

            holder.adapter.testNameView.setText(holder.adapter.tests.get(position).getTestName());
            // The first number is the total handled (correct + wrong + unanswered), followed by a
            // decoded string and the test's question count.
            holder.adapter.questionsTreated.setText(new StringBuilder().append( rep + repf + sreponse ).append(StringDecoder.decode(-7503136945371958213L)).append(nbquest).toString());

            // Configuration du PieChart
            ArrayList<PieEntry> entries = new ArrayList<>();
            // One slice each for correct, wrong and unanswered answers, in that order.
            entries.add(new PieEntry((float) rep, StringDecoder.decode(-7503136971141761989L)));
            entries.add(new PieEntry((float) repf, StringDecoder.decode(-7503137031271304133L)));
            entries.add(new PieEntry((float) sreponse, StringDecoder.decode(-7503137095695813573L)));

            PieDataSet set = new PieDataSet(entries, StringDecoder.decode(-7503137151530388421L));
            set.setColors(ColorTemplate.a);
            set.H0(Color.BLACK);
            set.I0(20f);
            set.h = 20f;
            PieData data = new PieData(set);
            holder.adapter.pieChart.setData(data);
            holder.adapter.pieChart.getDescription().a = false;
            holder.adapter.pieChart.setCenterTextSize(16f);

            DecimalFormat df = new DecimalFormat(StringDecoder.decode(-7503137155825355717L));

            // When every count is zero or less the score formula would divide by zero, so a
            // separate decoded text is shown.
            if (rep <= 0 && repf <= 0 && sreponse <= 0) {
                holder.adapter.pieChart.setCenterText(StringDecoder.decode(-7503137276084440005L));
            } else {
                // Integer math runs before formatting: 12 correct, 5 wrong, 3 blank gives 12*20/20
                // = 12, and 1 correct of 3 gives 20/3 = 6, truncated.
                holder.adapter.pieChart.setCenterText(StringDecoder.decode(-7503137177300192197L) + df.format(rep * 20 / (rep + repf + sreponse)) + StringDecoder.decode(-7503137258904570821L));
            }

            holder.adapter.pieChart.animate();
            holder.adapter.statsDialog.show();
        }
    }
}
