/*
 * Opens the claim edit form for a stored company contract claim and waits until the reason is
 * filled in and the attachment grid is ready. Replies for the contract and the claim detail are
 * queued and a login is stored before JobRun.start builds the screen with the claim id, contract
 * id and type extras.
 */
package com.valsario.jianyitong.ui.contract.claimant;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Editing a company contract's claim: the form opens filled with the stored claim.
@RunWith(RobolectricTestRunner.class)
public class AddClaimInfoDetailsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    // A stored claim without attachments opens with its reason and an attachment grid to add to.
    @Test
    public void opensAClaimThatHasNoAttachments() throws Exception {
        // In this reply the contract sits nested inside contract.contract.
        backend.reply("company/contract/queryCompanyContract.json", "{\"code\":1,\"contract\":{\"contract\":{\"contractId\":82,"
                + "\"contractCode\":\"HT-002\",\"contractName\":\"监理服务合同\"}}}");
        // The claim detail has no file list at all.
        backend.reply("company/contract/queryContractClaimDetail.json", "{\"code\":1,\"contractClaimCustom\":{\"claimId\":31,"
                + "\"claimReason\":\"工期延误\",\"claimDateStr\":\"2023-11-20\",\"claimStatus\":1}}");
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"token\":\"t-1\"}");

        AddClaimInfoDetailsActivity claim = JobRun.start(AddClaimInfoDetailsActivity.class, new Intent().putExtra("id", 31)
                .putExtra("contractId", 82).putExtra("type", 2).putExtra("contract_type", 2));
        // contentEquals compares the EditText's characters directly, without turning them into a
        // String first.
        BackendRule.await(() -> "工期延误".contentEquals(((EditText) claim.findViewById(R.id.et_claim_statement)).getText()));
        // The first RecyclerView inside the file grid holds the tiles.
        RecyclerView tiles = JobRun.views(claim.findViewById(R.id.sfg_add_file_list), RecyclerView.class).get(0);
        // With no stored attachments the grid still holds one tile.
        BackendRule.await(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 1);
    }
}
