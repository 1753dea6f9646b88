/*
 * Loads the alarm screen for project 11. It checks the per-kind counts for cranes and environment
 * in the header, and the device, content and date shown on the second alarm row.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

// Job 73: the site's alarm screen shows the counts per kind of device and a row per alarm.
@RunWith(RobolectricTestRunner.class)
public class WarningHomeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheAlarmCountsAndTheAlarms() throws Exception {
        // towerCount 3 and environmentCount 2 feed the two headers asserted below. The two alarms
        // give the awaited item count of 2.
        backend.reply("alarm/list.json", "{\"code\":1,\"towerCount\":3,\"elevatorCount\":1,\"environmentCount\":2,\"floodSeason\":0,"
                + "\"page\":{\"pageIndex\":1,\"pageSize\":20,\"pageTotal\":1,\"ifLastPage\":true,\"recordTotal\":2},\"data\":["
                + "{\"alarmId\":1,\"alarmType\":10,\"alarmLevel\":\"1\",\"equipmentName\":\"1号塔机\",\"alarmContent\":\"超载\",\"deviceTime\":\"2026-12-16 09:10:00\"},"
                + "{\"alarmId\":2,\"alarmType\":30,\"alarmLevel\":\"2\",\"equipmentName\":\"东门扬尘\",\"alarmContent\":\"PM2.5超标\",\"deviceTime\":\"2026-12-16 11:00:00\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":1,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), WarningHomeActivity.class).putExtra("projectId", 11);
        WarningHomeActivity alarms = Robolectric.buildActivity(WarningHomeActivity.class, open).setup().get();
        RecyclerView list = alarms.findViewById(R.id.recycelView);
        // The rows exist only after the reply fills the adapter and the list is laid out, which is
        // why the test waits and then lays out the list explicitly.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);

        // The trailing space shows that more parameters follow the project id in the GET.
        assertTrue(backend.requests(), backend.requests().contains("GET /alarm/list token=t-5 projectId=11 "));
        assertEquals("塔机（3）次", ((TextView) alarms.findViewById(R.id.tv_come_on)).getText().toString());
        assertEquals("环境（2）次", ((TextView) alarms.findViewById(R.id.tv_anvironment)).getText().toString());
        View second = list.getChildAt(1);
        assertEquals("东门扬尘", ((TextView) second.findViewById(R.id.equipmentName)).getText().toString());
        assertEquals("PM2.5超标", ((TextView) second.findViewById(R.id.alarmContent)).getText().toString());
        // Only the date part of deviceTime is shown in datetime1; the time of day is cut off.
        assertEquals("2026-12-16", ((TextView) second.findViewById(R.id.datetime1)).getText().toString());
    }
}
