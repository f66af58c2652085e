/*
 * Final fields set once by the constructor. comments is the caller's own list object, so a removal
 * through it changes the list the screen shows.
 */
package com.cynonex.ab_qcm.PlayList;

import com.cynonex.ab_qcm.Commentaire;

import java.util.List;

/**
 * What CommentDeleteAdapterListener reads: the Quiz_List screen, the two keys (module, question id)
 * of the comment collection and the shown comment list a deleted comment is removed from.
 */
public class CommentDeleteHolder {
    public final Quiz_List quizList;
    public final String listKey;
    public final String groupKey;
    public final List<Commentaire> comments;

    public CommentDeleteHolder(Quiz_List quizList, String listKey, String groupKey, List<Commentaire> comments) {
        this.quizList = quizList;
        this.listKey = listKey;
        this.groupKey = groupKey;
        this.comments = comments;
    }
}
