/*
 * Shows one project's check records in a pull-to-refresh list and opens a record's result screen
 * when an item is picked. The host activity supplies the check type and the project id: type 0
 * loads security checks, and any other value loads quality checks. Every load goes through
 * loadData. loadData picks a page number and calls loadSecurityPage or loadQualityPage, which post
 * the request. Their anonymous callbacks reach the fragment's private state through the static
 * accessors, then store the page, fill or replace the list, toggle the empty view, feed the
 * adapter and report the record total to the host activity.
 */
package com.valsario.jianyitong.ui.index.document.newSafeCheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.SafeCheckTab1FragmentAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.PageInfo;
import com.valsario.jianyitong.model.ProjectQualityBean;
import com.valsario.jianyitong.model.SaftyCheckSimple;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.SelectionCallback;

import java.util.ArrayList;
import java.util.List;

public class SafeCheckTab1Fragment extends BaseFragmentV4 implements OnRefreshLoadMoreListener, SelectionCallback {
    /**
     * Each method first passes its arguments to PatchProxy.isSupport with this field. When that
     * returns true, the call goes to PatchProxy.accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SafeCheckTab1FragmentAdapter adapter;
    private NewSafeCheckActivity activity;
    private View emptyView;
    private View loadErrorView;
    /**
     * Paging info from the latest successful response. It stays null until the first success,
     * which is why onFinish in the security callback checks it for null.
     */
    private PageInfo pageInfo;
    private long projectId;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Copied from the host activity in onCreateView. 0 selects the security list, endpoint and id.
     * Any other value selects the quality ones.
     */
    private int type;
    /**
     * Last page that loaded successfully. It starts at 1, and an append request asks for this
     * value plus one.
     */
    private int pageIndex = 1;
    /**
     * Backing list for type 0. Position i in this list is the adapter position that onSelected
     * receives.
     */
    private List<SaftyCheckSimple.SecurityDetail> securityList = new ArrayList();
    /**
     * Backing list for the quality type, kept apart from securityList so that each type has its
     * own rows.
     */
    private List<ProjectQualityBean.ProjectQualityListBean> qualityList = new ArrayList();

    // Static accessors used by the request callbacks.
    public static PageInfo getPageInfo(SafeCheckTab1Fragment safeCheckTab1Fragment) {
        return safeCheckTab1Fragment.pageInfo;
    }

    /**
     * Stores the page info and returns the value it was given.
     */
    public static PageInfo setPageInfo(SafeCheckTab1Fragment safeCheckTab1Fragment, PageInfo pageInfo) {
        safeCheckTab1Fragment.pageInfo = pageInfo;
        return pageInfo;
    }

    public static View getEmptyView(SafeCheckTab1Fragment safeCheckTab1Fragment) {
        return safeCheckTab1Fragment.emptyView;
    }

    public static SmartRefreshLayout getRefreshLayout(SafeCheckTab1Fragment safeCheckTab1Fragment) {
        return safeCheckTab1Fragment.refreshLayout;
    }

    public static SafeCheckTab1FragmentAdapter getAdapter(SafeCheckTab1Fragment safeCheckTab1Fragment) {
        return safeCheckTab1Fragment.adapter;
    }

    public static List getQualityList(SafeCheckTab1Fragment safeCheckTab1Fragment) {
        return safeCheckTab1Fragment.qualityList;
    }

    public static NewSafeCheckActivity getHostActivity(SafeCheckTab1Fragment safeCheckTab1Fragment) {
        return safeCheckTab1Fragment.activity;
    }

