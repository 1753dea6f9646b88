/*
 * Shows a paged, pull-to-refresh list of construction-log projects and opens a calendar of logs
 * when a project is tapped. Every load goes through fetchLogs with a mode: 0 for the first load or
 * refresh(), 1 for pull-down refresh and 2 for load-more. The page field holds the last loaded page
 * and is sent as index (page + 1 for load-more) with a fixed size of 20. A reply flows to
 * appendLogs, then refreshEmptyState, then applyPageState. Every request is tagged with this
 * fragment, so onDestroyView can cancel pending calls before the views are unbound.
 */
package com.valsario.jianyitong.ui.log.construction;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.log.ProjectLogListAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.log.ProjectLogListData;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.RefreshHelper;

import java.util.List;

/**
 * 施工日志-项目列表
 */
public class ProjectLogListFragment extends BaseFragmentV4 implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Robust patch hook: each method first asks PatchProxy.isSupport with its own number, and if a
     * patch applies, the patched code runs instead and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;// 重定向实现热修复


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Set in onCreateView and used in onDestroyView to clear the four bound view fields.
     */
    Unbinder unbinder;

    /**
     * Built anew for modes 0 and 1, and stays null until the first reply that carries a non-null
     * list.
     */
    private ProjectLogListAdapter adapter;

    // 0、1 按项目状态查询，其他取另一列表
    private int type;

    /**
     * One-based number of the last loaded page; it is reset to 1 before a full reload and raised by
     * one after each load-more reply that carries a list.
     */
    private int page = 1;

    /**
     * Stores type on the new fragment and in its arguments; in fetchLogs it decides which URL is
     * posted and whether projectStatus is sent.
     */
    public static ProjectLogListFragment newInstance(int type) {
        ProjectLogListFragment fragment = new ProjectLogListFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public full reload: starts again from page 1 in mode 0, so the adapter is rebuilt; it passes
     * true instead of an error view to the callback.
     */
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14203, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14203, null, Void.TYPE);
            return;
        }
        page = 1;
        fetchLogs(0, true);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14202, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14202, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        // Listeners are set before the first fetch; mode 0 with loadErrorView hands the error view
        // to CustomJsonCallBack for this first load.
        initRefreshListeners();
        fetchLogs(0, loadErrorView);
    }

    /**
     * Left empty; loading starts from onActivityCreated instead.
     */
    @Override
    protected void lazyLoad() {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14200, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14200, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with a null parent and then bound, so the @BindView fields are filled before
        // onActivityCreated uses them.
        View view = inflater.inflate(R.layout.fragment_project_log_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14201, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14201, null, Void.TYPE);
        } else {
            // Cancels every request tagged with this fragment first, so no reply arrives after
            // unbind has set the bound views to null.
            OkGo.getInstance().cancelTag(this);
            super.onDestroyView();
            // Runs after super.onDestroyView and clears the view fields, so the old view tree is
            // not held by this fragment.
            unbinder.unbind();
        }
    }

    private void initRefreshListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14204, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14204, null, Void.TYPE);
            return;
        }
        // Pull-down callback: returns to page 1 in mode 1, which rebuilds the adapter and calls finishRefresh
        // on the layout when the reply arrives.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 14214, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 14214, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                page = 1;
                fetchLogs(1, false);
            }
        });

        // Load-more callback: moves to the next page in mode 2, which appends to the existing
        // adapter.
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 14215, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 14215, new Class[]{RefreshLayout.class}, Void.TYPE);
                } else {
                    fetchLogs(2, false);
                }
            }
        });
    }


    /**
     * loadType is the load mode (0 first load, 1 refresh, 2 load-more) and is carried unchanged
     * into the reply handlers; extras is given to CustomJsonCallBack and reused on retry.
     */
    private void fetchLogs(int loadType, Object extras) {
        String tag;
        if (PatchProxy.isSupport(new Object[]{loadType, extras}, this, changeQuickRedirect, false, 14206, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadType, extras}, this, changeQuickRedirect, false, 14206, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // Types 0 and 1 query projects by status; any other type posts to the favorites list URL
        // with no status filter.
        if (type == 0 || type == 1) {
            tag = ApiUrls.constructionGetProjectsUrl;
        } else {
            tag = ApiUrls.constructionFavoritesListUrl;
        }
        // The tag is what onDestroyView uses to cancel this call.
        PostRequest<ProjectLogListData> request = OkGo.<ProjectLogListData>post(tag).tag(this);
        request.params("index",loadType == 2 ? page + 1 : page);
        request.params("size",20);
        if(type==0||type==1){
            // Example: type 0 sends projectStatus 30, and type 1 sends 70.
            request.params("projectStatus",type==0?30:70);
        }
        request.execute(new CustomJsonCallBack<ProjectLogListData>(getContext(),extras) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14216, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14216, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                super.onReloadClick(view);
                // Retries with the same mode and extras; page is left as it was, so the same page is
                // requested again.
                fetchLogs(loadType, extras);
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 14218, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 14218, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Only the first string is shown, as a centered toast.
                ProjectLogListFragment.this.showToastCenter(msg);
                RefreshHelper.finishFailed(smartRefreshLayout, loadType);
            }

            @Override
            public void onDataReceived(ProjectLogListData data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14219, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14219, new Class[]{Object.class}, Void.TYPE);
                } else {
                    // The reply is handled in handleLogs.
                    handleLogs(data);
                }
            }

            public void handleLogs(ProjectLogListData projectLogListData) {
                if (PatchProxy.isSupport(new Object[]{projectLogListData}, this, changeQuickRedirect, false, 14217, new Class[]{ProjectLogListData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{projectLogListData}, this, changeQuickRedirect, false, 14217, new Class[]{ProjectLogListData.class}, Void.TYPE);
                    return;
                }
                // A null list shows a toast and only finishes a pending refresh or load-more; the
                // adapter and the empty view are left untouched.
                if (projectLogListData.getLogVos() != null) {
                    // The order matters: data must be in the adapter before the empty check counts
                    // its items, and paging state is applied last.
                    if (loadType == 2) {
                        page++;
                    }
                    appendLogs(loadType, projectLogListData.getLogVos());
                    refreshEmptyState();
                    applyPageState(projectLogListData.getPage(), loadType);
                } else {
                    ProjectLogListFragment.this.showToastTop("还没有数据哦");
                    RefreshHelper.finishLoading(smartRefreshLayout, loadType);
                }
            }
        });
    }

    /**
     * Modes 0 and 1 replace the whole list with a new layout manager and adapter and re-register
     * the click listener; mode 2 appends, and a page is dropped if no adapter exists yet.
     */
    private void appendLogs(int loadType, List<ProjectLogListData.LogVosBean> data) {
        if (PatchProxy.isSupport(new Object[]{loadType, data}, this, changeQuickRedirect, false, 14207, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadType, data}, this, changeQuickRedirect, false, 14207, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        if (loadType == 0 || loadType == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new ProjectLogListAdapter(data);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            if (adapter != null) {
                adapter.addData(data);
            }
        }
    }

    private void applyPageState(BasePageBean bean, int loadType) {
        if (PatchProxy.isSupport(new Object[]{bean, new Integer(loadType)}, this, changeQuickRedirect, false, 14205, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean, new Integer(loadType)}, this, changeQuickRedirect, false, 14205, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Mode 0 calls none of the finish methods; only mode 1 calls finishRefresh, and mode 2
        // calls finishLoadMoreWithNoMoreData on the last page and finishLoadMore otherwise.
        if (loadType == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (loadType == 2 && bean.isIfLastPage()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (loadType == 2) {
            smartRefreshLayout.finishLoadMore();
        }
        // Example: a pageTotal of 0 or 1 passes true to setNoMoreData, and a pageTotal of 3 passes false; this
        // runs for every mode.
        boolean noMoreData = false;
        if (bean.getPageTotal() <= 1) {
            noMoreData = true;
        }
        smartRefreshLayout.setNoMoreData(noMoreData);
    }

    private void refreshEmptyState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14208, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14208, null, Void.TYPE);
            return;
        }
        // The empty view shows when no adapter exists yet or it holds no items, for example after
        // a first page arrives with an empty list.
        if (adapter == null || adapter.getItemCount() == 0) {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            loadEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, new Integer(i)}, this, changeQuickRedirect, false, 14209, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{baseQuickAdapter, view, new Integer(i)}, this, changeQuickRedirect, false, 14209, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The position indexes the adapter's data; projectId and projectName are the only extras
        // passed to CalendarLogActivity.
        ProjectLogListData.LogVosBean logVosBean = (ProjectLogListData.LogVosBean) baseQuickAdapter.getItem(i);
        Intent intent = new Intent(getContext(),CalendarLogActivity.class);
        intent.putExtra("projectId",logVosBean.getProjectId());
        intent.putExtra("projectName",logVosBean.getProjectName());
        startActivity(intent);

    }

}
