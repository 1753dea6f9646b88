/*
 * Shows a company's project records as a paged list with pull-to-refresh and load-more. onCreate
 * looks up the views, registers this activity with the refresh layout and requests page 1 for the
 * companyId from the intent. All requests go through loadPage, which picks the page number from a
 * request type, and then requestPerformance. Its callback records currentPage and totalPage,
 * replaces or extends projectList and hands the whole list to the adapter. Its onFinish then ends
 * the matching gesture animation and switches load-more on or off from those two counters.
 */
package com.valsario.jianyitong.ui.index.enterprise;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.EnterprisePerformanceAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.EnterprisePerformanceBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 企业业绩
 */
public class EnterprisePerformanceActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Each method first asks PatchProxy whether a patch handles the call; if so, it returns
     * without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private RefreshLayout refreshLayout;
    private ListView listView;
    private View loadErrorView;
    /**
     * currentPage is the last page loaded successfully (0 before any), totalPage the page count
     * from the latest response, and pageSize a fixed 12 rows per request.
     */
    private int currentPage = 0, pageSize = 12, companyId, totalPage;
    private EnterprisePerformanceAdapter adapter;
    /**
     * Accumulates all loaded rows across pages; the adapter is given this same list after every
     * response.
     */
    private List<EnterprisePerformanceBean.ProjectListBean> projectList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11967, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11967, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterpriseperformance_activity);
        // initViews must run first: bindRefreshListeners and initData use the refreshLayout and
        // titleView fields it assigns.
        initViews();
        bindRefreshListeners();
        initData();
    }

    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11970, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11970, null, Void.TYPE);
        } else {
            titleView.setTitleWithLeftIcon("企业业绩", R.drawable.ic_back, this);
            // A missing extra gives 0, which is still sent as companyId in the request.
            companyId = getIntent().getIntExtra("companyId", 0);
            loadPage(0);
        }
    }

    public void bindRefreshListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11969, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11969, null, Void.TYPE);
        } else {
            // Registers this activity for both refresh and load-more; onRefresh and onLoadMore are
            // the entry points from the gestures.
            refreshLayout.setOnLoadMoreListener(this);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11968, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11968, null, Void.TYPE);
        } else {
            titleView = findViewById(R.id.enterprisepersonnelquery_titleView);
            refreshLayout = findViewById(R.id.enterprisePerformance_pullToRefresh);
            listView = findViewById(R.id.enterprisePerformance_listView);
            loadErrorView = findViewById(R.id.loadErrorView);
            // The adapter starts empty and is filled only when a response calls setItems.
            adapter = new EnterprisePerformanceAdapter(this);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11974, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 11974, new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.left_view)
            finish();
    }

    /**
     * refreshType: 0 = first load, 1 = pull to refresh, 2 = load more
     */
    private void loadPage(int refreshType) {
        // First load and refresh both request page 1; load-more requests currentPage + 1, e.g.
        // after pages 1 and 2 succeeded it asks for 3. Any other type sends nothing.
        if (PatchProxy.isSupport(new Object[]{refreshType}, this, changeQuickRedirect, false, 11971, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshType}, this, changeQuickRedirect, false, 11971, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (refreshType == 0)
            requestPerformance(1, 0);
        else if (refreshType == 1)
            requestPerformance(1, 1);
        else if (refreshType == 2)
            requestPerformance(currentPage + 1, 2);
    }

    /**
     * description: 企业业绩
     */
    public void requestPerformance(int pageIndexPara, int type) {
        // type is captured by the callback: it decides whether the error view is used, which
        // gesture animation is ended, and whether rows replace or extend the list.
        if (PatchProxy.isSupport(new Object[]{pageIndexPara, type}, this, changeQuickRedirect, false, 11975, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{pageIndexPara, type}, this, changeQuickRedirect, false, 11975, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Page numbers start at 1, as chosen by loadPage. Only a first load (type 0) hands
        // loadErrorView to the callback; refresh and load-more pass false instead of a view.
        OkGo.<EnterprisePerformanceBean>post(ApiUrls.queryCompanyAchievementUrl)
                .params("companyId", companyId)
                .params("pageIndex", pageIndexPara)
                .params("pageSize", pageSize)
                .execute(new CustomJsonCallBack<EnterprisePerformanceBean>(EnterprisePerformanceActivity.this, type == 0 ? loadErrorView : false) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(EnterprisePerformanceBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 11980, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 11980, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(data);
                        }
                    }

                    @Override
                    public void showError(String detail, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 11979, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 11979, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            // Only the first message argument is shown to the user.
                            showCenterToast(detail);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11977, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11977, null, Void.TYPE);
                            return;
                        }
                        super.onFinish();
                        // Runs after the request ends, whether it succeeded or failed, closing the
                        // animation of the gesture that started it; a first load (type 0) ends
                        // none.
                        if (type == 2)
                            refreshLayout.finishLoadMore();
                        else if (type == 1)
                            refreshLayout.finishRefresh();
                        // Load-more is turned off once the last loaded page reaches or passes the
                        // total, e.g. totalPage 3 with currentPage 3 disables it, while currentPage
                        // 2 keeps it on.
                        if (totalPage <= currentPage)
                            refreshLayout.setEnableLoadMore(false);
                        else refreshLayout.setEnableLoadMore(true);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11976, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11976, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Retries the identical page and type, so a failed load-more for page 3
                        // asks for page 3 again.
                        super.onReloadClick(v);
                        requestPerformance(pageIndexPara, type);
                    }

                    public void handleResult(EnterprisePerformanceBean entity) {
                        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 11978, new Class[]{EnterprisePerformanceBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{entity}, this, changeQuickRedirect, false, 11978, new Class[]{EnterprisePerformanceBean.class}, Void.TYPE);
                            return;
                        }
                        // The counters change only on success, so after a failed load-more, the
                        // next attempt requests the same page.
                        currentPage = pageIndexPara;
                        totalPage = entity.getPage().getPageTotal();
                        // Types 0 and 1 replace the list with this page; type 2 appends, e.g. 12
                        // rows plus a 12-row second page give 24.
                        if (type == 1 || type == 0) {
                            projectList.clear();
                        }
                        projectList.addAll(entity.getProjectList());
                        // The whole accumulated list is passed each time, not just the new page.
                        adapter.setItems(projectList);
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 11973, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 11973, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            // The parameter shadows the field; the callback's onFinish later works on the field
            // refreshLayout.
            loadPage(1);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 11972, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 11972, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            // Asks for the page after currentPage; whether it is offered at all depends on the
            // last onFinish.
            loadPage(2);
        }
    }
}
