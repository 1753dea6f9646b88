/*
 * Opens contract creation for recruit 42 and quotation 77 and checks the price, work category and
 * night-shift rate shown. A commit without a contract name is refused with no request sent. After
 * the name is filled in, the test checks the posted request and the contract viewer that opens.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Job 64: from an agreed quotation the recruiter creates a labour contract: the quotation's terms are
// shown, a contract needs a name, and the created contract opens for viewing.
@RunWith(RobolectricTestRunner.class)
public class CreateContractActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void createsTheContractOfAnAgreedQuotation() throws Exception {
        // The quotation carries unitPrice 320, nightPriceAmplification 10 and recruitType 1, which
        // the screen shows as 320.00元, 10% and 散工.
        backend.reply("laborPersonnel/offerDetails.json", "{\"code\":1,\"quotationVO\":{\"recruitId\":42,\"projectName\":\"科技园\",\"regionName\":\"成都\","
                + "\"workTypeName\":\"钢筋工\",\"recruitType\":1,\"priceType\":1,\"ifApplyTravel\":1,\"ifRoomBoard\":0},"
                + "\"responseMessageVO\":{\"quotationId\":77,\"unitPrice\":\"320\",\"nightPriceAmplification\":\"10\",\"lastReportTime\":\"2026-12-20\",\"quotationStatus\":3}}");
        // contractId 901 in this reply is the id the viewer must receive.
        backend.reply("contractor/createContract.json", "{\"code\":1,\"laborContract\":{\"contractId\":901,\"attachmentId\":55,"
                + "\"contractName\":\"钢筋工劳务合同\",\"contractPdfUrl\":\"{{backend}}/contract.pdf\",\"contractStatus\":1}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":82,\"ifLeader\":2,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[]}");

        // The quotation id reaches the screen through the offerdetailsmodel_quotationid extra and
        // goes into the createContract request as quotationId.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreateContractActivity.class)
                .putExtra("id", 42).putExtra("offerdetailsmodel_quotationid", 77);
        CreateContractActivity create = Robolectric.buildActivity(CreateContractActivity.class, open).setup().get();
        TextView price = create.findViewById(R.id.price);
        // The fields fill after the details reply, so the test waits for a non-empty price before
        // reading any of them.
        BackendRule.await(() -> price.getText().length() > 0);
        // The price is shown with two decimals and a unit, so 320 becomes 320.00元.
        assertEquals("320.00元", price.getText().toString());
        assertEquals("散工", ((TextView) create.findViewById(R.id.workCategory)).getText().toString());
        assertEquals("10%", ((TextView) create.findViewById(R.id.tvNightShift)).getText().toString());

        create.findViewById(R.id.createContract).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks on the next loop
        TextView warning = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertEquals("请输入合同名称", warning.getText().toString());
        // The name check runs before any request, so nothing has been posted.
        assertFalse(backend.requests(), backend.requests().contains("createContract"));

        ((EditText) create.findViewById(R.id.editContractName)).setText("钢筋工劳务合同");
        create.findViewById(R.id.createContract).performClick();
        // After a successful create, the screen finishes itself and starts the viewer.
        BackendRule.await(create::isFinishing);
        assertTrue(backend.requests(), backend.requests().contains("POST /contractor/createContract token=t-5 quotationId=77 contractName=钢筋工劳务合同"));
        Intent view = shadowOf(create).getNextStartedActivity();
        assertEquals(ContractViewActivity.class.getName(), view.getComponent().getClassName());
        // The viewer gets contractId 901 from the create reply, not the quotation id 77.
        assertEquals(901, view.getIntExtra("contractId", 0));
    }
}
