/*
 * Shows a paged list of viewers for the user id given in the launching Intent, fetched by POST ten
 * per page and appended to one shared list. onCreate binds the views, passes the activity to
 * refreshLayout's setOnLoadMoreListener and setOnRefreshListener, and initViews requests page 1.
 * onLoadMore moves pageIndex forward and fetches the next page, while onRefresh clears the list
 * and starts again at page 1. Both go through loadViewers,
 * whose response is appended to viewers and handed to the adapter as a whole. The request's
 * onFinish reads pageIndex and totalPages to decide which calls to make on refreshLayout.
 */
package com.valsario.jianyitong.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.WhoSawHimAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.WhoSawHimBean;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class WhoSawHimActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private RefreshLayout refreshLayout;
    private ListView listView;
    private WhoSawHimAdapter adapter;

    /**
     * The 1-based page number sent as "pageIndex". It is read when the request is built and read
     * again in onFinish, so its value at that later point decides which refreshLayout calls run.
     */
    private int pageIndex = 1;
    /**
     * Set only by a response that has at least one viewer and stays 0 until then, so pageIndex,
     * which starts at 1 and never drops below 1, cannot equal it before that.
     */
    private int totalPages;
    private int userId = -1;
    /**
     * Collects every page received. The adapter is given this same list, and only f empties it.
     */
    private List<WhoSawHimBean.UserListBean.UserViewListBean> viewers = new ArrayList<>();
    
    private void findViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15848, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15848, null, Void.TYPE);
            return;
        }
        this.titleView = findViewById(R.id.who_titleView);
        // The view is cast to RefreshLayout so it can take the refresh listeners and receive the
        // calls made in onFinish.
        this.refreshLayout = (RefreshLayout) findViewById(R.id.who_pullToRefresh);
        this.listView = findViewById(R.id.who_listView);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 15847, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 15847, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.whosawhim_activity);
        findViews();
        setRefreshListeners();
        initViews();
    }

    public void setRefreshListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15849, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15849, null, Void.TYPE);
            return;
        }
        // The activity implements both OnLoadMoreListener and OnRefreshListener, so it is passed to both calls.
        this.refreshLayout.setOnLoadMoreListener(this);
        this.refreshLayout.setOnRefreshListener(this);
    }

    // 加载下一页
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayoutMakes) {
        if (PatchProxy.isSupport(new Object[] {refreshLayoutMakes}, this, changeQuickRedirect, false, 15850, new Class[] {RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {refreshLayoutMakes}, this, changeQuickRedirect, false, 15850, new Class[] {RefreshLayout.class}, Void.TYPE);
            return;
        }
        // The counter goes up before the request so that the next page is asked for; going from 2
        // to 3 sends pageIndex 3. No check against totalPages happens here.
        this.pageIndex++;
        loadViewers(this.userId);
    }

    // 下拉刷新，从第一页重新加载
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayoutMakes) {
        if (PatchProxy.isSupport(new Object[] {refreshLayoutMakes}, this, changeQuickRedirect, false, 15851, new Class[] {RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {refreshLayoutMakes}, this, changeQuickRedirect, false, 15851, new Class[] {RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Clearing first means the page-1 response replaces the list instead of extending it. If
        // that page has no viewers, the adapter is not given the emptied list.
        this.viewers.clear();
        this.pageIndex = 1;
        loadViewers(this.userId);
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15852, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15852, null, Void.TYPE);
            return;
        }
        this.titleView.setTitleWithLeftIcon("谁看过TA", R.drawable.ic_back, this);
        this.adapter = new WhoSawHimAdapter(this);
        this.listView.setAdapter(this.adapter);
        // The id is -1 when the extra is absent, and loadViewers then sends nothing.
        this.userId = getIntent().getIntExtra("userId", -1);
        loadViewers(this.userId);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15853, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15853, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view.getId() == R.id.left_view) {
            finish();
        }
    }

    /**
     * Each call posts the current pageIndex field and a fixed pageSize of 10 to userViewUrl with
     * the id appended; the page number comes from the field, not from a parameter.
     */
    public void loadViewers(int userId) {
        if (PatchProxy.isSupport(new Object[] {Integer.valueOf(userId)}, this, changeQuickRedirect, false, 15854, new Class[] {int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {Integer.valueOf(userId)}, this, changeQuickRedirect, false, 15854, new Class[] {int.class}, Void.TYPE);
        } else if (userId != -1) {
            ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.userViewUrl + userId).tag(this)).params("pageIndex", pageIndex)).params("pageSize", 10)).execute(new CustomStringCallBack<String>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15856, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15856, new Class[]{String.class, String.class}, Void.TYPE);
                        return;
                    }
                    WhoSawHimActivity.this.showCenterToast(msg);
                }

                private boolean received;

                @Override
                public void onDataReceived(String json) {
                    if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, 15855, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{json}, this, changeQuickRedirect, false, 15855, new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    received = true;
                    // fastjson maps the raw body onto WhoSawHimBean. viewers is changed only when
                    // userList exists and its userViewList is non-empty, so an empty page leaves
                    // viewers, totalPages and the adapter as they were.
                    WhoSawHimBean whoSawHimBeanMakes = JSON.parseObject(json, WhoSawHimBean.class);
                    if (whoSawHimBeanMakes.getUserList() != null && whoSawHimBeanMakes.getUserList().getUserViewList().size() > 0) {
                        WhoSawHimActivity.this.viewers.addAll(whoSawHimBeanMakes.getUserList().getUserViewList());
                        WhoSawHimActivity whoSawHimActivity = WhoSawHimActivity.this;
                        whoSawHimActivity.totalPages = whoSawHimBeanMakes.getUserList().getPageTotal();
                        // The adapter always receives the whole collected list, not just this
                        // page.
                        WhoSawHimActivity.this.adapter.setUsers(WhoSawHimActivity.this.viewers);
                    }
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15857, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15857, null, Void.TYPE);
                        return;
                    }
                    super.onFinish();
                    // After a later-page load (pageIndex above 1) finishLoadMore() is called; after a
                    // first-page load finishRefresh() is called.
                    if (pageIndex > 1) {
                        refreshLayout.finishLoadMore();
                        if (!received) {
                            pageIndex--;
                        }
                    } else if (pageIndex == 1) {
                        refreshLayout.finishRefresh();
                    }
                    // 已到最后一页时关闭加载更多
                    if (WhoSawHimActivity.this.pageIndex == WhoSawHimActivity.this.totalPages) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                }
            });
        }
    }
}
