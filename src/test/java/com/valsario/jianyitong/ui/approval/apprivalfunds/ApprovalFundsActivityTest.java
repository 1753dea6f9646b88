/*
 * Drives the fund approval activity under Robolectric against canned backend replies registered
 * through the BackendRule field, with a stored login that supplies token t-1. The first test
 * checks the pending list and its request, then switches to the statistics tab and its month mode.
 * The second checks that pulling to refresh the statistics never asks for page 0. The third checks
 * that recreating the activity leaves a single child in the list container. Each test registers
 * replies and stores the login before building the activity, because loading starts as soon as
 * setup runs.
 */
package com.valsario.jianyitong.ui.approval.apprivalfunds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Job 35 (no caller in the present code; started at its own screen): the older fund approval screen
// lists the payments waiting for me, and its 统计 tab hides the time filter and counts by year or month.
@RunWith(RobolectricTestRunner.class)
public class ApprovalFundsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsThePaymentsWaitingForApproval() throws Exception {
        // The reply holds two rows with ifLastPage true, so the list ends at exactly the two items
        // awaited below.
        backend.reply("approve/payment/paymentApproveList.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"ifLastPage\":true,\"pageTotal\":1},\"data\":["
                + "{\"approveId\":91,\"projectName\":\"城南小学\",\"organizeUserName\":\"李四\",\"applyFundAmount\":12000.5,\"batch\":\"1\",\"approveStatus\":1},"
                + "{\"approveId\":92,\"projectName\":\"城北医院\",\"organizeUserName\":\"王五\",\"applyFundAmount\":3000,\"batch\":\"2\",\"approveStatus\":1}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}");

        ApprovalFundsActivity funds = Robolectric.buildActivity(ApprovalFundsActivity.class).setup().get();
        ListView waiting = funds.findViewById(R.id.container_frame).findViewById(R.id.listView);
        // Loading is asynchronous, so the test polls until the adapter exists and holds both rows
        // rather than reading the list right after setup.
        BackendRule.await(() -> waiting.getAdapter() != null && waiting.getAdapter().getCount() == 2);
        // Passing the request log as the message prints every sent request when the expected
        // first-page call (pageSize 15, pageIndex 1) is absent.
        assertTrue(backend.requests(), backend.requests().contains("POST /approve/payment/paymentApproveList token=t-1 approveType=1 pageSize=15 pageIndex=1"));
        // Position 1 is the second entry of the reply, so its project name must be that entry's.
        TextView project = waiting.getAdapter().getView(1, null, waiting).findViewById(R.id.department_tv);
        assertEquals("城北医院", project.getText().toString());

        JobRun.tap(funds.findViewById(R.id.status_radbtn));
        // Once the status tab is tapped, the time filter must be hidden.
        assertEquals(View.GONE, funds.findViewById(R.id.filter_layout).getVisibility());
        View statistics = JobRun.fragment(funds, ApprovalStatisticsFragment.class).getView();
        JobRun.tap(statistics.findViewById(R.id.an_moth_btn));
        // The month button sets the shown period to the current year and month in yyyy-MM form,
        // which is computed here the same way.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), JobRun.text(statistics, R.id.time_tv_approval));
        // Only the presence of an assortMonth parameter is awaited, not its value.
        BackendRule.await(() -> backend.requests().contains("assortMonth="));
    }

    @Test
    public void aPullOnTheStatisticsReloadsTheirFirstPage() throws Exception {
        // With ifLastPage false and pageTotal 2, more pages remain, so the refresh is tested while
        // the list is incomplete.
        backend.reply("approve/count/allProjectApproveCountList.json", "{\"code\":1,\"page\":{\"ifLastPage\":false,\"pageTotal\":2},"
                + "\"countList\":[{\"projectName\":\"城南小学\",\"projectType\":1}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}");
        ApprovalFundsActivity funds = Robolectric.buildActivity(ApprovalFundsActivity.class).setup().get();
        JobRun.tap(funds.findViewById(R.id.status_radbtn));
        // The first statistics request comes from tapping the tab, and autoRefresh then triggers a
        // second one.
        BackendRule.await(() -> backend.requests().contains("allProjectApproveCountList"));
        ((SmartRefreshLayout) funds.findViewById(R.id.smart_approval_RefreshLayout)).autoRefresh();
        // Splitting the log on the endpoint name gives more than two pieces only once the name
        // occurs at least twice, meaning the refresh request has been sent.
        BackendRule.await(() -> backend.requests().split("allProjectApproveCountList").length > 2);
        // A refresh must restart at the first page, so a reset to index 0 would show up here.
        assertFalse(backend.requests(), backend.requests().contains("pageIndex=0"));
    }

    @Test
    public void aTurnedScreenShowsThePaymentsWaitingOnce() throws Exception {
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}");
        ActivityController<ApprovalFundsActivity> funds = Robolectric.buildActivity(ApprovalFundsActivity.class).setup();
        // recreate tears the activity down and rebuilds it as a rotation would, and idle runs
        // pending main-loop work so that any duplicate fragment is already attached.
        funds.recreate();
        JobRun.idle();
        // Exactly one child means the list was not added again on top of the restored one.
        assertEquals(1, ((ViewGroup) funds.get().findViewById(R.id.container_frame)).getChildCount());
    }
}
