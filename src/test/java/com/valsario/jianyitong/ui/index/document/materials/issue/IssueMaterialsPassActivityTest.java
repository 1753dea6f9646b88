/*
 * Walks a rejection from the detail screen to the decision form and back, under Robolectric with
 * stubbed replies. The stubbed approval step names approver id 7, the same userId as the stored
 * login, so the request waits on the logged-in user. The reject tap must start the form for a
 * result. An empty submit must not post. A submit with a reason must post and finish the form. The
 * form's result is then handed back to the detail, which is expected to finish as well.
 */
package com.valsario.jianyitong.ui.index.document.materials.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.log.ListRows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 90: a request waiting for this user's approval shows its approve and reject bar; 驳回 opens the
// decision form, which wants a reason before it posts the rejection, and the detail closes after it.
@RunWith(RobolectricTestRunner.class)
public class IssueMaterialsPassActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void rejectsAnIssueRequestWithItsReason() throws Exception {
        backend.reply("warehouse/11/getDetailsOfExitBatch.json", "{\"code\":1,\"errorCode\":\"\",\"detailsOfExitBatchMap\":{\"status\":1,"
                + "\"waitingExitWarehouse\":{\"applicantId\":8,\"applicantUserName\":\"王工\",\"createTime\":\"2026-12-01\",\"signatoryVOList\":[]},"
                + "\"materialApprovalProcessVOList\":[{\"submitUserName\":\"王工\",\"submissionTime\":\"2026-12-01 09:00\",\"approveResultPositionCustom\":{\"approveUserId\":7,\"userName\":\"李工\",\"approveResultTime\":\"2026-12-01 09:00\"}}],"
                + "\"detailsMaterialsEnterVOList\":[]}}");
        backend.reply("warehouse/11/processingApproveExitBatch.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        Activity detail = Robolectric.buildActivity(IssueMaterialsDetialActivity.class, new Intent()
                .putExtra("materialBatchId", 62).putExtra("projectId", 11)).setup().get();
        // Waits for the detail request to be logged and for OkGo's dispatcher to have no running
        // call, so the reply has been handled before the main looper is drained and the bar's
        // visibility is read.
        BackendRule.await(() -> backend.requests().contains("/getDetailsOfExitBatch")
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.Toexamine_layout).getVisibility());
        detail.findViewById(R.id.txt_turndown).performClick();
        // The same intent builds the form here and is later paired with the form's result when it
        // goes back to the detail.
        Intent asked = shadowOf(detail).getNextStartedActivityForResult().intent;

        Activity form = Robolectric.buildActivity(IssueMaterialsPassActivity.class, asked).setup().get();
        assertNotNull(ListRows.withText(form.getWindow().getDecorView(), "审批驳回"));
        // The first submit goes out with no reason typed.
        form.findViewById(R.id.right_view).performClick();
        // No approval post may be logged yet; the request log is the failure message, so a failure
        // shows what was sent.
        assertTrue(backend.requests(), !backend.requests().contains("/processingApproveExitBatch"));
        ((EditText) form.findViewById(R.id.editSuggest_view)).setText("数量不符");
        form.findViewById(R.id.right_view).performClick();
        // A successful post shows up as the form finishing.
        BackendRule.await(form::isFinishing);
        // The form's result code and intent are delivered to the detail by hand, together with the
        // intent that started the form.
        shadowOf(detail).receiveResult(asked, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());

        // The post carries the stored token, the batch and project ids from the detail's extras,
        // approveResultStatus=2 and the typed reason; the trailing newline makes approveComment
        // the last field.
        assertTrue(backend.requests(), backend.requests().contains("POST /warehouse/11/processingApproveExitBatch token=token-7 "
                + "materialBatchId=62 projectId=11 approveResultStatus=2 approveComment=数量不符\n"));
        assertTrue(detail.isFinishing());
    }
}
