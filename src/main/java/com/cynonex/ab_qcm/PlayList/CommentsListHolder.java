/*
 * Four final values set once by the constructor. The listeners use the two keys to address the
 * comment collection and the ListView to show what they load, all on one Quiz_List.
 */
package com.cynonex.ab_qcm.PlayList;

import android.widget.ListView;

/**
 * What CommentsLoadSuccessListener and its CommentDeleteListener read: the Quiz_List screen, the
 * list that shows the comments, and the two keys (module, question id) of the comment collection.
 */
public class CommentsListHolder {
    public final Quiz_List quizList;
    public final ListView recyclerView;
    public final String listKey;
    public final String groupKey;

    public CommentsListHolder(Quiz_List quizList, ListView recyclerView, String listKey, String groupKey) {
        this.quizList = quizList;
        this.recyclerView = recyclerView;
        this.listKey = listKey;
        this.groupKey = groupKey;
    }
}
