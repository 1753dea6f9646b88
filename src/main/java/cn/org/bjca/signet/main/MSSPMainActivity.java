package cn.org.bjca.signet.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.org.bjca.signet.SignetConfig;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.api.SdkInitializer;
import cn.org.bjca.signet.helper.bean.ActiveCodeBean;
import cn.org.bjca.signet.helper.params.ParamActiveUser;
import cn.org.bjca.signet.helper.protocol.RegWithAuthCodeResponse;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.task.AppConfigTask;
import cn.org.bjca.signet.task.AutoLoginTask;
import cn.org.bjca.signet.task.CertApplyTask;
import cn.org.bjca.signet.task.KeyStateTask;
import cn.org.bjca.signet.task.PrecheckTask;
import cn.org.bjca.signet.task.RegisterAccountTask;
import cn.org.bjca.signet.task.SendCodeTask;
import cn.org.bjca.signet.task.SignFlowTask;
import cn.org.bjca.signet.task.UpdateSealImageTask;
import cn.org.bjca.signet.task.UploadIdCardTask2;

/**
 * The SDK's screen: SignetSDKInstance opens it for one request (the request code, the user's
 * msspId and the request's value in the extras). It registers with an activation code, or logs the
 * user in and then runs the sign flow of the request, or fetches the app configuration before a
 * find-back. ErrorReporter hands the result back and closes it. The tasks reach the next step
 * through SignetFactory (onStepResult).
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
     * Finds back a user on this device: the user asks for a verification code and registers the
     * account with it again (RegisterAccountTask), then sets the PIN of the new keys.
     */
    private void showFindBack() {
        final EditText account = new EditText(this);
        account.setHint("请输入账号");
        final EditText authCode = new EditText(this);
        authCode.setHint("请输入验证码");
        authCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout fields = new LinearLayout(this);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(account);
        fields.addView(authCode);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("找回证书").setView(fields).setCancelable(false)
                .setNegativeButton("取消", (d, which) -> new ErrorReporter(this).report("", "", "", "E0001", resultCode))
                .setNeutralButton("发送验证码", null)
                .setPositiveButton("确定", (d, which) -> new RegisterAccountTask(this, account.getText().toString(),
                        authCode.getText().toString(), webView, resultCode).execute(new Void[]{null}))
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> new SendCodeTask(this).execute(new Void[]{null}));
    }

    public void runRequest1007() {
        showFindBack();
    }

    public void runRequest1011() {
        showFindBack();
    }

    public void runRequest1034() {
        showFindBack();
    }

    public void runRequest1037() {
        showFindBack();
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

    /**
     * The next step after a server reply (SignetFactory): once the user is registered, the user's
     * id, token and the app policy of the reply are kept (as ActiveDeviceTask keeps them), the
     * PIN of the new keys is set and the certificates are applied for.
     */
    public void onStepResult(String function, String json) {
        if ("setRegwithAuthCodeResponse".equals(function) || "setregWithUserAccountResponse".equals(function)) {
            RegWithAuthCodeResponse user = JsonUtils.fromJson(json, RegWithAuthCodeResponse.class);
            SignetPrefs.putString(this, "KEY_MSSP_ID", user.getMsspID());
            SignetPrefs.putString(this, "KEY_ACCESS_TOKEN" + user.getMsspID(), user.getAccessToken());
            SignetPrefs.putString(this, "APP_POLICY", user.getAppPolicy());
            showPinSetup();
        }
    }

    /**
     * Asks for the six-digit PIN twice; when both match, applies for the certificates with it.
     */
    private void showPinSetup() {
        final EditText pinOne = new EditText(this);
        final EditText pinTwo = new EditText(this);
        for (EditText pin : new EditText[]{pinOne, pinTwo}) {
            pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }
        pinOne.setHint("请输入6位PIN码");
        pinTwo.setHint("请再次输入PIN码");
        LinearLayout pins = new LinearLayout(this);
        pins.setOrientation(LinearLayout.VERTICAL);
        pins.addView(pinOne);
        pins.addView(pinTwo);
        new AlertDialog.Builder(this).setTitle("设置PIN码").setView(pins).setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> new ErrorReporter(this).report("", "", "", "E0001", resultCode))
                .setPositiveButton("确定", (dialog, which) -> {
                    String pin = pinOne.getText().toString();
                    if (pin.length() != 6 || !pin.equals(pinTwo.getText().toString())) {
                        Toast.makeText(this, "两次输入的6位PIN码不一致", Toast.LENGTH_SHORT).show();
                        showPinSetup();
                        return;
                    }
                    ParamActiveUser userParam = new ParamActiveUser();
                    userParam.setPinOne(pin);
                    userParam.setOtp("");
                    new CertApplyTask(this, userParam, resultCode).execute(new Void[]{null});
                }).show();
    }

    /**
     * Ends the request with status and message (the fingerprint setting's outcome).
     */
    public void reportResult(String status, String message) {
        new ErrorReporter(this).report("", "", "", status, resultCode);
    }
}
