/*
 * Shows the project payment requests that share one processing status, loaded page by page from
 * the server into a RecyclerView with pull-to-refresh and load-more. newInstance turns a tab index
 * into the status code. onActivityCreated registers a broadcast receiver and checks the permission
 * for that status, and only when it is granted does it wire the refresh listeners and the filter
 * bar and start the first load. Every load goes through loadList, which builds a POST from
 * pageIndex and the shared filter fields (time range, amount range, name keyword). bindStatusList
 * then either appends the page or replaces the adapter. The filter dialogs and resetFilters change
 * those fields and call reload, which starts again at page 1.
 */
package com.valsario.jianyitong.ui.index.company.finance.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.FilterDialog;
import com.valsario.jianyitong.model.EngineeringStatus;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.company.CompanyForMoneyActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.FilterTimeView;

import java.util.List;

public class EngineeringStatusChildFragment extends BaseFragmentV4 {
    /**
     * Static hook that every PatchProxy.isSupport check in this class reads; when a patch is
     * installed and supports a method, the call is forwarded to the patch and the method body
     * below the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These values are not pages or tabs of the UI: they tell loadList and bindStatusList what
     * kind of load is running. TAB_FIRST is a first load or filter reload, TAB_SECOND is
     * pull-to-refresh and TAB_THIRD is load-more, and only TAB_THIRD makes the result append
     * instead of replace.
     */
    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;
    public static final int TAB_THIRD = 2;
    @BindView(R.id.filterLayout)
    FilterTimeView filterLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.tvPrivilege)
    TextView tvPrivilege;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    Unbinder unbinder;
    /**
     * Server status code 2, 3 or 4, set only by newInstance; it is sent with every request and
     * chooses which permission updatePrivilege checks.
     */
    private int processingStatus;
    private OptionDialog optionDialog;
    private StatusAdapter adapter;
    /**
     * One-based page number sent with each request (page size is fixed at 20 in loadList); full
     * reloads reset it to 1 and load-more increments it before requesting.
     */
    private int pageIndex = 1;
    /**
     * Date bounds from the date dialog; null means the bound is left out of the request.
     */
    private String startTime;
    private String endTime;
    /**
     * Amount bounds kept as the strings entered in the filter dialog; null means no bound is sent.
     */
    public String minAmount;
    public String maxAmount;
    private FilterDialog searchDialog;
    /**
     * Keyword matched against project or applicant name; null leaves the parameter out.
     */
    private String projectOrUserName;
    /**
     * Computed once by updatePrivilege in onActivityCreated; it gates all list setup and the
     * broadcast-triggered reload, and stays false until then.
     */
    private boolean hasPrivilege;
    /**
     * Mirrors the last onHiddenChanged value so the receiver can skip reloading while this
     * fragment is hidden.
     */
    private boolean hidden;

    /**
     * Binds each DataBean to one item_es_status row; convert only forwards to bindItem, which sets
     * the spacing, the texts and the project icon.
     */
    static class StatusAdapter extends BaseQuickAdapter<EngineeringStatus.DataBean,
            BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public StatusAdapter(@Nullable List<EngineeringStatus.DataBean> data) {
            super(R.layout.item_es_status, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EngineeringStatus.DataBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false,
                    6873, new Class[]{BaseViewHolder.class, Object.class},
                    void.class)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this,
                        changeQuickRedirect,
                        false, 6873, new Class[]{BaseViewHolder.class, Object.class},
                        void.class);
                return;
            }
            bindItem(helper, item);
        }

        /**
         * Gives every row except the first a 12dp top margin, so cards are spaced apart without a
         * gap above the list; the cast requires the row's parent view to sit in a LinearLayout.
         */
        private void setItemMargin(BaseViewHolder holder) {
            if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false,
                    6870, new Class[]{BaseViewHolder.class}, void.class)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder}, this, changeQuickRedirect,
                        false,
                        6870, new Class[]{BaseViewHolder.class}, void.class);
                return;
            }
            View parentView = holder.getView(R.id.parent);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parentView
                    .getLayoutParams();
            // The adapter position is read at bind time, so a recycled holder gets the margin that
            // fits its new position.
            if (holder.getAdapterPosition() == 0) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(0, CommonUtils.dpToPx(mContext, 12.0F), 0, 0);
            }
        }

        protected void bindItem(BaseViewHolder helper, EngineeringStatus.DataBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false,
                    6869, new Class[]{BaseViewHolder.class, EngineeringStatus.DataBean.class},
                    void.class)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this,
                        changeQuickRedirect,
                        false, 6869, new Class[]{BaseViewHolder.class, EngineeringStatus
                                        .DataBean.class},
                        void.class);
                return;
            }
            setItemMargin(helper);
            // The amount is first formatted to a two-decimal string and then passed through
            // formatMoneyAmount; the date is trimmed by formatDate.
            helper.setText(R.id.projectName, item.getApplicationProjectName())
                    .setText(R.id.date, formatDate(item.getDateOfApplicationTime()))
                    .setText(R.id.userName, item.getUserName())
                    .setText(R.id.money, CommonUtils.formatMoneyAmount(CommonUtils
                            .formatTwoDecimalsStr(item
                                    .getApplicationAmount())))
                    .setText(R.id.batch, item.getRequestBatch())
                    .setText(R.id.status, getStatusText(item.getProcessingStatus()));
            ImageView iconImg = helper.getView(R.id.imgIcon);
            iconImg.setImageDrawable(getProjectIcon(item.getProjectType()));
        }

        @NonNull
        private String getStatusText(int processingStatus) {
            String statusText = "";
            switch (processingStatus) {
                case 2:
                    statusText = "待拨款";
                    break;
                case 3:
                    statusText = "待收款";
                    break;
                case 4:
                    statusText = "已收款";
                    break;
            }
            return statusText;
        }

        /**
         * Keeps only the first 10 characters, so a value shaped like "yyyy-MM-dd HH:mm:ss" shows
         * as "yyyy-MM-dd"; strings of 10 characters or fewer are returned unchanged.
         */
        private String formatDate(String dateOfApplicationTime) {
            if (PatchProxy.isSupport(new Object[]{dateOfApplicationTime}, this, changeQuickRedirect, false, 6871, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{dateOfApplicationTime}, this, changeQuickRedirect, false, 6871, new Class[]{String.class}, String.class);
            } else if (dateOfApplicationTime.length() > 10) {
                return dateOfApplicationTime.substring(0, 10);
            } else {
                return dateOfApplicationTime;
            }
        }

        /**
         * Project types 1 to 4 each get their own drawable; every other value, including 0 or a
         * negative number, falls through to icon_rest.
         */
        private Drawable getProjectIcon(int projectType) {
            if (PatchProxy.isSupport(new Object[]{projectType}, this, changeQuickRedirect, false, 6872, new Class[]{Integer.TYPE}, Drawable.class)) {
                return (Drawable) PatchProxy.accessDispatch(new Object[]{projectType}, this, changeQuickRedirect, false, 6872, new Class[]{Integer.TYPE}, Drawable.class);
            }
            if (projectType == 1) {
                return mContext.getResources().getDrawable(R.drawable.icon_apartment);
            } else if (projectType == 2) {
                return mContext.getResources().getDrawable(R.drawable.icon_municipal);
            } else if (projectType == 3) {
                return mContext.getResources().getDrawable(R.drawable.icon_highway);
            } else if (projectType == 4) {
                return mContext.getResources().getDrawable(R.drawable.icon_water_conservation);
            }
            return mContext.getResources().getDrawable(R.drawable.icon_rest);
        }
    }

    /**
     * Listens for the action registered in registerAppropriationReceiver and reloads the first page silently.
     * Filters are kept, and nothing happens while the fragment is hidden or lacks the permission.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect,
                    false, 6857, new Class[]{Context.class, Intent.class}, void
                            .class)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this,
                        changeQuickRedirect, false, 6857,
                        new Class[]{Context.class, Intent.class}, void.class);
                return;
            }
            // 重新加载数据
            if (!hidden) {
                if (hasPrivilege) {
                    pageIndex = 1;
                    loadList(TAB_FIRST, false);
                }
            }
        }
    };

    /**
     * Installed only when hasPrivilege is true. Pull-to-refresh restarts at page 1 and loads with
     * TAB_SECOND so the result replaces the list. Load-more advances pageIndex first and loads
     * with TAB_THIRD so the result is appended: for example, from page 1 a swipe up requests page
     * 2.
     */
    private void initRefreshListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6850, null,
                void
                        .class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6850,
                    null, void.class);
            return;
        }
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect,
                        false,
                        6863, new Class[]{RefreshLayout.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this,
                            changeQuickRedirect, false, 6863, new Class[]{RefreshLayout.class},
                            void.class);
                    return;
                }
                pageIndex = 1;
                loadList(TAB_SECOND, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect,
                        false,
                        6864, new Class[]{RefreshLayout.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this,
                            changeQuickRedirect, false, 6864, new Class[]{RefreshLayout.class},
                            void.class);
                    return;
                }
                pageIndex++;
                loadList(TAB_THIRD, false);
            }
        });
    }

    /**
     * Index 0 gives status 2, index 1 gives status 3, and any other index gives 4, so
     * newInstance(5) behaves like index 2.
     */
    public static EngineeringStatusChildFragment newInstance(int index) {
        EngineeringStatusChildFragment fragment = new EngineeringStatusChildFragment();
        if (index == 0) {
            fragment.processingStatus = 2;
        } else if (index == 1) {
            fragment.processingStatus = 3;
        } else {
            fragment.processingStatus = 4;
        }
        Bundle args = new Bundle();
        args.putInt("processingStatus", fragment.processingStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers the receiver on the context for a single action. It runs on every
     * onActivityCreated whether or not the permission is granted, and onDestroyView unregisters
     * it, so the two must stay paired.
     */
    private void registerAppropriationReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6842, null, void
                .class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6842,
                    null, void.class);
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zjyt.jyt.ProjectAppropriation");
        getContext().registerReceiver(receiver, filter);
    }

    /**
     * showLoadLayer is handed to CustomJsonCallBack: the first load passes loadErrorView, while
     * refreshes and reloads pass false. Status, page and a page size of 20 are always sent, and
     * each filter is added only when it is non-null, so clearing a field to null removes that
     * filter.
     */
    private void loadList(final int tab, Object showLoadLayer) {
        if (PatchProxy.isSupport(new Object[]{tab, showLoadLayer}, this, changeQuickRedirect,
                false,
                6851, new Class[]{int.class, Object.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{tab, showLoadLayer}, this,
                    changeQuickRedirect,
                    false, 6851, new Class[]{int.class, Object.class}, void.class);
            return;
        }
        PostRequest<EngineeringStatus> request = OkGo.<EngineeringStatus>post(ApiUrls.companyProjectPaymentUrl)
                .params("processingStatus", processingStatus)
                .params("pageIndex", pageIndex)
                .params("pageSize", 20);
        if (startTime != null) {
            request.params("starTime", startTime);
        }
        if (endTime != null) {
            request.params("endTime", endTime);
        }
        if (maxAmount != null) {
            request.params("maxAmount", maxAmount);
        }
        if (minAmount != null) {
            request.params("minAmount", minAmount);
        }
        if (projectOrUserName != null) {
            request.params("projectNameORuserName", projectOrUserName);
        }
        // tab is captured as final so the callback finishes the same kind of load that started it.
        // Success updates the refresh layout and binds the data, and failure stops the refresh or
        // load-more animation and shows the message as a toast.
        request.execute(new CustomJsonCallBack<EngineeringStatus>(getContext(), showLoadLayer) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(EngineeringStatus data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
                        6868, new Class[]{Object.class}, void
                                .class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this,
                            changeQuickRedirect, false,
                            6868, new Class[]{Object.class}, void.class);
                    return;
                }
                handleStatus(data);
            }

            @Override
            public void showError(String msg, String errCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errCode}, this,
                        changeQuickRedirect, false, 6867, new Class[]{String.class,
                                String.class}, void
                                .class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errCode}, this,
                            changeQuickRedirect, false,
                            6867, new Class[]{String.class, String.class}, void.class);
                    return;
                }
                if (tab == TAB_THIRD && pageIndex > 1) {
                    pageIndex--;
                }
                RefreshHelper.finishLoading(smartRefreshLayout, tab);
                showToastTop(msg);
            }

            // Passes the response's page info together with the load kind to RefreshHelper so the
            // refresh layout's state follows the server paging, then binds the list.
            public void handleStatus(EngineeringStatus data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
                        6866, new Class[]{EngineeringStatus.class}, void
                                .class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this,
                            changeQuickRedirect, false,
                            6866, new Class[]{EngineeringStatus.class}, void.class);
                    return;
                }
                if (smartRefreshLayout == null) {
                    return;
                }
                RefreshHelper.finishLoadingByPage(smartRefreshLayout, data.getPage(), tab);
                bindStatusList(tab, data);
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                        6865, new Class[]{View.class}, void
                                .class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this,
                            changeQuickRedirect, false,
                            6865, new Class[]{View.class}, void.class);
                    return;
                }
                // The default reload handling runs first; the request is then repeated with the
                // same tab and load layer but with the current pageIndex and filter fields.
                super.onReloadClick(view);
                loadList(tab, showLoadLayer);
            }
        });
    }

    /**
     * Shared restart used by both filter dialogs and resetFilters: page 1 with TAB_FIRST, so the
     * list is replaced, and no load layer.
     */
    private void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6848, null, void
                .class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6848,
                    null, void.class);
            return;
        }
        pageIndex = 1;
        loadList(TAB_FIRST, false);
    }

    /**
     * Status 2 needs the pay permission, while statuses 3 and 4 both need the receive permission.
     * Any other status leaves hasPrivilege unchanged, false by default, and the no-permission text
     * tvPrivilege is visible whenever access is missing.
     */
    private void updatePrivilege() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6844, null, void
                .class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6844,
                    null, void.class);
            return;
        }
        boolean hasPayPrivilege = PermissionManager.checkPermission("company.finance.payment.pay");
        boolean hasReceivePrivilege = PermissionManager.checkPermission("company.finance.payment.paid");
        if (processingStatus == 2) {
            hasPrivilege = hasPayPrivilege;
        } else if (processingStatus == 3) {
            hasPrivilege = hasReceivePrivilege;
        } else if (processingStatus == 4) {
            hasPrivilege = hasReceivePrivilege;
        }
        tvPrivilege.setVisibility(hasPrivilege ? View.GONE : View.VISIBLE);
    }

    /**
     * The dialog is built once and reused, so its input stays between openings until resetFilters
     * drops it. On confirm, only the name and the two amounts are stored (type and uid are
     * ignored), and the list reloads from page 1.
     */
    private void showSearchDialogImpl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6845, null, void
                .class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6845,
                    null, void.class);
            return;
        }
        if (searchDialog == null) {
            searchDialog = new FilterDialog(getContext(), false, true, true, null);
            searchDialog.setHint("请输入申请人姓名或项目名关键字");
            searchDialog.setOnConfirmListener(new FilterDialog.FilterConfirmListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfirm(int type, String uid, String name, String
                        minAmount, String maxAmount) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(type), uid, name,
                            minAmount, maxAmount}, this, changeQuickRedirect, false, 6860, new
                            Class[]{int.class, String.class, String.class, String.class, String
                                    .class}, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), uid, name,
                                minAmount, maxAmount}, this, changeQuickRedirect, false, 6860,
                                new Class[]{int.class, String.class, String.class, String.class,
                                        String.class}, void.class);
                        return;
                    }
                    projectOrUserName = name;
                    // Qualified with the outer class because the listener's parameters have the
                    // same names as the fields.
                    EngineeringStatusChildFragment.this.minAmount = minAmount;
                    EngineeringStatusChildFragment.this.maxAmount = maxAmount;
                    reload();
                }
            });
        }
        searchDialog.show();
    }

    /**
     * Also built lazily and reused. Choosing all dates clears both bounds and shows "所有时间".
     * Otherwise both times are stored and the bar shows them joined by " 至 ", for example time1
     * "A" and time2 "B" give "A 至 B".
     */
    private void showOptionDialogImpl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6846, null, void
                .class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6846,
                    null, void.class);
            return;
        }
        if (optionDialog == null) {
            optionDialog = new OptionDialog(getContext(), new OptionDialog.ConfirmListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfirm(boolean all, String time1, String time2) {
                    if (PatchProxy.isSupport(new Object[]{new Boolean(all), time1, time2},
                            this, changeQuickRedirect, false, 6861, new Class[]{boolean.class,
                                    String.class, String.class}, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Boolean(all), time1, time2},
                                this, changeQuickRedirect, false, 6861, new Class[]{boolean
                                                .class, String.class,
                                        String.class},
                                void.class);
                        return;
                    }
                    if (all) {
                        filterLayout.setCurrentDateText("所有时间");
                        startTime = null;
                        endTime = null;
                    } else {
                        String text = time1 + " 至 " + time2;
                        filterLayout.setCurrentDateText(text);
                        startTime = time1;
                        endTime = time2;
                    }
                    reload();
                }
            });
        }
        optionDialog.show();
    }

    /**
     * Clears every filter field and discards both dialogs so the next opening starts with empty
     * inputs, then reloads page 1; it touches filterLayout, so the views must be bound when it is
     * called.
     */
    public void resetFilters() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6849, null, void
                .class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6849,
                    null, void.class);
            return;
        }
        filterLayout.setCurrentDateText("所有时间");
        optionDialog = null;
        searchDialog = null;
        startTime = null;
        endTime = null;
        maxAmount = null;
        minAmount = null;
        projectOrUserName = null;
        reload();
    }

    /**
     * Rows are appended only for a load-more with an existing adapter. Any other load builds a new
     * adapter and layout manager, discarding old rows and the scroll position.
     */
    private void bindStatusList(int tab, EngineeringStatus data) {
        if (PatchProxy.isSupport(new Object[]{tab, data}, this, changeQuickRedirect, false, 6847,
                new Class[]{int.class, EngineeringStatus.class}, void
                        .class)) {
            PatchProxy.accessDispatchVoid(new Object[]{tab, data}, this,
                    changeQuickRedirect, false,
                    6847, new Class[]{int.class, EngineeringStatus.class}, void.class);
            return;
        }
        List<EngineeringStatus.DataBean> dataList = data.getData();
        if (tab == TAB_THIRD && adapter != null) {
            adapter.addData(dataList);
        } else {
            adapter = new StatusAdapter(dataList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)},
                            this, changeQuickRedirect, false, 6862, new Class[]{BaseQuickAdapter
                                            .class, View.class,
                                    int.class},
                            void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)},
                                this, changeQuickRedirect, false, 6862, new Class[]{BaseQuickAdapter
                                                .class, View.class,
                                        int.class},
                                void.class);
                        return;
                    }
                    // Reads from the fragment's adapter field, not the callback's parameter of the
                    // same name, and opens CompanyForMoneyActivity with that row's paymentId and
                    // project name as the title.
                    EngineeringStatus.DataBean item = EngineeringStatusChildFragment.this.adapter
                            .getItem(position);
                    Intent intent = new Intent(getContext(), CompanyForMoneyActivity.class);
                    intent.putExtra("paymentId", item.getPaymentId());
                    intent.putExtra("title", item.getApplicationProjectName());
                    EngineeringStatusChildFragment.this.startActivity(intent);
                }
            });
        }
        // The empty view depends on the adapter's total rows, so an empty load-more page after
        // earlier rows keeps it hidden.
        loadEmptyLayout.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, 6841, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this,
                    changeQuickRedirect,
                    false, 6841, new Class[]{Bundle.class}, void.class);
            return;
        }
        // Order matters: the receiver is registered first, and hasPrivilege must be computed
        // before it is tested. Without the permission, no listeners are set, nothing loads and the
        // filter bar does nothing when tapped.
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            processingStatus = getArguments().getInt("processingStatus", processingStatus);
        }
        registerAppropriationReceiver();
        updatePrivilege();
        if (hasPrivilege) {
            initRefreshListeners();
            loadList(TAB_FIRST, loadErrorView);
            filterLayout.setFilterTimeListener(new FilterTimeView.FilterTimeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFilterClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                            false, 6858, null, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect,
                                false, 6858, null, void.class);
                        return;
                    }
                    showSearchDialogImpl();
                }

                @Override
                public void onDateClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                            false, 6859, null, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect,
                                false, 6859, null, void.class);
                        return;
                    }
                    showOptionDialogImpl();
                }
            });
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false,
                6839, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View
                        .class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container,
                    savedInstanceState}, this, changeQuickRedirect, false, 6839, new Class[]{LayoutInflater
                    .class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The layout is inflated without a parent, and the binder is kept so onDestroyView can
        // release the bound views.
        View v = inflater.inflate(R.layout.fragment_generic_layout, null);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6840, null, void
                .class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6840,
                    null, void.class);
            return;
        }
        // Undoes the registration from registerAppropriationReceiver before the views are released.
        getContext().unregisterReceiver(receiver);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(hidden)}, this, changeQuickRedirect,
                false,
                6843, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(hidden)}, this,
                    changeQuickRedirect,
                    false, 6843, new Class[]{boolean.class}, void.class);
            return;
        }
        super.onHiddenChanged(hidden);
        // Only stored here; the receiver reads it when the next broadcast arrives.
        this.hidden = hidden;
    }
}
