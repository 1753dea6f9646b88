/*
 * Adds a settlement to a company contract. The details screen's settlement record tab is opened to
 * load the existing list, and its add action starts the settlement form for a result. The form
 * loads the contract itself to show its name, is filled and submitted, and then finishes. The test
 * ends by matching the logged addContractSettlement request, including the invoice fields that
 * follow the invoice choice.
 */
package com.valsario.jianyitong.ui.contract.closeAccounts;

import static com.valsario.jianyitong.ui.index.company.JobRun.attachPhoto;
import static com.valsario.jianyitong.ui.index.company.JobRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Job 40: a company contract's settlements: the 结算记录 page lists them, and 添加结算 adds one with its
// date, amounts, progress, content, invoice and a photo.
@RunWith(RobolectricTestRunner.class)
public class CloseAccountsDetailsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void addsAnInvoicedSettlementToTheContract() throws Exception {
        // The reply is for contract 81, the id the details screen is opened with.
        backend.reply("company/contract/queryCompanyContract.json", "{\"code\":1,\"errorCode\":\"\",\"contract\":{\"contract\":{\"contractId\":81,"
                + "\"contractCode\":\"HT-001\",\"contractName\":\"土建施工合同\",\"contractAmount\":\"1000000\"},\"fileList\":[]}}");
        // One earlier settlement without an invoice, so the record list has a row.
        backend.reply("company/contract/queryContractSettlementDetail.json", "{\"code\":1,\"errorCode\":\"\",\"contractSettlementList\":["
                + "{\"settlementDate\":\"2023-10-01\",\"settlementContent\":\"一期结算\",\"applyAmount\":\"100000\",\"paymentAmount\":\"90000\",\"ifInvoice\":0,\"settlementFileList\":[]}]}");
        backend.reply("company/contract/addContractSettlement.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}",
                "{\"code\":1,\"data\":[\"company.*\"]}");

        // The id extra carries the contract id, and projectId 0 with contract_type 2 leads to the
        // company endpoints queued above.
        CloseAccountsDetailsActivity details = Robolectric.buildActivity(CloseAccountsDetailsActivity.class,
                new Intent().putExtra("id", 81).putExtra("projectId", 0).putExtra("contract_type", 2)).setup().get();
        // The record list is requested once this tab is tapped; the wait looks for that request
        // with contract 81 and the newline ending its log line.
        tap(details.findViewById(R.id.tv_settlement_record));
        BackendRule.await(() -> backend.requests().contains("POST /company/contract/queryContractSettlementDetail token=t-1 contractId=81\n"));
        View add = details.findViewById(R.id.tv_add_settlement);
        // With the company rights stored, the add action is shown.
        assertEquals(View.VISIBLE, add.getVisibility());
        tap(add);

        AddCloseAccountsActivity settle = Robolectric.buildActivity(AddCloseAccountsActivity.class,
                shadowOf(details).getNextStartedActivityForResult().intent).setup().get();
        TextView contractName = settle.findViewById(R.id.tv_contract_name);
        BackendRule.await(() -> "土建施工合同".contentEquals(contractName.getText()));
        tap(settle.findViewById(R.id.tv_select_time));
        // Confirms the date dialog without changing its preset day.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        ((EditText) settle.findViewById(R.id.et_applyAmount)).setText("200000");
        ((EditText) settle.findViewById(R.id.et_paymentAmount)).setText("180000");
        ((EditText) settle.findViewById(R.id.et_contractSchedule)).setText("40");
        ((EditText) settle.findViewById(R.id.et_settlementContent)).setText("二期结算");
        // Choosing the invoice option is what the request reflects as ifInvoice 1 together with
        // invoiceAmount.
        tap(settle.findViewById(R.id.rbtn_yesinvoice));
        ((EditText) settle.findViewById(R.id.et_invoiceAmount)).setText("180000");
        // The photo reaches the request as the companyContractFile part named settle.jpg.
        attachPhoto(settle, settle.findViewById(R.id.sfg_add_file_list), new File(settle.getCacheDir(), "settle.jpg"));
        tap(settle.findViewById(R.id.right_view));

        BackendRule.await(settle::isFinishing);
        // contractSchedule goes out as the number 40, while the amounts stay strings as typed.
        assertTrue(backend.requests(), backend.requests().matches("(?s).*POST /company/contract/addContractSettlement token=t-1 contractSettlementStr="
                + "\\{\"settlementDate\":\"[-\\d]+\",\"settlementContent\":\"二期结算\",\"contractId\":81,\"applyAmount\":\"200000\",\"paymentAmount\":\"180000\","
                + "\"contractSchedule\":40,\"ifInvoice\":1,\"invoiceAmount\":\"180000\"\\} file:companyContractFile=settle\\.jpg\n.*"));
    }
}
