/*
 * Confirms a scanned web login. With a stored login and a UUID extra, tapping the confirm button
 * should post exactly one request carrying the stored token and the UUID, and the screen should
 * finish once the request is answered.
 */
package com.valsario.jianyitong.ui.login;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 6: a logged-in user confirms the web login that a scanned code names; the app sends the code's
// UUID with the user's token and closes.
@RunWith(RobolectricTestRunner.class)
public class ScanCodeLoginActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void confirmsTheScannedLogin() throws Exception {
        backend.reply("user/mobileScanLogin.json", "{\"code\":1}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        // The UUID extra is posted as the lowercase uuid parameter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanCodeLoginActivity.class).putExtra("UUID", "c0ffee-42");
        ScanCodeLoginActivity confirm = Robolectric.buildActivity(ScanCodeLoginActivity.class, intent).setup().get();

        confirm.findViewById(R.id.btnLogin).performClick();
        // Finishing is the sign that the canned code-1 reply was handled.
        BackendRule.await(confirm::isFinishing);

        // equals rather than contains: the confirm post must be the only request the screen sends,
        // with token before uuid.
        assertTrue(backend.requests(), backend.requests().equals("POST /user/mobileScanLogin token=token-7 uuid=c0ffee-42\n"));
    }
}
