package com.valsario.jianyitong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.org.bjca.signet.main.MSSPMainActivity;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_3;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Job 112 (no caller in the present code; started at its own screen): QR signing with the enterprise
// certificate asks the server for it; with no certificate on this device the user recovers it through the
// signing SDK (its server is a stand-in, so the job goes no further).
@RunWith(RobolectricTestRunner.class)
public class QRActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void offersToRecoverTheEnterpriseCertificateMissingOnThisDevice() throws Exception {
        backend.reply("enter/sign/msspId.json", "{\"code\":1,\"errorCode\":\"\",\"status\":2,\"msspId\":\"E-2001\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}");

        QRActivity qr = Robolectric.buildActivity(QRActivity.class).setup().get();
        qr.findViewById(R.id.txtEnterprise).performClick();
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof StandardDialog_A_3);
        assertTrue(backend.requests(), backend.requests().contains("POST /enter/sign/msspId token=t-1\n"));
        assertEquals("未检测到本地证书，是否找回证书？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());

        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        Intent sdk = shadowOf(qr).getNextStartedActivityForResult().intent;
        assertEquals(MSSPMainActivity.class.getName(), sdk.getComponent().getClassName());
        assertEquals(1011, sdk.getIntExtra("requestCode", 0));
    }
}
