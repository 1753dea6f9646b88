/*
 * Checks the paging of the issue-approval tab against a stubbed getMaterialApproval endpoint,
 * swapping the stubbed reply before each pull. PAGE is a format template: %b sets ifLastPage and
 * %d the batch id, so each reply adds one row. One test loads a second page, sends the list's
 * broadcast, and checks that the reload never asks for pageIndex=2. The other makes a load-more
 * fail and checks that the retry asks for page 2 again and not page 3.
 */
package com.valsario.jianyitong.ui.index.document.materials.issue.fragment;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.index.document.materials.issue.IssueMaterialsListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The material-issue approvals list each tab's records page by page, and reload them when an approval changes.
@RunWith(RobolectricTestRunner.class)
public class IssueApproveFragmentTest {
    private static final String PATH = "approve/getMaterialApproval.json";
    /**
     * pageTotal stays 2 in every reply built from this template; only ifLastPage and the batch id
     * change.
     */
    private static final String PAGE = "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageTotal\":2,\"ifLastPage\":%b},"
            + "\"data\":[{\"batchId\":%d,\"projectId\":11,\"projectName\":\"锦江花园一期\",\"createUserName\":\"王工\",\"createTime\":\"2026-12-01\"}]}";

    @Rule
    public BackendRule backend = new BackendRule();

    // After more pages were loaded, a reload asks for the first page again.
    @Test
    public void reloadAfterLoadingMoreStartsAtTheFirstPage() throws Exception {
        backend.reply(PATH, String.format(PAGE, false, 61));
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"token\":\"t-1\"}");
        IssueMaterialsListActivity approvals = JobRun.start(IssueMaterialsListActivity.class, new Intent());
        View tab = JobRun.fragment(approvals, IssueApproveFragment.class).getView();
        RecyclerView list = tab.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout pull = tab.findViewById(R.id.mSmartRefreshLayout);
        JobRun.row(list, 0);

        // The second page is marked last, and its row is expected at position 1.
        backend.reply(PATH, String.format(PAGE, true, 62));
        pull.autoLoadMore();
        JobRun.row(list, 1);
        JobRun.settle(pull);
        backend.reply(PATH, String.format(PAGE, false, 61));
        // The log up to this point is kept, so the checks below see only the requests that follow
        // the broadcast.
        String before = backend.requests();
        approvals.sendBroadcast(new Intent("com.valsario.jianyitong.ui.index.document.materials.issue"));
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one equals the
        // number of matches. The test waits until exactly three list requests follow the
        // broadcast.
        BackendRule.await(() -> backend.requests().substring(before.length()).split("getMaterialApproval ", -1).length - 1 == 3);
        // None of the reload's requests may ask for the second page.
        assertFalse(backend.requests(), backend.requests().substring(before.length()).contains("pageIndex=2"));
    }

    // A page that fails to load more ends the pull and is asked for again on the next one.
    @Test
    public void asksAgainForAPageThatFailedToLoad() throws Exception {
        backend.reply(PATH, String.format(PAGE, false, 61));
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"token\":\"t-1\"}");
        IssueMaterialsListActivity approvals = JobRun.start(IssueMaterialsListActivity.class, new Intent());
        View tab = JobRun.fragment(approvals, IssueApproveFragment.class).getView();
        RecyclerView list = tab.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout pull = tab.findViewById(R.id.mSmartRefreshLayout);
        JobRun.row(list, 0);

        // A code 0 reply with an errorMessage fails the second page, and its message is expected
        // as a toast.
        backend.reply(PATH, "{\"code\":0,\"errorCode\":\"\",\"errorMessage\":\"服务繁忙\"}");
        pull.autoLoadMore();
        BackendRule.await(() -> JobRun.toasted("服务繁忙"));
        JobRun.settle(pull);
        backend.reply(PATH, String.format(PAGE, true, 62));
        pull.autoLoadMore();
        JobRun.row(list, 1);
        // Had the failed page counted as loaded, the retry would ask for pageIndex=3. The retry's
        // row at position 1, with no pageIndex=3 logged, shows that page 2 was asked for again.
        assertFalse(backend.requests(), backend.requests().contains("pageIndex=3"));
    }
}
