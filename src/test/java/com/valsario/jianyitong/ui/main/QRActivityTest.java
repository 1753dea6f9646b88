/*
 * Taps QRActivity's enterprise signing option, with SDK server replies prepared by SignetSteps for
 * the ENA_2001 account and a company signing reply. The find-back prompt that follows is
 * confirmed, which opens the signing SDK's activity. There SignetSteps fills the find-back form
 * with the mobile number and code, sends the code and sets the PIN. The recorded lines then show
 * registration with that code and account plus a certificate request, and the SDK's user list
 * holds that one account.
 */
package com.valsario.jianyitong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import cn.org.bjca.signet.main.MSSPMainActivity;
import cn.org.bjca.signet.main.SignetSteps;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_3;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Job 112 (no caller in the present code; started at its own screen): QR signing with the enterprise
// certificate asks the server for it; with no certificate on this device the user finds it back through
// the signing SDK: a verification code sent to the account, the account registered again with it, the
// new key's PIN set and its certificate requested.
@RunWith(RobolectricTestRunner.class)
public class QRActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void findsBackTheEnterpriseCertificateMissingOnThisDevice() throws Exception {
        // Prepares the SDK registration replies for the account name that the SDK's user list is
        // checked against at the end.
        SignetSteps.registration(backend, "ENA_2001");
        backend.reply(SignetSteps.SERVER + "getappconfig.json", "{\"errCode\":\"0\",\"appConfig\":\"{}\"}");
        backend.reply("MSSPServer/m/m/reactive.json", "{\"errCode\":\"0\"}");
        // QRActivity receives this reply for the company's signing id; with no certificate on the
        // device, it leads to the find-back prompt instead of signing.
        backend.reply("enter/sign/msspId.json", "{\"code\":1,\"errorCode\":\"\",\"status\":2,\"msspId\":\"E-2001\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}");

        QRActivity qr = Robolectric.buildActivity(QRActivity.class).setup().get();
        qr.findViewById(R.id.txtEnterprise).performClick();
        // The prompt appears only after the signing-id reply arrives, so the test waits for a
        // dialog of that type.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof StandardDialog_A_3);
        assertTrue(backend.requests(), backend.requests().contains("POST /enter/sign/msspId token=t-1\n"));
        assertEquals("未检测到本地证书，是否找回证书？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());

        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        MSSPMainActivity sdk = SignetSteps.open(qr);
        // The SDK activity must be opened with request code 1011, read from its intent extras.
        assertEquals(1011, sdk.getIntent().getIntExtra("requestCode", 0));
        AlertDialog findBack = SignetSteps.fill("找回证书", "13800000001", "5678");
        // The neutral button sends the verification code. Its reactive post is awaited before the
        // positive button is pressed, so the code request is finished before registration starts.
        findBack.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        BackendRule.await(() -> backend.requests().contains("POST /MSSPServer/m/m/reactive"));
        findBack.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SignetSteps.setPin(sdk, qr, "123456");
        // The request log is read once after the PIN is set, so all three checks look at the same
        // snapshot.
        String sent = backend.requests();
        assertTrue(sent, sent.contains("m2/regwithuseraccount body={\"authCode\":\"5678\","));
        assertTrue(sent, sent.contains("\"userInfo\":{\"USER_ACCOUNT\":\"13800000001\"}"));
        // Only the start of the p10 value is matched because the rest depends on the key the SDK
        // has just generated.
        assertTrue(sent, sent.contains("m2/reqcert body={\"version\":\"2.0\",\"p10Map\":{\"P1\":\"MII"));
        // The key set, printed as a string, must contain exactly the one account prepared at the
        // start.
        assertEquals("[ENA_2001]", MainApplication.getInstance().getSignetSdkInstance().getUserList(qr).keySet().toString());
    }
}
