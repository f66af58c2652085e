package app.quiz2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Cours.CoursPhrasesAcSource;
import com.cynonex.ab_qcm.R;

import androidx.core.content.ContextCompat;

/**
 * getCount reports questionCount, but each status is read from CoursPhrasesAcSource.questionList. That
 * list needs at least questionCount entries.
 */
public class QuestionGridAdapter extends BaseAdapter {
    public int questionCount;
    public Context context;

    public QuestionGridAdapter(Context c, int num) {
        questionCount = num;
        context = c;
    }

    @Override
    public int getCount() {
        return questionCount;
    }

    @Override
    public Object getItem(int position) {
        // Items are addressed only by position, so getItem and getItemId carry nothing.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The status of the question at position; the other players' grids read their own list.
     */
    protected int statusAt(int position) {
        return ((QuestionItem) CoursPhrasesAcSource.questionList.get(position)).status;
    }

    /**
     * Shows the question at position. Clicks do nothing unless the context is a Cardio_034.
     */
    protected void open(int position) {
        if (context instanceof Cardio_034) {
            ((Cardio_034) context).goToQuestion(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ques_gird_item, parent, false);
        }
        /**
         * when clicking un item in the grid
         */
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is replaced on every bind, so a recycled view never keeps the
                // previous position.
                open(position);
            }
        });
        // Labels are 1-based: position 0 shows "1".
        TextView item = (TextView) convertView.findViewById(R.id.ques_num);
        /**
         * displaying question numbers in items
         */
        item.setText(String.valueOf(position + 1));
        /**
         * coloring the item according to the question's status;
         * other statuses keep the item's current tint.
         */
        switch (statusAt(position)) {
            // Status 4 has no case, so a recycled item shows whatever tint its last position set.
            case 0:
                item.setBackgroundTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(convertView.getContext(), R.color.med_Dark))
                );
                break;
            case 1:
                item.setBackgroundTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(convertView.getContext(), R.color.GRE))
                );
                break;
            case 2:
                item.setBackgroundTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(convertView.getContext(), R.color.ver))
                );
                break;
            case 3:
                item.setBackgroundTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(convertView.getContext(), R.color.startcolor))
                );
                break;
            case 5:
                item.setBackgroundTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(convertView.getContext(), R.color.RED))
                );
                break;
        }
        return convertView;
    }
}
