/*
 * Fills the two-step wage payment form for project 11 and checks the validation on each step in
 * order. Pressing next before a unit is chosen raises 请选择劳务单位. Once the unit, the month and the
 * period are set, next switches to step two. With the amount and all workers filled, next stops at
 * 请上传工资发放表 because no pay sheet photo is attached. Picking a unit fetches that unit's workers, so
 * the unit must be chosen before the worker dialog is opened.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo;

import static com.valsario.jianyitong.ui.index.company.JobRun.tap;
import static com.valsario.jianyitong.ui.index.company.JobRun.tapInDialog;
import static com.valsario.jianyitong.ui.index.company.JobRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Job 71: a wage payment is added in two steps: step one needs the labour unit (picked from the
// project's units), the pay date and the paid period; step two needs the amount, the paid workers and
// the pay sheet photos (from the album), each checked in turn.
@RunWith(RobolectricTestRunner.class)
public class AddSalaryActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void fillsStepOneThenStepTwoUpToThePaySheet() throws Exception {
        // Two units are served; confirming the picker without moving it selects the first one,
        // 甲劳务公司.
        backend.reply("project/dept/list.json", "{\"code\":1,\"data\":[{\"projectDepartmentId\":7,\"projectDepartmentName\":\"甲劳务公司\"},"
                + "{\"projectDepartmentId\":8,\"projectDepartmentName\":\"乙劳务公司\"}]}");
        // Both workers are served, so selecting all of them yields 已选择2人.
        backend.reply("project/dept/users.json", "{\"code\":1,\"data\":[{\"userId\":501,\"identityName\":\"李四\",\"identityCard\":\"510101199001011234\",\"sex\":1},"
                + "{\"userId\":502,\"identityName\":\"王芳\",\"identityCard\":\"510101199203041244\",\"sex\":2}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":1,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddSalaryActivity.class).putExtra("projectId", 11);
        AddSalaryActivity salary = Robolectric.buildActivity(AddSalaryActivity.class, open).setup().get();
        // The test waits both for the logged request and for OkHttp to have no running calls, so
        // the unit list has arrived before the picker is opened.
        BackendRule.await(() -> backend.requests().contains("/project/dept/list") && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertTrue(backend.requests(), backend.requests().contains("GET /project/dept/list token=t-5 projectId=11"));
        // Next is pressed before any unit is chosen, which must produce the unit toast.
        tap(salary.findViewById(R.id.iv_next));
        assertEquals("请选择劳务单位", toast());

        tap(salary.findViewById(R.id.llyCompanyName));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        assertEquals("甲劳务公司", ((TextView) salary.findViewById(R.id.tvCompanyName)).getText().toString());
        // Choosing the unit triggers the workers request; the worker dialog below needs that
        // reply, so the test waits for it in the same way.
        BackendRule.await(() -> backend.requests().contains("/project/dept/users") && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        tap(salary.findViewById(R.id.llyMonth));
        tapInDialog("确定");
        tap(salary.findViewById(R.id.llyTimeInterval));
        Dialog period = ShadowDialog.getLatestDialog();
        // The start and end pickers are each confirmed at their defaults; only the period dialog's
        // own affirm applies the range.
        tap(period.findViewById(R.id.tv_start_time));
        tapInDialog("确定");
        tap(period.findViewById(R.id.tv_end_time));
        tapInDialog("确定");
        tap(period.findViewById(R.id.tv_affirm));
        tap(salary.findViewById(R.id.iv_next));
        // The step-two section is visible and the basic-info section is hidden, which proves step
        // one passed its checks.
        assertEquals(View.VISIBLE, salary.findViewById(R.id.ll_select_identity).getVisibility());
        assertEquals(View.GONE, salary.findViewById(R.id.ll_basics_info).getVisibility());

        ((EditText) salary.findViewById(R.id.editMoney)).setText("5000");
        tap(salary.findViewById(R.id.llyPeople));
        Dialog people = ShadowDialog.getLatestDialog();
        // This selects every listed worker in one tap, and the confirm returns the count to the
        // form.
        tap(people.findViewById(R.id.tv_select));
        tap(people.findViewById(R.id.tvConfirm));
        assertEquals("已选择2人", ((TextView) salary.findViewById(R.id.tvPeople)).getText().toString());
        tap(salary.findViewById(R.id.iv_next));
        assertEquals("请上传工资发放表", toast());
    }
}
