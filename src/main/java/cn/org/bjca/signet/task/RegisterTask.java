/*
 * Registers a user with an authorization code as an AsyncTask. onPreExecute shows a progress
 * dialog, doInBackground posts the request to m2/regwithauthcode, and onPostExecute handles the
 * Boolean result on the UI thread. On success it stores the id, access token and name in
 * SignetPrefs. It then either starts a camera live check, saving the response first, or passes the
 * response JSON to the WebView through SignetFactory. On failure an alert's close button reports
 * the error through RegisterErrorListener. The alert and live-check paths cast context to
 * Activity.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

import cn.org.bjca.ocr.core.LiveActivity;
import cn.org.bjca.ocr.core.LiveCheckLauncher;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.bean.AppPolicy;
import cn.org.bjca.signet.helper.protocol.RegWithAuthCodeResponse;
import cn.org.bjca.signet.helper.protocol.RegwithAuthCodeRequest;
import cn.org.bjca.signet.helper.utils.AndroidUtils;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.invoke.SignetFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class RegisterTask extends AsyncTask {
    /**
     * Package-visible so that LiveImageSaver and RegisterErrorListener can read it.
     */
    Context context;
    private RegwithAuthCodeRequest request;
    private RegWithAuthCodeResponse response;
    private WebView webView;
    private ProgressDialog progressDialog;
    private String errorMsg;
    /**
     * Supplied by the caller, not taken from the server response. RegisterErrorListener reports it
     * when the failure dialog closes.
     */
    int errorCode;
    /**
     * Static counter shared by all instances and incremented by LiveImageSaver. It is used only as
     * a file-name prefix.
     */
    static int imageIndex = 0;


    @SuppressWarnings("unused")
    private RegisterTask() {
        super();
    }

    public RegisterTask(Context context, RegwithAuthCodeRequest request, WebView webView, int errorCode) {
        super();
        this.context = context;
        this.request = request;
        this.webView = webView;
        this.errorCode = errorCode;
    }

    @Override
    protected final Object doInBackground(Object... params) {

        return register();
    }

    @Override
    protected final void onPostExecute(Object result) {
        showResult((Boolean) result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Dismissed at the start of showResult, so it closes on both the success and the failure
        // branch.
        progressDialog = DialogUtils.showProgress(context, "请稍候...");
    }

    private void showResult(Boolean result) {
        DialogUtils.dismissProgress(progressDialog);
        // response is non-null here, because register returns true only after a response whose
        // errCode is "0".
        if (result) {

            String appPolicy = response.getAppPolicy();

            //把用户的信息放到sharepreference
            SignetPrefs.putString(context, "KEY_MSSP_ID", response.getMsspID());
            // The token and name keys append the id, so id "u1" gives KEY_ACCESS_TOKENu1 and
            // several users' entries can coexist. KEY_MSSP_ID holds only the most recent id.
            SignetPrefs.putString(context, "KEY_ACCESS_TOKEN" + response.getMsspID(), response.getAccessToken());

            SignetPrefs.putString(context, "KEY_USER_NAME" + response.getMsspID(), response.getName());

            AppPolicy policy = JsonUtils.fromJson(appPolicy, AppPolicy.class);


            if (policy.isMobileLiveCheck()) {

                // If the camera is unavailable, an error is shown and the flow stops here. The
                // credentials saved above stay stored.
                if(!AndroidUtils.cameraIsCanUse()){
                    AndroidUtils.showCameraErr(context);
                    return;
                }


                // Saves the response JSON so it is still available after this task returns and the
                // live-check activity runs.
                SignetPrefs.putString(context, "TMP_AUTHCODE_RESPONSE", JsonUtils.toJson(response));

                String liveAction = policy.getLiveCheckAction();

                // The action string is a semicolon-separated list of integers, so "700;701" gives
                // actions [700, 701]. A non-numeric item throws NumberFormatException in the loop
                // below.
                String[] items = liveAction.split(";");

                // 文件保存路径
                final SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmm");

                LiveImageSaver liveImageSaver = new LiveImageSaver(this, dateFormat);

                ArrayList<Integer> actions = new ArrayList<>();

                for(int i =0;i<items.length;i++){
                    actions.add(Integer.parseInt(items[i]));
                }

                LiveCheckLauncher opencv = new LiveCheckLauncher();
                LiveCheckLauncher.license = "MDAxMDE4gf0nCYQuQ0Lvs1L0gPcyvlo5BH/x3+Vz8+yg2+fn1jlt5Bb+9zAc5Nmh8Rvb3nlc9hskhgDd0wkh8cep4+Dv6pll1tEh1+Aw8qPa8aqt9+it2+CY1+ku0+uo7/Dj6bct0mm=";
                LiveCheckLauncher.enabled = true;
                opencv.configure(actions, 3, true, true, 2);

                // Static hook through which the live check hands its images to LiveImageSaver.
                LiveCheckLauncher.callback = liveImageSaver;

                // Starts LiveActivity for a result with request code 200003. The WebView is not
                // called on this branch.
                LiveCheckLauncher.startLiveCheck((Activity) context, LiveActivity.class, 200003);
                return;

            } else {
                //回调js接口成功完成
                SignetFactory factory = new SignetFactory(context, webView);

                factory.invoke("setRegwithAuthCodeResponse", JsonUtils.toJson(response));
            }

        } else {

            RegisterErrorListener errorListener = new RegisterErrorListener(this);//错误按钮监听器

            DialogUtils.showAlert((Activity) context, "提示", errorMsg, "关闭", errorListener);
        }
        super.onPostExecute(result);
    }

    /**
     * Runs on the background thread. It returns true only when the server errCode equals "0",
     * ignoring case. Otherwise errorMsg holds the server message, or the message of any exception
     * caught, including one from a null response.
     */
    private Boolean register() {
        Boolean flag = false;

        try {
            response = HttpUtils.sendRequest("m2/regwithauthcode", JsonUtils.toJson(request), RegWithAuthCodeResponse.class);
            if (response.getErrCode().equalsIgnoreCase("0")) { //success
                flag = true;
            } else {
                errorMsg = response.getErrMsg();
            }
        } catch (Exception e) {
            errorMsg = e.getMessage();
        }

        return flag;
    }

}
