/*
 * Checks the settlement tab of a project's contract list against a stubbed backend. A load-more
 * fails with an error reply, and the next pull must ask for page 2 again and show its row. Only
 * the project.contract.settlement right is stored before ContractListActivity starts with type 1
 * and projectId 11.
 */
package com.valsario.jianyitong.ui.contract.presenter.singleProject;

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

// A project's contracts open on 合同结算 for a user with that project right, listing its settlements page by page.
@RunWith(RobolectricTestRunner.class)
public class CloseAccountsListProjectPresenterTest {
    @Rule
    public BackendRule backend = new BackendRule();

    // A page that fails to load more ends the pull and is asked for again on the next one.
    @Test
    public void asksAgainForASettlementPageThatFailedToLoad() throws Exception {
        String path = "project/11/contractSettlementList.json";
        // The page template: %b is ifLastPage, %d the contractId and %s the contract name. The
        // first page is not last, so loading more stays open.
        String page = "{\"code\":1,\"page\":{\"pageTotal\":2,\"ifLastPage\":%b},\"contractSettlementList\":[{\"contractId\":%d,"
                + "\"projectId\":11,\"contractName\":\"%s\",\"contractAmount\":\"1000\",\"totalSettleAmount\":\"500\"}]}";
        backend.reply(path, String.format(page, false, 81, "土建施工合同"));
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"token\":\"t-1\"}");
        PermissionManager.setProjectPermissions(Collections.singletonList("project.contract.settlement"));
        ContractListActivity contracts = JobRun.start(ContractListActivity.class,
                new Intent().putExtra("type", 1).putExtra("projectId", 11).putExtra("projectName", "锦江花园一期"));
        // JobRun.fragment also searches nested fragments; the list and the refresh layout are
        // looked up inside this fragment's view only.
        View settlements = JobRun.fragment(contracts, ContractListFragment.class).getView();
        RecyclerView list = settlements.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout pull = settlements.findViewById(R.id.mSmartRefreshLayout);
        JobRun.row(list, 0);

        // A code 0 reply carrying an errorMessage; the test then waits until that message has been
        // shown as a toast.
        backend.reply(path, "{\"code\":0,\"errorCode\":\"\",\"errorMessage\":\"服务繁忙\"}");
        pull.autoLoadMore();
        BackendRule.await(() -> JobRun.toasted("服务繁忙"));
        backend.reply(path, String.format(page, true, 82, "安装分包合同"));
        // The failed pull has to come back to rest before the next autoLoadMore, so settle idles
        // the looper until the state is None.
        JobRun.settle(pull);
        pull.autoLoadMore();
        // Row 1 exists only once the retried page, contract 82, has been added to the list.
        JobRun.row(list, 1);
        assertTrue(backend.requests(), backend.requests().matches("(?s).* pageIndex=2 .*\n.* pageIndex=2 .*\n"));
    }
}
