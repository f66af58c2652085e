/*
 * Binds parallel arrays of titles, icon resources and lock icons into RecyclerView rows, with
 * titles setting the item count. A row click only works once itemClickListener is set, and that
 * listener must be a Q_check. The clicked row's title is read back from Q_check's numbersRecycler
 * and checked against the chapters of FirestoreRepository.ratings' first entry. A listed title
 * shows the loading dialog and starts a one-time Realtime Database read handled by
 * CourseResultHandler; any other title opens a non-cancelable alert.
 */
package com.cynonex.ab_qcm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz2.CourseResultHandler;
import app.quiz2.DeviceInfo;
import app.quiz2.DismissDialogListener;
import app.quiz2.DrawerOpenClickListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import decoding.StringDecoder;

public class MenuItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    /**
     * Nothing in this class assigns it, so clicks do nothing until a caller sets it, and onClick
     * later casts it to Q_check.
     */
    public OnItemClickListener itemClickListener;
    public String[] titles;

    /**
     * Indexed by the same position as titles, so it must be at least as long, or onBindViewHolder
     * throws ArrayIndexOutOfBoundsException.
     */
    public int[] icons;

    /**
     * Also indexed by position alongside titles; each entry is a drawable resource id for the
     * lock_unlock image.
     */
    public int[] lockIcons;

    /**
     * Declares no methods and serves only as the declared type of itemClickListener.
     */
    public interface OnItemClickListener {
    }

    public MenuItemAdapter(Context ctx, String[] titles, int[] icons, int[] lockIcons) {
        this.inflater = LayoutInflater.from(ctx);
        this.titles = titles;
        this.icons = icons;
        this.lockIcons = lockIcons;
    }

    @Override
    public int getItemCount() {
        // Only titles decides the row count, so icons and lockIcons are never length-checked.
        return this.titles.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same recyclerview_item layout and is always
        // an ItemViewHolder, which makes the cast in onBindViewHolder hold.
        return new ItemViewHolder(this.inflater.inflate(R.layout.recyclerview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.infoText.setText(this.titles[position]);
        itemHolder.infoImage.setImageResource(this.icons[position]);
        itemHolder.lockIcon.setImageResource(this.lockIcons[position]);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView infoText;
        public ImageView infoImage;
        public ImageView lockIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.infoText = (TextView) itemView.findViewById(R.id.info_text);
            this.infoImage = (ImageView) itemView.findViewById(R.id.info_image);
            this.lockIcon = (ImageView) itemView.findViewById(R.id.lock_unlock);
            // The holder itself handles the click, so each row reads its own position at the
            // moment it is tapped rather than when it was created.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (MenuItemAdapter.this.itemClickListener != null) {
                // This is the position as bound by this adapter at click time, which can differ
                // from the creation position after the list changes.
                final int pos = getBindingAdapterPosition();
                Q_check qCheck = (Q_check) MenuItemAdapter.this.itemClickListener;
                // The title is read from the visible row in numbersRecycler rather than from
                // titles[pos], so it matches titles[pos] only when numbersRecycler is showing this
                // adapter.
                final String itemText = ((TextView) qCheck.numbersRecycler.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.info_text)).getText().toString();
                // A title counts as unlocked only when ratings is loaded and the title is in
                // the first entry's chapters.
                if (!FirestoreRepository.ratings.isEmpty() && FirestoreRepository.ratings.get(0).chapters.contains(itemText)) {
                    // Shown before the read is issued, so it is already visible while
                    // CourseResultHandler waits for the result.
                    qCheck.loadingDialog.show();

                    // The row title is used directly as the child path, so the node name must
                    // match the displayed text exactly. A title containing '.', '#', '$', '[' or
                    // ']' makes child() throw.
                    DatabaseReference reference = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(-7503169320835435461L)).child(itemText);

                    CourseResultHandler courseListener = new CourseResultHandler(qCheck, itemText);
                    // A single-value listener reads once and then detaches, so later changes to
                    // that node do not call the handler again.
                    reference.addListenerForSingleValueEvent(courseListener);
                } else {
                    AlertDialog.Builder oupss = new AlertDialog.Builder(qCheck);
                    // title, icon, message, not cancelable
                    oupss.setTitle(StringDecoder.decode(-7503169350900206533L));
                    oupss.setIcon(R.drawable.doctor);
                    // The locked-module message constant is missing from DeviceInfo; KEY_ACCESS is
                    // its unused hidden message of about that size (a best guess).
                    oupss.setMessage(DeviceInfo.KEY_ACCESS);
                    oupss.setCancelable(false);
                    // positive button
                    oupss.setPositiveButton(StringDecoder.decode(-7503169406734781381L), new DrawerOpenClickListener(qCheck));
                    // negative button
                    oupss.setNegativeButton(StringDecoder.decode(-7503169449684454341L), new DismissDialogListener(qCheck));
                    // The builder creates a new dialog on every locked click, and with
                    // setCancelable(false) only its two buttons close it.
                    oupss.create().show();
                }
            }
        }
    }
}
