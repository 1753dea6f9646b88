/*
 * Drives a funds-statistics screen: it sets the selected year and month, requests
 * approveMoneyCountUrl with the view's project value and those two numbers, and fills the view
 * from the reply. The reply feeds a three-part pie of balance, granted and pending amounts, a
 * horizontal list of four cost categories for the year, and a monthly chart. That chart lives in
 * one EnvironmentChartHelper that is built on the first load and only refreshed after that. Two
 * bottom dialogs, each made on its first tap, write a picked value back into the year or month
 * field and trigger a reload. Tapping a chart marker opens DisbursementRecordActivity for that
 * entry.
 */
package com.valsario.jianyitong.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.payment.BarChartAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.contract.ChartContract;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.FundsStatisticsModel;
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

public class FundsStatisticsPresenter implements ChartContract.ChartPresenter {
    /**
     * Static redirect handed to every PatchProxy guard in this class, including the guards in the
     * anonymous listeners and callbacks, which each declare their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ChartContract.ChartView view;
    private StandardBottomDialog2 yearDialog;
    private StandardBottomDialog2 monthDialog;
    private Context context;
    /**
     * Shared by both dialogs and filled only in initDates, so start must run before either dialog
     * is first built.
     */
    private List<String> yearOptions;
    /**
     * Sent as assortYear and assortMonth on every load. Both are 0 until initDates runs, and the
     * dialog callbacks overwrite them before reloading.
     */
    private int year = 0;
    private int month = 0;
    /**
     * Null until the first reply that carries a non-null monthly list. After that,
     * updateMonthChart only feeds it new series.
     */
    private EnvironmentChartHelper monthBarChart;

