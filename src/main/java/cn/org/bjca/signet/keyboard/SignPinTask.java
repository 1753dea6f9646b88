/*
 * Signs a pending job with a PIN off the main thread. The constructor reads the user's stored
 * access token and sign image from SignetPrefs, using keys suffixed with the user id. The
 * background step validates the PIN and calls SdkInitializer.signWithToken, and the main-thread
 * step reports the outcome. Success reports "0000" with the stored RSA signing certificate under
 * action code 1009; failure shows either a single-button dialog or a retry dialog, depending on
 * the message text.
 */
package cn.org.bjca.signet.keyboard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.webkit.WebView;

import cn.org.bjca.signet.SignetException;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.api.SdkInitializer;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;
import cn.org.bjca.signet.main.ErrorReporter;

public final class SignPinTask extends AsyncTask {

    /**异步请求处理**/

    private ProgressDialog progressDialog;
    private String signResult;
    private String pin;
    private String errorMessage;
    String callbackName;
    WebView webView;
    private String accessToken = null;
    private String signImage = "";
    String signDataJobId;
    String userId = "";
    Activity activity = null;

    public SignPinTask() {
    }

    public SignPinTask(String userId, Activity activity, String signDataJobId, String pin, WebView webView, String callbackName) {
        super();

        this.userId = userId;
        this.signDataJobId = signDataJobId;
        this.pin = pin;
        this.activity = activity;
        this.webView = webView;
        this.callbackName = callbackName;
        // Read once at construction, so a token saved after the task is built is not used by this
        // attempt; the retry listener reads it again.
        accessToken = SignetPrefs.getString(activity, "KEY_ACCESS_TOKEN" + userId);
        signImage = SignetPrefs.getString(activity, "KEY_SIGN_IMAGE" + userId);

    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = DialogUtils.showProgress(activity, "签名中...");
    }

    @Override
    protected final Object doInBackground(Object... argument) {
        return signWithPin();
    }

    @Override
    protected final void onPostExecute(Object result) {
        Boolean booleanTo = (Boolean) result;
        handleResult(booleanTo);
    }

    private Boolean signWithPin(){
        try {
            if (StringUtils.isEmpty(pin)) {
                errorMessage = "请输入6-12位PIN码";
                return Boolean.FALSE;
            }
            SdkInitializer.signWithToken(userId, signDataJobId, pin, accessToken, signImage);
        }catch (SignetException e){
            errorMessage = e.getMessage();
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    private void handleResult(Boolean booleanTo) {
        super.onPostExecute(booleanTo);
        DialogUtils.dismissProgress(progressDialog);
        if (booleanTo) {
            // The certificate key is built the same way as the token key, by appending the user id
            // to a fixed prefix.
            String cert = SignetPrefs.getString(activity, "RSA_SIGN_CERT" + userId);
            ErrorReporter errorReporter = new ErrorReporter(activity);
            errorReporter.report("", cert, signDataJobId, "0000", 1009);
        } else {
            String errorMessageTo = errorMessage;
            SignPinRetryListener retry = new SignPinRetryListener(this);

            SignPinCancelListener cancel = new SignPinCancelListener(this, errorMessageTo);
            // Messages containing "请" or "分钟" get only a cancel button, so retry is offered just
            // for other errors; SignPinCancelListener repeats this test to close the matching
            // dialog.
            if (errorMessageTo.contains("请") || errorMessageTo.contains("分钟")) {
                DialogUtils.showAlert(activity, "提示", errorMessageTo, "取消", cancel);
            } else {
                DialogUtils.showChoiceDialog(activity, "提示", errorMessageTo, "重试", retry, "取消", cancel);
            }
        }
    }
}
