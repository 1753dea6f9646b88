/*
 * Fetches labor company statistics for a set of project IDs page by page and shows them in a list
 * with pull-to-refresh and load-more. init stores the host activity and project IDs, builds the
 * query and requests the first page. The refresh listeners set up in onActivityCreated then change
 * query.pageIndex and request again. Every request goes through loadData, whose numeric type (0
 * first load or reload, 1 refresh, 2 load more) decides whether the adapter is replaced or
 * appended to and how the refresh layout is finished. Because the listeners read query, which only
 * init creates, init must run before any refresh gesture.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.peopleinfo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.CommListBean;
import com.valsario.jianyitong.model.wisdomsite.LaborCompanyStatisticsBean;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.wisdomsitePlatform.management.adapter.LaborReainameAdapter;

import java.util.List;

/**
 * 工地平台管理  人员信息 分包管理工人实名
 */

public class PlatformLaborRealnameFragment extends BaseFragmentV4 {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder binding;
    @BindView(R.id.recycelView)
    RecyclerView recycelView;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;


    private Activity activity;
    /**
     * Paging state shared by all requests: pageIndex is set to 1 on refresh and incremented on
     * load more.
     */
    private CommListBean query;
    private LaborReainameAdapter adapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Kept across view recreation so the same inflated layout is reused; onDestroyView detaches it
     * from its old parent so it can be returned again.
     */
    private View rootView;

    @Override
    protected void lazyLoad() {

    }

    /**
     * 完成初始化
     * @param activity
     */
    public void init(Activity activity,String projectIds){
        // The activity is passed to the request callback, and loading starts at once, so the views
        // must be bound by the time the response arrives.
        this.activity = activity;
        this.projectIds = projectIds;
        loadFirstPage();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are installed here, after the view is bound, because they reference
        // smartRefreshLayout.
        initRefresh();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only once; later calls rebind ButterKnife to the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_platform_people_child, null);
        }
        binding = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onDestroyView() {
        binding.unbind();
        super.onDestroyView();
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private String projectIds;

    private void loadFirstPage() {
        // A fresh query resets paging to the CommListBean defaults on each init.
        query = new CommListBean();
        query.projectIds = projectIds;
        loadData(0, true);
    }

    /**
     * type selects how the list and refresh layout are handled after success (0 first load, 1
     * refresh, 2 load more). tag is handed to CustomJsonCallBack unchanged: true for a first load
     * or reload, false for gestures.
     */
    private void loadData(final int type, final Object tag) {
        PostRequest request =  OkGo.<LaborCompanyStatisticsBean>post(ApiEndpoints.laborCompanyStatisticsUrl)
                .tag(this);
        request.params("pageIndex", query.pageIndex);
        request.params("pageSize", query.pageSize);
        // The project filter is left out entirely when no IDs were given.
        if (!TextUtils.isEmpty(query.projectIds))
            request.params("projectIdArray", query.projectIds);

        request.execute(new CustomJsonCallBack<LaborCompanyStatisticsBean>(activity, tag) {
            @Override
            public void showError(String msg, String code) {
                showToastCenter(msg);
                smartRefreshLayout.finishRefresh();
                if (type == 2) {
                    query.pageIndex--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onDataReceived(LaborCompanyStatisticsBean data) {
                handleSuccess(data);
            }

            @Override
            public void onReloadClick(View v) {
                // Reload requests with the current query as a first load, so pageIndex is not
                // reset here.
                loadData(0, true);
            }

            public void handleSuccess(LaborCompanyStatisticsBean o) {

                // Order matters: the list must be shown before updateEmptyView checks the
                // adapter's item count.
                showList(type, o.getList());
                updateEmptyView();
                finishRefresh(type, o.getPage());
            }
        });
    }


    private void showList(int type, List<LaborCompanyStatisticsBean.ProjectLaberInformationVOList> list) {
        // Types 0 and 1 build a new adapter and drop earlier pages; for example, after pages 1 to
        // 3 are loaded, a refresh leaves only page 1.
        if (type == 0 || type == 1) {
            recycelView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycelView.setNestedScrollingEnabled(false);
            adapter = new LaborReainameAdapter(getActivity(),list);
            recycelView.setAdapter(adapter);
        } else {
            // Load-more results are appended only if an adapter already exists from an earlier
            // load.
            if (list != null && adapter != null)
                adapter.addData(list);
        }
    }


    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                query.pageIndex = 1;
                loadData(1, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                query.pageIndex++;
                loadData(2, false);
            }
        });
    }

    /**
     * Type 0 skips the per-type branches and reaches only the final call, whose argument is true
     * when the response has at most one page, for example a pageTotal of 1 or 0.
     */
    private void finishRefresh(int type, PageBean page) {
        if (type == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (type == 2 && page.isIfLastPage()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (type == 2) {
            smartRefreshLayout.finishLoadMore();
        }
        smartRefreshLayout.setNoMoreData(page.getPageTotal() <= 1);
    }

    private void updateEmptyView() {
        // The no-data text shows when there is no adapter yet or the adapter holds no items.
        if (adapter != null && adapter.getItemCount() != 0) {
            tvNodata.setVisibility(View.GONE);
        } else {
            tvNodata.setVisibility(View.VISIBLE);
        }
    }


}
