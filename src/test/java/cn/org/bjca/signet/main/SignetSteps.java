package cn.org.bjca.signet.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.api.CardHelper;

// Steps the signing jobs' tests share on the signing SDK's own screen: its server (the backend stand-in's
// MSSPServer/m/) and its replies, a certificate on this phone, the user filling the SDK's forms (the new
// keys' PIN, the find-back account) and typing the PIN on its keyboard.
public final class SignetSteps {
    public static final String SERVER = "MSSPServer/m/m2/";

    private SignetSteps() {
    }

    /** Points the SDK at the stand-in and keeps msspId's signing key under pin, as its registration does. */
    public static void certificateOnPhone(String msspId, String name, String pin) {
        serve();
        CardHelper store = new CardHelper(RuntimeEnvironment.getApplication());
        store.generateKey("KEY_SIGN_RSA" + msspId, "", pin);
        store.put("KEY_USER_LIST", "&&{\"msspID\":\"" + msspId + "\",\"name\":\"" + name + "\"}");
    }

    /** The stand-in's replies to a signature: the login, the key's state, the sign job DOC-9 and its signing. */
    public static void signing(BackendRule backend) throws Exception {
        backend.reply(SERVER + "userlogin.json", "{\"errCode\":\"0\",\"accessToken\":\"mssp-7\"}");
        backend.reply(SERVER + "getuserkeystate.json", "{\"errCode\":\"0\",\"state\":\"NORMAL\"}");
        backend.reply(SERVER + "usersigninit.json", "{\"errCode\":\"0\",\"signType\":\"SIGN\",\"algoPolicy\":\"RSA\","
                + "\"signDataInfos\":[{\"signDataId\":\"D1\",\"data\":\"aGFzaA==\"}]}");
        backend.reply(SERVER + "usersigndata.json", "{\"errCode\":\"0\"}");
        backend.reply("sign/seal.json", "{\"code\":1,\"errorCode\":\"\",\"docId\":\"DOC-9\"}");
        backend.reply("sign/result.json", "{\"code\":1,\"errorCode\":\"\"}");
    }

    /** Points the SDK at the stand-in, which registers msspId (by activation code or by account, or activates this
     *  device for it) with a policy of one RSA signing key under the PIN. */
    public static void registration(BackendRule backend, String msspId) throws Exception {
        serve();
        String policy = "{\"certPolicys\":[{\"id\":\"P1\",\"certGenType\":\"COORDINATION\",\"algoPolicy\":\"RSA\",\"signType\":\"SIGN\",\"usePINPolicy\":\"USE_PIN\"}]}";
        // the server's to-be-signed certificate request (a PKCS#10 CertificationRequestInfo for CN=M7)
        String request = "{\"rsaSignAlg\":\"SHA256withRSA\",\"rsaTBSCertReq\":\"MG8CAQAwDTELMAkGA1UEAwwCTTcwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAASeo4/"
                + "toaP3kezKYm9Jz9fmjimwcul4Ya/CvAHAdCAI/prhSdN7Kyw1aqLJl6WIRFgOja2nsxlwDe6mZtOMWDn0oAA=\"}";
        String user = "{\"errCode\":\"0\",\"msspID\":\"" + msspId + "\",\"accessToken\":\"mssp-1\",\"appPolicy\":" + new Gson().toJson(policy) + "}";
        backend.reply(SERVER + "precheck.json", "{\"errCode\":\"0\",\"result\":\"AUTHCODE_RIGHT\"}");
        backend.reply(SERVER + "regwithauthcode.json", user);
        backend.reply(SERVER + "regwithuseraccount.json", user);
        backend.reply(SERVER + "activedevice.json", user);
        backend.reply(SERVER + "useractive.json", "{\"errCode\":\"0\",\"userActiveResult\":{\"P1\":" + new Gson().toJson(request) + "}}");
        backend.reply(SERVER + "reqcert.json", "{\"errCode\":\"0\",\"certs\":{\"P1\":\"CERT-P1\"}}");
        backend.reply(SERVER + "userlogin.json", "{\"errCode\":\"0\",\"accessToken\":\"mssp-2\"}");
    }

    /** The SDK screen that `from` started, opened. */
    public static MSSPMainActivity open(Activity from) throws Exception {
        BackendRule.await(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        return JobRun.follow(from);
    }

    /** Types the values into the inputs of the SDK's dialog with this title, in order; returns the dialog. */
    public static AlertDialog fill(String title, String... values) throws Exception {
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null
                && JobRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> inputs = JobRun.views(dialog.getWindow().getDecorView(), EditText.class);
        for (int i = 0; i < values.length; i++) inputs.get(i).setText(values[i]);
        return dialog;
    }

    /** Sets pin as the new keys' PIN on the SDK screen and hands its result back to `from`. */
    public static void setPin(MSSPMainActivity sdk, Activity from, String pin) throws Exception {
        fill("设置PIN码", pin, pin).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BackendRule.await(sdk::isFinishing);
        JobRun.returnResult(sdk, from);
    }

    /** Opens the SDK screen that `from` started, types pin on its keyboard and hands its result back. */
    public static void typePin(Activity from, String pin) throws Exception {
        MSSPMainActivity sdk = open(from);
        BackendRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (char digit : pin.toCharArray()) JobRun.withText(keyboard.getContentView(), String.valueOf(digit)).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        BackendRule.await(sdk::isFinishing);
        JobRun.returnResult(sdk, from);
    }

    private static void serve() {
        SignetPrefs.putString(RuntimeEnvironment.getApplication(), "SERVICE_URL", ApiUrls.hostUrl + "/MSSPServer/m/");
    }
}
