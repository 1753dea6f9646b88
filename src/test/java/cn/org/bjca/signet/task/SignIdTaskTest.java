/*
 * Seeds the SDK's preferences with a server address, an access token for P-1001 and an empty
 * stored policy. It has the backend turn down getapppolicy.json, runs SignIdTask and checks three
 * things: the message shown, the unchanged policy, and that no challenge-signing request was sent.
 */
package cn.org.bjca.signet.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.api.ApiUrls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.org.bjca.signet.SignetConfig;
import cn.org.bjca.signet.SignetPrefs;

// The challenge signature of an offline certificate: the app policy comes first; a server that turns
// the policy request down gets its message shown and leaves the policy kept on this phone as it was.
@RunWith(RobolectricTestRunner.class)
public class SignIdTaskTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void policyTurnedDownKeepsTheStoredPolicy() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Same base address SignetSteps uses, written before SignetConfig.init, so requests under
        // MSSPServer/m/m2/ land on the files this rule serves.
        SignetPrefs.putString(activity, "SERVICE_URL", ApiUrls.hostUrl + "/MSSPServer/m/");
        SignetConfig.init(activity);
        // The key is the prefix followed by the msspId, matching the "P-1001" passed to SignIdTask
        // below.
        SignetPrefs.putString(activity, "KEY_ACCESS_TOKENP-1001", "mssp-7");
        SignetPrefs.putString(activity, "APP_POLICY", "{\"certPolicys\":[]}");
        // A non-zero errCode, unlike the "0" of successful replies, whose errMsg is the text the
        // dialog is expected to show.
        backend.reply("MSSPServer/m/m2/getapppolicy.json", "{\"errCode\":\"3\",\"errMsg\":\"令牌已过期\"}");

        new SignIdTask(activity, "P-1001", 1050, null).execute(new Void[]{null});

        BackendRule.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing();
        });
        assertEquals("令牌已过期", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals("{\"certPolicys\":[]}", SignetPrefs.getString(activity, "APP_POLICY"));
        // requests() returns the raw log text, so this is a substring check. It also holds when no
        // log file exists, since requests() then returns "".
        assertFalse(backend.requests().contains("reqchallengesign"));
    }
}
