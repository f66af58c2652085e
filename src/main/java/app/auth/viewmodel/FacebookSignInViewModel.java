/*
 * Runs Facebook sign-in through the Facebook SDK's LoginManager. d() builds the permission list
 * and registers a login callback in the instance callback manager, and b() removes it. g() checks
 * the permissions, builds a login request, logs a start event, registers a static result callback
 * and launches FacebookActivity. f() routes activity results first to the instance callback map,
 * then to the static map. d() should run before g(); if it has not, permissions is still null and
 * g() sends an empty permission set.
 */
package app.auth.viewmodel;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cynonex.ab_qcm.R;
import com.facebook.FacebookActivity;
import com.facebook.l_2;
import com.facebook.login.LoginManager;
import com.facebook.login.n_2;

import j4.o_2;
import j4.p_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookSignInViewModel extends x4.c_2<n4.c_2.a_2> {


    /**
     * Stays null until d() runs; g() reads it and treats null as no permissions.
     */
    public List<String> permissions;

    /**
     * Wrapped by d() into the k4.c_2 login callback stored in callbackManager.
     */
    public final d4.e_2<k4.e_2> facebookCallback = new LoginResultCallback();
    /**
     * b(), d() and f() all cast this to j4.a_2 to reach its callback map `a`; b() and d() check
     * the type first and throw d4.g_2 if it is anything else.
     */
    public final d4.c_2 callbackManager = new j4.a_2();

    public FacebookSignInViewModel(Application application) {
        super(application);
    }

    /**
     * 从回调管理器中注销 Facebook 登录回调。
     */
    @Override
    public void b() {
        // Removes the entry that d() put under the same key p.f_2.e(1), so the login callback no
        // longer receives results.
        super.b();
        LoginManager manager = LoginManager.a();
        Objects.requireNonNull(manager);
        if (!(callbackManager instanceof j4.a_2)) {
            throw new d4.g_2("Unexpected CallbackManager, please use the provided Factory.");
        }
        j4.a_2 callbackManagerImpl = (j4.a_2) callbackManager;
        int requestCode = p.f_2.e(1);
        callbackManagerImpl.a.remove(Integer.valueOf(requestCode));
    }


    /**
     * 初始化 Facebook 登录流程中的权限列表。
     * 该方法首先尝试从应用程序配置中获取权限列表，若未配置则使用空列表，并补充默认权限。
     */
    @Override
    public void d() {
        // 从应用程序配置中获取权限列表
        List<String> permissionList = f.a().getStringArrayList("extra_facebook_permissions");

        // 若配置为空则使用空列表
        permissionList = permissionList == null ? Collections.<String>emptyList() : permissionList;

        // 将权限列表转换为 ArrayList
        List<String> finalPermissionList = new ArrayList<>(permissionList);

        // 确保“email”权限存在，若没有则添加
        if (!finalPermissionList.contains("email")) {
            // Example: a configured ["user_friends"] becomes ["user_friends", "email",
            // "public_profile"], and a missing list becomes ["email", "public_profile"]. The copy
            // made above is needed because Collections.emptyList() cannot be added to. Duplicates
            // already in the configured list are kept.
            finalPermissionList.add("email");
        }

        // 确保“public_profile”权限存在，若没有则添加
        if (!finalPermissionList.contains("public_profile")) {
            finalPermissionList.add("public_profile");
        }

        // 设置权限列表
        this.permissions = finalPermissionList;

        // 注册回调，在回调管理器中注册登录回调
        LoginManager loginManager = LoginManager.a();
        Objects.requireNonNull(loginManager);
        if (!(callbackManager instanceof j4.a_2)) {
            throw new d4.g_2("Unexpected CallbackManager, please use the provided Factory.");
        }
        j4.a_2 callbackManagerImpl = (j4.a_2) callbackManager;
        // Same key that b() removes and f() looks up; put replaces any callback from an earlier
        // d() call.
        int requestCode = p.f_2.e(1);
        k4.c_2 loginCallback = new k4.c_2(loginManager, facebookCallback);
        // Registration happens after permissions is assigned, so a callback is in place before g()
        // can launch the login.
        callbackManagerImpl.a.put(requestCode, loginCallback);
    }

    @Override
    public void f(int requestCode, int responseCode, Intent intent) {
        // 先查找实例回调，找不到时再查找静态注册的回调
        j4.a_2.a_3 callback = ((j4.a_2) callbackManager).a.get(requestCode);
        // The instance map wins; the static map is read only when no instance entry exists for
        // this request code. If neither map has one, the result is dropped.
        if (callback != null) {
            callback.a(responseCode, intent);
        } else {
            Integer key = requestCode;
            j4.a_2.a_3 staticCallback;
            // Locked on j4.a_2.class because g() writes the static map under the same lock.
            synchronized (j4.a_2.class) {
                staticCallback = j4.a_2.b.get(key);
            }
            if (staticCallback != null) {
                staticCallback.a(responseCode, intent);
            }
        }
    }

    /**
     * 启动基于 Facebook SDK 的登录流程。
     * 该方法使用`LoginManager` 管理登录流程。
     *
     * @param helper 用于启动登录操作的 Activity 或 Fragment 的帮助类。
     */
    @Override
    public void g(q4.c_2 helper) {
        // 获取当前上下文的样式设置，设置自定义的主题样式
        int themeId = helper.w().c;
        // A theme of 0 means the flow parameters set none, so the SDK's default login theme is
        // used. The value goes into a static field, so it applies to every later FacebookActivity.
        p_2.F = themeId == 0 ? R.style.com_facebook_activity_theme : themeId;

        // 使用 LoginManager 启动登录流程
        LoginManager manager = LoginManager.a();
        Collection<String> collapsedPermissions = permissions;
        Objects.requireNonNull(manager);

        // 验证权限是否为发布权限，并确保它们符合认证读取的标准
        if (collapsedPermissions != null) {
            for (String permission : collapsedPermissions) {
                // Stops at the first permission that LoginManager.b flags. This happens before any
                // request is built, logged or registered.
                if (LoginManager.b(permission)) {
                    throw new d4.g_2(String.format(
                            "Cannot pass a publish or manage permission (%s) to a request for read authorization",
                            permission));
                }
            }
        }

        int m = manager.a; // 登录行为
        // Copying into a HashSet drops duplicates and order. The unmodifiable wrapper stops later
        // changes through r.
        Set<String> r = Collections.unmodifiableSet(collapsedPermissions != null ? new HashSet<>(collapsedPermissions) : new HashSet<>());
        com.facebook.login.b_2 audience = manager.b; // 默认受众
        String authType = manager.d;

        HashSet<l_2> hashSet = com.facebook.e_2.a;
        o_2.d();
        String appId = com.facebook.e_2.c;
        // A new random id is made on each call, so every login attempt gets a distinct request.
        String authId = UUID.randomUUID().toString();

        // 创建登录请求
        com.facebook.login.l_2.d_2 loginRequest = new com.facebook.login.l_2.d_2(m, r, audience, authType, appId, authId);
        loginRequest.f = com.facebook.a_2.c(); // 是否为重新授权

        // 发送登录开始事件日志
        n_2 loggerFactory = LoginManager.a_2.a(helper);
        // Start logging is skipped entirely when no logger is returned for this helper.
        if (loggerFactory != null) {
            Bundle bundle = n_2.b(loginRequest.e);
            try {
                JSONObject extras = new JSONObject();
                extras.put("login_behavior", p.f_2.h(m));
                extras.put("request_code", com.facebook.login.l_2.k());
                // Permissions are joined with commas, e.g. "email,public_profile" for the defaults
                // from d().
                extras.put("permissions", TextUtils.join(",", loginRequest.b));
                extras.put("default_audience", loginRequest.c.toString());
                extras.put("isReauthorize", loginRequest.f);

                // 获取 Facebook 版本并添加到日志中
                String facebookVersion = loggerFactory.c;
                if (facebookVersion != null) {
                    extras.put("facebookVersion", facebookVersion);
                }

                // This line is not reached if any put above throws, and the catch below discards
                // the exception. In that case the event at 250 is still logged, but without the
                // "6_extras" entry.
                bundle.putString("6_extras", extras.toString());
            } catch (JSONException e) {
                // 忽略 JSON 异常
            }
            loggerFactory.a.g("fb_mobile_login_start", null, bundle);
        }

        // 注册登录结果回调
        int requestCode = p.f_2.e(1);
        com.facebook.login.o_2 callback = new com.facebook.login.o_2(manager);

        Map<Integer, j4.a_2.a_3> callbacks = j4.a_2.b;
        synchronized (j4.a_2.class) {
            // Only the first registration for this code is kept. Repeated g() calls do not replace
            // it, unlike d(), which overwrites its instance entry.
            if (!j4.a_2.b.containsKey(requestCode)) {
                j4.a_2.b.put(requestCode, callback);
            }
        }

        // 创建启动 Activity 的 Intent
        Intent intent = new Intent();
        HashSet<l_2> sdkSet = com.facebook.e_2.a;
        o_2.d();
        // Sets an explicit component using the SDK-held context, so only FacebookActivity in this
        // package can handle the intent.
        intent.setClass(com.facebook.e_2.i, FacebookActivity.class);
        intent.setAction(p.f_2.h(loginRequest.a));

        // 将登录请求添加到 Intent
        Bundle extras = new Bundle();
        extras.putParcelable("request", loginRequest);
        // The parcelable request is nested in its own Bundle under the fragment request key
        // instead of being put on the intent directly.
        intent.putExtra("com.facebook.LoginFragment:Request", extras);

        // 查找能处理该 FacebookActivity 的 Activity，并启动登录活动
        o_2.d();
        boolean started = false;
        // Checks that the manifest declares the activity before trying to launch it. The launch
        // uses the same l_2.k() request code that was logged at 235.
        if (com.facebook.e_2.i.getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                helper.startActivityForResult(intent, com.facebook.login.l_2.k());
                started = true;
            } catch (ActivityNotFoundException e) {
                // 启动失败，下面统一报错
            }
        }

        // An unresolved intent and an ActivityNotFoundException both end here. The failure is
        // reported to the manager as ERROR with the request before the exception is thrown; the
        // static callback registered above stays in place.
        if (!started) {
            d4.g_2 exception = new d4.g_2(
                    "Log in attempt failed: FacebookActivity could not be started."
                            + " Please make sure you added FacebookActivity to the AndroidManifest.");
            manager.c(helper, com.facebook.login.l_2.e_2.b_2.ERROR, null, exception, false, loginRequest);
            throw exception;
        }
    }

    private class LoginResultCallback implements d4.e_2<k4.e_2> {
        private LoginResultCallback() {
        }
    }

    public class TokenCallback implements com.facebook.g_2.d_2 {
        public final k4.e_2 listener;

        public TokenCallback(k4.e_2 listener) {
            this.listener = listener;
        }
    }


}
