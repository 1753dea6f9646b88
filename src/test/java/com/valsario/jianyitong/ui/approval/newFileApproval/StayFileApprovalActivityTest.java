/*
 * Opens the pending-approval detail for approveId 12 and waits for the detail and the file
 * description to load. It then follows 同意 into the pass screen, building that screen from the
 * captured intent. There the opinion is typed and two next approvers come back from the person
 * picker. Submit with confirmation sends the processing request, and the test ends when the screen
 * finishes with RESULT_OK. The replies cover the detail with its two flow nodes, the file
 * description and the processing call.
 */
package com.valsario.jianyitong.ui.approval.newFileApproval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.main.PickedPeople;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Job 30: an approval opened from the to-do list shows the file and its flow; 同意 opens the approve
// screen, where the approver writes an opinion, picks two next approvers and submits.
@RunWith(RobolectricTestRunner.class)
public class StayFileApprovalActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void approvesWithAnOpinionAndTwoNextApprovers() throws Exception {
        // From this reply, lastUpdateTime and refId reappear in the processing request as
        // fileUpdateDate and fileId, and projectId 301 is handed on to the picker.
        backend.reply("approve/queryApproveByUserId.json", "{\"code\":1,\"errorCode\":\"\",\"data\":{\"approve\":{\"approveId\":12,"
                + "\"approveComment\":\"请审核进度计划\",\"approveStatus\":1,\"fileName\":\"进度计划.pdf\",\"fileUrl\":\"x/plan.pdf\",\"displayUrl\":\"x/plan.pdf\","
                + "\"lastUpdateTime\":1700100000000,\"organizeUserId\":1002,\"organizeUserName\":\"王五\",\"projectId\":301,\"projectName\":\"城北医院\","
                + "\"refId\":31,\"refType\":1,\"userApproveStatus\":1},\"approveProcessUserIds\":[{\"nodeId\":1,\"approveUsers\":"
                + "[{\"approveUserName\":\"王五\",\"approveUserId\":1002,\"approveStatus\":-1}]},{\"nodeId\":2,\"approveUsers\":"
                + "[{\"approveUserName\":\"张三\",\"approveUserId\":1001,\"approveStatus\":1}]}]}}");
        backend.reply("project/31/select.json", "{\"code\":1,\"errorCode\":\"\",\"introduction\":\"三月份进度计划\",\"picUrls\":[]}");
        backend.reply("approve/processing.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}");

        StayFileApprovalActivity detail = Robolectric.buildActivity(StayFileApprovalActivity.class,
                new Intent().putExtra("approveId", 12)).setup().get();
        TextView status = detail.findViewById(R.id.txt_status);
        // The status text is set only once the detail reply is applied, so it serves as the loaded
        // signal.
        BackendRule.await(() -> "待审批".contentEquals(status.getText()));
        assertEquals("进度计划.pdf", ((TextView) detail.findViewById(R.id.fileName)).getText().toString());
        // The description comes from a separate call, project/31/select, keyed by refId 31, and is
        // read right after the status wait.
        assertEquals("三月份进度计划", ((TextView) detail.findViewById(R.id.fileExplain)).getText().toString());

        detail.findViewById(R.id.initiate).performClick();
        // The pass screen is started for a result, and its intent carries what the detail hands
        // on.
        Intent approveIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        ApprovePassActivity approve = Robolectric.buildActivity(ApprovePassActivity.class, approveIntent).setup().get();
        ((EditText) approve.findViewById(R.id.editSuggest)).setText("同意，按计划执行");
        approve.findViewById(R.id.approva_user_layout_1).performClick();
        Intent picker = shadowOf(approve).getNextStartedActivityForResult().intent;
        assertEquals(CustomSeclectPersonActivity.class.getName(), picker.getComponent().getClassName());
        // projectId reaches the picker as a long, and -1 flags a missing extra.
        assertEquals(301L, picker.getLongExtra("projectId", -1));
        shadowOf(approve).receiveResult(picker, Activity.RESULT_OK, PickedPeople.result(1003, "赵六", 1004, "钱七"));
        // The second picked person fills the second slot.
        assertEquals("钱七", ((TextView) approve.findViewById(R.id.txt_approva_user_name_2)).getText().toString());

        approve.findViewById(R.id.submit).performClick();
        // Submit asks for confirmation, and the request is sent only after the main button is
        // pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        BackendRule.await(approve::isFinishing);
        // The request sends approveStatus 2 with no signature or stamp and the file's
        // lastUpdateTime as fileUpdateDate. approverIdList is repeated for each picked approver,
        // in pick order.
        assertTrue(backend.requests(), backend.requests().contains("POST /approve/processing token=t-1 approveId=12 approveStatus=2 "
                + "fileUpdateDate=1700100000000 approveReason=同意，按计划执行 ifSignature=false ifStamp=false fileId=31 approverIdList=1003 approverIdList=1004\n"));
        assertEquals(Activity.RESULT_OK, shadowOf(approve).getResultCode());
    }
}
