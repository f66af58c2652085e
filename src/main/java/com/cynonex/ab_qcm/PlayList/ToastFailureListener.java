/*
 * Failure callback for community post writes: shows the exception message in a short toast over
 * holder.quizList and leaves the community dialog open.
 */
package com.cynonex.ab_qcm.PlayList;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public class ToastFailureListener implements OnFailureListener {
        public final CommunityPostHolder holder;

        public ToastFailureListener(CommunityPostHolder holder){
            this.holder=holder;
        }

        @Override
        public void onFailure(Exception e) {
            Toast.makeText(holder.quizList,e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
