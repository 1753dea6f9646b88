/*
 * Loads a paged, filterable list of warehouse materials from the server, lets the user tick rows
 * in a RecyclerView, and sends the ticked rows to AddExamineActivity. The view's callbacks (start,
 * search, filter and the two pull actions) adjust the shared pageIndex, keyword, warehouse and
 * materialType fields and then call loadInventory, which builds a POST request from those fields.
 * The response callback updates the title and refresh state and passes the rows to
 * renderInventory. That method creates the adapter on first use and afterwards appends or replaces
 * data. Selection lives on the row objects themselves, so submitting or clearing it only reads and
 * writes their select flags.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.valsario.jianyitong.model.materials.AllWareHouseBean;
import com.valsario.jianyitong.model.materials.MaterialWarehouseInventory;
import com.valsario.jianyitong.model.materials.sort.MaterialsSortBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.index.document.materials.examine.AddExamineActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter that keeps paging and filter state between requests. It holds the view and context for
 * its whole lifetime and uses the context both as the request tag and to start the next screen.
 */
public class ExamineSelectPresenter implements WarehouseContract.WarehousePresenter {

    /**
     * Every method first passes this field to PatchProxy.isSupport. When that returns true, the
     * call goes through PatchProxy.accessDispatch or accessDispatchVoid and the method's own body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private WarehouseContract.WarehouseView view;
    /**
     * Created by the first successful response in renderInventory, so it stays null until data
     * arrives. Before then, onReload and onNewIntent do nothing.
     */
    private ExamineSelectAdapter adapter;
    /**
     * Warehouse chosen through applyFilter. While it is null, currentWarehouseId returns null and
     * no warehouseId parameter is sent.
     */
    private AllWareHouseBean.WarehouseListBean warehouse;
    /**
     * Material type chosen through applyFilter. Null maps to id 0, which loadInventory treats as
     * no type filter.
     */
    private MaterialsSortBean.materialTypeTreeBean materialType;
    private Context context;
    /**
     * Read once from the launching Intent and defaulting to 0 when the extra is absent. It is
     * reused for the request URL, the projectId parameter and the Intent to AddExamineActivity.
     */
    private long projectId;
    /**
     * One-based page number sent with every request. Search, filter and onLoadFinish reset it to
     * 1, and onRefreshStart advances it before loading.
     */
    private int pageIndex = 1;

    /**
     * Search text from onSearch, read each time a request is built. Filter changes never clear it,
     * so later filter or page loads still narrow by the last non-empty keyword.
     */
    private String keyword;

