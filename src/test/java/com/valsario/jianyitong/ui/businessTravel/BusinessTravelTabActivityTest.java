/*
 * Robolectric tests for the trip tab and the screens it opens. BackendRule serves a canned JSON
 * reply for each endpoint path and records every request as one text line, which the assertions
 * match with regular expressions. Each test registers its replies and stores a login before
 * building the tab, because the screens send the token from that login. In the paging tests, a
 * reply registered later for the same path is the one the next load receives. After each test the
 * region tree the city picker loads is dropped, so it does not carry over.
 */
package com.valsario.jianyitong.ui.businessTravel;

import static com.valsario.jianyitong.ui.index.company.JobRun.tap;
import static com.valsario.jianyitong.ui.index.company.JobRun.tapInDialog;
import static com.valsario.jianyitong.ui.index.company.JobRun.toast;
import static com.valsario.jianyitong.ui.index.company.JobRun.turnWheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.businessTravel.apply.BusinessTravelApplyActivity;
import com.valsario.jianyitong.ui.businessTravel.approval.BusinessTravelApprovalActivity;
import com.valsario.jianyitong.ui.businessTravel.approval.BusinessTravelApprovalFragment;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.main.PickedPeople;
import com.valsario.jianyitong.util.ShareData;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// Job 36: 出差管理's 出差申请: the applicant picks the dates (an end no later than the start is refused),
// the duration, the city, the estimate, the reason and the approver, and submits the trip; 出差审批 lists
// the trips waiting for the approver with their state.
@RunWith(RobolectricTestRunner.class)
public class BusinessTravelTabActivityTest {
    /**
     * JUnit makes a fresh rule for each test, so replies and recorded requests never carry from
     * one test into the next.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    // The region tree the picker loads is kept app-wide (as MainActivity keeps it): other tests start without it.
    @After
    public void forgetTheRegionTree() {
        // Both the saved copy and the static MainApplication.helper are cleared, so neither the
        // stored tree nor the in-memory one reaches a later test.
        ShareData.saveVersionRegion(MainApplication.getInstance(), null);
        MainApplication.helper = null;
    }

    @Test
    public void appliesForATripAfterTheEndDateIsCorrected() throws Exception {
        // The tree is one chain: a country, one province (regionId 51), one city and one district.
        // Confirming the picker's default choice yields that province, which is why the request
        // below carries destinationRegionId 51.
        backend.reply("version/region/download.json", "{\"code\":1,\"errorCode\":\"\",\"regionTree\":[{\"regionId\":1,\"regionName\":\"中国\",\"nodes\":["
                + "{\"regionId\":51,\"regionName\":\"四川省\",\"nodes\":[{\"regionId\":5101,\"regionName\":\"成都市\",\"nodes\":["
                + "{\"regionId\":510107,\"regionName\":\"武侯区\"}]}]}]}]}");
        // A code 1 reply lets the apply screen finish, which is what the final wait on isFinishing
        // watches for.
        backend.reply("businessTrip/apply.json", "{\"code\":1,\"errorCode\":\"\"}");
        // The token t-1 from this login appears in the matched request line.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}",
                "{\"code\":1,\"data\":[\"company.*\"]}");

        BusinessTravelTabActivity tab = Robolectric.buildActivity(BusinessTravelTabActivity.class).setup().get();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.bt_statistics).getVisibility());
        // Robolectric records a started activity but does not launch it, so the apply screen is
        // built by hand from the recorded intent.
        tab.findViewById(R.id.bt_apply).performClick();
        BusinessTravelApplyActivity apply = Robolectric.buildActivity(BusinessTravelApplyActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();

        tap(apply.findViewById(R.id.lly_start_time));
        turnWheel(0); // a year on: the end's default, now, comes before it even when the minute turns
        tapInDialog("确定");
        // The end picker opens on its default of now, which is a year before the start, so
        // confirming it must be refused with the toast below.
        tap(apply.findViewById(R.id.lly_end_time));
        tapInDialog("确定");
        assertEquals("结束时间应大于开始时间", toast());
        tap(apply.findViewById(R.id.lly_end_time));
        // The end picker is kept so the wait below can tell when a different dialog, the city
        // picker, has opened.
        Dialog endPicker = ShadowDialog.getLatestDialog();
        turnWheel(0);
        turnWheel(2); // the year and the day one on
        // The end is now a year and a day on while the start is a year on, so the end lies after
        // the start and is accepted.
        tapInDialog("确定");
        ((EditText) apply.findViewById(R.id.edit_duration)).setText("1");
        tap(apply.findViewById(R.id.lly_city));
        // The looper is advanced inside the condition on each poll, so the picker's delayed
        // opening gets to run while the wait is still in progress.
        BackendRule.await(() -> {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS); // the picker opens 500 ms after the regions arrive
            return ShadowDialog.getLatestDialog() != endPicker;
        });
        tapInDialog("确定");
        assertEquals("四川省", ((TextView) apply.findViewById(R.id.tv_city)).getText().toString());
        ((EditText) apply.findViewById(R.id.edit_plan_money)).setText("1500");
        ((EditText) apply.findViewById(R.id.edit_cause)).setText("现场勘察");
        tap(apply.findViewById(R.id.llyApprovePerson));
        Intent picker = shadowOf(apply).getNextStartedActivityForResult().intent;
        // The picker is answered as if a person was chosen; id 1003 reaches the request as
        // approver=1003.
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, PickedPeople.result(1003, "赵六"));
        tap(apply.findViewById(R.id.btn_commit_approve));

        // Finishing is the sign that the apply call returned success.
        BackendRule.await(apply::isFinishing);
        String requests = backend.requests();
        // (?s) lets .* span the other request lines. beginTime and endTime are only checked to be
        // digits because they depend on the clock, while the fixed fields show the typed duration,
        // fund and reason together with the province id.
        assertTrue(requests, requests.matches("(?s).*POST /businessTrip/apply token=t-1 businessTrip=\\{\"businessTripContent\":\"现场勘察\","
                + "\"beginTime\":\"(\\d+)\",\"endTime\":\"\\d+\",\"duration\":\"1\",\"destinationAddress\":\"\",\"destinationRegionId\":\"51\","
                + "\"remark\":\"\",\"businessTripFund\":\"1500\"\\} approver=1003\n.*"));
    }

    @Test
    public void listsTheTripsWaitingForApproval() throws Exception {
        // One record with ifLastPage true. Its approveStatus 1 must appear in the row as 待审批.
        backend.reply("businessTrip/getApprovesList.json", "{\"code\":1,\"page\":{\"pageTotal\":1,\"ifLastPage\":true},\"businessTripRecordVOS\":["
                + "{\"businessTripId\":61,\"userName\":\"李四\",\"departmentName\":\"工程部\",\"destination\":\"成都\",\"approveStatus\":1,"
                + "\"createTime\":\"1765000000000\",\"beginTime\":\"1765100000000\",\"endTime\":\"1765200000000\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"userName\":\"张三\",\"token\":\"t-1\"}}",
                "{\"code\":1,\"data\":[\"company.*\"]}");
        BusinessTravelTabActivity tab = Robolectric.buildActivity(BusinessTravelTabActivity.class).setup().get();
        tap(tab.findViewById(R.id.bt_approval));
        BusinessTravelApprovalActivity approvals = JobRun.follow(tab);
        // The list lives in the fragment's view, not in the activity's own layout.
        RecyclerView waiting = JobRun.fragment(approvals, BusinessTravelApprovalFragment.class).getView().findViewById(R.id.recyclerView_busubess);
        assertEquals("李四", JobRun.text(JobRun.row(waiting, 0), R.id.username_tv));
        assertEquals("待审批", JobRun.text(JobRun.row(waiting, 0), R.id.businessTripStatus));
    }

    @Test
    public void loadsEachFurtherPageOfTheTripsWaitingForApproval() throws Exception {
        // The template fills in ifLastPage (%b), the trip id (%d) and the applicant (%s), so each
        // load can return a different single-row page.
        String page = "{\"code\":1,\"page\":{\"pageTotal\":3,\"ifLastPage\":%b},\"businessTripRecordVOS\":[{\"businessTripId\":%d,"
                + "\"userName\":\"%s\",\"departmentName\":\"工程部\",\"destination\":\"成都\",\"approveStatus\":1,"
                + "\"createTime\":\"1765000000000\",\"beginTime\":\"1765100000000\",\"endTime\":\"1765200000000\"}]}";
        backend.reply("businessTrip/getApprovesList.json", String.format(page, false, 61, "李四"));
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"userName\":\"张三\",\"token\":\"t-1\"}", "company.*");
        BusinessTravelTabActivity tab = Robolectric.buildActivity(BusinessTravelTabActivity.class).setup().get();
        tap(tab.findViewById(R.id.bt_approval));
        BusinessTravelApprovalActivity approvals = JobRun.follow(tab);
        View list = JobRun.fragment(approvals, BusinessTravelApprovalFragment.class).getView();
        RecyclerView waiting = list.findViewById(R.id.recyclerView_busubess);
        SmartRefreshLayout pull = list.findViewById(R.id.smartRefreshLayout_busubess);
        assertEquals("李四", JobRun.text(JobRun.row(waiting, 0), R.id.username_tv));

        // This replaces the first page's reply, so the pull-up receives the second record, which
        // appears as row 1 after the first.
        backend.reply("businessTrip/getApprovesList.json", String.format(page, false, 62, "王五"));
        pull.autoLoadMore();
        assertEquals("王五", JobRun.text(JobRun.row(waiting, 1), R.id.username_tv));
        // The third page sets ifLastPage true. Its row must land at index 2, after the rows from
        // the earlier pages.
        backend.reply("businessTrip/getApprovesList.json", String.format(page, true, 63, "赵六"));
        JobRun.settle(pull);
        pull.autoLoadMore();
        assertEquals("赵六", JobRun.text(JobRun.row(waiting, 2), R.id.username_tv));
        // The two load-mores must ask for pages 2 and then 3, in that order and as the last two
        // requests. This endpoint spells the parameter PageIndex.
        assertTrue(backend.requests(), backend.requests().matches("(?s).* PageIndex=2\n.* PageIndex=3\n"));
    }

    @Test
    public void loadsTheNextTripRecordsAgainAfterALoadThatFailed() throws Exception {
        // The records endpoint nests each person's trips inside personalBusinessTripRecordVOS.
        // Only the trip id changes between pages.
        String page = "{\"code\":1,\"page\":{\"pageTotal\":3,\"ifLastPage\":false},\"personalBusinessTripRecordVOS\":[{\"userName\":\"张三\","
                + "\"totalCost\":\"0\",\"totalTimes\":\"3\",\"businessTripRecordVOS\":[{\"businessTripId\":%d,\"userName\":\"张三\","
                + "\"destination\":\"成都\",\"businessTripStatus\":1,\"createTime\":\"1765000000000\",\"beginTime\":\"1765100000000\","
                + "\"endTime\":\"1765200000000\"}]}]}";
        backend.reply("businessTrip/getPersonalBusinessTripRecord.json", String.format(page, 61));
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"userName\":\"张三\",\"token\":\"t-1\"}", "company.*");
        BusinessTravelTabActivity tab = Robolectric.buildActivity(BusinessTravelTabActivity.class).setup().get();
        tap(tab.findViewById(R.id.bt_record));
        Activity records = JobRun.follow(tab);
        RecyclerView list = records.findViewById(R.id.btRecyclerView);
        SmartRefreshLayout pull = records.findViewById(R.id.mSmartRefreshLayout);
        // Row 0 is fetched here only so that paging starts once the first page is shown.
        JobRun.row(list, 0);

        // A code 0 reply is a failed load; its errorMessage must come up as a toast.
        backend.reply("businessTrip/getPersonalBusinessTripRecord.json", "{\"code\":0,\"errorCode\":\"\",\"errorMessage\":\"服务繁忙\"}");
        pull.autoLoadMore();
        BackendRule.await(() -> JobRun.toasted("服务繁忙"));
        // After the failure, the next pull gets a good page with trip 62, which must arrive as row
        // 1.
        backend.reply("businessTrip/getPersonalBusinessTripRecord.json", String.format(page, 62));
        JobRun.settle(pull);
        pull.autoLoadMore();
        JobRun.row(list, 1);
        // Both load requests carry pageIndex=2, so the failed load did not move the page index on.
        assertTrue(backend.requests(), backend.requests().matches("(?s).* pageIndex=2 .*\n.* pageIndex=2 .*\n"));
    }
}
