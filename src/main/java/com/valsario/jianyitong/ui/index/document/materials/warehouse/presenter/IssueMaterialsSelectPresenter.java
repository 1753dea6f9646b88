/*
 * Drives a paged, searchable, filterable list of warehouse materials from which the user ticks
 * items to issue, then passes the ticked items on. start() sets up the view and the RecyclerView
 * and sends the first request. Search, filter, reload and load-more all go through requestList(),
 * which posts the current keyword, page, warehouse and material type. Its callback either replaces
 * or appends the adapter's data, according to loadType. Selection is kept as a flag on each list
 * item; the adapter's click listeners toggle it, and getCheckedItems() reads it back when
 * onReload() hands the ticked items on.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.contract.WarehouseContract;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.WarehouseAllListBean;
import com.valsario.jianyitong.model.materials.AllWareHouseBean;
import com.valsario.jianyitong.model.materials.sort.MaterialsSortBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.index.document.materials.storage.AddWarehouseRecordActivity;
import com.valsario.jianyitong.ui.index.document.materials.warehouse.WarehouseActivity;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class IssueMaterialsSelectPresenter implements WarehouseContract.WarehousePresenter{
    /**
     * Most methods below first ask PatchProxy whether a redirect is registered under this field
     * for their own id. When one is, the call and its arguments are dispatched there and the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backing list given to the adapter when initRecyclerView() creates it; later loads change the
     * rows through adapter.getData() and addData().
     */
    private ArrayList<WarehouseAllListBean.Warehousinglist> warehouseList = new ArrayList<>();
    /**
     * One-based page number sent with every request. Search, filter and onLoadFinish reset it to
     * 1, and onRefreshStart raises it by one.
     */
    private int pageIndex = 1;
    /**
     * Fixed number of rows asked for per page.
     */
    private int pageSize = 15;
    /**
     * Sent as materialNameOrSupplierName. It stays null until onSearch() is first called and then
     * persists across later filter and page loads.
     */
    private String keyword;
    private WarehouseContract.WarehouseView view;
    private IssueMaterialsAdapter adapter;
    private WarehouseActivity activity;
    private Intent intent;
    private RecyclerView recyclerView;
    /**
     * Both filter choices are set together by applyFilter() and either may be null. The getters
     * below turn that into a null warehouse id or a material type id of 0.
     */
    private AllWareHouseBean.WarehouseListBean warehouse;
    private MaterialsSortBean.materialTypeTreeBean materialType;

    /**
     * The context is cast to WarehouseActivity, so any other Context throws ClassCastException
     * here. The intent is kept for its projectId extra, which is read on every request.
     */
    public IssueMaterialsSelectPresenter(WarehouseContract.WarehouseView view, Context context, Intent intent) {
        this.view = view;
        this.activity = (WarehouseActivity) context;
        this.intent = intent;
    }

    /**
     * Returns 0 when no material type has been chosen, so the request then carries materialTypeId
     * 0.
     */
    private int getMaterialTypeId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10508, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10508, null, Integer.TYPE)).intValue();
        }
        int materialTypeId = 0;
        if (this.materialType != null) {
            materialTypeId = this.materialType.getMaterialTypeId();
        }
        return materialTypeId;
    }

    /**
     * Returns null when no warehouse has been chosen in the filter; that null goes straight into
     * the warehouseId request parameter.
     */
    private String getWarehouseId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10509, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10509, null, String.class);
        }
        if (this.warehouse == null) {
            return null;
        }
        return this.warehouse.getWarehouseId();
    }

    /**
     * A new search always restarts at page 1 with loadType 1, so the adapter's data is cleared and
     * replaced rather than appended. The current warehouse and material type filters are kept.
     */
    @Override
    public void onSearch(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 10511, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key}, this, changeQuickRedirect, false, 10511, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.keyword = key;
        this.pageIndex = 1;
        requestList(1, false, getWarehouseId(), getMaterialTypeId());

    }

    /**
     * Collects the ticked rows and forwards them to the record screen or back to the caller.
     */
    @Override
    public void onReload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10515, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10515, null, Void.TYPE);
        } else if (this.getCheckedItems().size() == 0) {
            // With nothing ticked, a short "please select material" message appears and the screen
            // stays open.
            Toast.makeText(this.activity, "请选择材料", Toast.LENGTH_SHORT).show();
        } else {
            ArrayList<WarehouseAllListBean.Warehousinglist> checkedItem = this.getCheckedItems();
            Intent intent = new Intent(this.activity, AddWarehouseRecordActivity.class);
            // Tells AddWarehouseRecordActivity which page type opened it, and the ticked list
            // travels under warehouse_list_key.
            intent.putExtra("AddWarehouseRecordActivity_pageType", "IssueMaterialsActivity");
            intent.putExtra("warehouse_list_key", checkedItem);
            // This projectId extra is taken from the view's warehouse id, not from the incoming
            // intent's projectId.
            intent.putExtra("projectId", this.view.getWarehouseId());
            // During a search, the same intent is returned as the result with code
            // Activity.RESULT_OK and this screen closes. Otherwise the record screen is started
            // on top and this one stays.
            if (this.view.isSearching()) {
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
            } else {
                this.activity.startActivity(intent);
            }

        }
    }

    /**
     * Walks the adapter's current data in order and keeps each item whose check flag is set, so
     * the result follows list order and may be empty. The adapter is created in
     * initRecyclerView(), so start() must have run before this is called.
     */
    private ArrayList<WarehouseAllListBean.Warehousinglist> getCheckedItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10519, null, ArrayList.class)) {
            return (ArrayList<WarehouseAllListBean.Warehousinglist>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10519, null, ArrayList.class);
        }
        ArrayList mlist = new ArrayList();
        mlist.clear();

        for(int i = 0; i < this.adapter.getData().size(); ++i) {
            if (((WarehouseAllListBean.Warehousinglist) (this.adapter.getData()).get(i)).isIscheckBox()) {
                mlist.add((WarehouseAllListBean.Warehousinglist) (this.adapter.getData()).get(i));
            }
        }

        return mlist;
    }

    /**
     * Resets to page 1 and requests with loadType 1, which clears the adapter's data before the
     * new page is added. On success, handlePageResult then calls finishRefresh() on the refresh layout.
     */
    @Override
    public void onLoadFinish(SmartRefreshLayout SmartRefreshLayout) {
        if (PatchProxy.isSupport(new Object[]{SmartRefreshLayout}, this, changeQuickRedirect, false, 10513, new Class[]{SmartRefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{SmartRefreshLayout}, this, changeQuickRedirect, false, 10513, new Class[]{SmartRefreshLayout.class}, Void.TYPE);
        } else {
            this.pageIndex = 1;
            requestList(1, false, getWarehouseId(), getMaterialTypeId());
        }
    }

    @Override
    public AllWareHouseBean.WarehouseListBean getSelectedWarehouse() {
        return this.warehouse;
    }

    /**
     * Fetches the next page. pageIndex is raised first so the request carries it; for example,
     * from 1 to 2 it asks for the second page of 15. loadType 2 makes the callback append rather
     * than clear.
     */
    @Override
    public void onRefreshStart(SmartRefreshLayout SmartRefreshLayout) {
        if (PatchProxy.isSupport(new Object[]{SmartRefreshLayout}, this, changeQuickRedirect, false, 10514, new Class[]{SmartRefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{SmartRefreshLayout}, this, changeQuickRedirect, false, 10514, new Class[]{SmartRefreshLayout.class}, Void.TYPE);
        } else {
            ++this.pageIndex;
            this.requestList(2, false, getWarehouseId(), getMaterialTypeId());
        }
    }

    /**
     * Configures the view's filter and load-more options, then builds the list, which also sends
     * the first request.
     */
    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10510, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10510, null, Void.TYPE);
        } else {
            this.view.onDataChanged();
            this.view.showFilter(true, false);
            this.view.setLoadMoreEnabled(true);
            this.initRecyclerView();
        }
    }

    /**
     * Both hooks are left empty, so results and new intents delivered to the activity do not
     * change this presenter's state.
     */
    @Override
    public void onResult(Intent data, int requestCode, int resultCode) {
    }

    @Override
    public void onNewIntent(Intent Intent) {
    }

    /**
     * Sends the first request with loadType 0 and the view's header view as the callback tag. It
     * then attaches a vertical LinearLayoutManager and the adapter backed by warehouseList, and
     * appends a footer view inflated without a parent.
     */
    private void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10516, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10516, null, Void.TYPE);
        } else {
            this.requestList(0, this.view.getHeaderView(), getWarehouseId(), getMaterialTypeId());
            this.recyclerView = this.view.getRecyclerView();
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
            this.adapter = new IssueMaterialsAdapter(this.warehouseList);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
            this.recyclerView.setAdapter(this.adapter);
            View footerView = LayoutInflater.from(this.activity).inflate(R.layout.layout_foot_view_height100, null);
            this.adapter.addFooterView(footerView);
        }
    }

    /**
     * Updates the refresh layout once a page arrives. loadType 1 calls finishRefresh(); loadType 2 calls finishLoadMoreWithNoMoreData()
     * when the server reports the last page and finishLoadMore() otherwise; loadType 0 calls none of these.
     */
    private void handlePageResult(BasePageBean page, int loadType) {
        if (PatchProxy.isSupport(new Object[]{page, loadType}, this, changeQuickRedirect, false, 10518, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{page, loadType}, this, changeQuickRedirect, false, 10518, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE);
        } else {
            if (loadType == 1) {
                this.view.getRefreshLayout().finishRefresh();
            } else if (loadType == 2 && page.isIfLastPage()) {
                this.view.getRefreshLayout().finishLoadMoreWithNoMoreData();
            } else if (loadType == 2) {
                this.view.getRefreshLayout().finishLoadMore();
            }

            // Always runs and passes whether the whole result fits on one page: a pageTotal of 1
            // or 0 passes true, and a pageTotal of 3 passes false.
            this.view.getRefreshLayout().setNoMoreData(page.getPageTotal() <= 1);
        }
    }

    /**
     * Stores the chosen warehouse and material type, restarts at page 1 and requests with loadType
     * 0, which clears the list on success. The tag handed to the callback is the inverse of
     * showDialog.
     */
    @Override
    public void applyFilter(boolean showDialog, boolean buildComposite, AllWareHouseBean.WarehouseListBean warehouse, boolean billOfMaterials, MaterialsSortBean.materialTypeTreeBean materialType) {
        if (PatchProxy.isSupport(new Object[]{showDialog, buildComposite, warehouse, billOfMaterials, materialType}, this, changeQuickRedirect, false, 10512, new Class[]{Boolean.TYPE, Boolean.TYPE, AllWareHouseBean.WarehouseListBean.class, Boolean.TYPE, MaterialsSortBean.materialTypeTreeBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{showDialog, buildComposite, warehouse, billOfMaterials, materialType}, this, changeQuickRedirect, false, 10512, new Class[]{Boolean.TYPE, Boolean.TYPE, AllWareHouseBean.WarehouseListBean.class, Boolean.TYPE, MaterialsSortBean.materialTypeTreeBean.class}, Void.TYPE);
        } else {
            this.warehouse = warehouse;
            this.materialType = materialType;
            this.pageIndex = 1;
            this.requestList(0, !showDialog, this.getWarehouseId(), this.getMaterialTypeId());
        }
    }

    /**
     * loadType selects how the reply is merged: 0 and 1 replace the adapter's data, and 2 appends
     * to it. tag is handed unchanged to CustomJsonCallBack. The OkGo request itself is tagged with
     * this presenter, and that tag is what OkGo uses to cancel requests together.
     */
    private void requestList(int loadType, Object tag, String warehouseId, int materialTypeId) {
        if (PatchProxy.isSupport(new Object[]{loadType, tag, warehouseId, materialTypeId}, this, changeQuickRedirect, false, 10517, new Class[]{Integer.TYPE, Object.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadType, tag, warehouseId, materialTypeId}, this, changeQuickRedirect, false, 10517, new Class[]{Integer.TYPE, Object.class, String.class, Integer.TYPE}, Void.TYPE);
        } else {
            PostRequest request = (PostRequest)OkGo.post(MaterialWarehouseApi.exitStorageMaterialListUrl(String.valueOf(this.view.getWarehouseId()))).tag(this);
            // projectId comes from the launching intent and defaults to 0 when the extra is
            // absent. The URL above instead uses the view's warehouse id.
            request.params("projectId", this.intent.getLongExtra("projectId", 0L));
            request.params("pageIndex", this.pageIndex);
            request.params("pageSize", this.pageSize);
            request.params("materialTypeId", materialTypeId);
            request.params("materialNameOrSupplierName", this.keyword);
            request.params("warehouseId", warehouseId);
            request.execute(new CustomJsonCallBack<WarehouseAllListBean>(this.activity, tag) {

                // Receives the parsed body and passes it to handleData as a WarehouseAllListBean.
                @Override
                public void onDataReceived(WarehouseAllListBean result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 10523, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 10523, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleData(result);
                    }
                }

                public void handleData(WarehouseAllListBean result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 10521, new Class[]{WarehouseAllListBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 10521, new Class[]{WarehouseAllListBean.class}, Void.TYPE);
                    } else {
                        // Initial, filter, search and reload loads (0 and 1) empty the adapter's
                        // data first, so ticks on the old items go with them; a load-more (2)
                        // keeps them.
                        if (loadType == 0 || loadType == 1) {
                            (IssueMaterialsSelectPresenter.this.adapter.getData()).clear();
                        }

                        IssueMaterialsSelectPresenter.this.adapter.addData(result.getMaterialDetailVOList());
                        // Without page info the rows are still added, but the refresh layout and
                        // the title stay as they were. The title shows the server's record total,
                        // not the number of rows loaded: a total of 42 gives "当前仓库共42种材料" (this
                        // warehouse has 42 kinds of material).
                        if (result.getPage() != null) {
                            IssueMaterialsSelectPresenter.this.handlePageResult(result.getPage(), loadType);
                            String title = "当前仓库共" + result.getPage().getRecordTotal() + "种材料";
                            IssueMaterialsSelectPresenter.this.view.setTitleText(title);
                        }
                    }
                }

                // Shows the error message as a toast and ends the refresh or load-more; a failed
                // load-more steps pageIndex back, and the list and the title are left unchanged.
                @Override
                public void showError(String errorMsg, String errorCode) {
                    if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 10522, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 10522, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        Toast.makeText(IssueMaterialsSelectPresenter.this.activity, errorMsg, Toast.LENGTH_SHORT).show();
                        if (loadType == 2) {
                            IssueMaterialsSelectPresenter.this.pageIndex -= 1;
                            IssueMaterialsSelectPresenter.this.view.getRefreshLayout().finishLoadMore(false);
                        } else if (loadType == 1) {
                            IssueMaterialsSelectPresenter.this.view.getRefreshLayout().finishRefresh(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Binds each material row and keeps the selection on the item objects, so ticks survive row
     * recycling. The checkbox and the whole row toggle the same flag.
     */
    class IssueMaterialsAdapter extends BaseQuickAdapter {
        public IssueMaterialsAdapter(@Nullable List<WarehouseAllListBean.Warehousinglist> data) {
            super(R.layout.issue_materials_item, data);
        }

        protected void bindItem(BaseViewHolder holder, final WarehouseAllListBean.Warehousinglist item) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 10524, new Class[]{BaseViewHolder.class, WarehouseAllListBean.Warehousinglist.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 10524, new Class[]{BaseViewHolder.class, WarehouseAllListBean.Warehousinglist.class}, Void.TYPE);
            } else {
                final CheckBox checkBox = holder.getView(R.id.checkBox_issue);
                // The checkbox is set from the item's flag on every bind, so a recycled view never
                // shows the previous item's tick.
                checkBox.setChecked(item.isIscheckBox());
                holder.setText(R.id.materialName, item.getMaterialName());
                holder.setText(R.id.specification, item.getMaterialSpecification());
                holder.setText(R.id.manufacturer_tv, item.getSupplierName());
                // Shows inventory over total inventory, both formatted with
                // CommonUtils.formatNumber; the unit price below gets the 元 suffix.
                holder.setText(R.id.Totalnumber, CommonUtils.formatNumber(item.getInventory()) + "/" + CommonUtils.formatNumber(item.getTotalInventory()));
                holder.setText(R.id.unit, item.getUnitName());
                holder.setText(R.id.unitprice, CommonUtils.formatNumber(item.getMaterialUnitPrice()) + "元");
                holder.setText(R.id.maven, item.getWarehouseName());
                holder.setText(R.id.maven_time, item.getCreateTime());
                holder.setText(R.id.type_materialModel, item.getMaterialModel());
                // Flips the item's flag and then redraws every row, which sets this checkbox from
                // the flag again on rebind, so the flag stays the single source of truth.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10526, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10526, new Class[]{View.class}, Void.TYPE);
                        } else {
                            if (item.isIscheckBox()) {
                                item.setIscheckBox(false);
                            } else {
                                item.setIscheckBox(true);
                            }

                            IssueMaterialsAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
                // Tapping anywhere on the row does the same flip as tapping the checkbox.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10527, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10527, new Class[]{View.class}, Void.TYPE);
                        } else {
                            if (item.isIscheckBox()) {
                                item.setIscheckBox(false);
                            } else {
                                item.setIscheckBox(true);
                            }

                            IssueMaterialsAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        /**
         * Called by the library for each row. It casts the untyped item, so the adapter's data
         * must hold only Warehousinglist objects.
         */
        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 10525, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 10525, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            } else {
                this.bindItem(holder, (WarehouseAllListBean.Warehousinglist)item);
            }
        }
    }
}
