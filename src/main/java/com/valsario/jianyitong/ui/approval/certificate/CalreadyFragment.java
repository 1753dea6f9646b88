/*
 * Shows a paged list of records fetched from credentialApproveListUrl, ten at a time, with
 * pull-to-refresh, load-more and an optional time-range filter. Every load goes through loadData,
 * whose action code decides how the response is merged. Action 0 is the first or a filtered load
 * and action 1 a refresh; both replace the list. Action 2 appends the next page. pageIndex and
 * ifLastPage are taken from each response and decide what the next load-more requests.
 */
package com.valsario.jianyitong.ui.approval.certificate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.CExamineAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.CredentialBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class CalreadyFragment extends BaseFragmentV4 implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefresh)
    SmartRefreshLayout pullToRefresh;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    Unbinder unbinder;

    private CExamineAdapter adapter;
    /**
     * Page number of the latest successful response, not of the latest request; it starts at 1,
     * and onLoadMore asks for pageIndex + 1.
     */
    private int pageIndex = 1;
    /**
     * Copied from the last response's page info; while it is true, onLoadMore sends no request.
     */
    private boolean ifLastPage;
    /**
     * Both stay null until filter sets them; every later load, including refresh and load-more,
     * sends them again.
     */
    private String startTime, endTime;
    /**
     * The list handed to the adapter; replacing loads clear and refill it, and action 2 only adds
     * to it.
     */
    private List<CredentialBean.DataBean> data = new ArrayList<>();
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.certificate_item_list, null);
        unbinder = ButterKnife.bind(this, view);
        adapter = new CExamineAdapter(getActivity(), 1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        pullToRefresh.setOnRefreshLoadMoreListener(this);
        // The first load uses action 0, so a failure can use loadErrorView. Each view creation
        // starts again at page 1.
        loadData(0, 1);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * action selects the merge rule and the error display (0 first or filtered, 1 refresh, 2
     * load-more), and param is the page to request. The fields change only inside handleData, so
     * they stay as they were until a response is delivered.
     */
    public void loadData(final int action, final int param) {
        PostRequest request = OkGo.<CredentialBean>post(ApiUrls.credentialApproveListUrl)
                .params("approveType", 4)
                .params("pageIndex", param)
                .params("pageSize", 10)
                .params("startTime", startTime)
                .params("endTime", endTime);
        // Only an action-0 load gets loadErrorView; refresh and load-more pass false instead.
        request.execute(new CustomJsonCallBack<CredentialBean>(getActivity(), action == 0 ? loadErrorView : false) {
            @Override
            public void onDataReceived(CredentialBean data) {
                handleData(data);
            }

            @Override
            public void showError(String msg, String errorCode) {
                if (pullToRefresh == null) {
                    return;
                }
                if (action == 1) {
                    pullToRefresh.finishRefresh(false);
                } else if (action == 2) {
                    pullToRefresh.finishLoadMore(false);
                }
            }

            public void handleData(CredentialBean data) {
                if (pullToRefresh == null) {
                    return;
                }
                CredentialBean.PageBean bean = data.getPage();
                // Ends whichever refresh or load-more indicator matches action, passing the
                // last-page flag and page total from the response.
                RefreshHelper.finishLoadingWithFlags(pullToRefresh, action, bean.isIfLastPage(), bean.getPageTotal());
                // pageIndex is set only here, on success, so a load-more that gets no data does
                // not skip a page.
                pageIndex = param;
                ifLastPage = data.getPage().isIfLastPage();
                // Actions 0 and 1 replace the list with this page, while action 2 appends to it;
                // for example, after pages 1 and 2 of ten items each, the list holds 20.
                if (action != 2) {
                    CalreadyFragment.this.data.clear();
                    CalreadyFragment.this.data.addAll(data.getData());
                    adapter.setItems(CalreadyFragment.this.data);
                } else {
                    CalreadyFragment.this.data.addAll(data.getData());
                    adapter.setItems(CalreadyFragment.this.data);
                }
                // The empty view follows the merged list, so an empty later page that comes after
                // earlier results keeps the view hidden.
                if (CalreadyFragment.this.data.size() > 0) {
                    loadEmptyLayout.setVisibility(View.GONE);
                } else {
                    loadEmptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * onlyToday discards any range and sends null times; otherwise the given range is stored. In
     * both cases the list reloads from page 1 with action 0.
     */
    public void filter(boolean onlyToday, String startTime, String endTime) {
        if (onlyToday) {
            this.startTime = null;
            this.endTime = null;
        } else {
            this.startTime = startTime;
            this.endTime = endTime;
        }
        loadData(0, 1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Once the last page has been loaded, no request is made.
        if (!ifLastPage) {
            loadData(2, pageIndex + 1);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts at page 1 but keeps the current time filter.
        loadData(1, 1);
    }
}
