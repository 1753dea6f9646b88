/*
 * Drives one MPAndroidChart line chart for trend curves, with static helpers that find maxima and
 * round axis ceilings. initChart must run first: it stores the context, chart and unit, then
 * styles the chart and x axis. setData comes next: it stores the maximum, labels and limit, builds
 * the left axis and marker, and installs the single dataSet as chart data. After that,
 * appendPoint, scrollToLatest and clearChart all work on that same dataSet through
 * chart.getLineData(). The x-axis formatter reads axisLabels whenever it runs, while timeLabels
 * collects labels for appended points and is handed to the marker.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.RainDataListBean;
import com.valsario.jianyitong.model.WaterLevelBean;
import com.valsario.jianyitong.view.ChartMarkerView;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 曲线图（断面趋势图、雨量趋势图）
 */
public class TrendChartHelper {
    /**
     * Set only by initChart and read when the marker view is built in setupMarker.
     */
    private Context context;
    private LineChart chart;
    //x 轴的标签
    private ArrayList<String> axisLabels = new ArrayList<>();
    /**
     * Filled by appendPoint, emptied by clearChart, and its size controls the extra scaling in
     * scrollToLatest.
     */
    private ArrayList<String> timeLabels = new ArrayList<>();
    private ChartMarkerView markerView;
    private XAxis xAxis;
    /**
     * The list behind dataSet, so points appended through the chart data and clears of the data
     * set show up here.
     */
    private ArrayList<Entry> entries = new ArrayList<>();
    //定义一个数据集
    private LineDataSet dataSet = new LineDataSet(entries, "DataSet 1");
    private String unit;

    // 记录最大值
    float maxValue;
    /**
     * Assigned in setData before setupLeftAxis runs, because setupMarker passes it to the new
     * ChartMarkerView.
     */
    private float limitValue = 0f;

    /**
     * Must be called before any other instance method, since every later method dereferences
     * chart. setupChartStyle reads dataCount, so setDataCount has to be called before this for the
     * initial scale factor to apply; otherwise it is 0 and that step is skipped.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initChart(Context context, LineChart chart, String unit) {
        this.context = context;
        this.chart = chart;
        this.unit = unit;
        setupChartStyle();
        setupXAxis();
    }

    /**
     * Needs initChart first. The unit parameter only labels the limit line; the left-axis values
     * use the unit stored by initChart. Each call builds a new marker and wraps the same dataSet
     * in a new LineData, so existing entries stay.
     */
    public void setData(float maxValue, ArrayList<String> labels, float limitLevelValue,String unit) {
        this.maxValue = maxValue;
        // The caller's list is kept by reference, so later changes to it, and clearChart's
        // clear(), act on that same list.
        this.axisLabels = labels;
        this.limitValue = limitLevelValue;
        setupLeftAxis(limitLevelValue,unit);
        applyDataSetStyle();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setupChartStyle() {
        // 网格
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);

        // 交互
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setTouchEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        // 坐标轴
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisRight().setDrawAxisLine(false);

        // 缩放
        chart.setPinchZoom(true);
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("暂无数据");

        // The factor is dataCount / 6 and is fixed at 16.6666666 (100 / 6) above 100 points. For
        // example, 30 points give 5 and 250 points give 16.6666666; six or fewer points skip the
        // call.
        if (dataCount > 6) {
            float scaleFactor = dataCount > 100 ? 16.6666666f : dataCount / 6f;
            chart.zoom(scaleFactor, 1f, 0f, 0f);
        }
        chart.getLegend().setEnabled(false);
    }

