/*
 * Shows a paged, pull-to-refresh list of approval items of one approve type, read from the
 * launching intent, and opens a detail screen for a tapped item. Every load goes through
 * requestPage. A refresh, the error view's reload button, initData and a successful return from
 * the detail screen all fetch page 1 and replace the list, while load-more fetches the next page
 * and appends it. pageIndex is shared state that requestPage advances before each request, and
 * each request's callback keeps its own page info to decide in onFinish what to pass to setEnableLoadMore.
 */
package com.valsario.jianyitong.ui.approval.minewaitapprovalactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.alreadapproval.AlreadApprovalListRecyclerAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.base.JYTBaseActivity;
import com.valsario.jianyitong.model.AlreadApprovalListData;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;

import java.util.ArrayList;

/**
 * 我的待审批列表
 */
public class MineWaitApprovalActivity extends JYTBaseActivity {
    /**
     * Attached to rvDataList in initViews; it holds the items shown and is refilled or extended by
     * each request's callback.
     */
    AlreadApprovalListRecyclerAdapter adapter;
    int approveType;
    /**
     * 1-based page last requested; reset to 1 for a first load and raised by one for each
     * load-more, always before the request is sent, and lowered again if that load-more fails.
     */
    protected int pageIndex = 1;
    protected int pageSize = 10;
    ArrayList<AlreadApprovalListData> dataList = new ArrayList<>();
    @BindView(R.id.rv_data_list)
    RecyclerView rvDataList;
    @BindView(R.id.refresh_load_more_view)
    SmartRefreshLayout refreshLoadMoreView;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_common_refresh_recyclerview;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // A missing extra gives 0; the value is sent with every list request and passed on to the
        // detail screen.
        approveType = getIntent().getIntExtra("approveType", 0);
        setTopTitle(getIntent().getStringExtra("title"));
        adapter = new AlreadApprovalListRecyclerAdapter(this);
        rvDataList.setAdapter(adapter);
        rvDataList.setLayoutManager(new LinearLayoutManager(this));
        refreshLoadMoreView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(MineWaitApprovalActivity.this, true);
            }
        });

        refreshLoadMoreView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(MineWaitApprovalActivity.this, false);
            }
        });
        // Tapped items are cast to AlreadApprovalListDatas, so the adapter must hold only that
        // type.
        adapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                openDetail((AlreadApprovalListData.AlreadApprovalListDatas) object, position);
            }
        });
    }

    /**
     * Static entry used by the listeners and the callback; it only forwards to requestPage on the
     * given activity.
     */
    public static void loadPage(MineWaitApprovalActivity activity, boolean isFirst) {
        activity.requestPage(isFirst);

    }

    private void requestPage(boolean isFirst) {
        // Example: after pages 1 and 2 are shown, a load-more sets pageIndex to 3; a refresh sets
        // it back to 1.
        pageIndex = isFirst ? 1 : pageIndex + 1;
        final int requestedPage = pageIndex;
        PostRequest<AlreadApprovalListData> postRequest = OkGo.<AlreadApprovalListData>post(ApiUrls.approveListUrl)
                .tag(this).params("approveType", approveType).params("pageSize", pageSize)
                .params("pageIndex", pageIndex);


        // A first-page load hands loadErrorView to the callback and a load-more hands
        // Boolean.FALSE, so only first loads are given the error view.
        CustomJsonCallBack<AlreadApprovalListData> callback = new CustomJsonCallBack<AlreadApprovalListData>(this, isFirst ? loadErrorView : Boolean.FALSE) {


            // Page info of this request only; a new callback is built per request, so it stays
            // null unless data arrives.
            AlreadApprovalListData.PageBean pageBean;


            @Override
            public void onReloadClick(View v) {
                super.onReloadClick(v);
                // Reload retries from page 1, not from the page that failed.
                loadPage(MineWaitApprovalActivity.this, true);
            }

            @Override
            public void onDataReceived(AlreadApprovalListData data) {
                handleData(data);
            }

            @Override
            public void showError(String msg, String code) {

                showToastMessage(msg);
                if (!isFirst && pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1;
                }
            }

            public void handleData(AlreadApprovalListData data) {
                if (!isFirst && pageIndex != requestedPage) {
                    refreshLoadMoreView.finishLoadMore();
                    return;
                }
                pageBean = data.getPage();
                // isFirst is captured from requestPage, so a first load replaces all items and a
                // later page is appended.
                if (isFirst) {
                    adapter.replaceItems(data.getData());
                    refreshLoadMoreView.finishRefresh();
                } else {
                    // Example: with pageTotal 3, a load-more that asked for page 4 appends
                    // nothing. A null page skips this check and appends.
                    if (data.getPage() != null && data.getPage().getPageTotal() < pageIndex) {
                        refreshLoadMoreView.finishLoadMore();
                        return;
                    }


                    adapter.appendItems(data.getData());
                    refreshLoadMoreView.finishLoadMore();
                }

            }


            @Override
            public void onFinish() {
                super.onFinish();
                if (pageBean == null) {
                    if (isFirst) {
                        refreshLoadMoreView.finishRefresh();
                    } else {
                        refreshLoadMoreView.finishLoadMore();
                    }
                }
                // Runs after the request ends; if no data was received pageBean is still null, so
                // the else branch calls setEnableLoadMore(true).
                if (pageBean != null && pageBean.isIfLastPage()) {
                    refreshLoadMoreView.setEnableLoadMore(false);

                } else {
                    refreshLoadMoreView.setEnableLoadMore(true);

                }
            }
        };
        postRequest.execute(callback);
    }

    void openDetail(AlreadApprovalListData.AlreadApprovalListDatas datas, int position) {
        Intent intent = new Intent(this, MineWaitApprovalDetailActivity.class);
        intent.putExtra("approveId", datas.getApproveId());
        intent.putExtra("approveType", approveType);
        // Request code 1 is set here, but onActivityResult checks only the result code.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Any OK result, whatever the request code, reloads page 1 and replaces the list.
            requestPage(true);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Initial load requests page 1, replacing the adapter's items.
        requestPage(true);
    }

}
