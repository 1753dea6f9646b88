/*
 * Prepares a signing challenge for one user as an AsyncTask, making two server calls in order with
 * the access token stored under KEY_ACCESS_TOKEN plus userId. It first fetches the app policy from
 * m2/getapppolicy and saves it in SignetPrefs as APP_POLICY. It then requests a challenge from
 * m2/reqchallengesign and stores the returned sign data group id under REQ_OFFLICE_CERT_SIGNID
 * plus userId. On success the UI-thread step opens PIN entry through ErrorReporter. On failure an
 * alert offers SignErrorListener, which reports E0012.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.bean.AppPolicy;
import cn.org.bjca.signet.helper.bean.SignDataInfos;
import cn.org.bjca.signet.helper.protocol.AddSignDataJobResponse;
import cn.org.bjca.signet.helper.protocol.ReqAppPolicyResponse;
import cn.org.bjca.signet.helper.protocol.ReqSignIdRequest;
import cn.org.bjca.signet.helper.protocol.RequestBase;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.main.ErrorReporter;

import java.util.List;

public final class SignIdTask extends AsyncTask {
    Context context;
    private WebView webView;
    private ProgressDialog progressDialog;
    private RequestBase request;
    private List<SignDataInfos> signDataInfos;
    private String signGroupId;
    private ReqAppPolicyResponse policyResponse;
    private ReqSignIdRequest signRequest;
    private AddSignDataJobResponse response;
    private String userId;
    int errorCode;
    private String errorMsg;

    @SuppressWarnings("unused")
    private SignIdTask() {
        super();
    }

    public SignIdTask(Context context, String userId, int errorCode, WebView webView) {
        super();
        this.context = context;
        this.userId = userId;
        this.errorCode = errorCode;
        this.webView = webView;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return requestSignChallenge();
    }

    @Override
    protected final void onPostExecute(Object result) {
        showResult((Boolean) result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = DialogUtils.showProgress(context, "请稍候...");
    }

    private Boolean requestSignChallenge() {
        Boolean flag = false;

        //请求appPolicy
        request = new RequestBase();
        // The token must already be in prefs, for example as written by RegisterTask after
        // registration. A missing key puts null in the request.
        request.setAccessToken(SignetPrefs.getString(context, "KEY_ACCESS_TOKEN" + userId));

        try {
            policyResponse = HttpUtils.sendRequest("m2/getapppolicy", JsonUtils.toJson(request), ReqAppPolicyResponse.class);
            // Returns early, so the challenge request is skipped when the policy request fails.
            if (!policyResponse.getErrCode().equalsIgnoreCase("0")) {
                errorMsg = policyResponse.getErrMsg();
                return flag;
            }
            JsonUtils.fromJson(policyResponse.getAppPolicy(), AppPolicy.class);
            SignetPrefs.putString(context, "APP_POLICY" , policyResponse.getAppPolicy());
            //请求reqChallengeSign
            signRequest = new ReqSignIdRequest();
            signRequest.setAccessToken(SignetPrefs.getString(context, "KEY_ACCESS_TOKEN" + userId));
            response = HttpUtils.sendRequest("m2/reqchallengesign", JsonUtils.toJson(signRequest), AddSignDataJobResponse.class);


            // Only errCode "0", ignoring case, counts as success. Only then is the group id saved
            // and true returned.
            if (response.getErrCode().equalsIgnoreCase("0")) { //success
                signGroupId = response.getSignDataGroupId();
                SignetPrefs.putString(context, "REQ_OFFLICE_CERT_SIGNID" + userId, signGroupId);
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
        DialogUtils.dismissProgress(progressDialog);



        if (result) {

            ErrorReporter reporter = new ErrorReporter(context);
            // response is non-null here because result is true only after its errCode was "0". The
            // group id is passed both on its own and inside the response object.
            reporter.showPinInput(userId,null, webView, SignetPrefs.getString(context,"KEY_ACCESS_TOKEN"+userId),errorCode,response.getSignDataGroupId(),null,response);

        }else {
          // Casts context to Activity, so this task must be started from an Activity for the
          // failure path to work.
          DialogUtils.showAlert((Activity) context, "提示", errorMsg, "确定", new SignErrorListener(this));
        }

        super.onPostExecute(result);
    }
}
