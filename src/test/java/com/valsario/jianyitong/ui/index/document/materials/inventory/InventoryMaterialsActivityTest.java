package com.valsario.jianyitong.ui.index.document.materials.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

// Job 92: the project's stock-count tile lists the counts with their warehouse and signing state, and
// a count opens its detail, where the user signs as the second of its three signers.
@RunWith(RobolectricTestRunner.class)
public class InventoryMaterialsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheStockCountsAndSignsOne() throws Exception {
        backend.reply("warehouse/inventory/11/queryWarehouseInventory.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageTotal\":1,\"ifLastPage\":true},"
                + "\"warehouseInventoryCustoms\":[{\"warehouseInventoryId\":81,\"warehouseName\":\"一号仓库\",\"inventoryStatus\":1,\"createTime\":\"2026-12-01\",\"materialPosition\":{\"userName\":\"王工\"},\"constructionPosition\":{},\"reviewPosition\":{}},{\"warehouseInventoryId\":82,\"warehouseName\":\"二号仓库\",\"inventoryStatus\":2,\"createTime\":\"2026-12-05\",\"materialPosition\":{},\"constructionPosition\":{},\"reviewPosition\":{}}]}");
        backend.reply("warehouse/inventory/11/queryWarehouseInventoryAtt.json", "{\"code\":1,\"sign\":[{\"positionType\":1,\"userName\":\"张工\","
                + "\"resultId\":31,\"approveStatus\":2},{\"positionType\":8,\"userName\":\"王工\",\"resultId\":32,\"approveStatus\":1},"
                + "{\"positionType\":5,\"userName\":\"李工\",\"resultId\":33,\"approveStatus\":1}]}");
        backend.reply("warehouse/inventory/11/userSign.json", "{\"code\":1}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"userName\":\"王工\",\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        PermissionManager.setCompanyPermissions(Collections.singletonList("company.*"));
        Activity screen = Robolectric.buildActivity(InventoryMaterialsActivity.class, new Intent().putExtra("projectId", 11L)).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        assertTrue(backend.requests(), backend.requests().contains("POST /warehouse/inventory/11/queryWarehouseInventory token=token-7 projectId=11 pageIndex=1 pageSize=20 isRelatedToMe=1\n"));
        assertEquals("待签字", ((TextView) ListRows.row(list, 0).findViewById(R.id.tv_signature_status)).getText().toString());
        assertEquals("已签字", ((TextView) ListRows.row(list, 1).findViewById(R.id.tv_signature_status)).getText().toString());
        assertEquals("二号仓库", ((TextView) ListRows.row(list, 1).findViewById(R.id.tv_warehouse_name)).getText().toString());
        ListRows.row(list, 1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(InventoryMaterialsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(82, detail.getIntExtra("warehouseInventoryId", 0));

        Activity count = JobRun.start(InventoryMaterialsDetailsActivity.class, detail);
        BackendRule.await(() -> JobRun.withText(count.findViewById(R.id.titleView), "签字") != null);
        JobRun.tap(JobRun.withText(count.findViewById(R.id.titleView), "签字"));
        BackendRule.await(() -> backend.requests().contains("POST /warehouse/inventory/11/userSign token=token-7 projectId=11 resultId=32\n"));
    }
}
