package app.quiz2;

/**
 * Callback for a reply tap. It carries the comment id and its author's name, messaging token and
 * user id.
 */
public interface ReplyClickListener {

    void onReplyClick(String commentId, String authorName, String authorToken, String authorId);

}
