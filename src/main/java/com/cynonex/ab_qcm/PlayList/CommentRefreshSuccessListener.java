/*
 * After a reply write succeeds, sets the status text. It then calls
 * chargerEtAfficherCommentairesExistant00 and getCommentsAndSort with the same commentKey, in that
 * order.
 */
package com.cynonex.ab_qcm.PlayList;

import com.google.android.gms.tasks.OnSuccessListener;

import decoding.StringDecoder;

public class CommentRefreshSuccessListener implements OnSuccessListener<Void> {
        public final CommentReplyHolder holder;

        public CommentRefreshSuccessListener(CommentReplyHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSuccess(Void unused) {
            this.holder.statusView.setText(StringDecoder.decode(-7503119262991600581L));
            holder.quizList.chargerEtAfficherCommentairesExistant00(this.holder.commentKey);
            holder.quizList.getCommentsAndSort(holder.commentKey);

        }
    }
