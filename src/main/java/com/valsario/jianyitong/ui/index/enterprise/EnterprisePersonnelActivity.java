/*
 * Shows a company's personnel as a paged list fetched from the server, with reload and next-page
 * loading. onCreate inflates the layout, then runs findViews, initListeners and initView in that
 * order; initView reads companyId from the intent and starts the first load. Every load goes
 * through loadData into requestList, which posts companyId, pageIndex and pageSize. An anonymous
 * callback then updates the shared userList, currentPage and pageBean and hands the list to the
 * adapter. Each method first asks Robust's PatchProxy whether a patch is registered for its id,
 * and if so runs that instead of its own body.
 */
package com.valsario.jianyitong.ui.index.enterprise;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.EnterprisePersonnelAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.EnterprisePersonnelBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class EnterprisePersonnelActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Set by Robust when a patch is loaded; while it is null, the PatchProxy checks fall through
     * to the normal method bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EnterprisePersonnelAdapter adapter;
    private RefreshLayout refreshLayout;
    private ListView listView;
    private TitleView titleView;
    /**
     * Paging info from the latest successful response; it stays null until the first response
     * arrives, and onFinish reads it.
     */
    private EnterprisePersonnelBean.PageBean pageBean;
    /**
     * The one list the adapter is given; responses either replace its contents or append to it,
     * depending on the request type.
     */
    private List<EnterprisePersonnelBean.UserListBean> userList = new ArrayList<>();
    /**
     * The last page that loaded successfully; it changes only in handleData, so a failed next-page
     * request leaves it where it was.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Stays -1 when the intent carries no "companyId" extra, and is still sent to the server as -1
     * in that case.
     */
    private int companyId = -1;
    /**
     * Passed to the callback only on the first load (type 0); the other request types pass
     * Boolean.FALSE instead.
     */
    private View loadErrorView;

    // type: 0 = first load, 1 = pull to refresh, 2 = load next page
    private void loadData(int type) {
        // The number 11985 is this method's patch id; each method checks its own id the same way
        // before running its body.
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 11985, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 11985, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Types 0 and 1 both request page 1; they differ only in how the callback treats the
        // result.
        if (type == 0) {
            requestList(0, 1);
        } else if (type == 1) {
            requestList(1, 1);
        } else if (type == 2) {
            // For example, with currentPage 3 this asks for page 4; currentPage becomes 4 only
            // once that response succeeds.
            requestList(2, this.currentPage + 1);
        }
    }

    /**
     * Needs findViews to have run first, because it uses titleView and listView. The adapter must
     * be set before loadData, since the callback pushes the list into it.
     */
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11984, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11984, null, Void.TYPE);
            return;
        }
        this.titleView.setTitleWithLeftIcon("企业人员", R.drawable.ic_back, this);
        this.adapter = new EnterprisePersonnelAdapter(this);
        this.listView.setAdapter(this.adapter);
        // Read before loadData(0), because requestList sends companyId in its request.
        this.companyId = getIntent().getIntExtra("companyId", -1);
        loadData(0);
    }

    /**
     * Called by the refresh layout after initListeners registers this activity; it asks for the
     * page after currentPage.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 11986, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 11986, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        loadData(2);
    }

    public void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11983, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11983, null, Void.TYPE);
            return;
        }
        // Registers this activity with the refresh layout through both setOnLoadMoreListener and setOnRefreshListener, which is how onLoadMore
        // and onRefresh get called.
        this.refreshLayout.setOnLoadMoreListener(this);
        this.refreshLayout.setOnRefreshListener(this);
    }

    public void findViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11982, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11982, null, Void.TYPE);
            return;
        }
        this.titleView = (TitleView) findViewById(R.id.enterprisePersonnel_titleView);
        this.refreshLayout = (RefreshLayout) findViewById(R.id.enterprisePersonnel_pullToRefresh);
        this.listView = (ListView) findViewById(R.id.enterprisePersonnel_listView);
        this.loadErrorView = findViewById(R.id.loadErrorView);
    }

    /**
     * Posts companyId, pageIndex and pageSize to queryCompanyUserListUrl with this activity as the
     * tag. type and pageIndex are captured by the callback, so its handling and any retry use the
     * values of this call.
     */
    public void requestList(final int type, final int pageIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(pageIndex)}, this, changeQuickRedirect, false, 11989, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), new Integer(pageIndex)}, this, changeQuickRedirect, false, 11989, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        CustomJsonCallBack callback = new CustomJsonCallBack<EnterprisePersonnelBean>(this, type == 0 ? this.loadErrorView : Boolean.FALSE) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Shows the server's message as a centered toast; the list and currentPage stay
            // unchanged.
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11992, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11992, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    EnterprisePersonnelActivity.this.showCenterToast(msg);
                }
            }

            // A retry repeats the same type and page. For example, a failed first load retries
            // type 0 with page 1.
            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11990, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 11990, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                super.onReloadClick(view);
                EnterprisePersonnelActivity.this.requestList(type, pageIndex);
            }

            // Casts the parsed response to EnterprisePersonnelBean before handling it.
            @Override
            public void onDataReceived(EnterprisePersonnelBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 11994, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 11994, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleData(data);
                }
            }

            // The list is cleared for types 0 and 1, so their results replace the list. Type 2
            // appends: after page 1 and page 2, each with 10 entries, userList holds 20.
            public void handleData(EnterprisePersonnelBean enterprisePersonnelBean) {
                if (PatchProxy.isSupport(new Object[]{enterprisePersonnelBean}, this, changeQuickRedirect, false, 11991, new Class[]{EnterprisePersonnelBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{enterprisePersonnelBean}, this, changeQuickRedirect, false, 11991, new Class[]{EnterprisePersonnelBean.class}, Void.TYPE);
                    return;
                }
                // Kept even for an append, so onFinish sees the paging state of the most recent
                // response.
                EnterprisePersonnelActivity.this.pageBean = enterprisePersonnelBean.getPage();
                if (type == 0 || type == 1) {
                    EnterprisePersonnelActivity.this.userList.clear();
                }
                // Updated only here, after a successful response.
                EnterprisePersonnelActivity.this.currentPage = pageIndex;
                EnterprisePersonnelActivity.this.userList.addAll(enterprisePersonnelBean.getUserList());
                EnterprisePersonnelActivity.this.adapter.setUsers(EnterprisePersonnelActivity.this.userList);
            }

            // Ends the refresh layout's state for the request type: type 2 calls finishLoadMore, type 1 calls
            // finishRefresh, and type 0 calls neither. setEnableLoadMore then gets false only when a response has marked its
            // page as the last one, and true otherwise, including before any response.
            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11993, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11993, null, Void.TYPE);
                    return;
                }
                super.onFinish();
                if (type == 2) {
                    EnterprisePersonnelActivity.this.refreshLayout.finishLoadMore();
                } else if (type == 1) {
                    EnterprisePersonnelActivity.this.refreshLayout.finishRefresh();
                }
                if (EnterprisePersonnelActivity.this.pageBean == null || !EnterprisePersonnelActivity.this.pageBean.isIfLastPage()) {
                    EnterprisePersonnelActivity.this.refreshLayout.setEnableLoadMore(true);
                } else {
                    EnterprisePersonnelActivity.this.refreshLayout.setEnableLoadMore(false);
                }
            }
        };
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.queryCompanyUserListUrl).tag(this)).params("companyId", this.companyId)).params("pageIndex", pageIndex)).params("pageSize", this.pageSize)).execute(callback);
    }

    /**
     * Called by the refresh layout; it reloads page 1 and replaces the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 11987, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 11987, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        loadData(1);
    }

    /**
     * Only the title's left view is handled; tapping it closes the activity.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11988, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 11988, new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.left_view) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 11981, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 11981, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // findViews must run first, because initListeners and initView use the views it stores in
        // fields.
        super.onCreate(bundle);
        setContentView(R.layout.enterprisepersonnel_activity);
        findViews();
        initListeners();
        initView();
    }
}
