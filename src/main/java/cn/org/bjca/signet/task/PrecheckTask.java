/*
 * Sends identity details or an activation code to the "m2/precheck" endpoint off the main thread,
 * then picks the next step on the main thread from the server's result. onPreExecute shows a
 * progress dialog and creates the request. doInBackground fills the request and posts it.
 * onPostExecute chains to RegisterTask for a valid auth code, posts NoUserRunnable to the WebView
 * when no user exists, or otherwise starts ActiveDeviceTask with the user's name and ID card data.
 * Failures show an error dialog tied to ErrorDialogListener. The request built in the background
 * step is reused to fill the registration request.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.bean.ActiveCodeBean;
import cn.org.bjca.signet.helper.bean.UserInfo;
import cn.org.bjca.signet.helper.bean.UserInfoBean;
import cn.org.bjca.signet.helper.protocol.PrecheckRequest;
import cn.org.bjca.signet.helper.protocol.PrecheckResponse;
import cn.org.bjca.signet.helper.protocol.RegwithAuthCodeRequest;
import cn.org.bjca.signet.helper.utils.AndroidUtils;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;

import java.util.HashSet;
import java.util.Set;

public final class PrecheckTask extends AsyncTask {
    private ProgressDialog progressDialog;
    Context context;
    private UserInfoBean userInfo;
    /**
     * Each public constructor supplies exactly one of activeCode or userInfo; the other stays
     * null.
     */
    private ActiveCodeBean activeCode;
    WebView webView;
    int accountType;
    private Set<String> changeReasons;
    private PrecheckRequest precheckRequest;
    private PrecheckResponse precheckResponse;
    private String errorMessage;

    private PrecheckTask() {
        userInfo = null;
    }

    public PrecheckTask(Context context, ActiveCodeBean activeCode, int accountType, WebView webView) {
        this.context = context;
        this.accountType = accountType;
        this.activeCode = activeCode;
        this.webView = webView;
    }

    public PrecheckTask(Context context, UserInfoBean userInfo, int accountType, WebView webView) {
        this.context = context;
        this.accountType = accountType;
        this.webView = webView;
        this.userInfo = userInfo;
    }

    /**
     * Needs precheckRequest from onPreExecute. Returns true only when errCode is "0" ignoring
     * case; any other code or any exception gives false with errorMessage set.
     */
    private Boolean precheck() {
        Boolean userKey = false;
        // The user type is ENTERPRISE only when an activation code is present and its operType is
        // "ActiveEnterpriseOperator" ignoring case. The userInfo path always sends PERSONAL.
        if (this.activeCode != null && this.activeCode.getOperType().equalsIgnoreCase("ActiveEnterpriseOperator")) {
            this.precheckRequest.setUserType("ENTERPRISE");
        } else {
            this.precheckRequest.setUserType("PERSONAL");
        }

        // On the activation-code path userInfo is still null at this point and is sent as such.
        this.precheckRequest.setUserInfo(this.userInfo);
        this.precheckRequest.setAppId(SignetPrefs.getString(this.context, "KEY_APP_ID"));

        try {
            if (this.activeCode != null) {
                // The activation code is serialized to JSON, turned into UTF-8 bytes and
                // Base64-encoded, and the result becomes authCode. Without a code an empty
                // authCode is sent.
                this.precheckRequest.setAuthCode(StringUtils.base64Encode(JsonUtils.toJson(this.activeCode).getBytes("utf-8")));
            } else {
                this.precheckRequest.setAuthCode("");
            }

            this.precheckRequest.setDeviceInfo(AndroidUtils.getDeviceInfo(this.context));
            this.precheckResponse = HttpUtils.sendRequest("m2/precheck", JsonUtils.toJson(this.precheckRequest), PrecheckResponse.class);
            if (this.precheckResponse.getErrCode().equalsIgnoreCase("0")) {
                userKey = true;
            } else {
                this.errorMessage = this.precheckResponse.getErrMsg();
                userKey = false;
            }
        } catch (Exception e) {
            this.errorMessage = e.getMessage();
            userKey = false;
        }

        return userKey;
    }

    /**
     * Runs the same branching as onPostExecute for a given result.
     */
    private void handleResult(Boolean success) {
        DialogUtils.dismissProgress(this.progressDialog);
        UserInfo info;
        if (success.booleanValue()) {
            if (this.precheckResponse.getResult().equalsIgnoreCase("AUTHCODE_RIGHT")) {
                RegwithAuthCodeRequest request = new RegwithAuthCodeRequest();
                request.setAppId(SignetPrefs.getString(this.context, "KEY_APP_ID"));
                request.setAuthCode(this.precheckRequest.getAuthCode());
                request.setDeviceInfo(AndroidUtils.getDeviceInfo(this.context));
                request.setUserType(this.precheckRequest.getUserType());
                (new RegisterTask(this.context, request, this.webView, this.accountType)).execute(new Void[]{null});
            } else if (this.precheckResponse.getResult().equalsIgnoreCase("NO_USER")) {
                this.webView.post(new NoUserRunnable(this));
            } else {
                info = new UserInfo();
                info.setName(this.userInfo.getName());
                info.setIdCard(this.userInfo.getIdCard());
                info.setIdCardType(this.userInfo.getIdCardType());
                (new ActiveDeviceTask(this.context, this.webView, info, this.accountType)).execute(new Void[]{null});
            }
        } else {
            ErrorDialogListener listener = new ErrorDialogListener(this);
            DialogUtils.showAlert((Activity) this.context, "提示", this.errorMessage, "关闭", listener);
        }

        super.onPostExecute(success);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.precheck();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // doInBackground always returns the Boolean from precheck, so the cast is sound.
        Boolean success = (Boolean) result;
        DialogUtils.dismissProgress(this.progressDialog);
        UserInfo info;
        if (success.booleanValue()) {
            // Result values are compared ignoring case. AUTHCODE_RIGHT chains to registration
            // using data already sent in the precheck.
            if (this.precheckResponse.getResult().equalsIgnoreCase("AUTHCODE_RIGHT")) {
                RegwithAuthCodeRequest request = new RegwithAuthCodeRequest();
                request.setAppId(SignetPrefs.getString(this.context, "KEY_APP_ID"));
                // Reuses the exact Base64 authCode and user type from the precheck request, so
                // both calls carry the same encoded code.
                request.setAuthCode(this.precheckRequest.getAuthCode());
                request.setDeviceInfo(AndroidUtils.getDeviceInfo(this.context));
                request.setUserType(this.precheckRequest.getUserType());
                (new RegisterTask(this.context, request, this.webView, this.accountType)).execute(new Void[]{null});
            } else if (this.precheckResponse.getResult().equalsIgnoreCase("NO_USER")) {
                // Posted to the WebView's message queue rather than run inline. The runnable
                // receives this task.
                this.webView.post(new NoUserRunnable(this));
            } else {
                // Any other result falls through to device activation, which copies only name, ID
                // card and ID card type from userInfo when it is present.
                info = new UserInfo();
                if (this.userInfo != null) {
                    info.setName(this.userInfo.getName());
                    info.setIdCard(this.userInfo.getIdCard());
                    info.setIdCardType(this.userInfo.getIdCardType());
                }
                (new ActiveDeviceTask(this.context, this.webView, info, this.accountType)).execute(new Void[]{null});
            }
        } else {
            // The error dialog shows the server or exception message saved by precheck.
            ErrorDialogListener listener = new ErrorDialogListener(this);
            DialogUtils.showAlert((Activity) this.context, "提示", this.errorMessage, "关闭", listener);
        }

        super.onPostExecute(success);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = DialogUtils.showProgress(this.context, "身份信息校验中,请稍候...");
        // The request is created here on the main thread, before doInBackground, so precheck can
        // fill it. Its version is fixed at "2.0".
        this.precheckRequest = new PrecheckRequest();
        this.precheckRequest.setVersion("2.0");
        // Rebuilt with six reason strings on every execution.
        this.changeReasons = new HashSet();
        this.changeReasons.add("MOBILE_CHANGED");
        this.changeReasons.add("NEW_USER");
        this.changeReasons.add("USER_GEN_KEY");
        this.changeReasons.add("OLD_DEVICE");
        this.changeReasons.add("ADD_DEVICE");
        this.changeReasons.add("REPLACE_DEVICE");
    }
}
