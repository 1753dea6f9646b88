package com.valsario.jianyitong.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import cn.org.bjca.signet.main.SignetSteps;

// Job 100: the personal signature (Me tab's 个人签章). Not yet opened: the prompt's 前往开通 leads to the
// register form, which refuses a short ID number and sends name and ID; the signing SDK registers the
// activation code the server gives, takes the new key's PIN (its encryption for the server is a stand-in
// that sends none) and gets the key's certificate. Opened again with that certificate on this phone: the
// signature image the server keeps is shown.
@RunWith(RobolectricTestRunner.class)
public class PersonalSigntureActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void registersAndShowsTheSignature() throws Exception {
        backend.reply("sign/msspId.json", "{\"code\":1,\"status\":0}");
        backend.reply("sign/register.json", "{\"code\":1,\"errorCode\":\"\",\"data\":\"{\\\"operType\\\":\\\"ActiveUser\\\"}\"}");
        SignetSteps.registration(backend, "M7");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"mobile\":\"13800000000\",\"token\":\"token-7\"}}");
        PersonalSigntureActivity signature = Robolectric.buildActivity(PersonalSigntureActivity.class).setup().get();
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        Button go = prompt.findViewById(R.id.btnSecond);
        assertEquals("前往开通", go.getText().toString());
        go.performClick();
        Intent form = shadowOf(signature).getNextStartedActivityForResult().intent;
        PersonalSigntureRegistActivity regist = Robolectric.buildActivity(PersonalSigntureRegistActivity.class, form).setup().get();
        assertEquals("13800000000", ((EditText) regist.findViewById(R.id.phoneNumber)).getText().toString());
        ((EditText) regist.findViewById(R.id.name)).setText("王工");
        ((EditText) regist.findViewById(R.id.idNumber)).setText("51010419900101");
        regist.findViewById(R.id.right_view).performClick();
        assertFalse(backend.requests().contains("sign/register"));
        ((EditText) regist.findViewById(R.id.idNumber)).setText("510104199001011234");
        regist.findViewById(R.id.right_view).performClick();
        BackendRule.await(() -> backend.requests().contains("POST /sign/register"));
        assertTrue(backend.requests(), backend.requests().contains("name=王工 idCard=510104199001011234"));
        // the signing SDK registers the activation code, sets the PIN of the new key and requests its certificate
        SignetSteps.setPin(SignetSteps.open(regist), regist, "123456");
        assertTrue(regist.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());
        String sent = backend.requests();
        assertTrue(sent, sent.contains("m2/precheck body={\"userType\":\"PERSONAL\",\"appId\":\"YOUR_SIGNET_APP_ID_1\",\"authCode\":\""
                + Base64.encodeToString("{\"operType\":\"ActiveUser\"}".getBytes(), Base64.NO_WRAP).replace("=", "\\u003d") + "\""));
        assertTrue(sent, sent.contains("m2/useractive body={\"encPin4Back\":\"\",\"certParams\":{\"P1\":"));
        assertTrue(sent, sent.contains("m2/reqcert body={\"version\":\"2.0\",\"p10Map\":{\"P1\":\"MII"));
        assertEquals("[M7]", MainApplication.getInstance().getSignetSdkInstance().getUserList(regist).keySet().toString());

        Bitmap drawn = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        drawn.compress(Bitmap.CompressFormat.PNG, 100, png);
        backend.reply("sign/msspId.json", "{\"code\":1,\"status\":2,\"msspId\":\"M7\"}");
        backend.reply("sign/image.json", "{\"code\":1,\"errorCode\":\"\",\"data\":\"data:image/png;base64,"
                + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}");
        PersonalSigntureActivity shown = Robolectric.buildActivity(PersonalSigntureActivity.class).setup().get();
        ImageView image = shown.findViewById(R.id.imageView);
        BackendRule.await(() -> image.getDrawable() != null);
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    // The user's certificate is on another phone (the signing server answers ADD_DEVICE) and this phone holds the
    // company's (ENA_M7): the SDK activates this device and lists the user beside the company.
    @Test
    public void addsThisPhoneBesideTheCompanysCertificate() throws Exception {
        backend.reply("sign/register.json", "{\"code\":1,\"errorCode\":\"\",\"data\":\"{\\\"operType\\\":\\\"ActiveUser\\\"}\"}");
        SignetSteps.registration(backend, "M7");
        backend.reply(SignetSteps.SERVER + "precheck.json", "{\"errCode\":\"0\",\"result\":\"ADD_DEVICE\"}");
        SignetSteps.certificateOnPhone("ENA_M7", "某公司", "654321");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"mobile\":\"13800000000\",\"token\":\"token-7\"}}");
        PersonalSigntureRegistActivity regist = Robolectric.buildActivity(PersonalSigntureRegistActivity.class).setup().get();
        ((EditText) regist.findViewById(R.id.name)).setText("王工");
        ((EditText) regist.findViewById(R.id.idNumber)).setText("510104199001011234");
        regist.findViewById(R.id.right_view).performClick();
        SignetSteps.setPin(SignetSteps.open(regist), regist, "123456");
        assertTrue(backend.requests(), backend.requests().contains("m2/activedevice body="));
        assertEquals("[ENA_M7, M7]", MainApplication.getInstance().getSignetSdkInstance().getUserList(regist).keySet().toString());
    }
}
