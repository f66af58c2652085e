package app.quiz2;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.Notifications.FcmNotificationSender;
import com.cynonex.ab_qcm.PlayList.Quiz_List;
import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import decoding.StringDecoder;

/**
 * For each comment in a query result, sends a push notification and records an in-app notification
 * for commenters who pass the exclusion checks. The five constructors differ only in owner screen
 * type and set kind to match. The five branches run the same steps except for the owner cast and,
 * in the last branch, the field and helpers used.
 */
public final class NotifyCommentersListener implements OnSuccessListener {
    /**
     * Held as Object and cast back by kind in onSuccess. kind is set only by the constructor
     * matching the target's type, so the cast always agrees with it.
     */
    public final Object target;
    public final int kind;

    public final String senderToken;
    public final String senderId;
    public final String recipientToken;
    public final String postTitle;
    /**
     * Decimal string parsed later with Integer.parseInt. A null, empty or non-numeric value throws
     * NumberFormatException partway through the loop, after earlier comments were already
     * notified.
     */
    public final String commentCount;

    public NotifyCommentersListener(Cardio_034.SendCommentClickListener target, String senderToken, String senderId, String recipientToken, String postTitle, String commentCount) {
        this.kind = 0;
        this.target = target;
        this.senderToken = senderToken;
        this.senderId = senderId;
        this.recipientToken = recipientToken;
        this.postTitle = postTitle;
        this.commentCount = commentCount;
    }

    public NotifyCommentersListener(Cardio_036.CommentClickListener target, String senderToken, String senderId, String recipientToken, String postTitle, String commentCount) {
        this.kind = 1;
        this.target = target;
        this.senderToken = senderToken;
        this.senderId = senderId;
        this.recipientToken = recipientToken;
        this.postTitle = postTitle;
        this.commentCount = commentCount;
    }

    public NotifyCommentersListener(Quiz_List.CommentClickListener target, String senderToken, String senderId, String recipientToken, String postTitle, String commentCount) {
        this.kind = 2;
        this.target = target;
        this.senderToken = senderToken;
        this.senderId = senderId;
        this.recipientToken = recipientToken;
        this.postTitle = postTitle;
        this.commentCount = commentCount;
    }

    public NotifyCommentersListener(Quiz_PlayList.CommentClickListener target, String senderToken, String senderId, String recipientToken, String postTitle, String commentCount) {
        this.kind = 3;
        this.target = target;
        this.senderToken = senderToken;
        this.senderId = senderId;
        this.recipientToken = recipientToken;
        this.postTitle = postTitle;
        this.commentCount = commentCount;
    }

    public NotifyCommentersListener(Question_Activity.CommentClickListener target, String senderToken, String senderId, String recipientToken, String postTitle, String commentCount) {
        this.kind = 4;
        this.target = target;
        this.senderToken = senderToken;
        this.senderId = senderId;
        this.recipientToken = recipientToken;
        this.postTitle = postTitle;
        this.commentCount = commentCount;
    }

