/*
 * Opens HelmetPositioningActivity for project 11 and checks the three tab titles built from the
 * status counts. It then checks that tapping the online tab requests positions again with
 * ifOnline=1. One position reply serves both requests, so only the requests are compared.
 */
package com.valsario.jianyitong.ui.wisdomsite.helmet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 77: the helmet screen counts the site's helmets by state and loads their positions for the map
// (a stand-in that draws nothing), all of them first and the online ones when that tab is tapped.
@RunWith(RobolectricTestRunner.class)
public class HelmetPositioningActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void countsTheHelmetsAndLoadsThePositionsOfATab() throws Exception {
        // 3 in all, 2 online, 1 offline. These are expected in the tab titles as 全部(3), 在线(2) and
        // 离线(1).
        backend.reply("helmet/gethelmetStatusNum.json", "{\"code\":1,\"allHelmet\":3,\"online\":2,\"offline\":1}");
        // The top-level latitude and longitude are separate from each helmet's own position.
        backend.reply("helmet/gethelmetPositionList.json", "{\"code\":1,\"latitudeValue\":\"30.65\",\"longitudeValue\":\"104.06\",\"helmetVos\":["
                + "{\"helmetId\":\"1\",\"helmetNumber\":\"H001\",\"userName\":\"李四\",\"ifOnline\":1,\"latitudeValue\":30.651,\"longitudeValue\":104.061},"
                + "{\"helmetId\":\"2\",\"helmetNumber\":\"H002\",\"userName\":\"王芳\",\"ifOnline\":1,\"latitudeValue\":30.652,\"longitudeValue\":104.062}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":1,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), HelmetPositioningActivity.class).putExtra("projectId", 11);
        HelmetPositioningActivity helmets = Robolectric.buildActivity(HelmetPositioningActivity.class, open).setup().get();
        TextView all = helmets.findViewById(R.id.tabTitle1);
        // The counts and the positions come from separate calls, so the wait covers both.
        BackendRule.await(() -> "全部(3)".contentEquals(all.getText()) && backend.requests().contains("/helmet/gethelmetPositionList"));
        assertEquals("在线(2)", ((TextView) helmets.findViewById(R.id.tabTitle2)).getText().toString());
        assertEquals("离线(1)", ((TextView) helmets.findViewById(R.id.tabTitle3)).getText().toString());
        // The status count request sends only the token and the project id.
        assertTrue(backend.requests(), backend.requests().contains("POST /helmet/gethelmetStatusNum token=t-5 projectId=11\n"));

        helmets.findViewById(R.id.tabTitle2).performClick();
        BackendRule.await(() -> backend.requests().contains("ifOnline=1"));
        // The line ends after ifOnline=1, so the online tab adds that one parameter to the project
        // id.
        assertTrue(backend.requests(), backend.requests().contains("POST /helmet/gethelmetPositionList token=t-5 projectId=11 ifOnline=1\n"));
    }
}
