/*
 * Shows a paged list of material acceptance records for one project, with a keyword search, a
 * date-range filter and pull-to-refresh and load-more. Every load goes through requestMaterials,
 * which posts the shared filter state (pageIndex, keyword, startTime, endTime) and hands the
 * parsed response to setOrAppendMaterials, updateEmptyLayout and updatePageInfo in that order. A
 * loadType integer runs through the whole path: 0 for the first load, 1 for a refresh or a new
 * search, and 2 for loading the next page. Typing in the search box is debounced through searchHandler
 * before onSearch resets to page one, and the header switches between an empty-title layout and
 * the search and filter bar depending on results and on the filtering flag.
 */
package com.valsario.jianyitong.ui.index.document.materials.examine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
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
import com.valsario.jianyitong.model.index.AcceptanceMaterialList;
import com.valsario.jianyitong.model.index.AcceptanceMaterialList.MaterialList;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.materials.warehouse.WarehouseActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.ListUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener passed to the title view and the confirm listener of
 * OptionDialog, so date choices come back through onConfirm.
 */
public class ExamineMaterialsListActivity extends BaseFragmentActivity implements View.OnClickListener, OptionDialog.ConfirmListener {
    /**
     * Every method below reads this static field in its opening PatchProxy guard; while it stays
     * null the guard takes no effect in the usual case.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.emptyTitleView)
    TitleView emptyTitleView;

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
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.clearSearchText)
    ImageView clearSearchText;
    @BindView(R.id.searchEditText)
    ContainsEmojiEditText searchEditText;
    @BindView(R.id.tvSelectDate)
    TextView tvSelectDate;
    @BindView(R.id.no_EmptyTitleLayout)
    LinearLayout noEmptyTitleLayout;
    @BindView(R.id.linFilter)
    LinearLayout linFilter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tvRecordCount)
    TextView tvRecordCount;

    /**
     * One-based page number sent with each request; refresh and search reset it to 1, and
     * load-more raises it before requesting.
     */
    private int pageIndex = 1;
    /**
     * Read once from the launching intent and reused for the request URL, the request parameters
     * and every screen opened from here; it is 0 if the extra is missing.
     */
    private long projectId;

    /**
     * Rebuilt on every loadType 0 or 1 response and only appended to on loadType 2, so it is null
     * until the first successful response.
     */
    private ExamineMaterialsListAdapter materialsAdapter;
    @BindView(R.id.addRecord)
    ImageView addRecord;

    /**
     * Created in initHandler, which onCreate calls after initSearch; the watcher only uses it once
     * text changes, which happens after both are set.
     */
    private Handler searchHandler;
    /**
     * Runs onSearch once the debounce delay ends; the same instance must be used for
     * removeCallbacks to cancel a pending search.
     */
    private Runnable searchRunnable;
    /**
     * True once the user has searched or picked a date range; handleList uses it to keep the
     * filter bar visible when a filtered result is empty.
     */
    private boolean filtering = false;
    private List<MaterialList> materialList = new ArrayList<>();
    /**
     * Sent as the materialUser parameter; it stays null until the first search, then holds the
     * trimmed text or an empty string.
     */
    private String keyword;
    /**
     * Both bounds are null for "all time" and hold the dialog's from and to strings otherwise;
     * they are sent unchanged.
     */
    private String startTime;
    private String endTime;
    /**
     * Created lazily on the first date-filter tap and then reused, so the dialog keeps its own
     * state between openings.
     */
    private OptionDialog optionDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // If PatchProxy.isSupport reports a replacement for this method, the call is handed to
        // accessDispatchVoid and the body is skipped; every method in this class opens with the
        // same guard under its own number.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9397, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9397, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materials_examine_list);
        // Binding must come before the init calls, because they all touch views that ButterKnife
        // injects here.
        ButterKnife.bind(this);
        initTitleBar();
        initSearch();
        initHandler();
        initRefresh();
        // The id has to be read before requestMaterials, because the URL and the projectId
        // parameter are built from it.
        projectId = getIntent().getLongExtra("projectId", 0);
        // loadType 0 rebuilds the adapter like a refresh, and loadErrorView is passed as the
        // loading target to CustomJsonCallBack.
        requestMaterials(0, loadErrorView);
        loadEmptyText.setText("暂无验收记录");
        // The add button appears only for users who hold the acceptance edit permission; others
        // can only browse.
        addRecord.setVisibility(PermissionManager.checkPermission("project.material.acceptance.edit") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 9398, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{intent}, this, changeQuickRedirect, false, 9398, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        projectId = intent.getLongExtra("projectId", projectId);
        pageIndex = 1;
        requestMaterials(0, loadErrorView);
    }

