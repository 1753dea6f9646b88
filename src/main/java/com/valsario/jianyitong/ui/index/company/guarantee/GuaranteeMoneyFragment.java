/*
 * Shows a paged list of guarantee-money deposits and lets the user narrow it by category, amount
 * range and date range. onActivityCreated wires the filter bar and refresh layout and then asks
 * for page 1. Every request is a POST built from the current filter fields, and its callback
 * stores the page metadata, fills or extends the adapter, then settles the refresh layout by load
 * kind. The two filter dialogs and a broadcast with the refresh action all write or keep the
 * shared filter fields and reload from page 1. Tapping a row opens an apply or return screen
 * chosen from the deposit's status, and every method first asks PatchProxy whether
 * changeQuickRedirect takes over the call, running its own body only when it does not.
 */
package com.valsario.jianyitong.ui.index.company.guarantee;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.guarantee.GmListAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.FilterDialog;
import com.valsario.jianyitong.model.guarantee.GmListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyApplyActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyApplyDetailActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyBackActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyBackDetailActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.FilterTimeView;

import java.util.Arrays;
import java.util.List;

/**
 * Implements the two refresh-layout listener types whose callbacks are onRefresh and onLoadMore below, plus the
 * adapter's item click listener, so all three kinds of event land in this one instance.
 */
