/*
 * Both tests share one helper that runs the same paging scenario for a role and its tab. A first
 * page loads, a failing second page shows the server's message, and the next pull asks for page 2
 * again and adds its row.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.laborSystem.LaborRole;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.laborSystem.labCompany.LaborContractActivity;
import com.valsario.jianyitong.util.ShareData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The contract lists of a labour company and of a worker, page by page.
@RunWith(RobolectricTestRunner.class)
public class LaborContractActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    // A page that fails to load more ends the pull and is asked for again on the next one, in
    // both lists.
    @Test
    public void asksAgainForAContractPageThatFailedToLoad() throws Exception {
        // Each list is reached by storing the matching labour role before the activity opens and
        // then finding that role's fragment.
        asksAgainForAFailedPage("constructionCompany/contractList.json", "laborRecruitListVOList",
                LaborRole.LABOR_COMPANY, CompanyContractFragment.class);
    }

    @Test
    public void asksAgainForAWorkerContractPageThatFailedToLoad() throws Exception {
        asksAgainForAFailedPage("contractor/laborWorkerContract.json", "contractListVOList",
                LaborRole.WORKER, PersonContractFragment.class);
    }

    private void asksAgainForAFailedPage(String path, String rows, LaborRole role,
                                         Class<? extends Fragment> tab) throws Exception {
        // One template serves every page: %b sets ifLastPage, and %d and %s give the single row's
        // id and name; pageTotal 2 means a second page exists.
        String page = "{\"code\":1,\"page\":{\"pageTotal\":2,\"ifLastPage\":%b},\"" + rows + "\":[{\"contractId\":%d,"
                + "\"contractName\":\"%s\",\"approveStatus\":1}]}";
        backend.reply(path, String.format(page, false, 81, "钢筋班组合同"));
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"token\":\"t-1\"}");
        ShareData.saveLaborRole(RuntimeEnvironment.getApplication(), role);
        LaborContractActivity contracts = JobRun.start(LaborContractActivity.class, new Intent());
        // Idling lets the fragment load its first page before its views are looked up.
        JobRun.idle();
        View mine = JobRun.fragment(contracts, tab).getView();
        RecyclerView list = mine.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout pull = mine.findViewById(R.id.mSmartRefreshLayout);
        JobRun.row(list, 0);

        backend.reply(path, "{\"code\":0,\"errorCode\":\"\",\"errorMessage\":\"服务繁忙\"}");
        pull.autoLoadMore();
        BackendRule.await(() -> JobRun.toasted("服务繁忙"));
        backend.reply(path, String.format(page, true, 82, "木工班组合同"));
        // The pull must finish its failed load before the next autoLoadMore can start.
        JobRun.settle(pull);
        pull.autoLoadMore();
        JobRun.row(list, 1);
        // The log must hold at least two requests for pageIndex 2, the failed one and the retry,
        // so the failure did not advance the page counter.
        assertTrue(backend.requests(), backend.requests().matches("(?s).* pageIndex=2\\b.*\n.* pageIndex=2\\b.*\n"));
    }
}
