/*
 * Exercises the company personnel screens against canned replies, each test logged in as a user of
 * department 3001. The first test walks the main flow. The home screen loads that department's
 * subdepartments and staff and the pending application count, and a department row opens its own
 * staff. The add screen looks up a name by phone and posts it with a chosen department, and an
 * application is approved into a department before the list reloads. The second test shows that a
 * later unregistered number blocks the add. The third checks the department dialog's tab after
 * switching branches.
 */
package com.valsario.jianyitong.ui.index.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.EnterpriseSelectDepartmentOrPostDialog;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

// Job 48: 企业人员 (the home grid) shows the departments and the staff of the user's department; a
// department opens on its staff, a member is added by a registered phone number into a department, and an
// application to join is approved into a department, after which the list reloads showing it passed.
@RunWith(RobolectricTestRunner.class)
public class PersonnelJobTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheDepartmentsAddsAMemberByPhoneAndApprovesAnApplication() throws Exception {
        // The reply file is keyed by the login's departmentId 3001; its departments fill one list
        // and its users the other.
        backend.reply("organization/data/department/3001.json", "{\"code\":1,\"data\":{\"departments\":["
                + "{\"departmentId\":3002,\"departmentName\":\"工程部\",\"departmentUserCount\":2},"
                + "{\"departmentId\":3003,\"departmentName\":\"财务部\",\"departmentUserCount\":0}],"
                + "\"users\":[{\"userId\":1001,\"userName\":\"张三\",\"departmentName\":\"总经办\",\"mobile\":\"13800000001\"}]}}");
        // Department 3002 is row 0 of the department list, so tapping that row shows this reply's
        // single member.
        backend.reply("organization/data/department/3002.json", "{\"code\":1,\"data\":{\"departments\":[],"
                + "\"users\":[{\"userId\":1003,\"userName\":\"王五\",\"departmentName\":\"工程部\",\"mobile\":\"13700000003\"}]}}");
        // A count of 2 is expected to read "2条申请记录" on the home screen.
        backend.reply("organization/apply/company/count.json", "{\"code\":1,\"data\":2}");
        // Any mobile looked up gets this one user, so the name field fills with that user's name
        // and the add posts userId 1007.
        backend.reply("project/selectAllUsersByMobile.json", "{\"code\":1,\"users\":[{\"userId\":1007,\"userName\":\"吴九\"}]}");
        // choose/-1 gives the top level of the department picker; row 1 here is 财务部 with id 3003.
        backend.reply("organization/data/department/choose/-1.json", "{\"code\":1,\"data\":["
                + "{\"departmentId\":3002,\"departmentName\":\"工程部\"},{\"departmentId\":3003,\"departmentName\":\"财务部\"}]}");
        backend.reply("organization/addUserToCompany.json", "{\"code\":1}");
        // Both applications start at approveStatus 1; the same string is reused below with only
        // the first status changed.
        String applies = "{\"code\":1,\"data\":[{\"id\":71,\"userId\":1008,\"userName\":\"郑十\",\"mobile\":\"13300000008\",\"approveStatus\":1},"
                + "{\"id\":72,\"userId\":1009,\"userName\":\"钱二\",\"mobile\":\"13300000009\",\"approveStatus\":1}]}";
        backend.reply("organization/apply/company/list.json", applies);
        backend.reply("organization/joinApply/handle.json", "{\"code\":1}");
        JobRun.login("{\"userId\":1001,\"userName\":\"张三\",\"companyId\":2001,\"companyType\":1,\"departmentId\":\"3001\",\"token\":\"t-1\"}",
                "company.*");

        NewEnterprisePersonnelActivity personnel = JobRun.start(NewEnterprisePersonnelActivity.class, new Intent());
        RecyclerView departments = personnel.findViewById(R.id.ee_department_recyclerView);
        // Row 1 shows the second department of the reply, so rows keep the reply's order.
        assertEquals("财务部", JobRun.text(JobRun.row(departments, 1), R.id.department_name));
        assertEquals("张三", JobRun.text(JobRun.row(personnel.findViewById(R.id.ee_personnel_recyclerView), 0), R.id.personnel_name));
        // The count arrives with its own request, so the test waits for it instead of asserting at
        // once.
        BackendRule.await(() -> JobRun.text(personnel.getWindow().getDecorView(), R.id.ee_apply_count).equals("2条申请记录"));

