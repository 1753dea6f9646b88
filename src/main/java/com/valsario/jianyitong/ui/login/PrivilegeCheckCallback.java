/*
 * Completes a successful code login once PrivilegeLoader has fetched privileges. It closes the
 * loading dialog and persists the phone, token and user. It then updates and saves the activity's
 * login info, reinitializes OkGo and push, opens the regular or admin home screen and finishes the
 * register screen. It reads registActivity and phone from the LoginResultCallback that created it,
 * and the user from the login result passed in.
 */
package com.valsario.jianyitong.ui.login;

import android.content.Intent;

import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.administration.AdminMainActivity;
import com.valsario.jianyitong.model.CheckUserPrivilegesBean;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.push.jpush.PushManager;
import com.valsario.jianyitong.ui.main.MainActivity;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.util.PrivilegeLoader;
import com.valsario.jianyitong.util.ShareData;

public class PrivilegeCheckCallback implements PrivilegeLoader.PrivilegeCallback {
    @Override
    public void onPrivilegesLoaded(CheckUserPrivilegesBean checkUserPrivilegesBean) {
        // The dialog was created in registerAccount before the request was sent, so the field is
        // non-null here.
        if (NewRegistActivity.getLoadingDialog(loginResultCallback.registActivity).isShowing()) {
            NewRegistActivity.getLoadingDialog(loginResultCallback.registActivity).dismiss();
        }
        ShareData.putString(loginResultCallback.registActivity, "phone", loginResultCallback.phone);
        // LoginResultCallback already configured OkGo with this token; here it is persisted, and
        // OkGo is later reinitialized with the full user info.
        ShareData.putString(loginResultCallback.registActivity, "token", this.result.getUser().getToken());

        LogUtil.errorTagged("getToken", this.result.getUser().getToken());
        ShareData.saveUser(loginResultCallback.registActivity, this.result.getUser());
        loginResultCallback.registActivity.getLoginInfo().setmUserInfo(this.result.getUser());
        loginResultCallback.registActivity.getLoginInfo().setAdmin(this.result.getUser().isIfAdministrationOfLSZ());
        loginResultCallback.registActivity.getLoginInfo().save();
        ((MainApplication) loginResultCallback.registActivity.getApplication()).initOkGoWithUserInfo();
        //登录成功，准备进入主页
        ShareData.savePushEnabled(loginResultCallback.registActivity, true);
        // The push preference is set to enabled before PushManager.init, which receives the login
        // info saved just above.
        PushManager.init(loginResultCallback.registActivity, loginResultCallback.registActivity.getLoginInfo());
        //MainActivity
        if (!this.result.getUser().isIfAdministrationOfLSZ()) {
            Intent intent = new Intent(loginResultCallback.registActivity, MainActivity.class);
            intent.putExtra(MainActivity.versionCheckKey, false);
            intent.putExtra("isLogin", true);
            loginResultCallback.registActivity.startActivity(intent);
            loginResultCallback.registActivity.finish();
        } else {
            //AdminMainActivity
            Intent intent = new Intent(loginResultCallback.registActivity, AdminMainActivity.class);
            intent.putExtra("isLogin", true);
            loginResultCallback.registActivity.startActivity(intent);
            loginResultCallback.registActivity.finish();
        }
    }

    /**
     * Both fields are set once by the package-private constructor, which
     * LoginResultCallback.handleLoginSuccess calls.
     */
    final LoginResultCallback loginResultCallback;
    final UserInfoResult result;
    PrivilegeCheckCallback(LoginResultCallback l,UserInfoResult r){
        this.loginResultCallback=l;
        this.result=r;
    }
}
