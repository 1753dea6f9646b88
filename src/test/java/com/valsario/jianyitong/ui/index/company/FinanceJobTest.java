/*
 * Drives finance management for company 2001 through a stubbed backend. The first test reads the
 * waiting list from the EngineeringStatusChildFragment nested in the section fragment, then opens
 * the first request in CompanyForMoneyActivity. There an amount above the applied 12000.5 is
 * refused, and with a camera photo 11000 is sent, ending with 提交成功. The second test stores only an
 * inventory privilege and checks that tapping a status tab keeps the privilege notice shown.
 */
package com.valsario.jianyitong.ui.index.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.finance.FinanceManagementTabActivity;
import com.valsario.jianyitong.ui.index.company.finance.fragment.EngineeringSectionFragment;
import com.valsario.jianyitong.ui.index.company.finance.fragment.EngineeringStatusChildFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


// Job 42: finance management opens on the engineering payments waiting for allocation; a tap on a request
// shows it, an amount above the request is refused, and with a voucher photo the allocation is sent.
@RunWith(RobolectricTestRunner.class)
public class FinanceJobTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void allocatesARequestWithAnAmountWithinItAndAVoucher() throws Exception {
        // Two payments, both in processingStatus 2: payment 501 (李四, 12000.5) is row 0 and 502 is
        // row 1.
        backend.reply("company/projectPayment.json", "{\"code\":1,\"data\":[{\"paymentId\":501,\"processingStatus\":2,"
                + "\"applicationProjectName\":\"锦江花园一期\",\"userName\":\"李四\",\"applicationAmount\":\"12000.5\","
                + "\"requestBatch\":\"第1批\",\"dateOfApplicationTime\":\"2026-11-02 10:00\"},{\"paymentId\":502,"
                + "\"processingStatus\":2,\"applicationProjectName\":\"青羊大道改造\",\"userName\":\"王五\",\"applicationAmount\":\"8000\",\"dateOfApplicationTime\":\"2026-11-05\"}],"
                + "\"page\":{\"pageIndex\":1,\"pageTotal\":1,\"ifLastPage\":true}}");
        // Detail of 501. applyFundAmount 12000.5 is the applied amount: 20000 exceeds it and 11000
        // stays within it. organizeUserName fills the person field.
        backend.reply("company/501/queryPaymentByPaymentId.json", "{\"code\":1,\"data\":{\"payment\":{\"paymentId\":501,"
                + "\"batch\":1,\"applyFundAmount\":12000.5,\"applyFundPeople\":5000,\"paymentStatus\":2,"
                + "\"organizeUserName\":\"李四\",\"organizeUserMobile\":\"13900000002\",\"attachments\":[]}}}");
        backend.reply("company/operatePaymentByPaymentId.json", "{\"code\":1}");
        // userId 1001 is what payUserId carries in the allocation, and t-1 is the token in each
        // request.
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"companyType\":1,\"token\":\"t-1\"}", "company.*");
        // Clears FileProvider's cached folder mappings, grants camera and storage and mounts
        // external storage, so the capture answered in takePhoto can write its file.
        JobRun.cameraReady();

        FinanceManagementTabActivity finance = JobRun.start(FinanceManagementTabActivity.class, new Intent().putExtra("companyId", 2001));
        JobRun.idle();
        Fragment section = finance.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EngineeringSectionFragment).findFirst().get();
        // The status list sits in the section fragment's child fragment manager, not in the
        // activity's.
        Fragment waiting = section.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EngineeringStatusChildFragment).findFirst().get();
        RecyclerView list = waiting.getView().findViewById(R.id.recyclerView);
        assertEquals("青羊大道改造", JobRun.text(JobRun.row(list, 1), R.id.projectName));
        // processingStatus=2 matches both listed payments; the trailing line break pins the end of
        // that request's line.
        assertTrue(backend.requests(), backend.requests().contains("POST /company/projectPayment token=t-1 processingStatus=2 pageIndex=1 pageSize=20\n"));

        JobRun.row(list, 0).performClick();
        CompanyForMoneyActivity request = JobRun.follow(finance);
        // The person text begins with 李四 only once the 501 detail reply has been shown.
        BackendRule.await(() -> JobRun.text(request.getWindow().getDecorView(), R.id.person).startsWith("李四"));
        EditText amount = request.findViewById(R.id.practicalSumEdit);
        amount.setText("20000");
        request.findViewById(R.id.submit).performClick();
        assertEquals("实际拨款金额不能大于申请金额", JobRun.toast());

        // Opens a dialog whose photograph button asks for a capture. takePhoto answers it with a
        // file at the requested output name and RESULT_OK.
        request.findViewById(R.id.addView_project).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photograph).performClick();
        JobRun.takePhoto(request);
        amount.setText("11000");
        request.findViewById(R.id.submit).performClick();
        BackendRule.await(() -> backend.requests().contains("POST /company/operatePaymentByPaymentId"));

        String sent = backend.requests();
        // The tapped paymentId, the typed amount and the logged-in userId must all appear in the
        // log.
        assertTrue(sent, sent.contains("paymentId=501") && sent.contains("payFundAmount=11000") && sent.contains("payUserId=1001"));
        // The toast is checked only after the screen finishes, so 提交成功 is read as the latest
        // toast.
        BackendRule.await(request::isFinishing);
        assertEquals("提交成功", JobRun.toast());
    }

    // A user without the payment right sees the notice; a tap on a status tab leaves it there.
    @Test
    public void keepsTheNoticeWhenAUserWithoutThePaymentRightTapsATab() throws Exception {
        // Only company.finance.payment.inventory is granted, so the payment right is absent.
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"companyType\":1,\"token\":\"t-1\"}", "company.finance.payment.inventory");
        FinanceManagementTabActivity finance = JobRun.start(FinanceManagementTabActivity.class, new Intent().putExtra("companyId", 2001));
        JobRun.idle();
        View section = JobRun.fragment(finance, EngineeringSectionFragment.class).getView();
        section.findViewById(R.id.waite_collect_money).performClick();
        JobRun.idle();
        assertEquals(View.VISIBLE, section.findViewById(R.id.tvPrivilege).getVisibility());
    }
}
