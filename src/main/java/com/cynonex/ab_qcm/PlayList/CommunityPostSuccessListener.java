/*
 * After a community post write succeeds, shows a toast and sends a topic notification, then closes
 * the community dialog. The notification body is built by KeyPrefixer from a prefix and the
 * current user's profile name.
 */
package com.cynonex.ab_qcm.PlayList;

import android.widget.Toast;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.Notifications.TopicNotificationSender;
import com.google.android.gms.tasks.OnSuccessListener;

import app.quiz2.KeyPrefixer;

import decoding.StringDecoder;

public class CommunityPostSuccessListener implements OnSuccessListener<Void> {
        public final CommunityPostHolder holder;
        public CommunityPostSuccessListener(CommunityPostHolder holder) {
            this.holder=holder;
        }
        @Override
        public void onSuccess(Void unused) {
            Toast.makeText(holder.quizList, StringDecoder.decode(-7503117480580172741L), Toast.LENGTH_SHORT).show();


            TopicNotificationSender notificationSender = new TopicNotificationSender(
                    StringDecoder.decode(-7503117514939911109L),
                    StringDecoder.decode(-7503118172069907397L),
                    StringDecoder.decode(-7503118249379318725L),
                    KeyPrefixer.prependKey(new StringBuilder().append(StringDecoder.decode(-7503118339573631941L)), FirestoreRepository.userProfile.name, -7503118365343435717L),
                    holder.quizList.getApplicationContext(),
                    holder.quizList
            );
            // Both pairs go into the message's data object; they must be added before send, which
            // reads that object only once.
            notificationSender.addData(StringDecoder.decode(-7503118846379772869L), StringDecoder.decode(-7503118867854609349L));
            notificationSender.addData(StringDecoder.decode(-7503118889329445829L), StringDecoder.decode(-7503118910804282309L));
            notificationSender.send();
            // The dialog closes right after the request is queued, without waiting for the network
            // reply.
            holder.quizList.communityDialog.dismiss();
        }
    }
