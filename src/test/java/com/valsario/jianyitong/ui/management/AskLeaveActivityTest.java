/*
 * Two tests. The first builds AskLeaveActivity with type 4 and waits for the user info load. It
 * then presses submit repeatedly: each missing field (reason, then time, then approver) raises its
 * toast, and the test fills that field before the next press. Finally it checks the posted
 * approval line. The second runs pageThroughAndComeBack on two record screens that share one
 * canned list reply.
 */
package com.valsario.jianyitong.ui.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.log.ListRows;
import com.valsario.jianyitong.ui.personalfile.PersonalFileSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Job 107: the clock-in screen's 补卡 opens the make-up punch request; it asks for the reason, then a
// time, then the approver, and posts them with the user's company as an attendance approval of type 4.
@RunWith(RobolectricTestRunner.class)
public class AskLeaveActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void requestsAMakeUpPunch() throws Exception {
        // Department id 31 from this reply is what the approval later posts as companyId=31, since
        // the stored login has no company id.
        backend.reply("company/getUserInfo.json", "{\"code\":1,\"errorCode\":\"\",\"userInfoVO\":{\"userId\":7,\"companyDepartmentId\":31,"
                + "\"identityName\":\"王工\",\"companyDepartmentName\":\"工程部\",\"jobName\":\"施工员\"}}");
        backend.reply("companyAttendance/leaveType/list.json", "{\"code\":1,\"errorCode\":\"\",\"data\":[]}");
        backend.reply("companyAttendance/approval.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        AskLeaveActivity form = Robolectric.buildActivity(AskLeaveActivity.class, new Intent().putExtra("type", 4)).setup().get();
        // Requiring both the getUserInfo line and zero running OkHttp calls ensures every startup
        // request has finished. Idling the main looper then runs the response callbacks that fill
        // the department field.
        BackendRule.await(() -> backend.requests().contains("/company/getUserInfo")
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("工程部", ((TextView) form.findViewById(R.id.Department_tv)).getText().toString());

        form.findViewById(R.id.submit_tv).performClick();
        assertEquals("请输入补卡事由!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.attendanceReason_et)).setText("忘记打卡");
        form.findViewById(R.id.submit_tv).performClick();
        assertEquals("请选择上班补卡时间或下班补卡时间!", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.startTime_RelativeLayout).performClick();
        // The picker is confirmed without changing anything, so the start time is whatever the
        // dialog preset. It is read back from the form, and the expected post appends ":00"
        // seconds to it.
        ListRows.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        String start = ((TextView) form.findViewById(R.id.startTime_tv)).getText().toString();
        form.findViewById(R.id.submit_tv).performClick();
        assertEquals("请添加下一级审批人!", ShadowToast.getTextOfLatestToast());
        // The approver chosen by PersonalFileSteps is the one posted as approver=9.
        PersonalFileSteps.chooseApprover(form, R.id.Approver_bnt);
        form.findViewById(R.id.submit_tv).performClick();
        // The form finishes only after the approval reply, so awaiting isFinishing ensures the
        // post has been recorded before the check.
        BackendRule.await(form::isFinishing);

        assertTrue(backend.requests(), backend.requests().contains("POST /companyAttendance/approval token=token-7 userId=7 companyId=31 attendanceType=4 "
                + "attendanceReason=忘记打卡 approver=9 attendanceBeginTime=" + start + ":00"));
    }

    // The records of a type (补卡记录 from the report too) add each further page under the first, and coming
    // back from a record's details lists page 1 again, once.
    @Test
    public void recordListsKeepEachPageOnce() throws Exception {
        // The same reply is served for every page, and ifLastPage is false, so each load-more adds
        // its one record again: page 1 gives 1 row and page 2 makes 2.
        backend.reply("companyAttendance/approve/list.json", "{\"code\":1,\"errorCode\":\"\",\"data\":[{\"companyAttendanceId\":5,"
                + "\"userName\":\"王工\",\"approveStatus\":1,\"createTime\":\"2025-06-03 09:00:00\",\"attendanceBeginTime\":\"2025-06-02 09:00:00\"}],"
                + "\"page\":{\"pageIndex\":1,\"ifLastPage\":false}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        pageThroughAndComeBack(Robolectric.buildActivity(AttendanceRecordActivity.class, new Intent().putExtra("type", 4)).setup());
        // CardRecordActivity takes year and month extras instead of a type, but lists from the
        // same endpoint.
        pageThroughAndComeBack(Robolectric.buildActivity(CardRecordActivity.class, new Intent().putExtra("year", 2025).putExtra("month", 6)).setup());
    }

    /**
     * Expects the row counts 1, 2, 1. After pause and resume the list is reloaded from page 1 and
     * its rows are replaced, so a count of 1 rather than 3 shows that page 1 is not appended
     * again.
     */
    private static void pageThroughAndComeBack(ActivityController<?> records) throws Exception {
        RecyclerView rows = records.get().findViewById(R.id.recyclerView);
        BackendRule.await(() -> rows.getAdapter().getItemCount() == 1);
        ((SmartRefreshLayout) records.get().findViewById(R.id.pullToRefresh)).autoLoadMore();
        BackendRule.await(() -> rows.getAdapter().getItemCount() == 2);
        records.pause().resume();
        BackendRule.await(() -> rows.getAdapter().getItemCount() == 1);
    }
}
