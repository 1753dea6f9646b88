/*
 * Shows safety or quality statistics for one project as a bar chart, a pie chart and a grid
 * legend. onCreate reads the intent's type and projectId, builds the title bar, styles both charts
 * and then posts a request for that type's statistics. On success the callback stores the response
 * in a field and redraws both charts from it. Picking an option in the filter popup stores
 * filterType and sends the request again. The chart update methods read type and the two response
 * fields, so they may run only after a response for the current type has been stored.
 */
package com.valsario.jianyitong.ui.index.document;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.StatisticsPieAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.CountProjectQuality;
import com.valsario.jianyitong.model.SafetyStatisticsBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.BarValueFormatter;
import com.valsario.jianyitong.util.PieValueFormatter;
import com.valsario.jianyitong.util.PermissionUtil;
import com.valsario.jianyitong.view.NoScrollGridView;
import com.valsario.jianyitong.view.TitleView;

import com.github.mikephil.charting.components.Legend;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全统计
 */

public class SafetyStatisticsActivity extends BaseActivity {

    /**
     * A new popup is built on every tap of the filter action, and this field holds only the latest
     * one.
     */
    private PopupWindow statisticsPopup;
    /**
     * Sent as the "filterType" parameter only when it is non-zero. It also decides which radio
     * button starts checked when the popup opens.
     */
    private int filterType = 0; //0 全部
    /**
     * Read from the "type" intent extra, default 0. It picks the title, the endpoint, the response
     * field and the legend setter used below.
     */
    private int type;           // 0 安全 1 质量

    private TitleView titleView;
    private String title;
    private View loadErrorView;

    private BarChart barChart;
    private PieChart pieChart;
    private NoScrollGridView gridView;

    /**
     * Palette filled once in initData. Both charts and the legend take colours from it in this
     * order.
     */
    private List<Integer> colors = new ArrayList<>();
    /**
     * Reused lists that are cleared at the start of each update, so a refresh replaces the entries
     * rather than adding to them.
     */
    private List<PieEntry> pieEntries = new ArrayList<>();
    private List<BarEntry> barEntries = new ArrayList<>();

