/*
 * Fetches the logged-in user's details with an OkGo POST to ApiUrls.userDetailUrl. On success the
 * user part of the response is stored through ShareData.saveUser, and then onUserInfoSaved is
 * called. On failure an error toast is shown with the returned message, and onTokenSaved is called
 * instead.
 */
package com.valsario.jianyitong.util;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;

/**
 * 获取當前登錄人員信息工具類
 */
public class UserInfoLoader {
    /**
     * 获取当前登录人资料信息
     */
    public static void loadUserInfo(Context context, final Object tag, UserInfoCallback callback) {
        // The request is tagged with the context, while the tag argument goes only to
        // CustomJsonCallBack.
        OkGo.<UserInfoResult>post(ApiUrls.userDetailUrl).tag(context)
                .execute(new CustomJsonCallBack<UserInfoResult>(context, tag) {
                    @Override
                    public void onDataReceived(UserInfoResult result) {
                        // Only the getUserVo() part of the reply is kept.
                        saveUserInfo(result);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        CommonUtils.showErrorToast(context, msg);
                        // Failure still ends in a callback so the caller can continue.
                        // onUserInfoSaved is reached only after ShareData.saveUser succeeds.
                        callback.onTokenSaved();
                    }

                    public void saveUserInfo(UserInfoResult result) {
                        UserInfoResult.User user = result.getUserVo();
                        ShareData.saveUser(context, user);
                        callback.onUserInfoSaved();
                    }
                });
    }

    public interface UserInfoCallback {
        void onUserInfoSaved();
        void onTokenSaved();
    }
}
