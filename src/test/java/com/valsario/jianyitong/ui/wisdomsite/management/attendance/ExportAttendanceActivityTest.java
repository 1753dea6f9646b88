/*
 * Walks the personnel screen opened on its statistics page, index 2. It checks the hour total and
 * the two workers, opens the first worker's details, and follows the modify-attendance dialogs to
 * the rule picker. It then starts the export screen from the tab and checks that the export
 * request carries the start date that screen shows. Replies are matched by path, and the stored
 * login supplies token t-5.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.attendance.SelectAttendanceRuleDialog;
import com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.AttendanceDetailsActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.PeopleHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Job 69: the attendance tab totals the hours and lists each worker's attendance; a row opens the
// worker's details (the month's days and records; 修改考勤 lists the project's rules), and the export
// posts the range.
@RunWith(RobolectricTestRunner.class)
public class ExportAttendanceActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheAttendanceOpensAWorkerAndExports() throws Exception {
        // totalTime 160 becomes 160小时 in the tab title. The two entries in data give the item
        // count of 2 that the test waits for.
        backend.reply("userAttendance/selectUserAttendanceDataList.json", "{\"code\":1,\"totalTime\":\"160\",\"attendanceTotalToday\":\"2\","
                + "\"page\":{\"pageIndex\":1,\"pageSize\":20,\"pageTotal\":1,\"ifLastPage\":true,\"recordTotal\":2},\"data\":["
                + "{\"userId\":501,\"identityName\":\"李四\",\"identityCard\":\"510101199001011234\",\"sex\":1,\"age\":\"36\",\"ifAttendanceRequired\":1,\"normalWorkDuration\":\"80\"},"
                + "{\"userId\":502,\"identityName\":\"王芳\",\"identityCard\":\"510101199203041244\",\"sex\":2,\"age\":\"34\",\"ifAttendanceRequired\":2,\"normalWorkDuration\":\"76\"}]}");
        // attendanceDays 21 produces 月出勤统计：21天, and the single listRecords entry produces 共计（1）条.
        backend.reply("userAttendance/app/getUserAttendanceDetails.json", "{\"code\":1,\"data\":{\"attendanceRecords\":{\"attendanceDays\":21,\"absenceDays\":1,"
                + "\"attendanceRecordsTime\":\"2026-12-01至2026-12-16\",\"projectAreaNameList\":[{\"projectAreaId\":3,\"projectAreaName\":\"东区\"}],"
                + "\"listRecords\":[{\"attendanceRecordsTime\":\"2026-12-15\",\"userRecognitionDataList\":[]}]}}}");
        // One rule with two periods is served, the first of them crossing into the next day; the
        // picker is expected to show its name.
        backend.reply("attendanceRule/selectAllAttendanceRule.json", "{\"code\":1,\"attendanceRules\":[{\"attendanceRuleId\":2,\"attendanceRuleName\":\"夜班\",\"attendanceDateList\":[],"
                + "\"userAttendancePeriodList\":[{\"attendanceRuleTimeName\":\"上午\",\"arriveTime\":\"2026-12-16 20:00:00\",\"leaveTime\":\"2026-12-17 06:00:00\",\"ifCrossDay\":true},"
                + "{\"attendanceRuleTimeName\":\"下午\",\"arriveTime\":\"2026-12-17 07:00:00\",\"leaveTime\":\"2026-12-17 08:00:00\",\"ifCrossDay\":false}]}]}");
        // The export's reply is left out: the file it names would be downloaded and opened through FileProvider, whose
        // roots Robolectric keeps from the run's first test.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":1,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        // CurrentItem 2 opens the pager on its third page, the attendance statistics tab.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PeopleHomeActivity.class).putExtra("projectId", 11).putExtra("CurrentItem", 2);
        PeopleHomeActivity people = Robolectric.buildActivity(PeopleHomeActivity.class, open).setup().get();
        ViewPager pages = people.findViewById(R.id.vierPager);
        // The test waits for all three pages so that pager child 2 can be taken as the statistics
        // page.
        BackendRule.await(() -> pages.getChildCount() == 3);
        View statistics = pages.getChildAt(2);
        RecyclerView list = statistics.findViewById(R.id.recycelView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("160小时", ((TextView) statistics.findViewById(R.id.tv_title)).getText().toString());
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        // Row 0 is worker 501, which is why the details request asserted below carries userId=501.
        list.getChildAt(0).performClick();
        AttendanceDetailsActivity details = JobRun.follow(people);
        TextView days = details.findViewById(R.id.tv_attendancedays);
        // The days text stays empty until the details reply is applied, so its first non-empty
        // value marks the reply as arrived.
        BackendRule.await(() -> days.getText().length() > 0);
        assertEquals("月出勤统计：21天", days.getText().toString());
        assertEquals("共计（1）条", ((TextView) details.findViewById(R.id.list_size)).getText().toString());
        assertTrue(backend.requests(), backend.requests().contains("POST /userAttendance/app/getUserAttendanceDetails token=t-5 projectId=11 userId=501"));

        JobRun.tap(details.findViewById(R.id.tv_islook));
        JobRun.tap(details.findViewById(R.id.layout_modify_attendance));
        // The rules entry of the modify dialog opens SelectAttendanceRuleDialog, whose list is
        // read next.
        JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_attendance_rules));
        RecyclerView rules = JobRun.showing(SelectAttendanceRuleDialog.class).findViewById(R.id.rv_attendance_rule_list);
        assertEquals("夜班", JobRun.text(JobRun.row(rules, 2), R.id.tv_rule_name));

        statistics.findViewById(R.id.tv_export_attendance).performClick();
        // Robolectric only records started activities, so the export screen is built by hand from
        // the intent the tab started; that intent carries projectId 11 into the request.
        ExportAttendanceActivity export = Robolectric.buildActivity(ExportAttendanceActivity.class, shadowOf(people).getNextStartedActivity()).setup().get();
        // The start date is read off the screen rather than computed, so the assertion holds
        // whatever day the test runs on.
        String from = ((TextView) export.findViewById(R.id.tv_start_time)).getText().toString();
        export.findViewById(R.id.btn_submit_add).performClick();
        BackendRule.await(() -> backend.requests().contains("/userAttendance/app/exportAttendanceData"));
        assertTrue(backend.requests(), backend.requests().contains("POST /userAttendance/app/exportAttendanceData token=t-5 projectId=11 startTime=" + from));
    }
}
