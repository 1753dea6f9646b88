/*
 * Runs one batch signing step for an AddSignDataJobResponse off the main thread. onPreExecute
 * shows a progress dialog, and the background step checks the password, then passes the response's
 * data, algorithm policy and sign type to SdkInitializer.sign along with the user,
 * certificate and job id. On the main thread the Boolean outcome is routed: success clears the
 * temporary preference flags and then starts an OfflineCertTask, shows a toast, or reports the
 * signed list through ErrorReporter. Failure opens a retry/back dialog whose listeners read this
 * task's package-private fields, so those fields must keep the inputs of this attempt.
 */
package cn.org.bjca.signet.keyboard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.Toast;

import cn.org.bjca.signet.SignetException;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.api.SdkInitializer;
import cn.org.bjca.signet.helper.bean.SignDataInfos;
import cn.org.bjca.signet.helper.protocol.AddSignDataJobResponse;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;
import cn.org.bjca.signet.main.ErrorReporter;
import cn.org.bjca.signet.task.OfflineCertTask;

import java.util.List;

public final class AddSignDataTask extends AsyncTask {

    /**异步请求处理**/

    private ProgressDialog progressDialog;
    AddSignDataJobResponse signResponse;
    private String password;
    private List<SignDataInfos> signDataInfos;
    private String errorMessage;
    /**
     * Set only to "SIGN", and only when actionCode is 1050; otherwise it stays null, which
     * SignRetryListener handles by calling equalsIgnoreCase on the literal.
     */
    String signType;
    String userId;
    WebView webView;
    String certId = null;
    Activity activity = null;
    int actionCode;
    String signDataJobId;

    public AddSignDataTask() {
    }

    public AddSignDataTask(Activity activity, String password, String userId, String certId, AddSignDataJobResponse signResponse, WebView webView, int actionCode, String signDataJobId) {
        super();
        this.certId = certId;
        this.signResponse = signResponse;
        this.activity = activity;
        this.password = password;
        this.userId = userId;
        this.webView = webView;
        this.actionCode = actionCode;
        this.signDataJobId = signDataJobId;

    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = DialogUtils.showProgress(activity, "请稍候...");
    }

    @Override
    protected final Object doInBackground(Object... objs) {
        return signInBackground();
    }

    private Boolean signInBackground(){
        try {
            // An empty password fails fast, with the input prompt as the message, so the retry
            // dialog asks for it again without calling SdkInitializer.
            if (StringUtils.isEmpty(password)) {
                errorMessage = "请输入6-12位口令";
                return Boolean.FALSE;
            }
            if (actionCode == 1050) {
                signType = "SIGN";
            }
            signDataInfos = SdkInitializer.sign(signResponse.getSignDataInfos(), userId, signResponse.getDataType(), signResponse.getAlgoPolicy(), signResponse.getSignType(), password, signDataJobId, certId);
        }catch(SignetException e){
            errorMessage = e.getMessage();
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Boolean result = (Boolean)obj;
        handleResult(result);
    }

    private void handleResult(Boolean result) {
        super.onPostExecute(result);
        DialogUtils.dismissProgress(progressDialog);
        if (result) {
            SignetPrefs.putString(activity, "KEY_NO_CERT_FLAG", "");
            SignetPrefs.putString(activity, "KEY_TMP_PIN", "");
            // Example: job id "J1" with actionCode 1050 starts OfflineCertTask; job id "J1" with
            // actionCode 5 reports through ErrorReporter; an empty job id with actionCode 5 only
            // shows the toast.
            if (StringUtils.isEmpty(signDataJobId) || actionCode == -1 || actionCode == 1050) {
                if(actionCode == 1050){
                    OfflineCertTask offlineCertTask = new OfflineCertTask(activity,password,userId,signDataJobId,actionCode);
                    offlineCertTask.execute((Void)null);
                }else {
                    Toast.makeText(activity, "签名成功", Toast.LENGTH_SHORT).show();
                }
            } else {
                ErrorReporter errorReporter = new ErrorReporter(activity);
                errorReporter.reportSignDataInfos(userId, actionCode, signResponse.getAlgoPolicy(), signDataInfos, signResponse.getSignType(), signDataJobId);
            }
        } else {
            String errorMessageTo = errorMessage;
            DialogUtils.showChoiceDialog(activity, "提示", errorMessageTo, "重试", new SignRetryListener(this), "返回", new SignCancelListener(this));
        }
    }
}
