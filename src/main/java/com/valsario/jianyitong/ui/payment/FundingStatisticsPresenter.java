/*
 * Drives a funding statistics screen by fetching three server reports for the value returned by
 * the view's getDateRange and pushing the results into the view's widgets. start wires two year
 * pickers, seeds both selected years with the current year, and then fires the summary, category
 * breakdown and monthly chart requests, each handled by an OkGo callback that fills a pie chart, a
 * horizontal bar list or a multi-series chart. The two selected years are separate state, so
 * choosing a year in one picker reloads only its own report. Tapping a point on the monthly chart
 * opens DisbursementRecordActivity for that month, using the project name that the summary
 * response stored.
 */
package com.valsario.jianyitong.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.payment.BarChartAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.contract.ChartContract;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.FundingStatisticsResult;
import com.valsario.jianyitong.model.KeyValuePair;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.wisdomsite.environmental.EnvironmentChartHelper;
import com.valsario.jianyitong.util.ChatPercentageHelper;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.MultiLineMarkerView;
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 资金流向  分拆 年度presenter
 */
public class FundingStatisticsPresenter implements ChartContract.ChartPresenter {
    /**
     * Robust hot-patch hook; every method and every anonymous class here carries the same guard,
     * which hands the call to a loaded patch and skips the local body when the patch claims it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ChartContract.ChartView view;
    private Context context;
    /**
     * Stays 0 until initYearList runs, so any request sent before that would carry year 0.
     */
    private int assortmentYear = 0;  //分拆图 年
    private int yearlyYear = 0;        //年度图 年
    /**
     * Null until the first monthly chart render; after that the same helper is reused and only its
     * data is replaced.
     */
    private EnvironmentChartHelper barChart;
    /**
     * Both pickers are built lazily on their first click and then reused, so each one keeps the
     * year list and default it was created with.
     */
    private StandardBottomDialog2 startYearDialog;
    private StandardBottomDialog2 endYearDialog;
    private List<String> yearList;

    /**
     * Filled only when the summary response arrives; a chart tap before that passes null as the
     * name.
     */
    private String projectName;  //项目名称

