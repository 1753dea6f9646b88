/*
 * Drives the company contract flow under Robolectric. A stored login with company-wide rights
 * opens the contract management screen, and a click on the company contract entry records an
 * intent. That intent builds the contract list, whose first-page request and first row are then
 * checked. The backend rule gives the canned list reply and keeps a text log of the requests,
 * which the assertions read.
 */
package com.valsario.jianyitong.ui.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// Job 37: 合同管理 offers the company's contracts to a user with the company rights; the contract list
// opens on the archives page and shows the contracts the server returns.
@RunWith(RobolectricTestRunner.class)
public class ContractManageActivityTest {
    /**
     * JUnit builds a new instance of the test class, and with it a new rule, for each test method.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void opensTheCompanyContractsAndListsThem() throws Exception {
        // The reply holds two contracts and marks its page as the last, so the wait below can look
        // for exactly two rows.
        backend.reply("company/contract/contractFileList.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"ifLastPage\":true,\"pageTotal\":1},\"contractList\":["
                + "{\"contractId\":81,\"contractCode\":\"HT-001\",\"contractName\":\"土建施工合同\",\"contractClassifyName\":\"施工\",\"firstParty\":\"甲公司\","
                + "\"secondParty\":\"乙公司\",\"contractAmount\":\"1000000\",\"retSignDate\":\"2023-11-01\",\"contractStatus\":1},"
                + "{\"contractId\":82,\"contractCode\":\"HT-002\",\"contractName\":\"监理服务合同\",\"contractClassifyName\":\"监理\",\"firstParty\":\"甲公司\","
                + "\"secondParty\":\"丙公司\",\"contractAmount\":\"200000\",\"retSignDate\":\"2023-11-05\",\"contractStatus\":1}]}");
        // The login is stored before the screen is built, because the privilege view is checked
        // right after setup and must already reflect these rights.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}",
                "{\"code\":1,\"data\":[\"company.*\"]}");

        ContractManageActivity manage = Robolectric.buildActivity(ContractManageActivity.class).setup().get();
        assertEquals(View.GONE, manage.findViewById(R.id.tv_look_contract_privilege).getVisibility());
        manage.findViewById(R.id.lly_company_contract).performClick();
        // Robolectric only records the started activity, so its intent is taken and built by hand,
        // and the list gets exactly the extras the manage screen sent.
        ContractListActivity contracts = Robolectric.buildActivity(ContractListActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();

        RecyclerView list = contracts.findViewById(R.id.mRecyclerView);
        // The list fills asynchronously, so the test polls until the adapter holds both contracts.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The request log is passed as the failure message, so a mismatch shows every request
        // made; the first page is index 1 with 20 rows.
        assertTrue(backend.requests(), backend.requests().contains("POST /company/contract/contractFileList token=t-1 pageIndex=1 pageSize=20"));
        // Idling the main looper lets the RecyclerView lay out its rows; until then
        // findViewHolderForAdapterPosition has no holder to return.
        ShadowLooper.idleMainLooper();
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_contract_name);
        assertEquals("土建施工合同", first.getText().toString());
    }
}
