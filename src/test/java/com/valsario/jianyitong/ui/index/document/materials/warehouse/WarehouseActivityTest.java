/*
 * Exercises the project warehouse screen with stubbed inventory and warehouse-list replies. The
 * first test checks the stock rows. It then opens the current-warehouse popup, picks the second
 * warehouse, and expects a new inventory request with its id. It then opens a material's detail
 * and follows 管理 to the warehouse manager's list. The second test builds the screen with type 51
 * and the callback flag and checks that its stock-in list request names the project.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.log.ListRows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 88: the project's warehouse (its material tile) lists the stock of every warehouse; picking a
// warehouse in the filter asks for that warehouse's stock, a material opens its detail, and 管理's
// 仓库管理 lists the warehouses.
@RunWith(RobolectricTestRunner.class)
public class WarehouseActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheStockFiltersByWarehouseAndOpensAMaterial() throws Exception {
        backend.reply("warehouse/11/getMaterialWarehouseInventory.json", "{\"code\":1,\"errorCode\":\"\","
                + "\"page\":{\"pageTotal\":1,\"ifLastPage\":true},\"materialVOList\":["
                + "{\"materialId\":31,\"materialName\":\"螺纹钢\",\"materialSpecification\":\"HRB400\",\"unitName\":\"吨\",\"inventory\":\"12.5\",\"materialWarning\":\"5\"},"
                + "{\"materialId\":32,\"materialName\":\"水泥\",\"materialSpecification\":\"P.O42.5\",\"unitName\":\"袋\",\"inventory\":\"300\",\"materialWarning\":\"50\"}]}");
        backend.reply("warehouse/11/selectWarehouseList.json", "{\"code\":1,\"errorCode\":\"\",\"warehouseList\":["
                + "{\"warehouseId\":\"41\",\"warehouseName\":\"一号仓库\"},{\"warehouseId\":\"42\",\"warehouseName\":\"二号仓库\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        WarehouseActivity screen = Robolectric.buildActivity(WarehouseActivity.class, new Intent()
                .putExtra("projectId", 11L).putExtra("type", 17)).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Inventory and unit name are expected joined by a single space, as in 12.5 吨.
        assertEquals("12.5 吨", ((TextView) ListRows.row(list, 0).findViewById(R.id.inventory)).getText().toString());

        screen.findViewById(R.id.rly_cur_warehouse).performClick();
        // The filter is a popup window; the test waits until the application has recorded one.
        BackendRule.await(() -> shadowOf(screen.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        RecyclerView warehouses = popup.getContentView().findViewById(R.id.mRecyclerView);
        // Two warehouses are stubbed but three rows are awaited, so the popup holds one row more
        // than the stub. Tapping position 2 is expected to pick the second stubbed warehouse, id
        // 42.
        BackendRule.await(() -> warehouses.getAdapter() != null && warehouses.getAdapter().getItemCount() == 3);
        ListRows.row(warehouses, 2).performClick();
        // The pick must reload the inventory with warehouseId=42 and show that warehouse's name in
        // the filter bar.
        BackendRule.await(() -> backend.requests().contains("warehouseId=42"));
        assertEquals("二号仓库", ((TextView) screen.findViewById(R.id.tv_cur_warehouse)).getText().toString());
        assertTrue(backend.requests(), backend.requests().contains("POST /warehouse/11/getMaterialWarehouseInventory token=token-7"));

        // The reload gets the same stubbed reply, so two rows are awaited again before a row is
        // tapped.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);
        ListRows.row(list, 1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MaterialsDetailsActivity.class.getName(), detail.getComponent().getClassName());

        screen.findViewById(R.id.tv_manage).performClick();
        // 管理 opens a new popup, told apart from the filter popup by identity rather than by
        // content.
        BackendRule.await(() -> shadowOf(screen.getApplication()).getLatestPopupWindow() != popup);
        JobRun.tap(shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_warehouse_manage));
        ManageWarehouseActivity manage = JobRun.follow(screen);
        RecyclerView all = manage.findViewById(R.id.mRecyclerView);
        // The manager shows 二号仓库 at row 1, the name from the stubbed warehouse list.
        assertEquals("二号仓库", JobRun.text(JobRun.row(all, 1), R.id.whName));
    }

    // Picking materials for a stock-in lists the stock-in's own project.
    @Test
    public void stockInPickerListsTheMaterialsOfItsProject() throws Exception {
        // An empty page is enough, since only the request itself is checked.
        backend.reply("warehouse/11/getAListOfMaterialsInStorage.json", "{\"code\":1,\"errorCode\":\"\","
                + "\"page\":{\"pageTotal\":1,\"ifLastPage\":true,\"recordTotal\":0},\"materialVOList\":[]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        Robolectric.buildActivity(WarehouseActivity.class, new Intent()
                .putExtra("projectId", 11L).putExtra("type", 51).putExtra("IsWhetherToCallBack", true)).setup();
        BackendRule.await(() -> backend.requests().contains("getAListOfMaterialsInStorage"));
        // The spaces on both sides make projectId=11 match a whole field, not a prefix of a value
        // such as 110.
        assertTrue(backend.requests(), backend.requests().contains(" projectId=11 "));
    }
}
