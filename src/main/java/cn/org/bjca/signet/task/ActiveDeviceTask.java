/*
 * Activates this device with the server and then either hands the server's answer to the web page
 * or first runs a live check. onPreExecute completes the request on the UI thread with the app id,
 * device info and a user type that depends on whether enterprise info was given. doInBackground
 * posts the request to "m2/activedevice". onPostExecute saves the returned policy, id, token and
 * name in SignetPrefs. If the policy asks for a live check, the response is parked in temp prefs
 * and a live check activity is started; otherwise it goes to SignetFactory as
 * "setRegwithAuthCodeResponse". The context must be an Activity, since it is cast to one for
 * dialogs and the live check.
 */
package cn.org.bjca.signet.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

import cn.org.bjca.ocr.core.LiveActivity;
import cn.org.bjca.ocr.core.LiveCheckManager;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.bean.AppPolicy;
import cn.org.bjca.signet.helper.bean.EnterpriseInfo;
import cn.org.bjca.signet.helper.bean.UserInfo;
import cn.org.bjca.signet.helper.protocol.ActiveDeviceRequest;
import cn.org.bjca.signet.helper.protocol.ActiveDeviceResponse;
import cn.org.bjca.signet.helper.utils.AndroidUtils;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.invoke.SignetFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

@SuppressLint("SimpleDateFormat")
public final class ActiveDeviceTask extends AsyncTask {
	
    Context context;
    WebView webView;
    int mode;
    /**
     * Set only by activateDevice when it returns false, and read by handleActivationResult for the
     * alert text.
     */
    private String errorMessage;
    private ProgressDialog progressDialog;
    static int lastStatus;
    private ActiveDeviceRequest request;
    /**
     * Replaced by the parsed server reply in activateDevice; if sendRequest throws, the empty
     * instance made in the constructor remains.
     */
    private ActiveDeviceResponse response;

    private ActiveDeviceTask() {
        this.request = new ActiveDeviceRequest();
        this.response = new ActiveDeviceResponse();
    }

    /**
     * Enterprise info stays null here, so onPreExecute sends user type "PERSONAL".
     */
    public ActiveDeviceTask(Context context, WebView webView, UserInfo userInfo, int mode) {
        this.request = new ActiveDeviceRequest();
        this.response = new ActiveDeviceResponse();
        this.context = context;
        this.webView = webView;
        this.mode = mode;
        this.request.setUserInfo(userInfo);
    }

    /**
     * A non-null enterprise info makes onPreExecute send user type "ENTERPRISE".
     */
    public ActiveDeviceTask(Context context, WebView webView, UserInfo userInfo, EnterpriseInfo enterpriseInfo, int mode) {
        this.request = new ActiveDeviceRequest();
        this.response = new ActiveDeviceResponse();
        this.context = context;
        this.webView = webView;
        this.mode = mode;
        this.request.setEnterpriseInfo(enterpriseInfo);
        this.request.setUserInfo(userInfo);
    }

