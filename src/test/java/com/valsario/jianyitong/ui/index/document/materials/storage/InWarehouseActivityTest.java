/*
 * Covers two stock-in screens under Robolectric, each with stubbed replies and a stored login. The
 * first test opens the waiting list for project 11. It checks the exact list request, the state
 * label and creation date drawn in the rows, and that tapping a row starts WarehouseWaitActivity
 * with that batch's id. The second test opens a batch's detail and makes one load-more fail. It
 * then checks that the next pull asks for page 2 again and never for page 3.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.log.ListRows;
import com.valsario.jianyitong.util.PermissionManager;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 89: the project's stock-in tile opens the waiting list; each batch shows its state, and a batch
// waiting for stock-in opens its record.
@RunWith(RobolectricTestRunner.class)
public class InWarehouseActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheBatchesWaitingForStockInAndOpensOne() throws Exception {
        // Two batches are stubbed, with status "1" and "0" and different dates, so both rows must
        // appear.
        backend.reply("warehouse/11/queryWaitingEnterWarehouse.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageTotal\":1,\"ifLastPage\":true},"
                + "\"waitingEnterWarehouseVOList\":[{\"materialBatchId\":51,\"createTime\":\"2026-12-01\",\"status\":\"1\"},{\"materialBatchId\":52,\"createTime\":\"2026-12-02\",\"status\":\"0\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        Activity screen = Robolectric.buildActivity(InWarehouseActivity.class, new Intent().putExtra("projectId", 11)).setup().get();
        RecyclerView list = screen.findViewById(R.id.warehouse_recyclerView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // The expected list request: page 1 of 15 rows, project 11 from the extra,
        // isRelatedToMe=1, and the token from the stored login, with the trailing newline fixing
        // the field order's end.
        assertTrue(backend.requests(), backend.requests().contains("POST /warehouse/11/queryWaitingEnterWarehouse token=token-7 pageIndex=1 pageSize=15 projectId=11 isRelatedToMe=1\n"));
        // Row 0 is batch 51 with status "1", whose label is expected to read 待签字.
        assertEquals("待签字", ((TextView) ListRows.row(list, 0).findViewById(R.id.type_btn)).getText().toString());
        // Row 1 is batch 52; its date follows the label and three spaces.
        assertEquals("创建日期   2026-12-02", ((TextView) ListRows.row(list, 1).findViewById(R.id.create_time)).getText().toString());
        ListRows.row(list, 1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(WarehouseWaitActivity.class.getName(), detail.getComponent().getClassName());
        // The started intent must carry 52, the id of the tapped row, not of the first one.
        assertEquals(52, detail.getIntExtra("materialBatchId", 0));
    }

    // A batch's page that fails to load more ends the pull and is asked for again on the next one.
    @Test
    public void batchAsksAgainForAPageThatFailedToLoad() throws Exception {
        String path = "warehouse/11/getStorageDetails.json";
        // A format template in which the first %s sets ifLastPage and the second sets the single
        // material name, so each reply adds one row.
        String page = "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageTotal\":2,\"ifLastPage\":%s},"
                + "\"detailsMaterialsEnterVOList\":[{\"materialName\":\"%s\",\"createTime\":\"2026-12-02\"}]}";
        backend.reply(path, String.format(page, "false", "螺纹钢"));
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        // The wildcard company permission is set before the detail screen is built.
        PermissionManager.setCompanyPermissions(Collections.singletonList("company.*"));
        Activity screen = Robolectric.buildActivity(WarehouseWaitActivity.class, new Intent().putExtra("materialBatchId", 52).putExtra("projectId", 11)).setup().get();
        RecyclerView list = screen.findViewById(R.id.content_list);
        SmartRefreshLayout layout = screen.findViewById(R.id.smart_refrshlayout);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);

        // A code 0 reply with an error code makes the second page fail.
        backend.reply(path, "{\"code\":0,\"errorCode\":\"MAT001\",\"errorMessage\":\"系统繁忙\"}");
        layout.autoLoadMore();
        // Only the request is awaited, because a failed page adds no row to count.
        BackendRule.await(() -> backend.requests().contains("pageIndex=2"));
        JobRun.settle(layout);
        backend.reply(path, String.format(page, "true", "水泥"));
        layout.autoLoadMore();
        // The retry's reply is the last page and brings the list to two rows.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);

        // pageIndex=2 must appear in exactly two requests, the failed one and the retry. The
        // trailing space in the marker keeps it from matching a longer index such as 20.
        assertEquals(backend.requests(), 2, backend.requests().split("pageIndex=2 ", -1).length - 1);
        assertFalse(backend.requests(), backend.requests().contains("pageIndex=3"));
    }
}
