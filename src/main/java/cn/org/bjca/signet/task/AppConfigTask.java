/*
 * Fetches the app configuration from the server on a background thread, caches it in preferences
 * and then resumes one of the main activity's pending requests, chosen by the request code.
 * onPreExecute shows a progress dialog, and doInBackground runs fetchAppConfig, which leaves
 * either the response or an error text in fields. onPostExecute reads those fields on the UI
 * thread and either dispatches the request or shows an error alert. The context must be an
 * Activity, and an MSSPMainActivity whenever a listed code succeeds; RetryClickListener reads
 * webView and requestCode later.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.protocol.GetAppConfigRequest;
import cn.org.bjca.signet.helper.protocol.GetAppConfigResponse;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.main.MSSPMainActivity;

public final class AppConfigTask extends AsyncTask {
    /**
     * Progress dialog created in onPreExecute and dismissed at the start of onPostExecute,
     * whatever the outcome.
     */
    private ProgressDialog parentTask;
    /**
     * Package-private, like webView and requestCode, so that RetryClickListener in the same
     * package can read them after a failure.
     */
    Context context;
    int requestCode;
    WebView webView;
    private GetAppConfigRequest request;
    private GetAppConfigResponse response;
    private String errorMessage;

    /**
     * Kept private so that every instance is built with a context, a WebView and a request code.
     */
    @SuppressWarnings("unused")
    private AppConfigTask() {
    }

    public AppConfigTask(Context context, WebView webView, int requestCode) {
        this.context = context;
        this.webView = webView;
        this.requestCode = requestCode;
    }

    /**
     * Runs on the worker thread and returns true only when the server replies with error code "0",
     * compared ignoring case. Otherwise it stores the server's message or the exception message in
     * errorMessage for the alert.
     */
    private Boolean fetchAppConfig() {
        Boolean v = false;
        this.request = new GetAppConfigRequest();
        // The app id comes from preferences under KEY_APP_ID, and the request carries nothing
        // else.
        this.request.setAppId(SignetPrefs.getString(this.context, "KEY_APP_ID"));

        try {
            // 获取app配置
            this.response = HttpUtils.sendRequest("m2/getappconfig",
                    JsonUtils.toJson(this.request),
                    GetAppConfigResponse.class);

            if (!this.response.getErrCode().equalsIgnoreCase("0")) {
                this.errorMessage = this.response.getErrMsg();

                return v;
            }

            v = true;
        } catch (Exception ex) {
            ex.printStackTrace();

            // An exception message may be null; it is passed to the alert as it is.
            this.errorMessage = ex.getMessage();

            return v;
        }

        return v;
    }

    private void showResult(Boolean success) {
        DialogUtils.dismissProgress(this.parentTask);

        if (success) {
            String appConfig = this.response.getAppConfig();

            SignetPrefs.putString(this.context, "KEY_OCR_CONFIG", appConfig);

            switch (this.requestCode) {
                case 1011:
                    ((MSSPMainActivity) this.context).runRequest1011();
                    break;
                case 1012:
                case 1014:
                case 1015:
                    ((MSSPMainActivity) this.context).runRequest1012();
                    break;
                case 1007:
                    ((MSSPMainActivity) this.context).runRequest1007();
                    break;
                case 1034:
                    ((MSSPMainActivity) this.context).runRequest1034();
                    break;
                case 1037:
                    ((MSSPMainActivity) this.context).runRequest1037();
                    break;
                default:
                    break;
            }

        } else {
            RetryClickListener dialogClick = new RetryClickListener(this);

            DialogUtils.showAlert((Activity) this.context, "提示", this.errorMessage, "关闭", dialogClick);
        }

        super.onPostExecute(success);
    }

    @Override
    protected final Object doInBackground(Object... arg0) {
        return this.fetchAppConfig();
    }

    @Override
    protected final void onPostExecute(Object result) {

        // The result is the Boolean from fetchAppConfig. response is read only on the true branch,
        // where it was set.
        Boolean practiceState = (Boolean) result;

        DialogUtils.dismissProgress(this.parentTask);

        if (practiceState) {
            String appConfig = this.response.getAppConfig();

            // Stored before the dispatch below, so the value is already in preferences when a
            // runRequest method runs.
            SignetPrefs.putString(this.context, "KEY_OCR_CONFIG", appConfig);

            // Codes 1012, 1014 and 1015 all resume through runRequest1012. An unlisted code still
            // caches the config but resumes nothing.
            switch (this.requestCode) {
                case 1011:
                    ((MSSPMainActivity) this.context).runRequest1011();
                    break;
                case 1012:
                case 1014:
                case 1015:
                    ((MSSPMainActivity) this.context).runRequest1012();
                    break;
                case 1007:
                    ((MSSPMainActivity) this.context).runRequest1007();
                    break;
                case 1034:
                    ((MSSPMainActivity) this.context).runRequest1034();
                    break;
                case 1037:
                    ((MSSPMainActivity) this.context).runRequest1037();
                    break;
                default:
                    break;
            }
        } else {
            // On failure, the alert's close button runs RetryClickListener, which may report E0006
            // for this task's request code.
            RetryClickListener dialogClick = new RetryClickListener(this);

            DialogUtils.showAlert((Activity) this.context, "提示", this.errorMessage, "关闭", dialogClick);
        }

        super.onPostExecute(practiceState);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        // Runs on the UI thread before doInBackground, so the dialog is visible during the network
        // call.
        this.parentTask = DialogUtils.showProgress(this.context, "请稍候...");

    }
}
