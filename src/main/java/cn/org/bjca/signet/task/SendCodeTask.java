/*
 * Asks the server to send a verification code. doInBackground builds a ReActiveRequest from the
 * app id and user id stored in SignetPrefs plus the current device info, and posts it to
 * m/reactive. onPostExecute shows a short toast saying whether sending succeeded, and adds the
 * error message on failure. No progress dialog or WebView is involved.
 */
package cn.org.bjca.signet.task;

import android.content.Context;
import android.os.AsyncTask;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.protocol.ReActiveRequest;
import cn.org.bjca.signet.helper.protocol.ReActiveResponse;
import cn.org.bjca.signet.helper.utils.AndroidUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;

public final class SendCodeTask extends AsyncTask {
    private Context context;
    private ReActiveRequest request;
    private ReActiveResponse response;
    private String errorMsg;

    @SuppressWarnings("unused")
    private SendCodeTask() {
        super();
    }

    public SendCodeTask(Context context) {
        super();
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return sendCode();
    }

    @Override
    protected final void onPostExecute(Object result) {
        showResult((Boolean) result);
    }

    @Override
    protected final void onPreExecute() {

        super.onPreExecute();
    }

    /**
     * The request object is passed to sendRequest as it is, not serialized with JsonUtils first as
     * in the other tasks. Success requires errCode "0", ignoring case. Any exception, including
     * one from a missing response, leaves false and stores the exception message.
     */
    private Boolean sendCode() {
        Boolean flag = false;

        request = new ReActiveRequest();
        request.setAppId(SignetPrefs.getString(context, "KEY_APP_ID"));
        request.setDeviceInfo(AndroidUtils.getDeviceInfo(context));
        request.setMsspID(SignetPrefs.getString(context, "KEY_MSSP_ID"));
        try {
            response = HttpUtils.sendRequest("m/reactive", request, ReActiveResponse.class);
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

    private void showResult(Boolean result) {
        if (!result) {
            // errorMsg can be null when the exception had no message, and the toast then ends in
            // "null".
            AndroidUtils.showShortToast(context, "验证码发送失败 :" + errorMsg);
        } else {
            AndroidUtils.showShortToast(context, "发送验证码成功");
        }
        super.onPostExecute(result);
    }

}
