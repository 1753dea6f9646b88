/*
 * Opens the fund statistics screen for project 501, with canned replies and permissions set
 * directly. The first test checks the formatted total and the application list on the pager's
 * first page. It then checks the batch dialog, which starts from the server's highest batch,
 * refuses an empty batch and then posts the batch number. The second test grants only the view
 * right and expects the add control to be gone.
 */
package com.valsario.jianyitong.ui.index.company.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.PermissionManager;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Job 28: the dashboard's payment tile shows the project's fund statistics (summary, applications
// and per-person amounts); an applicant adds the next application batch, and an empty batch is refused.
@RunWith(RobolectricTestRunner.class)
public class FundsProjectStatisticsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheFundStatisticsAndAddsABatch() throws Exception {
        // Amounts arrive as strings; totalAmount 1000000 is shown as "总投资 1,000,000.00元", grouped
        // by thousands and with two decimals.
        backend.reply("project/501/projectFund/fundingSummary.json", "{\"code\":1,\"projectName\":\"锦江花园一期\","
                + "\"totalAmount\":\"1000000\",\"disbursed\":\"300000\",\"balance\":\"600000\",\"noPaid\":\"100000\"}");
        // Two applications on a page marked as the last; the pager's first page lists both.
        backend.reply("project/501/projectFund/fundingApplicationDetails.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"ifLastPage\":true},"
                + "\"data\":{\"projectPaymentList\":[{\"approveId\":90,\"batch\":1,\"applyFundAmount\":150000,\"approveStatus\":1},"
                + "{\"approveId\":91,\"batch\":2,\"applyFundAmount\":80000,\"approveStatus\":2}]}}");
        backend.reply("project/501/projectFund/fundingApplicationPerson.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"ifLastPage\":true},"
                + "\"fundingApplicationPersonList\":[{\"userId\":3,\"userName\":\"李建\",\"allocated\":100000,\"waitFunding\":50000}]}");
        // maxApply 2 makes the dialog propose batch 3, one more than the highest so far.
        backend.reply("project/501/projectFund/maxApply.json", "{\"code\":1,\"maxApply\":2}");
        backend.reply("project/501/projectFund/applyForFund.json", "{\"code\":1}");
        // The login is stored in a reply's shape; its token, token-7, is the one the apply request
        // carries.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        PermissionManager.setCompanyPermissions(Collections.singletonList("company.project.building"));
        // The operation right in the project permissions is what shows the add control; the second
        // test gives the view right instead.
        PermissionManager.setProjectPermissions(Collections.singletonList("project.finance.payment.operation"));

        // The extras name the project by id and name; setup() runs the activity through its
        // lifecycle up to visible.
        FundsProjectStatisticsActivity statistics = Robolectric.buildActivity(FundsProjectStatisticsActivity.class, new Intent()
                .putExtra("From_ui", 2).putExtra("projectId", "501").putExtra("projectName", "锦江花园一期")).setup().get();
        TextView total = statistics.findViewById(R.id.tv_totalAmount);
        BackendRule.await(() -> total.getText().length() > 0);
        assertEquals("总投资 1,000,000.00元", total.getText().toString());
        ViewPager pages = statistics.findViewById(R.id.mViewPager);
        // The pager's pages fill asynchronously, so the test waits for the first page's list
        // adapter before counting its rows.
        BackendRule.await(() -> ((RecyclerView) pages.getChildAt(0).findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals(2, ((RecyclerView) pages.getChildAt(0).findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        statistics.findViewById(R.id.addQuality).performClick();
        // The dialog opens after a reply, so the wait checks both that a dialog exists and that it
        // holds the batch input.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.add_Text) != null);
        Dialog batch = ShadowDialog.getLatestDialog();
        EditText number = batch.findViewById(R.id.add_Text);
        assertEquals("3", number.getText().toString());
        // With the field empty, the tap below shows "请输入批次", and no applyForFund request is sent.
        number.setText("");
        Thread.sleep(600); // past the double-tap guard that the add button's tap started
        batch.findViewById(R.id.tv_rightTile).performClick();
        assertEquals("请输入批次", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests().contains("applyForFund"));
        number.setText("3");
        Thread.sleep(600); // the second tap comes after the double-tap guard's half second
        batch.findViewById(R.id.tv_rightTile).performClick();
        BackendRule.await(() -> backend.requests().contains("applyForFund"));
        // The posted form repeats the project id and carries the batch typed, 3; the trailing
        // newline ends the match there.
        assertTrue(backend.requests(), backend.requests().contains("POST /project/501/projectFund/applyForFund token=token-7 projectId=501 applyFundNum=3\n"));
    }

    // Job 28: without the payment operation right the add control stays hidden
    @Test
    public void hidesTheAddControlWithoutThePaymentRight() throws Exception {
        // Only the summary reply is needed; its total is awaited so the screen has loaded before
        // visibility is checked.
        backend.reply("project/501/projectFund/fundingSummary.json", "{\"code\":1,\"projectName\":\"锦江花园一期\",\"totalAmount\":\"1000000\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        PermissionManager.setCompanyPermissions(Collections.singletonList("company.project.building"));
        PermissionManager.setProjectPermissions(Collections.singletonList("project.finance.payment.view"));

        FundsProjectStatisticsActivity statistics = Robolectric.buildActivity(FundsProjectStatisticsActivity.class, new Intent()
                .putExtra("From_ui", 2).putExtra("projectId", "501").putExtra("projectName", "锦江花园一期")).setup().get();
        TextView total = statistics.findViewById(R.id.tv_totalAmount);
        BackendRule.await(() -> total.getText().length() > 0);
        // GONE rather than INVISIBLE: the control takes no space without the operation right.
        assertEquals(android.view.View.GONE, statistics.findViewById(R.id.addQuality).getVisibility());
    }
}
