/*
 * Runs the funds ledger and its add form against stubbed fund endpoints for project 501. The
 * ledger test waits for the count reply and the entries. It switches the total to receipts and
 * checks the list request's type, then opens the form through the add button and a dialog choice.
 * The form refuses an empty amount. With amount, remark, date and a voucher photo given, it posts
 * and finishes, and the multipart request is checked field by field. The second test checks that a
 * lone decimal point is refused. clickText finds and clicks a view by its exact text.
 */
package com.valsario.jianyitong.ui.index.document.newCapital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Job 26: the dashboard's funds tile shows the project's ledger (year totals and entries); "新增"
// adds a receipt with its amount, date and a voucher photo, and the form refuses one without amount.
@RunWith(RobolectricTestRunner.class)
public class FundsManagementActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheLedgerAndAddsAReceipt() throws Exception {
        backend.reply("project/501/projectFund/projectFundCount.json", "{\"code\":1,\"projectName\":\"锦江花园一期\","
                + "\"contractAmount\":1000000,\"yearMoney\":250000,\"surplus\":750000,\"nums\":2}");
        backend.reply("project/501/projectFund/getProjectFundList.json", "{\"code\":1,\"projectFundUserVos\":["
                + "{\"projectFundId\":1,\"money\":200000,\"userName\":\"李建\",\"remark\":\"首期款\",\"occurDate\":1700000000000},"
                + "{\"projectFundId\":2,\"money\":50000,\"userName\":\"李建\",\"remark\":\"进度款\",\"occurDate\":1710000000000}]}");
        backend.reply("project/501/projectFund/add.json", "{\"code\":1}");
        File voucher = backend.newFile("voucher.jpg");
        // A real 40×30 RGB JPEG is written, so the voucher sent with the receipt is a readable
        // image file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", voucher);
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        FundsManagementActivity ledger = Robolectric.buildActivity(FundsManagementActivity.class, new Intent()
                .putExtra("projectId", 501L).putExtra("projectCompanyRefType", 2)).setup().get();
        RecyclerView entries = ledger.findViewById(R.id.recyclerView);
        // Both the entries and the project name are awaited, because they come from two separate
        // stubbed endpoints.
        BackendRule.await(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 2
                && "锦江花园一期".equals(((TextView) ledger.findViewById(R.id.tv_project_name)).getText().toString()));
        // Before switching, the total reads the expenditure wording with the count of 2.
        assertEquals("共计2笔支出", ((TextView) ledger.findViewById(R.id.tv_total_degree)).getText().toString());
        ledger.findViewById(R.id.total_gathering).performClick();
        BackendRule.await(() -> "共计2笔收款".equals(((TextView) ledger.findViewById(R.id.tv_total_degree)).getText().toString()));
        // The receipt list request carries type=1 and the ledger's two extras; the trailing
        // newline makes projectCompanyRefType the last field.
        assertTrue(backend.requests(), backend.requests().contains(" type=1 projectId=501 projectCompanyRefType=2\n"));

        ledger.findViewById(R.id.right2_View).performClick();
        // The add button opens a dialog, and its first button starts the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOne).performClick();
        Intent add = shadowOf(ledger).getNextStartedActivity();
        NewAddExpenditureActivity form = Robolectric.buildActivity(NewAddExpenditureActivity.class, add).setup().get();
        form.findViewById(R.id.tv_rightTile).performClick();
        // An empty amount is refused with a prompt before anything is sent.
        assertEquals("请输入收入金额", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.inventoryImproving)).setText("30000");
        ((EditText) form.findViewById(R.id.moneyForDetails)).setText("三期款");
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        form.findViewById(R.id.tvSelectDate).performClick();
        // The date dialog is confirmed through its 确定 text, and the date it sets is read back to
        // build the expected request.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String date = ((TextView) form.findViewById(R.id.tvSelectDate)).getText().toString();
        // the album hands its pick back as the app's photo broadcast
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.valsario.jianyitong.StayFileApprovalActivity")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("KEY_PHOTO_DATA", new ArrayList<>(Collections.singletonList(voucher.getPath()))));
        // Draining the main looper delivers the broadcast; nothing may be posted yet, because only
        // the confirm tap sends.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(backend.requests().contains("projectFund/add"));
        form.findViewById(R.id.tv_rightTile).performClick();
        BackendRule.await(form::isFinishing);
        // Index 1 is the text after the first add request's marker, that is, its field list.
        String request = backend.requests().split("POST /project/501/projectFund/add ")[1];
        // Expected fields: the stored token, project 501, the remark, the amount parsed as a
        // double (30000 becomes 30000.0), the picked date, and the voucher sent as file part
        // relativePicFiles.
        assertTrue(request, request.startsWith("token=token-7 projectId=501 remark=三期款 fundAmount=30000.0 occurDate=" + date
                + " file:relativePicFiles=voucher.jpg\n"));
    }

    // An amount that is no number, such as a lone decimal point, is refused with a prompt.
    @Test
    public void refusesAnAmountThatIsNoNumber() {
        // Built with type 1 and no stored login. The date is set directly on the field, so only
        // the amount can be refused.
        NewAddExpenditureActivity form = Robolectric.buildActivity(NewAddExpenditureActivity.class, new Intent()
                .putExtra("projectId", 501L).putExtra("type", 1)).setup().get();
        ((EditText) form.findViewById(R.id.inventoryImproving)).setText(".");
        ((TextView) form.findViewById(R.id.tvSelectDate)).setText("2024-03-01");
        form.findViewById(R.id.tv_rightTile).performClick();
        // A non-empty amount that is no number draws 请正确输入支出金额, a different prompt from the empty
        // case above.
        assertEquals("请正确输入支出金额", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search from view. A TextView whose text equals text exactly is clicked, and
     * performClick's result is returned. A ViewGroup tries its children in order and stops at the
     * first that clicks. A match whose click returns false lets the search go on, and false means
     * nothing was clicked.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
