/*
 * Shows a bar chart of project counts per county-level region, loaded from the server when the
 * screen starts. The layout supplies the chart and a reload view. initViews wraps the chart in a
 * BarChartHelper, and initData posts the request. Its success callback turns each returned entry
 * into one bar and hands the lists to that helper, so the helper must already exist when the
 * response arrives.
 */
package com.valsario.jianyitong.administration.projectdata;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.administration.myview.BarChartHelper;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.base.JYTBaseActivity;
import com.valsario.jianyitong.model.Chart;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;

import java.util.ArrayList;
import java.util.List;

public class ProjectDataActivity extends JYTBaseActivity {
    @BindView(R.id.bar_chart1)
    BarChart barChart1;
    @BindView(R.id.loadErrorView)
    FrameLayout reloadLayout;

    /**
     * Wraps barChart1; created in initViews and used by every successful response to draw the
     * bars.
     */
    BarChartHelper chartHelper;

    List<Chart.ChartDatas> chartDatas;

    /**
     * Rebuilt on each successful response; index i in xValues, yValues and xLabels always
     * describes the same region.
     */
    ArrayList<Float> xValues;
    ArrayList<Float> yValues;
    ArrayList<String> xLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; barChart1 and reloadLayout stay
        // null until this returns.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_data;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTopTitle("项目数据");

        // barChart1 must already be bound here, since the helper keeps this chart for all later
        // drawing.
        chartHelper = new BarChartHelper(barChart1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //X轴按县级分类显示项目数量数据
        OkGo.<Chart>post(ApiUrls.projectRegionCountUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<Chart>(this, reloadLayout) {
                    @Override
                    public void onDataReceived(Chart chart) {
                        showChart(chart);
                    }

                    @Override
                    public void showError(String s, String s1) {

                    }

                    public void showChart(Chart chart) {
                        // A null chart or null or empty data list draws nothing and leaves the
                        // chart as it was.
                        if (chart != null && chart.getData() != null && chart.getData().size() > 0) {
                            chartDatas = chart.getData();

                            xValues = new ArrayList<>();
                            yValues = new ArrayList<>();
                            xLabels = new ArrayList<>();
                            // Bars sit at positions 0..n-1 and take their label from the region
                            // name; for example, entries (A, 12) and (B, 30) give x [0, 1], y [12,
                            // 30] and labels [A, B].
                            for (int i = 0; i < chartDatas.size(); i++) {
                                xValues.add(Float.valueOf(i));
                                yValues.add(Float.valueOf(chartDatas.get(i).getProjectCount()));
                                xLabels.add(chartDatas.get(i).getRegionName());
                            }
                            chartHelper.showBarChart(xValues, yValues, "X:县级名称\nY:项目数量", Color.parseColor("#01a783"), xLabels);
                            chartHelper.setDescriptionText("");
                            //设置Y轴范围
                            chartHelper.setLeftAxisRange((float) 250, (float) 0, 5);
                        }
                    }
                });
    }
}
