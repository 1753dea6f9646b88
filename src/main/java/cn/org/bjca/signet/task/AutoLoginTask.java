/*
 * Runs an automatic login for one msspId on a background thread, then either caches the login data
 * and resumes the host activity's flow, or shows an error alert. onPreExecute shows a progress
 * dialog, doInBackground calls doLogin, and onPostExecute passes its Boolean to handleLoginResult,
 * which dismisses that dialog. doLogin stores the response or an error message in fields that
 * handleLoginResult reads later. The context is cast to MSSPMainActivity on success and to
 * Activity on failure, so it must be that activity.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.protocol.UserAutoLoginRequest;
import cn.org.bjca.signet.helper.protocol.UserAutoLoginResponse;
import cn.org.bjca.signet.helper.utils.AndroidUtils;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.main.MSSPMainActivity;

public final class AutoLoginTask extends AsyncTask {

    private UserAutoLoginRequest loginRequest;

    private UserAutoLoginResponse loginResponse;

    private ProgressDialog progressDialog;

    /**
     * Set by doLogin from the server's errMsg or the exception message, and shown as the failure
     * alert's text.
     */
    private String errorMessage;

    /**
     * Package-private so AutoLoginRetryListener can read it; it selects the resume method and is
     * passed along with the error report.
     */
    int actionCode;

    private String msspId;

    Context context;

    private AutoLoginTask() {
    }

    public AutoLoginTask(Context context, String msspId, int actionCode) {
        this.context = context;
        this.msspId = msspId;
        this.actionCode = actionCode;
    }

    /**
     * 用户自动登录接口
     */
    private Boolean doLogin() {
        // Starts false, so every path that does not reach an errCode of "0" counts as a failed
        // login.
        Boolean loginResult = Boolean.FALSE;

        loginRequest = new UserAutoLoginRequest();
        loginRequest.setAppId(SignetPrefs.getString(context, "KEY_APP_ID"));
        loginRequest.setMsspID(msspId);
        loginRequest.setDeviceInfo(AndroidUtils.getDeviceInfo(context));

        try {
            // Any exception from sending, parsing or reading errCode, including a null errCode,
            // goes to the catch block and yields false.
            loginResponse =
                    HttpUtils.sendRequest("m2/userlogin",
                            JsonUtils.toJson(loginRequest), UserAutoLoginResponse.class);

            if (loginResponse.getErrCode().equalsIgnoreCase("0")) {
                loginResult = Boolean.TRUE;
            } else {
                errorMessage = loginResponse.getErrMsg();
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
        }

        return loginResult;
    }

    /**
     * 登录的结果处理
     */
    private void handleLoginResult(Boolean result) {
        // The dialog is dismissed before both branches, so it never stays over the resumed flow or
        // the alert.
        DialogUtils.dismissProgress(progressDialog);
        if (result) {
            // 登录成功
            SignetPrefs.putString(context, "KEY_MSSP_ID", msspId);
            SignetPrefs.putString(context, "KEY_ACCESS_TOKEN" + msspId, loginResponse.getAccessToken());
            SignetPrefs.putString(context, "KEY_USER_NAME" + msspId, loginResponse.getUserName());
            SignetPrefs.putString(context, "KEY_SIGN_IMAGE" + msspId, loginResponse.getSignImage());

            // 根据请求码继续后续流程
            switch (actionCode) {
                // Some codes share a resume method: 1002 and 1035 use 1001's, 1008 uses 1004's and
                // 1042 uses 1009's; unlisted codes go to resumeFlow(actionCode).
                case 1001:
                    ((MSSPMainActivity) context).resumeFlowFor1001();
                    break;
                case 1002:
                    ((MSSPMainActivity) context).resumeFlowFor1001();
                    break;
                case 1050:
                    ((MSSPMainActivity) context).resumeFlowFor1050();
                    break;
                case 1013:
                    ((MSSPMainActivity) context).resumeFlowFor1013();
                    break;
                case 1010:
                    ((MSSPMainActivity) context).resumeFlowFor1010();
                    break;
                case 1008:
                    ((MSSPMainActivity) context).resumeFlowFor1004();
                    break;
                case 1009:
                    ((MSSPMainActivity) context).resumeFlowFor1009();
                    break;
                case 1042:
                    ((MSSPMainActivity) context).resumeFlowFor1009();
                    break;
                case 1035:
                    ((MSSPMainActivity) context).resumeFlowFor1001();
                    break;
                case 1036:
                    ((MSSPMainActivity) context).resumeFlowFor1036();
                    break;
                case 1004:
                    ((MSSPMainActivity) context).resumeFlowFor1004();
                    break;
                default:
                    ((MSSPMainActivity) context).resumeFlow(actionCode);
                    break;
            }
        } else {
            // The close button of this alert triggers AutoLoginRetryListener, which reports E0006
            // for this task's actionCode.
            DialogUtils.showAlert((Activity) context, "提示", errorMessage, "关闭",
                    new AutoLoginRetryListener(this));
        }
        super.onPostExecute(result);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return doLogin();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The cast matches doInBackground, which only returns doLogin's Boolean.
        handleLoginResult((Boolean) result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        // Runs on the UI thread before doInBackground and is kept so handleLoginResult can dismiss
        // it.
        progressDialog = DialogUtils.showProgress(context, "请稍候...");
    }
}
