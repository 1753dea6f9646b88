/*
 * Shows one paged list of deposit approval records for the tab and result kind passed to
 * newInstance, with time, category and amount filters. onCreateView binds the views;
 * onActivityCreated then wires the refresh-layout callbacks, the filter bar and a broadcast
 * receiver, and loads page one. Every load goes through requestList, which posts the current
 * filter fields and, on a response, rebuilds or extends the adapter, toggles the empty view and
 * settles the refresh layout. The filter fields are shared by the dialogs, the receiver and
 * setDateRange, and each of these resets pageIndex to 1 before reloading. Tapping a row opens an
 * apply or refund screen chosen by the row's status.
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
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.guarantee.GmApprovalListAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.FilterDialog;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.guarantee.GmApproveList;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyApplyActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyApplyDetailActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyBackActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyBackDetailActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.FilterTimeView;

import java.util.Arrays;
import java.util.List;

/**
 * 保证金审批子界面
 */

public class GmApproveChildFragment extends BaseFragmentV4 implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Values accepted for resultKind; computeDepositTypes maps 17, 34 and 51 to depositResultType
     * 1, 2 and 3.
     */
    public static final int KIND_RESULT_TYPE_ONE = 17;
    public static final int KIND_RESULT_TYPE_TWO = 34;
    public static final int KIND_RESULT_TYPE_THREE = 51;
    /**
     * Every method here starts with a PatchProxy.isSupport check keyed by its own number; when it
     * is true, the call goes to PatchProxy and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadView;
    @BindView(R.id.filterLayout)
    FilterTimeView filterLayout;

    /**
     * Stays null until the first response arrives; bindItems replaces it on modes 0 and 1 and
     * appends to it on mode 2.
     */
    private GmApprovalListAdapter adapter;

    /**
     * Read only by computeDepositTypes: 19 and 20 select depositType 1 and 2, and any other value
     * leaves depositType at 0.
     */
    private int tabKind;
    private int resultKind;
    /**
     * When false, initFilterView hides the filter bar and clears the list's margins.
     */
    private boolean showFilter;

    //由tabKind计算得出
    private int depositType;
    //由resultKind计算得出
    private int depositResultType;
    //保证金类别 0全部 1投标 2履约 3民工 4其他
    private int type;
    /**
     * 1-based page sent to the server; the load-more callback increments it before requesting, and
     * every other path resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Fixed page size, which the refresh receiver sets back to 20.
     */
    private int pageSize = 20;

    //起始时间
    private String startTime;
    //结束时间
    private String endTime;
    //最低金额
    private String minMoney;
    //最高金额
    private String maxMoney;

    /**
     * Built on first use and reused, so the category and amounts chosen earlier stay in the dialog
     * between openings.
     */
    private FilterDialog searchDialog;
    /**
     * Also built lazily and reused by showDateDialog.
     */
    private OptionDialog optionDialog;

    /**
     * Registered in onActivityCreated and unregistered in onDestroyView, so the two must stay
     * paired.
     */
    private BroadcastReceiver refreshReceiver;

    /**
     * Sets the three fields on the new instance and in its arguments, which onActivityCreated reads
     * back, so they survive recreation.
     */
    public static GmApproveChildFragment newInstance(int tabKind, int resultKind, boolean showFilter) {
        GmApproveChildFragment fragment = new GmApproveChildFragment();
        fragment.tabKind = tabKind;
        fragment.resultKind = resultKind;
        fragment.showFilter = showFilter;
        Bundle args = new Bundle();
        args.putInt("tabKind", tabKind);
        args.putInt("resultKind", resultKind);
        args.putBoolean("showFilter", showFilter);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the time range from outside the fragment: allTime clears both bounds, otherwise minTime
     * and maxTime are stored as given. It then reloads page one, but unlike showDateDialog it
     * leaves the filter bar's date text unchanged.
     */
    public void setDateRange(boolean allTime, String minTime, String maxTime) {
        // If a patch redirect handles method 6912, the call is forwarded to it and the fields
        // below stay untouched.
        if (PatchProxy.isSupport(new Object[]{new Boolean(allTime), minTime, maxTime}, this, changeQuickRedirect, false, 6912,
                new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(allTime), minTime, maxTime}, this, changeQuickRedirect,
                    false, 6912, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        // Must be reset before requestList, because requestList reads pageIndex when it builds the
        // request.
        pageIndex = 1;
        if (allTime) {
            startTime = null;
            endTime = null;
        } else {
            startTime = minTime;
            endTime = maxTime;
        }
        // Mode 0 makes bindItems rebuild the adapter. The second argument is passed on unchanged
        // to CustomJsonCallBack.
        requestList(0, true);
    }

    /**
     * Listens for a fixed action string on the host activity, so any part of the app can force
     * this list back to page one.
     */
    private void registerRefreshReceiver(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                6913, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect,
                    false, 6913, new Class[0], Void.TYPE);
            return;
        }
        // The receiver lives inside the fragment and reads and writes its paging fields directly.
        refreshReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false,
                        6932, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect,
                            false, 6932, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                // Resets both paging values and reloads in mode 0, which replaces all rows with a
                // fresh first page.
                pageIndex = 1;
                pageSize = 20;
                requestList(0, true);
            }
        };
        // Uses getActivity(), so this method needs the fragment to be attached; onDestroyView
        // unregisters the receiver from the same activity.
        getActivity().registerReceiver(refreshReceiver,
                new IntentFilter("com.valsario.jianyitong.GuaranteeMoneyFragment.refresh"));
    }

    /**
     * Runs after onCreateView, so the bound views exist here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                6899, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                    false, 6899, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            tabKind = getArguments().getInt("tabKind", tabKind);
            resultKind = getArguments().getInt("resultKind", resultKind);
            showFilter = getArguments().getBoolean("showFilter", showFilter);
        }
        // The listeners and the filter bar are set up before the first request, so the first
        // response already finds the refresh layout configured.
        initRefreshListener();
        initFilterView();
        // Registering before loadFirstPage means a refresh broadcast sent during the first load
        // also triggers a reload.
        registerRefreshReceiver();
        // Last step: computes depositType and depositResultType, then requests page one.
        loadFirstPage();
    }

    /**
     * Inflates the layout with a null parent, so no parent layout params are applied, and binds
     * the annotated fields to the new root view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false,
                6897, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this,
                    changeQuickRedirect, false,
                    6897, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View root = inflater.inflate(R.layout.fragment_gm_child_approve, null);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Cancels pending list requests, drops the receiver and unbinds the views before calling
     * super.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6898, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6898, new Class[0], Void.TYPE);
            return;
        }
        //取消当前界面的OkGo请求
        OkGo.getInstance().cancelTag(this);
        // Must match the registration in registerRefreshReceiver; unregistering a receiver that
        // was never registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(refreshReceiver);
        // After this call the @BindView fields are cleared, so no callback may use them later.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Picks the target screen from the tapped row's deposit status and opens it with the deposit
     * id and two flags.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false,
                6911, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect,
                    false, 6911, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Reads the row from the field adapter, not from the adapter parameter, which is the same
        // object bindItems registered.
        GmApproveList.DataBean.DepositListBean item = this.adapter.getItem(position);
        //当前登录用户id
        int currentUid = getLoginInfo().getmUserInfo().getUserId();
        Class activity;
        // Statuses 1, 3, 4, 41, 42 and any unlisted value open GuaranteeMoneyApplyDetailActivity,
        // and statuses 5, 7, 8 and 9 open GuaranteeMoneyBackDetailActivity. Only 2 and 6 depend on
        // who made the record.
        switch (item.getDepositStatus()){
            case 1:
                activity = GuaranteeMoneyApplyDetailActivity.class;
                break;
            //本人的申请跳转到保证金申请界面
            case 2:
                // For example, status 2 with item.getUserId() equal to the logged-in user's id
                // opens GuaranteeMoneyApplyActivity; the same status with another user's id opens
                // the detail screen.
                activity = item.getUserId()==currentUid?GuaranteeMoneyApplyActivity.class:GuaranteeMoneyApplyDetailActivity.class;
                break;
            case 3:
                activity = GuaranteeMoneyApplyDetailActivity.class;
                break;
            case 41:
                activity = GuaranteeMoneyApplyDetailActivity.class;
                break;
            case 42:
                activity = GuaranteeMoneyApplyDetailActivity.class;
                break;
            case 4:
                activity = GuaranteeMoneyApplyDetailActivity.class;
                break;
            case 5:
                activity = GuaranteeMoneyBackDetailActivity.class;
                break;
            case 6:
                //本人的申请跳转到保证金退还界面
                activity = item.getUserId()==currentUid?GuaranteeMoneyBackActivity.class:GuaranteeMoneyBackDetailActivity.class;
                break;
            case 7:
                activity = GuaranteeMoneyBackDetailActivity.class;
                break;
            case 8:
                activity = GuaranteeMoneyBackDetailActivity.class;
                break;
            case 9:
                activity = GuaranteeMoneyBackDetailActivity.class;
                break;
            default:
                //其他状态默认跳转到保证金申请详情
                activity = GuaranteeMoneyApplyDetailActivity.class;
                break;
        }
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra("depositId", item.getDepositId());
        // True only when tabKind was 19, because only that case sets depositType to 1.
        boolean canApprove = depositType == 1;
        intent.putExtra("can_approve", canApprove);
        //是否是财务
        intent.putExtra("is_finance", false);
        startActivity(intent);
    }

    /**
     * Left empty; all loading is started from onActivityCreated instead.
     */
    @Override
    protected void lazyLoad() {

    }

    //计算depositType 和 depositResultType
    private void computeDepositTypes() {
        // The 19 and 20 branches map resultKind the same way and differ only in depositType. For
        // example, tabKind 20 with resultKind 34 gives depositType 2 and depositResultType 2. An
        // unlisted resultKind leaves depositResultType unchanged, which is 0 on a new instance.
        if (tabKind == 19) {
            depositType = 1;
            switch (resultKind) {
                case KIND_RESULT_TYPE_ONE:
                    depositResultType = 1;
                    break;
                case KIND_RESULT_TYPE_TWO:
                    depositResultType = 2;
                    break;
                case KIND_RESULT_TYPE_THREE:
                    depositResultType = 3;
                    break;
            }
        } else if (tabKind == 20) {
            depositType = 2;
            switch (resultKind) {
                case KIND_RESULT_TYPE_ONE:
                    depositResultType = 1;
                    break;
                case KIND_RESULT_TYPE_TWO:
                    depositResultType = 2;
                    break;
                case KIND_RESULT_TYPE_THREE:
                    depositResultType = 3;
                    break;
            }
        }
    }

    /**
     * Registers two callbacks on smartRefreshLayout: one reloads page one in mode 1, the other
     * fetches the next page in mode 2. finishRefresh later tells the layout how each one ended.
     */
    private void initRefreshListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6906, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6906, new Class[0], Void.TYPE);
            return;
        }
        // The OnRefreshListener callback passed to setOnRefreshListener sets up the mode 1 path.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6926,
                        new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6926,
                            new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Resets to page one so the rebuilt adapter starts from the first rows again.
                pageIndex = 1;
                requestList(1, false);
            }
        });
        // The callback passed to M sets up the mode 2 path, which appends rows.
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false,
                        6927, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false,
                            6927, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Increments pageIndex before requesting, so requestList sends the next page
                // number; for example, pageIndex 1 becomes 2 and rows 21 to 40 are requested.
                pageIndex++;
                requestList(2, false);
            }
        });
    }

    /**
     * Hides the filter bar when showFilter is false, but always attaches the listener that opens
     * the search and date dialogs.
     */
    private void initFilterView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6900, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6900, new Class[0], Void.TYPE);
            return;
        }
        // The filter bar is removed with GONE, so the list's margins are zeroed to close the gap
        // it would leave. The cast assumes smartRefreshLayout sits in a FrameLayout.
        if (!showFilter) {
            ((FrameLayout.LayoutParams) smartRefreshLayout.getLayoutParams()).setMargins(0,
                    0, 0, 0);
            filterLayout.setVisibility(View.GONE);
        }
        // Routes the filter bar's two taps to the category/amount dialog and the date dialog.
        filterLayout.setFilterTimeListener(new FilterTimeView.FilterTimeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFilterClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6922,
                        new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6922,
                            new Class[0], Void.TYPE);
                    return;
                }
                showSearchDialog();
            }

            @Override
            public void onDateClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6923,
                        new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6923,
                            new Class[0], Void.TYPE);
                    return;
                }
                showDateDialog();
            }
        });
    }

    /**
     * The only caller of computeDepositTypes, so depositType and depositResultType hold their
     * defaults of 0 until this runs.
     */
    private void loadFirstPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6905, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6905,
                    new Class[0], Void.TYPE);
            return;
        }
        // Must run before requestList, because both values computed here are sent as request
        // parameters.
        computeDepositTypes();
        // Passes the load-error view where other callers pass a boolean; requestList forwards it
        // unchanged to CustomJsonCallBack.
        requestList(0, loadView);
    }

    /**
     * Shared by both dialogs after a filter changes: goes back to page one and rebuilds the list
     * in mode 0.
     */
    private void reloadList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6904, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6904,
                    new Class[0], Void.TYPE);
            return;
        }
        pageIndex = 1;
        requestList(0, false);
    }

    /**
     * refreshMode is 0 for the first load and filter reloads, 1 from the OnRefreshListener callback and 2 from
     * the load-more callback. The mode decides both how rows are bound and how the refresh layout
     * is finished.
     */
    private void requestList(final int refreshMode, final Object showKind) {
        if (PatchProxy.isSupport(new Object[]{new Integer(refreshMode), showKind}, this, changeQuickRedirect, false,
                6908, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(refreshMode), showKind}, this, changeQuickRedirect,
                    false, 6908, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // Tagged with this fragment so onDestroyView can cancel it. The four paging and kind
        // parameters are always sent.
        Request request = OkGo.post(ApiUrls.depositOwnApproveUrl).tag(this)
                .params("pageIndex", pageIndex)
                .params("pageSize", pageSize)
                .params("depositType", depositType)
                .params("depositResultType", depositResultType);
        // Each optional filter is added to the same request only when CommonUtils.isNotEmpty
        // accepts it, so cleared bounds are simply left out.
        if (CommonUtils.isNotEmpty(startTime)) {
            request.params("startTime", startTime);
        }
        if (CommonUtils.isNotEmpty(endTime)) {
            request.params("endTime", endTime);
        }
        if (CommonUtils.isNotEmpty(minMoney)) {
            request.params("minMoney", minMoney);
        }
        if (CommonUtils.isNotEmpty(maxMoney)) {
            request.params("maxMoney", maxMoney);
        }
        // A type of 0 stands for all categories, so no type parameter is sent for it.
        if (type != 0) {
            request.params("type", type);
        }
        // The anonymous callback captures refreshMode and showKind, so a retry repeats the same
        // kind of load.
        request.execute(new CustomJsonCallBack<GmApproveList>(getContext(), showKind) {

            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 错误信息的处理回调
             */
            @Override public void showError(String detail, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false,
                        6930, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false,
                            6930, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Passes the detail argument, not errorCode, to showToastCenter.
                showToastCenter(detail);
            }

            /**
             * 该处用于点击刷新的情况
             *
             * @param view
             */
            @Override public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                        6928, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false,
                            6928, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A retry reads pageIndex and the filter fields again at the moment of the click,
                // so filters changed in between take effect.
                requestList(refreshMode, showKind);
            }

            /**
             * 数据回调
             */

            @Override public void onDataReceived(GmApproveList body) {
                if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, 6931,
                        new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{body}, this, changeQuickRedirect, false,
                            6931, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleApproveList(body);
            }

            public void handleApproveList(GmApproveList body) {
                if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, 6929,
                        new Class[]{GmApproveList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{body}, this, changeQuickRedirect, false,
                            6929, new Class[]{GmApproveList.class}, Void.TYPE);
                    return;
                }
                // Binds rows first so that updateEmptyView sees the new item count. finishRefresh
                // then reads the page info from the same response.
                bindItems(refreshMode, body.getData().getDepositList());
                updateEmptyView();
                finishRefresh(body.getData().getPage(), refreshMode);
                // Only lists with depositResultType 1 refresh the counts, using the current time
                // range. The cast requires the host activity to be a
                // GuaranteeMoneyApproveListActivity.
                if (depositResultType == 1) {
                    ((GuaranteeMoneyApproveListActivity) getActivity()).loadApproveCounts(startTime,
                            endTime);
                }
            }
        });
    }

    /**
     * Settles smartRefreshLayout after a response: mode 1 calls finishRefresh, mode 2 on the last page calls
     * finishLoadMoreWithNoMoreData, and any other mode 2 response calls finishLoadMore. Mode 0 calls none of these.
     */
    private void finishRefresh(BasePageBean page, int refreshMode) {
        if (PatchProxy.isSupport(new Object[]{page, new Integer(refreshMode)}, this, changeQuickRedirect, false,
                6907, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{page, new Integer(refreshMode)}, this, changeQuickRedirect,
                    false, 6907, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (refreshMode == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (refreshMode == 2 && page.isIfLastPage()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (refreshMode == 2) {
            smartRefreshLayout.finishLoadMore();
        }
        // Called for modes 0 and 1, with true when the result has at most one page; for example,
        // pageTotal 3 passes false.
        if (refreshMode != 2) {
            smartRefreshLayout.setNoMoreData(page.getPageTotal() <= 1);
        }
    }

    /**
     * Modes 0 and 1 replace the list with a fresh adapter; mode 2 appends to the existing one.
     */
    private void bindItems(int refreshMode, List<GmApproveList.DataBean.DepositListBean> data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(refreshMode), data}, this, changeQuickRedirect, false,
                6909, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(refreshMode), data}, this, changeQuickRedirect,
                    false, 6909, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // A new layout manager and adapter are installed on every rebuild, so earlier rows and the
        // scroll position are discarded.
        if (refreshMode == 0 || refreshMode == 1) {
            //0和1表示列表首次加载和刷新
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter gets the logged-in user's id and whether depositResultType is 1, so
            // rebuilding also picks up any change in the logged-in user.
            adapter = new GmApprovalListAdapter(data, getLoginInfo().getmUserInfo().getUserId(),
                    depositResultType == 1);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            // Mode 2 only comes from the load-more callback, which follows at least one earlier
            // response that created the adapter.
            adapter.addData(data);
        }
    }

    /**
     * Shows the empty layout when there is no adapter yet or it holds no rows, and hides it
     * otherwise.
     */
    private void updateEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6910, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6910,
                    new Class[0], Void.TYPE);
            return;
        }
        if (adapter != null && adapter.getItemCount() != 0) {
            loadEmptyLayout.setVisibility(View.GONE);
        } else {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the category and amount filter. On confirm it stores the category code and amount
     * bounds, then reloads page one.
     */
    private void showSearchDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6901, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6901, new Class[0], Void.TYPE);
            return;
        }
        // The dialog and its listener are built only once, so the options, hint and title are set
        // a single time.
        if (searchDialog == null) {
            List<String> options = Arrays.asList("全部", "投标", "履约", "民工", "其他");
            searchDialog = new FilterDialog(getContext(), true, false, true, options);
            searchDialog.setHint("请输入申请人姓名或申请项目");
            searchDialog.setStatusTitle("保证金类别");
            searchDialog.setOnConfirmListener(new FilterDialog.FilterConfirmListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * 状态(或类别或其他等)，最低价格和最高价格中任何一个为空表示没有指定该字段的过滤器
                 *
                 * @param optionPosition 状态下拉选项的位置
                 * @param optionText     状态内容
                 * @param input          输入框的文字内容
                 * @param min            最小价格
                 * @param max            最大价格
                 */
                @Override
                public void onConfirm(int optionPosition, String optionText, String input, String min, String max) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(optionPosition), optionText, input, min, max},
                            this, changeQuickRedirect, false, 6924,
                            new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(optionPosition), optionText, input, min,
                                        max}, this, changeQuickRedirect, false, 6924,
                                new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class},
                                Void.TYPE);
                        return;
                    }
                    // The category code comes from the option text, not optionPosition, so the
                    // text must match typeCodeOf's cases.
                    type = typeCodeOf(optionText);
                    // The bounds are stored as given; requestList drops them if
                    // CommonUtils.isNotEmpty rejects them.
                    minMoney = min;
                    maxMoney = max;
                    reloadList();
                }
            });
        }
        searchDialog.show();
    }

    /**
     * Maps a category label to its request code: 投标 1, 履约 2, 民工 3, 其他 4. 全部 or any other text
     * gives 0, which requestList leaves out. switch on a String throws NullPointerException if
     * text is null.
     */
    private int typeCodeOf(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 6902, new Class[]{String.class},
                Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect,
                    false, 6902, new Class[]{String.class}, Integer.TYPE);
        }
        int code = 0;
        switch (text) {
            case "投标":
                code = 1;
                break;
            case "履约":
                code = 2;
                break;
            case "民工":
                code = 3;
                break;
            case "其他":
                code = 4;
                break;
        }
        return code;
    }

    /**
     * Opens the time-range dialog. On confirm it updates the filter bar text and the stored range,
     * then reloads page one.
     */
    private void showDateDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6903, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6903,
                    new Class[0], Void.TYPE);
            return;
        }
        if (optionDialog == null) {
            optionDialog = new OptionDialog(getContext(), new OptionDialog.ConfirmListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfirm(boolean allTime, String startTime, String endTime) {
                    if (PatchProxy.isSupport(new Object[]{new Boolean(allTime), startTime, endTime}, this,
                            changeQuickRedirect, false, 6925, new Class[]{Boolean.TYPE, String.class, String.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Boolean(allTime), startTime, endTime}, this,
                                changeQuickRedirect, false, 6925, new Class[]{Boolean.TYPE, String.class, String.class},
                                Void.TYPE);
                        return;
                    }
                    // The listener's startTime and endTime parameters shadow the fields, which is
                    // why the assignments below go through GmApproveChildFragment.this.
                    if (allTime) {
                        filterLayout.setCurrentDateText("所有时间");
                        GmApproveChildFragment.this.startTime = null;
                        GmApproveChildFragment.this.endTime = null;
                    } else {
                        // For example, bounds A and B show as "A 至 B" in the filter bar and are
                        // stored as the new range.
                        String text = String.format("%s 至 %s", startTime, endTime);
                        filterLayout.setCurrentDateText(text);
                        GmApproveChildFragment.this.startTime = startTime;
                        GmApproveChildFragment.this.endTime = endTime;
                    }
                    // Runs after the fields are updated, so the reload sends the new range.
                    reloadList();
                }
            });
        }
        optionDialog.show();
    }
}
