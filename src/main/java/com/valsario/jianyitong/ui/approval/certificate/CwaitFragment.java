/*
 * Shows a paged list of credential approval records (approveType 1, ten per page) in a RecyclerView
 * inside a pull-to-refresh layout. onCreateView binds the views, installs a CExamineAdapter and
 * sends the first request. loadData posts a page request, and its callback writes the response back
 * into dataList, pageIndex and lastPage; onLoadMore and onRefresh then read that state to ask for
 * the next page or for page 1 again. filterByTime stores a start/end window that every later
 * request carries. onCreateView must run before the other methods, since they all use the bound
 * views and adapter.
 */
package com.valsario.jianyitong.ui.approval.certificate;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.CExamineAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.CredentialBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class CwaitFragment extends BaseFragmentV4 implements OnRefreshLoadMoreListener {
    /**
     * Every method first asks PatchProxy, passing this field, whether a replacement is active. If
     * one is, the replacement runs and the body below is skipped, with the replacement's result
     * returned where the method has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefresh)
    SmartRefreshLayout pullToRefresh;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    /**
     * Set in onCreateView and released in onDestroyView. A second unbind throws, so each view
     * creation must be bound exactly once.
     */
    Unbinder unbinder;
    private CExamineAdapter adapter;
    /**
     * Copied from the last successful response; while it is true, b sends no request.
     */
    private boolean lastPage;
    /**
     * startTime and endTime are sent with every request. Both are null before any filter and after
     * filterByTime(true, ...).
     */
    private String startTime;
    private String endTime;
    /**
     * Accumulated rows: replaced on actions 0 and 1, appended to on action 2, and handed to the
     * adapter whole each time.
     */
    private List<CredentialBean.DataBean> dataList = new ArrayList<>();
    /**
     * Page number of the last successful response, starting at 1; b asks for pageIndex + 1.
     */
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3559, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3559, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View rootView = inflater.inflate(R.layout.certificate_item_list, null);
        unbinder = ButterKnife.bind(this, rootView);
        adapter = new CExamineAdapter(getActivity(), 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        pullToRefresh.setOnRefreshLoadMoreListener(this);
        // Action 0 is the only action that hands loadErrorView to the callback. Each view creation
        // starts again at page 1.
        loadData(0, 1);
        return rootView;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3560, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3560, null, Void.TYPE);
            return;
        }
        super.onDestroyView();
        this.unbinder.unbind();
    }

    public void filterByTime(boolean clear, String startTime2, String endTime2) {
        if (PatchProxy.isSupport(new Object[]{Boolean.valueOf(clear), startTime2, endTime2}, this, changeQuickRedirect, false, 3561, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Boolean.valueOf(clear), startTime2, endTime2}, this, changeQuickRedirect, false, 3561, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        // When clear is true, startTime2 and endTime2 are ignored and both times are dropped.
        // Either way the list restarts at page 1 with action 0, so earlier rows are replaced
        // rather than appended to.
        if (clear) {
            this.startTime = null;
            this.endTime = null;
        } else {
            this.startTime = startTime2;
            this.endTime = endTime2;
        }
        loadData(0, 1);
    }

    /**
     * action chooses how the response is used: 0 for an initial or filtered load with the error
     * view, 1 to reload page 1, 2 to append the next page. pageIndex2 is the page requested, and
     * pageSize is fixed at 10.
     */
    public void loadData(final int action, final int pageIndex2) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(action), Integer.valueOf(pageIndex2)}, this, changeQuickRedirect, false, 3562, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(action), Integer.valueOf(pageIndex2)}, this, changeQuickRedirect, false, 3562, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only action 0 gives CustomJsonCallBack the error view; refresh and append requests pass
        // false instead.
        OkGo.<CredentialBean>post(ApiUrls.credentialApproveListUrl).params("approveType", 1).params("pageIndex", pageIndex2).params("pageSize", 10).params("startTime", this.startTime).params("endTime", this.endTime).execute(new CustomJsonCallBack<CredentialBean>(getActivity(), action == 0 ? this.loadErrorView : false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void handleResponse(CredentialBean t) {
                if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 3565, new Class[]{CredentialBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{t}, this, changeQuickRedirect, false, 3565, new Class[]{CredentialBean.class}, Void.TYPE);
                    return;
                }
                if (CwaitFragment.this.pullToRefresh == null || CwaitFragment.this.loadEmptyLayout == null) {
                    return;
                }
                CredentialBean.PageBean pageBean = t.getPage();
                // RefreshHelper gets the action together with the response's last-page flag and
                // page total.
                RefreshHelper.finishLoadingWithFlags(CwaitFragment.this.pullToRefresh, action, pageBean.isIfLastPage(), pageBean.getPageTotal());
                // pageIndex advances only here, on success, so a failed append leaves it unchanged
                // and the next b asks for the same page. Example: with pages 1 to 3 loaded, b asks
                // for page 4, and pageIndex becomes 4 only when page 4 arrives.
                CwaitFragment.this.pageIndex = pageIndex2;
                CwaitFragment.this.lastPage = t.getPage().isIfLastPage();
                // Actions 0 and 1 clear the list before adding, so a refresh shows only page 1.
                // Action 2 keeps earlier rows: 30 rows plus a page of 10 gives 40.
                if (action != 2) {
                    CwaitFragment.this.dataList.clear();
                    CwaitFragment.this.dataList.addAll(t.getData());
                    CwaitFragment.this.adapter.setItems(CwaitFragment.this.dataList);
                } else {
                    CwaitFragment.this.dataList.addAll(t.getData());
                    CwaitFragment.this.adapter.setItems(CwaitFragment.this.dataList);
                }
                // An empty list after any action shows the empty layout; any rows hide it.
                if (CwaitFragment.this.dataList.size() > 0) {
                    CwaitFragment.this.loadEmptyLayout.setVisibility(View.GONE);
                } else {
                    CwaitFragment.this.loadEmptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDataReceived(CredentialBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3566, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3566, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleResponse(data);
                }
            }

            @Override
            public void showError(String message, String code) {
                if (CwaitFragment.this.pullToRefresh == null) {
                    return;
                }
                if (action == 2) {
                    CwaitFragment.this.pullToRefresh.finishLoadMore(false);
                } else {
                    CwaitFragment.this.pullToRefresh.finishRefresh(false);
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3563, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3563, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else if (!this.lastPage) {
            // Appends the next page with action 2; when the last response was the final page,
            // nothing is sent.
            loadData(2, this.pageIndex + 1);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3564, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3564, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            // Reloads from page 1 with action 1, which replaces the list but keeps the current
            // time filter.
            loadData(1, 1);
        }
    }
}
