/*
 * Lists the projects of the logged-in user's company with pull-to-refresh and load-more, posting
 * pageIndex, pageSize and companyId to ApiEndpoints.indexProjectListUrl. One query bean holds the
 * paging state: refresh resets pageIndex to 1, load-more increments it, and requestList sends
 * whatever value it holds. The int page passed along is a mode, not a page number: 0 is the first
 * load, 1 a refresh and 2 a load-more. The mode decides whether the adapter is rebuilt or appended
 * to, and which refresh-layout calls follow.
 */
package com.valsario.jianyitong.ui.wisdomsite;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.CommListBean;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.model.wisdomsite.SelectProjectList;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.adapter.SelectProjectAdapter;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.util.List;

/**
 * 选择项目页面
 */
public class SelectProjectActivity extends BaseFragmentActivity {
    /**
     * Static redirect slot read by the PatchProxy checks of this activity, its callbacks and its
     * static forwarders.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.titleView)
    TitleViewFormSearch titleView;
    @BindView(R.id.recycelView)
    RecyclerView recycelView;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created once in initQuery; the refresh listeners change its pageIndex before each reload.
     */
    private CommListBean queryBean;
    /**
     * Null until the first response arrives; replaced in modes 0 and 1 and appended to in mode 2.
     */
    private SelectProjectAdapter listAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17675, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17675, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_project);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.wisdom_site_back));
        // Binding must follow setContentView so the annotated views exist, and must come before
        // initTitleBar and initRefreshListeners, which dereference them.
        ButterKnife.bind(this);
        initTitleBar();
        initRefreshListeners();
        initQuery();
    }
    /**
     * 初始化请求参数
     */
    private void initQuery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17677, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17677, null, Void.TYPE);
            return;
        }
        queryBean = new CommListBean();
        // companyId comes from the login info; for the first request, pageIndex and pageSize keep
        // the values CommListBean starts with.
        queryBean.companyId = getLoginInfo().getmUserInfo().getCompanyId();
        // The first load uses mode 0 with showDialog true; later reloads pass false.
        requestList(0, true);
    }

    /**
     * Posts the current query fields, tagged with this activity. The callback captures page, so
     * each response is handled in the mode of the request that made it.
     */
    private void requestList(int page, final Object showDialog) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page), showDialog}, this, changeQuickRedirect, false, 17679, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(page), showDialog}, this, changeQuickRedirect, false, 17679, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        PostRequest request = OkGo.post(ApiEndpoints.indexProjectListUrl).tag(this);
        request.params("pageIndex", queryBean.pageIndex);
        request.params("pageSize", queryBean.pageSize);
        request.params("companyId", queryBean.companyId);
        request.execute(new CustomJsonCallBack<SelectProjectList>(SelectProjectActivity.this, showDialog) {
            @Override
            public void showError(String msg, String errorCode) {
                if(PatchProxy.isSupport(new Object[]{msg,errorCode}, this, changeQuickRedirect, false,17691, new Class[]{String.class,String.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{msg,errorCode}, this, changeQuickRedirect,false,17691, new Class[]{String.class,String.class}, Void.TYPE);
                    return;
                }
                // On error the prompt shows the message, and finishRefresh is called on the refresh
                // layout in every mode.
                showPromptToast(msg);
                smartRefreshLayout.finishRefresh();
                if (page == 2) {
                    queryBean.pageIndex--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onDataReceived(SelectProjectList data) {
                if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,17692, new Class[]{Object.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect,false, 17692,  new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onListReceived(data);
            }

            // Runs the steps in a fixed order: list data first, then the empty view, which reads
            // the adapter that was just set, then the refresh state. items and its page bean must
            // be non-null, because updateRefreshState always reads pageTotal.
            public void onListReceived(SelectProjectList items) {
                    if(PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 17690, new Class[]{SelectProjectList.class}, Void.TYPE)){
                        PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 17690, new Class[]{SelectProjectList.class}, Void.TYPE);
                            return;
                    }
                    dispatchListData(SelectProjectActivity.this, page, items.getData());
                    dispatchEmptyState(SelectProjectActivity.this);
                    dispatchPageState(SelectProjectActivity.this, page, items.getPage());
            }
        });
    }
    /**
     * 设置列表数据
     */
    private void setListData(int page, List<SelectProjectList.SelectProjectListChild> data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page),data}, this, changeQuickRedirect, false, 17680, new Class[]{Integer.TYPE,List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(page),data}, this, changeQuickRedirect, false, 17680, new Class[]{Integer.TYPE,List.class}, Void.TYPE);
            return;
        }
        // Modes 0 and 1 build a new layout manager and adapter over data, replacing earlier rows.
        // Any other mode appends, and is skipped when data is null or no adapter exists yet, such
        // as a load-more answered before the first load.
        if (page == 0||page == 1) {
            //首次请求及监测到下拉刷新
            recycelView.setLayoutManager(new LinearLayoutManager(SelectProjectActivity.this));
            recycelView.setNestedScrollingEnabled(false);

            listAdapter = new SelectProjectAdapter(SelectProjectActivity.this,data);
            recycelView.setAdapter(listAdapter);
        }else{
            //监测到上拉加载
            if(data!=null&&listAdapter!=null){
                listAdapter.addData(data);
            }
        }
    }
    private void initRefreshListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17678, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17678, null, Void.TYPE);
            return;
        }
        // Refresh sets pageIndex back to 1, then reloads in mode 1 without the dialog.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 17688, new Class[]{RefreshLayout.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 17688, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                getQueryBean(SelectProjectActivity.this).pageIndex = 1;
                reloadPage(SelectProjectActivity.this, 1, false);
            }
        });

        // Load-more increments pageIndex before the request, so it asks for the next page (1
        // becomes 2), then reloads in mode 2.
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 17689, new Class[]{RefreshLayout.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 17689, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                getQueryBean(SelectProjectActivity.this).pageIndex++;
                reloadPage(SelectProjectActivity.this, 2, false);
            }
        });
    }
    /**
     * Static forwarders that take the activity explicitly; the callbacks call them to reach the
     * private methods, and each one has its own PatchProxy check with the static flag true and a
     * null target.
     */
    public static void reloadPage(SelectProjectActivity context, int page, Object showDialog) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(page), showDialog}, null, changeQuickRedirect, true, 17683, new Class[]{SelectProjectActivity.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(page), showDialog}, null, changeQuickRedirect, true, 17683, new Class[]{SelectProjectActivity.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        context.requestList(page, showDialog);
    }
    public static void dispatchListData(SelectProjectActivity context, int page, List data) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(page), data}, null, changeQuickRedirect, true, 17684, new Class[]{SelectProjectActivity.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(page), data}, null, changeQuickRedirect, true, 17684, new Class[]{SelectProjectActivity.class, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        context.setListData(page, data);
    }

    public static CommListBean getQueryBean(SelectProjectActivity context) {
        return context.queryBean;
    }
    public static void dispatchEmptyState(SelectProjectActivity context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 17685, new Class[]{SelectProjectActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, null, changeQuickRedirect, true, 17685, new Class[]{SelectProjectActivity.class}, Void.TYPE);
            return;
        }
        context.updateEmptyView();
    }
    public static void dispatchPageState(SelectProjectActivity context, int page, PageBean pageBean) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(page), pageBean}, null, changeQuickRedirect, true, 17686, new Class[]{SelectProjectActivity.class, Integer.TYPE, PageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(page), pageBean}, null, changeQuickRedirect, true, 17686, new Class[]{SelectProjectActivity.class, Integer.TYPE, PageBean.class}, Void.TYPE);
            return;
        }
        context.updateRefreshState(page, pageBean);
    }
    /**
     * Mode 1 calls finishRefresh. Mode 2 calls finishLoadMoreWithNoMoreData when the page bean
     * marks the last page and finishLoadMore otherwise. Mode 0 calls none of these. In every mode,
     * setNoMoreData receives whether pageTotal is at most 1, so pageTotal 1 gives true and
     * pageTotal 3 gives false.
     */
    private void updateRefreshState(int page, PageBean bean) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page), bean}, this, changeQuickRedirect, false, 17682, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(page), bean}, this, changeQuickRedirect, false, 17682, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE);
            return;
        }
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        }else if(page == 2 && bean.isIfLastPage()) {
            //已是最后一页
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }else if (page == 2) {
            smartRefreshLayout.finishLoadMore();
        }
        smartRefreshLayout.setNoMoreData(bean.getPageTotal() <= 1);
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17676, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17676, null, Void.TYPE);
            return;
        }
        // The bar uses the same color as the status bar set in onCreate; only the left click is
        // handled, and it closes the page.
        titleView.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleView.setTitleTextColor(getResources().getColor(R.color.white));
        titleView.setSimpleTitle(R.drawable.white_page_return, "智慧工地", new TitleViewFormSearch.TitleClickListener() {
            @Override
            public void clickLeft(View view) {
                if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 17687, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect,false, 17687, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                SelectProjectActivity.this.finish();
            }

            @Override
            public void clickRight1(View view) {

            }

            @Override
            public void clickRight2(View view) {

            }
        });
        // Applied after setSimpleTitle, so white is the last color set on the title text.
        titleView.setTitleTextColor(Color.parseColor("#ffffff"));
        // The second right-hand view takes the bar color and text size 0, so no readable text
        // shows there.
        titleView.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
        titleView.getRight2View().setTextSize(0);
    }

    private void updateEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17681, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17681, null, Void.TYPE);
            return;
        }
        // Shows the no-data text when no adapter exists or it has zero items, for example after a
        // first response with an empty list; otherwise hides it.
        if(listAdapter == null||listAdapter.getItemCount()==0){
            tvNodata.setVisibility(View.VISIBLE);
        }else{
            tvNodata.setVisibility(View.GONE);
        }
    }
}
