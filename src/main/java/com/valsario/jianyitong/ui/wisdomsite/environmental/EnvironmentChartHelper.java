/*
 * Builds and refreshes a line chart on a LineChart that shows up to seven DataPoint series. The
 * constructor supplies the first three series, their colours and the unit, and setExtraSeries adds
 * four more. The other setters tune markers, offsets, y bounds and labels, and most of them only
 * take effect if called before initChartData, because initChart reads them once. initChartData
 * runs prepareData, which merges all series to find the y maximum and picks the longest series as
 * the label source, and then initChart sets up the axes, marker and limit lines and calls
 * setChartData. After that, setSeriesData reuses the chart's existing data sets, recomputes the
 * axis bounds and limit lines, and invalidates the chart.
 */
package com.valsario.jianyitong.ui.wisdomsite.environmental;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.MultiLineMarkerView;
import com.valsario.jianyitong.view.ValueUnitMarkerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EnvironmentChartHelper {
    /**
     * The limit lines currently on the left axis are kept here so that the next limit-line rebuild
     * can pass the old ones to removeLimitLine before the new ones are added.
     */
    private LimitLine minLimitLabel;
    private LimitLine midLimitLabel;
    private LimitLine maxLimitLabel;
    private List<DataPoint> allData;
    /**
     * Set only after initChartData finds at least one point. While it is false, setSeriesData
     * takes the full initialisation path instead of the refresh path.
     */
    private boolean initialized;
    /**
     * Truncates the mid and max limit-line labels to ints and is passed to the marker through
     * setValueShowType. updateLimitLines forces it to false whenever it takes the BigDecimal path.
     */
    private boolean useIntegerLabels;
    private float xLabelRotation;
    private float extraLeftOffset;
    private float extraRightOffset;
    /**
     * The y-axis floor is never derived from the data. It comes from setMinValue, and prepareData
     * lowers it by valueOffset.
     */
    private int minValue;
    private int baseMinValue;
    /**
     * When non-zero, prepareData widens the range in both directions, so max 40, min 0 and offset
     * 5 become max 45 and min -5.
     */
    private int valueOffset;
    /**
     * Only acts as a switch: any positive value selects a ValueUnitMarkerView built from
     * R.layout.custom_marker_view, whatever id was passed.
     */
    private int customMarkerLayout;
    private MultiLineMarkerView markerView;
    private MultiLineMarkerView.OnMarkerClickListener markerClickListener;
    private LineDataSet currentDataSet;
    private final LineDataSet[] slotDataSets = new LineDataSet[7];
    private int color3;
    private int color4;
    private int color5;
    private int color6;
    private List<DataPoint> seriesData3;
    private List<DataPoint> seriesData4;
    private List<DataPoint> seriesData5;
    private List<DataPoint> seriesData6;
    /**
     * The largest value over all series, never below 2.0, plus valueOffset. It sets the top of the
     * y axis and the max limit line.
     */
    private float maxValue;
    /**
     * The longest non-null series. Its labels feed the x-axis formatter and the marker, and its
     * size drives zoom and the x-axis maximum.
     */
    private List<DataPoint> displayData;
    private String markerLabel0 = "";
    private String markerLabel1 = "";
    private String markerLabel2 = "";
    private String markerLabel3 = "";
    private String markerLabel4 = "";
    private String markerLabel5 = "";
    private String markerLabel6 = "";
    /**
     * The number of x positions meant to fit on screen. A series longer than this triggers the
     * initial zoom in initChart.
     */
    private float visibleXCountValue = 30.0F;
    private boolean extendXAxisFlag = true;
    int xAxisTextColor = -1;
    /**
     * A colour resource id, not a colour int. The limit-line methods resolve it through
     * ContextCompat.getColor.
     */
    private int lineColor = R.color.while_trans_50;
    /**
     * Passed to the marker's setHintNextIcon. Only when it is 0 does setChartData also apply
     * hintNextIcon and hintNextColor.
     */
    private int hintNextVisibility = 8;
    private int hintNextIcon = 0;
    private int hintNextColor = 0;
    private Context context;
    private int color0;
    private int color1;
    private int color2;
    private List<DataPoint> seriesData0;
    private List<DataPoint> seriesData1;
    private List<DataPoint> seriesData2;
    private String unit;
    private LineChart chart;

    public EnvironmentChartHelper(Context context, int color0, int color1, int color2, List<DataPoint> seriesData0,
                                  List<DataPoint> seriesData1, List<DataPoint> seriesData2, String unit,
                                  LineChart chart) {
        this.context = context;
        this.color0 = color0;
        this.color1 = color1;
        this.color2 = color2;
        this.seriesData0 = seriesData0;
        this.seriesData1 = seriesData1;
        this.seriesData2 = seriesData2;
        this.unit = unit;
        this.chart = chart;
    }

    // Values whose string form uses scientific notation are handled with BigDecimal
    private void updateLimitLines(YAxis axisLeft) {
        if (String.valueOf(maxValue).indexOf("E") <= 0 && String.valueOf(minValue).indexOf("E") <= 0) {
            setLimitLines(axisLeft);
        } else {
            useIntegerLabels = false;
            setDecimalLimitLines(axisLeft);
        }
    }

    /**
     * The labels are built from BigDecimal so they print in plain notation. With max 1.0E8 and min
     * 0, mid is 50000000.00 and the max label is 100000000.00 followed by the unit.
     */
    private void setDecimalLimitLines(YAxis axisLeft) {
        // Old lines are passed to removeLimitLine first so repeated calls do not stack duplicates. They are null
        // on the first call.
        if (minLimitLabel != null) {
            axisLeft.removeLimitLine(minLimitLabel);
        }
        if (midLimitLabel != null) {
            axisLeft.removeLimitLine(midLimitLabel);
        }
        if (maxLimitLabel != null) {
            axisLeft.removeLimitLine(maxLimitLabel);
        }
        int color = ContextCompat.getColor(context, lineColor);
        BigDecimal max = new BigDecimal("" + maxValue);
        BigDecimal min = new BigDecimal("" + minValue);
        // The integer rounding constants follow the legacy BigDecimal codes: 4 is HALF_UP for the
        // midpoint, 5 is HALF_DOWN for min and 0 is UP for max. This rounds max upward so its line
        // never sits below the data peak.
        BigDecimal mid = max.subtract(min).divide(new BigDecimal(2), 2, 4).add(min).setScale(2, 4);
        midLimitLabel = new LimitLine(mid.floatValue(), mid.toPlainString() + unit);
        // All three lines share this width, the colour resolved from lineColor, and label text at
        // LEFT_TOP.
        midLimitLabel.setLineWidth(0.5F);
        midLimitLabel.setLineColor(color);
        midLimitLabel.setTextColor(color);
        LimitLine.LimitLabelPosition position = LimitLine.LimitLabelPosition.LEFT_TOP;
        midLimitLabel.setLabelPosition(position);
        axisLeft.addLimitLine(midLimitLabel);
        // A zero floor is labelled "0" without the unit. Any other floor gets two decimals and the
        // unit.
        if (minValue == 0) {
            minLimitLabel = new LimitLine(0.0F, "0");
        } else {
            BigDecimal minScaled = min.setScale(2, 5);
            minLimitLabel = new LimitLine(minScaled.floatValue(), minScaled.toPlainString() + unit);
        }
        minLimitLabel.setLineWidth(0.5F);
        minLimitLabel.setLineColor(color);
        minLimitLabel.setTextColor(color);
        minLimitLabel.setLabelPosition(position);
        axisLeft.addLimitLine(minLimitLabel);
        BigDecimal maxScaled = max.setScale(2, 0);
        maxLimitLabel = new LimitLine(maxScaled.floatValue(), maxScaled.toPlainString() + unit);
        maxLimitLabel.setLineWidth(0.5F);
        maxLimitLabel.setLineColor(color);
        maxLimitLabel.setTextColor(color);
        maxLimitLabel.setLabelPosition(position);
        axisLeft.addLimitLine(maxLimitLabel);
    }

    /**
     * This is the plain-notation counterpart of setDecimalLimitLines. With max 35.5 and min 10,
     * mid is 22.75. Integer labels give lines at 22 and 35, labelled "22" and "35" plus the unit.
     * Otherwise the mid value goes through CommonUtils.roundValue and max keeps its float text.
     */
    private void setLimitLines(YAxis axisLeft) {
        // Old lines are passed to removeLimitLine first, exactly as in the decimal path.
        if (minLimitLabel != null) {
            axisLeft.removeLimitLine(minLimitLabel);
        }
        if (midLimitLabel != null) {
            axisLeft.removeLimitLine(midLimitLabel);
        }
        if (maxLimitLabel != null) {
            axisLeft.removeLimitLine(maxLimitLabel);
        }
        int color = ContextCompat.getColor(context, lineColor);
        float max = maxValue;
        int min = minValue;
        float mid = (max - min) / 2.0F + min;
        if (useIntegerLabels) {
            int midInt = (int) mid;
            midLimitLabel = new LimitLine(midInt, midInt + unit);
        } else {
            float rounded = CommonUtils.roundValue((max - min) / 2.0F + min);
            midLimitLabel = new LimitLine(rounded, rounded + unit);
        }
        midLimitLabel.setLineWidth(0.5F);
        midLimitLabel.setLineColor(color);
        midLimitLabel.setTextColor(color);
        LimitLine.LimitLabelPosition position = LimitLine.LimitLabelPosition.LEFT_TOP;
        midLimitLabel.setLabelPosition(position);
        axisLeft.addLimitLine(midLimitLabel);
        // minValue is already an int, so the min line never needs truncating. As in the decimal
        // path, a zero floor gets a bare "0" label.
        int minLimit = minValue;
        if (minLimit == 0) {
            minLimitLabel = new LimitLine(0.0F, "0");
        } else {
            minLimitLabel = new LimitLine(minLimit, minValue + unit);
        }
        minLimitLabel.setLineWidth(0.5F);
        minLimitLabel.setLineColor(color);
        minLimitLabel.setTextColor(color);
        minLimitLabel.setLabelPosition(position);
        axisLeft.addLimitLine(minLimitLabel);
        if (useIntegerLabels) {
            int maxInt = (int) maxValue;
            maxLimitLabel = new LimitLine(maxInt, maxInt + unit);
        } else {
            maxLimitLabel = new LimitLine(maxValue, maxValue + unit);
        }
        maxLimitLabel.setLineWidth(0.5F);
        maxLimitLabel.setLineColor(color);
        maxLimitLabel.setTextColor(color);
        maxLimitLabel.setLabelPosition(position);
        axisLeft.addLimitLine(maxLimitLabel);
    }

    /**
     * Each point's x is its position in the list and its y is its value, so x 3 refers to
     * data.get(3). This position is what the x-axis formatter maps back to displayData labels.
     */
    private LineDataSet getLineDataSet(List<DataPoint> data, int index, int color) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            entries.add(new Entry(i, data.get(i).getValue()));
        }
        // When the chart already holds data with a positive getDataSetCount(), the set at this series slot is
        // cast and given the new entries. The colour and style from first creation are kept, and
        // the color argument is ignored.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0 && slotDataSets[index] != null) {
            // Reuse the existing data set at this index
            currentDataSet = slotDataSets[index];
            currentDataSet.setEntries(entries);
            // An empty formatter keeps per-point value text from being drawn over the line.
            currentDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return "";
                }
            });
            // These calls follow the entry swap so the set, the chart data and the chart are
            // refreshed in that order before the next draw.
            currentDataSet.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // On first build, each set gets its colour and the styling below. Nothing draws
            // per-point values, because the formatter always returns an empty string.
            currentDataSet = new LineDataSet(entries, "");
            slotDataSets[index] = currentDataSet;
            currentDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return "";
                }
            });
            currentDataSet.setDrawIcons(false);
            currentDataSet.setColor(color);
            currentDataSet.setCircleColor(color);
            currentDataSet.setHighLightColor(Color.TRANSPARENT);
            currentDataSet.setLineWidth(2.0F);
            currentDataSet.setCircleColor(color);
            currentDataSet.setDrawCircles(true);
            currentDataSet.setCircleRadius(3.0F);
            currentDataSet.setDrawValues(true);
            currentDataSet.setValueTextSize(9.0F);
            currentDataSet.setValueTextColor(color);
            currentDataSet.setMode(LineDataSet.Mode.LINEAR);
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                chart.getData().addDataSet(currentDataSet);
                chart.notifyDataSetChanged();
                if (markerView != null) {
                    markerView.setValueCount(chart.getData().getDataSetCount());
                }
            }
        }
        return currentDataSet;
    }

    // Collects all series; the longest one supplies the x-axis labels
    private void prepareData() {
        // A fresh list on every call keeps maxValue from counting points left over from a previous
        // data set.
        allData = new ArrayList<>();
        displayData = new ArrayList<>();
        if (seriesData0 != null) {
            displayData = seriesData0;
            allData.addAll(seriesData0);
        }
        if (seriesData1 != null) {
            if (seriesData1.size() > displayData.size()) {
                displayData = seriesData1;
            }
            allData.addAll(seriesData1);
        }
        if (seriesData2 != null) {
            if (seriesData2.size() > displayData.size()) {
                displayData = seriesData2;
            }
            allData.addAll(seriesData2);
        }
        if (seriesData3 != null) {
            if (seriesData3.size() > displayData.size()) {
                displayData = seriesData3;
            }
            allData.addAll(seriesData3);
        }
        if (seriesData4 != null) {
            if (seriesData4.size() > displayData.size()) {
                displayData = seriesData4;
            }
            allData.addAll(seriesData4);
        }
        if (seriesData5 != null) {
            if (seriesData5.size() > displayData.size()) {
                displayData = seriesData5;
            }
            allData.addAll(seriesData5);
        }
        if (seriesData6 != null) {
            if (seriesData6.size() > displayData.size()) {
                displayData = seriesData6;
            }
            allData.addAll(seriesData6);
        }
        // The floor of 2.0 keeps the axis from collapsing when all values are small or zero. For
        // example, values 0.5 and 1.2 still give a maxValue of 2.
        maxValue = 2.0F;
        for (DataPoint point : allData) {
            maxValue = Math.max(point.getValue(), maxValue);
        }
        // The offset is applied to the configured minimum, so repeated calls to prepareData give
        // the same floor.
        minValue = baseMinValue;
        int offset = valueOffset;
        if (offset != 0) {
            maxValue += (float) offset;
            minValue -= offset;
        }
    }

    /**
     * initChart requires prepareData to have run first, because it reads displayData, maxValue and
     * minValue. It also requires the marker and axis settings to be set already, because they are
     * applied only here.
     */
    private void initChart() {
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setNoDataText("\u6682\u65e0\u6570\u636e");
        chart.setNoDataTextColor(Color.parseColor("#919191"));
        MarkerView marker;
        // Only the multi-line marker is kept in markerView. setSeriesData later uses that field to
        // push new labels to it.
        if (customMarkerLayout > 0) {
            marker = new ValueUnitMarkerView(context, R.layout.custom_marker_view);
        } else {
            MultiLineMarkerView multiLineMarker = new MultiLineMarkerView(context, chart);
            marker = multiLineMarker;
            markerView = multiLineMarker;
            MultiLineMarkerView.OnMarkerClickListener listener = markerClickListener;
            // The x labels are given to the marker here only when a click listener is set.
            if (listener != null) {
                multiLineMarker.setMarkerViewClickCB(listener);
                markerView.setData_x(displayData);
            }
        }
        marker.setChartView(chart);
        chart.setMarker(marker);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setExtraLeftOffset(extraLeftOffset);
        chart.setExtraRightOffset(extraRightOffset);
        chart.setPinchZoom(true);
        chart.setScaleMinima(1.0F, 1.0F);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1.0F);
        xAxis.setLabelRotationAngle(xLabelRotation);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(xAxisTextColor);
        // Out-of-range x values give an empty label. For example, with 10 points x -1 and x 10
        // show nothing, while x 3 shows displayData.get(3).getLabel().
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < 0.0F) {
                    return "";
                }
                if (value >= displayData.size()) {
                    return "";
                }
                return displayData.get((int) value).getLabel();
            }
        });
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setAxisMinimum(minValue);
        // The top gets headroom above maxValue, one tenth of the range with flat labels or one
        // eighth with rotated labels. For example, max 35.5 and min 10 give 38.05 flat or 38.6875
        // rotated.
        if (xLabelRotation == 0.0F) {
            float max = maxValue;
            axisLeft.setAxisMaximum(max + (max - minValue) / 10.0F);
        } else {
            float max = maxValue;
            axisLeft.setAxisMaximum(max + (max - minValue) / 8.0F);
        }
        axisLeft.setDrawLabels(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setTextColor(context.getResources().getColor(R.color.gray_105));
        chart.getAxisRight().setEnabled(false);
        // Limit lines are added before the data is set, and both use the maxValue and minValue
        // computed above.
        updateLimitLines(axisLeft);
        setChartData();
        chart.setVisibleXRangeMaximum(100.0F);
        // The scale factor passed to zoom is size / visibleXCountValue, capped at 100 /
        // visibleXCountValue. For example, 60 points with a count of 30 gives 2, and 150 points
        // gives about 3.33.
        if (displayData.size() > visibleXCountValue) {
            float scaleX = displayData.size() > 100 ? 100.0F / visibleXCountValue
                    : displayData.size() / visibleXCountValue;
            chart.zoom(scaleX, 1.0F, 0.0F, 0.0F);
        }
        List<DataPoint> labels = displayData;
        // With at least visibleXCountValue labels, the last index is passed to moveViewToX. With
        // extendXAxisFlag set, the x maximum becomes size + 0.5 so the last point is not clipped
        // at the edge.
        if (labels != null && labels.size() >= visibleXCountValue) {
            chart.moveViewToX(displayData.size() - 1);
            if (extendXAxisFlag) {
                xAxis.setAxisMaximum(displayData.size() + 0.5F);
            }
        }
        chart.animateX(500);
        chart.getLegend().setEnabled(false);
    }

    /**
     * Each non-null series is turned into a set, in slot order, through getLineDataSet. The marker
     * gets the unit, names and colours for all seven slots, but its value count is only the number
     * of non-null series.
     */
    private void setChartData() {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        if (seriesData0 != null) {
            dataSets.add(getLineDataSet(seriesData0, 0, color0));
        }
        if (seriesData1 != null) {
            dataSets.add(getLineDataSet(seriesData1, 1, color1));
        }
        if (seriesData2 != null) {
            dataSets.add(getLineDataSet(seriesData2, 2, color2));
        }
        if (seriesData3 != null) {
            dataSets.add(getLineDataSet(seriesData3, 3, color3));
        }
        if (seriesData4 != null) {
            dataSets.add(getLineDataSet(seriesData4, 4, color4));
        }
        if (seriesData5 != null) {
            dataSets.add(getLineDataSet(seriesData5, 5, color5));
        }
        if (seriesData6 != null) {
            dataSets.add(getLineDataSet(seriesData6, 6, color6));
        }
        // The marker type was fixed in initChart, so this dispatch matches whichever marker was
        // installed there.
        IMarker marker = chart.getMarker();
        if (marker instanceof MultiLineMarkerView) {
            MultiLineMarkerView multiLineMarker = (MultiLineMarkerView) chart.getMarker();
            multiLineMarker.setUnit(unit);
            multiLineMarker.setValueShowType(useIntegerLabels);
            multiLineMarker.setValueCount(dataSets.size());
            multiLineMarker.setLineNames(markerLabel0, markerLabel1, markerLabel2, markerLabel3, markerLabel4,
                    markerLabel5, markerLabel6);
            multiLineMarker.setLineColors(color0, color1, color2, color3, color4, color5, color6);
            multiLineMarker.setHintNextIcon(hintNextVisibility);
            if (hintNextVisibility == 0) {
                multiLineMarker.setHintNextStyle(hintNextIcon, hintNextColor);
            }
        } else if (marker instanceof ValueUnitMarkerView) {
            ((ValueUnitMarkerView) chart.getMarker()).setUnit(unit);
        }
        // A new LineData replaces whatever the chart held. This is also why getLineDataSet creates
        // fresh sets the first time through.
        LineData lineData = new LineData(dataSets);
        chart.setData(lineData);
    }

    /**
     * Names shown per line in the multi-line marker. They are read only in setChartData, so they
     * must be set before initChartData.
     */
    public void setMarkerLabels(String markerLabel0, String markerLabel1, String markerLabel2, String markerLabel3,
                                String markerLabel4, String markerLabel5, String markerLabel6) {
        this.markerLabel0 = markerLabel0;
        this.markerLabel1 = markerLabel1;
        this.markerLabel2 = markerLabel2;
        this.markerLabel3 = markerLabel3;
        this.markerLabel4 = markerLabel4;
        this.markerLabel5 = markerLabel5;
        this.markerLabel6 = markerLabel6;
    }

    /**
     * Adds series slots 3 to 6. Colours are ints here, passed straight to the data sets and the
     * marker.
     */
    public void setExtraSeries(int color3, int color4, int color5, int color6, List<DataPoint> seriesData3,
                               List<DataPoint> seriesData4, List<DataPoint> seriesData5,
                               List<DataPoint> seriesData6) {
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.seriesData3 = seriesData3;
        this.seriesData4 = seriesData4;
        this.seriesData5 = seriesData5;
        this.seriesData6 = seriesData6;
    }

    /**
     * An empty or all-empty input leaves the chart untouched and initialized false, so a later
     * setSeriesData will try the full build again.
     */
    public void initChartData() {
        prepareData();
        if (allData.size() > 0) {
            initChart();
            initialized = true;
        }
    }

    public void setXAxisTextColor(int color) {
        xAxisTextColor = color;
    }

    /**
     * colorRes is resolved to a colour int immediately, so context must be usable when this is
     * called.
     */
    public void setHintNext(int icon, int colorRes) {
        hintNextIcon = icon;
        hintNextColor = context.getResources().getColor(colorRes);
    }

    public void setHintNextVisibility(int visibility) {
        hintNextVisibility = visibility;
    }

    public void setExtraOffsets(float left, float right) {
        extraLeftOffset = left;
        extraRightOffset = right;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setCustomMarkerLayout(int layout) {
        customMarkerLayout = layout;
    }

    public void setMarkerClickListener(MultiLineMarkerView.OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void enableIntegerLabels() {
        useIntegerLabels = true;
    }

    /**
     * extendXAxis controls whether the x maximum is stretched to size + 0.5 once the series
     * reaches this length.
     */
    public void setVisibleXCount(float count, boolean extendXAxis) {
        visibleXCountValue = count;
        extendXAxisFlag = extendXAxis;
    }

    public void setXLabelRotation(float rotation) {
        xLabelRotation = rotation;
    }

    public void setMinValue(int value) {
        minValue = value;
        baseMinValue = value;
    }

    public void setValueOffset(int offset) {
        valueOffset = offset;
    }

    /**
     * Replaces all seven slots, including with null. It recomputes the range and, if the chart was
     * never built, delegates to initChartData, which runs prepareData again.
     */
    public void setSeriesData(List<DataPoint> series0, List<DataPoint> series1, List<DataPoint> series2,
                              List<DataPoint> series3, List<DataPoint> series4, List<DataPoint> series5,
                              List<DataPoint> series6) {
        this.seriesData0 = series0;
        this.seriesData1 = series1;
        this.seriesData2 = series2;
        this.seriesData3 = series3;
        this.seriesData4 = series4;
        this.seriesData5 = series5;
        this.seriesData6 = series6;
        prepareData();
        if (!initialized) {
            initChartData();
            return;
        }
        AxisBase xAxis = chart.getXAxis();
        // The formatter is reinstalled so it reads the displayData chosen for the new series.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < 0.0F) {
                    return "";
                }
                if (value >= displayData.size()) {
                    return "";
                }
                return displayData.get((int) value).getLabel();
            }
        });
        List<DataPoint> labels = displayData;
        // The refresh path uses a fixed threshold of more than 29 labels rather than
        // visibleXCountValue before stretching the x maximum.
        if (labels != null && labels.size() > 29 && extendXAxisFlag) {
            xAxis.setAxisMaximum(displayData.size() + 0.5F);
        }
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setAxisMinimum(minValue);
        if (xLabelRotation == 0.0F) {
            float max = maxValue;
            axisLeft.setAxisMaximum(max + (max - minValue) / 10.0F);
        } else {
            float max = maxValue;
            axisLeft.setAxisMaximum(max + (max - minValue) / 8.0F);
        }
        // The limit lines are rebuilt against the new maxValue and minValue, and the old lines are
        // passed to removeLimitLine inside.
        updateLimitLines(axisLeft);
        // Existing sets are updated in place, or a set is added for a slot that had none, through
        // getLineDataSet, and the returned set is not needed here. A slot set to null keeps its old entries.
        if (series0 != null) {
            getLineDataSet(series0, 0, color0);
        }
        if (series1 != null) {
            getLineDataSet(series1, 1, color1);
        }
        if (series2 != null) {
            getLineDataSet(series2, 2, color2);
        }
        if (series3 != null) {
            getLineDataSet(series3, 3, color3);
        }
        if (series4 != null) {
            getLineDataSet(series4, 4, color4);
        }
        if (series5 != null) {
            getLineDataSet(series5, 5, color5);
        }
        if (series6 != null) {
            getLineDataSet(series6, 6, color6);
        }
        chart.setVisibleXRangeMaximum(100.0F);
        // markerView is null when a ValueUnitMarkerView is in use, so only the multi-line marker
        // receives the new labels.
        MultiLineMarkerView marker = markerView;
        if (marker != null) {
            marker.setData_x(displayData);
        }
        chart.invalidate();
    }

    /**
     * One x-axis label and its plotted value. The list position, not the label, gives the point's
     * x coordinate.
     */
    public static class DataPoint {
        private String label;
        private float value;

        public DataPoint(String label, float value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public float getValue() {
            return value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }
}
