/*
 * Background job that logs a user in by msspId, stores the returned session values in SignetPrefs,
 * then requests one enterprise seal image by imageId. onPreExecute shows a progress dialog and
 * initializes config and SDK on the UI thread, doInBackground runs the two requests in order, and
 * onPostExecute closes the dialog. On success the image goes to the Context as a SignetCallBack
 * result; otherwise a toast shows the error. errorMessage and the response fields carry state from
 * the worker thread to onPostExecute.
 */
package cn.org.bjca.signet.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.org.bjca.signet.SignetConfig;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.api.SdkInitializer;
import cn.org.bjca.signet.helper.protocol.EnterPriseSealImageRequest;
import cn.org.bjca.signet.helper.protocol.EnterPriseSealImageResponse;
import cn.org.bjca.signet.helper.protocol.UserAutoLoginRequest;
import cn.org.bjca.signet.helper.protocol.UserAutoLoginResponse;
import cn.org.bjca.signet.helper.utils.AndroidUtils;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.sdk.ResultEntity;
import cn.org.bjca.signet.sdk.SignetCallBack;

public final class EnterpriseSealImageTask extends AsyncTask {
    private Context context;

    private String msspId;

    private String imageId;

    private ProgressDialog progressDialog;

    private EnterPriseSealImageRequest imageRequest;

    private EnterPriseSealImageResponse imageResponse;

    private UserAutoLoginRequest loginRequest;

    private UserAutoLoginResponse loginResponse;

    private String errorMessage = "";


    /**
     * Only stores the arguments; no work starts until execute runs onPreExecute and then
     * doInBackground on a worker thread.
     */
    public EnterpriseSealImageTask(Context context, String eMsspId, String eimageId) {
        this.context = context;
        this.msspId = eMsspId;
        this.imageId = eimageId;
    }

    /**
     * 登录获取AccessToken和用户信息，再获取企业章图片
     */
    private Boolean loginAndFetchSealImage() {
        // Reachability is probed at SERVICE_URL with the "/MSSPServer/m/" segment removed. An
        // unreachable server returns false with errorMessage still empty, which later selects the
        // network-unavailable toast.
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

            // Any errCode other than "0", compared case-insensitively, aborts before anything is
            // stored, and the server's errMsg becomes the toast text.
            if (!loginResponse.getErrCode().equalsIgnoreCase("0")) {
                this.errorMessage = loginResponse.getErrMsg();

                return Boolean.valueOf(false);
            }

            // Session values are saved only after a successful login. Each key has msspId
            // appended, so different accounts keep separate entries, and KEY_MSSP_ID records the
            // latest id.
            SignetPrefs.putString(this.context, "KEY_MSSP_ID", this.msspId);
            SignetPrefs.putString(this.context, "KEY_ACCESS_TOKEN" + this.msspId, loginResponse.getAccessToken());
            SignetPrefs.putString(this.context, "KEY_USER_NAME" + this.msspId, loginResponse.getUserName());
            SignetPrefs.putString(this.context, "KEY_SIGN_IMAGE" + this.msspId, loginResponse.getSignImage());

            // 第二步：获取企业章图片
            imageRequest = new EnterPriseSealImageRequest();
            // The image request uses the token just returned by login, not one read back from
            // SignetPrefs.
            imageRequest.setAccessToken(loginResponse.getAccessToken());
            imageRequest.setVersion("2.0");
            imageRequest.setImageID(imageId);

            imageResponse = HttpUtils.sendRequest("m2/getenterprisesealimage",
                    JsonUtils.toJson(this.imageRequest),
                    EnterPriseSealImageResponse.class);

            if (!imageResponse.getErrCode().equalsIgnoreCase("0")) {
                this.errorMessage = imageResponse.getErrMsg();

                return Boolean.valueOf(false);
            }
        } catch (Exception e) {
            // Any exception from either request or the JSON conversion ends as false, with its
            // message kept for the toast.
            this.errorMessage = e.getMessage() == null ? "" : e.getMessage();

            return Boolean.valueOf(false);
        }

        return Boolean.valueOf(true);
    }

    /**
     * 显示企业章图片
     */
    private void showSealImageResult(Boolean imageResult) {
        DialogUtils.dismissProgress(progressDialog);

        if (imageResult.booleanValue()) {
            ResultEntity imgEntity = new ResultEntity();

            imgEntity.setEnterpriseImage("data:image/png;base64,"+imageResponse.getImage());
            imgEntity.setMsg("SUCCESS");
            imgEntity.setRequestCode(1041);
            imgEntity.setStatus("0000");
            ((SignetCallBack) context).enterPriseSealImageSingleCallBack(imgEntity);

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

        super.onPostExecute(imageResult);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loginAndFetchSealImage();
    }

    @Override
    protected final void onPostExecute(Object imageResult) {
        // Runs on the UI thread. The worker's Boolean arrives as an Object because the task uses
        // the raw AsyncTask type.
        Boolean imageResult2 = (Boolean) imageResult;
        DialogUtils.dismissProgress(progressDialog);

        // On success the Context is cast to SignetCallBack, so a Context that does not implement
        // it throws ClassCastException here.
        if (imageResult2.booleanValue()) {
            ResultEntity imgEntity = new ResultEntity();

            // Prefixing turns the base64 payload into a data URI: an image "abc" becomes
            // "data:image/png;base64,abc".
            imgEntity.setEnterpriseImage("data:image/png;base64,"+imageResponse.getImage());
            imgEntity.setMsg("SUCCESS");
            // The callback receives requestCode 1041 and status "0000" for this success.
            imgEntity.setRequestCode(1041);
            imgEntity.setStatus("0000");
            ((SignetCallBack) context).enterPriseSealImageSingleCallBack(imgEntity);

        } else {
            Context context = this.context;
            String message;
            // An empty errorMessage means no server or exception message was captured, as after a
            // failed reachability check.
            if ("".equals(this.errorMessage)) {
                message = "当前网络不可用，请检查网络连接";
            } else {
                message = this.errorMessage;
            }

            Toast.makeText(context,  message, Toast.LENGTH_SHORT).show();
        }

        super.onPostExecute(imageResult2);
    }


    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The dialog is created on the UI thread and kept in a field so that onPostExecute can
        // dismiss it.
        progressDialog = DialogUtils.showProgress(this.context, "请稍候");

        // Config is initialized before doInBackground starts, because the worker reads SERVICE_URL
        // from SignetConfig.
        SignetConfig.init(this.context);
        SdkInitializer.initialize(this.context);

    }
}
