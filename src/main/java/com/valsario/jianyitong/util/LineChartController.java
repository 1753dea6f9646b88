/*
 * Drives a two-series line chart. After init stores the context and chart, setupChart reads the
 * axes and legend and creates the shared lineData container. It then styles the chart and axes,
 * adds the two styled data sets through renderData and attaches the marker, in that order. Points
 * are then pushed one at a time with addFirstPoint and addSecondPoint, which both append through
 * addEntry to set 0 or 1 and redraw. The x-axis formatter reads axisLabels through getAxisLabels.
 * Every method first offers the call to PatchProxy and returns early when it is taken.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ChartMarkerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LineChartController {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Container shared by addEntry, fillDataSet and renderData; it stays null until setupChart
     * creates it and sets it on the chart.
     */
    LineData lineData;
    /**
     * Data set positions passed to addEntry; they match the order renderData adds dataSet1 and
     * dataSet2.
     */
    public static final int SERIES_FIRST = 0;
    public static final int SERIES_SECOND = 1;
    private Context context;
    private LineChart chart;

    /**
     * Time labels collected only by addFirstPoint and handed to the marker; addSecondPoint adds
     * none.
     */
    private ArrayList<String> xLabels = new ArrayList<>();
    List<Float> values = new ArrayList<>();

    List<com.github.mikephil.charting.data.Entry> entries1 = new ArrayList<>();
    List<com.github.mikephil.charting.data.Entry> entries2 = new ArrayList<>();
    /**
     * Each set is built from its own entry list and a display label when the controller is
     * constructed, before any chart exists.
     */
    LineDataSet dataSet1 = new LineDataSet(entries1, "折线1");
    LineDataSet dataSet2 = new LineDataSet(entries2, "折线2");

    private ChartMarkerView marker;

    private int pinkColor = Color.parseColor("#F67286");
    private int greenColor = Color.parseColor("#48DC89");

    /**
     * Filled in setupChart from the chart's getters and then configured by setupAxes.
     */
    XAxis xAxis;
    YAxis leftAxis;
    YAxis rightAxis;
    Legend legend;

    /**
     * Labels for the x-axis formatter, replaced wholesale by the list given to setupChart; it may
     * be null, which the formatter checks.
     */
    private ArrayList<String> axisLabels = new ArrayList<>();
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * Must run before setupChart, because setupChart and every drawing method read chart, and
     * setupMarker reads context.
     */
    public void init(Context context, LineChart chart, String unit) {
        this.context = context;
        this.chart = chart;
    }

    public void addFirstPoint(float x, String timeLabel) {
        // When PatchProxy.isSupport returns true for this method's id and arguments,
        // accessDispatchVoid handles the call and the body below is skipped; every method here
        // opens with the same guard keyed by its own number.
        if (PatchProxy.isSupport(new Object[]{new Float(x), timeLabel}, this, changeQuickRedirect, false, 19992, new Class[]{Float.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(x), timeLabel}, this, changeQuickRedirect, false, 19992, new Class[]{Float.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Needs setupChart to have run first, since marker is only assigned in setupMarker. The
        // marker is given the list before the new label is appended.
        marker.setXAxisLabels(xLabels);
        xLabels.add(String.valueOf(timeLabel));
        addEntry(lineData, chart, x, SERIES_FIRST);
    }

    public void addSecondPoint(float x, String timeLabel) {
        if (PatchProxy.isSupport(new Object[]{new Float(x), timeLabel}, this, changeQuickRedirect, false, 19993, new Class[]{Float.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(x), timeLabel}, this, changeQuickRedirect, false, 19993, new Class[]{Float.TYPE, String.class}, Void.TYPE);
            return;
        }
        addEntry(lineData, chart, x, SERIES_SECOND);
    }

    private void addEntry(LineData lineDatas, LineChart lineChart, float x, int dataSetIndex) {
        if (PatchProxy.isSupport(new Object[]{lineDatas, lineChart, new Float(x), new Integer(dataSetIndex)}, this, changeQuickRedirect, false, 19994, new Class[]{LineData.class, LineChart.class, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{lineDatas, lineChart, new Float(x), new Integer(dataSetIndex)}, this, changeQuickRedirect, false, 19994, new Class[]{LineData.class, LineChart.class, Float.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The new point's position is derived from getEntryCount() on the set at dataSetIndex, not from the
        // caller. For example, if getEntryCount() returns 4, the entry is placed at 4.5.
        final float xStartIndex = lineDatas.getDataSetByIndex(dataSetIndex).getEntryCount();
        // The parameter named x becomes the entry's y value; the horizontal position is always
        // xStartIndex plus 0.5.
        Entry entry = new Entry(xStartIndex + 0.5f, x);
        lineDatas.addEntry(entry, dataSetIndex);
        lineDatas.notifyDataChanged();
        lineChart.notifyDataSetChanged();
        // F0 receives xStartIndex rather than the offset position of the new entry, together with
        // the plotted value and the LEFT constant.
        lineChart.moveViewToAnimated(xStartIndex, x, YAxis.AxisDependency.LEFT, 1000L);
        lineChart.invalidate();
    }

    public void renderData() { // 初始化

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19987, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19987, null, Void.TYPE);
            return;
        }

        // Each call turns values into entries and appends the styled set to the chart's data. This
        // leaves dataSet1 at index 0 and dataSet2 at index 1, the positions showLine and addEntry
        // rely on.
        fillDataSet(values, entries1, dataSet1, pinkColor, lineData, chart);

        fillDataSet(values, entries1, dataSet2, greenColor, lineData, chart);

        // The loop bound comes from lineData.getDataSetCount(), while the sets it touches come from the chart's
        // current data. Every set is hidden here and then made visible again by the showLine calls
        // below.
        for (int i = 0; i < lineData.getDataSetCount(); i++) {
            chart.getLineData().getDataSets().get(i).setVisible(false);
        }

        showLine(0);
        showLine(1);
    }

    /**
     * Entry point that builds the chart with no points yet. The order of steps matters: lineData
     * must be set on the chart before renderData appends to chart.getLineData(), and the marker is
     * attached last.
     */
    public void setupChart(float axMax, ArrayList<String> labels) { // 没数据的图
        if (PatchProxy.isSupport(new Object[]{new Float(axMax), labels}, this, changeQuickRedirect, false, 19984, new Class[]{Float.TYPE, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(axMax), labels}, this, changeQuickRedirect, false, 19984, new Class[]{Float.TYPE, ArrayList.class}, Void.TYPE);
            return;
        }
        // The caller's list is kept by reference, not copied, so later changes to it show on the x
        // axis.
        axisLabels = labels;
        xAxis = chart.getXAxis();
        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();
        legend = chart.getLegend();
        legend.setEnabled(false);
        lineData = new LineData();
        chart.setData(lineData);
        styleChart(chart);
        setupAxes(chart, xAxis, leftAxis, rightAxis, axMax);
        renderData();
        setupMarker(chart);
    }

    private void fillDataSet(List<Float> values, List<Entry> entries, LineDataSet dataSet, int color, LineData lineDatas, LineChart lineChart) {
        if (PatchProxy.isSupport(new Object[]{values, entries, dataSet, new Integer(color), lineDatas, lineChart}, this, changeQuickRedirect, false, 19989, new Class[]{List.class, List.class, LineDataSet.class, Integer.TYPE, LineData.class, LineChart.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{values, entries, dataSet, new Integer(color), lineDatas, lineChart}, this, changeQuickRedirect, false, 19989, new Class[]{List.class, List.class, LineDataSet.class, Integer.TYPE, LineData.class, LineChart.class}, Void.TYPE);
            return;
        }
        // Values are indexed by position. For example, [3.0, 7.5] yields entries (0, 3.0) and (1,
        // 7.5), and an empty list adds nothing. Entries are appended, never cleared, so repeated
        // calls accumulate.
        for (int i = 0; i < values.size(); i++) {
            entries.add(new Entry(i, values.get(i)));
        }
        styleDataSet(dataSet, color, LineDataSet.Mode.HORIZONTAL_BEZIER);
        // With no container passed, a new one holding only this set is put on the chart. Otherwise
        // the set is appended to whatever container the chart currently holds, which is the path
        // setupChart takes.
        if (lineDatas == null) {
            lineDatas = new LineData();
            lineDatas.addDataSet(dataSet);
            lineChart.setData(lineDatas);
        } else {
            lineChart.getLineData().addDataSet(dataSet);
        }
        lineChart.invalidate();
    }

    private void styleDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) { // 覆盖的颜色样式
        if (PatchProxy.isSupport(new Object[]{lineDataSet, new Integer(color), mode}, this, changeQuickRedirect, false, 19990, new Class[]{LineDataSet.class, Integer.TYPE, LineDataSet.Mode.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{lineDataSet, new Integer(color), mode}, this, changeQuickRedirect, false, 19990, new Class[]{LineDataSet.class, Integer.TYPE, LineDataSet.Mode.class}, Void.TYPE);
            return;
        }
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(Color.WHITE);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(0f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setCircleHoleColor(Color.parseColor("#5351F0"));
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setHighlightLineWidth(40f);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawVerticalHighlightIndicator(false);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15f);
        lineDataSet.setDrawFilled(true);

        // Only an exact match with greenColor selects the green-tinted gradient; any other colour,
        // pink included, falls to the pink one.
        if (color == greenColor) {
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#8F48DC89"), Color.parseColor("#8FFFFFFF")});
            lineDataSet.setFillDrawable(gradient);
        } else {
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#8FF67286"), Color.parseColor("#8FFFFFFF")});
            lineDataSet.setFillDrawable(gradient);
        }
        // CUBIC_BEZIER is used only when no mode is given; fillDataSet always passes
        // HORIZONTAL_BEZIER.
        if (mode == null) {
            mode = LineDataSet.Mode.CUBIC_BEZIER;
        }
        lineDataSet.setMode(mode);
    }

    private void setupMarker(LineChart lineChart) { // marker
        if (PatchProxy.isSupport(new Object[]{lineChart}, this, changeQuickRedirect, false, 19991, new Class[]{LineChart.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{lineChart}, this, changeQuickRedirect, false, 19991, new Class[]{LineChart.class}, Void.TYPE);
            return;
        }
        // The marker is bound to this chart and stored in the field that addFirstPoint later uses
        // to pass the time labels.
        marker = new ChartMarkerView(context, R.layout.elecator_marker_view, lineChart, "次", 100000f);
        lineChart.setMarker(marker);
        marker.setChartView(lineChart);
    }

    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19995, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19995, null, Void.TYPE);
            return;
        }
        // Only the chart is touched. The lineData, marker, xLabels and entry lists fields keep
        // their contents.
        chart.clear();
        chart.removeAllViewsInLayout();
        chart.removeAllViews();
    }

    public void styleChart(LineChart lineChart) { // 无数据时图的样式

        if (PatchProxy.isSupport(new Object[]{lineChart}, this, changeQuickRedirect, false, 19985, new Class[]{LineChart.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{lineChart}, this, changeQuickRedirect, false, 19985, new Class[]{LineChart.class}, Void.TYPE);
            return;
        }
        // Turns off the grid background and borders and enables drag, scale and touch before the
        // axis calls below.
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setTouchEnabled(true);
        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getAxisLeft().setDrawAxisLine(false);
        lineChart.getAxisRight().setDrawAxisLine(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.getViewPortHandler().setMinMaxScaleX(5f, 5f);
    }

    public void setupAxes(LineChart lineChart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis, float axMax) { // 轴线的设置
        if (PatchProxy.isSupport(new Object[]{lineChart, xAxis, leftAxis, rightAxis, new Float(axMax)}, this, changeQuickRedirect, false, 19986, new Class[]{LineChart.class, XAxis.class, YAxis.class, YAxis.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{lineChart, xAxis, leftAxis, rightAxis, new Float(axMax)}, this, changeQuickRedirect, false, 19986, new Class[]{LineChart.class, XAxis.class, YAxis.class, YAxis.class, Float.TYPE}, Void.TYPE);
            return;
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String getFormattedValue(float originalValue) {
                if (PatchProxy.isSupport(new Object[]{new Float(originalValue)}, this, changeQuickRedirect, false, 19996, new Class[]{Float.TYPE}, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{new Float(originalValue)}, this, changeQuickRedirect, false, 19996, new Class[]{Float.TYPE}, String.class);
                }
                // The cast truncates toward zero. For example, 2.7 becomes 2 and picks the third
                // label, and -0.5 becomes 0.
                int index = (int) originalValue;

                // A null list, a negative index or an index past the end yields an empty label
                // instead of an exception.
                if (getAxisLabels(LineChartController.this) != null && index >= 0 && index < getAxisLabels(LineChartController.this).size()) {
                    int adjustedIndex = index % getAxisLabels(LineChartController.this).size();
                    return (String) getAxisLabels(LineChartController.this).get(adjustedIndex);
                }
                return "";
            }
        });
        // The value passed is five above the caller's axMax; for example, axMax 100 gives 105.
        leftAxis.setAxisMaximum(5 + axMax);
        leftAxis.setAxisMinimum(0);
        leftAxis.setLabelCount(3);
        leftAxis.setEnabled(true);
        leftAxis.setGranularity(2f);
        leftAxis.setInverted(false);
        leftAxis.setGridColor(Color.parseColor("#33ffffff"));
        leftAxis.setSpaceTop(50f);
        leftAxis.setSpaceBottom(50f);
        leftAxis.setTextColor(Color.parseColor("#FFFFFF"));
        leftAxis.setYOffset(-10f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String getFormattedValue(float value) {
                if (PatchProxy.isSupport(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 19997, new Class[]{Float.TYPE}, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 19997, new Class[]{Float.TYPE}, String.class);
                }
                String selfValue = super.getFormattedValue(value);
                // The base formatter's text is parsed back to a number, rounded and suffixed. For
                // example, 12.6 is shown as 13次.
                return Math.round(Float.parseFloat(selfValue)) + "次";
            }
        });
        // Both calls on the right axis receive 0, and setEnabled(false) is applied to it, while the left
        // axis gets setEnabled(true).
        rightAxis.setAxisMinimum(0);
        rightAxis.setAxisMaximum(0);
        rightAxis.setGranularity(2f);
        rightAxis.setEnabled(false);
    }

    /**
     * The index selects a data set by its position in the chart's data, so it must be below the
     * number of sets added; renderData uses 0 and 1.
     */
    public void showLine(int index) { // 展示哪条线
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 19988, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 19988, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        chart.getLineData().getDataSets().get(index).setVisible(true);
        chart.invalidate();
    }

    /**
     * Static accessor that lets the anonymous x-axis formatter read the private axisLabels of its
     * enclosing controller.
     */
    public static ArrayList getAxisLabels(LineChartController lineChartController) { // 获取轴线标签
        return lineChartController.axisLabels;
    }
}
