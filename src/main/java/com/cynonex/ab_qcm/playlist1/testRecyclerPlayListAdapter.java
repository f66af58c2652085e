/*
 * Lists saved tests in a RecyclerView, one row per modelPlayList1. Each row shows the test's name,
 * its progress as last position over total, a percentage and a progress bar. Each bind attaches
 * fresh start, delete and statistics listeners, given the row's holder and its position at bind
 * time. Those listeners reach back through the holder to this adapter's list, dialogs and view
 * fields. Every instance shares the two static lists, which StartTestClickListener refills before
 * opening Quiz_PlayList.
 */
package com.cynonex.ab_qcm.playlist1;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonex.ab_qcm.R;
import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.quiz2.QuestionItem;
import app.screens.PlaylistFragment;
import decoding.StringDecoder;

public class testRecyclerPlayListAdapter extends RecyclerView.Adapter<testRecyclerPlayListAdapter.PlaylistViewHolder> {
    public static List<QuestionItem> mQuestionLibrary;

    static {
        // statuss is declared below without an initializer, so assigning it here before its
        // declaration is allowed and the value stays.
        mQuestionLibrary = new ArrayList<>();
        statuss = new ArrayList<>();
    }

    public TextView QuesTr;
    public TextView TestName;
    public ImageView back;
    TextView dialogText;
    PlaylistFragment.SessionDeletedListener listener;
    com.google.firebase.database.DatabaseReference mmRootref;
    public PieChart pieChart;
    Dialog progressDialog;
    Dialog progressDialog1;
    public static ArrayList<Integer> statuss;
    /**
     * Stays null with the no-argument constructor, and getItemCount reads it directly, so it must
     * be set before the adapter is attached.
     */
    List<modelPlayList1> testList;
    private int Order;


    public testRecyclerPlayListAdapter( ) {
        this.Order = 0;
    }

    public testRecyclerPlayListAdapter( List<modelPlayList1> testList ) {
        this.Order = 0;
        this.testList = testList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount( ) {
        return this.testList.size();
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_list_layout, parent, false);
        return new PlaylistViewHolder(v);
    }

    @Override
    public void onBindViewHolder( final PlaylistViewHolder holder, int position ) {
        this.testList.get(position).getTopScore();
        holder.titleView.setText(holder.adapter.testList.get(position).getTestName());
        final DecimalFormat df = new DecimalFormat(StringDecoder.decode(-7503163020118412229L));
        int LastPos = holder.adapter.testList.get(position).getLastPosition();
        int testTotal = holder.adapter.testList.get(position).getTestNBQ();
        holder.lastPositionView.setText(new StringBuilder().append(LastPos).append(StringDecoder.decode(-7503163037298281413L)).append(testTotal).toString());
        // The percentage uses floating division: last position 3 of 8 gives 300.0 / 8.0 = 37.5
        // before df formats it.
        double math = (double) (LastPos * 100);
        double math2 = (double) testTotal;
        holder.scoreView.setText(String.valueOf(df.format(math / math2) + StringDecoder.decode(-7503163045888216005L)));
        // The bar value uses integer division instead: 3 of 8 gives 300 / 8 = 37. A total of 0
        // falls back to LastPos*100, which ProgressBar clamps to its max.
        float math3 = testTotal != 0 ? LastPos * 100 / testTotal : LastPos * 100;
        holder.progressBar.setProgress((int) math3);
        holder.progressBar.setMax(100);
        // Listeners are recreated on every bind, so the captured position matches the row
        // currently shown.
        holder.startButton.setOnClickListener(new StartTestClickListener(holder, position));
        holder.deleteButton.setOnClickListener(new DeleteTestClickListener(holder, position));
        holder.statisticsButton.setOnClickListener(new StatisticsClickListener(holder, position));
    }

    public void setOnSessionDeletedListener( PlaylistFragment.SessionDeletedListener listener1 ) {
        this.listener = listener1;
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, used by the click listener classes
        final testRecyclerPlayListAdapter adapter;
        public TextView titleView;
        public TextView scoreView;
        public TextView lastPositionView;
        public ProgressBar progressBar;
        public ImageView statisticsButton;
        public ImageView startButton;
        public ImageView deleteButton;

        public PlaylistViewHolder( View itemView ) {
            super(itemView);
            // The holder is an inner class, so this is the enclosing adapter that created it.
            this.adapter = testRecyclerPlayListAdapter.this;
            this.titleView = itemView.findViewById(R.id.testTitle);
            this.scoreView = itemView.findViewById(R.id.testScore);
            this.lastPositionView = itemView.findViewById(R.id.lastpos);
            this.progressBar = itemView.findViewById(R.id.testProgressBar);
            this.statisticsButton = itemView.findViewById(R.id.testRepet);
            this.startButton = itemView.findViewById(R.id.testStart);
            this.deleteButton = itemView.findViewById(R.id.testDelete);
        }
    }
}
