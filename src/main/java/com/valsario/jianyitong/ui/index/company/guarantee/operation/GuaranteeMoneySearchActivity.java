/*
 * Searches guarantee deposit records by keyword and shows the paged results in a list. Typing, the
 * keyboard search action, pull-to-refresh and load-more all go through requestSearch, whose
 * response callback stores the page info in pageBean, records the keyword in the history and fills
 * one of two adapters. The is_finance extra picks the endpoint, the request parameter name, the
 * adapter type and how a tapped row is routed. searchHistory is shared between the history list,
 * the response callback and the delete button, and is saved only when the screen is destroyed.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.guarantee.GmApprovalListAdapter;
import com.valsario.jianyitong.adapter.guarantee.GmListAdapter;
import com.valsario.jianyitong.adapter.guarantee.GmSearchHistoryAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.guarantee.GmApproveList;
import com.valsario.jianyitong.model.guarantee.GmListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GuaranteeMoneySearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.gmSearchEditText)
    ContainsEmojiEditText gmSearchEditText;
    @BindView(R.id.gmSearchTextClean)
    ImageView gmSearchTextClean;
    @BindView(R.id.gmSearchCancel)
    TextView gmSearchCancel;
    @BindView(R.id.gmSearchHistoryLayout)
    RelativeLayout gmSearchHistoryLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.gm_delete)
    TextView gmDelete;
    @BindView(R.id.gmSearchRecyclerView)
    RecyclerView gmSearchRecyclerView;
    @BindView(R.id.gmHistoryRecyclerView)
    RecyclerView gmHistoryRecyclerView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.line)
    View line;

    /**
     * Newest entries come first and duplicates are never added; the list is rebuilt from saved
     * data in loadSearchHistory and written back in onDestroy.
     */
    private List<String> searchHistory;
    /**
     * Holds the name of the request parameter, not the text the user typed; requestSearch resets
     * it on every call.
     */
    private String searchKeyword;
    private GmListAdapter searchAdapter;
    /**
     * Page info from the most recent successful response; it decides whether results replace or
     * extend the list and whether load-more asks for another page, and it is null until the first
     * response arrives.
     */
    private GmListBean.DataBean.PageBean pageBean;
    private GmApprovalListAdapter approvalAdapter;

    private boolean isFinance;//true为财务页面，false为审批页面

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gm_search);
        ButterKnife.bind(this);

        // Read once at creation, so the screen keeps one mode for its whole life.
        isFinance = getIntent().getBooleanExtra("is_finance", false);


        // Listeners are wired before the saved history is loaded.
        bindSearchListeners();
        setupRefresh();
        loadSearchHistory();


        // All three views go to this activity's onClick, which switches on the view id.
        gmSearchTextClean.setOnClickListener(this);
        gmSearchCancel.setOnClickListener(this);
        gmDelete.setOnClickListener(this);
    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History is persisted only here, so keywords added and a cleared list both reach storage
        // only when the screen goes away.
        ShareData.saveGmSearchHistory(this, searchHistory);
    }

    private void bindSearchListeners() {
        gmSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action starts a request (mode 0, page 1, with loadErrorView as
                // the error view); returning false leaves the event unconsumed so the default
                // editor handling still runs.
                if (EditorInfo.IME_ACTION_SEARCH == actionId
                        && !gmSearchEditText.getText().toString().isEmpty()) {
                    requestSearch(0, gmSearchEditText.getText().toString(), 1, loadErrorView);
                }
                return false;
            }
        });

        // text changes: empty text shows the history, otherwise search after a pause in typing
        RxTextView.textChanges(gmSearchEditText)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        // Returning false for empty text stops it from reaching the observer
                        // below, so clearing the box shows the history instead of sending a
                        // request.
                        if (charSequence.toString().isEmpty()) {
                            showHistoryList();
                            gmSearchHistoryLayout.setVisibility(View.VISIBLE);
                            gmSearchTextClean.setVisibility(View.GONE);
                            return false;
                        }
                        gmSearchHistoryLayout.setVisibility(View.GONE);
                        gmSearchTextClean.setVisibility(View.VISIBLE);
                        return true;
                    }
                }).debounce(800, TimeUnit.MILLISECONDS)
                .subscribe(new SimpleObserver<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        // Reads the box's current text rather than the emitted value, so the
                        // request uses whatever is in the field when it fires.
                        requestSearch(0, gmSearchEditText.getText().toString(), 1, loadErrorView);
                    }
                });
    }

    // ─── Search History ───────────────────────────────────────────────────────

    private void loadSearchHistory() {
        // Saved entries are copied into a new list and blank ones dropped, e.g. a saved list of
        // "a", "  ", "b" becomes "a", "b"; a null saved list gives an empty history.
        searchHistory = new ArrayList<>();
        List<String> saved = ShareData.getGmSearchHistory();
        if (saved != null) {
            for (String entry : saved) {
                if (!entry.trim().isEmpty()) searchHistory.add(entry);
            }
        }
        showHistoryList();
    }

    private void showHistoryList() {
        // A new adapter is built on every call, so the list always reflects searchHistory after an
        // add or a clear.
        BaseQuickAdapter<String, BaseViewHolder> adapter =
                new GmSearchHistoryAdapter(searchHistory);
        gmHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        gmHistoryRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = ((GmSearchHistoryAdapter) adapter).getItem(position);
                // Setting the text goes through the same text-change chain as typing, so tapping a
                // history entry starts a search for it.
                gmSearchEditText.setText(item);
            }
        });
    }

    private void addSearchHistory(String keyword) {
        // A new keyword goes to the front: history "a", "b" plus "c" gives "c", "a", "b", while
        // searching "a" again leaves the order unchanged.
        if (!searchHistory.contains(keyword)) {
            searchHistory.add(0, keyword);
        }
    }

    // ─── Search Request ───────────────────────────────────────────────────────

    // mode: 0 search, 1 refresh, 2 load more
    private void requestSearch(final int mode, final String keyword, int pageIndex, Object errorView) {

        // Finance mode queries the finance list; approval mode queries the fuzzy approval search,
        // and each endpoint expects a different parameter name for the keyword.
        String apiUrl = isFinance
                ? ApiUrls.depositFinanceListUrl
                : ApiUrls.depositOwnApproveFuzzyUrl;

        searchKeyword = isFinance ? "depositName" : "fuzzyContent";

        PostRequest request = OkGo.post(apiUrl);
        // Every call asks for 12 items; mode is not sent and is only used afterwards by
        // updateRefreshState, and the request is tagged with this activity.
        request.params("pageIndex", pageIndex)
                .params("pageSize", 12)
                .params(searchKeyword, keyword)
                .tag(this)
                .execute(new CustomJsonCallBack<GmListBean>(this, errorView) {
                    @Override
                    public void onDataReceived(GmListBean data) {
                        bindData(data);
                    }

                    public void bindData(GmListBean bean) {
                        // pageBean must be set before the show methods run, because they read its
                        // page index to choose between replacing and appending.
                        pageBean = bean.getData().getPage();
                        // The keyword is remembered only after a successful response, so searches
                        // that fail never enter the history.
                        addSearchHistory(keyword);
                        if (isFinance) {
                            showSearchResults(bean.getData().getDepositList());
                        } else {
                            // Approval mode reuses the same response type but converts each row
                            // into the approval item type its adapter needs.
                            showApprovalResults(convertToApproveList(
                                    bean.getData().getDepositList()));
                        }
                        updateRefreshState(mode);
                    }


                    @Override
                    public void showError(String msg, String code) {
                        // On error the empty layout is shown and the error view hidden, so the
                        // list area shows the empty state instead of the error view.
                        showWarningToast(msg);
                        if (mode == 1) smartRefreshLayout.finishRefresh(false);
                        if (mode == 2) smartRefreshLayout.finishLoadMore(false);
                        loadEmptyLayout.setVisibility(View.VISIBLE);
                        loadErrorView.setVisibility(View.GONE);
                    }
                });
    }

    private void showSearchResults(List<GmListBean.DataBean.DepositListBean> items) {
        // Page indexes below 2 mean a fresh result set, so a new adapter replaces the old one;
        // later pages are appended, e.g. page 3 adds up to 12 more rows to the existing ones.
        if (pageBean.getPageIndex() < 2) {
            gmSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            searchAdapter = new GmListAdapter(items, isFinance);
            searchAdapter.setOnItemClickListener(this);
            gmSearchRecyclerView.setAdapter(searchAdapter);
            loadEmptyLayout.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            searchAdapter.addData(items);
        }
        // Checked after both branches so the empty layout tracks the total rows shown, not just
        // the latest page.
        if (searchAdapter.getData().size() < 1) {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            loadEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Copies each row field by field; payFund goes through Double.valueOf and userId through
     * Integer.valueOf, and all other fields pass unchanged. An empty source gives an empty list.
     */
    private List<GmApproveList.DataBean.DepositListBean> convertToApproveList(
            List<GmListBean.DataBean.DepositListBean> source) {
        List<GmApproveList.DataBean.DepositListBean> result = new ArrayList<>();
        for (GmListBean.DataBean.DepositListBean item : source) {
            GmApproveList.DataBean.DepositListBean mapped = new GmApproveList.DataBean.DepositListBean();
            mapped.setDepositName(item.getDepositName());
            mapped.setPayFund(Double.valueOf(item.getPayFund()));
            mapped.setClosingTime(item.getClosingTime());
            mapped.setCreateTime(item.getCreateTime());
            mapped.setDepositStatus(item.getDepositStatus());
            mapped.setUserName(item.getUserName());
            mapped.setAvatarImgUrl(item.getAvatarImgUrl());
            mapped.setDepositId(item.getDepositId());
            mapped.setUserId(Integer.valueOf(item.getUserId()));
            result.add(mapped);
        }
        return result;
    }

    private void showApprovalResults(List<GmApproveList.DataBean.DepositListBean> items) {
        if (pageBean.getPageIndex() < 2) {
            gmSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is given the logged-in user's id and false.
            approvalAdapter = new GmApprovalListAdapter(items, getLoginInfo().getmUserInfo().getUserId(), false);
            approvalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Routing depends on status and ownership: statuses 1, 3, 4, 41, 42 and
                    // unknown ones open the apply detail, 5, 7, 8, 9 the back detail; status 2
                    // opens the apply screen only for the row's own user and the apply detail for
                    // anyone else, and status 6 does the same with the back screens.
                    GmApproveList.DataBean.DepositListBean item = approvalAdapter.getItem(position);
                    int currentUserId = getLoginInfo().getmUserInfo().getUserId();
                    int userStatus = item.getDepositStatus();
                    Class<?> target;
                    switch (userStatus) {
                        case 1:
                        case 3:
                        case 4:
                        case 41:
                        case 42:
                            target = GuaranteeMoneyApplyDetailActivity.class;
                            break;
                        case 5:
                        case 7:
                        case 8:
                        case 9:
                            target = GuaranteeMoneyBackDetailActivity.class;
                            break;
                        case 2:
                            target = (item.getUserId() == currentUserId)
                                    ? GuaranteeMoneyApplyActivity.class
                                    : GuaranteeMoneyApplyDetailActivity.class;
                            break;
                        case 6:
                            target = (item.getUserId() == currentUserId)
                                    ? GuaranteeMoneyBackActivity.class
                                    : GuaranteeMoneyBackDetailActivity.class;
                            break;
                        default:
                            target = GuaranteeMoneyApplyDetailActivity.class;
                            break;
                    }
                    // can_approve is true only when the row belongs to another user, and
                    // is_finance is always false from this list.
                    boolean isOwner = (getLoginInfo().getmUserInfo().getUserId() == item.getUserId());
                    Intent intent = new Intent(GuaranteeMoneySearchActivity.this, target);
                    intent.putExtra("depositId", item.getDepositId());
                    intent.putExtra("can_approve", !isOwner);
                    intent.putExtra("is_finance", false);
                    startActivity(intent);
                }
            });
            gmSearchRecyclerView.setAdapter(approvalAdapter);
            loadEmptyLayout.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            approvalAdapter.addData(items);
        }

        if (approvalAdapter.getData().size() < 1) {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            loadEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Mode 0 calls setNoMoreData(false); mode 1 calls finishRefresh and then setNoMoreData(false); a single page or fewer then
     * overrides with setNoMoreData(true); for mode 2, finishLoadMoreWithNoMoreData is called when the page is the last one and finishLoadMore is
     * always called, e.g. loading the final page calls finishLoadMoreWithNoMoreData then finishLoadMore.
     */
    private void updateRefreshState(int mode) {
        if (mode == 0) smartRefreshLayout.setNoMoreData(false);
        if (mode == 1) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
        }
        if (pageBean.getPageTotal() <= 1) smartRefreshLayout.setNoMoreData(true);
        if (mode == 2 && pageBean.isIfLastPage()) smartRefreshLayout.finishLoadMoreWithNoMoreData();
        if (mode == 2) smartRefreshLayout.finishLoadMore();
    }

    // ─── Refresh Setup ───────────────────────────────────────────────────────

    private void setupRefresh() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 with the current text and passes false as
                // the error view.
                requestSearch(1, gmSearchEditText.getText().toString(), 1, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the page after the last one received, e.g. after page 2 it
                // asks for page 3; nothing is requested once the server reports the last page.
                if (pageBean == null) {
                    refreshLayout.finishLoadMore();
                } else if (!pageBean.isIfLastPage()) {
                    requestSearch(2,
                            gmSearchEditText.getText().toString(),
                            pageBean.getPageIndex() + 1, false);
                }
            }
        });
    }

    // ─── Click Handling ───────────────────────────────────────────────────────

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Serves only the finance-style list (searchAdapter). Here statuses 2 and 6 are routed by
        // mode instead of ownership: finance opens the detail screens, otherwise the apply or back
        // screens, and the remaining statuses map as in the approval list.
        GmListBean.DataBean.DepositListBean item = searchAdapter.getItem(position);
        int userStatus = item.getDepositStatus();
        Class<?> target;
        switch (userStatus) {
            case 1:
            case 3:
            case 4:
            case 41:
            case 42:
                target = GuaranteeMoneyApplyDetailActivity.class;
                break;
            case 5:
            case 7:
            case 8:
            case 9:
                target = GuaranteeMoneyBackDetailActivity.class;
                break;
            case 2:
                target = (isFinance ? GuaranteeMoneyApplyDetailActivity.class : GuaranteeMoneyApplyActivity.class);
                break;
            case 6:
                target = (isFinance ? GuaranteeMoneyBackDetailActivity.class : GuaranteeMoneyBackActivity.class);
                break;
            default:
                target = GuaranteeMoneyApplyDetailActivity.class;
                break;
        }
        Intent intent = new Intent(this, target);
        intent.putExtra("depositId", item.getDepositId());
        // Both extras are fixed to true for every row opened from this list.
        intent.putExtra("can_approve", true);
        intent.putExtra("is_finance", true);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gmSearchTextClean:
                // Emptying the field makes the text filter show the history and hide this button.
                gmSearchEditText.setText("");
                break;
            case R.id.gmSearchCancel:
                finish();
                break;
            case R.id.gm_delete:
                // Clears the history in memory and redraws the list; the empty list is written to
                // storage in onDestroy.
                searchHistory.clear();
                showHistoryList();
                break;
        }
    }
}
