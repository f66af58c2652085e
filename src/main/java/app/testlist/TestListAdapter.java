/*
 * Binds a list of saved tests to RecyclerView rows showing name, progress and a percentage. Each
 * bind installs three click listeners that get the row's holder and position. Through the holder's
 * adapter field they reach this adapter's test list and dialog fields. The fields that hold the
 * stats dialog and chart are written by those listeners, not here.
 */
package app.testlist;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonex.ab_qcm.PlayList.modelPlayList;
import com.cynonex.ab_qcm.R;
import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.quiz2.QuestionItem;

import app.screens.SessionFragment;

import com.google.firebase.database.DatabaseReference;

import decoding.StringDecoder;

public  class TestListAdapter extends RecyclerView.Adapter<TestListAdapter.TestViewHolder> {

    /**
     * Read by row binding, item count and the click listeners; must be set before the adapter is
     * used.
     */
    public List<modelPlayList> tests;
    public Dialog dialog;
    /**
     * Filled in by the stats listener each time its dialog is opened.
     */
    public Dialog statsDialog;

    public static List<QuestionItem> pendingTests = new ArrayList<>();

    public SessionFragment.SessionListener callback;
    public TextView testNameView, headerText;
    public TextView questionsTreated;
    public PieChart pieChart;
    public ImageView backButton;
    public static  ArrayList <Integer> selectedIds = new ArrayList<>();
    public DatabaseReference helper ;

    /**
     * Leaves tests null, so getItemCount would throw until the list is set.
     */
    public TestListAdapter() {
    }



    public TestListAdapter(List<modelPlayList> tests) {
        this.tests = tests;
        // Tells any attached RecyclerView to redraw from the new list.
        notifyDataSetChanged();
    }

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_list_layout, parent, false);
        return new TestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TestViewHolder holder, int position) {
        int topscor = tests.get(position).getTopScore();

        holder.titleText.setText(holder.adapter.tests.get(position).getTestName());


        DecimalFormat df = new DecimalFormat(StringDecoder.decode(-7503137331919014853L));

        int lastpos = holder.adapter.tests.get(position).getLastPosition();
        int nbquest = holder.adapter.tests.get(position).getTestNBQ();
        holder.lastPositionText.setText(lastpos + StringDecoder.decode(-7503137349098884037L) + nbquest);

        // Uses double division, so 7 of 20 gives 35.0 before formatting; a zero question count is
        // not guarded here.
        String scor = String.valueOf(df.format(lastpos * 100 / (double) nbquest) + StringDecoder.decode(-7503137357688818629L));
        holder.scoreText.setText(scor);

        // Integer division truncates: 1 of 3 gives 33; a zero question count gives 0 instead of
        // dividing.
        float progress = nbquest == 0 ? 0 : lastpos * 100 / nbquest;
        holder.progressBar.setMax(100);
        holder.progressBar.setProgress((int) progress);

        // Assignation des écouteurs avec la position
        holder.startButton.setOnClickListener(new StartClickListener(holder, position));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(holder, position));
        holder.repeatButton.setOnClickListener(new StatsClickListener(holder, position));
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    public class TestViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder
        public final TestListAdapter adapter = TestListAdapter.this;
        public TextView titleText, scoreText, lastPositionText;
        public ProgressBar progressBar;
        public ImageView repeatButton, startButton, deleteButton;


        public TestViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.testTitle);
            scoreText = itemView.findViewById(R.id.testScore);
            lastPositionText = itemView.findViewById(R.id.lastpos);
            progressBar = itemView.findViewById(R.id.testProgressBar);
            repeatButton = itemView.findViewById(R.id.testRepet);
            startButton = itemView.findViewById(R.id.testStart);
            deleteButton = itemView.findViewById(R.id.testDelete);

        }
    }

}