public class GuaranteeMoneyFragment extends BaseFragmentV4
        implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener{

    /**
     * Broadcast action that makes the list reload from page 1; registerRefreshReceiver filters on
     * the same text written out as a literal, so both must be changed together.
     */
    public static final String refreshAction = "com.valsario.jianyitong.GuaranteeMoneyFragment.refresh";
    /**
     * Read by every method through PatchProxy.isSupport; while it routes a call elsewhere, that
     * method's own body is skipped, including any super call inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the ButterKnife bindings made in onCreateView; unbind in onDestroyView releases the
     * bound views, which is why late network callbacks check recyclerView for null.
     */
    Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * Its visibility is set only when a first page arrives, from that page's size; results of
     * load-more never change it.
     */
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    /**
     * Handed to CustomJsonCallBack as the load view on first load, reload, retry and broadcast
     * refresh; pull-to-refresh and load-more pass the Boolean false instead.
     */
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.filterLayout)
    FilterTimeView filterLayout;


    /**
     * Page metadata from the latest response, null until the first one arrives; b will not load
     * more while it is null, and it must be stored before showDepositList runs because that method
     * reads getPageIndex.
     */
    private GmListBean.DataBean.PageBean pageBean;
    private GmListAdapter adapter;

    //用来筛选数据
    private int status;
    /**
     * Date bounds as text from the date dialog, null meaning no bound; when a request is built
     * each is sent as the getTime() value of CommonUtils.parseDate, so a non-null value must be in
     * a form that method accepts.
     */
    private String startDate;
    private String endDate;
    /**
     * Amount bounds as typed in the filter dialog; null leaves the parameter out, and any other
     * string is sent unchanged.
     */
    private String amountMin;
    private String amountMax;

    /**
     * Each dialog is created and wired on first use and the same instance is shown on every later
     * call.
     */
    private FilterDialog filterDialog;
    private OptionDialog optionDialog;


    /**
     * Chooses the finance list URL over the own list URL, decides which screen statuses 2 and 6
     * open, and is passed on as the is_finance extra.
     */
    private boolean isFinance;

    /**
     * Created and registered in onActivityCreated and unregistered in onDestroyView, which expects
     * it to be non-null.
     */
    private BroadcastReceiver receiver;

    /**
     * Supplies getCode(), sent as depositStatus when non-zero; it is set only by newInstance and
     * requestDepositList reads it with no null check, so the fragment must be created through
     * newInstance.
     */
    private GuaranteeMoneyStatus callback;


    //供内部回调调用的静态方法
    public static void dispatchFilterDialog(GuaranteeMoneyFragment fragment) {
        // These static helpers are how the anonymous listeners and callbacks below reach private
        // members: the dispatch ones forward to a private method, and the set ones assign a field
        // and return the value just assigned.
        if (PatchProxy.isSupport(new Object[]{fragment}, (Object)null, changeQuickRedirect, true, 6987, new Class[]{GuaranteeMoneyFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment}, (Object)null, changeQuickRedirect, true, 6987, new Class[]{GuaranteeMoneyFragment.class}, Void.TYPE);
        } else {
            fragment.showFilterDialog();
        }
    }

    public static void dispatchOptionDialog(GuaranteeMoneyFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, (Object)null, changeQuickRedirect, true, 6988, new Class[]{GuaranteeMoneyFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment}, (Object)null, changeQuickRedirect, true, 6988, new Class[]{GuaranteeMoneyFragment.class}, Void.TYPE);
        } else {
            fragment.showOptionDialog();
        }
    }

    public static GmListBean.DataBean.PageBean setPageBean(GuaranteeMoneyFragment fragment, GmListBean.DataBean.PageBean pageBean) {
        fragment.pageBean = pageBean;
        return pageBean;
    }

    public static void setDepositList(GuaranteeMoneyFragment fragment, List list) {
        if (PatchProxy.isSupport(new Object[]{fragment, list}, (Object)null, changeQuickRedirect, true, 6992, new Class[]{GuaranteeMoneyFragment.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment, list}, (Object)null, changeQuickRedirect, true, 6992, new Class[]{GuaranteeMoneyFragment.class, List.class}, Void.TYPE);
        } else {
            fragment.showDepositList(list);
        }
    }

    public static void dispatchUpdateLoadState(GuaranteeMoneyFragment fragment, int loadStatus) {
        if (PatchProxy.isSupport(new Object[]{fragment, new Integer(loadStatus)}, (Object)null, changeQuickRedirect, true, 6993, new Class[]{GuaranteeMoneyFragment.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment, new Integer(loadStatus)}, (Object)null, changeQuickRedirect, true, 6993, new Class[]{GuaranteeMoneyFragment.class, Integer.TYPE}, Void.TYPE);
        } else {
            fragment.updateLoadState(loadStatus);
        }
    }

    public static int setStatus(GuaranteeMoneyFragment fragment, int status) {
        fragment.status = status;
        return status;
    }

    public static int dispatchCategoryToStatus(GuaranteeMoneyFragment fragment, String category) {
        if (PatchProxy.isSupport(new Object[]{fragment, category}, (Object)null, changeQuickRedirect, true, 6989, new Class[]{GuaranteeMoneyFragment.class, String.class}, Integer.TYPE)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{fragment, category}, (Object)null, changeQuickRedirect, true, 6989, new Class[]{GuaranteeMoneyFragment.class, String.class}, Integer.TYPE);
        } else {
            // Yields 0 for 全部 or any label that mapCategoryToStatus does not list.
            return fragment.mapCategoryToStatus(category);
        }
    }

    public static String setAmountMin(GuaranteeMoneyFragment fragment, String amountMin) {
        fragment.amountMin = amountMin;
        return amountMin;
    }

    public static String setAmountMax(GuaranteeMoneyFragment fragment, String amountMax) {
        fragment.amountMax = amountMax;
        return amountMax;
    }

    public static void dispatchReload(GuaranteeMoneyFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, (Object)null, changeQuickRedirect, true, 6990, new Class[]{GuaranteeMoneyFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment}, (Object)null, changeQuickRedirect, true, 6990, new Class[]{GuaranteeMoneyFragment.class}, Void.TYPE);
        } else {
            fragment.reloadData();
        }
    }

    public static String setStartDate(GuaranteeMoneyFragment fragment, String startDate) {
        fragment.startDate = startDate;
        return startDate;
    }

    public static String setEndDate(GuaranteeMoneyFragment fragment, String endDate) {
        fragment.endDate = endDate;
        return endDate;
    }

    public static void dispatchLoadPage(GuaranteeMoneyFragment fragment, int loadStatus, int pageIndex, Object loadView) {
        if (PatchProxy.isSupport(new Object[]{fragment, new Integer(loadStatus), new Integer(pageIndex), loadView}, (Object)null, changeQuickRedirect, true, 6991, new Class[]{GuaranteeMoneyFragment.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment, new Integer(loadStatus), new Integer(pageIndex), loadView}, (Object)null, changeQuickRedirect, true, 6991, new Class[]{GuaranteeMoneyFragment.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            // Used by the retry handler and the broadcast receiver, both of which pass loadStatus
            // 0 and page 1.
            fragment.requestDepositList(loadStatus, pageIndex, loadView);
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6974, (Class[])null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6974, (Class[])null, Void.TYPE);
        } else {
            // The filter button opens the category and amount dialog; the date button opens the
            // date range dialog.
            this.filterLayout.setFilterTimeListener(new FilterTimeView.FilterTimeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFilterClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6994, (Class[])null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6994, (Class[])null, Void.TYPE);
                    } else {
                        GuaranteeMoneyFragment.dispatchFilterDialog(GuaranteeMoneyFragment.this);
                    }

                }

                @Override
                public void onDateClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6995, (Class[])null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6995, (Class[])null, Void.TYPE);
                    } else {
                        GuaranteeMoneyFragment.dispatchOptionDialog(GuaranteeMoneyFragment.this);
                    }

                }
            });
            this.smartRefreshLayout.setOnLoadMoreListener(this);
            this.smartRefreshLayout.setOnRefreshListener(this);
            // First load: loadStatus 0, page 1, with loadErrorView as the callback's load view.
            this.requestDepositList(0, 1, this.loadErrorView);
        }
    }

    private void requestDepositList(final int loadStatus, final int pageIndex, final Object loadView) {
        if (PatchProxy.isSupport(new Object[]{loadStatus, pageIndex, loadView}, this, changeQuickRedirect, false, 6983, new Class[]{Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadStatus, pageIndex, loadView}, this, changeQuickRedirect, false, 6983, new Class[]{Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            // A fresh POST is built on each call and every filter is optional, so with no filters
            // set the body carries only pageIndex and pageSize.
            PostRequest request = (PostRequest)OkGo.post(this.isFinance ? ApiUrls.depositFinanceListUrl: ApiUrls.depositOwnListUrl);
            // callback must be non-null here; a code of 0 leaves depositStatus out of the request.
            if (this.callback.getCode() != 0) {
                request.params("depositStatus", this.callback.getCode());
            }

            if (this.startDate != null) {
                request.params("startTime", CommonUtils.parseDate(this.startDate).getTime());
            }

            if (this.endDate != null) {
                request.params("endTime", CommonUtils.parseDate(this.endDate).getTime());
            }

            if (this.amountMin != null) {
                request.params("amountMin", this.amountMin);
            }

            if (this.amountMax != null) {
                request.params("amountMax", this.amountMax);
            }

            // status comes from mapCategoryToStatus, where 0 stands for all categories and is
            // therefore not sent.
            if (this.status != 0) {
                request.params("status", this.status);
            }

            ((PostRequest) request.params("pageIndex", pageIndex)).params("pageSize", 12).tag(this).execute(new CustomJsonCallBack<GmListBean>(this.getActivity(), loadView) {
                // The request carries a fixed pageSize of 12 and is tagged with this fragment;
                // loadStatus is captured into this callback so the reply can settle the refresh
                // layout for the right kind of load.
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onListLoaded(GmListBean bean) {
                    if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 6999, new Class[]{GmListBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 6999, new Class[]{GmListBean.class}, Void.TYPE);
                    } else if (GuaranteeMoneyFragment.this.isAdded() && GuaranteeMoneyFragment.this.recyclerView != null) {
                        // The reply can arrive after the fragment is detached or its views
                        // unbound, hence the guard above; pageBean is stored first because
                        // showDepositList and updateLoadState both read it.
                        GuaranteeMoneyFragment.setPageBean(GuaranteeMoneyFragment.this, bean.getData().getPage());
                        GuaranteeMoneyFragment.setDepositList(GuaranteeMoneyFragment.this, bean.getData().getDepositList());
                        GuaranteeMoneyFragment.dispatchUpdateLoadState(GuaranteeMoneyFragment.this, loadStatus);
                    }
                }

                @Override
                public void onDataReceived(GmListBean data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7001, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7001, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.onListLoaded(data);
                    }

                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 7000, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 7000, new Class[]{String.class, String.class}, Void.TYPE);
                    } else if (GuaranteeMoneyFragment.this.isAdded()) {
                        // Toasts only while attached, since getActivity() returns null once the
                        // fragment is detached.
                        CommonUtils.showToastWithIcon(GuaranteeMoneyFragment.this.getActivity(), msg, 0, 1);
                        RefreshHelper.finishFailed(GuaranteeMoneyFragment.this.smartRefreshLayout, loadStatus);
                    }
                }

                @Override
                public void onReloadClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6998, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6998, new Class[]{View.class}, Void.TYPE);
                    } else {
                        super.onReloadClick(view);
                        // After the base handling of the click, a retry always restarts at page 1
                        // as a first load, replacing whatever pages were shown.
                        GuaranteeMoneyFragment.dispatchLoadPage(GuaranteeMoneyFragment.this, 0, 1, GuaranteeMoneyFragment.this.loadErrorView);
                    }

                }
            });
        }

    }

    private void showDepositList(List<GmListBean.DataBean.DepositListBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 6982, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{list}, this, changeQuickRedirect, false, 6982, new Class[]{List.class}, Void.TYPE);
        } else {
            // A page index below 2 means a fresh list: a new layout manager and adapter replace
            // the old ones. Higher pages append to the existing adapter, which must exist from an
            // earlier page-1 load.
            if (this.pageBean.getPageIndex() < 2) {
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
                this.adapter = new GmListAdapter(list, this.isFinance);
                this.adapter.setOnItemClickListener(this);
                this.recyclerView.setAdapter(this.adapter);
                // Visibility 0 is VISIBLE and 8 is GONE; for example an empty first page gives
                // size 0 and shows the empty view, while a page of 12 rows hides it.
                this.loadEmptyLayout.setVisibility(list.size() != 0 ? 8 : 0);
            } else {
                this.adapter.addData(list);
            }

        }
    }

    //loadStatus：0 首次加载，1 下拉刷新，2 加载更多
    private void updateLoadState(int loadStatus) {
        if (PatchProxy.isSupport(new Object[]{loadStatus}, this, changeQuickRedirect, false, 6984, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadStatus}, this, changeQuickRedirect, false, 6984, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Each condition below is tested on its own, so a single load can trigger several
            // calls on the refresh layout.
            if (loadStatus == 0) {
                this.smartRefreshLayout.setNoMoreData(false);
            }

            if (loadStatus == 1) {
                this.smartRefreshLayout.finishRefresh();
                this.smartRefreshLayout.setNoMoreData(false);
            }

            // Checked for every load kind and after the setNoMoreData(false) calls above, so with a single
            // page in total setNoMoreData(true) is the last of these calls and its value is the one left in
            // place.
            if (this.pageBean.getPageTotal() <= 1) {
                this.smartRefreshLayout.setNoMoreData(true);
            }

            // Example: loading page 3 of 3 with ifLastPage true calls finishLoadMoreWithNoMoreData() and then finishLoadMore(), while page
            // 2 of 3 calls only finishLoadMore().
            if (loadStatus == 2 && this.pageBean.isIfLastPage()) {
                this.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            if (loadStatus == 2) {
                this.smartRefreshLayout.finishLoadMore();
            }

        }
    }

    private int mapCategoryToStatus(String category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, 6976, new Class[]{String.class}, Integer.TYPE)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, 6976, new Class[]{String.class}, Integer.TYPE);
        } else {
            // A String switch throws NullPointerException when category is null. Example: 履约 gives
            // 2, and 全部 or any text not listed gives 0, which requestDepositList then leaves out.
            switch(category) {
                case "其他":
                    return 4;
                case "履约":
                    return 2;
                case "投标":
                    return 1;
                case "民工":
                    return 3;
                case "全部":
                default:
                    return 0;
            }
        }
    }

    private void showFilterDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6975, (Class[])null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6975, (Class[])null, Void.TYPE);
        } else {
            // Built only once; later calls skip this block and show the same instance.
            if (this.filterDialog == null) {
                // These labels must match the cases in mapCategoryToStatus exactly, because
                // onConfirm maps the chosen label and not its position.
                List<String> categoryList = Arrays.asList("全部", "投标", "履约", "民工", "其他");
                this.filterDialog = new FilterDialog(this.getContext(), true, false, true, categoryList);
                this.filterDialog.setHint("请输入申请人姓名或申请项目");
                this.filterDialog.setStatusTitle("保证金类别");
                this.filterDialog.setOnConfirmListener(new FilterDialog.FilterConfirmListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onConfirm(int position, String category, String keyword, String amountMin, String amountMax) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(position), category, keyword, amountMin, amountMax}, this, changeQuickRedirect, false, 6996, new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), category, keyword, amountMin, amountMax}, this, changeQuickRedirect, false, 6996, new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE);
                            return;
                        }

                        // Category becomes status and the amount bounds are stored before reload
                        // runs, so the new request sees all three values.
                        GuaranteeMoneyFragment.setStatus(GuaranteeMoneyFragment.this, GuaranteeMoneyFragment.dispatchCategoryToStatus(GuaranteeMoneyFragment.this, category));
                        GuaranteeMoneyFragment.setAmountMin(GuaranteeMoneyFragment.this, amountMin);
                        GuaranteeMoneyFragment.setAmountMax(GuaranteeMoneyFragment.this, amountMax);
                        GuaranteeMoneyFragment.dispatchReload(GuaranteeMoneyFragment.this);
                    }
                });
            }

            this.filterDialog.show();
        }
    }

    private void showOptionDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6977, (Class[])null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6977, (Class[])null, Void.TYPE);
        } else {
            if (this.optionDialog == null) {
                this.optionDialog = new OptionDialog(this.getContext(), new OptionDialog.ConfirmListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onConfirm(boolean all, String startAt, String endAt) {
                        if (PatchProxy.isSupport(new Object[]{new Boolean(all), startAt, endAt}, this, changeQuickRedirect, false, 6997, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(all), startAt, endAt}, this, changeQuickRedirect, false, 6997, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
                            return;
                        }

                        String datePeriod;
                        // Choosing all time clears both bounds to null so neither startTime nor
                        // endTime is sent; otherwise both are stored and the bar shows startAt 至
                        // endAt.
                        if (all) {
                            GuaranteeMoneyFragment.this.filterLayout.setCurrentDateText("所有时间");
                            GuaranteeMoneyFragment.setStartDate(GuaranteeMoneyFragment.this, (String)null);
                            GuaranteeMoneyFragment.setEndDate(GuaranteeMoneyFragment.this, (String)null);
                        } else {
                            datePeriod = startAt + " 至 " + endAt;
                            GuaranteeMoneyFragment.this.filterLayout.setCurrentDateText(datePeriod);
                            GuaranteeMoneyFragment.setStartDate(GuaranteeMoneyFragment.this, startAt);
                            GuaranteeMoneyFragment.setEndDate(GuaranteeMoneyFragment.this, endAt);
                        }

                        // Whichever branch ran, the list restarts at page 1 as a first load with
                        // the new date bounds.
                        GuaranteeMoneyFragment.dispatchReload(GuaranteeMoneyFragment.this);
                    }
                });
            }

            this.optionDialog.show();
        }
    }

    private void reloadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6978, (Class[])null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6978, (Class[])null, Void.TYPE);
        } else {
            // Same request as the first load: loadStatus 0, page 1, loadErrorView as load view,
            // with whatever filters are currently stored.
            this.requestDepositList(0, 1, this.loadErrorView);
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6980, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6980, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            // Pull-to-refresh: page 1 with loadStatus 1, so showDepositList rebuilds the adapter
            // and updateLoadState takes the refresh branch; false is passed as the load view
            // instead of loadErrorView.
            this.requestDepositList(1,  1, false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6981, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6981, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else if (this.pageBean != null && !this.pageBean.isIfLastPage()) {
            // The next page is the current index plus one, for example 2 after the first page;
            // nothing is requested while pageBean is null or already marks the last page.
            this.requestDepositList(2,  this.pageBean.getPageIndex() + 1, false);
        }

    }

    public static GuaranteeMoneyFragment newInstance(GuaranteeMoneyStatus callback, boolean isFinance) {
        if (PatchProxy.isSupport(new Object[]{callback, isFinance}, (Object)null, changeQuickRedirect, true, 6971, new Class[]{GuaranteeMoneyStatus.class, Boolean.TYPE}, GuaranteeMoneyFragment.class)) {
            return (GuaranteeMoneyFragment)PatchProxy.accessDispatch(new Object[]{callback, isFinance}, (Object)null, changeQuickRedirect, true, 6971, new Class[]{GuaranteeMoneyStatus.class, Boolean.TYPE}, GuaranteeMoneyFragment.class);
        } else {
            // The arguments Bundle stays empty; callback and the finance flag are kept only in
            // fields.
            Bundle args = new Bundle();
            GuaranteeMoneyFragment fragment = new GuaranteeMoneyFragment();
            fragment.callback = callback;
            fragment.isFinance = isFinance;
            fragment.setArguments(args);
            return fragment;
        }
    }


    /**
     * Left empty; loading starts from onActivityCreated instead.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6973, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6973, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onActivityCreated(savedInstanceState);
            // Runs after super and sends the first request; the receiver is registered only after
            // the views are wired.
            this.initViews();
            this.registerRefreshReceiver();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6972, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6972, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            View root = inflater.inflate(R.layout.fragment_gm, (ViewGroup)null);
            // ButterKnife binds the view fields above to this root, so none of them can be used
            // before onCreateView returns.
            this.unbinder = ButterKnife.bind(this, root);
            return root;
        }
    }

    private void registerRefreshReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6986, (Class[])null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6986, (Class[])null, Void.TYPE);
        } else {
            this.receiver = new BroadcastReceiver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 7002, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 7002, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    } else {
                        // Any broadcast with the refresh action reloads page 1 as a first load,
                        // keeping the current filters.
                        GuaranteeMoneyFragment.dispatchLoadPage(GuaranteeMoneyFragment.this, 0, 1, GuaranteeMoneyFragment.this.loadErrorView);
                    }

                }
            };
            // Registered on the activity rather than the fragment, so it must be unregistered in
            // onDestroyView or the activity keeps a receiver pointing at a dead view.
            this.getActivity().registerReceiver(this.receiver, new IntentFilter("com.valsario.jianyitong.GuaranteeMoneyFragment.refresh"));
        }

    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6979, (Class[])null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6979, (Class[])null, Void.TYPE);
        } else {
            // Unregisters before the views are unbound; unregistering a receiver that was never
            // registered throws IllegalArgumentException.
            this.getActivity().unregisterReceiver(this.receiver);
            super.onDestroyView();
            this.unbinder.unbind();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View v, int position) {
        if (PatchProxy.isSupport(new Object[]{baseAdapter, v, new Integer(position)}, this, changeQuickRedirect, false, 6985, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{baseAdapter, v, new Integer(position)}, this, changeQuickRedirect, false, 6985, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
        } else {
            // position indexes the adapter's current data, which holds every page appended so far.
            GmListBean.DataBean.DepositListBean item = this.adapter.getItem(position);
            Object targetClass;
            // Statuses 1 to 4, 41, 42 and any unlisted value open the apply detail screen, and 5
            // to 9 the return detail screen. Only 2 and 6 depend on isFinance: when it is false
            // they open GuaranteeMoneyApplyActivity or GuaranteeMoneyBackActivity instead, so
            // status 6 with isFinance false opens GuaranteeMoneyBackActivity.
            switch( item.getDepositStatus()) {
                case 1:
                    targetClass = GuaranteeMoneyApplyDetailActivity.class;
                    break;
                case 2:
                    targetClass = this.isFinance ? GuaranteeMoneyApplyDetailActivity.class : GuaranteeMoneyApplyActivity.class;
                    break;
                case 3:
                    targetClass = GuaranteeMoneyApplyDetailActivity.class;
                    break;
                case 4:
                    targetClass = GuaranteeMoneyApplyDetailActivity.class;
                    break;
                case 5:
                    targetClass = GuaranteeMoneyBackDetailActivity.class;
                    break;
                case 6:
                    targetClass = this.isFinance ? GuaranteeMoneyBackDetailActivity.class : GuaranteeMoneyBackActivity.class;
                    break;
                case 7:
                    targetClass = GuaranteeMoneyBackDetailActivity.class;
                    break;
                case 8:
                    targetClass = GuaranteeMoneyBackDetailActivity.class;
                    break;
                case 9:
                    targetClass = GuaranteeMoneyBackDetailActivity.class;
                    break;
                case 41:
                    targetClass = GuaranteeMoneyApplyDetailActivity.class;
                    break;
                case 42:
                    targetClass = GuaranteeMoneyApplyDetailActivity.class;
                    break;
                default:
                    targetClass = GuaranteeMoneyApplyDetailActivity.class;
            }

            Intent intent = new Intent(this.getActivity(), (Class)targetClass);
            intent.putExtra("depositId", item.getDepositId());
            // can_approve is always true from this list, and is_finance passes the list's mode on
            // to the opened screen.
            intent.putExtra("can_approve", true);
            intent.putExtra("is_finance", this.isFinance);
            this.startActivity(intent);
        }
    }
}
