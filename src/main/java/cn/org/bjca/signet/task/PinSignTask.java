/*
 * Runs one data-signing job off the UI thread. onPreExecute shows a progress dialog,
 * doInBackground calls doSign, and onPostExecute closes the progress and then either reports the
 * signature or offers retry and back buttons. The fields are package-visible so that
 * RetrySignListener and CancelSignListener, which receive this task, can read the user,
 * certificate, response and request code to restart or abandon the job. signType is filled only
 * inside doSign, after the PIN check.
 */
package cn.org.bjca.signet.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.Toast;

import cn.org.bjca.signet.SignetException;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.api.SdkInitializer;
import cn.org.bjca.signet.helper.protocol.UserGetSignDataResponse;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;
import cn.org.bjca.signet.main.ErrorReporter;

@SuppressLint("NewApi") public final class PinSignTask extends AsyncTask {
    
    /**
     * A value of -1 stops both the success path and CancelSignListener from calling ErrorReporter.
     */
    int requestCode;
    /**
     * Copied from the response during doSign. When no certificate policies exist,
     * RetrySignListener uses it to choose a PIN or a no-PIN retry.
     */
    String signType;
    
    WebView webView;
    Activity activity;
    String certId;
    
    String userName;
    
    private ProgressDialog progressDialog;
    private String errorMessage;
    private String signature;
    
    private String pin;
    
    UserGetSignDataResponse signDataResponse;
    
    public PinSignTask() {
    }
    
    public PinSignTask(String userName, WebView webView, Activity activity, UserGetSignDataResponse signDataResponse,
            String certId, int requestCode, String pin) {
        this.userName = userName;
        this.signDataResponse = signDataResponse;
        this.webView = webView;
        this.certId = certId;
        this.pin = pin;
        this.requestCode = requestCode;
        this.activity = activity;
    }
    
    /**
     * Returns TRUE only when SdkInitializer.signData returns without a SignetException, and that
     * exception's message becomes errorMessage. An empty PIN fails at once with a fixed prompt
     * text and never reaches the SDK. Other exception types are not caught.
     */
    private Boolean doSign() {
        Boolean flag = Boolean.FALSE;
        try {
            if (StringUtils.isEmpty(pin)) {
                errorMessage = "请输入6-12位口令";
                return flag;
            }
            signType = signDataResponse.getSignType();
            signature = SdkInitializer.signData(userName, certId, signDataResponse.getAlgoPolicy(),
                            signDataResponse.getSignDataJobID(), signDataResponse.getData(), pin, signDataResponse.getDataType(),
                            signDataResponse.getSignType());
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
            SignetPrefs.putTempString(activity, "KEY_NO_CERT_FLAG", "");
            SignetPrefs.putTempString(activity, "KEY_TMP_PIN", "");
            if (!StringUtils.isEmpty(signDataResponse.getSignDataJobID()) && requestCode != -1) {
                new ErrorReporter(activity).reportSignValue(userName, requestCode, signDataResponse.getAlgoPolicy(),
                        signature, signDataResponse.getSignType(), signDataResponse.getSignDataJobID());
            } else {
                Toast.makeText(activity, "签名成功", Toast.LENGTH_SHORT).show();
            }
        } else {
            RetrySignListener retryListener = new RetrySignListener(this);
            CancelSignListener cancelListener = new CancelSignListener(this);
            DialogUtils.showChoiceDialog(activity, "提示", errorMessage, "重试", retryListener, "返回", cancelListener);
        }
    }
    
    @Override
    protected final Object doInBackground(Object... params) {
        return doSign();
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        Boolean res = (Boolean) result;
        super.onPostExecute(res);
        DialogUtils.dismissProgress(progressDialog);
        if (res.booleanValue()) {
            // Blanks the KEY_NO_CERT_FLAG and KEY_TMP_PIN temp values only on success; a failed
            // attempt leaves them unchanged.
            SignetPrefs.putTempString(activity, "KEY_NO_CERT_FLAG", "");
            SignetPrefs.putTempString(activity, "KEY_TMP_PIN", "");
            // The signature goes back through ErrorReporter only when the response carries a job
            // ID and requestCode is not -1. For example, a job ID of "" or a requestCode of -1
            // gives just a local toast.
            if (!StringUtils.isEmpty(signDataResponse.getSignDataJobID()) && requestCode != -1) {
                new ErrorReporter(activity).reportSignValue(userName, requestCode, signDataResponse.getAlgoPolicy(),
                        signature, signDataResponse.getSignType(), signDataResponse.getSignDataJobID());
            } else {
                Toast.makeText(activity, "签名成功", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Both listeners hold this task, so they can restart signing or report the cancel
            // using its fields.
            RetrySignListener retryListener = new RetrySignListener(this);
            CancelSignListener cancelListener = new CancelSignListener(this);
            DialogUtils.showChoiceDialog(activity, "提示", errorMessage, "重试", retryListener, "返回", cancelListener);
        }
    }
    
    @Override
    @SuppressLint("NewApi") protected final void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground, so the dialog is up before signing starts
        // and onPostExecute can dismiss it.
        progressDialog = DialogUtils.showProgress(activity, "请稍候...");
    }
}