    public ExamineSelectPresenter(WarehouseContract.WarehouseView view, Context context, Intent intent) {
        this.view = view;
        this.context = context;
        this.projectId = intent.getLongExtra("projectId", 0L);
    }

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10466, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10466, null, Void.TYPE);
            return;
        }
        view.onDataChanged();
        view.showFilter(true, false);
        view.setLoadMoreEnabled(true);
        // Uses pageIndex without resetting it, which is 1 for a new presenter. The header view
        // object is passed as the showLoading argument that CustomJsonCallBack receives.
        loadInventory(0, view.getHeaderView(), this.currentWarehouseId(), currentMaterialTypeId());
    }

    @Override
    public void onSearch(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, 10467, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{keyword}, this, changeQuickRedirect, false, 10467, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Resets to the first page before the keyword changes, and load type 1 makes the new
        // results replace the list instead of being appended.
        pageIndex = 1;
        this.keyword = keyword;
        loadInventory(1, false, this.currentWarehouseId(), currentMaterialTypeId());
    }

    @Override
    public void applyFilter(boolean isSearch, boolean isList, AllWareHouseBean.WarehouseListBean warehouseBean, boolean isClear, MaterialsSortBean.materialTypeTreeBean select) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isSearch), new Boolean(isList), warehouseBean, new Boolean(isClear), select}, this, changeQuickRedirect, false, 10468, new Class[]{Boolean.TYPE, Boolean.TYPE, AllWareHouseBean.WarehouseListBean.class, Boolean.TYPE, MaterialsSortBean.materialTypeTreeBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isSearch), new Boolean(isList), warehouseBean, new Boolean(isClear), select}, this, changeQuickRedirect, false, 10468, new Class[]{Boolean.TYPE, Boolean.TYPE, AllWareHouseBean.WarehouseListBean.class, Boolean.TYPE, MaterialsSortBean.materialTypeTreeBean.class}, Void.TYPE);
            return;
        }
        // Both filters are replaced together, so passing null for either clears that filter for
        // this request and all later ones.
        warehouse = warehouseBean;
        materialType = select;
        pageIndex = 1;
        // In renderInventory, load type 0 replaces existing adapter data just as type 1 does. The
        // loading argument is true only when the filter change is not part of a search.
        loadInventory(0, !isSearch, this.currentWarehouseId(), currentMaterialTypeId());
    }

    @Override
    public void onRefreshStart(SmartRefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10470, new Class[]{SmartRefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10470, new Class[]{SmartRefreshLayout.class}, Void.TYPE);
            return;
        }
        // Advances the page before requesting and uses load type 2, so the rows are appended. For
        // example, starting from page 1, two calls request pages 2 and 3, which are items 21 to 60
        // at 20 per page.
        pageIndex++;
        loadInventory(2, false, this.currentWarehouseId(), currentMaterialTypeId());
    }

    @Override
    public void onLoadFinish(SmartRefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10469, new Class[]{SmartRefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10469, new Class[]{SmartRefreshLayout.class}, Void.TYPE);
            return;
        }
        // Returns to page 1 with load type 1, so the fetched rows replace everything in the
        // adapter.
        pageIndex = 1;
        loadInventory(1, false, this.currentWarehouseId(), currentMaterialTypeId());
    }

    @Override
    public void onReload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10471, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10471, null, Void.TYPE);
            return;
        }
        // Submits the current selection rather than reloading. With no adapter yet nothing
        // happens, and with no ticked rows a warning toast is shown.
        if (this.adapter != null) {
            List<MaterialWarehouseInventory.MaterialVOList> list = this.adapter.getSelectedItems();
            if (list.size() > 0) {
                Intent intent = new Intent(context, AddExamineActivity.class);
                intent.putExtra("projectId", projectId);
                // getSelectedItems returns an ArrayList, which is why this cast to Serializable
                // succeeds. The row type must also be serializable for the extra to be written
                // into the Intent.
                intent.putExtra("serializable_data", (Serializable) list);
                // REORDER_TO_FRONT brings an existing AddExamineActivity instance forward instead
                // of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent);
            } else {
                CommonUtils.showWarningToast(context, "请至少选择一项材料！");
            }
        }
    }

    @Override
    public AllWareHouseBean.WarehouseListBean getSelectedWarehouse() {
        // Returns the last warehouse given to applyFilter, or null if none was chosen.
        return warehouse;
    }

    @Override
    public void onResult(Intent intent, int requestCode, int resultCode) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 10472, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{intent}, this, changeQuickRedirect, false, 10472, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // All ticks are cleared on the row objects and then the whole list is redrawn. The redraw
        // is needed because clearSelection itself does not notify the adapter.
        if (adapter != null) {
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
        }
    }

    // loadType: 0 initial load, 1 refresh, 2 load more
    private void loadInventory(int loadType, final Object showLoading, String warehouseId, int materialTypeId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType), showLoading, warehouseId, new Integer(materialTypeId)}, this, changeQuickRedirect, false, 10476, new Class[]{Integer.TYPE, Object.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), showLoading, warehouseId, new Integer(materialTypeId)}, this, changeQuickRedirect, false, 10476, new Class[]{Integer.TYPE, Object.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Page size is fixed at 20, and the request is grouped under the context as its OkGo tag.
        PostRequest request = OkGo.post(MaterialWarehouseApi.acceptanceMaterialUrl(projectId))
                .tag(context)
                .params("projectId", projectId)
                .params("pageSize", 20)
                .params("pageIndex", pageIndex);
        // Optional filters are added only when set: a null or empty warehouse id is left out of
        // the request.
        if (!CommonUtils.isEmptyString(warehouseId))
            request.params("warehouseId", warehouseId);
        // A type id of 0, meaning no material type was chosen, is not sent.
        if (materialTypeId != 0)
            request.params("materialTypeId", materialTypeId);
        // An empty keyword sends no materialName, so the server receives no name filter.
        if (!CommonUtils.isEmptyString(keyword))
            request.params("materialName", keyword);
        // showLoading is handed to CustomJsonCallBack unchanged. The anonymous callback captures
        // loadType, showLoading, warehouseId and materialTypeId so a retry can repeat the same
        // call.
        request.execute(new CustomJsonCallBack<MaterialWarehouseInventory>(context, showLoading) {
            @Override
            public void onDataReceived(MaterialWarehouseInventory data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10483, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10483, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleInventory(data);
            }

            public void handleInventory(MaterialWarehouseInventory data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10481, new Class[]{MaterialWarehouseInventory.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10481, new Class[]{MaterialWarehouseInventory.class}, Void.TYPE);
                    return;
                }
                // The page object supplies both the total count for the title and the paging data
                // that RefreshHelper uses to end the refresh or load-more state for this loadType.
                BasePageBean basePageBean = data.getPage();
                // The title uses the server's total record count, not the number of rows loaded so
                // far. With 45 records and 20 per page, it shows 45 after the first page.
                String title = "当前仓库共" + basePageBean.getRecordTotal() + "种材料";
                view.setTitleText(title);
                RefreshHelper.finishLoadingByPage(view.getRefreshLayout(), basePageBean, loadType);
                // Rows are rendered only after the refresh layout state has been settled for this
                // load type.
                renderInventory(loadType, data.getMaterialVOList());
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10480, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10480, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A retry reuses the captured load type, filters and loading argument. pageIndex
                // and keyword are read again from the fields, so changes made since the first
                // attempt apply.
                super.onReloadClick(view);
                loadInventory(loadType, showLoading, warehouseId, materialTypeId);
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 10482, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 10482, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Only the message, which CustomJsonCallBack passes first, is shown to the user;
                // the error code is not used.
                CommonUtils.showErrorToast(context, msg);
                RefreshHelper.finishLoading(view.getRefreshLayout(), loadType);
                if (loadType == 2) {
                    pageIndex--;
                }
            }
        });
    }

    private void renderInventory(int loadType, List<MaterialWarehouseInventory.MaterialVOList> list) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType), list}, this, changeQuickRedirect, false, 10473, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), list}, this, changeQuickRedirect, false, 10473, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // On the first response, the adapter is built around the received list whatever the load
        // type. A vertical LinearLayoutManager, the tap handler and the footer are attached here
        // once, and later responses only change data.
        if (adapter == null) {
            adapter = new ExamineSelectAdapter(list);
            view.getRecyclerView()
                    .setLayoutManager(new LinearLayoutManager(context));
            view.getRecyclerView()
                    .setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10479, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10479, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    MaterialWarehouseInventory.MaterialVOList item = ExamineSelectPresenter.this.adapter.getItem(position);
                    // A tap flips the row's own select flag and redraws only that row. The tick
                    // therefore persists in the data object until clearSelection runs or the list
                    // is replaced.
                    item.setSelect(!item.isSelect());
                    ExamineSelectPresenter.this.adapter.notifyItemChanged(position);
                }
            });
            // An extra footer row is appended after the items, inflated without a parent.
            View footerView = LayoutInflater.from(context).inflate(R.layout.layout_foot_view_height100, null);
            adapter.addFooterView(footerView);
        } else {
            // Type 2 appends the next page. Types 0 and 1 replace all rows, which drops any ticks
            // held by the old row objects.
            if (loadType == 2)
                adapter.addData(list);
            else
                adapter.setNewData(list);
        }
        // The view's own footer is visible only while the adapter holds no rows, for example after
        // a search with no matches.
        view.getFooterView().setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    private String currentWarehouseId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10474, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10474, null, String.class);
        }
        // When no warehouse is chosen this yields null, which loadInventory skips.
        if (warehouse == null)
            return null;
        return warehouse.getWarehouseId();
    }

    private int currentMaterialTypeId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10475, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10475, null, Integer.TYPE)).intValue();
        }
        // Returns 0 when no type is chosen, which means no materialTypeId parameter is sent.
        if (materialType != null)
            return materialType.getMaterialTypeId();
        return 0;
    }

    /**
     * Adapter that binds item_select_examine rows. Selection is stored on each MaterialVOList
     * through isSelect and setSelect rather than inside the adapter.
     */
    private static class ExamineSelectAdapter extends BaseQuickAdapter<MaterialWarehouseInventory.MaterialVOList, BaseViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ExamineSelectAdapter(@Nullable List<MaterialWarehouseInventory.MaterialVOList> data) {
            super(R.layout.item_select_examine, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialWarehouseInventory.MaterialVOList item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 10484, new Class[]{BaseViewHolder.class, MaterialWarehouseInventory.MaterialVOList.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 10484, new Class[]{BaseViewHolder.class, MaterialWarehouseInventory.MaterialVOList.class}, Void.TYPE);
                return;
            }
            CheckedTextView textView = helper.getView(R.id.materialName);
            // The checked state is taken from the row's select flag on every bind, so recycled
            // views show the correct tick.
            textView.setChecked(item.isSelect());
            helper.setText(R.id.materialName, item.getMaterialName())
                    .setText(R.id.specification, item.getMaterialSpecification())
                    .setText(R.id.type, item.getMaterialModel())
                    .setText(R.id.unit, item.getUnitName());
        }

        /**
         * Scans all loaded rows in order and returns a new list of the ticked ones. An empty
         * result means nothing is selected, which onReload turns into a warning.
         */
        public List<MaterialWarehouseInventory.MaterialVOList> getSelectedItems() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10485, null, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10485, null, List.class);
            }
            final List list = new ArrayList<>();
            for (final MaterialWarehouseInventory.MaterialVOList item : getData()) {
                if (item.isSelect()) {
                    list.add(item);
                }
            }
            return list;
        }

        /**
         * Unticks every loaded row without notifying the adapter, so the caller must redraw the
         * list, as onNewIntent does.
         */
        public void clearSelection() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10486, null, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10486, null, Void.TYPE);
                return;
            }
            List list = new ArrayList();
            for (final MaterialWarehouseInventory.MaterialVOList item : getData()) {
                item.setSelect(false);
            }
        }
    }
}
