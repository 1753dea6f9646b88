/*
 * Logs in through the real login screen against canned replies. The shared setup grants the
 * phone-state permission, fills in the phone and password, and ticks the agreement; each test then
 * taps login. The success path expects the login post, then a privileges post carrying the token
 * from the login reply, then a started main screen. The refusal path expects the server's
 * errorMessage in the app's toast and no navigation.
 */
package com.valsario.jianyitong.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Job 2: the user types a phone number and password, ticks the terms and taps login; the app posts them,
// loads the company privileges and opens the main screen. A refused login shows the server's message.
@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private NewLoginActivity login;

    @Before
    public void typeAndTapLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phoneEditText)).setText("13812345678");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("secret123");
        // Both tests rely on the agreement being ticked before login is tapped.
        login.findViewById(R.id.new_login_RadioButton).performClick();
    }

    @Test
    public void postsTheTypedPhoneAndPasswordThenOpensTheMainScreen() throws Exception {
        // token-7 in this reply is the token the privileges request must carry.
        backend.reply("user/login.json", "{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\","
                + "\"realName\":\"王工\",\"token\":\"token-7\",\"companyType\":1}}");
        backend.reply("user/privileges.json", "{\"code\":1,\"data\":[\"project:list\"]}");

        login.findViewById(R.id.btnLogin).performClick();
        // The test relies on both requests being logged by the time the main screen starts. peek
        // is used so the intent stays queued for the check below.
        BackendRule.await(() -> shadowOf(login).peekNextStartedActivity() != null);

        // The log holds one line per request in order, so index 0 is the login and index 1 is the
        // privileges call.
        String[] requests = backend.requests().split("\n");
        // The spaces around the two values pin mobile and password as whole, adjacent parameters
        // without fixing what comes before them.
        assertTrue(requests[0], requests[0].startsWith("POST /user/login ") && requests[0].contains(" mobile=13812345678 password=secret123 "));
        assertTrue(requests[0], requests[0].contains(" clientType=2"));
        assertTrue(requests[1], requests[1].startsWith("POST /user/privileges token=token-7"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLogin", false));
        // The login screen is expected to finish itself after handing over to the main screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void showsTheServersMessageAndStaysWhenTheLoginIsRefused() throws Exception {
        // code 0 with an errorMessage is the refusal reply, and that message is the text the toast
        // must show.
        backend.reply("user/login.json", "{\"code\":0,\"errorCode\":null,\"errorMessage\":\"用户名或密码错误\"}");

        login.findViewById(R.id.btnLogin).performClick();
        // The wait ends at the first toast, so the checks below run after the reply was handled.
        BackendRule.await(() -> ShadowToast.getLatestToast() != null);

        assertTrue(backend.requests(), backend.requests().contains(" mobile=13812345678 password=secret123 "));
        // The toast carries a custom view, so the message is read from its toast_message TextView.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertEquals("用户名或密码错误", message.getText().toString());
        assertFalse(login.isFinishing());
        // null means no activity was started at all after the refusal.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
