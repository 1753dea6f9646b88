/*
 * Logs a user in automatically, then fetches the signing location details of one document and
 * hands them to the calling screen through SignetCallBack. onPreExecute initialises SignetConfig
 * and the SDK and shows a progress dialog. doInBackground runs loginAndFetchLocation, which checks
 * that the service is reachable, posts a login request, stores the returned token and profile,
 * then posts a location request with that token. onPostExecute turns the location response into a
 * DocuInfo on success or a toast on failure, so the context must implement SignetCallBack.
 */
package cn.org.bjca.signet.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.org.bjca.signet.SignetConfig;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.api.SdkInitializer;
import cn.org.bjca.signet.helper.bean.DeviceInfo;
import cn.org.bjca.signet.helper.protocol.LocationRequest;
import cn.org.bjca.signet.helper.protocol.LocationResponse;
import cn.org.bjca.signet.helper.protocol.UserAutoLoginRequest;
import cn.org.bjca.signet.helper.protocol.UserAutoLoginResponse;
import cn.org.bjca.signet.helper.utils.AndroidUtils;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.sdk.DocuInfo;
import cn.org.bjca.signet.sdk.SignetCallBack;

public final class DocuInfoTask extends AsyncTask {
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Document id sent in the location request, taken from the constructor's singId argument.
     */
    private String signId;
    /**
     * User binding id taken from the constructor's bindId argument. It is used in the login
     * request and as the suffix of the per-user preference keys.
     */
    private String msspId;
    private UserAutoLoginRequest loginRequest;
    private UserAutoLoginResponse loginResponse;
    private LocationRequest locationRequest;
    private LocationResponse locationResponse;
    private String errorMessage;

    public DocuInfoTask(Context mContext, String bindId, String singId) {
        this.context = mContext;
        this.msspId = bindId;
        this.signId = singId;
    }

    /**
     * Returns true only when both the login call and the location call answer error code "0". It
     * stops at the first failure, records the server message or exception message, and returns
     * false.
     */
    private Boolean loginAndFetchLocation() {
        Boolean userExeState = false;
        // The base address is the configured SERVICE_URL with every "/MSSPServer/" segment
        // removed, so a value ending in that segment loses it.
        String serviceUrl = SignetConfig
                .getSignetConfigInfo("SERVICE_URL")
                .replace("/MSSPServer/", "");
        // When the service is unreachable, errorMessage stays null, which onPostExecute shows as
        // the network-unavailable toast.
        if (!HttpUtils.isServerReachable(serviceUrl)) {
            return userExeState;
        }

        // 设置自动登陆请求
        this.loginRequest = new UserAutoLoginRequest();

        this.loginRequest.setAppId(SignetPrefs.getString(this.context,
                "KEY_APP_ID"));
        this.loginRequest.setMsspID(this.msspId);

        DeviceInfo devInfo = AndroidUtils.getDeviceInfo(this.context);

        this.loginRequest.setDeviceInfo(devInfo);

        try {
            // 自动登陆
            String response = JsonUtils.toJson(this.loginRequest);

            // 自动登陆
            this.loginResponse = HttpUtils.sendRequest("m2/userlogin",
                    response,
                    UserAutoLoginResponse.class);

            if (!this.loginResponse.getErrCode().equalsIgnoreCase("0")) {
                this.errorMessage = this.loginResponse.getErrMsg();
                return userExeState;
            }

            // The token, user name and sign image are saved under keys suffixed with msspId, so
            // each bound user keeps separate entries. KEY_MSSP_ID records the user just logged in.
            SignetPrefs.putString(this.context, "KEY_MSSP_ID", this.msspId);
            SignetPrefs.putString(this.context,
                    "KEY_ACCESS_TOKEN" + this.msspId,
                    this.loginResponse.getAccessToken());
            SignetPrefs.putString(this.context, "KEY_USER_NAME"
                    + this.msspId, this.loginResponse.getUserName());
            SignetPrefs.putString(this.context,
                    "KEY_SIGN_IMAGE" + this.msspId,
                    this.loginResponse.getSignImage());

            // 设置签名位置信息请求
            this.locationRequest = new LocationRequest();

            // The location request uses the access token just returned by login rather than a
            // stored one, with a fixed version "2.0" and an empty image.
            this.locationRequest.setAccessToken(this.loginResponse.getAccessToken());
            this.locationRequest.setId(this.signId);
            this.locationRequest.setVersion("2.0");
            this.locationRequest.setImage("");

            // 获取签名位置信息
            this.locationResponse = HttpUtils.sendRequest("m2/getsignlocation",
                    JsonUtils.toJson(this.locationRequest),
                    LocationResponse.class);

            if (this.locationResponse.getErrCode().equalsIgnoreCase("0")) {
                userExeState = true;
            } else {
                this.errorMessage = this.locationResponse.getErrMsg();
            }
        } catch (Exception e) {
            // An exception from either call ends here; its message may be null, which also leads
            // to the network-unavailable toast.
            this.errorMessage = e.getMessage();
            return userExeState;
        }

        return userExeState;
    }