    public FundsStatisticsPresenter(ChartContract.ChartView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {
        // When PatchProxy.isSupport returns true, the call is forwarded with its arguments to
        // accessDispatchVoid and the method returns without running its own body. Every method
        // here repeats this guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16583, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16583, null, Void.TYPE);
            return;
        }
        // Order matters: initDates must run before loadStatistics because the request reads year
        // and month, and before any tap because the dialogs read yearOptions.
        initDates();
        loadStatistics();

        view.getTimeText().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16593, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16593, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The dialog is built on the first tap only, seeded with the field's text at that
                // moment. Later taps reopen the same instance, so the seed is never refreshed.
                if (FundsStatisticsPresenter.this.yearDialog == null) {
                    FundsStatisticsPresenter.this.showYearDialog(FundsStatisticsPresenter.this.view.getTimeText().getText().toString());
                }
                FundsStatisticsPresenter.this.yearDialog.show();
            }
        });
        view.getRateText().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16594, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16594, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Same lazy pattern as the year field, using the rate text as the initial
                // selection.
                if (FundsStatisticsPresenter.this.monthDialog == null) {
                    FundsStatisticsPresenter.this.showMonthDialog(FundsStatisticsPresenter.this.view.getRateText().getText().toString());
                }
                FundsStatisticsPresenter.this.monthDialog.show();
            }
        });
    }

    private void initDates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16584, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16584, null, Void.TYPE);
            return;
        }
        Calendar instance = Calendar.getInstance();
        // Calendar field 1 is YEAR, so the selected year starts at the current year.
        year = instance.get(1);
        month = instance.get(1);
        yearOptions = new ArrayList();
        // Options run from the current year down to 2000 inclusive, newest first, as digit
        // strings. A current year Y therefore gives Y − 1999 entries.
        for (int i = Calendar.getInstance().get(1); i >= 2000; i--) {
            yearOptions.add(String.valueOf(i));
        }
    }

    private void loadStatistics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16585, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16585, null, Void.TYPE);
            return;
        }
        // The request is tagged with this presenter, which lets OkGo cancel its requests as a
        // group by tag.
        GetRequest get = OkGo.get(ApiUrls.approveMoneyCountUrl).tag(this);
        // The projectId parameter takes its value from view.getDateRange(). openDisbursementRecord
        // later parses that same value as a long.
        get.params("projectId", view.getDateRange());
        get.params("assortYear", year);
        get.params("assortMonth", month);
        // Replies end in either showError, which toasts a message, or onDataReceived, which
        // renders the payload. Each dialog pick issues a new request through this same path.
        get.execute(new CustomJsonCallBack<FundsStatisticsModel>(context, Boolean.TRUE) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.valsario.jianyitong.net.okgo.CustomJsonCallBack
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 16598, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 16598, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // Only the first string reaches the toast; the second argument is not used.
                    CommonUtils.showErrorToast(FundsStatisticsPresenter.this.context, msg);
                }
            }

            @Override // com.valsario.jianyitong.net.okgo.CustomJsonCallBack
            public void onDataReceived(FundsStatisticsModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16599, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16599, new Class[]{Object.class}, Void.TYPE);
                } else {
                    // The payload is cast straight to FundsStatisticsModel, so a payload of any
                    // other type throws ClassCastException here.
                    showStatistics(data);
                }
            }

            public void showStatistics(FundsStatisticsModel fundsStatisticsModel) {
                // 1 while the year has no amounts at all
                int noAmounts = 1;
                if (PatchProxy.isSupport(new Object[]{fundsStatisticsModel}, this, changeQuickRedirect, false, 16597, new Class[]{FundsStatisticsModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{fundsStatisticsModel}, this, changeQuickRedirect, false, 16597, new Class[]{FundsStatisticsModel.class}, Void.TYPE);
                    return;
                }
                // getTotalCount() is dereferenced with no null check, so every reply must carry
                // it. The title set here is also read back when opening the record screen.
                FundsStatisticsPresenter.this.view.getTitleText().setText(fundsStatisticsModel.getTotalCount().getProjectName());
                FundsStatisticsPresenter.this.view.getAmountText().setText("总投资 " + CommonUtils.formatTwoDecimalsStr(fundsStatisticsModel.getTotalCount().getTotalFund()) + "元");
                String balance = fundsStatisticsModel.getTotalCount().getBalance();
                String accept = fundsStatisticsModel.getTotalCount().getAccept();
                String pending = fundsStatisticsModel.getTotalCount().getPending();
                // The helper returns percentages in the order the values are set: first is
                // balance, second is accept, third is pending.
                ChatPercentageHelper amountPercentages = new ChatPercentageHelper.Builder().setPercentageCount(3).setFirstValue(balance).setSecondValue(accept).setThirdValue(pending).build();
                float firstPercent = amountPercentages.getFirstPercent();
                float secondPercent = amountPercentages.getSecondPercent();
                float thirdPercent = amountPercentages.getThirdPercent();
                ArrayList pieEntries = new ArrayList();
                // accept is drawn first in the pie but takes secondPercent, because it was the
                // helper's second value. For the same reason, balance uses firstPercent and
                // pending uses thirdPercent.
                pieEntries.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#3FD38F"), secondPercent, CommonUtils.formatAmount(accept, "元"), "已拨款"));
                pieEntries.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#FF6464"), firstPercent, CommonUtils.formatAmount(balance, "元"), "结余"));
                pieEntries.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#FFBD57"), thirdPercent, CommonUtils.formatAmount(pending, "元"), "待拨款"));
                FundsStatisticsPresenter.this.view.getPieChart().setData(pieEntries);
                if (fundsStatisticsModel.getAssortYearCount() != null) {
                    // Any one non-empty category amount clears the flag. For example, people money
                    // present with the other three empty gives noAmounts = 0.
                    if (!TextUtils.isEmpty(fundsStatisticsModel.getAssortYearCount().getPeopleMoney()) || !TextUtils.isEmpty(fundsStatisticsModel.getAssortYearCount().getMaterialMoney()) || !TextUtils.isEmpty(fundsStatisticsModel.getAssortYearCount().getMachineMoney()) || !TextUtils.isEmpty(fundsStatisticsModel.getAssortYearCount().getOtherMoney())) {
                        noAmounts = 0;
                    }
                    // With noAmounts = 1 the list is GONE and the name text is VISIBLE; with
                    // noAmounts = 0 it is the reverse, so exactly one of the two shows. If the year
                    // count is null, neither visibility is touched.
                    FundsStatisticsPresenter.this.view.getList().setVisibility(noAmounts != 0 ? View.GONE : View.VISIBLE);
                    FundsStatisticsPresenter.this.view.getNameText().setVisibility(noAmounts != 0 ? View.VISIBLE : View.GONE);
                    // Four-way split of the year's category amounts. The percent getters below are
                    // read in the same people, material, machine, other order that the values were
                    // set.
                    ChatPercentageHelper categoryPercentages = new ChatPercentageHelper.Builder().setPercentageCount(4).setFirstValue(fundsStatisticsModel.getAssortYearCount().getPeopleMoney()).setSecondValue(fundsStatisticsModel.getAssortYearCount().getMaterialMoney()).setThirdValue(fundsStatisticsModel.getAssortYearCount().getMachineMoney()).setFourthValue(fundsStatisticsModel.getAssortYearCount().getOtherMoney()).build();
                    ArrayList categoryItems = new ArrayList();
                    categoryItems.add(new KeyValuePair(fundsStatisticsModel.getAssortYearCount().getPeopleMoney(), "人工", "#1CD1A1", categoryPercentages.getFirstPercent()));
                    categoryItems.add(new KeyValuePair(fundsStatisticsModel.getAssortYearCount().getMaterialMoney(), "材料", "#FE5578", categoryPercentages.getSecondPercent()));
                    categoryItems.add(new KeyValuePair(fundsStatisticsModel.getAssortYearCount().getMachineMoney(), "机械", "#59BCFB", categoryPercentages.getThirdPercent()));
                    categoryItems.add(new KeyValuePair(fundsStatisticsModel.getAssortYearCount().getOtherMoney(), "其它", "#FECA57", categoryPercentages.getFourthPercent()));
                    // Each reload attaches a fresh adapter and layout manager rather than updating
                    // the old ones.
                    BarChartAdapter barChartAdapter = new BarChartAdapter(categoryItems);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FundsStatisticsPresenter.this.context);
                    // Orientation 0 is horizontal, so the four category bars sit side by side.
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    FundsStatisticsPresenter.this.view.getList().setLayoutManager(linearLayoutManager);
                    FundsStatisticsPresenter.this.view.getList().setAdapter(barChartAdapter);
                    FundsStatisticsPresenter.this.view.getList().setNestedScrollingEnabled(false);
                }
                List<FundsStatisticsModel.AssortMonthCountBean> assortMonthCount = fundsStatisticsModel.getAssortMonthCount();
                // A null monthly list hides the chart and shows the count text without touching
                // monthBarChart. An empty list still goes through updateMonthChart, which ends up
                // hiding the chart again.
                if (assortMonthCount == null) {
                    FundsStatisticsPresenter.this.view.getChart().setVisibility(View.GONE);
                    FundsStatisticsPresenter.this.view.getCountText().setVisibility(View.VISIBLE);
                    return;
                }
                // These visibility settings can be overridden by updateMonthChart, which decides
                // again from the list contents.
                FundsStatisticsPresenter.this.view.getChart().setVisibility(View.VISIBLE);
                FundsStatisticsPresenter.this.view.getCountText().setVisibility(View.GONE);
                FundsStatisticsPresenter.this.updateMonthChart(assortMonthCount);
            }
        });
    }

    private void updateMonthChart(List<FundsStatisticsModel.AssortMonthCountBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 16586, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{list}, this, changeQuickRedirect, false, 16586, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // These are the same four colors as the category list, in the same people, material,
        // machine, other order, so chart series and list entries match.
        int peopleColor = Color.parseColor("#1CD1A1");
        int materialColor = Color.parseColor("#FE5578");
        int machineColor = Color.parseColor("#59BCFB");
        int otherColor = Color.parseColor("#FECA57");
        ArrayList peoplePoints = new ArrayList();
        ArrayList materialPoints = new ArrayList();
        ArrayList machinePoints = new ArrayList();
        ArrayList otherPoints = new ArrayList();
        // Each bean adds one point to all four series under the same yearMonth key, so the four
        // lists always have the input's length.
        if (list != null) {
            for (FundsStatisticsModel.AssortMonthCountBean assortMonthCountBean : list) {
                String yearMonth = assortMonthCountBean.getYearMonth();
                peoplePoints.add(new EnvironmentChartHelper.DataPoint(yearMonth, assortMonthCountBean.getPeopleMoney()));
                materialPoints.add(new EnvironmentChartHelper.DataPoint(yearMonth, assortMonthCountBean.getMaterialMoney()));
                machinePoints.add(new EnvironmentChartHelper.DataPoint(yearMonth, assortMonthCountBean.getMachineMoney()));
                otherPoints.add(new EnvironmentChartHelper.DataPoint(yearMonth, assortMonthCountBean.getOtherMoney()));
            }
        }
        // Because the four lists share one length, this is true only when the monthly list had at
        // least one entry.
        if (peoplePoints.size() > 0 && materialPoints.size() > 0 && machinePoints.size() > 0 && otherPoints.size() > 0) {
            this.view.getChart().setVisibility(View.VISIBLE);
            this.view.getCountText().setVisibility(View.GONE);
        } else {
            this.view.getChart().setVisibility(View.GONE);
            this.view.getCountText().setVisibility(View.VISIBLE);
        }
        EnvironmentChartHelper environmentChartHelper = this.monthBarChart;
        // The first call builds the helper with three series and the unit "元", adds the fourth
        // through setExtraSeries, applies styling and the marker listener, then draws. Every later
        // call skips all of that and only swaps data.
        if (environmentChartHelper == null) {
            this.monthBarChart = new EnvironmentChartHelper(this.context, peopleColor, materialColor, machineColor, peoplePoints, materialPoints, machinePoints, "元", this.view.getChart());
            // The zero colors and the three null series fill extra slots that this screen leaves
            // empty. They match the three nulls passed to setSeriesData below.
            this.monthBarChart.setExtraSeries(otherColor, 0, 0, 0, otherPoints, null, null, null);
            // The four labels follow the series order. The trailing empty labels pair with the
            // empty extra slots.
            this.monthBarChart.setMarkerLabels("人工", "材料", "机械", "其它", "", "", "");
            this.monthBarChart.setHintNextVisibility(0);
            this.monthBarChart.setHintNext(R.drawable.accomplish_gray, R.color.white);
            this.monthBarChart.setXAxisTextColor(this.context.getResources().getColor(R.color.black_trans_43));
            this.monthBarChart.setLineColor(R.color.black_trans_43);
            this.monthBarChart.setMarkerClickListener(new MultiLineMarkerView.OnMarkerClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.valsario.jianyitong.view.MultiLineMarkerView.OnMarkerClickListener
                public void onMarkerClick(String date) {
                    if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 16600, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{date}, this, changeQuickRedirect, false, 16600, new Class[]{String.class}, Void.TYPE);
                    } else {
                        // The marker's string is passed on unchanged and becomes the MONTH extra
                        // of the record screen.
                        FundsStatisticsPresenter.this.openDisbursementRecord(date);
                    }
                }
            });
            this.monthBarChart.initChartData();
            return;
        }
        // Styling and the marker listener set at creation stay in place; only the series are
        // replaced.
        environmentChartHelper.setSeriesData(peoplePoints, materialPoints, machinePoints, otherPoints, null, null, null);
    }

    private void showYearDialog(String selectedText) {
        // The options come from yearOptions, and the initially selected value is the text passed
        // in.
        this.yearDialog = new StandardBottomDialog2(this.context, "选择年份", this.yearOptions, selectedText, new StandardBottomDialog2.OnBottomButtonListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.valsario.jianyitong.dialog.standard.StandardBottomDialog2.OnBottomButtonListener
            public void onResult(boolean isCancel, boolean isConfirm, String text) {
                if (PatchProxy.isSupport(new Object[]{new Boolean(isCancel), new Boolean(isConfirm), text}, this, changeQuickRedirect, false, 16595, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isCancel), new Boolean(isConfirm), text}, this, changeQuickRedirect, false, 16595, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
                    return;
                }
                // Acts only when the second flag is true. The pick is written to the time text,
                // parsed into year, and a full reload follows. The options are all digit strings,
                // so parseInt cannot fail on them.
                if (isConfirm) {
                    FundsStatisticsPresenter.this.view.getTimeText().setText(text);
                    FundsStatisticsPresenter.this.year = Integer.parseInt(text);
                    FundsStatisticsPresenter.this.loadStatistics();
                }
            }
        });
    }

    private void showMonthDialog(String selectedText) {
        // Mirrors the year dialog, but its callback writes to the rate text and the month field
        // instead.
        this.monthDialog = new StandardBottomDialog2(this.context, "选择年份", this.yearOptions, selectedText, new StandardBottomDialog2.OnBottomButtonListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.valsario.jianyitong.dialog.standard.StandardBottomDialog2.OnBottomButtonListener
            public void onResult(boolean isCancel, boolean isConfirm, String text) {
                if (PatchProxy.isSupport(new Object[]{new Boolean(isCancel), new Boolean(isConfirm), text}, this, changeQuickRedirect, false, 16596, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isCancel), new Boolean(isConfirm), text}, this, changeQuickRedirect, false, 16596, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
                    return;
                }
                if (isConfirm) {
                    FundsStatisticsPresenter.this.view.getRateText().setText(text);
                    // The picked string is parsed into month and sent as assortMonth on the
                    // reload.
                    FundsStatisticsPresenter.this.month = Integer.parseInt(text);
                    FundsStatisticsPresenter.this.loadStatistics();
                }
            }
        });
    }

    private void openDisbursementRecord(String month) {
        if (PatchProxy.isSupport(new Object[]{month}, this, changeQuickRedirect, false, 16587, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{month}, this, changeQuickRedirect, false, 16587, new Class[]{String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this.context, DisbursementRecordActivity.class);
        // Long.parseLong throws NumberFormatException if getDateRange() is not numeric. It is the
        // same value that the statistics request sent as projectId.
        intent.putExtra("projectId", Long.parseLong(this.view.getDateRange()));
        // The name is read from the title that showStatistics set before the chart, and so any
        // marker, could appear.
        intent.putExtra("projectName", this.view.getTitleText().getText().toString());
        // From_ui and page_type are fixed values passed along for the record screen to read.
        intent.putExtra("From_ui", 2);
        intent.putExtra("MONTH", month);
        intent.putExtra("page_type", 0);
        this.context.startActivity(intent);
    }
}
