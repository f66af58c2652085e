package com.cynonex.ab_qcm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz2.CourseResultHandler;
import app.quiz2.DeviceInfo;
import app.quiz2.DismissDialogListener;
import app.quiz2.DrawerOpenClickListener;
import decoding.StringDecoder;
import realtimedb.DatabaseService;
import registrations.ValueListenerRegistration;

/**
 * titles, icons and lockIcons are parallel arrays. The count comes from titles, so the other two
 * need at least as many entries.
 */
public class MenuItemAdapter extends RecyclerView.e_2<RecyclerView.a0_2> {
    public LayoutInflater inflater;
    public OnItemClickListener itemClickListener;
    public String[] titles;

    public int[] icons;

    public int[] lockIcons;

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
        return this.titles.length;
    }

    @Override
    public RecyclerView.a0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(this.inflater.inflate(R.layout.recyclerview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.a0_2 holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.infoText.setText(this.titles[position]);
        itemHolder.infoImage.setImageResource(this.icons[position]);
        itemHolder.lockIcon.setImageResource(this.lockIcons[position]);
    }

    public class ItemViewHolder extends RecyclerView.a0_2 implements View.OnClickListener {
        public TextView infoText;
        public ImageView infoImage;
        public ImageView lockIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.infoText = (TextView) itemView.findViewById(R.id.info_text);
            this.infoImage = (ImageView) itemView.findViewById(R.id.info_image);
            this.lockIcon = (ImageView) itemView.findViewById(R.id.lock_unlock);
            itemView.setOnClickListener(this);
        }

        /**
         * Does nothing unless itemClickListener is set. When set, it must be a Q_check, or the
         * cast throws.
         */
        @Override
        public void onClick(View v) {
            if (MenuItemAdapter.this.itemClickListener != null) {
                final int pos = getAdapterPositionFromListener();
                Q_check qCheck = (Q_check) MenuItemAdapter.this.itemClickListener;
                // itemText comes from the displayed row's info_text view, so the check below uses
                // the shown title.
                final String itemText = ((TextView) qCheck.numbersRecycler.J(pos).a.findViewById(R.id.info_text)).getText().toString();
                // Requires ratings to be non-empty. A title counts as unlocked only when it is in
                // the first entry's chapters.
                if (FirestoreRepository.ratings.get(0).chapters.contains(itemText)) {
                    // The loading dialog is shown before the listener is registered, so the
                    // handler can close it when data arrives.
                    qCheck.loadingDialog.show();

                    com.google.firebase.database.a_2 reference = DatabaseService.getInstance().getReference(StringDecoder.decode(-7503169320835435461L)).f(itemText);

                    CourseResultHandler courseListener = new CourseResultHandler(qCheck, itemText);
                    ValueListenerRegistration valueListener = new ValueListenerRegistration(reference.a, courseListener, reference.c());
                    reference.a(valueListener);
                } else {
                    androidx.appcompat.app.d_2.a_2 oupss = new androidx.appcompat.app.d_2.a_2(qCheck);
                    AlertController.b_2 params = oupss.a;
                    // title, icon, message, not cancelable
                    params.e = StringDecoder.decode(-7503169350900206533L);
                    params.c = R.drawable.doctor;
                    params.g = DeviceInfo.LOCKED_MESSAGE;
                    // Not cancelable, so the user must pick one of the two buttons.
                    params.n = false;
                    // positive button
                    params.h = StringDecoder.decode(-7503169406734781381L);
                    params.i = new DrawerOpenClickListener(qCheck);
                    // negative button
                    params.j = StringDecoder.decode(-7503169449684454341L);
                    params.k = new DismissDialogListener(qCheck);
                    oupss.a().show();
                }
            }
        }

        /**
         * Returns -1 when bindingAdapter or recycler is null, when the recycler has no adapter, or
         * when this holder has no position. Otherwise the position is made relative to
         * bindingAdapter.
         */
        public int getAdapterPositionFromListener() {
            RecyclerView.e_2 bindingAdapter = L;
            RecyclerView recycler = K;
            if (bindingAdapter == null || recycler == null) {
                return -1;
            }
            RecyclerView.e_2 adapter = recycler.getAdapter();
            if (adapter == null) {
                return -1;
            }
            int pos = K.K(this);
            return pos != -1 ? adapter.findRelativeAdapterPositionIn(L, this, pos) : pos;
        }
    }
}
