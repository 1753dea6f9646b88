/*
 * Lets the user count materials in one warehouse: browse a material-type tree, open a type's paged
 * detail list, record counts per item, then hand the results on for signing. The sort-list request
 * builds a synthetic root, flattens it into flatNodes and creates TreeStructureAdapter, which
 * switches between a type list and a detail list. The tab controller in selector holds the current
 * path, and its tag holds the root. selectedDetails is the single shared record of counted items:
 * the adapter reads the same list for its counts, fetches copy its models back onto new rows, and
 * the submit bar and outgoing intent are built from it.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.index.WarehouseInventoryDetailItem;
import com.valsario.jianyitong.model.materials.InventoryMaterialsSortBean;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.IndicatorListController;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.MaskView;

import com.jakewharton.rxbinding4.widget.RxTextView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 添加盘点单
 */
public class AddInventoryMaterialsActivity extends BaseFragmentActivity {

    /**
     * Request code for the annex picker; onActivityResult acts on results for this code only.
     */
    public static final int ANNEX_REQUEST_CODE = 5;
    /**
     * Request code used when starting the signatory screen with the counted materials.
     */
    public static final int SIGNATORY_REQUEST_CODE = 6;


    /**
     * Read from the launch intent and sent with every request; the warehouse id comes from the
     * extra keyed warehouseInventoryId.
     */
    private String projectId;
    private String warehouseId;

