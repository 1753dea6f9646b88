/*
 * Starts the main screen with a stored login whose privileges include company.*, with canned
 * replies for the to-do count, unread count, privileges, project list, user detail and region
 * tree. It waits until the privileges request is logged and the project total reads 2. It then
 * checks each request's parameters, that no CustomA3Dialog was shown and the welcome dialog was,
 * and that the tab buttons move the five-page pager.
 */
package com.valsario.jianyitong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.WelcomeDialog;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Job 7: with a stored login the main screen shows its tabs, loads the to-do badge, the unread count,
// the privileges, the region tree and the project list (no privileges dialog), and a tap on a tab
// turns the page.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheTabsLoadsTheBadgesAndTurnsToTheTappedTab() throws Exception {
        // Each canned reply serves a request checked below, and the project reply's recordTotal 2
        // is the value awaited in the altogether view.
        backend.reply("approve/toDoListSeparateNum.json", "{\"code\":1,\"toDoNum\":7}");
        backend.reply("user/message/count/of/unread.json", "{\"code\":1,\"errorCode\":null,\"data\":3}");
        backend.reply("user/privileges.json", "{\"code\":1,\"data\":[\"company.*\"]}");
        backend.reply("projectSources/queryProject/build.json", "{\"code\":1,\"errorCode\":null,\"projects\":"
                + "[{\"projectId\":3,\"projectName\":\"安置房项目\"},{\"projectId\":4,\"projectName\":\"学校工程\"}],\"page\":{\"recordTotal\":2}}");
        backend.reply("user/detail.json", "{\"code\":1,\"user\":{\"userId\":7,\"userName\":\"王工\"}}");
        backend.reply("version/region.json", "{\"code\":1,\"regionTree\":[{\"regionId\":51,\"regionName\":\"四川省\",\"nodes\":[]}]}");
        // The stored privileges include company.*, the case in which no CustomA3Dialog is
        // expected.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"companyType\":1,"
                + "\"mobile\":\"13812345678\",\"userName\":\"王工\",\"token\":\"token-7\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView total = main.findViewById(R.id.altogether);
        // Both conditions are needed, because the total shows only that the project list was
        // handled, while the privileges call is a separate request.
        BackendRule.await(() -> backend.requests().contains("POST /user/privileges") && total.getText().toString().equals("2"));

        String requests = backend.requests();
        assertTrue(requests, requests.contains("POST /version/region token=token-7\n"));
        assertTrue(requests, requests.contains("POST /approve/toDoListSeparateNum token=token-7\n"));
        assertTrue(requests, requests.contains("POST /user/message/count/of/unread token=token-7 ifRead=0\n"));
        // The project list is requested as page 1 of 15 rows, for userId 7 from the stored login.
        assertTrue(requests, requests.contains("POST /projectSources/queryProject/build token=token-7 userId=7 index=1 pageSize=15\n"));
        // getShownDialogs keeps every dialog shown during the test, so noneMatch covers the whole
        // start-up.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof CustomA3Dialog));
        // The welcome dialog shows the user name, which is the same in the stored login and in the
        // user/detail reply.
        TextView welcome = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WelcomeDialog)
                .findFirst().get().findViewById(R.id.welcome_name);
        assertEquals("王工", welcome.getText().toString());
        for (int tab : new int[]{R.id.radioIndex, R.id.radioUpcoming, R.id.radioInfo, R.id.radioMe}) {
            assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
        }
        assertEquals("我的", ((RadioButton) main.findViewById(R.id.radioMe)).getText().toString());
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The pager has five pages, and radioMe turns to index 4 while radioUpcoming turns to
        // index 1, so tab and page positions do not line up one to one.
        assertEquals(5, pager.getAdapter().getCount());
        main.findViewById(R.id.radioMe).performClick();
        // The click turns the page at once, so the current item is read without waiting.
        assertEquals(4, pager.getCurrentItem());
        main.findViewById(R.id.radioUpcoming).performClick();
        assertEquals(1, pager.getCurrentItem());
    }
}
