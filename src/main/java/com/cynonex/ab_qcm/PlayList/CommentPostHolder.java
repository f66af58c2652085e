/*
 * Bundles, in final fields, everything the comment-posted success path reads, so one listener
 * object can finish the work: who is notified, which comment it was, and which views are
 * refreshed. The Strings are fixed at construction. The two views are references, so updates reach
 * the live widgets.
 */
package com.cynonex.ab_qcm.PlayList;

import android.widget.ListView;
import android.widget.TextView;

/**
 * What CommentNotifySuccessListener reads after a comment is posted: the Quiz_List screen, the
 * addressee (userId, targetId) and the question owner (ownerKey), the comment id and count, the
 * status label and the comment list to reload.
 */
public class CommentPostHolder {
    public final Quiz_List quizList;
    public final String userId;
    public final String targetId;
    public final String ownerKey;
    public final String commentId;
    public final String commentCount;
    public final TextView statusView;
    public final ListView commentsKey;

    public CommentPostHolder(Quiz_List quizList, String userId, String targetId, String ownerKey, String commentId,
            String commentCount, TextView statusView, ListView commentsKey) {
        this.quizList = quizList;
        this.userId = userId;
        this.targetId = targetId;
        this.ownerKey = ownerKey;
        this.commentId = commentId;
        this.commentCount = commentCount;
        this.statusView = statusView;
        this.commentsKey = commentsKey;
    }
}
