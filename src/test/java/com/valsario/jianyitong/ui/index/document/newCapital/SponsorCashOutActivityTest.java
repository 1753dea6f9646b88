/*
 * Tests a payment approval from its detail screen through to the reject form. The backend replies
 * and a login are registered first, and the detail screen is built from an approveId extra. The
 * test waits for the decision buttons, then follows the intent the reject button starts into the
 * form. Submitting the form first without a reason and then with one checks that only the second
 * submit reaches the backend.
 */
package com.valsario.jianyitong.ui.index.document.newCapital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.myapproval.ConsentApprovalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Job 27: a payment request in the to-do tab opens with its applicant, items and total; its
// current approver rejects it with a reason (a reject without one is refused).
@RunWith(RobolectricTestRunner.class)
public class SponsorCashOutActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsAPaymentRequestAndRejectsIt() throws Exception {
        // The second approval node lists user 7, and the stored login below is also user 7.
        backend.reply("approve/payment/queryProjectPaymentApprove.json", "{\"code\":1,\"data\":{\"approve\":{\"paymentId\":44,"
                + "\"approveId\":90,\"projectName\":\"锦江花园一期\",\"organizeUserId\":3,\"organizeUserName\":\"李建\","
                + "\"organizeUserMobile\":\"13900000001\",\"approveStatus\":1,\"applyFundAmount\":150000,"
                + "\"applyFundAmountStr\":\"150000\",\"applyFundPeopleStr\":\"100000\",\"applyFundMaterialStr\":\"50000\"},"
                + "\"approveProcessUserIds\":[{\"nodeId\":1,\"approveUsers\":[{\"approveUserId\":3,\"approveUserName\":\"李建\"}]},"
                + "{\"nodeId\":2,\"approveUsers\":[{\"approveUserId\":7,\"approveUserName\":\"王工\"}]}]}}");
        backend.reply("approve/payment/projectPaymentProcessing.json", "{\"code\":1}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        SponsorCashOutActivity request = Robolectric.buildActivity(SponsorCashOutActivity.class,
                new Intent().putExtra("approveId", Integer.valueOf(90))).setup().get();
        View decide = request.findViewById(R.id.rejectConsent);
        // Loading runs off the main thread, so the test waits for the decision bar to become
        // visible before reading any text.
        BackendRule.await(() -> decide.getVisibility() == View.VISIBLE);
        // The trailing newline pins the end of the parameter list, so a request with further
        // parameters after approveId would not match.
        assertTrue(backend.requests(), backend.requests().contains("POST /approve/payment/queryProjectPaymentApprove token=token-7 approveId=90\n"));
        assertEquals("李建 13900000001", ((TextView) request.findViewById(R.id.person)).getText().toString());
        // The 150000 amount is expected inside the label with a thousands separator.
        assertEquals("申请总金额 150,000 元", ((TextView) request.findViewById(R.id.applyMoney)).getText().toString());

        // Rejecting sends nothing itself; it only starts the reason form, whose class is checked
        // before that form is built from the same intent.
        request.findViewById(R.id.reject).performClick();
        Intent reject = shadowOf(request).getNextStartedActivity();
        assertEquals(ConsentApprovalActivity.class.getName(), reject.getComponent().getClassName());
        ConsentApprovalActivity form = Robolectric.buildActivity(ConsentApprovalActivity.class, reject).setup().get();
        // The remark is still empty here, so this submit should only raise the toast.
        form.findViewById(R.id.submit).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        // Checks that the refused submit logged no processing request at all.
        assertFalse(backend.requests().contains("projectPaymentProcessing"));
        ((EditText) form.findViewById(R.id.inputRemark)).setText("材料款超出预算");
        form.findViewById(R.id.submit).performClick();
        // The form finishes only after the processing request has gone out, so the log can be read
        // once it is finishing.
        BackendRule.await(form::isFinishing);
        assertTrue(backend.requests(), backend.requests().contains("POST /approve/payment/projectPaymentProcessing token=token-7 "
                + "approveId=90 approveStatus=3 approveReason=材料款超出预算\n"));
    }
}
