package app.auth.viewmodel;

import android.app.Application;
import android.content.Intent;

import com.firebase.ui.auth.ui.email.EmailActivity;

import n4.f_2;

import o4.g_2;
import o4.j_2;

public class EmailSignInViewModel extends x4.c_2<Void> {
    /**
     * 构造函数，接收 Application 实例。
     *
     * @param application 当前应用的 Application 实例。
     */
    public EmailSignInViewModel(Application application) {
        super(application);
    }


    /**
     * 处理活动结果。
     * 当活动结束并返回结果时，这个方法会被调用。主要用于处理电子邮件登录的结果。
     *
     * @param requestCode 请求码，用于标识发起请求的方式。
     * @param resultCode 返回的结果码，表示请求的执行结果。
     * @param intent 包含返回数据的 Intent，用于解析用户的登录结果。
     */
    @Override
    public void f(int requestCode, int resultCode, Intent intent) {
        // Result code 5 is dropped before the request code is checked, even when the request code
        // is 106.
        if (resultCode == 5) { // 结果码为 5 时
            return; // 不做任何处理
        } else if (requestCode == 106) {
            // 解析返回的响应，用于获取登录结果
            f_2 response = f_2.b(intent);
            // 106 must match the request code used in g; if the intent parses to null, an error
            // wrapping j_2 is reported instead of a success.
            g_2<f_2> resource = response == null ? g_2.a(new j_2()) : g_2.c(response);

            // 通知观察者 ViewModel 状态变化
            g.setValue(resource);
        }
    }


    /**
     * 启动电子邮件登录流程。
     * 这个方法会启动一个登录活动，用于处理电子邮件登录请求。
     *
     * @param helper 帮助类，包含启动登录活动所需的配置参数。
     */
    @Override
    public void g(q4.c_2 helper) {
        // 获取流程参数
        o4.b_2 flowParameters = helper.w();
        int emailActivityValue = EmailActivity.b;

        // 启动 EmailActivity 登录活动
        helper.startActivityForResult(q4.c_2.u(
                helper,
                EmailActivity.class, // 要启动的登录活动
                flowParameters // 传递给活动的参数
        ), 106);
    }
}
