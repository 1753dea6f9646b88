/*
 * Checks the handover tab of a project's contract list against a stubbed backend. Each test stores
 * a login with token t-1 and the project.contract.presentation right, then starts
 * ContractListActivity with type 1 and projectId 11, which is what puts 11 in the request path.
 * The first test expects page 1 to be requested and its row shown. The second expects a load-more
 * that fails to be asked for again as the same page.
 */
package com.valsario.jianyitong.ui.contract.handover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.contract.ContractListActivity;
import com.valsario.jianyitong.ui.contract.ContractListFragment;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.util.PermissionManager;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// Job 40: a project's contracts open on 合同交底 for a user with that project right, listing the first
// page of the project's handovers.
@RunWith(RobolectricTestRunner.class)
public class HandoverListTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheFirstPageOfTheProjectsHandovers() throws Exception {
        // One page, marked last, holding a single handover whose contractName is what the first
        // row must show.
        backend.reply("project/11/contractPresentationList.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"pageTotal\":1,\"ifLastPage\":true},"
                + "\"contractPresentationList\":[{\"presentationId\":5,\"contractId\":81,\"contractName\":\"土建施工合同\",\"presentationContent\":\"图纸交底\"}]}");
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"token\":\"t-1\"}");
        PermissionManager.setProjectPermissions(Collections.singletonList("project.contract.presentation"));

        ContractListActivity contracts = JobRun.start(ContractListActivity.class,
                new Intent().putExtra("type", 1).putExtra("projectId", 11).putExtra("projectName", "锦江花园一期"));
        assertEquals("土建施工合同", JobRun.text(JobRun.row(contracts.findViewById(R.id.mRecyclerView), 0), R.id.tv_contract_name));
        // Passing the request log as the message shows every request sent when the check fails;
        // pageIndex=1 with pageSize=20 is the first page.
        assertTrue(backend.requests(), backend.requests().contains("POST /project/11/contractPresentationList token=t-1 pageIndex=1 pageSize=20"));
    }

    // A page that fails to load more ends the pull and is asked for again on the next one.
    @Test
    public void asksAgainForAHandoverPageThatFailedToLoad() throws Exception {
        String path = "project/11/contractPresentationList.json";
        // %b sets ifLastPage, %d the handover id and %s the contract name. The same shape serves
        // the first page, which is not last and so leaves loading more open, and the retried
        // second page, which is last.
        String page = "{\"code\":1,\"page\":{\"pageTotal\":2,\"ifLastPage\":%b},\"contractPresentationList\":[{\"presentationId\":%d,"
                + "\"contractId\":81,\"contractName\":\"%s\",\"presentationContent\":\"图纸交底\"}]}";
        backend.reply(path, String.format(page, false, 5, "土建施工合同"));
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"token\":\"t-1\"}");
        PermissionManager.setProjectPermissions(Collections.singletonList("project.contract.presentation"));
        ContractListActivity contracts = JobRun.start(ContractListActivity.class,
                new Intent().putExtra("type", 1).putExtra("projectId", 11).putExtra("projectName", "锦江花园一期"));
        View handovers = JobRun.fragment(contracts, ContractListFragment.class).getView();
        RecyclerView list = handovers.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout pull = handovers.findViewById(R.id.mSmartRefreshLayout);
        // Waits until the first page is laid out before any load-more is started.
        JobRun.row(list, 0);

        backend.reply(path, "{\"code\":0,\"errorCode\":\"\",\"errorMessage\":\"服务繁忙\"}");
        pull.autoLoadMore();
        BackendRule.await(() -> JobRun.toasted("服务繁忙"));
        backend.reply(path, String.format(page, true, 6, "安装分包合同"));
        // Idles the main looper 100 ms at a time until the layout is back at RefreshState.None, so
        // the second autoLoadMore starts from rest rather than during the failed pull's finish.
        JobRun.settle(pull);
        pull.autoLoadMore();
        JobRun.row(list, 1);
        // With (?s) the wildcards cross line breaks, so this holds when at least two logged
        // requests carry pageIndex=2 and the log ends with a line break: the failed page was asked
        // for twice.
        assertTrue(backend.requests(), backend.requests().matches("(?s).* pageIndex=2 .*\n.* pageIndex=2 .*\n"));
    }
}