    /**
     * The security retry handler calls this to rerun the same mode and page. It goes through the
     * same patch check before calling the private loadSecurityPage.
     */
    public static void dispatchLoadSecurityPage(SafeCheckTab1Fragment safeCheckTab1Fragment, int mode, int page) {
        if (PatchProxy.isSupport(new Object[]{safeCheckTab1Fragment, new Integer(mode), new Integer(page)}, null, changeQuickRedirect, true, 11415, new Class[]{SafeCheckTab1Fragment.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{safeCheckTab1Fragment, new Integer(mode), new Integer(page)}, null, changeQuickRedirect, true, 11415, new Class[]{SafeCheckTab1Fragment.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            safeCheckTab1Fragment.loadSecurityPage(mode, page);
        }
    }

    /**
     * Called only from the success handlers. A failed request therefore leaves pageIndex
     * unchanged, so the next append asks for the same page again.
     */
    public static int setPageIndex(SafeCheckTab1Fragment safeCheckTab1Fragment, int page) {
        safeCheckTab1Fragment.pageIndex = page;
        return page;
    }

    public static List getSecurityList(SafeCheckTab1Fragment safeCheckTab1Fragment) {
        return safeCheckTab1Fragment.securityList;
    }

    /**
     * Posts the security list request. Here mode is the load mode (0 initial, 1 from onRefresh, 2 from onLoadMore)
     * and page is the page to fetch. Both are final because the callback reads them after the request
     * returns.
     */
    private void loadSecurityPage(final int mode, final int page) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), new Integer(page)}, this, changeQuickRedirect, false, 11412, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), new Integer(page)}, this, changeQuickRedirect, false, 11412, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Only the initial load (mode 0) hands loadErrorView to CustomJsonCallBack; modes 1
            // and 2 pass Boolean.FALSE instead. The request is tagged with this fragment, sends
            // the page as pageIndex and sets securityStatus to 1.
            OkGo.<SaftyCheckSimple>post(ApiUrls.getSecurityCheckListUrl(this.projectId)).tag(this).params("pageIndex", page).params("securityStatus", 1).execute(new CustomJsonCallBack<SaftyCheckSimple>(getActivity(), mode == 0 ? this.loadErrorView : Boolean.FALSE) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11418, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11418, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // Only the first error string is shown, as a short toast.
                        SafeCheckTab1Fragment.this.showShortToast(msg);
                    }
                }

                @Override
                public void onReloadClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11416, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 11416, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Retry reuses the captured mode and page. A failed initial load of page 1
                    // therefore retries page 1 in mode 0.
                    super.onReloadClick(view);
                    SafeCheckTab1Fragment.dispatchLoadSecurityPage(SafeCheckTab1Fragment.this, mode, page);
                }

                @Override
                public void onDataReceived(SaftyCheckSimple obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 11420, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 11420, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        handleSecurityResult(obj);
                    }
                }

                public void handleSecurityResult(SaftyCheckSimple saftyCheckSimple) {
                    if (PatchProxy.isSupport(new Object[]{saftyCheckSimple}, this, changeQuickRedirect, false, 11417, new Class[]{SaftyCheckSimple.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{saftyCheckSimple}, this, changeQuickRedirect, false, 11417, new Class[]{SaftyCheckSimple.class}, Void.TYPE);
                        return;
                    }
                    // The page index and page info are written before the list changes, so
                    // loadData's next append starts from the page just received.
                    SafeCheckTab1Fragment.setPageIndex(SafeCheckTab1Fragment.this, page);
                    SafeCheckTab1Fragment.setPageInfo(SafeCheckTab1Fragment.this, saftyCheckSimple.getPage());
                    // Mode 2 appends the new rows to the ones already shown. Modes 0 and 1 clear
                    // the list first, so a refresh never keeps rows from older pages.
                    if (mode == 2) {
                        SafeCheckTab1Fragment.getSecurityList(SafeCheckTab1Fragment.this).addAll(saftyCheckSimple.getProjectSecurityList());
                    } else {
                        SafeCheckTab1Fragment.getSecurityList(SafeCheckTab1Fragment.this).clear();
                        SafeCheckTab1Fragment.getSecurityList(SafeCheckTab1Fragment.this).addAll(saftyCheckSimple.getProjectSecurityList());
                    }
                    // The empty view depends on the combined list, not on this response alone. An
                    // empty extra page therefore keeps the earlier rows showing.
                    if (SafeCheckTab1Fragment.getSecurityList(SafeCheckTab1Fragment.this).size() == 0) {
                        SafeCheckTab1Fragment.getEmptyView(SafeCheckTab1Fragment.this).setVisibility(View.VISIBLE);
                    } else {
                        SafeCheckTab1Fragment.getEmptyView(SafeCheckTab1Fragment.this).setVisibility(View.GONE);
                    }
                    SafeCheckTab1Fragment.getAdapter(SafeCheckTab1Fragment.this).setSecurityDetails(SafeCheckTab1Fragment.getSecurityList(SafeCheckTab1Fragment.this));
                    // Reports getRecordTotal from the page just stored, so the host's count
                    // follows the server total rather than the number of rows held here.
                    SafeCheckTab1Fragment.getHostActivity(SafeCheckTab1Fragment.this).setTab1Count(SafeCheckTab1Fragment.getPageInfo(SafeCheckTab1Fragment.this).getRecordTotal());
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11419, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11419, null, Void.TYPE);
                        return;
                    }
                    super.onFinish();
                    // onFinish runs after success or error. Mode 2 calls finishLoadMore() on the refresh
                    // layout and mode 1 calls finishRefresh(). Mode 0 calls neither.
                    if (mode == 2) {
                        SafeCheckTab1Fragment.getRefreshLayout(SafeCheckTab1Fragment.this).finishLoadMore();
                    } else if (mode == 1) {
                        SafeCheckTab1Fragment.getRefreshLayout(SafeCheckTab1Fragment.this).finishRefresh();
                    }
                    // setEnableLoadMore gets false only when page info exists and isIfLastPage is true. Before
                    // any success, pageInfo is null, so true is passed.
                    if (SafeCheckTab1Fragment.getPageInfo(SafeCheckTab1Fragment.this) != null && SafeCheckTab1Fragment.getPageInfo(SafeCheckTab1Fragment.this).isIfLastPage()) {
                        SafeCheckTab1Fragment.getRefreshLayout(SafeCheckTab1Fragment.this).setEnableLoadMore(false);
                    } else {
                        SafeCheckTab1Fragment.getRefreshLayout(SafeCheckTab1Fragment.this).setEnableLoadMore(true);
                    }
                }
            });
        }
    }

    @Override
    public void onSelected(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 11414, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 11414, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Opens SubmitSafeCheckResultActivity with the fragment's type and project id, so that
        // screen knows which kind of record it receives.
        Intent intent = new Intent(getActivity(), SubmitSafeCheckResultActivity.class);
        intent.putExtra("type", this.type);
        intent.putExtra("projectId", this.projectId);
        if (this.type == 0) {
            // Both types use the key "securityId". For the quality type it carries getQualityId
            // from qualityList at the selected position.
            intent.putExtra("securityId", this.securityList.get(i).getSecurityId());
        } else {
            intent.putExtra("securityId", this.qualityList.get(i).getQualityId());
        }
        startActivity(intent);
    }

    /**
     * Chooses the page from the mode. For example, with pageIndex 3, mode 2 requests page 4 and
     * appends. Modes 0 and 1 always request page 1 and replace the list. The type then picks the
     * security or quality request.
     */
    public void loadData(int mode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 11411, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 11411, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (mode == 2) {
            if (this.type == 0) {
                loadSecurityPage(mode, this.pageIndex + 1);
            } else {
                loadQualityPage(mode, this.pageIndex + 1);
            }
        } else if (this.type == 0) {
            loadSecurityPage(mode, 1);
        } else {
            loadQualityPage(mode, 1);
        }
    }

    /**
     * Posts the quality list request with the same mode and page arguments as loadSecurityPage.
     * The last-page check happens inside the success handler, and onFinish also stops the
     * refresh or load-more indicator after success or error.
     */
    public void loadQualityPage(final int mode, final int page) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), new Integer(page)}, this, changeQuickRedirect, false, 11413, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), new Integer(page)}, this, changeQuickRedirect, false, 11413, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Unlike the security request, this one also sends a fixed pageSize of 10, and it sets
            // qualityStatus to 1.
            OkGo.<ProjectQualityBean>post(ApiUrls.getProjectQualityListUrl(this.projectId)).tag(this).params("pageIndex", page).params("pageSize", 10).params("qualityStatus", 1).execute(new CustomJsonCallBack<ProjectQualityBean>(getActivity(), mode == 0 ? this.loadErrorView : Boolean.FALSE) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11422, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11422, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        SafeCheckTab1Fragment.this.showShortToast(msg);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (mode == 2) {
                        SafeCheckTab1Fragment.getRefreshLayout(SafeCheckTab1Fragment.this).finishLoadMore();
                    } else {
                        SafeCheckTab1Fragment.getRefreshLayout(SafeCheckTab1Fragment.this).finishRefresh();
                    }
                }

                @Override
                public void onDataReceived(ProjectQualityBean obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 11423, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 11423, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        handleQualityResult(obj);
                    }
                }

                public void handleQualityResult(ProjectQualityBean projectQualityBean) {
                    if (PatchProxy.isSupport(new Object[]{projectQualityBean}, this, changeQuickRedirect, false, 11421, new Class[]{ProjectQualityBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{projectQualityBean}, this, changeQuickRedirect, false, 11421, new Class[]{ProjectQualityBean.class}, Void.TYPE);
                        return;
                    }
                    // Stores the page index and page info, then reports the record total at once.
                    // This relies on getPage returning a value in every successful response.
                    SafeCheckTab1Fragment.setPageIndex(SafeCheckTab1Fragment.this, page);
                    SafeCheckTab1Fragment.setPageInfo(SafeCheckTab1Fragment.this, projectQualityBean.getPage());
                    SafeCheckTab1Fragment.getHostActivity(SafeCheckTab1Fragment.this).setTab1Count(SafeCheckTab1Fragment.getPageInfo(SafeCheckTab1Fragment.this).getRecordTotal());
                    // Mode 2 appends and calls finishLoadMore(). Modes 0 and 1 replace the list and
                    // call finishRefresh(). The mode-0 initial load therefore also calls it here.
                    if (mode == 2) {
                        SafeCheckTab1Fragment.getQualityList(SafeCheckTab1Fragment.this).addAll(projectQualityBean.getProjectQualityList());
                        SafeCheckTab1Fragment.getRefreshLayout(SafeCheckTab1Fragment.this).finishLoadMore();
                    } else {
                        SafeCheckTab1Fragment.getQualityList(SafeCheckTab1Fragment.this).clear();
                        SafeCheckTab1Fragment.getQualityList(SafeCheckTab1Fragment.this).addAll(projectQualityBean.getProjectQualityList());
                        SafeCheckTab1Fragment.getRefreshLayout(SafeCheckTab1Fragment.this).finishRefresh();
                    }
                    if (SafeCheckTab1Fragment.getQualityList(SafeCheckTab1Fragment.this).size() == 0) {
                        SafeCheckTab1Fragment.getEmptyView(SafeCheckTab1Fragment.this).setVisibility(View.VISIBLE);
                    } else {
                        SafeCheckTab1Fragment.getEmptyView(SafeCheckTab1Fragment.this).setVisibility(View.GONE);
                    }
                    SafeCheckTab1Fragment.getAdapter(SafeCheckTab1Fragment.this).setQualityList(SafeCheckTab1Fragment.getQualityList(SafeCheckTab1Fragment.this));
                    // setEnableLoadMore gets false when the stored page is the last one, otherwise true. For
                    // example, page 4 of 4 gives false.
                    if (SafeCheckTab1Fragment.getPageInfo(SafeCheckTab1Fragment.this).isIfLastPage()) {
                        SafeCheckTab1Fragment.getRefreshLayout(SafeCheckTab1Fragment.this).setEnableLoadMore(false);
                    } else {
                        SafeCheckTab1Fragment.getRefreshLayout(SafeCheckTab1Fragment.this).setEnableLoadMore(true);
                    }
                }
            });
        }
    }

    /**
     * Appends the next page through loadData mode 2.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 11409, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 11409, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            loadData(2);
        }
    }

    /**
     * Reloads from page 1 through loadData mode 1, replacing the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 11410, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 11410, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            loadData(1);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 11407, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 11407, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // The cast requires the host to be a NewSafeCheckActivity; any other host throws
        // ClassCastException. onCreateView depends on this field being set.
        this.activity = (NewSafeCheckActivity) activity;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 11408, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 11408, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with a null parent, so the layout's root layout parameters are not applied
        // against a container.
        View inflate = layoutInflater.inflate(R.layout.safe_check_tab1fragment, (ViewGroup) null);
        // Type and project id must be read before the adapter is built and before loadData(0).
        // Both the adapter constructor and the request URLs use them.
        this.type = this.activity.getCheckType();
        this.projectId = this.activity.getProjectId();
        this.loadErrorView = inflate.findViewById(R.id.loadErrorView);
        this.emptyView = inflate.findViewById(R.id.load_empty_layout);
        this.refreshLayout = (SmartRefreshLayout) inflate.findViewById(R.id.pullToRefresh);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the same type as the fragment, so it shows the list that matches the
        // ids onSelected reads.
        SafeCheckTab1FragmentAdapter safeCheckTab1FragmentAdapter = new SafeCheckTab1FragmentAdapter(getActivity(), this.type, false);
        this.adapter = safeCheckTab1FragmentAdapter;
        this.recyclerView.setAdapter(safeCheckTab1FragmentAdapter);
        // Passes this fragment to the refresh layout's setOnRefreshLoadMoreListener, and the layout later calls the onLoadMore and onRefresh
        // methods shown here. The fragment also becomes the adapter's item-selected listener.
        this.refreshLayout.setOnRefreshLoadMoreListener(this);
        this.adapter.setOnItemSelectedListener(this);
        // The first load is started only after the views, adapter and listeners are in place,
        // because its callbacks use all of them.
        loadData(0);
        return inflate;
    }

    /**
     * Left empty; the first load comes from onCreateView instead.
     */
    @Override
    protected void lazyLoad() {
    }
}
