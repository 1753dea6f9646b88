package cn.org.bjca.signet.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import cn.org.bjca.signet.SignetConfig;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.api.SdkInitializer;
import cn.org.bjca.signet.helper.bean.ActiveCodeBean;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.task.AppConfigTask;
import cn.org.bjca.signet.task.AutoLoginTask;
import cn.org.bjca.signet.task.KeyStateTask;
import cn.org.bjca.signet.task.PrecheckTask;
import cn.org.bjca.signet.task.SendCodeTask;
import cn.org.bjca.signet.task.SignFlowTask;
import cn.org.bjca.signet.task.UpdateSealImageTask;
import cn.org.bjca.signet.task.UploadIdCardTask2;

/**
 * The SDK's screen: SignetSDKInstance opens it for one request (the request code, the user's
 * msspId and the request's value in the extras). It registers with an activation code, or logs the
 * user in and then runs the sign flow of the request, or fetches the app configuration before a
 * find-back. ErrorReporter hands the result back and closes it. The WebView hosts the SDK's pages,
 * which the tasks call through SignetFactory.
 */
public class MSSPMainActivity extends Activity {

    /**
     * The request this screen serves; reported back with the result.
     */
    public int resultCode;

    private String msspId;

    private String value;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        resultCode = getIntent().getIntExtra("requestCode", 0);
        msspId = getIntent().getStringExtra("KEY_MSSP_ID");
        value = getIntent().getStringExtra("KEY_VALUE");
        SignetConfig.init(this);
        SdkInitializer.initialize(this);
        switch (resultCode) {
            case 1005:
            case 1020:
                new PrecheckTask(this, JsonUtils.fromJson(value, ActiveCodeBean.class), resultCode, webView)
                        .execute(new Void[]{null});
                break;
            case 1007:
            case 1011:
            case 1012:
            case 1014:
            case 1015:
            case 1034:
            case 1037:
                new AppConfigTask(this, webView, resultCode).execute(new Void[]{null});
                break;
            default:
                new AutoLoginTask(this, msspId, resultCode).execute(new Void[]{null});
                break;
        }
    }

    private void startSignFlow(String signData) {
        new SignFlowTask(false, msspId, this, msspId, value, resultCode, webView, null,
                SignetPrefs.getString(this, "KEY_APP_ID"), "", "", signData, "").execute(new Void[]{null});
    }

    /**
     * Signs the sign job named by the request's value (1001, 1002, 1035).
     */
    public void resumeFlowFor1001() {
        startSignFlow("");
    }

    /**
     * Signs the job of a scanned code (1004, 1008).
     */
    public void resumeFlowFor1004() {
        startSignFlow("");
    }

    /**
     * Seals the document of the request's sign job after the key check and the PIN (1009, 1042).
     */
    public void resumeFlowFor1009() {
        new KeyStateTask(this, msspId, value, webView, "userSignDocu", resultCode).execute(new Void[]{null});
    }

    /**
     * Saves the handwritten signature image of the request's value (1010).
     */
    public void resumeFlowFor1010() {
        new UpdateSealImageTask(this, msspId, value, resultCode).execute(new Void[]{null});
    }

    /**
     * Saves the handwritten signature image of the request's value (1013).
     */
    public void resumeFlowFor1013() {
        new UpdateSealImageTask(this, msspId, value, resultCode).execute(new Void[]{null});
    }

    /**
     * Adds the request's value as a sign job and signs it (1036).
     */
    public void resumeFlowFor1036() {
        startSignFlow(value);
    }

    /**
     * Requests the offline certificate (1050): a sign job the server answers with the certificate.
     */
    public void resumeFlowFor1050() {
        startSignFlow(value);
    }

    /**
     * A logged-in request with no further step (such as the end of a registration) succeeds.
     */
    public void resumeFlow(int requestCode) {
        new ErrorReporter(this).report("", "", "", "0000", requestCode);
    }

    /**
     * Finds back the user of this device: the server sends the activation code again.
     */
    public void runRequest1007() {
        new SendCodeTask(this).execute(new Void[]{null});
    }

    /**
     * Finds back the enterprise of this device.
     */
    public void runRequest1011() {
        new SendCodeTask(this).execute(new Void[]{null});
    }

    /**
     * Self-registration with the ID card: the card is captured, then its data is uploaded.
     */
    public void runRequest1012() {
        Intent intent = new Intent(this, CaptureIdCardActivity.class);
        intent.putExtra("KEY_MSSP_ID", msspId);
        startActivityForResult(intent, resultCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int captureResult, Intent data) {
        super.onActivityResult(requestCode, captureResult, data);
        if (captureResult == 1) {
            new UploadIdCardTask2(SignetPrefs.getString(this, "KEY_APP_ID"), this, resultCode).execute(new Void[]{null});
        } else {
            new ErrorReporter(this).report("", "", "", "E0001", resultCode);
        }
    }

    public void runRequest1034() {
        new SendCodeTask(this).execute(new Void[]{null});
    }

    public void runRequest1037() {
        new SendCodeTask(this).execute(new Void[]{null});
    }

    /**
     * Ends the request with status and message (the fingerprint setting's outcome).
     */
    public void reportResult(String status, String message) {
        new ErrorReporter(this).report("", "", "", status, resultCode);
    }
}
