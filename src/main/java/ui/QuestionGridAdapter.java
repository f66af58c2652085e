package ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cynonex.ab_qcm.R;
import com.cynonex.ab_qcm.Residanat.Residanat_blancc;
import com.cynonex.ab_qcm.Residanat.residanat_blanc1;

/**
 * Question number grid in the mock exam's drawer. Each cell is tinted by the status of the same
 * position in residanat_blanc1.questions, so count must not exceed that list's size; a tap shows
 * that question and closes the drawer.
 */
public class QuestionGridAdapter extends BaseAdapter {
    public Context context;
    public int count;

    public QuestionGridAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * Items are addressed only by position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ques_gird_item, parent, false);
        }
        // Set again on every bind, so a recycled view answers for its current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Residanat_blancc) {
                    Residanat_blancc activity = (Residanat_blancc) context;
                    // updateQuestion shows the question at currentIndex, which the label numbers
                    // position + 1.
                    activity.currentIndex = position;
                    activity.updateGroupeView();
                    activity.updateQuestion();
                    activity.updateScoreText();
                    if (activity.drawerLayout.isDrawerOpen(Gravity.END)) {
                        activity.drawerLayout.closeDrawer(Gravity.END);
                    }
                }
            }
        });

        TextView item = view.findViewById(R.id.ques_num);
        item.setText(String.valueOf(position + 1));
        // Same colours as the other players' grids; any other status keeps the current tint.
        int color;
        switch (residanat_blanc1.questions.get(position).status) {
            case 0:
                color = R.color.med_Dark;
                break;
            case 1:
                color = R.color.GRE;
                break;
            case 2:
                color = R.color.ver;
                break;
            case 3:
                color = R.color.startcolor;
                break;
            case 5:
                color = R.color.RED;
                break;
            default:
                return view;
        }
        item.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), color)));
        return view;
    }
}
