/*
 * Shows a paged, searchable list of bids. onCreate wires the views and fetches page one; after
 * that, pull-refresh, load-more, the search button and the filter screen all go through
 * refreshData, which picks a page and calls requestBids. requestBids posts the filters and keyword
 * to ApiUrls.bidSearchUrl. Its callback replaces or extends the shared bids list, hands it to the
 * adapter, and records pageIndex and totalPages. Those two fields drive the next load-more request
 * and the flag passed to refreshLayout.setEnableLoadMore in onFinish. Tapping a row opens either a web page or a
 * detail screen for that bid.
 */
package com.valsario.jianyitong.ui.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.ControlBuAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BidNews;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the click and item listeners it implements OnLoadMoreListener and OnRefreshListener; the onLoadMore(...) and onRefresh(...) overrides
 * below start load-more and refresh requests.
 */
public class ControlBusinessActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        OnLoadMoreListener, OnRefreshListener {
    /**
     * Every method first asks PatchProxy whether a replacement is installed for it; if one is, the
     * call is dispatched there and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //    region 布局相关
    private TitleView titleView;
    private LinearLayout menuLayout;
    private EditText keywordEdit;
    private ImageView searchButton;
    private ListView listView;
    private RefreshLayout refreshLayout;
    private View loadErrorView;
    //    endregion 布局相关
    private ControlBuAdapter adapter;

    /**
     * Request modes: 0 is the first load or a search (page 1, error view used on failure), 1 is a
     * pull refresh and 2 is a load-more. The callback compares against these to choose between
     * replacing and appending, and to pick which refreshLayout method to call.
     */
    private final int refreshMode = 1;
    private final int loadMoreMode = 2;

    /**
     * Set only when a response arrives, so pageIndex is the last page actually loaded; a failed
     * load-more leaves it unchanged, and the next attempt asks for the same page again.
     */
    private int totalPages, pageIndex;
    /**
     * Raised by every page-1 request; a response whose request saw an older value is ignored.
     */
    private int requestGeneration;
    /**
     * One list shared by every request: it is cleared and refilled for modes 0 and 1, appended to
     * for mode 2, and passed to the adapter after each change.
     */
    private List<BidNews.BidListBean.BidsBean> bids = new ArrayList<>();

