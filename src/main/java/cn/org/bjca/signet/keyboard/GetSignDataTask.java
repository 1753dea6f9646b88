/*
 * Signs a single data item from a UserGetSignDataResponse off the main thread. A progress dialog
 * opens first; the background step checks the password and calls SdkInitializer.signData, keeping
 * the returned signature string; then the main-thread step closes the dialog and acts on the
 * Boolean. Success clears the temporary preference flags, then either reports the signature
 * through ErrorReporter or only shows a toast. Failure opens a retry/back dialog whose listeners
 * read this task's package-private fields.
 */
package cn.org.bjca.signet.keyboard;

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

public final class GetSignDataTask extends AsyncTask {

    /**异步请求处理**/

    private ProgressDialog progressDialog;
    /**
     * Signature value from SdkInitializer.signData, written in the background step and read only
     * after success.
     */
    private String signResult;
    String certId;
    UserGetSignDataResponse signDataResponse;
    private String password;
    String userId = "";
    WebView webView;
    int actionCode;
    Activity activity;
    private String errorMessage;
    String signType;

    public GetSignDataTask() {
    }

    public GetSignDataTask(String userId, WebView webView, Activity activity, UserGetSignDataResponse signDataResponse, String certId, int actionCode, String password) {
        super();
        this.userId = userId;
        this.signDataResponse = signDataResponse;
        this.webView = webView;
        this.certId = certId;
        this.password = password;
        this.actionCode = actionCode;
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = DialogUtils.showProgress(activity, "请稍候...");
    }

    @Override
    protected final Object doInBackground(Object... argument) {
        return getSignDataInBackground();
    }

    private Boolean getSignDataInBackground(){
        try {
            // signType is recorded before the password check and signing, so the retry listener can
            // still choose between the auth dialog and the keyboard when either fails.
            signType = signDataResponse.getSignType();
            if (StringUtils.isEmpty(password)) {
                errorMessage = "请输入6-12位口令";
                return Boolean.FALSE;
            }
            signResult = SdkInitializer.signData(userId, certId, signDataResponse.getAlgoPolicy(), signDataResponse.getSignDataJobID(), signDataResponse.getData(), password, signDataResponse.getDataType(), signDataResponse.getSignType());
        }catch (SignetException e){
            errorMessage = e.getMessage();
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Boolean result = (Boolean) obj;
        handleResult(result);
    }

    private void handleResult(Boolean result) {
        super.onPostExecute(result);
        DialogUtils.dismissProgress(progressDialog);
        if (result) {
            SignetPrefs.putString(activity, "KEY_NO_CERT_FLAG", "");
            SignetPrefs.putString(activity, "KEY_TMP_PIN", "");
            // Reporting needs both a non-empty job id from the response and an actionCode other
            // than -1; for example, job id "J2" with actionCode -1 falls through to the toast.
            if (!StringUtils.isEmpty(signDataResponse.getSignDataJobID()) && actionCode != -1) {

                ErrorReporter errorReporter = new ErrorReporter(activity);
                errorReporter.reportSignValue(userId, actionCode, signDataResponse.getAlgoPolicy(), signResult, signDataResponse.getSignType(), signDataResponse.getSignDataJobID());
            } else {
                Toast.makeText(activity, "签名成功", Toast.LENGTH_SHORT).show();
            }
        } else {
            String errorMessageTo = errorMessage;
            // Both listeners hold this task, so retry and back see the response and action code
            // used for this attempt.
            DialogUtils.showChoiceDialog(activity, "提示", errorMessageTo, "重试", new GetSignRetryListener(this), "返回", new GetSignCancelListener(this));
        }
    }
}
