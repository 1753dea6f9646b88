/*
 * Opens AddAttendancePeopleActivity for project 11 and rule 3, checks one worker, runs a search
 * and submits. It verifies that the selection count resets and that the submit request names no
 * users. JobRun.row fetches a list row and JobRun.tap clicks a view.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

// Adding workers to an attendance rule: a search reloads the workers with none checked, and the submit
// then adds none of them.
@RunWith(RobolectricTestRunner.class)
public class AddAttendancePeopleActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aSearchClearsTheChecksThatTheSubmitSends() throws Exception {
        // Two workers not yet in the rule. The counter reads checked over total, so one check
        // gives 1/2.
        backend.reply("attendanceRule/getNotAddAttendanceRuleUser.json", "{\"code\":1,\"attendanceRuleUserVOS\":["
                + "{\"userId\":501,\"userName\":\"李四\"},{\"userId\":502,\"userName\":\"王芳\"}]}");
        // No worker is already in the rule, so the list holds only the two from the reply above.
        backend.reply("attendanceRule/getAddAttendanceRuleUser.json", "{\"code\":1,\"attendanceRuleUserVOS\":[]}");
        backend.reply("attendanceRule/updateUserAttendanceRule.json", "{\"code\":1}");
        JobRun.login("{\"userId\":5,\"companyId\":2001,\"companyType\":1,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}", "company.*");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddAttendancePeopleActivity.class).putExtra("projectId", 11).putExtra("AttendanceRuleId", 3);
        AddAttendancePeopleActivity add = Robolectric.buildActivity(AddAttendancePeopleActivity.class, open).setup().get();
        RecyclerView list = add.findViewById(R.id.rv_add_personnel_list);
        // Checks the first worker's box.
        JobRun.tap(JobRun.row(list, 0).findViewById(R.id.cb_customize));
        TextView count = add.findViewById(R.id.tv_selected_quantity);
        assertEquals("1/2", count.getText().toString());
        ((TextView) add.findViewById(R.id.searchEditText)).setText("王");
        BackendRule.await(() -> backend.requests().contains("searchValue=王") && count.getText().toString().equals("0/2"));

        JobRun.tap(add.findViewById(R.id.btn_submit_add));
        // The screen is expected to finish after the update reply succeeds.
        BackendRule.await(add::isFinishing);
        // The expected line ends right after attendanceRuleId=3, so the submit carried no user
        // ids.
        assertTrue(backend.requests(), backend.requests().contains("POST /attendanceRule/updateUserAttendanceRule token=t-5 attendanceRuleId=3\n"));
    }
}