    /**
     * Trimmed text of keywordEdit, captured only when the search button is pressed; it stays null
     * until then.
     */
    private String keyword;
    //    筛选用的条件
    private int regionId = -1;
    private int infoClass = -1;
    /**
     * Not sent with the search request; it is only carried to and from the filter screen.
     */
    private String address;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, 12678, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                    false, 12678, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Order matters: the layout must be set before findViews, the fields must be found before
        // the listeners and adapter use them, and the adapter must exist before refreshData(0)
        // because the response callback calls adapter.setBids.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.controlbusiness_activity_layout);
        hideSoftInput();
        findViews();
        bindListeners();
        initAdapter();
        refreshData(0);
    }

    private void initAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                12681, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false,
                    12681, null, Void.TYPE);
            return;
        }
        // This activity is passed as the click listener, and onClick finishes the activity for
        // R.id.left_view.
        titleView.setTitleWithLeftIcon("掌控商机", R.drawable.ic_back, this);
        adapter= new ControlBuAdapter(this);
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                12680, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false,
                    12680, null, Void.TYPE);
            return;
        }
        menuLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    private void findViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                12679, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false,
                    12679, null, Void.TYPE);
            return;
        }
        titleView = findViewById(R.id.controlbu_titleView);
        menuLayout = findViewById(R.id.controlbu_menu);
        keywordEdit = findViewById(R.id.controlbu_keyword);
        searchButton = findViewById(R.id.controlbu_search);
        listView = findViewById(R.id.controlbu_listView);

        loadErrorView = findViewById(R.id.loadErrorView);
        refreshLayout = findViewById(R.id.refreshView);
    }

    private void refreshData(int mode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false,
                12682, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode)}, this, changeQuickRedirect,
                    false, 12682, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Modes 0 and 1 always restart at page 1. For example, with pageIndex 3, mode 2 requests
        // page 4 under loadMoreMode.
        if (mode == refreshMode || mode == 0) {
            requestBids(1, mode);
        } else {
            requestBids(pageIndex + 1, loadMoreMode);
        }
    }


    private void requestBids(int page, int mode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page), new Integer(mode)}, this,
                changeQuickRedirect, false, 12688, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(page), new Integer(mode)}, this,
                    changeQuickRedirect, false, 12688, new Class[]{Integer.TYPE, Integer.TYPE},
                    Void.TYPE);
            return;
        }
        final int generation = mode == loadMoreMode ? requestGeneration : ++requestGeneration;
        // Only regionId is conditional. The page size is fixed at 12 for every mode.
        HttpParams params = new HttpParams();
        if (regionId != -1) {
            params.put("regionId", regionId);
        }
        OkGo.<BidNews>post(ApiUrls.bidSearchUrl)
                .params(params)
                .params("pageIndex", page)
                .params("pageSize", 12)
                .params("content", keyword)
                .params("bidType", infoClass)
                .execute(new CustomJsonCallBack<BidNews>(this, mode == 0 ? loadErrorView : false) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String detail, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 12692, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 12692, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // Shows detail in a centered toast; errorCode is not displayed.
                        showCenterToast(detail);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12690, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12690, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Retries with the same mode. For load-more, refreshData recomputes
                        // pageIndex + 1, which is still the failed page because pageIndex only
                        // moves on success.
                        super.onReloadClick(view);
                        refreshData(mode);
                    }

                    @Override
                    public void onDataReceived(BidNews data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12694, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12694, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onBidsReceived(data);
                    }

                    public void onBidsReceived(BidNews data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12691, new Class[]{BidNews.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12691, new Class[]{BidNews.class}, Void.TYPE);
                            return;
                        }
                        if (generation != requestGeneration) {
                            return;
                        }
                        // Both counters are stored before the list changes, for onFinish to
                        // compare. For example, loading page 5 of 5 sets pageIndex to 5 and
                        // totalPages to 5.
                        totalPages = data.getBidList().getPageTotal();
                        pageIndex = page;
                        // Modes 0 and 1 keep only this page's bids. Mode 2 appends, so after two
                        // full pages of 12 the list holds 24 items.
                        if (mode == refreshMode || mode == 0) {
                            bids.clear();
                            bids.addAll(data.getBidList().getBids());
                            adapter.setBids(bids);
                        } else {
                            bids.addAll(data.getBidList().getBids());
                            adapter.setBids(bids);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12693, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12693, null, Void.TYPE);
                            return;
                        }
                        // finishLoadMore() is called only after a load-more and finishRefresh() only after a refresh in
                        // mode 1; mode 0 calls neither.
                        super.onFinish();
                        if (mode == loadMoreMode) {
                            refreshLayout.finishLoadMore();
                        } else if (mode == refreshMode) {
                            refreshLayout.finishRefresh();
                        }
                        // setEnableLoadMore receives false once the last loaded page reaches totalPages, e.g.
                        // pageIndex 5 of 5, or a search with no results (0 pages); otherwise true.
                        if (totalPages <= pageIndex) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12683, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12683, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Asks for the page after pageIndex; onRefresh(...) below restarts at page 1 instead.
        refreshData(loadMoreMode);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12684, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12684, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        refreshData(refreshMode);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12686, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12686, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.controlbu_menu:
                Intent intent = new Intent(this, InfoClassifyActivity.class);
                // The filter screen receives the current filters, and its result comes back to
                // onActivityResult under request code 1003.
                intent.putExtra("InfoClassify", 1);
                intent.putExtra("infoClass", infoClass);
                intent.putExtra("address", address);
                intent.putExtra("regionId", regionId);
                startActivityForResult(intent, 1003);
                break;
            case R.id.controlbu_search:
                keyword = keywordEdit.getText().toString().trim();
                // refreshMode - 1 is 0, so a search runs like the first load: page 1, list
                // replaced, error view used on failure.
                refreshData(refreshMode-1);
                break;
            case R.id.left_view:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 12687, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 12687, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent leaves the filters as they were; resultCode itself is not checked.
        if (null == data) {
            return;
        }
        switch (requestCode) {
            case 1003:
                // Missing extras fall back to -1 (no filter) and a null address. The list then
                // reloads from page 1 in refresh mode.
                infoClass = data.getIntExtra("infoClass", -1);
                regionId = data.getIntExtra("regionId", -1);
                address = data.getStringExtra("address");
                refreshData(refreshMode);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 12685, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 12685, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // A getCount() of 0 sends the row to WebViewActivity with a content URL built from the bid
        // id; any other count opens BussinessDetailActivity with the id and title.
        BidNews.BidListBean.BidsBean bidsBean = (BidNews.BidListBean.BidsBean) parent.getAdapter().getItem(position);
        if (bidsBean.getCount() == 0) {
            Intent intent = new Intent(this, WebViewActivity.class);
            // This branch reads bids by position rather than using bidsBean, so it relies on bids
            // and the adapter's items being in the same order.
            intent.putExtra("WEB_URL", ApiUrls.getBidContentUrl(bids.get(position).getBidId()));
            intent.putExtra("title_name", bids.get(position).getBidTitle());
            intent.putExtra("content", bids.get(position).getBidContent());
            intent.putExtra("newsId", bids.get(position).getBidId());
            intent.putExtra("type", 2);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, BussinessDetailActivity.class);
            intent.putExtra("key_bid_id", bidsBean.getBidId());
            intent.putExtra("key_title", bidsBean.getBidTitle());
            startActivity(intent);
        }
    }
}