    private Legend pieLegend;
    private Legend barLegend;
    private StatisticsPieAdapter legendAdapter;
    /**
     * From the "projectId" extra, default 0, and built into both request URLs.
     */
    private long projectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.safetystatistics_activity);
        // initViews must run before initData, because initData uses gridView, the charts and type,
        // which are all set there.
        initViews();
        initData();
    }

    private void initViews() {
        titleView = findViewById(R.id.titleView);
        loadErrorView = findViewById(R.id.loadErrorView);
        gridView = findViewById(R.id.gridView);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            title = "安全统计";
        } else {
            title = "质量统计";
        }
        // Either operation permission adds the filter action. Without one of them the title bar
        // offers only the back button.
        if (PermissionUtil.hasPermission("project.security.operation") || PermissionUtil.hasPermission("project.quality.operation")) {
            titleView.setTitleWithLeftIconAndRightText(title, R.drawable.ic_back, "筛选"
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the current filterType so the popup shows the last choice as
                            // checked.
                            showFilterPopup(v, filterType);
                        }
                    });
        } else {
            titleView.setTitleWithLeftIcon(title, R.drawable.ic_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        barChart = findViewById(R.id.barChart);
        pieChart = findViewById(R.id.pieChart);
        // Set here so it is ready before initData sends the first request.
        projectId = getIntent().getLongExtra("projectId", 0);
    }

    //筛选弹窗
    private void showFilterPopup(View view, int filterType) {
        LayoutInflater layoutInflater = (LayoutInflater) SafetyStatisticsActivity.this.getSystemService(SafetyStatisticsActivity.this.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the PopupWindow created below supplies the layout size.
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.statistics_screen, null, true); //取得Popup视图
        RadioGroup typeGroup = viewGroup.findViewById(R.id.statistics_group);
        RadioButton radio_all = viewGroup.findViewById(R.id.statistics_all);
        RadioButton radio_one = viewGroup.findViewById(R.id.statistics_one);
        RadioButton radio_two = viewGroup.findViewById(R.id.statistics_two);
        RadioButton radio_three = viewGroup.findViewById(R.id.statistics_three);
        RadioButton radio_four = viewGroup.findViewById(R.id.statistics_four);

        // A filterType outside 0 to 4 leaves no button checked.
        switch (filterType) {
            case 0:
                radio_all.setChecked(true);
                break;
            case 1:
                radio_one.setChecked(true);
                break;
            case 2:
                radio_two.setChecked(true);
                break;
            case 3:
                radio_three.setChecked(true);
                break;
            case 4:
                radio_four.setChecked(true);
                break;
        }

        // The listener is attached only after the initial setChecked call, so opening the popup
        // does not trigger a reload. Only a real change by the user does.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { // 筛选分类
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.statistics_all:    //全部
                        SafetyStatisticsActivity.this.filterType = 0;
                        break;
                    case R.id.statistics_two:
                        SafetyStatisticsActivity.this.filterType = 2;
                        break;
                    case R.id.statistics_three:
                        SafetyStatisticsActivity.this.filterType = 3;
                        break;
                    case R.id.statistics_four:
                        SafetyStatisticsActivity.this.filterType = 4;
                        break;
                    case R.id.statistics_one:
                        SafetyStatisticsActivity.this.filterType = 1;
                        break;
                }
                // Passes loadType 1, so the callback gets false instead of loadErrorView, unlike
                // the first load from initData, which passes 0.
                if (type == 0) {
                    loadSafetyStatistics(1);
                } else {
                    loadProjectQuality(1);
                }
            }
        });

        // The fourth argument makes the popup focusable.
        statisticsPopup = new PopupWindow(viewGroup,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent background drawable is set, so the popup itself draws nothing behind
        // the inflated view.
        statisticsPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        statisticsPopup.setOutsideTouchable(false);
        // Anchored directly below the tapped title view, with no offset.
        statisticsPopup.showAsDropDown(view, 0, 0);
        statisticsPopup.update();
    }

    //加载质量统计信息
    private CountProjectQuality countProjectQuality;

    /**
     * Posts to the quality count URL for projectId. A loadType of 0 hands loadErrorView to the
     * callback, and any other value hands it false. On success the response is stored and the bar
     * chart is redrawn before the pie chart. On error only a centred toast appears, and the charts
     * keep their previous data.
     */
    public void loadProjectQuality(final int loadType) {
        HttpParams params = new HttpParams();
        // The "all" choice (0) sends no filterType parameter at all.
        if (filterType != 0) {
            params.put("filterType", filterType);
        }
        OkGo.<CountProjectQuality>post(ApiUrls.getCountProjectQualityUrl(projectId))
                .tag(this)
                .params(params)
                .execute(new CustomJsonCallBack<CountProjectQuality>(this
                        , loadType == 0 ? loadErrorView : false) {

                    @Override
                    public void onDataReceived(CountProjectQuality data) {
                        // Must be assigned before the update calls, because they read the field
                        // and not the callback parameter.
                        countProjectQuality = data;
                        updateBarChart();
                        updatePieChart();
                    }

                    @Override
                    public void showError(String msg, String code) {
                        SafetyStatisticsActivity.this.showCenterToast(msg);
                    }
                });
    }

    /**
     * Holds the latest safety response, read by both update methods when type is 0.
     */
    private SafetyStatisticsBean safetyStatistics;

    public void initData() {
        //颜色
        colors.add(getResources().getColor(R.color.safety3));
        colors.add(getResources().getColor(R.color.safety1));
        colors.add(getResources().getColor(R.color.safety9));
        colors.add(getResources().getColor(R.color.safety2));
        colors.add(getResources().getColor(R.color.safety4));
        colors.add(getResources().getColor(R.color.safety5));
        colors.add(getResources().getColor(R.color.safety6));
        colors.add(getResources().getColor(R.color.safety7));
        colors.add(getResources().getColor(R.color.safety8));
        colors.add(getResources().getColor(R.color.safety10));
        colors.add(getResources().getColor(R.color.safety11));
        // The legend adapter is created with type and attached to the grid before any data
        // arrives. It is filled later by updatePieChart.
        legendAdapter = new StatisticsPieAdapter(this, type);
        gridView.setAdapter(legendAdapter);
        // The charts are styled once here, before the first load, so the data callbacks only need
        // to supply data.
        setupPieChart();
        setupBarChart();
        // The first load uses loadType 0, unlike reloads from the filter popup.
        if (type == 0) {
            loadSafetyStatistics(0);
        } else {
            loadProjectQuality(0);
        }
    }

    /**
     * Three bar slots. Slot 0 takes result type 1, slot 1 takes result type 2, and slot 2 takes
     * any other result type. A later histogram row for the same slot overwrites an earlier one.
     */
    private int[] counts = new int[3];

    /**
     * Requires the response field for the current type to be set, since it is read without a null
     * check. Example: rows (type 1, 5), (type 2, 3), (type 4, 2) give counts [5, 3, 2] and bars at
     * x 0, 1 and 2 with heights 5, 3 and 2.
     */
    public void updateBarChart() {
        barEntries.clear();
        counts = new int[3];

        int max = 0;
        if (type == 0) {
            // Safety rows are read through getSecurityResultType and getSecurityResultTypeCount.
            // The quality branch below follows the same slot rule using the quality getters.
            for (int i = 0; i < safetyStatistics.getHistogramData().size(); i++) {
                if (safetyStatistics.getHistogramData().get(i).getSecurityResultType() == 1) {
                    counts[0] = safetyStatistics.getHistogramData().get(i).getSecurityResultTypeCount();
                } else if (safetyStatistics.getHistogramData().get(i).getSecurityResultType() == 2) {
                    counts[1] = safetyStatistics.getHistogramData().get(i).getSecurityResultTypeCount();
                } else {
                    counts[2] = safetyStatistics.getHistogramData().get(i).getSecurityResultTypeCount();
                }
            }
            for (int i = 0; i < counts.length; i++) {
                // The x position is the slot index, so the bars always appear in the order type 1,
                // type 2, other.
                barEntries.add(new BarEntry(i, counts[i]));
                max = max < counts[i] ? counts[i] : max;
            }
        } else {
            for (int i = 0; i < countProjectQuality.getHistogramData().size(); i++) {
                if (countProjectQuality.getHistogramData().get(i).getQualityResultType() == 1) {
                    counts[0] = countProjectQuality.getHistogramData().get(i).getQualityResultTypeCount();
                } else if (countProjectQuality.getHistogramData().get(i).getQualityResultType() == 2) {
                    counts[1] = countProjectQuality.getHistogramData().get(i).getQualityResultTypeCount();
                } else {
                    counts[2] = countProjectQuality.getHistogramData().get(i).getQualityResultTypeCount();
                }
            }
            for (int i = 0; i < counts.length; i++) {
                barEntries.add(new BarEntry(i, counts[i]));
                max = max < counts[i] ? counts[i] : max;
            }
        }

        com.github.mikephil.charting.components.AxisBase leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);

        // The data set is built from the refreshed entries with an empty label and takes its
        // colours from the shared palette.
        com.github.mikephil.charting.data.BarDataSet barDataSet = new com.github.mikephil.charting.data.BarDataSet(barEntries, "");
        barDataSet.setColors(colors);
        barDataSet.setFormLineWidth(0.5f);
        barDataSet.setValueFormatter(new BarValueFormatter());
        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(barDataSet);
        // setData replaces any earlier data, and invalidate redraws the chart with it.
        barChart.setData(data);
        barChart.invalidate();
    }

    public void setupBarChart() {
        // Called once from initData. With touch, drag, scaling, pinch and double-tap zoom all
        // switched off, the bar chart is static.
        barChart.getDescription().setEnabled(false);
        barChart.setFitBars(true);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        //触摸来修改图标
        barChart.setTouchEnabled(false);
        //拖拽图表
        barChart.setDragEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);
        //是否在x轴和y轴都缩放
        barChart.setPinchZoom(false);
        //判断是否启动双击放大图表功能
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDragDecelerationEnabled(false);
        barChart.getXAxis().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barLegend = barChart.getLegend();
        barLegend.setEnabled(false);
    }

    /**
     * Zero percentages are skipped and every slice gets an empty label. Example: percents [40, 0,
     * 60] produce two slices, 40 and 60. The legend adapter is still given the full, unfiltered
     * list.
     */
    public void updatePieChart() {
        pieEntries.clear();
        if (type == 0) {
            for (int i = 0; i < safetyStatistics.getPieChartData().size(); i++) {
                if (safetyStatistics.getPieChartData().get(i).getSecurityTypePercent() != 0)
                    pieEntries.add(new PieEntry(safetyStatistics.getPieChartData().get(i).getSecurityTypePercent(), ""));
            }
        } else {
            for (int i = 0; i < countProjectQuality.getPieChartData().size(); i++) {
                if (countProjectQuality.getPieChartData().get(i).getQualityTypePercent() != 0)
                    pieEntries.add(new PieEntry(countProjectQuality.getPieChartData().get(i).getQualityTypePercent(), ""));
            }
        }
        // Slices take colours from the shared palette in the order they were added.
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setColors(colors);
        dataSet.setSliceSpace(2f);
        PieData data = new PieData(dataSet);
        // Slice values are drawn in white through PieValueFormatter.
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(10f);
        data.setValueFormatter(new PieValueFormatter());
        // The legend receives the list that matches type, either the safety or the quality pie
        // data.
        if (type == 0) {
            legendAdapter.setSecurityData(safetyStatistics.getPieChartData());
        } else {
            legendAdapter.setQualityData(countProjectQuality.getPieChartData());
        }
        // Replaces the previous pie data, and invalidate redraws the chart.
        pieChart.setData(data);
        pieChart.invalidate();
    }

    public void setupPieChart() {
        pieChart.animateY(1400);
        // Percent mode is on, so the values shown on slices are percentages of the total.
        pieChart.setUsePercentValues(true);//设置是否显示数据实体（百分比，true:以下属性才有意义）
        pieChart.getDescription().setEnabled(false);//设置描述
        // Hole and translucent circle radii of 0 give a solid pie rather than a ring.
        pieChart.setHoleRadius(0f);//半径
        pieChart.setTransparentCircleRadius(0f);//半透明圈
        pieChart.setEnabled(false);
        // Touch is disabled, so the pie cannot be rotated or have a slice selected.
        pieChart.setTouchEnabled(false);
        pieLegend = pieChart.getLegend();
        pieLegend.setTextSize(15f);
        pieLegend.setFormSize(15f);
        pieLegend.setForm(Legend.LegendForm.SQUARE);//样式
        pieLegend.setXEntrySpace(8f);
        pieLegend.setWordWrapEnabled(true);
        pieLegend.setEnabled(false);
    }

    //加载安全统计信息
    public void loadSafetyStatistics(final int loadType) {
        // Works like loadProjectQuality, but posts to the statistical figure URL and stores the
        // result in safetyStatistics.
        HttpParams params = new HttpParams();
        if (filterType != 0) {
            params.put("filterType", filterType);
        }
        OkGo.<SafetyStatisticsBean>post(ApiUrls.getStatisticalFigureDataUrl(projectId))
                .tag(this)
                .params(params)
                .execute(new CustomJsonCallBack<SafetyStatisticsBean>(this
                        , loadType == 0 ? loadErrorView : false) {

                    @Override
                    public void onDataReceived(SafetyStatisticsBean data) {
                        // Stored first, because both updates read safetyStatistics when type is 0.
                        safetyStatistics = data;
                        updateBarChart();
                        updatePieChart();
                    }

                    @Override
                    public void showError(String msg, String code) {
                        // Shows the server message in a centred toast and leaves both charts
                        // unchanged.
                        SafetyStatisticsActivity.this.showCenterToast(msg);
                    }
                });
    }
}
