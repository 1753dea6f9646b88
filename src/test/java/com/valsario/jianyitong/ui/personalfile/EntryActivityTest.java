/*
 * Exercises the entry flow: applying through the personal file's more menu, then showing an
 * existing entry in EntryApprovalActivity. The apply test fills the form in a fixed order:
 * department, post, dates, salaries, then approver. The order is fixed because choosing a
 * department sends a request carrying ifJob=true, whose answer fills the post picker. The test
 * ends when the form finishes and checks the posted fields and that the approval screen was
 * started. The second test gives an approval process with no node list at all and expects one
 * approver row.
 */
package com.valsario.jianyitong.ui.personalfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Job 103: the personal file's "more" menu offers 入职; with no entry record yet it opens the entry
// form, which refuses a missing entry date and posts the department, post, dates, salaries and the
// chosen approver, then shows the approval.
@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void appliesForEntryFromThePersonalFilesMenu() throws Exception {
        // userId 0 in entryJobDetails is the no-record case, which leads the 入职 option to the
        // blank form.
        backend.reply("company/entryJobDetails.json", "{\"code\":1,\"errorCode\":\"\",\"entryJobDetails\":{\"userId\":0}}");
        // The department list below is served for every getAllCompanyDepartment request, including
        // the later ifJob one, so 工程部 is offered as a post as well as a department.
        backend.reply("company/getUserInfo.json", "{\"code\":1,\"errorCode\":\"\",\"userInfoVO\":{},\"rootCompanyDepartmentId\":3}");
        backend.reply("company/getAllCompanyDepartment.json", "{\"code\":1,\"errorCode\":\"\",\"companyDepartmentList\":["
                + "{\"companyDepartmentId\":31,\"companyDepartmentName\":\"工程部\"},{\"companyDepartmentId\":32,\"companyDepartmentName\":\"安全部\"}]}");
        backend.reply("company/entryJobApply.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        EntryActivity form = PersonalFileSteps.openFromMoreMenu("入职", EntryActivity.class);
        // Waits until the department list has been answered before the first submit.
        PersonalFileSteps.answered(backend, "/company/getAllCompanyDepartment");

        form.findViewById(R.id.submit_tv).performClick();
        // The entry date is checked first, so an untouched form is refused with this toast.
        assertEquals("请选择入职日期!", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.Department_RelativeLayout).performClick();
        PersonalFileSteps.pick("安全部");
        // Picking the department sends the ifJob=true request; the post picker can only be opened
        // once it has been answered.
        PersonalFileSteps.answered(backend, "ifJob=true");
        form.findViewById(R.id.post_RelativeLayout).performClick();
        PersonalFileSteps.pick("工程部");
        // The entry date and the probation date both take today, which is why today appears twice
        // in the request.
        PersonalFileSteps.pickToday(form, R.id.Entrydate_RelativeLayout);
        PersonalFileSteps.pickToday(form, R.id.Probationperiod_RelativeLayout);
        ((EditText) form.findViewById(R.id.Probationperiodsalary)).setText("5000");
        ((EditText) form.findViewById(R.id.Regularsalary)).setText("6000");
        PersonalFileSteps.chooseApprover(form, R.id.edit_UserEducation_add);
        // The chosen approver's name must show in the form before submit.
        assertEquals("李工", ((TextView) form.findViewById(R.id.approvalPeopleValue)).getText().toString());
        form.findViewById(R.id.submit_tv).performClick();
        // A successful submit finishes the form, so waiting for isFinishing also waits for the
        // POST to be answered.
        BackendRule.await(form::isFinishing);

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // companyDepartmentId is 31, the post picked from the list, not 32, the department.
        // jobSubsidy and welfare go out empty because the test leaves them blank.
        assertTrue(backend.requests(), backend.requests().contains("POST /company/entryJobApply token=token-7 approveUserId=9 companyDepartmentId=31 "
                + "entryJobDate=" + today + " probationDate=" + today + " probationSalary=5000 jobSubsidy= welfare= userId=7 officialSalary=6000"));
        // After the successful post, the form starts the approval screen.
        assertEquals(EntryApprovalActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsAnEntryWhoseApprovalHasNoNodeList() throws Exception {
        // entryJobApprovalProcess has no approvalNodeVOList key at all, unlike the resignation
        // test's empty list.
        backend.reply("company/entryJobDetails.json", "{\"code\":1,\"errorCode\":\"\",\"entryJobDetails\":{\"userId\":7,\"entryJobId\":5,\"entryJobDate\":\"2026-01-31\","
                + "\"probationSalary\":5000,\"officialSalary\":6000},\"userInfoVO\":{},\"entryJobApprovalProcess\":{\"organizeUserId\":3,\"initiateApprovalUserName\":\"王工\"}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        EntryApprovalActivity approval = Robolectric.buildActivity(EntryApprovalActivity.class, new Intent().putExtra("userId", 7).putExtra("state", 1)).setup().get();
        PersonalFileSteps.answered(backend, "/company/entryJobDetails");

        assertEquals("2026-01-31", ((TextView) approval.findViewById(R.id.Entrydate)).getText().toString());
        // One approver row is expected even without a node list.
        assertEquals(1, ((RecyclerView) approval.findViewById(R.id.approveRecyclerView)).getAdapter().getItemCount());
    }
}
