/*
 * Shows a paged list of warehouse inventory counts for one project and lets the user filter it,
 * refresh it, page through it and open or add a count. Every load goes through
 * requestInventoryList, which builds a POST from the shared filter fields (warehouse, status, time
 * range, related-to-me flag, page index). Its callback then rebuilds or extends the adapter, sets
 * the title bar and add button by permission, and settles the refresh layout. A loadMode of 0
 * (first load or reload after error), 1 (refresh or filter change) or 2 (next page) is carried
 * from the request into the response so the result is merged correctly.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.valsario.jianyitong.model.index.QueryWarehouseInventory;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.ListUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleView;

import java.util.List;

/**
 * The activity is also the listener for both filter dialogs: OptionDialog reports a time range
 * through one onConfirm, and FilterTypeDialog reports warehouse and status through the other.
 */
public class InventoryMaterialsActivity extends BaseFragmentActivity implements OptionDialog.ConfirmListener, FilterTypeDialog.OnFilterConfirmListener {
    /**
     * Passed to every PatchProxy guard in this class; each method first asks PatchProxy whether it
     * supports the call and, if so, dispatches to it and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.btn_add)
    ImageView btnAdd;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.layout_is_hint)
    RelativeLayout layoutIsHint;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.tv_search_more)
    TextView tvSearchMore;
    @BindView(R.id.tv_search_timedata)
    TextView tvSearchTimedata;

    /**
     * Toggling it resets to page 1 and reloads with relatedToMe set to 1 or 0; the listener is
     * attached in initRelatedToMeCheck.
     */
    @BindView(R.id.relatedToMe_check)
    CheckBox relatedToMeCheck;

    /**
     * Empty until onCreate reads the intent; a missing extra gives the string "0", not an empty
     * string.
     */
    private String projectId = "";
    private SelectEntrepotDialog entrepotDialog;
    private OptionDialog timeDialog;
    private FilterTypeDialog filterDialog;
    /**
     * One-based page of the next request, reset to 1 before every full reload and incremented
     * before each next-page load.
     */
    private int pageIndex = 1;
    /**
     * Filter state shared by all requests; warehouseId is sent only when non-empty, while the two
     * times are sent even when null after "all time" is chosen.
     */
    private String warehouseId, startTime, endTime;
    /**
     * Status filter from FilterTypeDialog; 0 means no status filter, so the parameter is left out.
     */
    private int status;
    /**
     * Sent as isRelatedToMe; starts at 1 and afterwards follows the checkbox, 1 when checked and 0
     * when not.
     */
    private int relatedToMe = 1;

