/*
 * Shows fund-approval statistics for a chosen year or month, plus a searchable, pageable list of
 * approval counts per project. onCreateView binds the views and seeds currentYear and
 * currentMonth. onActivityCreated then builds the project list, wires the listeners, selects year
 * mode (which fires the first statistics request) and loads the first project page. loadStatistics
 * turns one reply into a three-slice status pie chart and a four-item cost-category row.
 * loadProjects adds rows to the shared countList or replaces them, then updates the refresh layout
 * from the reply's paging data. Inner callbacks reach private members through the static helpers
 * at the end of the class.
 */
package com.valsario.jianyitong.ui.approval.apprivalfunds;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.apprivalfunds.ApprovalStatisticsAdapter;
import com.valsario.jianyitong.adapter.apprivalfunds.ApprovalStatisticsListAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.KeyValuePair;
import com.valsario.jianyitong.model.approvalFund.ApprivalFundStatisticsModel;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog;
import com.valsario.jianyitong.util.ChatPercentageHelper;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 资金审批统计 fragment
 */
public class ApprovalStatisticsFragment extends BaseFragmentV4 implements View.OnClickListener{

    /**
     * Robust redirect slot shared by the methods below. Each method first asks PatchProxy whether
     * a redirect applies to its id. If one does, its arguments go to PatchProxy and its own body
     * is skipped, either by an early return or by an else branch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These ButterKnife-bound views are usable only between ButterKnife.bind in onCreateView and
     * unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.smart_approval_RefreshLayout)
    SmartRefreshLayout smartApprovalRefreshLayout;
    @BindView(R.id.an_year_btn)
    Button anYearBtn;
    @BindView(R.id.an_moth_btn)
    Button anMothBtn;
    @BindView(R.id.time_tv_approval)
    TextView timeTvApproval;
    @BindView(R.id.custom_multiplepart_piechart)
    SmartMultiplePartPieChart customMultiplePartPieChart;

    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    @BindView(R.id.classification_recy)
    RecyclerView classificationRecy;

    @BindView(R.id.project_statis)
    RecyclerView projectStatis;
    @BindView(R.id.gmSearchEditText)
    EditText gmSearchEditText;
    /**
     * Kept so that onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;

    /**
     * Year and month last chosen. They are seeded in onCreateView from CommonUtils and
     * overwritten by the date picker, then copied into assortYear, assortMonth and monthIndex.
     */
    private String currentYear;
    private String currentMonth;

