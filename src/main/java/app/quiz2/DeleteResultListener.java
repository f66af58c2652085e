/*
 * Handles the last step of account deletion, after the Firebase user is deleted. On success it
 * removes the user's documents from three more collections, shows a toast, opens the login screen
 * and closes the current activity. On failure it shows the exception message. The loading dialog
 * is dismissed in both cases.
 */
package app.quiz2;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cynonex.ab_qcm.LoginActivity;
import com.cynonex.ab_qcm.suppCompte;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * 实现 OnCompleteListener 接口，用于监听账户删除操作的完成情况。
 * 当删除操作完成后，如果删除成功，它会执行以下操作：
 * 1. 删除与该用户 UID 相关的 Firestore 中的文档。
 * 2. 显示一条提示消息，通知用户删除成功。
 * 3. 跳转到登录界面。
 */
public class DeleteResultListener implements OnCompleteListener<Void> {

    /**
     * Gives access to the activity and uid captured in the earlier steps.
     */
    public final AccountDeleter.DeleteListener listener;

    public DeleteResultListener(AccountDeleter.DeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            // Uses the uid from the authentication step.
            suppCompte.deleteUserDocument(listener.owner.activity, listener.uid, "PLAY_LIST");
            suppCompte.deleteUserDocument(listener.owner.activity, listener.uid, "PLAY_LIST1");
            suppCompte.deleteUserDocument(listener.owner.activity, listener.uid, "notifications");

            // 显示一条提示消息，通知用户删除成功
            Toast.makeText(listener.owner.activity, "Compte supprimé avec succès", Toast.LENGTH_SHORT).show();

            // 删除成功后，跳转到登录界面
            Intent intent = new Intent(listener.owner.activity, LoginActivity.class);
            listener.owner.activity.startActivity(intent);
            // Finishing after the launch means Back does not return to the deletion screen.
            listener.owner.activity.finish();
        } else {
            // 如果删除失败，显示错误消息
            Toast.makeText(listener.owner.activity, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }

        // 删除操作完成后，关闭加载对话框
        listener.owner.activity.loadingDialog.dismiss();
    }
}