        // Opening row 0 (department 3002) shows that department's own staff in the detail screen's
        // bottom list.
        JobRun.row(departments, 0).performClick();
        DepartmentDetailActivity department = JobRun.follow(personnel);
        assertEquals("王五", JobRun.text(JobRun.row(department.findViewById(R.id.bottomRecyclerView), 0), R.id.personnel_name));

        personnel.findViewById(R.id.ee_add_personnel).performClick();
        AddEnterprisePersonnelActivity add = JobRun.follow(personnel);
        EditText phone = add.findViewById(R.id.input_phone_number);
        // This 11-digit number is refused with a toast, and no name is filled.
        phone.setText("12345678901");
        assertEquals("请输入正确的电话号码", JobRun.toast());
        // A number that passes the check starts a lookup by mobile; the wait ends when the name
        // field shows the user found.
        phone.setText("13300000007");
        BackendRule.await(() -> JobRun.text(add.getWindow().getDecorView(), R.id.input_personnel_name).equals("吴九"));
        // The first add tap comes before any department is chosen and is refused with a toast.
        JobRun.tap(add.findViewById(R.id.add_btn));
        assertEquals("请选择部门", JobRun.toast());
        JobRun.tap(add.findViewById(R.id.add_select_department_content));
        // The picker dialog lists the top level from choose/-1; row 1 is the department with id
        // 3003.
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_recyclerView);
        JobRun.row(choices, 1).performClick();
        // After OK, the chosen department's name shows in the form, and the next add posts userId
        // 1007 with companyDepartmentId 3003.
        JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_ok));
        assertEquals("财务部", JobRun.text(add.getWindow().getDecorView(), R.id.add_select_department_content));
        JobRun.tap(add.findViewById(R.id.add_btn));
        BackendRule.await(() -> backend.requests().contains("POST /organization/addUserToCompany token=t-1 userId=1007 companyDepartmentId=3003"));
        // The dialog shown after the add is dismissed with its cancel button before the test moves
        // on to the applications.
        JobRun.tap(JobRun.showing(CustomA3Dialog.class).findViewById(R.id.btnCancel));

        personnel.findViewById(R.id.ee_join_ee_apply).performClick();
        CompanyApplyListActivity applyList = JobRun.follow(personnel);
        RecyclerView rows = applyList.findViewById(R.id.applyListRecyclerView);
        // Agreeing to the first application opens the same add screen used for new members, now to
        // place the applicant.
        JobRun.row(rows, 0).findViewById(R.id.apply_agree).performClick();
        AddEnterprisePersonnelActivity approve = JobRun.follow(applyList);
        JobRun.tap(approve.findViewById(R.id.add_select_department_content));
        Dialog choice = JobRun.showing(EnterpriseSelectDepartmentOrPostDialog.class);
        // Row 0 of the top level is department 3002.
        JobRun.row(choice.findViewById(R.id.bottom_recyclerView), 0).performClick();
        JobRun.tap(choice.findViewById(R.id.select_ok));
        // The reply is swapped before the add tap, so the reload after approval sees the first
        // application at approveStatus 2; replaceFirst leaves the second at 1.
        backend.reply("organization/apply/company/list.json", applies.replaceFirst("\"approveStatus\":1", "\"approveStatus\":2"));
        JobRun.tap(approve.findViewById(R.id.add_btn));
        // The passed marker shows only after the reload; the list still holds both applications,
        // with the second one unchanged in row 1.
        BackendRule.await(() -> rows.findViewById(R.id.alreadyPass).isShown());
        assertEquals("钱二", JobRun.text(JobRun.row(rows, 1), R.id.apply_name));
        assertEquals(2, rows.getChildCount());
    }

    @Test
    public void refusesANumberEditedToAnUnregisteredOneAfterALookup() throws Exception {
        // The first lookup finds a user, so a department can be chosen for them before the number
        // changes.
        backend.reply("project/selectAllUsersByMobile.json", "{\"code\":1,\"users\":[{\"userId\":1007,\"userName\":\"吴九\"}]}");
        backend.reply("organization/data/department/choose/-1.json", "{\"code\":1,\"data\":[{\"departmentId\":3003,\"departmentName\":\"财务部\"}]}");
        backend.reply("organization/addUserToCompany.json", "{\"code\":1}");
        JobRun.login("{\"userId\":1001,\"userName\":\"张三\",\"companyId\":2001,\"companyType\":1,\"departmentId\":\"3001\",\"token\":\"t-1\"}",
                "company.*");

        AddEnterprisePersonnelActivity add = JobRun.start(AddEnterprisePersonnelActivity.class, new Intent().putExtra("title", "添加人员"));
        EditText phone = add.findViewById(R.id.input_phone_number);
        phone.setText("13300000007");
        BackendRule.await(() -> JobRun.text(add.getWindow().getDecorView(), R.id.input_personnel_name).equals("吴九"));
        JobRun.tap(add.findViewById(R.id.add_select_department_content));
        JobRun.row(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_recyclerView), 0).performClick();
        JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_ok));
        // The reply's empty users list makes the next lookup find nobody.
        backend.reply("project/selectAllUsersByMobile.json", "{\"code\":1,\"users\":[]}");
        // Editing the number after a successful lookup starts a new lookup, and that lookup warns
        // that the number is unregistered.
        phone.setText("13300000008");
        BackendRule.await(() -> JobRun.toasted("该号码未在平台上注册"));
        // The add is refused because the current number has no user, even though the earlier
        // lookup found one.
        JobRun.tap(add.findViewById(R.id.add_btn));
        assertEquals("该用户未注册", JobRun.toast());
        // Pending work runs before the check, so a delayed add request would already show in the
        // request log.
        JobRun.idle();
        assertFalse(backend.requests(), backend.requests().contains("addUserToCompany"));
    }

    @Test
    public void theDepartmentDialogShowsTheOpenBranchAfterAnotherWasOpenedBefore() throws Exception {
        // Both top-level departments have ifMore true, so tapping either loads its branch.
        backend.reply("organization/data/department/choose/-1.json", "{\"code\":1,\"data\":["
                + "{\"departmentId\":3002,\"departmentName\":\"工程部\",\"ifMore\":true},{\"departmentId\":3003,\"departmentName\":\"财务部\",\"ifMore\":true}]}");
        // Each branch reply is keyed by the tapped department's id: 3002 holds 3004, 3004 holds
        // 3006 and 3003 holds 3005.
        backend.reply("organization/data/department/choose/3002.json", "{\"code\":1,\"data\":[{\"departmentId\":3004,\"departmentName\":\"一队\",\"ifMore\":true}]}");
        backend.reply("organization/data/department/choose/3004.json", "{\"code\":1,\"data\":[{\"departmentId\":3006,\"departmentName\":\"一组\"}]}");
        backend.reply("organization/data/department/choose/3003.json", "{\"code\":1,\"data\":[{\"departmentId\":3005,\"departmentName\":\"会计室\"}]}");
        JobRun.login("{\"userId\":1001,\"userName\":\"张三\",\"companyId\":2001,\"companyType\":1,\"departmentId\":\"3001\",\"token\":\"t-1\"}",
                "company.*");

        AddEnterprisePersonnelActivity add = JobRun.start(AddEnterprisePersonnelActivity.class, new Intent().putExtra("title", "添加人员"));
        JobRun.tap(add.findViewById(R.id.add_select_department_content));
        Dialog choice = JobRun.showing(EnterpriseSelectDepartmentOrPostDialog.class);
        RecyclerView rows = choice.findViewById(R.id.bottom_recyclerView);
        JobRun.row(rows, 0).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the dialog asks for a branch 100 ms after the tap
        // The wait ends once a row of the list shows 一队, the branch of 3002.
        BackendRule.await(() -> JobRun.withText(rows, "一队") != null);
        JobRun.row(rows, 0).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        BackendRule.await(() -> JobRun.withText(rows, "一组") != null);
        // Tapping 工程部 in the indicator goes back to the level that lists it, where row 1 is 财务部
        // with id 3003.
        JobRun.tap(JobRun.withText(choice.findViewById(R.id.magic_indicator), "工程部"));
        JobRun.row(rows, 1).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        BackendRule.await(() -> JobRun.withText(rows, "会计室") != null);
        // 请选择 is the indicator tab of the level opened last; it must show 财务部's branch 会计室, not 一组
        // from the branch opened before.
        JobRun.tap(JobRun.withText(choice.findViewById(R.id.magic_indicator), "请选择"));
        assertEquals("会计室", JobRun.text(JobRun.row(rows, 0), R.id.item_select_department_name));
    }
}
