/*
 * Runs the recruiter's quotation detail screen end to end. Canned replies for the detail and agree
 * endpoints and a stored login are set up before the activity is built with the recruitment and
 * quotation ids as extras. The test waits until the detail reply has filled the screen, then
 * checks the detail request, the quoting worker's name and the negotiation rows. It then taps
 * agree, confirms in the dialog, and checks that the agree request carries the same quotation id.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Job 63: the recruiter opens a worker's quotation from the quotation list, sees the quotation and the
// negotiation messages, and agrees to the price after confirming it.
@RunWith(RobolectricTestRunner.class)
public class QuoteDetailsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheQuotationAndAgreesToItsPrice() throws Exception {
        // The reply holds the recruitment, the worker's response with quotation id 77, and two
        // negotiation log entries, which are the rows the message list is expected to show.
        backend.reply("laborPersonnel/offerDetails.json", "{\"code\":1,\"quotationVO\":{\"recruitId\":42,\"createUserId\":5,"
                + "\"projectName\":\"科技园\",\"workTypeName\":\"钢筋工\",\"priceType\":1,\"unitPrice\":\"280\",\"recruitNumber\":\"3\"},"
                + "\"responseMessageVO\":{\"quotationId\":77,\"quotationUserId\":7,\"quotationUserName\":\"李四\",\"unitPrice\":\"320\","
                + "\"integrativeCompetence\":2,\"quotationStatus\":2},\"laborQuotationLogList\":["
                + "{\"userId\":7,\"userName\":\"李四\",\"logContent\":\"可以长期干\",\"createTime\":\"2026-12-16 10:00\"},"
                + "{\"userId\":5,\"userName\":\"张三\",\"logContent\":\"价格再低点\",\"createTime\":\"2026-12-16 10:05\"}]}");
        backend.reply("contractor/agreeToOffer.json", "{\"code\":1,\"errorCode\":\"0\"}");
        // The login is stored before the activity is created because its token t-5 is expected on
        // both requests below.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":82,\"ifLeader\":1,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[]}");

        // The recruitId and quotationId_Intent extras are the values the detail request must echo
        // as recruitId=42 and quotationId=77.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuoteDetailsActivity.class)
                .putExtra("recruitId", 42).putExtra("quotationId_Intent", 77).putExtra("type", 2);
        QuoteDetailsActivity quotation = Robolectric.buildActivity(QuoteDetailsActivity.class, open).setup().get();
        TextView agree = quotation.findViewById(R.id.btn_Offer);
        // The agree button reading 同意报价 is taken as the sign that the detail reply has been
        // applied, and the assertions after it rely on this wait.
        BackendRule.await(() -> "同意报价".contentEquals(agree.getText()));
        assertTrue(backend.requests(), backend.requests().contains("POST /laborPersonnel/offerDetails token=t-5 recruitId=42 quotationId=77\n"));
        assertEquals("李四", ((TextView) quotation.findViewById(R.id.quotationUserNametv)).getText().toString());
        // One row for each of the two entries in laborQuotationLogList.
        assertEquals(2, ((RecyclerView) quotation.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks on the next loop
        // If the click showed no dialog, the cast yields null and the next line fails.
        CustomA3Dialog confirm = (CustomA3Dialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnInputSign).performClick();
        // The wait matches only the path, and the full line is checked afterwards so that a wrong
        // parameter prints the whole request log as the failure message.
        BackendRule.await(() -> backend.requests().contains("/contractor/agreeToOffer"));
        assertTrue(backend.requests(), backend.requests().contains("POST /contractor/agreeToOffer token=t-5 quotationId=77\n"));
    }
}
