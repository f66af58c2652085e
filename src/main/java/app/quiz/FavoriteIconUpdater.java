/*
 * Sets the activity's heart button from whether the current question is in any playlist in
 * FirestoreRepository.playlistItems. A playlist counts when its map has the current question id as
 * a key and that key's value equals the current module id. Only onSecondaryAction does any work.
 */
package app.quiz;

import android.graphics.PorterDuff;

import com.cynonex.ab_qcm.R;
import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.playlist1.modelPlayList1;
import com.cynonex.ab_qcm.searche.Question_Activity;

import java.util.Map;

import app.quiz2.ActionCallback;

import androidx.core.content.ContextCompat;

public class FavoriteIconUpdater implements ActionCallback {
    public final Question_Activity activity;

    public FavoriteIconUpdater(Question_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryAction() {
        // Pas itilize ici
    }

    @Override
    public void onSecondaryAction() {
        // The loop stops at the first match, and playlists with a null map are skipped. For
        // example, the map {12 -> "M3"} matches question 12 in module "M3" but not the same
        // question in module "M4".
        boolean exists = false;
        for (modelPlayList1 playlist : FirestoreRepository.playlistItems) {
            Map<Integer, String> mapData = playlist.getMyMap();
            if (mapData != null && mapData.containsKey(Question_Activity.currentQuestionId) &&
                    mapData.get(Question_Activity.currentQuestionId).equals(Question_Activity.currentModuleId)) {
                exists = true;
                break;
            }
        }

        // Either branch swaps the icon and applies its color with SRC_IN, so the color replaces
        // the icon's own pixels. A match uses ic_favorite with ver, and no match uses ic_heart
        // with white_with_alpha.
        if (exists) {
            int favoriteColor = ContextCompat.getColor(activity, R.color.ver);
            activity.heartButton.setImageResource(R.drawable.ic_favorite);
            activity.heartButton.setColorFilter(favoriteColor, PorterDuff.Mode.SRC_IN);
        } else {
            int notFavoriteColor = ContextCompat.getColor(activity, R.color.white_with_alpha);
            activity.heartButton.setImageResource(R.drawable.ic_heart);
            activity.heartButton.setColorFilter(notFavoriteColor, PorterDuff.Mode.SRC_IN);
        }
    }
}
