/*
 * Covers three screens of project 11's stock counts. The list shows each count's warehouse and a
 * signing label, opens a count's detail by warehouseInventoryId, and the detail sends a sign
 * request for one signer entry. A count's material list opens a type, then that type's records,
 * then one record's details, each with one tap. The last test checks that a new intent reloads the
 * list from page 1 after two pages were loaded.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.android.controller.ActivityController;

// Job 92: the project's stock-count tile lists the counts with their warehouse and signing state, and
// a count opens its detail, where the user signs as the second of its three signers.
@RunWith(RobolectricTestRunner.class)
public class InventoryMaterialsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheStockCountsAndSignsOne() throws Exception {
        // inventoryStatus 1 and 2 are the cases that must read 待签字 and 已签字 below. The position
        // objects may be empty.
        backend.reply("warehouse/inventory/11/queryWarehouseInventory.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageTotal\":1,\"ifLastPage\":true},"
                + "\"warehouseInventoryCustoms\":[{\"warehouseInventoryId\":81,\"warehouseName\":\"一号仓库\",\"inventoryStatus\":1,\"createTime\":\"2026-12-01\",\"materialPosition\":{\"userName\":\"王工\"},\"constructionPosition\":{},\"reviewPosition\":{}},{\"warehouseInventoryId\":82,\"warehouseName\":\"二号仓库\",\"inventoryStatus\":2,\"createTime\":\"2026-12-05\",\"materialPosition\":{},\"constructionPosition\":{},\"reviewPosition\":{}}]}");
        // The three signer entries carry resultIds 31, 32 and 33. Only the second, 王工, has the
        // login's userName, and its resultId 32 is the one the sign request must carry.
        backend.reply("warehouse/inventory/11/queryWarehouseInventoryAtt.json", "{\"code\":1,\"sign\":[{\"positionType\":1,\"userName\":\"张工\","
                + "\"resultId\":31,\"approveStatus\":2},{\"positionType\":8,\"userName\":\"王工\",\"resultId\":32,\"approveStatus\":1},"
                + "{\"positionType\":5,\"userName\":\"李工\",\"resultId\":33,\"approveStatus\":1}]}");
        backend.reply("warehouse/inventory/11/userSign.json", "{\"code\":1}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"userName\":\"王工\",\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        PermissionManager.setCompanyPermissions(Collections.singletonList("company.*"));
        Activity screen = Robolectric.buildActivity(InventoryMaterialsActivity.class, new Intent().putExtra("projectId", 11L)).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // isRelatedToMe=1 must be the last of the first request's parameters.
        assertTrue(backend.requests(), backend.requests().contains("POST /warehouse/inventory/11/queryWarehouseInventory token=token-7 projectId=11 pageIndex=1 pageSize=20 isRelatedToMe=1\n"));
        assertEquals("待签字", ((TextView) ListRows.row(list, 0).findViewById(R.id.tv_signature_status)).getText().toString());
        assertEquals("已签字", ((TextView) ListRows.row(list, 1).findViewById(R.id.tv_signature_status)).getText().toString());
        assertEquals("二号仓库", ((TextView) ListRows.row(list, 1).findViewById(R.id.tv_warehouse_name)).getText().toString());
        ListRows.row(list, 1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(InventoryMaterialsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // warehouseInventoryId 82 of the tapped second row must come through as an int extra.
        assertEquals(82, detail.getIntExtra("warehouseInventoryId", 0));

        // The detail is built from the intent the list started.
        Activity count = JobRun.start(InventoryMaterialsDetailsActivity.class, detail);
        // The 签字 control is found by its text in the title bar and is awaited, because it is
        // present only after the signer reply.
        BackendRule.await(() -> JobRun.withText(count.findViewById(R.id.titleView), "签字") != null);
        JobRun.tap(JobRun.withText(count.findViewById(R.id.titleView), "签字"));
        // The test ends once the sign request for project 11 with resultId 32 is logged.
        BackendRule.await(() -> backend.requests().contains("POST /warehouse/inventory/11/userSign token=token-7 projectId=11 resultId=32\n"));
    }

    // The count's material list opens a type, its records and a record's details each on the first tap.
    @Test
    public void opensTheCountedMaterialsOnTheFirstTap() throws Exception {
        // The tree has one type, 钢材, with one child, 螺纹钢, whose materialNum is 3. The child's id 6
        // is the id the record request must carry.
        backend.reply("warehouse/inventory/11/getMaterialTree.json", "{\"code\":1,\"numbers\":3,\"data\":[{\"materialTypeId\":5,\"materialTypeName\":\"钢材\",\"materialNum\":3,"
                + "\"children\":[{\"materialTypeId\":6,\"parentMaterialTypeId\":5,\"materialTypeName\":\"螺纹钢\",\"materialNum\":3}]}]}");
        backend.reply("warehouse/inventory/11/queryWarehouseInventoryDetail.json", "{\"code\":1,\"page\":{\"pageTotal\":1,\"ifLastPage\":true},"
                + "\"warehouseInventoryDetail\":[{\"materialName\":\"螺纹钢20\",\"materialModel\":\"HRB400\",\"entryTime\":\"2026-12-01 10:00:00\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        // projectId is a String here, and warehouseInventoryId is the int 81.
        Activity screen = Robolectric.buildActivity(MaterialListActivity.class, new Intent().putExtra("projectId", "11").putExtra("warehouseInventoryId", 81)).setup().get();
        RecyclerView types = screen.findViewById(R.id.mRecyclerView);
        BackendRule.await(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, types.getVisibility());

        // One tap on row 1 must already put the child in that row, shown as name and count,
        // 螺纹钢(3).
        JobRun.tap(ListRows.row(types, 1));
        assertEquals("螺纹钢(3)", ((TextView) ListRows.row(types, 1).findViewById(R.id.tv_titlr_name)).getText().toString());
        // The second tap on the same row opens the child's records, and materialTypeId=6 must end
        // that request after warehouseInventoryId=81 pageSize=20 pageIndex=1.
        JobRun.tap(ListRows.row(types, 1));
        RecyclerView records = screen.findViewById(R.id.rv_material_list);
        BackendRule.await(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        assertTrue(backend.requests(), backend.requests().contains("warehouseInventoryId=81 pageSize=20 pageIndex=1 materialTypeId=6\n"));
        // A single tap on the record must show its details panel with materialModel HRB400.
        JobRun.tap(ListRows.row(records, 0));
        assertEquals(View.VISIBLE, ListRows.row(records, 0).findViewById(R.id.layout_look_details).getVisibility());
        assertEquals("HRB400", ((TextView) ListRows.row(records, 0).findViewById(R.id.tv_xinghao)).getText().toString());
    }

    // Coming back after a count is added lists the counts from the first page again.
    @Test
    public void listsFromTheFirstPageAfterACountIsAdded() throws Exception {
        String path = "warehouse/inventory/11/queryWarehouseInventory.json";
        // %s fills ifLastPage and %d fills the count id, and pageTotal is 2 in every reply.
        String page = "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageTotal\":2,\"ifLastPage\":%s},\"warehouseInventoryCustoms\":[{\"warehouseInventoryId\":%d,"
                + "\"warehouseName\":\"一号仓库\",\"inventoryStatus\":1,\"createTime\":\"2026-12-01\",\"materialPosition\":{},\"constructionPosition\":{},\"reviewPosition\":{}}]}";
        backend.reply(path, String.format(page, "false", 81));
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"userName\":\"王工\",\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        PermissionManager.setCompanyPermissions(Collections.singletonList("company.*"));
        ActivityController<InventoryMaterialsActivity> controller = Robolectric.buildActivity(InventoryMaterialsActivity.class, new Intent().putExtra("projectId", 11L)).setup();
        RecyclerView list = controller.get().findViewById(R.id.mRecyclerView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Page 2 is the last page and adds count 82, which makes two rows.
        backend.reply(path, String.format(page, "true", 82));
        ((SmartRefreshLayout) controller.get().findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);

        // After both pages are loaded, the reply is reset to a first page that is not the last,
        // holding count 83.
        backend.reply(path, String.format(page, "false", 83));
        // newIntent hands the running activity an empty intent through its new-intent path.
        controller.newIntent(new Intent());
        // split with limit -1 gives one more piece than there are matches, so 4 pieces mean three
        // list requests. The trailing space keeps queryWarehouseInventoryAtt out of the count.
        BackendRule.await(() -> backend.requests().split("queryWarehouseInventory ", -1).length == 4);
        // The third request must ask for pageIndex=1, not page 3.
        assertTrue(backend.requests(), backend.requests().endsWith("pageIndex=1 pageSize=20 isRelatedToMe=1\n"));
    }
}
