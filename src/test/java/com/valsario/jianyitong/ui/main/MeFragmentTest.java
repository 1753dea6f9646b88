/*
 * Drives the Me tab of a logged-in MainActivity, opened by the @Before method, and checks its two
 * paths through the lines BackendRule records for each request. The switch test answers the
 * settings load, builds the settings screen from the intent MainActivity started, and checks the
 * post after one toggle. The logout test confirms the dialog, then checks the login screen that
 * was started, the finishing main screen, the cleared user and the logout post.
 */
package com.valsario.jianyitong.ui.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.login.NewLoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Job 93: from the Me tab the user changes the notification switches (each change is saved) and logs
// out (after confirming: the stored login is cleared and the login screen opens).
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    /**
     * BackendRule serves a canned reply for each path and records every request as one text line,
     * which both tests read through this field.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    private MainActivity main;

    @Before
    public void openTheMeTab() {
        // Must run before MainActivity is built so the activity starts logged in as user 7; its
        // token-7 is what the checked request lines carry. The second argument is the privilege
        // reply.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"companyType\":1,"
                + "\"userName\":\"王工\",\"token\":\"token-7\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radioMe).performClick();
    }

    @Test
    public void savesEachNotificationSwitch() throws Exception {
        // The canned settings have construction on and supervisor off. Waiting for the
        // construction switch to turn checked proves this reply was bound before any switch is
        // read.
        backend.reply("user/setting.json", "{\"code\":1,\"userSetting\":{\"ifAppNotificationAvailable\":true,"
                + "\"ifAppConstructionLogAvailable\":true,\"ifAppSupervisorLogAvailable\":false}}");
        main.findViewById(R.id.lly_msg_site).performClick();
        // The settings activity is built from the intent MainActivity started, so it receives
        // whatever extras the Me tab passed.
        MessageSwitchSiteActivity settings = Robolectric.buildActivity(MessageSwitchSiteActivity.class, JobRun.started(main, MessageSwitchSiteActivity.class)).setup().get();
        Switch construction = settings.findViewById(R.id.switch_cons_msg);
        BackendRule.await(construction::isChecked);
        assertFalse(((Switch) settings.findViewById(R.id.switch_sup_msg)).isChecked());

        // The click turns construction from true to false. The expected line keeps the other two
        // flags as loaded (true, false), so a save sends all three settings, not only the changed
        // one.
        construction.performClick();
        // The post goes out asynchronously, so its prefix is awaited before the full line, with
        // its trailing newline, is compared.
        BackendRule.await(() -> backend.requests().contains("POST /user/setting "));
        assertTrue(backend.requests(), backend.requests().contains("POST /user/setting token=token-7 ifAppNotificationAvailable=true "
                + "ifAppConstructionLogAvailable=false ifAppSupervisorLogAvailable=false\n"));
    }

    @Test
    public void logsOutAfterConfirming() throws Exception {
        main.findViewById(R.id.me_exit_login).performClick();
        // btnMain confirms the logout dialog; until it is clicked nothing is cleared or posted.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();

        JobRun.started(main, NewLoginActivity.class);
        assertTrue(main.isFinishing());
        // The stored user is already gone right after the confirm, while the logout post is
        // awaited because it is sent asynchronously.
        assertTrue(MainApplication.getInstance().getLoginInfo().getmUserInfo() == null);
        BackendRule.await(() -> backend.requests().contains("POST /user/logout"));
        assertTrue(backend.requests(), backend.requests().contains("POST /user/logout token=token-7"));
    }
}
