/*
 * Shows a pull-to-refresh list whose rows and refresh handling come entirely from its owner.
 * onCreateView inflates the layout and binds views through ButterKnife. onActivityCreated then
 * wires the refresh layout, so that a pull calls whatever RefreshListener was set. The owner
 * supplies rows with bindAdapter, which needs the recycler view to be bound first. onDestroyView
 * releases the bindings.
 */
package com.valsario.jianyitong.ui.index.company.finance.fragment;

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
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;

public class FundsProjectStatisticsFragment extends BaseFragmentV4 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Candidate values for category. Nothing here branches on them; category and position are only
     * stored by newInstance.
     */
    public static final int TYPE_PROJECT = 0;
    public static final int TYPE_FUNDS = 1;

    @BindView(R.id.loadErrorView)
    public FrameLayout loadErrorView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.load_empty_layout)
    public FrameLayout loadEmptyLayout;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView. It is null until the
     * view has been created.
     */
    Unbinder unbinder;
    private int position;
    private int category;
    /**
     * Read each time a refresh fires, not when it is wired up. So setListener works whether it is
     * called before or after onActivityCreated.
     */
    private RefreshListener listener;

    public interface RefreshListener {
        void onRefresh(@NonNull RefreshLayout refreshLayout);
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Writes category and position straight into fields instead of fragment arguments, then
     * returns the fragment for the caller to attach.
     */
    public static FundsProjectStatisticsFragment newInstance(int category, int pos) {
        FundsProjectStatisticsFragment fragment = new FundsProjectStatisticsFragment();
        fragment.category = category;
        fragment.position = pos;
        return fragment;
    }

    /**
     * Sets a vertical LinearLayoutManager and the given adapter. recyclerView is bound only
     * between onCreateView and onDestroyView, so this must be called within that window.
     */
    public <T> void bindAdapter(BaseQuickAdapter<T, BaseViewHolder> baseQuickAdapter) {
        if (PatchProxy.isSupport(new Object[]{baseQuickAdapter}, this, changeQuickRedirect, false, 6878, new Class[]{BaseQuickAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{baseQuickAdapter}, this, changeQuickRedirect, false, 6878, new Class[]{BaseQuickAdapter.class}, Void.TYPE);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(baseQuickAdapter);
        }
    }

    /**
     * Empty: this fragment never loads data itself. The owner supplies rows through bindAdapter
     * and handles refreshes through the listener.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6875, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6875, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound mSmartRefreshLayout, so setupRefresh finds the view
        // already set.
        setupRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6874, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6874, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The layout is inflated without a parent and handed back for the host to attach. The
        // binding is kept so that onDestroyView can undo it.
        View view = inflater.inflate(R.layout.fragment_funds, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6876, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6876, null, Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Clears the bound view fields after super.onDestroyView. From then on, bindAdapter and
        // the refresh wiring must not be used until the view is created again.
        unbinder.unbind();
    }

    private void setupRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6877, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6877, null, Void.TYPE);
            return;
        }
        // Calls setEnableRefresh(false) on the refresh layout and registers an anonymous
        // OnLoadMoreListener. Its onLoadMore method forwards each refresh to the listener.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6879, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6879, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Reads the listener through the static accessor. When no listener is set, the
                // refresh is ignored and the layout is left as it is.
                if (getListener(FundsProjectStatisticsFragment.this) != null) {
                    getListener(FundsProjectStatisticsFragment.this).onRefresh(refreshLayout);
                }
            }
        });
    }

    /**
     * Static accessor for the private listener, used by the anonymous refresh callback. It returns
     * null until setListener is called.
     */
    public static RefreshListener getListener(FundsProjectStatisticsFragment fundsProjectStatisticsFragment) {
        return fundsProjectStatisticsFragment.listener;
    }
}
