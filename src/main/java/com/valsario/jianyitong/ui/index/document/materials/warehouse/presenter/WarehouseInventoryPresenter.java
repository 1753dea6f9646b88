/*
 * Loads a project's paged warehouse inventory from the server and shows it in the view's list,
 * with optional warehouse and material-type filters. start() makes the first unfiltered request,
 * applyFilter() stores a new filter and reloads from page 1, and the two refresh callbacks either
 * fetch the next page or reload page 1. Every path goes through loadInventory, which builds the
 * POST from the shared pageIndex and filter fields. Its callback sets the title, hands the paging
 * state to RefreshHelper and passes the rows to bindList. bindList creates the adapter on the
 * first response and appends or replaces rows after that.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.adapter.materials.WarehouseAdapter;
import com.valsario.jianyitong.contract.WarehouseContract;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.materials.AllWareHouseBean;
import com.valsario.jianyitong.model.materials.MaterialWarehouseInventory;
import com.valsario.jianyitong.model.materials.sort.MaterialsSortBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.index.document.materials.warehouse.MaterialsDetailsActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.RefreshHelper;

import java.util.List;

public class WarehouseInventoryPresenter implements WarehouseContract.WarehousePresenter {
    private WarehouseContract.WarehouseView view;
    private Context context;

    /**
     * Created on the first response by bindList. While it is null, the next response builds the
     * list instead of updating it.
     */
    private WarehouseAdapter adapter;
    private MaterialsSortBean.materialTypeTreeBean materialType;
    /**
     * A null warehouse or materialType means that filter is off, so its parameter is left out of
     * the request.
     */
    private AllWareHouseBean.WarehouseListBean warehouse;

    private long projectId;
    /**
     * One-based page number that loadInventory reads from this field each time it builds a
     * request. onRefreshStart increments it, and onLoadFinish and applyFilter set it back to 1.
     */
    private int pageIndex = 1;


    public WarehouseInventoryPresenter(WarehouseContract.WarehouseView view, Context context, Intent intent) {
        this.view = view;
        this.context = context;

        // Falls back to 0 when the extra is missing. It is used both in the URL and as a request
        // parameter.
        projectId = intent.getLongExtra("projectId", 0);
    }

    @Override
    public void onResult(Intent data, int requestCode, int resultCode) {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onRefreshStart(SmartRefreshLayout refreshLayout) {
        // Incremented before the request, so after the first page it asks for page 2, which
        // bindList appends because mode is 2.
        pageIndex++;
        loadInventory(2,
                false,
                currentWarehouseId(),
                currentMaterialTypeId());
    }

    @Override
    public void onLoadFinish(SmartRefreshLayout refreshLayout) {
        // Resetting to page 1 with mode 1 makes bindList replace the existing rows rather than
        // append to them.
        pageIndex = 1;
        loadInventory(1,
                false,
                currentWarehouseId(),
                currentMaterialTypeId());
    }

    @Override
    public void start() {
        // The permission controls the filter UI; the item-click path below checks it again for
        // can_edit.
        boolean canEdit = PermissionManager.checkPermission("project.material.warehouse.edit");
        view.setRefreshEnabled(false);
        view.showFilter(true, canEdit);

        // First load uses no filter: a null warehouse id and type 0 leave both filter parameters
        // out. The header view is passed as the loading view.
        loadInventory(0,
                view.getHeaderView(),
                null,
                0);
    }

    @Override
    public void applyFilter(boolean visible, boolean canEdit,
                            AllWareHouseBean.WarehouseListBean warehouse, boolean isAll,
                            MaterialsSortBean.materialTypeTreeBean materialType) {
        this.warehouse = warehouse;
        this.materialType = materialType;

        // A new filter restarts at page 1, and mode 0 makes an existing adapter replace its rows
        // with the filtered result.
        pageIndex = 1;
        loadInventory(0,
                !visible,
                currentWarehouseId(),
                currentMaterialTypeId());
    }

    @Override
    public void onSearch(String query) {

    }

    @Override
    public AllWareHouseBean.WarehouseListBean getSelectedWarehouse() {
        return warehouse;
    }

    /**
     * Returns null when no warehouse is selected, which loadInventory treats as no warehouse
     * filter.
     */
    private String currentWarehouseId() {
        return warehouse == null ? null : warehouse.getWarehouseId();
    }

    private int currentMaterialTypeId() {
        // Returns 0 when no type is selected; loadInventory skips the parameter for 0.
        return materialType == null ? 0 : materialType.getMaterialTypeId();
    }

    // mode: 0 = first load, 1 = refresh, 2 = load more
    private void loadInventory(final int mode, final Object loadingView,
                               final String warehouseId,
                               final int materialTypeId) {
        String url = MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.getMaterialWarehouseInventoryUrl,
                String.valueOf(projectId));
        // Tagging the request with the context groups it under that context in OkGo.
        PostRequest<MaterialWarehouseInventory> request = OkGo.<MaterialWarehouseInventory>post(url).tag(context);
        request.params("projectId", projectId);
        request.params("IfAlarm", 0);
        request.params("pageSize", 20);
        request.params("pageIndex", pageIndex);

        // A null or empty warehouse id leaves the parameter out, so the server returns every
        // warehouse.
        if (!CommonUtils.isEmptyString(warehouseId)) {
            request.params("warehouseId", warehouseId);
        }
        if (materialTypeId != 0) {
            request.params("materialTypeId", materialTypeId);
        }

        request.execute(new CustomJsonCallBack<MaterialWarehouseInventory>(context, loadingView) {
            @Override
            public void onReloadClick(View v) {
                super.onReloadClick(v);

                // The retry reuses the captured mode and filter values, but it reads pageIndex
                // again from the field, so a change made in between affects the retry.
                if (mode == 2) {
                    pageIndex++;
                }
                loadInventory(mode, loadingView, warehouseId, materialTypeId);
            }

            @Override
            public void onDataReceived(MaterialWarehouseInventory data) {
                handleInventory(data);
            }

            @Override
            public void showError(String message, String code) {
                if (mode == 2) {
                    pageIndex--;
                }
                CommonUtils.showErrorToast(WarehouseInventoryPresenter.this.context, message);
                RefreshHelper.finishLoading(view.getRefreshLayout(), mode);
            }

            public void handleInventory(MaterialWarehouseInventory inventory) {
                final BasePageBean page = inventory.getPage();

                // The title uses the server's total record count, not the number of rows on this
                // page; for example, 45 records over pages of 20 still show 45.
                String title = "当前仓库共" + page.getRecordTotal() + "种材料";
                view.setTitleText(title);

                RefreshHelper.finishLoadingByPage(view.getRefreshLayout(), page, mode);

                bindList(mode, inventory.getMaterialVOList());
            }
        });
    }

    private void bindList(int mode, List<MaterialWarehouseInventory.MaterialVOList> data) {
        // The first response builds the adapter with its rows, whatever the mode is.
        if (adapter == null) {
            adapter = new WarehouseAdapter(data, false);
            view.getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
            view.getRecyclerView().setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                                               @Override
                                               public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                   // Reads from the presenter's adapter field because
                                                   // the callback's own adapter parameter shadows it.
                                                   MaterialWarehouseInventory.MaterialVOList item = WarehouseInventoryPresenter.this.adapter.getItem(position);
                                                   Intent intent = new Intent(context, MaterialsDetailsActivity.class);
                                                   // The warehouse is read at click time, so the detail
                                                   // screen gets whichever filter is current then, or
                                                   // null if none is set.
                                                   intent.putExtra("warehouse_id", warehouse == null ? null : warehouse.getWarehouseId());
                                                   intent.putExtra("serializable_data", item);
                                                   intent.putExtra("can_edit", PermissionManager.checkPermission("project.material.warehouse.edit"));
                                                   intent.putExtra("projectId", projectId);
                                                   context.startActivity(intent);
                                               }
                                           }
            );
        } else {
            // Only a load-more response appends; first loads, refreshes and filter changes replace
            // the rows.
            if (mode == 2) {
                adapter.addData(data);
            } else {
                adapter.setNewData(data);
            }
        }
        // The footer shows only when the adapter ends up empty, for example when a filter matches
        // no materials.
        view.getFooterView().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

    }
}
