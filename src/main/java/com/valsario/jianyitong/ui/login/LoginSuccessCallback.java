/*
 * Finishes a login once privileges have been fetched: it closes the loading dialog, persists the
 * phone number, token and user record, updates and saves the activity's login info, re-initialises
 * the HTTP client with user data and turns push on. It then opens the admin home screen or the
 * regular home screen according to the user's admin flag, and in both cases finishes the login
 * activity.
 */
package com.valsario.jianyitong.ui.login;

import android.content.Intent;

import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.administration.AdminMainActivity;
import com.valsario.jianyitong.model.CheckUserPrivilegesBean;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.push.jpush.PushManager;
import com.valsario.jianyitong.ui.main.MainActivity;
import com.valsario.jianyitong.util.PrivilegeLoader;
import com.valsario.jianyitong.util.ShareData;

/**
 * 登录时 查询用户权限
 */
public class LoginSuccessCallback implements PrivilegeLoader.PrivilegeCallback {

    /**
     * Supplies the activity and the phone number entered at login; the password it also holds is
     * not used here because LoginCallback already stored it.
     */
    final LoginCallback loginCallback;
    final UserInfoResult result;

    LoginSuccessCallback(LoginCallback loginCallback, UserInfoResult result) {
        this.loginCallback = loginCallback;
        this.result = result;
    }

    @Override
    public void onPrivilegesLoaded(CheckUserPrivilegesBean checkUserPrivilegesBean) {
        if (loginCallback.activity.getLoadingDialog().isShowing()) {
            loginCallback.activity.getLoadingDialog().dismiss();
        }
        //  存入手机号。
        ShareData.putString(loginCallback.activity, "phone", loginCallback.phone);
        // 存入token
        ShareData.putString(loginCallback.activity, "token", result.getUser().getToken());
        // 保存用户数据
        ShareData.saveUser(loginCallback.activity, result.getUser());
        loginCallback.activity.getLoginInfo().setmUserInfo(result.getUser());
        loginCallback.activity.getLoginInfo().setAdmin(result.getUser().isIfAdministrationOfLSZ());
        loginCallback.activity.getLoginInfo().save();

        ((MainApplication) loginCallback.activity.getApplication()).initOkGoWithUserInfo();

        //开启推送
        ShareData.savePushEnabled(loginCallback.activity, true);
        PushManager.init(loginCallback.activity, loginCallback.activity.getLoginInfo());

        if (!result.getUser().isIfAdministrationOfLSZ()) {
            Intent intent = new Intent(loginCallback.activity, MainActivity.class);
            // Regular users also get the version-check extra set to false along with isLogin; the
            // admin route only passes isLogin.
            intent.putExtra(MainActivity.versionCheckKey, false);
            intent.putExtra("isLogin", true);
            loginCallback.activity.startActivity(intent);
            loginCallback.activity.finish();
        } else {
            Intent intent = new Intent(loginCallback.activity, AdminMainActivity.class);
            intent.putExtra("isLogin", true);
            loginCallback.activity.startActivity(intent);
            loginCallback.activity.finish();
        }
    }
}