    /**
     * Null until the first successful response; replaced by a new instance on every mode 0 or 1
     * load and only appended to on mode 2.
     */
    private InventoryMaterialsAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle saved) {
        if (PatchProxy.isSupport(new Object[]{saved}, this, changeQuickRedirect, false, 9564, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{saved}, this, changeQuickRedirect, false, 9564, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(saved);
        setContentView(R.layout.activity_materials_inventory);
        ButterKnife.bind(this);

        // The checkbox listener is attached before the first request, so only toggles made after
        // this point trigger reloads.
        initRelatedToMeCheck();

        titleView.setTitleRightColor(ContextCompat.getColor(this, R.color.green_202));
        titleView.setRightTextSize(15);
        titleView.setRightLength(180);
        // Provisional title with only a back action; showInventory replaces it once the response
        // shows whether the user may add counts.
        titleView.setTitleWithLeftIconAndRightText("盘点列表", R.drawable.ic_back, "", this::onBackClicked, null);

        loadEmptyText.setText("暂无盘点数据");
        // getLongExtra falls back to 0, so a caller that omits projectId yields "0" here, and that
        // value goes into the URL and every later request.
        projectId = String.valueOf(getIntent().getLongExtra("projectId", 0));
        initRefreshListeners();
        // Mode 0 with loadErrorView as the indicator handed to CustomJsonCallBack; mode 0 rebuilds
        // the list but skips the refresh-layout completion branches in finishRefresh.
        requestInventoryList(0, loadErrorView);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 9566, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{intent}, this, changeQuickRedirect, false, 9566, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // Re-fetches with mode 1 when the activity is brought back by a new intent, rebuilding the
        // list with the current filters from page 1.
        pageIndex = 1;
        requestInventoryList(1, loadErrorView);
    }

    @OnClick({R.id.btn_add, R.id.tv_search_more, R.id.tv_search_timedata})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9567, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9567, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_add:
                showEntrepotDialog();
                break;
            case R.id.tv_search_more:
                // Both dialogs are created lazily on first tap and then reused, so each keeps its
                // own state between openings.
                if (filterDialog == null) {
                    filterDialog = new FilterTypeDialog(this, "", projectId, this);
                }
                filterDialog.show();
                break;
            case R.id.tv_search_timedata:
                if (timeDialog == null) {
                    timeDialog = new OptionDialog(this, this);
                }
                timeDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Sends one page request with the current filter fields; loadMode decides whether the result
     * replaces or extends the list. indicator goes to CustomJsonCallBack as given: loadErrorView
     * for the initial and error-reload paths, Boolean.TRUE after a dialog filter change, and
     * Boolean.FALSE for pull gestures and the checkbox.
     */
    private void requestInventoryList(int loadMode, final Object indicator) {
        if (PatchProxy.isSupport(new Object[]{loadMode, indicator}, this, changeQuickRedirect, false, 9569, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadMode, indicator}, this, changeQuickRedirect, false, 9569, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }

        // Tagging the request with this activity lets OkGo find it by tag, such as when cancelling
        // requests.
        PostRequest request = (PostRequest) OkGo.post(MaterialWarehouseApi.warehouseInventoryUrl(projectId)).tag(this);
        request.params("projectId", projectId);
        if (!TextUtils.isEmpty(warehouseId)) {
            request.params("warehouseId", warehouseId);
        }

        // A status of 0 is the "not filtered" value, so only non-zero statuses constrain the
        // query.
        if (status != 0) {
            request.params("status", status);
        }
        request.params("startTime", startTime);
        request.params("endTime", endTime);
        // Pages are 20 long, so pageIndex 3 asks for the 41st to 60th records.
        request.params("pageIndex", pageIndex);
        request.params("pageSize", 20);
        request.params("isRelatedToMe", relatedToMe);

        // loadMode is captured from this call, so a response always merges by the mode of the
        // request that produced it, even if other requests were sent meanwhile.
        request.execute(new CustomJsonCallBack<QueryWarehouseInventory>(this, indicator) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMsg, String httpErrorMsg) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, httpErrorMsg}, this, changeQuickRedirect, false, 9589, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, httpErrorMsg}, this, changeQuickRedirect, false, 9589, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Errors show a toast; list and title stay as they were, a failed refresh ends its
                // indicator, and a failed load-more ends its indicator and steps pageIndex back, so
                // the next pull asks for that page.
                showPromptToast(errorMsg);
                if (loadMode == 1) {
                    mSmartRefreshLayout.finishRefresh(false);
                } else if (loadMode == 2) {
                    pageIndex--;
                    mSmartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9590, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9590, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                super.onReloadClick(view);
                // Retrying from the error screen restarts with mode 0 and the error view as
                // indicator, using the current filters and pageIndex.
                requestInventoryList(0, loadErrorView);
            }

            @Override
            public void onDataReceived(QueryWarehouseInventory data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9591, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9591, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // The callback hands over an untyped object; it is expected to be a
                // QueryWarehouseInventory.
                showInventory(data);
            }

            public void showInventory(QueryWarehouseInventory data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9588, new Class[]{QueryWarehouseInventory.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9588, new Class[]{QueryWarehouseInventory.class}, Void.TYPE);
                    return;
                }
                // Only users holding the inventory edit permission get an add entry at all;
                // without it the title has just a back action and the floating add button is
                // hidden.
                if (PermissionManager.checkPermission("project.material.warehouse.inventory.edit")) {
                    //列表为空时显示添加按钮，否则在标题栏右侧提供添加盘点入口
                    if (ListUtils.isEmpty(data.getWarehouseInventoryCustoms())
                            && (loadMode != 2 || adapter == null || adapter.getItemCount() == 0)) {
                        // With an empty list the floating btnAdd is the add entry and the title's
                        // right text is blank; an empty next page keeps this layout only when no
                        // rows were loaded before.
                        titleView.setTitleWithLeftIconAndRightText("盘点列表", R.drawable.ic_back, "", v -> onBackPressedClick(v), null);
                        btnAdd.setVisibility(View.VISIBLE);
                    } else {
                        // With data, "添加盘点" in the title opens the warehouse picker and btnAdd is
                        // hidden so there is only one add entry.
                        titleView.setTitleWithLeftIconAndRightText("盘点列表", R.drawable.ic_back, "添加盘点", v -> onLeftClick(v), v -> onEmptyAddClick(v));
                        btnAdd.setVisibility(View.GONE);
                    }
                } else {
                    titleView.setTitleWithLeftIconAndRightText("盘点列表", R.drawable.ic_back, "", v -> onCloseClick(v), null);
                    btnAdd.setVisibility(View.GONE);
                }

                // The list is updated before updateEmptyState so the empty check sees the new item
                // count; finishRefresh dereferences data.getPage(), so a response without page
                // info fails here.
                showInventoryList(loadMode, data.getWarehouseInventoryCustoms());
                updateEmptyState();
                finishRefresh(loadMode, data.getPage());
            }

            // onCloseClick, onLeftClick and onBackPressedClick all just finish the activity; they
            // differ only in which title layout uses them.
            private void onCloseClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9592, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9592, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }

            // Right-title action for a non-empty list; opens the same warehouse picker as btnAdd.
            private void onEmptyAddClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9593, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9593, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                showEntrepotDialog();
            }

            private void onLeftClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9594, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9594, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }

            private void onBackPressedClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9595, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9595, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Back action for the provisional title set in onCreate.
     */
    private void onBackClicked(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9580, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9580, new Class[]{View.class}, Void.TYPE);
            return;
        }
        finish();
    }

    /**
     * Modes 0 and 1 build a fresh layout manager and adapter from this page, dropping earlier
     * pages; mode 2 appends to the existing adapter.
     */
    private void showInventoryList(int loadMode,  List<QueryWarehouseInventory.WarehouseInventoryCustomsBean> baseInventory){
        if (PatchProxy.isSupport(new Object[]{loadMode, baseInventory}, this, changeQuickRedirect, false, 9570, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadMode, baseInventory}, this, changeQuickRedirect, false, 9570, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // For example, after a filter change the new adapter holds only the 20 or fewer rows of
        // page 1, and scrolling adds page 2 through the else branch.
        if (loadMode == 0 || loadMode == 1){
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setNestedScrollingEnabled(false);
            adapter = new InventoryMaterialsAdapter(baseInventory);
            mRecyclerView.setAdapter(adapter);
        } else {
            // An append needs an adapter from an earlier load; a null list or missing adapter
            // means the page is dropped.
            if (baseInventory != null && adapter != null){
                adapter.addData(baseInventory);
            }
        }
    }

    /**
     * Opens the add screen for the warehouse chosen in SelectEntrepotDialog; the chosen id is
     * passed under the key "warehouseInventoryId" together with the project and warehouse name.
     */
    private void openAddInventory(String id, String name){
        if (PatchProxy.isSupport(new Object[]{id, name}, this, changeQuickRedirect, false, 9577, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{id, name}, this, changeQuickRedirect, false, 9577, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        startActivity(new Intent(InventoryMaterialsActivity.this, AddInventoryMaterialsActivity.class).putExtra("projectId", projectId)
                .putExtra("warehouseInventoryId", id).putExtra("warehouse_name", name));
    }

    /**
     * Shared by btnAdd, the view click handler and the title's right action; the dialog is built
     * once and its (id, name) selection goes straight to openAddInventory.
     */
    private void showEntrepotDialog(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9573, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9573, null, Void.TYPE);
            return;
        }
       if (entrepotDialog == null){
           entrepotDialog = new SelectEntrepotDialog(InventoryMaterialsActivity.this, "", projectId, (id, name) -> {
               openAddInventory(id, name);
           });
       }
       entrepotDialog.show();
    }

    private void initRelatedToMeCheck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9565, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9565, null, Void.TYPE);
            return;
        }
        relatedToMeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.isSupport(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 9587, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 9587, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // Checked maps to 1 and unchecked to 0, matching the isRelatedToMe request
                // parameter.
                if (isChecked) {
                    relatedToMe = 1;
                } else {
                    relatedToMe = 0;
                }
                // Page 1 is reset before the reload so the rebuilt list starts from the top of the
                // new result set.
                pageIndex = 1;
                requestInventoryList(1, Boolean.FALSE);
            }
        });
    }

    /**
     * Registers two gesture callbacks on the refresh layout: the one passed to setOnRefreshListener restarts at page
     * 1, and the one passed to setOnLoadMoreListener loads the next page.
     */
    private void initRefreshListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9568, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9568, null, Void.TYPE);
            return;
        }
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            reloadFirstPage(refreshLayout);
        });

        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage(refreshLayout);
        });
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 9579, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 9579, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Reset before requesting so the mode 1 response replaces the list with page 1.
        pageIndex = 1;
        requestInventoryList(1, Boolean.FALSE);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 9578, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 9578, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Incremented before the request, so from pageIndex 1 this asks for page 2 with mode 2; a
        // failed request steps it back in showError.
        pageIndex++;
        requestInventoryList(2, Boolean.FALSE);
    }
    /**
     * Settles the refresh layout after a response: mode 1 calls finishRefresh, mode 2 calls finishLoadMoreWithNoMoreData on the last page
     * and finishLoadMore otherwise, and mode 0 calls none of them. In every mode setNoMoreData is then called with true
     * when pageTotal is 0 or 1; page must be non-null.
     */
    private void finishRefresh(int loadMode, PageBean page){
        if (PatchProxy.isSupport(new Object[]{loadMode, page}, this, changeQuickRedirect, false, 9572, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadMode, page}, this, changeQuickRedirect, false, 9572, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE);
            return;
        }
        if (loadMode == 1){
            mSmartRefreshLayout.finishRefresh();
        } else if (loadMode == 2 && page.isIfLastPage()){
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (loadMode == 2){
            mSmartRefreshLayout.finishLoadMore();
        }
        mSmartRefreshLayout.setNoMoreData(page.getPageTotal() <= 1);
    }

    /**
     * Any successful load hides the error view; the empty layout shows when no adapter exists yet
     * or it holds no rows, so it reflects all loaded pages, not just the last response.
     */
    private void updateEmptyState(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9571, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9571, null, Void.TYPE);
            return;
        }
        loadErrorView.setVisibility(View.GONE);
        if (adapter == null || adapter.getItemCount() == 0){
            loadEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            loadEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Statuses 0 and 1 share the pending-signature style and 2 the signed style; any other value
     * leaves the text, background and color as they already were on the view.
     */
    private void setSignatureStatus(int status, TextView statusText) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), statusText}, this, changeQuickRedirect, false, 9576, new Class[]{Integer.TYPE, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(status), statusText}, this, changeQuickRedirect, false, 9576, new Class[]{Integer.TYPE, TextView.class}, Void.TYPE);
            return;
        }
        switch (status) {
            case 0:
            case 1:
                statusText.setText("待签字");
                statusText.setBackgroundResource(R.drawable.red_page_bg);
                statusText.setTextColor(getResources().getColor(R.color.approve_status_warning));
                break;
            case 2:
                statusText.setText("已签字");
                statusText.setBackgroundResource(R.drawable.home_page_bg3);
                statusText.setTextColor(getResources().getColor(R.color.green_500));
                break;
        }
    }

    /**
     * Called by FilterTypeDialog; stores the chosen warehouse and status, restarts at page 1 and
     * reloads with mode 1 and Boolean.TRUE as the indicator.
     */
    @Override
    public void onConfirm(String warehouseId, String typeName, int status) {
        if (PatchProxy.isSupport(new Object[]{warehouseId, typeName, new Integer(status)}, this, changeQuickRedirect, false, 9575, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{warehouseId, typeName, new Integer(status)}, this, changeQuickRedirect, false, 9575, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.warehouseId = warehouseId;
        this.status = status;
        pageIndex = 1;
        requestInventoryList(1, Boolean.TRUE);
    }

    /**
     * all clears both times to null, which are still sent as parameters, and sets the label to
     * "所有时间"; otherwise the label joins the two strings with "至", for example start "A" and end
     * "B" give "A至B".
     */
    @Override
    public void onConfirm(boolean all, String startTime, String endTime) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(all), startTime, endTime}, this, changeQuickRedirect, false, 9574, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(all), startTime, endTime}, this, changeQuickRedirect, false, 9574, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        if (all) {
            this.startTime = null;
            this.endTime = null;
            tvSearchTimedata.setText("所有时间");
        } else {
            this.startTime = startTime;
            this.endTime = endTime;
            tvSearchTimedata.setText(startTime + "至" + endTime);
        }
        // Like the other filter paths, resets to page 1 before a mode 1 reload so stale pages are
        // not mixed with the new range.
        pageIndex = 1;
        requestInventoryList(1, Boolean.TRUE);
    }

    /**
     * Raw BaseQuickAdapter whose items are WarehouseInventoryCustomsBean; convert casts each item
     * before binding.
     */
    class InventoryMaterialsAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public InventoryMaterialsAdapter(List<QueryWarehouseInventory.WarehouseInventoryCustomsBean> data) {
            super(R.layout.activity_materials_inventory_listitem, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            if (PatchProxy.isSupport(new Object[]{baseViewHolder, o}, this, changeQuickRedirect, false, 9597, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, o}, this, changeQuickRedirect, false, 9597, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            bindItem(baseViewHolder, (QueryWarehouseInventory.WarehouseInventoryCustomsBean) o);
        }

        protected void bindItem(BaseViewHolder helper, QueryWarehouseInventory.WarehouseInventoryCustomsBean item){
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 9596, new Class[]{BaseViewHolder.class, QueryWarehouseInventory.WarehouseInventoryCustomsBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 9596, new Class[]{BaseViewHolder.class, QueryWarehouseInventory.WarehouseInventoryCustomsBean.class}, Void.TYPE);
                return;
            }

            // Empty or null names show "-"; the same fallback is used for each role below.
            helper.setText(R.id.tv_warehouse_name, TextUtils.isEmpty(item.getWarehouseName()) ? "-" : item.getWarehouseName());

            // A missing position object and an empty user name both show "-".
            if (item.getMaterialPosition() != null){
                helper.setText(R.id.tv_material_clerk, TextUtils.isEmpty(item.getMaterialPosition().getUserName())? "-" : item.getMaterialPosition().getUserName());
            } else {
                helper.setText(R.id.tv_material_clerk, "-");
            }

            if (item.getConstructionPosition() != null){
                helper.setText(R.id.tv_construction_worker, TextUtils.isEmpty(item.getConstructionPosition().getUserName())? "-" : item.getConstructionPosition().getUserName());
            } else {
                helper.setText(R.id.tv_construction_worker, "-");
            }

            if (item.getReviewPosition() != null){
                helper.setText(R.id.tv_reviewer, !TextUtils.isEmpty(item.getReviewPosition().getUserName())? item.getReviewPosition().getUserName() : "-");
            } else {
                helper.setText(R.id.tv_reviewer, "-");
            }

            // The creation time is appended after the label as returned by the bean, without
            // formatting.
            helper.setText(R.id.tv_Inventory_date, "盘点日期    " + item.getCreateTime() );
            // The signature badge is set through the activity's setSignatureStatus, so the adapter
            // depends on the enclosing instance.
            setSignatureStatus(item.getInventoryStatus(), helper.getView(R.id.tv_signature_status));
            // The listener is reset on every bind, so a recycled row always opens the item it
            // currently shows.
            helper.itemView.setOnClickListener(v -> openInventoryDetail(item, v));
        }
        /**
         * Opens the detail screen with the project and this row's warehouseInventoryId, using the
         * adapter's mContext as both launcher and intent context.
         */
        private void openInventoryDetail(QueryWarehouseInventory.WarehouseInventoryCustomsBean item, View v){
            if (PatchProxy.isSupport(new Object[]{item, v}, this, changeQuickRedirect, false, 9598, new Class[]{QueryWarehouseInventory.WarehouseInventoryCustomsBean.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{item, v}, this, changeQuickRedirect, false, 9598, new Class[]{QueryWarehouseInventory.WarehouseInventoryCustomsBean.class, View.class}, Void.TYPE);
                return;
            }
            mContext.startActivity(new Intent(mContext, InventoryMaterialsDetailsActivity.class).putExtra("projectId", projectId)
                    .putExtra("warehouseInventoryId", item.getWarehouseInventoryId()));
        }
    }
}
