/*
 * Shows QuestionItem entries one row each, inflating item_question only when no recycled row is
 * given and then setting its text to the item's question. getView reads rows through its own
 * questions field, which holds the same list that was given to the ArrayAdapter constructor, so
 * position must stay within that list.
 */
package app.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cynonex.ab_qcm.R;

import java.util.List;

import app.quiz2.QuestionItem;

public class QuestionAdapter extends ArrayAdapter<QuestionItem> {

    public Context context;
    public List<QuestionItem> questions;

    public QuestionAdapter(Context context,
                           List<QuestionItem> question) {
        super(context, 0, question);
        this.context = context;
        this.questions = question;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_question, parent, false);
        }
        QuestionItem question = questions.get(position);
        TextView questionTextView = view.findViewById(R.id.questionTextView);
        questionTextView.setText(question.question);
        return view;
    }
}
