package app.quiz2;

/**
 * Callback for a like tap on a comment, given the comment id and the row position.
 */
public interface LikeClickListener {

    void onLikeClick(String commentId, int position);

}
