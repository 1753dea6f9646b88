/*
 * Answers the to-do count endpoint, logs in through JobRun, and starts ScheduleActivity with an
 * empty intent. It then checks the row titles and counts, the total line, and the activity that
 * tapping a row starts.
 */
package com.valsario.jianyitong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.approval.approvalfile.ApprovalListActivity;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 120: the old to-do screen lists the kinds of to-do that the reply counts, with the total, and a row
// opens its approvals.
@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheCountedToDosAndOpensOne() throws Exception {
        backend.reply("approve/toDoListSeparateNum.json", "{\"code\":1,\"fileApproveNum\":2,\"countRectify\":1,\"toDoNum\":3}");
        JobRun.login("{\"userId\":7,\"token\":\"token-7\"}");

        ScheduleActivity schedule = JobRun.start(ScheduleActivity.class, new Intent());
        RecyclerView list = schedule.findViewById(R.id.recyclerView);
        // Row 1 is the rectification row, so row 0 holds the file approvals, whose count is
        // checked as "2".
        assertEquals("安全检查：待我整改", JobRun.text(JobRun.row(list, 1), R.id.tvTitleName));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2", JobRun.text(JobRun.row(list, 0), R.id.tvNumber));
        assertEquals("3项待办等待处理", JobRun.text(schedule.getWindow().getDecorView(), R.id.tvCount));
        JobRun.tap(JobRun.row(list, 0).findViewById(R.id.rootLayout));
        // getNextStartedActivity reports the intent the tap started without launching the screen.
        assertEquals(ApprovalListActivity.class.getName(), shadowOf(schedule).getNextStartedActivity().getComponent().getClassName());
    }
}
