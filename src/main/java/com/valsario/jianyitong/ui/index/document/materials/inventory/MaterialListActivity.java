/*
 * Shows the material list for one warehouse inventory: a tree of material types on top, then the
 * inventory records of the chosen type. Start-up reads projectId and warehouseInventoryId from the
 * intent and loads the type tree into mRecyclerView, with a synthetic "全部" total row added in
 * front. Tapping a type with children opens that level as a new indicator tab. Tapping a leaf sets
 * selectedType and loads the first page of records into the refreshable list. After that, refresh
 * and load-more page through the same type using the shared pageIndex. The type list and the
 * record list are never shown together: each path hides one and shows the other.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.index.WarehouseInventoryDetailItem;
import com.valsario.jianyitong.model.materials.MaterialTreeListBean;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.IndicatorListController;
import com.valsario.jianyitong.util.ListUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 材料清单
 */
public class MaterialListActivity extends BaseFragmentActivity {
    /**
     * Robust hot-patch hook: each method first asks PatchProxy whether a patch covers it, and if
     * so hands its arguments to the patch and skips the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //标题栏
    @BindView(R.id.titleView)
    TitleView titleView;

    //盘点材料总项数
    @BindView(R.id.tv_Few)
    TextView tvFew;

    //点击标签出来的列表
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    //标签
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Top-level type list as last returned by the tree request, with the "全部" row at index 0. The
     * header tab restores it; it is replaced, not merged, on each load.
     */
    private List<MaterialTreeListBean.DataBean> dataList = new ArrayList<>();

    //材料类型标签
    private IndicatorListController<MaterialTreeListBean.DataBean> typePicker;
    /**
     * One adapter serves every type level: it gets new data whenever the user moves up or down the
     * tree.
     */
    private MaterialListAdapter materialAdapter;
    /**
     * Rebuilt for every first-page or refresh load; load-more only appends to it.
     */
    private DetailItemAdapter detailAdapter;

    //初始页码数
    private int pageIndex = 1;

    private String projectId;
    private int warehouseInventoryId;

    /**
     * The leaf type whose records are listed. It is set only by a leaf click, and loadMaterials
     * reads it on every page request.
     */
    private MaterialTreeListBean.DataBean selectedType;

    //材料列表
    @BindView(R.id.rv_material_list)
    RecyclerView rvMaterialList;

    /**
     * Holds rvMaterialList and drives pull-to-refresh and load-more for the records.
     */
    @BindView(R.id.srl_material_list)
    SmartRefreshLayout srlMaterialList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The patch check sits before super.onCreate, so an installed patch takes over the whole
        // set-up, including the content view and view binding.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9631, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9631, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list);
        ButterKnife.bind(this);

        titleView.setTitleWithLeftIcon("材料清单", R.drawable.ic_back, this::onBackClicked);

        // If the extra is missing, warehouseInventoryId becomes 0, and that 0 is sent as-is to
        // both requests.
        projectId = getIntent().getStringExtra("projectId");
        warehouseInventoryId = getIntent().getIntExtra("warehouseInventoryId", 0);

