/*
 * Signs the user in anonymously with Firebase Auth and publishes loading, success or error
 * resources through the inherited g holder. d() must run before g() because it assigns auth. g()
 * either reuses the current user when c0() is true or sends a sign-in request built from the auth
 * object's own fields. Both paths produce a Task, and one pair of listeners turns its outcome into
 * a response or an error. f() ignores activity results because this flow starts no activity.
 */
package app.auth.viewmodel;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import n4.f_2;

import app.auth.f0_2;
import app.auth.r_2;

import o4.g_2;
import o4.i_2;

import oa.h0_2;
import oa.j0_2;
import oa.o0_2;

import z7.v_2;
import z7.vk;

public class FirebaseSignInViewModel extends x4.c_2<o4.b_2> {
    /**
     * Null until d() runs.
     */
    public FirebaseAuth auth;

    /**
     * 构造函数，接收 Application 实例。
     * 用于初始化父类 c_2<o4.b_2>。
     *
     * @param application 当前应用的 Application 实例。
     */
    public FirebaseSignInViewModel(Application application) {
        super(application);
    }

    /**
     * 初始化方法，获取 Firebase 身份验证实例。
     */
    @Override
    public void d() {
        // 获取对应的 FirebaseAuth 实例
        auth = FirebaseAuth.getInstance(ea.f_2.e(f.a));
    }

    /**
     * 启动匿名登录流程。
     *
     * @param helper 发起登录的界面帮助类。
     */
    @Override
    public void g(q4.c_2 helper) {
        // 创建一个加载中的 Resource 对象
        g_2<f_2> resource = g_2.b();
        // Publishes loading before any asynchronous work, so observers see it before the success
        // or failure resource.
        g.j(resource); // 通知观察者 ViewModel 正在加载中

        // 获取当前用户
        r_2 currentUser = auth.f;
        Task task;

        // 判断是否已经登录，并且当前用户是匿名用户
        if (currentUser != null && currentUser.c0()) {
            // 如果是匿名用户，转换为 o0_2 类型，修改属性并生成新的 j0_2 对象
            o0_2 nonNullUser = (o0_2) currentUser;
            // currentUser and nonNullUser are the same object, so this changes the user held by
            // auth.f itself.
            nonNullUser.j = false;
            task = Tasks.forResult(new j0_2(nonNullUser));
        } else {
            //是实现登录流程的核心部分
            v_2 api = auth.e;
            ea.f_2 app = auth.a;
            f0_2 signInCallback = new f0_2(auth);
            String tenantId = auth.i;

            // 匿名登录：创建请求对象
            Objects.requireNonNull(api);
            // Carries the auth instance's tenant id, app and the f0_2 callback that receives the
            // result.
            vk request = new vk(tenantId, 1);
            request.e(app);
            request.c(signInCallback);

            // 启动匿名登录操作
            task = api.a(request);
        }

        // 设置登录成功的回调
        task.addOnSuccessListener(new OnSuccessListener<na.e_2>() {
            @Override
            public void onSuccess(na.e_2 authResult) {
                // 判断是否为新用户
                boolean isNewUser = ((h0_2) authResult.W()).c_4;

                // 创建匿名用户的响应构建器
                f_2.b_2 idpResponse = new f_2.b_2(new i_2("anonymous", null, null, null, null, null));
                idpResponse.e = isNewUser;

                // 构建最终的响应
                f_2 response = idpResponse.a();
                g_2<f_2> resource = g_2.c(response);

                // 通知 ViewModel 登录成功
                g.j(resource);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // 当登录失败时，创建错误 Resource
                g_2<f_2> resource = g_2.a(exception);
                g.j(resource); // 通知 ViewModel 登录失败
            }
        });
    }

    /**
     * 处理活动结果。
     * 在 FirebaseSignInViewModel 中，没有需要处理的活动结果。
     */
    @Override
    public void f(int requestCode, int resultCode, Intent intent) {
        // 这里没有需要处理的内容
    }
}
