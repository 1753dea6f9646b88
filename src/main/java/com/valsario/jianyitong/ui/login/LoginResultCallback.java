/*
 * Handles the response to the code-login request from NewRegistActivity.registerAccount. On error
 * it shows the message and dismisses the loading dialog. On success it resets the form, clears the
 * saved password and configures OkGo with the new token. It then fetches privileges and hands the
 * result to a PrivilegeCheckCallback that completes the login.
 */
package com.valsario.jianyitong.ui.login;

import android.content.Context;

import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.PrivilegeLoader;

public class LoginResultCallback extends CustomJsonCallBack<UserInfoResult> {
    final NewRegistActivity registActivity;

    final String phone;

    /**
     * The activity is kept apart from the context and tag given to the superclass; registerAccount
     * passes the activity for both and false as the tag.
     */
    LoginResultCallback(NewRegistActivity registActivity, Context context, Object tag, String phone) {
        super(context, tag);
        this.registActivity = registActivity;
        this.phone = phone;
    }

    @Override
    public void showError(String error, String responseBody) {
        registActivity.showPromptToast(error);
        // Dismiss loading dialog
        if (NewRegistActivity.getLoadingDialog(this.registActivity).isShowing()) {
            NewRegistActivity.getLoadingDialog(this.registActivity).dismiss();
        }
    }

    @Override
    public void onDataReceived(UserInfoResult data) {
        this.handleLoginSuccess(data);
    }

    void handleLoginSuccess(UserInfoResult result) {
        //重置输入，清除保存的密码
        NewRegistActivity.resetFormStatic(registActivity);
        NewRegistActivity.clearSavedPasswordStatic(registActivity);

        ((MainApplication) registActivity.getApplication()).initOkGoWithToken(result.getUser().getToken());


        //检查验收权限后跳转
        PrivilegeLoader.fetchPrivileges(registActivity, false,
                new PrivilegeCheckCallback(LoginResultCallback.this, result));
    }
}
