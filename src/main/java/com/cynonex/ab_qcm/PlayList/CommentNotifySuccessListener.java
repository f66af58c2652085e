/*
 * Runs after a comment write succeeds. A notification goes out only when userId is set, differs
 * from quizList.token, and targetId differs from ownerKey. In that case it builds an
 * FcmNotificationSender with the comment id and the poster's prefixed name, and attaches the
 * comment id and count. It then replaces the stored notification for the target with one carrying
 * the count plus one, and sends. In every case it afterwards sets the status text and reloads
 * comments for commentsKey.
 */
package com.cynonex.ab_qcm.PlayList;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.Notifications.FcmNotificationSender;
import com.google.android.gms.tasks.OnSuccessListener;

import app.quiz2.KeyPrefixer;

import decoding.StringDecoder;

public class CommentNotifySuccessListener implements OnSuccessListener<Void> {
        public final CommentPostHolder holder;

        public CommentNotifySuccessListener(CommentPostHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSuccess(Void unused) {
            // userId is checked for null first, so equals is never called on a null userId;
            // targetId must still be non-null.
            if (this.holder.userId != null && !this.holder.userId.equals(this.holder.quizList.token) && !this.holder.targetId.equals(this.holder.ownerKey)) {
                FcmNotificationSender notificationSender = new FcmNotificationSender(this.holder.userId,
                        StringDecoder.decode(-7503114727506136005L) + this.holder.commentId,
                        KeyPrefixer.prependKey(new StringBuilder(), FirestoreRepository.userProfile.name, -7503114783340710853L),
                        this.holder.quizList.getApplicationContext(),
                        this.holder.quizList
                );
                notificationSender.putData(StringDecoder.decode(-7503114916484697029L), this.holder.commentId);
                notificationSender.putData(StringDecoder.decode(-7503114937959533509L), this.holder.commentCount);

                // suppNotification runs before addNotification for the same targetId.
                this.holder.quizList.suppNotification(this.holder.targetId);
                // parseInt throws NumberFormatException if commentCount is not a decimal integer.
                // For "4" the new entry's text carries 5, while the raw count 4 is still passed as
                // the last argument.
                int newCommentCount = Integer.parseInt(this.holder.commentCount) + 1;
                this.holder.quizList.addNotification(this.holder.targetId,
                        StringDecoder.decode(-7503114959434369989L) + this.holder.commentId + StringDecoder.decode(-7503115023858879429L) + newCommentCount + StringDecoder.decode(-7503115053923650501L),
                        KeyPrefixer.prependKey(new StringBuilder(), FirestoreRepository.userProfile.name, -7503115062513585093L),
                        this.holder.commentId, this.holder.commentCount);

                notificationSender.send();
            }

            this.holder.statusView.setText(StringDecoder.decode(-7503115195657571269L));
            this.holder.quizList.getCommentsAndSort(this.holder.commentsKey);
        }
    }