    /**
     * Formatted once, when the fragment is constructed. It is the upper bound of the date picker
     * and the picker's starting value when timeTvApproval is empty.
     */
    final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());


    /**
     * True while the year button is selected. It decides which of assortYear and assortMonth a
     * picked date fills.
     */
    private boolean yearMode = true;
    /**
     * Created in initProjectList over countList. The project callbacks edit this adapter's data
     * list and then notify it.
     */
    private ApprovalStatisticsListAdapter listAdapter;
    //搜索关键字
    private String searchKeyword = "";
    /**
     * Query filters for loadStatistics. switchTimeMode and the date picker set one of them to the
     * current year string and the other to empty. An empty filter is left out of the request.
     */
    private String assortYear;
    private String assortMonth;
    // 月份索引从0开始，传入的月份从1开始
    private String monthIndex;
    /**
     * Added to the statistics request as projectId only when it is non-empty.
     */
    private String projectId;

    //加载项目信息
    private List<ApprivalFundStatisticsModel.CountListModel> countList = new ArrayList<>();
    /**
     * Starts at 1. Pull-to-refresh and search reset it to 1, and load-more increments it before
     * each request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Requests one page of per-project counts, filtered by searchKeyword. requestCode 1 (refresh
     * or search) replaces the rows and 2 (load-more) appends them. 0, used for the first load,
     * appends and matches no completion branch in finishLoad.
     */
    private void loadProjects(int requestCode, boolean showProgress) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Boolean(showProgress)}, this, changeQuickRedirect, false, 3098, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Boolean(showProgress)}, this, changeQuickRedirect, false, 3098, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        GetRequest<ApprivalFundStatisticsModel> request = OkGo.get(ApiUrls.allProjectApproveCountListUrl);
        request.params("projectName", searchKeyword);
        request.params("pageIndex", pageIndex);
        request.params("pageSize", pageSize);
        // The request is tagged with this fragment, so OkGo can find or cancel it by that tag.
        // showProgress is passed on to CustomJsonCallBack.
        request.tag(this).execute(new CustomJsonCallBack<ApprivalFundStatisticsModel>(getActivity(), showProgress) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(ApprivalFundStatisticsModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 3115, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 3115, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                bindModel(model);
            }

            public void bindModel(ApprivalFundStatisticsModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 3114, new Class[]{ApprivalFundStatisticsModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 3114, new Class[]{ApprivalFundStatisticsModel.class}, Void.TYPE);
                    return;
                }
                // Replace mode clears the current rows first, so the new page replaces the old
                // rows instead of following them.
                if (requestCode == 1) {
                    getListAdapter(ApprovalStatisticsFragment.this).getData().clear();
                }
                // getCountList is added without a null check, so the reply must carry a list; an
                // empty list leaves the rows unchanged in append mode.
                getListAdapter(ApprovalStatisticsFragment.this).getData().addAll(model.getCountList());
                getListAdapter(ApprovalStatisticsFragment.this).notifyDataSetChanged();
                // The reply's PageBean decides how the refresh layout finishes; see finishLoad.
                applyPage(ApprovalStatisticsFragment.this, requestCode, model.getPage());
            }

            // On failure the rows stay as they are; the refresh layout is finished and a
            // load-more step is taken back.
            @Override
            public void showError(String msg, String code) {
                if (requestCode == 1) {
                    smartApprovalRefreshLayout.finishRefresh();
                } else if (requestCode == 2) {
                    ApprovalStatisticsFragment.this.pageIndex--;
                    smartApprovalRefreshLayout.finishLoadMore();
                }
            }

        });
    }

    //获取统计信息
    private void loadStatistics(int pageIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageIndex)}, this, changeQuickRedirect, false, 3097, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageIndex)}, this, changeQuickRedirect, false, 3097, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only non-empty filters are added. Year mode therefore sends assortYear, month mode sends
        // assortMonth, and projectId goes only when set.
        GetRequest<ApprivalFundStatisticsModel> request = OkGo.get(ApiUrls.approveCountAllOrOneUrl);
        if (!TextUtils.isEmpty(projectId)) {
            request.params("projectId", projectId);
        }
        if (!TextUtils.isEmpty(assortMonth)) {
            request.params("assortMonth", assortMonth);
        }
        if (!TextUtils.isEmpty(assortYear)) {
            request.params("assortYear", assortYear);
        }
        request.tag(this).execute(new CustomJsonCallBack<ApprivalFundStatisticsModel>(getActivity()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(ApprivalFundStatisticsModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 3113, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 3113, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                bindModel(model);
            }

            public void bindModel(ApprivalFundStatisticsModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 3112, new Class[]{ApprivalFundStatisticsModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 3112, new Class[]{ApprivalFundStatisticsModel.class}, Void.TYPE);
                    return;
                }
                // The accepted, in-progress and refused totals are read without null checks. The
                // reply must contain approveStatusCount and all three of these entries.
                double acceptMoney = model.getApproveStatusCount().getAccept().getMoney();
                double progressMoney = model.getApproveStatusCount().getProgress().getMoney();
                double refuseMoney = model.getApproveStatusCount().getRefuse().getMoney();
                //数量
                int acceptNum = model.getApproveStatusCount().getAccept().getMoneyNum();
                int progressNum = model.getApproveStatusCount().getProgress().getMoneyNum();
                int refuseNum = model.getApproveStatusCount().getRefuse().getMoneyNum();

                BigDecimal acceptMoneyBig = new BigDecimal(acceptMoney);//将已报金额转为BigDecimale型
                BigDecimal progressMoneyBig = new BigDecimal(progressMoney);
                BigDecimal refuseMoneyBig = new BigDecimal(refuseMoney);

                BigDecimal sum = acceptMoneyBig.add(progressMoneyBig).add(refuseMoneyBig);
                DecimalFormat dFormat = new DecimalFormat("#.00");
                String yearStr = dFormat.format(sum);


                // ChatPercentageHelper gets the three amounts as strings and returns one
                // percentage per slice, in the same first, second, third order.
                ChatPercentageHelper helper = new ChatPercentageHelper.Builder()
                        .setPercentageCount(3)
                        .setFirstValue(String.valueOf(acceptMoney))
                        .setSecondValue(String.valueOf(progressMoney))
                        .setThirdValue(String.valueOf(refuseMoney))
                        .build();

                float acceptRate = helper.getFirstPercent();
                float progressRate = helper.getSecondPercent();
                float refuseRate = helper.getThirdPercent();

                // Entries are added in accept, progress, refuse order, and each one carries a
                // colour, a share, an amount and a label. The amount goes through
                // formatTwoDecimals and then formatMoneyAmount, with 元 appended. The label joins
                // the status text and the count, e.g. three accepted items give 已通过3笔.
                List<SmartMultiplePartPieChart.PieEntry2> values = new ArrayList<>();
                values.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#98DD3B"), acceptRate,
                        CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimals(String.valueOf(acceptMoney)))+"元","已通过"+acceptNum+"笔"));
                values.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#59B1FB"), progressRate,
                        CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimals(String.valueOf(progressMoney)))+"元","待审批"+progressNum+"笔"));
                values.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#FC6978"), refuseRate,
                        CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimals(String.valueOf(refuseMoney)))+"元","已驳回"+refuseNum+"笔"));

                customMultiplePartPieChart.setData(values);
                // A reply without a month list is taken as a year reply, and its year totals fill
                // the category row. Otherwise one element of the month list is shown instead.
                if (model.getAssortMonthCount() == null) {
                    showYearStatistics(ApprovalStatisticsFragment.this, model.getAssortYearCount());
                } else {
                    //点击月份
                    int currentIndex;
                    // monthIndex is turned from a 1-based month into a 0-based list index: "5"
                    // gives 4, and "0" stays 0 instead of becoming -1. The month list must hold at
                    // least that many entries.
                    if(Integer.parseInt(getMonthIndex(ApprovalStatisticsFragment.this))==0){
                        currentIndex = 0;
                    }else{
                        currentIndex = Integer.parseInt(getMonthIndex(ApprovalStatisticsFragment.this)) -1;
                    }
                    showYearStatistics(ApprovalStatisticsFragment.this, model.getAssortMonthCount().get(currentIndex));
                }

            }


            // Left empty: a failed statistics request leaves the chart
            // and the category row as they were.
            @Override
            public void showError(String msg, String code) {

            }

        });
    }

    /**
     * Fills the horizontal category row with the labour, material, machinery and other amounts.
     * Each amount gets its own colour and a percentage that ChatPercentageHelper computes over all
     * four amounts.
     */
    private void showClassification(ApprivalFundStatisticsModel.AssortYearCountBean assortYearCount) {
        if (PatchProxy.isSupport(new Object[]{assortYearCount}, this, changeQuickRedirect, false, 3099, new Class[]{ApprivalFundStatisticsModel.AssortYearCountBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{assortYearCount}, this, changeQuickRedirect, false, 3099, new Class[]{ApprivalFundStatisticsModel.AssortYearCountBean.class}, Void.TYPE);
            return;
        }

        ChatPercentageHelper helper = new ChatPercentageHelper.Builder()
                .setPercentageCount(4)
                .setFirstValue(String.valueOf(assortYearCount.getPeopleMoney()))
                .setSecondValue(String.valueOf(assortYearCount.getMaterialMoney()))
                .setThirdValue(String.valueOf(assortYearCount.getMachineMoney()))
                .setFourthValue(String.valueOf(assortYearCount.getOtherMoney()))
                .build();
        List<KeyValuePair> values = new ArrayList<>();

        // Each KeyValuePair holds the amount (two decimals, then money-formatted), the category
        // label, a hex colour and the percentage, in that argument order.
        values.add(new KeyValuePair(CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimals(String.valueOf(assortYearCount.getPeopleMoney()))), "人工", "#1CD1A1", helper.getFirstPercent()));
        values.add(new KeyValuePair(CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimals(String.valueOf(assortYearCount.getMaterialMoney()))), "材料", "#FE5578", helper.getSecondPercent()));
        values.add(new KeyValuePair(CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimals(String.valueOf(assortYearCount.getMachineMoney()))), "机械", "#59BCFB", helper.getThirdPercent()));
        values.add(new KeyValuePair(CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimals(String.valueOf(assortYearCount.getOtherMoney()))), "其它", "#FECA57", helper.getFourthPercent()));

        // A new layout manager and adapter are installed on every call, so each statistics reply
        // rebuilds the row instead of updating the old adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        classificationRecy.setLayoutManager(layoutManager);
        ApprovalStatisticsAdapter adapter = new ApprovalStatisticsAdapter(values);
        classificationRecy.setAdapter(adapter);
        classificationRecy.setNestedScrollingEnabled(false);

    }


    //初始化项目信息
    private void initProjectList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3094, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3094, null, Void.TYPE);
            return;
        }
        // Must run before any project reply arrives, because bindModel reaches listAdapter through
        // getListAdapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        projectStatis.setLayoutManager(layoutManager);
        listAdapter = new ApprovalStatisticsListAdapter(countList);
        projectStatis.setAdapter(listAdapter);
    }

    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3095, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3095, null, Void.TYPE);
            return;
        }
        // Both time buttons are handled by this fragment's onClick, which switches between year
        // and month mode.
        anYearBtn.setOnClickListener(this);
        anMothBtn.setOnClickListener(this);
        smartApprovalRefreshLayout.setEnableLoadMore(true);
        smartApprovalRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3107, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3107, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Pull-to-refresh resets paging to 1 and reloads with requestCode 1, so the
                // returned page replaces the list.
                pageIndex = 1;
                loadData(ApprovalStatisticsFragment.this, 1, true);

            }
        });
        smartApprovalRefreshLayout.setEnableAutoLoadMore(false);
        smartApprovalRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3108, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3108, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Load-more advances pageIndex before the request, so the next page is fetched and
                // appended with requestCode 2.
                pageIndex++;
                loadData(ApprovalStatisticsFragment.this, 2, true);
            }
        });
        gmSearchEditText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 3109, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 3109, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Every text change stores the full field text as the keyword, resets paging and
                // issues a new replace-mode request.
                searchKeyword = gmSearchEditText.getText().toString();
                pageIndex = 1;
                loadData(ApprovalStatisticsFragment.this, 1, true);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });


        timeTvApproval.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3110, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3110, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                    // The picker is bounded by a fixed lower limit and today. Its callback
                    // rewrites the filters and reloads the statistics only; the project list is
                    // not reloaded.
                    DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSelectListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onDateSelected(String userDate, int youthDateId) {
                            if (PatchProxy.isSupport(new Object[]{userDate, new Integer(youthDateId)}, this, changeQuickRedirect, false, 3111, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{userDate, new Integer(youthDateId)}, this, changeQuickRedirect, false, 3111, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            // userDate is split on '-'. One part sets only currentYear; two parts
                            // set currentYear and currentMonth. Any other count leaves both
                            // unchanged.
                            String[] dateSplit = userDate.split("-");
                            if (dateSplit.length == 1) {
                                currentYear = dateSplit[0];
                            } else if (dateSplit.length == 2) {
                                currentYear = dateSplit[0];
                                currentMonth = dateSplit[1];
                            }
                            // This follows the same rule as switchTimeMode. Month mode puts the
                            // year string into assortMonth and the month into monthIndex, and the
                            // callback then chooses the month from the reply's month list.
                            if (yearMode) {
                                assortYear = getCurrentYear(ApprovalStatisticsFragment.this);
                                assortMonth = "";
                            } else {
                                assortMonth = getCurrentYear(ApprovalStatisticsFragment.this);
                                assortYear = "";
                                monthIndex = getCurrentMonth(ApprovalStatisticsFragment.this);
                            }
                            // The label shows the picked text as is, and the next time the picker
                            // opens it starts from this text.
                            timeTvApproval.setText(userDate);
                            refreshStatistics(ApprovalStatisticsFragment.this, 0);
                        }
                    }, "1980-01-01", today);
                    // Days are hidden, so the picker works at year or month level. It opens at the
                    // current label, or at today when the label is empty.
                    dialog.setDayVisible(false);
                    boolean canShowPreciseChooser = false;
                    dialog.showPicker(TextUtils.isEmpty(timeTvApproval.getText().toString()) ? today : timeTvApproval.getText().toString(), canShowPreciseChooser);

            }
        });


    }

    /**
     * This and the static helpers below let the anonymous listeners and callbacks reach private
     * state through a fragment reference. Each helper forwards to its private method or field
     * unless the redirect takes the call.
     */
    public static void refreshStatistics(ApprovalStatisticsFragment fragment, int pageIndex){
        if (PatchProxy.isSupport(new Object[]{fragment, new Integer(pageIndex)}, null, changeQuickRedirect, true, 3104, new Class[]{ApprovalStatisticsFragment.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment, new Integer(pageIndex)}, null, changeQuickRedirect, true, 3104, new Class[]{ApprovalStatisticsFragment.class, Integer.TYPE}, Void.TYPE);
        }else{
            fragment.loadStatistics(pageIndex);
        }
    }
    public static void showYearStatistics(ApprovalStatisticsFragment fragment, ApprivalFundStatisticsModel.AssortYearCountBean assortYearCountBean){
        if (PatchProxy.isSupport(new Object[]{fragment, assortYearCountBean}, null, changeQuickRedirect, true, 3105, new Class[]{ApprovalStatisticsFragment.class, ApprivalFundStatisticsModel.AssortYearCountBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment, assortYearCountBean}, null, changeQuickRedirect, true, 3105, new Class[]{ApprovalStatisticsFragment.class, ApprivalFundStatisticsModel.AssortYearCountBean.class}, Void.TYPE);
        }else{
            fragment.showClassification(assortYearCountBean);
        }
    }
    /**
     * Returns null until initProjectList has run.
     */
    public static ApprovalStatisticsListAdapter getListAdapter(ApprovalStatisticsFragment fragment){
        return fragment.listAdapter;
    }

    /**
     * Called from the project callback once the rows are updated.
     */
    public static void applyPage(ApprovalStatisticsFragment fragment, int requestCode, PageBean page){
        if (PatchProxy.isSupport(new Object[]{fragment, new Integer(requestCode), page}, null, changeQuickRedirect, true, 3106, new Class[]{ApprovalStatisticsFragment.class, Integer.TYPE, PageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment, new Integer(requestCode), page}, null, changeQuickRedirect, true, 3106, new Class[]{ApprovalStatisticsFragment.class, Integer.TYPE, PageBean.class}, Void.TYPE);
            return;
        }
        fragment.finishLoad(requestCode, page);
    }


    /**
     * Used by pull-to-refresh, load-more and search to reach the private loadProjects.
     */
    public static void loadData(ApprovalStatisticsFragment fragment, int requestCode, boolean showProgress){
        if (PatchProxy.isSupport(new Object[]{fragment, new Integer(requestCode), new Boolean(showProgress)}, null, changeQuickRedirect, true, 3103, new Class[]{ApprovalStatisticsFragment.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment, new Integer(requestCode), new Boolean(showProgress)}, null, changeQuickRedirect, true, 3103, new Class[]{ApprovalStatisticsFragment.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        }else{
            fragment.loadProjects(requestCode, showProgress);
        }
    }



    /**
     * Picks the refresh-layout call from requestCode. 1 takes the first branch; 2 takes one branch
     * on the last page and another otherwise; 0 takes neither. The final call gets true when
     * pageTotal is at most 1, e.g. pageTotal 1 gives true and 3 gives false. page must be non-null
     * here.
     */
    private void finishLoad(int requestCode, PageBean page) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), page}, this, changeQuickRedirect, false, 3100, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), page}, this, changeQuickRedirect, false, 3100, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE);
            return;
        }
        if (requestCode == 1) {
            smartApprovalRefreshLayout.finishRefresh();
        } else if (requestCode == 2 && page.isIfLastPage()) {
            smartApprovalRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (requestCode == 2) {
            smartApprovalRefreshLayout.finishLoadMore();
        }
        smartApprovalRefreshLayout.setNoMoreData(page.getPageTotal() <= 1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3093, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3093, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The order matters. initProjectList creates the adapter that the callbacks use.
        // initListeners needs the bound views. switchTimeMode(true) sets the year filter and sends
        // the first statistics request. The first project page then loads with requestCode 0.
        super.onActivityCreated(savedInstanceState);
        initProjectList();
        initListeners();
        switchTimeMode(true);
        loadProjects(0, true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3092, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3092, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Binds the views and seeds currentYear and currentMonth before onActivityCreated reads
        // them through switchTimeMode.
        View view = inflater.inflate(R.layout.approval_statistics_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        currentYear = CommonUtils.getCurrentYear();
        currentMonth = CommonUtils.getCurrentMonth();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3101, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3101, null, Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Left empty; all loading starts from onActivityCreated.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Sets yearMode and restyles both buttons. The selected one gets a green background with white
     * text and the other a white background with gray text. Both backgrounds must be
     * GradientDrawable for the casts to succeed.
     */
    private void switchTimeMode(boolean showYear) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(showYear)}, this, changeQuickRedirect, false, 3096, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(showYear)}, this, changeQuickRedirect, false, 3096, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        yearMode = showYear;
        GradientDrawable yearColor = (GradientDrawable) anYearBtn.getBackground();
        yearColor.setColor(showYear ? getResources().getColor(R.color.green_500) : getResources().getColor(R.color.white));
        anYearBtn.setTextColor(showYear ? getResources().getColor(R.color.white) : getResources().getColor(R.color.gray_233));

        GradientDrawable monthColor = (GradientDrawable) anMothBtn.getBackground();
        monthColor.setColor(showYear ? getResources().getColor(R.color.white) : getResources().getColor(R.color.green_500));
        anMothBtn.setTextColor(showYear ? getResources().getColor(R.color.gray_233) : getResources().getColor(R.color.white));

        // The same filter rule as in the date picker: year mode fills assortYear, month mode puts
        // the year string into assortMonth and currentMonth into monthIndex.
        if (showYear) {
            assortYear = currentYear;
            assortMonth = "";
        } else {
            assortMonth = currentYear;
            assortYear = "";
            monthIndex = currentMonth;
        }
        // Because of operator precedence, only the month branch concatenates. Year mode shows just
        // assortYear; month mode shows assortMonth, a dash and currentMonth, e.g. Y-M.
        timeTvApproval.setText(showYear?assortYear:assortMonth + "-" + currentMonth);

        // Every mode switch reloads the statistics at once, keeping the year or month already
        // chosen.
        loadStatistics(0);

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3102, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3102, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only the two time buttons are registered with this listener; any other id falls through
        // to default and does nothing.
        switch (v.getId()) {
            case R.id.an_year_btn: {
                switchTimeMode(true);
                break;
            }
            case R.id.an_moth_btn: {
                switchTimeMode(false);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Read by the date-picker callback after it updates the field from the picked text.
     */
    public static String getCurrentYear(ApprovalStatisticsFragment fragment){
        return fragment.currentYear;
    }

    public static String getCurrentMonth(ApprovalStatisticsFragment fragment){
        return fragment.currentMonth;
    }

    public static boolean isYearMode(ApprovalStatisticsFragment fragment){
        return fragment.yearMode;
    }

    /**
     * Parsed by the statistics callback with Integer.parseInt, so the value must be a numeric
     * string when a month list comes back.
     */
    public static String getMonthIndex(ApprovalStatisticsFragment fragment){
        return fragment.monthIndex;
    }

    /**
     * setPageIndex returns the value it stores. incrementPageIndex uses a post-increment, so it
     * returns the value from before the increment, e.g. 3 returns 3 and leaves 4.
     */
    public static int setPageIndex(ApprovalStatisticsFragment fragment, int pageIndex){
        return fragment.pageIndex = pageIndex;
    }
    public static int incrementPageIndex(ApprovalStatisticsFragment fragment){
        return fragment.pageIndex ++;
    }

    /**
     * Each setter below writes its argument to the matching field and returns it; setMonthIndex
     * writes its argument to monthIndex.
     */
    public static String setSearchKeyword(ApprovalStatisticsFragment fragment, String keyword){
        return fragment.searchKeyword = keyword;
    }

    public static String setCurrentYear(ApprovalStatisticsFragment fragment, String currentYear) {
        return fragment.currentYear = currentYear;
    }

    public static String setCurrentMonth(ApprovalStatisticsFragment fragment, String currentMonth) {
        return fragment.currentMonth = currentMonth;
    }
    public static String setAssortYear(ApprovalStatisticsFragment fragment, String assortYear){
        return fragment.assortYear = assortYear;
    }
    public static String setAssortMonth(ApprovalStatisticsFragment fragment, String assortMonth){
        return fragment.assortMonth = assortMonth;
    }
    public static String setMonthIndex(ApprovalStatisticsFragment fragment, String currentYear) {
        return fragment.monthIndex = currentYear;
    }



}
