/*
 * Keeps the signed-in user's session in a SharedPreferences file named after this class. The
 * constructor loads the flags and the JSON-encoded user, setters change memory only, and save
 * writes everything back with apply. Login state comes from whether the stored user has a
 * non-empty token. clearData wipes related shared data, stops push for the user, then persists the
 * cleared state.
 */
package com.valsario.jianyitong.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.push.jpush.PushManager;
import com.valsario.jianyitong.util.ShareData;

public class LoginInfo {

    /**
     * Shared by load and save, so both read and write the same file.
     */
    private final String LOGIN_INFO_PATH = this.getClass().getName();
    private Context mContext;
    private boolean isFirstBoot = false;
    private UserInfoResult.User mUserInfo;
    private String mToken;

    private boolean isLogined ;
    /**
     * 管理员
     */
    private boolean isAdmin;

    public LoginInfo(Context context) {
        mContext = context;
        load();
    }
    /**
     * 从sharePreferece读取数据
     */
    private void load() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(LOGIN_INFO_PATH, Context.MODE_PRIVATE);
        // Defaults to true when nothing is stored, so a fresh install reports a first boot until
        // setFirstBoot(false) is followed by save.
        this.isFirstBoot = sharedPreferences.getBoolean("isFirstBoot", true);
        this.isLogined = sharedPreferences.getBoolean("isLogined", false);
        this.isAdmin = sharedPreferences.getBoolean("isAdmin" , false);
        try{
            String userInfo = sharedPreferences.getString("userInfo", "");
            if(!TextUtils.isEmpty(userInfo)){
                // If fromJson throws, the exception is ignored and mUserInfo keeps this blank
                // User; an empty or missing string leaves it null.
                mUserInfo = new UserInfoResult.User();
                Gson gson = new Gson();
                mUserInfo = gson.fromJson(userInfo, UserInfoResult.User.class);
            }
        }catch (Exception e){
        }

    }

    //清除搜索历史等个人信息
    public void clearData(){
        ShareData.putString(mContext, "yun_video_token","");
        ShareData.saveCompanyPrivilege(mContext,null);
        ShareData.saveGmSearchHistory(mContext,null);
        ShareData.saveMaterialsSearchHistory(mContext,null);
        ShareData.clearConShareData(mContext);
        // Checked before mUserInfo is nulled below, since the push service is stopped by the
        // user's id.
        if (mUserInfo != null){
            PushManager.stopPushService(mContext,mUserInfo.getUserId());
        }
        isAdmin = false;
        mUserInfo = null;
        isLogined = false;
        mToken = null;
        // Writes a null userInfo, so the next load leaves the user null.
        save();
    }
    public  String getToken() {
        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getToken())) {
            return mUserInfo.getToken();
        }
        return null;
    }

    public boolean isFirstBoot() {
        return isFirstBoot;
    }

    /**
     * Derived from the user's token, not the isLogined field: no user, or a token of "", counts as
     * logged out.
     */
    public boolean isLogined() {
        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getToken())) {
            return true;
        }
        return false;
    }

    public void setFirstBoot(boolean firstBoot) {
        isFirstBoot = firstBoot;
    }


    public void save() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(LOGIN_INFO_PATH, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFirstBoot", isFirstBoot);
        editor.putBoolean("isLogined", isLogined);
        editor.putString("token", mToken);
        editor.putBoolean("isAdmin",isAdmin);
        if (mUserInfo != null) {
            Gson gson = new Gson();
            String json = gson.toJson(mUserInfo);
            editor.putString("userInfo", json);
        } else {
            editor.putString("userInfo", null);
        }
        editor.apply();
    }


    public UserInfoResult.User getmUserInfo(){
        return mUserInfo;
    }

    /**
     * Changes memory only; call save to persist it.
     */
    public void setmUserInfo(UserInfoResult.User mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }
}
