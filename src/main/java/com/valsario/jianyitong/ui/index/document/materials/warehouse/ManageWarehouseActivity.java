/*
 * Shows one project's material warehouses in a list and lets users with the edit permission add,
 * rename and delete them. loadWarehouses posts to the server and hands the returned list to
 * showWarehouses, which builds the adapter on the first call and only swaps its data after that.
 * Each change goes out as its own request: creating opens AddWarehouseActivity, editing goes
 * through showWarehouseDialog, buildWarehouse and updateWarehouse, and deleting goes through a
 * confirm dialog and deleteWarehouse. After every successful change the activity sends the
 * warehouse "change" broadcast and reloads the list, so the screen always shows what the server
 * returned rather than a local edit.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.materials.AllWarehouseAdapter;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.model.materials.AllWareHouseBean;
import com.valsario.jianyitong.model.materials.WareHouseBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.materials.warehouse.dialog.AddWarehouseDialog;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理仓库
 */
public class ManageWarehouseActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Robust patch hook shared by every method below: each one first asks PatchProxy whether a
     * replacement is registered for it, and if so dispatches the call there and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.createWarehouse)
    ImageView createWarehouse;
    /**
     * Created lazily by the first showWarehouses call and reused afterwards, so the list listeners
     * are attached only once.
     */
    private AllWarehouseAdapter adapter;
    /**
     * Read from the launching intent and used both as a URL placeholder and as a request
     * parameter; it falls back to 0 when the extra is absent.
     */
    private long projectId;
    /**
     * Kept so showWarehouses can scroll to the last row after a reload.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Cached logged-in user; buildWarehouse takes the company id from it.
     */
    private UserInfoResult.User user;
    /**
     * Edit permission read once in onCreate; it decides whether the create button is shown,
     * whether rows offer delete and edit, and what the adapter is told through setEditable.
     */
    private boolean canEdit;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When a patch handles onCreate, none of the layout binding or loading below runs.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10289,
                            new Class[]{Bundle.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10289,
                        new Class[]{Bundle.class}, Void.TYPE);
                return;
            }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_warehouse);
        // Binding must happen right after setContentView, because the permission check and the
        // title setup below already use the bound views.
        ButterKnife.bind(this);
        // Without this permission the screen stays read-only: the create button is removed from
        // the layout and no click listeners are attached to the list.
        canEdit = PermissionManager.checkPermission("project.material.warehouse.edit");
        if (canEdit){
            createWarehouse.setVisibility(View.VISIBLE);
        }else {
            createWarehouse.setVisibility(View.GONE);
        }
        // The activity itself is passed as the click listener, so the back icon ends up in onClick
        // below.
        mTitleView.setTitleWithLeftIcon("仓库管理", R.drawable.ic_back, this);
        projectId = getIntent().getLongExtra("projectId", 0);
        // Read before the first load, so it is set by the time any edit needs buildWarehouse.
        user=ShareData.getUser();

        // First load: loadErrorView is handed to the callback as the loading target, and the list
        // is not scrolled.
        loadWarehouses(loadErrorView, false);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 10291,
                            new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 10291,
                        new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
                return;
            }

        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one onViewClicked uses, so this
        // branch runs only when AddWarehouseActivity finishes with success.
        if (resultCode == RESULT_OK && requestCode == 1) {
            //通知仓库列表更新
            Intent intent = new Intent("com.valsario.jianyitong.ui.index.document.materials.warehouse.change");
            // Other screens listening for this action are told the warehouses changed before this
            // list is fetched again.
            sendBroadcast(intent);
            // Reloads with scrolling to the last row switched on, so the end of the refreshed list
            // comes into view.
            loadWarehouses(true, true);
        }
    }

    @Override public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10292, new Class[]{View.class},
                            Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10292,
                        new Class[]{View.class}, Void.TYPE);
                return;
            }

        // Only the title's left view is handled; any other view passed in does nothing.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Bound to the create button, which is only visible when canEdit is true.
     */
    @OnClick({R.id.createWarehouse})
    public void onViewClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10290, null, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10290, null,
                        Void.TYPE);
                return;
            }

        Intent intent = new Intent(this, AddWarehouseActivity.class);
        intent.putExtra("projectId", projectId);
        // Request code 1 must match the check in onActivityResult, or the list will not refresh
        // after a warehouse is added.
        startActivityForResult(intent, 1);
    }

    /**
     * 显示仓库列表信息
     * @param needToScroll 是否滚动到列表最后一项
     */
    private void showWarehouses(List<AllWareHouseBean.WarehouseListBean> warehouseList, boolean needToScroll) {
        if (PatchProxy.isSupport(new Object[]{warehouseList, needToScroll}, this, changeQuickRedirect, false, 10293,
                            new Class[]{List.class, boolean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{warehouseList, needToScroll}, this, changeQuickRedirect,
                        false, 10293, new Class[]{List.class, boolean.class}, Void.TYPE);
                return;
            }

        // Setup runs only on the first result; later reloads take the else branch and reuse the
        // adapter, the layout manager and the listeners.
        if (adapter == null) {
            adapter = new AllWarehouseAdapter(this, false, warehouseList);
            adapter.setEditable(canEdit);
            layoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
            // Both the delete listener and the row click listener are attached only for editors,
            // so for other users tapping a row does nothing.
            if (canEdit) {
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, position}, this,
                                            changeQuickRedirect, false, 10307,
                                            new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{baseQuickAdapter, view, position}, this,
                                        changeQuickRedirect, false, 10307,
                                        new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE);
                                return;
                            }

                        // Only the child view with id delete opens the confirm dialog; taps on
                        // other child views are ignored.
                        if (view.getId() == R.id.delete) {
                            CustomA3Dialog dialog = new CustomA3Dialog(ManageWarehouseActivity.this);
                            dialog.setContentWithButtons("确定删除该仓库信息？", "取消", "删除",
                                    new CustomA3Dialog.ButtonClickListener() {
                                        @Override
                                        public void onConfirmClick(View confirmView) {
                                            if (PatchProxy.isSupport(new Object[]{confirmView}, this,
                                                                changeQuickRedirect, false, 10308,
                                                                new Class[]{View.class}, Void.TYPE)) {
                                                    PatchProxy.accessDispatchVoid(new Object[]{confirmView}, this,
                                                            changeQuickRedirect, false, 10308,
                                                            new Class[]{View.class}, Void.TYPE);
                                                    return;
                                                }

                                            // The item is looked up by position only when delete
                                            // is confirmed, so it is the row at that position in
                                            // the adapter's data at that moment.
                                            AllWareHouseBean.WarehouseListBean item =
                                                    (AllWareHouseBean.WarehouseListBean) baseQuickAdapter.getItem(position);
                                            // The warehouse id string is passed as-is, so one
                                            // request deletes one warehouse.
                                            deleteWarehouse(item.getWarehouseId());
                                        }

                                        @Override
                                        public void onCancelClick(View cancelView) {
                                        }
                                    });
                            dialog.show();
                        }
                    }
                });
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, position}, this,
                                            changeQuickRedirect, false, 10309,
                                            new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{baseQuickAdapter, view, position}, this,
                                        changeQuickRedirect, false, 10309,
                                        new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE);
                                return;
                            }

                        // A plain row tap opens the edit dialog for that row.
                        showWarehouseDialog(position,
                                (AllWareHouseBean.WarehouseListBean) baseQuickAdapter.getItem(position));
                    }
                });
            }
        } else {
            // Replaces the whole list with the server result instead of merging, so deleted rows
            // disappear and renamed rows update.
            adapter.setNewData(warehouseList);
        }
        // Example: with 5 rows and needToScroll true the list jumps to position 4; an empty list
        // skips scrolling because position -1 would be invalid.
        if (adapter != null && adapter.getItemCount() > 0 && needToScroll) {
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
        }
        // The empty placeholder is shown exactly when the adapter holds no rows, after both the
        // first load and later reloads.
        loadEmptyLayout.setVisibility(adapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the request body for an edit: the identifying fields come from the existing row, and
     * only the name and comment come from the dialog.
     */
    private WareHouseBean buildWarehouse(AllWareHouseBean.WarehouseListBean warehouseListBean,
                                         String warehouseName, String warehouseComment) {
        if (PatchProxy.isSupport(new Object[]{warehouseListBean, warehouseName, warehouseComment}, this,
                            changeQuickRedirect, false, 10295,
                            new Class[]{AllWareHouseBean.WarehouseListBean.class, String.class, String.class},
                            WareHouseBean.class)) {
                return (WareHouseBean) PatchProxy.accessDispatch(
                        new Object[]{warehouseListBean, warehouseName, warehouseComment}, this, changeQuickRedirect,
                        false, 10295,
                        new Class[]{AllWareHouseBean.WarehouseListBean.class, String.class, String.class},
                        WareHouseBean.class);
            }

        WareHouseBean wareHouseBean = new WareHouseBean();
        wareHouseBean.setWarehouseId(warehouseListBean.getWarehouseId());
        wareHouseBean.setCreateTime(warehouseListBean.getCreateTime());
        wareHouseBean.setProjectId(warehouseListBean.getProjectId());
        wareHouseBean.setCreateUserId(warehouseListBean.getCreateUserId());
        // The company id comes from the cached user, not from the row.
        wareHouseBean.setCompanyId(user.getCompanyId());
        // Every edited warehouse is sent with ifAvailable set to 1.
        wareHouseBean.setIfAvailable(1);
        wareHouseBean.setWarehouseName(warehouseName);
        wareHouseBean.setWarehouseComment(warehouseComment);
        return wareHouseBean;
    }

    /**
     * Returns true when any loaded row has exactly this name; the check uses String.equals, so it
     * is case-sensitive and only looks at rows already in the adapter.
     */
    private boolean containsWarehouseName(String warehouseName) {
        if (PatchProxy.isSupport(new Object[]{warehouseName}, this, changeQuickRedirect, false, 10296,
                            new Class[]{String.class}, Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{warehouseName}, this, changeQuickRedirect,
                        false, 10296, new Class[]{String.class}, Boolean.TYPE);
            }

        // Before the first load there is no adapter, and the method returns false.
        if (adapter != null && adapter.getItemCount() > 0) {
            for (AllWareHouseBean.WarehouseListBean bean : adapter.getData()) {
                if (bean.getWarehouseName().equals(warehouseName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 删除仓库
     */
    private void deleteWarehouse(String warehouseIds) {
        if (PatchProxy.isSupport(new Object[]{warehouseIds}, this, changeQuickRedirect, false, 10299,
                            new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{warehouseIds}, this, changeQuickRedirect, false, 10299,
                        new Class[]{String.class}, Void.TYPE);
                return;
            }

        // The id goes into the warehouseIdList form field.
        HttpParams params = new HttpParams();
        params.put("warehouseIdList", warehouseIds, false);

        ((PostRequest) OkGo.post(
                MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.deleteWarehouseListUrl, String.valueOf(projectId)))
                .params(params))
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    @Override public void showError(String msg, String status) {
                        if (PatchProxy.isSupport(new Object[]{msg, status}, this, changeQuickRedirect, false,
                                            10319, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{msg, status}, this, changeQuickRedirect,
                                        false, 10319,
                                        new Class[]{String.class, String.class}, Void.TYPE);
                                return;
                            }

                        // A failed delete only shows a warning toast; the list stays as it was.
                        ManageWarehouseActivity.this.showPromptToast(msg);
                    }

                    @Override public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10320,
                                            new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false,
                                        10320, new Class[]{Object.class}, Void.TYPE);
                                return;
                            }

                        handleResult(data);
                    }

                    public void handleResult(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
                                            10318, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false,
                                        10318, new Class[]{BaseResultModel.class}, Void.TYPE);
                                return;
                            }


                        // Success is followed by the same steps as an edit: a toast, the change
                        // broadcast, and a reload without a loading view or scrolling.
                        ManageWarehouseActivity.this.showInfoToast("仓库信息更改成功！");
                        Intent intent = new Intent("com.valsario.jianyitong.ui.index.document.materials.warehouse.change");
                        ManageWarehouseActivity.this.sendBroadcast(intent);
                        loadWarehouses(false, false);
                    }
                });
    }

    /**
     * 刷新仓库列表
     * @param needToScroll 是否滚动到列表最后一项
     */
    private void loadWarehouses(Object loadingTarget, boolean needToScroll) {
        if (PatchProxy.isSupport(new Object[]{loadingTarget, needToScroll}, this, changeQuickRedirect, false, 10297,
                            new Class[]{Object.class, boolean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{loadingTarget, needToScroll}, this, changeQuickRedirect,
                        false, 10297, new Class[]{Object.class, boolean.class}, Void.TYPE);
                return;
            }

        ((PostRequest) OkGo.post(
                MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.selectWarehouseListUrl, String.valueOf(projectId)))
                .tag(this)
                .params("projectId", projectId))
                .execute(new CustomJsonCallBack<AllWareHouseBean>(this, loadingTarget) {
                    @Override public void showError(String msg, String status) {
                        if (PatchProxy.isSupport(new Object[]{msg, status}, this, changeQuickRedirect, false,
                                            10313, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{msg, status}, this, changeQuickRedirect,
                                        false, 10313,
                                        new Class[]{String.class, String.class}, Void.TYPE);
                                return;
                            }

                        // Load errors show a prompt toast and do not touch the adapter, so the
                        // rows already shown stay.
                        ManageWarehouseActivity.this.showPromptToast(msg);
                    }

                    @Override public void onReloadClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10311,
                                            new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false,
                                        10311, new Class[]{View.class}, Void.TYPE);
                                return;
                            }

                        // Retry calls loadWarehouses again with the same target and scroll flag,
                        // so it behaves like the original request.
                        super.onReloadClick(view);
                        loadWarehouses(loadingTarget, needToScroll);
                    }

                    @Override public void onDataReceived(AllWareHouseBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10314,
                                            new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false,
                                        10314, new Class[]{Object.class}, Void.TYPE);
                                return;
                            }

                        handleResult(data);
                    }

                    public void handleResult(AllWareHouseBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10312,
                                            new Class[]{AllWareHouseBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false,
                                        10312, new Class[]{AllWareHouseBean.class}, Void.TYPE);
                                return;
                            }

                        // Only the warehouse list from the response is used; the rest of the
                        // result is ignored.
                        showWarehouses(data.getWarehouseList(), needToScroll);
                    }
                });
    }

    /**
     * 更新仓库信息
     * @param newWareHouse 更新的仓库
     */
    private void updateWarehouse(WareHouseBean newWareHouse) {
        if (PatchProxy.isSupport(new Object[]{newWareHouse}, this, changeQuickRedirect, false, 10298,
                            new Class[]{WareHouseBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{newWareHouse}, this, changeQuickRedirect, false, 10298,
                        new Class[]{WareHouseBean.class}, Void.TYPE);
                return;
            }

        // The endpoint takes a JSON array, so even a single edit is wrapped in a one-element list.
        List<WareHouseBean> warehouses = new ArrayList<>();
        warehouses.add(newWareHouse);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // serializeNulls makes Gson write null fields as JSON null instead of leaving them out, so
        // every WareHouseBean field appears in the payload.
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();

        ((PostRequest) OkGo.post(
                MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.createOrUpdateWarehouseDataUrl, String.valueOf(projectId)))
                .tag(this)
                .params("warehouseData", gson.toJson(warehouses)))
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    @Override public void showError(String msg, String status) {
                        if (PatchProxy.isSupport(new Object[]{msg, status}, this, changeQuickRedirect, false,
                                            10316, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{msg, status}, this, changeQuickRedirect,
                                        false, 10316,
                                        new Class[]{String.class, String.class}, Void.TYPE);
                                return;
                            }

                        // On failure the dialog is already closed, so the user has to open it
                        // again to retry.
                        ManageWarehouseActivity.this.showPromptToast(msg);
                    }

                    @Override public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10317,
                                            new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false,
                                        10317, new Class[]{Object.class}, Void.TYPE);
                                return;
                            }

                        handleResult(data);
                    }

                    public void handleResult(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
                                            10315, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false,
                                        10315, new Class[]{BaseResultModel.class}, Void.TYPE);
                                return;
                            }


                        ManageWarehouseActivity.this.showInfoToast("仓库信息更改成功！");
                        Intent intent = new Intent("com.valsario.jianyitong.ui.index.document.materials.warehouse.change");
                        ManageWarehouseActivity.this.sendBroadcast(intent);
                        // Reload without scrolling, since an edit does not change the length of
                        // the list.
                        loadWarehouses(false, false);
                    }
                });
    }

    /**
     * 显示仓库编辑对话框
     * @param position 列表中的位置
     * @param warehouseListBean 要编辑的仓库
     */
    private void showWarehouseDialog(int position, AllWareHouseBean.WarehouseListBean warehouseListBean) {
        if (PatchProxy.isSupport(new Object[]{position, warehouseListBean}, this, changeQuickRedirect, false, 10294,
                            new Class[]{int.class, AllWareHouseBean.WarehouseListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{position, warehouseListBean}, this, changeQuickRedirect,
                        false, 10294, new Class[]{int.class, AllWareHouseBean.WarehouseListBean.class}, Void.TYPE);
                return;
            }

        AddWarehouseDialog dialog = new AddWarehouseDialog(this);
        dialog.setWarehouseInfo("编辑仓库信息", warehouseListBean.getWarehouseName(), warehouseListBean.getWarehouseComment());
        dialog.setListener(new AddWarehouseDialog.OnSubmitListener() {
            @Override
            public void onSubmit(String warehouseName, String warehouseComment) {
                if (PatchProxy.isSupport(new Object[]{warehouseName, warehouseComment}, this, changeQuickRedirect,
                                    false, 10310, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{warehouseName, warehouseComment}, this,
                                changeQuickRedirect, false, 10310, new Class[]{String.class, String.class},
                                Void.TYPE);
                        return;
                    }

                // A changed name is compared against every row currently in the adapter; on a match
                // the toast appears and the dialog stays open.
                if (!TextUtils.equals(warehouseName, warehouseListBean.getWarehouseName())
                        && containsWarehouseName(warehouseName)) {
                    showPromptToast("仓库名不能重复");
                    return;
                }
                // The request is sent before the dialog is closed; dismiss does not wait for the
                // server response.
                updateWarehouse(buildWarehouse(warehouseListBean, warehouseName, warehouseComment));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
