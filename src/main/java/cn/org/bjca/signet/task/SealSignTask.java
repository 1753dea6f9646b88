/*
 * Signs a server-side job off the UI thread with the user's stored access token, showing progress
 * while SdkInitializer.signWithToken runs. onPostExecute reports the signature together with the
 * RSA sign certificate stored for the user. On failure it shows the error with either a cancel
 * button only or retry and cancel buttons. RetrySealSignListener and CancelSealSignListener read
 * the package-visible fields to restart or abandon the job.
 */
package cn.org.bjca.signet.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

import cn.org.bjca.signet.SignetException;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.api.SdkInitializer;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;
import cn.org.bjca.signet.main.ErrorReporter;

@SuppressLint("NewApi") public final class SealSignTask extends AsyncTask {
    
    WebView webView;
    Context context;
    String userId;
    String jobId;
    private ProgressDialog progressDialog;
    private String errorMessage;
    private String signature;
    private String pin;
    private String accessToken;
    String signType;
    int requestCode;
    
    /**
     * Leaves the task with no token, an empty sign type and no context.
     */
    public SealSignTask() {
        accessToken = null;
        signType = "";
        context = null;
    }
    
    public SealSignTask(String userId, Context context, String jobId, String pin, WebView webView, String signType,
            int requestCode) {
        accessToken = null;
        this.signType = "";
        this.context = null;
        this.userId = userId;
        this.jobId = jobId;
        this.pin = pin;
        this.context = context;
        this.webView = webView;
        this.signType = signType;
        this.requestCode = requestCode;
        // The token key is "KEY_ACCESS_TOKEN" followed by the user ID, so user "u1" reads
        // "KEY_ACCESS_TOKENu1". The token is read once here, so a token stored after construction
        // is not seen by this task.
        accessToken = SignetPrefs.getString(context, (new StringBuilder("KEY_ACCESS_TOKEN")).append(userId).toString());
    }
    
    /**
     * Fails without calling the SDK when the PIN is empty. Otherwise it returns TRUE only if
     * signWithToken returns without a SignetException, whose message becomes errorMessage.
     */
    private Boolean doSign() {
        Boolean flag = Boolean.FALSE;
        try {
            if (StringUtils.isEmpty(pin)) {
                errorMessage = "请输入6-12位口令";
                return flag;
            }
            signature = SdkInitializer.signWithToken(userId, jobId, pin, accessToken, signType);
            flag = Boolean.TRUE;
        } catch (SignetException signetexception) {
            errorMessage = signetexception.getMessage();
        }
        return flag;
    }
    
    private void handleResult(Boolean result) {
        super.onPostExecute(result);
        DialogUtils.dismissProgress(progressDialog);
        if (result.booleanValue()) {
            String signCert = SignetPrefs.getString(context,
                            (new StringBuilder("RSA_SIGN_CERT")).append(userId).toString());
            (new ErrorReporter(context)).report(signature, signCert, jobId, "0000", 1009);
        } else {
            String err = errorMessage;
            RetrySealSignListener retryListener = new RetrySealSignListener(this);
            CancelSealSignListener cancelListener = new CancelSealSignListener(this);
            // A frozen or locked PIN offers no retry
            if (err.contains("\u51BB\u7ED3") || err.contains("\u9501\u5B9A")) {
                DialogUtils.showAlert((Activity) context, "提示", err, "取消", cancelListener);
            } else {
                DialogUtils.showChoiceDialog((Activity) context, "提示", errorMessage, "重试", retryListener, "取消",
                        cancelListener);
            }
        }
    }
    
    @Override
    protected final Object doInBackground(Object params[]) {
        return doSign();
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        Boolean res = (Boolean) result;
        super.onPostExecute(res);
        DialogUtils.dismissProgress(progressDialog);
        if (res.booleanValue()) {
            // Looks up the certificate under "RSA_SIGN_CERT" plus the user ID, the same suffix
            // scheme as the token key. It sends the certificate with the signature, job ID, status
            // "0000" and the fixed code 1009 rather than requestCode.
            String signCert = SignetPrefs.getString(context,
                            (new StringBuilder("RSA_SIGN_CERT")).append(userId).toString());
            (new ErrorReporter(context)).report(signature, signCert, jobId, "0000", 1009);
        } else {
            // errorMessage comes from doSign. The one-button dialog still gets the cancel
            // listener, so cancelling reports E0006 in either case.
            String err = errorMessage;
            RetrySealSignListener retryListener = new RetrySealSignListener(this);
            CancelSealSignListener cancelListener = new CancelSealSignListener(this);
            // A frozen or locked PIN offers no retry
            if (err.contains("\u51BB\u7ED3") || err.contains("\u9501\u5B9A")) {
                DialogUtils.showAlert((Activity) context, "提示", err, "取消", cancelListener);
            } else {
                DialogUtils.showChoiceDialog((Activity) context, "提示", errorMessage, "重试", retryListener, "取消",
                        cancelListener);
            }
        }
    }
    
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Shown from onPreExecute on the UI thread so that onPostExecute can dismiss it. context
        // must be an Activity, because the failure dialogs cast it.
        progressDialog = DialogUtils.showProgress(context, "签名中...");
    }
}
