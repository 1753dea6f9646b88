/*
 * Shows a paged list of per-project attendance statistics inside a pull-to-refresh layout. A host
 * calls init with an activity and a project id, which builds the shared CommListBean query and
 * requests the first page. onActivityCreated attaches refresh and load-more listeners that change
 * commList.pageIndex and call loadPage again. Each response goes through the request callback into
 * updateList, which replaces or appends to the adapter, and then into updateEmptyView and
 * handlePageResult. The mode value (0 first load, 1 refresh, 2 load more) is captured by the
 * callback and decides how rows are merged and how the refresh layout is finished.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.AttendanceStatisticsBean;
import com.valsario.jianyitong.model.wisdomsite.CommListBean;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.wisdomsitePlatform.management.adapter.AttendanceStatisticsAdapter;

import java.util.List;

public class PlatformStatisticsFragment  extends BaseFragmentV4 {
    /**
     * Robust hot-patch hook: each method below first asks PatchProxy whether a patch replaces it,
     * and if so dispatches to the patch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflated once and reused when the view is recreated; onDestroyView detaches it from its
     * parent so it can be attached again.
     */
    private View rootView;
    /**
     * Replaced on every onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recycelView)
    RecyclerView recycelView;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Query state shared by the listeners and loadPage. It is created only in initData, so init
     * must run before a refresh or load-more gesture can be handled.
     */
    private CommListBean commList;
    /**
     * Null until the first mode 0 or mode 1 response arrives; load-more responses can append to it
     * only after it exists.
     */
    private AttendanceStatisticsAdapter adapter;
    private String projectId;
    /**
     * Context handed to the request callback; it is set by init, not by the fragment lifecycle.
     */
    private Activity activity;

    /**
     * Does nothing; the first request is issued from init instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19353, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19353, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here, after onCreateView has bound smartRefreshLayout.
        initRefresh();

    }

    /**
     * Entry point for the host: stores the callback context and the project filter, then starts
     * the first page load. Calling it again builds a new commList, so any paging state is
     * replaced.
     */
    public void init(Activity activity,String projectId){
        if (PatchProxy.isSupport(new Object[]{activity, projectId}, this, changeQuickRedirect, false, 19350, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, projectId}, this, changeQuickRedirect, false, 19350, new Class[]{Activity.class, String.class}, Void.TYPE);
            return;
        }
        this.activity = activity;
        this.projectId = projectId;
        initData();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 19351, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 19351, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The cached view is reused, so a recreated fragment view gets the same hierarchy instead
        // of a new inflation.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_platform_people_child,null);

        }
        // Binding runs on every call, so the fields point at the cached views and a new Unbinder
        // replaces the previous one.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19352, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19352, null, Void.TYPE);
            return;
        }
        unbinder.unbind();
        super.onDestroyView();
        // A view can have only one parent, so the cached root is removed here; otherwise returning
        // it from the next onCreateView would fail when it is attached.
        if (null != rootView) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19354, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19354, null, Void.TYPE);
            return;
        }
        // A new query object on each call; pageIndex and pageSize keep whatever defaults
        // CommListBean gives them.
        commList = new CommListBean();
        commList.projectIds = projectId;

        // Mode 0 with tag true: the first page replaces any existing list, and the tag is passed
        // on to CustomJsonCallBack unchanged.
        loadPage(0,true);
    }

    /**
     * 更新数据
     */
    private void updateList(int mode, List<AttendanceStatisticsBean.ProjectTodayAttendanceStatisticsAppVOS> data) {
        // Modes 0 and 1 discard the old adapter and build a new one over data, even when data is
        // empty. Mode 2 appends, and it is silently dropped if data is null or no adapter exists
        // yet, for example a load-more whose first page never arrived.
        Object[] objArr = {Integer.valueOf(mode), data};
        ChangeQuickRedirect changeQuickRedirect = PlatformStatisticsFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 19357, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(objArr, this, changeQuickRedirect, false, 19357, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
        } else if (mode == 0 || mode == 1) {
            this.recycelView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Turned off so that scrolling is handled by the enclosing NestedScrollView.
            recycelView.setNestedScrollingEnabled(false);
            adapter = new AttendanceStatisticsAdapter(getActivity(),data);
            recycelView.setAdapter(this.adapter);
        } else if (data != null && this.adapter != null) {
            adapter.addData(data);
        }
    }

    /**
     * mode: 0 首次加载, 1 下拉刷新, 2 加载更多
     */
    private void loadPage(final int mode, Object tag) {
        // Sends pageIndex and pageSize from commList, so callers set pageIndex first: refresh
        // resets it to 1 and load-more increments it. First loads and reloads pass tag true, and
        // pull gestures pass false.
        Object[] objArr = {Integer.valueOf(mode), tag};
        ChangeQuickRedirect changeQuickRedirect = PlatformStatisticsFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 19356, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(objArr, this, changeQuickRedirect, false, 19356, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // Tagging with the fragment lets OkGo cancel this fragment's requests by that tag.
        PostRequest request = OkGo.post(ApiEndpoints.attendanceStatisticsAppUrl).tag(this);
        request.params("pageIndex", this.commList.pageIndex);
        request.params("pageSize", this.commList.pageSize);
        // Without a project id, projectIdArray is left out of the request rather than sent empty.
        if (!TextUtils.isEmpty(this.commList.projectIds)) {
            request.params("projectIdArray", this.commList.projectIds);
        }

        // The anonymous callback captures mode, so each response is handled with the mode of the
        // request that produced it.
        request.execute(new CustomJsonCallBack<AttendanceStatisticsBean>(activity, tag) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 19367, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 19367, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Errors are shown as a centered toast before the refresh layout is updated.
                PlatformStatisticsFragment.this.showToastCenter(errorMsg);
                if (mode == 2) {
                    PlatformStatisticsFragment.this.commList.pageIndex--;
                    PlatformStatisticsFragment.this.smartRefreshLayout.finishLoadMore(false);
                }
                PlatformStatisticsFragment.this.smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onReloadClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19368, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19368, new Class[]{View.class}, Void.TYPE);
                } else {
                    // A reload always runs as a first load, so the list is rebuilt rather than
                    // appended, and the current commList.pageIndex is sent as it is.
                    PlatformStatisticsFragment.this.loadPage(0, true);
                }
            }

            @Override
            public void onDataReceived(AttendanceStatisticsBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 19369, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 19369, new Class[]{Object.class}, Void.TYPE);
                } else {
                    onAttendanceLoaded(data);
                }
            }

            public void onAttendanceLoaded(AttendanceStatisticsBean statisticsBean) {
                if (PatchProxy.isSupport(new Object[]{statisticsBean}, this, changeQuickRedirect, false, 19366, new Class[]{AttendanceStatisticsBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{statisticsBean}, this, changeQuickRedirect, false, 19366, new Class[]{AttendanceStatisticsBean.class}, Void.TYPE);
                    return;
                }
                // Only the row list and the page info are read from the response.
                List<AttendanceStatisticsBean.ProjectTodayAttendanceStatisticsAppVOS>  data = statisticsBean.getProjectTodayAttendanceStatisticsAppVOS();
                // This order matters: updateEmptyView must see the adapter that updateList has
                // just built or extended, and handlePageResult then reads paging from the same
                // response.
                PlatformStatisticsFragment.this.updateList(mode, data);
                updateEmptyView();
                handlePageResult(mode, statisticsBean.getPage());
            }
        });
    }
    private void initRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19355, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19355, null, Void.TYPE);
            return;
        }
        // Pull-to-refresh restarts paging at page 1 and runs as mode 1, so the adapter is rebuilt
        // from that page.
        this.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19364, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19364, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                PlatformStatisticsFragment.this.commList.pageIndex = 1;
                PlatformStatisticsFragment.this.loadPage(1, false);
            }
        });
        this.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19365, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19365, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // pageIndex is advanced before the request, so loadPage sends the next page; for
                // example, after pages 1 and 2 have loaded, it sends 3.
                PlatformStatisticsFragment.this.commList.pageIndex++;
                PlatformStatisticsFragment.this.loadPage(2, false);
            }
        });
    }

    /**
     * Mode 1 and mode 2 finish the refresh layout with different calls, and mode 2 chooses between
     * two calls by isIfLastPage. Mode 0 reaches only the final call. That final call always
     * receives whether the total is at most one page: a getPageTotal of 0 or 1 passes true, and 3
     * passes false.
     */
    private void handlePageResult(int mode, PageBean pageBean) {
        Object[] objArr = {Integer.valueOf(mode), pageBean};
        ChangeQuickRedirect changeQuickRedirect = PlatformStatisticsFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 19359, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(objArr, this, changeQuickRedirect, false, 19359, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE);
            return;
        }
        if (mode == 1) {
            this.smartRefreshLayout.finishRefresh();
        } else if (mode == 2 && pageBean.isIfLastPage()) {
            this.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (mode == 2) {
            this.smartRefreshLayout.finishLoadMore();
        }
        this.smartRefreshLayout.setNoMoreData(pageBean.getPageTotal() <= 1);
    }

    /**
     * The no-data text is shown when there is no adapter yet or when it holds zero rows. For
     * example, a refresh that returns an empty list builds a zero-item adapter and shows the text,
     * while a non-empty first page hides it.
     */
    private void updateEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19358, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19358, null, Void.TYPE);
            return;
        }
        RecyclerView.Adapter adapter2 = this.adapter;
        if (adapter2 == null || adapter2.getItemCount() == 0) {
            this.tvNodata.setVisibility(View.VISIBLE);
        } else {
            this.tvNodata.setVisibility(View.GONE);
        }
    }
}
