/*
 * Loads the crane monitoring screen for project 11. It checks the lift total in the header and the
 * name and offline state of the second crane. A click on that row must then start the details
 * screen with that crane's id.
 */
package com.valsario.jianyitong.ui.wisdomsite.monitoring.towercrane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 74: the site's crane screen shows today's lifts and alarms and a row per crane, and a row opens that
// crane's details.
@RunWith(RobolectricTestRunner.class)
public class TowerCraneHomeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheCranesAndOpensOnesDetails() throws Exception {
        // The counts arrive as strings; totalLiftingNum 120 becomes 吊次（120）次. The second crane's
        // ifOnline false is shown as 离线.
        backend.reply("towerCrane/towerCraneMonitoringDataList.json", "{\"code\":1,\"data\":{\"totalAlarm\":\"2\",\"totalLiftingNum\":\"120\","
                + "\"warning\":\"1\",\"illegal\":\"0\",\"remind\":\"1\",\"towerCraneMonitoringDataMapList\":["
                + "{\"towerCraneId\":\"31\",\"towerCraneName\":\"1号塔机\",\"ifOnline\":true,\"liftingNum\":\"80\",\"alarmNum\":\"2\"},"
                + "{\"towerCraneId\":\"32\",\"towerCraneName\":\"2号塔机\",\"ifOnline\":false,\"liftingNum\":\"40\",\"alarmNum\":\"0\"}]}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":1,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), TowerCraneHomeActivity.class).putExtra("projectId", 11);
        TowerCraneHomeActivity cranes = Robolectric.buildActivity(TowerCraneHomeActivity.class, open).setup().get();
        RecyclerView list = cranes.findViewById(R.id.elecator_list);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);

        // This screen posts with pageSize 15, unlike the 20 of the other lists, and the trailing
        // newline proves pageSize is the last parameter.
        assertTrue(backend.requests(), backend.requests().contains("POST /towerCrane/towerCraneMonitoringDataList token=t-5 projectId=11 pageIndex=1 pageSize=15\n"));
        assertEquals("吊次（120）次", ((TextView) cranes.findViewById(R.id.totalLiftingNum)).getText().toString());
        View second = list.getChildAt(1);
        assertEquals("2号塔机", ((TextView) second.findViewById(R.id.tower_tv)).getText().toString());
        assertEquals("离线", ((TextView) second.findViewById(R.id.ifOnliner_tv)).getText().toString());
        second.performClick();
        Intent details = shadowOf(cranes).getNextStartedActivity();
        assertEquals(TowerCraneDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The id is passed as a String extra, "32", matching the string towerCraneId in the reply;
        // reading it as an int would not find it.
        assertEquals("32", details.getStringExtra("towerCraneId"));
    }
}