    /**
     * Runs on the UI thread after activateDevice; success means the server returned errCode "0".
     */
    private void handleActivationResult(Boolean success) {
        DialogUtils.dismissProgress(progressDialog);
        if(success) {
            String s = response.getAppPolicy();
            SignetPrefs.putString(context, "APP_POLICY", s);
            SignetPrefs.putString(context, "KEY_MSSP_ID", response.getMsspID());
            // The token key ends with the mssp id, so id "42" gives "KEY_ACCESS_TOKEN42" and
            // tokens for different ids don't overwrite each other.
            SignetPrefs.putString(context, (new StringBuilder()).append("KEY_ACCESS_TOKEN").append(response.getMsspID()).toString(), response.getAccessToken());
            if(request.getUserInfo() != null)
                SignetPrefs.putString(context, (new StringBuilder()).append("KEY_USER_NAME").append(response.getMsspID()).toString(), request.getUserInfo().getName());
            // This uses the same key as the line above, so when both infos are set the enterprise
            // name is the one kept.
            if(request.getEnterpriseInfo() != null)
                SignetPrefs.putString(context, (new StringBuilder()).append("KEY_USER_NAME").append(response.getMsspID()).toString(), request.getEnterpriseInfo().getNAME());
            AppPolicy appPolicy = JsonUtils.fromJson(s, AppPolicy.class);
            // This branch always returns before super.onPostExecute; the parked response is sent
            // later by LiveImageUploadTask from "TMP_AUTHCODE_RESPONSE".
            if(appPolicy.isMobileLiveCheck()) {
                // Without a camera the task stops after the error message, and nothing is
                // forwarded, although the prefs above are already written.
                if(!AndroidUtils.cameraIsCanUse()) {
                    AndroidUtils.showCameraErr(context);
                    return;
                } else {
                    // keep the response until the live check has passed
                    SignetPrefs.putTempString(context, "TMP_AUTHCODE_RESPONSE", JsonUtils.toJson(response));
                    // The actions are integers separated by ";", so "1;3;2" becomes [1, 3, 2]; a
                    // non-numeric entry throws NumberFormatException on the UI thread.
                    String[] s1 = appPolicy.getLiveCheckAction().split(";");
                    SimpleDateFormat simpledateformat = new SimpleDateFormat((new StringBuilder()).append("yyMMdd").append("HHmm").toString());
                    LiveCheckImageSaver livecheckimagesaver = new LiveCheckImageSaver(this, simpledateformat);
                    ArrayList<Integer> arraylist = new ArrayList<Integer>();
                    for(int i = 0; i < s1.length; i++)
                        arraylist.add(Integer.valueOf(Integer.parseInt(s1[i])));

                    // The braces are a plain block that runs right away and sets static
                    // LiveCheckManager fields before the actions and callback are given.
                    LiveCheckManager liveCheck = new LiveCheckManager();{
                        LiveCheckManager.initData = "MDAxMDE1bm9kZXZpY2Vjd2F1dGhvcml6ZZ/n5+Xl5+bq3+bg5efm5Of+5uXl4Obg5Yjm5uvl5ubrkeXm5uvl5uai6+Xm5uvl5uTm6+Xm5uDm6uvn6+fr5+DV5+vn6+fr5/Xn5ubm5uc=";
                        LiveCheckManager.enabled = true;}
                    liveCheck.setActions(arraylist, 3, true, true, 2);
                    // The callback is a static field and must be set before start so that the
                    // started activity can reach it.
                    LiveCheckManager.callback = livecheckimagesaver;
                    LiveCheckManager.start((Activity)context, LiveActivity.class, 0x30d43);
                    return;
                }
            } else {
                SignetFactory signetfactory = new SignetFactory(context, webView);
                signetfactory.invoke("setRegwithAuthCodeResponse", JsonUtils.toJson(response));
            }
        } else {
            // errorMessage can be null here when the caught exception had no message.
            EmptyUrlClickListener emptyurlclicklistener = new EmptyUrlClickListener(this);
            DialogUtils.showAlert((Activity)context, "提示", errorMessage, "关闭", emptyurlclicklistener);
        }
        super.onPostExecute(success);
    }

    private Boolean activateDevice() {
        Boolean result = Boolean.valueOf(false);
        try {
            this.response = HttpUtils.sendRequest("m2/activedevice", JsonUtils.toJson(request), ActiveDeviceResponse.class);
            // A null errCode throws here, and the catch below turns that into a failure that uses
            // the exception message.
            if(response.getErrCode().equalsIgnoreCase("0"))
            	result = Boolean.valueOf(true);
            else
            	errorMessage = response.getErrMsg();
        } catch (Exception exception) {
            errorMessage = exception.getMessage();
        }
        return result;
    }

	@Override
	protected final Object doInBackground(Object... arg0) {
        return activateDevice();
	}
	
	@Override  
    protected final void onPostExecute(Object result) {
        Boolean success = (Boolean) result;

        handleActivationResult(success);
    }
	
	@Override  
    protected final void onPreExecute() {  
        super.onPreExecute();
        // If the Activity is finishing, no dialog is shown and progressDialog stays null when it
        // is later dismissed.
        if(!((Activity)context).isFinishing())
        	progressDialog = DialogUtils.showProgress(context, "请稍候...");
        // The request is completed here on the UI thread, before doInBackground serializes it.
        request.setAppId(SignetPrefs.getString(context, "KEY_APP_ID"));
        request.setDeviceInfo(AndroidUtils.getDeviceInfo(context));
        request.setUserType(request.getEnterpriseInfo() == null ? "PERSONAL" : "ENTERPRISE");
    }

}
