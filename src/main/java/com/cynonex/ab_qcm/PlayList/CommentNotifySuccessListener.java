package com.cynonex.ab_qcm.PlayList;

import com.cynonex.ab_qcm.AppConfig;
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
            if (this.holder.listener.userId != null && !this.holder.listener.userId.equals(this.holder.listener.quizList.token) && !this.holder.listener.targetId.equals(this.holder.ownerKey)) {
                FcmNotificationSender notificationSender = new FcmNotificationSender(this.holder.listener.userId,
                        StringDecoder.decode(-7503114727506136005L) + this.holder.commentId,
                        KeyPrefixer.prependKey(new StringBuilder(), AppConfig.AppConfigValues.prefix, -7503114783340710853L),
                        this.holder.listener.quizList.getApplicationContext(),
                        this.holder.listener.quizList
                );
                notificationSender.putData(StringDecoder.decode(-7503114916484697029L), this.holder.commentId);
                notificationSender.putData(StringDecoder.decode(-7503114937959533509L), this.holder.commentCount);

                this.holder.listener.quizList.suppNotification(this.holder.listener.targetId);
                int newCommentCount = Integer.parseInt(this.holder.commentCount) + 1;
                this.holder.listener.quizList.addNotification(this.holder.listener.targetId,
                        StringDecoder.decode(-7503114959434369989L) + this.holder.commentId + StringDecoder.decode(-7503115023858879429L) + newCommentCount + StringDecoder.decode(-7503115053923650501L),
                        KeyPrefixer.prependKey(new StringBuilder(), AppConfig.AppConfigValues.prefix, -7503115062513585093L),
                        this.holder.commentId, this.holder.commentCount);

                notificationSender.send();
            }

            this.holder.listener.statusView.setText(StringDecoder.decode(-7503115195657571269L));
            this.holder.listener.quizList.getCommentsAndSort(this.holder.listener.commentsKey);
        }
    }
