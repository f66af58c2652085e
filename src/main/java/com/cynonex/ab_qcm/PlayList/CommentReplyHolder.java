/*
 * Three final references fixed at construction. The same holder is handed to all three reply
 * listeners, so they all act on one screen and one pair of views.
 */
package com.cynonex.ab_qcm.PlayList;

import android.widget.ListView;
import android.widget.TextView;

/**
 * What the reply listeners (CommentNotifier, CommentRefreshSuccessListener,
 * PlaylistCountSuccessListener) read after a reply is posted: the Quiz_List screen, the status
 * label and the comment list to reload.
 */
public class CommentReplyHolder {
    public final Quiz_List quizList;
    public final TextView statusView;
    public final ListView commentKey;

    public CommentReplyHolder(Quiz_List quizList, TextView statusView, ListView commentKey) {
        this.quizList = quizList;
        this.statusView = statusView;
        this.commentKey = commentKey;
    }
}
