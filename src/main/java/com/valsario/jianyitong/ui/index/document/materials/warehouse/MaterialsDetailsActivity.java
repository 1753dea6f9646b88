/*
 * Shows one warehouse material's header (name, specification, model, stock with unit) above a
 * paged list of its detail rows, and gives editable callers edit and delete actions. The material,
 * project id, optional warehouse id and edit flag all come from the launching intent. onCreate
 * loads page 1 with a loading indicator, and each load-more bumps pageIndex and appends the next
 * page. A "materials.warehouse.change" broadcast only marks the screen stale; the next onRestart
 * resets to page 1, re-fetches the inventory list to replace the header material, and reloads the
 * detail rows. Deleting sends that same broadcast and then closes the screen.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.materials.MaterialDetailModel;
import com.valsario.jianyitong.model.materials.MaterialWarehouseInventory;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.util.List;

public class MaterialsDetailsActivity extends BaseFragmentActivity implements TitleViewFormSearch.TitleClickListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tvMaterialName)
    TextView tvMaterialName;
    @BindView(R.id.tvSpecification)
    TextView tvSpecification;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvInventory)
    TextView tvInventory;
    @BindView(R.id.tvSupplierStatistics)
    TextView tvSupplierStatistics;
    @BindView(R.id.mTitleView)
    TitleViewFormSearch mTitleView;

    /**
     * When true the title bar gets edit and delete buttons; otherwise it shows only back.
     */
    private boolean canEdit;
    private long projectId;
    private String warehouseId;

    /**
     * One-based page number for the detail list, raised before each load-more request and reset to
     * 1 in onRestart; refreshInventory also sends it, so after a reset that request asks for page
     * 1.
     */
    private int pageIndex = 1;
    private MaterialsDetailAdapter adapter;
    /**
     * Source of the header and of the materialId used by every request and by the delete;
     * refreshInventory may swap in a newer copy with the same id.
     */
    private MaterialWarehouseInventory.MaterialVOList material;
    /**
     * Set by the receiver and cleared in onRestart, so several broadcasts while stopped cause one
     * reload.
     */
    private boolean needRefresh;
    /**
     * Zero means refreshInventory sends no category filter.
     */
    private int materialTypeId; //用于判断材料所属的品类

    // 广播接收者
    private BroadcastReceiver changeReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // No reload happens here; it waits for the screen to come back to the foreground
            // through onRestart.
            needRefresh = true;
            if(intent != null){
                // A broadcast without an "id" extra, like the one deleteMaterial sends, resets
                // this to 0 and drops the category filter.
                materialTypeId = intent.getIntExtra("id",0);
            }
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materials_details);
        ButterKnife.bind(this);
        canEdit = getIntent().getBooleanExtra("can_edit", false);
        material = (MaterialWarehouseInventory.MaterialVOList) getIntent().getSerializableExtra("serializable_data");
        projectId = getIntent().getLongExtra("projectId", 0);
        warehouseId = getIntent().getStringExtra("warehouse_id");
        // Registered here and unregistered in onDestroy, so broadcasts sent while this screen sits
        // stopped behind the edit screen are still caught.
        registerReceiver(this.changeReceiver, new IntentFilter("materials.warehouse.change"));
        initViews();
        // Direction 0 is a plain load: the first response builds the adapter, later ones replace
        // its data.
        loadMaterialPage(0, true);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(this.changeReceiver);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        if (needRefresh) {
            needRefresh = false;
            // Reset before both requests so the inventory fetch and the detail list start again
            // from the first page.
            pageIndex = 1;
            refreshInventory();
            // No loading indicator for this background reload.
            loadMaterialPage(0, false);
        }
        super.onRestart();
    }

    private void initViews() {
        if (canEdit) {
            mTitleView.setFullTitle(R.drawable.ic_back, R.drawable.icon_nav_edit, R.drawable.icon_nav_delete, "材料详情", "编辑", "删除", this);
        } else {
            mTitleView.setSimpleTitle(R.drawable.ic_back, "材料详情", this);
        }
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex += 1;
                // Direction 2 makes updateDetailList append rather than replace the rows.
                loadMaterialPage(2, false);
            }
        });
        refreshHeader();
    }

    private void refreshHeader() {
        tvMaterialName.setText(material.getMaterialName());
        tvSpecification.setText(material.getMaterialSpecification());
        tvType.setText(material.getMaterialModel());
        // For example, stock 12 with unit "kg" shows "12 kg".
        tvInventory.setText(String.format("%s %s", material.getInventory(), material.getUnitName()));
    }

    private void updateDetailList(int refreshFlag, List<MaterialDetailModel.MaterialDetailVOListBean> items) {
        // The adapter and layout manager are created on the first response only, whatever
        // refreshFlag is.
        if (adapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new MaterialsDetailAdapter(items);
            mRecyclerView.setAdapter(adapter);
        } else if (refreshFlag == 2) {
            adapter.addData(items);
        } else {
            adapter.setNewData(items);
        }
        // The count is the rows loaded so far, not a server total: after two full pages of 20 it
        // reads 40.
        String text = String.format("当前共%s个供应商", adapter.getItemCount());
        tvSupplierStatistics.setText(text);
    }

    @Override
    public void clickLeft(View view) {
        finish();
    }

    @Override
    public void clickRight1(View view) {
        Intent intent = new Intent(this, AddMaterialsActivity.class);
        intent.putExtra("projectId", projectId);
        // Sends the current material, which may be the copy refreshed by refreshInventory.
        intent.putExtra("serializable_data", material);
        startActivity(intent);
    }

    @Override
    public void clickRight2(View view) {
        showDeleteDialog();
    }

    private void showDeleteDialog() {
        CustomA3Dialog dialog = new CustomA3Dialog(this);
        dialog.setContentWithButtons("确定删除该材料信息吗？", "取消", "删除", new CustomA3Dialog.ButtonClickListener() {
            @Override
            public void onConfirmClick(View v) {
                deleteMaterial();
            }

            @Override
            public void onCancelClick(View v) {

            }
        });
        dialog.show();
    }

    private void deleteMaterial() {
        // The project id goes both into the URL through fillProjectId and into the body; tag(this)
        // ties the request to this activity.
        OkGo.<BaseResultModel>post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.deleteMaterialUrl, String.valueOf(projectId))).tag(this)
                .params("materialId", material.getMaterialId())
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<BaseResultModel>(this, Boolean.TRUE) {
                    @Override
                    public void onDataReceived(BaseResultModel json) {
                        handleDeleteResult(json);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        showPromptToast(msg);
                    }

                    private void handleDeleteResult(BaseResultModel result) {
                        showInfoToast("删除材料成功！");
                        // This activity's own receiver gets this too, but finish follows straight
                        // away.
                        sendBroadcast(new Intent("materials.warehouse.change"));
                        finish();
                    }
                });
    }

    private void loadMaterialPage(int direction, boolean showLoading) {
        PostRequest<MaterialDetailModel> request =
                OkGo.<MaterialDetailModel>post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.getMaterialWarehouseInventoryDetailsUrl, String.valueOf(projectId))).tag(this)
                        .params("materialId", material.getMaterialId())
                        .params("pageIndex", pageIndex)
                        .params("pageSize", 20);
        // Without a warehouse id the detail rows are not limited to one warehouse.
        if (warehouseId != null) {
            request.params("warehouseId", warehouseId);
        }
        request.execute(new CustomJsonCallBack<MaterialDetailModel>(this, showLoading) {
                    @Override
                    public void onDataReceived(MaterialDetailModel json) {
                        handleMaterialPageResult(json);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        showPromptToast(msg);
                        if (direction == 2) {
                            pageIndex -= 1;
                            mSmartRefreshLayout.finishLoadMore(false);
                        }
                    }

                    private void handleMaterialPageResult(MaterialDetailModel result) {
                        // The refresh layout's loading state is settled from the returned page
                        // info before the rows change.
                        RefreshHelper.finishLoadingByPage(mSmartRefreshLayout, result.getPage(), direction);
                        updateDetailList(direction, result.getMaterialDetailVOList());
                    }

                });
    }

    private void refreshInventory() {
        PostRequest<MaterialWarehouseInventory> request = OkGo.<MaterialWarehouseInventory>post(
                MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.getMaterialWarehouseInventoryUrl, String.valueOf(projectId))).tag(this)
                .params("projectId", projectId)
                .params("IfAlarm", 0)
                .params("pageSize", 900 * 100) // 用于更新当前材料的库存量
                .params("pageIndex", pageIndex);
        if (materialTypeId != 0){ //判断是否所属品类
            request.params("materialTypeId",materialTypeId);
        }
        request.execute(new CustomJsonCallBack<MaterialWarehouseInventory>(this, Boolean.FALSE) {
            @Override
            public void onDataReceived(MaterialWarehouseInventory json) {
                handleInventoryResult(json);
            }

            @Override
            public void showError(String msg, String code) {
                showPromptToast(msg);
            }

            private void handleInventoryResult(MaterialWarehouseInventory result) {
                for (MaterialWarehouseInventory.MaterialVOList item : result.getMaterialVOList()) {
                    // Matches by material id; if no row matches, material is kept and the header
                    // is redrawn with its old values.
                    if (material.getMaterialId() == item.getMaterialId()) {
                        material = item;
                        break;
                    }
                }
                refreshHeader();
            }
        });
    }

    /**
     * Binds each detail row to the item_mater layout.
     */
    static class MaterialsDetailAdapter extends BaseQuickAdapter<MaterialDetailModel.MaterialDetailVOListBean, BaseViewHolder> {

        public MaterialsDetailAdapter(@Nullable List<MaterialDetailModel.MaterialDetailVOListBean> data) {
            super(R.layout.item_mater, data);
        }

        protected void bindItem(BaseViewHolder helper, MaterialDetailModel.MaterialDetailVOListBean item) {
            // Stock is shown as remaining over total, e.g. 5 and 20 give "5/20", and the unit
            // price gets the 元 suffix.
            helper.setText(R.id.tvTotalInventory, item.getInventory() + "/" + item.getTotalInventory())
                    .setText(R.id.tvMaterialUnitPrice, item.getMaterialUnitPrice() + "元")
                    .setText(R.id.tvWarehouseName, item.getWarehouseName())
                    .setText(R.id.tvSupplierName, item.getSupplierName())
                    .setText(R.id.tvCreateTime, item.getCreateTime());
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialDetailModel.MaterialDetailVOListBean item) {
            // BaseQuickAdapter calls convert for each row it binds; the work is delegated to
            // bindItem.
            bindItem(helper, item);
        }
    }

}
