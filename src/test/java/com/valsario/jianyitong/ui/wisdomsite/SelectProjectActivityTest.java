/*
 * Walks from SelectProjectActivity to WisdomSiteMainActivity and into a module. The site list
 * loads and a row is tapped; the intent it starts builds the dashboard; a tab on the dashboard
 * starts the module. Robolectric does not launch started activities by itself, so each step takes
 * the next intent from the activity's shadow and builds the next screen by hand. The layout helper
 * gives a RecyclerView a fixed size so its rows exist as children before getChildAt is called.
 */
package com.valsario.jianyitong.ui.wisdomsite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.wisdomsite.monitoring.towercrane.TowerCraneHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 67: a site is picked from the company's projects; its dashboard shows the project, today's alarms
// and, in its bottom sheet, a tab per module the user's project privileges allow, each opening its module.
@RunWith(RobolectricTestRunner.class)
public class SelectProjectActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void picksASiteAndOpensAModuleFromItsDashboard() throws Exception {
        // Two projects come back on a single last page. The second one, id 12, is the one tapped
        // later.
        backend.reply("index/selectProjectList.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"pageSize\":20,\"pageTotal\":1,\"ifLastPage\":true},\"data\":["
                + "{\"projectId\":11,\"projectName\":\"滨江花园\",\"projectPic\":[],\"todayTowerCraneInfo\":[],\"todayElevatorInfo\":[],"
                + "\"todayVehicleRecognitionInfo\":{\"enter\":7,\"goOut\":6},\"todayPersonTurnOutInfo\":[]},"
                + "{\"projectId\":12,\"projectName\":\"科技园\",\"projectPic\":[],\"todayTowerCraneInfo\":[],\"todayElevatorInfo\":[],"
                + "\"todayVehicleRecognitionInfo\":{\"enter\":1,\"goOut\":0},\"todayPersonTurnOutInfo\":[]}]}");
        // The privilege path carries project id 12. Three privileges are granted, and the
        // dashboard is expected to show three tabs.
        backend.reply("projectUser/12/checkUserPrivileges.json", "{\"code\":1,\"userPrivileges\":"
                + "[\"project.wisdomSite.towerCrane\",\"project.wisdomSite.system.alarm\",\"project.wisdomSite.vehicle\"]}");
        backend.reply("index/getProjectInfo.json", "{\"code\":1,\"data\":{\"projectInfo\":{\"projectId\":12,\"projectDescription\":\"厂房二期\"}}}");
        // Two alarms today, so the today alarm view is expected to read 2.
        backend.reply("index/getTodayAlarmInfo.json", "{\"code\":1,\"data\":{\"alarmInfo\":["
                + "{\"alarmId\":1,\"alarmContent\":\"1号塔机超载\",\"deviceTime\":\"2026-12-16 09:10:00\"},"
                + "{\"alarmId\":2,\"alarmContent\":\"升降机门未关\",\"deviceTime\":\"2026-12-16 10:20:00\"}]}}");
        // The companyId 2001 and token t-5 from this login are what the site list request sends.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":1,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"project.view\"]}");

        SelectProjectActivity sites = Robolectric.buildActivity(SelectProjectActivity.class).setup().get();
        RecyclerView list = sites.findViewById(R.id.recycelView);
        // The adapter may still be null while the list loads, hence the null check before
        // getItemCount.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The site list is requested as page 1 of size 20 for the user's company.
        assertTrue(backend.requests(), backend.requests().contains("POST /index/selectProjectList token=t-5 pageIndex=1 pageSize=20 companyId=2001\n"));
        // Without a measure and layout pass the RecyclerView has no child views, and getChildAt(1)
        // would return null.
        layout(list);
        list.getChildAt(1).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        BackendRule.await(() -> shadowOf(sites).peekNextStartedActivity() != null);
        Intent open = shadowOf(sites).getNextStartedActivity();
        assertEquals(12, open.getIntExtra("projectId", 0));

        // The intent from the tapped row is used as is, so the dashboard gets projectId 12 from
        // it.
        WisdomSiteMainActivity dashboard = Robolectric.buildActivity(WisdomSiteMainActivity.class, open).setup().get();
        TextView info = dashboard.findViewById(R.id.tvProjectInfo);
        TextView today = dashboard.findViewById(R.id.tvTodayAlarm);
        // Project info and the alarm count come from separate replies, so the wait covers both.
        BackendRule.await(() -> info.getText().length() > 0 && "2".contentEquals(today.getText()));
        assertEquals("厂房二期", info.getText().toString());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(dashboard.findViewById(R.id.design_bottom_sheet1)).getState());
        RecyclerView tabs = dashboard.findViewById(R.id.mRecyclerView);
        // One tab per granted privilege: three.
        assertEquals(3, tabs.getAdapter().getItemCount());
        layout(tabs);
        assertEquals("塔机监控", ((TextView) tabs.getChildAt(0).findViewById(R.id.tabName)).getText().toString());
        // The first tab, the tower crane one, is expected to start TowerCraneHomeActivity with the
        // same project id.
        tabs.getChildAt(0).performClick();
        Intent module = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(TowerCraneHomeActivity.class.getName(), module.getComponent().getClassName());
        assertEquals(12, module.getIntExtra("projectId", 0));
    }

    /**
     * Measures and lays out the view at an exact 360 by 640 so that its children are created and
     * placed.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 360, 640);
    }
}
