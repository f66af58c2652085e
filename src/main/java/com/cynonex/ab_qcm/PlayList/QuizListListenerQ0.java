/*
 * Holds only the screen, and the final field is set once, so CommentNotifier always acts on the
 * same Quiz_List.
 */
package com.cynonex.ab_qcm.PlayList;

/**
 * The Quiz_List comment sender CommentNotifier works for: it reads the screen's token and calls
 * its notification methods.
 */
public class QuizListListenerQ0 {
    public final Quiz_List quizList;

    public QuizListListenerQ0(Quiz_List quizList) {
        this.quizList = quizList;
    }
}
