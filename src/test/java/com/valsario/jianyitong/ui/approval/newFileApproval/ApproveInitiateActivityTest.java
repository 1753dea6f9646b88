/*
 * Starts the initiate-approval activity with the extras a project file list passes, then follows
 * one submission. The file's description and the sponsor name load first, and the picker returns
 * two approvers. Commit goes through a confirmation dialog before the request is sent and the
 * screen finishes with RESULT_OK.
 */
package com.valsario.jianyitong.ui.approval.newFileApproval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.main.PickedPeople;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Job 29: a project file's 发起审批 opens this screen with the file; the sponsor picks two approvers
// and submits, confirming that no signature or stamp is wanted.
@RunWith(RobolectricTestRunner.class)
public class ApproveInitiateActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void startsTheApprovalOfAFileWithTwoApprovers() throws Exception {
        // The file's introduction comes from project/31/select, keyed by the fileId 31 passed in
        // the intent.
        backend.reply("project/31/select.json", "{\"code\":1,\"errorCode\":\"\",\"introduction\":\"三月份进度计划\",\"picUrls\":[]}");
        backend.reply("approve/initiateApproveByUserId.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}");

        // approveId 0 and isCreateThan30m false travel alongside the file's id, name, path, url
        // and project.
        Intent fromFileList = new Intent().putExtra("fileId", 31).putExtra("fileName", "进度计划.pdf").putExtra("filePath", "/进度")
                .putExtra("url", "http://files/plan.pdf").putExtra("projectId", 301).putExtra("projectName", "城北医院")
                .putExtra("isCreateThan30m", false).putExtra("approveId", 0);
        ApproveInitiateActivity initiate = Robolectric.buildActivity(ApproveInitiateActivity.class, fromFileList).setup().get();
        TextView explain = initiate.findViewById(R.id.fileExplain);
        // The description appears asynchronously, so reading it right after setup would race the
        // load.
        BackendRule.await(() -> "三月份进度计划".contentEquals(explain.getText()));
        assertEquals("张三", ((TextView) initiate.findViewById(R.id.nameText)).getText().toString());

        initiate.findViewById(R.id.approva_user_layout_1).performClick();
        Intent picker = shadowOf(initiate).getNextStartedActivityForResult().intent;
        // The picker receives projectId as a long, 301L, and the fallback of -1 makes a missing
        // extra fail.
        assertEquals(301L, picker.getLongExtra("projectId", -1));
        // Both picked people come back together. Only the first slot's name is checked here, but
        // the request below must list both ids.
        shadowOf(initiate).receiveResult(picker, Activity.RESULT_OK, PickedPeople.result(1003, "赵六", 1004, "钱七"));
        assertEquals("赵六", ((TextView) initiate.findViewById(R.id.txt_approva_user_name_1)).getText().toString());

        initiate.findViewById(R.id.txt_commit).performClick();
        // With neither signature nor stamp ticked, commit first shows a confirmation carrying this
        // warning instead of sending.
        assertEquals("您尚未勾选签字、盖章选项", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtTitle)).getText().toString());
        // Confirming the dialog is what sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        BackendRule.await(initiate::isFinishing);
        // The regex allows any digits for projectFileDate and any surrounding log lines, because
        // (?s) lets the dot match newlines. It fixes the order of every other parameter, with
        // approveUserIds repeated once per approver.
        assertTrue(backend.requests(), backend.requests().matches("(?s).*POST /approve/initiateApproveByUserId token=t-1 refId=31 "
                + "projectFileDate=\\d+ approveComment= ifSignature=false ifStamp=false fileId=31 approveUserIds=1003 approveUserIds=1004\n.*"));
        assertEquals(Activity.RESULT_OK, shadowOf(initiate).getResultCode());
    }
}