    private void setupXAxis() {
        xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        xAxis.setCenterAxisLabels(true);


        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Negative positions and positions past the last label get an empty string. An
                // empty list also lands here because 0 >= 0, so the modulo below never divides by
                // zero. A value such as 2.5 truncates to index 2.
                if (value < 0) {
                    return "";
                }

                if (value >= axisLabels.size()) {
                    return "";
                }

                else return axisLabels.get((int) (value % axisLabels.size()));
            }
        });
    }

    private void setupLeftAxis(float limitLevelValue,String unit) {
        YAxis leftAxis = chart.getAxisLeft();

        // All bounds come from maxValue as set in setData. With maxValue 60 this passes 65 here
        // and -10 (60 / 3 / 2, negated) at the setAxisMinValue call below.
        leftAxis.setAxisMaximum(maxValue + 5f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(3);
        leftAxis.setEnabled(true);
        leftAxis.setInverted(false);
        leftAxis.setGridColor(Color.parseColor("#33ffffff"));
        leftAxis.setSpaceTop(50f);
        leftAxis.setSpaceBottom(50f);
        leftAxis.setTextColor(Color.parseColor("#FFFFFF"));
        leftAxis.setAxisMinValue(-(maxValue / 3) / 2);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The default text is parsed back to a float and rounded before the unit field is
                // added, so 12.6 shows as "13" followed by the unit.
                return Math.round(Float.parseFloat(super.getFormattedValue(value))) +TrendChartHelper.this.unit;
            }
        });

        // A limit line is added only for positive values, so 0 or a negative limit draws none.
        if (limitLevelValue > 0) {
            LimitLine limitfall = new LimitLine(limitLevelValue, unit);
            limitfall.setLineWidth(2);
            limitfall.enableDashedLine(10, 10, 0);
            limitfall.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            limitfall.setTextSize(10);
            limitfall.setTextColor(Color.parseColor("#ffffff"));
            limitfall.setLineColor(Color.parseColor("#2FAD66"));
            leftAxis.setDrawLimitLinesBehindData(true);
            leftAxis.removeAllLimitLines();
            leftAxis.addLimitLine(limitfall);
        } else {
            leftAxis.removeAllLimitLines();
        }

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        // Called from here, so markerView stays null until setData has run, and appendPoint
        // depends on it.
        setupMarker(chart);
    }

    /**
     * Styles the shared dataSet and installs it as chart data. Calling it again re-applies the
     * same settings without dropping points.
     */
    private void applyDataSetStyle() {
        dataSet.setColor(Color.parseColor("#CCffffff"));
        dataSet.setCircleColor(Color.WHITE);
        dataSet.setDrawCircles(true);

        dataSet.setCircleRadius(0f);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setCircleHoleColor(Color.parseColor("#5351F0"));
        dataSet.setValueTextSize(10f);

        dataSet.setHighlightEnabled(true);
        dataSet.setHighlightLineWidth(40f);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawVerticalHighlightIndicator(false);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(15f);
        dataSet.setLineWidth(2f);
        dataSet.setDrawFilled(true);

        // The fill gradient runs from the first colour at the top to the second at the bottom.
        int[] colors = new int[]{Color.parseColor("#8FFFFFFF"), Color.parseColor("#8F6171EF")};
        dataSet.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));

        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        LineData data = new LineData(dataSet);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(9f);
        chart.setData(data);
    }

    /**
     * 获取下一个合适的最大值
     */
    public static float niceAxisMax(float value) {
        // Up to 10, odd or fractional values round up to the next whole number: 7 gives 8 and 3.5
        // gives 4. Even whole numbers are returned unchanged, so 4 gives 4.
        if (value <= 10) {
            if (value % 2 > 0) {
                return 1 + (int) value;
            } else {
                if (value == (int) value) {
                    return (int) value;
                } else return (int) value + 2;
            }
        } else if (value <= 20) {
            return 25;
        } else if (value <= 40) {
            return 45;
        } else if (value <= 60) {
            return 70;
        } else if (value <= 80) {
            return 90;
        } else if (value <= 100) {
            return 200;
        } else if (value <= 200) {
            return 220;
        } else if (value <= 400) {
            return 440;
        } else if (value <= 800) {
            return 850;
        } else if (value <= 1000) {
            return 1100;
        } else if (value <= 2000) {
            return 2200;
        } else if (value <= 4000) {
            return 4500;
        } else if (value <= 6000) {
            return 6800;
        } else if (value <= 8000) {
            return 8800;
        } else if (value <= 10000) {
            return 11000;
        } else if (value <= 20000) {
            return 29000;
        } else if (value <= 40000) {
            return 50000;
        } else if (value <= 60000) {
            return 70000;
        } else if (value <= 80000) {
            return 95000;
        } else if (value <= 100000) {
            return 102000;
        } else if (value <= 200000) {
            return 280000;
        } else if (value <= 300000) {
            return 380000;
        } else {
            // Above 300000 the value is rounded up to a multiple of 5000. For example, 312345
            // gives 5000 + 62 * 5000 = 315000, an exact 310000 stays, and 310000.5 gives 315000.
            if ((int) value % 5000 > 0) {
                return 5000 + ((int) value / 5000) * 5000;
            } else {
                if (value == (int) value) {
                    return (int) value;
                } else return 5000 + (int) value;
            }
        }
    }

    private void setupMarker(LineChart chart) {
        markerView = new ChartMarkerView(context, R.layout.elecator_marker_view, chart, unit, limitValue);
        chart.setMarker(markerView);
        markerView.setChartView(chart);
    }

    /**
     * 通过曲线图  X，Y 集合轴获取最大值
     */
    public double findMaxValue(ArrayList arrayList) {
        try {
            double max = 0;
            int size = arrayList.size();
            if (size >= 1) {
                max = Double.parseDouble(arrayList.get(0).toString());
                for (int i = 0; i < size; i++) {
                    double ceil = Double.parseDouble(arrayList.get(i).toString());
                    if (ceil > max) max = ceil;
                }
            }
            return max;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 获取水位最大值
     * waterLevelDatas.getWaterLevelValue()  double  为空情况
     */
    public static int maxWaterLevel(List<WaterLevelBean.WaterLevelDataVOList> waterLevelDatas){
        ArrayList cycleInfoInteger = new ArrayList();
        for (int indx = 0; indx < waterLevelDatas.size(); indx++) {
            // Blank values count as 0. Other values are truncated to int, so "12.9" counts as 12.
            // A parse failure here is outside the try and reaches the caller.
            if (TextUtils.isEmpty(waterLevelDatas.get(indx).getWaterLevelValue())) {
                cycleInfoInteger.add(0);
            } else {
                cycleInfoInteger.add((int) (Double.parseDouble(waterLevelDatas.get(indx).getWaterLevelValue())));
            }

        }
        try {
            // An empty input list makes Collections.max throw; that is caught and the method
            // returns 0.
            int max = (int) Collections.max(cycleInfoInteger);
            return max;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取雨量最大值
     * rainAvgVOList.getRainAvgValue()  double  为空情况
     */
    public static double maxRainAvg(List<RainDataListBean.RainDataAvgVOList> rainAvgVOList){
        ArrayList cycleInfoInteger = new ArrayList();
        for (int indx = 0; indx < rainAvgVOList.size(); indx++) {
            // Same as maxWaterLevel, but values keep their fractions; blank entries count as 0.0,
            // and an empty list ends in the catch and returns 0.
            if (TextUtils.isEmpty(rainAvgVOList.get(indx).getRainAvgValue())) {
                cycleInfoInteger.add((double)0);
            } else {
                cycleInfoInteger.add(Double.parseDouble(rainAvgVOList.get(indx).getRainAvgValue()));
            }

        }
        try {
            double max = (double) Collections.max(cycleInfoInteger);
            return max;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public ArrayList<String> getAxisLabels() {
        return axisLabels;
    }

    public ArrayList<String> getTimeLabels() {
        return timeLabels;
    }

    /**
     * Read only by setupChartStyle, which runs during initChart.
     */
    public int dataCount;
    /**
     * Only stored and returned here.
     */
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Needs chart data from setData. With more than 12 time labels, a 4x horizontal postScale is
     * applied to the Matrix from the viewport handler. The first data set's entry count is then
     * passed to G0.
     */
    public void scrollToLatest() {
        if (timeLabels.size() > 12) {
            Matrix m = chart.getViewPortHandler().getMatrixTouch();
            m.postScale(4.0f, 1);
        }
        chart.setVisibleXRangeMaximum(100);
        int datacount = chart.getLineData().getDataSetByIndex(0).getEntryCount();
        chart.moveViewToX(datacount);
    }

    public void clearChart() {

        // 重置缩放/平移状态，再清空数据
        chart.setScaleMinima(1.0f, 1.0f);
        // Scale and translation are reset before the data is cleared.
        chart.getViewPortHandler().refresh(new Matrix(), chart, true);

        timeLabels.clear();
        // This may be the list the caller passed to setData or setAxisLabels, which is emptied as
        // well.
        axisLabels.clear();

        if (chart != null && chart.getLineData() != null
                && chart.getLineData().getDataSets() != null) {
            // Only the first data set is cleared; it is the one applyDataSetStyle installed.
            ILineDataSet s = chart.getLineData().getDataSets().get(0);
            s.clear();
        }

        chart.clearValues();
        chart.getLineData().addDataSet(dataSet);
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public void appendPoint(float value, String label) {
        // The marker gets the timeLabels list before the new label is added.
        markerView.setXAxisLabels(timeLabels);
        timeLabels.add(String.valueOf(label));
        int datacount = chart.getLineData().getDataSetByIndex(0).getEntryCount();
        // Each point goes at the current entry count plus 0.5. With 2 entries the new one sits at
        // x = 2.5, which the x formatter truncates to label index 2.
        Entry entry = new Entry(datacount + 0.5f, value);
        chart.getLineData().addEntry(entry, 0);

        chart.notifyDataSetChanged();

    }

    /**
     * Replaces the list the x-axis formatter reads from the next time it formats a value.
     */
    public void setAxisLabels(ArrayList<String> axisLabels) {
        this.axisLabels = axisLabels;
    }
}