    public FundingStatisticsPresenter(ChartContract.ChartView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {
        // When a patch is present and supports this method, the patched version runs instead and
        // nothing below executes.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16556, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16556, null, Void.TYPE);
            return;
        }
        //设置年份选择
        view.getTimeText().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16569, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16569, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The first tap builds the dialog with the text currently shown as its default;
                // later taps show that same instance again.
                if (startYearDialog == null) {
                    showStartYearPicker(view.getTimeText().getText().toString());
                }
                startYearDialog.show();
            }
        });

        //设置年份选择
        this.view.getRateText().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16570, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16570, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (endYearDialog == null) {
                    showEndYearPicker(FundingStatisticsPresenter.this.view.getRateText().getText().toString());
                }
                endYearDialog.show();
            }
        });
        // initYearList must run before the two year-based loads, because they read assortmentYear
        // and yearlyYear, which are 0 until then. The three requests run concurrently and their
        // callbacks may finish in any order.
        initYearList();
        loadProjectSummary();
        loadAssortmentData();
        loadYearlyData();
    }

    private void loadProjectSummary() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16558, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16558, null, Void.TYPE);
            return;
        }
        // The URL is built from getDateRange, and the request is tagged with this presenter so
        // OkGo can cancel it by tag.
        PostRequest request = OkGo.<FundingStatisticsResult>post(ApiUrls.getFundingStatisticsUrl(view.getDateRange())).tag(this);
        request.execute(new CustomJsonCallBack<FundingStatisticsResult>(context, true) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showError(String msg, String code) {
                            if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 16574, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 16574, new Class[]{String.class, String.class}, Void.TYPE);
                            } else {
                                // Only the message is passed to the toast; code is not shown.
                                CommonUtils.showErrorToast(context, msg);
                            }
                        }

                        @Override
                        public void onDataReceived(FundingStatisticsResult rawData) {
                            if (PatchProxy.isSupport(new Object[]{rawData}, this, changeQuickRedirect, false, 16575, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{rawData}, this, changeQuickRedirect, false, 16575, new Class[]{Object.class}, Void.TYPE);
                                return;
                            }
                            showSummary(rawData);
                        }

                        public void showSummary(FundingStatisticsResult result) {
                            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 16573, new Class[]{FundingStatisticsResult.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 16573, new Class[]{FundingStatisticsResult.class}, Void.TYPE);
                                return;
                            }
                            // Stored so openDisbursementRecords can forward it later.
                            projectName = result.getProjectName();  //记录项目名称
                            view.getTitleText().setText(result.getProjectName()); //标题
                            String sumValue = CommonUtils.format2Decimals(result.getTotalAmount());
                            view.getAmountText().setText("总投资 " + CommonUtils.formatMoneyAmount(sumValue) + "元");
                            // Balance is made non-negative before the shares are computed, so a
                            // negative balance still yields a non-negative slice. The slice label
                            // further down formats the original signed value.
                            float balance = Math.abs(Float.parseFloat(CommonUtils.format2Decimals(result.getBalance())));
                            float disbursed = Float.parseFloat(CommonUtils.format2Decimals(result.getDisbursed()));
                            float pending = Float.parseFloat(CommonUtils.format2Decimals(result.getNoPaid()));
                            // Values go in as balance, disbursed, pending, so first, second and
                            // third percent map to those in that order. This is not the order of
                            // the pie entries below, which is why each getter is read into a named
                            // variable first.
                            ChatPercentageHelper helper = new ChatPercentageHelper.Builder()
                                    .setPercentageCount(3)
                                    .setFirstValue(String.valueOf(balance))
                                    .setSecondValue(String.valueOf(disbursed))
                                    .setThirdValue(String.valueOf(pending))
                                    .build();
                            float disbursedPrice = helper.getSecondPercent();
                            float balancePrice = helper.getFirstPercent();
                            float pendingPrice = helper.getThirdPercent();
                            final List<SmartMultiplePartPieChart.PieEntry2> pieEntries = new ArrayList<>();
                            // Slice order is disbursed, balance, pending. Each label shows the
                            // amount formatted to two decimals with the currency unit appended,
                            // while the slice size uses the computed share.
                            pieEntries.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#3FD38F"), disbursedPrice, CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(result.getDisbursed())) + "元", "已拨款"));
                            pieEntries.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#FF6464"), balancePrice, CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(result.getBalance())) + "元", "结余"));
                            pieEntries.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#FFBD57"), pendingPrice, CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(result.getNoPaid())) + "元", "待拨款"));
                            view.getPieChart().setData(pieEntries);
                        }
                    }
        );
    }

    private void loadAssortmentData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16559, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16559, null, Void.TYPE);
            return;
        }
        PostRequest request = OkGo.post(ApiUrls.getPaymentByYearUrl(view.getDateRange())).tag(this);
        // Sends the year chosen in the start-year picker; the empty array passes no replace flag
        // to OkGo's params overload.
        request.params("year", assortmentYear);
        request.execute(new CustomJsonCallBack<FundingStatisticsResult>(context, true) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showError(String msg, String code) {
                            if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 16577, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 16577, new Class[]{String.class, String.class}, Void.TYPE);
                            } else {
                                CommonUtils.showErrorToast(context, msg);
                            }
                        }

                        @Override
                        public void onDataReceived(FundingStatisticsResult rawData) {
                            if (PatchProxy.isSupport(new Object[]{rawData}, this, changeQuickRedirect, false, 16578, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{rawData}, this, changeQuickRedirect, false, 16578, new Class[]{Object.class}, Void.TYPE);
                                return;
                            }
                            showAssortment(rawData);
                        }

                        public void showAssortment(FundingStatisticsResult result) {
                            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 16576, new Class[]{FundingStatisticsResult.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 16576, new Class[]{FundingStatisticsResult.class}, Void.TYPE);
                            } else if (result.getProjectPaymentAssortCount() != null) {
                                // True only when all four category amounts are null or empty. For
                                // example, people "100" with the rest empty gives false, so the
                                // list is shown and the name text is hidden.
                                boolean isEmpty = (!TextUtils.isEmpty(result.getProjectPaymentAssortCount().getPeopleMoney())) || (!TextUtils.isEmpty(result.getProjectPaymentAssortCount().getMaterialMoney())) || (!TextUtils.isEmpty(result.getProjectPaymentAssortCount().getMachineMoney())) || (!TextUtils.isEmpty(result.getProjectPaymentAssortCount().getOtherMoney())) ? false : true;
                                view.getList().setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                                view.getNameText().setVisibility(isEmpty ? View.VISIBLE : View.GONE);

                                // Built even when every amount is empty, so the bar list always
                                // gets four entries with whatever percentages the helper produces
                                // for blank input.
                                ChatPercentageHelper helper = new ChatPercentageHelper.Builder()
                                        .setPercentageCount(4)
                                        .setFirstValue(result.getProjectPaymentAssortCount().getPeopleMoney())
                                        .setSecondValue(result.getProjectPaymentAssortCount().getMaterialMoney())
                                        .setThirdValue(result.getProjectPaymentAssortCount().getMachineMoney())
                                        .setFourthValue(result.getProjectPaymentAssortCount().getOtherMoney())
                                        .build();
                                // Fixed order people, material, machine, other, using the same
                                // colors as the four series in renderYearChart.
                                List<KeyValuePair> pairs = new ArrayList<>();
                                pairs.add(new KeyValuePair(result.getProjectPaymentAssortCount().getPeopleMoney(), "人工", "#1CD1A1", helper.getFirstPercent()));
                                pairs.add(new KeyValuePair(result.getProjectPaymentAssortCount().getMaterialMoney(), "材料", "#FE5578", helper.getSecondPercent()));
                                pairs.add(new KeyValuePair(result.getProjectPaymentAssortCount().getMachineMoney(), "机械", "#59BCFB", helper.getThirdPercent()));
                                pairs.add(new KeyValuePair(result.getProjectPaymentAssortCount().getOtherMoney(), "其它", "#FECA57", helper.getFourthPercent()));
                                BarChartAdapter adapter = new BarChartAdapter(pairs);
                                // Each response creates a new layout manager and adapter,
                                // replacing whatever the list showed for the previously selected
                                // year.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                                view.getList().setLayoutManager(layoutManager);
                                view.getList().setAdapter(adapter);
                                // Turns off nested scrolling so the horizontal list does not take
                                // part in the enclosing view's nested scroll.
                                view.getList().setNestedScrollingEnabled(false);
                            }
                        }
                    }
        );
    }

    private void loadYearlyData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16560, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16560, null, Void.TYPE);
            return;
        }
        PostRequest request1 = OkGo.post(ApiUrls.getPaymentTypeByYearUrl(view.getDateRange())).tag(this);
        // Sends the year chosen in the end-year picker, which is independent of the category
        // breakdown's year.
        request1.params("year", yearlyYear);
        request1.execute(new CustomJsonCallBack<FundingStatisticsResult>(context, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 16580, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 16580, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            CommonUtils.showErrorToast(context, msg);
                        }
                    }

                    @Override
                    public void onDataReceived(FundingStatisticsResult rawData) {
                        if (PatchProxy.isSupport(new Object[]{rawData}, this, changeQuickRedirect, false, 16581, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{rawData}, this, changeQuickRedirect, false, 16581, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        showYearly(rawData);
                    }

                    public void showYearly(FundingStatisticsResult result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 16579, new Class[]{FundingStatisticsResult.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 16579, new Class[]{FundingStatisticsResult.class}, Void.TYPE);
                            return;
                        }
                        // A null list hides the chart and shows the count text. A non-null but
                        // empty list goes on to renderYearChart, which hides the chart through its
                        // own size check.
                        if (result.getYearData() == null) {
                            view.getChart().setVisibility(View.GONE);
                            view.getCountText().setVisibility(View.VISIBLE);
                        } else {
                            view.getChart().setVisibility(View.VISIBLE);
                            view.getCountText().setVisibility(View.GONE);
                            renderYearChart(result.getYearData());
                        }
                    }
                }
        );
    }

    private void initYearList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16557, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16557, null, Void.TYPE);
            return;
        }
        // Both reports start on the current calendar year.
        assortmentYear = Calendar.getInstance().get(Calendar.YEAR);
        yearlyYear = Calendar.getInstance().get(Calendar.YEAR);
        yearList = new ArrayList<>();
        int endYear = Calendar.getInstance().get(Calendar.YEAR);
        int startYear = 2000;
        // Newest first, from the current year down to 2000 inclusive, giving (current year − 2000
        // + 1) entries. Every entry is a plain decimal year, which is what the picker callbacks
        // parse.
        for (int i = endYear; i >= startYear; i--) {
            yearList.add(String.valueOf(i));
        }
    }

    private void renderYearChart(List<FundingStatisticsResult.YearDataBean> yearlyData) {
        if (PatchProxy.isSupport(new Object[]{yearlyData}, this, changeQuickRedirect, false, 16561, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{yearlyData}, this, changeQuickRedirect, false, 16561, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Same four colors as the category bar list, so a category looks the same in both charts.
        int colorCardinal = Color.parseColor("#1CD1A1"); //主色，人工色
        int colorOrange = Color.parseColor("#FE5578");         //材料色
        int colorNavy = Color.parseColor("#59BCFB");            //机械色
        int color = Color.parseColor("#FECA57");                //其他
        List<EnvironmentChartHelper.DataPoint> people = new ArrayList<>();
        List<EnvironmentChartHelper.DataPoint> material = new ArrayList<>();
        List<EnvironmentChartHelper.DataPoint> machine = new ArrayList<>();
        List<EnvironmentChartHelper.DataPoint> other = new ArrayList<>();
        // Each month item adds exactly one point, labelled with its yearMonth, to each of the four
        // series, so the series always have equal length.
        if (yearlyData != null) {
            for (FundingStatisticsResult.YearDataBean item : yearlyData) {
                EnvironmentChartHelper.DataPoint dataPoint = new EnvironmentChartHelper.DataPoint(
                        item.getYearMonth(),
                        item.getPeopleMoney());
                people.add(dataPoint);

                EnvironmentChartHelper.DataPoint dataPoint1 = new EnvironmentChartHelper.DataPoint(
                        item.getYearMonth(),
                        item.getMaterialMoney());
                material.add(dataPoint1);

                EnvironmentChartHelper.DataPoint dataPoint2 = new EnvironmentChartHelper.DataPoint(
                        item.getYearMonth(),
                        item.getMachineMoney());
                machine.add(dataPoint2);

                EnvironmentChartHelper.DataPoint dataPoint3 = new EnvironmentChartHelper.DataPoint(
                        item.getYearMonth(),
                        item.getOtherMoney());
                other.add(dataPoint3);
            }
        }

        // The four lists grow together, so this test is true exactly when yearlyData held at least
        // one item.
        if ((people.size() > 0) && (material.size() > 0) && (machine.size() > 0) && (other.size() > 0)) {
            view.getChart().setVisibility(View.VISIBLE);
            view.getCountText().setVisibility(View.GONE);
        } else {
            view.getChart().setVisibility(View.GONE);
            view.getCountText().setVisibility(View.VISIBLE);
        }

        // The first render configures and draws the helper with people, material and machine as
        // its main series. Later renders only swap in new data, so the styling and marker listener
        // set here are applied once.
        if (barChart == null) {
            barChart = new EnvironmentChartHelper(context,
                    colorCardinal, colorOrange, colorNavy, people, material, machine, "元", view.getChart());

            // The other series is added through the extra-series slot; the zero colors and null
            // lists fill slots that are not used.
            barChart.setExtraSeries(color, 0, 0, 0, other, null, null, null);
            // The first four labels line up with people, material, machine and other; the three
            // empty labels belong to the unused slots.
            barChart.setMarkerLabels("人工", "材料", "机械", "其它", "", "", "");
            barChart.setHintNextVisibility(0);
            barChart.setHintNext(R.drawable.accomplish_gray, R.color.white);
            barChart.setXAxisTextColor(context.getResources().getColor(R.color.black_trans_43));
            barChart.setLineColor(R.color.black_trans_43);
            barChart.enableIntegerLabels();
            barChart.setMarkerClickListener(new MultiLineMarkerView.OnMarkerClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onMarkerClick(String time) {
                    if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, 16582, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{time}, this, changeQuickRedirect, false, 16582, new Class[]{String.class}, Void.TYPE);
                    } else {
                        // The marker passes the tapped point's time label, which comes from the
                        // yearMonth values set on the data points above.
                        openDisbursementRecords(time);
                    }
                }
            });
            barChart.initChartData();
        } else {
            barChart.setSeriesData(people, material, machine, other, null, null, null);
        }
    }

    /**
     * Creates the category picker over yearList, preselecting defaultDay. A confirmed choice
     * updates the label and the stored year, then reloads only the category breakdown.
     */
    private void showStartYearPicker(String defaultDay) {
        startYearDialog = new StandardBottomDialog2(context, "选择年份", yearList, defaultDay, new StandardBottomDialog2.OnBottomButtonListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(boolean isDateList, boolean success, String data) {
                        if (PatchProxy.isSupport(new Object[]{Boolean.valueOf(isDateList), Boolean.valueOf(success), data}, this, changeQuickRedirect, false, 16571, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{Boolean.valueOf(isDateList), Boolean.valueOf(success), data}, this, changeQuickRedirect, false, 16571, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
                        } else if (success) {
                            FundingStatisticsPresenter.this.view.getTimeText().setText(data);
                            // data is an entry of yearList, so it is a decimal year string that
                            // Integer.parseInt accepts.
                            assortmentYear = Integer.parseInt(data);
                            loadAssortmentData();
                        }
                    }
                }
        );
    }

    /**
     * Same as the start picker, but it drives yearlyYear and reloads only the monthly chart.
     */
    private void showEndYearPicker(String defaultDay) {
        endYearDialog = new StandardBottomDialog2(context, "选择年份", yearList, defaultDay, new StandardBottomDialog2.OnBottomButtonListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(boolean isDateList, boolean success, String data) {
                        if (PatchProxy.isSupport(new Object[]{Boolean.valueOf(isDateList), Boolean.valueOf(success), data}, this, changeQuickRedirect, false, 16572, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{Boolean.valueOf(isDateList), Boolean.valueOf(success), data}, this, changeQuickRedirect, false, 16572, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
                        } else if (success) {
                            FundingStatisticsPresenter.this.view.getRateText().setText(data);
                            yearlyYear = Integer.parseInt(data);
                            // Reloading keeps the existing barChart, so renderYearChart takes the
                            // setSeriesData branch after the first successful load.
                            loadYearlyData();
                        }
                    }
                }
        );
    }

    /**
     * Opens the disbursement record list for one month; time is the month label taken from the
     * chart marker.
     */
    private void openDisbursementRecords(String time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, 16562, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{time}, this, changeQuickRedirect, false, 16562, new Class[]{String.class}, Void.TYPE);
            return;
        }
        //跳转进入到拨款列表界面
        Intent intent = new Intent(context, DisbursementRecordActivity.class);
        // The value from getDateRange is parsed as a long and passed under the "projectId" key; a
        // value that is not numeric throws NumberFormatException here.
        intent.putExtra("projectId", Long.parseLong(view.getDateRange()));
        intent.putExtra("projectName", projectName);
        intent.putExtra("From_ui", 1);
        // The month label goes through unchanged, exactly as the chart marker supplied it.
        intent.putExtra("MONTH", time);
        intent.putExtra("page_type", 0);
        context.startActivity(intent);
    }
}
