/*
 * After the id update on a new community post succeeds, reloads comments for the holder's topicKey
 * and chapterKey, then closes the community dialog, both through quizList.
 */
package com.cynonex.ab_qcm.PlayList;

import com.google.android.gms.tasks.OnSuccessListener;

public class ReloadCommentsSuccessListener implements OnSuccessListener<Void> {

        public final CommunityPostSaveListener holder;
        public ReloadCommentsSuccessListener(CommunityPostSaveListener holder) {
            this.holder = holder;
        }
        @Override
        public void onSuccess(Void unused) {
            holder.holder.quizList.chargerEtAfficherCommentairesExistant0053(
                    holder.holder.topicKey, holder.holder.chapterKey
            );
            holder.holder.quizList.communityDialog.dismiss();

        }
    }
