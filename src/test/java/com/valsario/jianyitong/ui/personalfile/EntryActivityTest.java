package com.valsario.jianyitong.ui.personalfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.ui.log.ListRows;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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
        backend.reply("company/entryJobDetails.json", "{\"code\":1,\"errorCode\":\"\",\"entryJobDetails\":{\"userId\":0}}");
        backend.reply("company/getUserInfo.json", "{\"code\":1,\"errorCode\":\"\",\"userInfoVO\":{},\"rootCompanyDepartmentId\":3}");
        backend.reply("company/getAllCompanyDepartment.json", "{\"code\":1,\"errorCode\":\"\",\"companyDepartmentList\":["
                + "{\"companyDepartmentId\":31,\"companyDepartmentName\":\"工程部\"},{\"companyDepartmentId\":32,\"companyDepartmentName\":\"安全部\"}]}");
        backend.reply("company/entryJobApply.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        Activity file = Robolectric.buildActivity(PersonalFileActivity.class, new Intent().putExtra("userId", 7)).setup().get();
        file.findViewById(R.id.nav_more_Layout).performClick();
        pick("入职");
        BackendRule.await(() -> shadowOf(file).peekNextStartedActivity() != null);
        Activity form = Robolectric.buildActivity(EntryActivity.class, shadowOf(file).getNextStartedActivity()).setup().get();
        answered("/company/getAllCompanyDepartment");

        form.findViewById(R.id.submit_tv).performClick();
        assertEquals("请选择入职日期!", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.Department_RelativeLayout).performClick();
        pick("安全部");
        answered("ifJob=true");
        form.findViewById(R.id.post_RelativeLayout).performClick();
        pick("工程部");
        form.findViewById(R.id.Entrydate_RelativeLayout).performClick();
        ListRows.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        form.findViewById(R.id.Probationperiod_RelativeLayout).performClick();
        ListRows.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) form.findViewById(R.id.Probationperiodsalary)).setText("5000");
        ((EditText) form.findViewById(R.id.Regularsalary)).setText("6000");
        form.findViewById(R.id.edit_UserEducation_add).performClick();
        CustomSeclectPersonBean.Person approver = new CustomSeclectPersonBean.Person();
        approver.setUserId(9);
        approver.setUserName("李工");
        ArrayList<CustomSeclectPersonBean.Person> chosen = new ArrayList<>();
        chosen.add(approver);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("selectedPerson", chosen));
        assertEquals("李工", ((TextView) form.findViewById(R.id.approvalPeopleValue)).getText().toString());
        form.findViewById(R.id.submit_tv).performClick();
        BackendRule.await(form::isFinishing);

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertTrue(backend.requests(), backend.requests().contains("POST /company/entryJobApply token=token-7 approveUserId=9 companyDepartmentId=31 "
                + "entryJobDate=" + today + " probationDate=" + today + " probationSalary=5000 jobSubsidy= welfare= userId=7 officialSalary=6000"));
        assertEquals(EntryApprovalActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    private void answered(String request) throws InterruptedException {
        BackendRule.await(() -> backend.requests().contains(request)
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Taps an option of the bottom menu, then its confirm button.
    private static void pick(String option) {
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        ListRows.withText(menu.getWindow().getDecorView(), option).performClick();
        menu.findViewById(R.id.okBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
