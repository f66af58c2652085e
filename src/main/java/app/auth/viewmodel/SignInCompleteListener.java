package app.auth.viewmodel;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import n4.f_2;

import o4.d_2;
import o4.g_2;

/**
 * 处理 Google 登录完成后的操作。
 * 监听 Google 登录任务的结果。如果登录成功，会触发 ViewModel 的 i 方法；
 * 如果登录失败，可以根据错误码进行不同的处理。
 */
public class SignInCompleteListener implements OnCompleteListener<a7.b_2> {

    // Google 登录的 ViewModel
    public final GoogleSignInViewModel viewModel;

    /**
     * 构造函数，接收 GoogleSignInViewModel 实例。
     *
     * @param viewModel Google 登录相关的 ViewModel，用于处理登录后的逻辑。
     */
    public SignInCompleteListener(GoogleSignInViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * 登录任务完成后的回调方法，处理登录成功与失败的情况。
     *
     * @param task Google 登录任务的结果，包含登录结果或错误信息。
     */
    @Override
    public void onComplete(@NonNull Task<a7.b_2> task) {
        try {
            // 通过 task.getResult 获取结果中的账户对象
            a7.c_2 acct = (a7.c_2) task.getResult(ApiException.class).a;

            // 将账户返回的值交给 ViewModel 处理
            viewModel.i(acct.b()); // 登录成功后，更新 ViewModel 的数据
            return;
        } catch (ResolvableApiException e) {
            // 提取错误码
            int errorCode = e.getStatusCode();
            // Only status code 6 is mapped to a d_2 error with code 101; every other status, and
            // any f7.b_2, falls through to viewModel.k().
            if (errorCode == 6) {
                g_2<f_2> resource = g_2.a(new d_2(
                        e.getStatus().getResolution(), //错误信息
                        101)); //错误代码 101
                viewModel.g.setValue(resource); // 更新 ViewModel 的错误状态
                return;
            }
            // 其他错误不做处理，进入通用错误流程
        } catch (ApiException ignored) {
            // 处理其他可能的异常，但未做特定处理
        }

        // 如果没有特殊错误处理，进入通用的错误逻辑
        viewModel.k();
    }
}
