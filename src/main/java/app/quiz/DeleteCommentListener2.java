/*
 * Handles a delete tap on a comment in the adapter. It passes the comment's id, its parent id and
 * the listener's subject and question ids to Question_Activity.loadUserVote. It then removes the
 * comment from the shared list, refreshes the adapter and asks the activity to reload the
 * comments.
 */
package app.quiz;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;
import com.cynonex.ab_qcm.searche.Question_Activity;

public class DeleteCommentListener2 implements CommentaireAdapter.DeleteClickListener {
    public final CommentsSnapshotListener outer;

    public DeleteCommentListener2(CommentsSnapshotListener outer) {
        this.outer = outer;
    }

    @Override
    public void delete(Commentaire comment) {
        Question_Activity.loadUserVote(outer.activity, comment.getCommenteID(), comment.getCommentaireParentId(), this.outer.subjectId, this.outer.questionId, comment.getCommentaireParentId());
        // List.remove(Object) matches by equals, so only the first comment equal to this one is
        // removed.
        this.outer.comments.remove(comment);
        this.outer.activity.commentAdapter.notifyDataSetChanged();
        outer.activity.chargerEtAfficherCommentairesExistant0052();
    }
}
