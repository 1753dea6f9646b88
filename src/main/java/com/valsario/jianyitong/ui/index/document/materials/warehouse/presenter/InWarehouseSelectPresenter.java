/*
 * Drives a paged, filterable list of warehouse materials that the user ticks and then carries into
 * a storage record screen. start() prepares the view and calls initRecyclerView, which sends the
 * first request; filter, search, refresh and load-more events all go through loadList with a load
 * type that decides whether the adapter's rows are replaced or appended. pageIndex, keyword and
 * the chosen warehouse and material type are shared state read by every request, so each entry
 * point sets them before calling loadList. onReload gathers the ticked rows and either returns
 * them to the caller or opens the record screen.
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

import java.util.ArrayList;
import java.util.List;

public class InWarehouseSelectPresenter implements WarehouseContract.WarehousePresenter {
    private WarehouseContract.WarehouseView view;
    private WarehousingAdapter adapter;
    private Intent intent;

    /**
     * Filter state set by applyFilter; both stay null until a filter is applied, and keyword stays
     * null until onSearch runs.
     */
    private MaterialsSortBean.materialTypeTreeBean materialType;
    private AllWareHouseBean.WarehouseListBean warehouse;
    private String keyword;

    private WarehouseActivity activity;

    private RecyclerView recyclerView;
    /**
     * Handed to the adapter as its backing list; later reads and changes go through
     * adapter.getData().
     */
    private ArrayList<WarehouseAllListBean.Warehousinglist> warehousingList = new ArrayList<>();
    /**
     * pageIndex is 1-based and is the only paging state; pageSize stays 15 for every request.
     */
    private int pageIndex = 1, pageSize = 15;


    public InWarehouseSelectPresenter(WarehouseContract.WarehouseView view, Context context, Intent executionIntent) {
        this.view = view;
        // Throws ClassCastException if the context is not a WarehouseActivity.
        this.activity = (WarehouseActivity)context;
        this.intent = executionIntent;
    }

    @Override
    public AllWareHouseBean.WarehouseListBean getSelectedWarehouse()
    {
        return warehouse;
    }

    /**
     * Builds a new list of the rows whose checkbox flag is set, in adapter order; it is empty when
     * nothing is ticked.
     */
    private ArrayList<WarehouseAllListBean.Warehousinglist> getCheckedItems() {
        ArrayList<WarehouseAllListBean.Warehousinglist> checkedItems = new ArrayList<>();
        checkedItems.clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isIscheckBox()) {
                checkedItems.add(adapter.getData().get(i));
            }
        }
        return checkedItems;
    }

    private void initRecyclerView()
    {
        // The first load uses LOAD_REFRESH, so any existing rows are cleared, and it passes the
        // header view as the callback's status view.
        loadList(LOAD_REFRESH, view.getHeaderView(), getWarehouseId(), getMaterialTypeId());

        recyclerView = view.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new WarehousingAdapter(warehousingList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // Inflated with no parent and added after all rows, so it always sits at the end of the
        // list.
        View footerView = LayoutInflater.from(activity).inflate(R.layout.layout_foot_view_height100, null);
        adapter.addFooterView(footerView);
    }

    @Override
    public void onSearch(String key) {
        // The keyword is stored so later page loads keep the same search, and the page resets to 1
        // so LOAD_COMPLETE replaces the list rather than appending.
        keyword = key;
        pageIndex = 1;
        loadList(LOAD_COMPLETE, false, getWarehouseId(), getMaterialTypeId());
    }

    private int getMaterialTypeId()
    {
        // 0 is sent when no material type is chosen.
        return materialType == null ? 0 : materialType.getMaterialTypeId();
    }

    private String getWarehouseId()
    {
        return warehouse == null ? null : warehouse.getWarehouseId();
    }

    @Override
    public void onLoadFinish(SmartRefreshLayout refreshLayout)
    {
        // Restarts at page 1 and replaces the list with the current filter and keyword.
        pageIndex = 1;
        loadList(LOAD_COMPLETE, false, getWarehouseId(), getMaterialTypeId());
    }

    @Override
    public void onRefreshStart(SmartRefreshLayout refreshLayout)
    {
        // The page number rises before the request, so after the first page two calls ask for
        // pages 2 and then 3.
        pageIndex += 1;

        loadList(LOAD_MORE, false, getWarehouseId(), getMaterialTypeId());
    }

    @Override
    public void onReload() {
        // With nothing ticked, only a toast is shown and no screen changes.
        if (getCheckedItems().size() == 0) {
            Toast.makeText(activity, "请选择材料", Toast.LENGTH_SHORT).show();
        } else {
            ArrayList<WarehouseAllListBean.Warehousinglist> checked = getCheckedItems();
            Intent intent = new Intent(activity, AddWarehouseRecordActivity.class);
            intent.putExtra("warehouse_list_key", checked);
            intent.putExtra("AddWarehouseRecordActivity_pageType", "InWarehouseActivity");
            // The projectId extra carries view.getWarehouseId().
            intent.putExtra("projectId", view.getWarehouseId());

            // In search mode the ticked rows go back to the calling screen as its result and this
            // screen closes; otherwise the record screen opens on top of this one.
            if(view.isSearching()) {
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
            else {
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onResult(Intent data, int requestCode, int resultCode) {

    }

    @Override
    public void onNewIntent(Intent data) {

    }

    @Override
    public void start() {
        // The view is set up before initRecyclerView, because that method reads the header,
        // recycler and refresh views from it.
        view.onDataChanged();
        view.showFilter(true, false);
        view.setLoadMoreEnabled(true);

        initRecyclerView();
    }

    /**
     * LOAD_REFRESH and LOAD_COMPLETE clear the rows before adding; LOAD_MORE appends. handlePage
     * also uses the type to pick which refresh-layout call to make.
     */
    private static final int LOAD_REFRESH = 0;
    private static final int LOAD_COMPLETE = 1;
    private static final int LOAD_MORE = 2;

    @Override
    public void applyFilter(boolean searchMode, boolean loadMore, AllWareHouseBean.WarehouseListBean warehouse, boolean isWarehouseFilter, MaterialsSortBean.materialTypeTreeBean materialType)
    {
        // Replaces the previous filter; passing null clears it, since the getters then give a null
        // warehouse id and material type 0.
        this.warehouse = warehouse;
        this.materialType = materialType;
        pageIndex = 1;

        // The status-view argument is the negation of searchMode.
        loadList(LOAD_REFRESH, !searchMode, getWarehouseId(), getMaterialTypeId());
    }

    private void loadList(final int loadType, Object statusView, String warehouseId, int materialTypeId)
    {
        // The URL path is built from view.getWarehouseId(), while the filter warehouse goes in the
        // warehouseId parameter.
        PostRequest<WarehouseAllListBean> request =
                OkGo.<WarehouseAllListBean>post(MaterialWarehouseApi.storageMaterialListUrl(String.valueOf(view.getWarehouseId())))
                .tag(this);

        // the project id is read from the intent
        long projectId = intent.getLongExtra("projectId", 0L);

        request.params("projectId", projectId);
        request.params("pageIndex", pageIndex);
        request.params("pageSize", pageSize);
        request.params("materialTypeId", materialTypeId );
        request.params("materialNameOrSupplierName", keyword);
        request.params("warehouseId", warehouseId);
        request.execute(new CustomJsonCallBack<WarehouseAllListBean>(activity, statusView) {
            @Override
            public void showError(String msg, String errorCode) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                if (loadType == LOAD_MORE) {
                    pageIndex -= 1;
                    view.getRefreshLayout().finishLoadMore(false);
                } else if (loadType == LOAD_COMPLETE) {
                    view.getRefreshLayout().finishRefresh(false);
                }
            }

            @Override
            public void onDataReceived(WarehouseAllListBean result) {
                handleResult(result);
            }

            public void handleResult(WarehouseAllListBean result) {
                // Clearing happens only when the response arrives, so the old rows stay visible
                // until then.
                if (loadType == LOAD_REFRESH || loadType == LOAD_COMPLETE) {
                    adapter.getData().clear();
                }
                adapter.addData(result.getMaterialVOList());

                // With no page info, the rows still update but the refresh layout and the title
                // are left unchanged.
                if(result.getPage() != null) {
                    handlePage(result.getPage(), loadType);

                    // The title shows the server's total record count, not the number of rows
                    // loaded so far.
                    String text = "当前仓库共" + result.getPage().getRecordTotal() + "种材料";
                    view.setTitleText(text);
                }
            }
        });
    }

    private void handlePage(BasePageBean page, int loadType)
    {
        // LOAD_COMPLETE calls finishRefresh(); LOAD_MORE calls finishLoadMoreWithNoMoreData() on the last page and finishLoadMore() on any other page;
        // LOAD_REFRESH calls neither.
        if(loadType == LOAD_COMPLETE) {
            view.getRefreshLayout().finishRefresh();
        }
        else if(loadType == LOAD_MORE && page.isIfLastPage()) {
            view.getRefreshLayout().finishLoadMoreWithNoMoreData();
        }
        else if(loadType == LOAD_MORE) {
            view.getRefreshLayout().finishLoadMore();
        }

        // Depends only on the total page count: a total of 0 or 1 gives true, and 3 gives false
        // even on page 3.
        boolean noMoreData = page.getPageTotal() <= 1;
        view.getRefreshLayout().setNoMoreData(noMoreData);
    }

    /**
     * Renders one material per row and keeps the tick state on the data item, which is what
     * getCheckedItems reads.
     */
    class WarehousingAdapter extends BaseQuickAdapter<WarehouseAllListBean.Warehousinglist, BaseViewHolder> {
        public WarehousingAdapter(@Nullable List<WarehouseAllListBean.Warehousinglist> data) {
            super(R.layout.warehousing_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WarehouseAllListBean.Warehousinglist item) {
            helper.setText(R.id.materialName, item.getMaterialName());
            helper.setText(R.id.specification, item.getMaterialSpecification());
            helper.setText(R.id.type_tv, item.getMaterialModel());
            helper.setText(R.id.unit_tv_all, item.getUnitName());

            CheckBox checkBox = helper.getView(R.id.checkBox_warhousing);
            // Set from the item every bind, because recycled views may still hold the tick of an
            // earlier row.
            checkBox.setChecked(item.isIscheckBox());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Flips the item's flag; the CheckBox's own toggle is then replaced by the
                    // redraw, which rebinds it from that flag.
                    if (item.isIscheckBox()) {
                        item.setIscheckBox(false);
                    } else {
                        item.setIscheckBox(true);
                    }
                    // Redraws every row, not just the one clicked.
                    WarehousingAdapter.this.notifyDataSetChanged();
                }
            });

            // Row clicks flip the same flag, so tapping anywhere on the row works like tapping the
            // checkbox.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isIscheckBox()) {
                        item.setIscheckBox(false);
                    } else {
                        item.setIscheckBox(true);
                    }
                    WarehousingAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
