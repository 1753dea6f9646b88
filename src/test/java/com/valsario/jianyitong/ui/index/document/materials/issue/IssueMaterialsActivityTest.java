/*
 * Checks project 11's issue request list, the list's retry of a failed page, and the issue dialog
 * opened from the add-record screen in issue mode. The list screen receives projectId as an int
 * and asks for pages of 15. The dialog tests build the add-record screen with a material list that
 * Gson parses and the intent carries, then tap a row to open the dialog.
 */
package com.valsario.jianyitong.ui.index.document.materials.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.WarehouseAllListBean;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.index.document.materials.storage.AddWarehouseRecordActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.dialog.IssueMaterialsDialog;
import com.valsario.jianyitong.ui.log.ListRows;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 90: the project's issue tile lists the material requests with their applicants, and a request
// opens its batch detail.
@RunWith(RobolectricTestRunner.class)
public class IssueMaterialsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheIssueRequestsAndOpensOne() throws Exception {
        // The two requests, with statuses 1 and 2, come on a single last page.
        backend.reply("warehouse/11/getTheIssueList.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageTotal\":1,\"ifLastPage\":true},"
                + "\"waitingExitWarehouseVOList\":[{\"materialBatchId\":61,\"applicantUserName\":\"王工\",\"createTime\":\"2026-12-01\",\"status\":1,\"signatoryVOList\":[]},{\"materialBatchId\":62,\"applicantUserName\":\"李工\",\"createTime\":\"2026-12-03\",\"status\":2,\"signatoryVOList\":[]}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        // projectId goes in as an int extra here, while the other material screens get a long.
        Activity screen = Robolectric.buildActivity(IssueMaterialsActivity.class, new Intent().putExtra("projectId", 11)).setup().get();
        RecyclerView list = screen.findViewById(R.id.warehouse_recyclerView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // pageSize is 15 for this list, and the newline makes isRelatedToMe=1 the last parameter.
        assertTrue(backend.requests(), backend.requests().contains("POST /warehouse/11/getTheIssueList token=token-7 pageIndex=1 pageSize=15 projectId=11 isRelatedToMe=1\n"));
        assertEquals("王工", ((TextView) ListRows.row(list, 0).findViewById(R.id.materialman_tv)).getText().toString());
        // The label and createTime are joined by three spaces.
        assertEquals("申请日期   2026-12-03", ((TextView) ListRows.row(list, 1).findViewById(R.id.create_time)).getText().toString());
        ListRows.row(list, 1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(IssueMaterialsDetialActivity.class.getName(), detail.getComponent().getClassName());
        // materialBatchId 62 of the tapped second row must arrive as an int extra.
        assertEquals(62, detail.getIntExtra("materialBatchId", 0));
    }

    // A page that fails to load more ends the pull and is asked for again on the next one.
    @Test
    public void asksAgainForAPageThatFailedToLoad() throws Exception {
        String path = "warehouse/11/getTheIssueList.json";
        // %s fills ifLastPage and %d fills the batch id.
        String page = "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageTotal\":2,\"ifLastPage\":%s},"
                + "\"waitingExitWarehouseVOList\":[{\"materialBatchId\":%d,\"applicantUserName\":\"王工\",\"createTime\":\"2026-12-01\",\"status\":1,\"signatoryVOList\":[]}]}";
        backend.reply(path, String.format(page, "false", 61));
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        Activity screen = Robolectric.buildActivity(IssueMaterialsActivity.class, new Intent().putExtra("projectId", 11)).setup().get();
        RecyclerView list = screen.findViewById(R.id.warehouse_recyclerView);
        SmartRefreshLayout layout = screen.findViewById(R.id.warehouse_pullToRefresh);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // The error reply answers the first page 2 request, so that pull must end with no new row.
        backend.reply(path, "{\"code\":0,\"errorCode\":\"MAT001\",\"errorMessage\":\"系统繁忙\"}");
        layout.autoLoadMore();
        BackendRule.await(() -> backend.requests().contains("pageIndex=2"));
        JobRun.settle(layout);
        backend.reply(path, String.format(page, "true", 62));
        // The retry must ask for page 2 again and append batch 62.
        layout.autoLoadMore();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);
        JobRun.settle(layout);

        // split with limit -1 yields n + 1 pieces for n matches, so two page 2 requests give 3
        // pieces and 3 - 1 = 2. The space after the 2 keeps pageIndex=20 out of the count.
        assertEquals(backend.requests(), 2, backend.requests().split("pageIndex=2 ", -1).length - 1);
        // The second page 2 reply is the last page, so no page 3 request may follow.
        assertFalse(backend.requests(), backend.requests().contains("pageIndex=3"));
    }

    // The issue dialog of a material shows that material's number.
    @Test
    public void showsTheNumberOfAMaterialToIssue() throws Exception {
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        // The TypeToken subclass keeps the list's element type available to Gson at runtime.
        ArrayList<WarehouseAllListBean.Warehousinglist> materials = new Gson().fromJson("[{\"materialName\":\"螺纹钢\",\"materialNumber\":\"12\"},{\"materialName\":\"水泥\",\"materialNumber\":\"30\"}]",
                new TypeToken<ArrayList<WarehouseAllListBean.Warehousinglist>>() { }.getType());
        // The page type ISSUE_MATERIALS_ACTIVITY puts the screen in issue mode, and the parsed
        // list supplies its rows.
        Activity screen = Robolectric.buildActivity(AddWarehouseRecordActivity.class, new Intent().putExtra("projectId", 11L)
                .putExtra(AddWarehouseRecordActivity.PAGE_TYPE_KEY, AddWarehouseRecordActivity.ISSUE_MATERIALS_ACTIVITY)
                .putExtra(AddWarehouseRecordActivity.WAREHOUSE_LIST_KEY, materials)).setup().get();
        // Row 1 is 水泥, so the dialog must show its materialNumber 30 and not row 0's 12.
        JobRun.tap(ListRows.row(screen.findViewById(R.id.addwarehouserecord_list), 1));
        IssueMaterialsDialog issue = (IssueMaterialsDialog) JobRun.showing(IssueMaterialsDialog.class);
        assertEquals("30", ((TextView) issue.findViewById(R.id.unit_number)).getText().toString());
    }

    // A quantity typed in the issue dialog and left with back is not kept for the material.
    @Test
    public void leavingTheIssueDialogKeepsNoTypedQuantity() throws Exception {
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        ArrayList<WarehouseAllListBean.Warehousinglist> materials = new Gson().fromJson("[{\"materialName\":\"螺纹钢\",\"materialNumber\":\"12\"}]",
                new TypeToken<ArrayList<WarehouseAllListBean.Warehousinglist>>() { }.getType());
        Activity screen = Robolectric.buildActivity(AddWarehouseRecordActivity.class, new Intent().putExtra("projectId", 11L)
                .putExtra(AddWarehouseRecordActivity.PAGE_TYPE_KEY, AddWarehouseRecordActivity.ISSUE_MATERIALS_ACTIVITY)
                .putExtra(AddWarehouseRecordActivity.WAREHOUSE_LIST_KEY, materials)).setup().get();
        JobRun.tap(ListRows.row(screen.findViewById(R.id.addwarehouserecord_list), 0));
        IssueMaterialsDialog issue = (IssueMaterialsDialog) JobRun.showing(IssueMaterialsDialog.class);
        ((TextView) issue.findViewById(R.id.quantityIssued_tv)).setText("5");
        issue.onBackPressed();
        // Reopening the same row must give a dialog whose quantity field is empty.
        JobRun.tap(ListRows.row(screen.findViewById(R.id.addwarehouserecord_list), 0));
        IssueMaterialsDialog again = (IssueMaterialsDialog) JobRun.showing(IssueMaterialsDialog.class);
        assertEquals("", ((TextView) again.findViewById(R.id.quantityIssued_tv)).getText().toString());
    }
}
