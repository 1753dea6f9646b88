/*
 * Takes the administrator from the approval summary through the waiting list to one file's detail,
 * and rejects the file. Each screen is built from the intent the one before started. The summary
 * must show three kinds with their counts, and the list must request the first page of kind 1 and
 * show two rows. The detail must refuse a rejection without a reason by toast, then send one
 * carrying the reason, the file's update time and id from the replies, and finish with RESULT_OK.
 * A second test opens a detail whose project reply has no introduction and awaits the file info
 * block turning GONE.
 */
package com.valsario.jianyitong.ui.approval;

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
import com.valsario.jianyitong.ui.approval.minewaitapprovalactivity.MineWaitApprovalActivity;
import com.valsario.jianyitong.ui.approval.minewaitapprovalactivity.MineWaitApprovalDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Job 32: the administrator's approval summary counts the approvals by kind; 等待我的审批 lists them,
// and in a file's detail the administrator rejects it, first without a reason (refused), then with one.
@RunWith(RobolectricTestRunner.class)
public class MineApprovalTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void rejectsAWaitingFileFromTheSummaryWithAReason() throws Exception {
        // Three counts. The row at position 2 must show 5, the value of
        // approveDownByApproveUserId.
        backend.reply("approve/getApproveCountData.json", "{\"code\":1,\"errorCode\":\"\",\"data\":"
                + "{\"approveProgressByApproveUserId\":2,\"approveByOrganizeUserIdCount\":1,\"approveDownByApproveUserId\":5}}");
        // Two waiting approvals. The test opens the second one, id 12.
        backend.reply("approve/getApproveList.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageTotal\":1,\"ifLastPage\":true},\"data\":["
                + "{\"approveId\":11,\"projectName\":\"城南小学\",\"organizeUserName\":\"李四\",\"approveStatus\":1},"
                + "{\"approveId\":12,\"projectName\":\"城北医院\",\"organizeUserName\":\"王五\",\"approveStatus\":1}]}");
        // lastUpdateTime and refId from this reply come back in the processing request as
        // fileUpdateDate and fileId.
        backend.reply("approve/queryApproveByUserId.json", "{\"code\":1,\"errorCode\":\"\",\"data\":{\"approve\":{\"approveId\":12,"
                + "\"approveStatus\":1,\"fileName\":\"进度计划.pdf\",\"fileUrl\":\"x/plan.pdf\",\"displayUrl\":\"x/plan.pdf\",\"lastUpdateTime\":1700100000000,"
                + "\"organizeUserId\":1002,\"organizeUserName\":\"王五\",\"projectId\":301,\"projectName\":\"城北医院\",\"refId\":31,\"refType\":1,"
                + "\"userApproveStatus\":1},\"approveProcessUserIds\":[]}}");
        backend.reply("project/31/select.json", "{\"code\":1,\"errorCode\":\"\",\"introduction\":\"三月份进度计划\",\"picUrls\":[]}");
        backend.reply("approve/processing.json", "{\"code\":1,\"errorCode\":\"\"}");
        // The stored token t-1 is the first field of every request checked below.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\","
                + "\"token\":\"t-1\",\"ifAdministrationOfLSZ\":true}}");

        MineApproval summary = Robolectric.buildActivity(MineApproval.class).setup().get();
        RecyclerView kinds = summary.findViewById(R.id.rv_data_list);
        // Waits for the three kinds before reading their rows through the view holders.
        BackendRule.await(() -> kinds.getAdapter().getItemCount() == 3);
        assertEquals("5", ((TextView) kinds.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.nummber)).getText().toString());
        // The first kind opens the waiting list.
        kinds.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent listIntent = shadowOf(summary).getNextStartedActivity();
        assertEquals(MineWaitApprovalActivity.class.getName(), listIntent.getComponent().getClassName());

        MineWaitApprovalActivity list = Robolectric.buildActivity(MineWaitApprovalActivity.class, listIntent).setup().get();
        RecyclerView waiting = list.findViewById(R.id.rv_data_list);
        BackendRule.await(() -> waiting.getAdapter() != null && waiting.getAdapter().getItemCount() == 2);
        // The list request asks for approveType=1, page 1, ten rows per page.
        assertTrue(backend.requests(), backend.requests().contains("POST /approve/getApproveList token=t-1 approveType=1 pageSize=10 pageIndex=1\n"));
        waiting.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The detail is started for a result, whose code is checked at the end.
        Intent detailIntent = shadowOf(list).getNextStartedActivityForResult().intent;

        MineWaitApprovalDetailActivity detail = Robolectric.buildActivity(MineWaitApprovalDetailActivity.class, detailIntent).setup().get();
        TextView project = detail.findViewById(R.id.titleTv);
        // The title is awaited so the detail reply has loaded before any buttons are used.
        BackendRule.await(() -> "项目名称：城北医院".contentEquals(project.getText()));
        detail.findViewById(R.id.rejectRadiobutton).performClick();
        detail.findViewById(R.id.rightBtn).performClick();
        // With the reason field empty, confirm shows this toast instead of going on.
        assertEquals("请填写驳回原因", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.reasonEt)).setText("附件不全");
        detail.findViewById(R.id.rightBtn).performClick();
        // With a reason filled in, confirm opens a dialog, and the request is sent from its main
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        BackendRule.await(detail::isFinishing);
        // Fields are logged in the order sent. The rejection goes out as approveStatus=3 with the
        // typed reason, and ifSignature and ifStamp are false.
        assertTrue(backend.requests(), backend.requests().contains("POST /approve/processing token=t-1 approveId=12 approveStatus=3 "
                + "fileUpdateDate=1700100000000 approveReason=附件不全 ifSignature=false ifStamp=false fileId=31\n"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void showsAFileWithoutADescription() throws Exception {
        // No update time, organizer or project id, just enough for the detail to show its title.
        backend.reply("approve/queryApproveByUserId.json", "{\"code\":1,\"errorCode\":\"\",\"data\":{\"approve\":{\"approveId\":12,"
                + "\"approveStatus\":1,\"fileName\":\"进度计划.pdf\",\"fileUrl\":\"x/plan.pdf\",\"displayUrl\":\"x/plan.pdf\",\"projectName\":\"城北医院\","
                + "\"refId\":31,\"refType\":1,\"userApproveStatus\":1},\"approveProcessUserIds\":[]}}");
        // The project reply has no introduction field.
        backend.reply("project/31/select.json", "{\"code\":1,\"errorCode\":\"\",\"picUrls\":[]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"token\":\"t-1\",\"ifAdministrationOfLSZ\":true}}");

        // Opened directly with approveId and approveType as extras, without going through the
        // list.
        MineWaitApprovalDetailActivity detail = Robolectric.buildActivity(MineWaitApprovalDetailActivity.class,
                new Intent().putExtra("approveId", 12).putExtra("approveType", 1)).setup().get();
        // GONE is awaited rather than asserted, since it is set only after the replies have been
        // handled.
        BackendRule.await(() -> detail.findViewById(R.id.fileInfoRel).getVisibility() == View.GONE);
        assertEquals("项目名称：城北医院", ((TextView) detail.findViewById(R.id.titleTv)).getText().toString());
    }
}
