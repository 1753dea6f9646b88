/*
 * Holds two tests on the personnel screen for project 11. The first reads the worker list on page
 * 0, follows the add button and the manual entry to the registration form, picks the second labour
 * unit, and checks that submitting an empty form stops at the name. The second opens the wage tab,
 * where the first load is answered with an error. It then swaps in a success reply under the same
 * path and checks that loading more shows the first page.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication.AuthenticationWorkInfoActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication.AuthenticationWorkInfoCommitActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication.SelectUnitDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Job 68: the site's personnel tab lists the registered workers; registering one by hand opens the
// form, whose unit comes from the project's labour units and whose fields are checked before any upload
// (the ID-card and face photos come from the camera).
@RunWith(RobolectricTestRunner.class)
public class PeopleHomeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheWorkersAndStartsARegistrationByHand() throws Exception {
        // The project id is part of the path. The two identities give both the adapter count and
        // 共计（2）条.
        backend.reply("user/project/11/identities.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"pageSize\":20,\"pageTotal\":1,\"ifLastPage\":true,\"recordTotal\":2},"
                + "\"data\":{\"identities\":[{\"id\":1,\"identityName\":\"李四\",\"identityCard\":\"510101199001011234\",\"sex\":1,\"job\":\"木工\",\"companyName\":\"甲劳务\"},"
                + "{\"id\":2,\"identityName\":\"王芳\",\"identityCard\":\"510101199203041244\",\"sex\":2,\"job\":\"钢筋工\",\"companyName\":\"乙劳务\"}]}}");
        backend.reply("user/selectAllLaborCompany.json", "{\"code\":1,\"laborCompanyVOList\":["
                + "{\"projectDepartmentId\":7,\"projectDepartmentName\":\"甲劳务公司\"},{\"projectDepartmentId\":8,\"projectDepartmentName\":\"乙劳务公司\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":1,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        // projectName travels through the add screen to the form, which shows it as 滨江花园.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PeopleHomeActivity.class).putExtra("projectId", 11).putExtra("projectName", "滨江花园");
        PeopleHomeActivity people = Robolectric.buildActivity(PeopleHomeActivity.class, open).setup().get();
        ViewPager pages = people.findViewById(R.id.vierPager);
        // The test waits until page 0 exists and its list has an adapter; reading the list before
        // then would find no adapter.
        BackendRule.await(() -> pages.getChildCount() > 0 && ((RecyclerView) pages.getChildAt(0).findViewById(R.id.recycelView)).getAdapter() != null);
        View service = pages.getChildAt(0);
        assertEquals(2, ((RecyclerView) service.findViewById(R.id.recycelView)).getAdapter().getItemCount());
        assertEquals("共计（2）条", ((TextView) service.findViewById(R.id.list_size)).getText().toString());
        // The trailing space shows that more parameters follow the token.
        assertTrue(backend.requests(), backend.requests().contains("GET /user/project/11/identities token=t-5 "));

        service.findViewById(R.id.tv_add_person_info).performClick();
        // Robolectric does not launch started activities, so each next screen is built from the
        // intent its predecessor recorded.
        AuthenticationWorkInfoActivity add = Robolectric.buildActivity(AuthenticationWorkInfoActivity.class, shadowOf(people).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.tv_manual_edit).performClick();
        Intent byHand = shadowOf(add).getNextStartedActivity();
        assertEquals(AuthenticationWorkInfoCommitActivity.class.getName(), byHand.getComponent().getClassName());
        AuthenticationWorkInfoCommitActivity form = Robolectric.buildActivity(AuthenticationWorkInfoCommitActivity.class, byHand).setup().get();
        assertEquals("滨江花园", ((TextView) form.findViewById(R.id.tv_projectName)).getText().toString());

        form.findViewById(R.id.lly_unit).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks on the next loop
        // The cast checks that the unit row opened SelectUnitDialog rather than some other dialog.
        SelectUnitDialog units = (SelectUnitDialog) ShadowDialog.getLatestDialog();
        RecyclerView unitList = units.findViewById(R.id.mRecyclerView);
        // The units load after the dialog opens, so the test waits for both of them before laying
        // out the list.
        BackendRule.await(() -> unitList.getAdapter() != null && unitList.getAdapter().getItemCount() == 2);
        unitList.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        unitList.layout(0, 0, 360, 640);
        // Row 1 is 乙劳务公司, the name the form must show after the affirm.
        unitList.getChildAt(1).performClick();
        units.findViewById(R.id.mtv_affirm).performClick();
        // The looper is idled so that the dialog's choice reaches the form before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("乙劳务公司", ((TextView) form.findViewById(R.id.tv_unit)).getText().toString());
        // The trailing newline proves projectId is the last parameter of the unit request.
        assertTrue(backend.requests(), backend.requests().contains("POST /user/selectAllLaborCompany token=t-5 projectId=11\n"));

        form.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast uses a custom view, so its text is read from toast_message rather than from
        // the toast itself.
        assertEquals("请输入姓名", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
    }

    // The wage tab's first load failed; loading more then shows the first page of wages (it used to
    // append to a list that was never built, and the app closed).
    @Test
    public void loadingMoreAfterAFailedFirstLoadShowsTheWages() throws Exception {
        // Code 0 marks the reply as failed, and its errorMessage is the text awaited as a toast
        // below.
        backend.reply("salary/record/list/count.json", "{\"code\":0,\"errorCode\":\"\",\"errorMessage\":\"服务繁忙\"}");
        JobRun.login("{\"userId\":5,\"companyId\":2001,\"userName\":\"张三\",\"token\":\"t-5\"}", "company.*");
        // CurrentItem 1 opens the pager on the wage tab, so its first request is the failing one.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PeopleHomeActivity.class).putExtra("projectId", 11).putExtra("CurrentItem", 1);
        PeopleHomeActivity people = Robolectric.buildActivity(PeopleHomeActivity.class, open).setup().get();
        BackendRule.await(() -> JobRun.toasted("服务繁忙"));

        // The reply is replaced under the same path, so the load-more request receives this
        // success.
        backend.reply("salary/record/list/count.json", "{\"code\":1,\"count\":5000,\"page\":{\"pageTotal\":1,\"ifLastPage\":true},"
                + "\"data\":[{\"projectDepartmentId\":7,\"projectDeptName\":\"甲劳务公司\",\"fundAmount\":5000}]}");
        View wages = JobRun.fragment(people, SalaryFragment.class).getView();
        ((SmartRefreshLayout) wages.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        assertEquals("甲劳务公司", JobRun.text(JobRun.row(wages.findViewById(R.id.recycelView), 0), R.id.tvLaborName));
    }
}
