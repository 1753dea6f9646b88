/*
 * Exercises the people screen's ViewPager, whose real-name and attendance pages each hold a
 * RecyclerView with the id recycelView. The first test waits for both requests and both adapters,
 * since either reply may be handled first. It then checks the row counts from each reply and the
 * content of the second real-name row, and expects a tap on that row to start the labour details
 * screen. The second test recreates the activity after its first request and expects the new
 * instance's real-name page to fill again.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.peopleinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Job 81: the platform's people screen fills its real-name tab and its attendance tab with a row per project,
// whichever reply comes first, and a tap on a real-name row opens that project's labour details.
@RunWith(RobolectricTestRunner.class)
public class PlatformPeopleHomeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void fillsBothTabsAndOpensAProjectsDetails() throws Exception {
        // Page fragment shared by both replies, matching the pageSize=20 the request must send.
        String page = "\"page\":{\"pageIndex\":1,\"pageSize\":20,\"pageTotal\":1,\"ifLastPage\":true}";
        // Two projects on the real-name tab; project 12's userNum of 20 is the worker count read
        // below.
        backend.reply("userManagement/laborCompanyStatistics.json", "{\"code\":1," + page + ",\"projectLaberInformationVOList\":["
                + "{\"projectId\":11,\"projectName\":\"滨江花园\",\"projectLabourServiceInformationAppVO\":{\"companyNum\":3,\"jobNum\":5,\"userNum\":86}},"
                + "{\"projectId\":12,\"projectName\":\"科技园\",\"projectLabourServiceInformationAppVO\":{\"companyNum\":1,\"jobNum\":2,\"userNum\":20}}]}");
        // Only one project on the attendance tab, so that list gets one row while the other gets
        // two.
        backend.reply("userManagement/attendanceStatisticsApp.json", "{\"code\":1," + page + ",\"projectTodayAttendanceStatisticsAppVOS\":["
                + "{\"projectId\":11,\"projectName\":\"滨江花园\",\"todayProjectTurnOutVO\":{\"requiredAttendanceNum\":86,\"actualAttendanceNum\":80,\"absenteeismUserNum\":6}}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":10,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        PlatformPeopleHomeActivity people = Robolectric.buildActivity(PlatformPeopleHomeActivity.class).setup().get();
        ViewPager pager = people.findViewById(R.id.vierPager);
        // Both requests are awaited because the tabs load independently, in no fixed order.
        BackendRule.await(() -> backend.requests().contains("attendanceStatisticsApp") && backend.requests().contains("laborCompanyStatistics"));
        // Child 0 is taken as the real-name page and child 1 as attendance. The ViewPager keeps
        // the current page and its neighbour attached, so both exist.
        View realName = pager.getChildAt(0), attendance = pager.getChildAt(1);
        RecyclerView realNameList = realName.findViewById(R.id.recycelView);
        RecyclerView attendanceList = attendance.findViewById(R.id.recycelView);
        // Both pages use the same view id, so each list is found inside its own page view rather
        // than from the activity.
        BackendRule.await(() -> realNameList.getAdapter() != null && attendanceList.getAdapter() != null);

        // The real-name request is a POST with only the token and the paging parameters.
        assertTrue(backend.requests(), backend.requests().contains("POST /userManagement/laborCompanyStatistics token=t-5 pageIndex=1 pageSize=20\n"));
        assertEquals(2, realNameList.getAdapter().getItemCount());
        assertEquals(1, attendanceList.getAdapter().getItemCount());
        // Lay out the real-name list so that its second row view is created.
        realNameList.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        realNameList.layout(0, 0, 360, 640);
        View row = realNameList.getChildAt(1);
        assertEquals("科技园", ((TextView) row.findViewById(R.id.projectName)).getText().toString());
        // tv_worker_num shows the project's userNum as plain text with no unit.
        assertEquals("20", ((TextView) row.findViewById(R.id.tv_worker_num)).getText().toString());
        row.performClick();
        assertEquals(PlatformLaborRealnameDetailsActivity.class.getName(), shadowOf(people).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fillsTheRealNameTabAgainWhenRecreated() throws Exception {
        // Only userNum is given; the other labour counts are absent from this reply.
        backend.reply("userManagement/laborCompanyStatistics.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"pageSize\":20,\"pageTotal\":1,\"ifLastPage\":true},"
                + "\"projectLaberInformationVOList\":[{\"projectId\":11,\"projectName\":\"滨江花园\",\"projectLabourServiceInformationAppVO\":{\"userNum\":86}}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":10,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");
        // The controller is kept, not just the activity, so that the test can call recreate on it.
        ActivityController<PlatformPeopleHomeActivity> people = Robolectric.buildActivity(PlatformPeopleHomeActivity.class).setup();
        // Waiting for the first request means the first instance has started loading before it is
        // recreated.
        BackendRule.await(() -> backend.requests().contains("laborCompanyStatistics"));

        // recreate replaces the activity instance, so the views are looked up again through
        // people.get() instead of reusing old ones.
        people.recreate();
        ViewPager pager = people.get().findViewById(R.id.vierPager);
        // Waits for the new pager to have pages and for its real-name list to get an adapter.
        BackendRule.await(() -> pager.getChildCount() > 0 && ((RecyclerView) pager.getChildAt(0).findViewById(R.id.recycelView)).getAdapter() != null);
        // The single project in the reply gives one row in the recreated list.
        assertEquals(1, ((RecyclerView) pager.getChildAt(0).findViewById(R.id.recycelView)).getAdapter().getItemCount());
    }
}
