/*
 * Ends the refresh or load-more phase of a SmartRefreshLayout after a request, picking a method on
 * the layout by the mode argument and, for paged results, by whether the last page was reached.
 * All three methods return at once for a null layout. They treat 1 as refresh and 2 as load; any
 * other mode value ends neither phase.
 */
package com.valsario.jianyitong.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.util.auth.ScrollTracker;

/**
 * @description:简单处理刷新加载结束状态的工具类
 */
public class RefreshHelper {

    /**
     * Shared by the PatchProxy checks of the static methods; when isSupport answers true, the
     * dispatched call replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 结束刷新或加载
     *
     * @param refreshLayout    RefreshLayout
     * @param refreshOrLoading 1 刷新，2 加载
     */
    public static void finishLoading(SmartRefreshLayout refreshLayout, int refreshOrLoading) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout, new Integer(refreshOrLoading)}, null, changeQuickRedirect, true, 20165, new Class[]{SmartRefreshLayout.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout, new Integer(refreshOrLoading)}, null, changeQuickRedirect, true, 20165, new Class[]{SmartRefreshLayout.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null layout is ignored without error.
        if (refreshLayout == null) return;
        // Mode 1 calls finishRefresh() and mode 2 calls finishLoadMore(); other values reach neither branch, so the call
        // has no effect.
        if (refreshOrLoading == 1) {
            refreshLayout.finishRefresh();
        } else if (refreshOrLoading == 2) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 结束刷新或加载，并按总页数处理加载状态
     *
     * @param refreshLayout    RefreshLayout
     * @param refreshOrLoading 1 刷新，2 加载
     * @param lastPage         是否最后一页
     * @param maxPage          总页数
     */
    public static void finishLoadingWithFlags(SmartRefreshLayout refreshLayout, int refreshOrLoading, boolean lastPage, int maxPage) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout, new Integer(refreshOrLoading), new Boolean(lastPage), new Integer(maxPage)}, null, changeQuickRedirect, true, 20164, new Class[]{SmartRefreshLayout.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout, new Integer(refreshOrLoading), new Boolean(lastPage), new Integer(maxPage)}, null, changeQuickRedirect, true, 20164, new Class[]{SmartRefreshLayout.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (refreshLayout == null) return;
        if (refreshOrLoading == 1) {
            refreshLayout.finishRefresh();
        } else if (refreshOrLoading == 2 && lastPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (refreshOrLoading == 2) {
            refreshLayout.finishLoadMore();
        }
        // Runs for every mode, including 1 and unknown values: a maxPage of 0 or 1 passes true,
        // and a maxPage of 3 passes false.
        refreshLayout.setNoMoreData(maxPage <= 1);
    }

    /**
     * 按分页结果结束刷新或加载
     *
     * @param refreshLayout    RefreshLayout
     * @param basePage         分页结果
     * @param refreshOrLoading 1 刷新，2 加载
     */
    public static void finishLoadingByPage(SmartRefreshLayout refreshLayout, BasePageBean basePage, int refreshOrLoading) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout, basePage, new Integer(refreshOrLoading)}, null, changeQuickRedirect, true, 20163, new Class[]{SmartRefreshLayout.class, BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout, basePage, new Integer(refreshOrLoading)}, null, changeQuickRedirect, true, 20163, new Class[]{SmartRefreshLayout.class, BasePageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // basePage must not be null whenever the layout is not null: mode 2 reads isIfLastPage and
        // every mode reads getPageTotal, so a null page throws NullPointerException.
        if (refreshLayout == null) return;
        if (refreshOrLoading == 1) {
            refreshLayout.finishRefresh();
        } else if (refreshOrLoading == 2 && basePage.isIfLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (refreshOrLoading == 2) {
            refreshLayout.finishLoadMore();
        }
        // Same rule as finishLoadingWithFlags, with maxPage taken from getPageTotal; for example,
        // a page total of 1 passes true.
        refreshLayout.setNoMoreData(basePage.getPageTotal() <= 1);
    }

    public static void finishFailed(SmartRefreshLayout refreshLayout, int refreshOrLoading) {
        finishLoading(refreshLayout, refreshOrLoading);
    }

    /**
     * Ends the phase of a failed request; a failed load-more (2) also steps the tracker back, so
     * the next load-more asks for the failed page again.
     */
    public static void finishFailed(SmartRefreshLayout refreshLayout, int refreshOrLoading, ScrollTracker tracker) {
        finishLoading(refreshLayout, refreshOrLoading);
        if (refreshOrLoading == 2) {
            tracker.stepBack();
        }
    }

    public static void finishWithPage(SmartRefreshLayout refreshLayout, BasePageBean basePage, int refreshOrLoading) {
        finishLoadingByPage(refreshLayout, basePage, refreshOrLoading);
    }

    public static void finishRefresh(SmartRefreshLayout refreshLayout, BasePageBean basePage, int refreshOrLoading) {
        finishLoadingByPage(refreshLayout, basePage, refreshOrLoading);
    }
}
