/*
 * Binds a list of ResultState to rows inflated from list_item2023. Each row shows the message as
 * its title, a StringDecoder prefix followed by the code as its count text, and a checked or
 * unchecked drawable chosen by success. Rows are recycled through a ViewHolder stored as the view
 * tag, so findViewById runs only when a row is first inflated.
 */
package app.quiz2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonex.ab_qcm.R;

import java.util.ArrayList;

import decoding.StringDecoder;

public class ItemListAdapter extends BaseAdapter {

    public ArrayList<ResultState> items;
    public LayoutInflater inflater;

    public ItemListAdapter(Activity appContext, ArrayList<ResultState> items) {
        this.items = items;
        this.inflater = appContext.getLayoutInflater();
    }

    @Override
    public int getCount() {
        // The count follows the list's current size; after items changes, notifyDataSetChanged is
        // needed before the list redraws.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the ResultState, so callers that need the item must
        // index items directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Null means no recycled row is available; the new row takes its layout params from parent
        // but is not attached to it.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.list_item2023, parent, false);

            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.SourceName);
            holder.countView = convertView.findViewById(R.id.nbuestion);
            holder.checkBox = convertView.findViewById(R.id.checkboxB);

            convertView.setTag(holder);
        } else {
            // Recycled rows were created by the branch above, so their tag is the holder set
            // there.
            holder = (ViewHolder) convertView.getTag();
        }

        ResultState state = items.get(position);

        holder.title.setText(state.message);
        holder.countView.setText(StringDecoder.decode(-7503064880115698629L) + state.code);

        // Both outcomes set a background, so a recycled row never keeps the previous item's
        // drawable.
        if (state.success) {
            holder.checkBox.setBackgroundResource(R.drawable.checked);
        } else {
            holder.checkBox.setBackgroundResource(R.drawable.check);
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView title;

        public TextView countView;

        public ImageView checkBox;
    }

}
