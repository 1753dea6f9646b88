/*
 * Builds the approval list activity against two canned replies, the pending files and the tab
 * counts, and runs one test from loading to tapping a row. It treats the first tab's count as the
 * sign that loading finished. It then checks the list request and rows, clicks the second row, and
 * checks both the started approval screen and the approveId it carries.
 */
package com.valsario.jianyitong.ui.approval.approvalfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.approval.newFileApproval.StayFileApprovalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 31: the approval list (the home grid's 审批管理) loads the files waiting for me with the pending
// counts on its tabs, and a tap on a row opens that approval.
@RunWith(RobolectricTestRunner.class)
public class ApprovalListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheFilesWaitingForMeAndOpensTheTappedOne() throws Exception {
        backend.reply("approve/getApproveList.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageTotal\":1,\"ifLastPage\":true},"
                + "\"data\":[{\"approveId\":11,\"fileName\":\"施工合同.pdf\",\"projectName\":\"城南小学\",\"organizeUserName\":\"李四\"},"
                + "{\"approveId\":12,\"fileName\":\"进度计划.pdf\",\"projectName\":\"城北医院\",\"organizeUserName\":\"王五\"}]}");
        // approveProgressByApproveUserId feeds the first tab count and
        // approveByOrganizeUserIdCount feeds the second, as the checks on tabCount1 and tabCount2
        // show.
        backend.reply("approve/getApproveCountData.json",
                "{\"code\":1,\"data\":{\"approveProgressByApproveUserId\":2,\"approveByOrganizeUserIdCount\":1}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}");

        ApprovalListActivity activity = Robolectric.buildActivity(ApprovalListActivity.class, new Intent()).setup().get();
        TextView pendingCount = activity.findViewById(R.id.tabCount1);
        // The count text arrives asynchronously. Once it reads 2, loading is treated as done and
        // the list is read without another wait.
        BackendRule.await(() -> "2".contentEquals(pendingCount.getText()));

        // The trailing newline fixes the end of the logged request, so any extra parameter after
        // pageIndex=1 would fail the match.
        assertTrue(backend.requests(), backend.requests().contains("POST /approve/getApproveList token=t-1 approveType=1 pageSize=15 pageIndex=1\n"));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tabCount2)).getText().toString());
        ListView waiting = activity.findViewById(R.id.container).findViewById(R.id.listView);
        assertEquals(2, waiting.getAdapter().getCount());
        TextView secondName = waiting.getAdapter().getView(1, null, waiting).findViewById(R.id.txtFileName);
        assertEquals("进度计划.pdf", secondName.getText().toString());

        // Clicking position 1 must carry that row's approveId, 12, into the started intent, not
        // the position itself.
        waiting.performItemClick(waiting.getAdapter().getView(1, null, waiting), 1, waiting.getAdapter().getItemId(1));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(StayFileApprovalActivity.class.getName(), opened.getComponent().getClassName());
        // The fallback is 0, so a missing extra fails the check instead of passing.
        assertEquals(12, opened.getIntExtra("approveId", 0));
    }
}
