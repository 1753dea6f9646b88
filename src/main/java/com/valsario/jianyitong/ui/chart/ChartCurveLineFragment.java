/*
 * Shows one year of monthly project fund figures as a single line chart, with two tabs that switch
 * between the income series (tab1Map) and the absolute payment series (tab2Map). setParams must
 * run before onActivityCreated, which zero-fills both maps, builds the tabs, the year list and the
 * chart styling, and then requests data for the configured year. The network callback refills the
 * maps, builds the total texts and calls refreshUi. A tab switch also calls refreshUi, which
 * rebuilds the month labels and the chart's data set. Tapping a chart point highlights the
 * matching month label, and confirming a year in the bottom dialog reloads the data.
 */
package com.valsario.jianyitong.ui.chart;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.ProjectYearFund;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.ValueUnitMarkerView;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 图表
 */
public class ChartCurveLineFragment extends BaseFragmentV4 implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvMoneyTotal)
    TextView tvMoneyTotal;
    @BindView(R.id.chart)
    LineChart chart;
    Unbinder unbinder;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.showYearMonthLly)
    LinearLayout showYearMonthLly;


    /**
     * Assigned in onActivityCreated, so it is null before that call.
     */
    private Context context;
    /**
     * Filled once by initChartData and passed to the year picker dialog as its options.
     */
    private List<String> years;
    private int projectId;
    /**
     * Only the initial year. A year picked in the dialog goes straight to loadData and never
     * replaces this value.
     */
    private int year;
    private int lineColor = Color.parseColor("#00B295");
    private List<TextView> monthTvs = new ArrayList<>();
    private String tabTitle1 = "";
    private String tabTitle2 = "";
    private String tipStr1 = "";
    private String tipStr2 = "";
    /**
     * These labels are the map keys and also fix the chart's x order: index 0 is "1月" and index 11
     * is "12月".
     */
    private List<String> months = Arrays.asList("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月");
    /**
     * Always holds all twelve month keys after initTab1AndTab2, so the get() calls in
     * initEchartsData never unbox a missing value.
     */
    private Map<String, Double> tab1Map = new Hashtable<>();
    private Map<String, Double> tab2Map = new Hashtable<>();
    /**
     * -1 means no chart point has been selected. Otherwise it is the month index to keep
     * highlighted when the labels are rebuilt.
     */
    private int clickPosition = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart_curve_line, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getContext();

        // The maps must be seeded and the tabs created before initEcharts, because building the
        // chart data reads the selected tab and unboxes every month value.
        initTab1AndTab2();
        initTabLayout();
        initChartData();
        initEcharts();
        loadData(year);
        tvYear.setText(year + "");
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Must be called before the fragment reaches onActivityCreated, because initTabLayout reads
     * the titles and loadData reads projectId and year.
     */
    public void setParams(String tabTitle1, String tabTitle2, int projectId, int year) {
        this.projectId = projectId;
        this.year = year;
        this.tabTitle1 = tabTitle1;
        this.tabTitle2 = tabTitle2;
    }

    /**
     * Also called on every response, so a month that is missing from the new data shows 0 rather
     * than the previous year's value.
     */
    private void initTab1AndTab2() {
        for (String key : months) {
            tab1Map.put(key, 0.0);
            tab2Map.put(key, 0.0);
        }
    }


    private void initTabLayout() {
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle1));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle2));
        // The listener is added after both tabs exist, so selecting the first tab while adding it
        // does not trigger refreshUi before the chart is configured.
        tabLayout.addOnTabSelectedListener(this);
    }

    private void initChartData() {
        years = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Options run from "2000" up to the current calendar year inclusive, in ascending order.
        for (int i = 2000; i <= currentYear; i++) {
            years.add(String.valueOf(i));
        }

    }

    /**
     * The same path serves both a fresh load and a tab switch. The total text, the month labels
     * and the chart values all follow the currently selected tab.
     */
    private void refreshUi() {
        if (tabLayout.getSelectedTabPosition() == 0) {
            tvMoneyTotal.setText(tipStr1);
        } else {
            tvMoneyTotal.setText(tipStr2);
        }
        initShowYearMonth();
        initEchartsData();
        chart.invalidate();
    }

    private void initEcharts() {
        chart.setBackgroundColor(ContextCompat.getColor(context, R.color.green_104));
        chart.getDescription().setEnabled(false);

        chart.setTouchEnabled(true); // 设置是否可以触摸
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight h) {
                // The value read from the entry is used as an index into monthTvs, where 0 stands
                // for the first month label.
                int position = (int) entry.getX();
                for (TextView textView : monthTvs) {
                    textView.setTextColor(context.getResources().getColor(R.color.gray_223));
                }
                // Stored so that initShowYearMonth can reapply the highlight after a refresh
                // recreates the labels.
                clickPosition = (int) entry.getX();
                // 月份标签可能尚未创建
                if (position < monthTvs.size()) {
                    monthTvs.get(position).setTextColor(context.getResources().getColor(R.color.green_9));
                }

            }

            @Override
            public void onNothingSelected() {

            }

        });
        chart.setDrawGridBackground(false); // 是否显示表格颜色

        //设置点击数值时显示的标记
        MarkerView mv = new ValueUnitMarkerView(context, R.layout.custom_marker_view);
        mv.setChartView(chart);
        chart.setMarker(mv);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);
        chart.setExtraLeftOffset(30f);
        chart.setExtraRightOffset(30f);
        // This call comes after setScaleEnabled(true) above, so scaling ends up disabled.
        chart.setScaleEnabled(false);//阻止拖动放大
        chart.zoom(1, 1, 0, 0);//重置缩放
        //X轴
        chart.getXAxis().setEnabled(false);//不显示X轴
        chart.getAxisLeft().setEnabled(false);//不显示Y轴
        chart.getAxisLeft().setAxisMaxValue(100);//最大值
        chart.getAxisRight().setEnabled(false);
        //XY轴end

        initEchartsData();

        // animate calls invalidate()...
        chart.animateX(1500);

        //不显示图例
        chart.getLegend().setEnabled(false);

    }

    /**
     * Picks a unit from the largest month value of the active tab. At 1e9 or more the unit is 亿
     * and values are divided by 1e8; at 1e5 or more it is 万 with a divisor of 1e4; otherwise it is
     * 元 with a divisor of 1. Example: a maximum of 250,000 gives 250000/1e9 < 1, then 250000/1e5 =
     * 2.5 ≥ 1, so the unit is 万 and 250,000 plots as 25. A maximum of 500,000,000 stays in 万 and
     * plots as 50,000.
     */
    private void initEchartsData() {
        double max = 0;
        if (tabLayout.getSelectedTabPosition() == 0) {
            for (int a = 0; a < months.size(); a++) {
                max = Math.max(max, tab1Map.get(months.get(a)));
            }
        } else {
            for (int a = 0; a < months.size(); a++) {
                max = Math.max(max, tab2Map.get(months.get(a)));
            }
        }

        //求单位
        double nextmax = max / 1000000000;
        //默认是元
        String unit = "元";
        double drawMax = 1;
        if (nextmax >= 1) {
            unit = "亿";
            drawMax = 100000000;
        } else {
            nextmax = max / 100000;
            if (nextmax >= 1) {
                unit = "万";
                drawMax = 10000;
            }
        }

        chart.getAxisLeft().setAxisMaximum((float) Math.max(100, max / drawMax));
        ((ValueUnitMarkerView) chart.getMarker()).setUnit(unit);
        // One entry per month, with x equal to the month index. The marker cast above works
        // because initEcharts installs a ValueUnitMarkerView before it first builds this data.
        ArrayList<Entry> values = new ArrayList<>();

        if (tabLayout.getSelectedTabPosition() == 0) {
            for (int a = 0; a < months.size(); a++) {
                // The scaled value goes through CommonUtils.formatNumber and is parsed back to a
                // float, so the plotted value carries only the precision of that string.
                String showNum = CommonUtils.formatNumber(tab1Map.get(months.get(a)) / drawMax);
                values.add(new Entry(a, Float.valueOf(showNum), getResources().getDrawable(R.drawable.star)));
            }
        } else {
            for (int a = 0; a < months.size(); a++) {
                String showNum = CommonUtils.formatNumber(tab2Map.get(months.get(a)) / drawMax);
                values.add(new Entry(a, Float.valueOf(showNum), getResources().getDrawable(R.drawable.star)));
            }
        }

        // A final copy so the anonymous formatters can capture the unit chosen in this pass.
        final String showUnit = unit;

        LineData data;
        // On later refreshes the existing first data set is updated in place, and its formatter is
        // replaced so the value labels carry the new unit. The else branch runs only when the
        // chart has no data yet, which happens on the call from initEcharts.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return super.getFormattedValue(value) + showUnit;
                }
            });

            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return super.getFormattedValue(value) + showUnit;
                }
            });
            set1.setDrawIcons(false);
            set1.setColor(lineColor);
            set1.setCircleColor(lineColor);
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setLineWidth(1f);
            set1.setCircleColor(lineColor);
            set1.setDrawCircles(true);

            set1.setCircleRadius(5f);
            set1.setDrawValues(true);
            set1.setValueTextSize(9f);
            set1.setValueTextColor(lineColor);
            set1.setDrawFilled(true);
            // The fill position is read from the left axis each time it is drawn, not fixed when
            // the set is created.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet,
                                                 LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });


            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_red));
            } else {
                set1.setFillColor(Color.GREEN);
            }
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            data = new LineData(dataSets);

            // set data
            chart.setData(data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are released, so no view field should be touched past this
        // point.
        unbinder.unbind();

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        refreshUi();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Opens the year picker with the year currently shown as the preset choice.
     */
    @OnClick({R.id.tvYearLly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvYearLly:
                standardBottomDialog(tvYear.getText().toString());

                break;
        }
    }

    private void standardBottomDialog(String content) {
        StandardBottomDialog2 dialog = new StandardBottomDialog2(context, "选择年份", years, content, new StandardBottomDialog2.OnBottomButtonListener() {
            @Override
            public void onResult(boolean remindToday, boolean isConfirm, String result) {
                // Cancelling leaves both the label and the data unchanged. A confirmed result must
                // parse as an integer, which holds for the strings built in initChartData.
                if (isConfirm) {
                    tvYear.setText(result);
                    loadData(Integer.valueOf(result));
                }
            }
        });
        dialog.show();
    }

    public void loadData(int year) {
        // projectId goes into the URL builder and is also sent as a form parameter, together with
        // the requested year.
        PostRequest<ProjectYearFund> stringPostRequest = OkGo.<ProjectYearFund>post(ApiUrls.getProjectFundCountsUrl(projectId)).
                params("projectId", projectId).
                params("year", year);
        stringPostRequest.execute(new CustomJsonCallBack<ProjectYearFund>(context, true) {
            @Override
            public void showError(String msg, String status) {
                showToastTop(msg);
            }

            @Override
            public void onDataReceived(ProjectYearFund projectYearFund) {
                // Resetting first drops the previous year's values before the new months are
                // written.
                initTab1AndTab2();
                for (ProjectYearFund.DataMapBean.ProjectFundsBean projectFundsBean : projectYearFund.getDataMap().getProjectFunds()) {
                    // The key is built as the month number plus "月", for example 3 becomes "3月".
                    // Only keys that match a months label reach the chart. Payments are stored as
                    // absolute values so the spending curve stays non-negative.
                    tab1Map.put(projectFundsBean.getMouth() + "月", projectFundsBean.getIncomeFund());
                    tab2Map.put(projectFundsBean.getMouth() + "月", Math.abs(projectFundsBean.getPayFund()));
                }
                // Totals of 100,000 or more are shown in 万元 through FormatUtils.formatTenThousand.
                // Smaller totals show the raw amount in 元. The payment total uses its absolute
                // value for both the test and the text.
                if (projectYearFund.getDataMap().getInComes() >= 100000) {
                    tipStr1 = "项目总收款金额" + FormatUtils.formatTenThousand(projectYearFund.getDataMap().getInComes()) + "万元";
                } else {
                    tipStr1 = "项目总收款金额" + projectYearFund.getDataMap().getInComes() + "元";
                }
                if (Math.abs(projectYearFund.getDataMap().getPayFunds()) >= 100000) {
                    tipStr2 = "项目总支出金额" + FormatUtils.formatTenThousand(Math.abs(projectYearFund.getDataMap().getPayFunds())) + "万元";
                } else {
                    tipStr2 = "项目总支出金额" + Math.abs(projectYearFund.getDataMap().getPayFunds()) + "元";
                }
                if (getView() == null) {
                    return;
                }
                refreshUi();
            }
        });
    }

    /**
     * Rebuilds the twelve month labels from scratch each refresh. Each label is 30dp wide, and
     * every label after the first is pushed right by a quarter of the screen width, for example a
     * 270px margin on a 1080px-wide screen.
     */
    private void initShowYearMonth() {
        int totalWidth = CommonUtils.getScreenWidth(context);
        int item = 4;
        int yearWidth = totalWidth / item;
        monthTvs.clear();
        showYearMonthLly.removeAllViews();
        for (int a = 0; a < months.size(); a++) {
            TextView textView = new TextView(context);
            textView.setText(months.get(a));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(8);
            textView.setTextColor(context.getResources().getColor(R.color.gray_223));
            showYearMonthLly.addView(textView);
            monthTvs.add(textView);

            // After addView into a LinearLayout the label has LinearLayout.LayoutParams, so the
            // cast and the edits below apply to that instance.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.width = CommonUtils.dp2px(context, 30);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (a != 0) {
                layoutParams.leftMargin = yearWidth;
            }
            textView.setLayoutParams(layoutParams);
        }

        // Reapplies the last chart selection to the newly created labels, guarded against an index
        // outside the list.
        if (clickPosition != -1) {
            if (monthTvs.size() > clickPosition)
                monthTvs.get(clickPosition).setTextColor(context.getResources().getColor(R.color.green_9));
        }
    }
}
