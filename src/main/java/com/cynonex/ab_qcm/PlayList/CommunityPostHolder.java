/*
 * All three fields are final and set only in the constructor, so every community-post listener
 * sharing a holder sees the same screen and keys.
 */
package com.cynonex.ab_qcm.PlayList;

/**
 * What the community-post listeners read: the Quiz_List screen (its community dialog) and the two
 * keys (module, question id) whose comment count is reloaded after the post.
 */
public class CommunityPostHolder {
    public final Quiz_List quizList;
    public final String topicKey;
    public final String chapterKey;

    public CommunityPostHolder(Quiz_List quizList, String topicKey, String chapterKey) {
        this.quizList = quizList;
        this.topicKey = topicKey;
        this.chapterKey = chapterKey;
    }
}