    private void showResult(Boolean resultState) {
        DialogUtils.dismissProgress(this.progressDialog);
        if (resultState) {
            DocuInfo docuInfo = new DocuInfo();
            docuInfo.setDocuStatus(this.locationResponse.getDocuStatus());
            docuInfo.setViewUrl(this.locationResponse
                    .getViewURL());
            docuInfo.setLocation(this.locationResponse.getLocation());
            String imageBase64Pre = "data:image/png;base64,";
            String imageBase64 = locationResponse.getImage();
            String fullImageBase64 = imageBase64Pre + imageBase64;
            docuInfo.setImage(fullImageBase64);
            docuInfo.setMsg("SUCCESS");


            docuInfo.setRequestCode(1043);
            docuInfo.setStatus("0000");

            SignetCallBack signetCallBack = (SignetCallBack) this.context;
            signetCallBack.getDocuInfoCallBack(docuInfo);
        } else {
            String toastInfo;
            if (errorMessage == null || "".equals(errorMessage)) {
                toastInfo = "当前网络不可用，请检查网络连接";
            } else {
                toastInfo = errorMessage;
            }
            Toast.makeText(context, toastInfo, Toast.LENGTH_SHORT).show();
        }

        super.onPostExecute(resultState);
    }

    @Override
    protected final Object doInBackground(Object... arg0) {
        return this.loginAndFetchLocation();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Runs on the UI thread with the Boolean from loginAndFetchLocation. locationResponse is
        // read only on the true branch, where it was set.
        Boolean resultState = (Boolean) result;
        DialogUtils.dismissProgress(this.progressDialog);
        if (resultState) {
            DocuInfo docuInfo = new DocuInfo();
            docuInfo.setDocuStatus(this.locationResponse.getDocuStatus());
            docuInfo.setViewUrl(this.locationResponse.getViewURL());
            docuInfo.setLocation(this.locationResponse.getLocation());

            // The server image is wrapped as a PNG data URI, so a value "abc" becomes
            // "data:image/png;base64,abc".
            String imageBase64Pre = "data:image/png;base64,";
            String imageBase64 = locationResponse.getImage();
            String fullImageBase64 = imageBase64Pre + imageBase64;

            docuInfo.setImage(fullImageBase64);
            docuInfo.setMsg("SUCCESS");

            // Request code 1043 and status "0000" are fixed values for every successful callback.
            docuInfo.setRequestCode(1043);
            docuInfo.setStatus("0000");

            SignetCallBack signetCallBack = (SignetCallBack) this.context;
            signetCallBack.getDocuInfoCallBack(docuInfo);
        } else {
            String toastInfo;
            // A null or empty message means no server or exception text was captured, as after a
            // failed reachability check.
            if (errorMessage == null || "".equals(errorMessage)) {
                toastInfo = "当前网络不可用，请检查网络连接";
            } else {
                toastInfo = errorMessage;
            }
            Toast.makeText(context, toastInfo, Toast.LENGTH_SHORT).show();
        }

        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground, so SignetConfig is initialised before
        // loginAndFetchLocation reads SERVICE_URL from it.
        SignetConfig.init(context);
        SdkInitializer.initialize(context);
        this.progressDialog = DialogUtils.showProgress(this.context, "签名生成中...");
    }
}
