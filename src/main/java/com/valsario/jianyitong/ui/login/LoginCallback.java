/*
 * Handles the login HTTP response. On error it shows the message and closes the activity's loading
 * dialog. On success it saves or clears the remembered password, gives the HTTP client the
 * returned token, then requests the user's privileges and hands the login result to
 * LoginSuccessCallback, which finishes the login.
 */
package com.valsario.jianyitong.ui.login;

import android.content.Context;

import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.PrivilegeLoader;

public class LoginCallback extends CustomJsonCallBack<UserInfoResult> {

    final NewLoginActivity activity;
    final String password;
    final String phone;

    LoginCallback(NewLoginActivity activity, Context context, Object tag, String password, String phone) {
        super(context, tag);
        this.activity = activity;
        this.password = password;
        this.phone = phone;
    }

    @Override
    public void showError(String errorMsg, String errorCode) {
        activity.showPromptToast(errorMsg);
        if (activity.getLoadingDialog().isShowing()) {
            activity.getLoadingDialog().dismiss();
        }
    }

    @Override
    public void onDataReceived(UserInfoResult data) {
        handleLoginResult(data);
    }

    public void handleLoginResult(UserInfoResult result) {
        activity.storePassword(password);

        ((MainApplication) activity.getApplication()).initOkGoWithToken(result.getUser().getToken());
        // The token is installed on the client just above, before this privilege request starts;
        // the login result is carried along so it can be persisted once privileges arrive.
        PrivilegeLoader.fetchPrivileges(activity, false, new LoginSuccessCallback(this, result));
    }

}
