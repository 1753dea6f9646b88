/*
 * Checks what a worker sees of their own records: the work-record and attendance statistics opened
 * from the home grid, and the per-project detail reached from attendance. The first test serves
 * all three endpoints, logs in with token t-4 and follows the screens in order. The second starts
 * the detail directly with its extras, lets the first load fail, then pulls up to load again. Both
 * tests check the displayed texts and the request lines the backend rule recorded.
 */
package com.valsario.jianyitong.ui.labour.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

// Job 59: a worker's 记工统计 (the home grid) shows the worker's own work record per project, 考勤统计 the
// worker's own attendance per project, and a project's detail the days and shifts of that worker.
@RunWith(RobolectricTestRunner.class)
public class WorkerJobTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheWorkersOwnWorkRecordAttendanceAndItsDetail() throws Exception {
        // The work record has one project, so row 0 is the only row to check.
        backend.reply("salary/record/my/statistics.json", "{\"code\":1,\"data\":[{\"teamId\":601,\"projectName\":\"锦江花园一期\",\"dayTime\":8}]}");
        // Two attendance entries give the list rows 0 and 1, and they make the header count 项目（2）.
        backend.reply("attendance/user.json", "{\"code\":1,\"data\":[{\"teamId\":601,\"projectName\":\"锦江花园一期\",\"attendanceCount\":10,"
                + "\"dayTime\":8,\"nightTime\":2},{\"teamId\":603,\"projectName\":\"青羊大道改造\",\"attendanceCount\":3,\"dayTime\":6}]}");
        backend.reply("attendance/team/user/statistics.json", "{\"code\":1,\"data\":{\"realName\":\"何工人\",\"teamName\":\"钢筋一班\","
                + "\"companyName\":\"示例劳务\",\"projectName\":\"锦江花园一期\",\"dayTime\":8,\"nightTime\":2,\"attendanceList\":[]},"
                + "\"page\":{\"pageIndex\":1,\"pageTotal\":1,\"ifLastPage\":true}}");
        // Every checked request line must carry the token t-4 from this login.
        JobRun.login("{\"userId\":1204,\"userName\":\"何工人\",\"companyId\":2101,\"companyType\":82,\"ifLeader\":0,\"token\":\"t-4\"}");

        RecordWorkStatisticsActivity records = JobRun.openFromHomeGrid("记工统计");
        assertEquals("锦江花园一期", JobRun.text(JobRun.row(records.findViewById(R.id.recyclerView), 0), R.id.tvProjectName));
        assertTrue(backend.requests(), backend.requests().contains("POST /salary/record/my/statistics token=t-4"));

        // Both grid cells open RecordWorkStatisticsActivity. This one must call the attendance
        // path, not the work-record path.
        RecordWorkStatisticsActivity statistics = JobRun.openFromHomeGrid("考勤统计");
        RecyclerView projects = statistics.findViewById(R.id.recyclerView);
        assertEquals("青羊大道改造", JobRun.text(JobRun.row(projects, 1), R.id.tvProjectName));
        assertEquals("项目（2）", JobRun.text(statistics.getWindow().getDecorView(), R.id.tvProjectNum));
        assertTrue(backend.requests(), backend.requests().contains("POST /attendance/user token=t-4"));

        // Row 0 is the first attendance entry, teamId 601, and the detail request must carry that
        // id.
        JobRun.tap(JobRun.row(projects, 0));
        RecordWorkStatisticsDetailActivity detail = JobRun.follow(statistics);
        BackendRule.await(() -> JobRun.text(detail.getWindow().getDecorView(), R.id.tvWorkGroup).equals("钢筋一班"));
        // The detail request is checked in two separate parts, so the test does not fix the order
        // of its parameters.
        assertTrue(backend.requests(), backend.requests().contains("POST /attendance/team/user/statistics") && backend.requests().contains("teamId=601"));
    }

    @Test
    public void pullingUpTheAttendanceDetailAfterAFailedFirstLoadAsksForTheNextPage() throws Exception {
        String path = "attendance/team/user/statistics.json";
        // The first load gets code 0 with an error message, and the detail shows that message as a
        // toast.
        backend.reply(path, "{\"code\":0,\"errorCode\":\"ATT001\",\"errorMessage\":\"系统繁忙\"}");
        JobRun.login("{\"userId\":1204,\"userName\":\"何工人\",\"companyId\":2101,\"companyType\":82,\"ifLeader\":0,\"token\":\"t-4\"}");
        // The detail is started with its extras instead of through the grid: type 2, the worker's
        // userId and teamId 601.
        RecordWorkStatisticsDetailActivity detail = JobRun.start(RecordWorkStatisticsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RecordWorkStatisticsDetailActivity.class).putExtra("type", 2).putExtra("userId", 1204).putExtra("teamId", 601));
        BackendRule.await(() -> JobRun.toasted("系统繁忙"));
        // This reply replaces the failing one and reports page 2 of 2 as the last page, with one
        // day entry.
        backend.reply(path, "{\"code\":1,\"data\":{\"realName\":\"何工人\",\"teamName\":\"钢筋一班\",\"dayTime\":8,\"nightTime\":2,"
                + "\"attendanceList\":[{\"key\":\"2026-03-02\",\"val\":[]}]},\"page\":{\"pageIndex\":2,\"pageTotal\":2,\"ifLastPage\":true}}");
        ((SmartRefreshLayout) detail.findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        // Advances the main looper by two seconds so the work the refresh layout posted for the
        // load-more can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView days = detail.findViewById(R.id.recyclerView);
        // The reply has one day entry, so the adapter must end with exactly one row.
        BackendRule.await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 1);
        // Pins that this pull-up asks for pageIndex=2 even though page 1 never loaded.
        assertTrue(backend.requests(), backend.requests().contains("pageIndex=2"));
    }
}
