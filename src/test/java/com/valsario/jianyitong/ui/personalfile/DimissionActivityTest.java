/*
 * Covers resignation from both ends: applying through the personal file's more menu with the
 * shared PersonalFileSteps, and showing an existing resignation in DimissionApprovalActivity. The
 * apply test registers every reply the personal file and the form ask for before opening anything,
 * and stores the login for user 7. It then checks one validation toast and the exact fields,
 * values and order of the posted request. The approval test feeds a record whose approval process
 * has an empty node list and expects the approver list to still show one row.
 */
package com.valsario.jianyitong.ui.personalfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

// Job 105: the personal file's "more" menu offers 离职; with no record yet it opens the resignation form,
// which asks for the date first and posts the date, the reasons, the advice and the chosen approver.
@RunWith(RobolectricTestRunner.class)
public class DimissionActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void appliesForResignationFromThePersonalFilesMenu() throws Exception {
        // dimissionDetails with userId 0 is the no-record case, which leads the 离职 option to the
        // blank form.
        backend.reply("company/dimissionDetails.json", "{\"code\":1,\"errorCode\":\"\",\"dimissionDetails\":{\"userId\":0}}");
        // The entry record for user 7 and the archive reply fill the personal file; the user-info
        // reply fills the form's department and post.
        backend.reply("company/entryJobDetails.json", "{\"code\":1,\"errorCode\":\"\",\"entryJobDetails\":{\"userId\":7}}");
        backend.reply("emp/empPersonalArchives.json", "{\"code\":1,\"errorCode\":\"\",\"empArchivesDetail\":{\"userEducation\":[],\"userFamilyMember\":[]}}");
        backend.reply("company/getUserInfo.json", "{\"code\":1,\"errorCode\":\"\",\"userInfoVO\":{\"companyDepartmentName\":\"工程部\",\"jobName\":\"施工员\"}}");
        backend.reply("company/userDimission.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        DimissionActivity form = PersonalFileSteps.openFromMoreMenu("离职", DimissionActivity.class);
        // Waits until getUserInfo has been answered and the main looper has run, so the form holds
        // its data before the first submit.
        PersonalFileSteps.answered(backend, "/company/getUserInfo");

        form.findViewById(R.id.submit_tv).performClick();
        // The date is checked first, so an untouched form is refused with this toast.
        assertEquals("请选择离职申请日期!", ShadowToast.getTextOfLatestToast());
        PersonalFileSteps.pickToday(form, R.id.dimissionDate_LinearLayout);
        ((EditText) form.findViewById(R.id.dimissionContent)).setText("家庭原因");
        ((EditText) form.findViewById(R.id.advice)).setText("无");
        // chooseApprover returns user 9 as the picker's result, which is why the request below
        // contains approveUserId=9.
        PersonalFileSteps.chooseApprover(form, R.id.edit_UserEducation_add);
        form.findViewById(R.id.submit_tv).performClick();
        BackendRule.await(() -> backend.requests().contains("/company/userDimission"));

        // Today is formatted as yyyy-MM-dd, the form in which the day pickToday confirms is
        // expected to be posted.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // The whole run of fields is matched, so the field order, the token and userId 7 from the
        // stored login must all agree.
        assertTrue(backend.requests(), backend.requests().contains("POST /company/userDimission token=token-7 approveUserId=9 userId=7 dimissionDate=" + today + " dimissionContent=家庭原因 advice=无"));
    }

    @Test
    public void showsAResignationWhoseApprovalHasNoNodeYet() throws Exception {
        // The empty approvalNodeVOList is the case under test; the record belongs to user 7,
        // matching the intent's userId.
        backend.reply("company/dimissionDetails.json", "{\"code\":1,\"errorCode\":\"\",\"dimissionDetails\":{\"userId\":7,\"dimissionId\":5,\"dimissionDate\":\"2026-01-31\"},"
                + "\"officialApprovalProcess\":{\"organizeUserId\":3,\"initiateApprovalUserName\":\"王工\",\"approvalNodeVOList\":[]},\"attachmentList\":[]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        DimissionApprovalActivity approval = Robolectric.buildActivity(DimissionApprovalActivity.class, new Intent().putExtra("userId", 7).putExtra("state", 1)).setup().get();
        PersonalFileSteps.answered(backend, "/company/dimissionDetails");

        assertEquals("2026-01-31", ((TextView) approval.findViewById(R.id.dimissionDate)).getText().toString());
        // One approver row is expected even though the process lists no nodes.
        assertEquals(1, ((RecyclerView) approval.findViewById(R.id.approveRecyclerView)).getAdapter().getItemCount());
    }
}
