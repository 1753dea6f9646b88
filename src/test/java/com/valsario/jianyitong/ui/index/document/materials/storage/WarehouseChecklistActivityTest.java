/*
 * Opens the stock-in checklist for batch "51" of project 11 with a stubbed paged reply and checks
 * both pull gestures. A pull-down after the first page must request again without pageIndex=2 and
 * leave a single row showing the new reply's material. A pull-up with a last-page reply must
 * append a second row.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.log.ListRows;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A stock-in batch's material list, opened from the batch's detail.
@RunWith(RobolectricTestRunner.class)
public class WarehouseChecklistActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    // Pulling down reloads the first page in place of the rows shown; pulling up adds the next page.
    @Test
    public void pullDownReloadsAndPullUpLoadsTheNextPage() throws Exception {
        String path = "warehouse/11/getDetailsOfTheBatchToBeSigned.json";
        // Template: the first %s sets ifLastPage and the second sets the one material name;
        // pageTotal and recordTotal stay 2.
        String page = "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageTotal\":2,\"ifLastPage\":%s,\"recordTotal\":2},"
                + "\"batchDetailsToBeSignedVO\":{\"detailsMaterialsEnterVOList\":[{\"materialName\":\"%s\",\"unitName\":\"吨\",\"exitEntryNumber\":3}]}}";
        backend.reply(path, String.format(page, "false", "螺纹钢"));
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        // The batch id goes in as a string under the activity's own extra keys, and TYPE_WAREHOUSE
        // picks the stock-in form of the list.
        Activity screen = Robolectric.buildActivity(WarehouseChecklistActivity.class, new Intent()
                .putExtra(WarehouseChecklistActivity.EXTRA_CHECKLIST_TYPE_KEY, WarehouseChecklistActivity.TYPE_WAREHOUSE)
                .putExtra(WarehouseChecklistActivity.EXTRA_TITLE_NAME, "入库材料清单")
                .putExtra(WarehouseChecklistActivity.EXTRA_MATERIAL_BATCH_ID, "51").putExtra("projectId", 11)).setup().get();
        RecyclerView list = screen.findViewById(R.id.warehouse_list);
        SmartRefreshLayout layout = screen.findViewById(R.id.refreshlayout_view);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        backend.reply(path, String.format(page, "false", "水泥"));
        layout.autoRefresh();
        // Splitting on the endpoint name gives three pieces once two requests are logged: the
        // first load and the refresh.
        BackendRule.await(() -> backend.requests().split("getDetailsOfTheBatchToBeSigned", -1).length == 3);
        assertFalse(backend.requests(), backend.requests().contains("pageIndex=2"));
        JobRun.settle(layout);
        // The refreshed page replaces the shown row instead of being appended, so the count stays
        // at one.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("水泥", ((TextView) ListRows.row(list, 0).findViewById(R.id.MaterialName_tv)).getText().toString());

        backend.reply(path, String.format(page, "true", "碎石"));
        layout.autoLoadMore();
        // The pull-up's row goes after the refreshed one, at position 1.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("碎石", ((TextView) ListRows.row(list, 1).findViewById(R.id.MaterialName_tv)).getText().toString());
    }
}
