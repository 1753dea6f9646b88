/*
 * Robolectric tests that drive the safety-inspection screens against canned replies that
 * `BackendRule` serves by request path. Each test reads back the text log of requests, where each
 * line looks like "POST /path token=… params", and checks what the screens show. One test follows
 * a record from the list through its detail screen to the review screen and checks the pass that
 * is submitted. Another test pages both record tabs and recreates the activity. A shared helper
 * checks, for each tab, that a failed load-more page is asked for again. Each test stores a login
 * before any screen is built, so every request carries token-7.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Job 25: the dashboard's safety tile lists the project's inspection records; a record waiting for
// its recheck opens with the recheck entry for its rechecker, who passes it.
@RunWith(RobolectricTestRunner.class)
public class NewQualitySafetyActivityTest {
    /**
     * Replies registered with `reply` are keyed by the request path plus ".json". `requests()`
     * returns the request log as one string, which the assertions search and also print as their
     * failure message.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheInspectionsAndPassesARecheck() throws Exception {
        // The test opens the second record, 82, at list position 1. The detail reply's
        // `recheckUserId` 7 equals the `userId` 7 of the login stored below, which makes this
        // viewer the record's rechecker.
        backend.reply("securityCheck/501/projectSecurityCheckList.json", "{\"code\":1,\"data\":["
                + "{\"projectCheckId\":81,\"checkContentName\":\"脚手架\",\"checkResult\":1,\"userName\":\"李建\",\"companyName\":\"示例建设\"},"
                + "{\"projectCheckId\":82,\"checkContentName\":\"临边防护\",\"checkResult\":3,\"userName\":\"李建\",\"companyName\":\"示例建设\"}]}");
        backend.reply("securityCheck/getRecordDetail.json", "{\"code\":1,\"detail\":{\"persons\":[],\"record\":{\"checkContent\":\"临边防护\","
                + "\"checkContentText\":\"临边防护\",\"status\":3,\"companyName\":\"示例建设\",\"problemDescription\":\"护栏缺失\","
                + "\"rectifyUser\":\"赵六\",\"replyUser\":\"王工\",\"rectificationMeasure\":\"加装护栏\",\"penaltyDecision\":\"无\",\"rectificationTime\":\"2030-01-01\",\"picList\":[],"
                + "\"rectificationUserId\":3,\"recheckUserId\":7}}}");
        backend.reply("securityCheck/submitReview.json", "{\"code\":1}");
        // The login is stored before the activity is built, so the first list request already
        // carries token-7.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        NewQualitySafetyActivity records = Robolectric.buildActivity(NewQualitySafetyActivity.class,
                new Intent().putExtra("projectId", 501L)).setup().get();
        // The null check comes before the cast and adapter call, so polling can start before the
        // list view exists.
        BackendRule.await(() -> records.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        // The expected text stops at "pageSize=", so the check holds whatever page size the tab
        // sends.
        assertTrue(backend.requests(), backend.requests().contains("POST /securityCheck/501/projectSecurityCheckList token=token-7 "
                + "projectId=501 page=true type=1 pageIndex=1 pageSize="));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Robolectric does no layout by itself. Without a measure and layout pass at a fixed
        // 480×4000, the list creates no view holders and `findViewHolderForAdapterPosition`
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("临边防护", ((TextView) second.findViewById(R.id.checkContentName)).getText().toString());
        second.performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // detail screen from that intent itself.
        Intent open = shadowOf(records).getNextStartedActivity();

        ReviewedActivity record = Robolectric.buildActivity(ReviewedActivity.class, open).setup().get();
        View recheck = record.findViewById(R.id.title_fucha_tv);
        TextView problem = record.findViewById(R.id.problemDescription);
        // Waiting for the problem text means the detail reply has been applied before the recheck
        // entry's visibility is checked.
        BackendRule.await(() -> "护栏缺失".equals(problem.getText().toString()));
        assertEquals(View.VISIBLE, recheck.getVisibility());
        recheck.performClick();
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, shadowOf(record).getNextStartedActivity()).setup().get();
        // The review screen opens with the passing result already chosen, so one tap on the button
        // submits it.
        assertEquals("复查通过", ((TextView) review.findViewById(R.id.Reviewresults_tv)).getText().toString());
        review.findViewById(R.id.Reviewresults_bnt).performClick();
        BackendRule.await(() -> backend.requests().contains("/securityCheck/submitReview"));
        // `projectCheckId=82` shows the tapped row's id was carried through both intents. The
        // trailing newline means `isPass=1` is the last parameter of that request line.
        assertTrue(backend.requests(), backend.requests().contains("POST /securityCheck/submitReview token=token-7 projectCheckId=82 isPass=1\n"));
    }

    @Test
    public void appendsLoadedPagesAndKeepsTheProjectWhenRecreated() throws Exception {
        // The same reply serves every page and both tabs, so each load-more appends the same two
        // records, taking each list from 2 to 4 items.
        backend.reply("securityCheck/501/projectSecurityCheckList.json", "{\"code\":1,\"data\":["
                + "{\"projectCheckId\":81,\"checkContentName\":\"脚手架\",\"checkResult\":2,\"userName\":\"李建\",\"companyName\":\"示例建设\"},"
                + "{\"projectCheckId\":82,\"checkContentName\":\"临边防护\",\"checkResult\":3,\"userName\":\"李建\",\"companyName\":\"示例建设\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        ActivityController<NewQualitySafetyActivity> screen = Robolectric.buildActivity(NewQualitySafetyActivity.class,
                new Intent().putExtra("projectId", 501L)).setup();
        // Both tabs live in the one activity. The rectification tab's list uses the lowercase id
        // `recyclerview`.
        View inspections = JobRun.fragment(screen.get(), InspectionRecordsFragment.class).getView();
        RecyclerView checks = inspections.findViewById(R.id.recyclerView);
        View rectifications = JobRun.fragment(screen.get(), RectificationRecordFragment.class).getView();
        RecyclerView list = rectifications.findViewById(R.id.recyclerview);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2 && checks.getAdapter().getItemCount() == 2);

        ((SmartRefreshLayout) inspections.findViewById(R.id.pullToRefresh)).autoLoadMore();
        ((SmartRefreshLayout) rectifications.findViewById(R.id.pullToRefresh)).autoLoadMore();
        // Type 1 comes from the inspection tab and type 2 from the rectification tab. The space
        // after "pageIndex=2" keeps a request for page 20 from matching.
        BackendRule.await(() -> backend.requests().contains("type=1 pageIndex=2 ") && backend.requests().contains("type=2 pageIndex=2 "));
        BackendRule.await(() -> list.getAdapter().getItemCount() == 4 && checks.getAdapter().getItemCount() == 4);

        screen.recreate();
        // Splitting on "type=2 pageIndex=1 " gives 3 pieces only when that text occurs twice: once
        // from the first start and once from the recreated screen.
        BackendRule.await(() -> backend.requests().split("type=2 pageIndex=1 ").length == 3);
        // A project id lost in recreation would appear as 0 in the list path, so no request may
        // contain "/securityCheck/0/".
        assertTrue(backend.requests(), !backend.requests().contains("/securityCheck/0/"));
    }

    // A page that fails to load more is asked for again on the next pull, in both record lists.
    @Test
    public void asksAgainForAnInspectionPageThatFailedToLoad() throws Exception {
        asksAgainForAFailedPage(InspectionRecordsFragment.class, R.id.recyclerView, 1);
    }

    @Test
    public void asksAgainForARectificationPageThatFailedToLoad() throws Exception {
        asksAgainForAFailedPage(RectificationRecordFragment.class, R.id.recyclerview, 2);
    }

    /**
     * `type` is the value each tab sends with its list request: 1 for inspections and 2 for
     * rectifications.
     */
    private void asksAgainForAFailedPage(Class<? extends Fragment> tab, int listId, int type) throws Exception {
        String path = "securityCheck/501/projectSecurityCheckList.json";
        // The `%d` takes the record id, 81 for the first page and 82 for the page that finally
        // loads.
        String page = "{\"code\":1,\"data\":[{\"projectCheckId\":%d,\"checkContentName\":\"脚手架\",\"checkResult\":1}]}";
        backend.reply(path, String.format(page, 81));
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        NewQualitySafetyActivity screen = Robolectric.buildActivity(NewQualitySafetyActivity.class,
                new Intent().putExtra("projectId", 501L)).setup().get();
        View records = JobRun.fragment(screen, tab).getView();
        RecyclerView checks = records.findViewById(listId);
        SmartRefreshLayout pull = records.findViewById(R.id.pullToRefresh);
        BackendRule.await(() -> checks.getAdapter().getItemCount() == 1);

        // A code 0 reply makes the load-more fail. The test then waits for its `errorMessage` to
        // appear as a toast.
        backend.reply(path, "{\"code\":0,\"errorCode\":\"\",\"errorMessage\":\"服务繁忙\"}");
        pull.autoLoadMore();
        BackendRule.await(() -> JobRun.toasted("服务繁忙"));
        backend.reply(path, String.format(page, 82));
        JobRun.settle(pull);
        pull.autoLoadMore();
        // A count of 2 means only record 82 was added, so the failed page appended nothing.
        BackendRule.await(() -> checks.getAdapter().getItemCount() == 2);
        String asked = "type=" + type + " pageIndex=2 ";
        // `(?s)` lets `.` cross the log's line breaks. The pattern requires the page-2 request
        // twice, so the retry asked for page 2 again rather than moving on to page 3.
        assertTrue(backend.requests(), backend.requests().matches("(?s).*" + asked + ".*" + asked + ".*"));
    }
}