    /**
     * Annex entries returned by AddAnnexActivity; the whole list is replaced on each OK result and
     * passed to both child screens.
     */
    private List<String> annexList = new ArrayList<>();
    /**
     * Every type node from the root down in depth-first order, root first. It is refilled in place
     * so the adapter, which holds the same list object, sees each reload.
     */
    private List<InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean> flatNodes=new ArrayList<>();
    /**
     * Counted items with at most one entry per materialDetailId, kept by updateSelectedDetails.
     * The adapter's counts, the submit bar and the submit intent all read this same list.
     */
    private List<WarehouseInventoryDetailItem.WarehouseInventoryDetailBean> selectedDetails=new ArrayList<>();
    /**
     * Snapshot of the tab items taken when a search starts, used to rebuild the tabs after the
     * search ends.
     */
    private List<InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean> searchResults=new ArrayList<>();

    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.iv_exit_bubble)
    ImageView ivExitBubble;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_title1)
    RelativeLayout layoutTitle1;
    @BindView(R.id.searchEditText)
    ContainsEmojiEditText searchEditText;
    @BindView(R.id.searchCancel)
    TextView searchCancel;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.tv_inventory_title1)
    TextView tvInventoryTitle1;
    @BindView(R.id.tv_inventory_title2)
    TextView tvInventoryTitle2;
    @BindView(R.id.layout_title2)
    RelativeLayout layoutTitle2;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tvPicNumber)
    TextView tvPicNumber;
    @BindView(R.id.add_annex)
    RelativeLayout addAnnex;
    @BindView(R.id.tv_Amount)
    TextView tvAmount;
    @BindView(R.id.start_inventory)
    LinearLayout startInventory;
    @BindView(R.id.mMaskView)
    MaskView mMaskView;

    /**
     * Page requested by fetchMaterialDetails: reset to 1 for loadStyle 0 or 1 and advanced by one
     * for loadStyle 2.
     */
    private int pageIndex = 1;

    /**
     * Set when the search field gains focus, so the next refreshList first saves the browsing
     * state; refreshList clears it once that state is saved.
     */
    private boolean searchPending;
    /**
     * Posts the delayed layout call made when the paging listener fires outside the material list.
     */
    private Handler refreshHandler = new Handler();
    /**
     * Saved browsing state from before a search: the last tab item (selectedBean), the root tag
     * (allBean) and whether details were shown (treeMode). Together with searchResults, this lets
     * refreshList restore the view after searching.
     */
    private InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean selectedBean;
    private boolean searching;
    private InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean allBean;
    private IndicatorListController<InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean> selector;
    private TreeStructureAdapter treeAdapter;
    private boolean treeMode;
    /**
     * Material total from the sort-list response, shown as the denominator in the submit title.
     */
    private int totalCount;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.closeMask)
    LinearLayout closeMask;

    /**
     * Collects the model of each counted item, in the order the items were selected, for the
     * submit intent.
     */
    private List<WarehouseInventoryDetailItem.AddInventoryModel> buildInventoryModels() {
        List<WarehouseInventoryDetailItem.AddInventoryModel> list=new ArrayList<>();
        for (WarehouseInventoryDetailItem.WarehouseInventoryDetailBean bean : selectedDetails) {
            list.add(bean.getAddInventoryModel());
        }
        return list;
    }

    /**
     * Adds each node and then its subtree before moving to the next sibling, so the result is a
     * pre-order flattening. Children must be non-null, because size() is called on them.
     */
    private void collectNodes(List<InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean> nodes) {
        for (InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean node : nodes) {
            flatNodes.add(node);
            if (node.getChildren().size() > 0) {
                collectNodes(node.getChildren());
            }
        }
    }

    /**
     * Gives the flat list shown during search. Nodes with type id 0 are always left out. An empty
     * query keeps all other nodes; otherwise a node is kept when its name contains the query as a
     * case-sensitive substring, so "ab" matches "xaby" but not "AB".
     */
    private List<InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean> filterMaterialTypes(String text) {
        List<InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean> list = new ArrayList<>();
        if (CommonUtils.isEmptyString(text)) {
            for (InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean bean : flatNodes) {
                if (bean.getMaterialTypeId() != 0) {
                    list.add(bean);
                }
            }
        } else {
            for (InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean bean : flatNodes) {
                if (bean.getMaterialTypeName().contains(text) && bean.getMaterialTypeId() != 0) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * Adds up each counted item's funds with BigDecimal, so decimal values are summed without
     * binary rounding. toPlainString prints the result without an exponent, so a sum of 1E+3 shows
     * as "1000". A model with no funds, or with funds that cannot be parsed, makes this throw.
     */
    private String calculateTotalFunds() {
        BigDecimal amount = new BigDecimal("0");
        for (WarehouseInventoryDetailItem.WarehouseInventoryDetailBean item : selectedDetails) {
            amount = amount.add(new BigDecimal(item.getAddInventoryModel().getFunds()));
        }
        return amount.toPlainString();
    }

    private void initMaskView() {
        // The status-bar height is added as top padding so the title and mask sit below the
        // translucent status bar set in onCreate.
        int offset = CommonUtils.getStatusBarHeight(this);
        layoutTitle1.setPadding(0, offset, 0, 0);
        mMaskView.setPadding(0, offset, 0, 0);
        // Places the mask's transparent window 110dp below the status bar. The window is 150dp
        // wide and as tall as the screen minus 230dp.
        mMaskView.setOffset(0.0F, (offset + CommonUtils.dpToPx(this, 110.0F)));
        mMaskView.setSize(CommonUtils.dpToPx(this, 150.0F), CommonUtils.getScreenHeight(this) - CommonUtils.dpToPx(this, 230.0F));
        // Tapping inside the transparent window dismisses the guide. It starts hidden and is shown
        // only on the first sort-list load.
        mMaskView.setClickTransparentAreaListener(new MaskView.OnTransparentAreaClickListener() {
            @Override
            public void onTransparentAreaClick() {
                mMaskView.setVisibility(View.GONE);
            }
        });
        mMaskView.setVisibility(View.GONE);
    }

    private void initListeners() {
        // With the material list open (tab title 材料列表), this reloads page 1 using loadStyle 1 for
        // the last tab item, or for the root tag when there is none. Otherwise no data is loaded,
        // and the layout call is posted after 1000 ms.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (selector.getTitle().equals("材料列表")) {
                    InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean materialSort = selector.getLastItem();
                    if (materialSort == null) {
                        materialSort = (InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean) selector.getTag();
                    }
                    fetchMaterialDetails(materialSort, 1, false);
                } else {
                    refreshHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    }, 1000L);
                }
            }
        });
        // Fetches the next page with loadStyle 2 for the same node rule as above. The new rows are
        // appended to that node's detail list.
        mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean materialSort = selector.getLastItem();
                if (materialSort == null) {
                    materialSort = (InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean) selector.getTag();
                }
                fetchMaterialDetails(materialSort, 2, false);
            }
        });

        // Both switches start off. Details arriving turn them on, and every return to the type
        // list turns them off.
        setRefreshEnabled(false);

        // 查询
        com.jakewharton.rxbinding4.view.RxView.focusChanges(searchEditText).skipInitialValue().subscribe(new SimpleObserver<Boolean>() {
            // Does nothing until the adapter exists, because the type tree is not loaded yet. The
            // first true value with no snapshot pending marks one and runs refreshList, which
            // saves the state and shows the filtered list. Every other value clears the query
            // text.
            @Override
            public void onNext(Boolean hasFocus) {
                if (treeAdapter != null) {
                    searching = hasFocus;
                    searchCancel.setVisibility(searching ? View.VISIBLE : View.GONE);
                    if (searching && !searchPending) {
                        searchPending = true;
                        refreshList();
                    } else {
                        searchEditText.setText("");
                    }
                }
            }
        });
        // Each new query text re-runs refreshList. While searching this re-filters the flat list;
        // otherwise it restores the saved browsing state.
        RxTextView.textChanges(searchEditText).skipInitialValue().subscribe(new SimpleObserver<CharSequence>() {
            @Override
            public void onNext(CharSequence text) {
                refreshList();
            }
        });
    }

    /**
     * The first call builds the adapter, its header row and its click handling. Later calls only
     * show the given children under the given node.
     */
    private void initTreeAdapter(InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean node, List<InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean> children) {
        if (treeAdapter == null) {
            treeAdapter = new TreeStructureAdapter(this, node, children, loadEmptyLayout);
            // Hands over flatNodes and selectedDetails by reference. This is why setRootNode and
            // updateSelectedDetails change those lists in place rather than replacing them.
            treeAdapter.setAllData(flatNodes, selectedDetails);


            View headView = View.inflate(this, R.layout.item_material_list_item_head, null);
            View headRootView = headView.findViewById(R.id.headViewRoot);
            TextView nameView = headView.findViewById(R.id.tvName);

            // Tapping the header loads details for the whole current level. The last tab item is
            // cloned, renamed 全部 and used as the target, so the original node's details are left
            // alone. With no tab item the target is null, and the results are attached to the root
            // tag.
            com.jakewharton.rxbinding4.view.RxView.clicks(headView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new SimpleObserver<Object>() {
                @Override
                public void onNext(Object o) {
                    InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean materialSort = selector.getLastItem();
                    InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean all = null;
                    if (materialSort != null) {
                        all = (InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean) materialSort.clone();
                        all.setMaterialTypeName("全部");
                    }
                    fetchMaterialDetails(all, 0, true);
                }
            });

            treeAdapter.setHeadViews(headView, headRootView, nameView, true);


            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(treeAdapter);
            treeAdapter.setListener(new TreeStructureAdapter.OnNodeClickListener() {
                @Override
                public void onSortClick(InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean node, boolean isLeaf) {
                    // Leaves, and any node tapped during search (where the list is flat), open
                    // their details. Other nodes add a tab and show their children, with the
                    // header shown only outside search.
                    if (isLeaf || searching) {
                        fetchMaterialDetails(node, 0, true);
                    } else {
                        selector.addItemWithTitle(node, "请选择", true);
                        treeAdapter.showChildren(node.getChildren(), node, !searching);
                    }
                }

                @Override
                public void onMaterialClick(InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean node, WarehouseInventoryDetailItem.WarehouseInventoryDetailBean detail, final int detailIndex) {
                    // success stores or replaces the edited item in selectedDetails. cleared
                    // without success removes it. Either way the rows and the submit bar are
                    // refreshed, because completion marks and counts depend on that list.
                    EditInventoryMaterialsDialog dialog = new EditInventoryMaterialsDialog(AddInventoryMaterialsActivity.this, node, detail, warehouseId, new EditInventoryMaterialsDialog.InventoryChangeListener() {
                        @Override
                        public void onInventoryUpdated(InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean node, WarehouseInventoryDetailItem.WarehouseInventoryDetailBean detail, boolean cleared, boolean success) {
                            if (success) {
                                updateSelectedDetails(detail, false);
                            } else if (cleared) {
                                updateSelectedDetails(detail, true);
                            }
                            treeAdapter.notifyDataSetChanged();
                            updateSubmitButton();
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            treeAdapter.showChildren(children, node, !searching);
        }

    }

    /**
     * While searching, the first call after focus saves the tabs, root, last item and mode. Then a
     * throwaway 全部 root with the filtered nodes as children becomes the tag, and the list is shown
     * flat without a header. The local allBean is separate from the field, which keeps the saved
     * root.
     */
    private void refreshList() {
        if (treeAdapter != null) {
            if (searching) {
                if (searchPending) {
                    searchPending = false;
                    allBean = (InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean) selector.getTag();
                    searchResults.clear();
                    searchResults.addAll(selector.getItems());
                    selectedBean = selector.getLastItem();
                    treeMode = treeAdapter.isTreeMode();
                }
                InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean allBean = new InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean();
                allBean.setMaterialTypeName("全部");
                allBean.setChildren(filterMaterialTypes(searchEditText.getText().toString()));
                selector.clear();
                selector.setTag(allBean);
                selector.setTitle("请选择");
                setRefreshEnabled(false);
                treeAdapter.showChildren(allBean.getChildren(), null, false);
            } else {
                // Ending a search puts back the saved root and tabs. If details were showing, they
                // are fetched again for the saved last item without adding a tab, because the tabs
                // are already restored. Otherwise the saved item's children, or the root's, are
                // shown again.
                selector.clear();
                selector.setTag(this.allBean);
                if (treeMode) {
                    selector.setTitle("材料列表");
                    selector.addItems(searchResults, true);
                    treeAdapter.setDetailOwner(selectedBean);
                    fetchMaterialDetails(selectedBean, 0, false);
                } else {
                    selector.setTitle("请选择");
                    selector.addItems(searchResults, true);
                    treeAdapter.showChildren(selectedBean == null ? allBean.getChildren() : selectedBean.getChildren(), selectedBean == null ? allBean : selectedBean, true);
                }
            }
        }
    }

    /**
     * Rebuilds flatNodes for a new root without replacing the list object that the adapter holds.
     */
    private void setRootNode(InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean node) {
        flatNodes.clear();
        flatNodes.add(node);
        collectNodes(node.getChildren());
    }

    /**
     * With at least one counted item, the bar is selected and shows, for example, 提交(3/40) for 3
     * items out of totalCount 40, plus the summed funds. With none, it is dimmed and the amount is
     * left blank.
     */
    private void updateSubmitButton() {
        if (selectedDetails.size() > 0) {
            startInventory.setSelected(true);
            String title = "提交" + "(" + selectedDetails.size() + "/" + totalCount + ")";
            String amount = "盘点总盈亏金额" + "（" + calculateTotalFunds() + "元）";
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            tvAmount.setTextColor(getResources().getColor(R.color.white));

            tvTitle.setText(title);
            tvAmount.setText(amount);
        } else {
            startInventory.setSelected(false);
            tvTitle.setTextColor(getResources().getColor(R.color.white_102));
            tvAmount.setTextColor(getResources().getColor(R.color.white_102));
            tvTitle.setText("未开始盘点");
            tvAmount.setText("盘点总盈亏金额" + "（" + "元）");
        }
    }

    /**
     * Tab taps return to the type list with paging disabled. An item tab shows that item's
     * children; the header shows the root tag's children. Both show the header row only outside
     * search.
     */
    private void initSelector() {
        selector = new IndicatorListController<>(this, "请选择", new IndicatorListController.TabCallback<InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean>() {
            @Override
            public void onItemClick(InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean item, int index) {
                setRefreshEnabled(false);
                selector.setTitle("请选择");
                treeAdapter.showChildren(item.getChildren(), item, !searching);
            }

            @Override
            public void onHeaderClick() {
                setRefreshEnabled(false);
                InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean node = (InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean) selector.getTag();
                selector.setTitle("请选择");
                treeAdapter.showChildren(node.getChildren(), node, !searching);
            }

            @Override
            public String getItemTitle(InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean item) {
                return item.getMaterialTypeName();
            }
        });

        selector.bindIndicator(magicIndicator);

        // Starts the async sort-list load, which creates the adapter. Until it answers, the
        // handlers that check for the adapter do nothing.
        fetchSortList();
    }

    private void setRefreshEnabled(boolean enabled) {
        mSmartRefreshLayout.setEnableRefresh(enabled);
        mSmartRefreshLayout.setEnableLoadMore(enabled);
    }

    /**
     * loadStyle 0 is a first load, 1 reloads page 1 and 2 loads the next page. Only 2 appends to
     * the existing details, and only 0 with refreshTitle adds a 材料列表 tab. A null target, or one
     * with an id of 0 or less, sends no materialTypeId.
     */
    private void fetchMaterialDetails(InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean targetNode, final int loadStyle, final boolean refreshTitle) {
        if (loadStyle == 0 || loadStyle == 1) {
            pageIndex = 1;
        } else if (loadStyle == 2) {
            pageIndex = pageIndex + 1;
        }
        PostRequest postRequest = OkGo.post(
                MaterialWarehouseApi.inventoryAcceptanceMaterialUrl(projectId)).tag(this)
                .params("projectId", projectId)
                .params("warehouseId", warehouseId)
                .params("pageIndex", pageIndex)
                .params("pageSize", 20);

        if (targetNode != null && targetNode.getMaterialTypeId() > 0) {
            postRequest.params("materialTypeId", targetNode.getMaterialTypeId());
        }

        postRequest.execute(new CustomJsonCallBack<WarehouseInventoryDetailItem>(getApplicationContext(), true) {

            @Override
            public void showError(String message, String code) {
                showPromptToast(message);
            }

            @Override
            public void onDataReceived(WarehouseInventoryDetailItem item) {
                // Details have arrived, so paging is switched on for the detail list.
                setRefreshEnabled(true);
                List<WarehouseInventoryDetailItem.WarehouseInventoryDetailBean> details = item.getMaterailDetail();
                // With no target, the page belongs to the root held in the selector tag.
                if (targetNode == null) {
                    InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean node = (InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean) selector.getTag();
                    // Copies any in-progress count models from selectedDetails onto the new rows,
                    // matched by materialDetailId, so edits survive reloads and paging.
                    restoreInventoryModels(details);
                    // A next page is appended when the node already has details. Otherwise, or for
                    // loadStyle 0 and 1, the list is replaced.
                    if (loadStyle == 2 && node.getWarehouseInventoryDetail() != null) {
                        node.getWarehouseInventoryDetail().addAll(details);
                    } else {
                        node.setWarehouseInventoryDetail(details);
                    }
                    if (loadStyle == 0 && refreshTitle) {
                        selector.addItemWithTitle(node, "材料列表", true);
                    }
                    // Switches the adapter to detail mode for this node's list.
                    treeAdapter.setDetailOwner(node);
                } else {
                    restoreInventoryModels(details);
                    if (loadStyle == 2 && targetNode.getWarehouseInventoryDetail() != null) {
                        targetNode.getWarehouseInventoryDetail().addAll(details);
                    } else {
                        targetNode.setWarehouseInventoryDetail(details);
                    }
                    if (loadStyle == 0 && refreshTitle) {
                        selector.addItemWithTitle(targetNode, "材料列表", true);
                    }
                    treeAdapter.setDetailOwner(targetNode);
                }
                // Passes the load style, last-page flag and page total on, so the layout's loading
                // state matches the response.
                PageBean pageBean = item.getPage();
                boolean lastPage = pageBean.isIfLastPage();
                RefreshHelper.finishLoadingWithFlags(mSmartRefreshLayout, loadStyle, lastPage, pageBean.getPageTotal());
            }

        });
    }

    /**
     * Loads the material-type tree and the material total for this warehouse.
     */
    private void fetchSortList() {
        //查询材料档案
        ((PostRequest) OkGo.post(
                MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.getWarehouseMaterialTreeUrl, String.valueOf(projectId))).tag(this)
                .params("projectId", projectId)
                .params("warehouseId", warehouseId))
                .execute(new CustomJsonCallBack<InventoryMaterialsSortBean>(this) {
                    @Override
                    public void showError(String message, String code) {
                        showPromptToast(message);
                    }

                    @Override
                    public void onDataReceived(InventoryMaterialsSortBean item) {
                        // A synthetic root named 全部 wraps the returned top-level types, carrying
                        // the overall material number and child count. It becomes the selector tag
                        // and the first level shown.
                        totalCount = item.getNumbers();
                        List<InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean> list = item.getData();
                        InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean node = new InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean();
                        node.setMaterialTypeName("全部");
                        node.setMaterialNum(item.getNumbers());
                        node.setChildNum(list.size());
                        node.setChildren(list);
                        setRootNode(node);
                        selector.setTag(node);
                        initTreeAdapter(node, list);
                        // The guide mask is shown once per install. The stored flag is set to
                        // false before showing, so it never appears again.
                        if (ShareData.getBoolean(AddInventoryMaterialsActivity.this, "is_first_add_inventory", true)) {
                            ShareData.putBoolean(AddInventoryMaterialsActivity.this, "is_first_add_inventory", false);
                            mMaskView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Runs in time proportional to new rows times counted items. Rows with no match keep their own
     * model.
     */
    private void restoreInventoryModels(List<WarehouseInventoryDetailItem.WarehouseInventoryDetailBean> details) {
        List<WarehouseInventoryDetailItem.WarehouseInventoryDetailBean> list = selectedDetails;
        if (list != null) {
            for (WarehouseInventoryDetailItem.WarehouseInventoryDetailBean item : details) {
                for (WarehouseInventoryDetailItem.WarehouseInventoryDetailBean detail : list) {
                    if (item.getMaterialDetailId() == detail.getMaterialDetailId()) {
                        item.setAddInventoryModel(detail.getAddInventoryModel());
                    }
                }
            }
        }
    }

    /**
     * Keeps one entry per materialDetailId. A removal deletes the matching entry. An update
     * deletes any old entry, then appends the new bean, which moves it to the end.
     */
    public void updateSelectedDetails(WarehouseInventoryDetailItem.WarehouseInventoryDetailBean detail, boolean removed) {
        if (removed) {
            for (WarehouseInventoryDetailItem.WarehouseInventoryDetailBean d : selectedDetails) {
                if (d.getMaterialDetailId() == detail.getMaterialDetailId()) {
                    selectedDetails.remove(d);
                    // Leaving the for-each right after remove avoids the
                    // ConcurrentModificationException that continuing the iteration would raise.
                    break;
                }
            }
        } else {
            for (WarehouseInventoryDetailItem.WarehouseInventoryDetailBean d : selectedDetails) {
                if (d.getMaterialDetailId() == detail.getMaterialDetailId()) {
                    selectedDetails.remove(d);
                    break;
                }
            }
            selectedDetails.add(detail);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only annex results with data are handled. The returned list replaces the current one,
        // and its size is shown.
        if(Activity.RESULT_OK == resultCode){
            if (null != data) {
                if (requestCode == ANNEX_REQUEST_CODE) {
                    annexList = (List<String>) data.getSerializableExtra("serializable_data");
                    tvPicNumber.setText(String.format("%d", annexList.size()));
                }
            }
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The translucent status flag is set before super.onCreate, and initMaskView later pads
        // for the status bar to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_inventory_materials);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        projectId = intent.getStringExtra("projectId");
        warehouseId = intent.getStringExtra("warehouseInventoryId");
        tvInventoryTitle1.setText(intent.getStringExtra("warehouse_name"));
        initMaskView();

        // Listeners are attached before the sort list is requested, and their handlers check for
        // the adapter that the request later creates.
        initListeners();

        initSelector();
    }

    @OnClick({R.id.iv_exit, R.id.iv_exit_bubble, R.id.searchCancel, R.id.add_annex, R.id.start_inventory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_exit_bubble:
                mMaskView.setVisibility(View.GONE);
                break;

            case R.id.iv_exit:
                finish();
                break;
            // Moving focus onto the search layout takes it from the edit text, which runs the
            // focus handler's clearing path.
            case R.id.searchCancel:
                searchLayout.setFocusableInTouchMode(true);
                searchLayout.setFocusable(true);
                searchLayout.requestFocus();
                searchCancel.clearFocus();
                break;
            case R.id.add_annex:
                Intent i = new Intent(this, AddAnnexActivity.class);
                i.putExtra("serializable_data", (Serializable) annexList);
                startActivityForResult(i,ANNEX_REQUEST_CODE);
                break;
            // Submitting needs at least one counted item. The annexes, the counted models, the
            // project id, the summed funds string and the warehouse id go to the signatory screen.
            case R.id.start_inventory:
                if (selectedDetails.size() > 0) {
                    Intent intent = new Intent(this, SelectSignatoryActivity.class);
                    intent.putExtra("serializable_data", (Serializable) annexList);
                    intent.putParcelableArrayListExtra("parcelable_list", (ArrayList<? extends Parcelable>) buildInventoryModels());
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("TotalFunds", calculateTotalFunds());
                    intent.putExtra("wareHouseId", warehouseId);
                    startActivityForResult(intent,SIGNATORY_REQUEST_CODE);
                } else {
                    showSuccessToast("请至少盘点一项材料！");
                }
                break;
        }
    }


    /**
     * Shows either the type list (sortViewType, backed by children and rootNode) or one node's
     * detail list (materialViewType, backed by details and parentNode). Position 0 is reserved for
     * the header row whenever a header view exists. showChildren and setDetailOwner switch modes
     * and null out the other mode's data. Counts shown on rows come from the shared allNodes and
     * allDetails lists, which the activity supplies through setAllData.
     */
    public static class TreeStructureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean> children;
        private InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean rootNode;
        /**
         * Three distinct view-type values. The header type is returned only for position 0.
         */
        private final int headViewType = 17;
        private final int sortViewType = 17 * 2;
        private final int materialViewType = 17 * 3;
        private Context context;
        private View headView;
        private TextView headNameView;
        private View headRootView;
        private boolean showHead;
        private int itemViewType;
        private OnNodeClickListener listener;
        /**
         * true while showing details, false while showing types; clearSelection reads it to decide
         * which mode's data to drop.
         */
        private boolean treeMode = false;
        private InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean parentNode;
        private List<WarehouseInventoryDetailItem.WarehouseInventoryDetailBean> details;
        private List<InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean> allNodes;
        private List<WarehouseInventoryDetailItem.WarehouseInventoryDetailBean> allDetails;
        private View emptyView;

        /**
         * Starts in type mode with header and listener unset. An empty or null child list shows
         * the empty view at once.
         */
        public TreeStructureAdapter(Context context, InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean rootNode, @Nullable List<InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean> children, View emptyView) {
            clearSelection();
            this.context = context;
            this.rootNode = rootNode;
            this.children = children;
            this.emptyView = emptyView;
            itemViewType = sortViewType;
            setEmptyVisible(children == null || children.size() == 0);
        }

        /**
         * Must run after treeMode has been set to the new mode: it clears the data of the mode
         * being left. Leaving type mode nulls rootNode and children; leaving detail mode nulls
         * parentNode and details.
         */
        private void clearSelection() {
            if (treeMode) {
                rootNode = null;
                children = null;
            } else {
                parentNode = null;
                details = null;
            }
        }

        //设置数据源
        public void setAllData(List<InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean> nodes, List<WarehouseInventoryDetailItem.WarehouseInventoryDetailBean> details) {
            // Both lists are kept by reference, so later changes the activity makes to them show
            // up in the counts on the next bind.
            allNodes = nodes;
            allDetails = details;
        }

        //计算子树中材料的数量
        public int countChildren(InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean node) {
            // Type id 0 counts every selected item. Any other id counts the selected items whose
            // type is that id or lies beneath it.
            if (node.getMaterialTypeId() == 0) {
                return allDetails.size();
            } else {
                int count = 0;
                int parentTypeId = node.getMaterialTypeId();
                for (WarehouseInventoryDetailItem.WarehouseInventoryDetailBean d : allDetails) {
                    if (isDescendant(d.getMaterialTypeId(), parentTypeId)) {
                        count++;
                    }
                }
                return count;
            }
        }

        //判断是否子树
        private boolean isDescendant(int childTypeId, int parentTypeId) {
            // Climbs from the child type through its parents found in allNodes. For nodes A (id 1,
            // parent 0) and B (id 2, parent 1), asking whether 2 lies under 1 finds B and recurses
            // with 1, which matches. Reaching id 0 under a positive parent stops with false.
            if (childTypeId == 0 && parentTypeId > 0) return false;
            if (childTypeId == parentTypeId) return true;
            for (InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean child : allNodes) {
                if (childTypeId == child.getMaterialTypeId() && isDescendant(child.getParentMaterialTypeId(), parentTypeId)) {
                    return true;
                }
            }
            return false;
        }

        public WarehouseInventoryDetailItem.WarehouseInventoryDetailBean getDetail(int position) {
            return details.get(position);
        }

        public InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean getNode(int position) {
            return children.get(position);
        }

        public boolean isTreeMode() {
            return treeMode;
        }

        /**
         * Enters detail mode. treeMode is set before clearSelection so that the type data is
         * dropped. The header is hidden, and the node's current detail list is shown, with the
         * empty view when it is null or empty.
         */
        public void setDetailOwner(InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean node) {
            treeMode = true;
            showHead = false;
            clearSelection();
            parentNode = node;
            details = node.getWarehouseInventoryDetail();
            itemViewType = materialViewType;
            notifyDataSetChanged();
            setEmptyVisible(details == null || details.size() == 0);
        }

        /**
         * Enters type mode, dropping detail data. Passing a null node leaves the header without a
         * total.
         */
        public void showChildren(List<InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean> children, InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean node, boolean showHead) {
            treeMode = false;
            clearSelection();
            itemViewType = sortViewType;
            this.showHead = showHead;
            this.children = children;
            this.rootNode = node;
            notifyDataSetChanged();
            setEmptyVisible(this.children == null || this.children.size() == 0);
        }

        private void setEmptyVisible(boolean visible) {
            emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * Hiding shrinks the header to 1 pixel instead of removing the row, so the one-position
         * offset used in binding and click handling never changes.
         */
        private void setHeadHeight(boolean show) {
            ViewGroup.LayoutParams layoutParams = headRootView.getLayoutParams();
            if (show) {
                layoutParams.height = CommonUtils.dpToPx(context, 45.0F);
            } else {
                layoutParams.height = 1;
            }
            headRootView.setLayoutParams(layoutParams);
        }

        public void setHeadViews(View headView, View headRootView, TextView headNameView, boolean showHead) {
            this.headView = headView;
            this.headRootView = headRootView;
            this.headNameView = headNameView;
            this.showHead = showHead;
        }

        public void setListener(OnNodeClickListener listener) {
            this.listener = listener;
        }

        /**
         * In detail mode the count is the size of details; in type mode it is the size of
         * children. A null list counts as empty. The header row adds one whenever a header view is
         * set.
         */
        @Override
        public int getItemCount() {
            int count;
            if (treeMode) {
                count = details != null ? details.size() : 0;
            } else {
                count = children != null ? children.size() : 0;
            }
            return this.headView != null ? count + 1 : count;

        }

        //根据位置返回视图类型
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return headViewType;
            }
            return itemViewType;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Subtracts the header row so positions index the backing list.
            int adapterPosition = this.headView != null ? position - 1 : position;
            if (holder instanceof HeadViewHold) {
                setHeadHeight(showHead);
                if (this.rootNode != null) {
                    String text = "全部";
                    // For example, 5 selected items beneath a root whose material number is 12
                    // give 全部（5/12）. The label reads 全部 even when the root is a deeper node.
                    text = text + "（" + countChildren(rootNode) + "/" + rootNode.getMaterialNum() + "）";
                    this.headNameView.setText(text);
                }

            } else if (holder instanceof SortViewHold) {
                SortViewHold viewHoldNode = (SortViewHold) holder;
                InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean node = getNode(adapterPosition);
                String text = node.getMaterialTypeName() + "（" + countChildren(node) + "/" + node.getMaterialNum() + "）";
                viewHoldNode.nameView.setText(text);
            } else if (holder instanceof MaterialsViewHold) {
                MaterialsViewHold viewHolder = (MaterialsViewHold) holder;
                WarehouseInventoryDetailItem.WarehouseInventoryDetailBean detail = getDetail(adapterPosition);
                viewHolder.nameView.setText(detail.getMaterialName());
                // Shows characters 5 to 9 of the entry time, so that string must be at least ten
                // characters long.
                viewHolder.dateView.setText(String.format("入库时间：%s", detail.getEntryTime().substring(5, 10)));
                WarehouseInventoryDetailItem.AddInventoryModel model = detail.getAddInventoryModel();
                // The complete mark appears only when the item has a model and the model reports
                // it is complete.
                if (model == null) {
                    viewHolder.completeView.setVisibility(View.GONE);
                } else {
                    viewHolder.completeView.setVisibility(model.isComplete() ? View.VISIBLE : View.GONE);
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTyoe) {
            // A header type with no header view falls through to the detail row.
            if (viewTyoe == headViewType && this.headView != null) {
                return new HeadViewHold(this.headView);
            } else if (viewTyoe == sortViewType) {
                return new SortViewHold(LayoutInflater.from(context).inflate(R.layout.item_material_inventory1, parent, false));
            }
            return new MaterialsViewHold(LayoutInflater.from(context).inflate(R.layout.item_material_inventory2, parent, false));
        }

        static class HeadViewHold extends RecyclerView.ViewHolder {
            public HeadViewHold(@NonNull View itemView) {
                super(itemView);
            }
        }

        class SortViewHold extends RecyclerView.ViewHolder {
            private TextView nameView;

            public SortViewHold(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tvMaterialName);
                // A node with no children is reported as a leaf, and the activity opens its
                // details instead of a deeper level.
                com.jakewharton.rxbinding4.view.RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (listener != null) {
                            int position = SortViewHold.this.getAdapterPosition();
                            position = headView != null ? position - 1 : position;
                            InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean node = getNode(position);
                            listener.onSortClick(node, node.getChildren().size() == 0);
                        }
                    }
                });
            }

        }

        class MaterialsViewHold extends RecyclerView.ViewHolder {
            private TextView nameView;
            private TextView dateView;
            private TextView completeView;

            public MaterialsViewHold(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tvMaterialName);
                dateView = itemView.findViewById(R.id.tvDate);
                completeView = itemView.findViewById(R.id.tvComplete);
                com.jakewharton.rxbinding4.view.RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (listener != null) {
                            int position = MaterialsViewHold.this.getAdapterPosition();
                            position = headView != null ? position - 1 : position;
                            // The tapped row's detail and its index in details are sent with
                            // parentNode, the node that owns the list.
                            WarehouseInventoryDetailItem.WarehouseInventoryDetailBean detail = details.get(position);
                            listener.onMaterialClick(parentNode, detail, position);
                        }
                    }
                });
            }
        }

        /**
         * Node taps go to onSortClick, and detail-row taps to onMaterialClick.
         */
        public interface OnNodeClickListener {
            void onSortClick(InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean node, boolean isLeaf);

            void onMaterialClick(InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean node, WarehouseInventoryDetailItem.WarehouseInventoryDetailBean detail, int detailIndex);
        }
    }

}
