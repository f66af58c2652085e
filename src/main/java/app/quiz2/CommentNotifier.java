/*
 * Sends a push notification through FcmNotificationSender to each distinct author of the comments
 * in a Firestore query result, once that query succeeds. Each of the ten constructors stores one
 * kind of target object with the new comment, its commentAddedId and heure, and fixes variant to a
 * number from 0 to 9 that names that kind. onSuccess switches on variant, casts target back and
 * runs one shared loop over the query's Commentaire list: skip repeated, missing and local tokens,
 * then build a sender, record the notification through the screen object and send. The cases
 * differ only in where the local token and context come from (an activity or a quizList field) and
 * in which methods record the notification. An instance must be used as the success listener of a
 * task whose result is a QuerySnapshot.
 */
package app.quiz2;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.Notifications.FcmNotificationSender;
import com.cynonex.ab_qcm.PlayList.CommentReplyHolder;
import com.cynonex.ab_qcm.PlayList.QuizListListenerQ0;
import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

import decoding.StringDecoder;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class CommentNotifier implements OnSuccessListener {
        /**
         * variant records which constructor ran, and so which type target holds; onSuccess casts
         * target according to it, so the two must always agree. Both are final and set only in
         * constructors, each of which sets a matching pair.
         */
        public final int variant;public final Object target;

        /**
         * commentAddedId goes into the notification text and is also sent as a data entry; heure
         * is sent as data unchanged and must also parse as an int, since onSuccess adds one to it
         * for the recorded notification text.
         */
        public final String commentAddedId,heure;
        /**
         * The comment that was just added; only its getUtilisateur() value is read, to build the
         * notification texts, while recipients come from the query result rather than from this
         * object.
         */
        public final Commentaire comment;

        /**
         * Variant 0. Every constructor copies the same three values and differs only in the type
         * of instance and the variant it sets; a new target type needs a new constructor with an
         * unused variant number and a matching case in onSuccess.
         */
        public CommentNotifier(Cardio_034.CommentAddedListener instance, String commentAddedId, Commentaire comment, String heure) {
            this.variant = 0;
            this.target = instance;
            this.commentAddedId = commentAddedId;
            this.comment = comment;
            this.heure = heure;
        }

        /**
         * Variant 1: case 1 casts target back to Cardio_034.CommentButtonAddedListener and reads
         * its activity field.
         */
        public CommentNotifier(Cardio_034.CommentButtonAddedListener instance, String commentAddedId, Commentaire comment, String heure) {
            this.variant = 1;
            this.target = instance;
            this.commentAddedId = commentAddedId;
            this.comment = comment;
            this.heure = heure;
        }

        /**
         * Variant 2: case 2 casts target back to Cardio_036.CommentAddedListener and reads its
         * activity field.
         */
        public CommentNotifier(Cardio_036.CommentAddedListener instance, String commentAddedId, Commentaire comment, String heure) {
            this.variant = 2;
            this.target = instance;
            this.commentAddedId = commentAddedId;
            this.comment = comment;
            this.heure = heure;
        }

        /**
         * Variant 3: case 3 casts target back to Cardio_036.CommentButtonAddedListener and reads
         * its activity field.
         */
        public CommentNotifier(Cardio_036.CommentButtonAddedListener instance, String commentAddedId, Commentaire comment, String heure) {
            this.variant = 3;
            this.target = instance;
            this.commentAddedId = commentAddedId;
            this.comment = comment;
            this.heure = heure;
        }

        /**
         * Variant 4: case 4 reads the holder's quizList field, not an activity field, for the
         * local token, the context and the notification calls.
         */
        public CommentNotifier(CommentReplyHolder instance, String commentAddedId, Commentaire comment, String heure) {
            this.variant = 4;
            this.target = instance;
            this.commentAddedId = commentAddedId;
            this.comment = comment;
            this.heure = heure;
        }

        /**
         * Variant 5: case 5 also reads a quizList field, like case 4.
         */
        public CommentNotifier(QuizListListenerQ0 instance, String commentAddedId, Commentaire comment, String heure) {
            this.variant = 5;
            this.target = instance;
            this.commentAddedId = commentAddedId;
            this.comment = comment;
            this.heure = heure;
        }

        /**
         * Variant 6: case 6 casts target back to Quiz_PlayList.CommentAddedListener and reads its
         * activity field.
         */
        public CommentNotifier(Quiz_PlayList.CommentAddedListener instance, String commentAddedId, Commentaire comment, String heure) {
            this.variant = 6;
            this.target = instance;
            this.commentAddedId = commentAddedId;
            this.comment = comment;
            this.heure = heure;
        }

        /**
         * Variant 7: case 7 casts target back to Quiz_PlayList.CommentButtonAddedListener and
         * reads its activity field.
         */
        public CommentNotifier(Quiz_PlayList.CommentButtonAddedListener instance, String commentAddedId, Commentaire comment, String heure) {
            this.variant = 7;
            this.target = instance;
            this.commentAddedId = commentAddedId;
            this.comment = comment;
            this.heure = heure;
        }

        /**
         * Variant 8: case 8 records the notification through static Question_Activity methods
         * rather than methods called on the activity.
         */
        public CommentNotifier(Question_Activity.CommentButtonAddedListener instance, String commentAddedId, Commentaire comment, String heure) {
            this.variant = 8;
            this.target = instance;
            this.commentAddedId = commentAddedId;
            this.comment = comment;
            this.heure = heure;
        }

        /**
         * Variant 9: case 9 records the notification the same way as case 8.
         */
        public CommentNotifier(Question_Activity.CommentAddedListener instance, String commentAddedId, Commentaire comment, String heure) {
            this.variant = 9;
            this.target = instance;
            this.commentAddedId = commentAddedId;
            this.comment = comment;
            this.heure = heure;
        }


    /**
     * res$ must be a QuerySnapshot, or the cast in whichever case runs throws ClassCastException.
     * Each case ends with return, so exactly one runs; there is no default, and the constructors
     * only ever set variants 0 to 9. A snapshot with no documents sends nothing.
     */
    @Override
    public final void onSuccess(Object res$) {
        // Notifie une seule fois chaque autre auteur de commentaire
        switch(this.variant) {
            
            // Steps for a Cardio_034.CommentAddedListener target; cases 1 to 7 repeat them against their own
            // target types.
            case 0: {
            // The cast always matches here because only the variant-0 constructor stores this
            // type.
            Cardio_034.CommentAddedListener instance = (Cardio_034.CommentAddedListener)this.target;
            String commentAddedId = this.commentAddedId;
            Commentaire comment = this.comment;
            String heure = this.heure;
            QuerySnapshot results = (QuerySnapshot) res$;
            // Throws NullPointerException before any document is read if the constructor was given
            // a null instance, so nothing is sent for it.
            Objects.requireNonNull(instance);
            // Firestore maps each document of the result onto a Commentaire; an empty result gives
            // an empty list and the loop body never runs.
            List<Commentaire> commentaires = results.toObjects(Commentaire.class);
            // Holds the tokens already handled in this call, so a user who wrote several of the
            // returned comments is notified once.
            final HashSet<String> usersToNotify = new HashSet<>();
            for (Commentaire comm : commentaires) {
                String userToken1 = comm.getUserToken();
                // Skips tokens already in the set, missing tokens, and the token held by the
                // current activity, so the local device is not notified. Example: tokens A, null,
                // A, B and the activity's own token lead to two sends, to A and to B.
                if (!usersToNotify.contains(userToken1) && userToken1 != null && !userToken1.equals(instance.activity.token)) {
                    usersToNotify.add(userToken1);
                    // Built once per recipient: comm supplies the token, the new comment supplies
                    // the getUtilisateur() text, and the activity serves both as the source of the
                    // application context and as the last argument.
                    FcmNotificationSender notificationSender = new FcmNotificationSender(userToken1, StringDecoder.decode(-7503004999681657797L) + commentAddedId, comment.getUtilisateur()+StringDecoder.decode(-7503005059811199941L), instance.activity.getApplicationContext(), instance.activity);
                    // commentAddedId and heure travel as data entries alongside the visible texts.
                    notificationSender.putData(StringDecoder.decode(-7503005201545120709L), commentAddedId);
                    notificationSender.putData(StringDecoder.decode(-7503005223019957189L), heure);
                    // Runs for the recipient's user id before addNotification for the same id.
                    instance.activity.suppNotification(comm.getUserID());
                    // heure must be a decimal int: for heure "3", number is 4, which goes into the
                    // recorded text while the raw "3" is still passed as the last argument. A
                    // non-numeric heure throws NumberFormatException here, after suppNotification
                    // has run for the first recipient and before any send, ending the loop.
                    int number = Integer.parseInt(heure) + 1;
                    instance.activity.addNotification(comm.getUserID(), StringDecoder.decode(-7503005244494793669L) + commentAddedId + StringDecoder.decode(-7503005308919303109L) + number + StringDecoder.decode(-7503005338984074181L), comment.getUtilisateur() + StringDecoder.decode(-7503005347574008773L), commentAddedId, heure);
                    // The push goes out last, after both notification calls on the activity have
                    // returned.
                    notificationSender.send();
                }
            }
            usersToNotify.clear();
        
                return;
            }
            
            // Same steps as case 0, for a Cardio_034.CommentButtonAddedListener target.
            case 1: {
            Cardio_034.CommentButtonAddedListener instance = (Cardio_034.CommentButtonAddedListener)this.target;
            String commentAddedId = this.commentAddedId;
            Commentaire comment = this.comment;
            String heure = this.heure;
            QuerySnapshot results = (QuerySnapshot) res$;
            Objects.requireNonNull(instance);
            // The comment list is read once; the loop below works only on this converted copy of
            // the snapshot.
            List<Commentaire> commentaires = results.toObjects(Commentaire.class);
            final HashSet<String> usersToNotify = new HashSet<>();
            for (Commentaire comm : commentaires) {
                String userToken1 = comm.getUserToken();
                // contains is tested first; a HashSet accepts a null lookup, so a document without
                // a token passes on to the null test instead of throwing.
                if (!usersToNotify.contains(userToken1) && userToken1 != null && !userToken1.equals(instance.activity.token)) {
                    usersToNotify.add(userToken1);
                    FcmNotificationSender notificationSender = new FcmNotificationSender(userToken1, StringDecoder.decode(-7503006275286944709L) + commentAddedId, comment.getUtilisateur()+StringDecoder.decode(-7503006335416486853L), instance.activity.getApplicationContext(), instance.activity);
                    notificationSender.putData(StringDecoder.decode(-7503006477150407621L), commentAddedId);
                    notificationSender.putData(StringDecoder.decode(-7503006498625244101L), heure);
                    instance.activity.suppNotification(comm.getUserID());
                    // Same conversion as case 0: heure "7" gives 8 in the recorded text.
                    int number = Integer.parseInt(heure) + 1;
                    instance.activity.addNotification(comm.getUserID(), StringDecoder.decode(-7503006520100080581L) + commentAddedId + StringDecoder.decode(-7503006584524590021L) + number + StringDecoder.decode(-7503006614589361093L), comment.getUtilisateur() + StringDecoder.decode(-7503006623179295685L), commentAddedId, heure);
                    notificationSender.send();
                }
            }
            usersToNotify.clear();
        
                return;
            }
            
            // Same steps as case 0, for a Cardio_036.CommentAddedListener target.
            case 2: {
            Cardio_036.CommentAddedListener instance = (Cardio_036.CommentAddedListener)this.target;
            String commentAddedId = this.commentAddedId;
            Commentaire comment = this.comment;
            String heure = this.heure;
            QuerySnapshot results = (QuerySnapshot) res$;
            Objects.requireNonNull(instance);
            List<Commentaire> commentaires = results.toObjects(Commentaire.class);
            final HashSet<String> usersToNotify = new HashSet<>();
            for (Commentaire comm : commentaires) {
                String userToken1 = comm.getUserToken();
                // equals is called on userToken1 only after the null test, so a document without a
                // token is skipped rather than throwing NullPointerException.
                if (!usersToNotify.contains(userToken1) && userToken1 != null && !userToken1.equals(instance.activity.token)) {
                    usersToNotify.add(userToken1);
                    FcmNotificationSender notificationSender = new FcmNotificationSender(userToken1, StringDecoder.decode(-7503029377916029893L) + commentAddedId, comment.getUtilisateur()+StringDecoder.decode(-7503029438045572037L), instance.activity.getApplicationContext(), instance.activity);
                    notificationSender.putData(StringDecoder.decode(-7503029579779492805L), commentAddedId);
                    notificationSender.putData(StringDecoder.decode(-7503029601254329285L), heure);
                    instance.activity.suppNotification(comm.getUserID());
                    // heure is parsed again on every pass through the loop, so each recipient gets
                    // the same number; heure "9" gives 10 each time.
                    int number = Integer.parseInt(heure) + 1;
                    instance.activity.addNotification(comm.getUserID(), StringDecoder.decode(-7503029622729165765L) + commentAddedId + StringDecoder.decode(-7503029687153675205L) + number + StringDecoder.decode(-7503029717218446277L), comment.getUtilisateur() + StringDecoder.decode(-7503029725808380869L), commentAddedId, heure);
                    notificationSender.send();
                }
            }
            usersToNotify.clear();
        
                return;
            }
            
            // Same steps as case 0, for a Cardio_036.CommentButtonAddedListener target.
            case 3: {
            Cardio_036.CommentButtonAddedListener instance = (Cardio_036.CommentButtonAddedListener)this.target;
            String commentAddedId = this.commentAddedId;
            Commentaire comment = this.comment;
            String heure = this.heure;
            QuerySnapshot results = (QuerySnapshot) res$;
            Objects.requireNonNull(instance);
            List<Commentaire> commentaires = results.toObjects(Commentaire.class);
            final HashSet<String> usersToNotify = new HashSet<>();
            for (Commentaire comm : commentaires) {
                String userToken1 = comm.getUserToken();
                // If activity.token is null, equals never matches it, so every non-null, not yet
                // seen token is notified.
                if (!usersToNotify.contains(userToken1) && userToken1 != null && !userToken1.equals(instance.activity.token)) {
                    usersToNotify.add(userToken1);
                    FcmNotificationSender notificationSender = new FcmNotificationSender(userToken1, StringDecoder.decode(-7503030653521316805L) + commentAddedId, comment.getUtilisateur()+StringDecoder.decode(-7503030713650858949L), instance.activity.getApplicationContext(), instance.activity);
                    notificationSender.putData(StringDecoder.decode(-7503030855384779717L), commentAddedId);
                    notificationSender.putData(StringDecoder.decode(-7503030876859616197L), heure);
                    instance.activity.suppNotification(comm.getUserID());
                    int number = Integer.parseInt(heure) + 1;
                    instance.activity.addNotification(comm.getUserID(), StringDecoder.decode(-7503030898334452677L) + commentAddedId + StringDecoder.decode(-7503030962758962117L) + number + StringDecoder.decode(-7503030992823733189L), comment.getUtilisateur() + StringDecoder.decode(-7503031001413667781L), commentAddedId, heure);
                    notificationSender.send();
                }
            }
            usersToNotify.clear();
        
                return;
            }
            
            case 4: {
            // A CommentReplyHolder target: unlike cases 0 to 3, the local token, the context and
            // both notification calls all come from its quizList field.
            CommentReplyHolder instance = (CommentReplyHolder)this.target;
            String commentAddedId = this.commentAddedId;
            Commentaire comment = this.comment;
            String heure = this.heure;
            QuerySnapshot results = (QuerySnapshot) res$;
            Objects.requireNonNull(instance);
            List<Commentaire> commentaires = results.toObjects(Commentaire.class);
            final HashSet<String> usersToNotify = new HashSet<>();
            for (Commentaire comm : commentaires) {
                String userToken1 = comm.getUserToken();
                // Here the local token to skip is quizList.token.
                if (!usersToNotify.contains(userToken1) && userToken1 != null && !userToken1.equals(instance.quizList.token)) {
                    usersToNotify.add(userToken1);
                    // quizList supplies both the application context and the last constructor
                    // argument.
                    FcmNotificationSender notificationSender = new FcmNotificationSender(userToken1, StringDecoder.decode(-7503119499214801861L) + commentAddedId, comment.getUtilisateur()+StringDecoder.decode(-7503119559344344005L), instance.quizList.getApplicationContext(), instance.quizList);
                    notificationSender.putData(StringDecoder.decode(-7503119701078264773L), commentAddedId);
                    notificationSender.putData(StringDecoder.decode(-7503119722553101253L), heure);
                    // suppNotification and addNotification are called on quizList, in the same
                    // order as on the activity in case 0.
                    instance.quizList.suppNotification(comm.getUserID());
                    int number = Integer.parseInt(heure) + 1;
                    instance.quizList.addNotification(comm.getUserID(), StringDecoder.decode(-7503119744027937733L) + commentAddedId + StringDecoder.decode(-7503119808452447173L) + number + StringDecoder.decode(-7503119838517218245L), comment.getUtilisateur() + StringDecoder.decode(-7503119847107152837L), commentAddedId, heure);
                    notificationSender.send();
                }
            }
            usersToNotify.clear();
        
                return;
            }
            
            case 5: {
            // Same loop as case 4, reading quizList from a QuizListListenerQ0 target.
            QuizListListenerQ0 instance = (QuizListListenerQ0)this.target;
            String commentAddedId = this.commentAddedId;
            Commentaire comment = this.comment;
            String heure = this.heure;
            QuerySnapshot results = (QuerySnapshot) res$;
            Objects.requireNonNull(instance);
            List<Commentaire> commentaires = results.toObjects(Commentaire.class);
            final HashSet<String> usersToNotify = new HashSet<>();
            for (Commentaire comm : commentaires) {
                String userToken1 = comm.getUserToken();
                // The self-skip again compares against quizList.token.
                if (!usersToNotify.contains(userToken1) && userToken1 != null && !userToken1.equals(instance.quizList.token)) {
                    usersToNotify.add(userToken1);
                    FcmNotificationSender notificationSender = new FcmNotificationSender(userToken1, StringDecoder.decode(-7503120774820088773L) + commentAddedId, comment.getUtilisateur()+StringDecoder.decode(-7503120834949630917L), instance.quizList.getApplicationContext(), instance.quizList);
                    notificationSender.putData(StringDecoder.decode(-7503120976683551685L), commentAddedId);
                    notificationSender.putData(StringDecoder.decode(-7503120998158388165L), heure);
                    instance.quizList.suppNotification(comm.getUserID());
                    int number = Integer.parseInt(heure) + 1;
                    instance.quizList.addNotification(comm.getUserID(), StringDecoder.decode(-7503121019633224645L) + commentAddedId + StringDecoder.decode(-7503121084057734085L) + number + StringDecoder.decode(-7503121114122505157L), comment.getUtilisateur() + StringDecoder.decode(-7503121122712439749L), commentAddedId, heure);
                    notificationSender.send();
                }
            }
            usersToNotify.clear();
        
                return;
            }
            
        /** Fichier Playlist1 */
        
        
        
            case 6: {
            // Same steps as case 0, for a Quiz_PlayList.CommentAddedListener target.
            Quiz_PlayList.CommentAddedListener instance = (Quiz_PlayList.CommentAddedListener)this.target;
            // Values are read from the final fields, so one instance always notifies for the same
            // comment, however many times onSuccess runs.
            String commentAddedId = this.commentAddedId;
            Commentaire comment = this.comment;
            String heure = this.heure;
            QuerySnapshot results = (QuerySnapshot) res$;
            Objects.requireNonNull(instance);
            List<Commentaire> commentaires = results.toObjects(Commentaire.class);
            final HashSet<String> usersToNotify = new HashSet<>();
            for (Commentaire comm : commentaires) {
                String userToken1 = comm.getUserToken();
                if (!usersToNotify.contains(userToken1) && userToken1 != null && !userToken1.equals(instance.activity.token)) {
                    usersToNotify.add(userToken1);
                    FcmNotificationSender notificationSender = new FcmNotificationSender(userToken1, StringDecoder.decode(-7503145054270213061L) + commentAddedId, comment.getUtilisateur()+StringDecoder.decode(-7503145114399755205L), instance.activity.getApplicationContext(), instance.activity);
                    notificationSender.putData(StringDecoder.decode(-7503145256133675973L), commentAddedId);
                    notificationSender.putData(StringDecoder.decode(-7503145277608512453L), heure);
                    // Same ordering as case 0: this call, the int conversion, addNotification,
                    // then send.
                    instance.activity.suppNotification(comm.getUserID());
                    int number = Integer.parseInt(heure) + 1;
                    instance.activity.addNotification(comm.getUserID(), StringDecoder.decode(-7503145299083348933L) + commentAddedId + StringDecoder.decode(-7503145363507858373L) + number + StringDecoder.decode(-7503145393572629445L), comment.getUtilisateur() + StringDecoder.decode(-7503145402162564037L), commentAddedId, heure);
                    notificationSender.send();
                }
            }
            usersToNotify.clear();
        
                return;
            }
            
            case 7: {
            // Same steps as case 0, for a Quiz_PlayList.CommentButtonAddedListener target.
            Quiz_PlayList.CommentButtonAddedListener instance = (Quiz_PlayList.CommentButtonAddedListener)this.target;
            // The cast above always matches, because only the variant-7 constructor stores this
            // type.
            String commentAddedId = this.commentAddedId;
            Commentaire comment = this.comment;
            String heure = this.heure;
            QuerySnapshot results = (QuerySnapshot) res$;
            Objects.requireNonNull(instance);
            List<Commentaire> commentaires = results.toObjects(Commentaire.class);
            final HashSet<String> usersToNotify = new HashSet<>();
            for (Commentaire comm : commentaires) {
                String userToken1 = comm.getUserToken();
                // A token appearing in several documents is sent to once, on its first document.
                if (!usersToNotify.contains(userToken1) && userToken1 != null && !userToken1.equals(instance.activity.token)) {
                    usersToNotify.add(userToken1);
                    FcmNotificationSender notificationSender = new FcmNotificationSender(userToken1, StringDecoder.decode(-7503146329875499973L) + commentAddedId, comment.getUtilisateur()+StringDecoder.decode(-7503146390005042117L), instance.activity.getApplicationContext(), instance.activity);
                    notificationSender.putData(StringDecoder.decode(-7503146531738962885L), commentAddedId);
                    notificationSender.putData(StringDecoder.decode(-7503146553213799365L), heure);
                    instance.activity.suppNotification(comm.getUserID());
                    int number = Integer.parseInt(heure) + 1;
                    instance.activity.addNotification(comm.getUserID(), StringDecoder.decode(-7503146574688635845L) + commentAddedId + StringDecoder.decode(-7503146639113145285L) + number + StringDecoder.decode(-7503146669177916357L), comment.getUtilisateur() + StringDecoder.decode(-7503146677767850949L), commentAddedId, heure);
                    notificationSender.send();
                }
            }
            usersToNotify.clear();
        
                return;
            }
            
            case 8: {
            // Differs from cases 0 to 7 only in how the notification is recorded: static
            // Question_Activity methods receive the activity as their first argument instead of
            // being called on it.
            Question_Activity.CommentButtonAddedListener instance = (Question_Activity.CommentButtonAddedListener)this.target;
            String commentAddedId = this.commentAddedId;
            Commentaire comment = this.comment;
            String heure = this.heure;
            QuerySnapshot results = (QuerySnapshot) res$;
            Objects.requireNonNull(instance);
            List<Commentaire> commentaires = results.toObjects(Commentaire.class);
            final HashSet<String> usersToNotify = new HashSet<>();
            for (Commentaire comm : commentaires) {
                String userToken1 = comm.getUserToken();
                // As in cases 0 to 7, this test compares the token with the activity's own token.
                if (!usersToNotify.contains(userToken1) && userToken1 != null && !userToken1.equals(instance.activity.token)) {
                    usersToNotify.add(userToken1);
                    FcmNotificationSender notificationSender = new FcmNotificationSender(userToken1, StringDecoder.decode(-7503181192125041605L) + commentAddedId, comment.getUtilisateur()+StringDecoder.decode(-7503181252254583749L), instance.activity.getApplicationContext(), instance.activity);
                    notificationSender.putData(StringDecoder.decode(-7503181393988504517L), commentAddedId);
                    notificationSender.putData(StringDecoder.decode(-7503181415463340997L), heure);
                    // recordQuestionView takes the place of suppNotification and runs at the same
                    // point, before the int conversion.
                    Question_Activity.recordQuestionView(instance.activity, comm.getUserID());
                    int number = Integer.parseInt(heure) + 1;
                    // sendNotification receives the same values that addNotification receives in
                    // cases 0 to 7, preceded by the activity.
                    Question_Activity.sendNotification(instance.activity, comm.getUserID(), StringDecoder.decode(-7503181436938177477L) + commentAddedId + StringDecoder.decode(-7503181501362686917L) + number + StringDecoder.decode(-7503181531427457989L), comment.getUtilisateur() + StringDecoder.decode(-7503181540017392581L), commentAddedId, heure);
                    // The push itself still goes through the FcmNotificationSender built above.
                    notificationSender.send();
                }
            }
            usersToNotify.clear();
        
                return;
            }
            
            case 9: {
            // Same as case 8, for a Question_Activity.CommentAddedListener target.
            Question_Activity.CommentAddedListener instance = (Question_Activity.CommentAddedListener)this.target;
            String commentAddedId = this.commentAddedId;
            Commentaire comment = this.comment;
            String heure = this.heure;
            QuerySnapshot results = (QuerySnapshot) res$;
            Objects.requireNonNull(instance);
            List<Commentaire> commentaires = results.toObjects(Commentaire.class);
            final HashSet<String> usersToNotify = new HashSet<>();
            for (Commentaire comm : commentaires) {
                String userToken1 = comm.getUserToken();
                // Same three skips as every other case.
                if (!usersToNotify.contains(userToken1) && userToken1 != null && !userToken1.equals(instance.activity.token)) {
                    usersToNotify.add(userToken1);
                    FcmNotificationSender notificationSender = new FcmNotificationSender(userToken1, StringDecoder.decode(-7503189786354600901L) + commentAddedId, comment.getUtilisateur()+StringDecoder.decode(-7503189846484143045L), instance.activity.getApplicationContext(), instance.activity);
                    notificationSender.putData(StringDecoder.decode(-7503189988218063813L), commentAddedId);
                    notificationSender.putData(StringDecoder.decode(-7503190009692900293L), heure);
                    // Same static recording as case 8, for the recipient's user id.
                    Question_Activity.recordQuestionView(instance.activity, comm.getUserID());
                    int number = Integer.parseInt(heure) + 1;
                    Question_Activity.sendNotification(instance.activity, comm.getUserID(), StringDecoder.decode(-7503190031167736773L) + commentAddedId + StringDecoder.decode(-7503190095592246213L) + number + StringDecoder.decode(-7503190125657017285L), comment.getUtilisateur() + StringDecoder.decode(-7503190134246951877L), commentAddedId, heure);
                    notificationSender.send();
                }
            }
            usersToNotify.clear();
        
                return;
            }
            
        

        }
    }
}