        // Order matters: initTypePicker creates materialAdapter before the tree request can
        // complete, and the refresh listeners only use fields set by then.
        initTypePicker();
        bindRefreshListeners();
    }

    //标签
    private void initTypePicker() {
        // Sets up the type tabs and the type list, then starts the tree request. Tab callbacks
        // switch back from the record list to the type list.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9632, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9632, null, Void.TYPE);
            return;
        }
        // "请选择" is the header tab title. Each drilled-into type becomes a further tab titled by
        // its material type name.
        this.typePicker = new IndicatorListController<>(this, "请选择", new IndicatorListController.TabCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Tab title for an item: its material type name, read through typeNameOf.
            @Override
            public String getItemTitle(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 9650, new Class[]{Object.class}, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 9650, new Class[]{Object.class}, String.class);
                }
                MaterialTreeListBean.DataBean dataBean = (MaterialTreeListBean.DataBean) obj;
                return typeNameOf(dataBean);
            }

            // A tab other than the header was tapped. The tapped type's children are shown again
            // through onTypeSelected.
            @Override
            public void onItemClick(Object obj, int i) {
                if (PatchProxy.isSupport(new Object[]{obj, Integer.valueOf(i)}, this, changeQuickRedirect, false, 9649, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{obj, Integer.valueOf(i)}, this, changeQuickRedirect, false, 9649, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                MaterialTreeListBean.DataBean dataBean = (MaterialTreeListBean.DataBean) obj;
                onTypeSelected(dataBean, i);
            }

            // Header tab: go back to the whole top-level tree, including its "全部" row.
            @Override
            public void onHeaderClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9647, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9647, null, Void.TYPE);
                    return;
                }
                // Hides the record list and shows the type list, since the user may be leaving the
                // records of a leaf.
                MaterialListActivity.this.srlMaterialList.setVisibility(View.GONE);
                MaterialListActivity.this.mRecyclerView.setVisibility(View.VISIBLE);
                MaterialListActivity.this.typePicker.setTitle("请选择");
                // Reuses the stored dataList, so no new request is made. The counts shown are the
                // ones from the last tree load.
                MaterialListActivity.this.materialAdapter.setNewData(MaterialListActivity.this.dataList);
            }

            public String typeNameOf(MaterialTreeListBean.DataBean dataBean) {
                if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, 9646, new Class[]{MaterialTreeListBean.DataBean.class}, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{dataBean}, this, changeQuickRedirect, false, 9646, new Class[]{MaterialTreeListBean.DataBean.class}, String.class);
                }
                return dataBean.getMaterialTypeName();
            }

            // Same view switch as the header tab, but lists this type's children with a fresh "全部"
            // total row via showChildren.
            public void onTypeSelected(MaterialTreeListBean.DataBean dataBean, int i) {
                if (PatchProxy.isSupport(new Object[]{dataBean, Integer.valueOf(i)}, this, changeQuickRedirect, false, 9648, new Class[]{MaterialTreeListBean.DataBean.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{dataBean, Integer.valueOf(i)}, this, changeQuickRedirect, false, 9648, new Class[]{MaterialTreeListBean.DataBean.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                MaterialListActivity.this.srlMaterialList.setVisibility(View.GONE);
                MaterialListActivity.this.mRecyclerView.setVisibility(View.VISIBLE);
                MaterialListActivity.this.typePicker.setTitle("请选择");
                // showChildren always adds its own total row, even for types whose own count is 0.
                // This differs from the item-click path, which skips the row in that case.
                MaterialListActivity.this.showChildren(dataBean);
            }
        });
        // Attaches the controller to the MagicIndicator so its tabs appear there.
        this.typePicker.bindIndicator(this.magicIndicator);

        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty dataList. The tree response swaps in the real list
        // later.
        this.materialAdapter = new MaterialListAdapter(dataList);
        this.mRecyclerView.setAdapter(this.materialAdapter);

        loadTypeTree();
    }

    /**
     * 添加列表数据
     */
    private void loadTypeTree() {
        // POSTs projectId and the inventory id (as "inventoryId") to the tree URL, tagged with
        // this activity. It gets back the type tree and the counted total.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9634, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9634, null, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(MaterialWarehouseApi.warehouseMaterialTreeUrl(this.projectId)).tag(this)).params("projectId", this.projectId)).params("inventoryId", this.warehouseInventoryId)).execute(new CustomJsonCallBack<MaterialTreeListBean>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Failure only shows the message; the type list keeps whatever it had, empty on first
            // load.
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 9652, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 9652, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                MaterialListActivity.this.showPromptToast(msg);
            }

            @Override
            public void onDataReceived(MaterialTreeListBean obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 9653, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 9653, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleTypeTree(obj);
            }

            // Builds the top-level list: the server's types, plus a leading "全部" row whose count
            // sums theirs. If getData() is null, nothing changes, and the count text keeps its
            // layout value.
            public void handleTypeTree(MaterialTreeListBean materialTreeListBean) {
                if (PatchProxy.isSupport(new Object[]{materialTreeListBean}, this, changeQuickRedirect, false, 9651, new Class[]{MaterialTreeListBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{materialTreeListBean}, this, changeQuickRedirect, false, 9651, new Class[]{MaterialTreeListBean.class}, Void.TYPE);
                    return;
                }
                if (materialTreeListBean.getData() != null) {
                    // getNumbers fills the headline, e.g. 37 gives "共盘点37项材料". It is taken from
                    // the response, not from the summed counts.
                    MaterialListActivity.this.tvFew.setText("共盘点" + materialTreeListBean.getNumbers() + "项材料");
                    List<MaterialTreeListBean.DataBean> data = materialTreeListBean.getData();
                    // The synthetic "全部" row has no materialTypeId set. loadMaterials checks for
                    // this name and filters by the parent id instead.
                    MaterialTreeListBean.DataBean dataBean = new MaterialTreeListBean.DataBean();
                    dataBean.setMaterialTypeName("全部");
                    int total = 0;
                    // Running sum: counts 3, 5 and 2 give the "全部" row 10. Its parent id ends up
                    // equal to the last item's parent id. With an empty list, neither value is
                    // ever set.
                    for (int i = 0; i < data.size(); i++) {
                        total += data.get(i).getMaterialNum();
                        dataBean.setMaterialNum(total);
                        dataBean.setParentMaterialTypeId(data.get(i).getParentMaterialTypeId());
                    }
                    // Inserted into the response's own list, so dataList and the adapter share
                    // that mutated list.
                    data.add(0, dataBean);
                    MaterialListActivity.this.dataList = data;
                    MaterialListActivity.this.materialAdapter.setNewData(MaterialListActivity.this.dataList);
                }
            }
        });
    }

    /**
     * Lists one type's children with a leading "全部" row. Its count is the sum of the children's
     * counts, and its parent id is the last child's parent id, so picking it filters records by
     * that parent.
     */
    private void showChildren(MaterialTreeListBean.DataBean dataBean) {
        if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, 9638, new Class[]{MaterialTreeListBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dataBean}, this, changeQuickRedirect, false, 9638, new Class[]{MaterialTreeListBean.DataBean.class}, Void.TYPE);
            return;
        }
        // A fresh list, so the empty check below always passes and the total row always comes
        // first.
        List<MaterialTreeListBean.DataBean> arrayList = new ArrayList<>();
        MaterialTreeListBean.DataBean totalRow = new MaterialTreeListBean.DataBean();
        totalRow.setMaterialTypeName("全部");
        int total = 0;
        // Example: children with counts 4 and 6 give "全部(10)", followed by the two children.
        for (int i = 0; i < dataBean.getChildren().size(); i++) {
            total += dataBean.getChildren().get(i).getMaterialNum();
            totalRow.setMaterialNum(total);
            totalRow.setParentMaterialTypeId(dataBean.getChildren().get(i).getParentMaterialTypeId());
        }
        if (ListUtils.isEmpty(arrayList)) {
            arrayList.add(0, totalRow);
        }
        // Children are added by reference, so the rows are the same objects held in the tree.
        arrayList.addAll(dataBean.getChildren());
        this.materialAdapter.setNewData(arrayList);
    }

    /**
     * 标签的点击事件的子集的适配器
     */
    public class MaterialListAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Both adapters use activity_material_list_item. This one hides the date line, which
         * DetailItemAdapter shows.
         */
        public MaterialListAdapter(@Nullable List<MaterialTreeListBean.DataBean> list) {
            super(R.layout.activity_material_list_item, list);
        }

        /**
         * Casts each item to a type bean and binds it through bindTypeItem.
         */
        @Override
        protected void convert(BaseViewHolder holder, Object o) {
            if (PatchProxy.isSupport(new Object[]{holder, o}, this, changeQuickRedirect, false, 9662, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, o}, this, changeQuickRedirect, false, 9662, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            MaterialTreeListBean.DataBean dataBean = (MaterialTreeListBean.DataBean) o;
            bindTypeItem(holder, dataBean);
        }

        protected void bindTypeItem(BaseViewHolder holder, MaterialTreeListBean.DataBean dataBean) {
            if (PatchProxy.isSupport(new Object[]{holder, dataBean}, this, changeQuickRedirect, false, 9661, new Class[]{BaseViewHolder.class, MaterialTreeListBean.DataBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, dataBean}, this, changeQuickRedirect, false, 9661, new Class[]{BaseViewHolder.class, MaterialTreeListBean.DataBean.class}, Void.TYPE);
                return;
            }
            // Title shows the name with the count in parentheses, e.g. "钢材(12)".
            holder.setText(R.id.tv_titlr_name, dataBean.getMaterialTypeName() + "(" + dataBean.getMaterialNum() + ")");
            // The shared layout's date field is for records only, so it is hidden for type rows.
            holder.getView(R.id.tv_Warehousing_time).setVisibility(View.GONE);
            // A new listener is set on every bind, so a recycled view always acts on its current
            // item.
            onTypeItemClick(holder, dataBean, holder.itemView);
        }

        /**
         * Routes a type click through the click stream of the row view. The real work happens in
         * onNext.
         */
        private void onTypeItemClick(BaseViewHolder holder, MaterialTreeListBean.DataBean item, View view) {
            if (PatchProxy.isSupport(new Object[]{holder, item, view}, this, changeQuickRedirect, false, 9663, new Class[]{BaseViewHolder.class, MaterialTreeListBean.DataBean.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item, view}, this, changeQuickRedirect, false, 9663, new Class[]{BaseViewHolder.class, MaterialTreeListBean.DataBean.class, View.class}, Void.TYPE);
                return;
            }
            // 防止重复点击
            com.jakewharton.rxbinding4.view.RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(
                    new SimpleObserver<Object>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Decides between drilling down and loading records. The choice depends
                        // only on whether the tapped type has children.
                        @Override
                        public void onNext(Object o) {
                            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 9664,
                                    new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 9664,
                                        new Class[]{Object.class}, Void.TYPE);
                                return;
                            }
                            // Leaf type: remember it, restart at page 1, and load as a first load
                            // (type 0). isRefreshTree is true so the success handler adds it as a
                            // tab.
                            if (ListUtils.isEmpty(item.getChildren())) {
                                MaterialListActivity.this.selectedType = item;
                                MaterialListActivity.this.pageIndex = 1;
                                MaterialListActivity.this.loadMaterials(0, true);
                                return;
                            }
                            // A type with children becomes a new tab, and the tree level below it
                            // is shown.
                            MaterialListActivity.this.typePicker.addItem(item, true);
                            // When the type's own count is 0, its children are shown as they are,
                            // with no "全部" total row. Otherwise showChildren adds one.
                            if (item.getMaterialNum() == 0) {
                                MaterialListActivity.this.materialAdapter.setNewData(item.getChildren());
                            } else {
                                MaterialListActivity.this.showChildren(item);
                            }
                        }
                    }
            );
        }
    }


    //绑定刷新监听
    private void bindRefreshListeners() {
        // Connects the refresh layout's two gestures to onRefresh and onLoadMore.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9633, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9633, null, Void.TYPE);
            return;
        }
        // Pull-down goes to onRefresh.
        this.srlMaterialList.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        // Pull-up goes to onLoadMore.
        this.srlMaterialList.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
    }

    //刷新
    private void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the current leaf type from page 1.
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 9640, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 9640, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        this.pageIndex = 1;
        // Type 1 rebuilds the record adapter and takes the refresh branch in updatePaging.
        // isRefreshTree is false, so no tab is added again.
        loadMaterials(1, false);
    }

    //加载更多
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page of the current leaf type.
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 9639, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 9639, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // The page is advanced before the request. A failed or empty response moves it back, so
        // the next pull asks for the same page again.
        this.pageIndex++;
        loadMaterials(2, false);
    }

    //返回
    private void onBackClicked(View view) {
        // Closes the activity unless a patch handles the back tap.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9641, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9641, new Class[]{View.class}, Void.TYPE);
        } else {
            finish();
        }
    }

    //添加材料数据
    private void loadMaterials(int type, boolean isRefreshTree) {
        // Fetches one page of records for selectedType. type chooses how the result is applied: 0
        // for a first load from a leaf click, 1 for a refresh, 2 for load-more. isRefreshTree is
        // true only for the leaf-click load.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type), Boolean.valueOf(isRefreshTree)}, this, changeQuickRedirect, false, 9635, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(type), Boolean.valueOf(isRefreshTree)}, this, changeQuickRedirect, false, 9635, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Unlike the tree request, the inventory id is sent here as "warehouseInventoryId".
        PostRequest postRequest = (PostRequest) OkGo.post(MaterialWarehouseApi.warehouseInventoryDetailUrl(this.projectId)).tag(this);
        postRequest.params("projectId", this.projectId);
        postRequest.params("warehouseInventoryId", this.warehouseInventoryId);
        // Fixed page size of 20. pageIndex is 1-based and shared with the paging handlers.
        postRequest.params("pageSize", 20);
        postRequest.params("pageIndex", this.pageIndex);
        // Filter rule: a named type sends its own materialTypeId. A "全部" row sends its copied
        // parent id, or nothing when that id is 0, which leaves the records unfiltered.
        if ((!this.selectedType.getMaterialTypeName().equals("全部"))) {
            postRequest.params("materialTypeId", this.selectedType.getMaterialTypeId());
        } else {
            if (this.selectedType.getParentMaterialTypeId() != 0) {
                postRequest.params("materialTypeId", this.selectedType.getParentMaterialTypeId());
            }
        }
        // The callback is built on the application context, not on the activity, and is also given
        // isRefreshTree.
        postRequest.execute(new CustomJsonCallBack<WarehouseInventoryDetailItem>(getApplicationContext(), Boolean.valueOf(isRefreshTree)) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Errors show a toast and end any refresh or load-more in progress.
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 9655, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 9655, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                MaterialListActivity.this.showPromptToast(msg);
                if (type == 1) {
                    MaterialListActivity.this.srlMaterialList.finishRefresh(false);
                } else if (type == 2) {
                    MaterialListActivity.this.pageIndex--;
                    MaterialListActivity.this.srlMaterialList.finishLoadMore(false);
                }
            }

            @Override
            public void onDataReceived(WarehouseInventoryDetailItem obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 9656, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 9656, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleDetailItem(obj);
            }

            // Shows the record list and applies the page according to type. An empty page stops
            // early.
            public void handleDetailItem(WarehouseInventoryDetailItem warehouseInventoryDetailItem) {
                if (PatchProxy.isSupport(new Object[]{warehouseInventoryDetailItem}, this, changeQuickRedirect, false, 9654, new Class[]{WarehouseInventoryDetailItem.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{warehouseInventoryDetailItem}, this, changeQuickRedirect, false, 9654, new Class[]{WarehouseInventoryDetailItem.class}, Void.TYPE);
                    return;
                }
                // With no records, "暂无数据" is shown and any refresh or load-more is ended. The
                // type list stays visible, and updatePaging is not called for this response.
                if (warehouseInventoryDetailItem.getWarehouseInventoryDetail().size() == 0) {
                    MaterialListActivity.this.showPromptToast("暂无数据");
                    if (type == 2) {
                        MaterialListActivity.this.pageIndex--;
                    }
                    RefreshHelper.finishLoading(MaterialListActivity.this.srlMaterialList, type);
                    return;
                }
                // Switches from the type list to the record list.
                MaterialListActivity.this.srlMaterialList.setVisibility(View.VISIBLE);
                MaterialListActivity.this.mRecyclerView.setVisibility(View.GONE);

                // On a leaf click, the chosen type is added as a tab and the indicator title
                // becomes "材料列表".
                if (isRefreshTree) {
                    typePicker.addItem(selectedType, true);
                    typePicker.setTitle("材料列表");
                }
                // Records go in first, then the paging state is set from the page info in the same
                // response.
                populateDetails(type, warehouseInventoryDetailItem.getWarehouseInventoryDetail());
                updatePaging(type, warehouseInventoryDetailItem.getPage());
            }
        });
    }


    //添加材料子数据
    private void populateDetails(int type, List<WarehouseInventoryDetailItem.WarehouseInventoryDetailBean> list) {
        // Types 0 and 1 replace the record list with a new adapter. Type 2 appends to the existing
        // adapter, and only when both the list and the adapter are present.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type), list}, this, changeQuickRedirect, false, 9636, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(type), list}, this, changeQuickRedirect, false, 9636, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
        } else if (type == 0 || type == 1) {
            // A new layout manager and adapter for every first or refreshed page, so earlier pages
            // are dropped.
            this.rvMaterialList.setLayoutManager(new LinearLayoutManager(this));
            // Nested scrolling is turned off, so the list scrolls inside the refresh layout rather
            // than on its own.
            this.rvMaterialList.setNestedScrollingEnabled(false);
            this.detailAdapter = new DetailItemAdapter(list);
            this.rvMaterialList.setAdapter(this.detailAdapter);
        } else if (list != null && this.detailAdapter != null) {
            // Load-more appends the page under the rows already shown.
            this.detailAdapter.addData(list);
        }
    }

    //更新刷新与加载状态
    private void updatePaging(int type, PageBean pageBean) {
        // Updates the refresh layout after a page arrives. Each type gets its own call, and the
        // last-page flag only matters for load-more.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type), pageBean}, this, changeQuickRedirect, false, 9637, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(type), pageBean}, this, changeQuickRedirect, false, 9637, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE);
            return;
        }
        // A refresh (type 1) and a load-more (type 2) each get their own call. A load-more also
        // depends on isIfLastPage. Type 0 gets none of these three calls.
        if (type == 1) {
            this.srlMaterialList.finishRefresh();
        } else if (type == 2 && pageBean.isIfLastPage()) {
            this.srlMaterialList.finishLoadMoreWithNoMoreData();
        } else if (type == 2) {
            this.srlMaterialList.finishLoadMore();
        }
        // Receives true when pageTotal is 0 or 1, e.g. pageTotal 1 gives true and pageTotal 3
        // gives false.
        this.srlMaterialList.setNoMoreData(pageBean.getPageTotal() <= 1);
    }

    /**
     * 子集材料列表的适配器
     */
    public class DetailItemAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Record rows reuse the type-row layout, with the date field shown.
         */
        public DetailItemAdapter(@Nullable List<WarehouseInventoryDetailItem.WarehouseInventoryDetailBean> list) {
            super(R.layout.activity_material_list_item, list);
        }

        /**
         * Casts each item to a record bean and binds it through bindDetailItem.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object obj) {
            if (PatchProxy.isSupport(new Object[]{baseViewHolder, obj}, this, changeQuickRedirect, false, 9658, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, obj}, this, changeQuickRedirect, false, 9658, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            WarehouseInventoryDetailItem.WarehouseInventoryDetailBean warehouseInventoryDetailBean = (WarehouseInventoryDetailItem.WarehouseInventoryDetailBean) obj;
            bindDetailItem(baseViewHolder, warehouseInventoryDetailBean);
        }

        protected void bindDetailItem(BaseViewHolder holder, WarehouseInventoryDetailItem.WarehouseInventoryDetailBean materialItem) {
            if (PatchProxy.isSupport(new Object[]{holder, materialItem}, this, changeQuickRedirect, false, 9657, new Class[]{BaseViewHolder.class, WarehouseInventoryDetailItem.WarehouseInventoryDetailBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, materialItem}, this, changeQuickRedirect, false, 9657, new Class[]{BaseViewHolder.class, WarehouseInventoryDetailItem.WarehouseInventoryDetailBean.class}, Void.TYPE);
                return;
            }
            holder.setText(R.id.tv_titlr_name, materialItem.getMaterialName());
            // Made visible again because the shared layout may have been bound as a type row,
            // where it is hidden.
            holder.getView(R.id.tv_Warehousing_time).setVisibility(View.VISIBLE);
            // Shows only the date part of the entry time, prefixed with "入库日期：".
            holder.setText(R.id.tv_Warehousing_time, "入库日期：" + CommonUtils.extractDateFromDateTime(materialItem.getEntryTime()));
            // Tapping a row expands or collapses its detail panel.
            holder.getView(R.id.layout_look_details).setVisibility(View.GONE);
            ((ImageView) holder.getView(R.id.iv_look)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.go_there_right));
            toggleDetailView(holder, materialItem, holder.itemView);
        }

        /**
         * Routes a record click through the row's click stream. The toggle itself happens in
         * onNext.
         */
        private void toggleDetailView(BaseViewHolder holder, WarehouseInventoryDetailItem.WarehouseInventoryDetailBean materialItem, View view) {
            if (PatchProxy.isSupport(new Object[]{holder, materialItem, view}, this, changeQuickRedirect, false, 9659, new Class[]{BaseViewHolder.class, WarehouseInventoryDetailItem.WarehouseInventoryDetailBean.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, materialItem, view}, this, changeQuickRedirect, false, 9659, new Class[]{BaseViewHolder.class, WarehouseInventoryDetailItem.WarehouseInventoryDetailBean.class, View.class}, Void.TYPE);
                return;
            }
            // 防止重复点击
            com.jakewharton.rxbinding4.view.RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(
                    new SimpleObserver<Object>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Expands or collapses the row's detail panel. Details are filled in only
                        // when it opens.
                        @Override
                        public void onNext(Object o) {
                            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 9660,
                                    new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 9660,
                                        new Class[]{Object.class}, Void.TYPE);
                                return;
                            }
                            // The panel and its arrow icon are looked up on each tap from the
                            // holder's current view.
                            LinearLayout layoutLookDetails = (LinearLayout) holder.getView(R.id.layout_look_details);
                            ImageView imageDetail = (ImageView) holder.getView(R.id.iv_look);
                            // An open panel is collapsed and the arrow points right again. No
                            // fields change.
                            if (layoutLookDetails.getVisibility() == View.VISIBLE) {
                                layoutLookDetails.setVisibility(View.GONE);
                                imageDetail.setImageDrawable(DetailItemAdapter.this.mContext.getResources().getDrawable(R.drawable.go_there_right));
                                return;
                            }
                            // Opening points the arrow down and then fills every detail field.
                            layoutLookDetails.setVisibility(View.VISIBLE);
                            imageDetail.setImageDrawable(DetailItemAdapter.this.mContext.getResources().getDrawable(R.drawable.go_there_down));
                            // Empty text fields show "-", except the unit price, which falls back
                            // to "0元". The book and counted quantities are always shown as
                            // numbers.
                            holder.setText(R.id.tv_guige, TextUtils.isEmpty(materialItem.getMaterialSpecification()) ? "-" : materialItem.getMaterialSpecification()).setText(R.id.tv_xinghao, TextUtils.isEmpty(materialItem.getMaterialModel()) ? "-" : materialItem.getMaterialModel()).setText(R.id.tv_danjia, TextUtils.isEmpty(materialItem.getMaterialUnitPrice()) ? "0元" : materialItem.getMaterialUnitPrice()).setText(R.id.tv_danwei, TextUtils.isEmpty(materialItem.getUnitName()) ? "-" : materialItem.getUnitName()).setText(R.id.tv_changshang, TextUtils.isEmpty(materialItem.getSupplierName()) ? "-" : materialItem.getSupplierName()).setText(R.id.tv_zhangmian, materialItem.getInventoryProspectNumber() + "").setText(R.id.tv_shipan, materialItem.getInventoryNumber() + "").setText(R.id.tv_riqi, TextUtils.isEmpty(materialItem.getEntryTime()) ? "-" : materialItem.getEntryTime()).setText(R.id.tv_jine, TextUtils.isEmpty(materialItem.getInventoryFund()) ? "-" : materialItem.getInventoryFund()).setText(R.id.tv_beizhu, !TextUtils.isEmpty(materialItem.getInventoryComment()) ? materialItem.getInventoryComment() : "-");
                            // The result is counted minus book quantity. A difference of 0 reads
                            // "正常".
                            if (materialItem.getInventoryNumber() - materialItem.getInventoryProspectNumber() == 0.0d) {
                                holder.setText(R.id.tv_jieguo, "正常");
                            } else {
                                // Any other difference is shown as the signed number, e.g. 8
                                // counted against 10 on the books shows the value of 8 − 10.
                                holder.setText(R.id.tv_jieguo, String.valueOf(materialItem.getInventoryNumber() - materialItem.getInventoryProspectNumber()));
                            }
                        }
                    }
            );
        }
    }
}
