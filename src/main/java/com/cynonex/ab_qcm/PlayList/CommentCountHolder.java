/*
 * A single final reference, set by the constructor and never replaced.
 */
package com.cynonex.ab_qcm.PlayList;

/**
 * What CommentCountTextListener reads when it writes a question's comment count: the Quiz_List
 * screen holding the count label.
 */
public class CommentCountHolder {
    public final Quiz_List quizList;

    public CommentCountHolder(Quiz_List quizList) {
        this.quizList = quizList;
    }
}
