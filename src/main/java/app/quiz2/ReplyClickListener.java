package app.quiz2;

/**
 * Callback for a reply tap. It carries the comment id, the author's id and name, and nextUrl.
 */
public interface ReplyClickListener {

    void onReplyClick(String commentId, String userId, String userName, String nextUrl);

}
