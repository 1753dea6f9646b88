/*
 * Signs the data list of a UserSignInitResponse off the main thread, following the same steps as
 * the add-data task. A progress dialog opens, then the password check and the
 * SdkInitializer.sign call run in the background, and the result is handled on the main
 * thread. Success clears the temporary preference flags and either shows a toast or reports the
 * signed list through ErrorReporter. Failure opens a retry/back dialog whose InitRetryListener and
 * InitCancelListener read this task's package-private fields.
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
import cn.org.bjca.signet.helper.protocol.UserSignInitResponse;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;
import cn.org.bjca.signet.main.ErrorReporter;

import java.util.List;

public final class UserSignInitTask extends AsyncTask {

    /**异步请求处理**/

    private ProgressDialog progressDialog;
    UserSignInitResponse signInitResponse;
    private String password;
    /**
     * Signed results from SdkInitializer.sign, set in the background and read only on
     * success.
     */
    private List<SignDataInfos> signDataInfos;
    private String errorMessage;
    String userId;
    WebView webView;
    String certId = null;
    int actionCode;
    String signDataJobId;
    Activity activity = null;

    public UserSignInitTask() {
    }

    public UserSignInitTask(Activity activity, String password, String userId, String certId, UserSignInitResponse signInitResponse, WebView webView, int actionCode, String signDataJobId) {
        super();
        this.certId = certId;
        this.signInitResponse = signInitResponse;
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
        return initSignInBackground();
    }

    private Boolean initSignInBackground(){
        try {
            // An empty password skips the signing call and reuses the input prompt as the dialog
            // message.
            if (StringUtils.isEmpty(password)) {
                errorMessage = "请输入6-12位口令";
                return Boolean.FALSE;
            }
            signDataInfos = SdkInitializer.sign(signInitResponse.getSignDataInfos(), userId, signInitResponse.getDataType(), signInitResponse.getAlgoPolicy(), signInitResponse.getSignType(), password, signDataJobId, certId);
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
            // Only a toast is shown when there is no job id or actionCode is -1; otherwise the
            // signed list is reported with the response's algorithm policy and sign type. Unlike
            // the add-data task, there is no offline-certificate branch.
            if (StringUtils.isEmpty(signDataJobId) || actionCode == -1) {
                Toast.makeText(activity, "签名成功", Toast.LENGTH_SHORT).show();
            } else {
                ErrorReporter errorReporter = new ErrorReporter(activity);
                errorReporter.reportSignDataInfos(userId, actionCode, signInitResponse.getAlgoPolicy(), signDataInfos, signInitResponse.getSignType(), signDataJobId);
            }
        } else {
            String errorMessageTo = errorMessage;
            DialogUtils.showChoiceDialog(activity, "提示", errorMessageTo, "重试", new InitRetryListener(this), "返回", new InitCancelListener(this));
        }
    }
}
