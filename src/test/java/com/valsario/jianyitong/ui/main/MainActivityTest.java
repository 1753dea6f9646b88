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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Job 7: with a stored login the main screen shows its tabs, loads the to-do badge, the unread count,
// the privileges and the region tree, and a tap on a tab turns the page.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheTabsLoadsTheBadgesAndTurnsToTheTappedTab() throws Exception {
        backend.reply("approve/toDoListSeparateNum.json", "{\"code\":1,\"toDoNum\":7}");
        backend.reply("user/message/count/of/unread.json", "{\"code\":1,\"errorCode\":null,\"data\":3}");
        backend.reply("user/privileges.json", "{\"code\":1,\"data\":[\"project:list\"]}");
        backend.reply("user/detail.json", "{\"code\":1,\"user\":{\"userId\":7,\"userName\":\"王工\"}}");
        backend.reply("version/region.json", "{\"code\":1,\"regionTree\":[{\"regionId\":51,\"regionName\":\"四川省\",\"nodes\":[]}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"companyType\":1,"
                + "\"mobile\":\"13812345678\",\"userName\":\"王工\",\"token\":\"token-7\"}}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendRule.await(() -> backend.requests().contains("POST /user/privileges"));

        String requests = backend.requests();
        assertTrue(requests, requests.contains("POST /version/region token=token-7\n"));
        assertTrue(requests, requests.contains("POST /approve/toDoListSeparateNum token=token-7\n"));
        assertTrue(requests, requests.contains("POST /user/message/count/of/unread token=token-7 ifRead=0\n"));
        TextView welcome = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WelcomeDialog)
                .findFirst().get().findViewById(R.id.welcome_name);
        assertEquals("王工", welcome.getText().toString());
        for (int tab : new int[]{R.id.radioIndex, R.id.radioUpcoming, R.id.radioInfo, R.id.radioMe}) {
            assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
        }
        assertEquals("我的", ((RadioButton) main.findViewById(R.id.radioMe)).getText().toString());
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(5, pager.getAdapter().getCount());
        main.findViewById(R.id.radioMe).performClick();
        assertEquals(4, pager.getCurrentItem());
        main.findViewById(R.id.radioUpcoming).performClick();
        assertEquals(1, pager.getCurrentItem());
    }
}
