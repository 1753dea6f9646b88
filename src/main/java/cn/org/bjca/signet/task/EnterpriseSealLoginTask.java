/*
 * Runs a two-step chain of login and enterprise seal list requests, then starts an
 * EnterpriseImageLoadTask to fetch every seal's image instead of returning the list. Login stores
 * the token, user name and sign image in SignetPrefs under msspId-suffixed keys, and the seal
 * request uses the fresh token. The progress dialog covers only these two requests and is
 * dismissed before the image task begins. The image task then reports through SignetCallBack on
 * its own. A failure at either step shows a toast with the captured message, or a
 * network-unavailable text when there is none.
 */
package cn.org.bjca.signet.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.org.bjca.signet.SignetConfig;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.api.SdkInitializer;
import cn.org.bjca.signet.helper.protocol.EnterPriseSealRequest;
import cn.org.bjca.signet.helper.protocol.EnterPriseSealResponse;
import cn.org.bjca.signet.helper.protocol.UserAutoLoginRequest;
import cn.org.bjca.signet.helper.protocol.UserAutoLoginResponse;
import cn.org.bjca.signet.helper.utils.AndroidUtils;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;

public final class EnterpriseSealLoginTask extends AsyncTask {
    private Context context;

    private String msspId;

    private ProgressDialog progressDialog;

    private EnterPriseSealRequest sealRequest;

    private EnterPriseSealResponse sealResponse;

    private UserAutoLoginRequest loginRequest;

    private UserAutoLoginResponse loginResponse;

    private String errorMessage = "";


    public EnterpriseSealLoginTask(Context context, String msspId) {
        this.context = context;
        this.msspId = msspId;
    }

    /**
     * 登录获取AccessToken，再获取企业印章列表
     */
    private Boolean loginAndFetchSeals() {
        // Probes SERVICE_URL with "/MSSPServer/m/" removed; failure returns false with
        // errorMessage empty.
        if (!HttpUtils.isServerReachable(SignetConfig.getSignetConfigInfo("SERVICE_URL").replace("/MSSPServer/m/",""))) {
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

            // Any errCode other than "0" stops the chain before anything is saved.
            if (!loginResponse.getErrCode().equalsIgnoreCase("0")) {
                this.errorMessage = this.loginResponse.getErrMsg();
                return Boolean.valueOf(false);
            }

            // Keys are suffixed with msspId, so msspId "u1" stores its token under
            // "KEY_ACCESS_TOKENu1".
            SignetPrefs.putString(this.context, "KEY_MSSP_ID", this.msspId);
            SignetPrefs.putString(this.context, "KEY_ACCESS_TOKEN"+this.msspId, loginResponse.getAccessToken());
            SignetPrefs.putString(this.context, "KEY_USER_NAME"+this.msspId, loginResponse.getUserName());
            SignetPrefs.putString(this.context, "KEY_SIGN_IMAGE"+this.msspId, loginResponse.getSignImage());

            // 第二步：获取企业印章列表
            sealRequest = new EnterPriseSealRequest();
            // The token returned by login authorizes the seal request; loginResponse also keeps it
            // for the image task started later.
            sealRequest.setAccessToken(loginResponse.getAccessToken());
            sealRequest.setVersion("2.0");

            sealResponse = HttpUtils.sendRequest("m2/getenterpriseseal",
                    JsonUtils.toJson(this.sealRequest),
                    EnterPriseSealResponse.class);

            if (!sealResponse.getErrCode().equalsIgnoreCase("0")) {
                // The server's errMsg becomes the toast text; the login values saved above remain
                // stored.
                this.errorMessage = sealResponse.getErrMsg();
                return Boolean.valueOf(false);
            }
        } catch (Exception e) {
            // Any exception from either request or JSON conversion ends as false with its message.
            this.errorMessage = e.getMessage() == null ? "" : e.getMessage();
            return Boolean.valueOf(false);
        }

        return Boolean.valueOf(true);
    }

    /**
     * 成功时加载各印章图片
     */
    private void showResultAndLoadImages(Boolean sealResult) {
        DialogUtils.dismissProgress(this.progressDialog);
        if (sealResult.booleanValue()) {
            new EnterpriseImageLoadTask(this.context,
                    this.loginResponse.getAccessToken(),
                    this.sealResponse.getEnterpriseSeal(),
                    this.sealResponse.getName()).execute(new Void[]{null});
        } else {
            Context context = this.context;
            String message;
            if ("".equals(this.errorMessage)) {
                message = "当前网络不可用，请检查网络连接";
            } else {
                message = this.errorMessage;
            }
            Toast.makeText(context,  message, Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(sealResult);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loginAndFetchSeals();
    }

    @Override
    protected final void onPostExecute(Object listResult) {
        // Runs on the UI thread. Both loginResponse and sealResponse are set whenever the result
        // is true.
        Boolean sealResult = (Boolean) listResult;
        DialogUtils.dismissProgress(progressDialog);
        if (sealResult.booleanValue()) {
            // The image task gets the login token, the seal list and the enterprise name. Its
            // doInBackground ignores the single null argument.
            new EnterpriseImageLoadTask(this.context,
                    this.loginResponse.getAccessToken(),
                    this.sealResponse.getEnterpriseSeal(),
                    this.sealResponse.getName()).execute(new Void[]{null});
        } else {
            Context context2 = this.context;
            String message;
            // Empty means no message was captured, as after a failed reachability check.
            if ("".equals(this.errorMessage)) {
                message = "当前网络不可用，请检查网络连接";
            } else {
                message = this.errorMessage;
            }
            Toast.makeText(context2, message, Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(sealResult);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The dialog is stored so onPostExecute can dismiss it before the image task starts.
        progressDialog = DialogUtils.showProgress(this.context, "请稍候");
        // Initialized before doInBackground reads SERVICE_URL and the app id from configuration
        // and prefs.
        SignetConfig.init(this.context);
        SdkInitializer.initialize(this.context);
    }


}
