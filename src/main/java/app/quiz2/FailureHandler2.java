/*
 * Each instance is tagged with an index that selects how onFailure reacts. Six shared static
 * instances cover indices 0 to 5. Only index 2 passes the exception on, to
 * Quiz_List.onNotificationError.
 */
package app.quiz2;

import com.cynonex.ab_qcm.PlayList.Quiz_List;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.FirebaseFirestore;

 /**
 * `OnFailureListener` 的实现，按 index 分派数据加载失败的处理。
 */
public final class FailureHandler2 implements OnFailureListener {

     public final int index;

     public FailureHandler2(int i) {
         this.index=i;
     }

     /**
      * These shared instances can be reused as listeners instead of creating a new one each time.
      */
     public static final FailureHandler2 zeroHandler = new FailureHandler2(/* index = */ 0);
     public static final FailureHandler2 oneHandler = new FailureHandler2(/* index = */ 1);
     public static final FailureHandler2 quizListHandler = new FailureHandler2(/* index = */ 2);
     public static final FailureHandler2 threeHandler = new FailureHandler2(/* index = */ 3);
     public static final FailureHandler2 questionHandler = new FailureHandler2(/* index = */ 4);
     public static final FailureHandler2 fiveHandler = new FailureHandler2(/* index = */ 5);

     @Override
     public final void onFailure(Exception exception) {
         switch (this.index) {
             case 2:
                 Quiz_List.onNotificationError(exception);
                 return;
             case 4:
                 FirebaseFirestore firebaseFirestore = Question_Activity.firestoreDb;
                 return;
             // Indices 0, 1, 3 and 5, and any other value, take this branch and ignore the
             // failure.
             default:
         }
     }
}
