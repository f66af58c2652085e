/*
 * Supplies numbered cells for a question grid. The cell count is fixed at construction, and each
 * cell shows its position plus one, tinted by the status of the entry at that position in
 * SearchActivity.selectedItems. When the context is a Question_Activity, tapping a cell jumps the
 * activity to that question, refreshes its group, question and score views, and closes the end
 * drawer if it is open. getItem and getItemId return the same fixed values for every position.
 */
package app.quiz;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynonex.ab_qcm.R;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.cynonex.ab_qcm.searche.SearchActivity;

import app.quiz2.QuestionItem;

import androidx.core.content.ContextCompat;

// Sa a se yon adaptè pou GridView ki montre kantite kesyon yo
public class GridAdapter extends BaseAdapter {
    public Context context;
    /**
     * count must not exceed the size of SearchActivity.selectedItems, because getView indexes that
     * list by position.
     */
    public int count;

    public GridAdapter(Context context, int count) {
        this.count = count;
        this.context = context;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled view keeps its old listener and tint, so both are set again below for the new
        // position.
        if (view == null) {
            view =
                    LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.ques_gird_item, viewGroup, false);
        }

        // The listener captures this call's position, so rebinding a recycled view replaces the
        // earlier listener with one for the current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Si itilizatè a klike sou yon kesyon, montre kesyon sa a
                if (context instanceof Question_Activity) {
                    Question_Activity activity = (Question_Activity) context;
                    // position is zero-based and is stored as is. The cell labelled 3 sets
                    // currentIndex to 2.
                    activity.currentIndex = position;
                    activity.updateGroupeView(); // Mete ajou gwoup la
                    activity.updateQuestion(); // Montre kesyon an
                    activity.updateScore();

                    if (activity.drawerLayout.isDrawerOpen(Gravity.END)) {
                        activity.drawerLayout.closeDrawer(Gravity.END); // Fèmen DrawerLayout la
                    }
                }
            }
        });

        TextView textView = view.findViewById(R.id.ques_num);
        textView.setText(String.valueOf(position + 1)); // Numewo kesyon kòmanse sou 1

        // Koulè nimewo a depann de estati kesyon an
        switch(((QuestionItem)SearchActivity.selectedItems.get(position)).status) {
            case 0 :
                textView.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.med_Dark))
                );
                break;
            case 1 :
                textView.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.GRE))
                );
                break;
            case 2 :
                textView.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.ver))
                );
                break;
            case 3 :
                textView.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.startcolor))
                );
                break;
            case 5 :
                textView.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.RED))
                );
                break;
        }

        return view;
    }
}
