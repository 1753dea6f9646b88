/*
 * Tests the certificate borrowing screens end to end by chaining activities by hand. Each started
 * intent is taken from the shadow and used to build the next activity, and results are fed back
 * with receiveResult. The first test goes from the waiting list to the detail, then to the agree
 * screen, through the person picker, and back to the detail, which sends the approve call. The
 * second rebuilds the list screen and checks that a broadcast still reloads the borrow list in the
 * fragment now shown. Replies are registered before the screens are built, because loading starts
 * on setup.
 */
package com.valsario.jianyitong.ui.approval.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.main.PickedPeople;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

// Job 33: certificate borrowing approval: the waiting list shows the borrow requests, a request's detail
// lists the borrowed certificates, and the approver passes it on to a next approver with a note.
@RunWith(RobolectricTestRunner.class)
public class CertificateActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void passesABorrowRequestOnToTheNextApprover() throws Exception {
        // The two waiting requests carry borrowRecord ids 501 and 502, and tapping position 0 must
        // put 501 into the detail request.
        backend.reply("approve/credential/getApproveList.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageTotal\":1,\"ifLastPage\":true},\"data\":["
                + "{\"approveId\":71,\"deptName\":\"工程部\",\"userName\":\"李四\",\"companyCredentials\":2,\"personalCredentials\":1,\"borrowRecord\":{\"id\":501}},"
                + "{\"approveId\":72,\"deptName\":\"财务部\",\"userName\":\"王五\",\"companyCredentials\":0,\"personalCredentials\":3,\"borrowRecord\":{\"id\":502}}]}");
        // The borrow list reply is empty but still registered, because the screen also loads that
        // tab on setup.
        backend.reply("approve/credential/getBorrowList.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"ifLastPage\":true},\"data\":[]}");
        // The detail holds one company certificate and no personal ones, which gives the "(1)"
        // awaited in the company heading.
        backend.reply("approve/credential/detail.json", "{\"code\":1,\"errorCode\":\"\",\"data\":{\"borrowRecord\":{\"id\":501,\"userId\":1002,"
                + "\"userName\":\"李四\",\"deptName\":\"工程部\",\"borrowStatus\":5,\"createTime\":1700000000000},"
                + "\"companyCredentials\":[{\"cridentialType\":\"营业执照\",\"credentialForm\":1,\"startTime\":1700000000000,\"endTime\":1700600000000,\"purpose\":1}],"
                + "\"personCredentials\":[],\"logStatus\":[{\"userId\":1002,\"userName\":\"李四\",\"statusBefore\":0,\"statusAfter\":5,\"createTime\":1700000000000},"
                + "{\"userId\":1001,\"userName\":\"张三\",\"statusBefore\":5,\"statusAfter\":0,\"createTime\":1700000000000}]}}");
        backend.reply("approve/credential/approve.json", "{\"code\":1,\"errorCode\":\"\"}");
        // The second argument stores a permission list with a company wildcard alongside the
        // login.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}",
                "{\"code\":1,\"data\":[\"company.*\"]}");

        CertificateActivity certificates = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        RecyclerView waiting = certificates.findViewById(R.id.container).findViewById(R.id.recyclerView);
        BackendRule.await(() -> waiting.getAdapter() != null && waiting.getAdapter().getItemCount() == 2);
        // This list request puts pageIndex before pageSize and uses a page size of 10.
        assertTrue(backend.requests(), backend.requests().contains("POST /approve/credential/getApproveList token=t-1 approveType=1 pageIndex=1 pageSize=10"));
        waiting.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = shadowOf(certificates).getNextStartedActivity();

        CertificateDetailActivity detail = Robolectric.buildActivity(CertificateDetailActivity.class, detailIntent).setup().get();
        TextView company = detail.findViewById(R.id.qiYeCeDetail);
        BackendRule.await(() -> "企业证书借用明细 (1)".contentEquals(company.getText()));
        // The trailing newline shows that borrowRecordId is the last parameter of the detail
        // request.
        assertTrue(backend.requests(), backend.requests().contains("POST /approve/credential/detail token=t-1 borrowRecordId=501\n"));
        detail.findViewById(R.id.m2BtnGreen).performClick();
        // The agree screen is started for a result, so its reply must later be routed back to the
        // detail by hand.
        Intent agreeIntent = shadowOf(detail).getNextStartedActivityForResult().intent;

        ApproveAgreeActivity agree = Robolectric.buildActivity(ApproveAgreeActivity.class, agreeIntent).setup().get();
        ((EditText) agree.findViewById(R.id.note)).setText("同意借用");
        agree.findViewById(R.id.llyApprove1).performClick();
        Intent picker = shadowOf(agree).getNextStartedActivityForResult().intent;
        // The picker result names one person, who fills the first approver slot shown in
        // tvApprove1Name1.
        shadowOf(agree).receiveResult(picker, Activity.RESULT_OK, PickedPeople.result(1003, "赵六"));
        assertEquals("赵六", ((TextView) agree.findViewById(R.id.tvApprove1Name1)).getText().toString());
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per main-loop turn
        // Committing sets the agree screen's result, and the approve request comes only after that
        // result reaches the detail.
        agree.findViewById(R.id.commit).performClick();

        // The agree screen's own result code and intent are handed to the detail as if that screen
        // had returned, which triggers the approve request.
        shadowOf(detail).receiveResult(agreeIntent, shadowOf(agree).getResultCode(), shadowOf(agree).getResultIntent());
        BackendRule.await(() -> backend.requests().contains("/approve/credential/approve"));
        // Passing the request on sends approveStatus 2 with the typed note and the picked user's
        // id 1003 as nextUserId.
        assertTrue(backend.requests(), backend.requests().contains(
                "POST /approve/credential/approve token=t-1 approveStatus=2 borrowRecordId=501 approveMsg=同意借用 nextUserId=1003\n"));
    }

    @Test
    public void aRecreatedScreenRefreshesTheShownBorrowListOnABroadcast() throws Exception {
        // With both lists empty, each fragment shows its empty layout, which the waits below use
        // as the loaded signal.
        backend.reply("approve/credential/getApproveList.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"ifLastPage\":true},\"data\":[]}");
        backend.reply("approve/credential/getBorrowList.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"ifLastPage\":true},\"data\":[]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"token\":\"t-1\"}}");
        ActivityController<CertificateActivity> screen = Robolectric.buildActivity(CertificateActivity.class).setup();
        // The fragment view is taken before recreation so its empty state can be awaited first.
        View first = JobRun.fragment(screen.get(), BorrowFragment.class).getView();
        BackendRule.await(() -> first.findViewById(R.id.load_empty_layout).getVisibility() == View.VISIBLE);
        screen.recreate();
        // After recreate the view has to be looked up again, because the earlier one belongs to
        // the destroyed activity.
        View shown = JobRun.fragment(screen.get(), BorrowFragment.class).getView();
        BackendRule.await(() -> shown.findViewById(R.id.load_empty_layout).getVisibility() == View.VISIBLE);
        // This reply replaces the empty borrow list, so a reload after the broadcast yields one
        // row.
        backend.reply("approve/credential/getBorrowList.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"ifLastPage\":true},"
                + "\"data\":[{\"borrowRecordId\":501,\"userName\":\"李四\"}]}");
        // The wait below passes only if the fragment in the recreated activity reloads on this
        // action with type extra 2.
        screen.get().sendBroadcast(new Intent("com.zjyt.jyt.Certificate").putExtra("type", 2));
        RecyclerView borrowed = shown.findViewById(R.id.recyclerView);
        // One row is the single record in the new reply.
        BackendRule.await(() -> borrowed.getAdapter().getItemCount() == 1);
    }
}
