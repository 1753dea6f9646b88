/*
 * Runs the company claim flow across three activities by hand. The selection screen starts the
 * contract search for a result, and the claim form starts after a contract is chosen. Robolectric
 * does not pass results between built activities, so the search's result code and intent are
 * handed back to the selection screen with receiveResult. The form then loads the chosen contract,
 * takes a date, reason, status and photo, and submits. The logged addContractClaim request is then
 * matched against a pattern.
 */
package com.valsario.jianyitong.ui.contract.claimant;

import static com.valsario.jianyitong.ui.index.company.JobRun.attachPhoto;
import static com.valsario.jianyitong.ui.index.company.JobRun.choose;
import static com.valsario.jianyitong.ui.index.company.JobRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.ui.contract.SearchContractActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// Job 39: a company contract claim: the user picks the contract from the contract search, goes on to the
// claim form (which shows the contract), gives the date, the reason, the state and a photo, and submits.
@RunWith(RobolectricTestRunner.class)
public class SelectContractAndProjectActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void addsAClaimToTheChosenContract() throws Exception {
        // Two search hits; the second, HT-002 with id 82, is the one chosen below.
        backend.reply("company/contract/queryCompanyContractList.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"ifLastPage\":true},\"data\":["
                + "{\"contractId\":81,\"contractCode\":\"HT-001\",\"contractName\":\"土建施工合同\"},{\"contractId\":82,\"contractCode\":\"HT-002\",\"contractName\":\"监理服务合同\"}]}");
        // The detail reply is for contract 82, the row that gets chosen.
        backend.reply("company/contract/queryCompanyContract.json", "{\"code\":1,\"errorCode\":\"\",\"contract\":{\"contract\":{\"contractId\":82,"
                + "\"contractCode\":\"HT-002\",\"contractName\":\"监理服务合同\",\"firstParty\":\"甲公司\",\"secondParty\":\"丙公司\"},\"fileList\":[]}}");
        // 处理中 is type 2, which the request carries as claimStatus 2.
        backend.reply("project/processingStatus.json", "{\"code\":1,\"errorCode\":\"\",\"processingStatus\":[{\"value\":\"待处理\",\"type\":1},{\"value\":\"处理中\",\"type\":2}]}");
        backend.reply("company/contract/addContractClaim.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}",
                "{\"code\":1,\"data\":[\"company.*\"]}");

        SelectContractAndProjectActivity select = Robolectric.buildActivity(SelectContractAndProjectActivity.class,
                new Intent().putExtra("type", 1).putExtra("page_type", 1).putExtra("contract_type", 2)).setup().get();
        // This tap comes before any contract is chosen, and the test expects it to start nothing,
        // since the next intent taken must be the search's.
        tap(select.findViewById(R.id.btn_next_step));
        tap(select.findViewById(R.id.tv_select_contract));
        // The intent is kept because receiveResult needs the same intent to find the matching
        // request.
        Intent searchIntent = shadowOf(select).getNextStartedActivityForResult().intent;
        SearchContractActivity search = Robolectric.buildActivity(SearchContractActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.cet_searchEditText)).setText("合同");
        RecyclerView found = search.findViewById(R.id.rv_search_contract);
        BackendRule.await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
        // Idling lets the results lay out, so the holder at position 1 exists.
        ShadowLooper.idleMainLooper();
        tap(found.findViewHolderForAdapterPosition(1).itemView);
        // Hands the search's result code and intent back to the selection screen.
        shadowOf(select).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("HT-002", ((TextView) select.findViewById(R.id.tv_select_contract)).getText().toString());

        tap(select.findViewById(R.id.btn_next_step));
        AddClaimInfoDetailsActivity claim = Robolectric.buildActivity(AddClaimInfoDetailsActivity.class,
                shadowOf(select).getNextStartedActivityForResult().intent).setup().get();
        TextView contractName = claim.findViewById(R.id.tv_contract_name);
        // The form loads the chosen contract itself, and its name appears once the reply for 82 is
        // in.
        BackendRule.await(() -> "监理服务合同".contentEquals(contractName.getText()));
        tap(claim.findViewById(R.id.tv_claim_time));
        // Confirms the date dialog without changing its preset day.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        ((EditText) claim.findViewById(R.id.et_claim_statement)).setText("工期延误");
        tap(claim.findViewById(R.id.tv_processing_status));
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof StandardBottomDialog2); // shown once the statuses came
        choose("处理中");
        attachPhoto(claim, claim.findViewById(R.id.sfg_add_file_list), new File(claim.getCacheDir(), "claim.jpg"));
        tap(claim.findViewById(R.id.right_view));

        // The form finishing marks a completed submit, so the request is in the log by then.
        BackendRule.await(claim::isFinishing);
        // contractId 82 appears both as its own field and inside the JSON, claimStatus is 2 from
        // 处理中, and claimResult is sent empty.
        assertTrue(backend.requests(), backend.requests().matches("(?s).*POST /company/contract/addContractClaim token=t-1 contractId=82 contractClaimStr="
                + "\\{\"contractId\":82,\"claimDate\":\"[-\\d]+\",\"claimReason\":\"工期延误\",\"claimStatus\":2,\"claimResult\":\"\"\\} file:companyContractFile=claim\\.jpg\n.*"));
    }
}
