/*
 * Logs a user in by msspId and saves the returned token, user name and sign image in SignetPrefs
 * under keys suffixed with that id. It then requests the enterprise seal list with the new token.
 * A progress dialog covers the work: onPreExecute shows it and initializes config and SDK,
 * doInBackground runs both requests in order, and onPostExecute dismisses it. On success the seal
 * list and enterprise name go to the Context as a SignetCallBack result. On failure the toast
 * shows errorMessage, or a network-unavailable text when it is empty.
 */
package cn.org.bjca.signet.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.org.bjca.signet.SignetConfig;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.api.SdkInitializer;
import cn.org.bjca.signet.helper.bean.EnterpriseSeal;
import cn.org.bjca.signet.helper.protocol.EnterPriseSealRequest;
import cn.org.bjca.signet.helper.protocol.EnterPriseSealResponse;
import cn.org.bjca.signet.helper.protocol.UserAutoLoginRequest;
import cn.org.bjca.signet.helper.protocol.UserAutoLoginResponse;
import cn.org.bjca.signet.helper.utils.AndroidUtils;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.sdk.ResultEntity;
import cn.org.bjca.signet.sdk.SignetCallBack;

import java.util.ArrayList;
import java.util.List;

public final class EnterpriseSealListTask extends AsyncTask {
    private Context context;

    private String msspId;

    private ProgressDialog progressDialog;

    private EnterPriseSealRequest sealRequest;

    private EnterPriseSealResponse sealResponse;

    private UserAutoLoginRequest loginRequest;

    private UserAutoLoginResponse loginResponse;

    /**
     * Starts empty and stays empty when the reachability check fails or when a server message was
     * itself empty. Empty selects the network-unavailable toast.
     */
    private String errorMessage = "";


    /**
     * context serves for prefs, dialogs and toasts, and also as the callback receiver, so it must
     * be a Context that implements SignetCallBack.
     */
    public EnterpriseSealListTask(Context context, String msspId) {
        this.context = context;
        this.msspId = msspId;
    }

    /**
     * 登录获取AccessToken和用户信息，再获取企业印章列表
     */
    private Boolean loginAndFetchSeals() {
        // Reachability is probed at SERVICE_URL with "/MSSPServer/m/" removed; failing here skips
        // both requests.
        if (!HttpUtils.isServerReachable(SignetConfig.getSignetConfigInfo("SERVICE_URL").replace("/MSSPServer/m/", ""))) {
            return Boolean.valueOf(false);
        }

        // 第一步：构造登录接口请求对象并发送请求
        loginRequest = new UserAutoLoginRequest();
        loginRequest.setAppId(SignetPrefs.getString(this.context, "KEY_APP_ID"));
        loginRequest.setMsspID(this.msspId);
        loginRequest.setDeviceInfo(AndroidUtils.getDeviceInfo(this.context));

        try {
            loginResponse = HttpUtils.sendRequest("m2/userlogin",
                    JsonUtils.toJson(this.loginRequest),
                    UserAutoLoginResponse.class);

            // Login has to succeed first because the seal request needs its access token. A
            // non-"0" errCode, compared case-insensitively, stops here with the server's errMsg.
            if (!loginResponse.getErrCode().equalsIgnoreCase("0")) {
                this.errorMessage = loginResponse.getErrMsg();
                return Boolean.valueOf(false);
            }

            // Each key gets msspId appended: for msspId "u1" the token is stored under
            // "KEY_ACCESS_TOKENu1".
            SignetPrefs.putString(this.context, "KEY_MSSP_ID", this.msspId);
            SignetPrefs.putString(this.context, "KEY_ACCESS_TOKEN" + this.msspId, loginResponse.getAccessToken());
            SignetPrefs.putString(this.context, "KEY_USER_NAME" + this.msspId, loginResponse.getUserName());
            SignetPrefs.putString(this.context, "KEY_SIGN_IMAGE" + this.msspId, loginResponse.getSignImage());

            // 第二步：获取企业印章列表
            sealRequest = new EnterPriseSealRequest();
            sealRequest.setAccessToken(loginResponse.getAccessToken());
            // Both requests run on the worker thread; the fresh login token authorizes the seal
            // request.
            sealRequest.setVersion("2.0");

            sealResponse = HttpUtils.sendRequest(
                    "m2/getenterpriseseal",
                    JsonUtils.toJson(this.sealRequest),
                    EnterPriseSealResponse.class);

            if (!sealResponse.getErrCode().equalsIgnoreCase("0")) {
                // A failed seal request still leaves the login values saved above in SignetPrefs.
                this.errorMessage = this.sealResponse.getErrMsg();
                return Boolean.valueOf(false);
            }
        } catch (Exception e) {
            // Any exception from either request or the JSON conversion ends as false with its
            // message.
            this.errorMessage = e.getMessage() == null ? "" : e.getMessage();
            return Boolean.valueOf(false);
        }

        return Boolean.valueOf(true);
    }

    /**
     * 显示印章列表
     */
    private void showSealListResult(Boolean listResult) {
        DialogUtils.dismissProgress(this.progressDialog);
        if (listResult.booleanValue()) {
            List<EnterpriseSeal> seals = new ArrayList<>();
            seals = this.sealResponse.getEnterpriseSeal();

            ResultEntity resultEntity = new ResultEntity();
            resultEntity.setEnterpriseSeal(seals);
            resultEntity.setEnterpriseName(this.sealResponse.getName());
            resultEntity.setMsg("SUCCESS");
            resultEntity.setRequestCode(1040);
            resultEntity.setStatus("0000");

            ((SignetCallBack) this.context).enterPriseSealSingleCallBack(resultEntity);

        } else {
            Context context = this.context;
            String message;
            if ("".equals(this.errorMessage)) {
                message = "当前网络不可用，请检查网络连接";
            } else {
                message = this.errorMessage;
            }

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(listResult);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loginAndFetchSeals();
    }

    @Override
    protected final void onPostExecute(Object listResult) {
        // Runs on the UI thread once doInBackground returns; the dialog is dismissed on both
        // outcomes.
        Boolean listResult2 = (Boolean) listResult;
        DialogUtils.dismissProgress(progressDialog);
        if (listResult2.booleanValue()) {
            List<EnterpriseSeal> seals = new ArrayList<>();
            // The callback receives the response's own seal list, together with the enterprise
            // name from the same response.
            seals = sealResponse.getEnterpriseSeal();

            ResultEntity resultEntity = new ResultEntity();
            resultEntity.setEnterpriseSeal(seals);
            resultEntity.setEnterpriseName(sealResponse.getName());
            resultEntity.setMsg("SUCCESS");
            // Request code 1040 and status "0000" mark this success in the ResultEntity.
            resultEntity.setRequestCode(1040);
            resultEntity.setStatus("0000");

            ((SignetCallBack) this.context).enterPriseSealSingleCallBack(resultEntity);

        } else {
            Context context = this.context;
            String message;
            // Empty means no message was captured, as after a failed reachability check, so a
            // generic network text is shown.
            if ("".equals(this.errorMessage)) {
                message = "当前网络不可用，请检查网络连接";
            } else {
                message = this.errorMessage;
            }

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(listResult2);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Kept in a field so onPostExecute can dismiss the same dialog.
        this.progressDialog = DialogUtils.showProgress(this.context, "请稍候");
        // Initialized on the UI thread before the worker reads SERVICE_URL.
        SignetConfig.init(this.context);
        SdkInitializer.initialize(this.context);
    }
}
