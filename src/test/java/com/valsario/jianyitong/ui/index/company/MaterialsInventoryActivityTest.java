/*
 * Drives the materials checklist screen for company 2001 against a canned backend reply holding
 * one entry. The title bar's right control is tapped twice, and the test then waits until a save
 * request carries that entry's name, the company id and the login token.
 */
package com.valsario.jianyitong.ui.index.company;

import android.content.Intent;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The materials checklist of finance management (资料清单): its entries are listed, managed and saved for
// the company the screen was opened for.
@RunWith(RobolectricTestRunner.class)
public class MaterialsInventoryActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void savingTheNamesSaysWhichCompanysChecklistItIs() throws Exception {
        // The single entry sits on a page marked as the last, so the list has nothing further to
        // load.
        backend.reply("company/getPaymentInventoryByCompany.json", "{\"code\":1,\"data\":{\"paymentInventoryList\":"
                + "[{\"inventoryId\":11,\"inventoryName\":\"营业执照\",\"companyId\":2001}]},\"page\":{\"pageIndex\":1,\"ifLastPage\":true}}");
        backend.reply("company/savePaymentInventoryNames.json", "{\"code\":1}");
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"companyType\":1,\"token\":\"t-1\"}", "company.*");

        MaterialsInventoryActivity inventory = JobRun.start(MaterialsInventoryActivity.class, new Intent().putExtra("companyId", 2001));
        // Fetching row 0 first makes sure the loaded entry is in the list before the right control
        // is tapped.
        JobRun.row(inventory.findViewById(R.id.recycleView), 0);
        JobRun.tap(inventory.findViewById(R.id.right_view));
        JobRun.tap(inventory.findViewById(R.id.right_view));
        // The request is matched whole, including its trailing newline, so no extra form field may
        // follow companyId.
        BackendRule.await(() -> backend.requests().contains("POST /company/savePaymentInventoryNames token=t-1 inventoryNames=营业执照 companyId=2001\n"));
    }
}
