/*
 * Drives the attendance-rule screen for project 11 against canned backend replies, with one
 * activity and one list reused from step to step, so the steps must run in this order. The rules
 * are loaded and laid out, and the first row starts the details screen. The add button leads to a
 * form whose morning period is set on the time wheels and then posted. A long press on the second
 * row puts the screen into selection mode, and the delete bar then posts the removal once the
 * dialog is confirmed. The login stored before the activity is built supplies token t-5, which
 * every asserted request carries.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Job 70: the site's attendance rules are listed with their periods; a rule opens its details, 添加 adds a
// rule of a morning period picked on the time wheels, and a long press selects a rule whose deletion is
// confirmed and sent.
@RunWith(RobolectricTestRunner.class)
public class AttendanceConfigureActivityTest {
    /**
     * The rule serves each reply by its path and keeps a log of requests; as the assertions read
     * it, the log holds one line per call: method, path, then key=value pairs.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheRulesOpensOneAndDeletesAnother() throws Exception {
        // Two rules are served. Rule 1 has an 08:00 to 12:00 morning period, and rule 2 has a
        // period that crosses midnight. The count of 2 awaited below depends on this list.
        backend.reply("attendanceRule/selectAllAttendanceRule.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"pageSize\":20,\"pageTotal\":1,\"ifLastPage\":true},"
                + "\"attendanceRules\":[{\"attendanceRuleId\":1,\"attendanceRuleName\":\"标准班\",\"attendanceDateList\":[],\"userAttendancePeriodList\":["
                + "{\"attendanceType\":1,\"attendanceRuleTimeName\":\"上午\",\"arriveTime\":\"2026-12-16 08:00:00\",\"leaveTime\":\"2026-12-16 12:00:00\",\"arriveLateInterval\":5,\"arriveNeglectInterval\":30}]},"
                + "{\"attendanceRuleId\":2,\"attendanceRuleName\":\"夜班\",\"attendanceDateList\":[],\"userAttendancePeriodList\":["
                + "{\"attendanceType\":1,\"attendanceRuleTimeName\":\"上午\",\"arriveTime\":\"2026-12-16 20:00:00\",\"leaveTime\":\"2026-12-17 06:00:00\"}]}]}");
        backend.reply("attendanceRule/addAttendancePeriod.json", "{\"code\":1}");
        backend.reply("attendanceRule/deleteAttendanceRules.json", "{\"code\":1,\"attendanceRules\":[]}");
        // This is stored before the activity is built, so the list request sent during setup
        // already carries token t-5.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":1,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), AttendanceConfigureActivity.class).putExtra("projectId", 11);
        AttendanceConfigureActivity rules = Robolectric.buildActivity(AttendanceConfigureActivity.class, open).setup().get();
        RecyclerView list = rules.findViewById(R.id.addattendan_list);
        // The list fills only after the reply arrives, so the test waits until the adapter holds
        // both rules before it reads anything.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(backend.requests(), backend.requests().contains("POST /attendanceRule/selectAllAttendanceRule token=t-5 pageIndex=1 pageSize=20 projectId=11"));
        // Rows exist as child views only after a measure and layout pass, and getChildAt depends
        // on that; 360 by 640 leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        assertEquals("夜班", ((TextView) list.getChildAt(1).findViewById(R.id.tv_attendanceRuleName)).getText().toString());

        // Row 0 is rule 1, so the started details intent must carry attendanceRuleId 1.
        list.getChildAt(0).performClick();
        Intent details = shadowOf(rules).getNextStartedActivity();
        assertEquals(AttendanceTimeDetialActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("attendanceRuleId", 0));

        // In normal mode this view opens the add form; in selection mode it reads 取消, as checked
        // further down.
        JobRun.tap(rules.findViewById(R.id.to_project_wis));
        AddAttendanceTimeActivity add = JobRun.follow(rules);
        ((TextView) add.findViewById(R.id.check_work_attendance_name)).setText("早班");
        JobRun.tap(add.findViewById(R.id.tv_morning_time_one));
        JobRun.turnWheel(0); // the hour one on
        JobRun.tapInDialog("确定");
        JobRun.tap(add.findViewById(R.id.tv_morning_time_two));
        // Five turns of the hour wheel move the end time to 05:00. The title reports 4.00 hours,
        // so the single turn above set the start to 01:00, and 5 minus 1 gives 4.
        for (int hour = 0; hour < 5; hour++) JobRun.turnWheel(0);
        JobRun.tapInDialog("确定");
        assertEquals("05:00", ((TextView) add.findViewById(R.id.tv_morning_time_two)).getText().toString());
        assertEquals("普通时段工作   4.00小时", ((TextView) add.findViewById(R.id.title_tv_tool)).getText().toString());
        JobRun.tap(add.findViewById(R.id.confirm_btn));
        // The form finishes only after its post is answered, so waiting on isFinishing ensures the
        // request is already in the log.
        BackendRule.await(add::isFinishing);
        // (?s) lets .* run across the log's line breaks. The posted period JSON must carry 上午,
        // followed by type 10 and the name typed above.
        assertTrue(backend.requests(), backend.requests().matches("(?s).*POST /attendanceRule/addAttendancePeriod token=t-5 projectId=11 attendanceJson=\\[.*"
                + "\"attendanceRuleTimeName\":\"上午\".*attendanceType=10 attendanceRuleName=早班\n.*"));

        // Row 1 is rule 2, 夜班; the long press selects it and switches the toolbar into selection
        // mode.
        list.getChildAt(1).performLongClick();
        assertEquals("取消", ((TextView) rules.findViewById(R.id.to_project_wis)).getText().toString());
        rules.findViewById(R.id.rly_delete_tl).performClick();
        // The confirm dialog appears only after the main looper runs the work posted by the delete
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        BackendRule.await(() -> backend.requests().contains("/attendanceRule/deleteAttendanceRules"));
        // The trailing newline proves projectId is the last parameter and that only rule 2's id is
        // sent.
        assertTrue(backend.requests(), backend.requests().contains("POST /attendanceRule/deleteAttendanceRules token=t-5 attendanceRuleId=2 projectId=11\n"));
    }
}
