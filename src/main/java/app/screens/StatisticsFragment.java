/*
 * Draws bar charts of stored counts and lets three icons switch the chart between three sources.
 * The default view, rebuilt by populateChart, reads PrefsCounter counts keyed by date strings and
 * shows two series per date with weekday labels; the other two icons read PreferenceStore and
 * CounterPrefs and show one series labelled from part of each key. The PrefsCounter map is loaded
 * once in onCreateView and reused whenever the 7-day icon is tapped. Each switch tints the chosen
 * icon with startcolor and clears the tint on the other two, so exactly one icon appears selected.
 */
package app.screens;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cynonex.ab_qcm.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import decoding.StringDecoder;
import app.quiz2.CounterPrefs;
import app.quiz2.KeyPrefixer;
import app.quiz2.PrefsCounter;
import app.quiz2.PreferenceStore;

public class StatisticsFragment extends Fragment {

    public BarChart chart;



    public TextView titleView;
    public ImageView days7Icon;
    public ImageView parModulesIcon;
    public ImageView parCoursIcon;

    /**
     * Bars are placed at x = 0, 1, 2… in the map's iteration order, and the day labels list is
     * built in the same loop so label i belongs to bar i. It writes titleView and this.chart, so
     * it must only run after onCreateView has assigned them.
     */
    public final void populateChart(BarChart chart, Map<String, Integer[]> map) {
        ArrayList<BarEntry> chartEntries = new ArrayList<>();
        ArrayList<BarEntry> chartEntriestwo = new ArrayList<>();
        ArrayList<String> days = new ArrayList<>();

        int index = 0;
        for (Map.Entry<String, Integer[]> entry : map.entrySet()) {
            String key = entry.getKey();
            Integer[] values = entry.getValue();

            try {
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(-7503099639286025157L), Locale.getDefault());
                Date date = sdf.parse(key);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                // DAY_OF_WEEK runs from 1 (Sunday) to 7, and getWeekdays() returns an eight-slot
                // array whose slot 0 is unused, so the value indexes it directly; a Sunday date
                // gives 1 and reads weekdays[1].
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                String[] daysOfWeek = new DateFormatSymbols().getWeekdays();
                String dayLabel = daysOfWeek[dayOfWeek];

                days.add(dayLabel);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Each value array needs at least two elements; the second series is shifted by 0.25
            // so its bar sits beside the first, e.g. index 2 puts bars at x = 2 and 2.25.
            chartEntries.add(new BarEntry(index, values[0]));
            chartEntriestwo.add(new BarEntry(index+0.25f, values[1]));
            index++;
        }

        titleView.setText(StringDecoder.decode(-7503099686530665413L));

        BarDataSet dataset = new BarDataSet(chartEntries, StringDecoder.decode(-7503099948523670469L));
        dataset.F0(Color.GREEN);

        BarDataSet datasettwo = new BarDataSet(chartEntriestwo, StringDecoder.decode(-7503099982883408837L));
        datasettwo.F0(Color.RED);

        BarData data = new BarData(dataset, datasettwo);
        data.j = 0.25f;

        chart.setData(data);


        XAxis xAxis = chart.getXAxis();
        xAxis.f = new IndexAxisValueFormatter(days);
        xAxis.C = 2;
        xAxis.e(1);
        xAxis.q = false;
        // This uses the field rather than the parameter; every call shown passes the field, so
        // both refer to the same chart. Up to 8 x-values are visible at once, against 4 in the
        // other two views.
        this.chart.setVisibleXRangeMaximum(8);

        Description description = chart.getDescription();
        description.a = false;

        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.a = false;

        Legend legend = chart.getLegend();
        legend.a = true;

        float additionalBottomOffset = 15f;
        chart.setExtraBottomOffset(additionalBottomOffset);

        chart.e(1000);
        chart.invalidate();
    }
    /**
     * Labels of 15 characters or fewer come back unchanged; a 20-character label is cut to its
     * first 15 characters, which are passed to KeyPrefixer.prependKey with a fixed key to build
     * the result.
     */
    public static String truncateLabel(String label) {
        if (label.length() > 15) {
            return KeyPrefixer.prependKey(new StringBuilder(), label.substring(0, 15), -7503100657193274309L);
        }
        return label;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = requireActivity().getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.startcolor));
        }


    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_statistique,container,false);

        titleView = view.findViewById(R.id.title);
        days7Icon = view.findViewById(R.id.days7);
        parModulesIcon = view.findViewById(R.id.parmodules);
        parCoursIcon = view.findViewById(R.id.parcours);
        Button addButton=view.findViewById(R.id.addList);
        chart=view.findViewById(R.id.chart);

        LineChart lineChart = view.findViewById(R.id.lineChart);

        // Loaded once per view creation; the 7-day listener below reuses this same map, so counts
        // saved later appear only after the view is rebuilt.
        Map<String, Integer[]> map = PrefsCounter.loadCounts(getActivity());
        for (Map.Entry<String, Integer[]> entry : map.entrySet()) {
            String key = entry.getKey();
            Integer[] values = entry.getValue();
            int value1 = values[0];
            int value2 = values[1];

            // Logs every date with both of its counts, which also unboxes values[0] and values[1]
            // for each entry.
            Log.v(StringDecoder.decode(-7503099510437006277L), key + StringDecoder.decode(-7503099527616875461L) + value1 + StringDecoder.decode(-7503099549091711941L) + value2);
        }
        // These look up the same ids as the icon fields above, so they are the same views; as
        // locals they are captured by the click listeners for tinting.
        ImageView days7 = view.findViewById(R.id.days7);
        ImageView parModules = view.findViewById(R.id.parmodules);
        ImageView parCours = view.findViewById(R.id.parcours);
        // The 7-day chart is the initial view, so its icon is tinted straight away.
        populateChart(chart,map);
        days7.setColorFilter(getResources().getColor(R.color.startcolor));
        parModulesIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chart.g();
                Map<String,Integer[]>map1=PreferenceStore.loadCounts(getContext());

                ArrayList<BarEntry> chartEntries = new ArrayList<>();
                ArrayList<String> days = new ArrayList<>();
                int i=0;
                for (Map.Entry<String, Integer[]> entry : map1.entrySet()) {
                    // The key is split and its third segment becomes the label, so every stored
                    // key must split into at least three parts or this throws.
                    String key = entry.getKey().split(StringDecoder.decode(-7503100025833081797L))[2];
                    Integer[] values = entry.getValue();
                    days.add(truncateLabel(key));
                    chartEntries.add(new BarEntry(i, values[0]));
                    i++;

                }
                BarDataSet dataSet = new BarDataSet(chartEntries, StringDecoder.decode(-7503100038717983685L));
                BarData data = new BarData(dataSet);
                chart.setData(data);
                XAxis xAxis = chart.getXAxis();
                xAxis.f = new IndexAxisValueFormatter(days);
                xAxis.C = 2;
                xAxis.e(1);
                xAxis.q = false;
                // Only 4 bars are visible at a time here, a smaller window than the 7-day view's
                // 8.
                chart.setVisibleXRangeMaximum(4);

                Description description = chart.getDescription();
                description.a = false;
                titleView.setText(StringDecoder.decode(-7503100103142493125L));

                YAxis rightYAxis = chart.getAxisRight();
                rightYAxis.a = false;

                Legend legend = chart.getLegend();
                legend.a = true;
                float additionalBottomOffset = 15f;
                chart.setExtraBottomOffset(additionalBottomOffset);

                chart.e(1000);
                chart.invalidate();
                // Marks this icon as selected and clears the other two.
                parModules.setColorFilter(getResources().getColor(R.color.startcolor));
                parCours.clearColorFilter();
                days7.clearColorFilter();

            }
        });
        days7Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chart.g();
                // Rebuilds from the map captured in onCreateView instead of reading preferences
                // again.
                populateChart(chart,map);

                days7.setColorFilter(getResources().getColor(R.color.startcolor));
                parModules.clearColorFilter();
                parCours.clearColorFilter();

            }
        });
        parCoursIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chart.g();
                // The enclosing fragment, used only to obtain the context for CounterPrefs.
                StatisticsFragment mainActivity = StatisticsFragment.this;
                Map<String,Integer[]>map1=CounterPrefs.getCounters(mainActivity.getContext());

                ArrayList<BarEntry> chartEntries = new ArrayList<>();
                ArrayList<String> days = new ArrayList<>();
                int i=0;
                for (Map.Entry<String, Integer[]> entry : map1.entrySet()) {
                    // Same labelling rule as the modules view: the third segment of the split key,
                    // truncated to 15 characters by truncateLabel.
                    String key = entry.getKey().split(StringDecoder.decode(-7503100343660661701L))[2];
                    Integer[] values = entry.getValue();
                    days.add(truncateLabel(key));
                    chartEntries.add(new BarEntry(i, values[0]));
                    i++;

                }
                BarDataSet dataSet = new BarDataSet(chartEntries, StringDecoder.decode(-7503100356545563589L));
                BarData data = new BarData(dataSet);
                chart.setData(data);
                XAxis xAxis = chart.getXAxis();
                xAxis.f = new IndexAxisValueFormatter(days);
                xAxis.C = 2;
                xAxis.e(1);
                xAxis.q = false;
                Description description = chart.getDescription();
                description.a = false;
                chart.setVisibleXRangeMaximum(4);

                titleView.setText(StringDecoder.decode(-7503100420970073029L));


                YAxis rightYAxis = chart.getAxisRight();
                rightYAxis.a = false;

                Legend legend = chart.getLegend();
                legend.a = true;
                float additionalBottomOffset = 15f;
                chart.setExtraBottomOffset(additionalBottomOffset);
                chart.e(1000);
                chart.invalidate();
                // Marks this icon as selected and clears the 7-day and modules icons.
                parCours.setColorFilter(getResources().getColor(R.color.startcolor));
                days7.clearColorFilter();
                parModules.clearColorFilter();

            }
        });


        return view;
    }
}
