/*
 * Drives a funds-approval statistics screen by loading three server lists for one project, whose
 * id is always taken from the view's keyword. The first request fills a three-slice summary chart.
 * The second is a paged, filterable list of approval records shown by ManagerDetailAdapter in
 * detailFragment. The third is a paged per-applicant list shown by ManagerPersonAdapter in
 * personFragment, each row with its own chart. start() must run first: it wires the view's
 * listeners and fires the initial loads. The filter and date dialogs store criteria in shared
 * fields and reload the record list, and each list keeps its own page counter. Every method first
 * asks PatchProxy.isSupport and, when that is true, hands the call to accessDispatch and skips its
 * own body.
 */
package com.valsario.jianyitong.ui.index.company.finance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.contract.FilterContract;
import com.valsario.jianyitong.dialog.FilterDialog;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.approvalFund.ApprivalFundStatisticsModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.index.company.finance.fragment.FundsProjectStatisticsFragment;
import com.valsario.jianyitong.ui.payment.DisbursementRecordActivity;
import com.valsario.jianyitong.ui.payment.DisbursementStatisticsActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ChatPercentageHelper;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * @Description 资金审批统计
 */
public class FundsApproveStatisticsPresenter implements FilterContract.FilterPresenter {
    /**
     * Static hook read by every PatchProxy guard in this class; each anonymous and nested class
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FilterContract.FilterView view;
    private Context context;
    private Handler handler = new Handler();
    /**
     * Last refresh layout given to loadApproveList; the filter and date dialogs reuse it when they
     * reload the record list.
     */
    RefreshLayout refreshLayout;
    /**
     * Page counters sent as pageIndex: detailPageIndex for the record list and personPageIndex for
     * the applicant list. onLoadMoreAgain, the search box and the dialogs reset them to 1.
     */
    private int detailPageIndex = 1;
    private int personPageIndex = 1;

    private OptionDialog optionDialog;

    /**
     * Record-list criteria, all sent by loadApproveList. startTime and endTime come from the date
     * dialog and are null for "all time"; status, applicantName and the money bounds come from the
     * filter dialog.
     */
    private String startTime;
    private String endTime;
    /**
     * Typed into the search box; sent as userName by loadPersonList only, never by the record
     * list.
     */
    private String searchUserName = "";
    private String status, applicantName;// 状态, 申请人姓名
    public String minMoney;
    private String maxMoney;

    /**
     * Each fragment gets a fresh adapter on every type-1 load; type-2 loads append to the adapter
     * already held here.
     */
    private FundsProjectStatisticsFragment detailFragment;
    private ManagerDetailAdapter detailAdapter;
    private FundsProjectStatisticsFragment personFragment;
    private ManagerPersonAdapter personAdapter;

    // 筛选
    private FilterDialog filterDialog;

    /**
     * Stores collaborators only; no request is made until start() is called.
     */
    public FundsApproveStatisticsPresenter(FilterContract.FilterView view, Context context,
                                           FundsProjectStatisticsFragment detailFragment, FundsProjectStatisticsFragment personFragment) {
        this.view = view;
        this.context = context;
        this.detailFragment = detailFragment;
        this.personFragment = personFragment;
    }