    /**
     * Both setTitleWithLeftIcon calls act on the same title view, and the second title and
     * listener are the ones applied last.
     */
    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9399, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9399, null, Void.TYPE);
            return;
        }
        emptyTitleView.setTitleWithLeftIcon("验收详情", R.drawable.ic_back, this);
        emptyTitleView.setTitleWithLeftIcon("验收", R.drawable.ic_back, (v) -> onBackClick(v));
        // The search and filter bar starts hidden; handleList shows it once results arrive or a
        // filter is active.
        noEmptyTitleLayout.setVisibility(View.GONE);
        linFilter.setVisibility(View.GONE);
    }

    /**
     * Only afterTextChanged does any work; each edit cancels the pending search and schedules a
     * new one, so fast typing leads to a single request.
     */
    private void initSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9401, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9401, null, Void.TYPE);
            return;
        }
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 9417, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 9417, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Debounce: search only after typing pauses for 600 ms
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, 600L);
            }
        });
    }

    /**
     * For loadType 0 or 1 a new adapter wraps the list, which replaces the old rows; for 2 the
     * rows are appended. A null list on load-more, or load-more before any adapter exists, changes
     * nothing.
     */
    private void setOrAppendMaterials(int loadType, List<MaterialList> list) {
        if (PatchProxy.isSupport(new Object[]{loadType, list}, this, changeQuickRedirect, false, 9407, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadType, list}, this, changeQuickRedirect, false, 9407, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        if (loadType == 0 || loadType == 1) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Nested scrolling is turned off because the list sits inside scrollView, which then
            // does the scrolling.
            mRecyclerView.setNestedScrollingEnabled(false);
            materialsAdapter = new ExamineMaterialsListAdapter(list);
            mRecyclerView.setAdapter(materialsAdapter);
        } else if (list != null && materialsAdapter != null) {
            materialsAdapter.addData(list);
        }

    }

    /**
     * The lambdas given to setOnRefreshListener and setOnLoadMoreListener forward the refresh layout to onRefresh and onLoadMore, which
     * are the only paths to loadType 1 and 2 from gestures.
     */
    private void initRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9400, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9400, null, Void.TYPE);
            return;
        }
        smartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            onRefresh(refreshLayout);
        });
        smartRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            onLoadMore(refreshLayout);
        });
    }

    /**
     * Marks the list as filtered even when the box is empty, so clearing the text still counts as
     * a search and the filter bar stays up when nothing matches.
     */
    private void onSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9410, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9410, null, Void.TYPE);
            return;
        }
        filtering = true;
        // The text is trimmed before checking, so input of only spaces counts as empty, hides the
        // clear icon and sends an empty keyword.
        if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
            clearSearchText.setVisibility(View.VISIBLE);
            keyword = searchEditText.getText().toString().trim();
        } else {
            clearSearchText.setVisibility(View.GONE);
            keyword = "";
        }
        searchFirstPage();
    }

    /**
     * A pull-down always starts from page 1 with the current filters; false is passed as the
     * loading target.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 9412, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 9412, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        pageIndex = 1;
        requestMaterials(1, false);
    }

    /**
     * The page number goes up before the request, so with pageSize 20 the second load-more asks
     * for records 41 to 60.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 9411, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 9411, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        pageIndex++;
        requestMaterials(2, false);
    }

    private void onBackClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9413, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9413, new Class[]{View.class}, Void.TYPE);
            return;
        }
        finish();
    }

    /**
     * loadType says how the response is applied (0 first load, 1 replace, 2 append), and
     * loadDialog is passed straight to CustomJsonCallBack as its loading target; the callbacks
     * below close over loadType.
     */
    private void requestMaterials(int loadType, Object loadDialog) {
        if (PatchProxy.isSupport(new Object[]{loadType, loadDialog}, this, changeQuickRedirect, false, 9406, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadType, loadDialog}, this, changeQuickRedirect, false, 9406, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // Tagging with the activity links the request to this screen, so it can be found or
        // cancelled by that tag.
        PostRequest request = (PostRequest) OkGo.post(MaterialWarehouseApi.acceptanceMaterialUrl(projectId)).tag(this);
        request.params("projectId", projectId);
        request.params("pageIndex", pageIndex);
        // The page size is fixed at 20; updatePageInfo relies on the server's page totals, not on
        // this number.
        request.params("pageSize", 20);
        request.params("startTime", startTime);
        request.params("endTime", endTime);
        // The search keyword is sent as materialUser, so the search box filters by the acceptance
        // person's name field.
        request.params("materialUser", keyword);
        // Responses are handled by the anonymous subclass: showError reports failures and
        // onDataReceived casts the result to AcceptanceMaterialList for handleList.
        request.execute(new CustomJsonCallBack<AcceptanceMaterialList>(this, loadDialog) {

            @Override
            public void showError(String message, String type) {
                if (PatchProxy.isSupport(new Object[]{message, type}, this, changeQuickRedirect, false, 9419, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, type}, this, changeQuickRedirect, false, 9419, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                ExamineMaterialsListActivity.this.showPromptToast(message);
                ExamineMaterialsListActivity.this.smartRefreshLayout.finishRefresh();
                if (loadType == 2) {
                    pageIndex--;
                    ExamineMaterialsListActivity.this.smartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onDataReceived(AcceptanceMaterialList o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 9420, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 9420, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleList(o);
            }

            // Chooses the header, then fills the list, then updates the empty view and paging;
            // updateEmptyLayout must come after setOrAppendMaterials, because it reads the new
            // adapter's item count.
            public void handleList(AcceptanceMaterialList list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 9418, new Class[]{AcceptanceMaterialList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{list}, this, changeQuickRedirect, false, 9418, new Class[]{AcceptanceMaterialList.class}, Void.TYPE);
                    return;
                }
                if (ListUtils.isEmpty(list.getList())) {
                    // An empty result under a filter keeps the search bar, so the user can change
                    // or clear the filter; an empty unfiltered result shows the plain title view.
                    if (filtering) {
                        emptyTitleView.setVisibility(View.GONE);
                        noEmptyTitleLayout.setVisibility(View.VISIBLE);
                        linFilter.setVisibility(View.VISIBLE);
                    } else {
                        emptyTitleView.setVisibility(View.VISIBLE);
                        noEmptyTitleLayout.setVisibility(View.GONE);
                        linFilter.setVisibility(View.GONE);
                    }
                } else {
                    emptyTitleView.setVisibility(View.GONE);
                    noEmptyTitleLayout.setVisibility(View.VISIBLE);
                    linFilter.setVisibility(View.VISIBLE);
                }
                setOrAppendMaterials(loadType, list.getList());
                updateEmptyLayout();
                updatePageInfo(loadType, list.getPage());

            }
        });
    }

    /**
     * Used by the debounced search; true is passed as the loading target, unlike the false a
     * pull-to-refresh uses.
     */
    private void searchFirstPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9402, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9402, null, Void.TYPE);
            return;
        }
        pageIndex = 1;
        requestMaterials(1, true);
    }

    /**
     * Ends the refresh or load-more gesture based on loadType and whether the server reports the
     * last page, then updates the record count text.
     */
    private void updatePageInfo(int loadType, PageBean pageBean) {
        if (PatchProxy.isSupport(new Object[]{loadType, pageBean}, this, changeQuickRedirect, false, 9409, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadType, pageBean}, this, changeQuickRedirect, false, 9409, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE);
            return;
        }
        if (loadType == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (loadType == 2 && pageBean.isIfLastPage()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (loadType == 2) {
            smartRefreshLayout.finishLoadMore();
        }
        // With a single page or fewer there is nothing to load: pageTotal 1 gives true, pageTotal
        // 3 gives false, and the result goes to a on the refresh layout.
        boolean noMoreData = pageBean.getPageTotal() <= 1;
        // The count comes from the server total and not from the rows on screen; a recordTotal of
        // 45 shows 45 even after only the first 20 are loaded.
        tvRecordCount.setText("共" + pageBean.getRecordTotal() + "条验收记录");
        smartRefreshLayout.setNoMoreData(noMoreData);

    }

    /**
     * Any completed load hides the error view; the empty layout shows when no adapter exists yet
     * or the adapter holds no rows.
     */
    private void updateEmptyLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9408, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9408, null, Void.TYPE);
            return;
        }
        loadErrorView.setVisibility(View.GONE);
        if (materialsAdapter == null || materialsAdapter.getItemCount() == 0) {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            loadEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before any text change reaches the watcher, since afterTextChanged uses both
     * searchHandler and searchRunnable.
     */
    public void initHandler() {
        this.searchHandler = new Handler();
        this.searchRunnable = () -> {
            onSearch();
        };

    }

    /**
     * Shared handler for the bound views and for clicks routed through onClick; the view id picks
     * the action.
     */
    @OnClick({R.id.ic_back, R.id.clearSearchText, R.id.tvSelectDate, R.id.addRecord})
    public void onViewClicked(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9403, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9403, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.addRecord:
                // Opens the add screen for the same project; the type extra 85 is passed as is.
                Intent intent = new Intent(this, WarehouseActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("type", 85);
                startActivity(intent);
                break;
            case R.id.ic_back:
            // left_view is not in the OnClick list, so it only arrives here through onClick and
            // closes the screen like the back icon.
            case R.id.left_view:
                finish();
                break;
            case R.id.tvSelectDate:
                // The dialog calls back into onConfirm through this activity's
                // ConfirmListener.
                if (optionDialog == null) {
                    optionDialog = new OptionDialog(this, this);
                }
                optionDialog.show();
                break;

            case R.id.clearSearchText:
                filtering = false;
                // Setting the text fires the text watcher, so a debounced search with an empty
                // keyword follows 600 ms later.
                searchEditText.setText("");
                clearSearchText.setVisibility(View.GONE);
                // The rows are cleared at once, without waiting for that search; this line needs
                // an adapter, so it assumes a response has already arrived.
                materialsAdapter.setNewData(new ArrayList<>());
                break;
        }
    }

    /**
     * Stores the chosen date bounds, updates the label and reloads from page 1, keeping the
     * current keyword.
     */
    @Override
    public void onConfirm(boolean isAllTime, String from, String to) {
        if (PatchProxy.isSupport(new Object[]{Boolean.valueOf(isAllTime), from, to}, this, changeQuickRedirect, false, 9404, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Boolean.valueOf(isAllTime), from, to}, this, changeQuickRedirect, false, 9404, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        filtering = true;
        // "All time" clears both bounds to null, so the request carries no date limits; otherwise
        // the label reads from, then 至, then to.
        if (isAllTime) {
            startTime = null;
            endTime = null;
            tvSelectDate.setText("所有时间");
        } else {
            startTime = from;
            endTime = to;
            tvSelectDate.setText(from + "至" + to);
        }
        pageIndex = 1;
        requestMaterials(1, true);
    }

    /**
     * Routes clicks from views that were given this activity as their listener, such as the title
     * view, into onViewClicked, unless the guard takes the call.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9405, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9405, new Class[]{View.class}, Void.TYPE);
        } else {
            this.onViewClicked(v);
        }
    }

    /**
     * An inner class, so it can use the activity's projectId and application context when it binds
     * rows and opens details.
     */
    class ExamineMaterialsListAdapter extends BaseQuickAdapter<AcceptanceMaterialList.MaterialList, BaseViewHolder> {

        /**
         * The data list is used as the adapter's backing list, and each row inflates the examine
         * list item layout.
         */
        public ExamineMaterialsListAdapter(@Nullable List<MaterialList> data) {
            super(R.layout.activity_materials_examine_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialList item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 9422, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 9422, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            bindItem(helper, item);

        }

        protected void bindItem(BaseViewHolder helper, MaterialList item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 9421, new Class[]{BaseViewHolder.class, MaterialList.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 9421, new Class[]{BaseViewHolder.class, MaterialList.class}, Void.TYPE);
                return;
            }
            // An empty or null create time shows "-" after the label, so the row never ends with a
            // bare label.
            helper.setText(R.id.tv_acceptance_time, "验收日期：" + (TextUtils.isEmpty(item.getCreateTime()) ? "-" : item.getCreateTime()));
            helper.setText(R.id.tv_acceptance_name, item.getMaterialUser());
            // The same tile drawable serves as placeholder and error image, so a missing or failed
            // user picture always shows that tile.
            GlideImageLoader.loadWithPlaceholderAndError(ExamineMaterialsListActivity.this.getApplicationContext(), (ImageView) helper.getView(R.id.tv_acceptance_photo), item.getUserPicture(), R.drawable.ic_name_card_change_user_tile, R.drawable.ic_name_card_change_user_tile);
            // A new listener is set each time a row is bound, so a recycled view always opens the
            // item it currently shows.
            helper.itemView.setOnClickListener((view) -> {
                openDetail(item, view);
            });


        }

        /**
         * Opens the acceptance details for one batch; projectId is passed as a String here, while
         * this screen itself receives it as a long.
         */
        private void openDetail(MaterialList item, View view) {
            if (PatchProxy.isSupport(new Object[]{item, view}, this, changeQuickRedirect, false, 9423, new Class[]{MaterialList.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{item, view}, this, changeQuickRedirect, false, 9423, new Class[]{MaterialList.class, View.class}, Void.TYPE);
                return;
            }
            mContext.startActivity((new Intent(mContext, AcceptanceDetailsActivity.class))
                    .putExtra("MaterialBatchId", item.getMaterialBatchId())
                    .putExtra("projectId", String.valueOf(projectId)));
        }

    }

}
