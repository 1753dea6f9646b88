package com.valsario.jianyitong.ui.contract.handover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.contract.ContractListActivity;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.util.PermissionManager;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 40: a project's contracts open on 合同交底 for a user with that project right, listing the first
// page of the project's handovers.
@RunWith(RobolectricTestRunner.class)
public class HandoverListTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheFirstPageOfTheProjectsHandovers() throws Exception {
        backend.reply("project/11/contractPresentationList.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"pageTotal\":1,\"ifLastPage\":true},"
                + "\"contractPresentationList\":[{\"presentationId\":5,\"contractId\":81,\"contractName\":\"土建施工合同\",\"presentationContent\":\"图纸交底\"}]}");
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"token\":\"t-1\"}");
        PermissionManager.setProjectPermissions(Collections.singletonList("project.contract.presentation"));

        ContractListActivity contracts = JobRun.start(ContractListActivity.class,
                new Intent().putExtra("type", 1).putExtra("projectId", 11).putExtra("projectName", "锦江花园一期"));
        assertEquals("土建施工合同", JobRun.text(JobRun.row(contracts.findViewById(R.id.mRecyclerView), 0), R.id.tv_contract_name));
        assertTrue(backend.requests(), backend.requests().contains("POST /project/11/contractPresentationList token=t-1 pageIndex=1 pageSize=20"));
    }
}