    @Override
    public void start() {
        // When PatchProxy.isSupport reports support for this method, accessDispatchVoid runs the
        // call instead and the body below is skipped; every method in this file begins with the
        // same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6608, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6608, null, Void.TYPE);
            return;
        }
        // Tapping the filter area opens DisbursementStatisticsActivity in funds-approval mode,
        // passing the keyword as projectId.
        view.getFilterLayout().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6619, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6619, new Class[]{View.class}, Void.TYPE);
                } else {
                    Intent intent = new Intent(context, DisbursementStatisticsActivity.class);
                    intent.putExtra("isFundsApproveData", true);
                    intent.putExtra("projectId", view.getKeyword());
                    context.startActivity(intent);
                }
            }
        });
        // All three initial loads use type 1, so each creates its adapter. They run in parallel,
        // and their callbacks may arrive in any order.
        loadProjectStatistics(view.getKeyword());
        loadApproveList(1, detailFragment.mSmartRefreshLayout);
        loadPersonList(1, personFragment.mSmartRefreshLayout);

        // Only afterTextChanged acts: each edit stores the full text and reloads the applicant
        // list as a type-1 load, starting again from page 1.
        view.getSearchEdit().addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 6620, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 6620, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // An empty box gives an empty userName parameter, since the field starts as "" and
                // s.toString() never yields null.
                searchUserName = s.toString();
                personPageIndex = 1;
                loadPersonList(1, personFragment.mSmartRefreshLayout);
            }
        });
    }


    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6615, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6615, null, Void.TYPE);
            return;
        }
        // The dialog is built once and reused, so earlier choices persist; the hint and confirm
        // listener are set again before every show.
        if (filterDialog == null) {
            filterDialog = new FilterDialog(context, true, true, true,
                    Arrays.asList(new String[]{"全部", "待审批", "已通过", "已驳回"}));
        }

        filterDialog.setHint("请输入申请人姓名");
        filterDialog.setOnConfirmListener(new FilterDialog.FilterConfirmListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirm(int position, String text, String applicantNameS, String minM, String maxM) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), text, applicantNameS, minM, maxM}, this, changeQuickRedirect, false, 6628, new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), text, applicantNameS, minM, maxM}, this, changeQuickRedirect, false, 6628, new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE);
                    return;
                }
                // Maps the chosen label to the server status code; these codes 1, 2 and 3 match
                // the first three cases in showStatusText. "全部" or any other text gives "", e.g.
                // choosing "已通过" sends status=2.
                if (text.equals("待审批")) {
                    status = "1";
                } else if (text.equals("已通过")) {
                    status = "2";
                } else if (text.equals("已驳回")) {
                    status = "3";
                } else {
                    status = "";
                }
                // The money bounds are stored exactly as typed; nothing here checks that they are
                // numbers or that min is not above max.
                applicantName = applicantNameS;
                FundsApproveStatisticsPresenter.this.minMoney = minM;
                maxMoney = maxM;

                // Applies the new criteria as a type-1 load, so the record adapter is rebuilt. It
                // starts again from page 1 and reuses the layout stored by
                // the last loadApproveList call.
                detailPageIndex = 1;
                loadApproveList(1, refreshLayout);
            }
        });
        filterDialog.show();
    }

    @Override
    public void onSearch() {
    }

    @Override
    public void onReload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6616, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6616, null, Void.TYPE);
            return;
        }
        // The date dialog is created once and reused; its listener keeps writing the same
        // startTime and endTime fields.
        if (optionDialog == null) {
            optionDialog = new OptionDialog(context, new OptionDialog.ConfirmListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfirm(boolean isCancel, String startTimeS, String endTimeS) {
                    if (PatchProxy.isSupport(new Object[]{new Boolean(isCancel), startTimeS, endTimeS}, this, changeQuickRedirect, false, 6629, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isCancel), startTimeS, endTimeS}, this, changeQuickRedirect, false, 6629, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
                        return;
                    }
                    // Cancel clears both bounds to null and shows the "所有时间" label; otherwise the
                    // label reads, for example, "2023-01-01 至 2023-01-31", built from the two
                    // strings as given.
                    if (isCancel) {
                        startTime = null;
                        endTime = null;
                        view.getTimeView().setCurrentDateText("所有时间");
                    } else {
                        startTime = startTimeS;
                        endTime = endTimeS;
                        String content = startTimeS + " 至 " + endTimeS;
                        view.getTimeView().setCurrentDateText(content);
                    }
                    // Both branches reload the record list as a type-1 load; the summary chart and
                    // the applicant list are not refreshed by a date change.
                    detailPageIndex = 1;
                    loadApproveList(1, refreshLayout);
                }
            });
        }
        optionDialog.show();
    }

    @Override
    public void onRefreshAgain(RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6613, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6613, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Advances the record page and appends it (type 2), so the next request asks for the
        // following page of 20.
        detailPageIndex++;
        loadApproveList(2, refreshLayout);
    }

    @Override
    public void onLoadMoreAgain(RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6612, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6612, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Resets both counters and reloads both lists as type 1, using the same refresh layout for
        // both completions.
        detailPageIndex = 1;
        personPageIndex = 1;
        loadApproveList(1, refreshLayout);
        loadPersonList(1, refreshLayout);
    }

    @Override
    public void onRefreshData(RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6614, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6614, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Advances the applicant page and appends it (type 2), the counterpart of onRefreshAgain
        // for the applicant list.
        personPageIndex++;
        loadPersonList(2, refreshLayout);
    }

    @Override
    public void destroy() {
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 加载顶部统计数据
     */
    private void loadProjectStatistics(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, this, changeQuickRedirect, false, 6609, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{projectId}, this, changeQuickRedirect, false, 6609, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Tagged with this presenter, like the other two requests, so they share one OkGo tag.
        GetRequest request = (GetRequest) OkGo.get(ApiUrls.approveCountAllOrOneUrl).tag(this);
        request.params("projectId", projectId);
        request.execute(new CustomJsonCallBack<ApprivalFundStatisticsModel>(context) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(ApprivalFundStatisticsModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 6622, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 6622, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleModel(model);
                }
            }

            public void handleModel(ApprivalFundStatisticsModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 6621, new Class[]{ApprivalFundStatisticsModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 6621, new Class[]{ApprivalFundStatisticsModel.class}, Void.TYPE);
                    return;
                }

                double totalApproveDoubleMoney = 0;
                double totalUnderwayDoubleMoney = 0;
                double totalRejectedDoubleMoney = 0;

                int totalSuccessNumber = 0;
                int totalNoneNumber = 0;
                int totalAuditNumber = 0;

                // Reads money and record count for the accepted, in-progress and refused groups; a
                // null getApproveStatusCount() or group would throw here.
                totalApproveDoubleMoney = model.getApproveStatusCount().getAccept().getMoney();
                totalUnderwayDoubleMoney = model.getApproveStatusCount().getProgress().getMoney();
                totalRejectedDoubleMoney = model.getApproveStatusCount().getRefuse().getMoney();

                totalSuccessNumber = model.getApproveStatusCount().getAccept().getMoneyNum();
                totalNoneNumber = model.getApproveStatusCount().getProgress().getMoneyNum();
                totalAuditNumber = model.getApproveStatusCount().getRefuse().getMoneyNum();

                BigDecimal decimal1 = new BigDecimal(totalApproveDoubleMoney);
                decimal1 = decimal1.add(new BigDecimal(totalUnderwayDoubleMoney));
                decimal1 = decimal1.add(new BigDecimal(totalRejectedDoubleMoney));


                List<SmartMultiplePartPieChart.PieEntry2> data = new ArrayList<>();


                // The three amounts are passed to the helper as strings in the order accepted, in
                // progress, refused, and its first, second and third percentages are read back in
                // that same order.
                ChatPercentageHelper percentageHelper = new ChatPercentageHelper.Builder()
                        .setPercentageCount(3)
                        .setFirstValue(String.valueOf(totalApproveDoubleMoney))
                        .setSecondValue(String.valueOf(totalUnderwayDoubleMoney))
                        .setThirdValue(String.valueOf(totalRejectedDoubleMoney))
                        .build();

                float totalSuccessRatio = percentageHelper.getFirstPercent();
                float totalNoneRatio = percentageHelper.getSecondPercent();
                float totalAuditRatio = percentageHelper.getThirdPercent();

                // Slice order and labels: accepted as "已通过", progress as "待审批", refused as "已驳回".
                // Each label shows the amount formatted by formatTwoDecimals plus "元", and the
                // record count plus "笔".
                data.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#98DD3B"), totalSuccessRatio, CommonUtils.formatTwoDecimals(String.valueOf(totalApproveDoubleMoney)) + "元", "已通过" + totalSuccessNumber + "笔"));
                data.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#59B1FB"), totalNoneRatio, CommonUtils.formatTwoDecimals(String.valueOf(totalUnderwayDoubleMoney)) + "元", "待审批" + totalNoneNumber + "笔"));
                data.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#FC6978"), totalAuditRatio, CommonUtils.formatTwoDecimals(String.valueOf(totalRejectedDoubleMoney)) + "元", "已驳回" + totalAuditNumber + "笔"));

                // The chart data goes to the view, not to a fragment; the view decides where to
                // draw it.
                view.showChartData(data);
            }

            // Failures of the summary request show nothing, so the chart keeps its previous data.
            @Override
            public void showError(String detail, String errorCode) {

            }
        });
    }

    /**
     * 加载审批明细数据
     *
     * @param type 1为刷新，2为加载更多
     */
    private void loadApproveList(final int type, final RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), refreshLayout}, this, changeQuickRedirect, false, 6610, new Class[]{Integer.TYPE, RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), refreshLayout}, this, changeQuickRedirect, false, 6610, new Class[]{Integer.TYPE, RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Stored so that dialog-triggered reloads, which have no layout of their own, reuse this
        // one.
        this.refreshLayout = refreshLayout;
        GetRequest request = (GetRequest) OkGo.get(ApiUrls.projectApproveDetailsListUrl).tag(this);
        // Every criterion is sent on each call, including null ones such as startTime after the
        // date filter is cancelled; the page size is fixed at 20.
        request.params("projectId", view.getKeyword());
        request.params("pageIndex", detailPageIndex);
        request.params("pageSize", 20);
        request.params("startTime", startTime);
        request.params("endTime", endTime);
        request.params("minMoney", minMoney);
        request.params("maxMoney", maxMoney);
        request.params("status", status);
        request.params("userName", applicantName);
        request.execute(new CustomJsonCallBack<ApprivalFundStatisticsModel>(context) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(ApprivalFundStatisticsModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 6624, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 6624, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleModel(model);
                }
            }

            public void handleModel(ApprivalFundStatisticsModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 6623, new Class[]{ApprivalFundStatisticsModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 6623, new Class[]{ApprivalFundStatisticsModel.class}, Void.TYPE);
                    return;
                }

                // Type 1 replaces the whole list with a new adapter bound to detailFragment. Any
                // other type appends to the existing adapter and notifies it.
                if (type == 1) {
                    detailAdapter = new ManagerDetailAdapter(model.getApproveDetailsList());
                    // Gives the adapter the view so that row taps can call selectTab; without it,
                    // taps do nothing.
                    detailAdapter.setView(view);
                    detailFragment.bindAdapter(detailAdapter);
                } else {
                    // If no type-1 load has finished yet, an appended page is dropped, but
                    // onPageLoaded below still runs.
                    if (detailAdapter != null) {
                        detailAdapter.getData().addAll(model.getApproveDetailsList());
                        detailAdapter.notifyDataSetChanged();
                    }
                }
                // Always reports completion, even if refreshLayout is null; the view gets the type
                // and the server page info to finish the refresh or load-more.
                view.onPageLoaded(type, model.getPage(), refreshLayout);
            }

            @Override
            public void showError(String detail, String errorCode) {
                Toast.makeText(context, detail, Toast.LENGTH_SHORT).show();
                if (type == 2) {
                    detailPageIndex--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 加载卡片人员数据(个人统计)
     *
     * @param type 1为刷新，2为加载更多
     */
    private void loadPersonList(final int type, final RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), refreshLayout}, this, changeQuickRedirect, false, 6611, new Class[]{Integer.TYPE, RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), refreshLayout}, this, changeQuickRedirect, false, 6611, new Class[]{Integer.TYPE, RefreshLayout.class}, Void.TYPE);
            return;
        }
        GetRequest request = (GetRequest) OkGo.get(ApiUrls.projectApproveUserListUrl).tag(this);
        request.params("projectId", view.getKeyword());
        // The search text filters only this list, by user name; no status, time or money criteria
        // are sent.
        request.params("userName", searchUserName);
        request.params("pageIndex", personPageIndex);
        request.params("pageSize", 20);
        request.execute(new CustomJsonCallBack<ApprivalFundStatisticsModel>(context) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String detail, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 6626, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 6626, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // Failures are reported as a short toast showing the
                    // detail argument.
                    Toast.makeText(context, detail, Toast.LENGTH_SHORT).show();
                    if (type == 2) {
                        personPageIndex--;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onDataReceived(ApprivalFundStatisticsModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 6627, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 6627, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleModel(model);
                }
            }

            public void handleModel(ApprivalFundStatisticsModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 6625, new Class[]{ApprivalFundStatisticsModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 6625, new Class[]{ApprivalFundStatisticsModel.class}, Void.TYPE);
                    return;
                }

                if (type == 1) {
                    // The second argument becomes the adapter's projectName, which later travels
                    // in the disbursement intent; here it is the view's getSortOrder() value.
                    personAdapter = new ManagerPersonAdapter(model.getApproveUserList(),
                            view.getSortOrder());
                    personFragment.bindAdapter(personAdapter);
                } else {
                    if (personAdapter != null) {
                        personAdapter.getData().addAll(model.getApproveUserList());
                        personAdapter.notifyDataSetChanged();
                    }
                }
                // Completion is reported only when a layout was given, unlike loadApproveList.
                if (refreshLayout != null) {
                    view.onPageLoaded(type, model.getPage(), refreshLayout);
                }
            }
        });
    }


    /**
     * 管理页的资金详情列表Adapter
     */
    static class ManagerDetailAdapter extends BaseQuickAdapter {
        /**
         * Holds the view used by row taps; it is set by setView after construction and stays null
         * until then.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private FilterContract.FilterView view;

        /**
         * Rows use item_es_statistics_detail; the raw list must hold ApproveDetailsList items,
         * because convert casts each one.
         */
        public ManagerDetailAdapter(@Nullable List data) {
            super(R.layout.item_es_statistics_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 6633, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 6633, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            // A row of any other type would throw ClassCastException here.
            bindDetailItem(helper, (ApprivalFundStatisticsModel.ApproveDetailsList) item);
        }

        /**
         * The margin is set on every bind because rows are reused: position 0 gets no margin and
         * every other row gets a 12dp top margin.
         */
        private void applyItemMargin(BaseViewHolder helper) {
            if (PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, 6631, new Class[]{BaseViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper}, this, changeQuickRedirect, false, 6631, new Class[]{BaseViewHolder.class}, Void.TYPE);
                return;
            }
            View parentLayout = helper.getView(R.id.parent);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentLayout.getLayoutParams();
            if (helper.getAdapterPosition() == 0) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(0, CommonUtils.dpToPx(mContext, 12.0F), 0, 0);
            }
        }

        /**
         * Sets both the text and the colour of tvStatus for codes 1 to 8 and returns the same
         * text. Unknown codes set and return "-状态错误-" in the warning colour.
         */
        private String showStatusText(int status, TextView tvStatus) {
            String statusTxt;

            if (PatchProxy.isSupport(new Object[]{new Integer(status), tvStatus}, this, changeQuickRedirect, false, 6632, new Class[]{Integer.TYPE, TextView.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{new Integer(status), tvStatus}, this, changeQuickRedirect, false, 6632, new Class[]{Integer.TYPE, TextView.class}, String.class);
            } else {
                switch (status) {
                    case 1:
                        tvStatus.setText("待审批");
                        statusTxt = "待审批";
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.yellow_7));
                        break;
                    case 2:
                        tvStatus.setText("审批通过");
                        statusTxt = "审批通过";
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.approve_status_success));
                        break;
                    case 3:
                        tvStatus.setText("审批驳回");
                        statusTxt = "审批驳回";
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.approve_status_warning));
                        break;
                    case 4:
                        tvStatus.setText("待签字");
                        statusTxt = "待签字";
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.approve_status_waite));
                        break;
                    case 5:
                        tvStatus.setText("已签字");
                        statusTxt = "已签字";
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.approve_status_success));
                        break;
                    case 6:
                        tvStatus.setText("待盖章");
                        statusTxt = "待盖章";
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.approve_status_waite));
                        break;
                    case 7:
                        tvStatus.setText("已盖章");
                        statusTxt = "已盖章";
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.approve_status_success));
                        break;
                    case 8:
                        tvStatus.setText("审批结束");
                        statusTxt = "审批结束";
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.approve_status_success));
                        break;
                    default:
                        statusTxt = "-状态错误-";
                        tvStatus.setText(statusTxt);
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.approve_status_warning));
                        break;
                }
                return statusTxt;
            }

        }

        protected void bindDetailItem(BaseViewHolder helper, final ApprivalFundStatisticsModel.ApproveDetailsList item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 6630, new Class[]{BaseViewHolder.class, ApprivalFundStatisticsModel.ApproveDetailsList.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 6630, new Class[]{BaseViewHolder.class, ApprivalFundStatisticsModel.ApproveDetailsList.class}, Void.TYPE);
                return;
            }
            applyItemMargin(helper);

            TextView tvPerson = helper.getView(R.id.userName);
            tvPerson.setText(item.getUserName());

            // The creation time is formatted with formatDateIso before display.
            TextView tvTime = helper.getView(R.id.date);
            tvTime.setText(CommonUtils.formatDateIso(item.getCreateTime()));

            // The amount is formatted to two decimals first and then passed through
            // formatMoneyAmount; appending "" turns the result into a String for setText.
            double applyFund = item.getApplyFund();
            String strMoney = CommonUtils.formatTwoDecimals(String.valueOf(applyFund));
            TextView tvMoney = helper.getView(R.id.money);
            tvMoney.setText(CommonUtils.formatMoneyAmount(strMoney) + "");

            TextView tvBatch = helper.getView(R.id.batch);
            // The batch value is shown as its string form, so a null batch would display "null".
            tvBatch.setText(item.getBatch() + "");

            // Status codes 1 to 3 here match the codes the filter dialog sends.
            showStatusText(item.getStatus(), helper.getView(R.id.status));

            ImageView ivIcon = helper.getView(R.id.imgIcon);
            // The avatar is loaded into imgIcon on every bind, so a reused row always gets the
            // current item's picture.
            GlideImageLoader.loadCentered(mContext, ivIcon, item.getAvatarUrl());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6634, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6634, new Class[]{View.class}, Void.TYPE);
                    } else if (view != null) {
                        view.selectTab(Integer.parseInt(item.getApproveId()));
                    }
                }
            });
        }

        public FilterContract.FilterView getView() {
            return view;
        }

        public void setView(FilterContract.FilterView view) {
            this.view = view;
        }
    }

    /**
     * 管理页的资金卡片适配器
     */
    static class ManagerPersonAdapter extends BaseQuickAdapter {
        /**
         * Rows use item_es_statistics_chart; each row draws its own three-part chart for one
         * applicant.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        // 项目名称
        private String projectName;

        /**
         * projectName is stored as given and only used as an intent extra in
         * openDisbursementRecords.
         */
        public ManagerPersonAdapter(@Nullable List<ApprivalFundStatisticsModel.ApproveUserList> data, String projectName) {
            super(R.layout.item_es_statistics_chart, data);
            this.projectName = projectName;
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 6639, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 6639, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            // Items must be ApproveUserList, or the cast throws.
            bindPersonItem(helper, (ApprivalFundStatisticsModel.ApproveUserList) item);
        }

        /**
         * 首项无上边距，其余上边距12dp
         */
        private void applyItemMargin(BaseViewHolder helper) {
            if (PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, 6637, new Class[]{BaseViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper}, this, changeQuickRedirect, false, 6637, new Class[]{BaseViewHolder.class}, Void.TYPE);
                return;
            }
            View parentLayout = helper.getView(R.id.parent);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentLayout.getLayoutParams();
            if (helper.getAdapterPosition() == 0) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(0, CommonUtils.dpToPx(mContext, 12.0F), 0, 0);
            }
        }

        protected void bindPersonItem(BaseViewHolder helper, final ApprivalFundStatisticsModel.ApproveUserList item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 6635, new Class[]{BaseViewHolder.class, ApprivalFundStatisticsModel.ApproveUserList.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 6635, new Class[]{BaseViewHolder.class, ApprivalFundStatisticsModel.ApproveUserList.class}, Void.TYPE);
                return;
            }
            // Same margin rule as the record adapter: zero for the first row and 12dp above every
            // other row.
            applyItemMargin(helper);

            // dash ring
            SmartMultiplePartPieChart dashRing = helper.getView(R.id.mMultiplePartPieChart);
            List<SmartMultiplePartPieChart.PieEntry2> data = new ArrayList<>();

            double totalApproveDoubleMoney = 0;
            double totalUnderwayDoubleMoney = 0;
            double totalRejectedDoubleMoney = 0;
            int totalSuccessNumber = 0;
            int totalNoneNumber = 0;
            int totalAuditNumber = 0;

            // Second slice uses approve-no-pass money and count, third uses pending money and
            // count; this order must match the PieEntry2 labels below.
            totalApproveDoubleMoney = item.getApprovePassMoney();
            totalUnderwayDoubleMoney = item.getApproveNoPassMoney();
            totalRejectedDoubleMoney = item.getPendingApproveMoney();

            totalSuccessNumber = item.getApprovePassMoneyNum();
            totalNoneNumber = item.getApproveNoPassMoneyNum();
            totalAuditNumber = item.getPendingApproveMoneyNum();

            BigDecimal decimal1 = new BigDecimal(totalApproveDoubleMoney);
            decimal1 = decimal1.add(new BigDecimal(totalUnderwayDoubleMoney));
            decimal1 = decimal1.add(new BigDecimal(totalRejectedDoubleMoney));

            float totalSuccessRatio;//已通过
            float totalNoneRatio;//已驳回
            float totalAuditRatio;//待审批

            // Percentages are computed for pass, no-pass and pending in that order and read back
            // as first, second and third.
            ChatPercentageHelper percentageHelper = new ChatPercentageHelper.Builder()
                    .setPercentageCount(3)
                    .setFirstValue(String.valueOf(totalApproveDoubleMoney))
                    .setSecondValue(String.valueOf(totalUnderwayDoubleMoney))
                    .setThirdValue(String.valueOf(totalRejectedDoubleMoney))
                    .build();

            totalSuccessRatio = percentageHelper.getFirstPercent();
            totalNoneRatio = percentageHelper.getSecondPercent();
            totalAuditRatio = percentageHelper.getThirdPercent();

            // Holds the helper's original three percentages; the max search and the index loop
            // below work on these values, not on any adjusted ones.
            List<Float> floats = new ArrayList<>();
            floats.add(totalSuccessRatio);
            floats.add(totalNoneRatio);
            floats.add(totalAuditRatio);

            // Largest original percentage; if one slice is raised to 1 below, this value is
            // lowered by 1 to compensate.
            float max = Collections.max(floats);

            // Gives a visible 1-percent slice to the first group in order whose percentage came
            // out 0 although it has records, and takes 1 from the largest. Example: helper returns
            // 99, 0, 1 with three no-pass records; then max becomes 98 and totalNoneRatio 1. At
            // most one group is raised.
            if (totalSuccessRatio == 0 && totalSuccessNumber > 0) {
                if (max != 0) {
                    max -= 1;
                }
                totalSuccessRatio = 1;
            } else if (totalNoneRatio == 0 && totalNoneNumber > 0) {
                if (max != 0) {
                    max -= 1;
                }
                totalNoneRatio = 1;
            } else if (totalAuditRatio == 0 && totalAuditNumber > 0) {
                if (max != 0) {
                    max -= 1;
                }
                totalAuditRatio = 1;
            }
            // Collections.max returns an element object of the list, and == compares the Float
            // references, so this matches the index holding the largest original value (the first
            // one when tied). That slice then takes max, e.g. 99 becomes 98.
            for (int i = 0; i < floats.size(); i++) {
                if (Collections.max(floats) == floats.get(i)) {
                    if (i == 0) {
                        totalSuccessRatio = max;
                    } else if (i == 1) {
                        totalNoneRatio = max;
                    } else if (i == 2) {
                        totalAuditRatio = max;
                    }
                }
            }

            // The third slice is recomputed as 100 minus the first two whenever they sum to more
            // than 0. Continuing the example: 98 + 1 = 99, so the third is 1. If both are 0,
            // difference is 100 and the third keeps its value.
            float sum = totalSuccessRatio + totalNoneRatio;
            float difference = 100 - sum;
            if (difference < 100) {
                totalAuditRatio = difference;
            }

            // Slices in order pass, no-pass, pending. Each shows its money through
            // formatTwoDecimals then formatMoneyAmount, plus "元" and its count plus "笔".
            data.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#98DD3B"), totalSuccessRatio,
                    CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimals(String.valueOf(totalApproveDoubleMoney))) + "元",
                    "已通过" + totalSuccessNumber + "笔"));
            data.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#FC6978"), totalNoneRatio,
                    CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimals(String.valueOf(totalUnderwayDoubleMoney))) + "元",
                    "已驳回" + totalNoneNumber + "笔"));
            data.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#59B1FB"), totalAuditRatio,
                    CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimals(String.valueOf(totalRejectedDoubleMoney))) + "元",
                    "待审批" + totalAuditNumber + "笔"));

            // The chart is given the whole new list on every bind, replacing what a reused row
            // showed before.
            dashRing.setData(data);

            // icon
            ImageView ivType = helper.getView(R.id.imgType);
            // The applicant's avatar goes into imgType and the user name into the projectName
            // view.
            GlideImageLoader.loadCentered(mContext, ivType, item.getAvatarUrl());

            // name
            TextView tvName = helper.getView(R.id.projectName);
            tvName.setText(item.getUserName());

            // onClick
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6641, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6641, new Class[]{View.class}, Void.TYPE);
                    } else {
                        onItemClick(item);
                    }
                }
            });
        }

        /**
         * 到 [资金拨付] 的统计列表
         */
        private void onItemClick(ApprivalFundStatisticsModel.ApproveUserList item) {
            // Row taps come here and go straight on to openDisbursementRecords.
            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 6640, new Class[]{ApprivalFundStatisticsModel.ApproveUserList.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 6640, new Class[]{ApprivalFundStatisticsModel.ApproveUserList.class}, Void.TYPE);
            } else {
                openDisbursementRecords(item);
            }
        }


        /**
         * Divides at scale 2 with half-up rounding, then multiplies by 100 and truncates. For
         * example, 1 and 3 give 0.33, which yields 33.
         */
        private int computePercent(String number, String total) {
            if (PatchProxy.isSupport(new Object[]{number, total}, this, changeQuickRedirect, false, 6636, new Class[]{String.class, String.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{number, total}, this, changeQuickRedirect, false, 6636, new Class[]{String.class, String.class}, Integer.TYPE)).intValue();
            }
            int percent = 0;
            BigDecimal numberValue = new BigDecimal(number);
            BigDecimal totalValue = new BigDecimal(total);
            BigDecimal hundred = new BigDecimal("100");

            // Returns 0 when the total's integer part is 0, so "0.5" as a total also gives 0; a
            // non-numeric string throws NumberFormatException in the constructors above.
            if (totalValue.intValue() != 0) {
                percent = numberValue.divide(totalValue, 2, BigDecimal.ROUND_HALF_UP).multiply(hundred).intValue();
            }
            return percent;
        }

        /**
         * Opens DisbursementRecordActivity for this applicant and project.
         */
        private void openDisbursementRecords(ApprivalFundStatisticsModel.ApproveUserList item) {
            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 6638, new Class[]{ApprivalFundStatisticsModel.ApproveUserList.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 6638, new Class[]{ApprivalFundStatisticsModel.ApproveUserList.class}, Void.TYPE);
                return;
            }
            Intent intent = new Intent(mContext, DisbursementRecordActivity.class);
            // The project id goes through its string form to a long, so any value that does not
            // parse as a long throws NumberFormatException.
            intent.putExtra("projectId", Long.parseLong(String.valueOf(item.getProjectId())));
            intent.putExtra("projectName", projectName);//项目名称
            // From_ui and page_type are fixed values sent with every tap; userId is passed as the
            // item returns it.
            intent.putExtra("From_ui", 2);
            intent.putExtra("userId", item.getUserId());
            intent.putExtra("page_type", 1);
            mContext.startActivity(intent);
        }
    }
}
