/*
 * Draws each CourseItem as one list row. The course_item layout is inflated only when no recycled
 * view is offered, and its four child views are cached in a ViewHolder stored as the view's tag.
 * After that, getView only copies the item's fields into the cached views, so every row costs one
 * lookup of the tag instead of four findViewById calls.
 */
package app.course;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonex.ab_qcm.R;

import java.util.ArrayList;

/**
 * Adapter over CourseItem rows: the name, the cours and question counts, and a checked or unchecked
 * box. The owner may replace items and then call notifyDataSetChanged.
 */
public class CourseItemAdapter extends BaseAdapter {
    /**
     * The caller's list itself is kept, not a copy, so changes to it change what getCount and
     * getView return.
     */
    public ArrayList<CourseItem> items;
    public LayoutInflater inflater;

    public CourseItemAdapter(Activity activity, ArrayList<CourseItem> items) {
        this.items = items;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when items before it are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its views
        // cached. Otherwise the tag set on that earlier pass gives the holder back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.course_item, parent, false);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.SourceName);
            holder.coursView = convertView.findViewById(R.id.nbCours);
            holder.countView = convertView.findViewById(R.id.nbuestion);
            holder.checkBox = convertView.findViewById(R.id.checkboxB);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CourseItem item = items.get(position);
        holder.title.setText(item.text);
        // Counts are turned into Strings first, because setText with an int is read as a string
        // resource id.
        holder.coursView.setText(String.valueOf(item.coursCount));
        holder.countView.setText(String.valueOf(item.questionCount));
        // Every bind sets the background, so a recycled row never keeps the previous item's box.
        holder.checkBox.setBackgroundResource(item.checked ? R.drawable.checked : R.drawable.check);
        return convertView;
    }

    public static class ViewHolder {
        public TextView title;
        public TextView coursView;
        public TextView countView;
        public ImageView checkBox;
    }
}