    @Override
    public final void onSuccess(Object result) {
        // Any kind other than 0 to 3 takes the last branch.
        switch (kind) {
            case 0:
                Cardio_034.SendCommentClickListener target = (Cardio_034.SendCommentClickListener) this.target;
                String senderToken = this.senderToken;
                String senderId = this.senderId;
                String recipientToken = this.recipientToken;
                String postTitle = this.postTitle;
                String commentCount = this.commentCount;
                QuerySnapshot result_0 = (QuerySnapshot) result;

                // A null target throws here, before any comment is read.
                Objects.requireNonNull(target);

                // Each commenter token is notified at most once
                HashSet<String> recipients_0 = new HashSet<>();
                // Each result document is mapped to a Commentaire. A comment with a null token is
                // skipped; one with a null user id throws NullPointerException in the checks below.
                ArrayList<Commentaire> list = (ArrayList) result_0.toObjects(Commentaire.class);

                for (Commentaire comment_0 : list) {
                    String token = comment_0.getUserToken();
                    String userId = comment_0.getUserID();

                    // The first test does not depend on the comment, so when senderToken equals
                    // senderId no comment is notified at all. A comment is also skipped when its
                    // token was already handled, equals recipientToken or equals the owner's
                    // token, or when senderId wrote it.
                    if (!senderToken.equals(senderId) &&
                            !recipients_0.contains(token) &&
                            token != null && !token.equals(recipientToken) &&
                            !token.equals(target.cardio.token) &&
                            !userId.equals(senderId)) {

                        // The token is recorded before any sending, so a later comment from the
                        // same token is skipped.
                        recipients_0.add(token);
                        // The title is a prefix plus postTitle, and the body is the current
                        // profile name plus a suffix. A null name or title concatenates as the
                        // text "null".
                        FcmNotificationSender sender = new FcmNotificationSender(
                                recipientToken,
                                StringDecoder.decode(-7503001447743704005L) + postTitle,
                                FirestoreRepository.userProfile.name + StringDecoder.decode(-7503001507873246149L),
                                target.cardio.getApplicationContext(),
                                target.cardio);
                        // Payload carries postTitle and the unincremented commentCount string.
                        sender.putData(StringDecoder.decode(-7503001649607166917L), postTitle);
                        sender.putData(StringDecoder.decode(-7503001671082003397L), commentCount);

                        // Always runs before addNotification for the same user id.
                        target.cardio.suppNotification(comment_0.getUserID());

                        // The message shows one more than commentCount, e.g. "4" gives 5.
                        // "2147483647" overflows to -2147483648.
                        int count_2 = Integer.parseInt(commentCount) + 1;
                        target.cardio.addNotification(
                                comment_0.getUserID(),
                                StringDecoder.decode(-7503001692556839877L) + postTitle +
                                        StringDecoder.decode(-7503001756981349317L) + count_2 +
                                        StringDecoder.decode(-7503001787046120389L),
                                comment_0.getUtilisateur() + StringDecoder.decode(-7503001795636054981L),
                                postTitle,
                                commentCount);
                        // The push is sent only after the in-app notification has been recorded.
                        sender.send();
                    }
                }
                recipients_0.clear();
                break;

            case 1:
                // Same checks and steps as the first branch, with a Cardio_036 owner and its
                // token.
                Cardio_036.CommentClickListener target_1 = (Cardio_036.CommentClickListener) this.target;
                String senderToken2 = this.senderToken;
                String senderId2 = this.senderId;
                String recipientToken2 = this.recipientToken;
                String postTitle2 = this.postTitle;
                String commentCount2 = this.commentCount;
                QuerySnapshot result_1 = (QuerySnapshot) result;

                Objects.requireNonNull(target_1);

                HashSet<String> recipients_1 = new HashSet<>();
                ArrayList<Commentaire> list2 = (ArrayList) result_1.toObjects(Commentaire.class);

                for (Commentaire comment_1 : list2) {
                    String token = comment_1.getUserToken();
                    String userId = comment_1.getUserID();

                    if (!senderToken2.equals(senderId2) &&
                            !recipients_1.contains(token) &&
                            token != null && !token.equals(recipientToken2) &&
                            !token.equals(((Cardio_036) target_1.owner).token) &&
                            !userId.equals(senderId2)) {

                        recipients_1.add(token);
                        FcmNotificationSender sender2 = new FcmNotificationSender(
                                recipientToken2,
                                StringDecoder.decode(-7503025512445463493L) + postTitle2,
                                FirestoreRepository.userProfile.name + StringDecoder.decode(-7503025572575005637L),
                                target_1.owner.getApplicationContext(),
                                target_1.owner);
                        sender2.putData(StringDecoder.decode(-7503025714308926405L), postTitle2);
                        sender2.putData(StringDecoder.decode(-7503025735783762885L), commentCount2);

                        target_1.owner.suppNotification(comment_1.getUserID());

                        int count_3 = Integer.parseInt(commentCount2) + 1;
                        target_1.owner.addNotification(
                                comment_1.getUserID(),
                                StringDecoder.decode(-7503025757258599365L) + postTitle2 +
                                        StringDecoder.decode(-7503025821683108805L) + count_3 +
                                        StringDecoder.decode(-7503025851747879877L),
                                comment_1.getUtilisateur() + StringDecoder.decode(-7503025860337814469L),
                                postTitle2,
                                commentCount2);
                        sender2.send();
                    }
                }
                recipients_1.clear();
                break;

            case 2:
                // Same checks and steps as the first branch, with a Quiz_List owner and its token.
                Quiz_List.CommentClickListener target_2 = (Quiz_List.CommentClickListener) this.target;
                String senderToken3 = this.senderToken;
                String senderId3 = this.senderId;
                String recipientToken3 = this.recipientToken;
                String postTitle3 = this.postTitle;
                String commentCount3 = this.commentCount;
                QuerySnapshot result_2 = (QuerySnapshot) result;

                Objects.requireNonNull(target_2);

                HashSet<String> recipients_2 = new HashSet<>();
                ArrayList<Commentaire> list3 = (ArrayList) result_2.toObjects(Commentaire.class);

                for (Commentaire comment_2 : list3) {
                    String token = comment_2.getUserToken();
                    String userId = comment_2.getUserID();

                    if (!senderToken3.equals(senderId3) &&
                            !recipients_2.contains(token) &&
                            token != null && !token.equals(recipientToken3) &&
                            !token.equals(((Quiz_List) target_2.owner).token) &&
                            !userId.equals(senderId3)) {

                        recipients_2.add(token);
                        FcmNotificationSender sender3 = new FcmNotificationSender(
                                recipientToken3,
                                StringDecoder.decode(-7503115633744235461L) + postTitle3,
                                FirestoreRepository.userProfile.name + StringDecoder.decode(-7503115693873777605L),
                                target_2.owner.getApplicationContext(),
                                target_2.owner);
                        sender3.putData(StringDecoder.decode(-7503115835607698373L), postTitle3);
                        sender3.putData(StringDecoder.decode(-7503115857082534853L), commentCount3);

                        target_2.owner.suppNotification(comment_2.getUserID());

                        int count_4 = Integer.parseInt(commentCount3) + 1;
                        target_2.owner.addNotification(
                                comment_2.getUserID(),
                                StringDecoder.decode(-7503115878557371333L) + postTitle3 +
                                        StringDecoder.decode(-7503115942981880773L) + count_4 +
                                        StringDecoder.decode(-7503115973046651845L),
                                comment_2.getUtilisateur() + StringDecoder.decode(-7503115981636586437L),
                                postTitle3,
                                commentCount3);
                        sender3.send();
                    }
                }
                recipients_2.clear();
                break;

            case 3:
                // Same checks and steps as the first branch, with a Quiz_PlayList owner and its
                // token.
                Quiz_PlayList.CommentClickListener target_3 = (Quiz_PlayList.CommentClickListener) this.target;
                String senderToken4 = this.senderToken;
                String senderId4 = this.senderId;
                String recipientToken4 = this.recipientToken;
                String postTitle4 = this.postTitle;
                String commentCount4 = this.commentCount;
                QuerySnapshot result_3 = (QuerySnapshot) result;

                Objects.requireNonNull(target_3);

                HashSet<String> recipients_3 = new HashSet<>();
                ArrayList<Commentaire> list4 = (ArrayList) result_3.toObjects(Commentaire.class);

                for (Commentaire comment_3 : list4) {
                    String token = comment_3.getUserToken();
                    String userId = comment_3.getUserID();

                    if (!senderToken4.equals(senderId4) &&
                            !recipients_3.contains(token) &&
                            token != null && !token.equals(recipientToken4) &&
                            !token.equals(((Quiz_PlayList) target_3.owner).token) &&
                            !userId.equals(senderId4)) {

                        recipients_3.add(token);
                        FcmNotificationSender sender4 = new FcmNotificationSender(
                                recipientToken4,
                                StringDecoder.decode(-7503141188799646661L) + postTitle4,
                                FirestoreRepository.userProfile.name + StringDecoder.decode(-7503141248929188805L),
                                target_3.owner.getApplicationContext(),
                                target_3.owner);
                        sender4.putData(StringDecoder.decode(-7503141390663109573L), postTitle4);
                        sender4.putData(StringDecoder.decode(-7503141412137946053L), commentCount4);

                        target_3.owner.suppNotification(comment_3.getUserID());

                        int count_5 = Integer.parseInt(commentCount4) + 1;
                        target_3.owner.addNotification(
                                comment_3.getUserID(),
                                StringDecoder.decode(-7503141433612782533L) + postTitle4 +
                                        StringDecoder.decode(-7503141498037291973L) + count_5 +
                                        StringDecoder.decode(-7503141528102063045L),
                                comment_3.getUtilisateur() + StringDecoder.decode(-7503141536691997637L),
                                postTitle4,
                                commentCount4);
                        sender4.send();
                    }
                }
                recipients_3.clear();
                break;

            case 4:
            default:
                // Here the comment token is compared with the owner's userName rather than a token
                // field. The static Question_Activity helpers, given the owner explicitly, take
                // the place of the owner's own methods.
                Question_Activity.CommentClickListener target_4 = (Question_Activity.CommentClickListener) this.target;
                String senderToken5 = this.senderToken;
                String senderId5 = this.senderId;
                String recipientToken5 = this.recipientToken;
                String postTitle5 = this.postTitle;
                String commentCount5 = this.commentCount;
                QuerySnapshot result_4 = (QuerySnapshot) result;

                Objects.requireNonNull(target_4);

                HashSet<String> recipients_4 = new HashSet<>();
                ArrayList<Commentaire> list5 = (ArrayList) result_4.toObjects(Commentaire.class);

                for (Commentaire comment_4 : list5) {
                    String token = comment_4.getUserToken();
                    String userId = comment_4.getUserID();

                    if (!senderToken5.equals(senderId5) &&
                            !recipients_4.contains(token) &&
                            token != null && !token.equals(recipientToken5) &&
                            !token.equals(((Question_Activity) target_4.owner).token) &&
                            !userId.equals(senderId5)) {

                        recipients_4.add(token);
                        FcmNotificationSender sender5 = new FcmNotificationSender(
                                recipientToken5,
                                StringDecoder.decode(-7503185920884034501L) + postTitle5,
                                FirestoreRepository.userProfile.name + StringDecoder.decode(-7503185981013576645L),
                                target_4.owner.getApplicationContext(),
                                target_4.owner);
                        sender5.putData(StringDecoder.decode(-7503186122747497413L), postTitle5);
                        sender5.putData(StringDecoder.decode(-7503186144222333893L), commentCount5);

                        // Runs before sendNotification for the same user id, matching the order in
                        // the other branches.
                        Question_Activity.recordQuestionView(target_4.owner, comment_4.getUserID());
                        int count_6 = Integer.parseInt(commentCount5) + 1;

                        Question_Activity.sendNotification(
                                target_4.owner,
                                comment_4.getUserID(),
                                StringDecoder.decode(-7503186165697170373L) + postTitle5 +
                                        StringDecoder.decode(-7503186230121679813L) + count_6 +
                                        StringDecoder.decode(-7503186260186450885L),
                                comment_4.getUtilisateur() + StringDecoder.decode(-7503186268776385477L),
                                postTitle5,
                                commentCount5);
                        sender5.send();
                    }
                }
                recipients_4.clear();
        }
    }
}
