/*
 * Starts from project 11's stock-count list, picks a warehouse in the add dialog and follows the
 * new count screen that opens. The warehouse tree reply fills a first 全部 row with the total and
 * then one row per type. Tapping a type must request that type's materials in the picked
 * warehouse.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Job 92: a new stock count: the warehouse picked for it lists its material types under 全部, each with
// its count of materials, and a type asks for its materials to count.
@RunWith(RobolectricTestRunner.class)
public class AddInventoryMaterialsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheMaterialTypesOfTheChosenWarehouse() throws Exception {
        // An empty list still answers the first screen's load, which is awaited before the add
        // button is tapped.
        backend.reply("warehouse/inventory/11/queryWarehouseInventory.json", "{\"code\":1,\"page\":{\"pageTotal\":1,\"ifLastPage\":true},\"warehouseInventoryCustoms\":[]}");
        backend.reply("warehouse/11/selectWarehouseList.json", "{\"code\":1,\"warehouseList\":[{\"warehouseId\":\"41\",\"warehouseName\":\"一号仓库\"}]}");
        backend.reply("warehouse/inventory/11/getWarehouseMaterialTree.json", "{\"code\":1,\"numbers\":5,\"data\":["
                + "{\"materialTypeId\":3,\"materialTypeName\":\"钢材\",\"materialNum\":3,\"children\":[]},"
                + "{\"materialTypeId\":4,\"materialTypeName\":\"水泥\",\"materialNum\":2,\"children\":[]}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        Activity counts = JobRun.start(InventoryMaterialsActivity.class, new Intent().putExtra("projectId", 11L));
        BackendRule.await(() -> backend.requests().contains("/queryWarehouseInventory"));
        JobRun.tap(counts.findViewById(R.id.btn_add));
        // The dialog fills only after the warehouse reply, so its decor view is searched until
        // 一号仓库 appears before the pick is confirmed.
        BackendRule.await(() -> JobRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "一号仓库") != null);
        JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));

        AddInventoryMaterialsActivity count = JobRun.follow(counts);
        RecyclerView types = count.findViewById(R.id.mRecyclerView);
        // The 全部 row shows numbers 5 as its total, and the 水泥 row shows its materialNum 2. Row 0
        // uses tvName while type rows use tvMaterialName. Type rows start at 1, so 钢材 is row 1 and
        // 水泥 is row 2.
        assertEquals("全部（0/5）", JobRun.text(JobRun.row(types, 0), R.id.tvName));
        assertEquals("水泥（0/2）", JobRun.text(JobRun.row(types, 2), R.id.tvMaterialName));
        JobRun.tap(JobRun.row(types, 1));
        BackendRule.await(() -> backend.requests().contains("materialTypeId=3"));
        // warehouseId 41 comes from the warehouse picked in the dialog, and the newline makes
        // materialTypeId=3 the last parameter.
        assertTrue(backend.requests(), backend.requests().contains("warehouseId=41 pageIndex=1 pageSize=20 materialTypeId=3\n"));
    }
}
