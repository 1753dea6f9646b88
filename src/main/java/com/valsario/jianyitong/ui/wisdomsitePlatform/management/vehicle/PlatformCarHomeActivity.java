/*
 * Shows a company's vehicle list in a pull-to-refresh list, and lets the user narrow it by project
 * through a search screen. onCreate binds the views, styles the title bar, attaches the refresh
 * and load-more listeners, then builds a CommListBean with the login user's company id and issues
 * the first request. Every request goes through fetchCarList. Its network callback passes the
 * returned project list to populateCarList, then to updateEmptyView, then to updateRefreshState,
 * through static bridge methods. The shared commList holds the company id, the comma-joined
 * project filter and the page index, so loadFirstPage must run before any fetchCarList call.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.vehicle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.CommListBean;
import com.valsario.jianyitong.model.wisdomsite.CompanyCountBean;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsitePlatform.alertmanage.SearchAlertActivity;
import com.valsario.jianyitong.ui.wisdomsitePlatform.management.adapter.CarListAdapter;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.util.ArrayList;
import java.util.List;

public class PlatformCarHomeActivity extends BaseFragmentActivity {
    /**
     * Static redirect slot checked at the top of every method. When PatchProxy.isSupport reports a
     * replacement for that method, accessDispatchVoid runs it and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Points at the most recently created activity; it is assigned in onCreate after the content
     * view is set and cleared in onDestroy, so it is null when no such screen is alive.
     */
    public static PlatformCarHomeActivity instance;
    @BindView(R.id.titleView)
    TitleViewFormSearch titleText;
    @BindView(R.id.recycelView)
    RecyclerView recycelView;
    @BindView(R.id.n_scroll_view)
    NestedScrollView nScrollView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    @BindView(R.id.finsh_back)
    RelativeLayout backWisHome;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * Request state shared by fetchCarList, the listeners and onActivityResult. It is null until
     * loadFirstPage runs, so a fetch before that fails on commList.companyId.
     */
    private CommListBean commList;
    /**
     * Replaced with a new adapter on first load and refresh, and appended to on load more. It
     * stays null until the first response with a project list, and updateEmptyView treats null as
     * empty.
     */
    private CarListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19379, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19379, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_car_home);
        instance = this;
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.wisdom_site_back));
        // Binding must come before initTitleBar and setRefreshListeners, since both use titleText
        // and smartRefreshLayout, which ButterKnife fills in.
        ButterKnife.bind(this);
        initTitleBar();
        setRefreshListeners();
        loadFirstPage();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.finsh_back})
    public void onViewClicked(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19387, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19387, new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = v.getId();
        // Only finsh_back is acted on; taps on any other id do nothing.
        if (id == R.id.finsh_back){
            finish();
        }
    }

    private void loadFirstPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19381, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19381, null, Void.TYPE);
            return;
        }
        // A fresh bean drops any earlier project filter and page index.
        commList = new CommListBean();
        commList.companyId = getLoginInfo().getmUserInfo().getCompanyId();
        // pageType 0 with Boolean.TRUE is the same pair that onReloadClick and a returned search
        // use, so all three rebuild the list from scratch.
        fetchCarList(0, Boolean.TRUE);
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19380, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19380, null, Void.TYPE);
            return;
        }
        titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleText.setTitleTextColor(getResources().getColor(R.color.white));
        // The left icon closes the screen and the second right icon opens the project search. The
        // blank right text is hidden further down.
        titleText.setTitleWithRight2(R.drawable.white_page_return,R.drawable.search_icon,"车辆管理"," ", new TitleViewFormSearch.TitleClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void clickLeft(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19393, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19393, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();

            }

            @Override
            public void clickRight1(View view) {
            }

            @Override
            public void clickRight2(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19394, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19394, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                Intent intent = new Intent(PlatformCarHomeActivity.this,SearchAlertActivity.class);
                // onActivityResult checks for request code 2000 before reading the selected
                // project ids.
                startActivityForResult(intent,2000);
            }
        });


        titleText.setTitleTextColor(Color.parseColor("#ffffff"));
        titleText.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
        // A zero text size plus a background matching the bar keeps the blank right2 text
        // invisible.
        titleText.getRight2View().setTextSize(0);

    }

    // pageType: 0 = first load, 1 = pull to refresh, 2 = load more
    private void fetchCarList(final int pageType, final Object loadWholePageAgain) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageType), loadWholePageAgain}, this, changeQuickRedirect, false, 19383, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageType), loadWholePageAgain}, this, changeQuickRedirect, false, 19383, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // The URL is built from the login user's company id, and the same id goes out again as the
        // companyId parameter from commList, with its page index. tag(this) groups the request
        // under this activity, so OkGo can cancel it by tag.
        GetRequest getRequest = OkGo.get(ApiEndpoints.buildVehicleCountUrl(getLoginInfo().getmUserInfo().getCompanyId())).tag(this);
        getRequest.params("companyId", commList.companyId);
        getRequest.params("pageIndex", commList.pageIndex);
        // projectIdList is sent only after a search has stored a non-empty comma-joined list;
        // before that, only companyId is sent.
        if (!TextUtils.isEmpty(commList.projectIds)) {
            getRequest.params("projectIdList", commList.projectIds);
        }
        // loadWholePageAgain reaches CustomJsonCallBack unchanged. The first-load, reload and
        // search paths pass TRUE, while refresh and load more pass FALSE.
        getRequest.execute(new CustomJsonCallBack<CompanyCountBean>(this, loadWholePageAgain) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 19398, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 19398, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                PlatformCarHomeActivity.this.showPromptToast(msg);
                // On error the layout gets the same finishRefresh() call that updateRefreshState
                // makes after a successful refresh.
                smartRefreshLayout.finishRefresh();
                if (pageType == 2) {
                    commList.pageIndex--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onReloadClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19399, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19399, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Reload restarts as pageType 0, which rebuilds the adapter but keeps commList and
                // its project filter.
                PlatformCarHomeActivity.requestCarList(PlatformCarHomeActivity.this, 0, Boolean.TRUE);
            }

            @Override
            public void onDataReceived(CompanyCountBean result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 19400, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 19400, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleCompanyCount(result);
            }

            public void handleCompanyCount(CompanyCountBean result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 19397, new Class[]{CompanyCountBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 19397, new Class[]{CompanyCountBean.class}, Void.TYPE);
                    return;
                }
                // A null project list only ends the running refresh or load more, then returns
                // before the list or the empty view are touched.
                if (null == result.getProjectList()) {
                    if (pageType == 2) {
                        smartRefreshLayout.finishLoadMore();
                    } else {
                        smartRefreshLayout.finishRefresh();
                    }
                    return;
                }
                // The order matters. The list is filled first, then the empty view reads the
                // adapter's item count, then the refresh state is set from the returned page.
                PlatformCarHomeActivity.bindCarList(PlatformCarHomeActivity.this, pageType, result.getProjectList());
                PlatformCarHomeActivity.refreshEmptyView(PlatformCarHomeActivity.this);
                PlatformCarHomeActivity.finishRefreshLoad(PlatformCarHomeActivity.this, pageType, result.getPage());
            }
        });
    }

    private void setRefreshListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19382, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19382, null, Void.TYPE);
            return;
        }
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19395, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19395, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Refresh resets the shared page index to 1 and requests pageType 1, which
                // replaces the adapter.
                PlatformCarHomeActivity.getCommList(PlatformCarHomeActivity.this).pageIndex = 1;
                PlatformCarHomeActivity.requestCarList(PlatformCarHomeActivity.this, 1, Boolean.FALSE);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19396, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19396, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Load more advances the shared page index, for example from 1 to 2, and requests
                // pageType 2, which appends to the existing adapter.
                PlatformCarHomeActivity.getCommList(PlatformCarHomeActivity.this).pageIndex++;
                PlatformCarHomeActivity.requestCarList(PlatformCarHomeActivity.this, 2, Boolean.FALSE);
            }
        });
    }

    private void populateCarList(int pageType, List<CompanyCountBean.ProjectList> list) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageType), list}, this, changeQuickRedirect, false, 19384, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageType), list}, this, changeQuickRedirect, false, 19384, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // First load (0) and refresh (1) both build a new adapter over the returned list. Load
        // more (2) appends instead, and its data is dropped when the list is null or no adapter
        // exists yet.
        if (pageType == 0 || pageType == 1) {
            recycelView.setLayoutManager(new LinearLayoutManager(this));
            // Nested scrolling is turned off so the RecyclerView scrolls together with the
            // enclosing NestedScrollView rather than on its own.
            recycelView.setNestedScrollingEnabled(false);
            adapter = new CarListAdapter(this, list);
            recycelView.setAdapter(adapter);
        } else if (null != list && null != adapter) {
            adapter.addData(list);
        }
    }

    private void updateEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19385, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19385, null, Void.TYPE);
            return;
        }
        // A missing adapter counts as empty, so the no-data text stays visible until a response
        // with items arrives.
        if (null == adapter || adapter.getItemCount() == 0) {
            tvNodata.setVisibility(View.VISIBLE);
        } else {
            tvNodata.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 19388, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 19388, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search result for request 2000 is used, and only when it carries
        // SearchAlertActivity's result code and a non-null intent.
        if (requestCode == 2000 && resultCode == SearchAlertActivity.resultCode && data != null) {
            ArrayList<String> arr = data.getStringArrayListExtra(SearchAlertActivity.resultDataKey);
            // The list's toString output is turned into a comma-joined string. For example, ["12",
            // "34"] prints as [12, 34], and stripping the brackets and spaces gives 12,34. Any
            // space inside an id is removed as well.
            String s = arr.toString().replace("[", "");
            s = s.replace("]", "");
            s = s.replace(" ", "");
            // The filter stays in commList, so later refreshes and load-more requests keep sending
            // it. The list is then reloaded from page 1 as pageType 0.
            commList.projectIds = s;
            commList.pageIndex = 1;
            fetchCarList(0, Boolean.TRUE);
        }
    }

    private void updateRefreshState(int pageType, PageBean currentPage) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageType), currentPage}, this, changeQuickRedirect, false, 19386, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageType), currentPage}, this, changeQuickRedirect, false, 19386, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE);
            return;
        }
        // pageType 1 calls finishRefresh(). pageType 2 calls finishLoadMoreWithNoMoreData() when
        // the page reports isIfLastPage and finishLoadMore() otherwise. pageType 0 calls none of
        // these.
        if (pageType == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (pageType == 2 && currentPage.isIfLastPage()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (pageType == 2) {
            smartRefreshLayout.finishLoadMore();
        }
        // For every pageType, setNoMoreData(...) is then called with true when pageTotal is 0 or 1. For
        // example, a pageTotal of 3 passes false.
        boolean noMoreData = currentPage.getPageTotal() <= 1;
        smartRefreshLayout.setNoMoreData(noMoreData);
    }

    /**
     * Static entry that lets the anonymous listeners and the network callback reach the private
     * fetchCarList on the given activity.
     */
    public static void requestCarList(PlatformCarHomeActivity from, int pageType, Object loadWholePageAgain) {
        if (PatchProxy.isSupport(new Object[]{from, new Integer(pageType), loadWholePageAgain}, null, changeQuickRedirect, true, 19389, new Class[]{PlatformCarHomeActivity.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{from, new Integer(pageType), loadWholePageAgain}, null, changeQuickRedirect, true, 19389, new Class[]{PlatformCarHomeActivity.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        from.fetchCarList(pageType, loadWholePageAgain);
    }

    /**
     * Called by the network callback after the list is filled, so the visibility reflects the
     * adapter as it now stands.
     */
    public static void refreshEmptyView(PlatformCarHomeActivity from) {
        if (PatchProxy.isSupport(new Object[]{from}, null, changeQuickRedirect, true, 19391, new Class[]{PlatformCarHomeActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{from}, null, changeQuickRedirect, true, 19391, new Class[]{PlatformCarHomeActivity.class}, Void.TYPE);
            return;
        }
        from.updateEmptyView();
    }

    /**
     * Unlike the other bridges, this has no redirect check. It returns the activity's own bean, so
     * the listeners change the page index on it directly.
     */
    public static CommListBean getCommList(PlatformCarHomeActivity from) {
        return from.commList;
    }

    /**
     * Unlike requestCarList, the redirect branch here ends in else rather than return, with the
     * same effect: only one of the two runs.
     */
    public static void bindCarList(PlatformCarHomeActivity from, int pageType, List list) {
        if (PatchProxy.isSupport(new Object[]{from, new Integer(pageType), list}, null, changeQuickRedirect, true, 19390, new Class[]{PlatformCarHomeActivity.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{from, new Integer(pageType), list}, null, changeQuickRedirect, true, 19390, new Class[]{PlatformCarHomeActivity.class, Integer.TYPE, List.class}, Void.TYPE);
        } else {
            from.populateCarList(pageType, list);
        }
    }

    /**
     * Receives the page from the response, so it must run after bindCarList within the same
     * callback.
     */
    public static void finishRefreshLoad(PlatformCarHomeActivity from, int pageType, PageBean currentPage) {
        if (PatchProxy.isSupport(new Object[]{from, new Integer(pageType), currentPage}, null, changeQuickRedirect, true, 19392, new Class[]{PlatformCarHomeActivity.class, Integer.TYPE, PageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{from, new Integer(pageType), currentPage}, null, changeQuickRedirect, true, 19392, new Class[]{PlatformCarHomeActivity.class, Integer.TYPE, PageBean.class}, Void.TYPE);
        } else {
            from.updateRefreshState(pageType, currentPage);
        }
    }
}
