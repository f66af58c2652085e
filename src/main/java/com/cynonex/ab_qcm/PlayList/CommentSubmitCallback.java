/*
 * Three final references fixed at construction. Both listeners reach the same Quiz_List, label and
 * list through it.
 */
package com.cynonex.ab_qcm.PlayList;

import android.widget.ListView;
import android.widget.TextView;

/**
 * What CommentPostedListener and PlaylistCommentCountListener read after a comment is submitted:
 * the Quiz_List screen, the status label and the comment list to reload.
 */
public class CommentSubmitCallback {
    public final Quiz_List quizList;
    public final TextView statusText;
    public final ListView playlistId;

    public CommentSubmitCallback(Quiz_List quizList, TextView statusText, ListView playlistId) {
        this.quizList = quizList;
        this.statusText = statusText;
        this.playlistId = playlistId;
    }
}
