/*
 * Tests the company environment list against canned replies for one path. The first test checks
 * the first request, which asks for page 1 of 20 in order 3, and the content of the second
 * project's row. It then checks that tapping the PM10 tab sends a request with orderBy=2. The
 * second test registers a second-page reply on the same path once the first page is shown and
 * triggers load more. The list must then grow from 2 to 3 rows, which relies on a later reply()
 * replacing the earlier one.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 80: the platform's environment list shows each project's readings and today's alarm counts, and a
// tap on a reading's tab reloads the list ordered by it.
@RunWith(RobolectricTestRunner.class)
public class EnvironmentPlatformActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheProjectsReadingsAndReordersThem() throws Exception {
        // Project 12's pm10Count of 2 is what its row should show as "2次"; each project carries
        // one monitoring device with its readings.
        backend.reply("environmentalMonitoring/getCompanyEnvironmentalMonitoringMessage.json", "{\"code\":1,"
                + "\"page\":{\"pageIndex\":1,\"pageSize\":20,\"pageTotal\":1,\"ifLastPage\":true},\"environmentalMonitoringMessage\":{"
                + "\"allProjectTodayEnvironmentalMonitoringDate\":["
                + "{\"projectId\":11,\"projectName\":\"滨江花园\",\"todayEquipmentAlarmCount\":{\"noiseCount\":1,\"pm10Count\":0,\"pm25Count\":2},"
                + "\"allEnvironmentalMonitoringDate\":[{\"environmentMonitoringName\":\"东门扬尘\",\"pm25\":35.5,\"pm10\":60,\"noise\":55,\"ifOnline\":true}]},"
                + "{\"projectId\":12,\"projectName\":\"科技园\",\"todayEquipmentAlarmCount\":{\"noiseCount\":0,\"pm10Count\":2,\"pm25Count\":1},"
                + "\"allEnvironmentalMonitoringDate\":[{\"environmentMonitoringName\":\"1号监测\",\"pm25\":20,\"pm10\":30,\"noise\":45,\"ifOnline\":true}]}]}}");
        // The stored login supplies the token t-5 that is expected in the logged request.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":10,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        EnvironmentPlatformActivity environment = Robolectric.buildActivity(EnvironmentPlatformActivity.class).setup().get();
        RecyclerView list = environment.findViewById(R.id.mRecyclerView);
        // Only waits for the adapter to exist; the rows are read after the layout below.
        BackendRule.await(() -> list.getAdapter() != null);
        // Measuring and laying out makes the RecyclerView create the row views, so getChildAt(1)
        // is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);

        // The trailing "\n" makes orderBy=3 the last parameter of that log line; it is the order
        // used for the first load.
        assertTrue(backend.requests(), backend.requests().contains(
                "GET /environmentalMonitoring/getCompanyEnvironmentalMonitoringMessage token=t-5 pageIndex=1 pageSize=20 orderBy=3\n"));
        // Child 1 is the second project in reply order, project 12.
        View second = list.getChildAt(1);
        assertEquals("科技园", ((TextView) second.findViewById(R.id.tv_project_name)).getText().toString());
        assertEquals("1号监测", ((TextView) second.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("2次", ((TextView) second.findViewById(R.id.tv_pm10_yj)).getText().toString());
        // The PM10 tab is expected to reload the list with a different orderBy.
        environment.findViewById(R.id.tv_pm10).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks on the next loop
        // "orderBy=2\n" only matches a request whose last parameter is exactly orderBy=2.
        BackendRule.await(() -> backend.requests().contains("orderBy=2\n"));
    }

    @Test
    public void loadMoreAddsTheNextPageBelowTheFirst() throws Exception {
        // Both pages come from this one path; registering it again swaps the reply the next
        // request gets.
        String reply = "environmentalMonitoring/getCompanyEnvironmentalMonitoringMessage.json";
        // Template with %d for projectId and %s for projectName; these projects carry zero alarm
        // counts and no device list.
        String project = "{\"projectId\":%d,\"projectName\":\"%s\",\"todayEquipmentAlarmCount\":{\"noiseCount\":0,\"pm10Count\":0,\"pm25Count\":0}}";
        // pageTotal 2 with ifLastPage false keeps loading more possible after page 1.
        backend.reply(reply, "{\"code\":1,\"page\":{\"pageIndex\":1,\"pageSize\":20,\"pageTotal\":2,\"ifLastPage\":false},"
                + "\"environmentalMonitoringMessage\":{\"allProjectTodayEnvironmentalMonitoringDate\":["
                + String.format(project, 11, "滨江花园") + "," + String.format(project, 12, "科技园") + "]}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":10,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        EnvironmentPlatformActivity environment = Robolectric.buildActivity(EnvironmentPlatformActivity.class).setup().get();
        RecyclerView list = environment.findViewById(R.id.mRecyclerView);
        // The first page must be in place before the reply is swapped; otherwise the first load
        // could receive page 2's reply.
        BackendRule.await(() -> list.getAdapter() != null);
        // Page 2 holds one project, 13, and marks itself as the last page.
        backend.reply(reply, "{\"code\":1,\"page\":{\"pageIndex\":2,\"pageSize\":20,\"pageTotal\":2,\"ifLastPage\":true},"
                + "\"environmentalMonitoringMessage\":{\"allProjectTodayEnvironmentalMonitoringDate\":[" + String.format(project, 13, "东湖苑") + "]}}");
        ((SmartRefreshLayout) environment.findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        // Waits until the load-more request for page 2 is logged.
        BackendRule.await(() -> backend.requests().contains("pageIndex=2"));

        // Waits for any change from 2 rows, then requires exactly 3: appending gives 2 + 1 = 3,
        // while replacing the list would give 1.
        BackendRule.await(() -> list.getAdapter().getItemCount() != 2);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
