/*
 * Writes the view count from a freshly read Firestore document into the given row holder, once
 * incrementVu's update has succeeded. When the document is missing or has no count field, the
 * row's text is left unchanged.
 */
package com.cynonex.ab_qcm.Community;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import decoding.StringDecoder;

public class ViewCountListener implements OnSuccessListener {
    public final CommunityAdapter.CommunityViewHolder holder;

    public ViewCountListener(CommunityAdapter.CommunityViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object o) {
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
        if (documentSnapshot.exists()) {
            Long viewCount = documentSnapshot.getLong(StringDecoder.decode(-7503061856458722245L));
            if (viewCount != null) {
                holder.viewCountView.setText(String.valueOf(viewCount));
            }
        }
    }
}
