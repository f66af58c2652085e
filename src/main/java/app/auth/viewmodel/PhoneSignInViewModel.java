package app.auth.viewmodel;

import android.app.Application;
import android.content.Intent;

import com.firebase.ui.auth.ui.phone.PhoneActivity;

import n4.f_2;

import o4.g_2;
import o4.j_2;

public class PhoneSignInViewModel extends x4.c_2<n4.c_2.a_2> {

    /**
     * 构造函数，接收 Application 实例。
     *
     * @param application 当前应用的 Application 实例。
     */
    public PhoneSignInViewModel(Application application) {
        super(application);
    }

    /**
     * 处理活动结果。
     * 当活动结束并返回结果时，这个方法会被调用。
     *
     * @param requestCode 请求码，用于标识发起请求的方式。
     * @param resultCode 返回的结果码，表示请求的执行结果。
     * @param intent 包含返回数据的 Intent，用于解析用户的登录结果。
     */
    @Override
    public void f(int requestCode, int resultCode, Intent intent) {
        // 107 must match the request code used in g; results for other request codes are ignored.
        if (requestCode == 107) { // 判断是否为手机登录的请求码
            f_2 response = f_2.b(intent); // 解析返回的响应，用于获取登录结果
            // The result code is never consulted; the outcome depends only on the parsed intent,
            // and a null parse becomes an error wrapping j_2.
            g_2<f_2> resource = response == null ? g_2.a(new j_2()) : g_2.c(response); // 根据结果生成 Resource
            g.setValue(resource); // 通知观察者 ViewModel 状态变化
        }
    }

    /**
     * 启动登录流程。
     * 这个方法会启动手机号登录活动，并且传递参数给活动。
     *
     * @param helper 帮助类，包含启动登录活动所需的配置参数。
     */
    @Override
    public void g(q4.c_2 helper) {
        // 启动手机号登录活动
        helper.startActivityForResult(PhoneActivity.B(
                helper,
                helper.w(), // 流程参数
                f.a() // 获取应用配置的参数
        ), 107);
    }
}
