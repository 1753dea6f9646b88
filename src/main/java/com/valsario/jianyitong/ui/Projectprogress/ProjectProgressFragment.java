/*
 * Shows a paged list of project progress entries in a pull-to-refresh RecyclerView, fetched by
 * POST. onActivityCreated installs the refresh and load-more listeners and starts the first load.
 * Each listener sets the shared pageIndex before calling loadPage, which sends it with a page size
 * of 20 and a projectType derived from type. The callback passes the list to showList, which
 * replaces or extends the adapter, and then updates the empty view and the refresh layout.
 * Requests are tagged with the fragment so onDestroyView can cancel them.
 */
package com.valsario.jianyitong.ui.Projectprogress;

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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.Projectprogress.ProjectprogressAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.log.ProjectLogListData;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;

import java.util.List;

public class ProjectProgressFragment extends BaseFragmentV4{
    /**
     * Page number for the next request: reset to 1 on refresh and incremented before each
     * load-more, so it must be set before loadPage is called.
     */
    private int pageIndex = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Selects the projectType sent to the server (0 gives 30, any other value gives 70) and is
     * also passed to the adapter.
     */
    public int type;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;

    private ProjectprogressAdapter adapter;

    public ProjectProgressFragment() {
    }

    public static ProjectProgressFragment newInstance(int type) {
        ProjectProgressFragment f = new ProjectProgressFragment();
        f.type = type;
        return f;
    }

    Unbinder unbinder;
    @Override
    protected void lazyLoad() {
    }

    // page: 0 首次加载，1 下拉刷新，2 加载更多
    private void loadPage(final int page, Object tag) {
        // pageIndex is read when the request is built, so later changes do not affect a request
        // already sent.
        PostRequest<ProjectLogListData> request = OkGo.<ProjectLogListData>post(ApiUrls.projectProgressListUrl)
                .tag(this)
                .params("pageIndex", pageIndex)
                .params("pageSize", 20)
                .params("projectType", type ==0?30:70);

        request.execute(new CustomJsonCallBack<ProjectLogListData>(getContext(),tag) {
            @Override
            public void showError(String msg, String status) {
                showToastCenter(msg);
            }

            @Override
            public void onReloadClick(View view) {
                super.onReloadClick(view);
                // Retries with the same page type and tag; pageIndex is not reset, so the same
                // page is requested unless a listener changed it meanwhile.
                loadPage(page, tag);
            }

            @Override
            public void onDataReceived(ProjectLogListData data) {
                // With a null list only a toast appears; the list, the empty view and the refresh
                // layout are left untouched.
                if (data.getData() != null) {
                    showList(page, data.getData(), type);
                    updateEmptyView();
                    finishRefreshOrLoad(data.getPage(), page);
                }else {
                    showToastTop("还没有数据哦");
                }

            }
        });
    }
    /**
     * Branches on the page type: 1 is pull-to-refresh, and 2 is load-more, split on whether the
     * server reports the last page; type 0 matches no branch. The last call always runs. For
     * example, pageTotal 1 passes true and pageTotal 3 passes false, unless a load-more has
     * reached the last page.
     */
    private void finishRefreshOrLoad(BasePageBean page, int pageType) {
        if (pageType == 1)
            smartRefreshLayout.finishRefresh();
        else if (pageType == 2 && page.isIfLastPage())
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        else if (pageType == 2)
            smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setNoMoreData(page.getPageTotal() <= 1 || (pageType == 2 && page.isIfLastPage()));
    }

    /**
     * Reloads from the first page with page type 0, so the adapter is rebuilt as on a first load.
     */
    public void refresh() {
        pageIndex = 1;

        loadPage(0, true);
    }

    /**
     * The empty layout shows when there is no adapter yet or it holds no items.
     */
    private void updateEmptyView() {
        if (adapter != null && adapter.getItemCount() != 0)
            loadEmptyLayout.setVisibility(View.GONE);
        else
            loadEmptyLayout.setVisibility(View.VISIBLE);
    }

    private void showList(int pageType, List<ProjectLogListData.DataBenModel> data, int type) {
        // Types 0 and 1 build a new adapter, which drops earlier rows; type 2 appends to the
        // existing adapter, so it relies on an earlier first load.
        if (pageType == 0 || pageType == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new ProjectprogressAdapter(data, type);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.addData(data);
        }
    }

    private void initRefreshListeners() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadPage(1, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadPage(2, false);
            }
        });
    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View init = inflater.inflate(R.layout.project_progress_fragment, null);
        unbinder = ButterKnife.bind(this, init);
        return init;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listeners are set before the first load, which passes loadErrorView as the callback
        // tag.
        initRefreshListeners();
        loadPage(0, loadErrorView);
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests tagged with this fragment first, so no callback reaches the
        // views after unbind clears them.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
