/*
 * Shows a project's funds screen: a paged list of fund records with income and expense totals, and
 * a summary block with a monthly line chart. Two POST requests feed it, and both read the shared
 * fundsData state. requestFundsList fills the list through updateList, updateEmptyView and
 * finishRefresh. requestSummary fills the summary text views and hands the monthly figures to
 * drawLineChart. Pull-to-refresh, load-more, the year picker, the date-range dialog, the
 * expenditure/gathering radio group and the add-record result each change fundsData first and then
 * re-issue one or both requests. The static "Access" and getter methods give the anonymous
 * callbacks a route to the activity's private members.
 */
package com.valsario.jianyitong.ui.index.document.newCapital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.FundsManagementAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.ScreenTimeDialog;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.FundsManLineChartBean;
import com.valsario.jianyitong.model.FundsManagementBean;
import com.valsario.jianyitong.model.FundsManagementData;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.LineChartHelper;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 资金管理
 */
public class FundsManagementActivity extends BaseFragmentActivity
        implements ScreenTimeDialog.ScreenTimeListener, RadioGroup.OnCheckedChangeListener {

    /*热更新*/
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request state shared by both requests and every listener: project id, company ref type,
     * year, type, date filter and page index. The anonymous callbacks reach it through
     * getFundsData, so their changes are seen by the next request.
     */
    private FundsManagementData fundsData;
    /**
     * Created afresh on every first load or pull refresh; stays null until the first list response
     * arrives, and updateEmptyView treats null as empty.
     */
    private FundsManagementAdapter adapter;

    @BindView(R.id.smartRefreshLayout)SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)RecyclerView mRecyclerView;
    @BindView(R.id.mTitle) TitleViewFormSearch mTitle;
    @BindView(R.id.selectYear) TextView selectYear;

    @BindView(R.id.tvErrorHint) TextView tvErrorHint;
    @BindView(R.id.show_message) TextView showMessage; //暂无当前搜索结果的空页面
    @BindView(R.id.load_empty_layout) FrameLayout loadEmptyLayout;  //暂无当前搜索结果的空页面

    @BindView(R.id.loadErrorView) FrameLayout loadErrorView;  //加载错误页面
    @BindView(R.id.btnReload) Button btnReload;  //重新加载
    @BindView(R.id.imgErrorImg) ImageView imgErrorImg; //错误提示图片
    @BindView(R.id.reloadLayout) FrameLayout reloadLayout;   //重新加载布局

    private StandardBottomDialog bottomDialog;
    private ScreenTimeDialog screenTimeDialog;
    /**
     * Stays true until ScreenTimeDialog confirms a specific range; while it is true,
     * requestFundsList sends no date parameters at all.
     */
    private boolean isDefaultDateRange = true;

    @BindView(R.id.switchover_total) RadioGroup switchoverTotal;
    @BindView(R.id.total_expenditure) RadioButton totalExpenditure;
    @BindView(R.id.total_gathering) RadioButton totalGathering;

    @BindView(R.id.tv_project_name) TextView tvProjectName;
    @BindView(R.id.tv_contract_amount) TextView tvContractAmount;
    @BindView(R.id.tv_total_money) TextView tvTotalMoney;
    @BindView(R.id.tv_total_degree) TextView tvTotalDegree;
    @BindView(R.id.tv_surplus) TextView tvSurplus;

    @BindView(R.id.lineChart) LineChart lineChart;
    private LineChartHelper lineChartHelper;

    @BindView(R.id.tv_income) TextView tvIncome;
    @BindView(R.id.tv_expenditure) TextView tvExpenditure;
    @BindView(R.id.tv_datetime) TextView tvDatetime;


    /**
     * Written together with fundsData.type when the radio group changes: 2 for expenditure and 1
     * for gathering. Because it is static, the last choice survives across instances and can be
     * read without one.
     */
    public static int selectedType = 2;

    /**
     * Year labels offered by the year picker; filled once by initYears.
     */
    private List<String> years;

    /**
     * Description 点击选择年份
     */
    private StandardBottomDialog2 yearPickerDialog;

    /**
     * Order matters: views must be bound before initTitleBar and initPageData touch them. fundsData
     * is created in initPageData, so the refresh listeners, which dereference it, only work once
     * setup has finished.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Robust hot-patch hook: if a patch claims this method, the call is forwarded to it and
        // the body below is skipped. Every method here that starts with this check follows the
        // same rule.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10678, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10678, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funds_management_list);
        ButterKnife.bind(this);
        initTitleBar();
        initYears();
        initRefreshListeners();//初始化刷新控件
        // Builds fundsData and sends the first list and summary requests.
        initPageData();
        // Registered last, so only the user's later changes of the radio group trigger
        // requestSummary; the initial request uses whatever type FundsManagementData starts with.
        switchoverTotal.setOnCheckedChangeListener(this);

    }

    /**
     * Description 页面销毁 释放资源
     */
    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10684, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10684, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // lineChartHelper exists only after drawLineChart has run once, so a screen whose summary
        // never arrived or had no monthly data has nothing to release.
        if (lineChartHelper != null) {
            lineChartHelper.release();
        }
    }

    /**
     * Description 初始化页面数据
     */
    private void initPageData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10680, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10680, null, Void.TYPE);
            return;
        }
        fundsData = new FundsManagementData();
        // A missing projectId extra gives 0, and that 0 is used both in the request URLs and in
        // the params.
        fundsData.projectId = getIntent().getLongExtra("projectId", 0);
        fundsData.projectCompanyRefType = getIntent().getIntExtra("projectCompanyRefType", 0);
        // The year label shows the default year of the fresh FundsManagementData, and later seeds
        // the year picker's preselection.
        selectYear.setText("" + fundsData.year);
        smartRefreshLayout.setNestedScrollingEnabled(false);
        // Page mode 0 is a first load, and the error view is handed to the callback as its loading
        // state. The summary request below runs independently, so either can finish first.
        requestFundsList(0, loadErrorView);
        requestSummary();
    }

    /**
     * Description 页面刷新监听
     */
    private void initRefreshListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10681, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10681, null, Void.TYPE);
            return;
        }
        // Pull-to-refresh restarts paging at 1 and reloads both the list, as mode 1 which replaces
        // the adapter, and the summary.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10703, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10703, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                FundsManagementActivity.getFundsData(FundsManagementActivity.this).index = 1;
                FundsManagementActivity.requestFundsListAccess(FundsManagementActivity.this, 1, Boolean.FALSE);
                FundsManagementActivity.requestSummaryAccess(FundsManagementActivity.this);
            }
        });

        // Load-more advances the page index before the request, so the request reads the
        // incremented value. For example, index 1 becomes 2 and mode 2 appends the results.
        // Load-more does not re-request the summary.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10704, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10704, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // The increment is done through the getter on the shared object; a failed request
                // lowers it again.
                FundsManagementActivity.getFundsData(FundsManagementActivity.this).index++;
                FundsManagementActivity.requestFundsListAccess(FundsManagementActivity.this, 2, Boolean.FALSE);
            }
        });
    }

    /**
     * Builds one string per year from 2000 up to and including the device's current year. If the
     * current year is N, the list holds N − 1999 entries, in ascending order.
     */
    private void initYears() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10690, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10690, null, Void.TYPE);
            return;
        }
        years = new ArrayList<>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 2000; i <= currentYear; i++) {
            years.add(String.valueOf(i));
        }
    }

    /**
     * Description 获取数据统计
     */
    private void requestSummary() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10682, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10682, null, Void.TYPE);

            return;
        }
        // The summary URL is built from the project id, which is also sent as a body param. The
        // request is tagged with this activity.
        PostRequest request = (PostRequest) OkGo.post(ApiUrls.getProjectFundCountUrl(fundsData.projectId))
                .tag(this);
        // The summary depends on year, type and company ref type, so any change to one of these
        // must be followed by requestSummary to keep the summary block in step.
        request.params("year", fundsData.year);
        request.params("type", fundsData.type);
        request.params("projectId", fundsData.projectId);
        request.params("projectCompanyRefType", fundsData.projectCompanyRefType);
        request.execute(new CustomJsonCallBack<FundsManLineChartBean>(FundsManagementActivity.this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 10706, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 10706, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    FundsManagementActivity.this.showPromptToast(errorMsg);
                }
            }

            @Override
            public void onDataReceived(FundsManLineChartBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10707, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10707, new Class[]{Object.class}, Void.TYPE);
                } else {
                    bindLineChartData(data);
                }
            }

            /**
             * Description 数据绑定
             */
            public void bindLineChartData(FundsManLineChartBean lineChartBean) {
                if (PatchProxy.isSupport(new Object[]{lineChartBean}, this, changeQuickRedirect, false, 10705, new Class[]{FundsManLineChartBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{lineChartBean}, this, changeQuickRedirect, false, 10705, new Class[]{FundsManLineChartBean.class}, Void.TYPE);
                    return;
                }
                /*项目名称*/
                tvProjectName.setText(lineChartBean.getProjectName());
                // The contract amount is prefixed with its label and formatted to two decimals,
                // then grouped by formatMoneyAmount.
                tvContractAmount.setText(TextUtils.isEmpty(lineChartBean.getContractAmount() + "") ? "合同金额(元)\t\t\t0.00元" : "合同金额(元)\t\t\t" + CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(lineChartBean.getContractAmount())));
                // When projectCompanyRefType is 0, the label just set is overwritten with the
                // investment-total label for the same amount; every other value keeps the contract
                // label.
                if (FundsManagementActivity.getFundsData(FundsManagementActivity.this).projectCompanyRefType == 0) {
                    tvContractAmount.setText(TextUtils.isEmpty(lineChartBean.getContractAmount() + "") ? "投资总金额(元)\t\t\t0.00元" : "投资总金额(元)\t\t\t" + CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(lineChartBean.getContractAmount())));
                }
                /*合计*/
                String money = lineChartBean.getYearMoney() + "";
                // The year total is always shown without its sign. For example, −1234.5 becomes
                // the string "-1234.5", stripping the hyphen gives "1234.5", and that is parsed
                // back and formatted. Non-negative values skip the string round trip.
                money = money.replace("-", "");
                tvTotalMoney.setText(CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(lineChartBean.getYearMoney() < 0 ? Double.parseDouble(money) : lineChartBean.getYearMoney())));
                /*共计n笔款*/
                tvTotalDegree.setText(FundsManagementActivity.getFundsData(FundsManagementActivity.this).type == 2 ?
                        "共计" + lineChartBean.getNums() + "笔支出"
                        :
                        "共计" + lineChartBean.getNums() + "笔收款");
                /*结余*/
                tvSurplus.setText(TextUtils.isEmpty(lineChartBean.getSurplus() + "") ? "00.00" : "" + CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(lineChartBean.getSurplus())));

                // Without monthly figures the text fields are still updated, but the chart keeps
                // whatever was last drawn.
                if (lineChartBean.getMonthCount() == null) {
                    return;
                }
                // Goes through the static bridge because this code sits inside the anonymous
                // callback and drawLineChart is private.
                FundsManagementActivity.drawLineChartAccess(FundsManagementActivity.this, lineChartBean);
            }
        });
    }


    /**
     * @param mode  加载方式（0首次加载，1下拉刷新，2加载更多）
     * @param loadingState 加载状态
     */
    private void requestFundsList(final int mode, final Object loadingState) {
        // mode decides how updateList and finishRefresh treat the response. loadingState is
        // forwarded unchanged to CustomJsonCallBack: the error view on first load, TRUE after a
        // filter, reload or add, and FALSE for pull gestures.
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), loadingState}, this, changeQuickRedirect, false, 10685, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), loadingState}, this, changeQuickRedirect, false, 10685, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        PostRequest request = (PostRequest) OkGo.post(ApiUrls.getProjectFundListUrl(fundsData.projectId))
                .tag(this);
        // Date params are added only after a specific range was confirmed. An empty endDay sends
        // "month", which onConfirm set to the start day; otherwise both startDay and endDay are
        // sent. For example, start "S" with no end sends month=S.
        if (isDefaultDateRange !=  true){
            if(TextUtils.isEmpty(fundsData.endDay)){

                request.params("month", fundsData.month);
            } else {
                request.params("startDay", fundsData.startDay);
                request.params("endDay", fundsData.endDay);
            }
        }

        // Paging uses the current fundsData.index, so callers must set or advance it before
        // calling. The year and type used by the summary are not sent here.
        request.params("projectId", fundsData.projectId);
        request.params("index", fundsData.index);
        request.params("pageSize", fundsData.pageSize);
        request.execute(new CustomJsonCallBack<FundsManagementBean>(this, loadingState) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 10709, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 10709, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    FundsManagementActivity.this.showPromptToast(errorMsg);
                    RefreshHelper.finishLoading(smartRefreshLayout, mode);
                    if (mode == 2) {
                        FundsManagementActivity.getFundsData(FundsManagementActivity.this).index--;
                    }
                }
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10710, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10710, new Class[]{View.class}, Void.TYPE);
                } else {
                    // Retries as a first load with TRUE as loading state, reusing whatever index
                    // fundsData holds.
                    FundsManagementActivity.requestFundsListAccess(FundsManagementActivity.this, 0, Boolean.TRUE);
                }
            }

            @Override
            public void onDataReceived(FundsManagementBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10711, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10711, new Class[]{Object.class}, Void.TYPE);
                } else {
                    FundsManagementBean fundsManagementBean = data;
                    bindFundsData(fundsManagementBean);
                }
            }

            /**
             * Description 财务数据绑定
             */
            public void bindFundsData(FundsManagementBean fundsManagementBean) {
                if (PatchProxy.isSupport(new Object[]{fundsManagementBean}, this, changeQuickRedirect, false, 10708, new Class[]{FundsManagementBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{fundsManagementBean}, this, changeQuickRedirect, false, 10708, new Class[]{FundsManagementBean.class}, Void.TYPE);
                    return;
                }
                // Income comes from the response's yearMoney, formatted to two decimals with the
                // "收入：" prefix.
                tvIncome.setText(TextUtils.isEmpty(fundsManagementBean.getYearMoney() + "") ? "收入：0.00" : "收入：" + CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(fundsManagementBean.getYearMoney())));
                // The expense sum is shown unsigned by stripping the hyphen from its string form,
                // so −800.5 displays as 800.5, formatted through formatTwoDecimalsStr.
                String money = fundsManagementBean.getMoneySum() + "";
                money = money.replace("-", "");
                tvExpenditure.setText(TextUtils.isEmpty(fundsManagementBean.getMoneySum() + "") ? "支出：0.00" : "支出：" + CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimalsStr(money)));
                // The adapter is updated before updateEmptyView so the empty check sees this
                // page's item count. finishRefresh then ends the gesture using the size of the
                // same list.
                FundsManagementActivity.updateListAccess(FundsManagementActivity.this, mode, fundsManagementBean.getList());
                FundsManagementActivity.updateEmptyViewAccess(FundsManagementActivity.this);
                FundsManagementActivity.finishRefreshAccess(FundsManagementActivity.this, mode, fundsManagementBean.getList());
            }
        });
    }


    /**
     * Description 绘制各月金额折线图
     */
    private void drawLineChart(FundsManLineChartBean lineChartBean) {
        if (PatchProxy.isSupport(new Object[]{lineChartBean}, this, changeQuickRedirect, false, 10683, new Class[]{FundsManLineChartBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{lineChartBean}, this, changeQuickRedirect, false, 10683, new Class[]{FundsManLineChartBean.class}, Void.TYPE);
            return;
        }
        // Holds a leading zero plus the twelve monthly values, 13 entries in all. It is used only
        // to find the chart's vertical maximum.
        List<Double> listDoubleData = new ArrayList<>();
        listDoubleData.add(0.00);
        listDoubleData.add(lineChartBean.getMonthCount().getMonth01());
        listDoubleData.add(lineChartBean.getMonthCount().getMonth02());
        listDoubleData.add(lineChartBean.getMonthCount().getMonth03());
        listDoubleData.add(lineChartBean.getMonthCount().getMonth04());
        listDoubleData.add(lineChartBean.getMonthCount().getMonth05());
        listDoubleData.add(lineChartBean.getMonthCount().getMonth06());
        listDoubleData.add(lineChartBean.getMonthCount().getMonth07());
        listDoubleData.add(lineChartBean.getMonthCount().getMonth08());
        listDoubleData.add(lineChartBean.getMonthCount().getMonth09());
        listDoubleData.add(lineChartBean.getMonthCount().getMonth10());
        listDoubleData.add(lineChartBean.getMonthCount().getMonth11());
        listDoubleData.add(lineChartBean.getMonthCount().getMonth12());


        // Negative monthly amounts are folded to their absolute value so that expense months, if
        // negative, scale the axis like income months.
        List<Double> listAbsDoubleData = new ArrayList<>();
        for (Double doubleData : listDoubleData) {
            if (doubleData < 0) {
                listAbsDoubleData.add(Math.abs(doubleData));
            } else {
                listAbsDoubleData.add(doubleData);
            }
        }

        /*取各月绝对值中的最大值，为0时用1代替*/
        double maxEntries = Collections.max(listAbsDoubleData) == 0 ? 1 : Collections.max(listAbsDoubleData);

        // A new helper is created on every summary response and replaces the field, so onDestroy
        // only releases the most recent one.
        lineChartHelper = new LineChartHelper(this, lineChart);
        // Sets 12 as the x-range and the largest absolute monthly amount as the y-maximum. If
        // every month is 0, the maximum falls back to 1; for months {−3000, 5000, 0…}, the maximum
        // is 5000.
        lineChartHelper.setup(12, Float.parseFloat(String.valueOf(maxEntries)));
        // The first point is a fixed zero, so the line starts at the origin before January,
        // matching the leading 0.00 in the list above.
        lineChartHelper.addPoint(Float.valueOf("0"), CommonUtils.formatWanYuan(0, "0.0"));
        // Each month is plotted and labelled by its absolute value. The label text comes from
        // formatWanYuan with the pattern "0.0", and the value goes through a
        // double-to-string-to-float conversion.
        lineChartHelper.addPoint(Float.valueOf(String.valueOf(Math.abs(lineChartBean.getMonthCount().getMonth01()))), CommonUtils.formatWanYuan(Math.abs(lineChartBean.getMonthCount().getMonth01()), "0.0"));
        lineChartHelper.addPoint(Float.valueOf(String.valueOf(Math.abs(lineChartBean.getMonthCount().getMonth02()))), CommonUtils.formatWanYuan(Math.abs(lineChartBean.getMonthCount().getMonth02()), "0.0"));
        lineChartHelper.addPoint(Float.valueOf(String.valueOf(Math.abs(lineChartBean.getMonthCount().getMonth03()))), CommonUtils.formatWanYuan(Math.abs(lineChartBean.getMonthCount().getMonth03()), "0.0"));
        lineChartHelper.addPoint(Float.valueOf(String.valueOf(Math.abs(lineChartBean.getMonthCount().getMonth04()))), CommonUtils.formatWanYuan(Math.abs(lineChartBean.getMonthCount().getMonth04()), "0.0"));
        lineChartHelper.addPoint(Float.valueOf(String.valueOf(Math.abs(lineChartBean.getMonthCount().getMonth05()))), CommonUtils.formatWanYuan(Math.abs(lineChartBean.getMonthCount().getMonth05()), "0.0"));
        lineChartHelper.addPoint(Float.valueOf(String.valueOf(Math.abs(lineChartBean.getMonthCount().getMonth06()))), CommonUtils.formatWanYuan(Math.abs(lineChartBean.getMonthCount().getMonth06()), "0.0"));
        lineChartHelper.addPoint(Float.valueOf(String.valueOf(Math.abs(lineChartBean.getMonthCount().getMonth07()))), CommonUtils.formatWanYuan(Math.abs(lineChartBean.getMonthCount().getMonth07()), "0.0"));
        lineChartHelper.addPoint(Float.valueOf(String.valueOf(Math.abs(lineChartBean.getMonthCount().getMonth08()))), CommonUtils.formatWanYuan(Math.abs(lineChartBean.getMonthCount().getMonth08()), "0.0"));
        lineChartHelper.addPoint(Float.valueOf(String.valueOf(Math.abs(lineChartBean.getMonthCount().getMonth09()))), CommonUtils.formatWanYuan(Math.abs(lineChartBean.getMonthCount().getMonth09()), "0.0"));
        lineChartHelper.addPoint(Float.valueOf(String.valueOf(Math.abs(lineChartBean.getMonthCount().getMonth10()))), CommonUtils.formatWanYuan(Math.abs(lineChartBean.getMonthCount().getMonth10()), "0.0"));
        lineChartHelper.addPoint(Float.valueOf(String.valueOf(Math.abs(lineChartBean.getMonthCount().getMonth11()))), CommonUtils.formatWanYuan(Math.abs(lineChartBean.getMonthCount().getMonth11()), "0.0"));
        lineChartHelper.addPoint(Float.valueOf(String.valueOf(Math.abs(lineChartBean.getMonthCount().getMonth12()))), CommonUtils.formatWanYuan(Math.abs(lineChartBean.getMonthCount().getMonth12()), "0.0"));


    }


    /**
     * Description 列表列表刷新 区别加载（下拉刷新,上拉加载更多）
     *
     * @param type 加载方式（1下拉刷新，2加载更多）
     * @param list 本次返回的数据
     */
    private void finishRefresh(int type, List<FundsManagementBean.ProjectFundUserVos> list) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), list}, this, changeQuickRedirect, false, 10688, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), list}, this, changeQuickRedirect, false, 10688, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // Mode 1 calls finishRefresh() and mode 2 calls finishLoadMore() on the refresh layout. Mode 0, the first load,
        // filter or reload, calls neither.
        if (type == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (type == 2) {
            smartRefreshLayout.finishLoadMore();
        }
        // Passes true whenever this response held fewer than 20 items, whatever the mode. For
        // example, 12 items gives setNoMoreData(true) and 20 items gives setNoMoreData(false).
        smartRefreshLayout.setNoMoreData(list.size() < 20);
    }

    /**
     * Description 初始化标题栏
     */
    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10679, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10679, null, Void.TYPE);
            return;
        }
        // The left icon finishes the activity, the first right slot does nothing, and the second
        // right slot, labelled "新增", opens the add menu.
        mTitle.setTitleWithRight2(R.drawable.ic_back_blank, R.drawable.apply_guarantee_money, "资金管理", "新增", new TitleViewFormSearch.TitleClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void clickLeft(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10701, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10701, new Class[]{View.class}, Void.TYPE);
                } else {
                    FundsManagementActivity.this.finish();
                }
            }

            @Override
            public void clickRight1(View view) {
            }

            @Override
            public void clickRight2(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10702, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10702, new Class[]{View.class}, Void.TYPE);
                } else {
                    FundsManagementActivity.this.showAddMenu();
                }
            }
        });
    }

    /**
     * Builds the year dialog over the years list, preselecting the given year. onViewClicked
     * builds it only once and reuses it afterwards.
     */
    private void showYearPicker(final String currentYear) {
        yearPickerDialog = new StandardBottomDialog2(this, "选择年份", years, currentYear, new StandardBottomDialog2.OnBottomButtonListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(boolean isConfrim, boolean isDefault, String dateRange) {
                if (PatchProxy.isSupport(new Object[]{new Boolean(isConfrim), new Boolean(isDefault), dateRange}, this, changeQuickRedirect, false, 10714, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isConfrim), new Boolean(isDefault), dateRange}, this, changeQuickRedirect, false, 10714, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
                } else if (isDefault) {
                    selectYear.setText(dateRange);
                    FundsManagementActivity.getFundsData(FundsManagementActivity.this).year = Integer.parseInt(dateRange);
                    FundsManagementActivity.requestSummaryAccess(FundsManagementActivity.this);
                }
            }
        });
    }

    /**
     * Description 更新空页面与错误页面
     */
    private void updateEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10687, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10687, null, Void.TYPE);
            return;
        }
        // The error view is always hidden here, since this runs only after a successful list
        // response.
        loadErrorView.setVisibility(View.GONE);
        // A null adapter, meaning no response has been bound yet, counts as empty just like an
        // adapter with zero items.
        if (adapter == null || adapter.getItemCount() == 0) {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            loadEmptyLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Description 选择时间控价点击确定 获取回调
     *
     * @param isAllDate 是否不限时间
     * @param startDay  开始日期
     * @param endDay    结束日期
     */
    @Override
    public void onConfirm(boolean isAllDate, String startDay, String endDay) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isAllDate), startDay, endDay}, this, changeQuickRedirect, false, 10693, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isAllDate), startDay, endDay}, this, changeQuickRedirect, false, 10693, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        // Stored so requestFundsList knows whether to send any date params at all.
        this.isDefaultDateRange = isAllDate;
        if (isAllDate) {
            // "All dates" clears both bounds and resets the filter label. month keeps its last
            // value, but it is not sent while the flag is true.
            fundsData.startDay = null;
            fundsData.endDay = null;
            tvDatetime.setText("筛选");
        } else {
            fundsData.startDay = startDay;
            fundsData.endDay = endDay;
            // month mirrors the start day, so a one-day or one-month pick with no end day is still
            // sent, as the "month" param.
            fundsData.month = startDay;
            // The label shows only the start when there is no end; otherwise it shows start and
            // end on two lines.
            tvDatetime.setText(endDay == null ? startDay : startDay + "\n" + endDay);
        }
        // A new filter restarts paging at 1 and reloads as mode 0, which replaces the adapter. The
        // summary is not re-requested because it is not date-filtered.
        fundsData.index = 1;
        requestFundsList(0, Boolean.TRUE);
    }

    /**
     * Description 点击新增 上拉弹窗
     */
    public void showAddMenu() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10689, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10689, null, Void.TYPE);

            return;
        }
        // A new dialog is built on every tap and stored in the field so the anonymous listener can
        // dismiss it through getBottomDialog.
        bottomDialog = new StandardBottomDialog(this);
        bottomDialog.setTitleText("新增台账");
        bottomDialog.setButtonLabels("新增收款", "新增支出");
        bottomDialog.setListener(new DialogActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
            }

            @Override
            public void onMainClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10712, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10712, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Both menu options open the same screen and differ only in the "type" extra: 0
                // for income here, 1 for expenditure below.
                Intent intent = new Intent(FundsManagementActivity.this, NewAddExpenditureActivity.class);
                intent.putExtra("projectId", FundsManagementActivity.getFundsData(FundsManagementActivity.this).projectId);
                intent.putExtra("type", 0);
                // Request code 1 is what onActivityResult checks before reloading.
                FundsManagementActivity.this.startActivityForResult(intent, 1);
                // Dismissed after starting the activity, reaching the dialog through the static
                // getter because this runs in the anonymous listener.
                FundsManagementActivity.getBottomDialog(FundsManagementActivity.this).dismiss();
            }

            @Override
            public void onSecondClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10713, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10713, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(FundsManagementActivity.this, NewAddExpenditureActivity.class);
                intent.putExtra("projectId", FundsManagementActivity.getFundsData(FundsManagementActivity.this).projectId);
                intent.putExtra("type", 1);
                FundsManagementActivity.this.startActivityForResult(intent, 1);
                FundsManagementActivity.getBottomDialog(FundsManagementActivity.this).dismiss();
            }
        });
        bottomDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 10694, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 10694, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result with request code 1 triggers a reload; cancelled or other results
        // leave the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // After a record is added, paging restarts at 1, the list reloads as a first load,
                // and the summary is refreshed so totals and chart include the new record.
                fundsData.index = 1;
                requestFundsList(0, Boolean.TRUE);
                requestSummary();
            }
        }
    }

    @OnClick({R.id.selectYear, R.id.tv_datetime})
    public void onViewClicked(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10692, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10692, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Both dialogs are created lazily on first tap and reused. The year picker is seeded with
        // the label's text at that first tap only, and the date dialog reports back to this
        // activity's onConfirm.
        switch (v.getId()) {
            case R.id.selectYear:
                if (yearPickerDialog == null)
                    showYearPicker(selectYear.getText().toString());
                yearPickerDialog.show();
                break;
            case R.id.tv_datetime:
                if (screenTimeDialog == null)
                    screenTimeDialog = new ScreenTimeDialog(this, this);
                screenTimeDialog.show();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (PatchProxy.isSupport(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 10691, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 10691, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only the summary is re-requested, since fundsData.type is sent only by requestSummary.
        // An unknown id changes nothing.
        switch (checkedId) {
            case R.id.total_expenditure:
                fundsData.type = 2;
                FundsManagementActivity.selectedType = 2;
                requestSummary();
                break;
            case R.id.total_gathering:
                fundsData.type = 1;
                FundsManagementActivity.selectedType = 1;
                requestSummary();
                break;
        }
    }

    /**
     * Static bridge that lets the anonymous callbacks call the private requestFundsList. The patch
     * check uses a null target because the method is static.
     */
    public static void requestFundsListAccess(FundsManagementActivity fundsManagementActivity, int mode, Object loadingState) {
        if (PatchProxy.isSupport(new Object[]{fundsManagementActivity, new Integer(mode), loadingState}, null, changeQuickRedirect, true, 10695, new Class[]{FundsManagementActivity.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fundsManagementActivity, new Integer(mode), loadingState}, null, changeQuickRedirect, true, 10695, new Class[]{FundsManagementActivity.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            fundsManagementActivity.requestFundsList(mode, loadingState);
        }
    }

    public static void requestSummaryAccess(FundsManagementActivity fundsManagementActivity) {
        if (PatchProxy.isSupport(new Object[]{fundsManagementActivity}, null, changeQuickRedirect, true, 10696, new Class[]{FundsManagementActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fundsManagementActivity}, null, changeQuickRedirect, true, 10696, new Class[]{FundsManagementActivity.class}, Void.TYPE);
        } else {
            fundsManagementActivity.requestSummary();
        }
    }

    public static void drawLineChartAccess(FundsManagementActivity fundsManagementActivity, FundsManLineChartBean fundsManLineChartBean) {
        if (PatchProxy.isSupport(new Object[]{fundsManagementActivity, fundsManLineChartBean}, null, changeQuickRedirect, true, 10697, new Class[]{FundsManagementActivity.class, FundsManLineChartBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fundsManagementActivity, fundsManLineChartBean}, null, changeQuickRedirect, true, 10697, new Class[]{FundsManagementActivity.class, FundsManLineChartBean.class}, Void.TYPE);
        } else {
            fundsManagementActivity.drawLineChart(fundsManLineChartBean);
        }
    }

    public static void updateListAccess(FundsManagementActivity fundsManagementActivity, int mode, List list) {
        if (PatchProxy.isSupport(new Object[]{fundsManagementActivity, new Integer(mode), list}, null, changeQuickRedirect, true, 10698, new Class[]{FundsManagementActivity.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fundsManagementActivity, new Integer(mode), list}, null, changeQuickRedirect, true, 10698, new Class[]{FundsManagementActivity.class, Integer.TYPE, List.class}, Void.TYPE);
        } else {
            fundsManagementActivity.updateList(mode, list);
        }
    }

    public static void updateEmptyViewAccess(FundsManagementActivity fundsManagementActivity) {
        if (PatchProxy.isSupport(new Object[]{fundsManagementActivity}, null, changeQuickRedirect, true, 10699, new Class[]{FundsManagementActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fundsManagementActivity}, null, changeQuickRedirect, true, 10699, new Class[]{FundsManagementActivity.class}, Void.TYPE);
        } else {
            fundsManagementActivity.updateEmptyView();
        }
    }

    public static void finishRefreshAccess(FundsManagementActivity fundsManagementActivity, int type, List list) {
        if (PatchProxy.isSupport(new Object[]{fundsManagementActivity, new Integer(type), list}, null, changeQuickRedirect, true, 10700, new Class[]{FundsManagementActivity.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fundsManagementActivity, new Integer(type), list}, null, changeQuickRedirect, true, 10700, new Class[]{FundsManagementActivity.class, Integer.TYPE, List.class}, Void.TYPE);
        } else {
            fundsManagementActivity.finishRefresh(type, list);
        }
    }

    /**
     * Returns the live shared instance, not a copy, so callers that write to its fields change the
     * state the next request reads.
     */
    public static FundsManagementData getFundsData(FundsManagementActivity fundsManagementActivity) {
        return fundsManagementActivity.fundsData;
    }

    /**
     * Returns whatever dialog showAddMenu created most recently; null before the first menu is
     * shown.
     */
    public static StandardBottomDialog getBottomDialog(FundsManagementActivity fundsManagementActivity) {
        return fundsManagementActivity.bottomDialog;
    }

    /**
     * Modes 0 and 1 rebuild the layout manager and a new adapter over the returned list,
     * discarding earlier pages. Mode 2 appends to the existing adapter.
     */
    private void updateList(int mode, List<FundsManagementBean.ProjectFundUserVos> list) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), list}, this, changeQuickRedirect, false, 10686, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), list}, this, changeQuickRedirect, false, 10686, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
        } else if (mode == 0 || mode == 1) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setNestedScrollingEnabled(false);
            this.adapter = new FundsManagementAdapter(this, list);
            mRecyclerView.setAdapter(this.adapter);
        } else if (list != null && this.adapter != null) {
            // Appending is skipped when the list is null or no adapter exists yet, for example
            // when load-more arrives before any first page was bound.
            this.adapter.addData(list);
        }
    }
}
